/*
 * Wraps a ThemeStyleable in a SoftReference and forwards applyStyle while it lives. It counts as
 * disposed once dispose or the garbage collector clears it.
 */
package unnamed

import java.lang.ref.SoftReference

class SoftDisposable(styleable: ThemeStyleable) : ThemeStyleable, Disposable2 {
    var styleableRef: SoftReference<ThemeStyleable>
    init {
        styleableRef = SoftReference(styleable)
    }

    override fun isDisposed(): Boolean {
        return styleableRef.get() == null
    }

    override fun dispose() {
        styleableRef.clear()
    }

    override fun hashCode(): Int {
        // Falls back to the identity hash once cleared.
        return styleableRef.get()?.hashCode() ?: super.hashCode()
    }

    override fun applyStyle() {
        styleableRef.get()?.applyStyle()
    }
}
