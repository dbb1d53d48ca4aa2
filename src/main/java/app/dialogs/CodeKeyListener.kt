package app.dialogs

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import othermedia.android.clubcast_lib.fensatro_widgets.CodeVerificationView
import uk.co.wellera.R

/**
 * Delete in an empty code box goes back to the box before it and clears that one.
 */
class CodeKeyListener(
    private val codeView: CodeVerificationView,
    private val input: EditText,
    private val index: Int
) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_DEL || event?.action != KeyEvent.ACTION_DOWN) return false
        if (input.text.isNotEmpty() || index == 0) return false
        val previous = codeBox(codeView, index - 1) ?: return false
        previous.text.clear()
        previous.requestFocus()
        return true
    }

    companion object {
        /** The EditText of box [index] of the view's row, or null past either end. */
        @JvmStatic
        fun codeBox(codeView: CodeVerificationView, index: Int): EditText? {
            val row = codeView.findViewById<LinearLayout>(R.id.inputs_container) ?: return null
            if (index < 0 || index >= row.childCount) return null
            return row.getChildAt(index).findViewById(R.id.input)
        }
    }
}
