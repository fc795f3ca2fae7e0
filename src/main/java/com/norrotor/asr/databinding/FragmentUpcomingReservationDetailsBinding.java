/*
 * Binds the upcoming-reservation details screen: inflate builds the tree from
 * R.layout.fragment_upcoming_reservation_details and passes its root to bind. bind resolves each
 * required child by id, wraps the included section in its own binding, and throws on the first
 * view that is absent. The root also serves as parentLayout, so that field and getRoot return the
 * same RelativeLayout.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrotor.asr.R;

public final class FragmentUpcomingReservationDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dropdownImage;

  /**
   * Nested binding over the included common layout, created in bind only after the included view
   * has been found.
   */
  @NonNull
  public final CurrentUpcomingCommonLayoutBinding includedLayout;

  /**
   * Same object as rootView; bind takes it from the root rather than looking it up by id.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView topimageview;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final LinearLayout viewpagerlayout;

  private FragmentUpcomingReservationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dropdownImage, @NonNull CurrentUpcomingCommonLayoutBinding includedLayout,
      @NonNull RelativeLayout parentLayout, @NonNull ScrollView scrollview,
      @NonNull TabLayout tabLayout, @NonNull ImageView topimageview, @NonNull ViewPager viewpager,
      @NonNull LinearLayout viewpagerlayout) {
    this.rootView = rootView;
    this.dropdownImage = dropdownImage;
    this.includedLayout = includedLayout;
    this.parentLayout = parentLayout;
    this.scrollview = scrollview;
    this.tabLayout = tabLayout;
    this.topimageview = topimageview;
    this.viewpager = viewpager;
    this.viewpagerlayout = viewpagerlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): there is no parent and nothing is attached.
   */
  @NonNull
  public static FragmentUpcomingReservationDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done below, so bind receives the
    // inflated root rather than the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.fragment_upcoming_reservation_details, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingReservationDetailsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run in a fixed order: dropdownImage, includedLayout, scrollview, tab_layout,
    // topimageview, viewpager, viewpagerlayout. The first absent view ends the block, and none
    // after it is searched.
    missingId: {
      id = R.id.dropdownImage;
      ImageView dropdownImage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownImage == null) {
        break missingId;
      }

      id = R.id.includedLayout;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      CurrentUpcomingCommonLayoutBinding binding_includedLayout = CurrentUpcomingCommonLayoutBinding.bind(includedLayout);

      // This step does no lookup and leaves id unchanged. If the root is not a RelativeLayout, the
      // cast throws ClassCastException before scrollview or any later view is checked.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topimageview;
      ImageView topimageview = ViewBindings.findChildViewById(rootView, id);
      if (topimageview == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpagerlayout;
      LinearLayout viewpagerlayout = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerlayout == null) {
        break missingId;
      }

      return new FragmentUpcomingReservationDetailsBinding((RelativeLayout) rootView, dropdownImage,
          binding_includedLayout, parentLayout, scrollview, tabLayout, topimageview, viewpager,
          viewpagerlayout);
    }
    // Reached only through a break. For example, if the tab layout is absent, id is
    // R.id.tab_layout, and the message names tab_layout rather than the field name tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
