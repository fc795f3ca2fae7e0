/*
 * Wraps the retrieve_search_by_reservation layout, exposing thirteen child views as typed,
 * non-null fields under a LinearLayout root. It shares most field names with the search-by-name
 * binding. It lacks that binding's firstnameet, lastnameet, lastNametv, propertyabeltv, propertyet
 * and datelabelBackground, and adds confirmeet. Both inflate methods funnel into bind, which
 * checks each child in turn and throws for the first absent id, so a constructed instance has
 * every field set.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomEditText;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class RetrieveSearchByReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calenderIcon;

  /**
   * The only AsrCustomEditText in this binding; if the view under this id has another type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AsrCustomEditText confirmeet;

  @NonNull
  public final AsrCustomTextView dateinet;

  @NonNull
  public final AsrCustomTextView datelabeltv;

  @NonNull
  public final AsrCustomButton findButton;

  @NonNull
  public final AsrCustomTextView firstNametv;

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
   * Private; bind is the only caller and passes references it has already checked for null, so the
   * body just stores them.
   */
  private RetrieveSearchByReservationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView calenderIcon, @NonNull AsrCustomEditText confirmeet,
      @NonNull AsrCustomTextView dateinet, @NonNull AsrCustomTextView datelabeltv,
      @NonNull AsrCustomButton findButton, @NonNull AsrCustomTextView firstNametv,
      @NonNull AsrCustomTextView requiredFieldId, @NonNull AsrCustomTextView reservationInfo,
      @NonNull AsrCustomTextView reservationTitle, @NonNull ScrollView scrollview,
      @NonNull AsrCustomTextView sendemailLink, @NonNull AsrCustomTextView unabletofinddetailtext,
      @NonNull AsrCustomTextView unabletofindtext) {
    this.rootView = rootView;
    this.calenderIcon = calenderIcon;
    this.confirmeet = confirmeet;
    this.dateinet = dateinet;
    this.datelabeltv = datelabeltv;
    this.findButton = findButton;
    this.firstNametv = firstNametv;
    this.requiredFieldId = requiredFieldId;
    this.reservationInfo = reservationInfo;
    this.reservationTitle = reservationTitle;
    this.scrollview = scrollview;
    this.sendemailLink = sendemailLink;
    this.unabletofinddetailtext = unabletofinddetailtext;
    this.unabletofindtext = unabletofindtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller adds getRoot() to a hierarchy, and root
   * layout attributes that need a container are not applied.
   */
  @NonNull
  public static RetrieveSearchByReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetrieveSearchByReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout params, so the returned view
    // is the layout root that bind expects; the addView below does the attaching.
    View root = inflater.inflate(R.layout.retrieve_search_by_reservation, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetrieveSearchByReservationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // On any break, id still holds the id that was being looked up, and that is what the error
    // reports. Lookups run in the listed order: if only unabletofindtext is missing, all twelve
    // earlier lookups succeed first and the message names unabletofindtext.
    missingId: {
      id = R.id.calenderIcon;
      ImageView calenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (calenderIcon == null) {
        break missingId;
      }

      id = R.id.confirmeet;
      AsrCustomEditText confirmeet = ViewBindings.findChildViewById(rootView, id);
      if (confirmeet == null) {
        break missingId;
      }

      id = R.id.dateinet;
      AsrCustomTextView dateinet = ViewBindings.findChildViewById(rootView, id);
      if (dateinet == null) {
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

      // Only reachable after all thirteen lookups found their views; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new RetrieveSearchByReservationBinding((LinearLayout) rootView, calenderIcon, confirmeet,
          dateinet, datelabeltv, findButton, firstNametv, requiredFieldId, reservationInfo,
          reservationTitle, scrollview, sendemailLink, unabletofinddetailtext, unabletofindtext);
    }
    // Resolves the failing id to its resource name so the exception text identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
