/*
 * Declares the data-binding contract for the selected_voucher_item layout: seven view references
 * plus three bindable variables (an item position, a voucher model and a view model). The setters
 * are abstract and are implemented by SelectedVoucherItemBindingImpl, while the getters return
 * whatever those setters last stored. The static inflate and bind overloads all route to
 * ViewDataBinding's inflateInternal or bind with the selected_voucher_item layout ID. When no
 * component is passed, they use DataBindingUtil's default component.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrotor.asr.R;
import com.norrotor.asr.business.reservation.GetApplyVoucherListResponse;
import com.norrotor.asr.business.reservation.VoucherAsrPointsRedeemViewModel;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public abstract class SelectedVoucherItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView dotline;

    @NonNull
    public final LinearLayout expireDateTCLayout;

    @NonNull
    public final AsrCustomTextView voucherEligibleStatus;

    @NonNull
    public final AsrCustomTextView voucherExpirationDate;

    @NonNull
    public final ImageView voucherImage;

    @NonNull
    public final AsrCustomTextView voucherTermsAndConditions;

    @NonNull
    public final AsrCustomTextView voucherTitle;

    /**
     * Stored by setItemPosition; in SelectedVoucherItemBindingImpl that setter only assigns this
     * field, so changing it never triggers a rebind.
     */
    @Bindable
    protected Integer mItemPosition;

    /**
     * Voucher shown by this row; in the implementation, setting it marks the model dirty bit and
     * schedules executeBindings.
     */
    @Bindable
    protected GetApplyVoucherListResponse.Voucher mModel;

    /**
     * Supplies eligibility, drawables, subtitle and expiry text for the model and receives the
     * row's clicks; may be null, in which case those values keep their defaults and clicks do
     * nothing.
     */
    @Bindable
    protected VoucherAsrPointsRedeemViewModel mViewModel;

    /**
     * The subclass passes views taken from its mapped bindings array; _localFieldCount is the
     * number of observable fields tracked, which SelectedVoucherItemBindingImpl gives as 0.
     */
    protected SelectedVoucherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView dotline, LinearLayout expireDateTCLayout, AsrCustomTextView voucherEligibleStatus,
                                         AsrCustomTextView voucherExpirationDate, ImageView voucherImage,
                                         AsrCustomTextView voucherTermsAndConditions, AsrCustomTextView voucherTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dotline = dotline;
        this.expireDateTCLayout = expireDateTCLayout;
        this.voucherEligibleStatus = voucherEligibleStatus;
        this.voucherExpirationDate = voucherExpirationDate;
        this.voucherImage = voucherImage;
        this.voucherTermsAndConditions = voucherTermsAndConditions;
        this.voucherTitle = voucherTitle;
    }

    public abstract void setItemPosition(@Nullable Integer ItemPosition);

    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    public abstract void setModel(@Nullable GetApplyVoucherListResponse.Voucher Model);

    @Nullable
    public GetApplyVoucherListResponse.Voucher getModel() {
        return mModel;
    }

    public abstract void setViewModel(@Nullable VoucherAsrPointsRedeemViewModel ViewModel);

    @Nullable
    public VoucherAsrPointsRedeemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Fills in DataBindingUtil's default binding component and delegates to the four-argument
     * overload.
     */
    @NonNull
    public static SelectedVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectedVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the concrete binding registered for it,
        // typed as this class.
        return ViewDataBinding.<SelectedVoucherItemBinding>inflateInternal(inflater, R.layout.selected_voucher_item, root, attachToRoot, component);
    }

    @NonNull
    public static SelectedVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectedVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Same as above but with no parent and no attachment, so the caller must add the root to a
        // hierarchy.
        return ViewDataBinding.<SelectedVoucherItemBinding>inflateInternal(inflater, R.layout.selected_voucher_item, null, false, component);
    }

    public static SelectedVoucherItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectedVoucherItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The library bind finds or creates the binding for this layout ID; the cast assumes view
        // was inflated from selected_voucher_item.
        return (SelectedVoucherItemBinding)bind(component, view, R.layout.selected_voucher_item);
    }
}
