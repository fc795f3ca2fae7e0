/*
 * Wraps an inflated home_feed_list_item, exposing its LinearLayout root, the views found beneath
 * it, and three nested bindings for the two-, three- and four-image sections. The inflate
 * overloads inflate the layout and pass the root to bind, which looks up each ID in a fixed order
 * and stops with a NullPointerException naming the first missing ID. Each section container is
 * handed to its own binding's bind as soon as it is found, so a failure inside a section surfaces
 * before later IDs here are checked. Only a complete set reaches the private constructor.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeFeedListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final TextView descText;

  /**
   * Holds the binding that HomeFeedTwoImagesLayoutBinding.bind built on the view with ID
   * doubleimglayout, not the view itself; the container is reached through that binding's getRoot.
   */
  @NonNull
  public final HomeFeedTwoImagesLayoutBinding doubleimglayout;

  @NonNull
  public final TextView eventText;

  @NonNull
  public final ImageView firsttestimageView;

  /**
   * Because HomeFeedFourImagesLayoutBinding.bind casts its root to LinearLayout and needs all
   * seven of its views, the view with ID fourimglayout must be such a LinearLayout with those
   * views beneath it.
   */
  @NonNull
  public final HomeFeedFourImagesLayoutBinding fourimglayout;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final ImageView imageViewNotify;

  @NonNull
  public final LinearLayout imageviewlayout;

  @NonNull
  public final ImageButton newpostbutton;

  @NonNull
  public final TextView personjoiningText;

  @NonNull
  public final TextView personnameText;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView reportedText;

  @NonNull
  public final HomeFeedThreeeImagesLayoutBinding threeimglayout;

  /**
   * Private; bind calls it only after every lookup and every nested bind has succeeded, so no
   * field is null.
   */
  private HomeFeedListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentsText, @NonNull TextView descText,
      @NonNull HomeFeedTwoImagesLayoutBinding doubleimglayout, @NonNull TextView eventText,
      @NonNull ImageView firsttestimageView, @NonNull HomeFeedFourImagesLayoutBinding fourimglayout,
      @NonNull TextView hoursText, @NonNull ImageView imageViewNotify,
      @NonNull LinearLayout imageviewlayout, @NonNull ImageButton newpostbutton,
      @NonNull TextView personjoiningText, @NonNull TextView personnameText,
      @NonNull CircleImageView profileImage, @NonNull TextView reportedText,
      @NonNull HomeFeedThreeeImagesLayoutBinding threeimglayout) {
    this.rootView = rootView;
    this.commentsText = commentsText;
    this.descText = descText;
    this.doubleimglayout = doubleimglayout;
    this.eventText = eventText;
    this.firsttestimageView = firsttestimageView;
    this.fourimglayout = fourimglayout;
    this.hoursText = hoursText;
    this.imageViewNotify = imageViewNotify;
    this.imageviewlayout = imageviewlayout;
    this.newpostbutton = newpostbutton;
    this.personjoiningText = personjoiningText;
    this.personnameText = personnameText;
    this.profileImage = profileImage;
    this.reportedText = reportedText;
    this.threeimglayout = threeimglayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * @param inflater The {@code LayoutInflater} used to inflate the layout
   * @param parent default is null, if need to inflate layout inside an viewGroup pass that viewGroup
   * @param attachToParent default is false, if inside an viewGroup make it true
   * @return a instance of current layout binding which can be used to connect views through this
   */
  @NonNull
  public static HomeFeedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item's own root rather than parent; parent, when
    // given, only shapes the root's LayoutParams, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.home_feed_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // A null lookup breaks out of this labeled block to the throw below, and the block ends in a
    // return, so the throw is reached only by a break. Example: if eventText and reportedText are
    // both missing, the break at eventText fires first and the message names eventText.
    missingId: {
      id = R.id.commentsText;
      TextView commentsText = ViewBindings.findChildViewById(rootView, id);
      if (commentsText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.doubleimglayout;
      View doubleimglayout = ViewBindings.findChildViewById(rootView, id);
      if (doubleimglayout == null) {
        break missingId;
      }
      // This nested bind runs before eventText is looked up, so any failure inside it surfaces
      // here, ahead of checks on every ID after doubleimglayout.
      HomeFeedTwoImagesLayoutBinding binding_doubleimglayout = HomeFeedTwoImagesLayoutBinding.bind(doubleimglayout);

      id = R.id.eventText;
      TextView eventText = ViewBindings.findChildViewById(rootView, id);
      if (eventText == null) {
        break missingId;
      }

      id = R.id.firsttestimageView;
      ImageView firsttestimageView = ViewBindings.findChildViewById(rootView, id);
      if (firsttestimageView == null) {
        break missingId;
      }

      id = R.id.fourimglayout;
      View fourimglayout = ViewBindings.findChildViewById(rootView, id);
      if (fourimglayout == null) {
        break missingId;
      }
      // HomeFeedFourImagesLayoutBinding.bind searches only beneath fourimglayout; if one of its
      // seven views is missing, its NullPointerException names that inner ID, and hoursText and
      // the IDs after it are not checked.
      HomeFeedFourImagesLayoutBinding binding_fourimglayout = HomeFeedFourImagesLayoutBinding.bind(fourimglayout);

      id = R.id.hoursText;
      TextView hoursText = ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      id = R.id.imageViewNotify;
      ImageView imageViewNotify = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotify == null) {
        break missingId;
      }

      id = R.id.imageviewlayout;
      LinearLayout imageviewlayout = ViewBindings.findChildViewById(rootView, id);
      if (imageviewlayout == null) {
        break missingId;
      }

      id = R.id.newpostbutton;
      ImageButton newpostbutton = ViewBindings.findChildViewById(rootView, id);
      if (newpostbutton == null) {
        break missingId;
      }

      id = R.id.personjoiningText;
      TextView personjoiningText = ViewBindings.findChildViewById(rootView, id);
      if (personjoiningText == null) {
        break missingId;
      }

      id = R.id.personnameText;
      TextView personnameText = ViewBindings.findChildViewById(rootView, id);
      if (personnameText == null) {
        break missingId;
      }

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

      id = R.id.threeimglayout;
      View threeimglayout = ViewBindings.findChildViewById(rootView, id);
      if (threeimglayout == null) {
        break missingId;
      }
      // The three-image section is bound last, so a failure inside it is reported only after every
      // other ID in this layout has been found.
      HomeFeedThreeeImagesLayoutBinding binding_threeimglayout = HomeFeedThreeeImagesLayoutBinding.bind(threeimglayout);

      // The cast needs home_feed_list_item's root to be a LinearLayout; otherwise a
      // ClassCastException is thrown here, after all lookups succeeded.
      return new HomeFeedListItemBinding((LinearLayout) rootView, commentsText, descText,
          binding_doubleimglayout, eventText, firsttestimageView, binding_fourimglayout, hoursText,
          imageViewNotify, imageviewlayout, newpostbutton, personjoiningText, personnameText,
          profileImage, reportedText, binding_threeimglayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing eventText
    // is reported as com.norrotor.asr:id/eventText rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
