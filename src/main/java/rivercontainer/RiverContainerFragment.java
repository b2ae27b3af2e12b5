/*
 * Builds the river screen from the river held by the host activity's river component: a photo
 * pager on top, and two tabbed pages below. The nested detail page reads the same river through
 * the static river helper, and the view binding lives only as long as the view.
 */
package rivercontainer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.facebook.share.model.ShareLinkContent;

import java.util.List;

import app.databinding.FragmentRiverContainerBinding;
import app.databinding.VelleZoBinding;
import app.inject.Supplier;
import fr.zalmezo.canoefrance.R;
import fr.zalmezo.canoefrance.ui.river.WebViewActivity;
import model.Category;
import model.Contact;
import model.Poi;
import model.River;
import riverinject.RiverComponent;
import vellezo.VelleZoFragment;

/**
 * The river screen: the river's photos, and tabs over the river page and its trips.
 */
public class RiverContainerFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views while it
     * has none, for example on the back stack.
     */
    private FragmentRiverContainerBinding binding;

    public static RiverContainerFragment newInstance() {
        return new RiverContainerFragment();
    }

    static River river(Fragment fragment) {
        // The host activity must implement Supplier of RiverComponent; any other host makes this
        // cast throw ClassCastException.
        return ((Supplier<RiverComponent>) fragment.requireActivity()).get().river();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRiverContainerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        River river = river(this);
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(binding.toolbar);
        // getSupportActionBar returns the toolbar just set, so it is non-null here.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.riverPhotosPager.setAdapter(new PhotoAdapter(river.getPhotoUrls()));
        // The pages are children of this fragment, hence the child fragment manager; only the
        // visible page is resumed.
        binding.contentPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0 is RiverDetailFragment and 1 is VelleZoFragment, titled tab_river and
                // tab_trips; the count of 2 must match these cases.
                return position == 0 ? new RiverDetailFragment() : VelleZoFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.tab_river : R.string.tab_trips);
            }
        });
        // The tabs take their titles from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.contentPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private class PhotoAdapter extends PagerAdapter {
        private final List<String> photos;

        PhotoAdapter(List<String> photos) {
            this.photos = photos;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide is bound to this fragment, so loads stop along with it.
            Glide.with(RiverContainerFragment.this).load(photos.get(position)).into(image);
            // The page adds its own view and returns it as the key, which isViewFromObject then
            // matches by identity.
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * The river page: its description, the rental contact and the river's links.
     */
    public static class RiverDetailFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Public, static and built with no arguments so the fragment manager can recreate it;
            // each creation reads the river anew from the host.
            VelleZoBinding page = VelleZoBinding.inflate(inflater, container, false);
            River river = river(this);
            Contact contact = river.getContact();
            // Description and opening text are joined by a blank line.
            page.textRiverDescription.setText(river.getDescription() + "\n\n" + river.getGrade());
            page.tvRentName.setText(contact.getInfo());
            page.tvPhone.setText(contact.getPhone());
            page.tvMobile.setText(contact.getMobile());
            page.tvAddress.setText(contact.getAddress());
            page.tvMail.setText(contact.getMail());
            page.tvWebsite.setText(contact.getNotes());
            page.buttonRiverBooking.setOnClickListener(v -> startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(river.getBookingUrl()))));
            // The FAQ and prices buttons hand WebViewActivity a title and the river's page file
            // name.
            page.buttonRiverFaq.setOnClickListener(v -> startActivity(WebViewActivity.createIntent(
                    requireContext(), getString(R.string.river_faq), river.getFaq())));
            page.buttonRiverPrices.setOnClickListener(v -> startActivity(WebViewActivity.createIntent(
                    requireContext(), getString(R.string.river_prices), river.getPrices())));
            page.buttonGotoBase.setOnClickListener(v -> openBase(river));
            // The share link is the contact's description when non-empty, else its notes; the
            // description must be non-null for isEmpty.
            String link = !contact.getDescription().isEmpty() ? contact.getDescription() : contact.getNotes();
            page.buttonShare.setShareContent(new ShareLinkContent.Builder().setContentUrl(Uri.parse(link)).build());
            return page.getRoot();
        }

        private void openBase(River river) {
            // Only the first BASE POI is used; a river without one makes the button do nothing.
            for (Poi poi : river.getPois()) {
                if (Category.PoiType.BASE.getId().equals(poi.getCategoryId())) {
                    double lat = poi.getLocation().getLatitude();
                    double lng = poi.getLocation().getLongitude();
                    // With latitude 45.1, longitude 5.2 and name Base, the URI is
                    // geo:45.1,5.2?q=45.1,5.2(Base), a labelled pin for map apps.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + poi.getName() + ")"));
                    // Without a map app the tap does nothing rather than throw.
                    if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                    return;
                }
            }
        }
    }
}
