/*
 * Binds the home_feed_comments_list_item layout, whose root is a LinearLayout, to thirteen typed
 * child-view fields. Callers get an instance from inflate, which inflates the layout and calls
 * bind, or by calling bind on an existing view from that layout. bind looks the children up one at
 * a time, in the order the fields are declared. The private constructor only stores the results,
 * so any code reading a field can rely on it being non-null.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code working with any binding can get the root through getRoot without
 * knowing this class.
 */
public final class HomeFeedCommentsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView fourthimageView;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final LinearLayout imageslinearlayout;

  @NonNull
  public final TextView moreimagetextview;

  @NonNull
  public final ImageButton moreoptionbutton;

  @NonNull
  public final TextView personnameText;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView reportedText;

  @NonNull
  public final ImageView secondimageView;

  @NonNull
  public final RelativeLayout thirdImageLayout;

  /**
   * Looked up under the whole root, not under thirdImageLayout, so it is found wherever it sits in
   * the tree.
   */
  @NonNull
  public final ImageView thirdchildimageView;

  @NonNull
  public final ImageView thirdimageView;

  /**
   * Only reachable from bind, which checks each argument for null first.
   */
  private HomeFeedCommentsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descText, @NonNull ImageView fourthimageView, @NonNull TextView hoursText,
      @NonNull LinearLayout imageslinearlayout, @NonNull TextView moreimagetextview,
      @NonNull ImageButton moreoptionbutton, @NonNull TextView personnameText,
      @NonNull CircleImageView profileImage, @NonNull TextView reportedText,
      @NonNull ImageView secondimageView, @NonNull RelativeLayout thirdImageLayout,
      @NonNull ImageView thirdchildimageView, @NonNull ImageView thirdimageView) {
    this.rootView = rootView;
    this.descText = descText;
    this.fourthimageView = fourthimageView;
    this.hoursText = hoursText;
    this.imageslinearlayout = imageslinearlayout;
    this.moreimagetextview = moreimagetextview;
    this.moreoptionbutton = moreoptionbutton;
    this.personnameText = personnameText;
    this.profileImage = profileImage;
    this.reportedText = reportedText;
    this.secondimageView = secondimageView;
    this.thirdImageLayout = thirdImageLayout;
    this.thirdchildimageView = thirdchildimageView;
    this.thirdimageView = thirdimageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedCommentsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes with nothing to resolve
    // against, so the three-argument form is the one to use when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedCommentsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added to parent by hand only
    // when requested, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.home_feed_comments_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedCommentsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If several views are absent, only the first in this sequence is reported. For example,
      // with hoursText and reportedText both missing, the message names hoursText.
      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.fourthimageView;
      ImageView fourthimageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthimageView == null) {
        break missingId;
      }

      id = R.id.hoursText;
      TextView hoursText = ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      id = R.id.imageslinearlayout;
      LinearLayout imageslinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (imageslinearlayout == null) {
        break missingId;
      }

      id = R.id.moreimagetextview;
      TextView moreimagetextview = ViewBindings.findChildViewById(rootView, id);
      if (moreimagetextview == null) {
        break missingId;
      }

      id = R.id.moreoptionbutton;
      ImageButton moreoptionbutton = ViewBindings.findChildViewById(rootView, id);
      if (moreoptionbutton == null) {
        break missingId;
      }

      id = R.id.personnameText;
      TextView personnameText = ViewBindings.findChildViewById(rootView, id);
      if (personnameText == null) {
        break missingId;
      }

      // R.id.profile_image is one app-wide constant shared with other layouts. Only this root's
      // subtree is searched, so matches elsewhere don't count.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.reportedText;
      TextView reportedText = ViewBindings.findChildViewById(rootView, id);
      if (reportedText == null) {
        break missingId;
      }

      id = R.id.secondimageView;
      ImageView secondimageView = ViewBindings.findChildViewById(rootView, id);
      if (secondimageView == null) {
        break missingId;
      }

      id = R.id.thirdImageLayout;
      RelativeLayout thirdImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageLayout == null) {
        break missingId;
      }

      id = R.id.thirdchildimageView;
      ImageView thirdchildimageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdchildimageView == null) {
        break missingId;
      }

      id = R.id.thirdimageView;
      ImageView thirdimageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdimageView == null) {
        break missingId;
      }

      // The root is cast without a check. A view whose root is not a LinearLayout passes all
      // lookups and then fails here with ClassCastException.
      return new HomeFeedCommentsListItemBinding((LinearLayout) rootView, descText, fourthimageView,
          hoursText, imageslinearlayout, moreimagetextview, moreoptionbutton, personnameText,
          profileImage, reportedText, secondimageView, thirdImageLayout, thirdchildimageView,
          thirdimageView);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
