/*
 * Gathers static helpers for a barcode-scanning screen built with Compose, along with utilities
 * for trace checks, small array edits, float packing, text style defaults and layout-node
 * searches. The screen path runs top down. DetailsRoute resolves a ScannerViewModel, reads its
 * uiState and events, and starts one-off effects for OpenDetailsEvent and ShowMessageEvent. It
 * then hands the current ScannerState and three callbacks to StateContent, which shows a loading
 * column, PermissionPrompt or FlashScreen. FlashScreen keeps zoom and flash state, builds one
 * image analysis wired to a BarcodeAnalyzer, and places CameraPreview, ScanFrame, ZoomControls and
 * ThemedIcon buttons that draw through TopBar. Most composables here fold their changed mask into
 * a dirty mask, may skip their body, and always end by storing a restart object built from their
 * arguments.
 */
package app.review.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Trace
import android.util.Log
import android.view.View

import androidx.compose.foundation.text.modifiers.SelectableTextAnnotatedStringElement
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringElement
import androidx.compose.foundation.text.modifiers.TextStringSimpleElement

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors

import Y4.G6_2
import Y4.L6
import Y4.y6_2
import analysis.BarcodeAnalyzer
import analytics.TrackScreenEffect
import analytics.TrackScreenRestart
import analytics.TrackerLocals
import binding.ViewModelAction
import callbacks.ViewModelCallback
import camera.CameraPreview
import common.ModifierRestart
import initial.InitialState
import permission.PermissionPrompt
import scanner.FrameDrawer
import scanner.IconContent
import scanner.LoadingState
import scanner.OpenDetailsEffect
import scanner.OpenDetailsEvent
import scanner.ScanResultNotifier
import scanner.ScannerEvent
import scanner.ScannerPhase
import scanner.ScannerRestart
import scanner.ScannerState
import app.scanner.ScannerViewModel
import scanner.ShowMessageEffect
import scanner.ShowMessageEvent
import scanner.StateContentRestart
import scanner.TopBarRestart
import scanner.ZoomButtonRestart
import scanner.ZoomControlsRestart
import scanner.ZoomStep
import state.StateSetter
import tracking.Tracker

/**
 * Abstract base whose instances answer keyed lookups through containsLocal and getLocal, while the
 * companion holds every static helper. The companion's mutable fields are shared by all callers in
 * the process.
 */
abstract class ComposeUtil {

    /**
     * Reports whether a value is present for key; subclasses decide the storage, and callers can
     * check this before getLocal to tell an absent key from a stored null.
     */
    abstract fun containsLocal(key: Q0.h): Boolean

    /**
     * Returns the value held for key, which may be null; the nullable return type leaves an absent
     * key and a null value indistinguishable without containsLocal.
     */
    abstract fun getLocal(key: Q0.h): Any?

    companion object {
        // Cached reflective handle to the platform's hidden isTagEnabled(long). It stays null
        // until isTracingEnabled has to fall back to reflection, and once set it makes later calls
        // go straight to the reflective path.
        @JvmField
        var isTagEnabledMethod: Method? = null

        // Value of the platform field TRACE_TAG_APP, read once by reflection and passed to
        // isTagEnabledMethod on each later call; it stays 0 until the reflective lookup runs.
        @JvmField
        var traceTagApp: Long = 0L

        // Lazily created single L6 shared by getOrCreateInstance and buildWithName; it is only
        // read or written inside those synchronized methods.
        @JvmField
        var sInstance: L6? = null

        // Stores tag on view under a fixed resource id so findOwnerTag can later locate it;
        // passing null overwrites any earlier tag.
        @JvmStatic
        fun setOwnerTag(view: View, tag: y2.f_2?) {
            view.setTag(2131297381, tag)
        }

        // Resolves an owner tag for view through the Q9.n_2 call chain and casts the result, so a
        // null result from the chain is returned as null rather than failing.
        @JvmStatic
        fun findOwnerTag(view: View): y2.f_2? {
            return Q9.n_2.y(Q9.n_2.E(Q9.n_2.B(y2.g_2.h, view), y2.g_2.i)) as y2.f_2?
        }

        // Answers whether app-level tracing is on, using the public Trace.isEnabled when available
        // and otherwise a reflective call to isTagEnabled with TRACE_TAG_APP.
        @JvmStatic
        fun isTracingEnabled(): Boolean {
            // Stays false when reflection fails with anything other than
            // InvocationTargetException, so a lookup failure reads as tracing off.
            var enabled = false
            try {
                // While no reflective method is cached, the public API is tried first; on
                // platforms without it the NoSuchMethodError or NoClassDefFoundError is swallowed
                // and control falls to the reflective block below.
                if (isTagEnabledMethod == null) {
                    return Trace.isEnabled()
                }
            } catch (e: NoSuchMethodError) {
            } catch (e: NoClassDefFoundError) {
            }
            // Reached when the public call threw, or when a method was cached by an earlier call.
            // The field and method are looked up only while the cache is empty, so a failed lookup
            // is retried on the next call.
            try {
                if (isTagEnabledMethod == null) {
                    // The field is read before the method is looked up; if getMethod then throws,
                    // traceTagApp keeps the new value but isTagEnabledMethod stays null.
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                // Static invocation, so the receiver is null; the boxed Boolean result is unboxed
                // into enabled.
                enabled = isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // An exception thrown inside isTagEnabled itself is not swallowed. A
                // RuntimeException cause is rethrown as is, and any other cause is wrapped in a
                // new RuntimeException.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
                // Lookup or access failures such as a missing field or method only log at verbose
                // level, and the method returns false.
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
            }
            return enabled
        }

        // Returns the five bits of value that start at bit offset, so the result is always 0..31.
        // Example: value 224 (binary 11100000) with offset 5 gives 224 shr 5 = 7, and 7 and 31 =
        // 7.
        @JvmStatic
        fun extractBits(value: Int, offset: Int): Int {
            return (value shr offset) and 31
        }

        // Returns the result of task, either right away when task.h() is true or through the
        // object built around continuation. A finished task with an error or a cancelled flag
        // throws instead of returning.
        @JvmStatic
        fun awaitTask(task: i5.p_2, continuation: y6.q_2): Any? {
            // Finished-task path. A recorded exception from task.f() wins over the cancel flag,
            // and the cancel flag wins over returning task.g().
            if (task.h()) {
                val exception = task.f()
                if (exception != null) {
                    throw exception
                }
                // A task flagged in d with no exception is reported as a CancellationException
                // whose message includes the task's string form.
                if (task.d) {
                    throw CancellationException("Task " + task + " was cancelled normally.")
                }
                return task.g()
            }
            // Unfinished-task path: cancellable wraps continuation, and task.b registers a w6.c_2
            // wrapper of it with da.a_2.b. The value returned is whatever cancellable.p() yields
            // at this point.
            val cancellable = T9.k_2(1, M5.b_2.r(continuation))
            cancellable.q()
            task.b(da.a_2.b, w6.c_2(cancellable))
            return cancellable.p()
        }

        // Synchronized, so two threads calling at the same time cannot each create an L6. Every
        // call, including the first, forwards options to the shared instance's v and casts the
        // result to G6_2.
        @JvmStatic
        @Synchronized
        fun getOrCreateInstance(options: y6_2): G6_2? {
            // Creates the shared L6 on first use only; after that every caller reuses the same
            // object.
            if (sInstance == null) {
                sInstance = L6(0)
            }
            return sInstance!!.v(options) as G6_2?
        }

        // Rejects an exclusive end index beyond the collection size. toIndex equal to size is
        // allowed, so toIndex 5 with size 5 passes while 6 throws IndexOutOfBoundsException.
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // The check is strict greater-than, and negative values are not rejected here.
            if (toIndex > size) {
                throw IndexOutOfBoundsException(B.e_2.B(toIndex, size, "toIndex (", ") is greater than size (", ")."))
            }
        }

        // Builds a new array two slots longer than readTags with key and value stored at index
        // readFieldValues and readFieldValues + 1; readTags itself is not modified. Example: size
        // 4 and index 2 give a result of size 6 with the key at 2 and the value at 3.
        @JvmStatic
        fun insertPair(key: Any?, value: Any?, readTags: Array<Any?>, readFieldValues: Int): Array<Any?> {
            // Every slot starts null, and the two copy calls below fill the slots other than the
            // pair's from readTags.
            val result = arrayOfNulls<Any>(readTags.size + 2)
            v9.k_2.P(readTags, 0, result, readFieldValues, 6)
            v9.k_2.N(readTags, readFieldValues + 2, result, readFieldValues, readTags.size)
            // The pair is written after both copy calls, so these two slots always hold key and
            // value. An index above readTags.size makes index + 1 fall outside the result and
            // throws.
            result[readFieldValues] = key
            result[readFieldValues + 1] = value
            return result
        }

        // Returns a copy of readTags two slots shorter, built with the same copy helpers as
        // insertPair. The index argument marks where the two removed slots began.
        @JvmStatic
        fun removePair(index: Int, readTags: Array<Any?>): Array<Any?> {
            // Throws NegativeArraySizeException for arrays shorter than 2, since the new size
            // would be negative.
            val result = arrayOfNulls<Any>(readTags.size - 2)
            v9.k_2.P(readTags, 0, result, index, 6)
            v9.k_2.N(readTags, index, result, index + 2, readTags.size)
            return result
        }

        // Returns a copy of readTags one slot shorter, with index marking the dropped slot; an
        // empty input throws NegativeArraySizeException from the size of -1.
        @JvmStatic
        fun removeAt(index: Int, readTags: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any>(readTags.size - 1)
            v9.k_2.P(readTags, 0, result, index, 6)
            v9.k_2.N(readTags, index, result, index + 1, readTags.size)
            return result
        }

        // Reads the platform's emoji consistency set by reflection. Returns an empty set when the
        // class or method is missing, the call returns null, any element is not an IntArray, or
        // anything else throws.
        @JvmStatic
        fun loadEmojiConsistencySet(): Set<*> {
            try {
                // Static method, so invoke gets a null receiver; on platforms without the class,
                // Class.forName throws and the catch below returns an empty set.
                val invoke = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null)
                // A null from the platform is turned into an empty set, so callers never receive
                // null.
                if (invoke == null) {
                    return Collections.emptySet<Any>()
                }
                var set = invoke as Set<*>
                val iterator = set.iterator()
                // Every element has to be an int[] code point sequence, otherwise the set is ignored.
                do {
                    if (!iterator.hasNext()) {
                        return set
                    }
                } while (iterator.next() is IntArray)
                // Reached only when an element failed the IntArray test, so the caller gets an
                // empty set rather than the partly valid one.
                set = Collections.emptySet<Any>()
                return set
            } catch (th: Throwable) {
                return Collections.emptySet<Any>()
            }
        }

