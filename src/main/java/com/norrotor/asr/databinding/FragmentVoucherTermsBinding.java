/*
 * Binds the layout R.layout.fragment_voucher_terms, giving typed access to a top bar container, an
 * included top bar, a button, two text views and a WebView. inflate builds the tree and calls
 * bind. bind searches for each id in turn and either builds the binding or throws an error naming
 * the first absent id. The top bar is stored as a nested AccountActivityShadowBarBinding built
 * from the found view, not as the raw view.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class FragmentVoucherTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named exactly as its layout id, including the leading capital letter.
   */
  @NonNull
  public final LinearLayout TopBarLayout;

  /**
   * Holds the nested binding built from the view found at R.id.topbar, not that view itself.
   */
  @NonNull
  public final AccountActivityShadowBarBinding topbar;

  @NonNull
  public final AsrCustomButton usenowButton;

  @NonNull
  public final AsrCustomTextView voucherDate;

  @NonNull
  public final AsrCustomTextView voucherTitle;

  @NonNull
  public final WebView webview;

  private FragmentVoucherTermsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout TopBarLayout, @NonNull AccountActivityShadowBarBinding topbar,
      @NonNull AsrCustomButton usenowButton, @NonNull AsrCustomTextView voucherDate,
      @NonNull AsrCustomTextView voucherTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.TopBarLayout = TopBarLayout;
    this.topbar = topbar;
    this.usenowButton = usenowButton;
    this.voucherDate = voucherDate;
    this.voucherTitle = voucherTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's own root for bind; attachToParent set
    // to true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_voucher_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherTermsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.TopBarLayout;
      LinearLayout TopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (TopBarLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Looked up as a plain View, because only the nested bind call that follows depends on its
      // contents.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. Any
      // exception it throws leaves bind from here, before the remaining ids are checked.
      AccountActivityShadowBarBinding binding_topbar = AccountActivityShadowBarBinding.bind(topbar);

      id = R.id.usenowButton;
      AsrCustomButton usenowButton = ViewBindings.findChildViewById(rootView, id);
      if (usenowButton == null) {
        break missingId;
      }

      // The ids voucher_date and voucher_title map to the fields voucherDate and voucherTitle.
      id = R.id.voucher_date;
      AsrCustomTextView voucherDate = ViewBindings.findChildViewById(rootView, id);
      if (voucherDate == null) {
        break missingId;
      }

      id = R.id.voucher_title;
      AsrCustomTextView voucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type fails with
      // ClassCastException after all the lookups have succeeded.
      return new FragmentVoucherTermsBinding((LinearLayout) rootView, TopBarLayout,
          binding_topbar, usenowButton, voucherDate, voucherTitle, webview);
    }
    // The id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
