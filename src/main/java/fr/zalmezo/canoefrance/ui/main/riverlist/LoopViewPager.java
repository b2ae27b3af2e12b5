/*
 * ViewPager that always installs a LoopPagerAdapter around the adapter it is given and talks to
 * callers in real indexes: setCurrentItem shifts into outer positions and getCurrentItem maps back
 * through toRealPosition. A private listener registered in the constructor watches for the pager
 * resting on one of the two extra end pages and jumps without animation to the matching real page,
 * so paging past either end looks like a loop. Caller listeners are not put on the pager; the last
 * one added is fed real indexes by that private listener.
 */
package fr.zalmezo.canoefrance.ui.main.riverlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * LoopViewPager is a sub-class of Android's ViewPager.
 * This class simulates circulation at the both ends of view pager.
 * <p>
 * This class uses a wrapper pagerAdapter LoopPagerAdapter
 */
public class LoopViewPager extends ViewPager {
	private LoopPagerAdapter loopAdapter;
	OnPageChangeListener userPageListener;

	/**
	 * If enabled, the first and last pages are cached instead of being destroyed.
	 */
	private boolean boundaryCaching = true;
	/**
	 * Gate for both touch methods; setAdapter clears it when fewer than two real items exist.
	 */
	private boolean canScroll = true;

	public LoopViewPager(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		// Registered through super so the overridden addOnPageChangeListener does not store it as
		// the user listener.
		addInternalListener();
	}

	@Override
	public void setCurrentItem(final int item, final boolean smoothScroll) {
		if (loopAdapter == null) {
			return;
		}
		// Takes a real index: real 2 becomes outer 3, because outer 0 is the extra page mirroring
		// the last item.
		super.setCurrentItem(loopAdapter.toVirtualPosition(item), smoothScroll);
	}

	@Override
	public boolean onInterceptTouchEvent(final MotionEvent ev) {
		if (getAdapter() == null || getAdapter().getCount() == 0) {
			return false;
		}
		return canScroll && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent e) {
		if (getAdapter() == null || getAdapter().getCount() == 0) {
			return false;
		}
		return canScroll && super.onTouchEvent(e);
	}

	@Override
	public void setAdapter(final PagerAdapter adapter) {
		loopAdapter = new LoopPagerAdapter(adapter);
		loopAdapter.setBoundaryCaching(boundaryCaching);
		super.setAdapter(loopAdapter);
		// Real index realCount becomes outer realCount+1, the trailing extra page; with 3 rivers
		// that is outer 4, which reads back as real 0.
		setCurrentItem(loopAdapter.getRealCount(), false);
		if (loopAdapter.getRealCount() < 2) {
			setCanScroll(false);
		}
	}

	public void setBoundaryCaching(final boolean flag) {
		boundaryCaching = flag;
		if (loopAdapter != null) {
			loopAdapter.setBoundaryCaching(flag);
		}
	}

	@Override
	public void setCurrentItem(final int item) {
		// Compares real indexes since getCurrentItem is overridden; a request for the page already
		// shown does nothing.
		if (getCurrentItem() != item) {
			setCurrentItem(item, true);
		}
	}

	// Pager Listener

	private void addInternalListener() {
		super.addOnPageChangeListener(internalPageListener);
	}

	@Override
	public void addOnPageChangeListener(final OnPageChangeListener listener) {
		userPageListener = listener;
	}

	@Override
	public PagerAdapter getAdapter() {
		return loopAdapter;
	}

	@Override
	public int getCurrentItem() {
		return loopAdapter != null ? loopAdapter.toRealPosition(super.getCurrentItem()) : 0;
	}

	// Inner Listener

	private OnPageChangeListener internalPageListener = new OnPageChangeListener() {
		private float lastOffset = -1;
		// Last real index passed on, so the jump from an extra page to its real twin, e.g. outer 4
		// to outer 1 with 3 items, does not report the same selection twice.
		private float lastVirtualPosition = -1;

		@Override
		public void onPageScrollStateChanged(final int state) {
			if (loopAdapter != null) {
				final int position = LoopViewPager.super.getCurrentItem();
				final int realPosition = loopAdapter.toRealPosition(position);

				// Once scrolling stops on outer 0 or the last outer page, jump without animation
				// to the same real item: with 3 items outer 4 is real 0, so the pager moves to
				// outer 1.
				if (state == ViewPager.SCROLL_STATE_IDLE
						&& (position == 0 || position == loopAdapter.getCount() - 1)) {
					setCurrentItem(realPosition, false);
				}
			}

			final OnPageChangeListener listener = userPageListener;
			if (listener != null) {
				listener.onPageScrollStateChanged(state);
			}

		}

		@Override
		public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
			int realPosition = position;
			if (loopAdapter != null) {
				realPosition = loopAdapter.toRealPosition(position);
				if (positionOffset == 0
						&& lastOffset == 0
						&& (position == 0 || position == loopAdapter.getCount() - 1)) {
					setCurrentItem(realPosition, false);
				}
			}
			lastOffset = positionOffset;
			if (userPageListener != null) {
				// When the shown real index is the last one, the user listener gets that index or
				// index 0 with zero offset, switching at half a page; other pages pass offsets
				// through.
				if (realPosition != loopAdapter.getRealCount() - 1) {
					userPageListener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
				} else {
					if (positionOffset > .5) {
						userPageListener.onPageScrolled(0, 0, 0);
					} else {
						userPageListener.onPageScrolled(realPosition, 0, 0);
					}
				}
			}
		}

		@Override
		public void onPageSelected(final int position) {
			final int realPosition = loopAdapter.toRealPosition(position);
			if (lastVirtualPosition != realPosition) {
				lastVirtualPosition = realPosition;
				if (userPageListener != null) {
					userPageListener.onPageSelected(realPosition);
				}
			}
		}
	};

	public void setCanScroll(final boolean canScroll) {
		this.canScroll = canScroll;
	}
}
