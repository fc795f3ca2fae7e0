/*
 * Binds one property row to a PropertyServices model: it sets an image, a label and an unread
 * badge, fades and disables the row when the model is not enabled, and sends row clicks to a
 * BaseViewModel. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock, and it touches the
 * views only when the model bit or the full-invalidate bit is set. Clicks read the current fields,
 * not the last bound values.
 */
package com.norrotor.asr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norrotor.asr.adapters.BindingAdapterKt;
import com.norrotor.asr.business.BaseViewModel;
import com.norrotor.asr.business.reservation.PropertyServices;
import com.norrotor.asr.generated.callback.OnClickListener;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public class ListItemPropertyInfoBindingImpl extends ListItemPropertyInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * One listener is created for the life of the binding, with source id 1 and this binding as
     * receiver, so clicks on propertyLayout arrive in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback10;

    public ListItemPropertyInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 4 views; the private constructor casts slots 0 to 3 to the row
        // layout, the badge, the label and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemPropertyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (AsrCustomTextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.imageViewNotify.setTag(null);
        this.propertyLayout.setTag(null);
        this.propertyamenitytext.setTag(null);
        this.propertyimageView.setTag(null);
        setRootTag(root);
        mCallback10 = new OnClickListener(this, 1);
        // The first pass binds every view even with no model set: the label is empty, the badge is
        // gone, the row is unclickable and its alpha is 0.5.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 is tested together with the model bit
                // under the mask 0x9, so it forces the same work as a model change.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((PropertyServices) variable);
        }
        else if (1 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (4 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PropertyServices Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Only stores the position. No dirty bit is set and no rebind is requested, so a new
        // position alone never refreshes the views.
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings includes 0x4, so a new view model changes no view; it
            // matters only to clicks, which read mViewModel directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a setter that runs during binding
        // leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelDisplayName = 0;
        PropertyServices model = mModel;
        boolean modelEnabled = false;
        BaseViewModel viewModel = mViewModel;
        int modelHasUnreadMessagesViewVISIBLEViewGONE = 0;
        String modelDisplayNameInt0StringGetString = null;
        String getRootGetContextGetStringModelDisplayName = null;
        boolean modelDisplayNameInt0 = false;
        String modelServiceName = null;
        boolean modelServiceNameStringIsChatEnabled = false;
        float modelEnabledFloat1Float05 = 0;
        int modelImgResource = 0;
        boolean modelHasUnreadMessages = false;

        // Nothing below runs for a view model change alone, because that sets only 0x4.
        if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    // read model.displayName
                    modelDisplayName = model.getDisplayName();
                    // read model.serviceName
                    modelServiceName = model.getServiceName();
                    // read model.isEnabled
                    modelEnabled = model.isEnabled();
                    // read model.imgResource
                    modelImgResource = model.getImgResource();
                }
            // Bits 0x40 to 0x800 record which branch each test took. Only 0x10 and 0x200 are read
            // again, to decide whether to load the label string and the unread flag.
            if ((dirtyFlags & 0x9L) != 0) {
                if (modelEnabled) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read model.displayName == 0
                modelDisplayNameInt0 = (modelDisplayName) == (0);
                // read model.serviceName == "IsChatEnabled"
                modelServiceNameStringIsChatEnabled = (modelServiceName) == ("IsChatEnabled");
                // read model.isEnabled ? 1.0f : 0.5f
                modelEnabledFloat1Float05 = ((modelEnabled) ? (1.0f) : (0.5f));

            // Example: a displayName of 0 sets 0x20, so the getString call is skipped and the
            // label becomes the empty string. A nonzero id sets 0x10, and the label text comes
            // from the root view's context.
            if((dirtyFlags & 0x9L) != 0) {
                if(modelDisplayNameInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelServiceNameStringIsChatEnabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // hasUnreadMessages is read only when the serviceName test against "IsChatEnabled" holds;
        // otherwise it stays false and the badge is hidden.
        if ((dirtyFlags & 0x200L) != 0) {

                if (model != null) {
                    // read model.hasUnreadMessages
                    modelHasUnreadMessages = model.getHasUnreadMessages();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // read getRoot().getContext().getString(model.displayName)
            getRootGetContextGetStringModelDisplayName = getRoot().getContext().getString(modelDisplayName);
        }

        if ((dirtyFlags & 0x9L) != 0) {

            // read model.displayName == 0 ? "" : getRoot().getContext().getString(model.displayName)
            modelDisplayNameInt0StringGetString = ((modelDisplayNameInt0) ? ("") : (getRootGetContextGetStringModelDisplayName));
            // read model.serviceName == "IsChatEnabled" ? model.hasUnreadMessages : false
            modelHasUnreadMessages = ((modelServiceNameStringIsChatEnabled) ? (modelHasUnreadMessages) : (false));

            if ((dirtyFlags & 0x9L) != 0) {
                if(modelHasUnreadMessages) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // read model.serviceName == "IsChatEnabled" && model.hasUnreadMessages ? View.VISIBLE : View.GONE
            modelHasUnreadMessagesViewVISIBLEViewGONE = ((modelHasUnreadMessages) ? (View.VISIBLE) : (View.GONE));
        }
        // The views update together. The badge is VISIBLE only when the chat test and the unread
        // flag both hold. The row is clickable only when enabled, and its alpha is 1.0 when
        // enabled and 0.5 otherwise.
        if ((dirtyFlags & 0x9L) != 0) {
            this.imageViewNotify.setVisibility(modelHasUnreadMessagesViewVISIBLEViewGONE);
            ViewBindingAdapter.setOnClick(this.propertyLayout, mCallback10, modelEnabled);
            TextViewBindingAdapter.setText(this.propertyamenitytext, modelDisplayNameInt0StringGetString);
            BindingAdapterKt.setImageResource(this.propertyimageView, modelImgResource);
            if(getBuildSdkInt() >= 11) {
                    this.propertyLayout.setAlpha(modelEnabledFloat1Float05);
            }
        }
    }

    /**
     * sourceId is not checked because the row has a single callback. switchToComponent runs only
     * when both model and view model are non-null at click time.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // model
        PropertyServices model = mModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BaseViewModel viewModel = mViewModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        modelJavaLangObjectNull = (model) != (null);
        if (viewModelJavaLangObjectNull && modelJavaLangObjectNull) {
            viewModel.switchToComponent(model.getDisplayName(),model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
