/*
 * Supplies the wallet-pass login flow. checkLogin fetches the config's auth token on the io
 * scheduler and chains TokenMapper and then BearerTokenMapper to produce a String, which
 * launchLogin hands to the PayClient as a pass JWT to save. isTicketExpired loads the club ticket
 * and maps it through TicketExpiryCheck, emitting false for an expired ticket and otherwise
 * whatever SponsorsConverter emits. Subclasses supply config and ticketDetail, and when either is
 * null the matching method returns null.
 */
package app.login

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.fensatro.profile.BearerTokenMapper
import app.fensatro.profile.TokenMapper
import app.feed3.ClubFeedConfig as FeedConfig
import app.data.SponsorsConverter
import app.tickets.TicketRepository as TicketDetailProvider
import app.validation.TicketExpiryCheck
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

abstract class GoogleWalletTicketHelper(context: Context?) : LoginHelper {

    val payClient: PayClient = Pay.getClient(context)

    abstract val config: FeedConfig?

    abstract val ticketDetail: TicketDetailProvider?

    override fun checkLogin(ticketId: String?): Observable<String>? {
        return this.config?.let {
            // A null ticketId ends the flow with an error Observable before any token request is
            // made.
            ticketId ?: return Observable.error(Throwable("No TicketId set"))
            return it.settings?.getAuthToken()
                ?.subscribeOn(Schedulers.io())
                ?.flatMap(TokenMapper(it, ticketId))
                ?.flatMap(BearerTokenMapper(it, ticketId))
        }
    }


    override fun launchLogin(activity: FragmentActivity?, jwtString: String) {
        // 1000 is the request code sent with the save request.
        payClient.savePassesJwt(jwtString, activity, 1000)
    }

    fun isTicketExpired(ticketId: String?): Observable<Boolean>? {
        return this.ticketDetail?.let { ticketDetail ->
            val expired: Observable<Boolean>? = if (ticketId == null) {
                Observable.error(Throwable("No TicketId set"))
            } else {
                ticketDetail.getClubTicket(ticketId)?.map(TicketExpiryCheck(ticketDetail))
            }
            expired?.subscribeOn(Schedulers.io())
                ?.observeOn(Schedulers.computation())
                ?.flatMap { isTicketExpired ->
                    if (isTicketExpired) Observable.just(false) else Observable.create<Boolean>(SponsorsConverter(this, 1))
                }
        }
    }
}
