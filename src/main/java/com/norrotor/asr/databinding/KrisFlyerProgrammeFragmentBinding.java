/*
 * Holds typed references to a programme fragment screen: a RelativeLayout root, an empty-state
 * title, message and container, a payment button, a RecyclerView and an included top bar that gets
 * its own binding. bind finds each child by id in field order. For the top bar it hands the found
 * view to FragmenttopbarlayoutBinding.bind, so the included layout is checked by that class as
 * well. A missing view in either step ends in NullPointerException.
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

/**
 * ViewBinding for {@code kris_flyer_programme_fragment.xml}
 */
public final class KrisFlyerProgrammeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView noDataMessage;

  @NonNull
  public final AsrCustomTextView noDataTitle;

  @NonNull
  public final LinearLayout nodataLayout;

  @NonNull
  public final AsrCustomButton paymentbutton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a view, so callers reach the top bar's children through topbar's
   * own fields.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  private KrisFlyerProgrammeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView noDataMessage, @NonNull AsrCustomTextView noDataTitle,
      @NonNull LinearLayout nodataLayout, @NonNull AsrCustomButton paymentbutton,
      @NonNull RecyclerView recyclerView, @NonNull FragmenttopbarlayoutBinding topbar) {
    this.rootView = rootView;
    this.noDataMessage = noDataMessage;
    this.noDataTitle = noDataTitle;
    this.nodataLayout = nodataLayout;
    this.paymentbutton = paymentbutton;
    this.recyclerView = recyclerView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KrisFlyerProgrammeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KrisFlyerProgrammeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets this layout's root. Attaching with a null parent would throw
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.kris_flyer_programme_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KrisFlyerProgrammeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // On any missing view, control jumps past the return with id set to that view's id.
    missingId: {
      id = R.id.no_data_message;
      AsrCustomTextView noDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage == null) {
        break missingId;
      }

      id = R.id.no_data_title;
      AsrCustomTextView noDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDataTitle == null) {
        break missingId;
      }

      id = R.id.nodataLayout;
      LinearLayout nodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.paymentbutton;
      AsrCustomButton paymentbutton = ViewBindings.findChildViewById(rootView, id);
      if (paymentbutton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Looked up as a plain View, because only the nested binding class knows the top bar's root
      // type.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Throws from inside the nested bind if the included layout lacks one of its own views,
      // before this binding is built.
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      // Casts the root to RelativeLayout; any other root type throws ClassCastException.
      return new KrisFlyerProgrammeFragmentBinding((RelativeLayout) rootView, noDataMessage,
          noDataTitle, nodataLayout, paymentbutton, recyclerView, binding_topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
