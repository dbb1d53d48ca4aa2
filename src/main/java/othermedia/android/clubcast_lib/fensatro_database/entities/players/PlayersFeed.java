/*
 * Gson fills this squad feed from the JSON keys id and person. Room keys its table on id and
 * passes the whole person list through PersonListConverter to and from a single column.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.players;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import fensatro.database.converters.PersonListConverter;

/**
 * Squad list, read and deleted by id. person is one JSON text column.
 */
@Entity
public class PlayersFeed {

	/**
	 * Must be set before insert, because Room makes this key column non-null.
	 */
	@NonNull
	@PrimaryKey
	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("person")
	@Expose
	@TypeConverters(PersonListConverter.class)
	private List<Person> person;

	public String getId() {
		return id;
	}

	public List<Person> getPerson() {
		return person;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPerson(List<Person> person) {
		this.person = person;
	}
}
