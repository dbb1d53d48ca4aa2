/*
 * Sets up the repositories a line-up screen needs. The constructor makes sure the shared
 * ApiRepository exists, takes the PlayersRepository singleton, and starts a player fetch through
 * ConfigManager's preferences with a NoOpPlayersCallback.
 */
package app.content;

import android.content.Context;

import app.feed3.ApiRepository;
import app.feed3.PlayersRepository;

public final class SportsDataManager {

    public static SportsDataManager instance;
    public final PlayersRepository secondaryStore;
    public final ApiRepository primaryStore;

public interface FeedView {


}


    public SportsDataManager(Context context) {
        // Checked again under the class lock, so two threads racing here create only one
        // ApiRepository.
        if (ApiRepository.instance == null) {
            synchronized (ApiRepository.class) {
                if (ApiRepository.instance == null) {
                    ApiRepository.instance = new ApiRepository(context);
                }
            }
        }
        primaryStore = ApiRepository.instance;

        secondaryStore = PlayersRepository.getInstance(context);

        ConfigManager configManager = ConfigManager.getInstance(context);
        NoOpPlayersCallback callback = new NoOpPlayersCallback();
        configManager.preferences.fetchPlayers("734", callback);


    }




}
