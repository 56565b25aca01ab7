/* Stand-in for RecyclerView.ViewHolder (androidx.recyclerview, an AAR): holds an item's view. */
package recycler;

import android.view.View;

public class BaseViewHolder {
    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
