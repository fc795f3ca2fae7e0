/*
 * Binds a group of reservations to a parent row made up of a property title, a bubble text, an
 * "explore" text and a nested RecyclerView of child rows. The header values come from the list's
 * first element, while the whole list and the view model are passed to the nested list through
 * setAdapter. The setters set dirty bits and request a rebind; executeBindings takes a snapshot of
 * the bits, clears them and rewrites only the views whose inputs changed. Taps on the bubble and
 * explore texts pass the whole list to the view model's switchToComponent.
 */
package com.norrotor.asr.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norrotor.asr.R;
import com.norrotor.asr.adapters.BindingAdapterKt;
import com.norrotor.asr.business.reservation.Reservations;
import com.norrotor.asr.generated.callback.OnClickListener;
import com.norrotor.asr.views.fragments.reservation.ReservationViewModel;

import java.util.ArrayList;

import kotlin.Pair;

public class ReservationParentItemBindingImpl extends ReservationParentItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // celllayout has no bound expressions, so it is found by id and placed in slot 5.
        sViewsWithIds.put(com.norrotor.asr.R.id.celllayout, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ReservationParentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 6-slot array; slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ReservationParentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[1]
                , (com.norrotor.asr.views.customviews.AsrCustomTextView) bindings[4]
        );
        this.bubblepointsText.setTag(null);
        this.childRecyclerview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.propertytitletext.setTag(null);
        this.textExploreActivity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 alone is enough because every mask tested against the stored state
            // includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 2, 1 and 4 are model, itemPosition and viewModel; any other id returns false.
        if (2 == variableId) {
            setModel((java.util.ArrayList<com.norrotor.asr.business.reservation.Reservations>) variable);
        }
        else if (1 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.norrotor.asr.views.fragments.reservation.ReservationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable java.util.ArrayList<com.norrotor.asr.business.reservation.Reservations> Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 refreshes both the header (0x9) and the bubble, explore text and child list
            // (0xd).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets no bit and requests no rebind.
     */
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }
    public void setViewModel(@Nullable com.norrotor.asr.views.fragments.reservation.ReservationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so setter calls made during this pass
        // schedule another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList<Reservations> Model = mModel;
        ReservationViewModel ViewModel = mViewModel;
        boolean ModelParentBubbleFlag = false;
        Drawable AppCompatResourcesGetDrawableBubblepointsTextContextIconArrowRightSmall = null;
        java.lang.String ModelPropertyName = null;
        java.lang.String ViewModelGetExploreTitleModel = null;
        java.lang.String ViewModelBubblesMessageparam1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxBubblesMessage1 = false;
        Reservations ModelFromList = null;
        Reservations ModelGet0 = null;
        int ViewModelGetExploreItemVisibility = 0;
        Pair<java.lang.String, java.lang.Boolean> ViewModelGetBubbleMessageModel = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxBubblesMessage2 = null;
        boolean ModelIsRMS = false;
        int bubbleVisible = 0;

        if ((dirtyFlags & 0xdL) != 0) {
            if (Model != null) {
                // getFromList returns null for a null list or an index out of range, so an empty
                // list gives null rather than an exception. Both locals hold the same first
                // element.
                ModelFromList = getFromList(Model, 0);
                ModelGet0 = getFromList(Model, 0);
            }
            if (ViewModel != null) {
                // The view model receives null when the list is empty or missing.
                ViewModelGetExploreTitleModel = ViewModel.getExploreTitle(ModelFromList);
                ViewModelGetBubbleMessageModel = ViewModel.getBubbleMessage(ModelFromList);
                ViewModelGetExploreItemVisibility = ViewModel.getExploreItemVisibility(ModelGet0);
            }
            if (ViewModelGetBubbleMessageModel != null) {
                androidxDatabindingViewDataBindingSafeUnboxBubblesMessage2 = ViewModelGetBubbleMessageModel.getSecond();
                ViewModelBubblesMessageparam1 = ViewModelGetBubbleMessageModel.getFirst();
            }
            // A null pair or a null second value unboxes to false.
            androidxDatabindingViewDataBindingSafeUnboxBubblesMessage1 = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxBubblesMessage2);
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxBubblesMessage1 ? 0x200L : 0x100L;
            }
            // Example: ("msg", true) shows an end arrow and is clickable, while ("msg", false)
            // shows no drawable.
            AppCompatResourcesGetDrawableBubblepointsTextContextIconArrowRightSmall = (androidxDatabindingViewDataBindingSafeUnboxBubblesMessage1) ? (AppCompatResources.getDrawable(bubblepointsText.getContext(), R.drawable.icon_arrow_right_small)) : (null);
            if ((dirtyFlags & 0x9L) != 0) {
                // With no first element the name stays null and the flag stays false.
                if (ModelFromList != null) {
                    ModelPropertyName = ModelFromList.getPropertyName();
                    ModelParentBubbleFlag = ModelFromList.getParentBubbleFlag();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    // 0x20 marks that the parent flag is true, and only then is isRMS read.
                    dirtyFlags |= ModelParentBubbleFlag ? 0x20L : 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0 && ModelFromList != null) {
            ModelIsRMS = ModelFromList.isRMS();
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (!ModelParentBubbleFlag) {
                ModelIsRMS = false;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= ModelIsRMS ? 0x80L : 0x40L;
            }
            // Example: flag true with isRMS true gives VISIBLE; flag false forces false and gives
            // GONE.
            bubbleVisible = ((ModelIsRMS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.bubblepointsText, AppCompatResourcesGetDrawableBubblepointsTextContextIconArrowRightSmall);
            TextViewBindingAdapter.setText(this.bubblepointsText, ViewModelBubblesMessageparam1);
            ViewBindingAdapter.setOnClick(this.bubblepointsText, mCallback1, androidxDatabindingViewDataBindingSafeUnboxBubblesMessage1);
            // The child list receives the full list and view model again on every 0xd change, not
            // only the first element.
            BindingAdapterKt.setAdapter(this.childRecyclerview, Model, ViewModel);
            // With no view model the visibility stays 0, which equals View.VISIBLE.
            this.textExploreActivity.setVisibility(ViewModelGetExploreItemVisibility);
            TextViewBindingAdapter.setText(this.textExploreActivity, ViewModelGetExploreTitleModel);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.bubblepointsText.setVisibility(bubbleVisible);
            TextViewBindingAdapter.setText(this.propertytitletext, ModelPropertyName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object is constant, so it is attached only on a full rebind.
            this.textExploreActivity.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        java.util.ArrayList<com.norrotor.asr.business.reservation.Reservations> model = mModel;
        // viewModel
        com.norrotor.asr.views.fragments.reservation.ReservationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // An unknown id does nothing. The whole list is passed on even when it is null; only a
        // null view model stops the call.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Tells the view model that the parent row's bubble text was tapped.
                    viewModel.switchToComponent("BubbleItemClicked", model);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Tells the view model that the explore text was tapped.
                    viewModel.switchToComponent("ExploreItem", model);
                }
                break;
            }
        }
    }
}
