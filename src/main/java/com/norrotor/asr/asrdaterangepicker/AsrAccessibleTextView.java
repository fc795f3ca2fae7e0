/*
 * Reports this view to accessibility services under the Button class name while it measures and
 * draws exactly as a TextView, so screen readers announce its text as a button. Both hooks let
 * TextView fill the event or node first and then override only the class name.
 */
package com.norrotor.asr.asrdaterangepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.TextView;

/** TextView that accessibility services announce as a button (the picker's year header). */
public class AsrAccessibleTextView extends TextView {

    public AsrAccessibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(Button.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Node info describes the focused view, so it is overridden as well as the event.
        info.setClassName(Button.class.getName());
    }
}
