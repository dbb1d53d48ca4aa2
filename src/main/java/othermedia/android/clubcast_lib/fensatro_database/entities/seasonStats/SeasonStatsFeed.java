/*
 * Serves as both the Gson model of a season stats response and its Room row. Gson fills each field
 * from the JSON key of the same name. Room keys the row on id, flattens the three embedded objects
 * into prefixed columns of this table, and sends the player list through PlayerListConverter.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import fensatro.database.converters.PlayerListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Competition;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Player;

/**
 * Season statistics of one contestant and its players, read and deleted by id. Competition,
 * tournament calendar and contestant are embedded; player is one JSON text column.
 */
@Entity
public class SeasonStatsFeed {

	@NonNull
	@PrimaryKey
	@SerializedName("id")
	@Expose
	private String id;
	/**
	 * Kept as the raw text the server sends; nothing here parses it.
	 */
	@SerializedName("lastUpdated")
	@Expose
	private String lastUpdated;
	@SerializedName("player")
	@Expose
	@TypeConverters(PlayerListConverter.class)
	private List<Player> player;
	/**
	 * Each field of Competition becomes a column named competition_ followed by the field name. A
	 * null competition is stored as nulls in all of those columns.
	 */
	@SerializedName("competition")
	@Expose
	@Embedded(prefix = "competition_")
	private Competition competition;
	@SerializedName("tournamentCalendar")
	@Expose
	@Embedded(prefix = "tournamentCalendar_")
	private TournamentCalendar tournamentCalendar;
	/**
	 * The prefix has two underscores, so a Contestant field x lands in column contestant__x.
	 * Changing the prefix renames those columns in the schema.
	 */
	@SerializedName("contestant")
	@Expose
	@Embedded(prefix = "contestant__")
	private Contestant contestant;

	public String getId() {
		return id;
	}

	public String getLastUpdated() {
		return lastUpdated;
	}

	public List<Player> getPlayer() {
		return player;
	}

	public Competition getCompetition() {
		return competition;
	}

	public TournamentCalendar getTournamentCalendar() {
		return tournamentCalendar;
	}

	public Contestant getContestant() {
		return contestant;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLastUpdated(String lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	public void setPlayer(List<Player> player) {
		this.player = player;
	}

	public void setCompetition(Competition competition) {
		this.competition = competition;
	}

	public void setTournamentCalendar(TournamentCalendar tournamentCalendar) {
		this.tournamentCalendar = tournamentCalendar;
	}

	public void setContestant(Contestant contestant) {
		this.contestant = contestant;
	}
}
