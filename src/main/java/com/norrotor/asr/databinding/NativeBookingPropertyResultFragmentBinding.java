/*
 * Holds typed references to the views of the native_booking_property_result_fragment layout, whose
 * root is a LinearLayout. Either inflate overload builds the layout and passes its root to bind,
 * or a caller passes an already inflated root straight to bind. bind resolves each required child
 * by id in a fixed order and calls the private constructor only when every lookup succeeded, so no
 * public field of a constructed instance is null. The included top bar is found as a plain view
 * and then wrapped by NativeBookingPropertyResultTopBarBinding.bind, so this binding exposes a
 * nested binding rather than that view.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingPropertyResultFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed LinearLayout because bind casts the root to that type
   * before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actualfilterRelLayout;

  @NonNull
  public final RelativeLayout filterRelLayout;

  @NonNull
  public final AsrCustomTextView filtercount;

  @NonNull
  public final ImageView filtericon;

  @NonNull
  public final ImageView imageViewNotify;

  /**
   * A nested binding, not a view: the top bar's own children are reached through it, e.g.
   * nativeBookingPropertyResultViewTopBar.datetitlevalue, and its root is
   * nativeBookingPropertyResultViewTopBar.getRoot().
   */
  @NonNull
  public final NativeBookingPropertyResultTopBarBinding nativeBookingPropertyResultViewTopBar;

  @NonNull
  public final AsrCustomTextView noDataForAppliedFiltermessage;

  @NonNull
  public final AsrCustomTextView noDataMessage;

  @NonNull
  public final LinearLayout nodataLayout;

  @NonNull
  public final LinearLayout nodataforappliedFilterLayout;

  @NonNull
  public final ImageView preferenceicon;

  @NonNull
  public final AsrCustomTextView priceDisplayByTV;

  @NonNull
  public final AsrCustomTextView propertyfoundTV;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AsrCustomButton refreshbutton;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor only stores the references and checks nothing itself.
   */
  private NativeBookingPropertyResultFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actualfilterRelLayout, @NonNull RelativeLayout filterRelLayout,
      @NonNull AsrCustomTextView filtercount, @NonNull ImageView filtericon,
      @NonNull ImageView imageViewNotify,
      @NonNull NativeBookingPropertyResultTopBarBinding nativeBookingPropertyResultViewTopBar,
      @NonNull AsrCustomTextView noDataForAppliedFiltermessage,
      @NonNull AsrCustomTextView noDataMessage, @NonNull LinearLayout nodataLayout,
      @NonNull LinearLayout nodataforappliedFilterLayout, @NonNull ImageView preferenceicon,
      @NonNull AsrCustomTextView priceDisplayByTV, @NonNull AsrCustomTextView propertyfoundTV,
      @NonNull LinearLayout recyclerLayout, @NonNull RecyclerView recyclerView,
      @NonNull AsrCustomButton refreshbutton) {
    this.rootView = rootView;
    this.actualfilterRelLayout = actualfilterRelLayout;
    this.filterRelLayout = filterRelLayout;
    this.filtercount = filtercount;
    this.filtericon = filtericon;
    this.imageViewNotify = imageViewNotify;
    this.nativeBookingPropertyResultViewTopBar = nativeBookingPropertyResultViewTopBar;
    this.noDataForAppliedFiltermessage = noDataForAppliedFiltermessage;
    this.noDataMessage = noDataMessage;
    this.nodataLayout = nodataLayout;
    this.nodataforappliedFilterLayout = nodataforappliedFilterLayout;
    this.preferenceicon = preferenceicon;
    this.priceDisplayByTV = priceDisplayByTV;
    this.propertyfoundTV = propertyfoundTV;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
    this.refreshbutton = refreshbutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to derive the root's layout params from, so
   * prefer the three-argument form when the container is known.
   */
  @NonNull
  public static NativeBookingPropertyResultFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, which lets it build layout params from parent
   * without attaching, so the returned root is the layout's own LinearLayout rather than parent;
   * attaching is done afterwards with addView, which needs a non-null parent when attachToParent
   * is true.
   */
  @NonNull
  public static NativeBookingPropertyResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_booking_property_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches from root, not from parent, so other children of parent never satisfy a lookup
    // here.
    return bind(root);
  }

  @NonNull
  public static NativeBookingPropertyResultFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by resource name.
    int id;
    // The labeled block lets any failed lookup skip the constructor and fall through to the throw;
    // id is reassigned before each lookup so that after a break it still holds the id that was not
    // found.
    missingId: {
      id = R.id.actualfilterRelLayout;
      RelativeLayout actualfilterRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (actualfilterRelLayout == null) {
        break missingId;
      }

      id = R.id.filterRelLayout;
      RelativeLayout filterRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterRelLayout == null) {
        break missingId;
      }

      id = R.id.filtercount;
      AsrCustomTextView filtercount = ViewBindings.findChildViewById(rootView, id);
      if (filtercount == null) {
        break missingId;
      }

      id = R.id.filtericon;
      ImageView filtericon = ViewBindings.findChildViewById(rootView, id);
      if (filtericon == null) {
        break missingId;
      }

      id = R.id.imageViewNotify;
      ImageView imageViewNotify = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotify == null) {
        break missingId;
      }

      // The top bar is an included layout, so it is first located as a generic View under this id
      // and only then handed to its own binding.
      id = R.id.native_booking_property_result_view_top_bar;
      View nativeBookingPropertyResultViewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (nativeBookingPropertyResultViewTopBar == null) {
        break missingId;
      }
      // This nested bind checks the top bar's own children and throws its own NullPointerException
      // if one is missing, so such a failure names a view inside the top bar rather than one of
      // this layout's ids.
      NativeBookingPropertyResultTopBarBinding binding_nativeBookingPropertyResultViewTopBar = NativeBookingPropertyResultTopBarBinding.bind(nativeBookingPropertyResultViewTopBar);

      id = R.id.no_data_for_applied_filtermessage;
      AsrCustomTextView noDataForAppliedFiltermessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataForAppliedFiltermessage == null) {
        break missingId;
      }

      id = R.id.no_data_message;
      AsrCustomTextView noDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage == null) {
        break missingId;
      }

      id = R.id.nodataLayout;
      LinearLayout nodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.nodataforappliedFilterLayout;
      LinearLayout nodataforappliedFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataforappliedFilterLayout == null) {
        break missingId;
      }

      id = R.id.preferenceicon;
      ImageView preferenceicon = ViewBindings.findChildViewById(rootView, id);
      if (preferenceicon == null) {
        break missingId;
      }

      id = R.id.priceDisplayByTV;
      AsrCustomTextView priceDisplayByTV = ViewBindings.findChildViewById(rootView, id);
      if (priceDisplayByTV == null) {
        break missingId;
      }

      id = R.id.propertyfoundTV;
      AsrCustomTextView propertyfoundTV = ViewBindings.findChildViewById(rootView, id);
      if (propertyfoundTV == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      LinearLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshbutton;
      AsrCustomButton refreshbutton = ViewBindings.findChildViewById(rootView, id);
      if (refreshbutton == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if bind was
      // given a root that is not a LinearLayout.
      return new NativeBookingPropertyResultFragmentBinding((LinearLayout) rootView,
          actualfilterRelLayout, filterRelLayout, filtercount, filtericon, imageViewNotify,
          binding_nativeBookingPropertyResultViewTopBar, noDataForAppliedFiltermessage,
          noDataMessage, nodataLayout, nodataforappliedFilterLayout, preferenceicon,
          priceDisplayByTV, propertyfoundTV, recyclerLayout, recyclerView, refreshbutton);
    }
    // Example: if filtericon is absent, id still holds R.id.filtericon and getResourceName yields
    // the package:type/entry form, so the message reads Missing required view with ID:
    // <package>:id/filtericon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
