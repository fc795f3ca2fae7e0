/*
 * Binds the views of the maintain_tier_summary_payment_fragment layout to typed final fields so
 * callers can use them without repeated id lookups. Callers get an instance from one of the
 * inflate methods, which inflate the layout and pass its root to bind, or they call bind directly
 * on a root that is already inflated. bind looks up all 31 required views by id in a fixed order.
 * It wraps the top bar subtree in a nested binding of its own, and only then calls the private
 * constructor, so an instance exists only when every lookup succeeded. The first view it cannot
 * find stops the process with a NullPointerException that names that id.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The instance only
 * holds references and adds no behaviour to the views it wraps.
 */
public final class MaintainTierSummaryPaymentFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private, so callers reach it only through getRoot, which
   * returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and set once by the constructor. Because bind constructs
   * only after each lookup has returned a view, none of these fields is null on a constructed
   * binding.
   */
  @NonNull
  public final AsrCustomTextView alternativeCurrencyText;

  @NonNull
  public final AsrCustomTextView bubblepointsText;

  @NonNull
  public final RecyclerView cardsRecyclerView;

  @NonNull
  public final AsrCustomTextView chargespointslabel;

  @NonNull
  public final AsrCustomTextView chargespointsvalue;

  @NonNull
  public final AsrCustomButton makePaymentbutton;

  @NonNull
  public final AsrCustomTextView morePaymentMaintainTierlabel;

  @NonNull
  public final RelativeLayout morepaymentlayout;

  @NonNull
  public final ImageView morepaymenttick;

  @NonNull
  public final AsrCustomTextView noofpointslabel;

  @NonNull
  public final AsrCustomTextView noofpointsvalue;

  @NonNull
  public final ImageView othercardimage;

  @NonNull
  public final AsrCustomTextView othercardtext;

  @NonNull
  public final AsrCustomTextView paymentmessagetext;

  @NonNull
  public final AsrCustomTextView paymenttitletext;

  @NonNull
  public final AsrCustomTextView preferredCurrencyLabel;

  @NonNull
  public final RelativeLayout preferredCurrencyLayout;

  @NonNull
  public final AsrCustomTextView preferredCurrencyValue;

  @NonNull
  public final AsrCustomTextView purchaseSummaryTV;

  @NonNull
  public final AsrCustomTextView recipientemaillabel;

  @NonNull
  public final AsrCustomTextView recipientemailvalue;

  @NonNull
  public final AsrCustomTextView recipientlabel;

  @NonNull
  public final AsrCustomTextView recipientvalue;

  @NonNull
  public final AsrCustomTextView savedcardtext;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Holds a nested binding, not a view. bind finds the view with id topbar and passes it to
   * HealthDeclarationTopBarBinding.bind, so the top bar's own children are reached through this
   * object.
   */
  @NonNull
  public final HealthDeclarationTopBarBinding topbar;

  @NonNull
  public final LinearLayout topbarlayout;

  @NonNull
  public final LinearLayout totalAmtdisplayLayout;

  @NonNull
  public final AsrCustomTextView totalLabel;

  @NonNull
  public final AsrCustomTextView totalValue;

  @NonNull
  public final RelativeLayout totalamountlayout;

  /**
   * Private, so bind is the only way to build an instance. The arguments arrive in the same order
   * as the lookups in bind, and the constructor stores them without further checks.
   */
  private MaintainTierSummaryPaymentFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView alternativeCurrencyText,
      @NonNull AsrCustomTextView bubblepointsText, @NonNull RecyclerView cardsRecyclerView,
      @NonNull AsrCustomTextView chargespointslabel, @NonNull AsrCustomTextView chargespointsvalue,
      @NonNull AsrCustomButton makePaymentbutton,
      @NonNull AsrCustomTextView morePaymentMaintainTierlabel,
      @NonNull RelativeLayout morepaymentlayout, @NonNull ImageView morepaymenttick,
      @NonNull AsrCustomTextView noofpointslabel, @NonNull AsrCustomTextView noofpointsvalue,
      @NonNull ImageView othercardimage, @NonNull AsrCustomTextView othercardtext,
      @NonNull AsrCustomTextView paymentmessagetext, @NonNull AsrCustomTextView paymenttitletext,
      @NonNull AsrCustomTextView preferredCurrencyLabel,
      @NonNull RelativeLayout preferredCurrencyLayout,
      @NonNull AsrCustomTextView preferredCurrencyValue, @NonNull AsrCustomTextView purchaseSummaryTV,
      @NonNull AsrCustomTextView recipientemaillabel,
      @NonNull AsrCustomTextView recipientemailvalue, @NonNull AsrCustomTextView recipientlabel,
      @NonNull AsrCustomTextView recipientvalue, @NonNull AsrCustomTextView savedcardtext,
      @NonNull ScrollView scrollview, @NonNull HealthDeclarationTopBarBinding topbar,
      @NonNull LinearLayout topbarlayout, @NonNull LinearLayout totalAmtdisplayLayout,
      @NonNull AsrCustomTextView totalLabel, @NonNull AsrCustomTextView totalValue,
      @NonNull RelativeLayout totalamountlayout) {
    this.rootView = rootView;
    this.alternativeCurrencyText = alternativeCurrencyText;
    this.bubblepointsText = bubblepointsText;
    this.cardsRecyclerView = cardsRecyclerView;
    this.chargespointslabel = chargespointslabel;
    this.chargespointsvalue = chargespointsvalue;
    this.makePaymentbutton = makePaymentbutton;
    this.morePaymentMaintainTierlabel = morePaymentMaintainTierlabel;
    this.morepaymentlayout = morepaymentlayout;
    this.morepaymenttick = morepaymenttick;
    this.noofpointslabel = noofpointslabel;
    this.noofpointsvalue = noofpointsvalue;
    this.othercardimage = othercardimage;
    this.othercardtext = othercardtext;
    this.paymentmessagetext = paymentmessagetext;
    this.paymenttitletext = paymenttitletext;
    this.preferredCurrencyLabel = preferredCurrencyLabel;
    this.preferredCurrencyLayout = preferredCurrencyLayout;
    this.preferredCurrencyValue = preferredCurrencyValue;
    this.purchaseSummaryTV = purchaseSummaryTV;
    this.recipientemaillabel = recipientemaillabel;
    this.recipientemailvalue = recipientemailvalue;
    this.recipientlabel = recipientlabel;
    this.recipientvalue = recipientvalue;
    this.savedcardtext = savedcardtext;
    this.scrollview = scrollview;
    this.topbar = topbar;
    this.topbarlayout = topbarlayout;
    this.totalAmtdisplayLayout = totalAmtdisplayLayout;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
    this.totalamountlayout = totalamountlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintainTierSummaryPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to derive layout params, and the
    // root is neither attached nor given params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintainTierSummaryPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the value returned is the
    // layout's own root rather than the parent. A non-null parent still lets the inflater build
    // matching layout params.
    View root = inflater.inflate(R.layout.maintain_tier_summary_payment_fragment, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a lookup fails, the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static MaintainTierSummaryPaymentFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path.
    // id is declared outside the block so the error path can still read the id of the view that
    // was not found.
    missingId: {
      id = R.id.alternativeCurrencyText;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has this id. The result is cast to the declared type through generic
      // inference, so a view of a different class under this id throws ClassCastException.
      AsrCustomTextView alternativeCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (alternativeCurrencyText == null) {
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

      id = R.id.chargespointslabel;
      AsrCustomTextView chargespointslabel = ViewBindings.findChildViewById(rootView, id);
      if (chargespointslabel == null) {
        break missingId;
      }

      id = R.id.chargespointsvalue;
      AsrCustomTextView chargespointsvalue = ViewBindings.findChildViewById(rootView, id);
      if (chargespointsvalue == null) {
        break missingId;
      }

      id = R.id.makePaymentbutton;
      AsrCustomButton makePaymentbutton = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentbutton == null) {
        break missingId;
      }

      id = R.id.morePaymentMaintainTierlabel;
      AsrCustomTextView morePaymentMaintainTierlabel = ViewBindings.findChildViewById(rootView, id);
      if (morePaymentMaintainTierlabel == null) {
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

      id = R.id.noofpointslabel;
      AsrCustomTextView noofpointslabel = ViewBindings.findChildViewById(rootView, id);
      if (noofpointslabel == null) {
        break missingId;
      }

      id = R.id.noofpointsvalue;
      AsrCustomTextView noofpointsvalue = ViewBindings.findChildViewById(rootView, id);
      if (noofpointsvalue == null) {
        break missingId;
      }

      id = R.id.othercardimage;
      ImageView othercardimage = ViewBindings.findChildViewById(rootView, id);
      if (othercardimage == null) {
        break missingId;
      }

      id = R.id.othercardtext;
      AsrCustomTextView othercardtext = ViewBindings.findChildViewById(rootView, id);
      if (othercardtext == null) {
        break missingId;
      }

      id = R.id.paymentmessagetext;
      AsrCustomTextView paymentmessagetext = ViewBindings.findChildViewById(rootView, id);
      if (paymentmessagetext == null) {
        break missingId;
      }

      id = R.id.paymenttitletext;
      AsrCustomTextView paymenttitletext = ViewBindings.findChildViewById(rootView, id);
      if (paymenttitletext == null) {
        break missingId;
      }

      id = R.id.preferredCurrencyLabel;
      AsrCustomTextView preferredCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (preferredCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.preferredCurrencyLayout;
      RelativeLayout preferredCurrencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (preferredCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.preferredCurrencyValue;
      AsrCustomTextView preferredCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (preferredCurrencyValue == null) {
        break missingId;
      }

      id = R.id.purchaseSummaryTV;
      AsrCustomTextView purchaseSummaryTV = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryTV == null) {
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

      id = R.id.savedcardtext;
      AsrCustomTextView savedcardtext = ViewBindings.findChildViewById(rootView, id);
      if (savedcardtext == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Fetched as a plain View because it is handed to its own binding class rather than stored
      // directly.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here. It reaches the caller before
      // topbarlayout and the later views are looked up.
      HealthDeclarationTopBarBinding binding_topbar = HealthDeclarationTopBarBinding.bind(topbar);

      id = R.id.topbarlayout;
      LinearLayout topbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout == null) {
        break missingId;
      }

      id = R.id.totalAmtdisplayLayout;
      LinearLayout totalAmtdisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtdisplayLayout == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      AsrCustomTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalValue;
      AsrCustomTextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.totalamountlayout;
      RelativeLayout totalamountlayout = ViewBindings.findChildViewById(rootView, id);
      if (totalamountlayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast requires the layout root
      // to be a RelativeLayout and throws ClassCastException otherwise.
      return new MaintainTierSummaryPaymentFragmentBinding((RelativeLayout) rootView,
          alternativeCurrencyText, bubblepointsText, cardsRecyclerView, chargespointslabel,
          chargespointsvalue, makePaymentbutton, morePaymentMaintainTierlabel, morepaymentlayout,
          morepaymenttick, noofpointslabel, noofpointsvalue, othercardimage, othercardtext,
          paymentmessagetext, paymenttitletext, preferredCurrencyLabel, preferredCurrencyLayout,
          preferredCurrencyValue, purchaseSummaryTV, recipientemaillabel, recipientemailvalue,
          recipientlabel, recipientvalue, savedcardtext, scrollview, binding_topbar, topbarlayout,
          totalAmtdisplayLayout, totalLabel, totalValue, totalamountlayout);
    }
    // Runs only after a break, with id holding the first missing view's id. For example, if
    // totalValue alone were absent, the 29 earlier lookups pass, id holds R.id.totalValue, and the
    // name ends in id/totalValue. getResourceName throws Resources.NotFoundException if the id is
    // not known to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported because the later lookups never run. Fixing one
    // mismatch between layout and binding can therefore expose the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
