/*
 * Plain in-memory holder that gathers one quiz's questions, hero, title, sponsor and submission
 * settings into a single object. It has no Room or Gson annotations, so it is neither stored as a
 * table nor mapped from JSON by itself. Callers build it through one of two constructors and read
 * it back through getters, and setters replace single parts afterwards. Nothing is copied: the
 * question list and nested objects are held by reference, so changes made to them elsewhere show
 * through here.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.quizzes;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcQuestion;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldHero;
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm.SubmissionForm;
import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor;
import othermedia.android.clubcast_lib.fensatro_database.entities.submissionForm.FieldCcSubmissionForm;

public class Quiz_entity {

        /**
         * Shared by reference with whoever passed it in; it may be null if a caller passes null,
         * since nothing checks it.
         */
        private List<FieldCcQuestion> field_cc_questions;

        private FieldHero fieldHero;
        private String title;


    private String quiz_id;

        private Sponsor sponsor;
        /**
         * Two separate submission models are kept side by side, this one and submission_form
         * below, and each is set only by the long constructor or its own setter.
         */
        private FieldCcSubmissionForm field_cc_submission_form;
    private String field_cc_submission_cta;
    private String field_cc_submission_title;
    private String field_cc_submission_subtext;

    private SubmissionForm submission_form;


    /**
     * Short form for quizzes without a submission step: the five submission fields stay null, so
     * callers must null-check getField_cc_submission_cta, getSubmission_form and the other
     * submission getters before use.
     */
    public Quiz_entity(String quiz_id, String title, FieldHero fieldHero , List<FieldCcQuestion> field_cc_questions, Sponsor sponsor) {
        this.field_cc_questions = field_cc_questions;
        this.title = title;
        this.quiz_id = quiz_id;
        this.fieldHero = fieldHero;
        this.sponsor = sponsor;
    }

    /**
     * Full form; the argument order differs from the field order, with the call-to-action string
     * before the form object and the title and subtext after it, so swapping the adjacent title
     * and subtext String arguments still compiles.
     */
    public Quiz_entity(String quiz_id, String title, FieldHero fieldHero, List<FieldCcQuestion> field_cc_questions, Sponsor sponsor, String field_cc_submission_cta, FieldCcSubmissionForm field_cc_submission_form, final String field_cc_submission_title, String field_cc_submission_subtext , SubmissionForm submission_form) {
        this.field_cc_questions = field_cc_questions;
        this.title = title;
        this.quiz_id = quiz_id;
        this.fieldHero = fieldHero;
        this.sponsor = sponsor;
        this.field_cc_submission_cta = field_cc_submission_cta;
        this.field_cc_submission_form = field_cc_submission_form;
        this.field_cc_submission_title = field_cc_submission_title;
        this.field_cc_submission_subtext = field_cc_submission_subtext;
        this.submission_form = submission_form;
    }

    public FieldHero getFieldHero() {
        return fieldHero;
    }

    public List<FieldCcQuestion> getField_cc_questions() {
        return field_cc_questions;
    }

    public String getField_cc_submission_cta() {
        return field_cc_submission_cta;
    }

    public FieldCcSubmissionForm getField_cc_submission_form() {
        return field_cc_submission_form;
    }

    public String getField_cc_submission_subtext() {
        return field_cc_submission_subtext;
    }

    public String getField_cc_submission_title() {
        return field_cc_submission_title;
    }

    public String getQuiz_id() {
        return quiz_id;
    }

    public Sponsor getSponsor() {
        return sponsor;
    }

    public SubmissionForm getSubmission_form() {
        return submission_form;
    }

    public String getTitle() {
        return title;
    }

    public void setFieldHero(FieldHero fieldHero) {
        this.fieldHero = fieldHero;
    }

    public void setField_cc_questions(List<FieldCcQuestion> field_cc_questions) {
        this.field_cc_questions = field_cc_questions;
    }

    public void setField_cc_submission_cta(String field_cc_submission_cta) {
        this.field_cc_submission_cta = field_cc_submission_cta;
    }

    public void setField_cc_submission_form(FieldCcSubmissionForm field_cc_submission_form) {
        this.field_cc_submission_form = field_cc_submission_form;
    }

    public void setField_cc_submission_subtext(String field_cc_submission_subtext) {
        this.field_cc_submission_subtext = field_cc_submission_subtext;
    }

    public void setField_cc_submission_title(String field_cc_submission_title) {
        this.field_cc_submission_title = field_cc_submission_title;
    }

    public void setQuiz_id(String quiz_id) {
        this.quiz_id = quiz_id;
    }

    public void setSponsor(Sponsor sponsor) {
        this.sponsor = sponsor;
    }

    public void setSubmission_form(SubmissionForm submission_form) {
        this.submission_form = submission_form;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
