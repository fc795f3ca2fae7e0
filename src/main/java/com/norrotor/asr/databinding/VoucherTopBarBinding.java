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
 * Binding class for the voucher top bar layout.
 * Contains two images, a shadow view and the title text.
 */
public final class VoucherTopBarBinding implements ViewBinding {

    // Root container for the top bar
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    // Shadow layer below the top bar
    @NonNull
    public final View shadowView;

    // TextView displaying the title of the screen
    @NonNull
    public final TextView titleText;

    /**
     * Private so that only bind builds instances, after all four views are found.
     */
    private VoucherTopBarBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView imageView1,
            @NonNull ImageView imageView2,
            @NonNull View shadowView,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.shadowView = shadowView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the binding from the layout resource without a parent.
     */
    @NonNull
    public static VoucherTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the binding from the layout resource and optionally attaches to a parent.
     */
    @NonNull
    public static VoucherTopBarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent gives layout params only; attaching here would return the parent instead of
        // the RelativeLayout root.
        View root = inflater.inflate(R.layout.voucher_top_bar, parent, false);
        // Requires a non-null parent when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the layout views from the XML hierarchy into this binding instance.
     */
    @NonNull
    public static VoucherTopBarBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it holds the id of the missing view.
        int id;

        // Leaves the block as soon as a required view is missing
        missingId:
        {
            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) break missingId;

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) break missingId;

            id = R.id.shadowView;
            // Typed as plain View, so any view type under this id binds without a cast failure.
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) break missingId;

            // TextView displaying the title of the screen
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            // Throws ClassCastException if the root element is not a RelativeLayout.
            return new VoucherTopBarBinding(
                    (RelativeLayout) rootView,
                    imageView1,
                    imageView2,
                    shadowView,
                    titleText
            );
        }

        // Error message if any required view is missing from the XML layout.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name ("package:id/entry") of the first missing view
        // only.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
