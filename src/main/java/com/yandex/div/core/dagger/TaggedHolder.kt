/*
 * A single class holds one untyped value and an integer tag, and it implements many unrelated
 * callback interfaces. Each constructor picks the tag and builds or stores the value, and each
 * method casts that value to the one type it works with, so a method only works on a holder built
 * with the matching constructor. The consent-status map built for tag 5 is filled by putStatus and
 * putStatusFromCode and turned back into text by toString, which parseStatusMap reads. The session
 * methods share a stored sessionRequired flag, and both checkForegroundStart and
 * startSessionIfNeeded end in startSession. The top-level functions style views and transform
 * bitmaps.
 */
package com.yandex.div.core.dagger

import accessibility.ViewCommand

import adclient.AdClientSession

import adflags.FlagStore

import callbacks.TaggedCallback

import checks.Checks

import clock.Clock

import deferred.DeferredTask

import deps.DependencyPair

import device.DeviceTypeHolder
import device.UiModeHolder

import divmodel.DelimiterOrientation
import divmodel.DelimiterStyle
import divmodel.ShadowSpec

import divutil.ShadowChecks

import divview.ElevatedView
import divview.SeparatorView

import enums.EnumOrdinals

import expression.ExpressionResolver

import flow.HintFlow

import hint.HintState

import app.gms.feature.FeatureRequestHolder

import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.util.Base64
import android.util.JsonWriter
import android.view.View

import androidx.appcompat.widget.g1_2
import androidx.appcompat.widget.n0_2

import com.google.android.gms.internal.ads.Be
import com.google.android.gms.internal.ads.EJ
import com.google.android.gms.internal.ads.Ov
import com.google.android.gms.internal.ads.Se
import com.google.android.gms.internal.ads.j7_2
import com.google.android.gms.internal.ads.jv
import com.google.android.gms.internal.ads.m7_2
import com.google.android.gms.internal.ads.rd
import com.google.android.gms.internal.ads.t3_2
import com.google.android.gms.internal.ads.v3_2
import com.google.android.gms.internal.ads.w9_2
import com.google.android.material.behavior.SwipeDismissBehavior

import measurement.ConsentCodes
import measurement.ConsentSource
import measurement.ConsentType
import measurement.ConsentValue
import measurement.ErrorReporter
import measurement.EventLogger
import measurement.MeasurementDelegate
import measurement.MeasurementHost
import measurement.NetworkCallback
import measurement.SessionManager
import measurement.UploadHandler

import menu.MenuEntry
import menu.MenuModel
import menu.OpenMenuInfo
import menu.SubmenuPopup

import netlog.HashUtil
import netlog.JsonWritable

import observer.ObserverToken
import observer.ValueObserver

import omads.TrackedSession

import omlog.OmLog

import omprocess.ViewStateProcessor
import omprocess.ViewTreeVisitor

import omsession.SessionRegistry

import omstate.DeviceSwitchMap
import omstate.StateJson

import omwalk.ViewWalker

import overlay.OverlayController

import paging.HintFlowHolder
import paging.HintListener
import paging.IsolatedBlock
import paging.IsolatedBlockRunner
import paging.IsolationCancelledException
import paging.LoadKind
import paging.PageFetchSnapshot
import paging.PresentedHint
import paging.ViewportHint

import pool.IdlePool

import provide.Factory

import provider.ValueProvider

import scopes.ScopeRunner

import streams.StreamSource

import sync.Locks

import target.ObserverTarget
import target.ObserverTargetImpl

import tasks.TaskRunners

import text.DefaultCharsets

import upload.UploadGuard
import upload.UploadScheduler
import upload.UploadStore
import upload.UploadWorker

import java.io.FileInputStream
import java.io.IOException
import java.util.Collections
import java.util.EnumMap
import java.util.IdentityHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import org.json.JSONException
import org.json.JSONObject

