/*
 * Holds typed references to the views of the account_join_now_fragment layout so callers need no
 * per-view lookups. Both inflate overloads inflate the layout detached, optionally add it to the
 * parent, then hand the root to bind. bind looks up each required child by id and either builds
 * the binding or throws, naming the first id it could not find. The root view serves as both
 * rootView and accountJoinNowRootFrame, so those two fields refer to one RelativeLayout.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class AccountJoinNowFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the view it receives for both arguments, so this view
   * needs no lookup of its own.
   */
  @NonNull
  public final RelativeLayout accountJoinNowRootFrame;

  @NonNull
  public final LinearLayout alreadyAccLayout;

  @NonNull
  public final AsrCustomTextView alreadyHavTxt;

  @NonNull
  public final AsrCustomTextView bookStayA;

  @NonNull
  public final AsrCustomButton createButton;

  @NonNull
  public final AsrCustomTextView shopIconUser;

  @NonNull
  public final ImageView shopimageview;

  @NonNull
  public final RelativeLayout shoprellayout;

  @NonNull
  public final AsrCustomTextView signInText;

  @NonNull
  public final AsrCustomTextView whatSMore;

  /**
   * Private so instances come only from bind, and only after every lookup has returned a view,
   * which keeps every field non-null as annotated.
   */
  private AccountJoinNowFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountJoinNowRootFrame, @NonNull LinearLayout alreadyAccLayout,
      @NonNull AsrCustomTextView alreadyHavTxt, @NonNull AsrCustomTextView bookStayA,
      @NonNull AsrCustomButton createButton, @NonNull AsrCustomTextView shopIconUser,
      @NonNull ImageView shopimageview, @NonNull RelativeLayout shoprellayout,
      @NonNull AsrCustomTextView signInText, @NonNull AsrCustomTextView whatSMore) {
    this.rootView = rootView;
    this.accountJoinNowRootFrame = accountJoinNowRootFrame;
    this.alreadyAccLayout = alreadyAccLayout;
    this.alreadyHavTxt = alreadyHavTxt;
    this.bookStayA = bookStayA;
    this.createButton = createButton;
    this.shopIconUser = shopIconUser;
    this.shopimageview = shopimageview;
    this.shoprellayout = shoprellayout;
    this.signInText = signInText;
    this.whatSMore = whatSMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to resolve the root's XML layout params
   * against, and the view stays detached.
   */
  @NonNull
  public static AccountJoinNowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountJoinNowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root rather than the
    // parent; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.account_join_now_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the one-argument overload passes
      // false and never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountJoinNowFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Labelled block: any failed lookup breaks out to the throw below instead of returning, so the
    // first absent view ends the search.
    missingId: {
      // No lookup is needed because this is the root itself; the cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      RelativeLayout accountJoinNowRootFrame = (RelativeLayout) rootView;

      id = R.id.already_acc_layout;
      // findChildViewById returns null when no view under the root has this id, which triggers the
      // break.
      LinearLayout alreadyAccLayout = ViewBindings.findChildViewById(rootView, id);
      if (alreadyAccLayout == null) {
        break missingId;
      }

      id = R.id.already_hav_txt;
      AsrCustomTextView alreadyHavTxt = ViewBindings.findChildViewById(rootView, id);
      if (alreadyHavTxt == null) {
        break missingId;
      }

      id = R.id.book_stay_a;
      AsrCustomTextView bookStayA = ViewBindings.findChildViewById(rootView, id);
      if (bookStayA == null) {
        break missingId;
      }

      id = R.id.createButton;
      AsrCustomButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.shop_icon_user;
      AsrCustomTextView shopIconUser = ViewBindings.findChildViewById(rootView, id);
      if (shopIconUser == null) {
        break missingId;
      }

      id = R.id.shopimageview;
      ImageView shopimageview = ViewBindings.findChildViewById(rootView, id);
      if (shopimageview == null) {
        break missingId;
      }

      id = R.id.shoprellayout;
      RelativeLayout shoprellayout = ViewBindings.findChildViewById(rootView, id);
      if (shoprellayout == null) {
        break missingId;
      }

      id = R.id.signInText;
      AsrCustomTextView signInText = ViewBindings.findChildViewById(rootView, id);
      if (signInText == null) {
        break missingId;
      }

      id = R.id.what_s_more;
      AsrCustomTextView whatSMore = ViewBindings.findChildViewById(rootView, id);
      if (whatSMore == null) {
        break missingId;
      }

      // Reached only when all nine child lookups found their views.
      return new AccountJoinNowFragmentBinding((RelativeLayout) rootView, accountJoinNowRootFrame,
          alreadyAccLayout, alreadyHavTxt, bookStayA, createButton, shopIconUser, shopimageview,
          shoprellayout, signInText, whatSMore);
    }
    // getResourceName turns the numeric id into its full resource name; for example, a missing
    // what_s_more gives a message ending in id/what_s_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
