package othermedia.android.clubcast_lib.fensatro_database.entities.submissionForm;

/**
 * Submission form field of a content reference.
 */
public class FieldCcSubmissionForm {


}
