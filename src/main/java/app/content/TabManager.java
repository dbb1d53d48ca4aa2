/*
 * The constructor touches MatchRepository2's singleton and creates the shared ScoreboardTracker if
 * needed; store then points to it, and consumers read its matches and favourites lists.
 */
package app.content;

import android.content.Context;

import java.util.HashMap;

public final class TabManager {

    public static TabManager instance;
    public final ScoreboardTracker store;




    public TabManager(Context context){
        MatchRepository2.getInstance(context);
        if (ScoreboardTracker.instance == null) {
            synchronized (ScoreboardTracker.class) {
                if (ScoreboardTracker.instance == null) {
                    ScoreboardTracker.instance = new ScoreboardTracker(context);
                }
            }
        }
        this.store = ScoreboardTracker.instance;
        new HashMap<>(0);

    }



}
