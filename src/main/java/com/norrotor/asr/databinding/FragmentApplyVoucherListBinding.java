/*
 * Gives typed access to the views of the fragment_apply_voucher_list layout, whose root is a
 * RelativeLayout. inflate builds the view tree and delegates to bind. bind finds ten required
 * children by ID and, if one is absent, throws before any instance exists, naming the first one
 * not found. getRoot exposes the root so callers can attach or return the whole tree.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class FragmentApplyVoucherListBinding implements ViewBinding {
  /**
   * Root of the inflated tree; unlike the other fields it is not looked up, and bind casts the
   * passed view to RelativeLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final ImageView crossimagevew;

  @NonNull
  public final EditText editTextEnterVoucherCode;

  @NonNull
  public final RelativeLayout enterVoucherApplyBtnLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final AsrCustomTextView noDataMessage;

  @NonNull
  public final AsrCustomButton selectVoucherApplyButton;

  /**
   * Bound but not configured here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView selectVoucherRecyclerView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final AsrCustomTextView titleText;

  private FragmentApplyVoucherListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appbar, @NonNull ImageView crossimagevew,
      @NonNull EditText editTextEnterVoucherCode, @NonNull RelativeLayout enterVoucherApplyBtnLayout,
      @NonNull ImageView imageView1, @NonNull AsrCustomTextView noDataMessage,
      @NonNull AsrCustomButton selectVoucherApplyButton,
      @NonNull RecyclerView selectVoucherRecyclerView, @NonNull View shadowView,
      @NonNull AsrCustomTextView titleText) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.crossimagevew = crossimagevew;
    this.editTextEnterVoucherCode = editTextEnterVoucherCode;
    this.enterVoucherApplyBtnLayout = enterVoucherApplyBtnLayout;
    this.imageView1 = imageView1;
    this.noDataMessage = noDataMessage;
    this.selectVoucherApplyButton = selectVoucherApplyButton;
    this.selectVoucherRecyclerView = selectVoucherRecyclerView;
    this.shadowView = shadowView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind expects;
    // passing parent still yields layout params that suit that container.
    View root = inflater.inflate(R.layout.fragment_apply_voucher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyVoucherListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its ID below.
    int id;
    // Each lookup first writes its ID into id, so leaving this labeled block by break carries the
    // first missing view's ID to the code after it; if appbar and crossimagevew resolve but
    // editTextEnterVoucherCode does not, id holds R.id.editTextEnterVoucherCode.
    missingId: {
      id = R.id.appbar;
      RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.crossimagevew;
      ImageView crossimagevew = ViewBindings.findChildViewById(rootView, id);
      if (crossimagevew == null) {
        break missingId;
      }

      id = R.id.editTextEnterVoucherCode;
      EditText editTextEnterVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextEnterVoucherCode == null) {
        break missingId;
      }

      id = R.id.enterVoucherApplyBtnLayout;
      RelativeLayout enterVoucherApplyBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterVoucherApplyBtnLayout == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // The field noDataMessage maps to the layout ID no_data_message.
      id = R.id.no_data_message;
      AsrCustomTextView noDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (noDataMessage == null) {
        break missingId;
      }

      id = R.id.selectVoucherApplyButton;
      AsrCustomButton selectVoucherApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (selectVoucherApplyButton == null) {
        break missingId;
      }

      id = R.id.selectVoucherRecyclerView;
      RecyclerView selectVoucherRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectVoucherRecyclerView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // The field titleText maps to the layout ID title_text.
      id = R.id.title_text;
      AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all ten views were found; the root cast happens here, after every
      // lookup has run.
      return new FragmentApplyVoucherListBinding((RelativeLayout) rootView, appbar, crossimagevew,
          editTextEnterVoucherCode, enterVoucherApplyBtnLayout, imageView1, noDataMessage,
          selectVoucherApplyButton, selectVoucherRecyclerView, shadowView, titleText);
    }
    // Converts the recorded ID to its full resource name for the message, so a failed bind
    // surfaces as a NullPointerException naming the absent view rather than as a null field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
