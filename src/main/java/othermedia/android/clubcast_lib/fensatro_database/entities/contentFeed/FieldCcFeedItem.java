/*
 * Holds one feed item as Gson reads it: a type string plus a part for each kind of item, with
 * every unfilled part left null. Callers must branch on type before reading a part, because no
 * check here ties the type to the parts.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item of a content or merchandise feed. type tells which part is filled:
 * "cc_content_reference" the content, "cc_link_reference" the link with its thumbnail and
 * description.
 */
public class FieldCcFeedItem {

	@SerializedName("type")
	@Expose
	private String type;
	@SerializedName("field_cc_content")
	@Expose
	private FieldCcContent fieldCcContent;
	@SerializedName("field_cc_link")
	@Expose
	private FieldCcLink fieldCcLink;
	/**
	 * The thumbnail image sits one level down, in FieldCcLinkThumbnail's FieldMediaImage.
	 */
	@SerializedName("field_cc_link_thumbnail")
	@Expose
	private FieldCcLinkThumbnail fieldCcLinkThumbnail;
	/**
	 * The field keeps the snake_case key as its Java name, so its accessors are
	 * getField_cc_link_description and setField_cc_link_description.
	 */
	@SerializedName("field_cc_link_description")
	@Expose
	private String field_cc_link_description;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public FieldCcContent getFieldCcContent() {
		return fieldCcContent;
	}

	public void setFieldCcContent(FieldCcContent fieldCcContent) {
		this.fieldCcContent = fieldCcContent;
	}

	public FieldCcLink getFieldCcLink() {
		return fieldCcLink;
	}

	public void setFieldCcLink(FieldCcLink fieldCcLink) {
		this.fieldCcLink = fieldCcLink;
	}

	public FieldCcLinkThumbnail getFieldCcLinkThumbnail() {
		return fieldCcLinkThumbnail;
	}

	public void setFieldCcLinkThumbnail(FieldCcLinkThumbnail fieldCcLinkThumbnail) {
		this.fieldCcLinkThumbnail = fieldCcLinkThumbnail;
	}

	public String getField_cc_link_description() {
		return field_cc_link_description;
	}

	public void setField_cc_link_description(String field_cc_link_description) {
		this.field_cc_link_description = field_cc_link_description;
	}
}
