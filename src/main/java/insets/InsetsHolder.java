package insets;

import android.view.View;

/**
 * Keeps the left, top and right insets of a view and applies them as its padding; the bottom
 * padding stays as it is.
 */
public final class InsetsHolder {
   public final View view;
   public int left;
   public int top;
   public int right;

   public InsetsHolder(View view) {
      this.view = view;
   }

   public void applyInsets() {
      this.view.setPadding(this.left, this.top, this.right, this.view.getPaddingBottom());
   }
}
