/*
 * Shows a scrolling, snapping list of strings and reports the first completely visible entry to
 * listerner through NumberPickerScrollListener. initView, which every constructor runs, inflates
 * the layout, builds the adapter over mValues, and wires up the layout manager, snap helper and
 * scroll listener. setValuesRange replaces the values and refreshes the adapter. The scroll
 * listener indexes mValues by adapter position, so mValues and the adapter's items must hold the
 * same entries.
 */
package com.garlavo.awestbrom_lib.wba_widgets.numberPicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import numberpicker.NumberPickerAdapter
import uk.co.wellera.R

class NumberPickerView : LinearLayout {
    var linearLayoutManager: LinearLayoutManager? = null
    var container_main: View? = null
    var color_background_club: Int? = null
    var color_background_opponent: Int? = null
    var recyclerview: RecyclerView? = null

    var numberPickerRecyclerViewAdapter: NumberPickerAdapter? = null

    var listerner: OnValueSelectedListener? = null

    var mValues: MutableList<String> = mutableListOf()

    interface OnValueSelectedListener {
        fun onValueSelected(value: String?)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    fun initView(context: Context) {
        // Inflated with no parent, so the root view's layout params are not applied; addView at
        // the end gives it MATCH_PARENT in both directions.
        val view = inflate(context, R.layout.layout_number_picker, null)
        color_background_club = ContextCompat.getColor(context, R.color.claret)
        color_background_opponent = ContextCompat.getColor(context, R.color.fill_white)
        recyclerview = view.findViewById(R.id.recyclerview)
        container_main = view.findViewById(R.id.container_main)


        numberPickerRecyclerViewAdapter = NumberPickerAdapter(context, mValues)
        linearLayoutManager = LinearLayoutManager(context)
        recyclerview?.layoutManager = linearLayoutManager

        recyclerview?.setHasFixedSize(true)

        recyclerview?.adapter = numberPickerRecyclerViewAdapter

        // Attaching a snap helper to a RecyclerView that already has a fling listener throws, so
        // one is attached only when none is set.
        if (recyclerview!!.onFlingListener == null) {
            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(recyclerview)
        }

        recyclerview?.addOnScrollListener(NumberPickerScrollListener(this))

        this.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setListener(listerner_: OnValueSelectedListener) {
        listerner = listerner_
    }

    fun setValuesRange(start: Int, end: Int) {
        // mValues becomes a new list, so the adapter's items are cleared and refilled to match it.
        // Example: (3, 5) gives "3", "4", "5", while a start above the end gives an empty list.
        mValues = ArrayList()
        mValues.addAll((start..end).toList().map { it.toString() })
        numberPickerRecyclerViewAdapter?.items?.clear()
        numberPickerRecyclerViewAdapter?.items?.addAll(mValues)
        numberPickerRecyclerViewAdapter?.notifyDataSetChanged()
    }
}
