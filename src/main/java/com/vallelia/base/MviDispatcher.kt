/*
 * Event hub view model. emit wraps each event and pushes it into a shared flow that replays the
 * last 10 events. observeActivity and observeFragment collect from it while their owner is started
 * and pass each event to the block until it has been consumed activeCount times. The dispatcher
 * registers itself on each owner's lifecycle, so onDestroy lowers that count. dispatch runs
 * onEvent in viewModelScope, and onEvent does nothing unless a subclass overrides it.
 */
package com.vallelia.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * 主要用于处理 app 内行为事件
 */
open class MviDispatcher<E> : ViewModel(), DefaultLifecycleObserver {
    /**
     * Created on first use. It holds up to 10 replayed values plus 10 buffered ones and drops the
     * oldest beyond that.
     */
    private val eventFlow: MutableSharedFlow<ConsumeOnceValue> by lazy {
        MutableSharedFlow(
            replay = 10,
            extraBufferCapacity = 10,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
    /**
     * version and lastVersion are shared by all observers of this dispatcher; they are not kept
     * per observer.
     */
    private var version = -1
    private var lastVersion = -1
    /**
     * activeCount caps deliveries for every event; with two observers, each value can be consumed
     * twice.
     */
    private var activeCount = 0

    open suspend fun onEvent(event: E?) {
        when (event) {
            else -> {}
        }
    }

    fun dispatch(event: E?) {
        viewModelScope.launch { onEvent(event) }
    }

    /**
     * Collects only while the owner is at least STARTED. Each restart re-collects the replay, but
     * only events sent after the observer attached are delivered, and each one at most as many
     * times as there are observers. A null receiver still updates lastVersion and activeCount.
     */
    fun AppCompatActivity?.observeActivity(block: (E) -> Unit) {
        lastVersion = version
        activeCount++
        if (this != null) {
            lifecycle.addObserver(this@MviDispatcher)
            lifecycleScope.launch {
                this@observeActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    eventFlow.collect { value ->
                        if (version > lastVersion && value.consumeCount < activeCount) {
                            // Trace: version starts at -1. observe sets lastVersion to -1 and
                            // activeCount to 1, and emit raises version to 0. Since 0 > -1 and 0 <
                            // 1, the block runs and the count becomes 1, so a replay after a
                            // restart skips this value.
                            value.consumeCount++
                            @Suppress("UNCHECKED_CAST")
                            (value.value as? E)?.let { block(it) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same as observeActivity but tied to the view lifecycle. It must be called while the view
     * exists, or viewLifecycleOwner throws.
     */
    fun Fragment?.observeFragment(block: (E) -> Unit) {
        lastVersion = version
        activeCount++
        if (this != null) {
            viewLifecycleOwner.lifecycle.addObserver(this@MviDispatcher)
            viewLifecycleOwner.lifecycleScope.launch {
                this@observeFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    eventFlow.collect { value ->
                        if (version > lastVersion && value.consumeCount < activeCount) {
                            value.consumeCount++
                            @Suppress("UNCHECKED_CAST")
                            (value.value as? E)?.let { block(it) }
                        }
                    }
                }
            }
        }
    }

    /**
     * The version is raised before the value is emitted, so collectors that check it already see
     * the new count.
     */
    suspend fun emit(event: E) {
        version += 1
        eventFlow.emit(ConsumeOnceValue(event))
    }

    /**
     * Called once for each owner the dispatcher was added to, lowering the delivery cap for events
     * that have not yet been consumed up to it.
     */
    final override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        activeCount--
    }
}
