package othermedia.android.clubcast_lib.fensatro_database.entities.submissionForm;

/**
 * Name field of a submission form.
 */
public class Name {


}
