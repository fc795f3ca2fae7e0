/*
 * Binds the destination search screen's layout to typed fields covering the search bar, the cancel
 * and clear controls, the no-match messages and the results RecyclerView. inflate creates the
 * layout detached, adds it to the parent only on request, and always passes the root to bind. bind
 * casts the root, checks ten child ids in a fixed order and stops at the first one not found.
 * Instances come only from bind through the private constructor, so every field of a returned
 * binding is non-null and set once.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingSearchDestinationFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same view as rootView; bind passes the root in twice, once for each of these fields.
   */
  @NonNull
  public final LinearLayout NBSearchTop;

  @NonNull
  public final RelativeLayout NomatchingMsgLayout;

  @NonNull
  public final AsrCustomTextView cancelText;

  @NonNull
  public final ImageView crossimagevew;

  @NonNull
  public final AsrCustomTextView noDataMessage1;

  @NonNull
  public final AsrCustomTextView noDataMessage2;

  @NonNull
  public final AsrCustomTextView searchAllDestMessage;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RelativeLayout searchbarNB;

  @NonNull
  public final RelativeLayout searchbarlayout;

  @NonNull
  public final RecyclerView tempcombinedrecyclerview;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that every
   * argument was found.
   */
  private NativeBookingSearchDestinationFragBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout NBSearchTop, @NonNull RelativeLayout NomatchingMsgLayout,
      @NonNull AsrCustomTextView cancelText, @NonNull ImageView crossimagevew,
      @NonNull AsrCustomTextView noDataMessage1, @NonNull AsrCustomTextView noDataMessage2,
      @NonNull AsrCustomTextView searchAllDestMessage, @NonNull EditText searchEditText,
      @NonNull RelativeLayout searchbarNB, @NonNull RelativeLayout searchbarlayout,
      @NonNull RecyclerView tempcombinedrecyclerview) {
    this.rootView = rootView;
    this.NBSearchTop = NBSearchTop;
    this.NomatchingMsgLayout = NomatchingMsgLayout;
    this.cancelText = cancelText;
    this.crossimagevew = crossimagevew;
    this.noDataMessage1 = noDataMessage1;
    this.noDataMessage2 = noDataMessage2;
    this.searchAllDestMessage = searchAllDestMessage;
    this.searchEditText = searchEditText;
    this.searchbarNB = searchbarNB;
    this.searchbarlayout = searchbarlayout;
    this.tempcombinedrecyclerview = tempcombinedrecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingSearchDestinationFragBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the result is detached and has no container-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingSearchDestinationFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below; a null parent with
    // attachToParent true makes that addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.native_booking_search_destination_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingSearchDestinationFragBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any id is checked, so a root of another type fails with
      // ClassCastException and never reaches the missing-view message.
      LinearLayout NBSearchTop = (LinearLayout) rootView;

      id = R.id.NomatchingMsgLayout;
      RelativeLayout NomatchingMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (NomatchingMsgLayout == null) {
        break missingId;
      }

      // Several resource ids use underscores, such as cancel_text, no_data_message1 and
      // search_all_dest_message, while their fields are camelCase; renaming an id in the layout
      // changes the R.id constant used here.
      id = R.id.cancel_text;
      AsrCustomTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.crossimagevew;
      ImageView crossimagevew = ViewBindings.findChildViewById(rootView, id);
      if (crossimagevew == null) {
        break missingId;
      }

      id = R.id.no_data_message1;
      AsrCustomTextView noDataMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage1 == null) {
        break missingId;
      }

      id = R.id.no_data_message2;
      AsrCustomTextView noDataMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage2 == null) {
        break missingId;
      }

      id = R.id.search_all_dest_message;
      AsrCustomTextView searchAllDestMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchAllDestMessage == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchbarNB;
      RelativeLayout searchbarNB = ViewBindings.findChildViewById(rootView, id);
      if (searchbarNB == null) {
        break missingId;
      }

      id = R.id.searchbarlayout;
      RelativeLayout searchbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (searchbarlayout == null) {
        break missingId;
      }

      // This is the last of the ten lookups; reaching the return below means every required child
      // was found under the root.
      id = R.id.tempcombinedrecyclerview;
      RecyclerView tempcombinedrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tempcombinedrecyclerview == null) {
        break missingId;
      }

      return new NativeBookingSearchDestinationFragBinding((LinearLayout) rootView, NBSearchTop,
          NomatchingMsgLayout, cancelText, crossimagevew, noDataMessage1, noDataMessage2,
          searchAllDestMessage, searchEditText, searchbarNB, searchbarlayout,
          tempcombinedrecyclerview);
    }
    // id still holds the constant from the lookup that failed, so the exception message names that
    // view. For example, if searchEditText and searchbarNB were both absent, it reports
    // searchEditText, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
