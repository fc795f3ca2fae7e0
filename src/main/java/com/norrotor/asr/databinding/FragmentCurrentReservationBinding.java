/*
 * Holds typed, non-null references to every view of the current-reservation fragment layout, so
 * callers avoid repeated findViewById lookups and casts. Control enters through one of the two
 * inflate methods, which build the tree from R.layout.fragment_current_reservation, or through
 * bind when a tree already exists. Every path ends in bind, which looks up each required child by
 * ID and only then calls the private constructor. An instance cannot change after construction,
 * and the root SwipeRefreshLayout is shared by rootView and the public swipeRefreshLayout field. A
 * missing child stops binding with an exception that names that ID.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class FragmentCurrentReservationBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes this same object as
   * swipeRefreshLayout, so both fields always reference one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView addressPropertyCard;

  @NonNull
  public final RelativeLayout addressRelLayout;

  @NonNull
  public final AsrCustomTextView addressvalue;

  @NonNull
  public final AsrCustomTextView adresslabel;

  @NonNull
  public final ImageView alphaimagelayout;

  @NonNull
  public final AsrCustomTextView checkinlabel;

  @NonNull
  public final AsrCustomTextView checkinvalue;

  @NonNull
  public final AsrCustomTextView checkoutlabel;

  @NonNull
  public final AsrCustomTextView checkoutvalue;

  @NonNull
  public final AsrCustomTextView confirmlabel;

  @NonNull
  public final AsrCustomTextView confirmvalue;

  @NonNull
  public final ImageView dropdownImage;

  @NonNull
  public final ImageView gogreenImage;

  @NonNull
  public final RelativeLayout gogreenlayout;

  @NonNull
  public final AsrCustomTextView gogreenmessage;

  @NonNull
  public final ProgressBar gogreenprogressbar;

  @NonNull
  public final AsrCustomTextView gogreentitle;

  @NonNull
  public final AsrCustomTextView helpvalue;

  @NonNull
  public final RecyclerView horizontalrecyclerview;

  @NonNull
  public final RelativeLayout innergogreenlayout;

  @NonNull
  public final LinearLayout linearLayPullRefresh;

  /**
   * A nested binding for an included block rather than a raw view, so that block's children are
   * reached through the nested object's own fields.
   */
  @NonNull
  public final MobileKeyCurrentReservationBlockBinding mobileKeyLayout;

  @NonNull
  public final AsrCustomTextView namevalue;

  @NonNull
  public final AsrCustomTextView nothankstext;

  @NonNull
  public final RelativeLayout progreassbarbackground;

  @NonNull
  public final AsrCustomTextView propertyname;

  @NonNull
  public final AsrCustomTextView roomtextlabel;

  @NonNull
  public final AsrCustomTextView roomtextvalue;

  @NonNull
  public final AsrCustomTextView roomtypelabel;

  @NonNull
  public final AsrCustomTextView roomtypevalue;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final AsrCustomTextView suretext;

  @NonNull
  public final RelativeLayout surethankslayout;

  /**
   * Not found by ID but cast from the root in bind, because the root itself is this layout; it is
   * the same instance as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView topimageview;

  @NonNull
  public final AsrCustomTextView txtPullToRefreshText;

  @NonNull
  public final AsrCustomTextView viewrevervationvalue;

  /**
   * Private, so bind is the only way to build an instance, and every field has been checked
   * non-null before it is assigned. Parameters are positional, so adding a view means changing
   * this signature and the call in bind in the same order.
   */
  private FragmentCurrentReservationBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView addressPropertyCard, @NonNull RelativeLayout addressRelLayout,
      @NonNull AsrCustomTextView addressvalue, @NonNull AsrCustomTextView adresslabel,
      @NonNull ImageView alphaimagelayout, @NonNull AsrCustomTextView checkinlabel,
      @NonNull AsrCustomTextView checkinvalue, @NonNull AsrCustomTextView checkoutlabel,
      @NonNull AsrCustomTextView checkoutvalue, @NonNull AsrCustomTextView confirmlabel,
      @NonNull AsrCustomTextView confirmvalue, @NonNull ImageView dropdownImage,
      @NonNull ImageView gogreenImage, @NonNull RelativeLayout gogreenlayout,
      @NonNull AsrCustomTextView gogreenmessage, @NonNull ProgressBar gogreenprogressbar,
      @NonNull AsrCustomTextView gogreentitle, @NonNull AsrCustomTextView helpvalue,
      @NonNull RecyclerView horizontalrecyclerview, @NonNull RelativeLayout innergogreenlayout,
      @NonNull LinearLayout linearLayPullRefresh,
      @NonNull MobileKeyCurrentReservationBlockBinding mobileKeyLayout,
      @NonNull AsrCustomTextView namevalue, @NonNull AsrCustomTextView nothankstext,
      @NonNull RelativeLayout progreassbarbackground, @NonNull AsrCustomTextView propertyname,
      @NonNull AsrCustomTextView roomtextlabel, @NonNull AsrCustomTextView roomtextvalue,
      @NonNull AsrCustomTextView roomtypelabel, @NonNull AsrCustomTextView roomtypevalue,
      @NonNull NestedScrollView scrollview, @NonNull AsrCustomTextView suretext,
      @NonNull RelativeLayout surethankslayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textView, @NonNull ImageView topimageview,
      @NonNull AsrCustomTextView txtPullToRefreshText,
      @NonNull AsrCustomTextView viewrevervationvalue) {
    this.rootView = rootView;
    this.addressPropertyCard = addressPropertyCard;
    this.addressRelLayout = addressRelLayout;
    this.addressvalue = addressvalue;
    this.adresslabel = adresslabel;
    this.alphaimagelayout = alphaimagelayout;
    this.checkinlabel = checkinlabel;
    this.checkinvalue = checkinvalue;
    this.checkoutlabel = checkoutlabel;
    this.checkoutvalue = checkoutvalue;
    this.confirmlabel = confirmlabel;
    this.confirmvalue = confirmvalue;
    this.dropdownImage = dropdownImage;
    this.gogreenImage = gogreenImage;
    this.gogreenlayout = gogreenlayout;
    this.gogreenmessage = gogreenmessage;
    this.gogreenprogressbar = gogreenprogressbar;
    this.gogreentitle = gogreentitle;
    this.helpvalue = helpvalue;
    this.horizontalrecyclerview = horizontalrecyclerview;
    this.innergogreenlayout = innergogreenlayout;
    this.linearLayPullRefresh = linearLayPullRefresh;
    this.mobileKeyLayout = mobileKeyLayout;
    this.namevalue = namevalue;
    this.nothankstext = nothankstext;
    this.progreassbarbackground = progreassbarbackground;
    this.propertyname = propertyname;
    this.roomtextlabel = roomtextlabel;
    this.roomtextvalue = roomtextvalue;
    this.roomtypelabel = roomtypelabel;
    this.roomtypevalue = roomtypevalue;
    this.scrollview = scrollview;
    this.suretext = suretext;
    this.surethankslayout = surethankslayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView = textView;
    this.topimageview = topimageview;
    this.txtPullToRefreshText = txtPullToRefreshText;
    this.viewrevervationvalue = viewrevervationvalue;
  }

  /**
   * Returns the SwipeRefreshLayout at the top of the tree, the view a fragment hands back as its
   * content; the narrowed return type spares callers a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach; because the inflater gets no parent, layout_ attributes on
   * the XML root element are not turned into layout parameters.
   */
  @NonNull
  public static FragmentCurrentReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the view; when false, parent may be null and only serves the inflater.
   */
  @NonNull
  public static FragmentCurrentReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root itself rather
    // than the parent; a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_current_reservation, parent, false);
    // Attaching is done by hand afterwards so bind below always receives the layout's own root,
    // whatever attachToParent says.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a SwipeRefreshLayout holding all the required IDs.
   * Each child is searched among the root's descendants. The first absent child stops the walk, so
   * when several are missing only the earliest in this order is reported.
   */
  @NonNull
  public static FragmentCurrentReservationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Breaking out of this block skips the return and lands on the exception code below; the block
    // ends only by returning or by breaking.
    missingId: {
      // The same pattern repeats for every view: store the ID, look it up, break on null. Example:
      // if addressPropertyCard and namevalue are both missing, id is R.id.addressPropertyCard at
      // the break, and that name appears in the message.
      id = R.id.addressPropertyCard;
      ImageView addressPropertyCard = ViewBindings.findChildViewById(rootView, id);
      if (addressPropertyCard == null) {
        break missingId;
      }

      id = R.id.addressRelLayout;
      RelativeLayout addressRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressRelLayout == null) {
        break missingId;
      }

      id = R.id.addressvalue;
      AsrCustomTextView addressvalue = ViewBindings.findChildViewById(rootView, id);
      if (addressvalue == null) {
        break missingId;
      }

      id = R.id.adresslabel;
      AsrCustomTextView adresslabel = ViewBindings.findChildViewById(rootView, id);
      if (adresslabel == null) {
        break missingId;
      }

      id = R.id.alphaimagelayout;
      ImageView alphaimagelayout = ViewBindings.findChildViewById(rootView, id);
      if (alphaimagelayout == null) {
        break missingId;
      }

      id = R.id.checkinlabel;
      AsrCustomTextView checkinlabel = ViewBindings.findChildViewById(rootView, id);
      if (checkinlabel == null) {
        break missingId;
      }

      id = R.id.checkinvalue;
      AsrCustomTextView checkinvalue = ViewBindings.findChildViewById(rootView, id);
      if (checkinvalue == null) {
        break missingId;
      }

      id = R.id.checkoutlabel;
      AsrCustomTextView checkoutlabel = ViewBindings.findChildViewById(rootView, id);
      if (checkoutlabel == null) {
        break missingId;
      }

      id = R.id.checkoutvalue;
      AsrCustomTextView checkoutvalue = ViewBindings.findChildViewById(rootView, id);
      if (checkoutvalue == null) {
        break missingId;
      }

      id = R.id.confirmlabel;
      AsrCustomTextView confirmlabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmlabel == null) {
        break missingId;
      }

      id = R.id.confirmvalue;
      AsrCustomTextView confirmvalue = ViewBindings.findChildViewById(rootView, id);
      if (confirmvalue == null) {
        break missingId;
      }

      id = R.id.dropdownImage;
      ImageView dropdownImage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownImage == null) {
        break missingId;
      }

      id = R.id.gogreenImage;
      ImageView gogreenImage = ViewBindings.findChildViewById(rootView, id);
      if (gogreenImage == null) {
        break missingId;
      }

      id = R.id.gogreenlayout;
      RelativeLayout gogreenlayout = ViewBindings.findChildViewById(rootView, id);
      if (gogreenlayout == null) {
        break missingId;
      }

      id = R.id.gogreenmessage;
      AsrCustomTextView gogreenmessage = ViewBindings.findChildViewById(rootView, id);
      if (gogreenmessage == null) {
        break missingId;
      }

      id = R.id.gogreenprogressbar;
      ProgressBar gogreenprogressbar = ViewBindings.findChildViewById(rootView, id);
      if (gogreenprogressbar == null) {
        break missingId;
      }

      id = R.id.gogreentitle;
      AsrCustomTextView gogreentitle = ViewBindings.findChildViewById(rootView, id);
      if (gogreentitle == null) {
        break missingId;
      }

      id = R.id.helpvalue;
      AsrCustomTextView helpvalue = ViewBindings.findChildViewById(rootView, id);
      if (helpvalue == null) {
        break missingId;
      }

      id = R.id.horizontalrecyclerview;
      RecyclerView horizontalrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (horizontalrecyclerview == null) {
        break missingId;
      }

      id = R.id.innergogreenlayout;
      RelativeLayout innergogreenlayout = ViewBindings.findChildViewById(rootView, id);
      if (innergogreenlayout == null) {
        break missingId;
      }

      id = R.id.linearLayPullRefresh;
      LinearLayout linearLayPullRefresh = ViewBindings.findChildViewById(rootView, id);
      if (linearLayPullRefresh == null) {
        break missingId;
      }

      id = R.id.mobileKeyLayout;
      // Fetched as a plain View because it is the root of an included layout; its own children are
      // resolved in the next step.
      View mobileKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileKeyLayout == null) {
        break missingId;
      }
      // Wraps the included view in its own binding, which performs that block's lookups; this call
      // sits inside the block, so it runs only after every earlier view was found.
      MobileKeyCurrentReservationBlockBinding binding_mobileKeyLayout = MobileKeyCurrentReservationBlockBinding.bind(mobileKeyLayout);

      id = R.id.namevalue;
      AsrCustomTextView namevalue = ViewBindings.findChildViewById(rootView, id);
      if (namevalue == null) {
        break missingId;
      }

      id = R.id.nothankstext;
      AsrCustomTextView nothankstext = ViewBindings.findChildViewById(rootView, id);
      if (nothankstext == null) {
        break missingId;
      }

      id = R.id.progreassbarbackground;
      RelativeLayout progreassbarbackground = ViewBindings.findChildViewById(rootView, id);
      if (progreassbarbackground == null) {
        break missingId;
      }

      id = R.id.propertyname;
      AsrCustomTextView propertyname = ViewBindings.findChildViewById(rootView, id);
      if (propertyname == null) {
        break missingId;
      }

      id = R.id.roomtextlabel;
      AsrCustomTextView roomtextlabel = ViewBindings.findChildViewById(rootView, id);
      if (roomtextlabel == null) {
        break missingId;
      }

      id = R.id.roomtextvalue;
      AsrCustomTextView roomtextvalue = ViewBindings.findChildViewById(rootView, id);
      if (roomtextvalue == null) {
        break missingId;
      }

      id = R.id.roomtypelabel;
      AsrCustomTextView roomtypelabel = ViewBindings.findChildViewById(rootView, id);
      if (roomtypelabel == null) {
        break missingId;
      }

      id = R.id.roomtypevalue;
      AsrCustomTextView roomtypevalue = ViewBindings.findChildViewById(rootView, id);
      if (roomtypevalue == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.suretext;
      AsrCustomTextView suretext = ViewBindings.findChildViewById(rootView, id);
      if (suretext == null) {
        break missingId;
      }

      id = R.id.surethankslayout;
      RelativeLayout surethankslayout = ViewBindings.findChildViewById(rootView, id);
      if (surethankslayout == null) {
        break missingId;
      }

      // The root is used directly, because findChildViewById searches only below the given view
      // and would not match the root's own ID. The cast fails with ClassCastException if the root
      // is any other type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topimageview;
      ImageView topimageview = ViewBindings.findChildViewById(rootView, id);
      if (topimageview == null) {
        break missingId;
      }

      id = R.id.txtPullToRefreshText;
      AsrCustomTextView txtPullToRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (txtPullToRefreshText == null) {
        break missingId;
      }

      id = R.id.viewrevervationvalue;
      AsrCustomTextView viewrevervationvalue = ViewBindings.findChildViewById(rootView, id);
      if (viewrevervationvalue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument here is null; the root is cast
      // again for the rootView parameter.
      return new FragmentCurrentReservationBinding((SwipeRefreshLayout) rootView,
          addressPropertyCard, addressRelLayout, addressvalue, adresslabel, alphaimagelayout,
          checkinlabel, checkinvalue, checkoutlabel, checkoutvalue, confirmlabel, confirmvalue,
          dropdownImage, gogreenImage, gogreenlayout, gogreenmessage, gogreenprogressbar,
          gogreentitle, helpvalue, horizontalrecyclerview, innergogreenlayout, linearLayPullRefresh,
          binding_mobileKeyLayout, namevalue, nothankstext, progreassbarbackground, propertyname,
          roomtextlabel, roomtextvalue, roomtypelabel, roomtypevalue, scrollview, suretext,
          surethankslayout, swipeRefreshLayout, textView, topimageview, txtPullToRefreshText,
          viewrevervationvalue);
    }
    // Turns the numeric ID left in id into its full resource name, in package:type/entry form, so
    // the message names the view as it appears in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see a missing view as the same type of failure
    // as a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
