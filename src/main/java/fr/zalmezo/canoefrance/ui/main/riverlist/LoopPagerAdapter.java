/*
 * Wraps another PagerAdapter so a ViewPager can page past either end. It reports two extra
 * positions and maps each outer position to a wrapped index through toRealPosition: outer 0 shows
 * the last real item and outer realCount+1 shows the first. Create and destroy calls go through
 * this mapping, except that fragment-based wrapped adapters receive the outer position unchanged.
 * With boundary caching on, items at the first and last real positions are parked in cachedItems
 * instead of destroyed, and the next instantiateItem at that position returns them.
 */
package fr.zalmezo.canoefrance.ui.main.riverlist;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A PagerAdapter that wraps around another PagerAdapter to handle paging
 * wrap-around.
 */
public class LoopPagerAdapter extends PagerAdapter {
	private PagerAdapter wrapped;
	private boolean boundaryCaching;
	/**
	 * Keyed by outer position, only 1 or realCount; an entry is removed as soon as instantiateItem
	 * hands it back, so each cached object is reused at most once.
	 */
	private SparseArray<CachedItem> cachedItems = new SparseArray<>();

	LoopPagerAdapter(final PagerAdapter wrapped) {
		this.wrapped = wrapped;
	}

	@Override
	public void destroyItem(final ViewGroup container, final int position, final Object object) {
		final int firstItemPosition = firstItemPosition();
		final int lastItemPosition = lastItemPosition();

		// Fragment adapters get the outer position as is; other adapters get the wrapped index,
		// e.g. with 3 real items outer 4 becomes 0.
		final int virtualPosition =
				wrapped instanceof FragmentPagerAdapter || wrapped instanceof FragmentStatePagerAdapter ?
						position :
						toRealPosition(position);

		// For a cached item the wrapped adapter's destroyItem is skipped entirely, so its object
		// is not released.
		if (boundaryCaching && (position == firstItemPosition || position == lastItemPosition)) {
			// Cache offscreen boundary items
			cachedItems.put(position, new CachedItem(container, virtualPosition, object));
		} else {
			wrapped.destroyItem(container, virtualPosition, object);
		}
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
		final int virtualPosition = wrapped instanceof FragmentPagerAdapter || wrapped instanceof FragmentStatePagerAdapter ?
				position :
				toRealPosition(position);

		if (boundaryCaching) {
			final CachedItem item = cachedItems.get(position);
			if (item != null) {
				cachedItems.remove(position);
				return item.object;
			}
		}

		return wrapped.instantiateItem(container, virtualPosition);
	}

	@Override
	public void startUpdate(final ViewGroup container) {
		wrapped.startUpdate(container);
	}

	@Override
	public int getCount() {
		// One extra page before the first real item and one after the last: 3 real items give 5
		// pages.
		return wrapped.getCount() + 2;
	}

	@Override
	public boolean isViewFromObject(final View view, final Object object) {
		return wrapped.isViewFromObject(view, object);
	}

	@Override
	public void restoreState(final Parcelable state, final ClassLoader loader) {
		wrapped.restoreState(state, loader);
	}

	@Override
	public Parcelable saveState() {
		return wrapped.saveState();
	}

	@Override
	public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
		wrapped.setPrimaryItem(container, position, object);
	}

	@Override
	public void finishUpdate(final ViewGroup container) {
		wrapped.finishUpdate(container);
	}

	public int getRealCount() {
		return wrapped.getCount();
	}

	private int firstItemPosition() {
		return 1;
	}

	private int lastItemPosition() {
		return firstItemPosition() + getRealCount() - 1;
	}

	void setBoundaryCaching(final boolean flag) {
		boundaryCaching = flag;
	}

	public int toVirtualPosition(final int realPos) {
		return realPos + 1;
	}

	/**
	 * Returns the position of the underlying wrapped adapter corresponding
	 * to the item at the given position.
	 */
	int toRealPosition(final int position) {
		final int realCount = getRealCount();
		// An empty wrapped adapter maps every position to 0 instead of taking a modulo by zero.
		if (realCount == 0) {
			return 0;
		}
		// Java's % keeps the dividend's sign, so outer 0 gives -1, lifted to realCount-1; with 3
		// items 0→2, 1→0, 3→2, 4→0.
		int realPosition = (position - 1) % realCount;
		if (realPosition < 0) {
			realPosition += realCount;
		}

		return realPosition;
	}

	static class CachedItem {

		ViewGroup container;
		int position;
		Object object;

		public CachedItem(final ViewGroup p_container, final int p_position, final Object p_object) {
			container = p_container;
			position = p_position;
			object = p_object;
		}
	}
}
