/*
 * Team record read from JSON by Gson and able to travel in an Android Parcel: codes and names,
 * crest, primary sponsor and a list of secondary sponsors that SecondarySponsorListConverter turns
 * into a single value wherever Room stores it. writeToParcel writes the ten fields in a fixed
 * order and the Parcel constructor reads them back in that same order, with the sponsor list going
 * through writeList and readList rather than as a single value.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.players;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import converters.SecondarySponsorListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Crest;

public class FieldCcTeam implements Parcelable{

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("crest")
    @Expose
    private Crest crest;

    @SerializedName("externalId")
    @Expose
    private String externalId;

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives: a String, a Double for any
     * number, a Boolean, a map, a list or null.
     */
    @SerializedName("legacyId")
    @Expose
    private Object legacyId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("officialName")
    @Expose
    private String officialName;

    @SerializedName("shortName")
    @Expose
    private String shortName;

    /**
     * Starts null and stays null when the JSON omits the key; only the Parcel constructor replaces
     * it with a list.
     */
    @SerializedName("secondarySponsors")
    @Expose
    @TypeConverters(SecondarySponsorListConverter.class)
    private List<SecondarySponsor> secondarySponsors = null;

    @SerializedName("primarySponsor")
    @Expose
    private PrimarySponsor primarySponsor;

    public FieldCcTeam() {

    }

    public FieldCcTeam(Parcel in) {
        this.code = (String) in.readValue(String.class.getClassLoader());
        this.crest = (Crest) in.readValue(Crest.class.getClassLoader());
        this.externalId = (String) in.readValue(String.class.getClassLoader());
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.legacyId = in.readValue(Object.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.officialName = (String) in.readValue(String.class.getClassLoader());
        this.shortName = (String) in.readValue(String.class.getClassLoader());
        // readList adds into the given list, so it must exist first
        this.secondarySponsors = new ArrayList<>();
        // A null list written by writeList comes back as an empty list, not null: writeList writes
        // -1 and readList then adds nothing. So after one round trip, getSecondarySponsors()
        // returns an empty list where it returned null before.
        in.readList(this.secondarySponsors, SecondarySponsor.class.getClassLoader());
        // Read after the list because writeToParcel writes primarySponsor last; any reordering
        // shifts every later value.
        this.primarySponsor = (PrimarySponsor) in.readValue(PrimarySponsor.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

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

    public Object getLegacyId() {
        return legacyId;
    }

    public String getName() {
        return name;
    }

    public String getOfficialName() {
        return officialName;
    }

    public PrimarySponsor getPrimarySponsor() {
        return primarySponsor;
    }

    public List<SecondarySponsor> getSecondarySponsors() {
        return secondarySponsors;
    }

    public String getShortName() {
        return shortName;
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

    public void setLegacyId(Object legacyId) {
        this.legacyId = legacyId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficialName(String officialName) {
        this.officialName = officialName;
    }

    public void setPrimarySponsor(PrimarySponsor primarySponsor) {
        this.primarySponsor = primarySponsor;
    }

    public void setSecondarySponsors(List<SecondarySponsor> secondarySponsors) {
        this.secondarySponsors = secondarySponsors;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Order here is the contract with the Parcel constructor: code, crest, externalId, id,
     * legacyId, name, officialName, shortName, the sponsor list, primarySponsor. Crest,
     * PrimarySponsor and each SecondarySponsor must be types writeValue can marshal, such as
     * Parcelable or Serializable, or this throws.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.code);
        dest.writeValue(this.crest);
        dest.writeValue(this.externalId);
        dest.writeValue(this.id);
        dest.writeValue(this.legacyId);
        dest.writeValue(this.name);
        dest.writeValue(this.officialName);
        dest.writeValue(this.shortName);
        dest.writeList(this.secondarySponsors);
        dest.writeValue(this.primarySponsor);
    }

    public static final Parcelable.Creator<FieldCcTeam> CREATOR = new Parcelable.Creator<FieldCcTeam>() {

        @Override
        public FieldCcTeam createFromParcel(Parcel source) {
            return new FieldCcTeam(source);
        }

        @Override
        public FieldCcTeam[] newArray(int size) {
            return new FieldCcTeam[size];
        }

    };
}
