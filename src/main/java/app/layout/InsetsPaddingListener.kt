/*
 * Keeps one content object and two integers whose meaning depends on the constructor used: a
 * string with prefix and suffix lengths, a view sized from window insets, a byte range, 256 empty
 * slots, a start with a count from flags, or values read from XML attributes. formatSnippet casts
 * content to a String and applyWindowInsets casts it to a View, and any other content makes those
 * casts throw.
 */
package app.layout

import insets.InsetsListener
import insets.WindowInsetsWrapper

import app.review.ui.CollectionUtils

import android.content.Context
import android.content.res.XmlResourceParser
import android.util.Xml
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import constraints.LayoutConstraints
import constraints.LayoutStyleable

class InsetsPaddingListener : InsetsListener {
    val content: Any?
    var start: Int = 0
    var end: Int = 0

    /**
     * Only expected is kept. start and end stay 0 until the caller sets them, as
     * StringComparisonError does.
     */
    constructor(expected: String?, actual: String?) {
        this.content = expected
    }

    /**
     * Brackets the part of string from start up to its length minus end plus one. It then adds up
     * to 20 characters of context from content on each side, with ... where more was cut. With
     * content abcXdef, start 3 and end 4, the middle is [X], the prefix abc and the suffix def.
     */
    fun formatSnippet(string: String): String {
        // end counts from the tail with an offset of one, so end 1 keeps the string up to its last
        // character.
        val str = string.substring(this.start, string.length - this.end + 1)
        var snippet = "[" + str + "]"
        val bad = this.content as String?
        val subString = ""
        if (this.start > 0) {
            val prefix = if (this.start > 20) "..." else ""
            val context = bad!!.substring(Math.max(0, this.start - 20), this.start)
            snippet = CollectionUtils.appendAndBuild(StringBuilder(), prefix + context, snippet)
        }
        if (this.end > 0) {
            val source = bad!!
            val min = Math.min(source.length - this.end + 21, source.length)
            val suffix = if (source.length - this.end + 1 < source.length - 20) "..." else subString
            val context = source.substring(source.length - this.end + 1, min)
            snippet = snippet + (context + suffix)
        }
        return snippet
    }

    /**
     * Height becomes start plus the top inset unless start is negative, and top padding becomes
     * end plus the top inset. The same insets object is returned.
     */
    override fun applyWindowInsets(v: View, windowInsets: WindowInsetsWrapper): WindowInsetsWrapper {
        val size = windowInsets.impl.insetsOf(7).top
        val textView = this.content as View
        if (this.start >= 0) {
            textView.layoutParams.height = this.start + size
            textView.layoutParams = textView.layoutParams
        }
        textView.setPadding(textView.paddingLeft, this.end + size, textView.paddingRight, textView.paddingBottom)
        return windowInsets
    }

    /**
     * Attribute index 0 sets start and index 1 sets end, which stays -1 when absent. The typed
     * array is recycled after the loop.
     */
    constructor(context: Context, attrs: XmlResourceParser) {
        this.content = ArrayList<Any>()
        this.end = -1
        val a = context.obtainStyledAttributes(Xml.asAttributeSet(attrs), LayoutStyleable.STATE_SET)
        val N = a.indexCount
        for (i in 0 until N) {
            val attr = a.getIndex(i)
            if (attr == 0) {
                this.start = a.getResourceId(attr, this.start)
            } else if (attr == 1) {
                val id = a.getResourceId(attr, this.end)
                this.end = id
                val type = context.resources.getResourceTypeName(id)
                context.resources.getResourceName(id)
                if ("layout" == type) {
                    LayoutConstraints().copyFrom(LayoutInflater.from(context).inflate(id, null) as ConstraintLayout)
                }
            }
        }
        a.recycle()
    }

    constructor(bytes: ByteArray, start: Int, end: Int) {
        this.content = bytes
        this.start = start
        this.end = end
    }

    constructor() {
        this.content = arrayOfNulls<InsetsPaddingListener>(256)
        this.start = 0
        this.end = 0
    }

    /**
     * For flags 11 the low bits give 3, so end is 3; for flags 8 they give 0, so end is 8.
     */
    constructor(start: Int, flags: Int) {
        this.content = null
        this.start = start
        // The low three bits give the value; zero stands for eight.
        val low = flags and 7
        this.end = if (low == 0) 8 else low
    }

    constructor(start: Int, end: Int, view: View) {
        this.start = start
        this.content = view
        this.end = end
    }
}
