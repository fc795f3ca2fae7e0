/*
 * Wraps the accountcardlayout view tree in typed fields. It is used on its own through inflate, or
 * nested inside AccountRootCollpasibleFragmentBinding, whose bind hands the included card view to
 * this bind. bind checks eleven child IDs in a fixed order and uses the root itself for
 * cardbackground, so a returned instance has every field set. The first absent ID raises a
 * NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AccountcardlayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AsrCustomTextView button2;

    @NonNull
    public final AsrCustomTextView cardasrpointslabel;

    /**
     * Same object as the root: bind assigns rootView here instead of searching for it.
     */
    @NonNull
    public final RelativeLayout cardbackground;

    @NonNull
    public final ImageView cardimageview;

    @NonNull
    public final ImageView imageViewCardAsrLogo;

    @NonNull
    public final AsrCustomTextView memberpoints;

    @NonNull
    public final AsrCustomTextView membershipnotxt;

    @NonNull
    public final AsrCustomTextView membershiptxt;

    @NonNull
    public final AsrCustomTextView membertype;

    /**
     * Typed as CircleImageView from the de.hdodenhof library. A view under profile_image of
     * another class makes bind throw ClassCastException.
     */
    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final AsrCustomTextView usernametxt;

    /**
     * Only bind calls this, after all null checks, so none of the fields is ever null.
     */
    private AccountcardlayoutBinding(@NonNull RelativeLayout rootView, @NonNull AsrCustomTextView button2,
            @NonNull AsrCustomTextView cardasrpointslabel, @NonNull RelativeLayout cardbackground,
            @NonNull ImageView cardimageview, @NonNull ImageView imageViewCardAsrLogo,
            @NonNull AsrCustomTextView memberpoints, @NonNull AsrCustomTextView membershipnotxt,
            @NonNull AsrCustomTextView membershiptxt, @NonNull AsrCustomTextView membertype,
            @NonNull CircleImageView profileImage, @NonNull LinearLayout topLayout,
            @NonNull AsrCustomTextView usernametxt) {
        this.rootView = rootView;
        this.button2 = button2;
        this.cardasrpointslabel = cardasrpointslabel;
        this.cardbackground = cardbackground;
        this.cardimageview = cardimageview;
        this.imageViewCardAsrLogo = imageViewCardAsrLogo;
        this.memberpoints = memberpoints;
        this.membershipnotxt = membershipnotxt;
        this.membershiptxt = membershiptxt;
        this.membertype = membertype;
        this.profileImage = profileImage;
        this.topLayout = topLayout;
        this.usernametxt = usernametxt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static AccountcardlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountcardlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so the returned view is the card's own root. With attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.accountcardlayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountcardlayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before every lookup so that after a break it holds the ID that failed. For
        // instance, if button2 and cardasrpointslabel are found but cardimageview is not, id is
        // left at R.id.cardimageview and the lookups after it are skipped.
        missingId: {
            id = R.id.button2;
            AsrCustomTextView button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.cardasrpointslabel;
            AsrCustomTextView cardasrpointslabel = ViewBindings.findChildViewById(rootView, id);
            if (cardasrpointslabel == null) {
                break missingId;
            }

            // findChildViewById only searches below rootView, so the root is cast directly. The
            // cast throws ClassCastException for a root that is not a RelativeLayout.
            RelativeLayout cardbackground = (RelativeLayout) rootView;

            id = R.id.cardimageview;
            ImageView cardimageview = ViewBindings.findChildViewById(rootView, id);
            if (cardimageview == null) {
                break missingId;
            }

            id = R.id.imageViewCardAsrLogo;
            ImageView imageViewCardAsrLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCardAsrLogo == null) {
                break missingId;
            }

            id = R.id.memberpoints;
            AsrCustomTextView memberpoints = ViewBindings.findChildViewById(rootView, id);
            if (memberpoints == null) {
                break missingId;
            }

            id = R.id.membershipnotxt;
            AsrCustomTextView membershipnotxt = ViewBindings.findChildViewById(rootView, id);
            if (membershipnotxt == null) {
                break missingId;
            }

            id = R.id.membershiptxt;
            AsrCustomTextView membershiptxt = ViewBindings.findChildViewById(rootView, id);
            if (membershiptxt == null) {
                break missingId;
            }

            id = R.id.membertype;
            AsrCustomTextView membertype = ViewBindings.findChildViewById(rootView, id);
            if (membertype == null) {
                break missingId;
            }

            id = R.id.profile_image;
            CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.topLayout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.usernametxt;
            AsrCustomTextView usernametxt = ViewBindings.findChildViewById(rootView, id);
            if (usernametxt == null) {
                break missingId;
            }

            // The rootView and cardbackground passed here are one object.
            return new AccountcardlayoutBinding((RelativeLayout) rootView, button2, cardasrpointslabel, cardbackground,
                    cardimageview, imageViewCardAsrLogo, memberpoints, membershipnotxt, membershiptxt, membertype,
                    profileImage, topLayout, usernametxt);
        }
        // Converts the failing ID to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
