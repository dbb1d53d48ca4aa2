/*
 * Stores a user's result for a quiz as one Room row per quiz, keyed by quiz_id, and maps the same
 * fields to and from JSON through Gson.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.quizzes;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class Quiz_user_game_result_entity {

    /**
     * Non-null primary key, so a second result for the same quiz clashes with the stored row and
     * the DAO's conflict strategy decides what happens.
     */
    @Expose
    @SerializedName("quiz_id")
    @NonNull
    @PrimaryKey
    private String quiz_id;

    @Expose
    @SerializedName("score")
    private int score;

    @Expose
    @SerializedName("score_total")
    private int score_total;

    @Expose
    @SerializedName("total_points")
    private int total_points;

    /**
     * There is no no-arg constructor, so Room builds rows through this one, matching parameter
     * names to field names.
     */
    public Quiz_user_game_result_entity(String quiz_id, int score, int score_total, int total_points) {
        this.quiz_id = quiz_id;
        this.score = score;
        this.score_total = score_total;
        this.total_points = total_points;
    }

    public String getQuiz_id() {
        return quiz_id;
    }

    public int getScore() {
        return score;
    }

    public int getScore_total() {
        return score_total;
    }

    public int getTotal_points() {
        return total_points;
    }

    public void setQuiz_id(String quiz_id) {
        this.quiz_id = quiz_id;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScore_total(int score_total) {
        this.score_total = score_total;
    }

    public void setTotal_points(int total_points) {
        this.total_points = total_points;
    }
}
