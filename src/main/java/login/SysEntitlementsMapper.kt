/*
 * Returns the sysEntryEntitlements from the first item's metadata. It returns an empty list when
 * the item data is null or empty, or when that metadata or its entitlements are null.
 */
package login

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search.VideoSearch
import videofeed.AppServices

internal class SysEntitlementsMapper(private val owner: AppServices) : (VideoSearch) -> List<Any> {

    override fun invoke(it: VideoSearch): List<Any> {
        val itemData = it.itemData
        if (itemData != null) {
            val firstOrNull = itemData.firstOrNull()
            val metaData = firstOrNull?.metaData
            val sysEntryEntitlements = metaData?.sysEntryEntitlements
            if (sysEntryEntitlements != null) return sysEntryEntitlements
        }
        return emptyList()
    }
}
