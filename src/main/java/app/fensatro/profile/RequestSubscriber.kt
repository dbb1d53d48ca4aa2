/*
 * Starts a load when an Observable is subscribed, casting owner to the class that type expects.
 * For type 0 the ticket API is built from the PassKitCache's client, with a PayRedirectListener
 * bound to the emitter. Success, error and completion then go to forwarding objects, and errors
 * reach the emitter through ErrorForwarder. Other types read a section keyed by bearerToken from
 * the DataServices database and pass the results, the ticket id and the emitter to
 * DataServicesObserver.
 */
package app.fensatro.profile

import app.analytics.reports.ForwardingConsumer
import app.analytics.reports.ForwardingAction
import app.analytics.reports.ForwardingErrorConsumer
import za.FensaTroApiRequest
import videofeed.DataServices
import videofeed.DataServicesObserver

// type 0 requests a ticket through the PassKitCache client, other types load through DataServices
class RequestSubscriber(
    val bearerToken: String, val ticketId: String?, val type:Int, val owner: Any
): io.reactivex.ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: io.reactivex.ObservableEmitter<Any>) {
        when (type) {
            0 -> {
                val passKitCache = owner as PassKitCache
                val api = passKitCache.getPassKit()?.let {
                    val listener = PayRedirectListener(passKitCache, emitter as io.reactivex.ObservableEmitter<Any>)
                    it.createRetrofit(
                        it.createGson(), it.createClient(null, listener),
                        it.baseUrl
                    ).create(FensaTroApiRequest::class.java)
                }
                (api as FensaTroApiRequest)
                    .getTicket(bearerToken,
                    passKitCache.getPassKitId(),
                    ticketId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(
                        ForwardingConsumer(2, MatchDateOrderComparator),
                        ForwardingErrorConsumer(3, ErrorForwarder(emitter as io.reactivex.ObservableEmitter<String>)),
                        ForwardingAction(emitter, 1)
                    )
            }
            else -> {
                val dataServices = owner as DataServices
                // Starts empty and is handed to DataServicesObserver together with the owner, the
                // ticket id and the emitter.
                val passengersList = ArrayList<Any>(0)
                dataServices.database!!.loadSection(bearerToken).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(
                    DataServicesObserver(dataServices, passengersList, ticketId, emitter as io.reactivex.ObservableEmitter<Any>))
            }
        }
    }
}
