/*
 * Wraps one page of score predictions read from JSON, holding the items list and a next flag.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScorePredictionDataListFeed {

    /**
     * Boxed Boolean, so a missing key leaves it null rather than false, and callers must check for
     * null before unboxing it.
     */
    @Expose
    @SerializedName("next")
    private Boolean next;


    @Expose
    @SerializedName("items")
    private List<ScorePredictionData> scorePredictionDataList = null;

    public Boolean getNext() {
        return next;
    }

    public List<ScorePredictionData> getScorePredictionDataList() {
        return scorePredictionDataList;
    }

    public void setNext(Boolean next) {
        this.next = next;
    }

    public void setScorePredictionDataList(List<ScorePredictionData> scorePredictionDataList) {
        this.scorePredictionDataList = scorePredictionDataList;
    }
}
