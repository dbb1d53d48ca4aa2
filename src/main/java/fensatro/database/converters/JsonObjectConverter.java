package fensatro.database.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Room type converter that stores a JsonObject as one JSON text column, using Gson. A null object
 * is stored as SQL NULL and a NULL column reads back as null.
 */
public class JsonObjectConverter {

	private static final Gson GSON = new Gson();

	@TypeConverter
	public static String toJson(JsonObject object) {
		if (object == null) {
			return null;
		}
		return GSON.toJson(object);
	}

	@TypeConverter
	public static JsonObject fromJson(String json) {
		if (json == null) {
			return null;
		}
		return GSON.fromJson(json, JsonObject.class);
	}

	public static String toJson34(JsonObject object) {
		return toJson(object);
	}

	public static JsonObject fromJson34(String json) {
		return fromJson(json);
	}
}
