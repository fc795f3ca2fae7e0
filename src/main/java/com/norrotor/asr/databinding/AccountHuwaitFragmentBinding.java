/*
 * Binds the views of the account_huwait_fragment layout to typed public fields under a
 * CoordinatorLayout root. The inflate overloads inflate that layout and pass its root to bind, and
 * bind can also take a root inflated elsewhere. bind resolves twenty-two descendants of mixed
 * types, from text views and images to layouts, a scroll view and an arc progress view, in a fixed
 * order. It returns an instance only when all of them are present, so every field is set and
 * non-null.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrArcProgress;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Only bind can create an instance, since the constructor is private. Each public final field is
 * assigned once and then shared with whoever holds the binding.
 */
public final class AccountHuwaitFragmentBinding implements ViewBinding {
  /**
   * The layout root, typed as CoordinatorLayout, kept private and exposed through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Fields follow alphabetical order, which bind also uses for its lookups. Each one's declared
   * type is what bind's assignment checks: a view with the right id but an incompatible class
   * fails with ClassCastException.
   */
  @NonNull
  public final AsrArcProgress arcProgress;

  @NonNull
  public final AsrCustomTextView benefitstv;

  @NonNull
  public final AsrCustomTextView button2;

  @NonNull
  public final AsrCustomTextView cardasrpointslabel;

  @NonNull
  public final RelativeLayout cardbackground;

  @NonNull
  public final ImageView cardimageview;

  /**
   * Declared as plain View, so any widget with the cardviewbackground id satisfies bind; only its
   * presence is checked.
   */
  @NonNull
  public final View cardviewbackground;

  @NonNull
  public final AsrCustomTextView currentspend;

  @NonNull
  public final ImageView imageViewCardAsrLogo;

  @NonNull
  public final AsrCustomTextView memberpoints;

  @NonNull
  public final AsrCustomTextView membershipnotxt;

  @NonNull
  public final AsrCustomTextView membershiptxt;

  @NonNull
  public final AsrCustomTextView membertype;

  @NonNull
  public final NestedScrollView nestedscrollUpper;

  @NonNull
  public final AsrCustomTextView nextTierPoints;

