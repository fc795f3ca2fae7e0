/*
 * Binds the banner popup layout. Both inflate methods build the view tree and pass its root to
 * bind. bind looks up each required child by id in a fixed order and stores it, with the root, in
 * final fields. The first child not found ends the lookup and raises a NullPointerException naming
 * its id, so a binding object exists only when every child is present. The root is held twice, as
 * rootView and as maintenanceDialogContainer, so it must be a RelativeLayout.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class BannerPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView bannerdismiss;

  @NonNull
  public final AsrCustomTextView bannerlearnmore;

  @NonNull
  public final AsrCustomTextView bannermessage;

  @NonNull
  public final AsrCustomTextView bannertitle;

  @NonNull
  public final ImageView maintainanceicon;

  /**
   * The same object as rootView, taken from the root in bind rather than found by an id lookup.
   */
  @NonNull
  public final RelativeLayout maintenanceDialogContainer;

  @NonNull
  public final CheckBox showagaincheckbox;

  @NonNull
  public final AsrCustomTextView showagaintv;

  @NonNull
  public final TextView space;

  private BannerPopupWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView bannerdismiss, @NonNull AsrCustomTextView bannerlearnmore,
      @NonNull AsrCustomTextView bannermessage, @NonNull AsrCustomTextView bannertitle,
      @NonNull ImageView maintainanceicon, @NonNull RelativeLayout maintenanceDialogContainer,
      @NonNull CheckBox showagaincheckbox, @NonNull AsrCustomTextView showagaintv,
      @NonNull TextView space) {
    this.rootView = rootView;
    this.bannerdismiss = bannerdismiss;
    this.bannerlearnmore = bannerlearnmore;
    this.bannermessage = bannermessage;
    this.bannertitle = bannertitle;
    this.maintainanceicon = maintainanceicon;
    this.maintenanceDialogContainer = maintenanceDialogContainer;
    this.showagaincheckbox = showagaincheckbox;
    this.showagaintv = showagaintv;
    this.space = space;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container to turn them into params, and
    // nothing is attached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs; with true
    // it would return parent instead. parent is still passed so the root's layout attributes
    // become params for it. Attaching is done by hand below, and attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.banner_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerPopupWindowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just searched. The
    // code after the block therefore reports the first missing id in lookup order: if both
    // bannertitle and showagaintv are absent, only bannertitle is named.
    missingId: {
      id = R.id.bannerdismiss;
      AsrCustomTextView bannerdismiss = ViewBindings.findChildViewById(rootView, id);
      if (bannerdismiss == null) {
        break missingId;
      }

      id = R.id.bannerlearnmore;
      AsrCustomTextView bannerlearnmore = ViewBindings.findChildViewById(rootView, id);
      if (bannerlearnmore == null) {
        break missingId;
      }

      id = R.id.bannermessage;
      AsrCustomTextView bannermessage = ViewBindings.findChildViewById(rootView, id);
      if (bannermessage == null) {
        break missingId;
      }

      id = R.id.bannertitle;
      AsrCustomTextView bannertitle = ViewBindings.findChildViewById(rootView, id);
      if (bannertitle == null) {
        break missingId;
      }

      id = R.id.maintainanceicon;
      ImageView maintainanceicon = ViewBindings.findChildViewById(rootView, id);
      if (maintainanceicon == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no id and is not searched for among the
      // root's descendants.
      RelativeLayout maintenanceDialogContainer = (RelativeLayout) rootView;

      id = R.id.showagaincheckbox;
      CheckBox showagaincheckbox = ViewBindings.findChildViewById(rootView, id);
      if (showagaincheckbox == null) {
        break missingId;
      }

      id = R.id.showagaintv;
      AsrCustomTextView showagaintv = ViewBindings.findChildViewById(rootView, id);
      if (showagaintv == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new BannerPopupWindowBinding((RelativeLayout) rootView, bannerdismiss, bannerlearnmore,
          bannermessage, bannertitle, maintainanceicon, maintenanceDialogContainer,
          showagaincheckbox, showagaintv, space);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name for the
    // message. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
