/*
 * Binds the account_privacy_policy_fragment layout: a text view, a RecyclerView and an included
 * top bar exposed as a nested FragmenttopbarlayoutBinding. inflate inflates the layout detached,
 * optionally attaches it to a parent, then calls bind. bind throws with the resource name of the
 * first of its three ids it cannot find.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class AccountPrivacyPolicyFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView icpTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding built by FragmenttopbarlayoutBinding.bind from the view with id topbar.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  private AccountPrivacyPolicyFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView icpTextView, @NonNull RecyclerView recyclerView,
      @NonNull FragmenttopbarlayoutBinding topbar) {
    this.rootView = rootView;
    this.icpTextView = icpTextView;
    this.recyclerView = recyclerView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_privacy_policy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPrivacyPolicyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icpTextView;
      AsrCustomTextView icpTextView = ViewBindings.findChildViewById(rootView, id);
      if (icpTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Looked up as a plain View; a null result breaks out before the nested bind is attempted.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      // Casting to RelativeLayout here means a root of another type fails with ClassCastException,
      // but only after all lookups have succeeded.
      return new AccountPrivacyPolicyFragmentBinding((RelativeLayout) rootView, icpTextView,
          recyclerView, binding_topbar);
    }
    // For example, a missing recyclerView yields a message ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
