/*
 * Binds the purchase-points terms screen: a LinearLayout root holding an ImageView, a title
 * AsrCustomTextView, a RelativeLayout top bar and a WebView. inflate builds
 * R.layout.purchase_points_terms_conditions and then calls bind. bind checks the four children in
 * order. It either returns a binding with final references to all of them or throws naming the
 * first one absent.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class PurchasePointsTermsConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossimageView1;

  @NonNull
  public final AsrCustomTextView titleText;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final WebView webview;

  private PurchasePointsTermsConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView crossimageView1, @NonNull AsrCustomTextView titleText,
      @NonNull RelativeLayout topBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.crossimageView1 = crossimageView1;
    this.titleText = titleText;
    this.topBar = topBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasePointsTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasePointsTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root can take layout params from parent. When
    // attachToParent is true, the root is added by addView below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.purchase_points_terms_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasePointsTermsConditionsBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view so a missing one can be reported by name.
    int id;
    // If both title_text and webview are missing, id holds R.id.title_text at the break, since the
    // check stops at the first null.
    missingId: {
      id = R.id.crossimageView1;
      ImageView crossimageView1 = ViewBindings.findChildViewById(rootView, id);
      if (crossimageView1 == null) {
        break missingId;
      }

      id = R.id.title_text;
      AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // topBar is taken as a plain RelativeLayout, not wrapped in a nested binding, so its own
      // children are not exposed as fields of this class.
      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new PurchasePointsTermsConditionsBinding((LinearLayout) rootView, crossimageView1,
          titleText, topBar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
