/*
 * One named feed-type group within a Sport, holding the SubscriptionGroup entries beneath it; Gson
 * fills both fields from the keys name and subscriptionGroup, and a missing key leaves the field
 * null rather than an empty list.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.opta.allowedContent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedTypeGroup {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("subscriptionGroup")
    @Expose
    private List<SubscriptionGroup> subscriptionGroup;

    public String getName() {
        return name;
    }

    public List<SubscriptionGroup> getSubscriptionGroup() {
        return subscriptionGroup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubscriptionGroup(List<SubscriptionGroup> subscriptionGroup) {
        this.subscriptionGroup = subscriptionGroup;
    }

}
