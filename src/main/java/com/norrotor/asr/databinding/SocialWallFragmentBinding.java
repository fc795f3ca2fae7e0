/*
 * Gives typed, final references to the views of the social wall layout, whose root is a
 * LinearLayout. Construction runs inflate, then bind, then the private constructor. inflate
 * creates the tree from the layout resource and optionally attaches it. bind resolves sixteen
 * child views plus the included top bar by ID, and the constructor only stores them. A missing ID
 * stops bind at the first absent view and raises a NullPointerException that names it, so a partly
 * filled binding is never returned.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SocialWallFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ascotttermstext;

  @NonNull
  public final TextView changeprofileText;

  @NonNull
  public final TextView createnameText;

  @NonNull
  public final TextView createnameerrorText;

  @NonNull
  public final TextView createnamehintText;

  @NonNull
  public final LinearLayout mainlinear;

  @NonNull
  public final EditText nicknameet;

  @NonNull
  public final TextView optionalText;

  /**
   * parentLayout is a CardView found by ID below the root, not the root itself; getRoot() returns
   * the LinearLayout.
   */
  @NonNull
  public final CardView parentLayout;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView socialButton;

  @NonNull
  public final LinearLayout socialProfileImageLayout;

  @NonNull
  public final TextView socialaccountText;

  /**
   * Nested binding for the included top bar, built in bind from the View found under R.id.top_bar.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topBar;

  @NonNull
  public final TextView viewtermstext;

  @NonNull
  public final TextView welcomeDescText;

  @NonNull
  public final TextView welcomeText;

  /**
   * Private: instances come only from bind, after every lookup has returned non-null.
   */
  private SocialWallFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ascotttermstext, @NonNull TextView changeprofileText,
      @NonNull TextView createnameText, @NonNull TextView createnameerrorText,
      @NonNull TextView createnamehintText, @NonNull LinearLayout mainlinear,
      @NonNull EditText nicknameet, @NonNull TextView optionalText,
      @NonNull CardView parentLayout, @NonNull CircleImageView profileImage,
      @NonNull TextView socialButton, @NonNull LinearLayout socialProfileImageLayout,
      @NonNull TextView socialaccountText, @NonNull FragmenttopbarlayoutBinding topBar,
      @NonNull TextView viewtermstext, @NonNull TextView welcomeDescText,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.ascotttermstext = ascotttermstext;
    this.changeprofileText = changeprofileText;
    this.createnameText = createnameText;
    this.createnameerrorText = createnameerrorText;
    this.createnamehintText = createnamehintText;
    this.mainlinear = mainlinear;
    this.nicknameet = nicknameet;
    this.optionalText = optionalText;
    this.parentLayout = parentLayout;
    this.profileImage = profileImage;
    this.socialButton = socialButton;
    this.socialProfileImageLayout = socialProfileImageLayout;
    this.socialaccountText = socialaccountText;
    this.topBar = topBar;
    this.viewtermstext = viewtermstext;
    this.welcomeDescText = welcomeDescText;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialWallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialWallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent can still supply layout parameters; attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.social_wall_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialWallFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in field order. Each assigns id first, so a break leaves id pointing at the view
    // that was not found, and the views after it are never looked up.
    missingId: {
      id = R.id.ascotttermstext;
      TextView ascotttermstext = ViewBindings.findChildViewById(rootView, id);
      if (ascotttermstext == null) {
        break missingId;
      }

      id = R.id.changeprofileText;
      TextView changeprofileText = ViewBindings.findChildViewById(rootView, id);
      if (changeprofileText == null) {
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

      id = R.id.mainlinear;
      LinearLayout mainlinear = ViewBindings.findChildViewById(rootView, id);
      if (mainlinear == null) {
        break missingId;
      }

      id = R.id.nicknameet;
      EditText nicknameet = ViewBindings.findChildViewById(rootView, id);
      if (nicknameet == null) {
        break missingId;
      }

      id = R.id.optionalText;
      TextView optionalText = ViewBindings.findChildViewById(rootView, id);
      if (optionalText == null) {
        break missingId;
      }

      // Field names are camel-cased forms of the underscored IDs used here, e.g.
      // R.id.parent_layout becomes parentLayout.
      id = R.id.parent_layout;
      CardView parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.socialButton;
      TextView socialButton = ViewBindings.findChildViewById(rootView, id);
      if (socialButton == null) {
        break missingId;
      }

      id = R.id.social_profile_image_layout;
      LinearLayout socialProfileImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialProfileImageLayout == null) {
        break missingId;
      }

      id = R.id.socialaccountText;
      TextView socialaccountText = ViewBindings.findChildViewById(rootView, id);
      if (socialaccountText == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The top bar is an included layout, so it is fetched as a plain View and null-checked
      // before being wrapped.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The nested binding is created before the later lookups; if a later view is missing, this
      // binding is simply dropped along with the rest.
      FragmenttopbarlayoutBinding binding_topBar = FragmenttopbarlayoutBinding.bind(topBar);

      id = R.id.viewtermstext;
      TextView viewtermstext = ViewBindings.findChildViewById(rootView, id);
      if (viewtermstext == null) {
        break missingId;
      }

      id = R.id.welcomeDescText;
      TextView welcomeDescText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeDescText == null) {
        break missingId;
      }

      id = R.id.welcomeText;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seventeen entries are resolved; a root of
      // another type fails here with ClassCastException.
      return new SocialWallFragmentBinding((LinearLayout) rootView, ascotttermstext,
          changeprofileText, createnameText, createnameerrorText, createnamehintText, mainlinear,
          nicknameet, optionalText, parentLayout, profileImage, socialButton,
          socialProfileImageLayout, socialaccountText, binding_topBar, viewtermstext,
          welcomeDescText, welcomeText);
    }
    // Only reachable through a break: if welcomeText alone is absent, every earlier lookup
    // succeeds, id ends as R.id.welcomeText, and the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
