/*
 * Runs one deferred operation picked by the integer action code. It casts target and argument to
 * the types that branch expects, so a code paired with the wrong objects throws ClassCastException
 * only when run executes. The three constructor values never change, so every call to run repeats
 * the same branch. Branches wire preview buffers and surfaces to a GL executor, close sessions
 * under a registry lock, bridge a Callable to a callback, chain a serial executor, track use-case
 * state and release a latch; many others only forward the argument.
 */
package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.util.LongSparseArray
import android.view.Surface
import android.widget.ProgressBar

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.F_2

import callbacks.ResultConsumer

import capture.ViewStateHolder

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.datepicker.H_2
import com.google.android.material.datepicker.i_2
import com.my.target.b5_2
import com.my.target.la_2
import com.my.target.n6_2
import com.my.target.s5_2
import com.my.target.x5_2
import com.startapp.sdk.internal.v7_2

import concurrent.ResultCompleter

import config.ConfigLoader

import conversion.RxConverter

import core.Pipeline
import core.ResultHolder
import core.SurfaceProvider

import frames.FrameAction

import futures.FutureHelper

import io.appmetrica.analytics.impl.B0_2
import io.appmetrica.analytics.impl.T_2
import io.appmetrica.analytics.impl.n0_2
import io.appmetrica.analytics.impl.q4_2
import io.appmetrica.analytics.impl.u0_2
import io.appmetrica.analytics.impl.xb_2
import io.appmetrica.analytics.plugins.PluginErrorDetails

import preview.FrameBuffer
import preview.FrameListener
import preview.PreviewTarget
import preview.SurfaceCache

import progress.ProgressTask

import scheduling.SerialExecutor

import session.CameraSession

import state.TaskDispatcher
import state.UseCaseState

import tasks.ResultCallback

import timing.Clock

import usecase.ConnectionState
import usecase.TimedSession
import usecase.UseCaseManager

import app.review.ui.ErrorReporter

import java.util.Date
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * target is the object acted on and argument its single input, both cast without checks in run.
 * Any code not matched, including negatives and codes above 27, reaches the Pipeline branch.
 */
class DispatchRunnable(val target: Any?, val action: Int, val argument: Any?) : Runnable {

    /**
     * Takes the session out of both the pending and active sets while holding registry.lock. After
     * the lock is released it calls notifyClosed and then the listener's onClosed, in that order.
     */
    private fun closeSession() {
        val session = target as ConnectionState
        val other = argument as ConnectionState
        val registry = session.registry
        synchronized(registry.lock) {
            (registry.pendingSessions as LinkedHashSet<Any?>).remove(session)
            (registry.activeSessions as LinkedHashSet<Any?>).remove(session)
        }
        session.notifyClosed(other)
        // Throws NullPointerException when no listener is set, and by then notifyClosed has
        // already run.
        Objects.requireNonNull(session.listener)
        session.listener.onClosed(other)
    }

