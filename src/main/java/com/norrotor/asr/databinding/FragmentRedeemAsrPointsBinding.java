/*
 * Binds the views of the redeem-points fragment layout to typed final fields, so callers can reach
 * them without their own lookups. Both inflate methods end in bind, and a caller may also hand an
 * already inflated root to bind directly. bind looks up each required child by id under the root
 * and wraps the topbar child in its own nested binding. If any looked-up child is missing, bind
 * throws before the private constructor runs, so every view field of a built instance was found
 * non-null.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Holds only references taken from one inflated view tree; it keeps no other state, and all of its
 * fields are final and set once in the constructor.
 */
public final class FragmentRedeemAsrPointsBinding implements ViewBinding {
  /**
   * The root of the tree, stored as a LinearLayout because bind casts the given root to that type;
   * a root of any other class makes bind throw ClassCastException after all the lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout PointsPromotionLayout;

  @NonNull
  public final AsrCustomTextView PointsPromotionRateTV;

  @NonNull
  public final AsrCustomTextView PointsPromotionTV;

  @NonNull
  public final LinearLayout TopBarLayout;

  @NonNull
  public final RelativeLayout amountlayout;

  @NonNull
  public final AsrCustomTextView amtpaidlabel;

  @NonNull
  public final AsrCustomTextView amtpaidvalue;

  @NonNull
  public final AsrCustomTextView maxtext;

  @NonNull
  public final AsrCustomTextView maxtextvalue;

  @NonNull
  public final AsrCustomTextView meesagetext;

  @NonNull
  public final AsrCustomTextView minPtsInlineMsgTV;

  @NonNull
  public final AsrCustomTextView mintext;

  @NonNull
  public final AsrCustomTextView mintextvalue;

  @NonNull
  public final LinearLayout paidLayout;

  @NonNull
  public final AsrCustomTextView paidlabel;

  @NonNull
  public final AsrCustomTextView paidvalue;

  @NonNull
  public final AsrCustomTextView paymenttext;

  @NonNull
  public final AsrCustomTextView pointsreedemedtext;

  @NonNull
  public final AsrCustomTextView pointstext;

  @NonNull
  public final AsrCustomTextView pointstextvalue;

  @NonNull
  public final AsrCustomButton reedemButton;

  @NonNull
  public final AsrCustomTextView reedemedpointsabel;

  @NonNull
  public final AsrCustomTextView reedemedpointsvalue;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Filled from the resource id seekBar_luminosite; the field name drops the underscore from that
   * id.
   */
  @NonNull
  public final SeekBar seekBarLuminosite;

  /**
   * A nested binding for the included top bar layout rather than a raw view, so its child views
   * are reached through this object's own fields.
   */
  @NonNull
  public final ActionBarCrossButtonLayoutBinding topbar;

  @NonNull
  public final AsrCustomTextView totalchrabel;

  @NonNull
  public final AsrCustomTextView totalchrvalue;

  @NonNull
  public final LinearLayout voucherLinelayout;

  @NonNull
  public final AsrCustomTextView voucherdisclabel;

  @NonNull
  public final AsrCustomTextView voucherdiscvalue;

  @NonNull
  public final AsrCustomTextView youhavetext;

