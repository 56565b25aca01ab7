package coroutine

import java.io.Serializable
import l4.p_2

class d_2(@JvmField val x: h_2, @JvmField val w: j_2) : j_2, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is d_2) return false

        // both chains must hold the same number of elements
        var a = other;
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
            val element: h_2 = cur.x
            if (other.p(element.key) != element)
                return false;

            cur = curr.w as? d_2
            if (cur == null) {
                val leftElement = curr.w as h_2
                return other.p(leftElement.key) == leftElement
            }
        }
    }

    override fun hashCode(): Int {
        return w.hashCode() + x.hashCode()
    }

    /**
     * x is checked before w, so an element in x hides one with the same key further left.
     */
    override fun <E : h_2> p(key: i_2<E>): E? {
        var cur: d_2? = this
        while (true) {
            cur!!
            val element: E? = cur.x.p(key)
            if (element != null)
                return element;

            val left = cur.w
            cur = left as? d_2
            if (cur == null)
                return left.p(key)
        }
    }

    override fun i(context: j_2): j_2 =
        if (context === k_2) this else context.s(
            this,
            c_2.z
        )

    override fun k(key: i_2<*>): j_2 {
        // If x holds the key, x is dropped and w alone remains.
        x.p(key)?.let { return w }
        val newLeft = w.k(key)
        return when {
            newLeft === w -> this
            // If nothing is left on the left, x stands alone instead of being wrapped.
            newLeft === k_2 -> x
            else -> d_2(x, newLeft)
        }
    }

    override fun <R> s(initial: R, operation: p_2<R, h_2, R>): R =
        operation.i(w.s(initial, operation), x)

    override fun toString(): String =
        "[${
            s("", c_2.y)
        }]"

}
