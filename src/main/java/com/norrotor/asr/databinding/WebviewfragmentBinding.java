package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

/**
 * View binding for the WebView fragment layout.
 */
public final class WebviewfragmentBinding implements ViewBinding {

    // Root view reference
    @NonNull
    private final RelativeLayout rootView;

    // Back button icon
    @NonNull
    public final ImageView backImageview;

    // Forward button icon
    @NonNull
    public final ImageView forwardImageview;

    @NonNull
    public final LinearLayout movelayout;

    // Included custom action bar binding
    @NonNull
    public final RwdCustomActionbarBinding toolbar;

    @NonNull
    public final WebView webview;

    @NonNull
    public final ProgressBar webviewprogressbar;

    /**
     * Private so that instances come only from bind, with every view and the toolbar binding
     * already resolved.
     */
    private WebviewfragmentBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView backImageview,
            @NonNull ImageView forwardImageview,
            @NonNull LinearLayout movelayout,
            @NonNull RwdCustomActionbarBinding toolbar,
            @NonNull WebView webview,
            @NonNull ProgressBar webviewprogressbar
    ) {
        this.rootView = rootView;
        this.backImageview = backImageview;
        this.forwardImageview = forwardImageview;
        this.movelayout = movelayout;
        this.toolbar = toolbar;
        this.webview = webview;
        this.webviewprogressbar = webviewprogressbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the binding from the layout resource without a parent.
     */
    @NonNull
    public static WebviewfragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the binding from the layout resource and optionally attaches to a parent.
     */
    @NonNull
    public static WebviewfragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params; attaching here would return the parent, and bind
        // needs the inflated root.
        View root = inflater.inflate(R.layout.webviewfragment, parent, false);
        // A null parent with attachToParent true throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the layout views from the XML hierarchy into this binding instance.
     */
    @NonNull
    public static WebviewfragmentBinding bind(@NonNull View rootView) {
        // Remembers the id of the current lookup; after a break it names the missing view.
        int id;

        // Leaves the block as soon as a required view is missing
        missingId:
        {
            id = R.id.backImageview;
            ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
            if (backImageview == null) break missingId;

            id = R.id.forwardImageview;
            ImageView forwardImageview = ViewBindings.findChildViewById(rootView, id);
            if (forwardImageview == null) break missingId;

            id = R.id.movelayout;
            LinearLayout movelayout = ViewBindings.findChildViewById(rootView, id);
            if (movelayout == null) break missingId;

            // Included toolbar layout, bound through its own binding class
            id = R.id.toolbar;
            // Fetched as plain View because its children are bound by the nested binding below,
            // not here.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) break missingId;
            // Any exception from the nested bind propagates directly and does not go through the
            // missing-view message below.
            RwdCustomActionbarBinding toolbar = RwdCustomActionbarBinding.bind(toolbarView);

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) break missingId;

            id = R.id.webviewprogressbar;
            ProgressBar webviewprogressbar = ViewBindings.findChildViewById(rootView, id);
            if (webviewprogressbar == null) break missingId;

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new WebviewfragmentBinding(
                    (RelativeLayout) rootView,
                    backImageview,
                    forwardImageview,
                    movelayout,
                    toolbar,
                    webview,
                    webviewprogressbar
            );
        }

        // Error message if any required view is missing from the XML layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
