package app.data

import app.content.CategoryListConsumer
import app.content.PredictionBaseController
import app.fensatro.model.ResponseMessage
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

/**
 * The items of the news explorer: kind 0 gives one category tile (code 116) per news category the
 * data manager's news repository loads. A failed load ends the list with no tiles.
 */
class ExplorerItemsSource(
    private val owner: PredictionBaseController,
    private val kind: Int,
) : ObservableOnSubscribe<List<ResponseMessage>> {

    override fun subscribe(emitter: ObservableEmitter<List<ResponseMessage>>) {
        when (kind) {
            0 -> {
                val items = ArrayList<ResponseMessage>(0)
                owner.analytics.loadCategories()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(CategoryListConsumer(emitter, items, owner), {
                        emitter.onNext(items)
                        emitter.onComplete()
                    })
            }
            else -> emitter.onComplete()
        }
    }
}
