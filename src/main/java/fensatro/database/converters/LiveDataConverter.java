package fensatro.database.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LiveData;

/**
 * Room type converter that stores a LiveData as one JSON text column, using Gson. A null value is
 * stored as SQL NULL and a NULL column reads back as null.
 */
public class LiveDataConverter {

	private static final Gson GSON = new Gson();

	@TypeConverter
	public static String toJson(LiveData value) {
		if (value == null) {
			return null;
		}
		return GSON.toJson(value);
	}

	@TypeConverter
	public static LiveData fromJson(String json) {
		if (json == null) {
			return null;
		}
		return GSON.fromJson(json, LiveData.class);
	}
}
