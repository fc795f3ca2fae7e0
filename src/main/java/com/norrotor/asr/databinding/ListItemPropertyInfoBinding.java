/*
 * Base for the property info list row binding. It holds four view references and three bindable
 * variables: item position, property services model and view model. The setters are abstract, so a
 * concrete subclass decides how a new value reaches the views, while the getters here just return
 * the stored fields. The static inflate and bind methods all pass the row's layout to the
 * ViewDataBinding helpers, using the default binding component unless one is supplied.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrotor.asr.R;
import com.norrotor.asr.business.BaseViewModel;
import com.norrotor.asr.business.reservation.PropertyServices;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public abstract class ListItemPropertyInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewNotify;

  @NonNull
  public final RelativeLayout propertyLayout;

  @NonNull
  public final AsrCustomTextView propertyamenitytext;

  @NonNull
  public final ImageView propertyimageView;

  /**
   * These bindable fields are read by the getters here but written only by subclass setters.
   */
  @Bindable
  protected Integer mItemPosition;

  @Bindable
  protected PropertyServices mModel;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it goes straight to
   * ViewDataBinding.
   */
  protected ListItemPropertyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewNotify, RelativeLayout propertyLayout,
      AsrCustomTextView propertyamenitytext, ImageView propertyimageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewNotify = imageViewNotify;
    this.propertyLayout = propertyLayout;
    this.propertyamenitytext = propertyamenitytext;
    this.propertyimageView = propertyimageView;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setModel(@Nullable PropertyServices model);

  @Nullable
  public PropertyServices getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemPropertyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers without a custom one need not pass it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPropertyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the property info layout and returns its binding typed as this
    // class.
    return ViewDataBinding.<ListItemPropertyInfoBinding>inflateInternal(inflater, R.layout.list_item_property_info, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPropertyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPropertyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the row comes back detached.
    return ViewDataBinding.<ListItemPropertyInfoBinding>inflateInternal(inflater, R.layout.list_item_property_info, null, false, component);
  }

  @NonNull
  public static ListItemPropertyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPropertyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view against the property info layout id and casts the result to this
    // class.
    return (ListItemPropertyInfoBinding)bind(component, view, R.layout.list_item_property_info);
  }
}
