/*
 * Binds the mobile_key_settings_fragment layout into final typed fields: a RelativeLayout of
 * paired label and value text views plus an included top bar. inflate creates the tree and defers
 * to bind, which checks the eight text views in order. bind then binds the top bar through
 * FragmenttopbarlayoutBinding and stores that nested binding rather than the raw view. The
 * constructor runs only after every lookup succeeds, so a returned binding has all fields set.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class MobileKeySettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView keyConnectionVal;

  @NonNull
  public final AsrCustomTextView lblDevicename;

  @NonNull
  public final AsrCustomTextView lblDevicenameVal;

  @NonNull
  public final AsrCustomTextView lblEndpoint;

  @NonNull
  public final AsrCustomTextView lblEndpointVal;

  @NonNull
  public final AsrCustomTextView lblKeyConnection;

  @NonNull
  public final AsrCustomTextView lblKeyCount;

  @NonNull
  public final AsrCustomTextView lblKeyCountVal;

  /**
   * Binding for the included top bar; its child views are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  private MobileKeySettingsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView keyConnectionVal, @NonNull AsrCustomTextView lblDevicename,
      @NonNull AsrCustomTextView lblDevicenameVal, @NonNull AsrCustomTextView lblEndpoint,
      @NonNull AsrCustomTextView lblEndpointVal, @NonNull AsrCustomTextView lblKeyConnection,
      @NonNull AsrCustomTextView lblKeyCount, @NonNull AsrCustomTextView lblKeyCountVal,
      @NonNull FragmenttopbarlayoutBinding topbar) {
    this.rootView = rootView;
    this.keyConnectionVal = keyConnectionVal;
    this.lblDevicename = lblDevicename;
    this.lblDevicenameVal = lblDevicenameVal;
    this.lblEndpoint = lblEndpoint;
    this.lblEndpointVal = lblEndpointVal;
    this.lblKeyConnection = lblKeyConnection;
    this.lblKeyCount = lblKeyCount;
    this.lblKeyCountVal = lblKeyCountVal;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileKeySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileKeySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attaching optional while still letting
    // parent shape the layout parameters. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.mobile_key_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileKeySettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break exits this block, id names the
    // first absent view in this order. For example, a layout lacking both lbl_endpoint and
    // lbl_key_count reports lbl_endpoint.
    missingId: {
      id = R.id.key_connection_val;
      AsrCustomTextView keyConnectionVal = ViewBindings.findChildViewById(rootView, id);
      if (keyConnectionVal == null) {
        break missingId;
      }

      id = R.id.lbl_devicename;
      AsrCustomTextView lblDevicename = ViewBindings.findChildViewById(rootView, id);
      if (lblDevicename == null) {
        break missingId;
      }

      id = R.id.lbl_devicename_val;
      AsrCustomTextView lblDevicenameVal = ViewBindings.findChildViewById(rootView, id);
      if (lblDevicenameVal == null) {
        break missingId;
      }

      id = R.id.lbl_endpoint;
      AsrCustomTextView lblEndpoint = ViewBindings.findChildViewById(rootView, id);
      if (lblEndpoint == null) {
        break missingId;
      }

      id = R.id.lbl_endpoint_val;
      AsrCustomTextView lblEndpointVal = ViewBindings.findChildViewById(rootView, id);
      if (lblEndpointVal == null) {
        break missingId;
      }

      id = R.id.lbl_key_connection;
      AsrCustomTextView lblKeyConnection = ViewBindings.findChildViewById(rootView, id);
      if (lblKeyConnection == null) {
        break missingId;
      }

      id = R.id.lbl_key_count;
      AsrCustomTextView lblKeyCount = ViewBindings.findChildViewById(rootView, id);
      if (lblKeyCount == null) {
        break missingId;
      }

      id = R.id.lbl_key_count_val;
      AsrCustomTextView lblKeyCountVal = ViewBindings.findChildViewById(rootView, id);
      if (lblKeyCountVal == null) {
        break missingId;
      }

      // The include is located as a plain View first, so its absence is reported under R.id.topbar
      // by this method's own error path.
      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Children of the top bar are checked inside FragmenttopbarlayoutBinding.bind, not by the
      // missing-ID handling below.
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      // The root is cast to RelativeLayout only here, after all lookups, so a different root type
      // fails with ClassCastException.
      return new MobileKeySettingsFragmentBinding((RelativeLayout) rootView, keyConnectionVal,
          lblDevicename, lblDevicenameVal, lblEndpoint, lblEndpointVal, lblKeyConnection,
          lblKeyCount, lblKeyCountVal, binding_topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
