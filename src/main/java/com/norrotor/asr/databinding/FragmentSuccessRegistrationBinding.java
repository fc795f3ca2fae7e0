/*
 * Holds typed references to the views of the fragment_success_registration layout: two buttons,
 * two images, six text views, three linear containers and an included top bar. Callers get an
 * instance from either inflate overload, which inflates the layout and passes the root on, or from
 * bind called directly on an existing root. bind finds each required child by id in a fixed order
 * and wraps the top bar include in an ActionBarCrossButtonLayoutBinding. It either returns a fully
 * populated object or throws naming the first id it could not find.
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
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class FragmentSuccessRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomButton OkButton;

  @NonNull
  public final ImageView centerimaeg;

  @NonNull
  public final AsrCustomButton createButton;

  @NonNull
  public final LinearLayout fragmentcenterlayout;

  @NonNull
  public final ImageView healthcenterimaeg;

  @NonNull
  public final LinearLayout healthdeclarationcenterlayout;

  @NonNull
  public final AsrCustomTextView healthtitlelayouttext;

  @NonNull
  public final AsrCustomTextView healthtitlemessagetext;

  @NonNull
  public final AsrCustomTextView thankumessagetext;

  @NonNull
  public final LinearLayout thankupaymentlayout;

  @NonNull
  public final AsrCustomTextView thankutext;

  @NonNull
  public final AsrCustomTextView titlelayouttext;

  @NonNull
  public final AsrCustomTextView titlemessagetext;

  /**
   * Binding for the include with id topbar, created by ActionBarCrossButtonLayoutBinding.bind. It
   * is the last view looked up in bind, so it is checked only after every other id is found.
   */
  @NonNull
  public final ActionBarCrossButtonLayoutBinding topbar;

  /**
   * Private so that instances are built only by bind after every lookup has succeeded; it only
   * stores the arguments.
   */
  private FragmentSuccessRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomButton OkButton, @NonNull ImageView centerimaeg,
      @NonNull AsrCustomButton createButton, @NonNull LinearLayout fragmentcenterlayout,
      @NonNull ImageView healthcenterimaeg,
      @NonNull LinearLayout healthdeclarationcenterlayout,
      @NonNull AsrCustomTextView healthtitlelayouttext,
      @NonNull AsrCustomTextView healthtitlemessagetext,
      @NonNull AsrCustomTextView thankumessagetext, @NonNull LinearLayout thankupaymentlayout,
      @NonNull AsrCustomTextView thankutext, @NonNull AsrCustomTextView titlelayouttext,
      @NonNull AsrCustomTextView titlemessagetext,
      @NonNull ActionBarCrossButtonLayoutBinding topbar) {
    this.rootView = rootView;
    this.OkButton = OkButton;
    this.centerimaeg = centerimaeg;
    this.createButton = createButton;
    this.fragmentcenterlayout = fragmentcenterlayout;
    this.healthcenterimaeg = healthcenterimaeg;
    this.healthdeclarationcenterlayout = healthdeclarationcenterlayout;
    this.healthtitlelayouttext = healthtitlelayouttext;
    this.healthtitlemessagetext = healthtitlemessagetext;
    this.thankumessagetext = thankumessagetext;
    this.thankupaymentlayout = thankupaymentlayout;
    this.thankutext = thankutext;
    this.titlelayouttext = titlelayouttext;
    this.titlemessagetext = titlemessagetext;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentSuccessRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so its layout params apply, but never attaches during inflation; when
   * attachToParent is true, parent must be non-null because addView is called on it. Any missing
   * view surfaces here through bind.
   */
  @NonNull
  public static FragmentSuccessRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_success_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup so that a break leaves it holding the id that was not
    // found, and the views listed after it are never searched. Example: with OkButton and
    // centerimaeg present but createButton absent, the block exits with id equal to
    // R.id.createButton.
    missingId: {
      id = R.id.OkButton;
      AsrCustomButton OkButton = ViewBindings.findChildViewById(rootView, id);
      if (OkButton == null) {
        break missingId;
      }

      id = R.id.centerimaeg;
      ImageView centerimaeg = ViewBindings.findChildViewById(rootView, id);
      if (centerimaeg == null) {
        break missingId;
      }

      id = R.id.createButton;
      AsrCustomButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.fragmentcenterlayout;
      LinearLayout fragmentcenterlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentcenterlayout == null) {
        break missingId;
      }

      id = R.id.healthcenterimaeg;
      ImageView healthcenterimaeg = ViewBindings.findChildViewById(rootView, id);
      if (healthcenterimaeg == null) {
        break missingId;
      }

      id = R.id.healthdeclarationcenterlayout;
      LinearLayout healthdeclarationcenterlayout = ViewBindings.findChildViewById(rootView, id);
      if (healthdeclarationcenterlayout == null) {
        break missingId;
      }

      id = R.id.healthtitlelayouttext;
      AsrCustomTextView healthtitlelayouttext = ViewBindings.findChildViewById(rootView, id);
      if (healthtitlelayouttext == null) {
        break missingId;
      }

      id = R.id.healthtitlemessagetext;
      AsrCustomTextView healthtitlemessagetext = ViewBindings.findChildViewById(rootView, id);
      if (healthtitlemessagetext == null) {
        break missingId;
      }

      id = R.id.thankumessagetext;
      AsrCustomTextView thankumessagetext = ViewBindings.findChildViewById(rootView, id);
      if (thankumessagetext == null) {
        break missingId;
      }

      id = R.id.thankupaymentlayout;
      LinearLayout thankupaymentlayout = ViewBindings.findChildViewById(rootView, id);
      if (thankupaymentlayout == null) {
        break missingId;
      }

      id = R.id.thankutext;
      AsrCustomTextView thankutext = ViewBindings.findChildViewById(rootView, id);
      if (thankutext == null) {
        break missingId;
      }

      id = R.id.titlelayouttext;
      AsrCustomTextView titlelayouttext = ViewBindings.findChildViewById(rootView, id);
      if (titlelayouttext == null) {
        break missingId;
      }

      id = R.id.titlemessagetext;
      AsrCustomTextView titlemessagetext = ViewBindings.findChildViewById(rootView, id);
      if (titlemessagetext == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // A view missing inside the top bar fails in ActionBarCrossButtonLayoutBinding.bind with
      // that binding's own exception, after all other ids here have been found.
      ActionBarCrossButtonLayoutBinding binding_topbar = ActionBarCrossButtonLayoutBinding.bind(topbar);

      // Reached only when every lookup returned a view. The cast requires the root to be a
      // RelativeLayout, or it fails with ClassCastException.
      return new FragmentSuccessRegistrationBinding((RelativeLayout) rootView, OkButton,
          centerimaeg, createButton, fragmentcenterlayout, healthcenterimaeg,
          healthdeclarationcenterlayout, healthtitlelayouttext, healthtitlemessagetext,
          thankumessagetext, thankupaymentlayout, thankutext, titlelayouttext, titlemessagetext,
          binding_topbar);
    }
    // Converts the failing id to its package:type/entry resource name so the NullPointerException
    // message names the view. For the case traced above, the name ends in id/createButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
