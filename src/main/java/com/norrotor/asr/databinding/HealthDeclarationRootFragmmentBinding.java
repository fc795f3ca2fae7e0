/*
 * Gives typed, non-null handles on the 29 named views of a layout with a RelativeLayout root; two
 * of these views are included layouts, exposed as their own binding objects. The inflate methods
 * inflate the layout and pass it to bind. bind looks each child up by id in a fixed order and
 * wraps each of the two included views in its binding as soon as it is found. It throws a
 * NullPointerException naming the first id it cannot resolve, and callers reach the views through
 * the public final fields and the root through getRoot.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class HealthDeclarationRootFragmmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is RelativeLayout rather than
   * View, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView GuesttitleMessage;

  @NonNull
  public final LinearLayout acknowledgementlayout;

  @NonNull
  public final AsrCustomTextView acknowledgementtitleMessage;

  @NonNull
  public final AsrCustomButton addadressbutton;

  @NonNull
  public final LinearLayout addadresslayout;

  @NonNull
  public final LinearLayout addguestlayout;

  @NonNull
  public final RelativeLayout agreeLayout;

  @NonNull
  public final AsrCustomTextView agreeconsenttv;

  @NonNull
  public final CheckBox agreetermscheckbox;

  @NonNull
  public final AsrCustomButton createButton;

  @NonNull
  public final AsrCustomTextView declarationInfoMessage;

  @NonNull
  public final AsrCustomTextView declarationtitleMessage;

  @NonNull
  public final RelativeLayout declareLayout;

  @NonNull
  public final AsrCustomTextView declareconsenttv;

  @NonNull
  public final CheckBox delcarecheckbox;

  @NonNull
  public final AsrCustomTextView guestdetailsinfoMessage;

  /**
   * Holds the binding of the included layout rather than a View; that layout's own children are
   * reached through this object.
   */
  @NonNull
  public final HealthDeclarationAddressLayoutBinding healthdeclarationcenterlayout;

  @NonNull
  public final AsrCustomTextView personaldetailMessage;

  @NonNull
  public final AsrCustomTextView personalinfoMessage;

  @NonNull
  public final AsrCustomTextView personaltitleMessage;

  @NonNull
  public final AsrCustomTextView requiredFieldId;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AsrCustomTextView selectedtrabvelreasonMessage;

  @NonNull
  public final AsrCustomButton slectreasonbutton;

  @NonNull
  public final AsrCustomTextView straveltexttv;

  /**
   * Also a nested binding: the top bar's views are read as topbar.imageView1, topbar.shadowView
   * and topbar.titleText.
   */
  @NonNull
  public final HealthDeclarationTopBarBinding topbar;

  @NonNull
  public final LinearLayout topbarlayout;

  @NonNull
  public final LinearLayout travelreasonlayout;

  @NonNull
  public final AsrCustomTextView travelreasontitleMessage;

  /**
   * Arguments are positional and many share the type AsrCustomTextView, so swapping two of them in
   * the call from bind still compiles yet wires each field to the other's view; keep this list and
   * that call in the same order.
   */
  private HealthDeclarationRootFragmmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView GuesttitleMessage, @NonNull LinearLayout acknowledgementlayout,
      @NonNull AsrCustomTextView acknowledgementtitleMessage,
      @NonNull AsrCustomButton addadressbutton, @NonNull LinearLayout addadresslayout,
      @NonNull LinearLayout addguestlayout, @NonNull RelativeLayout agreeLayout,
      @NonNull AsrCustomTextView agreeconsenttv, @NonNull CheckBox agreetermscheckbox,
      @NonNull AsrCustomButton createButton, @NonNull AsrCustomTextView declarationInfoMessage,
      @NonNull AsrCustomTextView declarationtitleMessage, @NonNull RelativeLayout declareLayout,
      @NonNull AsrCustomTextView declareconsenttv, @NonNull CheckBox delcarecheckbox,
      @NonNull AsrCustomTextView guestdetailsinfoMessage,
      @NonNull HealthDeclarationAddressLayoutBinding healthdeclarationcenterlayout,
      @NonNull AsrCustomTextView personaldetailMessage,
      @NonNull AsrCustomTextView personalinfoMessage,
      @NonNull AsrCustomTextView personaltitleMessage, @NonNull AsrCustomTextView requiredFieldId,
      @NonNull ScrollView scrollview, @NonNull AsrCustomTextView selectedtrabvelreasonMessage,
      @NonNull AsrCustomButton slectreasonbutton, @NonNull AsrCustomTextView straveltexttv,
      @NonNull HealthDeclarationTopBarBinding topbar, @NonNull LinearLayout topbarlayout,
      @NonNull LinearLayout travelreasonlayout,
      @NonNull AsrCustomTextView travelreasontitleMessage) {
    this.rootView = rootView;
    this.GuesttitleMessage = GuesttitleMessage;
    this.acknowledgementlayout = acknowledgementlayout;
    this.acknowledgementtitleMessage = acknowledgementtitleMessage;
    this.addadressbutton = addadressbutton;
    this.addadresslayout = addadresslayout;
    this.addguestlayout = addguestlayout;
    this.agreeLayout = agreeLayout;
    this.agreeconsenttv = agreeconsenttv;
    this.agreetermscheckbox = agreetermscheckbox;
    this.createButton = createButton;
    this.declarationInfoMessage = declarationInfoMessage;
    this.declarationtitleMessage = declarationtitleMessage;
    this.declareLayout = declareLayout;
    this.declareconsenttv = declareconsenttv;
    this.delcarecheckbox = delcarecheckbox;
    this.guestdetailsinfoMessage = guestdetailsinfoMessage;
    this.healthdeclarationcenterlayout = healthdeclarationcenterlayout;
    this.personaldetailMessage = personaldetailMessage;
    this.personalinfoMessage = personalinfoMessage;
    this.personaltitleMessage = personaltitleMessage;
    this.requiredFieldId = requiredFieldId;
    this.scrollview = scrollview;
    this.selectedtrabvelreasonMessage = selectedtrabvelreasonMessage;
    this.slectreasonbutton = slectreasonbutton;
    this.straveltexttv = straveltexttv;
    this.topbar = topbar;
    this.topbarlayout = topbarlayout;
    this.travelreasonlayout = travelreasonlayout;
    this.travelreasontitleMessage = travelreasontitleMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthDeclarationRootFragmmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left unattached;
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthDeclarationRootFragmmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent without
    // adding it; addView below does the attaching, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.health_declaration_root_fragmment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the same root whether or not it was attached, so attachment has no effect on which
    // views are found.
    return bind(root);
  }

  /**
   * Can be called directly on a view inflated elsewhere; it only needs rootView to be a
   * RelativeLayout containing each of the ids below.
   */
  @NonNull
  public static HealthDeclarationRootFragmmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in the written order and stop at the first failure, so if both agreeLayout and
    // scrollview are absent only agreeLayout is reported. The label shares its name with the
    // String declared after the block, which Java allows because labels and variables live in
    // separate namespaces.
    missingId: {
      id = R.id.GuesttitleMessage;
      // The result type is inferred from the local variable, so a view of another class under this
      // id fails with ClassCastException at this assignment rather than coming back null.
      AsrCustomTextView GuesttitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (GuesttitleMessage == null) {
        break missingId;
      }

      id = R.id.acknowledgementlayout;
      LinearLayout acknowledgementlayout = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgementlayout == null) {
        break missingId;
      }

      id = R.id.acknowledgementtitleMessage;
      AsrCustomTextView acknowledgementtitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgementtitleMessage == null) {
        break missingId;
      }

      id = R.id.addadressbutton;
      AsrCustomButton addadressbutton = ViewBindings.findChildViewById(rootView, id);
      if (addadressbutton == null) {
        break missingId;
      }

      id = R.id.addadresslayout;
      LinearLayout addadresslayout = ViewBindings.findChildViewById(rootView, id);
      if (addadresslayout == null) {
        break missingId;
      }

      id = R.id.addguestlayout;
      LinearLayout addguestlayout = ViewBindings.findChildViewById(rootView, id);
      if (addguestlayout == null) {
        break missingId;
      }

      id = R.id.agreeLayout;
      RelativeLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.agreeconsenttv;
      AsrCustomTextView agreeconsenttv = ViewBindings.findChildViewById(rootView, id);
      if (agreeconsenttv == null) {
        break missingId;
      }

      id = R.id.agreetermscheckbox;
      CheckBox agreetermscheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreetermscheckbox == null) {
        break missingId;
      }

      id = R.id.createButton;
      AsrCustomButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.declarationInfoMessage;
      AsrCustomTextView declarationInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (declarationInfoMessage == null) {
        break missingId;
      }

      id = R.id.declarationtitleMessage;
      AsrCustomTextView declarationtitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (declarationtitleMessage == null) {
        break missingId;
      }

      id = R.id.declareLayout;
      RelativeLayout declareLayout = ViewBindings.findChildViewById(rootView, id);
      if (declareLayout == null) {
        break missingId;
      }

      id = R.id.declareconsenttv;
      AsrCustomTextView declareconsenttv = ViewBindings.findChildViewById(rootView, id);
      if (declareconsenttv == null) {
        break missingId;
      }

      id = R.id.delcarecheckbox;
      CheckBox delcarecheckbox = ViewBindings.findChildViewById(rootView, id);
      if (delcarecheckbox == null) {
        break missingId;
      }

      id = R.id.guestdetailsinfoMessage;
      AsrCustomTextView guestdetailsinfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (guestdetailsinfoMessage == null) {
        break missingId;
      }

      id = R.id.healthdeclarationcenterlayout;
      // The included layout is found as a plain View, since only its binding knows the types
      // inside it.
      View healthdeclarationcenterlayout = ViewBindings.findChildViewById(rootView, id);
      if (healthdeclarationcenterlayout == null) {
        break missingId;
      }
      // Runs right after the include is found, so any exception from the nested bind surfaces
      // before the lookups that follow, such as personaldetailMessage.
      HealthDeclarationAddressLayoutBinding binding_healthdeclarationcenterlayout = HealthDeclarationAddressLayoutBinding.bind(healthdeclarationcenterlayout);

      id = R.id.personaldetailMessage;
      AsrCustomTextView personaldetailMessage = ViewBindings.findChildViewById(rootView, id);
      if (personaldetailMessage == null) {
        break missingId;
      }

      id = R.id.personalinfoMessage;
      AsrCustomTextView personalinfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (personalinfoMessage == null) {
        break missingId;
      }

      id = R.id.personaltitleMessage;
      AsrCustomTextView personaltitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (personaltitleMessage == null) {
        break missingId;
      }

      id = R.id.requiredFieldId;
      AsrCustomTextView requiredFieldId = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldId == null) {
        break missingId;
      }

      // The id name scrollview is also used by HealthDeclarationTravelReasonBinding; this causes
      // no clash because each lookup searches only below the rootView passed in.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.selectedtrabvelreasonMessage;
      AsrCustomTextView selectedtrabvelreasonMessage = ViewBindings.findChildViewById(rootView, id);
      if (selectedtrabvelreasonMessage == null) {
        break missingId;
      }

      id = R.id.slectreasonbutton;
      AsrCustomButton slectreasonbutton = ViewBindings.findChildViewById(rootView, id);
      if (slectreasonbutton == null) {
        break missingId;
      }

      id = R.id.straveltexttv;
      AsrCustomTextView straveltexttv = ViewBindings.findChildViewById(rootView, id);
      if (straveltexttv == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Same pattern as the address include: the found view goes to
      // HealthDeclarationTopBarBinding.bind, which throws if imageView1, shadowView or title_text
      // is missing below it and casts the include's root to RelativeLayout.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Because this nested bind runs before topbarlayout is checked, a top bar lacking title_text
      // is reported by the nested binding even when topbarlayout, travelreasonlayout or
      // travelreasontitleMessage are missing too.
      HealthDeclarationTopBarBinding binding_topbar = HealthDeclarationTopBarBinding.bind(topbar);

      id = R.id.topbarlayout;
      LinearLayout topbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout == null) {
        break missingId;
      }

      id = R.id.travelreasonlayout;
      LinearLayout travelreasonlayout = ViewBindings.findChildViewById(rootView, id);
      if (travelreasonlayout == null) {
        break missingId;
      }

      id = R.id.travelreasontitleMessage;
      AsrCustomTextView travelreasontitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (travelreasontitleMessage == null) {
        break missingId;
      }

      // Reached only when all 29 lookups and both nested binds succeed; the root cast requires a
      // RelativeLayout root view.
      return new HealthDeclarationRootFragmmentBinding((RelativeLayout) rootView, GuesttitleMessage,
          acknowledgementlayout, acknowledgementtitleMessage, addadressbutton, addadresslayout,
          addguestlayout, agreeLayout, agreeconsenttv, agreetermscheckbox, createButton,
          declarationInfoMessage, declarationtitleMessage, declareLayout, declareconsenttv,
          delcarecheckbox, guestdetailsinfoMessage, binding_healthdeclarationcenterlayout,
          personaldetailMessage, personalinfoMessage, personaltitleMessage, requiredFieldId,
          scrollview, selectedtrabvelreasonMessage, slectreasonbutton, straveltexttv, binding_topbar,
          topbarlayout, travelreasonlayout, travelreasontitleMessage);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into package:id/name text, so a missing createButton gives a message ending in
    // id/createButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
