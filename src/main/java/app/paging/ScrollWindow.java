/*
 * Holds a window with default bounds 30 and 90, plus lowest and highest indices that start at
 * Integer.MAX_VALUE and Integer.MIN_VALUE.
 */
package app.paging;

public final class ScrollWindow {
    public int windowStart;
    public boolean isDirty;
    public int windowEnd;
    public int lowestIndex;
    public int highestIndex;

    public ScrollWindow() {
        windowStart = 30;
        isDirty = false;
        windowEnd = 90;
        lowestIndex = Integer.MAX_VALUE;
        highestIndex = Integer.MIN_VALUE;
    }

    public int availableSpace() {
        // Returns the smaller of lowestIndex minus windowStart and highestIndex minus windowEnd.
        return Math.min(lowestIndex - windowStart, highestIndex - windowEnd);
    }

    /**
     * Leaves every field at its Java default of zero or false.
     */
    public ScrollWindow(int i) {}
}
