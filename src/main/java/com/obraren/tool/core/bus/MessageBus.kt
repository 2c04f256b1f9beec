package com.obraren.tool.core.bus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * App-wide events by key. post() hands the value to the key's observers on the main thread; an observer is
 * dropped when its owner is destroyed.
 */
object MessageBus {
    private val observers = ConcurrentHashMap<String, CopyOnWriteArrayList<(Any?) -> Unit>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(key: String, value: Any?) {
        mainHandler.post { observers[key]?.forEach { it(value) } }
    }

    @JvmStatic
    fun <T> observe(key: String, owner: LifecycleOwner, callback: (T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val observer: (Any?) -> Unit = { callback(it as T) }
        observers.getOrPut(key) { CopyOnWriteArrayList() }.add(observer)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) observers[key]?.remove(observer)
            }
        })
    }
}
