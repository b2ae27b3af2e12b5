/*
 * Stand-in for AndroidSlidingUpPanel's SlidingUpPanelLayout (the served library needs the old
 * support library). Its first child fills the layout; its second, the panel, shows its top
 * panelHeight pixels when collapsed and all of itself when expanded. A tap on that top strip
 * toggles the panel, a drag on it moves the panel; the listeners hear every move and state.
 */
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN,
        DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private final int panelHeight;
    private PanelState state = PanelState.COLLAPSED;
    private float slideOffset;
    private float downY;
    private float downOffset;
    private boolean dragged;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed at 68dp, where the library reads its umanoPanelHeight attribute and uses 68dp only
        // as the default.
        panelHeight = Math.round(68 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Only the panel's top strip takes drags here, so the content's scroll position never decides
     * between scrolling and sliding: the helper is not needed.
     */
    public void setScrollableViewHelper(ScrollableViewHelper helper) {
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public int getPanelHeight() {
        return panelHeight;
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState newState) {
        // DRAGGING is ignored silently, unlike the library, which throws IllegalArgumentException
        // for it; other states jump at once and tell listeners before returning, with no
        // animation.
        if (newState == PanelState.DRAGGING || newState == state) {
            return;
        }
        // ANCHORED goes half way, where the library's anchor point defaults to 1, the expanded
        // position.
        setSlideOffset(newState == PanelState.EXPANDED ? 1f : newState == PanelState.ANCHORED ? 0.5f : 0f);
        changeState(newState);
    }

    private View panel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private void changeState(PanelState newState) {
        PanelState previous = state;
        state = newState;
        for (PanelSlideListener listener : new ArrayList<>(listeners)) {
            listener.onPanelStateChanged(panel(), previous, newState);
        }
    }

    private void setSlideOffset(float offset) {
        slideOffset = Math.max(0f, Math.min(1f, offset));
        requestLayout();
        for (PanelSlideListener listener : new ArrayList<>(listeners)) {
            listener.onPanelSlide(panel(), slideOffset);
        }
    }

    private int slideRange() {
        View panel = panel();
        return panel == null ? 0 : Math.max(0, panel.getMeasuredHeight() - panelHeight);
    }

    private int panelTop() {
        int top = getMeasuredHeight() - panelHeight - Math.round(slideOffset * slideRange());
        return state == PanelState.HIDDEN ? getMeasuredHeight() : top;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Any number of children is accepted, unlike the library, which throws
        // IllegalStateException unless there are exactly two.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeight = i == 0 ? height - panelHeight : height;
            boolean exact = i == 0 || child.getLayoutParams().height == LayoutParams.MATCH_PARENT;
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, exact ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            main.layout(0, 0, main.getMeasuredWidth(), main.getMeasuredHeight());
        }
        View panel = panel();
        if (panel != null) {
            int top = panelTop();
            panel.layout(0, top, panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int top = panelTop();
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && panel() != null
                && event.getY() >= top && event.getY() < top + panelHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downOffset = slideOffset;
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > panelHeight / 4f && slideRange() > 0) {
                    if (!dragged) {
                        changeState(PanelState.DRAGGING);
                    }
                    dragged = true;
                    setSlideOffset(downOffset + (downY - event.getY()) / slideRange());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    PanelState settled = slideOffset >= 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED;
                    setSlideOffset(settled == PanelState.EXPANDED ? 1f : 0f);
                    changeState(settled);
                } else {
                    setPanelState(state == PanelState.EXPANDED ? PanelState.COLLAPSED : PanelState.EXPANDED);
                }
                return true;
            default:
                return true;
        }
    }
}
