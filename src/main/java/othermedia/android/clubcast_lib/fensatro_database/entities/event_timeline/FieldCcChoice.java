package othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Choice of a quiz question. The choice views carry id as their view id.
 */
public class FieldCcChoice {

    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * The answer text shown on the choice.
     */
    @Expose
    @SerializedName("field_cc_choice")
    private String fieldCcChoice;

    /**
     * "yes" marks the correct choice; anything else, or null, a wrong one.
     */
    @Expose
    @SerializedName("field_cc_is_correct")
    private String fieldCcIsCorrect;

    /**
     * Not sent by the server: set to 1 on the choice the user picked and 0 on the others.
     */
    @Expose
    @SerializedName("is_my_answer")
    private Integer is_my_answer;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFieldCcChoice() {
        return fieldCcChoice;
    }

    public void setFieldCcChoice(String fieldCcChoice) {
        this.fieldCcChoice = fieldCcChoice;
    }

    public String getFieldCcIsCorrect() {
        return fieldCcIsCorrect;
    }

    public void setFieldCcIsCorrect(String fieldCcIsCorrect) {
        this.fieldCcIsCorrect = fieldCcIsCorrect;
    }

    public Integer getIs_my_answer() {
        return is_my_answer;
    }

    public void setIs_my_answer(Integer is_my_answer) {
        this.is_my_answer = is_my_answer;
    }
}
