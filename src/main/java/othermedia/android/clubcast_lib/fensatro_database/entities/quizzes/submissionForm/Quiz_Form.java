package othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm;

/**
 * Form of a quiz submission.
 */
public class Quiz_Form {


}
