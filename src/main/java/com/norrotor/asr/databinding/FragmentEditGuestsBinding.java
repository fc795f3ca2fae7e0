/*
 * Holds direct, typed references to the views of the fragment_edit_guests layout, so callers never
 * look views up by id themselves. Those views are seven text labels, three edit fields, two
 * buttons, a linear layout, a scroll view and a nested binding for an included top bar. Either
 * inflate overload builds the view tree and hands its root to bind. bind finds every view by id,
 * wraps the included top bar in its own binding, and only then calls the private constructor. If
 * any view is absent, bind throws a NullPointerException that names that view's id.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomEditText;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * a binding keeps pointing at the views it was built with.
 */
public final class FragmentEditGuestsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as RelativeLayout because bind casts the
   * layout's root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomButton addGuestButton;

  @NonNull
  public final LinearLayout addGuestLayout;

  /**
   * A binding rather than a view: bind finds the included layout's root by this id and wraps it
   * with FragmenttopbarlayoutBinding.bind, so its inner views are reached through this field.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding appbar;

  @NonNull
  public final AsrCustomTextView bottomlabel;

  @NonNull
  public final AsrCustomTextView bubblepointsText;

  @NonNull
  public final AsrCustomButton createButton;

  @NonNull
  public final AsrCustomTextView emailIdtv;

  @NonNull
  public final AsrCustomEditText emailet;

  @NonNull
  public final AsrCustomTextView firstNametv;

  @NonNull
  public final AsrCustomEditText firstnameet;

  @NonNull
  public final AsrCustomTextView guestLabel;

  @NonNull
  public final AsrCustomTextView lastNametv;

  @NonNull
  public final AsrCustomEditText lastnameet;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AsrCustomTextView titleInfolabel;

  private FragmentEditGuestsBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomButton addGuestButton, @NonNull LinearLayout addGuestLayout,
      @NonNull FragmenttopbarlayoutBinding appbar, @NonNull AsrCustomTextView bottomlabel,
      @NonNull AsrCustomTextView bubblepointsText, @NonNull AsrCustomButton createButton,
      @NonNull AsrCustomTextView emailIdtv, @NonNull AsrCustomEditText emailet,
      @NonNull AsrCustomTextView firstNametv, @NonNull AsrCustomEditText firstnameet,
      @NonNull AsrCustomTextView guestLabel, @NonNull AsrCustomTextView lastNametv,
      @NonNull AsrCustomEditText lastnameet, @NonNull ScrollView scrollview,
      @NonNull AsrCustomTextView titleInfolabel) {
    this.rootView = rootView;
    this.addGuestButton = addGuestButton;
    this.addGuestLayout = addGuestLayout;
    this.appbar = appbar;
    this.bottomlabel = bottomlabel;
    this.bubblepointsText = bubblepointsText;
    this.createButton = createButton;
    this.emailIdtv = emailIdtv;
    this.emailet = emailet;
    this.firstNametv = firstNametv;
    this.firstnameet = firstnameet;
    this.guestLabel = guestLabel;
    this.lastNametv = lastNametv;
    this.lastnameet = lastnameet;
    this.scrollview = scrollview;
    this.titleInfolabel = titleInfolabel;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere;
   * the caller must place it.
   */
  @NonNull
  public static FragmentEditGuestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditGuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which is what bind needs. Parent is still passed so the root's layout params are
    // made for that container type.
    View root = inflater.inflate(R.layout.fragment_edit_guests, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one from inflate. findChildViewById
   * searches the views under rootView, and the lookups run in field-name order. For example, if
   * emailet and scrollview are both absent, the exception names emailet.
   */
  @NonNull
  public static FragmentEditGuestsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.addGuestButton;
      // The result's type comes from the declared local, so a view of another class under this id
      // fails here with a ClassCastException, not the missing-view error.
      AsrCustomButton addGuestButton = ViewBindings.findChildViewById(rootView, id);
      if (addGuestButton == null) {
        break missingId;
      }

      id = R.id.addGuestLayout;
      LinearLayout addGuestLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGuestLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      // Fetched as a plain View because it is the root of an included layout. Its binding is built
      // at once, before any later id is checked.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      FragmenttopbarlayoutBinding binding_appbar = FragmenttopbarlayoutBinding.bind(appbar);

      id = R.id.bottomlabel;
      AsrCustomTextView bottomlabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomlabel == null) {
        break missingId;
      }

      id = R.id.bubblepointsText;
      AsrCustomTextView bubblepointsText = ViewBindings.findChildViewById(rootView, id);
      if (bubblepointsText == null) {
        break missingId;
      }

      id = R.id.createButton;
      AsrCustomButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.emailIdtv;
      AsrCustomTextView emailIdtv = ViewBindings.findChildViewById(rootView, id);
      if (emailIdtv == null) {
        break missingId;
      }

      id = R.id.emailet;
      AsrCustomEditText emailet = ViewBindings.findChildViewById(rootView, id);
      if (emailet == null) {
        break missingId;
      }

      id = R.id.firstNametv;
      AsrCustomTextView firstNametv = ViewBindings.findChildViewById(rootView, id);
      if (firstNametv == null) {
        break missingId;
      }

      id = R.id.firstnameet;
      AsrCustomEditText firstnameet = ViewBindings.findChildViewById(rootView, id);
      if (firstnameet == null) {
        break missingId;
      }

      id = R.id.guestLabel;
      AsrCustomTextView guestLabel = ViewBindings.findChildViewById(rootView, id);
      if (guestLabel == null) {
        break missingId;
      }

      id = R.id.lastNametv;
      AsrCustomTextView lastNametv = ViewBindings.findChildViewById(rootView, id);
      if (lastNametv == null) {
        break missingId;
      }

      id = R.id.lastnameet;
      AsrCustomEditText lastnameet = ViewBindings.findChildViewById(rootView, id);
      if (lastnameet == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.titleInfolabel;
      AsrCustomTextView titleInfolabel = ViewBindings.findChildViewById(rootView, id);
      if (titleInfolabel == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a root that is not a
      // RelativeLayout fails with a ClassCastException at this point.
      return new FragmentEditGuestsBinding((RelativeLayout) rootView, addGuestButton,
          addGuestLayout, binding_appbar, bottomlabel, bubblepointsText, createButton, emailIdtv,
          emailet, firstNametv, firstnameet, guestLabel, lastNametv, lastnameet, scrollview,
          titleInfolabel);
    }
    // Gives package:type/entry, e.g. "com.norrotor.asr:id/emailet", so the message names the view
    // by its id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
