/*
 * Stand-in for AndroidSlidingUpPanel's ScrollableViewHelper (the served library needs the old
 * support library): tells how far the panel's scrollable content is scrolled.
 */
package com.sothree.slidinguppanel;

import android.view.View;

public class ScrollableViewHelper {
    public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {
        if (scrollableView == null) {
            return 0;
        }
        // Sliding down always gives 0 here, unlike the library's ScrollView case.
        return isSlidingUp ? scrollableView.getScrollY() : 0;
    }
}
