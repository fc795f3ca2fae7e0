/*
 * Gives typed access to the views of the selected_voucher_detail_fragment layout, whose root is a
 * RelativeLayout. Either inflate overload inflates that layout and hands its root to bind. bind
 * looks up every required child by ID in a fixed order and builds the instance through the private
 * constructor. The two included layouts are exposed as their own binding objects rather than raw
 * views, each bound from the view found under its include ID. If any required view is absent, bind
 * stops at the first one and throws a NullPointerException naming its resource, so a binding that
 * is returned never holds a null field.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class SelectedVoucherDetailFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same view bind received, cast to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final LinearLayout bottomcotainerlayout;

    public final AsrCustomButton cartButton;

    public final AsrCustomTextView giftErrorMessageLabel;

    public final AsrCustomTextView giftmessagetext;

    public final LinearLayout giftpurchaselayout;

    /**
     * Binding of the included action bar layout, built by
     * SelectedVoucherCustomActionBarBinding.bind from the view carrying the includedToolbar ID, so
     * its children are reached through this object instead of a View field.
     */
    public final SelectedVoucherCustomActionBarBinding includedToolbar;

    /**
     * Likewise wraps the included gift-info editing layout; the raw included view itself is not
     * kept as a field.
     */
    public final BuyVoucherEditGiftInfoBinding layoutEditGiftInfo;

    public final AsrCustomTextView messagetext;

    public final AsrCustomTextView myselfcountText;

    public final ImageButton myselfminusbutton;

    public final ImageButton myselfplusbutton;

    public final LinearLayout myselfpurchaselayout;

    public final AsrCustomTextView quantitytile;

    public final RelativeLayout quantityvalueformylayout;

    public final ScrollView scrollview;

    public final AsrCustomTextView selfErrorMessageLabel;

    /**
     * Declared as a plain View because only its ID is needed to find it, so no widget-specific
     * methods are available through this field.
     */
    public final View shadowLine;

    public final LinearLayout topbarlayout;

    public final AsrCustomTextView totaltext;

    public final AsrCustomTextView totalvaluetext;

    public final LinearLayout valuedisaplylayout;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so each argument is
     * a view that exists in the inflated tree.
     */
    private SelectedVoucherDetailFragmentBinding(RelativeLayout rootView,
            LinearLayout bottomcotainerlayout, AsrCustomButton cartButton,
            AsrCustomTextView giftErrorMessageLabel, AsrCustomTextView giftmessagetext,
            LinearLayout giftpurchaselayout, SelectedVoucherCustomActionBarBinding includedToolbar,
            BuyVoucherEditGiftInfoBinding layoutEditGiftInfo, AsrCustomTextView messagetext,
            AsrCustomTextView myselfcountText, ImageButton myselfminusbutton,
            ImageButton myselfplusbutton, LinearLayout myselfpurchaselayout,
            AsrCustomTextView quantitytile, RelativeLayout quantityvalueformylayout,
            ScrollView scrollview, AsrCustomTextView selfErrorMessageLabel, View shadowLine,
            LinearLayout topbarlayout, AsrCustomTextView totaltext, AsrCustomTextView totalvaluetext,
            LinearLayout valuedisaplylayout) {
        this.rootView = rootView;
        this.bottomcotainerlayout = bottomcotainerlayout;
        this.cartButton = cartButton;
        this.giftErrorMessageLabel = giftErrorMessageLabel;
        this.giftmessagetext = giftmessagetext;
        this.giftpurchaselayout = giftpurchaselayout;
        this.includedToolbar = includedToolbar;
        this.layoutEditGiftInfo = layoutEditGiftInfo;
        this.messagetext = messagetext;
        this.myselfcountText = myselfcountText;
        this.myselfminusbutton = myselfminusbutton;
        this.myselfplusbutton = myselfplusbutton;
        this.myselfpurchaselayout = myselfpurchaselayout;
        this.quantitytile = quantitytile;
        this.quantityvalueformylayout = quantityvalueformylayout;
        this.scrollview = scrollview;
        this.selfErrorMessageLabel = selfErrorMessageLabel;
        this.shadowLine = shadowLine;
        this.topbarlayout = topbarlayout;
        this.totaltext = totaltext;
        this.totalvaluetext = totalvaluetext;
        this.valuedisaplylayout = valuedisaplylayout;
    }

    /**
     * Satisfies ViewBinding by returning the layout root that bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root element's layout_ attributes are not
     * resolved against any container, and the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static SelectedVoucherDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectedVoucherDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attachment even when a parent is given, so the parent
        // only supplies layout parameters; attaching is done separately below so that bind always
        // receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.selected_voucher_detail_fragment, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view under rootView with ViewBindings.findChildViewById in the order
     * listed; the first null result breaks out of the labeled block, skipping construction and
     * falling through to the error at the end.
     */
    @NonNull
    public static SelectedVoucherDetailFragmentBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up and is declared outside the block, so after a
        // break it still identifies which view was missing.
        int id;
        missingId: {
            id = R.id.bottomcotainerlayout;
            LinearLayout bottomcotainerlayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomcotainerlayout == null) {
                break missingId;
            }

            id = R.id.cartButton;
            AsrCustomButton cartButton = ViewBindings.findChildViewById(rootView, id);
            if (cartButton == null) {
                break missingId;
            }

            id = R.id.giftErrorMessageLabel;
            AsrCustomTextView giftErrorMessageLabel = ViewBindings.findChildViewById(rootView, id);
            if (giftErrorMessageLabel == null) {
                break missingId;
            }

            id = R.id.giftmessagetext;
            AsrCustomTextView giftmessagetext = ViewBindings.findChildViewById(rootView, id);
            if (giftmessagetext == null) {
                break missingId;
            }

            id = R.id.giftpurchaselayout;
            LinearLayout giftpurchaselayout = ViewBindings.findChildViewById(rootView, id);
            if (giftpurchaselayout == null) {
                break missingId;
            }

            id = R.id.includedToolbar;
            // The included layout is found as a plain View first; only after the null check is it
            // handed to the nested bind, which performs its own lookups and can throw its own
            // missing-view error.
            View includedToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includedToolbar == null) {
                break missingId;
            }
            SelectedVoucherCustomActionBarBinding binding_includedToolbar = SelectedVoucherCustomActionBarBinding.bind(includedToolbar);

            id = R.id.layoutEditGiftInfo;
            View layoutEditGiftInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutEditGiftInfo == null) {
                break missingId;
            }
            BuyVoucherEditGiftInfoBinding binding_layoutEditGiftInfo = BuyVoucherEditGiftInfoBinding.bind(layoutEditGiftInfo);

            id = R.id.messagetext;
            AsrCustomTextView messagetext = ViewBindings.findChildViewById(rootView, id);
            if (messagetext == null) {
                break missingId;
            }

            id = R.id.myselfcountText;
            AsrCustomTextView myselfcountText = ViewBindings.findChildViewById(rootView, id);
            if (myselfcountText == null) {
                break missingId;
            }

            id = R.id.myselfminusbutton;
            ImageButton myselfminusbutton = ViewBindings.findChildViewById(rootView, id);
            if (myselfminusbutton == null) {
                break missingId;
            }

            id = R.id.myselfplusbutton;
            ImageButton myselfplusbutton = ViewBindings.findChildViewById(rootView, id);
            if (myselfplusbutton == null) {
                break missingId;
            }

            id = R.id.myselfpurchaselayout;
            LinearLayout myselfpurchaselayout = ViewBindings.findChildViewById(rootView, id);
            if (myselfpurchaselayout == null) {
                break missingId;
            }

            id = R.id.quantitytile;
            AsrCustomTextView quantitytile = ViewBindings.findChildViewById(rootView, id);
            if (quantitytile == null) {
                break missingId;
            }

            id = R.id.quantityvalueformylayout;
            RelativeLayout quantityvalueformylayout = ViewBindings.findChildViewById(rootView, id);
            if (quantityvalueformylayout == null) {
                break missingId;
            }

            id = R.id.scrollview;
            ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.selfErrorMessageLabel;
            AsrCustomTextView selfErrorMessageLabel = ViewBindings.findChildViewById(rootView, id);
            if (selfErrorMessageLabel == null) {
                break missingId;
            }

            id = R.id.shadowLine;
            View shadowLine = ViewBindings.findChildViewById(rootView, id);
            if (shadowLine == null) {
                break missingId;
            }

            id = R.id.topbarlayout;
            LinearLayout topbarlayout = ViewBindings.findChildViewById(rootView, id);
            if (topbarlayout == null) {
                break missingId;
            }

            id = R.id.totaltext;
            AsrCustomTextView totaltext = ViewBindings.findChildViewById(rootView, id);
            if (totaltext == null) {
                break missingId;
            }

            id = R.id.totalvaluetext;
            AsrCustomTextView totalvaluetext = ViewBindings.findChildViewById(rootView, id);
            if (totalvaluetext == null) {
                break missingId;
            }

            id = R.id.valuedisaplylayout;
            LinearLayout valuedisaplylayout = ViewBindings.findChildViewById(rootView, id);
            if (valuedisaplylayout == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded; rootView must itself be a
            // RelativeLayout or this cast throws ClassCastException.
            return new SelectedVoucherDetailFragmentBinding((RelativeLayout) rootView,
                    bottomcotainerlayout, cartButton, giftErrorMessageLabel, giftmessagetext,
                    giftpurchaselayout, binding_includedToolbar, binding_layoutEditGiftInfo,
                    messagetext, myselfcountText, myselfminusbutton, myselfplusbutton,
                    myselfpurchaselayout, quantitytile, quantityvalueformylayout, scrollview,
                    selfErrorMessageLabel, shadowLine, topbarlayout, totaltext, totalvaluetext,
                    valuedisaplylayout);
        }
        // getResourceName turns the numeric ID into its full resource name (package, type and
        // entry); for example, if cartButton is the first view not found, the message ends with
        // id/cartButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
