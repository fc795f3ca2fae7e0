/*
 * Holds typed references to a language list row: a LinearLayout root containing a RelativeLayout,
 * a text view and a tick image. inflate creates the row detached, adds it to the parent only when
 * asked, and passes it to bind. bind resolves the three children by id and throws, naming the
 * first one that is absent.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * ViewBinding for {@code language_item.xml}
 */
public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout languageLayout;

  @NonNull
  public final AsrCustomTextView languageText;

  @NonNull
  public final ImageView tickview;

  private LanguageItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout languageLayout, @NonNull AsrCustomTextView languageText,
      @NonNull ImageView tickview) {
    this.rootView = rootView;
    this.languageLayout = languageLayout;
    this.languageText = languageText;
    this.tickview = tickview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is layout, text, then tick. The first failure leaves id on that view for the
    // error message.
    missingId: {
      id = R.id.languageLayout;
      RelativeLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.languageText;
      AsrCustomTextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.tickview;
      ImageView tickview = ViewBindings.findChildViewById(rootView, id);
      if (tickview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LanguageItemBinding((LinearLayout) rootView, languageLayout, languageText, tickview
          );
    }
    // Resolves the id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
