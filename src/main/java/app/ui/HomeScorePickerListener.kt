/*
 * Stores each non-null selected home score in the caller's IntRef as an Int; a null selection
 * leaves the previous value, and non-numeric text makes toInt throw.
 */
package app.ui

import com.garlavo.awestbrom_lib.wba_widgets.numberPicker.NumberPickerView
import kotlin.jvm.internal.Ref

/**
 * Selecting the score
 *
 */
class HomeScorePickerListener(private val value: Ref.IntRef) : NumberPickerView.OnValueSelectedListener {

    override fun onValueSelected(score: String?) {
        score?.also { value.element = it.toInt() }
    }

}
