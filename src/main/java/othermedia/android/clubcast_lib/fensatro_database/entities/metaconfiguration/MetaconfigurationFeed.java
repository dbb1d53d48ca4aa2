/*
 * Holds one app configuration feed as both a Gson-mapped JSON object and a Room table row keyed by
 * id. Gson fills the fields from the JSON keys named in @SerializedName. Room stores the same
 * object, turning the JsonObject and each list into a single column through the listed type
 * converters and spreading the nested streaming settings over prefixed columns. The accessors only
 * read and replace fields, so no call order is needed and nothing is checked or copied.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import fensatro.database.converters.JsonObjectConverter;
import fensatro.database.converters.OurTeamListConverter;
import fensatro.database.converters.SponsorListConverter;
import fensatro.database.converters.StringListConverter;
import fensatro.database.converters.TournamentCalendarListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldCcTournamentCalendar;
import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor;

/**
 * Room creates a table for this class, named after it since no tableName is given, and every field
 * below becomes a column.
 */
@Entity
public class MetaconfigurationFeed {

    /**
     * Kept as a raw Gson tree rather than typed fields, so any keys under appConfiguration survive
     * parsing and storage; JsonObjectConverter decides its column form.
     */
    @Expose
    @SerializedName("appConfiguration")
    @TypeConverters({JsonObjectConverter.class})
    private JsonObject appConfiguration;

    @Expose
    @SerializedName("crest_version")
    private String crest_version;

    @Expose
    @SerializedName("default_identity_provider")
    private String default_identity_provider;

    /**
     * The only key column, which Room makes NOT NULL, so a feed parsed from JSON that lacks an id
     * keeps null here and cannot be inserted.
     */
    @Expose
    @SerializedName("id")
    @PrimaryKey
    @NonNull
    private String id;

    @Expose
    @SerializedName("identity_providers")
    @TypeConverters({StringListConverter.class})
    private List<String> identity_providers;

    /**
     * Left null, not empty, when the JSON has no our_teams key, so readers must null-check;
     * OurTeamListConverter stores the whole list in one column.
     */
    @Expose
    @SerializedName("our_teams")
    @TypeConverters({OurTeamListConverter.class})
    private List<OurTeam> ourTeams = null;

    @Expose
    @SerializedName("primary_team")
    private Integer primaryTeam;

    @Expose
    @SerializedName("season_advance_days")
    private String seasonAdvanceDays;

    @Expose
    @SerializedName("season_start")
    private String seasonStart;

    @Expose
    @SerializedName("sponsors")
    @TypeConverters({SponsorListConverter.class})
    private List<Sponsor> sponsors = null;

    /**
     * Not a converter column: Room flattens Streamamg's fields into this table with the prefix,
     * giving a column such as streamamg_roleBasedEntitlements, and reads this field back as null
     * when all those columns are null.
     */
    @Expose
    @SerializedName("streamamg")
    @Embedded(prefix = "streamamg_")
    private Streamamg streamamg;

    @Expose
    @SerializedName("tournament_calendars")
    @TypeConverters({TournamentCalendarListConverter.class})
    private List<FieldCcTournamentCalendar> tournamentCalendars = null;

    /**
     * Getters return the held objects themselves, so changing a returned list or JsonObject
     * changes this entity before it is saved again.
     */
    public JsonObject getAppConfiguration() {
        return appConfiguration;
    }

    public String getCrest_version() {
        return crest_version;
    }

    public String getDefault_identity_provider() {
        return default_identity_provider;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public List<String> getIdentity_providers() {
        return identity_providers;
    }

    public List<OurTeam> getOurTeams() {
        return ourTeams;
    }

    public Integer getPrimaryTeam() {
        return primaryTeam;
    }

    public String getSeasonAdvanceDays() {
        return seasonAdvanceDays;
    }

    public String getSeasonStart() {
        return seasonStart;
    }

    public List<Sponsor> getSponsors() {
        return sponsors;
    }

    public Streamamg getStreamamg() {
        return streamamg;
    }

    public List<FieldCcTournamentCalendar> getTournamentCalendars() {
        return tournamentCalendars;
    }

    public void setAppConfiguration(JsonObject appConfiguration) {
        this.appConfiguration = appConfiguration;
    }

    public void setCrest_version(String crest_version) {
        this.crest_version = crest_version;
    }

    public void setDefault_identity_provider(String default_identity_provider) {
        this.default_identity_provider = default_identity_provider;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setIdentity_providers(List<String> identity_providers) {
        this.identity_providers = identity_providers;
    }

    public void setOurTeams(List<OurTeam> ourTeams) {
        this.ourTeams = ourTeams;
    }

    public void setPrimaryTeam(Integer primaryTeam) {
        this.primaryTeam = primaryTeam;
    }

    public void setSeasonAdvanceDays(String seasonAdvanceDays) {
        this.seasonAdvanceDays = seasonAdvanceDays;
    }

    public void setSeasonStart(String seasonStart) {
        this.seasonStart = seasonStart;
    }

    public void setSponsors(List<Sponsor> sponsors) {
        this.sponsors = sponsors;
    }

    public void setStreamamg(Streamamg streamamg) {
        this.streamamg = streamamg;
    }

    public void setTournamentCalendars(List<FieldCcTournamentCalendar> tournamentCalendars) {
        this.tournamentCalendars = tournamentCalendars;
    }
}
