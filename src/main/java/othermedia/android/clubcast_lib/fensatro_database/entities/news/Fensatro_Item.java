/*
 * Base article model that Gson fills from the news JSON and that Item and NewsFeed both extend, so
 * its fields appear in category list items and stored articles alike. @SerializedName fixes each
 * JSON key, so Java names can change without affecting parsing. A key absent from the JSON leaves
 * its field null.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;

/**
 * News article as listed and shown: ids, title, dates (epoch seconds), path, category, hero, image, content blocks and tags.
 */
public class Fensatro_Item {

	/**
	 * Integer and string ids as the feed sends them. Item and NewsFeed each add a further string
	 * id field, so an article can carry three ids.
	 */
	@SerializedName("nid")
	@Expose
	private Integer nid;
	@SerializedName("uuid")
	@Expose
	private String uuid;
	@SerializedName("type")
	@Expose
	private String type;
	@SerializedName("title")
	@Expose
	private String title;
	/**
	 * Long rather than long: a missing created or changed stays null, and unboxing it for
	 * arithmetic or comparison would throw a NullPointerException.
	 */
	@SerializedName("created")
	@Expose
	private Long created;
	@SerializedName("changed")
	@Expose
	private Long changed;
	@SerializedName("path")
	@Expose
	private Path path;
	@SerializedName("field_category")
	@Expose
	private FieldCategory fieldCategory;
	@SerializedName("field_hero")
	@Expose
	private FieldHero fieldHero;
	@SerializedName("field_image")
	@Expose
	private FieldImage fieldImage;
	/**
	 * Content blocks keep the JSON array order. A missing field_content leaves the list null
	 * rather than empty, so loops need a null check.
	 */
	@SerializedName("field_content")
	@Expose
	private List<FieldContent> fieldContent;
	@SerializedName("field_tags")
	@Expose
	private List<FieldTag> fieldTags;

	/**
	 * Display title and summary are separate keys from title. Nothing here falls back from one to
	 * the other, so an empty display title is returned as is.
	 */
	@SerializedName("field_display_title")
	@Expose
	private String fieldDisplayTitle;
	@SerializedName("field_summary")
	@Expose
	private String fieldSummary;
	@SerializedName("field_news_date")
	@Expose
	private Long fieldNewsDate;
	/**
	 * Three Boolean flags that stay null when their key is absent. Test them with
	 * Boolean.TRUE.equals(...) so null counts as false instead of failing on unboxing.
	 */
	@SerializedName("field_promote_on_app")
	@Expose
	private Boolean field_promote_on_app;
	@SerializedName("field_show_related_news")
	@Expose
	private Boolean fieldShowRelatedNews;
	@SerializedName("promote")
	@Expose
	private Boolean promote;
	/**
	 * An article is a video when its hero carries video media.
	 */
	public boolean isaVideo() {
		// Walks hero, hero media and its video entity, stopping at the first null. So an article
		// with no hero, or a hero holding only an image, gives false. Only the video entity's
		// presence is checked, not its entry id.
		return fieldHero != null && fieldHero.getFieldHeroMedia() != null
				&& fieldHero.getFieldHeroMedia().getFieldMediaCcVideoEntity() != null;
	}

	public Integer getNid() {
		return nid;
	}

	public void setNid(Integer nid) {
		this.nid = nid;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Long getCreated() {
		return created;
	}

	public void setCreated(Long created) {
		this.created = created;
	}

	public Long getChanged() {
		return changed;
	}

	public void setChanged(Long changed) {
		this.changed = changed;
	}

	public Path getPath() {
		return path;
	}

	public void setPath(Path path) {
		this.path = path;
	}

	public FieldCategory getFieldCategory() {
		return fieldCategory;
	}

	public void setFieldCategory(FieldCategory fieldCategory) {
		this.fieldCategory = fieldCategory;
	}

	public FieldHero getFieldHero() {
		return fieldHero;
	}

	public void setFieldHero(FieldHero fieldHero) {
		this.fieldHero = fieldHero;
	}

	public FieldImage getFieldImage() {
		return fieldImage;
	}

	public void setFieldImage(FieldImage fieldImage) {
		this.fieldImage = fieldImage;
	}

	public List<FieldContent> getFieldContent() {
		return fieldContent;
	}

	public void setFieldContent(List<FieldContent> fieldContent) {
		this.fieldContent = fieldContent;
	}

	public List<FieldTag> getFieldTags() {
		return fieldTags;
	}

	public void setFieldTags(List<FieldTag> fieldTags) {
		this.fieldTags = fieldTags;
	}
	public String getFieldDisplayTitle() {
		return fieldDisplayTitle;
	}

	public void setFieldDisplayTitle(String fieldDisplayTitle) {
		this.fieldDisplayTitle = fieldDisplayTitle;
	}

	public String getFieldSummary() {
		return fieldSummary;
	}

	public void setFieldSummary(String fieldSummary) {
		this.fieldSummary = fieldSummary;
	}

	public Long getFieldNewsDate() {
		return fieldNewsDate;
	}

	public void setFieldNewsDate(Long fieldNewsDate) {
		this.fieldNewsDate = fieldNewsDate;
	}

	public Boolean getField_promote_on_app() {
		return field_promote_on_app;
	}

	public void setField_promote_on_app(Boolean field_promote_on_app) {
		this.field_promote_on_app = field_promote_on_app;
	}

	public Boolean getFieldShowRelatedNews() {
		return fieldShowRelatedNews;
	}

	public void setFieldShowRelatedNews(Boolean fieldShowRelatedNews) {
		this.fieldShowRelatedNews = fieldShowRelatedNews;
	}

	public Boolean getPromote() {
		return promote;
	}

	public void setPromote(Boolean promote) {
		this.promote = promote;
	}
}
