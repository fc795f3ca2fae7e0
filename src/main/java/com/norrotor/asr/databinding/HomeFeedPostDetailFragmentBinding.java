/*
 * Gives typed access to the views of the home_feed_post_detail_fragment layout, so callers don't
 * repeat findViewById lookups. Both inflate overloads build the view tree from that layout and
 * hand its root to bind. bind looks up 29 ids under the root in a fixed order and wraps the three
 * image-layout includes in their own binding classes. It then passes everything to the private
 * constructor. If an id is absent, bind stops at the first one and throws, so a caller gets either
 * a fully populated binding or an exception.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeFeedPostDetailFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout; bind fills it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final TextView charactercttext;

  @NonNull
  public final CircleImageView commentProfileImage;

  @NonNull
  public final TextView descText;

  /**
   * Holds a nested binding rather than a View: bind finds the include's root by id and passes it
   * to HomeFeedTwoImagesLayoutBinding.bind, so the images inside are reached through this object.
   */
  @NonNull
  public final HomeFeedTwoImagesLayoutBinding doubleimglayout;

  @NonNull
  public final ImageView firsttestimageView;

  /**
   * Nested binding for the four-image include, built the same way as doubleimglayout.
   */
  @NonNull
  public final HomeFeedFourImagesLayoutBinding fourimglayout;

  @NonNull
  public final ImageView galleryIcon;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RecyclerView imagerecyclerView;

  @NonNull
  public final LinearLayout imageviewlayout;

  @NonNull
  public final TextView joinText;

  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final TextView personjoiningText;

  @NonNull
  public final TextView personnameText;

  @NonNull
  public final RelativeLayout postcommentLayout;

  @NonNull
  public final LinearLayout postdetaillayout;

  @NonNull
  public final ImageButton postmoreoption;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final EditText promotionalpasset;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reportedText;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final View shadowView;

  /**
   * Nested binding for the three-image include, reached as threeimglayout.thirdfirstimageView and
   * so on.
   */
  @NonNull
  public final HomeFeedThreeeImagesLayoutBinding threeimglayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout toplayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Arguments are
   * positional and many share a type, such as ten TextViews, so a swapped order here or in bind
   * would still compile but would wire the wrong views to fields.
   */
  private HomeFeedPostDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottombar, @NonNull ImageView cameraIcon,
      @NonNull TextView charactercttext, @NonNull CircleImageView commentProfileImage,
      @NonNull TextView descText, @NonNull HomeFeedTwoImagesLayoutBinding doubleimglayout,
      @NonNull ImageView firsttestimageView, @NonNull HomeFeedFourImagesLayoutBinding fourimglayout,
      @NonNull ImageView galleryIcon, @NonNull TextView hoursText, @NonNull ImageView imageView1,
      @NonNull RecyclerView imagerecyclerView, @NonNull LinearLayout imageviewlayout,
      @NonNull TextView joinText, @NonNull NestedScrollView nestedscroll,
      @NonNull TextView personjoiningText, @NonNull TextView personnameText,
      @NonNull RelativeLayout postcommentLayout, @NonNull LinearLayout postdetaillayout,
      @NonNull ImageButton postmoreoption, @NonNull CircleImageView profileImage,
      @NonNull EditText promotionalpasset, @NonNull RecyclerView recyclerView,
      @NonNull TextView reportedText, @NonNull ImageView sendIcon, @NonNull View shadowView,
      @NonNull HomeFeedThreeeImagesLayoutBinding threeimglayout, @NonNull TextView titleText,
      @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.bottombar = bottombar;
    this.cameraIcon = cameraIcon;
    this.charactercttext = charactercttext;
    this.commentProfileImage = commentProfileImage;
    this.descText = descText;
    this.doubleimglayout = doubleimglayout;
    this.firsttestimageView = firsttestimageView;
    this.fourimglayout = fourimglayout;
    this.galleryIcon = galleryIcon;
    this.hoursText = hoursText;
    this.imageView1 = imageView1;
    this.imagerecyclerView = imagerecyclerView;
    this.imageviewlayout = imageviewlayout;
    this.joinText = joinText;
    this.nestedscroll = nestedscroll;
    this.personjoiningText = personjoiningText;
    this.personnameText = personnameText;
    this.postcommentLayout = postcommentLayout;
    this.postdetaillayout = postdetaillayout;
    this.postmoreoption = postmoreoption;
    this.profileImage = profileImage;
    this.promotionalpasset = promotionalpasset;
    this.recyclerView = recyclerView;
    this.reportedText = reportedText;
    this.sendIcon = sendIcon;
    this.shadowView = shadowView;
    this.threeimglayout = threeimglayout;
    this.titleText = titleText;
    this.toplayout = toplayout;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedPostDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedPostDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so LayoutInflater can build layout params for the root. Attaching
    // is done by hand below because inflating with attachToRoot true would return the parent
    // rather than this layout's own root.
    View root = inflater.inflate(R.layout.home_feed_post_detail_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the root is added as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedPostDetailFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A lookup that succeeds falls through to the next, and the return at the end of the block is
    // reached only when all succeed. A break skips that return and lands on the throw, with id
    // still holding the failed id. For example, if bottombar and cameraIcon are found but
    // charactercttext is not, id is R.id.charactercttext when the block exits.
    missingId: {
      id = R.id.bottombar;
      // findChildViewById searches the descendants of rootView, so a view at any depth counts. A
      // view of another class under this id fails with ClassCastException at the assignment, since
      // the generic result is cast there.
      LinearLayout bottombar = ViewBindings.findChildViewById(rootView, id);
      if (bottombar == null) {
        break missingId;
      }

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

      // The resource name is comment_profile_image while the field is commentProfileImage, so
      // search the layout XML by the snake_case name.
      id = R.id.comment_profile_image;
      CircleImageView commentProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (commentProfileImage == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.doubleimglayout;
      // Taken as a plain View because it is the root of an include; its typed binding is built
      // next.
      View doubleimglayout = ViewBindings.findChildViewById(rootView, id);
      if (doubleimglayout == null) {
        break missingId;
      }
      // The nested bind runs its own checks and throws its own NullPointerException if an inner
      // image view is missing. Because it runs before the later outer ids are checked, a missing
      // inner view is reported ahead of a missing outer one.
      HomeFeedTwoImagesLayoutBinding binding_doubleimglayout = HomeFeedTwoImagesLayoutBinding.bind(doubleimglayout);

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
      // Same nested binding step as doubleimglayout, for the four-image include.
      HomeFeedFourImagesLayoutBinding binding_fourimglayout = HomeFeedFourImagesLayoutBinding.bind(fourimglayout);

      id = R.id.galleryIcon;
      ImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryIcon == null) {
        break missingId;
      }

      id = R.id.hoursText;
      TextView hoursText = ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imagerecyclerView;
      RecyclerView imagerecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagerecyclerView == null) {
        break missingId;
      }

      id = R.id.imageviewlayout;
      LinearLayout imageviewlayout = ViewBindings.findChildViewById(rootView, id);
      if (imageviewlayout == null) {
        break missingId;
      }

      id = R.id.joinText;
      TextView joinText = ViewBindings.findChildViewById(rootView, id);
      if (joinText == null) {
        break missingId;
      }

      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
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

      id = R.id.postcommentLayout;
      RelativeLayout postcommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (postcommentLayout == null) {
        break missingId;
      }

      id = R.id.postdetaillayout;
      LinearLayout postdetaillayout = ViewBindings.findChildViewById(rootView, id);
      if (postdetaillayout == null) {
        break missingId;
      }

      id = R.id.postmoreoption;
      ImageButton postmoreoption = ViewBindings.findChildViewById(rootView, id);
      if (postmoreoption == null) {
        break missingId;
      }

      // Resource name is profile_image, while the field is profileImage.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.promotionalpasset;
      EditText promotionalpasset = ViewBindings.findChildViewById(rootView, id);
      if (promotionalpasset == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reportedText;
      TextView reportedText = ViewBindings.findChildViewById(rootView, id);
      if (reportedText == null) {
        break missingId;
      }

      id = R.id.sendIcon;
      ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.shadowView;
      // Typed as View, so any view class under this id is accepted.
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.threeimglayout;
      View threeimglayout = ViewBindings.findChildViewById(rootView, id);
      if (threeimglayout == null) {
        break missingId;
      }
      // Nested bind for the three-image include; it throws before title_text and toplayout are
      // checked if one of its own views is absent.
      HomeFeedThreeeImagesLayoutBinding binding_threeimglayout = HomeFeedThreeeImagesLayoutBinding.bind(threeimglayout);

      // Resource name is title_text, while the field is titleText.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root class throws ClassCastException
      // here, after every lookup has passed.
      return new HomeFeedPostDetailFragmentBinding((RelativeLayout) rootView, bottombar, cameraIcon,
          charactercttext, commentProfileImage, descText, binding_doubleimglayout, firsttestimageView,
          binding_fourimglayout, galleryIcon, hoursText, imageView1, imagerecyclerView,
          imageviewlayout, joinText, nestedscroll, personjoiningText, personnameText,
          postcommentLayout, postdetaillayout, postmoreoption, profileImage, promotionalpasset,
          recyclerView, reportedText, sendIcon, shadowView, binding_threeimglayout, titleText,
          toplayout);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view in the layout's own terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
