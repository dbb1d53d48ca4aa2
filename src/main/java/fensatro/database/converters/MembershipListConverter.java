package fensatro.database.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.Membership;

/**
 * Room type converter that stores a List<Membership> as one JSON text column, using Gson. A null list is
 * stored as SQL NULL and a NULL column reads back as null.
 */
public class MembershipListConverter {

	private static final Gson GSON = new Gson();

	private static final Type LIST_TYPE = new TypeToken<List<Membership>>() {}.getType();

	@TypeConverter
	public static String toJson(List<Membership> list) {
		if (list == null) {
			return null;
		}
		return GSON.toJson(list, LIST_TYPE);
	}

	@TypeConverter
	public static List<Membership> fromJson(String json) {
		if (json == null) {
			return null;
		}
		return GSON.fromJson(json, LIST_TYPE);
	}
}
