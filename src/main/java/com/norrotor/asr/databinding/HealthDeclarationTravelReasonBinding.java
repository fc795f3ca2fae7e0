/*
 * Gives typed, non-null handles on nine views of a layout with a RelativeLayout root, among them a
 * RadioGroup and an AsrCustomEditText. One of the nine is an included layout, exposed as an
 * ActionBarCrossButtonLayoutBinding. The inflate methods inflate the layout and hand it to bind,
 * which looks each child up by id in a fixed order and wraps the include in its binding as soon as
 * it is found. bind throws a NullPointerException naming the first id it cannot resolve.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomEditText;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class HealthDeclarationTravelReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup answradiogroup;

  @NonNull
  public final LinearLayout otherlinearlayout;

  @NonNull
  public final AsrCustomEditText othersIdet;

  @NonNull
  public final AsrCustomTextView otherstv;

  @NonNull
  public final AsrCustomTextView reportdefectText;

  @NonNull
  public final AsrCustomButton saveBtn;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Holds a nested binding rather than a View, and unlike the field of the same name in
   * HealthDeclarationRootFragmmentBinding it is an ActionBarCrossButtonLayoutBinding; its children
   * are reached through this object.
   */
  @NonNull
  public final ActionBarCrossButtonLayoutBinding topbar;

  @NonNull
  public final LinearLayout topbarlayout;

  /**
   * Arguments are positional: otherstv and reportdefectText share a type, as do otherlinearlayout
   * and topbarlayout. Swapping either pair in the call from bind still compiles but wires the
   * wrong views.
   */
  private HealthDeclarationTravelReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup answradiogroup, @NonNull LinearLayout otherlinearlayout,
      @NonNull AsrCustomEditText othersIdet, @NonNull AsrCustomTextView otherstv,
      @NonNull AsrCustomTextView reportdefectText, @NonNull AsrCustomButton saveBtn,
      @NonNull ScrollView scrollview, @NonNull ActionBarCrossButtonLayoutBinding topbar,
      @NonNull LinearLayout topbarlayout) {
    this.rootView = rootView;
    this.answradiogroup = answradiogroup;
    this.otherlinearlayout = otherlinearlayout;
    this.othersIdet = othersIdet;
    this.otherstv = otherstv;
    this.reportdefectText = reportdefectText;
    this.saveBtn = saveBtn;
    this.scrollview = scrollview;
    this.topbar = topbar;
    this.topbarlayout = topbarlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthDeclarationTravelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthDeclarationTravelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies layout params for it; addView attaches
    // the root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.health_declaration_travel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthDeclarationTravelReasonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.answradiogroup;
      RadioGroup answradiogroup = ViewBindings.findChildViewById(rootView, id);
      if (answradiogroup == null) {
        break missingId;
      }

      id = R.id.otherlinearlayout;
      LinearLayout otherlinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (otherlinearlayout == null) {
        break missingId;
      }

      id = R.id.othersIdet;
      AsrCustomEditText othersIdet = ViewBindings.findChildViewById(rootView, id);
      if (othersIdet == null) {
        break missingId;
      }

      id = R.id.otherstv;
      AsrCustomTextView otherstv = ViewBindings.findChildViewById(rootView, id);
      if (otherstv == null) {
        break missingId;
      }

      id = R.id.reportdefectText;
      AsrCustomTextView reportdefectText = ViewBindings.findChildViewById(rootView, id);
      if (reportdefectText == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      AsrCustomButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The id name scrollview is shared with HealthDeclarationRootFragmmentBinding without
      // conflict, because each lookup searches only below the rootView passed in.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Found as a plain View since only the nested binding knows the included layout's types.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Called before topbarlayout is looked up, so anything this call throws takes precedence
      // over a missing topbarlayout.
      ActionBarCrossButtonLayoutBinding binding_topbar = ActionBarCrossButtonLayoutBinding.bind(topbar);

      id = R.id.topbarlayout;
      LinearLayout topbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups and the nested bind succeed; the cast requires a
      // RelativeLayout root.
      return new HealthDeclarationTravelReasonBinding((RelativeLayout) rootView, answradiogroup,
          otherlinearlayout, othersIdet, otherstv, reportdefectText, saveBtn, scrollview,
          binding_topbar, topbarlayout);
    }
    // With saveBtn absent, for example, id holds R.id.saveBtn here and getResourceName yields
    // package:id/name text, so the message ends in id/saveBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
