/*
 * Wraps the room_preference layout, whose root is a NestedScrollView, and exposes three RadioGroup
 * fields, nine RadioButton fields and three AsrCustomTextView labels. As in the other bindings,
 * inflate builds the tree and hands it to bind, bind resolves each id in turn and throws for the
 * first absent view, and the private constructor only stores what bind found. The ids are
 * snake_case resource names while the fields use camelCase, so R.id.rd_high_floor, for example,
 * fills rdHighFloor.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class RoomPreferenceBinding implements ViewBinding {
  /**
   * Typed NestedScrollView, so getRoot returns that type and bind casts the passed root to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AsrCustomTextView bedTypeLabel;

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

  /**
   * The three RadioGroup fields are looked up on their own, separately from the buttons; bind does
   * not check which buttons sit inside which group.
   */
  @NonNull
  public final RadioGroup rgBedType;

  @NonNull
  public final RadioGroup rgRoomLocation;

  @NonNull
  public final RadioGroup rgSmokePreference;

  @NonNull
  public final AsrCustomTextView roomLocationLabel;

  @NonNull
  public final AsrCustomTextView smokingLabel;

  /**
   * Private and called only from bind, once all fifteen child views have been found.
   */
  private RoomPreferenceBinding(@NonNull NestedScrollView rootView,
      @NonNull AsrCustomTextView bedTypeLabel, @NonNull RadioButton rdHighFloor,
      @NonNull RadioButton rdLowFloor, @NonNull RadioButton rdNoBedPreference,
      @NonNull RadioButton rdNoRoomPreference, @NonNull RadioButton rdNoSmokePreference,
      @NonNull RadioButton rdNoSmoking, @NonNull RadioButton rdOneBed,
      @NonNull RadioButton rdSmoking, @NonNull RadioButton rdTwoBed,
      @NonNull RadioGroup rgBedType, @NonNull RadioGroup rgRoomLocation,
      @NonNull RadioGroup rgSmokePreference, @NonNull AsrCustomTextView roomLocationLabel,
      @NonNull AsrCustomTextView smokingLabel) {
    this.rootView = rootView;
    this.bedTypeLabel = bedTypeLabel;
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
    this.smokingLabel = smokingLabel;
  }

  /**
   * Returns the NestedScrollView given to bind, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root detached, for the caller to add to a hierarchy.
   */
  @NonNull
  public static RoomPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here, so the inflater returns the layout root itself. When a parent is
    // given, it only shapes the root's layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.room_preference, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws with the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static RoomPreferenceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id tracks the lookup in progress, and a break leaves it on the missing view's id. The order
    // is fixed, and buttons are checked before groups: if rd_one_bed and rg_bed_type are both
    // absent, the error names rd_one_bed.
    missingId: {
      id = R.id.bed_type_label;
      AsrCustomTextView bedTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (bedTypeLabel == null) {
        break missingId;
      }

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

      id = R.id.smoking_label;
      AsrCustomTextView smokingLabel = ViewBindings.findChildViewById(rootView, id);
      if (smokingLabel == null) {
        break missingId;
      }

      // All fifteen lookups have succeeded here; the cast throws ClassCastException if the root
      // passed to bind is not a NestedScrollView.
      return new RoomPreferenceBinding((NestedScrollView) rootView, bedTypeLabel, rdHighFloor,
          rdLowFloor, rdNoBedPreference, rdNoRoomPreference, rdNoSmokePreference, rdNoSmoking,
          rdOneBed, rdSmoking, rdTwoBed, rgBedType, rgRoomLocation, rgSmokePreference,
          roomLocationLabel, smokingLabel);
    }
    // Converts the id to its resource name, so the message ends in the snake_case entry, such as
    // rd_smoking, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
