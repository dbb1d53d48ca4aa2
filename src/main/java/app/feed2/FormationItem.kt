package app.feed2

/**
 * One formation tile of the line-up predictor, e.g. "442"; selected marks the user's choice.
 */
class FormationItem(val formation: String) {
    var selected: Boolean = false
}
