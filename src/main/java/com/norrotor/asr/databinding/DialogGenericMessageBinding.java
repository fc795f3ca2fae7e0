/*
 * Binds dialog_generic_message to a RelativeLayout root and four child views, a close image and
 * three text views, held in final fields. inflate builds the tree without attaching it inside
 * LayoutInflater, optionally adds it to a parent, and passes the root to bind. bind looks up each
 * child by ID in a fixed order and builds the object only once all four are found.
 */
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

public final class DialogGenericMessageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtOk;

    @NonNull
    public final TextView txtTitle;

    /**
     * Parameter order is imgClose, txtMessage, txtOk, txtTitle; three of them share the TextView
     * type, so a reordered call in bind would compile yet swap the fields.
     */
    private DialogGenericMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgClose, @NonNull TextView txtMessage, @NonNull TextView txtOk,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.txtMessage = txtMessage;
        this.txtOk = txtOk;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGenericMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it; in
     * every case the returned binding wraps the inflated layout root, not the parent.
     */
    @NonNull
    public static DialogGenericMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_generic_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGenericMessageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Example: if imgClose and txtMessage are present but txtOk is absent, the break leaves id
        // at R.id.txtOk, txtTitle is never looked up, and the exception reports txtOk's resource
        // name.
        missingId: {
            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtOk;
            TextView txtOk = ViewBindings.findChildViewById(rootView, id);
            if (txtOk == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout.
            return new DialogGenericMessageBinding((RelativeLayout) rootView, imgClose, txtMessage,
                    txtOk, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
