package fensatro.database.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage;

/**
 * Room type converter that stores a FieldMediaImage as one JSON text column, using Gson. A null value is
 * stored as SQL NULL and a NULL column reads back as null.
 */
public class FieldMediaImageConverter {

	private static final Gson GSON = new Gson();

	@TypeConverter
	public static String toJson(FieldMediaImage value) {
		if (value == null) {
			return null;
		}
		return GSON.toJson(value);
	}

	@TypeConverter
	public static FieldMediaImage fromJson(String json) {
		if (json == null) {
			return null;
		}
		return GSON.fromJson(json, FieldMediaImage.class);
	}
}
