/*
 * Gives typed access to the views of the home_feed_report_fragment layout. inflate builds the tree
 * and hands it to bind, which checks five ids in order and wraps the topbar include in
 * ActionBarCrossButtonLayoutBinding. It then constructs the binding, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class HomeFeedReportFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup answradiogroup;

  @NonNull
  public final TextView reportdefectText;

  @NonNull
  public final Button savebtn;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Nested binding for an included layout, so its inner views are reached through topbar rather
   * than stored here.
   */
  @NonNull
  public final ActionBarCrossButtonLayoutBinding topbar;

  private HomeFeedReportFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup answradiogroup, @NonNull TextView reportdefectText, @NonNull Button savebtn,
      @NonNull ScrollView scrollview, @NonNull ActionBarCrossButtonLayoutBinding topbar) {
    this.rootView = rootView;
    this.answradiogroup = answradiogroup;
    this.reportdefectText = reportdefectText;
    this.savebtn = savebtn;
    this.scrollview = scrollview;
    this.topbar = topbar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params; attaching is done below so the returned root stays
    // this layout's own top view, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.home_feed_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedReportFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break carries the failed id past the return to the throw; if savebtn is missing, id is
    // R.id.savebtn and scrollview and topbar are never looked up.
    missingId: {
      id = R.id.answradiogroup;
      RadioGroup answradiogroup = ViewBindings.findChildViewById(rootView, id);
      if (answradiogroup == null) {
        break missingId;
      }

      id = R.id.reportdefectText;
      TextView reportdefectText = ViewBindings.findChildViewById(rootView, id);
      if (reportdefectText == null) {
        break missingId;
      }

      id = R.id.savebtn;
      Button savebtn = ViewBindings.findChildViewById(rootView, id);
      if (savebtn == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Throws its own NullPointerException if a view inside the include is missing.
      ActionBarCrossButtonLayoutBinding binding_topbar = ActionBarCrossButtonLayoutBinding.bind(topbar);

      // The cast requires the layout root to be a RelativeLayout.
      return new HomeFeedReportFragmentBinding((RelativeLayout) rootView, answradiogroup,
          reportdefectText, savebtn, scrollview, binding_topbar);
    }
    // The id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
