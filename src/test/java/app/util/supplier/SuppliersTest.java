/*
 * Checks equality, hashing, toString and call counting for the supplier types and OptionalValue.
 * counting returns a ValueSupplier whose results v1, v2 and so on show how many times it was
 * called.
 */
package app.util.supplier;

import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class SuppliersTest {
    private static ValueSupplier counting(AtomicInteger calls) {
        return () -> "v" + calls.incrementAndGet();
    }

    @Test
    public void instanceSupplierComparesByValue() {
        InstanceSupplier supplier = new InstanceSupplier("x");
        assertEquals("x", supplier.get());
        assertEquals(supplier, new InstanceSupplier("x"));
        assertNotEquals(supplier, new InstanceSupplier(null));
        assertEquals(new InstanceSupplier(null), new InstanceSupplier(null));
        // Null values compare equal and hash to 31.
        assertEquals(31, new InstanceSupplier(null).hashCode());
        assertEquals("Suppliers.ofInstance(x)", supplier.toString());
    }

    @Test
    public void lazySupplierCallsOnceThenDropsTheDelegate() {
        LazySupplier supplier = new LazySupplier();
        assertThrows(NullPointerException.class, supplier::get);
        AtomicInteger calls = new AtomicInteger();
        supplier.delegate = counting(calls);
        assertEquals("v1", supplier.get());
        assertEquals("v1", supplier.get());
        assertEquals(1, calls.get());
        // After the first get, the value is cached and the delegate field is set to null, so
        // toString reports the value instead of the delegate.
        assertNull(supplier.delegate);
        assertEquals("Suppliers.memoize(<supplier that returned v1>)", supplier.toString());
    }

    @Test
    public void memoizedSupplierCachesAndRetriesAfterAFailure() {
        AtomicInteger calls = new AtomicInteger();
        MemoizedSupplier supplier = new MemoizedSupplier(() -> {
            if (calls.incrementAndGet() == 1) throw new IllegalStateException("first");
            return "ok";
        });
        // Before any successful call, toString shows the delegate's own toString, here a lambda
        // class from this package.
        assertTrue(supplier.toString().startsWith("Suppliers.memoize(app.util.supplier."));
        // The first call throws and nothing is cached, so the second call runs the delegate again.
        // From then on "ok" is cached, giving two calls in all.
        assertThrows(IllegalStateException.class, supplier::get);
        assertEquals("ok", supplier.get());
        assertEquals("ok", supplier.get());
        assertEquals(2, calls.get());
        assertEquals("Suppliers.memoize(<supplier that returned ok>)", supplier.toString());
    }

    @Test
    public void optionalValueHoldsAPresentValue() {
        OptionalBase optional = new OptionalValue("x");
        assertTrue(optional.hasValue());
        assertEquals("x", optional.getValue());
        assertEquals(optional, new OptionalValue("x"));
        assertNotEquals(optional, new OptionalValue("y"));
        // The hash is the value's hash plus a fixed constant.
        assertEquals("x".hashCode() + 1502476572, optional.hashCode());
        assertEquals("Optional.of(x)", optional.toString());
    }
}
