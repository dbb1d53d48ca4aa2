/*
 * Models a season ticket parsed by Gson, extending TicketClub with seat, sector and season fields.
 * Two accessors turn the raw season start and end numbers into LocalDateTime through
 * DateTimeFormatUtils. isExpired takes the first available source among the ticket end date, the
 * tournament calendar end and the start year, and compares it with the current UTC time.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.tickets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import datetime.DateTimeFormatUtils

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldCcTournamentCalendar

open class TicketSeason : TicketClub() {

    @SerializedName("team_id")
    @Expose
    open var teamId: String? = null

    @SerializedName("stadium_id")
    @Expose
    open var stadiumId: Int? = null

    @SerializedName("season_ticket_id")
    @Expose
    open var seasonTicketId: String? = null

    @SerializedName("season_ticket_name")
    @Expose
    open var seasonTicketName: String? = null

    @SerializedName("season_ticket_end_date")
    @Expose
    open var season_ticket_end_date: Long? = null

    @SerializedName("season_ticket_date")
    @Expose
    open var season_ticket_date: Long? = null

    @SerializedName("seat_id")
    @Expose
    open var seatId: Int? = null

    @SerializedName("sector_id")
    @Expose
    open var sectorId: Int? = null

    @SerializedName("ticket_number")
    @Expose
    open var ticketNumber: String? = null

    @SerializedName("ticket_id")
    @Expose
    open var ticketId: String? = null

    @SerializedName("sector_name")
    @Expose
    open var sectorName: String? = null

    @SerializedName("seat_row")
    @Expose
    open var seatRow: String? = null

    @SerializedName("seat_number")
    @Expose
    open var seatNumber: String? = null

    @SerializedName("entrance_text")
    @Expose
    open var entranceText: String? = null

    @SerializedName("turnstile")
    @Expose
    open var turnstile: String? = null


    @SerializedName("status")
    @Expose
    open var status: Int? = null


    @SerializedName("tournament_calendar")
    @Expose
    open var tournamentCalendar: FieldCcTournamentCalendar? = null

    /**
     * Nullable here, unlike TicketMatch, where price is non-null with a 0.0 default.
     */
    @SerializedName("price")
    @Expose
    open var price: Double? = null

    @SerializedName("barcode_hidden_until")
    @Expose
    open var barcodeHiddenUntil: Long? = null

    @SerializedName("barcode_hidden")
    @Expose
    open var barcodeHidden: Boolean? = null

    @SerializedName("platform")
    @Expose
    open var platform: String? = null


    /**
     * Both date accessors return null when the raw field is null, and isExpired relies on that to
     * fall through to its next branch.
     */
    open fun getSeasonTicketEndDateLocalDateTime(): LocalDateTime? {
        season_ticket_end_date?.let {
            return DateTimeFormatUtils.fromEpochSecondsUtc(it)
        }
        return null
    }

    open fun getSeasonTicketLocalDateTime(): LocalDateTime? {
        season_ticket_date?.let {
            return DateTimeFormatUtils.fromEpochSecondsUtc(it)
        }
        return null
    }

    // Uses the end date if known, then the tournament calendar's end,
    // else the ticket stays valid during its start year and the following one
    open fun isExpired(): Boolean {
        val startDate = getSeasonTicketLocalDateTime()
        val endDate = getSeasonTicketEndDateLocalDateTime()
        val now = ZonedDateTime.now(ZoneOffset.UTC).toLocalDateTime()

        return when {
            // An explicit end date wins even if the tournament calendar also has one. A ticket
            // ending exactly now is not yet expired, because isBefore is strict.
            endDate != null -> {
                endDate.isBefore(now)
            }
            tournamentCalendar?.fieldCCEndDateLocaltime != null -> {
                tournamentCalendar?.fieldCCEndDateLocaltime!!.isBefore(now)
            }
            else -> {
                // A null start date reaches the elvis and returns true. Otherwise the let body
                // yields Unit, so the elvis is skipped and only the two year checks can return
                // false. With start year Y, a current year of Y or Y+1 gives false, while Y+2, or
                // any year before Y, falls through to true.
                startDate?.let { date ->
                    if (date.year == now.year) {
                        return false
                    }

                    if (date.year + 1 == now.year) {
                        return false
                    }

                } ?: return true
                true
            }
        }
    }

}
