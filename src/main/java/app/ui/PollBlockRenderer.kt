/*
 * Builds the view for an article's poll block as an Observable source. On subscribe it inflates a
 * list layout, gives it a SummaryAdapter holding the single poll item, passes in the renderer's
 * click handler and header flag, emits the view and then completes. A null content or poll
 * reference skips the view entirely.
 */
package app.ui

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed2.FieldReferenceEvent
import app.fensatro.model.ResponseMessage
import app.peltavio.adapter.SummaryAdapter
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldContent
import uk.co.wellera.R

/**
 * The view of an article's "cc_poll_reference" block: a one-row list holding the poll card. A
 * block without a poll gives no view.
 */
class PollBlockRenderer(
    private val renderer: NewsFeedRenderer,
    private val content: FieldContent?,
) : ObservableOnSubscribe<Any?> {

    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val reference = content?.pollcontentReference
        if (reference != null) {
            val context = renderer.context3
            val view = LayoutInflater.from(context).inflate(R.layout.fragment_base_item_list, null)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)
            recyclerView.setHasFixedSize(true)
            // With nested scrolling off, scrolling is left to the enclosing scrolling container.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = LinearLayoutManager(context)
            // The list holds exactly one poll item.
            val list = ArrayList<ResponseMessage?>(0)
            list.add(FieldReferenceEvent(reference))
            recyclerView.adapter = SummaryAdapter(context, null, list, renderer.clickHandler, null, null, null, 1, renderer.showHeader)
            emitter.onNext(view)
        }
        // onComplete runs on both paths, so a block with no poll ends the stream empty instead of
        // leaving it open.
        emitter.onComplete()
    }
}
