package app.feed3;

import android.content.Context;

import java.util.HashMap;

import app.fensatro.profile.TimelinePickerCache;

import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Timeline picker cache that initialises the club database when created.
 */
public final class MiscCache extends TimelinePickerCache {
	/**
	 * Public and static, and not set by the constructor, so it stays null until something assigns
	 * it.
	 */
	public static MiscCache instance;

	public MiscCache(Context context) {
		super(context, 0);
		new HashMap<>(0);
		ClubDatabase.getInstance(context);
	}
}
