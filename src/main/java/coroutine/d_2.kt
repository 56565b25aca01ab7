package coroutine

import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class d_2(@JvmField val x: CoroutineContext.Element, @JvmField val w: CoroutineContext) : CoroutineContext, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is d_2) return false

        // both chains must hold the same number of elements
        var a: d_2 = other;
        // Counts start at 2 because the last d_2 holds x plus a tail w that is not a d_2; d_2(a,
        // d_2(b, c)) counts 3.
        var sizea = 2
        while(true) { a = a.w as? d_2 ?: break; sizea++;
        }

        var b = this
        var sizeb = 2
        while(true) { b = b.w as? d_2 ?: break; sizeb++;
        }
        if (sizea != sizeb)
            return false;

        // With equal counts, every element here must be found in other under its key with an equal
        // value.
        var cur: d_2? = this
        while (true) {
            val curr = cur!!
            val element: CoroutineContext.Element = cur.x
            if (other[element.key] != element)
                return false;

            cur = curr.w as? d_2
            if (cur == null) {
                val leftElement = curr.w as CoroutineContext.Element
                return other[leftElement.key] == leftElement
            }
        }
    }

    override fun hashCode(): Int {
        return w.hashCode() + x.hashCode()
    }

    /**
     * x is checked before w, so an element in x hides one with the same key further left.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur: d_2? = this
        while (true) {
            cur!!
            val element: E? = cur.x[key]
            if (element != null)
                return element;

            val left = cur.w
            cur = left as? d_2
            if (cur == null)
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
                if (interceptor == null) d_2(element, removed) else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) d_2(interceptor, element)
                    else d_2(interceptor, d_2(element, left))
                }
            }
        }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If x holds the key, x is dropped and w alone remains.
        x[key]?.let { return w }
        val newLeft = w.minusKey(key)
        return when {
            newLeft === w -> this
            // If nothing is left on the left, x stands alone instead of being wrapped.
            newLeft === EmptyCoroutineContext -> x
            else -> d_2(x, newLeft)
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(w.fold(initial, operation), x)

    override fun toString(): String =
        "[${
            fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" }
        }]"

}
