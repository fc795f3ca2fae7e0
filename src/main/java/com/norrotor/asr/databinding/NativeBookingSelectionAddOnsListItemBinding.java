/*
 * Gives typed access to the views of one add-on list item: four text views, a divider, three
 * images and a relative layout, all held under a LinearLayout root. Either inflate overload builds
 * the view tree and passes it to bind. bind looks up all nine children in a fixed order and
 * returns a binding only when every one is present. Otherwise it throws a NullPointerException
 * that names the first missing id, so a layout edit that drops or renames one of these ids fails
 * at bind time rather than later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * A view binding for the {@code native_booking_selection_add_ons_list_item} layout.
 */
public final class NativeBookingSelectionAddOnsListItemBinding implements ViewBinding {
  /**
   * The LinearLayout root that bind receives; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView addondescTv;

  @NonNull
  public final AsrCustomTextView addonerrortext;

  @NonNull
  public final AsrCustomTextView addonnametv;

  @NonNull
  public final AsrCustomTextView amountvalietext;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup and only the generic View
   * methods are available through this field.
   */
  @NonNull
  public final View bottomsheetDividerLine;

  @NonNull
  public final ImageView deleteicon;

  /**
   * A container found by its own id among the root's descendants. The image views may sit inside
   * it, but the lookups do not rely on that, because each search covers the whole subtree.
   */
  @NonNull
  public final RelativeLayout propertyimagerellayout;

  @NonNull
  public final ImageView selectedpropertythumbnailimage;

  @NonNull
  public final ImageView tickimageView;

  private NativeBookingSelectionAddOnsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView addondescTv, @NonNull AsrCustomTextView addonerrortext,
      @NonNull AsrCustomTextView addonnametv, @NonNull AsrCustomTextView amountvalietext,
      @NonNull View bottomsheetDividerLine, @NonNull ImageView deleteicon,
      @NonNull RelativeLayout propertyimagerellayout,
      @NonNull ImageView selectedpropertythumbnailimage, @NonNull ImageView tickimageView) {
    this.rootView = rootView;
    this.addondescTv = addondescTv;
    this.addonerrortext = addonerrortext;
    this.addonnametv = addonnametv;
    this.amountvalietext = amountvalietext;
    this.bottomsheetDividerLine = bottomsheetDividerLine;
    this.deleteicon = deleteicon;
    this.propertyimagerellayout = propertyimagerellayout;
    this.selectedpropertythumbnailimage = selectedpropertythumbnailimage;
    this.tickimageView = tickimageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingSelectionAddOnsListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise addView is called on null.
   */
  @NonNull
  public static NativeBookingSelectionAddOnsListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that it returns the item's own root. With true it
    // would return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.native_booking_selection_add_ons_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingSelectionAddOnsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A null result breaks out of the block with id
    // still naming that view, and the code after the block reports it.
    missingId: {
      id = R.id.addondescTv;
      // findChildViewById walks the root's children in order and returns the first descendant
      // whose id matches. A duplicate id deeper in the tree is never reached.
      AsrCustomTextView addondescTv = ViewBindings.findChildViewById(rootView, id);
      if (addondescTv == null) {
        break missingId;
      }

      id = R.id.addonerrortext;
      AsrCustomTextView addonerrortext = ViewBindings.findChildViewById(rootView, id);
      if (addonerrortext == null) {
        break missingId;
      }

      id = R.id.addonnametv;
      AsrCustomTextView addonnametv = ViewBindings.findChildViewById(rootView, id);
      if (addonnametv == null) {
        break missingId;
      }

      id = R.id.amountvalietext;
      AsrCustomTextView amountvalietext = ViewBindings.findChildViewById(rootView, id);
      if (amountvalietext == null) {
        break missingId;
      }

      id = R.id.bottomsheetDividerLine;
      View bottomsheetDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetDividerLine == null) {
        break missingId;
      }

      id = R.id.deleteicon;
      ImageView deleteicon = ViewBindings.findChildViewById(rootView, id);
      if (deleteicon == null) {
        break missingId;
      }

      id = R.id.propertyimagerellayout;
      RelativeLayout propertyimagerellayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyimagerellayout == null) {
        break missingId;
      }

      id = R.id.selectedpropertythumbnailimage;
      ImageView selectedpropertythumbnailimage = ViewBindings.findChildViewById(rootView, id);
      if (selectedpropertythumbnailimage == null) {
        break missingId;
      }

      id = R.id.tickimageView;
      ImageView tickimageView = ViewBindings.findChildViewById(rootView, id);
      if (tickimageView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise,
      // even when all nine children were found.
      return new NativeBookingSelectionAddOnsListItemBinding((LinearLayout) rootView, addondescTv,
          addonerrortext, addonnametv, amountvalietext, bottomsheetDividerLine, deleteicon,
          propertyimagerellayout, selectedpropertythumbnailimage, tickimageView);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // shows, for example, id/deleteicon rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
