/*
 * Translates list-update callbacks that count data items only into callbacks for a padded list
 * with placeholders before and after the data, shifting every position by placeholdersBefore. At
 * the front and back edges, removed items can become placeholders and inserted items can fill
 * placeholders. These changes are reported as onChanged with a ChangePayload rather than as
 * removals or insertions. Counts start from initialList, and oldList's placeholder counts cap how
 * many removed items become placeholders.
 */
package app.paging;

import androidx.recyclerview.widget.ListUpdateCallback;

public final class PlaceholderListUpdater implements ListUpdateCallback {
    public final PaddedList oldList;
    public final ListUpdateCallback callback;
    public int placeholdersBefore;
    public int placeholdersAfter;
    /**
     * Current number of data items. It is updated after every insert and remove, so edge tests use
     * the size as it stands partway through the updates.
     */
    public int itemCount;
    // 1: untouched, 2: removed items became placeholders, 3: placeholders became inserted items.
    public int prependState;
    /**
     * Takes the same three values as prependState, for the back edge. Each edge state makes later
     * calls at that edge skip the opposite conversion.
     */
    public int appendState;

    public PlaceholderListUpdater(PaddedList initialList, PaddedList oldList, ListUpdateCallback callback) {
        this.oldList = oldList;
        this.callback = callback;
        PageStore store = (PageStore) initialList;
        this.placeholdersBefore = store.placeholdersBefore;
        this.placeholdersAfter = store.placeholdersAfter;
        this.itemCount = store.dataCount;
        this.prependState = 1;
        this.appendState = 1;
    }

    @Override
    public final void onRemoved(int position, int count) {
        int converted;
        int end = position + count;
        int size = this.itemCount;
        ChangePayload payload = ChangePayload.ITEM_TO_PLACEHOLDER;
        // A removal that reaches the current end converts at the back edge, unless inserts there
        // have already filled placeholders (appendState 3).
        if (end < size || this.appendState == 3) {
            if (position > 0 || this.prependState == 3) {
                this.callback.onRemoved(position + this.placeholdersBefore, count);
            } else {
                // Example: placeholdersBefore is 2, oldList's count is 5, and the call removes at
                // 0 with count 4. Then converted = min(3, 4) = 3 and removed = 1, so one row is
                // removed at 2, rows 2 to 4 change to placeholders, and placeholdersBefore becomes
                // 5.
                converted = Math.min(((PageStore) this.oldList).placeholdersBefore - this.placeholdersBefore, count);
                // A negative gap, where oldList has fewer leading placeholders, means nothing
                // converts.
                if (converted < 0) {
                    converted = 0;
                }
                int removed = count - converted;
                if (removed > 0) {
                    this.callback.onRemoved(this.placeholdersBefore, removed);
                }
                if (converted > 0) {
                    this.prependState = 2;
                    this.callback.onChanged(this.placeholdersBefore, converted, payload);
                    this.placeholdersBefore += converted;
                }
            }
        } else {
            converted = Math.min(((PageStore) this.oldList).placeholdersAfter - this.placeholdersAfter, count);
            if (converted < 0) {
                converted = 0;
            }
            int removed = count - converted;
            if (converted > 0) {
                this.appendState = 2;
                // Converted rows sit right at the data end, at position plus placeholdersBefore.
                // The truly removed rows follow them, which is why their offset adds converted.
                this.callback.onChanged(this.placeholdersBefore + position, converted, payload);
                this.placeholdersAfter += converted;
            }
            if (removed > 0) {
                this.callback.onRemoved(position + converted + this.placeholdersBefore, removed);
            }
        }
        this.itemCount -= count;
    }

    @Override
    public final void onInserted(int position, int count) {
        int size = this.itemCount;
        ChangePayload payload = ChangePayload.PLACEHOLDER_TO_ITEM;
        // An insertion at the current end fills trailing placeholders, unless that edge has
        // already turned items into placeholders (appendState 2).
        if (position < size || this.appendState == 2) {
            if (position > 0 || this.prependState == 2) {
                this.callback.onInserted(position + this.placeholdersBefore, count);
            } else {
                // Example: placeholdersBefore is 3 and the call inserts at 0 with count 5. Rows 0
                // to 2 change from placeholders to items, placeholdersBefore drops to 0, and the
                // remaining 2 are inserted at 0.
                int min = Math.min(count, this.placeholdersBefore);
                if (min > 0) {
                    this.prependState = 3;
                    this.callback.onChanged((0 - min) + this.placeholdersBefore, min, payload);
                    this.placeholdersBefore -= min;
                }
                int inserted = count - min;
                if (inserted > 0) {
                    this.callback.onInserted(this.placeholdersBefore, inserted);
                }
            }
        } else {
            int min2 = Math.min(count, this.placeholdersAfter);
            if (min2 > 0) {
                this.appendState = 3;
                this.callback.onChanged(this.placeholdersBefore + position, min2, payload);
                this.placeholdersAfter -= min2;
            }
            int inserted = count - min2;
            if (inserted > 0) {
                this.callback.onInserted(position + min2 + this.placeholdersBefore, inserted);
            }
        }
        this.itemCount += count;
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        // Moves and changes never alter the edges, so only the leading-placeholder offset applies.
        this.callback.onMoved(fromPosition + this.placeholdersBefore, toPosition + this.placeholdersBefore);
    }

    @Override
    public final void onChanged(int position, int count, Object payload) {
        this.callback.onChanged(position + this.placeholdersBefore, count, payload);
    }
}
