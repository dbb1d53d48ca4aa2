/*
 * Wraps one page of results: Gson reads the items array into the list and the next flag beside it.
 * The class has no setters and no @Entity, so nothing here is stored by Room; next is boxed, so
 * unboxing an absent flag throws.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a user's line-up predictions, shaped like ScorePredictionDataListFeed.
 */
public class LineupPredictionDataList {

    @Expose
    @SerializedName("next")
    private Boolean next;

    @Expose
    @SerializedName("items")
    private List<LineupPredictionData> lineupPredictionDataList = null;

    public Boolean getNext() {
        return next;
    }

    public List<LineupPredictionData> getLineupPredictionDataList() {
        return lineupPredictionDataList;
    }
}
