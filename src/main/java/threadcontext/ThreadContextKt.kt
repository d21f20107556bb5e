/*
 * Installs and later restores the thread-local values of every ThreadContextElement in a coroutine
 * context. The state returned by updateThreadContext must be passed back to restoreThreadContext
 * with the same context. That state is a marker when the context has no such elements, the lone
 * element's old value when it has one, and a ThreadState of elements and old values otherwise.
 */
package threadcontext

import g6.z_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val NO_THREAD_ELEMENTS = z_2("NO_THREAD_ELEMENTS")

// countOrElement is either the number of elements in the context or
// a ThreadContextElement
internal fun updateThreadContext(
    context: CoroutineContext,
    oldState: Any?
): Any? {
    // The fold returns the element itself when there is one, or else a count. With two elements,
    // the first turns 0 into that element and the second turns it into 2.
    val countOrElement = oldState ?: context.fold(0) { found, element ->
        if (element is ThreadContextElement<*>) {
            val count = found as? Int ?: 1
            if (count == 0) element else count + 1
        } else found
    }

    return when {
        countOrElement === 0 -> NO_THREAD_ELEMENTS
        countOrElement is Int -> {
            context.fold(ThreadState(context, countOrElement)) { state, element ->
                if (element is ThreadContextElement<*>) {
                    val oldValue = element.updateThreadContext(state.context)
                    state.values[state.index] = oldValue
                    state.index += 1
                    state.elements[state.index - 1] = element as ThreadContextElement<Any?>
                }
                state
            }
        }
        else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

internal fun restoreThreadContext(
    context: CoroutineContext,
    oldState: Any?
) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Elements are restored in the reverse of their installation order.
        for (index in oldState.elements.indices.reversed()) {
            oldState.elements[index]!!.restoreThreadContext(context, oldState.values[index])
        }
    } else {
        val theElement = context.fold(null) { found: ThreadContextElement<*>?, element ->
            found ?: element as? ThreadContextElement<*>
        } as ThreadContextElement<Any?>
        theElement.restoreThreadContext(context, oldState)
    }
}
