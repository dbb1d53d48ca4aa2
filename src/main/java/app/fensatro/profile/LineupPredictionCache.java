package app.fensatro.profile;

import android.content.Context;

public class LineupPredictionCache extends FeedCache
{

    // the fetch key for a list of LineupPredictions
    public final String listKey;

    // the fetch key for a LineupPrediction
    public final String key;

    /**
     * constructor
     *
     * @param context the current context
     */
    public LineupPredictionCache(Context context)
    {
        super(context, 0);
        this.key = "lineupPrediction_pred";
        this.listKey = "lineupPrediction_pred_list";
    } // constructor

} // class LineupPredictionCache
