/*
 * Models a single match ticket read from JSON by Gson, extending TicketClub with seat, entrance,
 * barcode and event fields. The event time comes from eventDate through DateTimeFormatUtils, and
 * expiry compares that time plus a fixed window with the current UTC clock.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.tickets

import androidx.room.Ignore

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import datetime.DateTimeFormatUtils

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

open class TicketMatch : TicketClub() {

    @SerializedName("event_id")
    @Expose
    open var eventId: String? = null

    @SerializedName("seat_id")
    @Expose
    open var seatId: Long? = null

    @SerializedName("ticket_number")
    @Expose
    open var ticketNumber: String? = null

    @SerializedName("ticket_id")
    @Expose
    open var ticketId: String? = null

    @SerializedName("event_name")
    @Expose
    open var eventName: String? = null

    @SerializedName("seat_row")
    @Expose
    open var seatRow: String? = null

    @SerializedName("seat_number")
    @Expose
    open var seatNumber: String? = null

    @SerializedName("sector_name")
    @Expose
    open var sectorName: String? = null

    @SerializedName("entrance_text")
    @Expose
    open var entranceText: String? = null

    @SerializedName("turnstile")
    @Expose
    open var turnstile: String? = null

    /**
     * Unlike most fields here, price is non-nullable and stays 0.0 when the JSON omits it.
     */
    @SerializedName("price")
    @Expose
    open var price: Double = 0.0


    @SerializedName("barcode_hidden_until")
    @Expose
    open var barcodeHiddenUntil: Long? = null

    @SerializedName("barcode_hidden")
    @Expose
    open var barcodeHidden: Boolean? = null

    @SerializedName("platform")
    @Expose
    open var platform: String? = null

    @SerializedName("event_date")
    @Expose
    open var eventDate: Long? = null


    /**
     * Room skips this field when persisting, so the fixture is present only on objects parsed from
     * JSON, not on rows read back from the database.
     */
    @Ignore
    @SerializedName("fixture")
    @Expose
    open var match: Match? = null

    open fun getEventMatchLocalDateTime(): LocalDateTime? {
        eventDate?.let {
            return DateTimeFormatUtils.fromEpochSecondsUtc(it)
        }
        return null
    }

    // A match ticket expires eight hours after the event starts
    open fun isExpired(): Boolean {
        // Requires eventDate to be set, because the !! throws NullPointerException otherwise.
        // Reaching the cutoff exactly counts as expired: for an event at 19:00 the cutoff is 03:00
        // next day, and at 03:00 isBefore is false, so the result is true.
        return !ZonedDateTime.now(ZoneOffset.UTC).toLocalDateTime().isBefore(getEventMatchLocalDateTime()!!.plusHours(8))
    }

}
