/*
 * Gson fills a category term from an article's field_category: tid and uuid are its numeric and
 * string ids, name its text, weight a number from the feed and path a shared Path object.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;

/**
 * Category term of a news article.
 */
public class FieldCategory {

	/**
	 * All fields are boxed, so a missing key leaves null rather than zero. Check tid and weight
	 * for null before unboxing.
	 */
	@SerializedName("tid")
	@Expose
	private Integer tid;
	@SerializedName("uuid")
	@Expose
	private String uuid;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("weight")
	@Expose
	private Integer weight;
	@SerializedName("path")
	@Expose
	private Path path;

	public Integer getTid() {
		return tid;
	}

	public void setTid(Integer tid) {
		this.tid = tid;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getWeight() {
		return weight;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	public Path getPath() {
		return path;
	}

	public void setPath(Path path) {
		this.path = path;
	}
}
