/*
 * Supplies per-provider on/off flags, all false by default, and an initially empty destinations
 * list, which subclasses consult.
 */
package analytics

open class TrackerBase{
    enum class TrackingProvider{
        Fensatro,
        Firebase,
        AppsFlyer
    }

    open var fensatroEnabled = false
    open var firebaseEnabled = false
    open var appsFlyerEnabled = false

    var destinations:List<TrackingProvider> = listOf()


}
