/*
 * Wraps the inflated voucher detail layout, whose root is a RelativeLayout, and exposes eight of
 * its child views as final fields. Both inflate overloads inflate the layout without letting the
 * inflater attach it, add it to the parent themselves when asked, and then hand the view to bind.
 * bind looks up each child by id in a fixed order. It builds the binding only after all eight are
 * found; the first missing id stops the lookup and throws a NullPointerException naming that
 * resource.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * View binding for the voucher detail screen.
 * Holds references to the top image, title, message body, terms, and redeem button.
 */
public final class VoucherDetailFragmentBinding implements ViewBinding {

    // Root view reference
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView dropdownImage;

    @NonNull
    public final WebView messagetext;

    @NonNull
    public final TextView participatingPropLabel;

    @NonNull
    public final AsrCustomButton reedemButton;

    @NonNull
    public final ScrollView scrollview;

    // Terms and conditions text view
    @NonNull
    public final AsrCustomTextView termstext;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView topimageview;

    /**
     * Private so every instance comes from bind, which has already checked that each argument is
     * non-null before calling here.
     */
    private VoucherDetailFragmentBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView dropdownImage,
            @NonNull WebView messagetext,
            @NonNull TextView participatingPropLabel,
            @NonNull AsrCustomButton reedemButton,
            @NonNull ScrollView scrollview,
            @NonNull AsrCustomTextView termstext,
            @NonNull TextView titleText,
            @NonNull ImageView topimageview
    ) {
        this.rootView = rootView;
        this.dropdownImage = dropdownImage;
        this.messagetext = messagetext;
        this.participatingPropLabel = participatingPropLabel;
        this.reedemButton = reedemButton;
        this.scrollview = scrollview;
        this.termstext = termstext;
        this.titleText = titleText;
        this.topimageview = topimageview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the binding from the given layout inflater without attaching to a parent.
     */
    @NonNull
    public static VoucherDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root has no parent and no parent-derived
        // layout params; the caller is responsible for placing it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the binding from the layout resource and optionally attaches to the given parent.
     */
    @NonNull
    public static VoucherDetailFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // False is passed to the inflater even when attaching, so the parent only supplies layout
        // params here; attachment happens separately below.
        View root = inflater.inflate(R.layout.voucher_detail_fragment, parent, false);
        if (attachToParent) {
            // A precondition follows: passing true with a null parent throws NullPointerException
            // on this call, so true must always come with a real parent.
            parent.addView(root);
        }
        // bind runs on the same root whether or not it was attached, so the child checks are
        // identical in both paths.
        return bind(root);
    }

    /**
     * Binds the XML-based layout hierarchy to the generated binding class.
     */
    @NonNull
    public static VoucherDetailFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup so the code after the labeled block can report
        // exactly which view was absent.
        int id;

        // Leaves the block as soon as a required view is missing
        missingId:
        {
            // The lookup order decides the report. If both messagetext and titleText were absent,
            // the break at messagetext fires first and only that id is named.
            id = R.id.dropdownImage;
            ImageView dropdownImage = ViewBindings.findChildViewById(rootView, id);
            if (dropdownImage == null) break missingId;

            id = R.id.messagetext;
            WebView messagetext = ViewBindings.findChildViewById(rootView, id);
            if (messagetext == null) break missingId;

            id = R.id.participating_prop_label;
            TextView participatingPropLabel = ViewBindings.findChildViewById(rootView, id);
            if (participatingPropLabel == null) break missingId;

            // Action button to redeem the voucher
            id = R.id.reedemButton;
            AsrCustomButton reedemButton = ViewBindings.findChildViewById(rootView, id);
            if (reedemButton == null) break missingId;

            id = R.id.scrollview;
            ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) break missingId;

            // Terms and conditions text view
            id = R.id.termstext;
            AsrCustomTextView termstext = ViewBindings.findChildViewById(rootView, id);
            if (termstext == null) break missingId;

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            id = R.id.topimageview;
            ImageView topimageview = ViewBindings.findChildViewById(rootView, id);
            if (topimageview == null) break missingId;

            // The cast requires the layout root to be a RelativeLayout. Any other root type fails
            // here with ClassCastException, after all children were found.
            return new VoucherDetailFragmentBinding(
                    (RelativeLayout) rootView,
                    dropdownImage,
                    messagetext,
                    participatingPropLabel,
                    reedemButton,
                    scrollview,
                    termstext,
                    titleText,
                    topimageview
            );
        }

        // Error message if any required view is missing from the XML layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break. getResourceName yields the full package:type/entry name of
        // the last id tried, so the message points at the exact layout entry.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
