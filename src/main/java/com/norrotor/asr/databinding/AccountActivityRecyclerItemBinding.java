/*
 * Binds the account recycler item layout's views to typed fields so callers skip repeated id
 * lookups. inflate builds the layout, optionally adds it to a parent, then passes the root to
 * bind. bind finds each required child by id, reuses the root itself as recyclerlayout, and stores
 * everything together. If any child is missing, bind throws a NullPointerException naming it, so a
 * layout that no longer matches this class fails at bind time rather than on first use.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class AccountActivityRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datetext;

  @NonNull
  public final TextView detailtext;

  @NonNull
  public final TextView pointstext;

  @NonNull
  public final LinearLayout recyclerlayout;

  @NonNull
  public final ImageView rightIconImage;

  @NonNull
  public final TextView titletext;

  private AccountActivityRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView datetext, @NonNull TextView detailtext, @NonNull TextView pointstext,
      @NonNull LinearLayout recyclerlayout, @NonNull ImageView rightIconImage,
      @NonNull TextView titletext) {
    this.rootView = rootView;
    this.datetext = datetext;
    this.detailtext = detailtext;
    this.pointstext = pointstext;
    this.recyclerlayout = recyclerlayout;
    this.rightIconImage = rightIconImage;
    this.titletext = titletext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivityRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false builds the view without parent layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivityRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so parent only supplies layout params
    // here; when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.account_activity_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivityRecyclerItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.datetext;
      TextView datetext = ViewBindings.findChildViewById(rootView, id);
      if (datetext == null) {
        break missingId;
      }

      id = R.id.detailtext;
      TextView detailtext = ViewBindings.findChildViewById(rootView, id);
      if (detailtext == null) {
        break missingId;
      }

      id = R.id.pointstext;
      TextView pointstext = ViewBindings.findChildViewById(rootView, id);
      if (pointstext == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException; recyclerlayout and getRoot return the same object.
      LinearLayout recyclerlayout = (LinearLayout) rootView;

      id = R.id.rightIconImage;
      ImageView rightIconImage = ViewBindings.findChildViewById(rootView, id);
      if (rightIconImage == null) {
        break missingId;
      }

      id = R.id.titletext;
      TextView titletext = ViewBindings.findChildViewById(rootView, id);
      if (titletext == null) {
        break missingId;
      }

      return new AccountActivityRecyclerItemBinding((LinearLayout) rootView, datetext, detailtext,
          pointstext, recyclerlayout, rightIconImage, titletext);
    }
    // id still holds the last id tried, so if pointstext were missing it would be R.id.pointstext;
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
