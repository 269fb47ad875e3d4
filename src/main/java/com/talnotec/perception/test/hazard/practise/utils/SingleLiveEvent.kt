package com.talnotec.perception.test.hazard.practise.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Hands each value set or posted to the observer once, so a new observer (after a configuration
 * change, say) does not receive an event that was already handled.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        // The flag is set before dispatch so the observer sees it pending. postValue ends in
        // setValue on the main thread, so posted values are covered too.
        pending.set(true)
        super.setValue(value)
    }
}
