/*
 * Wraps the action_bar_cross_button_layout view: a RelativeLayout root holding an ImageView under
 * imageView1 and a text view under title_text. bind looks up these two IDs in order and builds the
 * binding only when both are found. Otherwise it throws a NullPointerException naming the first
 * missing one.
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

public final class ActionBarCrossButtonLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final AsrCustomTextView titleText;

    private ActionBarCrossButtonLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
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
    public static ActionBarCrossButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionBarCrossButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the layout root. Passing true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.action_bar_cross_button_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionBarCrossButtonLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If imageView1 is absent, the break leaves id at R.id.imageView1 and title_text is never
        // looked up.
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

            // The root cast throws ClassCastException when the layout root is not a
            // RelativeLayout.
            return new ActionBarCrossButtonLayoutBinding((RelativeLayout) rootView, imageView1, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
