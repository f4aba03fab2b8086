/*
 * Reflectively fetches the reified Parcelable type's static CREATOR, throwing with the class name
 * when the field holds no Creator.
 */
package unnamed

import android.os.Parcelable

inline fun <reified T : Parcelable?> getParcelableCreator(): Parcelable.Creator<T> {
    val toRead = T::class.java.getDeclaredField("CREATOR")
    return requireNotNull(
        toRead.get(null) as? Parcelable.Creator<*>) {
        "Could not access CREATOR field in class ${T::class.simpleName}"
    } as Parcelable.Creator<T>
}
