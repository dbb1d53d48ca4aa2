/*
 * Defines one timeline content item (poll, player poll, quiz or article) that is parsed from JSON
 * with Gson and stored as a single Room row. Gson fills each field from the JSON key named in its
 * @SerializedName. Room then stores the scalar fields as columns, flattens each @Embedded object
 * into prefixed columns of the same row, and hands each list to its @TypeConverters class, which
 * turns it into one column value. The class works as a flat container whose fields are set
 * independently, so no order of setter calls is needed; which groups are filled depends on what
 * the JSON for that item carried.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import fensatro.database.converters.FieldCcPollsChoiceListConverter;
import fensatro.database.converters.FieldTagListConverter;
import fensatro.database.converters.PollResultListConverter;
import fensatro.database.converters.QuestionListConverter;
import fensatro.database.converters.StringListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldCategory;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldHero;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldTag;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.FieldCcPollsChoice;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult;
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.submissionForm.SubmissionForm;
import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor;
import othermedia.android.clubcast_lib.fensatro_database.entities.submissionForm.FieldCcSubmissionForm;

/**
 * Room creates a table for this class, and every non-ignored instance field becomes a column or,
 * for embedded objects, a group of prefixed columns.
 */
@Entity
public class FieldCcContentReference {
    @Ignore
    public static final String TYPE_PLAYER_POLL = "cc_player_poll";
    @Ignore
    public static final String TYPE_POLLS = "cc_polls";
    @Ignore
    public static final String TYPE_QUIZ = "cc_quiz";
    @Ignore
    public static final String TYPE_ARTICLE = "article";

    @PrimaryKey(autoGenerate = true)
    @Expose
    @SerializedName("id")
    private Long id;

    /**
     * Comes from the JSON "nid" key and is kept apart from the local primary key id above, so the
     * two numbers need not match.
     */
    @Expose
    @SerializedName("nid")
    private Long nid;

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("vid")
    private Integer vid;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Held as Long here, while FieldCcQuizHero and FieldCcQuizMedia hold their own created values
     * as Integer.
     */
    @Expose
    @SerializedName("created")
    private Long created;

    @Expose
    @SerializedName("changed")
    private Long changed;

    @Expose
    @SerializedName("status")
    private Boolean status;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Embedded rather than converted, so each field of Path becomes its own column named with the
     * prefix; a Path field called x is stored as column path_x.
     */
    @Expose
    @SerializedName("path")
    @Embedded(prefix = "path_")
    private Path path;

    @Expose
    @SerializedName("field_hero")
    @Embedded(prefix = "fieldHero_")
    private FieldHero fieldHero;

    @Expose
    @SerializedName("field_display_title")
    private String fieldDisplayTitle;

    @Expose
    @SerializedName("field_category")
    @Embedded(prefix = "fieldCategory_")
    private FieldCategory fieldCategory;

    @Expose
    @SerializedName("field_summary")
    private String fieldSummary;

    @Expose
    @SerializedName("field_image")
    @Embedded(prefix = "fieldImage_")
    private FieldImage fieldImage;

    @Expose
    @SerializedName("field_promote_on_app")
    private Boolean fieldPromoteOnApp;

    /**
     * The JSON key "fixtures" fills this list of strings, and StringListConverter packs the whole
     * list into one column and unpacks it on read.
     */
    @Expose
    @SerializedName("fixtures")
    @TypeConverters(StringListConverter.class)
    private List<String> fixture_id_List;

    @Expose
    @SerializedName("field_news_date")
    private Long fieldNewsDate;

    @Expose
    @SerializedName("field_show_social_share_block")
    private Boolean fieldShowSocialShareBlock;

    @Expose
    @SerializedName("field_show_related_news")
    private Boolean fieldShowRelatedNews;

    @Expose
    @SerializedName("field_show_related_cisu")
    private Boolean fieldShowRelatedCisu;

    @Expose
    @SerializedName("field_cc_status")
    private String fieldCcStatus;

    @Expose
    @SerializedName("promote")
    private Boolean promote;

    @Expose
    @SerializedName("sticky")
    private Boolean sticky;

