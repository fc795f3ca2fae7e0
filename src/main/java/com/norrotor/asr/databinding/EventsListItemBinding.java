/*
 * Holds the views of the events_list_item layout in final fields, so list code can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up each required child by id and stops at the first one that is absent. Otherwise it
 * calls the private constructor with all of them. The root must be a LinearLayout, and it is
 * exposed twice: through getRoot and through statusLayout.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class EventsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bigcellImageView;

  @NonNull
  public final LinearLayout bigcelllayout;

  @NonNull
  public final AsrCustomTextView datebigcellvalue;

  @NonNull
  public final AsrCustomTextView datevalue;

  @NonNull
  public final AsrCustomTextView eventTitleValue;

  @NonNull
  public final AsrCustomTextView eventTitlebigcellValue;

  @NonNull
  public final AsrCustomTextView eventmessageValue;

  @NonNull
  public final AsrCustomTextView eventmessagebigcellValue;

  @NonNull
  public final ImageView smallcellImageview;

  @NonNull
  public final LinearLayout smallcelllayout;

  /**
   * Holds the same object as rootView, since bind fills it by casting the root rather than by a
   * child lookup.
   */
  @NonNull
  public final LinearLayout statusLayout;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null here.
   */
  private EventsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bigcellImageView, @NonNull LinearLayout bigcelllayout,
      @NonNull AsrCustomTextView datebigcellvalue, @NonNull AsrCustomTextView datevalue,
      @NonNull AsrCustomTextView eventTitleValue, @NonNull AsrCustomTextView eventTitlebigcellValue,
      @NonNull AsrCustomTextView eventmessageValue,
      @NonNull AsrCustomTextView eventmessagebigcellValue, @NonNull ImageView smallcellImageview,
      @NonNull LinearLayout smallcelllayout, @NonNull LinearLayout statusLayout) {
    this.rootView = rootView;
    this.bigcellImageView = bigcellImageView;
    this.bigcelllayout = bigcelllayout;
    this.datebigcellvalue = datebigcellvalue;
    this.datevalue = datevalue;
    this.eventTitleValue = eventTitleValue;
    this.eventTitlebigcellValue = eventTitlebigcellValue;
    this.eventmessageValue = eventmessageValue;
    this.eventmessagebigcellValue = eventmessagebigcellValue;
    this.smallcellImageview = smallcellImageview;
    this.smallcelllayout = smallcelllayout;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // deferred to the explicit addView below, which means a true attachToParent with a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.events_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static EventsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check assigns id before its lookup, so a break carries the id that failed. For example,
    // if only datevalue is absent, the first three checks pass, id is R.id.datevalue at the break,
    // and the message names that resource.
    missingId: {
      id = R.id.bigcellImageView;
      ImageView bigcellImageView = ViewBindings.findChildViewById(rootView, id);
      if (bigcellImageView == null) {
        break missingId;
      }

      id = R.id.bigcelllayout;
      LinearLayout bigcelllayout = ViewBindings.findChildViewById(rootView, id);
      if (bigcelllayout == null) {
        break missingId;
      }

      id = R.id.datebigcellvalue;
      AsrCustomTextView datebigcellvalue = ViewBindings.findChildViewById(rootView, id);
      if (datebigcellvalue == null) {
        break missingId;
      }

      id = R.id.datevalue;
      AsrCustomTextView datevalue = ViewBindings.findChildViewById(rootView, id);
      if (datevalue == null) {
        break missingId;
      }

      id = R.id.eventTitleValue;
      AsrCustomTextView eventTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleValue == null) {
        break missingId;
      }

      id = R.id.eventTitlebigcellValue;
      AsrCustomTextView eventTitlebigcellValue = ViewBindings.findChildViewById(rootView, id);
      if (eventTitlebigcellValue == null) {
        break missingId;
      }

      id = R.id.eventmessageValue;
      AsrCustomTextView eventmessageValue = ViewBindings.findChildViewById(rootView, id);
      if (eventmessageValue == null) {
        break missingId;
      }

      id = R.id.eventmessagebigcellValue;
      AsrCustomTextView eventmessagebigcellValue = ViewBindings.findChildViewById(rootView, id);
      if (eventmessagebigcellValue == null) {
        break missingId;
      }

      id = R.id.smallcellImageview;
      ImageView smallcellImageview = ViewBindings.findChildViewById(rootView, id);
      if (smallcellImageview == null) {
        break missingId;
      }

      id = R.id.smallcelllayout;
      LinearLayout smallcelllayout = ViewBindings.findChildViewById(rootView, id);
      if (smallcelllayout == null) {
        break missingId;
      }

      // The root itself serves as statusLayout. This cast and the one in the constructor call
      // throw ClassCastException if the root is not a LinearLayout, and that happens only after
      // all ten child lookups pass.
      LinearLayout statusLayout = (LinearLayout) rootView;

      return new EventsListItemBinding((LinearLayout) rootView, bigcellImageView, bigcelllayout,
          datebigcellvalue, datevalue, eventTitleValue, eventTitlebigcellValue, eventmessageValue,
          eventmessagebigcellValue, smallcellImageview, smallcelllayout, statusLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
