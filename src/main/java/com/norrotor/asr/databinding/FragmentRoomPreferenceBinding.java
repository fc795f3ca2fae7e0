/*
 * Holds typed references to the views of the fragment_room_preference layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or passes an already inflated root straight to bind. bind looks up
 * each required child by id in a fixed order and wraps the included top bar in its own binding. It
 * builds the object only when every view is found; otherwise it throws, naming the first id that
 * is missing. Every field is final and set once in the private constructor.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class FragmentRoomPreferenceBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; it is private so callers reach it only
   * through that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView bedTypeLabel;

  /**
   * Binding for the included top bar, built by FragmenttopbarlayoutBinding.bind from the view with
   * id fl_topbar rather than the raw view itself, so the top bar's own children are reachable
   * through it.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding flTopbar;

  @NonNull
  public final RadioButton rdHighFloor;

  @NonNull
  public final RadioButton rdLowFloor;

  @NonNull
  public final RadioButton rdNoBedPreference;

  @NonNull
  public final RadioButton rdNoRoomPreference;

  @NonNull
  public final RadioButton rdNoSmokePreference;

  @NonNull
  public final RadioButton rdNoSmoking;

  @NonNull
  public final RadioButton rdOneBed;

  @NonNull
  public final RadioButton rdSmoking;

  @NonNull
  public final RadioButton rdTwoBed;

  @NonNull
  public final RadioGroup rgBedType;

  @NonNull
  public final RadioGroup rgRoomLocation;

  @NonNull
  public final RadioGroup rgSmokePreference;

  @NonNull
  public final AsrCustomTextView roomLocationLabel;

  @NonNull
  public final AsrCustomButton savebtn;

  @NonNull
  public final AsrCustomTextView smokingLabel;

  @NonNull
  public final LinearLayout toplayout;

  /**
   * Private so that instances come only from bind, which ensures every argument was found in the
   * layout; the constructor just stores them.
   */
  private FragmentRoomPreferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView bedTypeLabel, @NonNull FragmenttopbarlayoutBinding flTopbar,
      @NonNull RadioButton rdHighFloor, @NonNull RadioButton rdLowFloor,
      @NonNull RadioButton rdNoBedPreference, @NonNull RadioButton rdNoRoomPreference,
      @NonNull RadioButton rdNoSmokePreference, @NonNull RadioButton rdNoSmoking,
      @NonNull RadioButton rdOneBed, @NonNull RadioButton rdSmoking,
      @NonNull RadioButton rdTwoBed, @NonNull RadioGroup rgBedType,
      @NonNull RadioGroup rgRoomLocation, @NonNull RadioGroup rgSmokePreference,
      @NonNull AsrCustomTextView roomLocationLabel, @NonNull AsrCustomButton savebtn,
      @NonNull AsrCustomTextView smokingLabel, @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.bedTypeLabel = bedTypeLabel;
    this.flTopbar = flTopbar;
    this.rdHighFloor = rdHighFloor;
    this.rdLowFloor = rdLowFloor;
    this.rdNoBedPreference = rdNoBedPreference;
    this.rdNoRoomPreference = rdNoRoomPreference;
    this.rdNoSmokePreference = rdNoSmokePreference;
    this.rdNoSmoking = rdNoSmoking;
    this.rdOneBed = rdOneBed;
    this.rdSmoking = rdSmoking;
    this.rdTwoBed = rdTwoBed;
    this.rgBedType = rgBedType;
    this.rgRoomLocation = rgRoomLocation;
    this.rgSmokePreference = rgSmokePreference;
    this.roomLocationLabel = roomLocationLabel;
    this.savebtn = savebtn;
    this.smokingLabel = smokingLabel;
    this.toplayout = toplayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentRoomPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to inflation so its layout params apply, but always with attach false, and then
   * adds the view itself when attachToParent is true. In that case parent must be non-null, since
   * addView is called on it directly. The inflated root is then handed to bind, so a missing view
   * surfaces here as the exception bind throws.
   */
  @NonNull
  public static FragmentRoomPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order, searching the children of rootView with
   * ViewBindings.findChildViewById, and stops at the first one not found. rootView must be a
   * RelativeLayout, because the final step casts it.
   */
  @NonNull
  public static FragmentRoomPreferenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out, id
    // still holds that view's id for the code after the block to report. Example: if
    // bed_type_label and fl_topbar are found but rd_high_floor is not, the break leaves id equal
    // to R.id.rd_high_floor and the later ids are never searched.
    missingId: {
      id = R.id.bed_type_label;
      AsrCustomTextView bedTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (bedTypeLabel == null) {
        break missingId;
      }

      id = R.id.fl_topbar;
      View flTopbar = ViewBindings.findChildViewById(rootView, id);
      if (flTopbar == null) {
        break missingId;
      }
      // The nested binding is created as soon as the include view is found. A view missing inside
      // the top bar therefore fails in FragmenttopbarlayoutBinding.bind before the later ids here
      // are checked.
      FragmenttopbarlayoutBinding binding_flTopbar = FragmenttopbarlayoutBinding.bind(flTopbar);

      id = R.id.rd_high_floor;
      RadioButton rdHighFloor = ViewBindings.findChildViewById(rootView, id);
      if (rdHighFloor == null) {
        break missingId;
      }

      id = R.id.rd_low_floor;
      RadioButton rdLowFloor = ViewBindings.findChildViewById(rootView, id);
      if (rdLowFloor == null) {
        break missingId;
      }

      id = R.id.rd_no_bed_preference;
      RadioButton rdNoBedPreference = ViewBindings.findChildViewById(rootView, id);
      if (rdNoBedPreference == null) {
        break missingId;
      }

      id = R.id.rd_no_room_preference;
      RadioButton rdNoRoomPreference = ViewBindings.findChildViewById(rootView, id);
      if (rdNoRoomPreference == null) {
        break missingId;
      }

      id = R.id.rd_no_smoke_preference;
      RadioButton rdNoSmokePreference = ViewBindings.findChildViewById(rootView, id);
      if (rdNoSmokePreference == null) {
        break missingId;
      }

      id = R.id.rd_no_smoking;
      RadioButton rdNoSmoking = ViewBindings.findChildViewById(rootView, id);
      if (rdNoSmoking == null) {
        break missingId;
      }

      id = R.id.rd_one_bed;
      RadioButton rdOneBed = ViewBindings.findChildViewById(rootView, id);
      if (rdOneBed == null) {
        break missingId;
      }

      id = R.id.rd_smoking;
      RadioButton rdSmoking = ViewBindings.findChildViewById(rootView, id);
      if (rdSmoking == null) {
        break missingId;
      }

      id = R.id.rd_two_bed;
      RadioButton rdTwoBed = ViewBindings.findChildViewById(rootView, id);
      if (rdTwoBed == null) {
        break missingId;
      }

      id = R.id.rg_bed_type;
      RadioGroup rgBedType = ViewBindings.findChildViewById(rootView, id);
      if (rgBedType == null) {
        break missingId;
      }

      id = R.id.rg_room_location;
      RadioGroup rgRoomLocation = ViewBindings.findChildViewById(rootView, id);
      if (rgRoomLocation == null) {
        break missingId;
      }

      id = R.id.rg_smoke_preference;
      RadioGroup rgSmokePreference = ViewBindings.findChildViewById(rootView, id);
      if (rgSmokePreference == null) {
        break missingId;
      }

      id = R.id.room_location_label;
      AsrCustomTextView roomLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (roomLocationLabel == null) {
        break missingId;
      }

      id = R.id.savebtn;
      AsrCustomButton savebtn = ViewBindings.findChildViewById(rootView, id);
      if (savebtn == null) {
        break missingId;
      }

      id = R.id.smoking_label;
      AsrCustomTextView smokingLabel = ViewBindings.findChildViewById(rootView, id);
      if (smokingLabel == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new FragmentRoomPreferenceBinding((RelativeLayout) rootView, bedTypeLabel,
          binding_flTopbar, rdHighFloor, rdLowFloor, rdNoBedPreference, rdNoRoomPreference,
          rdNoSmokePreference, rdNoSmoking, rdOneBed, rdSmoking, rdTwoBed, rgBedType,
          rgRoomLocation, rgSmokePreference, roomLocationLabel, savebtn, smokingLabel, toplayout);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message names
    // the view. In the case traced above, it ends in id/rd_high_floor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