  /**
   * Typed as the circleimageview library's CircleImageView, so the view under profile_image must
   * be that class or a subclass.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final AsrCustomTextView textView2;

  @NonNull
  public final AsrCustomTextView textView3;

  @NonNull
  public final AsrCustomTextView textView8;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final AsrCustomTextView usernametxt;

  @NonNull
  public final AsrCustomTextView yourProgresstextView;

  /**
   * All arguments come from bind after their lookups succeeded. Parameters of the same type sit
   * next to each other, so the argument order in bind must match this list exactly or views land
   * in the wrong fields without a compile error.
   */
  private AccountHuwaitFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AsrArcProgress arcProgress, @NonNull AsrCustomTextView benefitstv,
      @NonNull AsrCustomTextView button2, @NonNull AsrCustomTextView cardasrpointslabel,
      @NonNull RelativeLayout cardbackground, @NonNull ImageView cardimageview,
      @NonNull View cardviewbackground, @NonNull AsrCustomTextView currentspend,
      @NonNull ImageView imageViewCardAsrLogo, @NonNull AsrCustomTextView memberpoints,
      @NonNull AsrCustomTextView membershipnotxt, @NonNull AsrCustomTextView membershiptxt,
      @NonNull AsrCustomTextView membertype, @NonNull NestedScrollView nestedscrollUpper,
      @NonNull AsrCustomTextView nextTierPoints, @NonNull CircleImageView profileImage,
      @NonNull AsrCustomTextView textView2, @NonNull AsrCustomTextView textView3,
      @NonNull AsrCustomTextView textView8, @NonNull LinearLayout topLayout,
      @NonNull AsrCustomTextView usernametxt, @NonNull AsrCustomTextView yourProgresstextView) {
    this.rootView = rootView;
    this.arcProgress = arcProgress;
    this.benefitstv = benefitstv;
    this.button2 = button2;
    this.cardasrpointslabel = cardasrpointslabel;
    this.cardbackground = cardbackground;
    this.cardimageview = cardimageview;
    this.cardviewbackground = cardviewbackground;
    this.currentspend = currentspend;
    this.imageViewCardAsrLogo = imageViewCardAsrLogo;
    this.memberpoints = memberpoints;
    this.membershipnotxt = membershipnotxt;
    this.membershiptxt = membershiptxt;
    this.membertype = membertype;
    this.nestedscrollUpper = nestedscrollUpper;
    this.nextTierPoints = nextTierPoints;
    this.profileImage = profileImage;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView8 = textView8;
    this.topLayout = topLayout;
    this.usernametxt = usernametxt;
    this.yourProgresstextView = yourProgresstextView;
  }

  /**
   * Returns the root given to bind, the CoordinatorLayout that contains every bound view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The root then gets no LayoutParams built from a
   * parent, so its layout_ attributes take effect only once it is added to a container.
   */
  @NonNull
  public static AccountHuwaitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater, so bind always sees the layout root. A non-null
   * parent still supplies the LayoutParams, and attaching is done afterwards by addView.
   */
  @NonNull
  public static AccountHuwaitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_huwait_fragment, parent, false);
    // A true flag with a null parent reaches addView on null; callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point, so a missing-view failure in bind leaves it
    // inside parent.
    return bind(root);
  }

  /**
   * findChildViewById scans rootView's descendants for each id and returns null when nothing
   * matches, which is what drives the breaks below.
   */
  @NonNull
  public static AccountHuwaitFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical field order. For example, if both profile_image and
      // usernametxt were absent, the check stops at profile_image and only that name appears in
      // the message.
      id = R.id.arc_progress;
      AsrArcProgress arcProgress = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.benefitstv;
      AsrCustomTextView benefitstv = ViewBindings.findChildViewById(rootView, id);
      if (benefitstv == null) {
        break missingId;
      }

      id = R.id.button2;
      AsrCustomTextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.cardasrpointslabel;
      AsrCustomTextView cardasrpointslabel = ViewBindings.findChildViewById(rootView, id);
      if (cardasrpointslabel == null) {
        break missingId;
      }

      id = R.id.cardbackground;
      RelativeLayout cardbackground = ViewBindings.findChildViewById(rootView, id);
      if (cardbackground == null) {
        break missingId;
      }

      id = R.id.cardimageview;
      ImageView cardimageview = ViewBindings.findChildViewById(rootView, id);
      if (cardimageview == null) {
        break missingId;
      }

      id = R.id.cardviewbackground;
      View cardviewbackground = ViewBindings.findChildViewById(rootView, id);
      if (cardviewbackground == null) {
        break missingId;
      }

      id = R.id.currentspend;
      AsrCustomTextView currentspend = ViewBindings.findChildViewById(rootView, id);
      if (currentspend == null) {
        break missingId;
      }

      id = R.id.imageViewCardAsrLogo;
      ImageView imageViewCardAsrLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCardAsrLogo == null) {
        break missingId;
      }

      id = R.id.memberpoints;
      AsrCustomTextView memberpoints = ViewBindings.findChildViewById(rootView, id);
      if (memberpoints == null) {
        break missingId;
      }

      id = R.id.membershipnotxt;
      AsrCustomTextView membershipnotxt = ViewBindings.findChildViewById(rootView, id);
      if (membershipnotxt == null) {
        break missingId;
      }

      id = R.id.membershiptxt;
      AsrCustomTextView membershiptxt = ViewBindings.findChildViewById(rootView, id);
      if (membershiptxt == null) {
        break missingId;
      }

      id = R.id.membertype;
      AsrCustomTextView membertype = ViewBindings.findChildViewById(rootView, id);
      if (membertype == null) {
        break missingId;
      }

      id = R.id.nestedscrollUpper;
      NestedScrollView nestedscrollUpper = ViewBindings.findChildViewById(rootView, id);
      if (nestedscrollUpper == null) {
        break missingId;
      }

      id = R.id.next_tier_points;
      AsrCustomTextView nextTierPoints = ViewBindings.findChildViewById(rootView, id);
      if (nextTierPoints == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textView2;
      AsrCustomTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      AsrCustomTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView8;
      AsrCustomTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.usernametxt;
      AsrCustomTextView usernametxt = ViewBindings.findChildViewById(rootView, id);
      if (usernametxt == null) {
        break missingId;
      }

      id = R.id.yourProgresstextView;
      AsrCustomTextView yourProgresstextView = ViewBindings.findChildViewById(rootView, id);
      if (yourProgresstextView == null) {
        break missingId;
      }

      // All twenty-two views were found. The cast requires the root to be a CoordinatorLayout, so
      // binding a root of another class throws ClassCastException here even though every child
      // exists.
      return new AccountHuwaitFragmentBinding((CoordinatorLayout) rootView, arcProgress, benefitstv,
          button2, cardasrpointslabel, cardbackground, cardimageview, cardviewbackground,
          currentspend, imageViewCardAsrLogo, memberpoints, membershipnotxt, membershiptxt,
          membertype, nestedscrollUpper, nextTierPoints, profileImage, textView2, textView3,
          textView8, topLayout, usernametxt, yourProgresstextView);
    }
    // Only a break reaches this line, with id holding the lookup that failed. Its full resource
    // name, in package:id/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a binding object never has an unset view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
