package fensatro.database.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchInfo;

/**
 * Room type converter that stores a MatchInfo as one JSON text column, using Gson. A null value is
 * stored as SQL NULL and a NULL column reads back as null.
 */
public class MatchInfoConverter {

	private static final Gson GSON = new Gson();

	@TypeConverter
	public static String toJson(MatchInfo value) {
		if (value == null) {
			return null;
		}
		return GSON.toJson(value);
	}

	@TypeConverter
	public static MatchInfo fromJson(String json) {
		if (json == null) {
			return null;
		}
		return GSON.fromJson(json, MatchInfo.class);
	}
}
