/*
 * Wraps the account_root_fragment view, whose FrameLayout root is the only view bind needs, so
 * binding reduces to casting the root.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrotor.asr.R;

public final class AccountRootFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootFrame;

    private AccountRootFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame) {
        this.rootView = rootView;
        this.rootFrame = rootFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountRootFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountRootFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_root_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountRootFragmentBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException with the message rootView instead of
        // failing later in the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rootFrame is the root itself, so rootFrame and getRoot() return one object. A root of
        // any other class throws ClassCastException here.
        FrameLayout rootFrame = (FrameLayout) rootView;

        return new AccountRootFragmentBinding((FrameLayout) rootView, rootFrame);
    }
}
