package app.dialogs

import android.text.Editable
import android.text.TextWatcher
import othermedia.android.clubcast_lib.fensatro_widgets.CodeVerificationView

/**
 * A character typed into code box [index] moves the focus on to the next box, and the code is
 * handed on once every box is filled.
 */
class CodeTextWatcher(private val codeView: CodeVerificationView, private val index: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) return
        CodeKeyListener.codeBox(codeView, index + 1)?.requestFocus()
        CodeVerificationView.submitIfComplete(codeView)
    }
}
