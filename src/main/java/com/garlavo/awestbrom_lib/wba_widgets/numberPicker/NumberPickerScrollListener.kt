package com.garlavo.awestbrom_lib.wba_widgets.numberPicker

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NumberPickerScrollListener(val picker: NumberPickerView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The cast needs the LinearLayoutManager that NumberPickerView sets.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // This is NO_POSITION when no item is fully visible, for example on an empty list.
        val pos: Int = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (pos != RecyclerView.NO_POSITION) {
            // The entry shown at pos is sent ("5" at position 0 of 5..10). This runs on every scroll
            // callback, so the same value can be sent repeatedly.
            picker.listerner?.onValueSelected(picker.mValues[pos])
        }
    }
}
