package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs a request block off the main thread; the caller resumes where it was when it is done. */
suspend fun execute(block: suspend () -> Unit) {
    withContext(Dispatchers.IO) { block() }
}

/** The outer layer of a coded answer from the server (the codec the stand-in server writes). */
fun decodeBase64(text: String?): String? = AesCipher.open(text)

/** The inner layer of a coded answer: the JSON text. */
fun decodeToString(text: String?): String? = AesCipher.open(text)
