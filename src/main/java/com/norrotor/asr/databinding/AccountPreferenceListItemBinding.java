/*
 * Gives typed access to four child views of the account_preference_list_item layout, which has a
 * LinearLayout root. inflate produces the view and optionally attaches it to a parent. bind
 * resolves each child by id and either returns the binding or throws with the name of the first id
 * it could not find.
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

public final class AccountPreferenceListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout currencyLayout;

  @NonNull
  public final AsrCustomTextView currencyText;

  @NonNull
  public final AsrCustomTextView currencycodeText;

  @NonNull
  public final ImageView tickview;

  private AccountPreferenceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout currencyLayout, @NonNull AsrCustomTextView currencyText,
      @NonNull AsrCustomTextView currencycodeText, @NonNull ImageView tickview) {
    this.rootView = rootView;
    this.currencyLayout = currencyLayout;
    this.currencyText = currencyText;
    this.currencycodeText = currencycodeText;
    this.tickview = tickview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPreferenceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPreferenceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, its layout params apply to the root, even though attachment is
    // decided separately below.
    View root = inflater.inflate(R.layout.account_preference_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPreferenceListItemBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup exits to the throw, so the constructor runs only when all
    // four views exist.
    missingId: {
      id = R.id.currencyLayout;
      RelativeLayout currencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (currencyLayout == null) {
        break missingId;
      }

      id = R.id.currencyText;
      AsrCustomTextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.currencycodeText;
      AsrCustomTextView currencycodeText = ViewBindings.findChildViewById(rootView, id);
      if (currencycodeText == null) {
        break missingId;
      }

      id = R.id.tickview;
      ImageView tickview = ViewBindings.findChildViewById(rootView, id);
      if (tickview == null) {
        break missingId;
      }

      // The LinearLayout cast is deferred until all four lookups succeed.
      return new AccountPreferenceListItemBinding((LinearLayout) rootView, currencyLayout,
          currencyText, currencycodeText, tickview);
    }
    // id still holds the id that failed; for example, R.id.tickview if only the ImageView is
    // absent, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
