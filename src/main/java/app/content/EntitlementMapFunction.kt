/*
 * Copies role-based entitlements from a metaconfiguration feed into the roles cache of
 * ProfileRolesRepository, then emits whether that cache holds any entries and completes the
 * emitter.
 */
package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed

class EntitlementMapFunction(
    private val emitter: io.reactivex.ObservableEmitter<Boolean>,
    private val entitlementCache: ProfileRolesRepository
) : (MetaconfigurationFeed?) -> Unit {
    override fun invoke(metaConfig: MetaconfigurationFeed?) {
        val hasRoles = metaConfig?.streamamg?.run {
            roleBasedEntitlements?.let { roles ->
                val cacheMap = entitlementCache.rolesCache
                // Entries with a null entitlement or null roles are skipped, and a repeated
                // entitlement overwrites earlier roles. The result checks the whole cache, so
                // entries cached earlier count even when this feed adds none. A null feed,
                // streamamg block or entitlement list gives false.
                roles.forEach { entry ->
                    val key = entry.entitlement ?: return@forEach
                    val value = entry.roles ?: return@forEach
                    cacheMap[key] = value
                }
                cacheMap.isNotEmpty()
            } ?: false
        } ?: false
        
        emitter.onNext(hasRoles)
        emitter.onComplete()
    }
}