    /**
     * Sponsor is embedded twice in this entity, here and as fieldCcQuizSponsor; the two different
     * prefixes keep their column names apart, and if the prefixes were equal, Room would find
     * duplicate column names and reject the entity.
     */
    @Expose
    @SerializedName("field_cc_sponsor")
    @Embedded(prefix = "field_cc_sponsor_")
    private Sponsor fieldCcSponsor;

    /**
     * Starts as null, so if the JSON has no "field_cc_results" key the list stays null rather than
     * empty, and readers must check for null.
     */
    @TypeConverters(PollResultListConverter.class)
    @Expose
    @SerializedName("field_cc_results")
    private List<PollResult> pollResults = null;

    @TypeConverters(FieldCcPollsChoiceListConverter.class  )
    @Expose
    @SerializedName("field_cc_polls_choices")
    private List<FieldCcPollsChoice> fieldCcPollsChoices = null;

    /**
     * Kept as a Long read straight from the JSON; nothing in this class compares it with the
     * current time.
     */
    @Expose
    @SerializedName("field_cc_polls_expire_time")
    private Long fieldCcPollsExpireTime;

    /**
     * Tags are stored through FieldTagListConverter as one column, not as a separate table, so
     * they cannot be queried row by row.
     */
    @TypeConverters(FieldTagListConverter.class)
    @Expose
    @SerializedName("field_tags")
    private List<FieldTag> fieldTags = null;

    @Expose
    @SerializedName("field_cc_cta_heading")
    private String fieldCcCtaHeading;

    @Expose
    @SerializedName("field_cc_cta_summary")
    private String fieldCcCtaSummary;

    /**
     * The CTA object is flattened with the fieldCcCta_ prefix next to the plain heading and
     * summary strings above it.
     */
    @Expose
    @SerializedName("field_cc_cta")
    @Embedded(prefix = "fieldCcCta_")
    private FieldCcCta fieldCcCta;

    @Expose
    @SerializedName("field_cc_submission_title")
    private String fieldCcSubmissionTitle;

    @Expose
    @SerializedName("field_cc_submission_subtext")
    private String fieldCcSubmissionSubtext;

    @Expose
    @SerializedName("field_cc_submission_cta")
    private String fieldCcSubmissionCta;

    /**
     * Not the same type as submissionForm below: this one is a FieldCcSubmissionForm from the
     * "field_cc_submission_form" key, while the other is a SubmissionForm from "submission_form",
     * and each has its own prefix.
     */
    @Expose
    @SerializedName("field_cc_submission_form")
    @Embedded(prefix = "fieldCcSubmissionForm_")
    private FieldCcSubmissionForm fieldCcSubmissionForm;

    @Expose
    @SerializedName("field_cc_quiz_sponsor")
    @Embedded(prefix = "field_cc_quiz_sponsor_")
    private Sponsor fieldCcQuizSponsor;

    /**
     * Embedded prefixes nest, so FieldCcQuizHero's own embedded fieldHeroImage, whose prefix is
     * fieldHeroImage_, ends up in columns that start with fieldCcQuizHero_fieldHeroImage_.
     */
    @Expose
    @SerializedName("field_cc_quiz_hero")
    @Embedded(prefix = "fieldCcQuizHero_")
    private FieldCcQuizHero fieldCcQuizHero;

    /**
     * The prefix ends in a double underscore, so a thumbnail field named x becomes column
     * fieldCcQuizThumbnail__x; renaming the prefix renames the columns.
     */
    @Expose
    @SerializedName("field_cc_quiz_thumbnail")
    @Embedded(prefix = "fieldCcQuizThumbnail__")
    private FieldCcQuizThumbnail fieldCcQuizThumbnail;

    @Expose
    @SerializedName("submission_form")
    @Embedded(prefix = "submissionForm__")
    private SubmissionForm submissionForm;

    /**
     * The whole question list, including each question's choices and media, goes through
     * QuestionListConverter into one column, so FieldCcQuestion itself needs no table.
     */
    @TypeConverters(QuestionListConverter.class)
    @Expose
    @SerializedName("field_cc_questions")
    private List<FieldCcQuestion> fieldCcQuestions = null;

