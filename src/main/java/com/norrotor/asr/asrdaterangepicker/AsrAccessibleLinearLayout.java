/*
 * Reports this layout to accessibility services under the Button class name, so screen readers
 * announce it as a button while it still arranges its children as a LinearLayout. Both hooks let
 * the superclass fill the event or node first and then replace only the class name.
 */
package com.norrotor.asr.asrdaterangepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.LinearLayout;

/** LinearLayout that accessibility services announce as a button (the picker's tappable headers). */
public class AsrAccessibleLinearLayout extends LinearLayout {

    public AsrAccessibleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Events carry the class name too, so announcements from events match the node info below.
        event.setClassName(Button.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(Button.class.getName());
    }
}
