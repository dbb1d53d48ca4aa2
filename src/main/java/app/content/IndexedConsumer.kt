/*
 * Adapts a Kotlin function to an RxJava Consumer that carries an integer index. Every branch of
 * the index switch, including the default, ends by passing the value to target unchanged, so the
 * index never alters what target receives.
 */
package app.content

import app.commentary.CommentaryFragment
import io.reactivex.functions.Consumer
import uk.co.wellera.MainActivity
import uk.co.wellera.ui.leagueTable.league_carousel.LeagueCarouselActivity
import uk.co.wellera.ui.lineupPredictor.LineupPredictionActivity

class IndexedConsumer<T>(
    val index: Int,
    val target: (T) -> Unit
) : Consumer<T> {

    override fun accept(value: T) {
        // Indices 19, 26 and 28, and any value outside 0 to 28, read a constant from another class
        // before forwarding; all other indices forward the value straight away, for example index
        // 5 calls target(value) and nothing else.
        when (index) {
            0 -> target(value)
            1 -> target(value)
            2 -> target(value)
            3 -> target(value)
            4 -> target(value)
            5 -> target(value)
            6 -> target(value)
            7 -> target(value)
            8 -> target(value)
            9 -> target(value)
            10 -> target(value)
            11 -> target(value)
            12 -> target(value)
            13 -> target(value)
            14 -> target(value)
            15 -> target(value)
            16 -> target(value)
            17 -> target(value)
            18 -> target(value)
            19 -> {
                MainActivity.DEFAULT_FLAG
                target(value)
            }
            20 -> target(value)
            21 -> target(value)
            22 -> target(value)
            23 -> target(value)
            24 -> target(value)
            25 -> target(value)
            26 -> {
                CommentaryFragment.DEFAULT_INDEX
                target(value)
            }
            27 -> target(value)
            28 -> {
                LeagueCarouselActivity.INVALID_ID
                target(value)
            }
            else -> {
                LineupPredictionActivity.ZERO_VALUE
                target(value)
            }
        }
    }
}
