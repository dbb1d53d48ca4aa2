package app.feed2

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcQuestion
import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor

/**
 * A card of the quiz carousel: a question (view type 110) or the closing score summary (111).
 */
sealed class CarouselItem(val viewType: Int) {

    class QuizItem(val question: FieldCcQuestion, val sponsor: Sponsor?) : CarouselItem(110)

    class SummaryItem : CarouselItem(111)
}
