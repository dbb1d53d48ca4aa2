/*
 * Holds a second sponsor entry with the same four Gson-mapped fields as PrimarySponsor, compared
 * and hashed by the same EqualsCheck and HashCheck steps. The two classes stay distinct types.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.players;

import builder.EqualsCheck;
import builder.HashCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecondarySponsor {

	@SerializedName("link")
	@Expose
	private String link;
	@SerializedName("uri_1x")
	@Expose
	private String uri1x;
	@SerializedName("uri_2x")
	@Expose
	private String uri2x;
	@SerializedName("uri_3x")
	@Expose
	private String uri3x;

	@Override
	public boolean equals( Object another ) {
		if ( this == another ) return true;
		if ( !(another instanceof SecondarySponsor) ) return false;
		SecondarySponsor anotherSS = (SecondarySponsor)another;
        EqualsCheck check = new EqualsCheck();
        check.append(this.link, anotherSS.link);
        check.append(this.uri2x, anotherSS.uri2x);
        check.append(this.uri1x, anotherSS.uri1x);
        check.append(this.uri3x, anotherSS.uri3x);
		return check.result;
	}

	public String getLink() {
		return link;
	}

	public String getUri1x() {
		return uri1x;
	}

	public String getUri2x() {
		return uri2x;
	}

	public String getUri3x() {
		return uri3x;
	}

    @Override
    public int hashCode() {
        HashCheck check = new HashCheck();
        check.append(this.link);
        check.append(this.uri2x);
        check.append(this.uri1x);
        check.append(this.uri3x);
        return check.value;
    }

    public void setLink(String link) {
		this.link = link;
	}

	public void setUri1x(String uri1x) {
		this.uri1x = uri1x;
	}

	public void setUri2x(String uri2x) {
		this.uri2x = uri2x;
	}

	public void setUri3x(String uri3x) {
		this.uri3x = uri3x;
	}

}
