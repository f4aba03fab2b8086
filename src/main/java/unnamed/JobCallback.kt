package unnamed

import kotlinx.coroutines.Job

/** Hands the caller the job of a dialog flow: onJob once it is launched (so the caller can cancel it), onCompleted when it begins to run. */
interface JobCallback {
    fun onCompleted(job: Job?)

    fun onJob(job: Job?)
}
