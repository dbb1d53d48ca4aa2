/*
 * Pairs one entitlement string with the roles it applies to, as Gson reads each
 * roleBasedEntitlements entry; instances live inside Streamamg's list.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration;

import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import fensatro.database.converters.StringListConverter;

public class RoleBasedEntitlement {

    @Expose
    @SerializedName("entitlement")
    private String entitlement;

    /**
     * Null rather than empty when the JSON has no roles key.
     */
    @Expose
    @SerializedName("roles")
    @TypeConverters({StringListConverter.class})
    private List<String> roles = null;

    public String getEntitlement() {
        return entitlement;
    }

    public List<String> getRoles() {
        return roles;
    }

    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }
}
