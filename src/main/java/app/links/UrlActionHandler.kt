/*
 * Holds a weak set of lifecycle observers, a lazy provider or a string, plus two flags. As a
 * registrar it gives each added observer one callback at once according to the flags. As a link
 * handler the flags decide whether an evaluated URL leads to reading the provider's value.
 */
package app.links

import app.review.ui.CollectionUtils

import android.net.Uri

import actions.LinkAction
import actions.UrlAction

import expressions.ExpressionResolver

import providers.LazyProvider

import java.util.Collections
import java.util.WeakHashMap

class UrlActionHandler : ObserverRegistrar {
    val content: Any
    var start: Boolean = false
    var end: Boolean = false

    constructor(firstLine: String, ignoreWhitespace: Boolean, normalizeEndOfLine: Boolean) {
        this.start = ignoreWhitespace
        this.content = firstLine
        this.end = normalizeEndOfLine
    }

    override fun removeObserver(observer: LifecycleCallbacks) {
        (content as MutableSet<LifecycleCallbacks>).remove(observer)
    }

    /**
     * Reads the provider only when start is set and the URL evaluates to a non-null Uri; no scheme
     * is checked here.
     */
    fun handleUrlAction(action: LinkAction, resolver: ExpressionResolver) {
        val expression = action.url
        val uri = if (expression != null) expression.evaluate(resolver) as Uri? else null
        if (start && uri != null) {
            CollectionUtils.consume((content as LazyProvider).get())
        }
    }

    /**
     * end takes precedence over start, and with neither set the observer gets onStop.
     */
    override fun addObserver(observer: LifecycleCallbacks) {
        (content as MutableSet<LifecycleCallbacks>).add(observer)
        if (end) {
            observer.onDestroy()
        } else if (start) {
            observer.onStart()
        } else {
            observer.onStop()
        }
    }

    /**
     * Schemes are compared case-sensitively, and a null scheme also returns early. The provider is
     * read only when end is set.
     */
    fun handleUrlClick(urlAction: UrlAction, resolver: ExpressionResolver) {
        val urlExpr = urlAction.url
        if (urlExpr != null) {
            val uri = urlExpr.evaluate(resolver) as Uri?
            if (uri != null) {
                val scheme = uri.scheme
                // Only http and https links are handled.
                if (scheme != "http" && scheme != "https") {
                    return
                }
                if (end) {
                    CollectionUtils.consume((content as LazyProvider).get())
                }
            }
        }
    }

    /**
     * The set is backed by a WeakHashMap, so an observer that nothing else references can drop out
     * of it without removeObserver.
     */
    constructor() {
        this.content = Collections.newSetFromMap(WeakHashMap<LifecycleCallbacks, Boolean>())
    }

    constructor(provider: LazyProvider, start: Boolean, end: Boolean) {
        this.content = provider
        this.start = start
        this.end = end
    }
}
