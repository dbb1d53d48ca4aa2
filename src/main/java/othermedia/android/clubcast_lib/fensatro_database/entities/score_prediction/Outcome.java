/*
 * Holds a match result as home and away goals plus a winner string, filled from JSON and embedded
 * in a stored prediction row under the outcome_ column prefix.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Outcome {


    /**
     * Integer rather than int, so a missing key stays null instead of reading as 0.
     */
    @Expose
    @SerializedName("away")
    private Integer away;

    @Expose
    @SerializedName("home")
    private Integer home;

    @Expose
    @SerializedName("winner")
    private String winner;

    public Integer getAway() {
        return away;
    }

    public Integer getHome() {
        return home;
    }

    public String getWinner() {
        return winner;
    }

    public void setAway(Integer away) {
        this.away = away;
    }

    public void setHome(Integer home) {
        this.home = home;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }
}
