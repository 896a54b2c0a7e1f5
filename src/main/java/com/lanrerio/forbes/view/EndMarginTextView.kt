/*
 * A TextView that keeps room for endLineMargin after its last line, reading maxTextLines (default
 * 2) and endLineMargin (default 0) from XML. setTextAndMargin posts a pass that runs once layout
 * exists. If the text is shorter than maxTextLines lines and the margin no longer fits on the last
 * line, a newline is appended. Otherwise the text is cut after line maxTextLines. If the ellipsis
 * plus the margin would overflow, tail characters are dropped and "..." is appended.
 */
package com.lanrerio.forbes.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.lanrerio.forbes.R

class EndMarginTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var maxTextLines = 0
    private var endLineMargin = 0f

    private fun addEllipsisAndAllAtEnd() {
        if (maxTextLines > lineCount) {
            if (layout.getLineWidth(lineCount - 1) + endLineMargin > measuredWidth) {
                setText("$text\n")
            }
        } else {
            try {
                val ellipsis = "..."
                val ellipsisWidth = getTextWidth(paint, ellipsis) + endLineMargin
                setText(text.subSequence(0, layout.getLineEnd(maxTextLines - 1)))
                // overflow is how far the last kept line, plus the ellipsis and the margin, would
                // pass the measured width.
                val overflow = layout.getLineWidth(maxTextLines - 1) + ellipsisWidth - measuredWidth
                if (overflow > 0) {
                    setText(
                        text.subSequence(
                            0, layout.getLineEnd(maxTextLines - 1) - endNeedNumber(overflow.toInt())
                        )
                    )
                    append(ellipsis)
                }
            } catch (e : Exception){

            }
        }
    }

    /**
     * This scans from the end for the shortest tail wider than moreWidth and returns its length.
     * For example, if tail "c" is 8px and tail "bc" is 16px, a moreWidth of 10 gives 2. It returns
     * 0 when even the whole text is no wider than moreWidth.
     */
    private fun endNeedNumber(moreWidth: Int): Int {
        for (i in text.length - 1 downTo 0) {
            val tailWidth = getTextWidth(paint, text.subSequence(i, text.length).toString())
            if (tailWidth > moreWidth) {
                return text.length - i
            }
        }
        return 0
    }

    fun setTextAndMargin(text: CharSequence?, endLineMargin: Float) {
        super.setText(text)
        this.endLineMargin = endLineMargin
        // The pass is posted because it reads layout and lineCount, which need a completed layout.
        post { addEllipsisAndAllAtEnd() }
    }

    fun setTextAndMargin(resId: Int, endLineMargin: Float) {
        setTextAndMargin(context.resources.getText(resId), endLineMargin)
    }

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.EndMarginTextView, defStyleAttr, 0)
        maxTextLines = typedArray.getInteger(R.styleable.EndMarginTextView_maxTextLines, 2)
        endLineMargin = typedArray.getDimension(R.styleable.EndMarginTextView_endLineMargin, 0f)
        typedArray.recycle()
    }

    companion object {
        /**
         * This sums the per-character advance widths from the Paint and truncates the total to
         * Int.
         */
        fun getTextWidth(paint: Paint, text: String): Int {
            val data = FloatArray(text.length)
            paint.getTextWidths(text, data)
            var total = 0f
            data.forEach { total += it }
            return total.toInt()
        }
    }
}
