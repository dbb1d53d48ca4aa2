package fensatro.database.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldCategory;

/**
 * Room type converter that stores a FieldCategory as one JSON text column, using Gson. A null value is
 * stored as SQL NULL and a NULL column reads back as null.
 */
public class FieldCategoryConverter {

	private static final Gson GSON = new Gson();

	@TypeConverter
	public static String toJson(FieldCategory value) {
		if (value == null) {
			return null;
		}
		return GSON.toJson(value);
	}

	@TypeConverter
	public static FieldCategory fromJson(String json) {
		if (json == null) {
			return null;
		}
		return GSON.fromJson(json, FieldCategory.class);
	}
}
