/*
 * Holds a user's predicted home and away goals and winner, built in code through the
 * three-argument constructor or filled from JSON, and embedded in a stored row under the
 * prediction_ prefix.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction;

import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Prediction {

    @Expose
    @SerializedName("home")
    private Integer home;

    @Expose
    @SerializedName("away")
    private Integer away;

    @Expose
    @SerializedName("winner")
    private String winner;


    @Ignore
    public Prediction(Integer home, Integer away, String winner) {
        this.home = home;
        this.away = away;
        this.winner = winner;
    }

    public Prediction() {
    }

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