  /**
   * Private, so bind is the only way to build an instance; each argument it receives has already
   * passed a null check there.
   */
  private FragmentRedeemAsrPointsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout PointsPromotionLayout,
      @NonNull AsrCustomTextView PointsPromotionRateTV,
      @NonNull AsrCustomTextView PointsPromotionTV, @NonNull LinearLayout TopBarLayout,
      @NonNull RelativeLayout amountlayout, @NonNull AsrCustomTextView amtpaidlabel,
      @NonNull AsrCustomTextView amtpaidvalue, @NonNull AsrCustomTextView maxtext,
      @NonNull AsrCustomTextView maxtextvalue, @NonNull AsrCustomTextView meesagetext,
      @NonNull AsrCustomTextView minPtsInlineMsgTV, @NonNull AsrCustomTextView mintext,
      @NonNull AsrCustomTextView mintextvalue, @NonNull LinearLayout paidLayout,
      @NonNull AsrCustomTextView paidlabel, @NonNull AsrCustomTextView paidvalue,
      @NonNull AsrCustomTextView paymenttext, @NonNull AsrCustomTextView pointsreedemedtext,
      @NonNull AsrCustomTextView pointstext, @NonNull AsrCustomTextView pointstextvalue,
      @NonNull AsrCustomButton reedemButton, @NonNull AsrCustomTextView reedemedpointsabel,
      @NonNull AsrCustomTextView reedemedpointsvalue, @NonNull ScrollView scrollview,
      @NonNull SeekBar seekBarLuminosite, @NonNull ActionBarCrossButtonLayoutBinding topbar,
      @NonNull AsrCustomTextView totalchrabel, @NonNull AsrCustomTextView totalchrvalue,
      @NonNull LinearLayout voucherLinelayout, @NonNull AsrCustomTextView voucherdisclabel,
      @NonNull AsrCustomTextView voucherdiscvalue, @NonNull AsrCustomTextView youhavetext) {
    // Plain reference assignments; the constructor does not touch the views, so building the
    // binding never changes the layout.
    this.rootView = rootView;
    this.PointsPromotionLayout = PointsPromotionLayout;
    this.PointsPromotionRateTV = PointsPromotionRateTV;
    this.PointsPromotionTV = PointsPromotionTV;
    this.TopBarLayout = TopBarLayout;
    this.amountlayout = amountlayout;
    this.amtpaidlabel = amtpaidlabel;
    this.amtpaidvalue = amtpaidvalue;
    this.maxtext = maxtext;
    this.maxtextvalue = maxtextvalue;
    this.meesagetext = meesagetext;
    this.minPtsInlineMsgTV = minPtsInlineMsgTV;
    this.mintext = mintext;
    this.mintextvalue = mintextvalue;
    this.paidLayout = paidLayout;
    this.paidlabel = paidlabel;
    this.paidvalue = paidvalue;
    this.paymenttext = paymenttext;
    this.pointsreedemedtext = pointsreedemedtext;
    this.pointstext = pointstext;
    this.pointstextvalue = pointstextvalue;
    this.reedemButton = reedemButton;
    this.reedemedpointsabel = reedemedpointsabel;
    this.reedemedpointsvalue = reedemedpointsvalue;
    this.scrollview = scrollview;
    this.seekBarLuminosite = seekBarLuminosite;
    this.topbar = topbar;
    this.totalchrabel = totalchrabel;
    this.totalchrvalue = totalchrvalue;
    this.voucherLinelayout = voucherLinelayout;
    this.voucherdisclabel = voucherdisclabel;
    this.voucherdiscvalue = voucherdiscvalue;
    this.youhavetext = youhavetext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, so a caller that used the one-argument
    // inflate must add this view to a container itself.
    return rootView;
  }

  @NonNull
  public static FragmentRedeemAsrPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout parameters generated for a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemAsrPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent; passing the parent still lets the root's layout attributes be turned into
    // parameters for that parent type.
    View root = inflater.inflate(R.layout.fragment_redeem_asr_points, parent, false);
    // Attaching is done by hand afterwards, which requires a non-null parent whenever
    // attachToParent is true; otherwise addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a required child is missing the exception is
    // thrown while the inflated view stays in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemAsrPointsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // A labeled block: each failed check breaks out with id still holding the id that failed, and
    // the successful path returns from inside the block, so the code after it runs only on
    // failure. Example: if reedemButton is absent, the twenty lookups before it succeed, id is set
    // to R.id.reedemButton, the break skips every later lookup, and the exception names that
    // resource.
    missingId: {
      id = R.id.PointsPromotionLayout;
      // findChildViewById is generic over the view type, so the assignment inserts a cast; a view
      // with this id but of another class throws ClassCastException here, not the missing-view
      // exception.
      LinearLayout PointsPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (PointsPromotionLayout == null) {
        break missingId;
      }

      id = R.id.PointsPromotionRateTV;
      AsrCustomTextView PointsPromotionRateTV = ViewBindings.findChildViewById(rootView, id);
      if (PointsPromotionRateTV == null) {
        break missingId;
      }

      id = R.id.PointsPromotionTV;
      AsrCustomTextView PointsPromotionTV = ViewBindings.findChildViewById(rootView, id);
      if (PointsPromotionTV == null) {
        break missingId;
      }

      id = R.id.TopBarLayout;
      LinearLayout TopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (TopBarLayout == null) {
        break missingId;
      }

      id = R.id.amountlayout;
      RelativeLayout amountlayout = ViewBindings.findChildViewById(rootView, id);
      if (amountlayout == null) {
        break missingId;
      }

      id = R.id.amtpaidlabel;
      AsrCustomTextView amtpaidlabel = ViewBindings.findChildViewById(rootView, id);
      if (amtpaidlabel == null) {
        break missingId;
      }

      id = R.id.amtpaidvalue;
      AsrCustomTextView amtpaidvalue = ViewBindings.findChildViewById(rootView, id);
      if (amtpaidvalue == null) {
        break missingId;
      }

      id = R.id.maxtext;
      AsrCustomTextView maxtext = ViewBindings.findChildViewById(rootView, id);
      if (maxtext == null) {
        break missingId;
      }

      id = R.id.maxtextvalue;
      AsrCustomTextView maxtextvalue = ViewBindings.findChildViewById(rootView, id);
      if (maxtextvalue == null) {
        break missingId;
      }

      id = R.id.meesagetext;
      AsrCustomTextView meesagetext = ViewBindings.findChildViewById(rootView, id);
      if (meesagetext == null) {
        break missingId;
      }

      id = R.id.minPtsInlineMsgTV;
      AsrCustomTextView minPtsInlineMsgTV = ViewBindings.findChildViewById(rootView, id);
      if (minPtsInlineMsgTV == null) {
        break missingId;
      }

      id = R.id.mintext;
      AsrCustomTextView mintext = ViewBindings.findChildViewById(rootView, id);
      if (mintext == null) {
        break missingId;
      }

      id = R.id.mintextvalue;
      AsrCustomTextView mintextvalue = ViewBindings.findChildViewById(rootView, id);
      if (mintextvalue == null) {
        break missingId;
      }

      id = R.id.paidLayout;
      LinearLayout paidLayout = ViewBindings.findChildViewById(rootView, id);
      if (paidLayout == null) {
        break missingId;
      }

      id = R.id.paidlabel;
      AsrCustomTextView paidlabel = ViewBindings.findChildViewById(rootView, id);
      if (paidlabel == null) {
        break missingId;
      }

      id = R.id.paidvalue;
      AsrCustomTextView paidvalue = ViewBindings.findChildViewById(rootView, id);
      if (paidvalue == null) {
        break missingId;
      }

      id = R.id.paymenttext;
      AsrCustomTextView paymenttext = ViewBindings.findChildViewById(rootView, id);
      if (paymenttext == null) {
        break missingId;
      }

      id = R.id.pointsreedemedtext;
      AsrCustomTextView pointsreedemedtext = ViewBindings.findChildViewById(rootView, id);
      if (pointsreedemedtext == null) {
        break missingId;
      }

      id = R.id.pointstext;
      AsrCustomTextView pointstext = ViewBindings.findChildViewById(rootView, id);
      if (pointstext == null) {
        break missingId;
      }

      id = R.id.pointstextvalue;
      AsrCustomTextView pointstextvalue = ViewBindings.findChildViewById(rootView, id);
      if (pointstextvalue == null) {
        break missingId;
      }

      id = R.id.reedemButton;
      // The button is typed as AsrCustomButton, so the layout must declare that exact class, or a
      // subclass of it, under this id.
      AsrCustomButton reedemButton = ViewBindings.findChildViewById(rootView, id);
      if (reedemButton == null) {
        break missingId;
      }

      id = R.id.reedemedpointsabel;
      AsrCustomTextView reedemedpointsabel = ViewBindings.findChildViewById(rootView, id);
      if (reedemedpointsabel == null) {
        break missingId;
      }

      id = R.id.reedemedpointsvalue;
      AsrCustomTextView reedemedpointsvalue = ViewBindings.findChildViewById(rootView, id);
      if (reedemedpointsvalue == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.seekBar_luminosite;
      SeekBar seekBarLuminosite = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLuminosite == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Looked up only as a plain View, because its children are resolved by the nested binding's
      // own bind rather than by this method.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so its work is already done even
      // when a later id below turns out to be missing.
      ActionBarCrossButtonLayoutBinding binding_topbar = ActionBarCrossButtonLayoutBinding.bind(topbar);

      id = R.id.totalchrabel;
      AsrCustomTextView totalchrabel = ViewBindings.findChildViewById(rootView, id);
      if (totalchrabel == null) {
        break missingId;
      }

      id = R.id.totalchrvalue;
      AsrCustomTextView totalchrvalue = ViewBindings.findChildViewById(rootView, id);
      if (totalchrvalue == null) {
        break missingId;
      }

      id = R.id.voucherLinelayout;
      LinearLayout voucherLinelayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLinelayout == null) {
        break missingId;
      }

      id = R.id.voucherdisclabel;
      AsrCustomTextView voucherdisclabel = ViewBindings.findChildViewById(rootView, id);
      if (voucherdisclabel == null) {
        break missingId;
      }

      id = R.id.voucherdiscvalue;
      AsrCustomTextView voucherdiscvalue = ViewBindings.findChildViewById(rootView, id);
      if (voucherdiscvalue == null) {
        break missingId;
      }

      id = R.id.youhavetext;
      AsrCustomTextView youhavetext = ViewBindings.findChildViewById(rootView, id);
      if (youhavetext == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; since many share the type
      // AsrCustomTextView, swapping two of them would still compile but store views in the wrong
      // fields.
      return new FragmentRedeemAsrPointsBinding((LinearLayout) rootView, PointsPromotionLayout,
          PointsPromotionRateTV, PointsPromotionTV, TopBarLayout, amountlayout, amtpaidlabel,
          amtpaidvalue, maxtext, maxtextvalue, meesagetext, minPtsInlineMsgTV, mintext,
          mintextvalue, paidLayout, paidlabel, paidvalue, paymenttext, pointsreedemedtext,
          pointstext, pointstextvalue, reedemButton, reedemedpointsabel, reedemedpointsvalue,
          scrollview, seekBarLuminosite, binding_topbar, totalchrabel, totalchrvalue,
          voucherLinelayout, voucherdisclabel, voucherdiscvalue, youhavetext);
    }
    // Converts the failing integer id back into its full resource name, in the form
    // package:id/entry, so the message shows which view was missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example "Missing required view
    // with ID: " plus a name ending in id/reedemButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
