package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

/**
 * Binding class for the fragment layout that displays
 * the list of vouchers or the "No Data" message.
 */
public final class VoucherListFragmentBinding implements ViewBinding {

    // Root container for the fragment layout
    @NonNull
    private final LinearLayout rootView;

    // TextView displayed when there are no vouchers
    @NonNull
    public final TextView noDataMessage;

    // Layout container for the “No Data” state
    @NonNull
    public final LinearLayout nodataLayout;

    // RecyclerView that displays the list of vouchers
    @NonNull
    public final RecyclerView voucherRecyclerView;

    /**
     * Private so every instance comes from bind with all three views already checked for null.
     */
    private VoucherListFragmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView noDataMessage,
            @NonNull LinearLayout nodataLayout,
            @NonNull RecyclerView voucherRecyclerView
    ) {
        this.rootView = rootView;
        this.noDataMessage = noDataMessage;
        this.nodataLayout = nodataLayout;
        this.voucherRecyclerView = voucherRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the binding for this fragment from the given LayoutInflater.
     * This overload does not attach the inflated view to a parent.
     */
    @NonNull
    public static VoucherListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the binding for the fragment and optionally attaches it to a parent.
     */
    @NonNull
    public static VoucherListFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params; passing attach as true would return the parent,
        // not the LinearLayout root bind expects.
        View root = inflater.inflate(R.layout.voucher_list_fragment, parent, false);
        // addView on a null parent throws NullPointerException, so attachToParent requires a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to this binding class.
     * Finds and assigns all the required child views.
     */
    @NonNull
    public static VoucherListFragmentBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the failure path can name whichever view broke the
        // chain.
        int id;

        // Leaves the block as soon as a required view is missing
        missingId:
        {
            // TextView shown when no vouchers are available
            id = R.id.no_data_message;
            TextView noDataMessage = ViewBindings.findChildViewById(rootView, id);
            if (noDataMessage == null) break missingId;

            // Layout container for the “No Data” state
            id = R.id.nodataLayout;
            LinearLayout nodataLayout = ViewBindings.findChildViewById(rootView, id);
            if (nodataLayout == null) break missingId;

            // RecyclerView used to display the list of vouchers
            id = R.id.voucherRecyclerView;
            RecyclerView voucherRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (voucherRecyclerView == null) break missingId;

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new VoucherListFragmentBinding(
                    (LinearLayout) rootView,
                    noDataMessage,
                    nodataLayout,
                    voucherRecyclerView
            );
        }

        // Error message if any required view is missing from the XML layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first missing view; for example, a missing nodataLayout hides whether
        // voucherRecyclerView exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
