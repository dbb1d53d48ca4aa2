/*
 * Gson builds each product card from an element of the merchandise feed's merchandise array, with
 * the image and product link read as nested objects of their own types. The class has no @Entity.
 * MerchandiseFeed stores the whole list in one column through its converter, so these fields have
 * no columns of their own.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.merchandise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.FieldCcLink;

/**
 * Merchandise entry of a merchandise feed: one product card.
 */
public class FieldCcMerchandiseReference {

	/**
	 * Boxed Integer, so a card without an id keeps null rather than 0.
	 */
	@SerializedName("id")
	@Expose
	private Integer id;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("field_cc_category")
	@Expose
	private String fieldCcCategory;
	/**
	 * Read from a nested JSON object into a FieldImage.
	 */
	@SerializedName("field_cc_product_image")
	@Expose
	private FieldImage fieldCcProductImage;
	/**
	 * Prices are display text, currency included.
	 */
	@SerializedName("field_cc_now_price")
	@Expose
	private String fieldCcNowPrice;
	/**
	 * Same display-text form as the now price.
	 */
	@SerializedName("field_cc_was_price")
	@Expose
	private String fieldCcWasPrice;
	/**
	 * Likewise a nested JSON object, read into a FieldCcLink.
	 */
	@SerializedName("field_cc_product_link")
	@Expose
	private FieldCcLink fieldCcProductLink;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFieldCcCategory() {
		return fieldCcCategory;
	}

	public void setFieldCcCategory(String fieldCcCategory) {
		this.fieldCcCategory = fieldCcCategory;
	}

	public FieldImage getFieldCcProductImage() {
		return fieldCcProductImage;
	}

	public void setFieldCcProductImage(FieldImage fieldCcProductImage) {
		this.fieldCcProductImage = fieldCcProductImage;
	}

	public String getFieldCcNowPrice() {
		return fieldCcNowPrice;
	}

	public void setFieldCcNowPrice(String fieldCcNowPrice) {
		this.fieldCcNowPrice = fieldCcNowPrice;
	}

	public String getFieldCcWasPrice() {
		return fieldCcWasPrice;
	}

	public void setFieldCcWasPrice(String fieldCcWasPrice) {
		this.fieldCcWasPrice = fieldCcWasPrice;
	}

	public FieldCcLink getFieldCcProductLink() {
		return fieldCcProductLink;
	}

	public void setFieldCcProductLink(FieldCcLink fieldCcProductLink) {
		this.fieldCcProductLink = fieldCcProductLink;
	}
}
