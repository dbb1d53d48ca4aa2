package othermedia.android.clubcast_lib.fensatro_database.entities.submissionForm;

/**
 * Email field of a submission form.
 */
public class Email {


}
