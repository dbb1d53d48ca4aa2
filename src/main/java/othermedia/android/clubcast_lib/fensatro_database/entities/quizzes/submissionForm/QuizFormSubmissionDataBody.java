/*
 * Immutable bundle of a quiz form submission; with no getters, its private fields can be read
 * outside this class only reflectively, and their names become the keys under name-based
 * serialisation.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm;

public class QuizFormSubmissionDataBody {

    private final String quiz;

    private final String webform_id;
    private final String name;

    private final String email;


    private final String[] opt_in;

    public QuizFormSubmissionDataBody(String quiz, String webform_id, String name, String email, String[] opt_in) {
        this.quiz = quiz;
        this.webform_id = webform_id;

        this.name = name;
        this.email = email;

        this.opt_in = opt_in;

    }
}
