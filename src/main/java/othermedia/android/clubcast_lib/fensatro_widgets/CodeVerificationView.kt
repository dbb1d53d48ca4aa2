/*
 * Builds a row of single-character input boxes for a verification code and publishes the joined
 * code once enough characters are entered. Construction reads the box count and card colour from
 * XML attributes, then inflates one card per character and gives each input a key listener and a
 * text watcher that hold this view and the box index. submitIfComplete joins the boxes' text and
 * sends it to codeVerificationSubject only when its length equals numberOfChars.
 */
package othermedia.android.clubcast_lib.fensatro_widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import subjects.ResultCallback
import app.dialogs.CodeKeyListener
import app.dialogs.CodeTextWatcher
import uk.co.wellera.R

class CodeVerificationView : LinearLayout {

    /**
     * Holds the EditTexts in on-screen order, and getVerificationCode reads them in that order, so
     * box i supplies the i-th character.
     */
    private val inputViews = mutableListOf<EditText>()
    var codeVerificationSubject = ResultCallback<String>()

    private var inputColor = NO_VALUE
    private lateinit var inputsContainer: LinearLayout
    /**
     * Default box count used when the layout gives none; it must be settled before the loop in
     * initViews, which creates exactly this many boxes.
     */
    var numberOfChars = 3

    constructor(context: Context): super(context) {
        initViews(context, null, NO_VALUE)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initViews(context, attrs, NO_VALUE)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initViews(context, attrs, defStyleAttr)
    }

    /**
     * Empty boxes are skipped, so the result is shorter than numberOfChars while any box is blank;
     * e.g. three boxes holding 1, empty and 7 give "17".
     */
    private fun getVerificationCode(): String {
        val code = StringBuilder()

        inputViews.forEachIndexed { index, it ->
            val charValue = it.text.toString()
            if (charValue.isNotEmpty()) {
                code.append(charValue)
            }
        }
        return code.toString()
    }

    @SuppressLint("CheckResult")
    fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Attributes are read before inflation because the count decides how many cards are built
        // and the colour decides how each is tinted.
        val typedArray: TypedArray = this.context.obtainStyledAttributes(attrs, R.styleable.CodeVerificationView_View, defStyleAttr, 0)

        if (typedArray.hasValue(1)) {
            numberOfChars = typedArray.getInteger(1, numberOfChars)
        }

        if (typedArray.hasValue(0)) {
            // When index 0 is absent, inputColor stays NO_VALUE (0), which as an ARGB colour int
            // is fully transparent.
            inputColor = typedArray.getColor(0, ContextCompat.getColor(this.context, android.R.color.darker_gray))
        }
        typedArray.recycle()

        val rootView = View.inflate(context, R.layout.code_verification_layout, this) as LinearLayout
        inputsContainer = rootView.findViewById(R.id.inputs_container)!!

        repeat(numberOfChars) { index ->
            val view = LayoutInflater.from(context).inflate(R.layout.code_verification_input, this, false)
            val input = view.findViewById<EditText>(R.id.input)!!
            (view as CardView).setCardBackgroundColor(inputColor)
            inputViews.add(input)
            input.setOnKeyListener(CodeKeyListener(this, input, index))
            input.addTextChangedListener(CodeTextWatcher(this, index))
            inputsContainer.addView(view)
        }
    }

    companion object {
        const val NO_VALUE = 0

        @JvmStatic
        fun submitIfComplete(view: CodeVerificationView) {
            val code = view.getVerificationCode()
            // The length check is what keeps a partial entry from being sent; with numberOfChars
            // 3, "17" is ignored and "172" is passed to onNext.
            if (code.length == view.numberOfChars) {
                view.codeVerificationSubject.onNext(code)
            }
        }
    }
}
