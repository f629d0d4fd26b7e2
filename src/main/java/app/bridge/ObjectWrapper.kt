/*
 * Wraps one object in the obj field and exposes it through many unrelated callback and factory
 * interfaces, with each method casting obj to the one type it needs. The constructor chosen
 * decides what obj holds, so only the methods that match that object can be called on a given
 * instance; any other cast fails with ClassCastException. The methods cover settings parsing and
 * caching, barcode-to-Code mapping, pointer-change tracking, drawing transforms, task and
 * continuation completion, view-model creation and camera preview surface setup. The companion
 * sends log calls out to every wrapper in TraceRegistry.
 */
package app.bridge

import accessibility.NodeInfo
import accessibility.NodeProviderApi26
import accessibility.NodeProviderLegacy
import analytics.EventConnector
import analytics.EventConnectorImpl
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.ui.platform.AndroidComposeView
import androidx.emoji2.text.j_2
import androidx.lifecycle.V_2
import androidx.lifecycle.Y_2
import app.review.ui.Cancellations
import barcode.CodeInfo
import client.BaseClient
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.measurement.K1_2
import com.google.android.gms.internal.measurement.g0
import concurrent.PendingResult
import continuations.Resumable
import core.Config
import core.ConfigDefaults
import core.ConfigOption
import core.ConfigReader
import core.ConfigReaders
import core.DispatchRunnable
import core.LockHolder
import core.ObserverEntry
import core.ObserverSwapTask
import core.OptionPriority
import core.RawPayload
import drawing.DrawParams
import emoji.LoadStateCallback
import emoji.LoadedState
import encoding.EncodingGuesser
import eventrules.EventRules
import events.BundleListener
import executors.ContextExecutors
import fn.MapFunction
import futures.AsyncTransform
import futures.FutureHelper
import geometry.OffsetMath
import geometry.SizeMath
import holders.TaskHolder
import inject.InstanceProvider
import input.PointerChange
import input.PointerSample
import input.PointerSnapshot
import input.PositionCalculator
import insets.InsetsControllerApi30
import insets.InsetsControllerLegacy
import io.StreamUtils
import jobs.LogEventTask
import license.DriverLicenseMapper
import lookup.KeySearch
import mapping.CalendarEventMapper
import mapping.ContactInfoMapper
import mapping.EmailMapper
import mapping.FallbackMapper
import mapping.GeoMapper
import mapping.IsbnMapper
import mapping.PhoneMapper
import mapping.ProductMapper
import mapping.RxConverter
import mapping.SmsMapper
import mapping.StructuredTextDetector
import mapping.StructuredTextMapper
import mapping.TextMapper
import mapping.UrlMapper
import mapping.WifiMapper
import matching.OptionMatcher
import measure.EventLogger
import measure.MeasurementHub
import org.json.JSONException
import org.json.JSONObject
import pages.Page
import pages.PageLookup
import pointer.ViewStateHolder
import preview.CameraSession
import preview.PreviewWidget
import preview.ResourceHandle
import preview.StandardImplementation
import preview.StreamStateObserver
import remote.RemoteCall
import ru.nordetia.qrscanner.core.model.domain.code.Code
import runtime.Platform
import settings.Settings
import settings.SettingsTransform
import sparse.LongSparseMap
import sparse.Tombstone
import state.Policies
import state.ReadableState
import state.StateFactory
import support.SettingsSupport
import surface.SurfaceProvider
import surface.SurfaceRequestListener
import tasks.CompletionListener
import tasks.SuccessChain
import tasks.SuccessListener
import tasks.Work
import tasks.WorkContinuation
import tasks.WorkImpl
import tasks.WorkSource
import telemetry.TelemetryClient
import telemetry.TelemetryService
import timing.Clock
import trace.TraceRegistry
import tracking.EncodingReporter
import transforms.SettingsV3Transform
import util.ParcelReader
import values.Defaults
import values.ValueSource
import viewmodel.ModelExtras
import viewmodel.ModelInitializer
import java.io.File
import java.io.FileInputStream
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Callable

