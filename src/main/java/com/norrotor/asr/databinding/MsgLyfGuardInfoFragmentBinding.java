/*
 * Maps the msg_lyf_guard_info_fragment layout onto typed fields, mostly title and value text view
 * pairs plus their containers and an included top bar. bind runs fifteen id lookups in a fixed
 * order and wraps the top bar view in a FragmenttopbarlayoutBinding. It calls the private
 * constructor only when every lookup returns a view, so a caller holding an instance can read any
 * field without null checks. Both inflate overloads create the layout and then hand its root to
 * bind. A missing view instead raises a NullPointerException whose message names the first id not
 * found.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class MsgLyfGuardInfoFragmentBinding implements ViewBinding {
  /**
   * Root view handed back by getRoot; bind casts the passed view to RelativeLayout when building
   * the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields come in title/value pairs that bind looks up one after the other; each is required, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final AppCompatTextView categoryTitle;

  @NonNull
  public final AppCompatTextView categoryValue;

  @NonNull
  public final AppCompatTextView datetimeTitle;

  @NonNull
  public final AppCompatTextView datetimeValue;

  @NonNull
  public final AppCompatTextView descriptionTitle;

  @NonNull
  public final AppCompatTextView descriptionValue;

  @NonNull
  public final LinearLayout infolayout;

  @NonNull
  public final AppCompatTextView requestPickedTitle;

  @NonNull
  public final AppCompatTextView requestPickedValue;

  @NonNull
  public final AppCompatTextView resolvedOnTitle;

  @NonNull
  public final AppCompatTextView resolvedOnValue;

  @NonNull
  public final AppCompatTextView statusTitle;

  @NonNull
  public final AppCompatTextView statusValue;

  /**
   * Nested binding for the included top bar; bind creates it from the view found under
   * R.id.topbar.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  @NonNull
  public final LinearLayout toplayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private MsgLyfGuardInfoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView categoryTitle, @NonNull AppCompatTextView categoryValue,
      @NonNull AppCompatTextView datetimeTitle, @NonNull AppCompatTextView datetimeValue,
      @NonNull AppCompatTextView descriptionTitle, @NonNull AppCompatTextView descriptionValue,
      @NonNull LinearLayout infolayout, @NonNull AppCompatTextView requestPickedTitle,
      @NonNull AppCompatTextView requestPickedValue, @NonNull AppCompatTextView resolvedOnTitle,
      @NonNull AppCompatTextView resolvedOnValue, @NonNull AppCompatTextView statusTitle,
      @NonNull AppCompatTextView statusValue, @NonNull FragmenttopbarlayoutBinding topbar,
      @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.categoryValue = categoryValue;
    this.datetimeTitle = datetimeTitle;
    this.datetimeValue = datetimeValue;
    this.descriptionTitle = descriptionTitle;
    this.descriptionValue = descriptionValue;
    this.infolayout = infolayout;
    this.requestPickedTitle = requestPickedTitle;
    this.requestPickedValue = requestPickedValue;
    this.resolvedOnTitle = resolvedOnTitle;
    this.resolvedOnValue = resolvedOnValue;
    this.statusTitle = statusTitle;
    this.statusValue = statusValue;
    this.topbar = topbar;
    this.toplayout = toplayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgLyfGuardInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgLyfGuardInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching is wanted, then attaches by hand below; attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_lyf_guard_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind used directly on existing views, so both paths apply the same missing-view
    // checks.
    return bind(root);
  }

  @NonNull
  public static MsgLyfGuardInfoFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and throws.
    int id;
    missingId: {
      id = R.id.category_title;
      // Searches rootView's descendants; the order of these lookups fixes which id is reported
      // when more than one is absent.
      AppCompatTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.category_value;
      AppCompatTextView categoryValue = ViewBindings.findChildViewById(rootView, id);
      if (categoryValue == null) {
        break missingId;
      }

      id = R.id.datetime_title;
      AppCompatTextView datetimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (datetimeTitle == null) {
        break missingId;
      }

      id = R.id.datetime_value;
      AppCompatTextView datetimeValue = ViewBindings.findChildViewById(rootView, id);
      if (datetimeValue == null) {
        break missingId;
      }

      id = R.id.description_title;
      AppCompatTextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.description_value;
      AppCompatTextView descriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (descriptionValue == null) {
        break missingId;
      }

      id = R.id.infolayout;
      LinearLayout infolayout = ViewBindings.findChildViewById(rootView, id);
      if (infolayout == null) {
        break missingId;
      }

      id = R.id.request_picked_title;
      AppCompatTextView requestPickedTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestPickedTitle == null) {
        break missingId;
      }

      id = R.id.request_picked_value;
      AppCompatTextView requestPickedValue = ViewBindings.findChildViewById(rootView, id);
      if (requestPickedValue == null) {
        break missingId;
      }

      id = R.id.resolved_on_title;
      AppCompatTextView resolvedOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (resolvedOnTitle == null) {
        break missingId;
      }

      id = R.id.resolved_on_value;
      AppCompatTextView resolvedOnValue = ViewBindings.findChildViewById(rootView, id);
      if (resolvedOnValue == null) {
        break missingId;
      }

      id = R.id.status_title;
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.status_value;
      AppCompatTextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Nested binding is made before toplayout is checked; if that check then fails, the nested
      // object is discarded and the exception names toplayout instead.
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups succeed, so a root of the wrong type
      // fails with ClassCastException rather than the missing-view error.
      return new MsgLyfGuardInfoFragmentBinding((RelativeLayout) rootView, categoryTitle,
          categoryValue, datetimeTitle, datetimeValue, descriptionTitle, descriptionValue,
          infolayout, requestPickedTitle, requestPickedValue, resolvedOnTitle, resolvedOnValue,
          statusTitle, statusValue, binding_topbar, toplayout);
    }
    // Resolves the numeric id to its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
