/*
 * Room entity and Gson model of the signed-in user's profile. Gson fills each exposed field from
 * the JSON key named in its SerializedName. Room stores each field as a column, with uid as the
 * primary key.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import fensatro.database.converters.StringListConverter;

/**
 * Profile of the signed-in user with their roles, keyed by uid. roles is one JSON text column.
 */
@Entity
public class ClubCastProfileFeed {

	@NonNull
	@PrimaryKey
	@SerializedName("uid")
	@Expose
	private Integer uid;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("email")
	@Expose
	private String email;
	/**
	 * StringListConverter converts the list to its column value and back when Room reads or writes
	 * it.
	 */
	@SerializedName("roles")
	@Expose
	@TypeConverters(StringListConverter.class)
	private List<String> roles;

	public Integer getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}

	public String getEmail() {
		return email;
	}

	public List<String> getRoles() {
		return roles;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setRoles(List<String> roles) {
		this.roles = roles;
	}
}
