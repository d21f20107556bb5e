/*
 * Stores a coroutine context as a chain of nodes, each pairing one element with everything to its
 * left, ending in a plain context. Lookup and key removal walk from the outermost node inward,
 * while fold and toString visit the innermost element first. Equality ignores order, and the hash
 * is a sum of element hashes, so it agrees with equality.
 */
package app.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Loops instead of recursing, so long chains do not deepen the stack; the outermost match
     * wins, so an element nearer the outside shadows one with the same key further left.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var currentContext = this
        while (true) {
            val matchingElement = currentContext.element[key]

            if (matchingElement != null) {
                return matchingElement
            }

            when (val leftContext = currentContext.left) {
                !is CombinedContext -> return leftContext[key]
                else -> currentContext = leftContext
            }
        }
    }

    private operator fun contains(element: CoroutineContext.Element): Boolean =
        get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The innermost left is treated as a single element; minusKey never leaves
                // EmptyCoroutineContext there and returns the bare element instead.
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    // Number of elements in this chain; the innermost left context counts as one.
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean {
        // Equal sizes plus every element of this found in other means both hold the same elements,
        // so one direction of containment is enough.
        return this === other || other is CombinedContext &&
                other.size() == size() && other.containsAll(this)
    }

    override fun hashCode() = left.hashCode() + element.hashCode()

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(left.fold(initial, operation), element)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If this node holds the key, only the left side remains; otherwise a new node is built
        // only when the left changed, so removing an absent key returns this same instance.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun toString(): String = "[" + fold("", CombinedContextFormatter) + "]"

    private object CombinedContextFormatter :
        (String, CoroutineContext.Element) -> String {
        override fun invoke(acc: String, element: CoroutineContext.Element): String {
            return if (acc.isEmpty())
                element.toString()
            else
                "$acc, $element"
        }
    }
}
