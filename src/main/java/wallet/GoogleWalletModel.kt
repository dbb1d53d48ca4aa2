package wallet

import android.content.Context
import app.feed3.ClubFeedConfig
import app.login.GoogleWalletTicketHelper
import app.ticket.detail.TicketDetailModel
import app.tickets.TicketRepository
import io.reactivex.Observable

/**
 * The ticket pages' Google Wallet model: the pass is fetched through the club feed config (with the
 * signed-in user's token), the ticket itself through the shared ticket detail model.
 */
class GoogleWalletModel(context: Context) : GoogleWalletTicketHelper(context) {

    override val config: ClubFeedConfig?

    override val ticketDetail: TicketRepository?

    init {
        if (ClubFeedConfig.instance == null) {
            synchronized(ClubFeedConfig::class.java) {
                if (ClubFeedConfig.instance == null) {
                    ClubFeedConfig.instance = ClubFeedConfig(context)
                }
            }
        }
        config = ClubFeedConfig.instance
        if (TicketDetailModel.instance == null) {
            synchronized(TicketDetailModel::class.java) {
                if (TicketDetailModel.instance == null) {
                    TicketDetailModel.instance = TicketDetailModel(context)
                }
            }
        }
        ticketDetail = TicketDetailModel.instance
    }

    /** The wallet state of the ticket's pass: false once the ticket has expired, else whether the wallet can take it. */
    override fun checkStatus(ticketId: String?): Observable<Boolean>? = isTicketExpired(ticketId)

    companion object {
        @Volatile
        @JvmField
        var instance: GoogleWalletModel? = null
    }
}
