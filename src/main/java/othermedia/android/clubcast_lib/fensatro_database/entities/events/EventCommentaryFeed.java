/*
 * Gson fills the three fields from the JSON keys id, events and match. Room stores each feed as
 * one row of the EventCommentaryFeed table, with the match state spread over prefixed columns.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.events;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import fensatro.database.converters.EventListConverter;

/**
 * Commentary of one match, keyed by id. events is one JSON text column.
 */
@Entity
public class EventCommentaryFeed {

	/**
	 * Room needs the key column non-null, and a feed parsed from JSON without an id leaves it
	 * null, so set it before storing.
	 */
	@NonNull
	@PrimaryKey
	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("events")
	@Expose
	@TypeConverters(EventListConverter.class)
	private List<Event> events;
	/**
	 * When both event_match_ columns read back as NULL, Room leaves this field null, so check it
	 * before reading the status.
	 */
	@SerializedName("match")
	@Expose
	@Embedded(prefix = "event_match_")
	private Event_Match event_match;

	public String getId() {
		return id;
	}

	public List<Event> getEvents() {
		return events;
	}

	public Event_Match getEvent_match() {
		return event_match;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setEvents(List<Event> events) {
		this.events = events;
	}

	public void setEvent_match(Event_Match event_match) {
		this.event_match = event_match;
	}
}
