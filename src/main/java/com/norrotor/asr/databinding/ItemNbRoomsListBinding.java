/*
 * Holds typed references to the views of the item_nb_rooms_list layout, together with the four
 * values that layout binds: an item position, an apartment and rate plan pair, a reservation type
 * string and a NativeBookingViewModel. Callers get an instance from the static inflate or bind
 * methods, which pass the layout resource to the data binding library. The object returned is a
 * subclass that supplies every view through the protected constructor. Setters are abstract so the
 * subclass can mark what changed and schedule a rebind, while the getters here only return the
 * last stored value.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.norrotor.asr.R;
import com.norrotor.asr.business.booking.NativeBookingViewModel;
import com.norrotor.asr.business.booking.propertylisting.Apartments;
import com.norrotor.asr.business.booking.propertylisting.RatePlan;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

import kotlin.Pair;

public abstract class ItemNbRoomsListBinding extends ViewDataBinding {

    @NonNull
    public final AsrCustomTextView BookingPolicesDesc;

    @NonNull
    public final AsrCustomTextView BookingPolicesTitle;

    @NonNull
    public final LinearLayout BookingPolicyDetailLL;

    @NonNull
    public final RelativeLayout BookingPolicyRelLayout;

    @NonNull
    public final View DividerLine;

    @NonNull
    public final ImageView Infoicon;

    @NonNull
    public final AsrCustomTextView NoRoomAvailableTV;

    @NonNull
    public final RelativeLayout SelectedRoomChargesRelLayout;

    @NonNull
    public final LinearLayout SelectedRoomDetailLL;

    @NonNull
    public final RelativeLayout SelectedRoomDetailsRelLayout;

    @NonNull
    public final AsrCustomTextView SelectedRoomTitle;

    @NonNull
    public final AsrCustomTextView TotalChargesTV;

    @NonNull
    public final AsrCustomTextView TotalChargesValueTV;

    @NonNull
    public final ImageView deleteicon;

    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final FlexboxLayout ratetagsflexlayout;

    /**
     * A null position is passed to the view model as 0 when the subclass requests the room
     * deletion texts.
     */
    @Bindable
    protected Integer mItemPosition;

    /**
     * The first element is the apartment; the second is the rate plan, whose room error type
     * decides the colors and visibility chosen in the subclass.
     */
    @Bindable
    protected Pair<Apartments, RatePlan> mModel;

    /**
     * The subclass setter stores this value without setting a dirty bit or requesting a rebind.
     */
    @Bindable
    protected String mReservationType;

    /**
     * Supplies the room deletion texts and handles the delete click; when it is null, those texts
     * bind as null and clicks do nothing.
     */
    @Bindable
    protected NativeBookingViewModel mViewModel;

    /**
     * Called from the subclass with views already looked up from the inflated hierarchy; the local
     * field count is the number of observable fields the binding watches, which the subclass
     * passes as 0.
     */
    protected ItemNbRoomsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AsrCustomTextView BookingPolicesDesc, AsrCustomTextView BookingPolicesTitle,
        LinearLayout BookingPolicyDetailLL, RelativeLayout BookingPolicyRelLayout, View DividerLine,
        ImageView Infoicon, AsrCustomTextView NoRoomAvailableTV,
        RelativeLayout SelectedRoomChargesRelLayout, LinearLayout SelectedRoomDetailLL,
        RelativeLayout SelectedRoomDetailsRelLayout, AsrCustomTextView SelectedRoomTitle,
        AsrCustomTextView TotalChargesTV, AsrCustomTextView TotalChargesValueTV,
        ImageView deleteicon, LinearLayout parentLayout, FlexboxLayout ratetagsflexlayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.BookingPolicesDesc = BookingPolicesDesc;
        this.BookingPolicesTitle = BookingPolicesTitle;
        this.BookingPolicyDetailLL = BookingPolicyDetailLL;
        this.BookingPolicyRelLayout = BookingPolicyRelLayout;
        this.DividerLine = DividerLine;
        this.Infoicon = Infoicon;
        this.NoRoomAvailableTV = NoRoomAvailableTV;
        this.SelectedRoomChargesRelLayout = SelectedRoomChargesRelLayout;
        this.SelectedRoomDetailLL = SelectedRoomDetailLL;
        this.SelectedRoomDetailsRelLayout = SelectedRoomDetailsRelLayout;
        this.SelectedRoomTitle = SelectedRoomTitle;
        this.TotalChargesTV = TotalChargesTV;
        this.TotalChargesValueTV = TotalChargesValueTV;
        this.deleteicon = deleteicon;
        this.parentLayout = parentLayout;
        this.ratetagsflexlayout = ratetagsflexlayout;
    }

    /**
     * The subclass stores the value, sets its dirty bit and requests a rebind, so views change on
     * the next binding pass rather than at once.
     */
    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setModel(@Nullable Pair<Apartments, RatePlan> Model);

    @Nullable
    public Pair<Apartments, RatePlan> getModel() {
        return mModel;
    }

    public abstract void setReservationType(@Nullable String ReservationType);

    @Nullable
    public String getReservationType() {
        return mReservationType;
    }

    public abstract void setViewModel(@Nullable NativeBookingViewModel ViewModel);

    @Nullable
    public NativeBookingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; with attachToRoot true the inflated view is added to
     * root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ItemNbRoomsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNbRoomsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNbRoomsListBinding>inflateInternal(inflater, R.layout.item_nb_rooms_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given parent layout parameters.
     */
    @NonNull
    public static ItemNbRoomsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNbRoomsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemNbRoomsListBinding>inflateInternal(inflater, R.layout.item_nb_rooms_list, null, false, component);
    }

    /**
     * Binds to a view already inflated from item_nb_rooms_list, using the default component.
     */
    public static ItemNbRoomsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNbRoomsListBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by the item_nb_rooms_list layout id; the cast assumes the view came
        // from that layout.
        return (ItemNbRoomsListBinding)bind(component, view, R.layout.item_nb_rooms_list);
    }
}
