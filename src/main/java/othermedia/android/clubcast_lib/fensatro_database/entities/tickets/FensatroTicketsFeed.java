package othermedia.android.clubcast_lib.fensatro_database.entities.tickets;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import fensatro.database.converters.MembershipListConverter;
import fensatro.database.converters.TicketMatchListConverter;
import fensatro.database.converters.TicketSeasonListConverter;

/**
 * Tickets of one user, keyed by user_id: match tickets, season tickets and memberships, each one
 * JSON text column.
 */
@Entity
public class FensatroTicketsFeed {

	@NonNull
	@PrimaryKey
	@SerializedName("user_id")
	@Expose
	private String user_id;
	@SerializedName("ticket_match")
	@Expose
	@TypeConverters(TicketMatchListConverter.class)
	private List<TicketMatch> ticketMatch;
	@SerializedName("ticket_season")
	@Expose
	@TypeConverters(TicketSeasonListConverter.class)
	private List<TicketSeason> ticketSeason;
	@SerializedName("membership")
	@Expose
	@TypeConverters(MembershipListConverter.class)
	private List<Membership> membership;

	public String getUser_id() {
		return user_id;
	}

	public List<TicketMatch> getTicketMatch() {
		return ticketMatch;
	}

	public List<TicketSeason> getTicketSeason() {
		return ticketSeason;
	}

	public List<Membership> getMembership() {
		return membership;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setTicketMatch(List<TicketMatch> ticketMatch) {
		this.ticketMatch = ticketMatch;
	}

	public void setTicketSeason(List<TicketSeason> ticketSeason) {
		this.ticketSeason = ticketSeason;
	}

	public void setMembership(List<Membership> membership) {
		this.membership = membership;
	}
}
