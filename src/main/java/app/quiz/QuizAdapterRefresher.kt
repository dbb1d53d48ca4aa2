/*
 * Replaces the whole contents of the fragment's carousel adapter with each new list and redraws
 * it; nothing happens while the adapter is null.
 */
package app.quiz

import app.feed2.CarouselItem

class QuizAdapterRefresher(val fragment: QuizFragment) : (List<CarouselItem>?) -> Unit {

    override fun invoke(refreshList: List<CarouselItem>?) {
        fragment.adapter?.let { adapter ->
            val newItems = refreshList!!
            adapter.items.clear()
            adapter.items.addAll(newItems)
            adapter.notifyDataSetChanged()
        }
    }
}
