/*
 * Wraps the inflated terms layout in typed fields: a LinearLayout root with a top bar holding a
 * cross image, title text and shadow view, plus a WebView. Callers use an inflate overload, which
 * inflates the layout resource and hands its root to bind, or they call bind on a view that is
 * already inflated. bind looks up each child by ID and either returns a fully filled binding or
 * throws, so every public field is non-null once an instance exists.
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

public final class FragmentLearnMoreViewTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossimageView1;

  @NonNull
  public final View shadowView;

  @NonNull
  public final AsrCustomTextView titleText;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final WebView webview;

  private FragmentLearnMoreViewTermsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView crossimageView1, @NonNull View shadowView,
      @NonNull AsrCustomTextView titleText, @NonNull RelativeLayout topBar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.crossimageView1 = crossimageView1;
    this.shadowView = shadowView;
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
  public static FragmentLearnMoreViewTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnMoreViewTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself; a
    // given parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_learn_more_view_terms, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnMoreViewTermsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so a break leaves id naming the view that was
      // not found; if shadowView is absent, for example, id equals R.id.shadowView and the
      // title_text lookup never runs.
      id = R.id.crossimageView1;
      ImageView crossimageView1 = ViewBindings.findChildViewById(rootView, id);
      if (crossimageView1 == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all children are present.
      return new FragmentLearnMoreViewTermsBinding((LinearLayout) rootView, crossimageView1,
          shadowView, titleText, topBar, webview);
    }
    // Reached only through a break, and converts the stored numeric ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
