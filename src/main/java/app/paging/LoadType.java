/*
 * Constant order matters, because LoadStates.withLoadState picks the slot by ordinal.
 */
package app.paging;

public enum LoadType {
    REFRESH,
    PREPEND,
    APPEND
}
