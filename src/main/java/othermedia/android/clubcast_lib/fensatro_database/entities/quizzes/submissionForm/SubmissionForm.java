/*
 * Describes the quiz submission form's email, name, opt-in and quiz parts, read from JSON by Gson
 * and flattened into whichever Room table embeds it.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm;

import androidx.room.Embedded;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.submissionForm.Email;
import othermedia.android.clubcast_lib.fensatro_database.entities.submissionForm.Name;
import othermedia.android.clubcast_lib.fensatro_database.entities.submissionForm.OptIn;

public class SubmissionForm {
    @Expose
    @SerializedName("email")
    @Embedded(prefix = "email_")
    private Email email;

    @Expose
    @SerializedName("name")
    @Embedded(prefix = "name_")
    private Name name;

    @Expose
    @SerializedName("opt_in")
    @Embedded(prefix = "optIn_")
    private OptIn optIn;

    /**
     * The JSON key is quiz while the field and column prefix use quiz_form, so renaming either
     * side must keep both in step.
     */
    @Expose
    @SerializedName("quiz")
    @Embedded(prefix = "quiz_form_")
    private Quiz_Form quiz_form;

    public Email getEmail() {
        return email;
    }

    public Name getName() {
        return name;
    }

    public OptIn getOptIn() {
        return optIn;
    }

    public Quiz_Form getQuiz_form() {
        return quiz_form;
    }

    public void setEmail(Email email) {
        this.email = email;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public void setOptIn(OptIn optIn) {
        this.optIn = optIn;
    }

    public void setQuiz_form(Quiz_Form quiz_form) {
        this.quiz_form = quiz_form;
    }
}
