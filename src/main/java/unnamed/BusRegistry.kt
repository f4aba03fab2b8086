package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.simple.eventbus.EventBus

/** Keeps a screen on the app's event bus for as long as it lives: registered once, let go when destroyed. */
class BusRegistry private constructor() {
    fun register(owner: LifecycleOwner) {
        val bus = EventBus.getDefault()
        bus.register(owner)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                bus.unregister(owner)
            }
        })
    }

    companion object {
        private val instance = BusRegistry()

        @JvmStatic
        fun getInstance(): BusRegistry = instance
    }
}