/**
 * Only a string of exactly one character is decoded through ConsentCodes; an empty string or one
 * like "ab" gives UNINITIALIZED, and getValueString reverses the mapping.
 */
fun fromSingleChar(value: String): TaggedHolder =
    TaggedHolder(6, if (value.isEmpty() || value.length > 1) ConsentValue.UNINITIALIZED else ConsentCodes.fromChar(value[0]))

/**
 * Views that implement ElevatedView apply the shadow themselves; every other view gets its
 * elevation property set directly.
 */
fun applyElevation(resolver: ExpressionResolver, view: View, shadow: ShadowSpec?) {
    if (view is ElevatedView) {
        view.applyElevation(resolver, view, shadow)
    } else {
        // Elevation is the dimension resource only when a non-default shadow exists, its enabled
        // expression resolves to true and it has no custom shadow; every other case gives 0.
        view.elevation = if (shadow != null && !ShadowChecks.isDefaultShadow(shadow)) {
            // The cast fails if the enabled expression resolves to something other than a Boolean.
            when (shadow.enabled.evaluate(resolver) as Boolean && shadow.customShadow == null) {
                true -> view.resources.getDimension(2131099839)
                else -> 0f
            }
        } else {
            0f
        }
    }
}

fun applyDivider(view: SeparatorView, style: DelimiterStyle?, resolver: ExpressionResolver) {
    // A missing style falls back to a fixed color and horizontal orientation, so a reused view
    // does not keep an earlier style.
    if (style == null) {
        view.setDividerColor(335544320)
        view.setHorizontal(true)
        return
    }
    // The resolved color may be any Number and is truncated to an Int color value.
    view.setDividerColor((style.color.evaluate(resolver) as Number).toInt())
    // Every orientation other than HORIZONTAL makes the divider vertical.
    view.setHorizontal(style.orientation.evaluate(resolver) as DelimiterOrientation == DelimiterOrientation.HORIZONTAL)
}

fun mirrorBitmap(bitmap: Bitmap): Bitmap {
    val matrix = Matrix()
    // Scaling x by -1 flips the image left to right, and createBitmap applies the matrix to
    // produce a new bitmap of the same width and height.
    matrix.preScale(-1f, 1f)
    val res = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    return res.apply {
        // The result's density is set to a fixed value instead of copying the source bitmap's
        // density.
        density = 160
    }
}

/**
 * The string is a '1' followed by one code character per ConsentType, in declaration order, the
 * same layout toString writes for tag 5. Any other first character, or a string no longer than the
 * number of types, yields an empty map. A character that matches no ConsentSource code is stored
 * as UNSET.
 */
fun parseStatusMap(value: String): TaggedHolder {
    val map: EnumMap<ConsentType, ConsentSource> = EnumMap(ConsentType::class.java)
    // A string of N types needs at least N+1 characters so that value[index + 1] stays in range;
    // with three types "1abc" passes and "1ab" returns an empty map, and characters past N+1 are
    // ignored.
    if (value.length <= ConsentType.values().size || value[0] != '1') return TaggedHolder(5)
    for ((index, purpose) in ConsentType.values().withIndex())
        // The first ConsentSource whose code equals the character wins.
        map[purpose] = ConsentSource.values().find { it.code == value[index + 1] } ?: ConsentSource.UNSET
    return TaggedHolder(map)
}

/**
 * The tag fixes which of the implemented interfaces an instance can serve, because each override
 * casts value to its own type and throws ClassCastException on any other.
 */
