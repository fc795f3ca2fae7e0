package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

/**
 * View binding for the white label action dialog with Edit, Remove and Cancel entries.
 */
public final class WhiteLabelActionDialogBinding implements ViewBinding {

    // Root container for the dialog
    @NonNull
    private final LinearLayout rootView;

    // Main container layout for the dialog (same as root)
    @NonNull
    public final LinearLayout bottomSheetLayout;

    // "Cancel" entry
    @NonNull
    public final TextView txtCancel;

    // "Edit" entry
    @NonNull
    public final TextView txtEdit;

    // "Remove" entry
    @NonNull
    public final TextView txtRemove;

    /**
     * Private so that only bind creates instances, after all three entries are found.
     */
    private WhiteLabelActionDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomSheetLayout,
            @NonNull TextView txtCancel,
            @NonNull TextView txtEdit,
            @NonNull TextView txtRemove
    ) {
        this.rootView = rootView;
        this.bottomSheetLayout = bottomSheetLayout;
        this.txtCancel = txtCancel;
        this.txtEdit = txtEdit;
        this.txtRemove = txtRemove;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the binding for the dialog layout without attaching it to a parent.
     */
    @NonNull
    public static WhiteLabelActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the binding for the dialog layout and optionally attaches it to a parent.
     */
    @NonNull
    public static WhiteLabelActionDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params; attaching here would make inflate return the
        // parent rather than the dialog root.
        View root = inflater.inflate(R.layout.white_label_action_dialog, parent, false);
        // When attachToParent is true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the layout views from the inflated XML into this binding instance.
     */
    @NonNull
    public static WhiteLabelActionDialogBinding bind(@NonNull View rootView) {
        // The root cast below runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when all three entries exist.
        int id;

        // The bottom sheet layout is the root view itself
        LinearLayout bottomSheetLayout = (LinearLayout) rootView;

        // Leaves the block as soon as a required view is missing
        missingId:
        {
            // "Cancel" entry
            id = R.id.txtCancel;
            TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtCancel == null) break missingId;

            // "Edit" entry
            id = R.id.txtEdit;
            TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
            if (txtEdit == null) break missingId;

            // "Remove" entry
            id = R.id.txtRemove;
            TextView txtRemove = ViewBindings.findChildViewById(rootView, id);
            if (txtRemove == null) break missingId;

            // The root and bottomSheetLayout are the same object, passed twice, so getRoot() and
            // bottomSheetLayout always refer to one view.
            return new WhiteLabelActionDialogBinding(
                    bottomSheetLayout,
                    bottomSheetLayout,
                    txtCancel,
                    txtEdit,
                    txtRemove
            );
        }

        // Error message if any required view is missing from the XML layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing entry in lookup order (Cancel, Edit, Remove) is named in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
