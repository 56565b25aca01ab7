/*
 * Checks Request.parseHeaders: each header list gives its first item as name and its last as
 * value, and a later duplicate name replaces an earlier one. A single empty header list leaves the
 * whole map empty.
 */
package com.android.app.models;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;
import org.junit.Test;

public class RequestTest {
    @Test
    public void parseHeadersPairsFirstAndLastAndDropsAllOnABadHeader() {
        Request request = new Request("js", "url", List.of(List.of("A", "1"), List.of("B", "x", "2"), List.of("A", "3")));
        assertEquals(Map.of("A", "3", "B", "2"), request.parseHeaders());
        Request bad = new Request("js", "url", List.of(List.of("A", "1"), List.of()));
        assertEquals(Map.of(), bad.parseHeaders());
    }
}
