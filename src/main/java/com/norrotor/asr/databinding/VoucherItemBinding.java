package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

/**
 * Binding class for the individual voucher list item layout.
 * Each item displays the voucher image, title, status, and expiration details.
 */
public final class VoucherItemBinding implements ViewBinding {

    // Root view reference
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView dotline;

    // Container for the voucher item (the root view itself)
    @NonNull
    public final RelativeLayout itemview;

    // Displays voucher expiration date
    @NonNull
    public final TextView voucherExpirationDate;

    // Displays the voucher’s image
    @NonNull
    public final ImageView voucherImage;

    // Displays voucher status
    @NonNull
    public final TextView voucherStatus;

    // Displays the voucher’s title text
    @NonNull
    public final TextView voucherTitle;

    // Displays the voucher’s count text
    @NonNull
    public final TextView vouchercounttext;

    /**
     * Private so that only bind creates instances, after every lookup has succeeded.
     */
    private VoucherItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView dotline,
            @NonNull RelativeLayout itemview,
            @NonNull TextView voucherExpirationDate,
            @NonNull ImageView voucherImage,
            @NonNull TextView voucherStatus,
            @NonNull TextView voucherTitle,
            @NonNull TextView vouchercounttext
    ) {
        this.rootView = rootView;
        this.dotline = dotline;
        this.itemview = itemview;
        this.voucherExpirationDate = voucherExpirationDate;
        this.voucherImage = voucherImage;
        this.voucherStatus = voucherStatus;
        this.voucherTitle = voucherTitle;
        this.vouchercounttext = vouchercounttext;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates this binding from the layout resource without a parent.
     */
    @NonNull
    public static VoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates this binding from the layout resource.
     * Optionally attaches the inflated view to a parent.
     */
    @NonNull
    public static VoucherItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params; attaching here would make inflate return the
        // parent rather than the item root.
        View root = inflater.inflate(R.layout.voucher_item, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated XML layout to the generated view binding class.
     */
    @NonNull
    public static VoucherItemBinding bind(@NonNull View rootView) {
        // Keeps the id of the latest lookup, so the message after a break names the missing view.
        int id;

        // Leaves the block as soon as a required view is missing
        missingId:
        {
            // dotline is looked up before the root is cast, so a missing dotline is reported even
            // when the root type is also wrong.
            id = R.id.dotline;
            ImageView dotline = ViewBindings.findChildViewById(rootView, id);
            if (dotline == null) break missingId;

            // The item container is the root view itself
            RelativeLayout itemview = (RelativeLayout) rootView;

            // Displays the voucher expiration date
            id = R.id.voucherExpirationDate;
            TextView voucherExpirationDate = ViewBindings.findChildViewById(rootView, id);
            if (voucherExpirationDate == null) break missingId;

            // Displays the voucher image
            id = R.id.voucherImage;
            ImageView voucherImage = ViewBindings.findChildViewById(rootView, id);
            if (voucherImage == null) break missingId;

            // Displays the voucher status
            id = R.id.voucherStatus;
            TextView voucherStatus = ViewBindings.findChildViewById(rootView, id);
            if (voucherStatus == null) break missingId;

            // Displays the voucher title text
            id = R.id.voucherTitle;
            TextView voucherTitle = ViewBindings.findChildViewById(rootView, id);
            if (voucherTitle == null) break missingId;

            // Displays the voucher count text
            id = R.id.vouchercounttext;
            TextView vouchercounttext = ViewBindings.findChildViewById(rootView, id);
            if (vouchercounttext == null) break missingId;

            // itemview and rootView are one object, passed twice. The root is taken by cast, not
            // by lookup, because findChildViewById searches the root's descendants and not the
            // root itself.
            return new VoucherItemBinding(
                    itemview,
                    dotline,
                    itemview,
                    voucherExpirationDate,
                    voucherImage,
                    voucherStatus,
                    voucherTitle,
                    vouchercounttext
            );
        }

        // Error message if any required view is missing from the XML layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order appears in the message; later ones stay
        // unreported until it is fixed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
