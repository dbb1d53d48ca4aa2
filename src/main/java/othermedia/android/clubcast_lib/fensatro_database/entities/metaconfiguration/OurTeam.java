/*
 * Describes one team entry from the feed's our_teams array, with Gson mapping JSON keys such as
 * externalId and taxonomy_term onto fields. It is not a Room entity itself: MetaconfigurationFeed
 * keeps a whole list of these in one column through OurTeamListConverter, and the getters and
 * setters only read and replace fields.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration;

import androidx.room.Embedded;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Crest;

public class OurTeam {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("crest")
    private Crest crest;

    @Expose
    @SerializedName("externalId")
    private String externalId;

    /**
     * A numeric id held next to the string externalId and legacyId; as a boxed Integer it stays
     * null when the key is missing, so unboxing it without a check throws.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("legacyId")
    private String legacyId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("officialName")
    private String officialName;

    @Expose
    @SerializedName("shortName")
    private String shortName;

    /**
     * Gson reads the nested taxonomy_term object here. The prefix only names columns when Room
     * maps OurTeam's own fields, which it does not do for the feed's list column, where
     * OurTeamListConverter handles the whole list.
     */
    @Expose
    @SerializedName("taxonomy_term")
    @Embedded(prefix = "taxonomyTerm_")
    private TaxonomyTerm taxonomyTerm;

    public String getCode() {
        return code;
    }

    public Crest getCrest() {
        return crest;
    }

    public String getExternalId() {
        return externalId;
    }

    public Integer getId() {
        return id;
    }

    public String getLegacyId() {
        return legacyId;
    }

    public String getName() {
        return name;
    }

    public String getOfficialName() {
        return officialName;
    }

    public String getShortName() {
        return shortName;
    }

    public TaxonomyTerm getTaxonomyTerm() {
        return taxonomyTerm;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCrest(Crest crest) {
        this.crest = crest;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLegacyId(String legacyId) {
        this.legacyId = legacyId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficialName(String officialName) {
        this.officialName = officialName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setTaxonomyTerm(TaxonomyTerm taxonomyTerm) {
        this.taxonomyTerm = taxonomyTerm;
    }
}
