/*
 * Middle level of the allowed-content tree: AllowedContentFeed stores a list of these, each
 * carrying an id, a name and feed-type groups that in turn hold subscription groups; Gson fills
 * all three fields from JSON.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.opta.allowedContent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * POJO for Sport
 */
public class Sport {

    @SerializedName("feedTypeGroup")
    @Expose
    private List<FeedTypeGroup> feedTypeGroup;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Explicit no-argument constructor lets Gson create an instance before it assigns the fields.
     */
    public Sport() {

    }

    public List<FeedTypeGroup> getFeedTypeGroup() {
        return feedTypeGroup;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setFeedTypeGroup(List<FeedTypeGroup> feedTypeGroup) {
        this.feedTypeGroup = feedTypeGroup;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

}
