/*
 * Wraps the social user profile layout in one object holding typed references to eleven child
 * views, a nested top bar binding and the LinearLayout root. inflate builds the view tree from the
 * layout resource and hands it to bind. bind looks up each child by ID in a fixed order, binds the
 * included top bar through FragmenttopbarlayoutBinding, and either returns the finished binding or
 * throws naming the first absent ID. All fields are final, so the references stay fixed for the
 * binding's lifetime.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SocialUserProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView changenicknaeText;

  @NonNull
  public final TextView createnameText;

  @NonNull
  public final TextView createnameerrorText;

  @NonNull
  public final TextView createnamehintText;

  @NonNull
  public final EditText nicknameet;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final Button socialButton;

  /**
   * Holds the nested binding for the included top bar rather than the bar's View; the bar's own
   * views are reached through this object.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topBar;

  @NonNull
  public final LinearLayout toplayout;

  @NonNull
  public final TextView welcomeText;

  @NonNull
  public final TextView welcomeTextdesc;

  private SocialUserProfileFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView button2, @NonNull TextView changenicknaeText,
      @NonNull TextView createnameText, @NonNull TextView createnameerrorText,
      @NonNull TextView createnamehintText, @NonNull EditText nicknameet,
      @NonNull CircleImageView profileImage, @NonNull Button socialButton,
      @NonNull FragmenttopbarlayoutBinding topBar, @NonNull LinearLayout toplayout,
      @NonNull TextView welcomeText, @NonNull TextView welcomeTextdesc) {
    this.rootView = rootView;
    this.button2 = button2;
    this.changenicknaeText = changenicknaeText;
    this.createnameText = createnameText;
    this.createnameerrorText = createnameerrorText;
    this.createnamehintText = createnamehintText;
    this.nicknameet = nicknameet;
    this.profileImage = profileImage;
    this.socialButton = socialButton;
    this.topBar = topBar;
    this.toplayout = toplayout;
    this.welcomeText = welcomeText;
    this.welcomeTextdesc = welcomeTextdesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialUserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root gets no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialUserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added by hand below, so passing
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.social_user_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialUserProfileFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup stores its ID in id before testing. A break carries that ID out of the labelled
    // block to the error path, so the message names exactly the first missing view in this order.
    missingId: {
      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.changenicknaeText;
      TextView changenicknaeText = ViewBindings.findChildViewById(rootView, id);
      if (changenicknaeText == null) {
        break missingId;
      }

      id = R.id.createnameText;
      TextView createnameText = ViewBindings.findChildViewById(rootView, id);
      if (createnameText == null) {
        break missingId;
      }

      id = R.id.createnameerrorText;
      TextView createnameerrorText = ViewBindings.findChildViewById(rootView, id);
      if (createnameerrorText == null) {
        break missingId;
      }

      id = R.id.createnamehintText;
      TextView createnamehintText = ViewBindings.findChildViewById(rootView, id);
      if (createnamehintText == null) {
        break missingId;
      }

      id = R.id.nicknameet;
      EditText nicknameet = ViewBindings.findChildViewById(rootView, id);
      if (nicknameet == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.socialButton;
      Button socialButton = ViewBindings.findChildViewById(rootView, id);
      if (socialButton == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Fetched as a plain View because it is the root of an included layout; it is checked for
      // null here, then handed to the nested binding.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Wrapped at once so the constructor receives the nested binding; the remaining lookups
      // carry on after this point.
      FragmenttopbarlayoutBinding binding_topBar = FragmenttopbarlayoutBinding.bind(topBar);

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.welcomeText;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      id = R.id.welcomeTextdesc;
      TextView welcomeTextdesc = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextdesc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root fails with
      // ClassCastException, and only after every lookup has succeeded.
      return new SocialUserProfileFragmentBinding((LinearLayout) rootView, button2,
          changenicknaeText, createnameText, createnameerrorText, createnamehintText, nicknameet,
          profileImage, socialButton, binding_topBar, toplayout, welcomeText, welcomeTextdesc);
    }
    // Reached only through a break. id still holds the failing ID, for example R.id.nicknameet if
    // the edit text is absent, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
