/*
 * Binds the interest preference screen layout: a LinearLayout root with a nested top bar, a header
 * label, a RecyclerView inside a RelativeLayout, a save button and a top section. bind resolves
 * each view in a fixed order and turns the top bar view into its own FragmenttopbarlayoutBinding.
 * It stops at the first view it cannot find and reports that view's resource name in a
 * NullPointerException. Both inflate overloads only create the view tree and hand it to bind, so
 * every binding, however it is obtained, passes the same checks.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class InterestPreferenceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a raw view, so the top bar's children are reached through this
   * object's fields.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding flTopbar;

  @NonNull
  public final AsrCustomTextView interestheaderlabel;

  @NonNull
  public final RelativeLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AsrCustomButton savebtn;

  /**
   * Refers to the same object as rootView; bind does no lookup for it.
   */
  @NonNull
  public final LinearLayout swipeRefreshsericeLayout;

  @NonNull
  public final LinearLayout toplayout;

  private InterestPreferenceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FragmenttopbarlayoutBinding flTopbar,
      @NonNull AsrCustomTextView interestheaderlabel, @NonNull RelativeLayout recyclerLayout,
      @NonNull RecyclerView recyclerView, @NonNull AsrCustomButton savebtn,
      @NonNull LinearLayout swipeRefreshsericeLayout, @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.flTopbar = flTopbar;
    this.interestheaderlabel = interestheaderlabel;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
    this.savebtn = savebtn;
    this.swipeRefreshsericeLayout = swipeRefreshsericeLayout;
    this.toplayout = toplayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestPreferenceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestPreferenceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.interest_preference_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestPreferenceFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_topbar;
      // Found as a plain View first, because FragmenttopbarlayoutBinding.bind takes a View and
      // does its own typing.
      View flTopbar = ViewBindings.findChildViewById(rootView, id);
      if (flTopbar == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so anything it rejects comes up ahead of a
      // missing header label or button.
      FragmenttopbarlayoutBinding binding_flTopbar = FragmenttopbarlayoutBinding.bind(flTopbar);

      id = R.id.interestheaderlabel;
      AsrCustomTextView interestheaderlabel = ViewBindings.findChildViewById(rootView, id);
      if (interestheaderlabel == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      RelativeLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.savebtn;
      AsrCustomButton savebtn = ViewBindings.findChildViewById(rootView, id);
      if (savebtn == null) {
        break missingId;
      }

      // No id assignment here: this cast cannot break out of the block, so id keeps R.id.savebtn
      // until the next lookup sets R.id.toplayout.
      LinearLayout swipeRefreshsericeLayout = (LinearLayout) rootView;

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      return new InterestPreferenceFragmentBinding((LinearLayout) rootView, binding_flTopbar,
          interestheaderlabel, recyclerLayout, recyclerView, savebtn, swipeRefreshsericeLayout,
          toplayout);
    }
    // Turns the numeric id into its full resource name for the message. This line is reached only
    // by a break, and each break follows an id assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
