/*
 * Wraps the streaming entitlement rules; MetaconfigurationFeed embeds it, so its one field becomes
 * a prefixed column of the feed table.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration;

import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import fensatro.database.converters.RoleBasedEntitlementListConverter;

public class Streamamg {

    /**
     * RoleBasedEntitlementListConverter turns the whole list into that single column value; the
     * list is null when the key is absent.
     */
    @Expose
    @SerializedName("roleBasedEntitlements")
    @TypeConverters({RoleBasedEntitlementListConverter.class})
    private List<RoleBasedEntitlement> roleBasedEntitlements = null;

    public List<RoleBasedEntitlement> getRoleBasedEntitlements() {
        return roleBasedEntitlements;
    }

    public void setRoleBasedEntitlements(List<RoleBasedEntitlement> roleBasedEntitlements) {
        this.roleBasedEntitlements = roleBasedEntitlements;
    }
}
