/*
 * Writes each non-null selected away score into the shared IntRef after parsing it with toInt,
 * which throws on non-numeric text.
 */
package app.ui

import com.garlavo.awestbrom_lib.wba_widgets.numberPicker.NumberPickerView
import kotlin.jvm.internal.Ref

class AwayScorePickerListener(private val value: Ref.IntRef) : NumberPickerView.OnValueSelectedListener {

    override fun onValueSelected(score: String?) {
        score?.also { value.element = it.toInt() }
    }

}
