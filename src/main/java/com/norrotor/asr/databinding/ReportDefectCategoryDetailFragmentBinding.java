/*
 * Binds the report-defect category detail screen, whose root is a RelativeLayout rather than a
 * LinearLayout. It holds eighteen child references: labels, image views, several LinearLayout and
 * RelativeLayout containers, an EditText, an AsrCustomButton, and an included top bar wrapped in
 * its own FragmenttopbarlayoutBinding. inflate builds
 * R.layout.report_defect_category_detail_fragment and passes the root to bind. bind looks the
 * children up one by one and nests the top bar binding. It then either calls the private
 * constructor with every reference or throws naming the first id that was absent.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class ReportDefectCategoryDetailFragmentBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind must cast the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView attachmentLabel;

  @NonNull
  public final LinearLayout attachmentelsectionlayout;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final ImageView cameraimageView;

  @NonNull
  public final AsrCustomTextView cameratext;

  @NonNull
  public final ImageView crossimageView;

  @NonNull
  public final AsrCustomTextView descLabel;

  /**
   * Unlike cameraLayout and selectgalleryLayout, this one is a RelativeLayout. If the layout
   * declares another view class under galleryLayout, the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout galleryLayout;

  @NonNull
  public final ImageView galleryimageView;

  @NonNull
  public final AsrCustomTextView maxoneimagetetx;

  @NonNull
  public final AsrCustomButton nextButton;

  @NonNull
  public final LinearLayout noteselection;

  @NonNull
  public final EditText noteset;

  @NonNull
  public final LinearLayout selectgalleryLayout;

  @NonNull
  public final ImageView selectgalleryimageView;

  @NonNull
  public final AsrCustomTextView selectgallerytext;

  /**
   * Holds a nested binding, not a View; the included top bar's root is reached through that
   * binding's getRoot.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  @NonNull
  public final LinearLayout toplayout;

  /**
   * Parameter order must match the call in bind: nineteen values, with the root first and topbar
   * second to last.
   */
  private ReportDefectCategoryDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView attachmentLabel,
      @NonNull LinearLayout attachmentelsectionlayout, @NonNull LinearLayout cameraLayout,
      @NonNull ImageView cameraimageView, @NonNull AsrCustomTextView cameratext,
      @NonNull ImageView crossimageView, @NonNull AsrCustomTextView descLabel,
      @NonNull RelativeLayout galleryLayout, @NonNull ImageView galleryimageView,
      @NonNull AsrCustomTextView maxoneimagetetx, @NonNull AsrCustomButton nextButton,
      @NonNull LinearLayout noteselection, @NonNull EditText noteset,
      @NonNull LinearLayout selectgalleryLayout, @NonNull ImageView selectgalleryimageView,
      @NonNull AsrCustomTextView selectgallerytext, @NonNull FragmenttopbarlayoutBinding topbar,
      @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.attachmentLabel = attachmentLabel;
    this.attachmentelsectionlayout = attachmentelsectionlayout;
    this.cameraLayout = cameraLayout;
    this.cameraimageView = cameraimageView;
    this.cameratext = cameratext;
    this.crossimageView = crossimageView;
    this.descLabel = descLabel;
    this.galleryLayout = galleryLayout;
    this.galleryimageView = galleryimageView;
    this.maxoneimagetetx = maxoneimagetetx;
    this.nextButton = nextButton;
    this.noteselection = noteselection;
    this.noteset = noteset;
    this.selectgalleryLayout = selectgalleryLayout;
    this.selectgalleryimageView = selectgalleryimageView;
    this.selectgallerytext = selectgallerytext;
    this.topbar = topbar;
    this.toplayout = toplayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDefectCategoryDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDefectCategoryDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root. If attachToParent is true, parent also receives the
    // root through addView below, so it must not be null in that case.
    View root = inflater.inflate(R.layout.report_defect_category_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDefectCategoryDetailFragmentBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Eighteen lookups run in field order, and the first null stops the block. For example, a
    // missing noteset is reported even if toplayout is also missing, and no later view is fetched.
    missingId: {
      id = R.id.attachment_label;
      AsrCustomTextView attachmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLabel == null) {
        break missingId;
      }

      id = R.id.attachmentelsectionlayout;
      LinearLayout attachmentelsectionlayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentelsectionlayout == null) {
        break missingId;
      }

      id = R.id.cameraLayout;
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.cameraimageView;
      ImageView cameraimageView = ViewBindings.findChildViewById(rootView, id);
      if (cameraimageView == null) {
        break missingId;
      }

      id = R.id.cameratext;
      AsrCustomTextView cameratext = ViewBindings.findChildViewById(rootView, id);
      if (cameratext == null) {
        break missingId;
      }

      id = R.id.crossimageView;
      ImageView crossimageView = ViewBindings.findChildViewById(rootView, id);
      if (crossimageView == null) {
        break missingId;
      }

      id = R.id.desc_label;
      AsrCustomTextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.id.galleryLayout;
      RelativeLayout galleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }

      id = R.id.galleryimageView;
      ImageView galleryimageView = ViewBindings.findChildViewById(rootView, id);
      if (galleryimageView == null) {
        break missingId;
      }

      id = R.id.maxoneimagetetx;
      AsrCustomTextView maxoneimagetetx = ViewBindings.findChildViewById(rootView, id);
      if (maxoneimagetetx == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AsrCustomButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.noteselection;
      LinearLayout noteselection = ViewBindings.findChildViewById(rootView, id);
      if (noteselection == null) {
        break missingId;
      }

      id = R.id.noteset;
      // Assigned to EditText, so the view under R.id.noteset must be an EditText or a subclass, or
      // the cast throws ClassCastException.
      EditText noteset = ViewBindings.findChildViewById(rootView, id);
      if (noteset == null) {
        break missingId;
      }

      id = R.id.selectgalleryLayout;
      LinearLayout selectgalleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectgalleryLayout == null) {
        break missingId;
      }

      id = R.id.selectgalleryimageView;
      ImageView selectgalleryimageView = ViewBindings.findChildViewById(rootView, id);
      if (selectgalleryimageView == null) {
        break missingId;
      }

      id = R.id.selectgallerytext;
      AsrCustomTextView selectgallerytext = ViewBindings.findChildViewById(rootView, id);
      if (selectgallerytext == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Looked up as a plain View, then wrapped by FragmenttopbarlayoutBinding.bind, so callers
      // reach the top bar's inner views through the topbar field.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // This nested bind runs before toplayout is checked, so it has already been called when a
      // missing toplayout ends the block.
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout to match rootView; a layout with a LinearLayout or other
      // root fails here with ClassCastException.
      return new ReportDefectCategoryDetailFragmentBinding((RelativeLayout) rootView, attachmentLabel,
          attachmentelsectionlayout, cameraLayout, cameraimageView, cameratext, crossimageView,
          descLabel, galleryLayout, galleryimageView, maxoneimagetetx, nextButton, noteselection,
          noteset, selectgalleryLayout, selectgalleryimageView, selectgallerytext, binding_topbar,
          toplayout);
    }
    // For a missing toplayout, id still holds R.id.toplayout. getResourceName then returns a name
    // ending in "id/toplayout", and the message is "Missing required view with ID: " followed by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
