/*
 * Holds typed references to four views of R.layout.activity_main_page_screen, whose root is a
 * RelativeLayout. inflate creates the view tree and delegates to bind, which can also be called on
 * a tree inflated elsewhere. bind finds the views by id, throws on the first one absent, and
 * otherwise passes them to the private constructor.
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
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Binding for activity_main_page_screen.
 */
public final class ActivityMainPageScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView continueText;

  @NonNull
  public final AsrCustomButton createaccountbutton;

  @NonNull
  public final AsrCustomTextView icpTextView;

  @NonNull
  public final AsrCustomButton signInButton;

  /**
   * Private, so only bind creates instances and no field can be null. Arguments are positional:
   * continueText and icpTextView share a type, so swapping them would still compile but bind each
   * field to the other's view.
   */
  private ActivityMainPageScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView continueText, @NonNull AsrCustomButton createaccountbutton,
      @NonNull AsrCustomTextView icpTextView, @NonNull AsrCustomButton signInButton) {
    this.rootView = rootView;
    this.continueText = continueText;
    this.createaccountbutton = createaccountbutton;
    this.icpTextView = icpTextView;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainPageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_page_screen, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainPageScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labelled block straight to the throw. The return inside
    // is reached only when all four views were found.
    missingId: {
      id = R.id.continueText;
      AsrCustomTextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.createaccountbutton;
      AsrCustomButton createaccountbutton = ViewBindings.findChildViewById(rootView, id);
      if (createaccountbutton == null) {
        break missingId;
      }

      id = R.id.icpTextView;
      AsrCustomTextView icpTextView = ViewBindings.findChildViewById(rootView, id);
      if (icpTextView == null) {
        break missingId;
      }

      id = R.id.signInButton;
      AsrCustomButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, matching getRoot's
      // return type.
      return new ActivityMainPageScreenBinding((RelativeLayout) rootView, continueText,
          createaccountbutton, icpTextView, signInButton);
    }
    // Example: if signInButton is the only view missing, the first three lookups pass, id is left
    // at R.id.signInButton, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
