package unnamed

import kotlinx.coroutines.Job

/** Hands the caller the job of a dialog flow once it is launched, so the caller can cancel it. */
interface JobCallback {
    fun onJobCreated(job: Job?)
}