class TaggedHolder : ValueObserver, ErrorReporter, NetworkCallback, jv, ViewStateProcessor, Se, t3_2, n0_2,
    JsonWritable, HintListener, ViewCommand, Factory {
    val tag: Int
    /**
     * Set once in a constructor; for tag 5 it is a mutable EnumMap that later calls change in
     * place.
     */
    val value: Any?

    constructor(tag: Int, value: Any?) {
        this.tag = tag
        this.value = value
    }

    /**
     * Tag 23 builds the hint state read by getLoadHints and dispatchResult, and tag 26 builds an
     * idle pool on the shared task runners. Any other tag gets an empty consent map, which the map
     * constructor and putStatus rely on.
     */
    constructor(tag: Int) {
        this.tag = tag
        this.value = when (tag) {
            23 -> HintState().also {
                it.leadingHints = HintFlowHolder()
                it.trailingHints = HintFlowHolder()
                it.lock = ReentrantLock()
            }
            26 -> IdlePool(TaskRunners.shared, TimeUnit.MINUTES)
            else -> EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        }
    }

    constructor(delegate: MeasurementDelegate) {
        this.tag = 7
        // A null delegate fails here, before the value is assigned.
        Checks.requireNotNull(delegate)
        this.value = delegate
    }

    /**
     * Delegates to the tag-5 constructor for an empty map and copies the entries into it, so later
     * changes to the argument map do not reach this holder.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource>) : this(5) {
        (value as MutableMap<ConsentType, ConsentSource>).putAll(map)
    }

    /**
     * Tag 14 holders are the only ones blurBitmap can use; the RenderScript context stays owned by
     * the caller and is not destroyed here.
     */
    constructor(renderScript: RenderScript) {
        this.tag = 14
        this.value = renderScript
    }

    constructor(strict: Boolean) {
        this.tag = 25
        this.value = FeatureRequestHolder().also {
            // The feature holder keeps a reference back to this instance.
            it.features = this
            it.strict = strict
            it.lock = Locks.newMutex()
        }
    }

    constructor(snapshot: PageFetchSnapshot) {
        this.tag = 24
        this.value = snapshot
    }

    constructor(stream: FileInputStream) {
        this.tag = 20
        // The file stream is read through the default charset from DefaultCharsets.
        this.value = StreamSource(stream, DefaultCharsets.standard)
    }

    fun putStatusFromCode(type: ConsentType, id: Int) {
        // Numeric codes map to sources as follows: -30 is TCF, -20 and 0 are API, -10 is MANIFEST
        // and 30 is INITIALIZATION. Any other number, such as 20, stores UNSET.
        val status =
                when (id) {
                    -30 -> ConsentSource.TCF
                    -20, 0 -> ConsentSource.API
                    -10 -> ConsentSource.MANIFEST
                    30 -> ConsentSource.INITIALIZATION
                    else -> ConsentSource.UNSET
                }
        (value as MutableMap<ConsentType, ConsentSource>).put(type, status)
    }

    fun putStatus(type: ConsentType, source: ConsentSource) {
        (value as MutableMap<ConsentType, ConsentSource>).put(type, source)
    }

    /**
     * Only valid on tag 6 holders made by fromSingleChar.
     */
    fun getValueString(): String = ConsentCodes.toChar(value as ConsentValue).toString()

    /**
     * Must run on the measurement worker thread, and does nothing while the host is disabled. Each
     * storage and event accessor is fetched again and checked before use.
     */
    fun startSession(timeMillis: Long) {
        val manager = value as SessionManager
        manager.checkOnWorkerThread()
        val host = manager.host as MeasurementHost
        if (!host.isEnabled()) {
            return
        }
        val storage = host.storage
        MeasurementHost.checkStorage(storage)
        storage.lastVisibleTime.set(timeMillis)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val log = host.log
        MeasurementHost.checkLog(log)
        log.debug.log(elapsedRealtime, "Session started, time")
        // The session id is whole seconds, truncated; timeMillis 12_345_678 gives id 12_345.
        val sessionId = timeMillis / 1000L
        val events = host.events
        MeasurementHost.checkEvents(events)
        events.setUserProperty(timeMillis, sessionId, "auto", "_sid")
        val sessionStorage = host.storage
        MeasurementHost.checkStorage(sessionStorage)
        sessionStorage.sessionId.set(sessionId)
        val flagStorage = host.storage
        MeasurementHost.checkStorage(flagStorage)
        // Clearing the flag stops startSessionIfNeeded from starting another session until a
        // timeout sets it again.
        flagStorage.sessionRequired.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        val sessionEvents = host.events
        MeasurementHost.checkEvents(sessionEvents)
        sessionEvents.logEvent(timeMillis, bundle, "auto", "_s")
        val referrerStorage = host.storage
        MeasurementHost.checkStorage(referrerStorage)
        val referrer = referrerStorage.firstReferrer.get()
        // TextUtils.isEmpty is true for null as well as an empty string, so the referrer event is
        // logged only when a first referrer has been stored.
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", referrer)
            val referrerEvents = host.events
            MeasurementHost.checkEvents(referrerEvents)
            referrerEvents.logEvent(timeMillis, referrerBundle, "auto", "_ssr")
        }
    }

    override fun outputDeviceInfo(view: View): JSONObject {
        var enabled = false
        // The state object starts with all four fields zero, and only noOutputDevice is added.
        val deviceInfo = StateJson.create(0, 0, 0, 0)
        val uiModeManager = UiModeHolder.uiModeManager
        // With no UI mode manager, or a mode type other than 4, device type 2 is used instead of
        // the stored one.
        val deviceType = if (uiModeManager != null && uiModeManager.currentModeType == 4) {
            DeviceTypeHolder.deviceType
        } else {
            2
        }

        // The device type's ordinal indexes DeviceSwitchMap, and only a mapped value of 1 reports
        // that there is no output device; a missing entry counts as false.
        enabled = when (DeviceSwitchMap.mapping[EnumOrdinals.ordinalOf(deviceType)]) {
            1 -> true
            else -> false
        }

        try {
            deviceInfo.put("noOutputDevice", enabled)
        } catch (jSONException: JSONException) {
            OmLog.error("Error with setting output device status", jSONException)
        }
        return deviceInfo
    }

    override fun b(code: Int, startMillis: Long) {
        val session = value as AdClientSession
        // Latency is the wall-clock time since startMillis; a start at 1_000 ms handled at 1_250
        // ms records 250.
        session.metrics.recordLatency(code, System.currentTimeMillis() - startMillis)
    }

    override fun c(request: v3_2) {
        (value as rd).c(request)
    }

    override fun onValueChanged(newValue: Any?) {
        if (newValue as Long? != null) {
            value as ObserverTarget
        }
    }

    /**
     * Removes only the messages posted with this menu as token, which cancels the delayed task
     * that m scheduled for it.
     */
    override fun e(menu: MenuModel, item: MenuEntry) {
        (value as SubmenuPopup).handler.removeCallbacksAndMessages(menu)
    }

    override fun perform(view: View): Boolean {
        val behavior = value as SwipeDismissBehavior<View>
        // When behavior.r accepts the view, the view is pushed one full width sideways and made
        // transparent, and the call reports it as handled.
        if (behavior.r(view)) {
            val isRtl = view.layoutDirection == 1
            val direction = behavior.d
            // Layout direction 1 is right-to-left. Direction 0 in RTL and direction 1 in LTR move
            // the view left by its width, and the other two cases move it right.
            view.offsetLeftAndRight(if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width)
            view.alpha = 0f
            return true
        }
        return false
    }

    override fun onRequestFailed(
        url: String?,
        status: Int,
        error: IOException?,
        body: ByteArray?,
        headers: Map<Any?, Any?>?,
    ) {
        val handler = value as UploadHandler
        // Every failure detail is passed on unchanged to the upload handler.
        handler.onUploadResult(url, status, error, body, headers)
    }

    override fun h(code: Int, first: String?, second: String?, flag: Boolean) {
        val listener: Be? = (value as OverlayController).listener
        // The arguments are not used; the call only notifies the listener, if one is set.
        listener?.L()
    }

    /**
     * Gathers the distinct root views of tracked sessions whose views are attached, shown and not
     * hidden by a fully transparent ancestor. The roots are ordered by z and each is walked with
     * this holder's value as the processor.
     */
    override fun iterateViews(
        view: View,
        state: JSONObject,
        visitor: ViewTreeVisitor,
        isRoot: Boolean,
        isFirst: Boolean,
    ) {
        val roots = ArrayList<View>()
        val registry = SessionRegistry.instance
        if (registry != null) {
            // The read-only wrapper keeps this loop from changing the registry's collection.
            val sessions = Collections.unmodifiableCollection(registry.sessions) as Collection<TrackedSession>
            // An identity map compares roots by reference, not equals, and it is sized from the
            // session count so it rarely needs to grow.
            val seenRoots = IdentityHashMap<View, View>(sessions.size * 2 + 3)
            sessions@ for (session in sessions) {
                val sessionView = session.viewReference.get() as View?
                if (sessionView != null && sessionView.isAttachedToWindow && sessionView.isShown) {
                    var current: View? = sessionView
                    while (current != null) {
                        // a fully transparent ancestor hides the session view
                        if (current.alpha == 0.0f) continue@sessions
                        // The walk ends at the first parent that is not a View, which is the top
                        // of the view hierarchy.
                        val parent = current.parent
                        current = if (parent is View) parent else null
                    }
                    val rootView = sessionView.rootView
                    // Several sessions can share a window, and each root is added only once.
                    if (rootView != null && !seenRoots.containsKey(rootView)) {
                        seenRoots[rootView] = rootView
                        val z = rootView.z
                        var size = roots.size
                        // keep the roots sorted by their z order
                        while (size > 0 && roots[size - 1].z > z) size--
                        roots.add(size, rootView)
                    }
                }
            }
        }
        // Nothing is walked when there is no registry or no session qualifies.
        for (rootView in roots) {
            val processor = value as ViewStateProcessor
            (visitor as ViewWalker).process(rootView, processor, state, isFirst)
        }
    }

    override fun j(code: Int, startMillis: Long, message: String?) {
        val session = value as AdClientSession
        // A failure is recorded with the elapsed time and the message, and two fields are left
        // null.
        session.metrics.recordFailure(code, System.currentTimeMillis() - startMillis, null, null, message)
    }

    override fun create(): Any {
        // Tag 28 builds an UploadScheduler from a dependency pair; every other tag expects a g1_2
        // and builds an UploadWorker. Each call returns a new instance.
        when (tag) {
            28 -> {
                val pair = value as DependencyPair
                val primary = pair.primary as w9_2
                val clock = pair.clock as Clock
                return UploadScheduler(primary, clock)
            }
            else -> {
                val deps = value as g1_2
                val firstProvider = deps.b as ValueProvider
                val store = deps.f as UploadStore
                val guard = deps.g as UploadGuard
                val secondProvider = deps.c as ValueProvider
                val thirdProvider = deps.d as ValueProvider
                val fourthProvider = deps.e as ValueProvider
                val clock = deps.h as Clock
                // The providers are passed in the order b, c, d, e, which differs from the order
                // they were read.
                return UploadWorker(firstProvider, secondProvider, thirdProvider, fourthProvider, store, guard, clock)
            }
        }
    }

    override fun dispatchResult(hint: ViewportHint) {
        val snapshot = value as PageFetchSnapshot
        val hints = snapshot.hints
        (hints.value as HintState).process(hint as? PresentedHint, TaggedCallback(7, hint))
    }

    override fun m(menu: MenuModel, item: MenuEntry) {
        val popup = value as SubmenuPopup
        val handler: Handler = popup.handler
        // A null token clears every pending message on the handler, including tasks posted for
        // other menus.
        handler.removeCallbacksAndMessages(null)
        val openMenus = popup.openMenus
        // Menus are matched by identity, and a menu that is not open ends the call after the
        // clearing above.
        val index = openMenus.indexOfFirst { menu === (it as OpenMenuInfo).menu }
        if (index == -1) return
        // The task receives the next open menu, or null for the last one. With open menus A, B and
        // C, closing B passes C and closing C passes null.
        val next = if (index + 1 < openMenus.size) openMenus[index + 1] as OpenMenuInfo else null
        // The menu is the token, so e can cancel the task before it runs 200 ms later.
        popup.handler.postAtTime(
            DeferredTask(this, next, item, menu, 10),
            menu,
            SystemClock.uptimeMillis() + 200L
        )
    }

    @Throws(IOException::class)
    override fun writeJson(writer: JsonWriter) {
        writer.name("params").beginObject()
        val body = value as ByteArray
        val length = body.size
        val encoded = Base64.encodeToString(body, 0)
        // The limit applies to the raw byte count, not the encoded length. A 12,000-byte body
        // writes only bodydigest and bodylength 12000, and the digest is left out when hashing
        // returns null.
        if (length < 10000) {
            writer.name("body").value(encoded)
        } else {
            val digest = HashUtil.digest(encoded, "MD5")
            if (digest != null) {
                writer.name("bodydigest").value(digest)
            }
        }
        writer.name("bodylength").value(length.toLong())
        writer.endObject()
    }

    override fun onSubscribed(token: ObserverToken) {
        (value as ObserverTarget) as ObserverTargetImpl
    }

    fun blurBitmap(bitmap: Bitmap, radius: Int): Bitmap {
        // A radius of 0 returns the input bitmap itself, not a copy.
        if (radius == 0) return bitmap
        val res: Bitmap
        var inRadius: Int = radius
        // the blur radius is capped at 25, larger radii are reached by downscaling first
        val downSampleFactor: Float = if (inRadius > 25) {
            1f * inRadius / 25.toFloat()
        } else {
            1f
        }
        res = if (downSampleFactor == 1f) {
            bitmap.copy(bitmap.config, false)
        } else {
            Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width / downSampleFactor).toInt(),
                    (bitmap.height / downSampleFactor).toInt(),
                    false
            )
        }
        inRadius = Math.min(inRadius, 25)
        val rs = this.value as RenderScript
        val input = Allocation.createFromBitmap(rs, res)
        val output = Allocation.createTyped(rs, input.type)
        val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(
                rs,
                Element.U8_4(rs)
        )
        scriptIntrinsicBlur.setRadius(inRadius.toFloat())
        scriptIntrinsicBlur.setInput(input)
        scriptIntrinsicBlur.forEach(output)
        output.copyTo(res)
        // The allocations and the script are destroyed once the pixels are copied back, which
        // frees their native memory; the context in value is kept.
        input.destroy()
        output.destroy()
        scriptIntrinsicBlur.destroy()
        return res
    }

    override fun reportError(bundle: Bundle, origin: String?, message: String?) {
        val empty = TextUtils.isEmpty(origin)
        val events = value as EventLogger
        // The _err event is logged only when origin is null or empty; a non-empty origin goes
        // through abortCall and ends in an exception.
        if (!empty) {
            events.host as MeasurementHost
            MeasurementHost.abortCall()
            throw NullPointerException()
        }
        events.host as MeasurementHost
        events.logEventFull("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    fun handleOverlayEvent(ov: Ov) {
        val overlay = value as EJ
        val token = ov.b
        // A non-empty token replaces the stored one only while the FlagStore flag is false.
        if (!TextUtils.isEmpty(token)) {
            val flag: j7_2 = m7_2.Pa
            if (!(FlagStore.instance.values.get(flag) as Boolean)) {
                overlay.b = token
            }
        }
        when (ov.a) {
            8152 -> overlay.a("onLMDOverlayOpened", HashMap<String, String>())
            8153 -> overlay.a("onLMDOverlayClicked", HashMap<String, String>())
            8155 -> overlay.a("onLMDOverlayClose", HashMap<String, String>())
            // All three codes report the same failure event, with the numeric code as the error
            // text.
            8160, 8161, 8162 -> overlay.a(
                "onLMDOverlayFailedToOpen",
                hashMapOf("error" to ov.a.toString())
            )
            // This code clears the overlay's stored token and state instead of reporting an event;
            // codes not listed are ignored.
            8157 -> {
                overlay.b = null
                overlay.c = null
                overlay.a = false
            }
            else -> {}
        }
    }

    fun checkForegroundStart() {
        val manager = value as SessionManager
        manager.checkOnWorkerThread()
        val host = manager.host as MeasurementHost
        val storage = host.storage
        MeasurementHost.checkStorage(storage)
        // When the session has timed out, the flag is set first, so a process that is not in the
        // foreground still gets a session from the next startSessionIfNeeded.
        if (storage.isSessionTimedOut(System.currentTimeMillis())) {
            val flagStorage = host.storage
            MeasurementHost.checkStorage(flagStorage)
            flagStorage.sessionRequired.set(true)
            val runningAppProcessInfo: ActivityManager.RunningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            // Only a foreground process starts the session at once, stamped with the current time.
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val log = host.log
                MeasurementHost.checkLog(log)
                log.debug.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    fun startSessionIfNeeded(timeMillis: Long, flag: Boolean) {
        val manager = value as SessionManager
        manager.checkOnWorkerThread()
        manager.checkInitialized()
        val host = manager.host as MeasurementHost
        val storage = host.storage
        MeasurementHost.checkStorage(storage)
        // A timeout marks a session as required and resets the session component before the last
        // visible time is overwritten.
        if (storage.isSessionTimedOut(timeMillis)) {
            val timedOutStorage = host.storage
            MeasurementHost.checkStorage(timedOutStorage)
            timedOutStorage.sessionRequired.set(true)
            host.sessionComponent().reset()
        }
        val visibleStorage = host.storage
        MeasurementHost.checkStorage(visibleStorage)
        visibleStorage.lastVisibleTime.set(timeMillis)
        val flagStorage = host.storage
        MeasurementHost.checkStorage(flagStorage)
        // A session starts here only when the flag is set, either by this timeout, by
        // checkForegroundStart or by an earlier state, and startSession clears it again.
        if (flagStorage.sessionRequired.get()) {
            startSession(timeMillis)
        }
    }

    fun getException(): Exception = value as Exception

    fun getLoadHints(loadKind: LoadKind): HintFlow {
        val ordinal = loadKind.ordinal
        val state = value as HintState
        // Ordinal 1 selects the leading flow and ordinal 2 the trailing flow, so the mapping
        // depends on LoadKind's declaration order; ordinal 0 and any later ones throw.
        return when (ordinal) {
            1 -> (state.leadingHints as HintFlowHolder).flow
            2 -> (state.trailingHints as HintFlowHolder).flow
            else -> throw IllegalArgumentException("invalid load type for hints")
        }
    }

    suspend fun fetchPage(pageIndex: Int, pageSize: IsolatedBlock) {
        try {
            // The block runs in its own scope, and other failures propagate to the caller.
            ScopeRunner.runScoped(IsolatedBlockRunner(this, pageIndex, pageSize, null))
        } catch (cancellation: IsolationCancelledException) {
            // only cancellations raised by this runner are swallowed
            if (cancellation.owner !== this) {
                throw cancellation
            }
        }
    }

    override fun toString(): String {
        when (tag) {
            // The output is '1' followed by one code per ConsentType in declaration order, with
            // UNSET for missing entries. Three types give four characters, which parseStatusMap
            // reads back with every type present.
            5 -> {
                val sb = StringBuilder()
                sb.append('1')
                for (purpose in ConsentType.values()) {
                    val status: ConsentSource = (value as MutableMap<ConsentType, ConsentSource>)[purpose] ?: ConsentSource.UNSET
                    sb.append(status.code)
                }
                return sb.toString()
            }
            else -> return super.toString()
        }
    }
}
