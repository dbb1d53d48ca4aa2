/*
 * Holds one item of a content taxonomy feed as parsed from JSON by Gson. Each field is bound to
 * its JSON key through @SerializedName and marked @Expose, so it is kept even by a Gson instance
 * that drops fields without that annotation. Which nested payload is filled goes with the item's
 * type string: a content reference, a link with thumbnail and description, a merchandise list with
 * its title, or a list of taxonomy terms that each carry a preview. The class only stores and
 * returns values and never checks type against the payloads, so choosing a payload by type is left
 * to callers.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.contentTaxonomyFeed;

import androidx.room.Embedded;
import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.FieldCcContent;
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.FieldCcLink;
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.FieldCcLinkThumbnail;
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.FieldCcMerchandiseReference;

public class FieldCcTaxonomyFeedItem {
    /***********************************************************************************
     ** a content taxonomy feed item has a type. This type is one of the following:
     ** (1) a feed of contents
     ** (2) a feed of links
     ** (3) a feed of merchandise
     ** (4) a taxonomy
     ** *********************************************************************************/
     @Ignore
     public static final String TYPE_CONTENT_REFERENCE = "cc_content_reference";

     @Ignore
     public static final String TYPE_LINKS = "cc_link_reference";

     @Ignore
     public static final String TYPE_MERCHANDISE_REFERENCE = "cc_merchandise_reference";

     @Ignore
     public static final String TYPE_CC_TAXONOMY = "cc_taxonomy";


    /**
     * Integer and Boolean wrappers stay null when the JSON omits a key, so unboxing a getter
     * result into int or boolean throws a NullPointerException on a missing value.
     */
    @SerializedName("created")
    @Expose
    private Integer created;
    @SerializedName("field_cc_content")
    @Expose
    private FieldCcContent fieldCcContent;
    @SerializedName("field_cc_link")
    @Expose
    @Embedded(prefix = "fieldCcLink_")
    private FieldCcLink fieldCcLink;
    /**
     * This prefix starts with a capital F, unlike the one above, and Room uses it exactly as
     * written for the column names.
     */
    @SerializedName("field_cc_link_thumbnail")
    @Expose
    @Embedded(prefix = "FieldCcLinkThumbnail_")
    private FieldCcLinkThumbnail fieldCcLinkThumbnail;
    /**
     * It starts as null rather than an empty list, so when the JSON has no such key the getter
     * returns null and callers must check before iterating.
     */
    @SerializedName("field_cc_merchandise_reference")
    @Expose
    private List<FieldCcMerchandiseReference> fieldCcMerchandiseReference = null;
    @SerializedName("field_cc_merchandise_title")
    @Expose
    private String fieldCcMerchandiseTitle;
    @SerializedName("field_cc_show_preview")
    @Expose
    private Boolean fieldCcShowPreview;
    /**
     * It defaults to null like the merchandise list. Each term in it holds its own nested preview.
     */
    @SerializedName("field_cc_taxonomy_term")
    @Expose
    private List<FieldCcTaxonomyTerm> fieldCcTaxonomyTerm = null;
    @SerializedName("field_cc_title")
    @Expose
    private String fieldCcTitle;
    @SerializedName("field_cc_link_description")
    @Expose
    private String field_cc_link_description;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * This is a free string. A value outside the TYPE_ constants is stored as it arrives, because
     * nothing here validates it.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("uuid")
    @Expose
    private String uuid;

    public Integer getCreated() {
        return created;
    }

    public FieldCcContent getFieldCcContent() {
        return fieldCcContent;
    }

    public FieldCcLink getFieldCcLink() {
        return fieldCcLink;
    }

    public FieldCcLinkThumbnail getFieldCcLinkThumbnail() {
        return fieldCcLinkThumbnail;
    }

    public List<FieldCcMerchandiseReference> getFieldCcMerchandiseReference() {
        return fieldCcMerchandiseReference;
    }

    public String getFieldCcMerchandiseTitle() {
        return fieldCcMerchandiseTitle;
    }

    public Boolean getFieldCcShowPreview() {
        return fieldCcShowPreview;
    }

    public List<FieldCcTaxonomyTerm> getFieldCcTaxonomyTerm() {
        return fieldCcTaxonomyTerm;
    }

    public String getFieldCcTitle() {
        return fieldCcTitle;
    }

    public String getField_cc_link_description() {
        return field_cc_link_description;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCreated(Integer created) {
        this.created = created;
    }

    public void setFieldCcContent(FieldCcContent fieldCcContent) {
        this.fieldCcContent = fieldCcContent;
    }

    public void setFieldCcLink(FieldCcLink fieldCcLink) {
        this.fieldCcLink = fieldCcLink;
    }

    public void setFieldCcLinkThumbnail(FieldCcLinkThumbnail fieldCcLinkThumbnail) {
        this.fieldCcLinkThumbnail = fieldCcLinkThumbnail;
    }

    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * through the getter.
     */
    public void setFieldCcMerchandiseReference(List<FieldCcMerchandiseReference> fieldCcMerchandiseReference) {
        this.fieldCcMerchandiseReference = fieldCcMerchandiseReference;
    }

    public void setFieldCcMerchandiseTitle(String fieldCcMerchandiseTitle) {
        this.fieldCcMerchandiseTitle = fieldCcMerchandiseTitle;
    }

    public void setFieldCcShowPreview(Boolean fieldCcShowPreview) {
        this.fieldCcShowPreview = fieldCcShowPreview;
    }

    public void setFieldCcTaxonomyTerm(List<FieldCcTaxonomyTerm> fieldCcTaxonomyTerm) {
        this.fieldCcTaxonomyTerm = fieldCcTaxonomyTerm;
    }

    public void setFieldCcTitle(String fieldCcTitle) {
        this.fieldCcTitle = fieldCcTitle;
    }

    public void setField_cc_link_description(String field_cc_link_description) {
        this.field_cc_link_description = field_cc_link_description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
