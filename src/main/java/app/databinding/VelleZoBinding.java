/*
 * Binds the fragment_river_detail layout, whose root is a NestedScrollView, to eighteen public
 * view fields. bind fills seventeen of them by id lookups: buttons, a share button from an
 * imported sharing library, layout containers and text views. The remaining field,
 * riverScrollView, is the root itself. inflate builds the tree and delegates to bind. Any missing
 * child aborts with an exception naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.facebook.share.widget.ShareButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.zalmezo.canoefrance.R;

public final class VelleZoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up by R.id.btn_share, an id whose name differs from this field's, so searching the
   * layout for the field name will not find it.
   */
  @NonNull
  public final ShareButton buttonShare;

  @NonNull
  public final Button buttonGotoBase;

  @NonNull
  public final Button buttonRiverBooking;

  @NonNull
  public final Button buttonRiverFaq;

  @NonNull
  public final Button buttonRiverPrices;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llNumbers;

  /**
   * Holds the same object as rootView, so this field and getRoot() return one NestedScrollView.
   */
  @NonNull
  public final NestedScrollView riverScrollView;

  @NonNull
  public final TextView phoneSeparator;

  @NonNull
  public final TextView textRiverDescription;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRentName;

  @NonNull
  public final TextView tvWebsite;

  private VelleZoBinding(@NonNull NestedScrollView rootView,
      @NonNull ShareButton buttonShare, @NonNull Button buttonGotoBase,
      @NonNull Button buttonRiverBooking, @NonNull Button buttonRiverFaq,
      @NonNull Button buttonRiverPrices, @NonNull LinearLayout llButtonContainer,
      @NonNull LinearLayout llContact, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llNumbers, @NonNull NestedScrollView riverScrollView,
      @NonNull TextView phoneSeparator, @NonNull TextView textRiverDescription,
      @NonNull TextView tvAddress, @NonNull TextView tvMail, @NonNull TextView tvMobile,
      @NonNull TextView tvPhone, @NonNull TextView tvRentName, @NonNull TextView tvWebsite) {
    this.rootView = rootView;
    this.buttonShare = buttonShare;
    this.buttonGotoBase = buttonGotoBase;
    this.buttonRiverBooking = buttonRiverBooking;
    this.buttonRiverFaq = buttonRiverFaq;
    this.buttonRiverPrices = buttonRiverPrices;
    this.llButtonContainer = llButtonContainer;
    this.llContact = llContact;
    this.llContainer = llContainer;
    this.llNumbers = llNumbers;
    this.riverScrollView = riverScrollView;
    this.phoneSeparator = phoneSeparator;
    this.textRiverDescription = textRiverDescription;
    this.tvAddress = tvAddress;
    this.tvMail = tvMail;
    this.tvMobile = tvMobile;
    this.tvPhone = tvPhone;
    this.tvRentName = tvRentName;
    this.tvWebsite = tvWebsite;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VelleZoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false applies the parent's layout params without attaching. The explicit
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_river_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VelleZoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The seventeen id lookups run in field order. If tv_mail is missing, lookups for btn_share
    // through tv_address succeed: twelve ids, counting phone_separator after the cast. id then
    // becomes R.id.tv_mail and the break reports it, and tv_mobile, tv_phone, tv_rent_name and
    // tv_website are never searched.
    missingId: {
      id = R.id.btn_share;
      ShareButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.button_goto_base;
      Button buttonGotoBase = ViewBindings.findChildViewById(rootView, id);
      if (buttonGotoBase == null) {
        break missingId;
      }

      id = R.id.button_river_booking;
      Button buttonRiverBooking = ViewBindings.findChildViewById(rootView, id);
      if (buttonRiverBooking == null) {
        break missingId;
      }

      id = R.id.button_river_faq;
      Button buttonRiverFaq = ViewBindings.findChildViewById(rootView, id);
      if (buttonRiverFaq == null) {
        break missingId;
      }

      id = R.id.button_river_prices;
      Button buttonRiverPrices = ViewBindings.findChildViewById(rootView, id);
      if (buttonRiverPrices == null) {
        break missingId;
      }

      id = R.id.ll_button_container;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_numbers;
      LinearLayout llNumbers = ViewBindings.findChildViewById(rootView, id);
      if (llNumbers == null) {
        break missingId;
      }

      // This field comes from casting the root rather than from a lookup, so it never changes id
      // or triggers a break. A root that is not a NestedScrollView throws ClassCastException here,
      // before the remaining eight lookups run.
      NestedScrollView riverScrollView = (NestedScrollView) rootView;

      id = R.id.phone_separator;
      TextView phoneSeparator = ViewBindings.findChildViewById(rootView, id);
      if (phoneSeparator == null) {
        break missingId;
      }

      id = R.id.text_river_description;
      TextView textRiverDescription = ViewBindings.findChildViewById(rootView, id);
      if (textRiverDescription == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_rent_name;
      TextView tvRentName = ViewBindings.findChildViewById(rootView, id);
      if (tvRentName == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already stored as riverScrollView.
      return new VelleZoBinding((NestedScrollView) rootView, buttonShare, buttonGotoBase,
          buttonRiverBooking, buttonRiverFaq, buttonRiverPrices, llButtonContainer, llContact, llContainer,
          llNumbers, riverScrollView, phoneSeparator, textRiverDescription, tvAddress, tvMail,
          tvMobile, tvPhone, tvRentName, tvWebsite);
    }
    // Resolving the id through the root's resources puts a readable resource name in the message
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
