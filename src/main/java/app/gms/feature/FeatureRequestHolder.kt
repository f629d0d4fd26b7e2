package app.gms.feature

import B4.c_2
import com.google.android.gms.common.Feature
import i5.i_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import m2.X0_2

// Shared holder whose fields are read with a different meaning by each caller.
class FeatureRequestHolder {
    @JvmField var host: Any? = null
    @JvmField var strict = false
    @JvmField var priority = 0
    @JvmField var features: Any? = null
    @JvmField var lock: Any? = null

    /**
     * The cast assumes host holds a HostRecord here; while a job is stored this throws
     * ClassCastException.
     */
    fun hostKey(): HostKey = (host as HostRecord).key

    @Suppress("UNCHECKED_CAST")
    fun requiredFeatures(): Array<Feature> = features as Array<Feature>

    suspend fun clearIfCurrent(job: Job) {
        (lock as Mutex).withLock {
            // Clear only if the finishing job is still the stored one, so a job that was already
            // replaced cannot erase its successor.
            if (job === host as Job?) host = null
        }
    }

    fun dispatch(client: c_2, completion: i_2) {
        ((lock as FeatureRequestHolder).features as FeatureCallback).accept(client, completion)
    }

    // Replaces the running job unless it is still active and has a higher priority
    // (or the same one without strict mode); returns whether the new job was taken.
    suspend fun tryPreempt(newPriority: Int, job: Job): Boolean = (lock as Mutex).withLock {
        val currentHost = host as Job?
        if (currentHost != null && currentHost.isActive
            && priority >= newPriority && (priority != newPriority || !strict)) {
            false
        } else {
            currentHost?.cancel(X0_2(features as com.yandex.div.core.dagger.b_2))
            // Wait for the cancelled job to finish before storing the new one, so their work does
            // not overlap.
            currentHost?.join()
            host = job
            priority = newPriority

            true
        }
    }

    fun currentPriority(): Int = priority
}