    override fun run() {
        when (action) {
            0 -> (target as TypefaceApplier).applyTypeface(argument as Typeface?)
            // Registers a frame buffer as an output of the preview target and hooks the buffer's
            // executor and callback to the target's GL executor.
            1 -> {
                val previewTarget = target as PreviewTarget
                val frameBuffer = argument as FrameBuffer
                val executor = previewTarget.glExecutor
                val frameAction = FrameAction(previewTarget, 1, frameBuffer)
                // The executor, the callback and the close flag are handled in one block under the
                // buffer's lock. A close that was already requested is acted on through
                // requestClose once that lock is released.
                val closeRequested = synchronized(frameBuffer.lock) {
                    frameBuffer.executor = executor
                    frameBuffer.callback = frameAction
                    frameBuffer.closeRequested
                }
                if (closeRequested) {
                    frameBuffer.requestClose()
                }
                val surface = frameBuffer.surface
                val cache = previewTarget.surfaceCache
                cache.ensureState(true)
                cache.activate()
                val surfaces = cache.surfaces
                // Only a surface not yet in the map gets the EMPTY entry, so an existing entry for
                // the same surface keeps its value.
                if (!surfaces.containsKey(surface)) {
                    surfaces.put(surface, SurfaceCache.EMPTY)
                }
                previewTarget.outputSurfaces.put(frameBuffer, surface)
            }
            // Builds a SurfaceTexture on the cache's texture id, sizes it to the provider's
            // resolution, wraps it in a Surface and hands that to the provider with the GL
            // executor and a FrameListener.
            2 -> {
                val previewTarget = target as PreviewTarget
                // The count rises before the cache is touched, so it is already higher if a later
                // step throws.
                previewTarget.inputSurfaceCount++
                val cache = previewTarget.surfaceCache
                cache.ensureState(true)
                cache.activate()
                val surfaceTexture = SurfaceTexture(cache.textureId)
                val previewProvider = argument as SurfaceProvider
                surfaceTexture.setDefaultBufferSize(previewProvider.resolution.width, previewProvider.resolution.height)
                val surface = Surface(surfaceTexture)
                val frameListener = FrameListener(previewTarget, surfaceTexture, surface)
                previewProvider.provideSurface(surface, previewTarget.glExecutor, frameListener)
                surfaceTexture.setOnFrameAvailableListener(previewTarget, previewTarget.glHandler)
            }
            // The consumer is read from the AtomicReference when run executes, not when this
            // runnable was built.
            3 -> {
                val frameBuffer = target as FrameBuffer
                ((argument as AtomicReference<*>).get() as ResultConsumer).accept(ResultHolder(frameBuffer))
            }
            4 -> {
                val cameraSession = target as CameraSession
                val request = cameraSession.currentRequest
                // Identity comparison: the current request is cleared only if it is the very
                // object passed in, so a request that has since replaced it stays in place. The
                // closer is closed and dropped either way.
                if (request != null && request === (argument as SurfaceProvider?)) {
                    cameraSession.currentRequest = null
                    cameraSession.currentRequestInfo = null
                }
                val closer = cameraSession.closer
                if (closer != null) {
                    closer.close()
                    cameraSession.closer = null
                }
            }
            // A returned value goes to setResult and any Exception to setException. An Error is
            // not caught and leaves run.
            5 -> {
                val callable = target as Callable<*>
                val callback = argument as ResultCallback
                try {
                    callback.setResult(callable.call())
                } catch (e: Exception) {
                    callback.setException(e)
                }
            }
            6 -> {
                JobInfoSchedulerService.b
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters?, false)
            }
            7 -> F_2.a(target as AndroidComposeViewAccessibilityDelegateCompat, argument as LongSparseArray<*>?)
            // Runs the command and then, in finally, asks the serial executor for its next task,
            // so the chain continues even when the command throws; that exception still propagates
            // out of run.
            8 -> {
                val command = target as Runnable
                val executor = argument as SerialExecutor
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            // Sets a three-line error on the layout taken from the watcher, built from three
            // string resources. The second line is formatted with the argument and the third with
            // date text built from H_2.h().timeInMillis; watcher.a() is called afterwards.
            9 -> {
                val watcher = target as i_2
                val textInputLayout = watcher.b
                val context = textInputLayout.context
                val string = context.getString(2131820976)
                // Spaces in the inserted text become non-breaking spaces, so a line does not wrap
                // inside the argument or the date text.
                val format = String.format(context.getString(2131820978), (argument as String).replace(' ', '\u00a0'))
                val example = context.getString(2131820977)
                val timeInMillis = H_2.h().timeInMillis
                val date = Date(timeInMillis)
                textInputLayout.setError(string + "\n" + format + "\n"
                        + String.format(example, watcher.d.format(date).replace(' ', '\u00a0')))
                watcher.a()
            }
            // Codes 10 to 16 and 18 to 21 only cast the argument and pass it to one method of the
            // target or to a static helper that takes the target.
            10 -> (target as b5_2).a(argument as Context?)
            11 -> (target as la_2).f(argument as String?)
            12 -> (target as la_2).a(argument as Context?)
            13 -> (target as n6_2).a(argument as ProgressBar?)
            14 -> (target as s5_2).a(argument as Context?)
            15 -> (target as x5_2.d_2).a(argument as String?)
            16 -> (target as v7_2).b(argument as Boolean?)
            // countDown sits after the try, so a thread waiting on the latch is released once per
            // run whether or not reporting fails.
            17 -> {
                val loader = target as ConfigLoader
                try {
                    ErrorReporter.report(loader.handle)
                } catch (e: Exception) {
                    // Failures are ignored; the latch is released either way.
                }
                (argument as CountDownLatch).countDown()
            }
            18 -> B0_2.a(target as B0_2, argument as PluginErrorDetails?)
            19 -> (target as n0_2).a(argument as q4_2?)
            20 -> u0_2.a(target as u0_2, argument as Context?)
            21 -> xb_2.a(target as xb_2, argument as T_2?)
            // Takes one timestamp from the session, turns a ProgressTask for it into a future, and
            // propagates that future's outcome into the completer on the Clock executor.
            22 -> {
                val timedSession = target as TimedSession
                val time = timedSession.timestamp()
                val future = RxConverter.getFuture(ProgressTask(timedSession, time))
                val executor = Clock.executor()
                FutureHelper.propagate(true, future, argument as ResultCompleter?, executor)
            }
            // Completes with false when no camera id is set; otherwise it completes with whether
            // the use case derived from that id is attached.
            23 -> {
                val manager = target as UseCaseManager
                val cameraId = manager.cameraId
                val completer = argument as ResultCompleter
                if (cameraId == null) {
                    completer.complete(false)
                } else {
                    val useCaseKey = UseCaseManager.useCaseIdOf(cameraId)
                    completer.complete(manager.attachState.isAttached(useCaseKey))
                }
            }
            24 -> {
                (target as Surface).release()
                (argument as SurfaceTexture).release()
            }
            // Marks a use case inactive. An entry with active and attached both true becomes
            // inactive and is kept, but an entry whose attached is already false is removed.
            // refreshSession runs even for an id that is not in the map.
            25 -> {
                val manager = target as UseCaseManager
                val useCaseId = argument as String?
                manager.debugLog("Use case " + useCaseId + " INACTIVE", null)
                val attachedUseCases = manager.attachState.attachedUseCases as LinkedHashMap<String?, UseCaseState>
                if (attachedUseCases.containsKey(useCaseId)) {
                    val useCaseState = attachedUseCases[useCaseId]!!
                    useCaseState.active = false
                    if (!useCaseState.attached) {
                        attachedUseCases.remove(useCaseId)
                    }
                }
                manager.refreshSession()
            }
            26 -> closeSession()
            27 -> {
                val holder = target as ViewStateHolder
                (argument as TaskDispatcher).dispatch(holder)
            }
            else -> {
                val pipeline = target as Pipeline
                (argument as TaskDispatcher).dispatch(pipeline)
            }
        }
    }
}
