/*
 * Wraps the view tree of the retrieve_search_by_name layout and exposes eighteen of its child
 * views as typed, non-null fields beside the root LinearLayout. Callers enter through one of the
 * two inflate methods, which build the tree from the layout resource, or through bind when the
 * tree already exists. Every path ends in bind, which is the only caller of the private
 * constructor. bind looks up each child by id in a fixed order and throws at the first one that is
 * absent, so an instance exists only when every field could be filled.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomEditText;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class RetrieveSearchByNameBinding implements ViewBinding {
  /**
   * Top of the tree and the same view object that bind received; it stays private and is handed
   * out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calenderIcon;

  @NonNull
  public final AsrCustomTextView dateinet;

  @NonNull
  public final RelativeLayout datelabelBackground;

  @NonNull
  public final AsrCustomTextView datelabeltv;

  @NonNull
  public final AsrCustomButton findButton;

  @NonNull
  public final AsrCustomTextView firstNametv;

  /**
   * One of the two fields typed as AsrCustomEditText, along with lastnameet; if the view under
   * this id has another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AsrCustomEditText firstnameet;

  @NonNull
  public final AsrCustomTextView lastNametv;

  @NonNull
  public final AsrCustomEditText lastnameet;

  @NonNull
  public final AsrCustomTextView propertyabeltv;

  @NonNull
  public final AsrCustomTextView propertyet;

  @NonNull
  public final AsrCustomTextView requiredFieldId;

  @NonNull
  public final AsrCustomTextView reservationInfo;

  @NonNull
  public final AsrCustomTextView reservationTitle;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AsrCustomTextView sendemailLink;

  @NonNull
  public final AsrCustomTextView unabletofinddetailtext;

  @NonNull
  public final AsrCustomTextView unabletofindtext;

  /**
   * Private, so bind is the sole way to make an instance; the body only stores references and
   * relies on bind having already checked each one for null.
   */
  private RetrieveSearchByNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView calenderIcon,
      @NonNull AsrCustomTextView dateinet, @NonNull RelativeLayout datelabelBackground,
      @NonNull AsrCustomTextView datelabeltv, @NonNull AsrCustomButton findButton,
      @NonNull AsrCustomTextView firstNametv, @NonNull AsrCustomEditText firstnameet,
      @NonNull AsrCustomTextView lastNametv, @NonNull AsrCustomEditText lastnameet,
      @NonNull AsrCustomTextView propertyabeltv, @NonNull AsrCustomTextView propertyet,
      @NonNull AsrCustomTextView requiredFieldId, @NonNull AsrCustomTextView reservationInfo,
      @NonNull AsrCustomTextView reservationTitle, @NonNull ScrollView scrollview,
      @NonNull AsrCustomTextView sendemailLink, @NonNull AsrCustomTextView unabletofinddetailtext,
      @NonNull AsrCustomTextView unabletofindtext) {
    this.rootView = rootView;
    this.calenderIcon = calenderIcon;
    this.dateinet = dateinet;
    this.datelabelBackground = datelabelBackground;
    this.datelabeltv = datelabeltv;
    this.findButton = findButton;
    this.firstNametv = firstNametv;
    this.firstnameet = firstnameet;
    this.lastNametv = lastNametv;
    this.lastnameet = lastnameet;
    this.propertyabeltv = propertyabeltv;
    this.propertyet = propertyet;
    this.requiredFieldId = requiredFieldId;
    this.reservationInfo = reservationInfo;
    this.reservationTitle = reservationTitle;
    this.scrollview = scrollview;
    this.sendemailLink = sendemailLink;
    this.unabletofinddetailtext = unabletofinddetailtext;
    this.unabletofindtext = unabletofindtext;
  }

  /**
   * Returns the LinearLayout that was passed to bind, narrowing the return type of the ViewBinding
   * method.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is inflated without a container to build its layout params
   * from and is never attached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static RetrieveSearchByNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetrieveSearchByNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attachment is false here. With attachment off, the inflater returns the layout's own root
    // rather than the parent, which is the view bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.retrieve_search_by_name, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it with
    // no check; when it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Takes a root that already holds the layout's views and looks each child up by id beneath it;
   * the result is built only after all eighteen lookups succeed.
   */
  @NonNull
  public static RetrieveSearchByNameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id always holds the id last tried, so on a break it names the view that was absent. The
    // order of the lookups decides which id is reported when several are missing: with both
    // calenderIcon and findButton absent, the message names calenderIcon because it is tried
    // first.
    missingId: {
      id = R.id.calenderIcon;
      ImageView calenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (calenderIcon == null) {
        break missingId;
      }

      id = R.id.dateinet;
      AsrCustomTextView dateinet = ViewBindings.findChildViewById(rootView, id);
      if (dateinet == null) {
        break missingId;
      }

      id = R.id.datelabelBackground;
      RelativeLayout datelabelBackground = ViewBindings.findChildViewById(rootView, id);
      if (datelabelBackground == null) {
        break missingId;
      }

      id = R.id.datelabeltv;
      AsrCustomTextView datelabeltv = ViewBindings.findChildViewById(rootView, id);
      if (datelabeltv == null) {
        break missingId;
      }

      id = R.id.findButton;
      AsrCustomButton findButton = ViewBindings.findChildViewById(rootView, id);
      if (findButton == null) {
        break missingId;
      }

      id = R.id.firstNametv;
      AsrCustomTextView firstNametv = ViewBindings.findChildViewById(rootView, id);
      if (firstNametv == null) {
        break missingId;
      }

      id = R.id.firstnameet;
      AsrCustomEditText firstnameet = ViewBindings.findChildViewById(rootView, id);
      if (firstnameet == null) {
        break missingId;
      }

      id = R.id.lastNametv;
      AsrCustomTextView lastNametv = ViewBindings.findChildViewById(rootView, id);
      if (lastNametv == null) {
        break missingId;
      }

      id = R.id.lastnameet;
      AsrCustomEditText lastnameet = ViewBindings.findChildViewById(rootView, id);
      if (lastnameet == null) {
        break missingId;
      }

      id = R.id.propertyabeltv;
      AsrCustomTextView propertyabeltv = ViewBindings.findChildViewById(rootView, id);
      if (propertyabeltv == null) {
        break missingId;
      }

      id = R.id.propertyet;
      AsrCustomTextView propertyet = ViewBindings.findChildViewById(rootView, id);
      if (propertyet == null) {
        break missingId;
      }

      id = R.id.requiredFieldId;
      AsrCustomTextView requiredFieldId = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldId == null) {
        break missingId;
      }

      id = R.id.reservationInfo;
      AsrCustomTextView reservationInfo = ViewBindings.findChildViewById(rootView, id);
      if (reservationInfo == null) {
        break missingId;
      }

      id = R.id.reservationTitle;
      AsrCustomTextView reservationTitle = ViewBindings.findChildViewById(rootView, id);
      if (reservationTitle == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.sendemailLink;
      AsrCustomTextView sendemailLink = ViewBindings.findChildViewById(rootView, id);
      if (sendemailLink == null) {
        break missingId;
      }

      id = R.id.unabletofinddetailtext;
      AsrCustomTextView unabletofinddetailtext = ViewBindings.findChildViewById(rootView, id);
      if (unabletofinddetailtext == null) {
        break missingId;
      }

      id = R.id.unabletofindtext;
      AsrCustomTextView unabletofindtext = ViewBindings.findChildViewById(rootView, id);
      if (unabletofindtext == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null; the cast requires
      // the root to be a LinearLayout and throws ClassCastException otherwise.
      return new RetrieveSearchByNameBinding((LinearLayout) rootView, calenderIcon, dateinet,
          datelabelBackground, datelabeltv, findButton, firstNametv, firstnameet, lastNametv,
          lastnameet, propertyabeltv, propertyet, requiredFieldId, reservationInfo, reservationTitle,
          scrollview, sendemailLink, unabletofinddetailtext, unabletofindtext);
    }
    // Turns the numeric id into its full resource name in the package:type/entry form, so the
    // message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding; the
    // message is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
