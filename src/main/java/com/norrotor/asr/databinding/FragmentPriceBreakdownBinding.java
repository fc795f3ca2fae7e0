/*
 * Gives typed access to the price breakdown screen: its root RelativeLayout and eighteen required
 * children, most of them AsrCustomTextView label and value pairs such as taxlabel and taxvalue.
 * Both inflate overloads funnel into bind. bind resolves every child by id in the same order as
 * the fields are declared. It builds the object only if all eighteen exist, and otherwise throws
 * naming the first missing id. The class only stores references; it never sets text or state on
 * the views.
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

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class FragmentPriceBreakdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView apartmenttypelabel;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final AsrCustomButton createButton;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout otherChargesLayout;

  @NonNull
  public final AsrCustomTextView otherchargeslabel;

  @NonNull
  public final AsrCustomTextView otherchargesvalue;

  @NonNull
  public final LinearLayout otherverticallayout;

  @NonNull
  public final AsrCustomTextView roomchargeslabel;

  @NonNull
  public final AsrCustomTextView roomchargesvalue;

  @NonNull
  public final LinearLayout roomverticallayout;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final AsrCustomTextView taxlabel;

  @NonNull
  public final AsrCustomTextView taxvalue;

  /**
   * Bound to the id title_text, so a missing-view error for this field names title_text, not
   * titleText.
   */
  @NonNull
  public final AsrCustomTextView titleText;

  @NonNull
  public final AsrCustomTextView totalchargeslabel;

  @NonNull
  public final AsrCustomTextView totalchargesvalue;

  /**
   * Private; bind is the only caller and passes the views in this parameter order. Adding a view
   * means changing the field, this constructor and the call in bind together.
   */
  private FragmentPriceBreakdownBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView apartmenttypelabel, @NonNull RelativeLayout appbar,
      @NonNull AsrCustomButton createButton, @NonNull ImageView imageView1,
      @NonNull LinearLayout otherChargesLayout, @NonNull AsrCustomTextView otherchargeslabel,
      @NonNull AsrCustomTextView otherchargesvalue, @NonNull LinearLayout otherverticallayout,
      @NonNull AsrCustomTextView roomchargeslabel, @NonNull AsrCustomTextView roomchargesvalue,
      @NonNull LinearLayout roomverticallayout, @NonNull ScrollView scrollview,
      @NonNull View shadowView, @NonNull AsrCustomTextView taxlabel,
      @NonNull AsrCustomTextView taxvalue, @NonNull AsrCustomTextView titleText,
      @NonNull AsrCustomTextView totalchargeslabel, @NonNull AsrCustomTextView totalchargesvalue) {
    this.rootView = rootView;
    this.apartmenttypelabel = apartmenttypelabel;
    this.appbar = appbar;
    this.createButton = createButton;
    this.imageView1 = imageView1;
    this.otherChargesLayout = otherChargesLayout;
    this.otherchargeslabel = otherchargeslabel;
    this.otherchargesvalue = otherchargesvalue;
    this.otherverticallayout = otherverticallayout;
    this.roomchargeslabel = roomchargeslabel;
    this.roomchargesvalue = roomchargesvalue;
    this.roomverticallayout = roomverticallayout;
    this.scrollview = scrollview;
    this.shadowView = shadowView;
    this.taxlabel = taxlabel;
    this.taxvalue = taxvalue;
    this.titleText = titleText;
    this.totalchargeslabel = totalchargeslabel;
    this.totalchargesvalue = totalchargesvalue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params for the root, and
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_price_breakdown, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceBreakdownBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Stops at the first miss: if both scrollview and taxlabel are absent, scrollview is checked
    // first, so the error names scrollview and taxlabel is never looked up.
    missingId: {
      id = R.id.apartmenttypelabel;
      // Each assignment casts the found view to the declared type. A view with the right id but a
      // different class throws ClassCastException here instead of reaching the missing-id error.
      AsrCustomTextView apartmenttypelabel = ViewBindings.findChildViewById(rootView, id);
      if (apartmenttypelabel == null) {
        break missingId;
      }

      id = R.id.appbar;
      RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.createButton;
      AsrCustomButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.otherChargesLayout;
      LinearLayout otherChargesLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherChargesLayout == null) {
        break missingId;
      }

      id = R.id.otherchargeslabel;
      AsrCustomTextView otherchargeslabel = ViewBindings.findChildViewById(rootView, id);
      if (otherchargeslabel == null) {
        break missingId;
      }

      id = R.id.otherchargesvalue;
      AsrCustomTextView otherchargesvalue = ViewBindings.findChildViewById(rootView, id);
      if (otherchargesvalue == null) {
        break missingId;
      }

      id = R.id.otherverticallayout;
      LinearLayout otherverticallayout = ViewBindings.findChildViewById(rootView, id);
      if (otherverticallayout == null) {
        break missingId;
      }

      id = R.id.roomchargeslabel;
      AsrCustomTextView roomchargeslabel = ViewBindings.findChildViewById(rootView, id);
      if (roomchargeslabel == null) {
        break missingId;
      }

      id = R.id.roomchargesvalue;
      AsrCustomTextView roomchargesvalue = ViewBindings.findChildViewById(rootView, id);
      if (roomchargesvalue == null) {
        break missingId;
      }

      id = R.id.roomverticallayout;
      LinearLayout roomverticallayout = ViewBindings.findChildViewById(rootView, id);
      if (roomverticallayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.shadowView;
      // The target type is View, so any view class with this id is accepted without a cast
      // failure.
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.taxlabel;
      AsrCustomTextView taxlabel = ViewBindings.findChildViewById(rootView, id);
      if (taxlabel == null) {
        break missingId;
      }

      id = R.id.taxvalue;
      AsrCustomTextView taxvalue = ViewBindings.findChildViewById(rootView, id);
      if (taxvalue == null) {
        break missingId;
      }

      id = R.id.title_text;
      AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.totalchargeslabel;
      AsrCustomTextView totalchargeslabel = ViewBindings.findChildViewById(rootView, id);
      if (totalchargeslabel == null) {
        break missingId;
      }

      id = R.id.totalchargesvalue;
      AsrCustomTextView totalchargesvalue = ViewBindings.findChildViewById(rootView, id);
      if (totalchargesvalue == null) {
        break missingId;
      }

      // The root cast runs only after all eighteen lookups succeed; a root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new FragmentPriceBreakdownBinding((RelativeLayout) rootView, apartmenttypelabel,
          appbar, createButton, imageView1, otherChargesLayout, otherchargeslabel,
          otherchargesvalue, otherverticallayout, roomchargeslabel, roomchargesvalue,
          roomverticallayout, scrollview, shadowView, taxlabel, taxvalue, titleText,
          totalchargeslabel, totalchargesvalue);
    }
    // The id left from the failed step is turned into its resource name, such as
    // "com.norrotor.asr:id/taxvalue", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