    /**
     * The public no-argument constructor lets Room and Gson create an empty instance and then fill
     * the fields.
     */
    public FieldCcContentReference() {
    }

    public Long getId() {
        return id;
    }

    public void setId(@NonNull Long id) {
        this.id = id;
    }

    public Long getNid() {
        return nid;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getVid() {
        return vid;
    }

    public String getType() {
        return type;
    }

    public Long getCreated() {
        return created;
    }

    public Long getChanged() {
        return changed;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public Path getPath() {
        return path;
    }

    public FieldHero getFieldHero() {
        return fieldHero;
    }

    public String getFieldDisplayTitle() {
        return fieldDisplayTitle;
    }

    public FieldCategory getFieldCategory() {
        return fieldCategory;
    }

    public String getFieldSummary() {
        return fieldSummary;
    }

    public FieldImage getFieldImage() {
        return fieldImage;
    }

    public Boolean getFieldPromoteOnApp() {
        return fieldPromoteOnApp;
    }

    /**
     * Returns the list from the JSON "fixtures" key; it is null when that key was absent.
     */
    public List<String> getFixture_id_List() {
        return fixture_id_List;
    }

    public Long getFieldNewsDate() {
        return fieldNewsDate;
    }

    public Boolean getFieldShowSocialShareBlock() {
        return fieldShowSocialShareBlock;
    }

    public Boolean getFieldShowRelatedNews() {
        return fieldShowRelatedNews;
    }

    public Boolean getFieldShowRelatedCisu() {
        return fieldShowRelatedCisu;
    }

    public String getFieldCcStatus() {
        return fieldCcStatus;
    }

    public Boolean getPromote() {
        return promote;
    }

    public Boolean getSticky() {
        return sticky;
    }

    public Sponsor getFieldCcSponsor() {
        return fieldCcSponsor;
    }

    /**
     * May return null, as described at the field; the returned list is the stored reference
     * itself, so changes made through it change this object.
     */
    public List<PollResult> getPollResults() {
        return pollResults;
    }

    public List<FieldCcPollsChoice> getFieldCcPollsChoices() {
        return fieldCcPollsChoices;
    }

    public Long getFieldCcPollsExpireTime() {
        return fieldCcPollsExpireTime;
    }

    public List<FieldTag> getFieldTags() {
        return fieldTags;
    }

    public String getFieldCcCtaHeading() {
        return fieldCcCtaHeading;
    }

    public String getFieldCcCtaSummary() {
        return fieldCcCtaSummary;
    }

    public FieldCcCta getFieldCcCta() {
        return fieldCcCta;
    }

    public String getFieldCcSubmissionTitle() {
        return fieldCcSubmissionTitle;
    }

    public String getFieldCcSubmissionSubtext() {
        return fieldCcSubmissionSubtext;
    }

    public String getFieldCcSubmissionCta() {
        return fieldCcSubmissionCta;
    }

    public FieldCcSubmissionForm getFieldCcSubmissionForm() {
        return fieldCcSubmissionForm;
    }

    public Sponsor getFieldCcQuizSponsor() {
        return fieldCcQuizSponsor;
    }

    public FieldCcQuizHero getFieldCcQuizHero() {
        return fieldCcQuizHero;
    }

    public FieldCcQuizThumbnail getFieldCcQuizThumbnail() {
        return fieldCcQuizThumbnail;
    }

    public SubmissionForm getSubmissionForm() {
        return submissionForm;
    }

    public List<FieldCcQuestion> getFieldCcQuestions() {
        return fieldCcQuestions;
    }

    public void setNid(Long nid) {
        this.nid = nid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVid(Integer vid) {
        this.vid = vid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public void setChanged(Long changed) {
        this.changed = changed;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public void setFieldHero(FieldHero fieldHero) {
        this.fieldHero = fieldHero;
    }

    public void setFieldDisplayTitle(String fieldDisplayTitle) {
        this.fieldDisplayTitle = fieldDisplayTitle;
    }

    public void setFieldCategory(FieldCategory fieldCategory) {
        this.fieldCategory = fieldCategory;
    }

    public void setFieldSummary(String fieldSummary) {
        this.fieldSummary = fieldSummary;
    }

    public void setFieldImage(FieldImage fieldImage) {
        this.fieldImage = fieldImage;
    }

    public void setFieldPromoteOnApp(Boolean fieldPromoteOnApp) {
        this.fieldPromoteOnApp = fieldPromoteOnApp;
    }

    public void setFixture_id_List(List<String> fixture_id_List) {
        this.fixture_id_List = fixture_id_List;
    }

    public void setFieldNewsDate(Long fieldNewsDate) {
        this.fieldNewsDate = fieldNewsDate;
    }

    public void setFieldShowSocialShareBlock(Boolean fieldShowSocialShareBlock) {
        this.fieldShowSocialShareBlock = fieldShowSocialShareBlock;
    }

    public void setFieldShowRelatedNews(Boolean fieldShowRelatedNews) {
        this.fieldShowRelatedNews = fieldShowRelatedNews;
    }

    public void setFieldShowRelatedCisu(Boolean fieldShowRelatedCisu) {
        this.fieldShowRelatedCisu = fieldShowRelatedCisu;
    }

    public void setFieldCcStatus(String fieldCcStatus) {
        this.fieldCcStatus = fieldCcStatus;
    }

    public void setPromote(Boolean promote) {
        this.promote = promote;
    }

    public void setSticky(Boolean sticky) {
        this.sticky = sticky;
    }

    public void setFieldCcSponsor(Sponsor fieldCcSponsor) {
        this.fieldCcSponsor = fieldCcSponsor;
    }

    /**
     * Stores the given reference directly without copying it, so later changes to the caller's
     * list show up here.
     */
    public void setPollResults(List<PollResult> pollResults) {
        this.pollResults = pollResults;
    }

    public void setFieldCcPollsChoices(List<FieldCcPollsChoice> fieldCcPollsChoices) {
        this.fieldCcPollsChoices = fieldCcPollsChoices;
    }

    public void setFieldCcPollsExpireTime(Long fieldCcPollsExpireTime) {
        this.fieldCcPollsExpireTime = fieldCcPollsExpireTime;
    }

    public void setFieldTags(List<FieldTag> fieldTags) {
        this.fieldTags = fieldTags;
    }

    public void setFieldCcCtaHeading(String fieldCcCtaHeading) {
        this.fieldCcCtaHeading = fieldCcCtaHeading;
    }

    public void setFieldCcCtaSummary(String fieldCcCtaSummary) {
        this.fieldCcCtaSummary = fieldCcCtaSummary;
    }

    public void setFieldCcCta(FieldCcCta fieldCcCta) {
        this.fieldCcCta = fieldCcCta;
    }

    public void setFieldCcSubmissionTitle(String fieldCcSubmissionTitle) {
        this.fieldCcSubmissionTitle = fieldCcSubmissionTitle;
    }

    public void setFieldCcSubmissionSubtext(String fieldCcSubmissionSubtext) {
        this.fieldCcSubmissionSubtext = fieldCcSubmissionSubtext;
    }

    public void setFieldCcSubmissionCta(String fieldCcSubmissionCta) {
        this.fieldCcSubmissionCta = fieldCcSubmissionCta;
    }

    public void setFieldCcSubmissionForm(FieldCcSubmissionForm fieldCcSubmissionForm) {
        this.fieldCcSubmissionForm = fieldCcSubmissionForm;
    }

    public void setFieldCcQuizSponsor(Sponsor fieldCcQuizSponsor) {
        this.fieldCcQuizSponsor = fieldCcQuizSponsor;
    }

    public void setFieldCcQuizHero(FieldCcQuizHero fieldCcQuizHero) {
        this.fieldCcQuizHero = fieldCcQuizHero;
    }

    public void setFieldCcQuizThumbnail(FieldCcQuizThumbnail fieldCcQuizThumbnail) {
        this.fieldCcQuizThumbnail = fieldCcQuizThumbnail;
    }

    public void setSubmissionForm(SubmissionForm submissionForm) {
        this.submissionForm = submissionForm;
    }

    public void setFieldCcQuestions(List<FieldCcQuestion> fieldCcQuestions) {
        this.fieldCcQuestions = fieldCcQuestions;
    }
}
