/*
 * Holds direct, typed references to the views of the sub_category_service_list_item layout so
 * callers can reach them without repeated lookups. Both inflate overloads end in bind, and callers
 * with an already inflated root can call bind directly. bind looks up each child by id in a fixed
 * order and builds an instance only once all eight are found; otherwise it throws, naming the
 * first id it could not find. Every reference is final and set once in the private constructor, so
 * an instance keeps pointing at the one view tree it was bound to.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class SubCategoryServiceListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView countText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageButton minusbutton;

  @NonNull
  public final ImageButton plusbutton;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final AsrCustomTextView subitemname;

  @NonNull
  public final AsrCustomTextView subitemprice;

  @NonNull
  public final LinearLayout valuedisaplylayout;

  /**
   * Private, so the only way to obtain an instance is bind, which calls this only after all eight
   * views were found.
   */
  private SubCategoryServiceListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView countText, @NonNull LinearLayout infoLayout,
      @NonNull ImageButton minusbutton, @NonNull ImageButton plusbutton,
      @NonNull ImageView rightIcon, @NonNull AsrCustomTextView subitemname,
      @NonNull AsrCustomTextView subitemprice, @NonNull LinearLayout valuedisaplylayout) {
    this.rootView = rootView;
    this.countText = countText;
    this.infoLayout = infoLayout;
    this.minusbutton = minusbutton;
    this.plusbutton = plusbutton;
    this.rightIcon = rightIcon;
    this.subitemname = subitemname;
    this.subitemprice = subitemprice;
    this.valuedisaplylayout = valuedisaplylayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubCategoryServiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubCategoryServiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here so that the returned view is the inflated layout's own root,
    // as bind needs. When attaching is requested, the parent adds it explicitly below and must
    // then be non-null.
    View root = inflater.inflate(R.layout.sub_category_service_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCategoryServiceListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the return and lands at the throw, with id still naming the
    // lookup that failed. For example, if countText and plusbutton are both missing, the break
    // happens at countText, so only countText is reported.
    missingId: {
      id = R.id.countText;
      AsrCustomTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.minusbutton;
      ImageButton minusbutton = ViewBindings.findChildViewById(rootView, id);
      if (minusbutton == null) {
        break missingId;
      }

      id = R.id.plusbutton;
      ImageButton plusbutton = ViewBindings.findChildViewById(rootView, id);
      if (plusbutton == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.subitemname;
      AsrCustomTextView subitemname = ViewBindings.findChildViewById(rootView, id);
      if (subitemname == null) {
        break missingId;
      }

      id = R.id.subitemprice;
      AsrCustomTextView subitemprice = ViewBindings.findChildViewById(rootView, id);
      if (subitemprice == null) {
        break missingId;
      }

      id = R.id.valuedisaplylayout;
      LinearLayout valuedisaplylayout = ViewBindings.findChildViewById(rootView, id);
      if (valuedisaplylayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise it throws
      // ClassCastException even though every lookup succeeded.
      return new SubCategoryServiceListItemBinding((RelativeLayout) rootView, countText, infoLayout,
          minusbutton, plusbutton, rightIcon, subitemname, subitemprice, valuedisaplylayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
