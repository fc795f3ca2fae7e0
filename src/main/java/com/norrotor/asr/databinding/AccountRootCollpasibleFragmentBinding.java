/*
 * Wraps an already inflated account_root_collpasible_fragment view tree so callers reach its
 * children through typed final fields instead of repeated findViewById calls. Both inflate
 * overloads end in bind. bind looks up each required child by ID in a fixed order, wraps the two
 * included sub-layouts in their own bindings, and only then calls the private constructor. A
 * binding is therefore either complete, with every field non-null, or never created, because the
 * first absent ID ends bind with a NullPointerException. The fields hold the same view objects
 * that bind found.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrArcProgress;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class AccountRootCollpasibleFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is kept private and exposed only through getRoot, and it is
     * the same object as mainContent.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Holds a nested binding rather than a View. bind wraps the included card view with
     * AccountcardlayoutBinding.bind, so its children are reached as accountCardLayout.memberpoints
     * and so on.
     */
    @NonNull
    public final AccountcardlayoutBinding accountCardLayout;

    /**
     * Also a nested binding, built by AccountDetailScreenLayoutBinding.bind from the view found
     * under the account_details ID.
     */
    @NonNull
    public final AccountDetailScreenLayoutBinding accountDetails;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final AsrArcProgress arcProgress;

    @NonNull
    public final AsrCustomTextView benefitstv;

    @NonNull
    public final View cardviewbackground;

    @NonNull
    public final RelativeLayout collapsingRelRelayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final AsrCustomTextView currentspend;

    @NonNull
    public final LinearLayout linearLayPullRefresh;

    /**
     * Not a separate child: bind assigns the root itself here, so mainContent and getRoot() return
     * one object.
     */
    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final NestedScrollView nestedscroll;

    @NonNull
    public final AsrCustomTextView nextTierPoints;

    @NonNull
    public final RelativeLayout rlShareinvite;

    @NonNull
    public final RecyclerView rvLottery;

    @NonNull
    public final AsrCustomTextView shareUserInvite;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final AsrCustomTextView textView2;

    @NonNull
    public final AsrCustomTextView textView3;

    @NonNull
    public final AsrCustomTextView textView8;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AsrCustomTextView txtPullToRefreshText;

    @NonNull
    public final AsrCustomTextView yourProgresstextView;

    private AccountRootCollpasibleFragmentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AccountcardlayoutBinding accountCardLayout,
            @NonNull AccountDetailScreenLayoutBinding accountDetails, @NonNull AppBarLayout appbar,
            @NonNull AsrArcProgress arcProgress, @NonNull AsrCustomTextView benefitstv,
            @NonNull View cardviewbackground, @NonNull RelativeLayout collapsingRelRelayout,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AsrCustomTextView currentspend,
            @NonNull LinearLayout linearLayPullRefresh, @NonNull CoordinatorLayout mainContent,
            @NonNull NestedScrollView nestedscroll, @NonNull AsrCustomTextView nextTierPoints,
            @NonNull RelativeLayout rlShareinvite, @NonNull RecyclerView rvLottery,
            @NonNull AsrCustomTextView shareUserInvite, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull AsrCustomTextView textView2, @NonNull AsrCustomTextView textView3,
            @NonNull AsrCustomTextView textView8, @NonNull Toolbar toolbar,
            @NonNull AsrCustomTextView txtPullToRefreshText, @NonNull AsrCustomTextView yourProgresstextView) {
        this.rootView = rootView;
        this.accountCardLayout = accountCardLayout;
        this.accountDetails = accountDetails;
        this.appbar = appbar;
        this.arcProgress = arcProgress;
        this.benefitstv = benefitstv;
        this.cardviewbackground = cardviewbackground;
        this.collapsingRelRelayout = collapsingRelRelayout;
        this.collapsingToolbar = collapsingToolbar;
        this.currentspend = currentspend;
        this.linearLayPullRefresh = linearLayPullRefresh;
        this.mainContent = mainContent;
        this.nestedscroll = nestedscroll;
        this.nextTierPoints = nextTierPoints;
        this.rlShareinvite = rlShareinvite;
        this.rvLottery = rvLottery;
        this.shareUserInvite = shareUserInvite;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView8 = textView8;
        this.toolbar = toolbar;
        this.txtPullToRefreshText = txtPullToRefreshText;
        this.yourProgresstextView = yourProgresstextView;
    }

    /**
     * Narrows the ViewBinding return type to CoordinatorLayout, so callers can use coordinator
     * methods without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent the inflater cannot derive layout
     * params for the root, so the caller supplies them when adding the view somewhere.
     */
    @NonNull
    public static AccountRootCollpasibleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is used to build the root's layout params. Passing attachToParent as true
     * needs a non-null parent, because parent.addView is called on it.
     */
    @NonNull
    public static AccountRootCollpasibleFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than the parent. Attaching happens afterwards with addView, so bind receives the correct
        // view either way.
        View root = inflater.inflate(R.layout.account_root_collpasible_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountRootCollpasibleFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup writes its ID into id before searching, so when a check breaks out of this
        // labeled block, id still names the view that was not found. For example, if every view up
        // to textView2 is present but textView3 is absent, the break leaves id = R.id.textView3
        // and the message ends in id/textView3. Only the first missing view in this order is
        // reported.
        missingId: {
            id = R.id.accountCardLayout;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself. It returns null when the ID is absent.
            View accountCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountCardLayout == null) {
                break missingId;
            }
            // Binding the included card immediately means a card missing one of its own children
            // throws from AccountcardlayoutBinding.bind before the remaining lookups here run.
            AccountcardlayoutBinding binding_accountCardLayout = AccountcardlayoutBinding.bind(accountCardLayout);

            id = R.id.account_details;
            View accountDetails = ViewBindings.findChildViewById(rootView, id);
            if (accountDetails == null) {
                break missingId;
            }
            AccountDetailScreenLayoutBinding binding_accountDetails = AccountDetailScreenLayoutBinding.bind(accountDetails);

            id = R.id.appbar;
            // The result type is inferred from the assignment target. A view with this ID but of
            // another class throws ClassCastException, not the missing-view exception.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.arc_progress;
            AsrArcProgress arcProgress = ViewBindings.findChildViewById(rootView, id);
            if (arcProgress == null) {
                break missingId;
            }

            id = R.id.benefitstv;
            AsrCustomTextView benefitstv = ViewBindings.findChildViewById(rootView, id);
            if (benefitstv == null) {
                break missingId;
            }

            id = R.id.cardviewbackground;
            View cardviewbackground = ViewBindings.findChildViewById(rootView, id);
            if (cardviewbackground == null) {
                break missingId;
            }

            id = R.id.collapsingRelRelayout;
            RelativeLayout collapsingRelRelayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingRelRelayout == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.currentspend;
            AsrCustomTextView currentspend = ViewBindings.findChildViewById(rootView, id);
            if (currentspend == null) {
                break missingId;
            }

            id = R.id.linearLayPullRefresh;
            LinearLayout linearLayPullRefresh = ViewBindings.findChildViewById(rootView, id);
            if (linearLayPullRefresh == null) {
                break missingId;
            }

            // The root is taken directly because findChildViewById never matches rootView itself.
            // The cast throws ClassCastException if the root is not a CoordinatorLayout.
            CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

            id = R.id.nestedscroll;
            NestedScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
            if (nestedscroll == null) {
                break missingId;
            }

            id = R.id.next_tier_points;
            AsrCustomTextView nextTierPoints = ViewBindings.findChildViewById(rootView, id);
            if (nextTierPoints == null) {
                break missingId;
            }

            id = R.id.rl_shareinvite;
            RelativeLayout rlShareinvite = ViewBindings.findChildViewById(rootView, id);
            if (rlShareinvite == null) {
                break missingId;
            }

            id = R.id.rvLottery;
            RecyclerView rvLottery = ViewBindings.findChildViewById(rootView, id);
            if (rvLottery == null) {
                break missingId;
            }

            id = R.id.shareUserInvite;
            AsrCustomTextView shareUserInvite = ViewBindings.findChildViewById(rootView, id);
            if (shareUserInvite == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.textView2;
            AsrCustomTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            AsrCustomTextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView8;
            AsrCustomTextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txtPullToRefreshText;
            AsrCustomTextView txtPullToRefreshText = ViewBindings.findChildViewById(rootView, id);
            if (txtPullToRefreshText == null) {
                break missingId;
            }

            id = R.id.yourProgresstextView;
            AsrCustomTextView yourProgresstextView = ViewBindings.findChildViewById(rootView, id);
            if (yourProgresstextView == null) {
                break missingId;
            }

            // Reached only after every lookup succeeds. rootView is cast again for the root field,
            // so it and mainContent refer to one object.
            return new AccountRootCollpasibleFragmentBinding((CoordinatorLayout) rootView, binding_accountCardLayout,
                    binding_accountDetails, appbar, arcProgress, benefitstv, cardviewbackground, collapsingRelRelayout,
                    collapsingToolbar, currentspend, linearLayPullRefresh, mainContent, nestedscroll, nextTierPoints,
                    rlShareinvite, rvLottery, shareUserInvite, swipeRefreshLayout, textView2, textView3, textView8,
                    toolbar, txtPullToRefreshText, yourProgresstextView);
        }
        // getResourceName turns the failing ID into its package:type/entry form for the message,
        // and throws Resources.NotFoundException if the ID cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
