/*
 * Keeps one list, rolloutAssignments, shared by every function: the three bind methods treat its
 * elements as kt1 binders and forward to each one whose matches(div) is true, while c, a, b and
 * build hand the list to the e_2 contract or wrap it in i0.
 */
package app.alsara

import T8.h
import Z2.i_2
import Z2.l_2
import Z5.i0
import android.view.View
import b8.s_2
import com.yandex.mobile.ads.impl.kt1
import d3.e_2
import e9.v1_2

class DivExtensionController : e_2 {
    @JvmField
    var rolloutAssignments: List<Any?>? = null

    constructor()

    constructor(list: ArrayList<Any?>) {
        rolloutAssignments = list
    }

    constructor(@Suppress("UNUSED_PARAMETER") marker: Int)

    /**
     * True only for a non-empty div.r() and a non-empty list; && stops early, so a null list
     * throws only when div has entries.
     */
    fun hasBindings(div: v1_2): Boolean {
        val extensions = div.r() as Collection<*>?
        return extensions != null && extensions.isNotEmpty() && rolloutAssignments!!.isNotEmpty()
    }

    /**
     * Size 1 with that element's c() true gives true; any other size returns false without a cast.
     */
    override fun c(): Boolean {
        val list = rolloutAssignments!!
        return list.size == 1 && (list[0] as j3.a_2).c()
    }

    /**
     * The first element's c() chooses i_2(list, 1) over l_2(list); an empty list fails at list[0].
     */
    override fun a(): Z2.e_2 {
        val list = rolloutAssignments!!
        return if ((list[0] as j3.a_2).c())
            i_2(list, 1)
        else
            l_2(list)
    }

    override fun b(): List<Any?>? = rolloutAssignments

    @Suppress("UNCHECKED_CAST")
    fun bindView(
        divView: s_2,
        resolver: h,
        view: View,
        div: v1_2
    ) {
        if (!hasBindings(div)) return
        // Each element is cast to kt1 as it is reached, so any other type throws
        // ClassCastException.
        for (extensionBinder in rolloutAssignments as List<kt1>) {
            if (extensionBinder.matches(div)) {
                extensionBinder.bindView(divView, resolver, view, div)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun beforeBindView(
        divView: s_2,
        resolver: h?,
        view: View,
        div: v1_2
    ) {
        if (!hasBindings(div)) return
        for (extensionBinder in rolloutAssignments as List<kt1>) {
            if (extensionBinder.matches(div)) {
                extensionBinder.beforeBindView(divView, resolver, view, div)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun unbindView(
        divView: s_2,
        resolver: h,
        view: View,
        div: v1_2
    ) {
        if (!hasBindings(div)) return
        for (extensionBinder in rolloutAssignments as List<kt1>) {
            if (extensionBinder.matches(div)) {
                extensionBinder.unbindView(divView, resolver, view, div)
            }
        }
    }

    fun build(): i0 {
        val list = rolloutAssignments
            ?: throw IllegalStateException("Missing required properties: rolloutAssignments")
        return i0(list)
    }

    /**
     * Rejects null with NullPointerException, while the public field still accepts null, which
     * build then reports.
     */
    fun setRolloutAssignments(list: List<Any?>?) {
        if (list == null) {
            throw NullPointerException("Null rolloutAssignments")
        }
        rolloutAssignments = list
    }
}
