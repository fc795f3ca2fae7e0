/*
 * Wraps the actionbar_custom_view layout, whose bound views share IDs and types with
 * ActionBarCrossButtonLayoutBinding: imageView1 and title_text under a RelativeLayout root. bind
 * checks imageView1 first, then title_text. It returns a binding only when both exist and
 * otherwise throws a NullPointerException naming the first one missing.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class ActionbarCustomViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final AsrCustomTextView titleText;

    private ActionbarCustomViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
            @NonNull AsrCustomTextView titleText) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionbarCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionbarCustomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root; attaching is done
        // by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.actionbar_custom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionbarCustomViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id holds the ID being searched when a check breaks out, so the message below names
        // exactly that view.
        missingId: {
            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.title_text;
            AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout root is not a
            // RelativeLayout.
            return new ActionbarCustomViewBinding((RelativeLayout) rootView, imageView1, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
