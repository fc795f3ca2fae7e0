/*
 * Holds final references to the three text views of the upcoming_fragment_detail_view_pager
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind, which looks each view
 * up by id under the root and returns an instance only if all three exist. Otherwise bind throws a
 * NullPointerException carrying the resource name of the first id not found, checking in the order
 * bottomtext, headertext, nopasstext.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class UpcomingFragmentDetailViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView bottomtext;

  @NonNull
  public final AsrCustomTextView headertext;

  @NonNull
  public final AsrCustomTextView nopasstext;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private UpcomingFragmentDetailViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView bottomtext, @NonNull AsrCustomTextView headertext,
      @NonNull AsrCustomTextView nopasstext) {
    this.rootView = rootView;
    this.bottomtext = bottomtext;
    this.headertext = headertext;
    this.nopasstext = nopasstext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingFragmentDetailViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingFragmentDetailViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own LinearLayout. Attaching, when
    // requested, is done by hand on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.upcoming_fragment_detail_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingFragmentDetailViewPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottomtext;
      AsrCustomTextView bottomtext = ViewBindings.findChildViewById(rootView, id);
      if (bottomtext == null) {
        break missingId;
      }

      id = R.id.headertext;
      AsrCustomTextView headertext = ViewBindings.findChildViewById(rootView, id);
      if (headertext == null) {
        break missingId;
      }

      id = R.id.nopasstext;
      AsrCustomTextView nopasstext = ViewBindings.findChildViewById(rootView, id);
      if (nopasstext == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new UpcomingFragmentDetailViewPagerBinding((LinearLayout) rootView, bottomtext,
          headertext, nopasstext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
