package fensatro.database.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FieldCcSponsorMedia;

/**
 * Room type converter that stores a FieldCcSponsorMedia as one JSON text column, using Gson. A null value is
 * stored as SQL NULL and a NULL column reads back as null.
 */
public class FieldCcSponsorMediaConverter {

	private static final Gson GSON = new Gson();

	@TypeConverter
	public static String toJson(FieldCcSponsorMedia value) {
		if (value == null) {
			return null;
		}
		return GSON.toJson(value);
	}

	@TypeConverter
	public static FieldCcSponsorMedia fromJson(String json) {
		if (json == null) {
			return null;
		}
		return GSON.fromJson(json, FieldCcSponsorMedia.class);
	}
}
