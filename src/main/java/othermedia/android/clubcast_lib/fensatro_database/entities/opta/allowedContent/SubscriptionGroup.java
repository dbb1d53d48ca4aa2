/*
 * Innermost named group of the allowed-content tree, listing the competitions and feeds it covers
 * together with two timestamp strings; Gson fills every field from the matching JSON key, and
 * missing keys stay null.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.opta.allowedContent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionGroup {

    @SerializedName("competition")
    @Expose
    private List<Competition> competition;

    @SerializedName("feed")
    @Expose
    private List<Feed> feed;

    /**
     * Held as the raw JSON string with no parsing here, so any date comparison must parse it
     * first; the same holds for startDate below.
     */
    @SerializedName("lastUpdated")
    @Expose
    private String lastUpdated;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("startDate")
    @Expose
    private String startDate;

    public List<Competition> getCompetition() {
        return competition;
    }

    public List<Feed> getFeed() {
        return feed;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setCompetition(List<Competition> competition) {
        this.competition = competition;
    }

    public void setFeed(List<Feed> feed) {
        this.feed = feed;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

}
