/*
 * Holds typed references to the item_no_reservation layout's book-stay button and two text views,
 * along with four bindable values: an item position, a list of reservations, a reservation type
 * string and a ReservationViewModel. Callers obtain an instance from the static inflate or bind
 * methods, which pass that layout resource to the data binding library. Setters are abstract, and
 * the getters return the stored values.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrotor.asr.R;
import com.norrotor.asr.business.reservation.Reservations;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;
import com.norrotor.asr.views.fragments.reservation.ReservationViewModel;

import java.util.ArrayList;

public abstract class ItemNoReservationBinding extends ViewDataBinding {

    @NonNull
    public final AsrCustomButton bookstaybutton;

    @NonNull
    public final AsrCustomTextView bookyourtext;

    @NonNull
    public final AsrCustomTextView nopasstext;

    @Bindable
    protected Integer mItemPosition;

    /**
     * The getter returns the field itself, so callers share whatever list the setter stored.
     */
    @Bindable
    protected ArrayList<Reservations> mModel;

    @Bindable
    protected String mReservationType;

    @Bindable
    protected ReservationViewModel mViewModel;

    /**
     * Receives views already located in the inflated hierarchy and keeps them in the final fields;
     * the local field count is forwarded to the library.
     */
    protected ItemNoReservationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AsrCustomButton bookstaybutton, AsrCustomTextView bookyourtext,
        AsrCustomTextView nopasstext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookstaybutton = bookstaybutton;
        this.bookyourtext = bookyourtext;
        this.nopasstext = nopasstext;
    }

    /**
     * The base class only keeps the field for the getter; whether a new value schedules a rebind
     * is up to the subclass.
     */
    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setModel(@Nullable ArrayList<Reservations> Model);

    @Nullable
    public ArrayList<Reservations> getModel() {
        return mModel;
    }

    public abstract void setReservationType(@Nullable String ReservationType);

    @Nullable
    public String getReservationType() {
        return mReservationType;
    }

    public abstract void setViewModel(@Nullable ReservationViewModel ViewModel);

    @Nullable
    public ReservationViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated view is added to root, otherwise root only provides
     * layout parameters; uses the default binding component.
     */
    @NonNull
    public static ItemNoReservationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNoReservationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNoReservationBinding>inflateInternal(inflater, R.layout.item_no_reservation, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching the root anywhere.
     */
    @NonNull
    public static ItemNoReservationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNoReservationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemNoReservationBinding>inflateInternal(inflater, R.layout.item_no_reservation, null, false, component);
    }

    /**
     * Binds to a view already inflated from item_no_reservation, using the default component.
     */
    public static ItemNoReservationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNoReservationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the item_no_reservation layout whose id is
        // passed here.
        return (ItemNoReservationBinding)bind(component, view, R.layout.item_no_reservation);
    }
}
