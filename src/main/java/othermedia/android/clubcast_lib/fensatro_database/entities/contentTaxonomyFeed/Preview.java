/*
 * Carries the preview data of a taxonomy term: display texts, a summary, a category, a hero, an
 * image and a path, all mapped from JSON keys by Gson. The nested types come from the common and
 * news entity packages, so a change to their JSON shape affects parsing here too. It holds no
 * logic: each getter returns the stored reference and each setter replaces it.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.contentTaxonomyFeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldCategory;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldHero;

public class Preview {

    @SerializedName("field_category")
    @Expose
    private FieldCategory fieldCategory;
    /**
     * This is parsed separately from title below. The class never falls back from one to the
     * other, so a missing or empty display title stays as given.
     */
    @SerializedName("field_display_title")
    @Expose
    private String fieldDisplayTitle;
    @SerializedName("field_hero")
    @Expose
    private FieldHero fieldHero;
    @SerializedName("field_image")
    @Expose
    private FieldImage fieldImage;
    @SerializedName("field_summary")
    @Expose
    private String fieldSummary;
    /**
     * Any of these nested objects is null when its key is absent or set to JSON null. The getters
     * return the same instance Gson built, not a copy.
     */
    @SerializedName("path")
    @Expose
    private Path path;
    @SerializedName("title")
    @Expose
    private String title;

    public FieldCategory getFieldCategory() {
        return fieldCategory;
    }

    public String getFieldDisplayTitle() {
        return fieldDisplayTitle;
    }

    public FieldHero getFieldHero() {
        return fieldHero;
    }

    public FieldImage getFieldImage() {
        return fieldImage;
    }

    public String getFieldSummary() {
        return fieldSummary;
    }

    public Path getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public void setFieldCategory(FieldCategory fieldCategory) {
        this.fieldCategory = fieldCategory;
    }

    public void setFieldDisplayTitle(String fieldDisplayTitle) {
        this.fieldDisplayTitle = fieldDisplayTitle;
    }

    public void setFieldHero(FieldHero fieldHero) {
        this.fieldHero = fieldHero;
    }

    public void setFieldImage(FieldImage fieldImage) {
        this.fieldImage = fieldImage;
    }

    public void setFieldSummary(String fieldSummary) {
        this.fieldSummary = fieldSummary;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
