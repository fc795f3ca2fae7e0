/*
 * Gives typed, final references to the views of the view_bill_fragment layout, whose root is a
 * LinearLayout, along with a nested binding for its top bar. Both inflate overloads funnel into
 * bind, which resolves each view by id under the root and returns an instance only when every
 * lookup succeeds. The first id that cannot be found is turned into its resource name and thrown
 * as a NullPointerException. Most fields are child views found by id, but parentViewbillLayout is
 * the root itself and topbar is a FragmenttopbarlayoutBinding built from the view found under its
 * id.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class ViewBillFragmentBinding implements ViewBinding {
  /**
   * This is the same object as parentViewbillLayout, since bind assigns both from the one root.
   * getRoot and that field are therefore interchangeable, and a change made through one shows
   * through the other.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout amountlayout;

  @NonNull
  public final AsrCustomTextView amtpaidlabel;

  @NonNull
  public final AsrCustomTextView amtpaidvalue;

  @NonNull
  public final AsrCustomTextView bottomtext;

  @NonNull
  public final AsrCustomTextView chargestextlabel;

  @NonNull
  public final AsrCustomTextView chargesvalue;

  @NonNull
  public final AsrCustomTextView croomtypevalue;

  @NonNull
  public final AsrCustomTextView daterangedisplay;

  @NonNull
  public final LinearLayout linearchargeslabel;

  /**
   * The grouping layouts, such as this one, pointsreedemedlayout, prefferredLayout and
   * voucherlayout, are required like every other view. A layout lacking any of them makes bind
   * throw rather than leave the field null.
   */
  @NonNull
  public final LinearLayout otherChargesLayout;

  @NonNull
  public final AsrCustomTextView otherchargeslabel;

  @NonNull
  public final AsrCustomTextView otherchargesvalue;

  /**
   * Unlike its neighbours, this is not found by id: bind takes it straight from the root. It
   * therefore exists whenever bind succeeds and never appears in the missing-view message.
   */
  @NonNull
  public final LinearLayout parentViewbillLayout;

  @NonNull
  public final AsrCustomTextView pointsreedemedlabel;

  @NonNull
  public final LinearLayout pointsreedemedlayout;

  @NonNull
  public final AsrCustomTextView pointsreedemedvalue;

  @NonNull
  public final LinearLayout prefferredLayout;

  @NonNull
  public final AsrCustomTextView preffreedcurrencylabel;

  @NonNull
  public final AsrCustomTextView preffreedcurrencyvalue;

  @NonNull
  public final AsrCustomTextView propertyname;

  @NonNull
  public final AsrCustomTextView taxlabel;

  @NonNull
  public final AsrCustomTextView taxvalue;

  /**
   * Holds the binding object returned by FragmenttopbarlayoutBinding.bind for the view with id
   * topbar, not that view itself.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  @NonNull
  public final AsrCustomTextView totalchrabel;

  @NonNull
  public final AsrCustomTextView totalchrvalue;

  @NonNull
  public final AsrCustomTextView voucherlabel;

  @NonNull
  public final LinearLayout voucherlayout;

  @NonNull
  public final AsrCustomTextView vouchervalue;

  /**
   * Arguments are positional and many share the type AsrCustomTextView, so the call in bind must
   * list them in exactly this order. Swapping two of the same type still compiles but wires each
   * field to the wrong view.
   */
  private ViewBillFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout amountlayout, @NonNull AsrCustomTextView amtpaidlabel,
      @NonNull AsrCustomTextView amtpaidvalue, @NonNull AsrCustomTextView bottomtext,
      @NonNull AsrCustomTextView chargestextlabel, @NonNull AsrCustomTextView chargesvalue,
      @NonNull AsrCustomTextView croomtypevalue, @NonNull AsrCustomTextView daterangedisplay,
      @NonNull LinearLayout linearchargeslabel, @NonNull LinearLayout otherChargesLayout,
      @NonNull AsrCustomTextView otherchargeslabel, @NonNull AsrCustomTextView otherchargesvalue,
      @NonNull LinearLayout parentViewbillLayout,
      @NonNull AsrCustomTextView pointsreedemedlabel,
      @NonNull LinearLayout pointsreedemedlayout,
      @NonNull AsrCustomTextView pointsreedemedvalue, @NonNull LinearLayout prefferredLayout,
      @NonNull AsrCustomTextView preffreedcurrencylabel,
      @NonNull AsrCustomTextView preffreedcurrencyvalue,
      @NonNull AsrCustomTextView propertyname, @NonNull AsrCustomTextView taxlabel,
      @NonNull AsrCustomTextView taxvalue, @NonNull FragmenttopbarlayoutBinding topbar,
      @NonNull AsrCustomTextView totalchrabel, @NonNull AsrCustomTextView totalchrvalue,
      @NonNull AsrCustomTextView voucherlabel, @NonNull LinearLayout voucherlayout,
      @NonNull AsrCustomTextView vouchervalue) {
    this.rootView = rootView;
    this.amountlayout = amountlayout;
    this.amtpaidlabel = amtpaidlabel;
    this.amtpaidvalue = amtpaidvalue;
    this.bottomtext = bottomtext;
    this.chargestextlabel = chargestextlabel;
    this.chargesvalue = chargesvalue;
    this.croomtypevalue = croomtypevalue;
    this.daterangedisplay = daterangedisplay;
    this.linearchargeslabel = linearchargeslabel;
    this.otherChargesLayout = otherChargesLayout;
    this.otherchargeslabel = otherchargeslabel;
    this.otherchargesvalue = otherchargesvalue;
    this.parentViewbillLayout = parentViewbillLayout;
    this.pointsreedemedlabel = pointsreedemedlabel;
    this.pointsreedemedlayout = pointsreedemedlayout;
    this.pointsreedemedvalue = pointsreedemedvalue;
    this.prefferredLayout = prefferredLayout;
    this.preffreedcurrencylabel = preffreedcurrencylabel;
    this.preffreedcurrencyvalue = preffreedcurrencyvalue;
    this.propertyname = propertyname;
    this.taxlabel = taxlabel;
    this.taxvalue = taxvalue;
    this.topbar = topbar;
    this.totalchrabel = totalchrabel;
    this.totalchrvalue = totalchrvalue;
    this.voucherlabel = voucherlabel;
    this.voucherlayout = voucherlayout;
    this.vouchervalue = vouchervalue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached; the caller places getRoot where it is needed.
   */
  @NonNull
  public static ViewBillFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off. Passing parent lets the inflater build layout
    // parameters for it, while the false keeps the returned view the layout's own root, which bind
    // then expects to be a LinearLayout.
    View root = inflater.inflate(R.layout.view_bill_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because parent is used here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the character-code order of the field names, which puts otherChargesLayout
    // ahead of otherchargeslabel, and a break leaves id holding the failed lookup. For example,
    // with both taxlabel and vouchervalue absent, the break happens at taxlabel, and only that
    // name reaches the exception.
    missingId: {
      id = R.id.amountlayout;
      RelativeLayout amountlayout = ViewBindings.findChildViewById(rootView, id);
      if (amountlayout == null) {
        break missingId;
      }

      id = R.id.amtpaidlabel;
      AsrCustomTextView amtpaidlabel = ViewBindings.findChildViewById(rootView, id);
      if (amtpaidlabel == null) {
        break missingId;
      }

      id = R.id.amtpaidvalue;
      AsrCustomTextView amtpaidvalue = ViewBindings.findChildViewById(rootView, id);
      if (amtpaidvalue == null) {
        break missingId;
      }

      id = R.id.bottomtext;
      AsrCustomTextView bottomtext = ViewBindings.findChildViewById(rootView, id);
      if (bottomtext == null) {
        break missingId;
      }

      id = R.id.chargestextlabel;
      AsrCustomTextView chargestextlabel = ViewBindings.findChildViewById(rootView, id);
      if (chargestextlabel == null) {
        break missingId;
      }

      id = R.id.chargesvalue;
      AsrCustomTextView chargesvalue = ViewBindings.findChildViewById(rootView, id);
      if (chargesvalue == null) {
        break missingId;
      }

      id = R.id.croomtypevalue;
      AsrCustomTextView croomtypevalue = ViewBindings.findChildViewById(rootView, id);
      if (croomtypevalue == null) {
        break missingId;
      }

      id = R.id.daterangedisplay;
      AsrCustomTextView daterangedisplay = ViewBindings.findChildViewById(rootView, id);
      if (daterangedisplay == null) {
        break missingId;
      }

      id = R.id.linearchargeslabel;
      LinearLayout linearchargeslabel = ViewBindings.findChildViewById(rootView, id);
      if (linearchargeslabel == null) {
        break missingId;
      }

      id = R.id.otherChargesLayout;
      LinearLayout otherChargesLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherChargesLayout == null) {
        break missingId;
      }

      id = R.id.otherchargeslabel;
      AsrCustomTextView otherchargeslabel = ViewBindings.findChildViewById(rootView, id);
      if (otherchargeslabel == null) {
        break missingId;
      }

      id = R.id.otherchargesvalue;
      AsrCustomTextView otherchargesvalue = ViewBindings.findChildViewById(rootView, id);
      if (otherchargesvalue == null) {
        break missingId;
      }

      // Assigned from the root with an unchecked cast and without touching id. If the root is not
      // a LinearLayout, this throws ClassCastException rather than the missing-view exception.
      LinearLayout parentViewbillLayout = (LinearLayout) rootView;

      id = R.id.pointsreedemedlabel;
      AsrCustomTextView pointsreedemedlabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsreedemedlabel == null) {
        break missingId;
      }

      id = R.id.pointsreedemedlayout;
      LinearLayout pointsreedemedlayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsreedemedlayout == null) {
        break missingId;
      }

      id = R.id.pointsreedemedvalue;
      AsrCustomTextView pointsreedemedvalue = ViewBindings.findChildViewById(rootView, id);
      if (pointsreedemedvalue == null) {
        break missingId;
      }

      id = R.id.prefferredLayout;
      LinearLayout prefferredLayout = ViewBindings.findChildViewById(rootView, id);
      if (prefferredLayout == null) {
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

      id = R.id.propertyname;
      AsrCustomTextView propertyname = ViewBindings.findChildViewById(rootView, id);
      if (propertyname == null) {
        break missingId;
      }

      id = R.id.taxlabel;
      AsrCustomTextView taxlabel = ViewBindings.findChildViewById(rootView, id);
      if (taxlabel == null) {
        break missingId;
      }

      id = R.id.taxvalue;
      AsrCustomTextView taxvalue = ViewBindings.findChildViewById(rootView, id);
      if (taxvalue == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Fetched as a plain View because only FragmenttopbarlayoutBinding.bind consumes it; the
      // null check still makes a missing topbar report its own id.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Runs before totalchrabel and the later views are checked, so the nested binding is made
      // even when a later lookup then fails and bind throws.
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      id = R.id.totalchrabel;
      AsrCustomTextView totalchrabel = ViewBindings.findChildViewById(rootView, id);
      if (totalchrabel == null) {
        break missingId;
      }

      id = R.id.totalchrvalue;
      AsrCustomTextView totalchrvalue = ViewBindings.findChildViewById(rootView, id);
      if (totalchrvalue == null) {
        break missingId;
      }

      id = R.id.voucherlabel;
      AsrCustomTextView voucherlabel = ViewBindings.findChildViewById(rootView, id);
      if (voucherlabel == null) {
        break missingId;
      }

      id = R.id.voucherlayout;
      LinearLayout voucherlayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherlayout == null) {
        break missingId;
      }

      id = R.id.vouchervalue;
      AsrCustomTextView vouchervalue = ViewBindings.findChildViewById(rootView, id);
      if (vouchervalue == null) {
        break missingId;
      }

      // Reached only when all lookups passed; rootView is cast to LinearLayout a second time here
      // for the root field.
      return new ViewBillFragmentBinding((LinearLayout) rootView, amountlayout, amtpaidlabel,
          amtpaidvalue, bottomtext, chargestextlabel, chargesvalue, croomtypevalue,
          daterangedisplay, linearchargeslabel, otherChargesLayout, otherchargeslabel,
          otherchargesvalue, parentViewbillLayout, pointsreedemedlabel, pointsreedemedlayout,
          pointsreedemedvalue, prefferredLayout, preffreedcurrencylabel, preffreedcurrencyvalue,
          propertyname, taxlabel, taxvalue, binding_topbar, totalchrabel, totalchrvalue,
          voucherlabel, voucherlayout, vouchervalue);
    }
    // Reached only through a break, so id is always set to a lookup that returned null.
    // getResourceName gives that id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
