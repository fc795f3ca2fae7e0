/*
 * Holds typed references to the views of the fragment_app_feedback_rating layout so callers reach
 * them without repeated ID lookups. Callers either use an inflate overload, which inflates the
 * layout and hands its root to bind, or call bind directly on a view tree that is already
 * inflated. bind resolves each required child by ID in a fixed order and constructs the instance
 * only when every lookup succeeds. The first child it cannot find aborts the call with an
 * exception naming that view's resource. Every field is final, so the references stay fixed for
 * the life of the instance.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;
import com.norrotor.asr.views.customviews.AsrStarRatingView;

public final class FragmentAppFeedbackRatingBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the passed view to ConstraintLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText appDes;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final AsrCustomTextView description;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView logoImage;

  /**
   * Same object as rootView: bind assigns it by casting the root itself instead of searching its
   * children, so no lookup can fail for this field.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AsrStarRatingView ratingBar;

  @NonNull
  public final View shadowView;

  @NonNull
  public final AsrCustomButton submit;

  @NonNull
  public final AsrCustomTextView subtitle;

  @NonNull
  public final RelativeLayout textContainer;

  @NonNull
  public final AsrCustomTextView tickDescription;

  @NonNull
  public final ImageView tickImage;

  @NonNull
  public final AsrCustomTextView titleText;

  @NonNull
  public final TextView tvTextCounter;

  /**
   * Only bind calls this, passing views it has already checked for null; the arguments are stored
   * as given.
   */
  private FragmentAppFeedbackRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText appDes, @NonNull RelativeLayout appbar,
      @NonNull AsrCustomTextView description, @NonNull ImageView imageView1,
      @NonNull ImageView logoImage, @NonNull ConstraintLayout mainLayout,
      @NonNull AsrStarRatingView ratingBar, @NonNull View shadowView,
      @NonNull AsrCustomButton submit, @NonNull AsrCustomTextView subtitle,
      @NonNull RelativeLayout textContainer, @NonNull AsrCustomTextView tickDescription,
      @NonNull ImageView tickImage, @NonNull AsrCustomTextView titleText,
      @NonNull TextView tvTextCounter) {
    this.rootView = rootView;
    this.appDes = appDes;
    this.appbar = appbar;
    this.description = description;
    this.imageView1 = imageView1;
    this.logoImage = logoImage;
    this.mainLayout = mainLayout;
    this.ratingBar = ratingBar;
    this.shadowView = shadowView;
    this.submit = submit;
    this.subtitle = subtitle;
    this.textContainer = textContainer;
    this.tickDescription = tickDescription;
    this.tickImage = tickImage;
    this.titleText = titleText;
    this.tvTextCounter = tvTextCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentAppFeedbackRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppFeedbackRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while attachToRoot
    // is false so the call returns the layout's own root, which bind needs; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_app_feedback_rating, parent, false);
    // Attaching happens before bind, so the views are already in the parent's hierarchy when the
    // binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order and stores each ID in id just before its lookup, so after
   * a break id still holds the ID of the first view not found; if appDes and appbar resolve but
   * description does not, id equals R.id.description when the block exits.
   */
  @NonNull
  public static FragmentAppFeedbackRatingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its ID below.
    int id;
    missingId: {
      id = R.id.appDes;
      EditText appDes = ViewBindings.findChildViewById(rootView, id);
      if (appDes == null) {
        break missingId;
      }

      id = R.id.appbar;
      RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.description;
      AsrCustomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.ratingBar;
      AsrStarRatingView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.submit;
      AsrCustomButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AsrCustomTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textContainer;
      RelativeLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tickDescription;
      AsrCustomTextView tickDescription = ViewBindings.findChildViewById(rootView, id);
      if (tickDescription == null) {
        break missingId;
      }

      id = R.id.tickImage;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      // The layout ID is title_text while the field is named titleText.
      id = R.id.title_text;
      AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvTextCounter;
      TextView tvTextCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCounter == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, which keeps the constructor's
      // @NonNull parameters honest.
      return new FragmentAppFeedbackRatingBinding((ConstraintLayout) rootView, appDes, appbar,
          description, imageView1, logoImage, mainLayout, ratingBar, shadowView, submit, subtitle,
          textContainer, tickDescription, tickImage, titleText, tvTextCounter);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message
    // identifies the view; it throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
