/*
 * Implements a coroutine context as a chain of nodes, each pairing one element with a left tail
 * that is another node or a lone element. get and minusKey check the outer element and then move
 * into the tail, while fold visits the innermost element first. plus merges a context in element
 * by element, replacing any entry with the same key and keeping a continuation interceptor
 * outermost. equals compares chain lengths, then looks up each element by key in the other chain,
 * so order does not matter.
 */
package coroutine

import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(@JvmField val element: CoroutineContext.Element, @JvmField val left: CoroutineContext) : CoroutineContext, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false

        // both chains must hold the same number of elements
        var a: CombinedContext = other;
        // Counts start at 2 because the last CombinedContext holds x plus a tail w that is not a CombinedContext; CombinedContext(a,
        // CombinedContext(b, c)) counts 3.
        var sizea = 2
        while(true) { a = a.left as? CombinedContext ?: break; sizea++;
        }

        var b = this
        var sizeb = 2
        while(true) { b = b.left as? CombinedContext ?: break; sizeb++;
        }
        if (sizea != sizeb)
            return false;

        // With equal lengths, each element here must be found under its key in other with an equal
        // value.
        var cur: CombinedContext? = this
        while (true) {
            val curr = cur!!
            val element: CoroutineContext.Element = cur.element
            if (other[element.key] != element)
                return false;

            cur = curr.left as? CombinedContext
            if (cur == null) {
                val leftElement = curr.left as CoroutineContext.Element
                return other[leftElement.key] == leftElement
            }
        }
    }

    override fun hashCode(): Int {
        // Adds the hashes of all elements, so nesting order does not change it, matching equals.
        return left.hashCode() + element.hashCode()
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur: CombinedContext? = this
        while (true) {
            cur!!
            val element: E? = cur.element[key]
            if (element != null)
                return element;

            val left = cur.left
            cur = left as? CombinedContext
            if (cur == null)
                // The tail may be any context, so the last lookup is left to it.
                return left[key]
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold(
            this as CoroutineContext
        ) { acc, element ->
            // The element replaces any of its key; the interceptor stays last so it is found first.
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext) element else {
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) CombinedContext(element, removed) else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) CombinedContext(interceptor, element)
                    else CombinedContext(interceptor, CombinedContext(element, left))
                }
            }
        }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // Keys are unique within the chain, so dropping the matching outer element leaves the tail
        // unchanged.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Nothing was removed below, so this node is reused as is.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun toString(): String =
        "[${
            fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" }
        }]"

}
