/*
 * Binds the buy_voucher_combine_search_list layout. inflate builds the tree and passes its root to
 * bind, which resolves nine child views by id and only then calls the private constructor. A
 * missing id stops bind with a NullPointerException naming that id, so a returned binding always
 * has every field set.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class BuyVoucherCombineSearchListBinding implements ViewBinding {
  /**
   * The layout's top LinearLayout; getRoot returns this same object, and it is the view the caller
   * adds to the screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView combinerecyclerlist;

  @NonNull
  public final ImageView crossimagevew;

  @NonNull
  public final EditText filterText;

  @NonNull
  public final ImageView imgCloseSearchFragment;

  @NonNull
  public final LinearLayout linSeeAllResult;

  /**
   * Declared as plain View, so this lookup accepts whatever element carries the id, with no type
   * check narrower than View; the same holds for seealltopdivider.
   */
  @NonNull
  public final View seealldivider;

  @NonNull
  public final View seealltopdivider;

  @NonNull
  public final AsrCustomTextView seeresulttext;

  @NonNull
  public final RelativeLayout topbarlayout;

  /**
   * Private, reached only from bind, with the parameters in the order bind finds the views.
   */
  private BuyVoucherCombineSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView combinerecyclerlist, @NonNull ImageView crossimagevew,
      @NonNull EditText filterText, @NonNull ImageView imgCloseSearchFragment,
      @NonNull LinearLayout linSeeAllResult, @NonNull View seealldivider,
      @NonNull View seealltopdivider, @NonNull AsrCustomTextView seeresulttext,
      @NonNull RelativeLayout topbarlayout) {
    this.rootView = rootView;
    this.combinerecyclerlist = combinerecyclerlist;
    this.crossimagevew = crossimagevew;
    this.filterText = filterText;
    this.imgCloseSearchFragment = imgCloseSearchFragment;
    this.linSeeAllResult = linSeeAllResult;
    this.seealldivider = seealldivider;
    this.seealltopdivider = seealltopdivider;
    this.seeresulttext = seeresulttext;
    this.topbarlayout = topbarlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyVoucherCombineSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container LayoutParams and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyVoucherCombineSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own LinearLayout root, which
    // bind then casts.
    View root = inflater.inflate(R.layout.buy_voucher_combine_search_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, combinerecyclerlist first and topbarlayout last, and the first id
   * that finds nothing ends the search.
   */
  @NonNull
  public static BuyVoucherCombineSearchListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null result breaks out of this block and skips the constructor call; the return inside
    // is its only normal exit.
    missingId: {
      id = R.id.combinerecyclerlist;
      RecyclerView combinerecyclerlist = ViewBindings.findChildViewById(rootView, id);
      if (combinerecyclerlist == null) {
        break missingId;
      }

      id = R.id.crossimagevew;
      ImageView crossimagevew = ViewBindings.findChildViewById(rootView, id);
      if (crossimagevew == null) {
        break missingId;
      }

      id = R.id.filterText;
      EditText filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.imgCloseSearchFragment;
      ImageView imgCloseSearchFragment = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseSearchFragment == null) {
        break missingId;
      }

      id = R.id.linSeeAllResult;
      LinearLayout linSeeAllResult = ViewBindings.findChildViewById(rootView, id);
      if (linSeeAllResult == null) {
        break missingId;
      }

      id = R.id.seealldivider;
      View seealldivider = ViewBindings.findChildViewById(rootView, id);
      if (seealldivider == null) {
        break missingId;
      }

      id = R.id.seealltopdivider;
      View seealltopdivider = ViewBindings.findChildViewById(rootView, id);
      if (seealltopdivider == null) {
        break missingId;
      }

      id = R.id.seeresulttext;
      AsrCustomTextView seeresulttext = ViewBindings.findChildViewById(rootView, id);
      if (seeresulttext == null) {
        break missingId;
      }

      id = R.id.topbarlayout;
      RelativeLayout topbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout == null) {
        break missingId;
      }

      // Reached only when all nine views are found; rootView must be a LinearLayout or this cast
      // throws ClassCastException.
      return new BuyVoucherCombineSearchListBinding((LinearLayout) rootView, combinerecyclerlist,
          crossimagevew, filterText, imgCloseSearchFragment, linSeeAllResult, seealldivider,
          seealltopdivider, seeresulttext, topbarlayout);
    }
    // Only the failure path gets here, with id still set to the lookup that returned null.
    // getResourceName turns it into package:type/name form, for example
    // com.norrotor.asr:id/seealldivider.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout with no filterText view passes the first two lookups, stops at the third,
    // and throws with a message ending in id/filterText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
