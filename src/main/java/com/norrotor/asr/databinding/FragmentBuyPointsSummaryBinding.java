/*
 * Holds typed references to the views of R.layout.fragment_buy_points_summary, whose root is a
 * LinearLayout. Among them are two RecyclerViews, a NestedScrollView and a nested binding for the
 * view with id topbar. The inflate overloads create the tree and delegate to bind, which can also
 * be called on a tree inflated by other means. bind resolves the ids one by one in field
 * declaration order and wraps topbar last with its own bind, then passes everything to the private
 * constructor. The first id that is not found aborts the build with a NullPointerException naming
 * it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Binding for fragment_buy_points_summary.
 */
public final class FragmentBuyPointsSummaryBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot returns it with that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView alternativetext;

  @NonNull
  public final AsrCustomTextView amtpaidvalue;

  @NonNull
  public final AsrCustomTextView bonuspointsvalue;

  @NonNull
  public final AsrCustomTextView bubblepointsText;

  @NonNull
  public final RecyclerView cardsRecyclerView;

  @NonNull
  public final AsrCustomTextView chargespointsvalue;

  @NonNull
  public final AsrCustomTextView emailvalue;

  @NonNull
  public final RelativeLayout morepaymentlayout;

  @NonNull
  public final ImageView morepaymenttick;

  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final AsrCustomTextView noofpointsvalue;

  @NonNull
  public final RecyclerView otherCardsRecyclerView;

  @NonNull
  public final AsrCustomTextView othercardtext;

  @NonNull
  public final AsrCustomButton paymentbutton;

  @NonNull
  public final AsrCustomTextView preffreedcurrencylabel;

  @NonNull
  public final AsrCustomTextView preffreedcurrencyvalue;

  @NonNull
  public final AsrCustomTextView purchasedByValue;

  @NonNull
  public final AsrCustomTextView recipientemaillabel;

  @NonNull
  public final AsrCustomTextView recipientemailvalue;

  @NonNull
  public final AsrCustomTextView recipientlabel;

  @NonNull
  public final AsrCustomTextView recipientvalue;

  @NonNull
  public final AsrCustomTextView svedcardtext;

  /**
   * A binding object for the view with id topbar rather than the view itself, built by calling
   * that binding's bind inside this class's bind.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  /**
   * Only bind calls this, so every field refers to a view that was found. Parameters are
   * positional and most share the AsrCustomTextView type, so a call that swapped, say,
   * recipientlabel and recipientvalue would compile yet leave each field showing the other's view.
   */
  private FragmentBuyPointsSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView alternativetext, @NonNull AsrCustomTextView amtpaidvalue,
      @NonNull AsrCustomTextView bonuspointsvalue, @NonNull AsrCustomTextView bubblepointsText,
      @NonNull RecyclerView cardsRecyclerView, @NonNull AsrCustomTextView chargespointsvalue,
      @NonNull AsrCustomTextView emailvalue, @NonNull RelativeLayout morepaymentlayout,
      @NonNull ImageView morepaymenttick, @NonNull NestedScrollView nestedscroll,
      @NonNull AsrCustomTextView noofpointsvalue, @NonNull RecyclerView otherCardsRecyclerView,
      @NonNull AsrCustomTextView othercardtext, @NonNull AsrCustomButton paymentbutton,
      @NonNull AsrCustomTextView preffreedcurrencylabel,
      @NonNull AsrCustomTextView preffreedcurrencyvalue,
      @NonNull AsrCustomTextView purchasedByValue, @NonNull AsrCustomTextView recipientemaillabel,
      @NonNull AsrCustomTextView recipientemailvalue, @NonNull AsrCustomTextView recipientlabel,
      @NonNull AsrCustomTextView recipientvalue, @NonNull AsrCustomTextView svedcardtext,
      @NonNull FragmenttopbarlayoutBinding topbar) {
    this.rootView = rootView;
    this.alternativetext = alternativetext;
    this.amtpaidvalue = amtpaidvalue;
    this.bonuspointsvalue = bonuspointsvalue;
    this.bubblepointsText = bubblepointsText;
    this.cardsRecyclerView = cardsRecyclerView;
    this.chargespointsvalue = chargespointsvalue;
    this.emailvalue = emailvalue;
    this.morepaymentlayout = morepaymentlayout;
    this.morepaymenttick = morepaymenttick;
    this.nestedscroll = nestedscroll;
    this.noofpointsvalue = noofpointsvalue;
    this.otherCardsRecyclerView = otherCardsRecyclerView;
    this.othercardtext = othercardtext;
    this.paymentbutton = paymentbutton;
    this.preffreedcurrencylabel = preffreedcurrencylabel;
    this.preffreedcurrencyvalue = preffreedcurrencyvalue;
    this.purchasedByValue = purchasedByValue;
    this.recipientemaillabel = recipientemaillabel;
    this.recipientemailvalue = recipientemailvalue;
    this.recipientlabel = recipientlabel;
    this.recipientvalue = recipientvalue;
    this.svedcardtext = svedcardtext;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyPointsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no LayoutParams are generated for the root, and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyPointsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply LayoutParams while inflate still
    // returns the layout's own root. Attaching then happens below, so the binding wraps the new
    // tree either way.
    View root = inflater.inflate(R.layout.fragment_buy_points_summary, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyPointsSummaryBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block and set before each lookup, so the throw below can read the
    // id that failed.
    int id;
    // A null from any lookup breaks out of this block to the error path. The block ends in a
    // return, so control reaches the throw only through a break.
    missingId: {
      id = R.id.alternativetext;
      // findChildViewById walks the views below rootView, not rootView itself. The generic result
      // is cast on assignment, so a match of the wrong class throws ClassCastException rather than
      // breaking.
      AsrCustomTextView alternativetext = ViewBindings.findChildViewById(rootView, id);
      if (alternativetext == null) {
        break missingId;
      }

      id = R.id.amtpaidvalue;
      AsrCustomTextView amtpaidvalue = ViewBindings.findChildViewById(rootView, id);
      if (amtpaidvalue == null) {
        break missingId;
      }

      id = R.id.bonuspointsvalue;
      AsrCustomTextView bonuspointsvalue = ViewBindings.findChildViewById(rootView, id);
      if (bonuspointsvalue == null) {
        break missingId;
      }

      id = R.id.bubblepointsText;
      AsrCustomTextView bubblepointsText = ViewBindings.findChildViewById(rootView, id);
      if (bubblepointsText == null) {
        break missingId;
      }

      id = R.id.cardsRecyclerView;
      RecyclerView cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.chargespointsvalue;
      AsrCustomTextView chargespointsvalue = ViewBindings.findChildViewById(rootView, id);
      if (chargespointsvalue == null) {
        break missingId;
      }

      id = R.id.emailvalue;
      AsrCustomTextView emailvalue = ViewBindings.findChildViewById(rootView, id);
      if (emailvalue == null) {
        break missingId;
      }

      id = R.id.morepaymentlayout;
      RelativeLayout morepaymentlayout = ViewBindings.findChildViewById(rootView, id);
      if (morepaymentlayout == null) {
        break missingId;
      }

      id = R.id.morepaymenttick;
      ImageView morepaymenttick = ViewBindings.findChildViewById(rootView, id);
      if (morepaymenttick == null) {
        break missingId;
      }

      id = R.id.nestedscroll;
      // The scroll container is found like any other view, since the search reaches any depth
      // below rootView; views inside it are found the same way.
      NestedScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.noofpointsvalue;
      AsrCustomTextView noofpointsvalue = ViewBindings.findChildViewById(rootView, id);
      if (noofpointsvalue == null) {
        break missingId;
      }

      id = R.id.otherCardsRecyclerView;
      RecyclerView otherCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (otherCardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.othercardtext;
      AsrCustomTextView othercardtext = ViewBindings.findChildViewById(rootView, id);
      if (othercardtext == null) {
        break missingId;
      }

      id = R.id.paymentbutton;
      AsrCustomButton paymentbutton = ViewBindings.findChildViewById(rootView, id);
      if (paymentbutton == null) {
        break missingId;
      }

      id = R.id.preffreedcurrencylabel;
      AsrCustomTextView preffreedcurrencylabel = ViewBindings.findChildViewById(rootView, id);
      if (preffreedcurrencylabel == null) {
        break missingId;
      }

      id = R.id.preffreedcurrencyvalue;
      AsrCustomTextView preffreedcurrencyvalue = ViewBindings.findChildViewById(rootView, id);
      if (preffreedcurrencyvalue == null) {
        break missingId;
      }

      id = R.id.purchasedByValue;
      AsrCustomTextView purchasedByValue = ViewBindings.findChildViewById(rootView, id);
      if (purchasedByValue == null) {
        break missingId;
      }

      id = R.id.recipientemaillabel;
      AsrCustomTextView recipientemaillabel = ViewBindings.findChildViewById(rootView, id);
      if (recipientemaillabel == null) {
        break missingId;
      }

      id = R.id.recipientemailvalue;
      AsrCustomTextView recipientemailvalue = ViewBindings.findChildViewById(rootView, id);
      if (recipientemailvalue == null) {
        break missingId;
      }

      id = R.id.recipientlabel;
      AsrCustomTextView recipientlabel = ViewBindings.findChildViewById(rootView, id);
      if (recipientlabel == null) {
        break missingId;
      }

      id = R.id.recipientvalue;
      AsrCustomTextView recipientvalue = ViewBindings.findChildViewById(rootView, id);
      if (recipientvalue == null) {
        break missingId;
      }

      id = R.id.svedcardtext;
      AsrCustomTextView svedcardtext = ViewBindings.findChildViewById(rootView, id);
      if (svedcardtext == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Found as a plain View because only the id matters here; the nested binding's bind then
      // receives that view.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Reached only when every other lookup has succeeded, since topbar is looked up last.
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      // The cast requires a LinearLayout root, and the argument order must match the constructor
      // exactly.
      return new FragmentBuyPointsSummaryBinding((LinearLayout) rootView, alternativetext,
          amtpaidvalue, bonuspointsvalue, bubblepointsText, cardsRecyclerView, chargespointsvalue,
          emailvalue, morepaymentlayout, morepaymenttick, nestedscroll, noofpointsvalue,
          otherCardsRecyclerView, othercardtext, paymentbutton, preffreedcurrencylabel,
          preffreedcurrencyvalue, purchasedByValue, recipientemaillabel, recipientemailvalue,
          recipientlabel, recipientvalue, svedcardtext, binding_topbar);
    }
    // Example: if both emailvalue and svedcardtext are absent, the break at emailvalue leaves id
    // at R.id.emailvalue. Only that name appears, and svedcardtext is never checked.
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown directly, not caused by dereferencing a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
