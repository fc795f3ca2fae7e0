/*
 * Binds the views of R.layout.fragment_account_preference to typed, final fields, including a
 * nested binding for the section found under fl_topbar. Either inflate overload inflates the
 * layout and passes its root to bind. bind looks up each required view by ID in a fixed order and
 * constructs the instance only when all of them are present. The first missing view stops the
 * lookups and produces a NullPointerException carrying that view's resource name. The root must be
 * a LinearLayout, since bind casts it to one.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class FragmentAccountPreferenceBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. Unlike the other fields it is not looked up: it is the view
   * passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView bedTypePref;

  @NonNull
  public final AsrCustomTextView bedTypeText;

  @NonNull
  public final SwitchMaterial corpswitch;

  @NonNull
  public final AsrCustomTextView corptv;

  @NonNull
  public final AsrCustomTextView currencyValue;

  @NonNull
  public final AsrCustomTextView currencylabel;

  @NonNull
  public final AsrCustomTextView emailprefrencetext;

  @NonNull
  public final SwitchMaterial enableNotification;

  @NonNull
  public final AsrCustomTextView enablePushtv;

  /**
   * Holds a FragmenttopbarlayoutBinding built from the view found under R.id.fl_topbar rather than
   * that view itself, so callers reach that section's children through this field's own members.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding flTopbar;

  @NonNull
  public final LinearLayout interesrPerLinearLayout;

  @NonNull
  public final AsrCustomTextView interestpreftext;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final AsrCustomTextView languageValue;

  @NonNull
  public final AsrCustomTextView languagelabel;

  @NonNull
  public final SwitchMaterial memberswitch;

  @NonNull
  public final AsrCustomTextView membertv;

  @NonNull
  public final AsrCustomTextView notificationTileTitle;

  @NonNull
  public final AsrCustomTextView personalPrefTv;

  @NonNull
  public final LinearLayout privacycontLinearLayout;

  @NonNull
  public final AsrCustomTextView privacyconttext;

  @NonNull
  public final AsrCustomTextView rommLocationpref;

  @NonNull
  public final AsrCustomTextView rommLocationtext;

  @NonNull
  public final AsrCustomTextView roomPrefTextview;

  @NonNull
  public final LinearLayout roompreflinearLayout1;

  /**
   * Found as a descendant of the root like the other views; it is not the root itself, which is a
   * LinearLayout.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AsrCustomTextView smokingpref;

  @NonNull
  public final AsrCustomTextView smokingpreftext;

  /**
   * Called only from bind once every lookup has succeeded, so all fields, flTopbar included, are
   * non-null afterwards. Arguments arrive in the same order as the lookups.
   */
  private FragmentAccountPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView bedTypePref, @NonNull AsrCustomTextView bedTypeText,
      @NonNull SwitchMaterial corpswitch, @NonNull AsrCustomTextView corptv,
      @NonNull AsrCustomTextView currencyValue, @NonNull AsrCustomTextView currencylabel,
      @NonNull AsrCustomTextView emailprefrencetext, @NonNull SwitchMaterial enableNotification,
      @NonNull AsrCustomTextView enablePushtv, @NonNull FragmenttopbarlayoutBinding flTopbar,
      @NonNull LinearLayout interesrPerLinearLayout, @NonNull AsrCustomTextView interestpreftext,
      @NonNull LinearLayout languageLayout, @NonNull AsrCustomTextView languageValue,
      @NonNull AsrCustomTextView languagelabel, @NonNull SwitchMaterial memberswitch,
      @NonNull AsrCustomTextView membertv, @NonNull AsrCustomTextView notificationTileTitle,
      @NonNull AsrCustomTextView personalPrefTv, @NonNull LinearLayout privacycontLinearLayout,
      @NonNull AsrCustomTextView privacyconttext, @NonNull AsrCustomTextView rommLocationpref,
      @NonNull AsrCustomTextView rommLocationtext, @NonNull AsrCustomTextView roomPrefTextview,
      @NonNull LinearLayout roompreflinearLayout1, @NonNull ScrollView scrollview,
      @NonNull AsrCustomTextView smokingpref, @NonNull AsrCustomTextView smokingpreftext) {
    this.rootView = rootView;
    this.bedTypePref = bedTypePref;
    this.bedTypeText = bedTypeText;
    this.corpswitch = corpswitch;
    this.corptv = corptv;
    this.currencyValue = currencyValue;
    this.currencylabel = currencylabel;
    this.emailprefrencetext = emailprefrencetext;
    this.enableNotification = enableNotification;
    this.enablePushtv = enablePushtv;
    this.flTopbar = flTopbar;
    this.interesrPerLinearLayout = interesrPerLinearLayout;
    this.interestpreftext = interestpreftext;
    this.languageLayout = languageLayout;
    this.languageValue = languageValue;
    this.languagelabel = languagelabel;
    this.memberswitch = memberswitch;
    this.membertv = membertv;
    this.notificationTileTitle = notificationTileTitle;
    this.personalPrefTv = personalPrefTv;
    this.privacycontLinearLayout = privacycontLinearLayout;
    this.privacyconttext = privacyconttext;
    this.rommLocationpref = rommLocationpref;
    this.rommLocationtext = rommLocationtext;
    this.roomPrefTextview = roomPrefTextview;
    this.roompreflinearLayout1 = roompreflinearLayout1;
    this.scrollview = scrollview;
    this.smokingpref = smokingpref;
    this.smokingpreftext = smokingpreftext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAccountPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root is detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, because then inflate
    // returns the layout root rather than parent, and that root is the view bind expects. Passing
    // parent still lets the inflater build layout params for it. attachToParent true requires a
    // non-null parent, because parent.addView runs next.
    View root = inflater.inflate(R.layout.fragment_account_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountPreferenceBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the ID of the view that was not
    // found.
    int id;
    // Each null result breaks out of this labelled block to the throw after it, and falling
    // through to the return means all views were found. The order decides only which ID is
    // reported: if both corptv and smokingpref are missing, corptv is checked first and is the one
    // named.
    missingId: {
      id = R.id.bedTypePref;
      AsrCustomTextView bedTypePref = ViewBindings.findChildViewById(rootView, id);
      if (bedTypePref == null) {
        break missingId;
      }

      id = R.id.bedTypeText;
      AsrCustomTextView bedTypeText = ViewBindings.findChildViewById(rootView, id);
      if (bedTypeText == null) {
        break missingId;
      }

      id = R.id.corpswitch;
      SwitchMaterial corpswitch = ViewBindings.findChildViewById(rootView, id);
      if (corpswitch == null) {
        break missingId;
      }

      id = R.id.corptv;
      AsrCustomTextView corptv = ViewBindings.findChildViewById(rootView, id);
      if (corptv == null) {
        break missingId;
      }

      id = R.id.currencyValue;
      AsrCustomTextView currencyValue = ViewBindings.findChildViewById(rootView, id);
      if (currencyValue == null) {
        break missingId;
      }

      id = R.id.currencylabel;
      AsrCustomTextView currencylabel = ViewBindings.findChildViewById(rootView, id);
      if (currencylabel == null) {
        break missingId;
      }

      id = R.id.emailprefrencetext;
      AsrCustomTextView emailprefrencetext = ViewBindings.findChildViewById(rootView, id);
      if (emailprefrencetext == null) {
        break missingId;
      }

      id = R.id.enable_notification;
      SwitchMaterial enableNotification = ViewBindings.findChildViewById(rootView, id);
      if (enableNotification == null) {
        break missingId;
      }

      id = R.id.enable_pushtv;
      AsrCustomTextView enablePushtv = ViewBindings.findChildViewById(rootView, id);
      if (enablePushtv == null) {
        break missingId;
      }

      // The top-bar section is first looked up as a plain View and null-checked like the rest, so
      // if it is absent the error names fl_topbar.
      id = R.id.fl_topbar;
      View flTopbar = ViewBindings.findChildViewById(rootView, id);
      if (flTopbar == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding class before the remaining lookups run, so
      // this wrapping happens even when a later view turns out to be missing and bind then throws.
      FragmenttopbarlayoutBinding binding_flTopbar = FragmenttopbarlayoutBinding.bind(flTopbar);

      id = R.id.interesrPerLinearLayout;
      LinearLayout interesrPerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (interesrPerLinearLayout == null) {
        break missingId;
      }

      id = R.id.interestpreftext;
      AsrCustomTextView interestpreftext = ViewBindings.findChildViewById(rootView, id);
      if (interestpreftext == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.languageValue;
      AsrCustomTextView languageValue = ViewBindings.findChildViewById(rootView, id);
      if (languageValue == null) {
        break missingId;
      }

      id = R.id.languagelabel;
      AsrCustomTextView languagelabel = ViewBindings.findChildViewById(rootView, id);
      if (languagelabel == null) {
        break missingId;
      }

      id = R.id.memberswitch;
      SwitchMaterial memberswitch = ViewBindings.findChildViewById(rootView, id);
      if (memberswitch == null) {
        break missingId;
      }

      id = R.id.membertv;
      AsrCustomTextView membertv = ViewBindings.findChildViewById(rootView, id);
      if (membertv == null) {
        break missingId;
      }

      id = R.id.notification_tile_title;
      AsrCustomTextView notificationTileTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTileTitle == null) {
        break missingId;
      }

      id = R.id.personalPrefTv;
      AsrCustomTextView personalPrefTv = ViewBindings.findChildViewById(rootView, id);
      if (personalPrefTv == null) {
        break missingId;
      }

      id = R.id.privacycontLinearLayout;
      LinearLayout privacycontLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacycontLinearLayout == null) {
        break missingId;
      }

      id = R.id.privacyconttext;
      AsrCustomTextView privacyconttext = ViewBindings.findChildViewById(rootView, id);
      if (privacyconttext == null) {
        break missingId;
      }

      id = R.id.rommLocationpref;
      AsrCustomTextView rommLocationpref = ViewBindings.findChildViewById(rootView, id);
      if (rommLocationpref == null) {
        break missingId;
      }

      id = R.id.rommLocationtext;
      AsrCustomTextView rommLocationtext = ViewBindings.findChildViewById(rootView, id);
      if (rommLocationtext == null) {
        break missingId;
      }

      id = R.id.room_pref_textview;
      AsrCustomTextView roomPrefTextview = ViewBindings.findChildViewById(rootView, id);
      if (roomPrefTextview == null) {
        break missingId;
      }

      id = R.id.roompreflinearLayout1;
      LinearLayout roompreflinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (roompreflinearLayout1 == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.smokingpref;
      AsrCustomTextView smokingpref = ViewBindings.findChildViewById(rootView, id);
      if (smokingpref == null) {
        break missingId;
      }

      id = R.id.smokingpreftext;
      AsrCustomTextView smokingpreftext = ViewBindings.findChildViewById(rootView, id);
      if (smokingpreftext == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups have passed, so a root of
      // another type throws ClassCastException at this point rather than the missing-view error.
      return new FragmentAccountPreferenceBinding((LinearLayout) rootView, bedTypePref, bedTypeText,
          corpswitch, corptv, currencyValue, currencylabel, emailprefrencetext, enableNotification,
          enablePushtv, binding_flTopbar, interesrPerLinearLayout, interestpreftext, languageLayout,
          languageValue, languagelabel, memberswitch, membertv, notificationTileTitle,
          personalPrefTv, privacycontLinearLayout, privacyconttext, rommLocationpref,
          rommLocationtext, roomPrefTextview, roompreflinearLayout1, scrollview, smokingpref,
          smokingpreftext);
    }
    // Converts the last attempted ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so a caller catching failures from bind or inflate sees this
    // type whenever the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
