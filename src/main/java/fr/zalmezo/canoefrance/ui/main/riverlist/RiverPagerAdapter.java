/*
 * Feeds a ViewPager with one page per river summary, each showing the river's name and a photo
 * loaded by Glide. Pages are inflated on demand in instantiateItem, added to the container and
 * returned as their own key object. Because of that, isViewFromObject is an identity check and
 * destroyItem only removes that view. Taps on a page are passed to the optional listener with the
 * summary at that page's position.
 */
package fr.zalmezo.canoefrance.ui.main.riverlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import fr.zalmezo.canoefrance.R;

import java.util.List;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

public class RiverPagerAdapter extends PagerAdapter {
    public interface OnRiverClickListener {
        void onRiverClicked(RiverSummary river);
    }

    private List<RiverSummary> rivers;
    private Context context;
    private OnRiverClickListener listener;

    RiverPagerAdapter(Context context, List<RiverSummary> rivers, OnRiverClickListener listener) {
        this.rivers = rivers;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Looks up the summary in the list held at tap time. When the listener is null, taps do
     * nothing.
     */
    private void onItemClicked(int position, View view) {
        if (listener != null) {
            listener.onRiverClicked(rivers.get(position));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_river, container, false);

        ImageView riverPhoto = itemView.findViewById(R.id.iv_river_photo);
        TextView riverName = itemView.findViewById(R.id.tv_river_name);

        // The lambda captures this page's position, so the summary is resolved against whichever
        // list the adapter holds when the tap happens.
        itemView.setOnClickListener(view -> onItemClicked(position, view));

        String photo = rivers.get(position).getPhotoUrl();
        riverName.setText(rivers.get(position).getName());

        // Wraps the photo URL so the image request goes out with an overridden User-Agent header.
        GlideUrl imageUrl = new GlideUrl(
                photo,
                new LazyHeaders.Builder()
                        .addHeader("User-Agent", "")
                        .build());
        Glide.with(context)
             .load(imageUrl)
             .into(riverPhoto);

        container.addView(itemView);
        return itemView;
    }

    public void setRivers(List<RiverSummary> rivers) {
        this.rivers = rivers;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rivers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
