package othermedia.android.clubcast_lib.fensatro_database.entities.submissionForm;

/**
 * Opt-in field of a submission form.
 */
public class OptIn {


}
