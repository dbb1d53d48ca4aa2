package app.quiz

import feed.QuizItem

class QuizAdapterRefresher(val fragment: QuizFragment) : (List<QuizItem>?) -> Unit {

    override fun invoke(refreshList: List<QuizItem>?) {
        // Skipped while the fragment has no adapter; a null list throws.
        fragment.adapter?.let { adapter ->
            val newItems = refreshList!!
            adapter.items.clear()
            adapter.items.addAll(newItems)
            adapter.notifyDataSetChanged()
        }
    }
}