        // Synchronized like getOrCreateInstance. It builds a y6_2 from name with the fixed values
        // 1 and true and returns the shared instance's result for it.
        @JvmStatic
        @Synchronized
        fun buildWithName(name: String): G6_2? {
            // The two flag bits combine as (0 or 1) or 2 = 3, the value the check below needs. A
            // flag missing bit 1 or bit 2 would name the matching property in the exception
            // message.
            val setFlags = ((0 or 1).toByte().toInt() or 2).toByte()
            if (setFlags.toInt() == 3) {
                return getOrCreateInstance(y6_2(1, name, true))
            }
            val builder = StringBuilder()
            if ((setFlags.toInt() and 1) == 0) {
                builder.append(" enableFirelog")
            }
            if ((setFlags.toInt() and 2) == 0) {
                builder.append(" firelogEventType")
            }
            throw IllegalStateException("Missing required properties:".plus(builder.toString()))
        }

        // Searches the node chain of layoutNode for the first R0.o0_2 whose f0() is true, and
        // returns null when none qualifies. The search starts at layoutNode.x.f and moves along g
        // links.
        @JvmStatic
        fun findOwnerNode(layoutNode: androidx.compose.ui.node.a_2): R0.o0_2? {
            var node: w0.l_2? = layoutNode.x.f as w0.l_2
            var found: w0.l_2? = null
            // The walk runs only if the starting node has bit 8 set in e. Otherwise found stays
            // null and null is returned.
            if ((node!!.e and 8) != 0) {
                outer@ while (node != null) {
                    // Only nodes with bit 8 in d are searched in depth. Within each such node the
                    // search is depth first, using current plus an explicit stack.
                    if ((node.d and 8) != 0) {
                        var current: w0.l_2? = node
                        var stack: m0.f_2? = null
                        while (current != null) {
                            // An R0.o0_2 that fails f0() is passed over without descending into
                            // it, and the search continues with the stack.
                            if (current is R0.o0_2) {
                                if (current.f0()) {
                                    found = current
                                    break@outer
                                }
                            } else if ((current.d and 8) != 0 && current is R0.n_2) {
                                // Walks the children of an R0.n_2 through p and g, counting those
                                // with bit 8 in d.
                                var child: w0.l_2? = (current as R0.n_2).p
                                var count = 0
                                while (child != null) {
                                    if ((child.d and 8) != 0) {
                                        // The first matching child becomes current directly, which
                                        // avoids stack use in the common single-child case. From
                                        // the second match on, both the pending current and each
                                        // new child are pushed. Example: children A, B, C all
                                        // match; A becomes current, then at B both A and B are
                                        // pushed and current is cleared, then C is pushed.
                                        if (++count == 1) {
                                            current = child
                                        } else {
                                            // The stack is created lazily with room for 16
                                            // entries, so searches that never branch allocate
                                            // nothing.
                                            if (stack == null) {
                                                stack = m0.f_2(arrayOfNulls<w0.l_2>(16))
                                            }
                                            if (current != null) {
                                                stack.b(current)
                                                current = null
                                            }
                                            stack.b(child)
                                        }
                                    }
                                    child = child.g
                                }
                                // With exactly one matching child, the loop restarts with that
                                // child as current and skips the stack step below.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // With zero or several matching children, or for a node that is
                            // neither kind, the next node comes from R0.g_2.f(stack).
                            current = R0.g_2.f(stack)
                        }
                    }
                    // The outer walk stops at the first node whose e lacks bit 8, even if later
                    // nodes in the g chain would match.
                    if ((node.e and 8) == 0) {
                        break
                    }
                    node = node.g
                }
            }
            return found as R0.o0_2?
        }

        // Wraps the first R0.o0_2 found in the node chain of layoutNode into a W0.n_2, together
        // with mergingEnabled, the layout node and its configuration. The search is the same as
        // findOwnerNode but does not check f0().
        @JvmStatic
        fun createSemanticsNode(layoutNode: androidx.compose.ui.node.a_2, mergingEnabled: Boolean): W0.n_2 {
            var node: w0.l_2? = layoutNode.x.f as w0.l_2
            var found: w0.l_2? = null
            if ((node!!.e and 8) != 0) {
                outer@ while (node != null) {
                    if ((node.d and 8) != 0) {
                        var current: w0.l_2? = node
                        var stack: m0.f_2? = null
                        while (current != null) {
                            // Unlike findOwnerNode, any R0.o0_2 is accepted as soon as it is
                            // reached.
                            if (current is R0.o0_2) {
                                found = current
                                break@outer
                            }
                            if ((current.d and 8) != 0 && current is R0.n_2) {
                                var child: w0.l_2? = (current as R0.n_2).p
                                var count = 0
                                while (child != null) {
                                    if ((child.d and 8) != 0) {
                                        if (++count == 1) {
                                            current = child
                                        } else {
                                            if (stack == null) {
                                                stack = m0.f_2(arrayOfNulls<w0.l_2>(16))
                                            }
                                            if (current != null) {
                                                stack.b(current)
                                                current = null
                                            }
                                            stack.b(child)
                                        }
                                    }
                                    child = child.g
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = R0.g_2.f(stack)
                        }
                    }
                    if ((node.e and 8) == 0) {
                        break
                    }
                    node = node.g
                }
            }
            // Throws NullPointerException when the search found nothing, so callers must only pass
            // layout nodes that hold a matching node.
            val semanticsNode = (found!! as R0.o0_2 as w0.l_2).b
            // layoutNode.n() must be non-null as well, or this throws NullPointerException before
            // any W0.n_2 is built.
            val config = layoutNode.n()!!
            return W0.n_2(semanticsNode, mergingEnabled, layoutNode, config)
        }

        // Returns a copy of style in which every unspecified span and paragraph field is replaced
        // by a fixed default. The text direction is resolved against layoutDirection, and the
        // platform style is carried over unchanged.
        @JvmStatic
        fun resolveDefaults(style: Y0.x, layoutDirection: k1.l_2): Y0.x {
            Y0.x.d
            val spanStyle = style.a
            Y0.t_2.e
            val foreground = spanStyle.a.e(Y0.s_2.g)
            val rawFontSize = spanStyle.b
            // Font size and letter spacing are replaced only when v9.D_2.v reports the raw value;
            // otherwise the given value is kept.
            val fontSize = if (v9.D_2.v(rawFontSize)) Y0.t_2.a else rawFontSize
            val fontWeight = spanStyle.c ?: d1.k_2.e
            val fontStyle = d1.i_2(spanStyle.d?.a ?: 0)
            val fontSynthesis = d1.j_2(spanStyle.e?.a ?: 1)
            val fontFamily = spanStyle.f ?: d1.b_2.a
            val featureSettings = spanStyle.g ?: ""
            val rawLetterSpacing = spanStyle.h
            val letterSpacing = if (v9.D_2.v(rawLetterSpacing)) Y0.t_2.b else rawLetterSpacing
            val baselineShift = j1.a_2(spanStyle.i?.a ?: 0.0f)
            val geometricTransform = spanStyle.j ?: j1.k_2.c
            val localeList = spanStyle.k ?: f1.e_2.a.a()
            val unspecifiedColor = C0.u_2.g
            val rawBackground = spanStyle.l
            // Background is replaced only when it equals C0.u_2.g exactly; every other color,
            // including transparent ones, passes through.
            val background = if (rawBackground == unspecifiedColor) Y0.t_2.c else rawBackground
            val decoration = spanStyle.m ?: j1.h.b
            val shadow = spanStyle.n ?: C0.I_2.d
            val drawStyle = spanStyle.o ?: E0.g_2.b
            val resolvedSpan = Y0.r_2(foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, featureSettings,
                letterSpacing, baselineShift, geometricTransform, localeList, background, decoration, shadow, drawStyle)
            Y0.o_2.b
            val paragraphStyle = style.b
            // Starts at 5, which is kept when rawDirection is 3 and layoutDirection has ordinal 1.
            var textDirection = 5
            // An alignment equal to Int.MIN_VALUE becomes 5; any other value is kept.
            val textAlign = if (j1.g_2.a(paragraphStyle.a, Int.MIN_VALUE)) 5 else paragraphStyle.a
            val rawDirection = paragraphStyle.b
            // Direction 3 resolves by layout direction: ordinal 0 gives 4 and ordinal 1 keeps 5.
            // Any other ordinal throws C2.c_2.
            if (K9.a_2.g(rawDirection, 3)) {
                val ordinal = layoutDirection.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw C2.c_2('\u0000')
                    }
                } else {
                    textDirection = 4
                }
            } else if (K9.a_2.g(rawDirection, Int.MIN_VALUE)) {
                val ordinal = layoutDirection.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw C2.c_2('\u0000')
                    }
                    textDirection = 2
                } else {
                    textDirection = 1
                }
            } else {
                // Any other explicit direction value is kept as given.
                textDirection = rawDirection
            }
            val rawLineHeight = paragraphStyle.c
            val lineHeight = if (v9.D_2.v(rawLineHeight)) Y0.o_2.a else rawLineHeight
            val textIndent = paragraphStyle.d ?: j1.l_2.c
            val rawLineBreak = paragraphStyle.g
            // A line break of 0 takes the default H9.a_2.a, and hyphens equal to Int.MIN_VALUE
            // become 1.
            val lineBreak = if (rawLineBreak == 0) H9.a_2.a else rawLineBreak
            val rawHyphens = paragraphStyle.h
            val hyphens = if (v9.D_2.l(rawHyphens, Int.MIN_VALUE)) 1 else rawHyphens
            val textMotion = paragraphStyle.i ?: j1.m_2.c
            val platformStyle = paragraphStyle.e
            val lineHeightStyle = paragraphStyle.f
            val resolvedParagraph = Y0.n_2(textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle,
                lineBreak, hyphens, textMotion)
            val platformTextStyle = style.c
            return Y0.x(resolvedSpan, resolvedParagraph, platformTextStyle)
        }

        // Appends the text layout element chosen by whether a selection controller exists. Every
        // other argument is passed to the element unchanged.
        @JvmStatic
        fun textModifier(
            modifier: w0.m_2, text: Y0.e_2, style: Y0.x, onTextLayout: I9.c_2?, overflow: Int, softWrap: Boolean,
            maxLines: Int, minLines: Int, fontFamilyResolver: d1.d_2, placeholders: List<*>?,
            onPlaceholderLayout: I9.c_2?, selectionController: d0.h?, color: f0.X1_2?
        ): w0.m_2 {
            // No selection controller: the plain TextAnnotatedStringElement is appended after
            // w0.j_2.b.
            if (selectionController == null) {
                val element = TextAnnotatedStringElement(text, style, fontFamilyResolver, onTextLayout, overflow, softWrap,
                    maxLines, minLines, placeholders, onPlaceholderLayout, color)
                return modifier.n(w0.j_2.b).n(element)
            }
            // With a controller, its g modifier goes first and the selectable element second, both
            // appended to modifier in that order.
            val element = SelectableTextAnnotatedStringElement(text, style, fontFamilyResolver, onTextLayout, overflow,
                softWrap, maxLines, minLines, placeholders, onPlaceholderLayout, selectionController, color)
            return modifier.n(selectionController.g).n(element)
        }

        // Packs two floats into one Long by their raw IEEE bits, x in the high 32 bits and y in
        // the low 32. Example: x = 1.0f (0x3F800000) and y = 2.0f (0x40000000) give
        // 0x3F80000040000000.
        @JvmStatic
        fun packDpOffset(x: Float, y: Float): Long {
            val high = java.lang.Float.floatToRawIntBits(x).toLong()
            // Masking y's bits is needed because toLong sign-extends. For y = -1.0f (0xBF800000)
            // the unmasked value would set all 32 high bits and erase x.
            val packed = (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL) or (high shl 32)
            k1.f_2.c
            return packed
        }

        // Same packing as packDpOffset: width's raw bits go in the high half and height's in the
        // low half, with the same mask keeping a negative height from overwriting width.
        @JvmStatic
        fun packDpSize(width: Float, height: Float): Long {
            val high = java.lang.Float.floatToRawIntBits(width).toLong()
            val packed = (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL) or (high shl 32)
            k1.g_2.d
            return packed
        }

        // Builds a B0.d_2 from a packed offset and size. Left and top are read from offset, and
        // right and bottom add the two values read from size to them.
        @JvmStatic
        fun rectOf(offset: Long, size: Long): B0.d_2 {
            val left = B0.c_2.d(offset)
            val top = B0.c_2.e(offset)
            val x = B0.c_2.d(offset)
            // B0.c_2.d(offset) is read again here and equals left, so right is left plus the value
            // from size; bottom is built from top the same way.
            val right = B0.f_2.d(size) + x
            val y = B0.c_2.e(offset)
            val bottom = B0.f_2.b(size) + y
            return B0.d_2(left, top, right, bottom)
        }

        // Lays out annotated text and collects the results into a dirty mask, one 3-bit slot per
        // parameter. If an annotation tagged as inline content overlaps the text, it takes a
        // layout with placeholder rects; otherwise it takes a single text node.
        @JvmStatic
        fun BasicAnnotatedText(
            text: Y0.e_2, modifier: w0.m_2, style: Y0.x, onTextLayout: I9.c_2?, overflow: Int, softWrap: Boolean,
            maxLines: Int, minLines: Int, inlineContent: Map<*, *>?, color: f0.X1_2?, composer: k0.p_2, changed: Int
        ) {
            val emptyList = v9.u_2.b
            composer.V(-1064305212)
            // Each parameter whose slot in changed is 0 is checked by the composer and gets 4 in
            // its slot when the check is true, else 2. Example: text checked true makes the first
            // slot 4, so (dirty and 0xe) is 4.
            var dirty = if ((changed and 0xe) == 0) (if (composer.g(text)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.g(style)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.i(onTextLayout)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.e(overflow)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composer.h(softWrap)) 131072 else 65536)
            }
            // The final OR with 0x12c00000 sets fixed bits in the slots after maxLines, so those
            // slots never depend on the current arguments.
            val dirtyAll = (if ((0x380000 and changed) == 0) dirty or (if (composer.e(maxLines)) 1048576 else 524288) else dirty) or 0x12c00000
            val resultMap: Map<*, *>?
            val resultColor: f0.X1_2?
            var resultMinLines = minLines
            // Skip recomposition when every parameter is unchanged.
            if ((dirtyAll and 0x5b6db6db) == 306783378 && composer.B()) {
                // Skip path: the caller's inlineContent and color are kept for the restart object
                // built at the end.
                composer.P()
                resultMap = inlineContent
                resultColor = color
            } else {
                val emptyMap = v9.v_2.b
                Z5.v0_2.P(1, maxLines)
                // The selection controller exists only when composer.m(e0.h0.a) yields a non-null
                // registrar; without one, text is laid out without selection.
                val registrar = composer.m(e0.h0.a) as e0.c0_2?
                composer.U(959242739)
                val empty = k0.l_2.a
                val selectionController: d0.h?
                if (registrar != null) {
                    // Background color, registrar and selectable id are the three inputs that
                    // decide whether the cached d0.h is rebuilt below.
                    val backgroundColor = (composer.m(e0.l0_2.a) as e0.k0_2).b
                    val keys = arrayOf<Any>(registrar)
                    val idSaver = c0.g_2(0, registrar)
                    val idRestorer = c0.h.g
                    t0.m_2.a
                    // The id comes from z9.g_2.n keyed on the registrar, with a saver and restorer
                    // pair built from registrar.
                    val selectableId = (z9.g_2.n(keys,
                        com.google.android.gms.internal.measurement.K1_2(27, idSaver, idRestorer, false),
                        c0.f_2(registrar, 1), composer, 4) as Number).toLong()
                    val boxedColor = C0.u_2(backgroundColor)
                    composer.U(1618982084)
                    // Uses non-short-circuit or so all three values are always checked by the
                    // composer, even when an earlier one already reports a change.
                    val invalid = composer.g(selectableId) or composer.g(registrar) or composer.g(boxedColor)
                    var cached = composer.K()
                    // A new d0.h is built when any input changed or the slot holds the k0.l_2.a
                    // marker, meaning nothing is stored yet; otherwise the stored controller is
                    // reused.
                    if (invalid || cached === empty) {
                        cached = d0.h(selectableId, registrar, backgroundColor)
                        composer.f0(cached)
                    }
                    composer.t(false)
                    selectionController = cached as d0.h
                } else {
                    selectionController = null
                }
                composer.t(false)
                c0.b_2.a
                val textLength = text.b.length
                val applier = composer.a
                val annotations: List<*>? = text.e
                var inlineFound = false
                // Scans annotations in order and stops at the first one whose item is a String,
                // whose tag is the inline-content tag and whose range passes Y0.f_2.c against
                // 0..text length.
                if (annotations != null) {
                    val size = annotations.size
                    for (index in 0 until size) {
                        val range = annotations[index] as Y0.d_2
                        if (range.a is String && ("androidx.compose.foundation.text.inlineContent" == range.d
                                    && Y0.f_2.c(0, textLength, range.b, range.c))) {
                            composer.U(959244221)
                            val placeholders = emptyList as List<*>
                            val inlineComposables = emptyList as List<*>
                            composer.U(-492369756)
                            var rectsState = composer.K()
                            // The placeholder rect state is built only when the slot holds the
                            // marker, so it keeps its value across later passes.
                            if (rectsState === empty) {
                                rectsState = k0.q_2.J(null, k0.Q_2.f)
                                composer.f0(rectsState)
                            }
                            composer.t(false)
                            val placeholderRects = rectsState as k0.V_2
                            val layerModifier = androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, null, false, 131071)
                            val resolver = composer.m(androidx.compose.ui.platform.m0_2.h) as d1.d_2
                            composer.U(572128197)
                            val rectsChanged = composer.g(placeholderRects)
                            var placeholderLayout = composer.K()
                            if (rectsChanged || placeholderLayout === empty) {
                                placeholderLayout = c0.d_2(placeholderRects, 0)
                                composer.f0(placeholderLayout)
                            }
                            val onPlaceholderLayout = placeholderLayout as I9.c_2
                            composer.t(false)
                            // Inline path: placeholders and inline composables are both the empty
                            // list v9.u_2.b, and onPlaceholderLayout writes into placeholderRects.
                            val textMod = textModifier(layerModifier, text, style, onTextLayout, overflow, softWrap, maxLines, 1,
                                resolver, placeholders, onPlaceholderLayout, selectionController, null)
                            composer.U(572128392)
                            val rectsChanged2 = composer.g(placeholderRects)
                            var rectsSource = composer.K()
                            if (rectsChanged2 || rectsSource === empty) {
                                rectsSource = A0.t_2(16, placeholderRects)
                                composer.f0(rectsSource)
                            }
                            val rectsProvider = rectsSource as I9.a_2
                            composer.t(false)
                            val measurePolicy = c0.A_2(rectsProvider)
                            composer.U(-1323940314)
                            val hash = composer.P
                            val locals = composer.p()
                            val constructor = R0.j_2.b
                            val content = P0.h0.g(textMod)
                            // The applier must be a k0.d_2; otherwise k0.q_2.F() is called and a
                            // NullPointerException is thrown before any node is emitted.
                            if (applier !is k0.d_2) {
                                k0.q_2.F()
                                throw NullPointerException()
                            }
                            composer.X()
                            if (composer.O) {
                                composer.o(constructor)
                            } else {
                                composer.i0()
                            }
                            k0.q_2.R(R0.j_2.e, measurePolicy, composer)
                            k0.q_2.R(R0.j_2.d, locals, composer)
                            val setHash = R0.j_2.f
                            if (composer.O || composer.K() != hash) {
                                B.e_2.L(hash, composer, hash, setHash)
                            }
                            B.e_2.M(0, content, k0.t0_2(composer), composer, 2058660585)
                            c0.b_2.a(text, inlineComposables, composer, (dirtyAll and 0xe) or 0x40)
                            B.e_2.O(composer, false, true, false, false)
                            inlineFound = true
                            break
                        }
                    }
                }
                // Taken when no annotation matched, including when annotations is null. It emits
                // one node with the fixed measure policy c0.l_2.a and no placeholder handling.
                if (!inlineFound) {
                    composer.U(959243362)
                    val textMod = textModifier(androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, null, false, 131071),
                        text, style, onTextLayout, overflow, softWrap, maxLines, 1,
                        composer.m(androidx.compose.ui.platform.m0_2.h) as d1.d_2, null, null, selectionController, null)
                    val measurePolicy = c0.l_2.a
                    composer.U(544976794)
                    val hash = composer.P
                    val materialized = H9.a_2.n(composer, textMod)
                    val locals = composer.p()
                    val constructor = R0.j_2.b
                    composer.U(1405779621)
                    if (applier !is k0.d_2) {
                        k0.q_2.F()
                        throw NullPointerException()
                    }
                    composer.X()
                    if (composer.O) {
                        composer.o(U.T_2(4, constructor))
                    } else {
                        composer.i0()
                    }
                    k0.q_2.R(R0.j_2.e, measurePolicy, composer)
                    k0.q_2.R(R0.j_2.d, locals, composer)
                    k0.q_2.R(R0.j_2.c, materialized, composer)
                    val setHash = R0.j_2.f
                    if (composer.O || composer.K() != hash) {
                        B.e_2.L(hash, composer, hash, setHash)
                    }
                    B.e_2.O(composer, true, false, false, false)
                }
                // After a full pass, the restart object is built with an empty map, a null color
                // and minLines of 1 instead of the caller's values.
                resultMap = emptyMap
                resultColor = null
                resultMinLines = 1
            }
            // The restart object is stored only when composer.v() returns a non-null scope. It
            // captures every argument plus the original changed mask.
            val scope = composer.v()
            if (scope != null) {
                scope.d = c0.e_2(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, resultMinLines, resultMap,
                    resultColor, changed)
            }
        }

        // Draws the scanning frame inside modifier by pairing a lazily built FrameDrawer with
        // DrawBox.
        @JvmStatic
        fun ScanFrame(modifier: w0.m_2, composer: k0.p_2, changed: Int) {
            composer.V(-1374875576)
            // The modifier slot gets 4 when it changed and 2 otherwise, and the body is skipped
            // only for 2 when composer.B() is true.
            if (((if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed) and 3) == 2 && composer.B()) {
                composer.P()
            } else {
                // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, and the flag is passed
                // into the layout modifier.
                val landscape = (composer.m(androidx.compose.ui.platform.V_2.a) as Configuration).orientation == 2
                val cornerSize = 8f
                // The second value is half the corner size, 4, so it always matches the drawer's
                // corner size of 8.
                val frameModifier = androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.a_2.a(modifier, landscape), cornerSize / 2)
                composer.U(396275286)
                // The drawer is built once per composition slot with no keys; cornerSize is a
                // constant, so no rebuild is ever needed.
                var drawer = composer.K()
                if (drawer === k0.l_2.a) {
                    drawer = FrameDrawer(cornerSize)
                    composer.f0(drawer)
                }
                val onDraw = drawer as I9.c_2
                composer.t(false)
                // 48 is 0x30, which marks DrawBox's onDraw slot so DrawBox does not check it
                // again. DrawBox's skip test then gives 48 and 0x5b = 16, plus 2 from an unchanged
                // modifier, to equal 18.
                DrawBox(frameModifier, onDraw, composer, 48)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = ModifierRestart(modifier, changed, 2)
            }
        }

        // Draws one zoom step button with the given icon, click handler and shape. Its colors come
        // from the two color-scheme values read through f0.h0.a.
        @JvmStatic
        fun ZoomButton(icon: G0.f_2, onClick: I9.a_2, shape: b0.d_2, composer: k0.p_2, changed: Int) {
            composer.V(-1242699957)
            var dirty = if ((changed and 6) == 0) (if (composer.g(icon)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(onClick)) 32 else 16)
            }
            val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composer.g(shape)) 256 else 128) else dirty
            // 0x93 checks the low two bits of the icon, onClick and shape slots plus bit 0. 146
            // requires each slot to hold 2, meaning all three parameters are unchanged.
            if ((dirtyAll and 0x93) == 146 && composer.B()) {
                composer.P()
            } else {
                f0.b0_2.a
                val colorScheme = f0.h0.a
                // The last flags move onClick's slot from bits 4-6 down to bits 1-3 and shape's
                // slot from bits 7-9 up to bits 16-18, matching where f0.v0_2.a takes those
                // parameters.
                f0.v0_2.a(onClick, null, false, null, null, shape,
                    f0.b0_2.a((composer.m(colorScheme) as f0.f0_2).e(), (composer.m(colorScheme) as f0.f0_2).b(), composer, 0, 12),
                    null, s0.f_2.b(composer, 1324004699, IconContent(icon, 1)), composer,
                    ((dirtyAll shr 3) and 0xe) or 0x30000000 or ((dirtyAll shl 9) and 0x70000), 350)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = ZoomButtonRestart(icon, onClick, shape, changed)
            }
        }

        // Shows a minus button, a plus button and a zoom label inside a box. Each button calls
        // onZoomChange through a ZoomStep built from the current zoom.
        @JvmStatic
        fun ZoomControls(zoom: Int, onZoomChange: I9.c_2, composer: k0.p_2, changed: Int) {
            composer.V(-1512828334)
            var dirty = if ((changed and 6) == 0) (if (composer.e(zoom)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(onZoomChange)) 32 else 16)
            }
            // 0x13 covers bit 0 and the low two bits of both slots; 18 means zoom reported 2 and
            // onZoomChange reported 16, so the body is skipped only when both are unchanged.
            if ((dirty and 0x13) == 18 && composer.B()) {
                composer.P()
            } else {
                composer.U(733328855)
                val root = w0.j_2.b
                val boxPolicy = X.l_2.c(w0.a_2.b, false, composer)
                composer.U(-1323940314)
                val hash = composer.P
                val locals = composer.p()
                val constructor = R0.j_2.b
                val content = P0.h0.g(root)
                val validApplier = composer.a is k0.d_2
                if (!validApplier) {
                    k0.q_2.F()
                    throw NullPointerException()
                }
                composer.X()
                if (composer.O) {
                    composer.o(constructor)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = R0.j_2.e
                k0.q_2.R(setMeasurePolicy, boxPolicy, composer)
                val setLocals = R0.j_2.d
                k0.q_2.R(setLocals, locals, composer)
                val setHash = R0.j_2.f
                if (composer.O || composer.K() != hash) {
                    B.e_2.L(hash, composer, hash, setHash)
                }
                B.e_2.M(0, content, k0.t0_2(composer), composer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val rowModifier = androidx.compose.foundation.layout.a_2.b()
                val vertical = w0.a_2.h
                composer.U(693286680)
                val rowPolicy = X.P_2.a(X.f_2.a, vertical, composer)
                composer.U(-1323940314)
                val rowHash = composer.P
                val rowLocals = composer.p()
                val rowContent = P0.h0.g(rowModifier)
                if (!validApplier) {
                    k0.q_2.F()
                    throw NullPointerException()
                }
                composer.X()
                if (composer.O) {
                    composer.o(constructor)
                } else {
                    composer.i0()
                }
                k0.q_2.R(setMeasurePolicy, rowPolicy, composer)
                k0.q_2.R(setLocals, rowLocals, composer)
                if (composer.O || composer.K() != rowHash) {
                    B.e_2.L(rowHash, composer, rowHash, setHash)
                }
                B.e_2.M(0, rowContent, k0.t0_2(composer), composer, 2058660585)
                // The minus icon is built from path nodes on first use and stored in T9.F_2.a, so
                // every later call and every instance reuse the same vector.
                var removeIcon = T9.F_2.a
                if (removeIcon == null) {
                    val builder = G0.e_2("Rounded.Remove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    G0.H_2.a
                    val fill = C0.M_2(C0.u_2.b)
                    val nodes = ArrayList<Any?>(32)
                    nodes.add(G0.n_2(18.0f, 13.0f))
                    nodes.add(G0.l_2(6.0f))
                    nodes.add(G0.s_2(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f))
                    nodes.add(G0.x(0.45f, -1.0f, 1.0f, -1.0f))
                    nodes.add(G0.t_2(12.0f))
                    nodes.add(G0.s_2(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f))
                    nodes.add(G0.x(-0.45f, 1.0f, -1.0f, 1.0f))
                    nodes.add(G0.j_2.c)
                    G0.e_2.a(builder, nodes, fill)
                    removeIcon = builder.b()
                    T9.F_2.a = removeIcon
                }
                composer.U(-859225632)
                // callbackBits is 32 when onZoomChange was reported changed, and zoomBits is 4
                // when zoom was.
                val callbackBits = dirty and 0x70
                val zoomBits = dirty and 0xe
                // The decrease handler is rebuilt when zoom or the callback changed, or when
                // nothing is stored yet; a stale handler would keep stepping from an old zoom
                // value.
                val decreaseInvalid = (if (callbackBits == 32) 1 else 0) or (if (zoomBits == 4) 1 else 0)
                var decrease = composer.K()
                val empty = k0.l_2.a
                if (decreaseInvalid != 0 || decrease === empty) {
                    decrease = ZoomStep(zoom, 0, onZoomChange)
                    composer.f0(decrease)
                }
                val onDecrease = decrease as I9.a_2
                composer.t(false)
                // The two buttons get mirrored corner specs (50, 0, 0, 50 and 0, 50, 50, 0) and
                // are passed changed 0, so they check every argument themselves.
                ZoomButton(removeIcon, onDecrease, b0.e_2.a(50, 0, 0, 50, 6), composer, 0)
                // The plus icon is cached the same way in ua.d_2.a; once one instance has built
                // it, no later call builds it again.
                var addIcon = ua.d_2.a
                if (addIcon == null) {
                    val builder = G0.e_2("Rounded.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    G0.H_2.a
                    val fill = C0.M_2(C0.u_2.b)
                    val path = B.j0_2(1)
                    path.j(18.0f, 13.0f)
                    path.g(-5.0f)
                    path.m(5.0f)
                    path.d(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                    path.l(-1.0f, -0.45f, -1.0f, -1.0f)
                    path.m(-5.0f)
                    path.f(6.0f)
                    path.d(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                    path.l(0.45f, -1.0f, 1.0f, -1.0f)
                    path.g(5.0f)
                    val nodes = path.a
                    nodes.add(G0.A_2(6.0f))
                    path.d(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                    path.l(1.0f, 0.45f, 1.0f, 1.0f)
                    path.m(5.0f)
                    path.g(5.0f)
                    path.d(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                    path.l(-0.45f, 1.0f, -1.0f, 1.0f)
                    path.a()
                    G0.e_2.a(builder, nodes, fill)
                    addIcon = builder.b()
                    ua.d_2.a = addIcon
                }
                composer.U(-859217633)
                // Same rebuild rule as the decrease handler, but ZoomStep gets 1 instead of 0.
                val increaseInvalid = (if (callbackBits == 32) 1 else 0) or (if (zoomBits == 4) 1 else 0)
                var increase = composer.K()
                if (increaseInvalid != 0 || increase === empty) {
                    increase = ZoomStep(zoom, 1, onZoomChange)
                    composer.f0(increase)
                }
                val onIncrease = increase as I9.a_2
                composer.t(false)
                ZoomButton(addIcon, onIncrease, b0.e_2.a(0, 50, 50, 0, 9), composer, 0)
                composer.t(false)
                composer.t(true)
                composer.t(false)
                composer.t(false)
                // The label joins the zoom number with the multiplication sign, so zoom 2 reads
                // "2×".
                val label = Strings.concat(zoom, "\u00d7")
                val colorScheme = f0.h0.a
                val contentColor = (composer.m(colorScheme) as f0.f0_2).b()
                val labelModifier = boxScope.a(root, w0.a_2.c)
                val pillShape = b0.e_2.a
                f0.Z1.b(label,
                    androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.a(z9.g_2.p(labelModifier, 1f, pillShape, 28),
                        (composer.m(colorScheme) as f0.f0_2).e(), pillShape), 4f, 0.0f, 2), contentColor, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064)
                B.e_2.O(composer, false, true, false, false)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = ZoomControlsRestart(zoom, changed, onZoomChange)
            }
        }

        // Starts a screen-tracking effect for screenName with optional parameters, using the
        // Tracker read from TrackerLocals.localTracker. Bit 2 in defaults means params was not
        // supplied.
        @JvmStatic
        fun AnnotatedText(screenName: String, params: List<*>?, composer: k0.p_2, changed: Int, defaults: Int) {
            composer.V(137835018)
            var dirty = if ((changed and 6) == 0) (if (composer.g(screenName)) 4 else 2) or changed else changed
            // When params is defaulted, its slot is forced to 0x30 so it is never checked, and
            // values becomes the empty list v9.u_2.b.
            val paramsDefaulted = defaults and 2
            if (paramsDefaulted != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(params)) 32 else 16)
            }
            var values = params
            if ((dirty and 0x13) == 18 && composer.B()) {
                composer.P()
            } else {
                if (paramsDefaulted != 0) {
                    values = v9.u_2.b
                }
                val tracker = composer.m(TrackerLocals.localTracker) as Tracker
                composer.U(694789369)
                // The TrackScreenEffect is rebuilt when screenName's slot is 4 or the tracker or
                // values report a change, so the effect always sees current arguments.
                val invalid = ((dirty and 0xe) == 4) or composer.i(tracker) or composer.i(values)
                var effect = composer.K()
                if (invalid || effect === k0.l_2.a) {
                    effect = TrackScreenEffect(tracker, screenName, values, null)
                    composer.f0(effect)
                }
                val launchEffect = effect as I9.e_2
                composer.t(false)
                // The effect is keyed on screenName alone, so a change in tracker or values alone
                // rebuilds the effect object without keying it anew.
                k0.q_2.d(launchEffect, screenName, composer)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = TrackScreenRestart(screenName, values, changed, defaults)
            }
        }

        // Resolves the scanner view model when none is given, turns its events into one-off
        // effects, and hands its state plus scan, pick and permission callbacks to StateContent.
        @JvmStatic
        fun DetailsRoute(openDetailsScreen: I9.c_2, viewModel: ScannerViewModel?, composer: k0.p_2, changed: Int) {
            composer.V(772107369)
            var dirty = if ((changed and 6) == 0) (if (composer.i(openDetailsScreen)) 4 else 2) or changed else changed
            // The view model slot is always marked 0x10 rather than checked, so only
            // openDetailsScreen can let the body skip.
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            var model: ScannerViewModel? = viewModel
            if ((dirty and 0x13) == 18 && composer.B()) {
                composer.P()
            } else {
                composer.R()
                val resolvedDirty: Int
                // When changed has bit 1 set and composer.A() is false, the given viewModel is
                // kept; otherwise one is resolved from the ViewModelStoreOwner.
                if ((changed and 1) != 0 && !composer.A()) {
                    composer.P()
                    resolvedDirty = dirty and 0x70.inv()
                } else {
                    // Resolution throws IllegalStateException when no ViewModelStoreOwner is
                    // provided, so this composable must run under one.
                    composer.U(1890788296)
                    val owner = j2.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val koinScope = Z4.O4.f(owner, composer)
                    composer.U(1729797275)
                    // Owners of type androidx.lifecycle.j_2 supply their own default creation
                    // extras; any other owner falls back to i2.a_2.b.
                    val extras: i2.b_2 = if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras else i2.a_2.b
                    val resolved = O6.c_2.w(ScannerViewModel::class.java, owner, koinScope, extras, composer)
                    composer.t(false)
                    composer.t(false)
                    model = resolved as ScannerViewModel
                    resolvedDirty = dirty and 0x70.inv()
                }
                composer.u()
                val context = composer.m(androidx.compose.ui.platform.V_2.b) as Context
                // model!! throws when viewModel was null and resolution was skipped through the
                // bit-1 path.
                val uiState = k0.q_2.v(model!!.uiState, composer)
                // Only the latest event value is read; a null value leads to the branch that emits
                // nothing.
                val event = k0.q_2.u(model.events, null, null, composer, 2).value as ScannerEvent?
                val openDetails = event is OpenDetailsEvent
                val empty = k0.l_2.a
                // The open-details effect is keyed on a constant unit key, so it is launched with
                // that fixed key while rebuilt when the callback or event changes.
                if (openDetails) {
                    composer.U(-285175366)
                    val unitKey = u9.v_2.a
                    composer.U(1514822987)
                    val invalid = ((resolvedDirty and 0xe) == 4) or composer.i(event)
                    var effect = composer.K()
                    if (invalid || effect === empty) {
                        effect = OpenDetailsEffect(openDetailsScreen, event as OpenDetailsEvent, null)
                        composer.f0(effect)
                    }
                    val launchEffect = effect as I9.e_2
                    composer.t(false)
                    k0.q_2.d(launchEffect, unitKey, composer)
                    composer.t(false)
                } else if (event is ShowMessageEvent) {
                    composer.U(-285016429)
                    composer.U(1514828207)
                    val invalid = composer.i(context) or composer.i(event)
                    var effect = composer.K()
                    if (invalid || effect === empty) {
                        effect = ShowMessageEffect(context, event, null)
                        composer.f0(effect)
                    }
                    val launchEffect = effect as I9.e_2
                    composer.t(false)
                    k0.q_2.d(launchEffect, event, composer)
                    composer.t(false)
                } else {
                    // Any non-null event other than the two handled kinds throws C2.c_2; a null
                    // event emits nothing.
                    if (event != null) {
                        composer.U(1514819131)
                        composer.t(false)
                        throw C2.c_2('\u0000')
                    }
                    composer.U(1514832238)
                    composer.t(false)
                }
                // The contract and launcher take ViewModelAction(model, 6) as the result callback,
                // rebuilt whenever the model changes.
                val contract = f.b_2(0)
                composer.U(1514837161)
                val modelChanged = composer.i(model)
                var pickResult = composer.K()
                if (modelChanged || pickResult === empty) {
                    pickResult = ViewModelAction(model, 6)
                    composer.f0(pickResult)
                }
                val onPickResult = pickResult as P9.e_2
                composer.t(false)
                val launcher = M5.b_2.u(contract, onPickResult as I9.c_2, composer)
                composer.U(1514839538)
                var launch = composer.K()
                // The launch lambda is built once with no keys and always refers to the first
                // launcher it captured.
                if (launch === empty) {
                    launch = androidx.activity.d_2(2, launcher)
                    composer.f0(launch)
                }
                val onPickImage = launch as I9.a_2
                composer.t(false)
                val state = uiState.value as ScannerState
                composer.U(1514844300)
                val modelChanged2 = composer.i(model)
                var scanned = composer.K()
                if (modelChanged2 || scanned === empty) {
                    // The scan callback is ViewModelAction(model, 5) and the permission callback
                    // is ViewModelCallback(model), each rebuilt when the model changes.
                    scanned = ViewModelAction(model, 5)
                    composer.f0(scanned)
                }
                val scannedAction = scanned as P9.e_2
                composer.t(false)
                val onScanned = scannedAction as I9.c_2
                composer.U(1514848520)
                val modelChanged3 = composer.i(model)
                var grant = composer.K()
                if (modelChanged3 || grant === empty) {
                    grant = ViewModelCallback(model)
                    composer.f0(grant)
                }
                val grantAction = grant as P9.e_2
                composer.t(false)
                // 384 is 0x180, marking StateContent's onPickImage slot so StateContent does not
                // check it again.
                StateContent(state, onScanned, onPickImage, grantAction as I9.a_2, composer, 384)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = ScannerRestart(openDetailsScreen, model, changed, 1)
            }
        }

        // Draws through onDraw inside modifier via the draw modifier from
        // androidx.compose.ui.draw.a_2.
        @JvmStatic
        fun DrawBox(modifier: w0.m_2, onDraw: I9.c_2, composer: k0.p_2, changed: Int) {
            composer.V(-932836462)
            val dirty = if ((changed and 0xe) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            // 0x5b covers bit 0 and the low two bits of both slots; 18 means modifier reported 2
            // and onDraw reported 16.
            if (((if ((changed and 0x70) == 0) dirty or (if (composer.i(onDraw)) 32 else 16) else dirty) and 0x5b) == 18 && composer.B()) {
                composer.P()
            } else {
                z9.g_2.a(composer, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = U.n_2(modifier, onDraw, changed, 0)
            }
        }

        // Lays out the live camera screen: preview with zoom and torch, a centred scan frame, and
        // a row with pick-image, zoom and flash buttons. Its zoom and flash values are stored in
        // composer state.
        @JvmStatic
        fun FlashScreen(onScanned: I9.c_2, onPickImage: I9.a_2, composer: k0.p_2, changed: Int) {
            composer.V(-1468756594)
            val dirtyFirst = if ((changed and 6) == 0) (if (composer.i(onScanned)) 4 else 2) or changed else changed
            val dirty = if ((changed and 0x30) == 0) dirtyFirst or (if (composer.i(onPickImage)) 32 else 16) else dirtyFirst
            if ((dirty and 0x13) == 18 && composer.B()) {
                composer.P()
            } else {
                val root = w0.j_2.b
                val fillModifier = androidx.compose.foundation.layout.d_2.b(root, 1.0f)
                composer.U(733328855)
                val boxPolicy = X.l_2.c(w0.a_2.b, false, composer)
                composer.U(-1323940314)
                val hash = composer.P
                val locals = composer.p()
                val constructor = R0.j_2.b
                val content = P0.h0.g(fillModifier)
                if (composer.a !is k0.d_2) {
                    k0.q_2.F()
                    throw NullPointerException()
                }
                composer.X()
                if (composer.O) {
                    composer.o(constructor)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = R0.j_2.e
                k0.q_2.R(setMeasurePolicy, boxPolicy, composer)
                val setLocals = R0.j_2.d
                k0.q_2.R(setLocals, locals, composer)
                val setHash = R0.j_2.f
                if (composer.O || composer.K() != hash) {
                    B.e_2.L(hash, composer, hash, setHash)
                }
                B.e_2.M(0, content, k0.t0_2(composer), composer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // Both states are created with no keys, so they survive recomposition of this
                // screen; InitialState(2) and InitialState(3) supply their first values.
                val zoomState: k0.N0_2 = z9.g_2.n(arrayOf<Any>(), null, InitialState(2), composer, 6) as k0.V_2
                val flashState: k0.N0_2 = z9.g_2.n(arrayOf<Any>(), null, InitialState(3), composer, 6) as k0.V_2
                val flashOn = flashState.value as Boolean
                composer.U(517547731)
                // The icon slot is rebuilt when flashOn changes. With flash on, D.k_2.c() is used;
                // with flash off, the FlashOn vector is shown.
                val flashChanged = composer.h(flashOn)
                var icon = composer.K()
                if (flashChanged || icon === k0.l_2.a) {
                    if (flashState.value as Boolean) {
                        icon = D.k_2.c()
                    } else {
                        // The FlashOn vector is built once and stored in F6.a_2.a, the same
                        // caching pattern used for the zoom icons.
                        var flashOnIcon = F6.a_2.a
                        if (flashOnIcon == null) {
                            val builder = G0.e_2("Rounded.FlashOn", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            G0.H_2.a
                            val black = C0.u_2.b
                            val fill = C0.M_2(black)
                            val path = B.j0_2(1)
                            path.j(7.0f, 3.0f)
                            path.m(9.0f)
                            path.d(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                            path.g(2.0f)
                            path.m(7.15f)
                            path.d(0.0f, 0.51f, 0.67f, 0.69f, 0.93f, 0.25f)
                            path.i(5.19f, -8.9f)
                            path.d(0.39f, -0.67f, -0.09f, -1.5f, -0.86f, -1.5f)
                            path.f(13.0f)
                            path.i(2.49f, -6.65f)
                            path.d(0.25f, -0.65f, -0.23f, -1.35f, -0.93f, -1.35f)
                            path.f(8.0f)
                            path.d(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                            path.a()
                            G0.e_2.a(builder, path.a, fill)
                            flashOnIcon = builder.b()
                            F6.a_2.a = flashOnIcon
                        }
                        icon = flashOnIcon
                    }
                    composer.f0(icon)
                }
                val flashIcon = icon as G0.f_2
                composer.t(false)
                val zoom = (zoomState.value as Number).toInt()
                val torchEnabled = flashState.value as Boolean
                val context = composer.m(androidx.compose.ui.platform.V_2.b) as Context
                composer.U(-690715512)
                // The analysis, its executor and analyzer are built once with no key, so a
                // recomposition (zoom, flash) reuses them.
                var imageAnalysis = composer.K()
                if (imageAnalysis === k0.l_2.a) {
                    // A resolution selector with the D0.d_2(22) filter is set on the analysis
                    // builder before the config is built, so it becomes part of the image analysis
                    // config.
                    val resolutionStrategy = L.a_2.a
                    val resolutionFilter = D0.d_2(22)
                    val resolutionSelector = L.c_2(resolutionStrategy, null, resolutionFilter, 0)
                    val analysisBuilder = r.a_2(2)
                    val resolutionOption = B.U_2.H1
                    analysisBuilder.b.G(resolutionOption, resolutionSelector)
                    val analysisConfig = B.P_2(B.g0.a(analysisBuilder.b))
                    B.T_2.e(analysisConfig)
                    val analysis = z.C_2(analysisConfig)
                    // A single-thread scheduled executor runs the analyzer; it is created once
                    // alongside the analysis and never replaced.
                    val service = Executors.newSingleThreadScheduledExecutor()
                    val notifier = w6.c_2(ScanResultNotifier(context))
                    // The analyzer captures the onScanned passed at first composition, so a later
                    // onScanned does not reach it.
                    val analyzer = BarcodeAnalyzer(service, onScanned, notifier)
                    // The executor and analyzer are attached while holding the lock on
                    // analysis.n. analysis.m() runs only when no analyzer was set before, and
                    // then o is replaced.
                    synchronized(analysis.n) {
                        analysis.m.i(service, E.e_2(19, analyzer))
                        if (analysis.o == null) {
                            analysis.m()
                        }
                        analysis.o = analyzer
                    }
                    imageAnalysis = analysis
                    composer.f0(imageAnalysis)
                }
                composer.t(false)
                // The cached analysis is passed with the current zoom and torch flag, so a zoom or
                // flash change updates the preview without rebuilding the analysis.
                CameraPreview.show(zoom, torchEnabled, imageAnalysis as z.C_2, null, composer, 0)
                // The frame fills 0.8 of the box and is placed with w0.a_2.e through the box
                // scope.
                ScanFrame(boxScope.a(androidx.compose.foundation.layout.d_2.b(root, 0.8f), w0.a_2.e), composer, 0)
                X.f_2.a
                val spacing = 16f
                // The row spaces its children 16 apart and is padded by the same 16 at w0.a_2.f in
                // the box.
                val arrangement = X.c_2(spacing, true, X.e_2.h)
                val vertical = w0.a_2.h
                val rowModifier = androidx.compose.foundation.layout.a_2.d(boxScope.a(root, w0.a_2.f), spacing)
                composer.U(693286680)
                val rowPolicy = X.P_2.a(arrangement, vertical, composer)
                composer.U(-1323940314)
                val rowHash = composer.P
                val rowLocals = composer.p()
                val rowContent = P0.h0.g(rowModifier)
                if (composer.a !is k0.d_2) {
                    k0.q_2.F()
                    throw NullPointerException()
                }
                composer.X()
                if (composer.O) {
                    composer.o(constructor)
                } else {
                    composer.i0()
                }
                k0.q_2.R(setMeasurePolicy, rowPolicy, composer)
                k0.q_2.R(setLocals, rowLocals, composer)
                if (composer.O || composer.K() != rowHash) {
                    B.e_2.L(rowHash, composer, rowHash, setHash)
                }
                rowContent.invoke(k0.t0_2(composer), composer, Integer.valueOf(0))
                composer.U(2058660585)
                // dirty and 0x70 passes onPickImage's slot through unchanged, since it sits in
                // bits 4-6 here and in ThemedIcon alike.
                ThemedIcon(Z4.O4.k(), onPickImage, composer, dirty and 0x70)
                val currentZoom = (zoomState.value as Number).toInt()
                composer.U(-690709681)
                // The zoom setter is rebuilt only when the zoomState object itself differs, not
                // when its value changes.
                val zoomChanged = composer.g(zoomState)
                var zoomSetter = composer.K()
                if (zoomChanged || zoomSetter === k0.l_2.a) {
                    zoomSetter = StateSetter(2, zoomState)
                    composer.f0(zoomSetter)
                }
                val onZoomChange = zoomSetter as I9.c_2
                composer.t(false)
                // ZoomControls is passed changed 0, so it checks zoom and the setter itself.
                ZoomControls(currentZoom, onZoomChange, composer, 0)
                composer.U(-690706763)
                val flashStateChanged = composer.g(flashState)
                var toggle = composer.K()
                // The flash toggle is built from flashState and rebuilt only when that state
                // object differs.
                if (flashStateChanged || toggle === k0.l_2.a) {
                    toggle = androidx.activity.d_2(3, flashState)
                    composer.f0(toggle)
                }
                val onFlashToggle = toggle as I9.a_2
                composer.t(false)
                ThemedIcon(flashIcon, onFlashToggle, composer, 0)
                B.e_2.O(composer, false, true, false, false)
                B.e_2.O(composer, false, true, false, false)
            }
            val scope = composer.v()
            if (scope != null) {
                // Restart data reuses ScannerRestart with variant 2, carrying both callbacks and
                // the original changed mask.
                scope.d = ScannerRestart(onScanned, onPickImage, changed, 2)
            }
        }

        // Lays out plain String text. When there is no selection controller and no onTextLayout,
        // it uses the lighter TextStringSimpleElement; otherwise it wraps the text as annotated
        // text for textModifier.
        @JvmStatic
        fun SimpleText(
            text: String, modifier: w0.m_2, style: Y0.x, onTextLayout: I9.c_2?, overflow: Int, softWrap: Boolean,
            maxLines: Int, minLines: Int, color: f0.X1_2?, composer: k0.p_2, changed: Int
        ) {
            composer.V(-1186827822)
            // These composer checks run for slots marked 0 in changed, but their results feed no
            // dirty mask, and the body below always runs.
            if ((changed and 0xe) == 0) {
                composer.g(text)
            }
            if ((changed and 0x70) == 0) {
                composer.g(modifier)
            }
            if ((changed and 0x380) == 0) {
                composer.g(style)
            }
            if ((changed and 0x1c00) == 0) {
                composer.i(onTextLayout)
            }
            if ((0xe000 and changed) == 0) {
                composer.e(overflow)
            }
            if ((0x70000 and changed) == 0) {
                composer.h(softWrap)
            }
            if ((0x380000 and changed) == 0) {
                composer.e(maxLines)
            }
            if ((0x1c00000 and changed) == 0) {
                composer.e(minLines)
            }
            // minLines and maxLines are both given to Z5.v0_2.P before layout, unlike
            // BasicAnnotatedText, which passes 1 and maxLines.
            Z5.v0_2.P(minLines, maxLines)
            val registrar = composer.m(e0.h0.a) as e0.c0_2?
            composer.U(959238528)
            val selectionController: d0.h?
            if (registrar != null) {
                val backgroundColor = (composer.m(e0.l0_2.a) as e0.k0_2).b
                val keys = arrayOf<Any>(registrar)
                val idSaver = c0.g_2(0, registrar)
                val idRestorer = c0.h.g
                t0.m_2.a
                val selectableId = (z9.g_2.n(keys,
                    com.google.android.gms.internal.measurement.K1_2(27, idSaver, idRestorer, false),
                    c0.f_2(registrar, 0), composer, 4) as Number).toLong()
                val boxedColor = C0.u_2(backgroundColor)
                composer.U(1618982084)
                val invalid = composer.g(selectableId) or composer.g(registrar) or composer.g(boxedColor)
                var cached = composer.K()
                if (invalid || cached === k0.l_2.a) {
                    cached = d0.h(selectableId, registrar, backgroundColor)
                    composer.f0(cached)
                }
                composer.t(false)
                selectionController = cached as d0.h
            } else {
                selectionController = null
            }
            composer.t(false)
            val textMod: w0.m_2
            // Fast path: TextStringSimpleElement takes the String as it is, along with color.
            if (selectionController == null && onTextLayout == null) {
                composer.U(959239868)
                textMod = androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, null, false, 131071)
                    .n(TextStringSimpleElement(text, style, composer.m(androidx.compose.ui.platform.m0_2.h) as d1.d_2, overflow,
                        softWrap, maxLines, minLines, color))
                composer.t(false)
            } else {
                composer.U(959239198)
                // The text becomes a Y0.e_2 with no spans or annotations, and no placeholders are
                // passed.
                textMod = textModifier(androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, null, false, 131071),
                    Y0.e_2(text, null, null, null), style, onTextLayout, overflow, softWrap, maxLines, minLines,
                    composer.m(androidx.compose.ui.platform.m0_2.h) as d1.d_2, null, null, selectionController, color)
                composer.t(false)
            }
            val measurePolicy = c0.l_2.a
            composer.U(544976794)
            val hash = composer.P
            val materialized = H9.a_2.n(composer, textMod)
            val locals = composer.p()
            val constructor = R0.j_2.b
            composer.U(1405779621)
            if (composer.a !is k0.d_2) {
                k0.q_2.F()
                throw NullPointerException()
            }
            composer.X()
            if (composer.O) {
                composer.o(U.T_2(5, constructor))
            } else {
                composer.i0()
            }
            k0.q_2.R(R0.j_2.e, measurePolicy, composer)
            k0.q_2.R(R0.j_2.d, locals, composer)
            k0.q_2.R(R0.j_2.c, materialized, composer)
            val setHash = R0.j_2.f
            if (composer.O || composer.K() != hash) {
                B.e_2.L(hash, composer, hash, setHash)
            }
            composer.t(true)
            composer.t(false)
            composer.t(false)
            val scope = composer.v()
            if (scope != null) {
                scope.d = c0.c_2(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, color, changed)
            }
        }

        // Chooses the screen body from state: a loading column, the permission prompt, or the
        // camera screen. Any other state throws.
        @JvmStatic
        fun StateContent(
            state: ScannerState, onScanned: I9.c_2, onPickImage: I9.a_2, onRequestPermission: I9.a_2,
            composer: k0.p_2, changed: Int
        ) {
            composer.V(-260703835)
            // When changed has bit 8 set, state is checked with composer.i instead of composer.g.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.g(state) else composer.i(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(onScanned)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(onPickImage)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.i(onRequestPermission)) 2048 else 1024)
            }
            // 0x493 covers bit 0 and the low two bits of all four slots; 1170 requires each to
            // report unchanged (2, 16, 128, 1024).
            if ((dirty and 0x493) == 1170 && composer.B()) {
                composer.P()
            } else {
                // LoadingState is tested by type first, since it carries its own processing flag,
                // while the other states are compared with ScannerPhase values.
                val loading = state is LoadingState
                val root = w0.j_2.b
                if (loading) {
                    composer.U(-413798983)
                    val fillModifier = androidx.compose.foundation.layout.d_2.b(root, 1.0f)
                    val arrangement = X.f_2.d
                    val alignment = w0.a_2.k
                    composer.U(-483455358)
                    val columnPolicy = X.r_2.a(arrangement, alignment, composer)
                    composer.U(-1323940314)
                    val hash = composer.P
                    val locals = composer.p()
                    val constructor = R0.j_2.b
                    val content = P0.h0.g(fillModifier)
                    if (composer.a !is k0.d_2) {
                        k0.q_2.F()
                        throw NullPointerException()
                    }
                    composer.X()
                    if (composer.O) {
                        composer.o(constructor)
                    } else {
                        composer.i0()
                    }
                    k0.q_2.R(R0.j_2.e, columnPolicy, composer)
                    k0.q_2.R(R0.j_2.d, locals, composer)
                    val setHash = R0.j_2.f
                    if (composer.O || composer.K() != hash) {
                        B.e_2.L(hash, composer, hash, setHash)
                    }
                    B.e_2.M(0, content, k0.t0_2(composer), composer, 2058660585)
                    f0.l1_2.b(androidx.compose.foundation.layout.d_2.j(root, 100f), 0L, 0L, 0, composer, 6)
                    z9.g_2.a(composer, androidx.compose.foundation.layout.d_2.d(root, 8f))
                    // The message resource id depends on processing, so the same column shows two
                    // texts.
                    f0.Z1.b(M5.b_2.B(if ((state as LoadingState).processing) 2131821059 else 2131821063, composer),
                        Z5.v0_2.e(root, f0.v0_2.o(0, composer)), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131068)
                    B.e_2.O(composer, false, true, false, false)
                    composer.t(false)
                } else if (state == ScannerPhase.PERMISSION_REQUIRED) {
                    composer.U(-412937524)
                    PermissionPrompt.show(androidx.compose.foundation.layout.d_2.b(root, 1.0f), onRequestPermission, onPickImage,
                        M5.b_2.B(2131821061, composer), composer, ((dirty shr 6) and 0x70) or 0xc06 or (dirty and 0x380))
                    composer.t(false)
                } else {
                    // Only READY reaches FlashScreen; any other non-loading, non-permission state
                    // throws C2.c_2.
                    if (state != ScannerPhase.READY) {
                        composer.U(-706086197)
                        composer.t(false)
                        throw C2.c_2('\u0000')
                    }
                    composer.U(-412511553)
                    // (dirty shr 3) and 0x7e moves onScanned from bits 4-6 to 1-3 and onPickImage
                    // from 7-9 to 4-6, matching FlashScreen's slot layout.
                    FlashScreen(onScanned, onPickImage, composer, (dirty shr 3) and 0x7e)
                    composer.t(false)
                }
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = StateContentRestart(state, onScanned, onPickImage, onRequestPermission, changed)
            }
        }

        // Shows icon as a button whose container and content colors come from the two color-scheme
        // values read through f0.h0.a.
        @JvmStatic
        fun ThemedIcon(icon: G0.f_2, onClick: I9.a_2, composer: k0.p_2, changed: Int) {
            composer.V(828294250)
            var dirty = if ((changed and 6) == 0) (if (composer.g(icon)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(onClick)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.B()) {
                composer.P()
            } else {
                val colorScheme = f0.h0.a
                // The icon's slot stays in bits 1-3, and onClick's slot moves from 4-6 up to
                // 10-12, TopBar's onClick position; the color slots stay 0 so TopBar checks them
                // itself.
                TopBar(icon, (composer.m(colorScheme) as f0.f0_2).e(), (composer.m(colorScheme) as f0.f0_2).b(), onClick, composer,
                    (dirty and 0xe) or ((dirty shl 6) and 0x1c00))
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = ScannerRestart(icon, onClick, changed, 0)
            }
        }

        // Draws a button with icon inside, using the given container and content colors and the
        // shape b0.e_2.a.
        @JvmStatic
        fun TopBar(icon: G0.f_2, containerColor: Long, contentColor: Long, onClick: I9.a_2, composer: k0.p_2, changed: Int) {
            composer.V(457866572)
            var dirty = if ((changed and 6) == 0) (if (composer.g(icon)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(containerColor)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(contentColor)) 256 else 128)
            }
            val dirtyAll = if ((changed and 0xc00) == 0) dirty or (if (composer.i(onClick)) 2048 else 1024) else dirty
            // 0x493 and 1170 require the icon, both colors and onClick to report unchanged before
            // the body can skip.
            if ((dirtyAll and 0x493) == 1170 && composer.B()) {
                composer.P()
            } else {
                // (dirtyAll shr 9) and 0xe moves onClick's slot down to bits 1-3, and (dirtyAll
                // shr 3) and 0x7e brings both color slots down for f0.b0_2.a.
                f0.v0_2.a(onClick, null, false, null, null, b0.e_2.a,
                    f0.b0_2.a(containerColor, contentColor, composer, (dirtyAll shr 3) and 0x7e, 12), null,
                    s0.f_2.b(composer, -1846998724, IconContent(icon, 0)), composer, ((dirtyAll shr 9) and 0xe) or 0x30000000, 350)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = TopBarRestart(icon, containerColor, contentColor, onClick, changed)
            }
        }
    }
}
