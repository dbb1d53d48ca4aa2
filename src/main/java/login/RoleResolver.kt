/*
 * Maps entitlement strings to an access code. An empty entry or one containing ? gives 1, and one
 * containing * gives 2, with ? checked first, so a*? gives 1. A named entitlement gives 4 if the
 * feed's roles intersect the roles cached for that name, and 3 otherwise. A list with no non-null
 * entry gives 3.
 */
package login

import app.content.EntitlementErrorLogFunction
import app.content.EntitlementLogFunction
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import schedulers.SchedulerProvider
import videofeed.AppServices

internal class RoleResolver(private val owner: AppServices) : (List<String?>) -> Int {

    // Only the first non-null entitlement decides the returned access code.
    override fun invoke(roles: List<String?>): Int {
        var result = 3
        val iterator = roles.iterator()
        while (iterator.hasNext()) {
            val role = iterator.next() ?: continue
            if (role.isEmpty() || role.contains("?")) {
                result = 1
            } else if (role.contains("*")) {
                result = 2
            } else {
                val info = owner.sessionStore!!
                val feed = info.feed
                val cache = info.rolesCache
                // Missing data only starts a background load whose result is logged; this call
                // still decides on the data present now, so with no feed it returns 3.
                if (feed == null || cache == null) {
                    info.loadRoles().subscribeOn(SchedulerProvider.io).lastElement()
                        .observeOn(SchedulerProvider.main)
                        .subscribe(MaybeCallbackObserver(EntitlementLogFunction, EntitlementErrorLogFunction, Functions.EMPTY_ACTION))
                }

                var hasRole = false
                val feedRoles = info.feed?.roles
                // Example: for the entry gold, with cache {gold: [a, b]} and feed roles [b], the
                // match gives 4.
                if (feedRoles != null && feedRoles.size > 0 && cache!!.containsKey(role)) {
                    val profileRoles = cache.get(role)!!
                    for (r in feedRoles) {
                        if (profileRoles.any { r == it }) {
                            hasRole = true
                            break
                        }
                    }
                }

                result = if (hasRole) 4 else 3
            }
            break
        }
        return result
    }
}
