/*
 * Holds typed references to the popular-destination card row: a CardView root with two images and
 * three text views. Callers get an instance through inflate, which inflates the layout and
 * delegates to bind, or by calling bind on an already inflated view. bind resolves every child by
 * id and fails fast if any is absent.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

/**
 * ViewBinding for {@code item_popular_destination_layout.xml}
 */
public final class ItemPopularDestinationLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to CardView to fill it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final ImageView topImagePopularDestination;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvPopularDestBottom;

  private ItemPopularDestinationLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView iconNext, @NonNull ImageView topImagePopularDestination,
      @NonNull TextView tvCityName, @NonNull TextView tvCountryName,
      @NonNull TextView tvPopularDestBottom) {
    this.rootView = rootView;
    this.iconNext = iconNext;
    this.topImagePopularDestination = topImagePopularDestination;
    this.tvCityName = tvCityName;
    this.tvCountryName = tvCountryName;
    this.tvPopularDestBottom = tvPopularDestBottom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularDestinationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without a container to size against and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularDestinationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so bind always receives the
    // row's own root rather than the parent. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_popular_destination_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularDestinationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block lets the message name
    // the first missing view, checked in field order.
    missingId: {
      id = R.id.iconNext;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.topImagePopularDestination;
      ImageView topImagePopularDestination = ViewBindings.findChildViewById(rootView, id);
      if (topImagePopularDestination == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvPopularDestBottom;
      TextView tvPopularDestBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularDestBottom == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException.
      return new ItemPopularDestinationLayoutBinding((CardView) rootView, iconNext,
          topImagePopularDestination, tvCityName, tvCountryName, tvPopularDestBottom);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
