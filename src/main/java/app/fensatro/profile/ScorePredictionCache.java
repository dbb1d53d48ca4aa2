package app.fensatro.profile;

import android.content.Context;

/**
 * ScorePredictionCache
 * <p>
 * Holds the fetch keys for Score Predictions
 * </p>
 * <p>
 * It extends the FeedCache as it has basic caching
 * methods that designed just for time-based caching
 * which is used to limit the period between fetches
 * </p>
 */
public class ScorePredictionCache extends FeedCache
{

    // the fetch key for a list of score_predictions
    public final String listKey;

    // the fetch key for a score_prediction
    public final String key;

    /**
     * constructor
     *
     * @param context the current context
     */
    public ScorePredictionCache(Context context)
    {
        // Mode 0 gives the inherited 12-second fetch window and 5-second check window.
        super(context,0);
        this.key = "scorePrediction";
        // Separate keys let the list and the single prediction be throttled independently.
        this.listKey = "scorePrediction_list";
    } // constructor

} // class ScorePredictionCache
