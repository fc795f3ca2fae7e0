/*
 * Binds the asr_camera_activity layout to typed references for its children. inflate builds the
 * view tree from the layout resource, adds it to a parent if asked, and passes the root to bind.
 * bind looks up eight required children by id in a fixed order and builds the binding only when
 * every one is found. Otherwise it throws a NullPointerException naming the first missing id. The
 * root RelativeLayout is returned by getRoot and also stored in the container field.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class AsrCameraActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the same object as container; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cameraLayout;

  @NonNull
  public final ImageView cameraimage;

  @NonNull
  public final AsrCustomTextView canceltext;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRoot refer to the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final RelativeLayout libraryLayout;

  @NonNull
  public final ImageView libraryimage;

  @NonNull
  public final AsrCustomTextView movescaleText;

  @NonNull
  public final AsrCustomTextView uploadtext;

  private AsrCameraActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cameraLayout, @NonNull ImageView cameraimage,
      @NonNull AsrCustomTextView canceltext, @NonNull RelativeLayout container,
      @NonNull CropImageView cropImageView, @NonNull RelativeLayout libraryLayout,
      @NonNull ImageView libraryimage, @NonNull AsrCustomTextView movescaleText,
      @NonNull AsrCustomTextView uploadtext) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.cameraimage = cameraimage;
    this.canceltext = canceltext;
    this.container = container;
    this.cropImageView = cropImageView;
    this.libraryLayout = libraryLayout;
    this.libraryimage = libraryimage;
    this.movescaleText = movescaleText;
    this.uploadtext = uploadtext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsrCameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsrCameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent,
    // and bind receives the right view. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.asr_camera_activity, parent, false);
    // If attachToParent is true and parent is null, this fails with a NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsrCameraActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found, and the constructor is skipped. Checks run in the order written, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.cameraLayout;
      RelativeLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.cameraimage;
      ImageView cameraimage = ViewBindings.findChildViewById(rootView, id);
      if (cameraimage == null) {
        break missingId;
      }

      id = R.id.canceltext;
      AsrCustomTextView canceltext = ViewBindings.findChildViewById(rootView, id);
      if (canceltext == null) {
        break missingId;
      }

      // The root itself serves as container. The cast throws ClassCastException if the layout's
      // root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.libraryLayout;
      RelativeLayout libraryLayout = ViewBindings.findChildViewById(rootView, id);
      if (libraryLayout == null) {
        break missingId;
      }

      id = R.id.libraryimage;
      ImageView libraryimage = ViewBindings.findChildViewById(rootView, id);
      if (libraryimage == null) {
        break missingId;
      }

      id = R.id.movescaleText;
      AsrCustomTextView movescaleText = ViewBindings.findChildViewById(rootView, id);
      if (movescaleText == null) {
        break missingId;
      }

      id = R.id.uploadtext;
      AsrCustomTextView uploadtext = ViewBindings.findChildViewById(rootView, id);
      if (uploadtext == null) {
        break missingId;
      }

      return new AsrCameraActivityBinding((RelativeLayout) rootView, cameraLayout, cameraimage,
          canceltext, container, cropImageView, libraryLayout, libraryimage, movescaleText,
          uploadtext);
    }
    // Turns the numeric id left by the failed lookup into its resource name. For example, a
    // missing cropImageView is reported by the name of R.id.cropImageView rather than by a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
