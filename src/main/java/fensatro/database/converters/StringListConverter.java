package fensatro.database.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Room type converter that stores a List<String> as one JSON text column, using Gson. A null list is
 * stored as SQL NULL and a NULL column reads back as null.
 */
public class StringListConverter {

	private static final Gson GSON = new Gson();

	private static final Type LIST_TYPE = new TypeToken<List<String>>() {}.getType();

	@TypeConverter
	public static String toJson(List<String> list) {
		if (list == null) {
			return null;
		}
		return GSON.toJson(list, LIST_TYPE);
	}

	@TypeConverter
	public static List<String> fromJson(String json) {
		if (json == null) {
			return null;
		}
		return GSON.fromJson(json, LIST_TYPE);
	}

	public static String toJson24(List<String> list) {
		return toJson(list);
	}

	public static List<String> fromJson24(String json) {
		return fromJson(json);
	}

	public static List<String> toPlayerList(String json) {
		return fromJson(json);
	}
}
