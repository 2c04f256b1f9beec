package com.obraren.tool.core.bus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The app's event bus: an event is a key and a value; observers tied to a lifecycle get the events posted while
 * they are at least started, on the main thread, and are dropped when it is destroyed.
 */
object MessageBus {

    private val observers = mutableMapOf<String, MutableList<Pair<LifecycleOwner, (Any) -> Unit>>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(key: String, value: Any) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { post(key, value) }
            return
        }
        observers[key]?.toList()?.forEach { (owner, callback) ->
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) callback(value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> observe(key: String, owner: LifecycleOwner, callback: (T) -> Unit) {
        val entry = owner to { value: Any -> (value as? T)?.let(callback); Unit }
        observers.getOrPut(key) { mutableListOf() }.add(entry)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) observers[key]?.remove(entry)
        })
    }
}
