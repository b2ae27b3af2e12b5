/*
 * Paints a drawable, loaded from the resource id given to the constructor, as a horizontal rule
 * under each visible RecyclerView row. onDraw runs before the item views are drawn, so rows paint
 * over it.
 */
package app.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

  private static final int[] ATTRS = {
      android.R.attr.listDivider
  };

  private Drawable divider;

  public DividerDecoration(Context context, int resId) {
    divider = ContextCompat.getDrawable(context, resId);
  }

  // Draws the divider right below each child, across the padded width
  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    final int left = parent.getPaddingLeft();
    final int right = parent.getWidth() - parent.getPaddingRight();

    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);
      final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
      // The top edge sits just below the child's bottom margin, and the height is the drawable's
      // intrinsic height. For example, child bottom 200, margin 8 and height 2 give bounds from
      // 208 to 210.
      final int top = child.getBottom() + params.bottomMargin;
      final int bottom = top + divider.getIntrinsicHeight();
      divider.setBounds(left, top, right, bottom);
      divider.draw(c);
    }
  }
}
