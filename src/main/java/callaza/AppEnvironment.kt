package callaza

/**
 * App-wide values the Application sets at start.
 */
object AppEnvironment {

    // the platform name the predictions are tagged with (set while Fensatro tracking is on)
    @JvmField
    var predictionSource: String? = null
}
