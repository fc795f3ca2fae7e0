/*
 * Declares the binding for a reservation parent row: public references to its five views and the
 * three bindable variables, whose model is a list of Reservations. The getters return the stored
 * fields, and the setters are abstract and implemented by the subclass. The static inflate and
 * bind helpers create a binding from the reservation_parent_item layout, using either the default
 * binding component or one that is passed in.
 */
package com.norrotor.asr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ReservationParentItemBinding extends ViewDataBinding {

    /**
     * Each view is assigned once in the constructor from the mapped view slots and never
     * reassigned.
     */
    @NonNull
    public final com.norrotor.asr.views.customviews.AsrCustomTextView bubblepointsText;
    @NonNull
    public final android.widget.LinearLayout celllayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView childRecyclerview;
    @NonNull
    public final com.norrotor.asr.views.customviews.AsrCustomTextView propertytitletext;
    @NonNull
    public final com.norrotor.asr.views.customviews.AsrCustomTextView textExploreActivity;
    @Bindable
    protected java.util.ArrayList<com.norrotor.asr.business.reservation.Reservations> mModel;
    @Bindable
    protected java.lang.Integer mItemPosition;
    @Bindable
    protected com.norrotor.asr.views.fragments.reservation.ReservationViewModel mViewModel;

    protected ReservationParentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.norrotor.asr.views.customviews.AsrCustomTextView bubblepointsText
        , android.widget.LinearLayout celllayout
        , androidx.recyclerview.widget.RecyclerView childRecyclerview
        , com.norrotor.asr.views.customviews.AsrCustomTextView propertytitletext
        , com.norrotor.asr.views.customviews.AsrCustomTextView textExploreActivity
    ) {
        // The local field count tells ViewDataBinding how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.bubblepointsText = bubblepointsText;
        this.celllayout = celllayout;
        this.childRecyclerview = childRecyclerview;
        this.propertytitletext = propertytitletext;
        this.textExploreActivity = textExploreActivity;
    }

    public abstract void setModel(@Nullable java.util.ArrayList<com.norrotor.asr.business.reservation.Reservations> model);

    @Nullable
    public java.util.ArrayList<com.norrotor.asr.business.reservation.Reservations> getModel() {
        return mModel;
    }

    public abstract void setItemPosition(@Nullable java.lang.Integer itemPosition);

    @Nullable
    public java.lang.Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setViewModel(@Nullable com.norrotor.asr.views.fragments.reservation.ReservationViewModel viewModel);

    @Nullable
    public com.norrotor.asr.views.fragments.reservation.ReservationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ReservationParentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ReservationParentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters, and the inflated view
        // is returned unattached.
        return androidx.databinding.ViewDataBinding.<ReservationParentItemBinding>inflateInternal(inflater, com.norrotor.asr.R.layout.reservation_parent_item, root, attachToRoot, component);
    }
    @NonNull
    public static ReservationParentItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ReservationParentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent the inflated root gets no parent layout parameters.
        return androidx.databinding.ViewDataBinding.<ReservationParentItemBinding>inflateInternal(inflater, com.norrotor.asr.R.layout.reservation_parent_item, null, false, component);
    }
    @NonNull
    public static ReservationParentItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ReservationParentItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from reservation_parent_item, because the result is
        // cast to this binding type.
        return (ReservationParentItemBinding)bind(component, view, com.norrotor.asr.R.layout.reservation_parent_item);
    }
}
