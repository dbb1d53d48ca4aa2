package othermedia.android.clubcast_lib.fensatro_database.entities.sponsors;

import androidx.room.Embedded;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import fensatro.database.converters.FieldCcSponsorMediaConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FieldCcSponsorMedia;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FieldMainLink;

/**
 * Sponsor entry of the metaconfiguration, of a player or of a content item. Where a content
 * reference embeds it, the media go into one JSON text column and link and level are flattened
 * under their prefixes.
 */
public class Sponsor {

	/**
	 * Logo artwork, light and dark.
	 */
	@SerializedName("field_cc_sponsor_media")
	@Expose
	@TypeConverters(FieldCcSponsorMediaConverter.class)
	private FieldCcSponsorMedia fieldCcSponsorMedia;
	/**
	 * Where a tap on the logo leads.
	 */
	@SerializedName("field_main_link")
	@Expose
	@Embedded(prefix = "fieldMainLink_")
	private FieldMainLink fieldMainLink;
	/**
	 * "Primary", "Secondary", ...: sponsor rows are grouped and ordered by its name.
	 */
	@SerializedName("field_cc_sponsor_level")
	@Expose
	@Embedded(prefix = "fieldCcSponsorLevel_")
	private FieldCcSponsorLevel fieldCcSponsorLevel;

	public FieldCcSponsorMedia getFieldCcSponsorMedia() {
		return fieldCcSponsorMedia;
	}

	public void setFieldCcSponsorMedia(FieldCcSponsorMedia fieldCcSponsorMedia) {
		this.fieldCcSponsorMedia = fieldCcSponsorMedia;
	}

	public FieldMainLink getFieldMainLink() {
		return fieldMainLink;
	}

	public void setFieldMainLink(FieldMainLink fieldMainLink) {
		this.fieldMainLink = fieldMainLink;
	}

	public FieldCcSponsorLevel getFieldCcSponsorLevel() {
		return fieldCcSponsorLevel;
	}

	public void setFieldCcSponsorLevel(FieldCcSponsorLevel fieldCcSponsorLevel) {
		this.fieldCcSponsorLevel = fieldCcSponsorLevel;
	}
}
