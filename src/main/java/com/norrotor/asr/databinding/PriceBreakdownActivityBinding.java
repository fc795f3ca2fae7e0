/*
 * Binds the price_breakdown_activity layout's fifteen named views to final fields: charge label
 * and value texts for apartment type, room, other charges, tax and total, their container layouts,
 * a scroll view, a create button and a top bar. inflate delegates to bind, which checks each view
 * in declaration order and throws on the first one absent. The top bar is not stored as a raw view
 * but wrapped in an ActionBarCrossButtonLayoutBinding, so callers reach its children through that
 * nested object. Instances exist only after bind succeeds, and getRoot returns the root
 * LinearLayout.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class PriceBreakdownActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so any other
   * root type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView apartmenttypelabel;

  @NonNull
  public final AsrCustomButton createButton;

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

  @NonNull
  public final AsrCustomTextView taxlabel;

  @NonNull
  public final AsrCustomTextView taxvalue;

  /**
   * Holds a binding rather than a view; its root is the view bind found under R.id.topbar, and
   * that view's children are reached through this object.
   */
  @NonNull
  public final ActionBarCrossButtonLayoutBinding topbar;

  @NonNull
  public final AsrCustomTextView totalchargeslabel;

  @NonNull
  public final AsrCustomTextView totalchargesvalue;

  /**
   * Private; its sixteen parameters are supplied only by bind, in exactly this order.
   */
  private PriceBreakdownActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView apartmenttypelabel, @NonNull AsrCustomButton createButton,
      @NonNull LinearLayout otherChargesLayout, @NonNull AsrCustomTextView otherchargeslabel,
      @NonNull AsrCustomTextView otherchargesvalue, @NonNull LinearLayout otherverticallayout,
      @NonNull AsrCustomTextView roomchargeslabel, @NonNull AsrCustomTextView roomchargesvalue,
      @NonNull LinearLayout roomverticallayout, @NonNull ScrollView scrollview,
      @NonNull AsrCustomTextView taxlabel, @NonNull AsrCustomTextView taxvalue,
      @NonNull ActionBarCrossButtonLayoutBinding topbar,
      @NonNull AsrCustomTextView totalchargeslabel, @NonNull AsrCustomTextView totalchargesvalue) {
    this.rootView = rootView;
    this.apartmenttypelabel = apartmenttypelabel;
    this.createButton = createButton;
    this.otherChargesLayout = otherChargesLayout;
    this.otherchargeslabel = otherchargeslabel;
    this.otherchargesvalue = otherchargesvalue;
    this.otherverticallayout = otherverticallayout;
    this.roomchargeslabel = roomchargeslabel;
    this.roomchargesvalue = roomchargesvalue;
    this.roomverticallayout = roomverticallayout;
    this.scrollview = scrollview;
    this.taxlabel = taxlabel;
    this.taxvalue = taxvalue;
    this.topbar = topbar;
    this.totalchargeslabel = totalchargeslabel;
    this.totalchargesvalue = totalchargesvalue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceBreakdownActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceBreakdownActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens below by hand, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.price_breakdown_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceBreakdownActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // id is set before every lookup, so a break leaves it naming the view that was not found; if
    // every view up to taxvalue exists but topbar does not, the block exits with id equal to
    // R.id.topbar.
    missingId: {
      id = R.id.apartmenttypelabel;
      AsrCustomTextView apartmenttypelabel = ViewBindings.findChildViewById(rootView, id);
      if (apartmenttypelabel == null) {
        break missingId;
      }

      id = R.id.createButton;
      AsrCustomButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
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

      id = R.id.topbar;
      // Fetched as a plain View and handed to the nested binding, which works with the view's own
      // children.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Runs before the total charge lookups, so anything ActionBarCrossButtonLayoutBinding.bind
      // throws surfaces ahead of a missing totalchargeslabel or totalchargesvalue.
      ActionBarCrossButtonLayoutBinding binding_topbar = ActionBarCrossButtonLayoutBinding.bind(topbar);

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

      // Reached only after all fifteen checks pass; the argument order must match the
      // constructor's parameters.
      return new PriceBreakdownActivityBinding((LinearLayout) rootView, apartmenttypelabel,
          createButton, otherChargesLayout, otherchargeslabel, otherchargesvalue,
          otherverticallayout, roomchargeslabel, roomchargesvalue, roomverticallayout, scrollview,
          taxlabel, taxvalue, binding_topbar, totalchargeslabel, totalchargesvalue);
    }
    // Converts the last tried ID into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