open class ObjectWrapper : ConfigReader, AsyncTransform, RemoteCall, WorkContinuation, SurfaceRequestListener, PageLookup,
    ValueSource, BundleListener, SuccessChain, CompletionListener, EventLogger, Y_2, SuccessListener {
    /**
     * The single wrapped object. No method checks its type before casting, so it must match what
     * the called method expects.
     */
    @JvmField
    var obj: Any? = null

    constructor(obj: Any?) {
        this.obj = obj
    }

    /**
     * Stores the provider itself; toCode fetches the EncodingGuesser from it only when raw text
     * bytes need decoding.
     */
    constructor(encodingGuesserProvider: InstanceProvider<EncodingGuesser>) {
        obj = encodingGuesserProvider
    }

    /**
     * Picks a fresh object by code: 1 gives a LockHolder, 2 DrawParams, 3 a ThreadLocal (the kind
     * setThreadTag writes), 7 an empty LongSparseMap (the kind produce needs), 11 an accessibility
     * node provider for the running API level, and 16 a shared default. Every other code gives an
     * empty HashSet, the kind snapshot reads.
     */
    constructor(value: Int) {
        obj = when (value) {
            1 -> LockHolder(Any())
            2 -> DrawParams()
            3 -> ThreadLocal<Any?>()
            7 -> LongSparseMap(null)
            11 -> if (Build.VERSION.SDK_INT >= 26) NodeProviderApi26(this) else NodeProviderLegacy(this)
            16 -> Defaults.VALUE
            else -> HashSet<Any?>()
        }
    }

    /**
     * Chooses the insets controller by API level: API 30 and up gets the newer controller with its
     * view field set, and older releases get the legacy one.
     */
    constructor(view: View) {
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = InsetsControllerApi30(view, 0)
            controller.view = view
            obj = controller
        } else {
            obj = InsetsControllerLegacy(view, 0)
        }
    }

    constructor()

    /**
     * The ConfigReader methods below all delegate to ConfigReaders with this wrapper. Their
     * answers rest on getConfig, which always returns the shared defaults.
     */
    override fun listOptions(): Set<*> {
        return ConfigReaders.listOptions(this)
    }

    override fun getConfig(): Config {
        return ConfigDefaults.DEFAULT
    }

    /**
     * Expects a list of tasks and returns work that finishes when all of them do.
     */
    override fun chain(result: Any?): WorkImpl {
        val list = result as List<*>
        return ParcelReader.whenAll(list)
    }

    override fun getOptionPriority(option: ConfigOption): OptionPriority {
        return ConfigReaders.getOptionPriority(this, option)
    }

    /**
     * Ignores the finished task and runs the wrapped Callable on the calling thread; anything it
     * throws propagates.
     */
    override fun resolve(task: Work): Any? {
        return (obj as Callable<*>).call()
    }

    /**
     * With a non-empty appId, the event is queued on the hub's scheduler as a LogEventTask.
     * Without one, a warning is logged only when the hub has a runtime, and nothing is scheduled
     * in either case.
     */
    override fun logEvent(params: Bundle, appId: String?, name: String?) {
        val empty = TextUtils.isEmpty(appId)
        val hub = obj as MeasurementHub
        if (empty) {
            if (MeasurementHub.runtimeOf(hub) != null) {
                MeasurementHub.runtimeOf(hub).logger().warning().log(name, "AppId not known when logging event")
                return
            }
        } else {
            hub.scheduler().run(LogEventTask(this, appId, name, params, 9))
        }
    }

    override fun retrieveOption(option: ConfigOption): Any? {
        return ConfigReaders.retrieveOption(this, option)
    }

    override fun getPriorities(option: ConfigOption): Set<*> {
        return ConfigReaders.getPriorities(this, option)
    }

    override fun containsOption(option: ConfigOption): Boolean {
        return ConfigReaders.containsOption(this, option)
    }

    override fun retrieveOptionWithPriority(option: ConfigOption, priority: OptionPriority): Any? {
        return ConfigReaders.retrieveOptionWithPriority(this, option, priority)
    }

    override fun retrieveOptionOrDefault(option: ConfigOption, defaultValue: Any?): Any? {
        return ConfigReaders.retrieveOptionOrDefault(this, option, defaultValue)
    }

    override fun findOptions(matcher: OptionMatcher) {
        ConfigReaders.findOptions(this, matcher)
    }

    /**
     * Forwards the bundle to the connector's client only when the "clx" origin is allowed and the
     * bundle passes validation. Sanitizing runs first, so the client receives the cleaned bundle.
     */
    override fun onEventBundle(bundle: Bundle) {
        val connector = (obj as EventConnector) as EventConnectorImpl
        if (EventRules.isAllowedOrigin("clx") && EventRules.isValidParams(bundle)) {
            EventRules.sanitize(bundle)
            (connector.sdk.client as g0).t(bundle, "clx", "_ae")
        }
    }

    // Part of the move that passes the limit; 0 while the move stays on its near side.
    fun computeOverflow(delta: Float, current: Float, limit: Float): Float {
        var result = delta
        val next = current + delta
        // The move stays on the near side when a positive delta ends at or before the limit, or a
        // negative one ends above it. Otherwise the excess past the limit is returned, unless the
        // excess is larger than the move itself, in which case the whole delta is returned.
        // Example: current 8, limit 10, delta 5 gives 3; current 20, delta 5 gives 5; current 12,
        // delta -5 gives -3.
        if (delta >= 0.0f && next <= limit || delta < 0.0f && next > limit) {
            result = 0.0f
        } else {
            val abs = Math.abs(delta)
            val excess = next - limit
            if (!(abs < Math.abs(excess))) {
                result = excess
            }
        }
        return result
    }

    fun drawParams(): DrawParams {
        return obj as DrawParams
    }

    /**
     * Reads the emoji loader's state once. When b() returns 1, the result is a fixed loaded state.
     * Otherwise a mutable state starting at false is returned, and a LoadStateCallback is
     * registered to update it later.
     */
    fun loadState(): ReadableState {
        val emoji = j_2.a()
        val result: ReadableState
        if (emoji.b() == 1) {
            result = LoadedState(true)
        } else {
            val state: ParcelableSnapshotMutableState = StateFactory.mutableStateOf(false, Policies.STRUCTURAL)
            emoji.h(LoadStateCallback(state, this))
            result = state
        }
        return result
    }

    /**
     * Shrinks the holder's size by the horizontal and vertical insets, then shifts the transform
     * by the left and top insets so later drawing starts inside the inset area. Example: 100 by 50
     * with insets 10, 5, 20, 5 becomes 70 by 40, translated by (10, 5).
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val holder = obj as K1_2
        val transform = holder.m()
        val size = ParcelReader.packSize(
            SizeMath.width(holder.q()) - (right + left),
            SizeMath.height(holder.q()) - (bottom + top)
        )
        // The size is set only after this check, so a rejected inset leaves both size and
        // transform untouched.
        if (!(SizeMath.width(size) >= 0.0f) || !(SizeMath.height(size) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        holder.A(size)
        transform.translate(left, top)
    }

    /**
     * Dispatches on valueType to one mapper per barcode kind and falls back to FallbackMapper for
     * unknown types. The branches that read a typed accessor assert that it is non-null, so a
     * CodeInfo whose accessor does not match its type throws.
     */
    fun toCode(input: CodeInfo): Code {
        val code: Code
        when (input.valueType()) {
            1 -> code = ContactInfoMapper.map(input)
            2 -> {
                val email = input.email()
                code = EmailMapper.map(email!!)
            }
            3 -> code = IsbnMapper.map(input)
            4 -> {
                val phone = input.phone()
                code = PhoneMapper.map(phone!!)
            }
            5 -> code = ProductMapper.map(input)
            6 -> {
                val sms = input.sms()
                code = SmsMapper.map(sms!!)
            }
            7 -> {
                val text = input.displayValue()
                // Text that StructuredTextDetector recognises goes to its own mapper; plain text
                // takes the fallback chain below.
                if (text != null && StructuredTextDetector.isStructured(text)) {
                    val value = input.displayValue()
                    code = StructuredTextMapper.map(value!!)
                } else {
                    var value = input.displayValue()
                    // Without a display value, the raw payload is reported first. Then the bytes
                    // are decoded through the EncodingGuesser held in obj, then rawValue is tried,
                    // and the last resort is an empty string, so TextMapper always gets a non-null
                    // value.
                    if (value == null) {
                        val bytes = input.rawBytes()
                        val payload = RawPayload(bytes ?: ByteArray(0), input.rawValue())
                        EncodingReporter.instance.report(payload)
                        if (bytes != null) {
                            value = ((obj as InstanceProvider<*>).get() as EncodingGuesser).decode(bytes)
                            if (value == null) {
                                val raw = input.rawValue()
                                value = raw ?: ""
                            }
                        } else {
                            val raw = input.rawValue()
                            value = raw ?: ""
                        }
                    }
                    code = TextMapper.map(value)
                }
            }
            8 -> {
                val url = input.url()
                code = UrlMapper.map(url!!)
            }
            9 -> {
                val wifi = input.wifi()
                code = WifiMapper.map(wifi!!)
            }
            10 -> {
                val geo = input.geoPoint()
                code = GeoMapper.map(geo!!)
            }
            11 -> {
                val event = input.calendarEvent()
                code = CalendarEventMapper.map(event!!)
            }
            12 -> code = DriverLicenseMapper.map(input)
            else -> code = FallbackMapper.map(input)
        }
        return code
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): Settings {
        // getInt throws JSONException when settings_version is missing or not a number. Only
        // version 3 has its own transform; any other version is logged and parsed with a default
        // SettingsSupport transform. In both cases obj is passed as the settings support.
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version
                        + ". Using default settings values.", null
            )
            transform = SettingsSupport(14)
        } else {
            transform = SettingsV3Transform()
        }
        return transform.parse(obj as SettingsSupport, json)
    }

    /**
     * Always reports the action as not handled.
     */
    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Turns a batch of pointer samples into PointerChange entries keyed by pointer id, pairing
     * each sample with the last recorded state of the same pointer from the LongSparseMap in obj.
     * A pointer with no record uses its own uptime and position as the previous values, with
     * previous down false. After each sample the map is updated: pointers still down store a new
     * snapshot and lifted pointers are removed. The map therefore carries state into the next call
     * only for pointers that are down.
     */
    fun produce(source: K1_2, calculator: PositionCalculator): ViewStateHolder {
        val samples = source.c as List<*>
        val size = samples.size
        val changes = LongSparseMap(size)
        val size1 = samples.size
        for (index in 0 until size1) {
            val sample = samples.get(index) as PointerSample
            val id = sample.id
            val previous = obj as LongSparseMap
            val snapshot = previous.get(id) as PointerSnapshot?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (snapshot == null) {
                previousUptime = sample.uptime
                previousPosition = sample.position
                previousDown = false
            } else {
                // Snapshots store screen positions; the calculator converts them back to local
                // ones to match sample.position.
                previousPosition = (calculator as AndroidComposeView).z(snapshot.positionOnScreen)
                previousUptime = snapshot.uptime
                previousDown = snapshot.down
            }
            changes.put(
                PointerChange(
                    sample.id, sample.uptime, sample.position, sample.down, sample.pressure,
                    previousUptime, previousPosition, previousDown, sample.type, sample.historical,
                    sample.scrollDelta, sample.originalEventPosition
                ),
                sample.id
            )
            val key = sample.id
            val down = sample.down
            if (down) {
                previous.put(PointerSnapshot(sample.uptime, sample.positionOnScreen, down), key)
            } else {
                // Removal happens in place: the key's slot is marked DELETED and the map is
                // flagged as holding garbage, which defers compaction. A missing key or an already
                // deleted slot leaves the map unchanged.
                val slot = KeySearch.find(previous.keys, previous.size, key)
                if (slot >= 0) {
                    val values = previous.values
                    val current = values[slot]
                    val deleted = Tombstone.DELETED
                    if (current !== deleted) {
                        values[slot] = deleted
                        previous.garbage = true
                    }
                }
            }
        }
        return ViewStateHolder(changes, source)
    }

    /**
     * Returns null when the file in obj does not exist, or when reading or JSON parsing fails;
     * failures are logged, not thrown. The finally block runs on every path, including the early
     * return where the stream is still null.
     */
    fun readCachedSettings(): JSONObject? {
        val loggable = Log.isLoggable("FirebaseCrashlytics", 3)
        var json: JSONObject? = null
        var stream: FileInputStream? = null
        if (loggable) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        try {
            val file = obj as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            stream = FileInputStream(file)
            json = JSONObject(StreamUtils.readFully(stream))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            StreamUtils.closeOrLog(stream, "Error while closing settings cache file.")
        }
        return json
    }

    /**
     * Scales around the pivot by moving the pivot to the origin, scaling, and moving it back, so
     * the pivot point stays fixed. Reordering the three calls would scale about the origin
     * instead.
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val transform = (obj as K1_2).m()
        transform.translate(OffsetMath.x(pivot), OffsetMath.y(pivot))
        transform.scale(scaleX, scaleY)
        transform.translate(-OffsetMath.x(pivot), -OffsetMath.y(pivot))
    }

    /**
     * Sets the tag on each registered wrapper's ThreadLocal, so each value is seen only by the
     * calling thread. Every wrapper in the registry must hold a ThreadLocal.
     */
    fun setThreadTag(tag: String?) {
        for (tagWrapper in TraceRegistry.wrappers) {
            (tagWrapper.obj as ThreadLocal<String?>).set(tag)
        }
    }

    /**
     * Scans every initializer and keeps the result of the last one whose modelClass equals the
     * requested class exactly; a match whose result is not a V_2 counts as none. Throws
     * IllegalArgumentException when nothing usable is found.
     */
    override fun r(modelClass: Class<*>, extras: ModelExtras): V_2 {
        val factories = obj as Array<ModelInitializer>
        var viewModel: V_2? = null
        for (factory in factories) {
            if (factory.modelClass == modelClass) {
                val created = factory.initializer.invoke(extras)
                viewModel = if (created is V_2) created else null
            }
        }
        if (viewModel == null) {
            throw IllegalArgumentException("No initializer set for given class ${modelClass.getName()}")
        } else {
            return viewModel
        }
    }

    /**
     * Always throws: this factory builds models only through r, which receives the creation
     * extras.
     */
    override fun c(modelClass: Class<*>): V_2 {
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }

    /**
     * Sends the wrapped TelemetryData through the client's service, then marks the target work
     * source done with a null outcome.
     */
    override fun accept(source: Any?, target: Any?) {
        val client: BaseClient = source as TelemetryClient
        (client.service() as TelemetryService).logTelemetry(obj as TelemetryData)
        (target as WorkSource).setOutcome(null)
    }

    companion object {
        /**
         * Volatile, so a write on one thread is seen by readers on other threads.
         */
        @JvmField
        @Volatile
        var instance: ObjectWrapper? = null

        @JvmStatic
        fun broadcastLog(vararg args: Any?) {
            for (tagWrapper in TraceRegistry.wrappers) {
                val copied = Arrays.copyOf(args, args.size)
                tagWrapper.log(*copied)
            }
        }

        @JvmStatic
        fun broadcastClear() {
            for (tagWrapper in TraceRegistry.wrappers) {
                tagWrapper.clear()
            }
        }

        @JvmStatic
        fun broadcastDebug(vararg args: Any?) {
            for (tagWrapper in TraceRegistry.wrappers) {
                val copied = Arrays.copyOf(args, args.size)
                tagWrapper.debug(*copied)
            }
        }

        @JvmStatic
        fun broadcastInfo(vararg args: Any?) {
            for (tagWrapper in TraceRegistry.wrappers) {
                val copied = Arrays.copyOf(args, args.size)
                tagWrapper.info(*copied)
            }
        }
    }

    /**
     * Runs the MapFunction on the calling thread and wraps its result in an already completed
     * future. An exception from apply is thrown here rather than stored in the future.
     */
    override fun apply(callback: Any?): PendingResult {
        return FutureHelper.immediate((obj as MapFunction).apply(callback))
    }

    /**
     * The success value is ignored; success only completes the work owned by the held WorkSource.
     */
    override fun onSuccess(data: Any?) {
        val success = data as Void?
        val bridge = (obj as TaskHolder).source as WorkSource
        bridge.work.complete()
    }

    /**
     * Passes a finished Work to the continuation in obj. An error resumes it with a failure, a
     * cancellation without an error cancels it, and otherwise it resumes with the outcome. The
     * error is checked first, so a task with both an error and a cancel flag resumes with the
     * failure.
     */
    override fun onComplete(configuration: Work) {
        val throwable = configuration.getError()
        if (throwable == null) {
            if ((configuration as WorkImpl).canceled) {
                Cancellations.cancel(obj as Resumable)
            } else {
                (obj as Resumable).resumeWith(configuration.getOutcome())
            }
        } else {
            (obj as Resumable).resumeWith(Platform.failureOf(throwable))
        }
    }

    /**
     * Ignores the argument and returns the wrapped page for every request.
     */
    override fun get(callback: Int): Page {
        return obj as Page
    }

    /**
     * Always returns null, so no focused node is reported.
     */
    fun findFocus(index: Int): NodeInfo? {
        return null
    }

    /**
     * Always returns null, so no node info is built for any index.
     */
    fun createNodeInfo(index: Int): NodeInfo? {
        return null
    }

    /**
     * Holds the set's lock only while wrapping it. The result is a read-only view, not a copy, so
     * later changes to the set remain visible through it.
     */
    fun snapshot(): Set<*> {
        val set = obj as HashSet<*>
        synchronized(set) { return Collections.unmodifiableSet(set) }
    }

    /**
     * Off the main thread, the request is reposted to the main-thread executor and handled there,
     * so everything below runs on the main thread. The camera info and a main-thread result
     * listener are set before the implementation is chosen.
     */
    override fun onSurfaceRequested(request: SurfaceProvider) {
        if (!Platform.isMainThread()) {
            ContextExecutors.mainThreadExecutor((obj as PreviewWidget).context).execute(DispatchRunnable(this, 3, request))
            return
        }
        RxConverter.log("PreviewView", "Surface requested by Preview.")
        val info = request.camera
        (obj as PreviewWidget).cameraInfo = info.info()
        request.setListener(
            ContextExecutors.mainThreadExecutor((obj as PreviewWidget).context),
            ResourceHandle(this, info, request)
        )

        val widget = obj as PreviewWidget
        val currentSession = widget.implementation
        val currentMode = widget.implementationMode
        // The implementation is replaced unless it is already a StandardImplementation and the
        // request does not prefer a session. The replacement is a CameraSession when the request
        // prefers one, and a StandardImplementation otherwise.
        if (currentSession !is StandardImplementation || PreviewWidget.prefersSession(request, currentMode)) {
            val target = obj as PreviewWidget
            target.implementation =
                if (PreviewWidget.prefersSession(request, target.implementationMode)) CameraSession(
                    obj as PreviewWidget,
                    (obj as PreviewWidget).transformController
                ) else StandardImplementation(
                    obj as PreviewWidget,
                    (obj as PreviewWidget).transformController
                )
        }

        val owner = obj as PreviewWidget
        // A new stream observer is built for this camera and published through activeObserver
        // before it is registered with the camera's state observable.
        val streamInfo = StreamStateObserver(info.info(), owner.streamStateData, owner.implementation)
        (obj as PreviewWidget).activeObserver.set(streamInfo)
        val cameraId = info.stateObservable()

        val executor = ContextExecutors.mainThreadExecutor((obj as PreviewWidget).context)

        val hashMap = cameraId.d as HashMap<Any?, Any?>
        // Under the map's lock, any existing entry for the same key is deactivated and replaced by
        // a new entry bound to the main-thread executor. The swap of old and new is handed to the
        // shared executor rather than done inline.
        synchronized(hashMap) {
            val streamStateObserver = hashMap.get(streamInfo) as ObserverEntry?
            if (streamStateObserver != null) {
                streamStateObserver.active.set(false)
            }

            val newObserver = ObserverEntry(executor, streamInfo)
            hashMap.put(streamInfo, newObserver)
            Clock.executor().execute(ObserverSwapTask(cameraId, streamStateObserver, newObserver, 0))
        }
        (obj as PreviewWidget).implementation.attach(request, ResourceHandle(this, streamInfo, info))
    }
}
