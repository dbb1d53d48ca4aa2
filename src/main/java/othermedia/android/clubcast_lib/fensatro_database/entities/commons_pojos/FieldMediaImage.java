/*
 * Holds one image file record that Gson fills by JSON key from a media image object. FieldImage,
 * FieldCcLinkThumbnail and FieldCcQuizThumbnail all reach it. It carries the same keys as the
 * tournament icon classes plus two square renditions, with plain getters and setters and no
 * derived values. Where Room stores it through FieldMediaImageConverter, as in
 * FieldCcQuizThumbnail, the whole object becomes one text value, and the Room annotations here
 * take effect only when it is embedded instead.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos;

import androidx.room.Embedded;
import androidx.room.TypeConverters;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import fensatro.database.converters.SizeListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint;

/**
 * Drupal image file of a media field, with its cropped renditions and focal point.
 */
public class FieldMediaImage {

	@SerializedName("alt")
	@Expose
	private String alt;
	@SerializedName("changed")
	@Expose
	private Integer changed;
	@SerializedName("created")
	@Expose
	private Integer created;
	/**
	 * The Integer fields (changed, created, fid and filesize) are boxed, so each is null when its
	 * key is absent. Gson fails the parse on a value over 2147483647.
	 */
	@SerializedName("fid")
	@Expose
	private Integer fid;
	@SerializedName("filemime")
	@Expose
	private String filemime;
	@SerializedName("filename")
	@Expose
	private String filename;
	@SerializedName("filesize")
	@Expose
	private Integer filesize;
	/**
	 * Dimensions arrive as text: a JSON number 1280 becomes "1280". Aspect or size math must parse
	 * them and cope with null.
	 */
	@SerializedName("height")
	@Expose
	private String height;
	/**
	 * Raw JsonElement items let an entry of any shape through without a typed class, so callers
	 * inspect each element.
	 */
	@SerializedName("sizes")
	@Expose
	@TypeConverters(SizeListConverter.class)
	private List<JsonElement> sizes;
	@SerializedName("status")
	@Expose
	private Boolean status;
	@SerializedName("title")
	@Expose
	private String title;
	@SerializedName("uri")
	@Expose
	private String uri;
	/**
	 * Three 16:9 renditions: 1280/720, 640/360 and 960/540 all reduce to 16/9.
	 */
	@SerializedName("uri_cc_1280x720")
	@Expose
	private String uriCc1280x720;
	@SerializedName("uri_cc_640x360")
	@Expose
	private String uriCc640x360;
	@SerializedName("uri_cc_960x540")
	@Expose
	private String uriCc960x540;
	/**
	 * Square 1:1 renditions, which the tournament icon classes do not have. Each is null when the
	 * feed does not send it.
	 */
	@SerializedName("uri_cc_640x640")
	@Expose
	private String uriCc640x640;
	@SerializedName("uri_cc_960x960")
	@Expose
	private String uriCc960x960;
	@SerializedName("uuid")
	@Expose
	private String uuid;
	@SerializedName("width")
	@Expose
	private String width;
	/**
	 * When embedded, these columns get focalPoint_ ahead of FocalPoint's own field names.
	 */
	@SerializedName("focal_point")
	@Expose
	@Embedded(prefix = "focalPoint_")
	private FocalPoint focalPoint;

	public String getAlt() {
		return alt;
	}

	public Integer getChanged() {
		return changed;
	}

	public Integer getCreated() {
		return created;
	}

	public Integer getFid() {
		return fid;
	}

	public String getFilemime() {
		return filemime;
	}

	public String getFilename() {
		return filename;
	}

	public Integer getFilesize() {
		return filesize;
	}

	public String getHeight() {
		return height;
	}

	public List<JsonElement> getSizes() {
		return sizes;
	}

	public Boolean getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public String getUri() {
		return uri;
	}

	public String getUriCc1280x720() {
		return uriCc1280x720;
	}

	public String getUriCc640x360() {
		return uriCc640x360;
	}

	public String getUriCc960x540() {
		return uriCc960x540;
	}

	public String getUuid() {
		return uuid;
	}

	public String getWidth() {
		return width;
	}

	public FocalPoint getFocalPoint() {
		return focalPoint;
	}

	public void setAlt(String alt) {
		this.alt = alt;
	}

	public void setChanged(Integer changed) {
		this.changed = changed;
	}

	public void setCreated(Integer created) {
		this.created = created;
	}

	public void setFid(Integer fid) {
		this.fid = fid;
	}

	public void setFilemime(String filemime) {
		this.filemime = filemime;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setFilesize(Integer filesize) {
		this.filesize = filesize;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setSizes(List<JsonElement> sizes) {
		this.sizes = sizes;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public void setUriCc1280x720(String uriCc1280x720) {
		this.uriCc1280x720 = uriCc1280x720;
	}

	public void setUriCc640x360(String uriCc640x360) {
		this.uriCc640x360 = uriCc640x360;
	}

	public void setUriCc960x540(String uriCc960x540) {
		this.uriCc960x540 = uriCc960x540;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setFocalPoint(FocalPoint focalPoint) {
		this.focalPoint = focalPoint;
	}

	/**
	 * The square-rendition accessors sit after the others but behave the same way, returning the
	 * field as stored.
	 */
	public String getUriCc640x640() {
		return uriCc640x640;
	}

	public void setUriCc640x640(String uriCc640x640) {
		this.uriCc640x640 = uriCc640x640;
	}

	public String getUriCc960x960() {
		return uriCc960x960;
	}

	public void setUriCc960x960(String uriCc960x960) {
		this.uriCc960x960 = uriCc960x960;
	}
}
