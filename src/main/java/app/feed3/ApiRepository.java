package app.feed3;

import android.content.Context;

import app.fensatro.profile.StatsCache;
import apiclient.ApiProvider;

import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Stats cache wired to the club database, the fixture repository
 * and the stats API provider.
 */
public final class ApiRepository extends StatsCache {
	/**
	 * Singleton instance of ApiRepository.
     */
	public static volatile ApiRepository instance;

	/**
	 * Constructs a new instance of ApiRepository.
	 *
	 * @param context The context used to open the database and the fixture repository.
	 */
	public ApiRepository(Context context) {
		// database, matchUpdater, sportKey and apiProvider are inherited fields, set here only
		// after super(context) returns.
		super(context);
		database = ClubDatabase.getInstance(context);
		matchUpdater = FixtureRepository.getInstance(context);
		this.sportKey = "YOUR_SPORT_API_KEY";
		// This uses this.context, kept by the superclass, not the constructor argument.
		this.apiProvider = new ApiProvider(this.context);
	}

}
