/*
 * Holds typed references to the views of the lottery card: a CardView root, an image and five text
 * views. inflate always goes through bind. bind looks up six children by id and reuses the root
 * itself as cvLottery. It returns the binding only when every lookup succeeds, and otherwise
 * throws with the name of the first id not found.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * The binding class for the lottery_item layout file.
 */
@SuppressWarnings("unused")
public final class LotteryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AsrCustomTextView chancesDescription;

  @NonNull
  public final CardView cvLottery;

  @NonNull
  public final AsrCustomTextView description;

  @NonNull
  public final AsrCustomTextView description1;

  @NonNull
  public final AsrCustomTextView description2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AsrCustomTextView title;

  private LotteryItemBinding(@NonNull CardView rootView,
      @NonNull AsrCustomTextView chancesDescription, @NonNull CardView cvLottery,
      @NonNull AsrCustomTextView description, @NonNull AsrCustomTextView description1,
      @NonNull AsrCustomTextView description2, @NonNull ImageView imageView,
      @NonNull AsrCustomTextView title) {
    this.rootView = rootView;
    this.chancesDescription = chancesDescription;
    this.cvLottery = cvLottery;
    this.description = description;
    this.description1 = description1;
    this.description2 = description2;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so the parent only supplies layout params; a null
    // parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.lottery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being searched for, so after a break it names the
    // first view that is missing, and the throw below reports that name. The lookups run in the
    // order chancesDescription, description, description1, description2, imageView, title.
    missingId: {
      id = R.id.chancesDescription;
      AsrCustomTextView chancesDescription = ViewBindings.findChildViewById(rootView, id);
      if (chancesDescription == null) {
        break missingId;
      }

      // cvLottery is the root CardView itself, not a child. It needs no lookup and can never be
      // the missing view, so rootView and cvLottery refer to the same object.
      CardView cvLottery = (CardView) rootView;

      id = R.id.description;
      AsrCustomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description1;
      AsrCustomTextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      AsrCustomTextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      AsrCustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of any type other than CardView fails already at the cvLottery cast, before any
      // child is checked.
      return new LotteryItemBinding((CardView) rootView, chancesDescription, cvLottery, description,
          description1, description2, imageView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
