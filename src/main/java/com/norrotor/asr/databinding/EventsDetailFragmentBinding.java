/*
 * Binds the event-detail layout, whose RelativeLayout root contains a ScrollView, image views,
 * several AsrCustomTextView labels and values, a WebView for the about section and a register
 * AsrCustomButton. inflate produces the view tree and passes it to bind, which resolves all
 * fourteen children by id in the order the fields are declared. Only when every lookup succeeds
 * does bind call the private constructor, so all public fields are non-null for the binding's
 * lifetime; the first missing id stops the lookups and becomes the text of a NullPointerException.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class EventsDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView aboutlabeltext;

  /**
   * Unlike the neighbouring value fields this is a WebView, so it has no setText and is filled
   * through WebView's own loading methods.
   */
  @NonNull
  public final WebView aboutvaluetext;

  @NonNull
  public final AsrCustomTextView datevaluetext;

  @NonNull
  public final ImageView dropdownImage;

  @NonNull
  public final AsrCustomTextView locationdesctext;

  @NonNull
  public final AsrCustomTextView locationvaluetext;

  @NonNull
  public final AsrCustomTextView messagetext;

  @NonNull
  public final AsrCustomButton registerButton;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AsrCustomTextView shippingvaluetext;

  @NonNull
  public final AsrCustomTextView timedesctext;

  @NonNull
  public final AsrCustomTextView titleText;

  @NonNull
  public final ImageView titleicon;

  @NonNull
  public final ImageView topimageview;

  /**
   * Private; the fourteen children arrive here only from bind after each one was checked, and the
   * constructor just stores them.
   */
  private EventsDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView aboutlabeltext, @NonNull WebView aboutvaluetext,
      @NonNull AsrCustomTextView datevaluetext, @NonNull ImageView dropdownImage,
      @NonNull AsrCustomTextView locationdesctext, @NonNull AsrCustomTextView locationvaluetext,
      @NonNull AsrCustomTextView messagetext, @NonNull AsrCustomButton registerButton,
      @NonNull ScrollView scrollview, @NonNull AsrCustomTextView shippingvaluetext,
      @NonNull AsrCustomTextView timedesctext, @NonNull AsrCustomTextView titleText,
      @NonNull ImageView titleicon, @NonNull ImageView topimageview) {
    this.rootView = rootView;
    this.aboutlabeltext = aboutlabeltext;
    this.aboutvaluetext = aboutvaluetext;
    this.datevaluetext = datevaluetext;
    this.dropdownImage = dropdownImage;
    this.locationdesctext = locationdesctext;
    this.locationvaluetext = locationvaluetext;
    this.messagetext = messagetext;
    this.registerButton = registerButton;
    this.scrollview = scrollview;
    this.shippingvaluetext = shippingvaluetext;
    this.timedesctext = timedesctext;
    this.titleText = titleText;
    this.titleicon = titleicon;
    this.topimageview = topimageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: inflates with no parent, so the root gets no container layout params.
   */
  @NonNull
  public static EventsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, which keeps the inflated root as the object bind
    // receives.
    View root = inflater.inflate(R.layout.events_detail_fragment, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsDetailFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id is reassigned before every lookup; a break from anywhere in this block leaves it equal to
    // the view that could not be found, which the code after the block reports.
    missingId: {
      id = R.id.aboutlabeltext;
      AsrCustomTextView aboutlabeltext = ViewBindings.findChildViewById(rootView, id);
      if (aboutlabeltext == null) {
        break missingId;
      }

      id = R.id.aboutvaluetext;
      WebView aboutvaluetext = ViewBindings.findChildViewById(rootView, id);
      if (aboutvaluetext == null) {
        break missingId;
      }

      id = R.id.datevaluetext;
      AsrCustomTextView datevaluetext = ViewBindings.findChildViewById(rootView, id);
      if (datevaluetext == null) {
        break missingId;
      }

      id = R.id.dropdownImage;
      ImageView dropdownImage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownImage == null) {
        break missingId;
      }

      id = R.id.locationdesctext;
      AsrCustomTextView locationdesctext = ViewBindings.findChildViewById(rootView, id);
      if (locationdesctext == null) {
        break missingId;
      }

      id = R.id.locationvaluetext;
      AsrCustomTextView locationvaluetext = ViewBindings.findChildViewById(rootView, id);
      if (locationvaluetext == null) {
        break missingId;
      }

      id = R.id.messagetext;
      AsrCustomTextView messagetext = ViewBindings.findChildViewById(rootView, id);
      if (messagetext == null) {
        break missingId;
      }

      id = R.id.registerButton;
      AsrCustomButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.shippingvaluetext;
      AsrCustomTextView shippingvaluetext = ViewBindings.findChildViewById(rootView, id);
      if (shippingvaluetext == null) {
        break missingId;
      }

      id = R.id.timedesctext;
      AsrCustomTextView timedesctext = ViewBindings.findChildViewById(rootView, id);
      if (timedesctext == null) {
        break missingId;
      }

      id = R.id.titleText;
      AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleicon;
      ImageView titleicon = ViewBindings.findChildViewById(rootView, id);
      if (titleicon == null) {
        break missingId;
      }

      id = R.id.topimageview;
      ImageView topimageview = ViewBindings.findChildViewById(rootView, id);
      if (topimageview == null) {
        break missingId;
      }

      // The cast needs the root of events_detail_fragment to be a RelativeLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new EventsDetailFragmentBinding((RelativeLayout) rootView, aboutlabeltext,
          aboutvaluetext, datevaluetext, dropdownImage, locationdesctext, locationvaluetext,
          messagetext, registerButton, scrollview, shippingvaluetext, timedesctext, titleText,
          titleicon, topimageview);
    }
    // For example, if no view with id titleicon exists, the message carries that id's full
    // resource name, pointing at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
