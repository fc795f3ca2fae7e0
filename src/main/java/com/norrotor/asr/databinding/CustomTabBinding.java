/*
 * Binds the custom_tab layout by inflating it, optionally attaching it to a parent, and looking up
 * its ImageView and TextView by ID into final fields beside the LinearLayout root; it throws with
 * the resource name of the first ID it cannot find.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class CustomTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tab;

    private CustomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView tab) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tab = tab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the inflated layout itself, which bind then casts;
        // attaching to parent, which must then be non-null, happens only through addView below.
        View root = inflater.inflate(R.layout.custom_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTabBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The two lookups run in order. If imageView is missing, id stays at R.id.imageView and
        // tab is never searched; if only tab is missing, the message names R.id.tab.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tab;
            TextView tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            // The root element must be a LinearLayout for this cast to succeed.
            return new CustomTabBinding((LinearLayout) rootView, imageView, tab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
