/*
 * Gson fills a whole store feed from one JSON object, and Room keeps it as a single row of the
 * MerchandiseFeed table keyed by id. The three lists hold nested objects. Each list is turned into
 * one text column by its own converter, and reading the row rebuilds it through that same
 * converter. Column names follow the Java field names, not the JSON keys; for example, the key
 * field_cc_machine_name lands in the column fieldCcMachineName.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.merchandise;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import fensatro.database.converters.FeedItemListConverter;
import fensatro.database.converters.MerchandiseListConverter;
import fensatro.database.converters.PromotionListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.FieldCcContent;
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.FieldCcFeedItem;

/**
 * Store feed. promotion, merchandise and fieldCcFeedItems are JSON text columns.
 */
@Entity
public class MerchandiseFeed {

	/**
	 * Must be set before insertion, since Room makes the key column NOT NULL.
	 */
	@NonNull
	@PrimaryKey
	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("promotion")
	@Expose
	@TypeConverters(PromotionListConverter.class)
	private List<FieldCcContent> promotion;
	@SerializedName("merchandise")
	@Expose
	@TypeConverters(MerchandiseListConverter.class)
	private List<FieldCcMerchandiseReference> merchandise;
	/**
	 * Boxed Integers, so a missing changed or created value stays null; Room stores them as
	 * nullable INTEGER columns.
	 */
	@SerializedName("changed")
	@Expose
	private Integer changed;
	@SerializedName("created")
	@Expose
	private Integer created;
	/**
	 * Feed items use the FieldCcFeedItem type from the content feed package and go through their
	 * own converter, separate from promotion.
	 */
	@SerializedName("field_cc_feed_items")
	@Expose
	@TypeConverters(FeedItemListConverter.class)
	private List<FieldCcFeedItem> fieldCcFeedItems;
	@SerializedName("field_cc_machine_name")
	@Expose
	private String fieldCcMachineName;
	@SerializedName("langcode")
	@Expose
	private String langcode;
	@SerializedName("name")
	@Expose
	private String name;
	/**
	 * Boxed Boolean, stored as a nullable integer column holding 1 or 0.
	 */
	@SerializedName("status")
	@Expose
	private Boolean status;
	@SerializedName("type")
	@Expose
	private String type;
	/**
	 * The JSON key user_id maps to this field and to the column userId.
	 */
	@SerializedName("user_id")
	@Expose
	private String userId;
	@SerializedName("uuid")
	@Expose
	private String uuid;

	public String getId() {
		return id;
	}

	public List<FieldCcContent> getPromotion() {
		return promotion;
	}

	public List<FieldCcMerchandiseReference> getMerchandise() {
		return merchandise;
	}

	public Integer getChanged() {
		return changed;
	}

	public Integer getCreated() {
		return created;
	}

	public List<FieldCcFeedItem> getFieldCcFeedItems() {
		return fieldCcFeedItems;
	}

	public String getFieldCcMachineName() {
		return fieldCcMachineName;
	}

	public String getLangcode() {
		return langcode;
	}

	public String getName() {
		return name;
	}

	public Boolean getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public String getUserId() {
		return userId;
	}

	public String getUuid() {
		return uuid;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPromotion(List<FieldCcContent> promotion) {
		this.promotion = promotion;
	}

	public void setMerchandise(List<FieldCcMerchandiseReference> merchandise) {
		this.merchandise = merchandise;
	}

	public void setChanged(Integer changed) {
		this.changed = changed;
	}

	public void setCreated(Integer created) {
		this.created = created;
	}

	public void setFieldCcFeedItems(List<FieldCcFeedItem> fieldCcFeedItems) {
		this.fieldCcFeedItems = fieldCcFeedItems;
	}

	public void setFieldCcMachineName(String fieldCcMachineName) {
		this.fieldCcMachineName = fieldCcMachineName;
	}

	public void setLangcode(String langcode) {
		this.langcode = langcode;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
