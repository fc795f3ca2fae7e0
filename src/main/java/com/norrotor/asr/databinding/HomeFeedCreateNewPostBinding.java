/*
 * Binds the home_feed_create_new_post layout, whose root is a LinearLayout, to nineteen typed
 * child-view fields, including an EditText, a CheckBox and a RecyclerView. inflate produces the
 * view tree and passes it to bind. bind resolves the children by ID one after another and, if all
 * are present, hands them to the private constructor in the same order. The first absent ID ends
 * the lookups and is named in a NullPointerException, so a partly filled instance is never
 * returned.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeFeedCreateNewPostBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final TextView charactercttext;

  @NonNull
  public final RelativeLayout checkboxLayout;

  @NonNull
  public final ImageView galleryIcon;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView organizationText;

  @NonNull
  public final TextView organizationdescText;

  @NonNull
  public final LinearLayout personNamebackground;

  @NonNull
  public final TextView personnameText;

  @NonNull
  public final RelativeLayout postcommentLayout;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView promotionalpasset;

  /**
   * This class attaches no adapter or layout manager, which is left to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rvLayout;

  @NonNull
  public final View shadowView;

  /**
   * Holds the live EditText, so text read through it reflects what is currently typed, not a value
   * captured at bind time.
   */
  @NonNull
  public final EditText sharingText;

  @NonNull
  public final CheckBox termscheckbox;

  @NonNull
  public final TextView titleSideText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order must match the argument order in bind. Several neighbouring parameters share a
   * type (TextView, ImageView, RelativeLayout), so a swap would still compile and silently
   * misassign fields.
   */
  private HomeFeedCreateNewPostBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cameraIcon, @NonNull TextView charactercttext,
      @NonNull RelativeLayout checkboxLayout, @NonNull ImageView galleryIcon,
      @NonNull ImageView imageView1, @NonNull TextView organizationText,
      @NonNull TextView organizationdescText, @NonNull LinearLayout personNamebackground,
      @NonNull TextView personnameText, @NonNull RelativeLayout postcommentLayout,
      @NonNull CircleImageView profileImage, @NonNull TextView promotionalpasset,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rvLayout,
      @NonNull View shadowView, @NonNull EditText sharingText, @NonNull CheckBox termscheckbox,
      @NonNull TextView titleSideText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.charactercttext = charactercttext;
    this.checkboxLayout = checkboxLayout;
    this.galleryIcon = galleryIcon;
    this.imageView1 = imageView1;
    this.organizationText = organizationText;
    this.organizationdescText = organizationdescText;
    this.personNamebackground = personNamebackground;
    this.personnameText = personnameText;
    this.postcommentLayout = postcommentLayout;
    this.profileImage = profileImage;
    this.promotionalpasset = promotionalpasset;
    this.recyclerView = recyclerView;
    this.rvLayout = rvLayout;
    this.shadowView = shadowView;
    this.sharingText = sharingText;
    this.termscheckbox = termscheckbox;
    this.titleSideText = titleSideText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedCreateNewPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have nothing to resolve against and the
    // view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedCreateNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached here. Attaching is done just
    // below, and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_feed_create_new_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedCreateNewPostBinding bind(@NonNull View rootView) {
    int id;
    // Every step follows the same pattern: record the ID, search the root's subtree, break on
    // null. So id always names the last lookup tried.
    missingId: {
      id = R.id.cameraIcon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.charactercttext;
      TextView charactercttext = ViewBindings.findChildViewById(rootView, id);
      if (charactercttext == null) {
        break missingId;
      }

      id = R.id.checkboxLayout;
      RelativeLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.galleryIcon;
      ImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryIcon == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.organizationText;
      TextView organizationText = ViewBindings.findChildViewById(rootView, id);
      if (organizationText == null) {
        break missingId;
      }

      id = R.id.organizationdescText;
      TextView organizationdescText = ViewBindings.findChildViewById(rootView, id);
      if (organizationdescText == null) {
        break missingId;
      }

      id = R.id.personNamebackground;
      LinearLayout personNamebackground = ViewBindings.findChildViewById(rootView, id);
      if (personNamebackground == null) {
        break missingId;
      }

      id = R.id.personnameText;
      TextView personnameText = ViewBindings.findChildViewById(rootView, id);
      if (personnameText == null) {
        break missingId;
      }

      id = R.id.postcommentLayout;
      RelativeLayout postcommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (postcommentLayout == null) {
        break missingId;
      }

      // profile_image, imageView1, shadowView, recyclerView and title_text are IDs also used by
      // other layouts. The search is limited to this root, so only this layout's views match.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.promotionalpasset;
      TextView promotionalpasset = ViewBindings.findChildViewById(rootView, id);
      if (promotionalpasset == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvLayout;
      RelativeLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.sharingText;
      EditText sharingText = ViewBindings.findChildViewById(rootView, id);
      if (sharingText == null) {
        break missingId;
      }

      id = R.id.termscheckbox;
      CheckBox termscheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termscheckbox == null) {
        break missingId;
      }

      // The field name is the camelCase form of the snake_case ID title_side_text.
      id = R.id.title_side_text;
      TextView titleSideText = ViewBindings.findChildViewById(rootView, id);
      if (titleSideText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another type passes every lookup and then fails
      // here with ClassCastException.
      return new HomeFeedCreateNewPostBinding((LinearLayout) rootView, cameraIcon, charactercttext,
          checkboxLayout, galleryIcon, imageView1, organizationText, organizationdescText,
          personNamebackground, personnameText, postcommentLayout, profileImage, promotionalpasset,
          recyclerView, rvLayout, shadowView, sharingText, termscheckbox, titleSideText, titleText);
    }
    // With sharingText missing, for example, all earlier lookups succeed, the break leaves id at
    // R.id.sharingText, and the message ends in id/sharingText.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate see no declared failure
    // and must make sure the layout matches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
