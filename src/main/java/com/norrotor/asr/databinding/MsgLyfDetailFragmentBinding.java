/*
 * Binds the msg_lyf_detail_fragment layout into final typed fields. The layout is a RelativeLayout
 * with a top bar, a RecyclerView inside a LinearLayout, and a comment row holding an edit text and
 * a send text view. The inflate overloads create the tree and hand it to bind. bind looks up eight
 * children in a fixed order, binds the included top bar through NotificationTopBarLayoutBinding,
 * and only then constructs this object. The first missing view in that order ends binding with a
 * NullPointerException that names its resource.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class MsgLyfDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View dividerview;

  @NonNull
  public final RelativeLayout postcommentLayout;

  @NonNull
  public final AppCompatEditText promotionalpasset;

  @NonNull
  public final LinearLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView sendIcon;

  @NonNull
  public final NotificationTopBarLayoutBinding topbar;

  @NonNull
  public final LinearLayout toplayout;

  private MsgLyfDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerview, @NonNull RelativeLayout postcommentLayout,
      @NonNull AppCompatEditText promotionalpasset, @NonNull LinearLayout recyclerLayout,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView sendIcon,
      @NonNull NotificationTopBarLayoutBinding topbar, @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.dividerview = dividerview;
    this.postcommentLayout = postcommentLayout;
    this.promotionalpasset = promotionalpasset;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
    this.sendIcon = sendIcon;
    this.topbar = topbar;
    this.toplayout = toplayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgLyfDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgLyfDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters while attaching is left to the addView call below.
    // Requesting attachment with a null parent fails there.
    View root = inflater.inflate(R.layout.msg_lyf_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgLyfDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failing lookup. For example, a layout lacking sendIcon throws
    // "Missing required view with ID: <package>:id/sendIcon".
    missingId: {
      id = R.id.dividerview;
      View dividerview = ViewBindings.findChildViewById(rootView, id);
      if (dividerview == null) {
        break missingId;
      }

      id = R.id.postcommentLayout;
      RelativeLayout postcommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (postcommentLayout == null) {
        break missingId;
      }

      id = R.id.promotionalpasset;
      AppCompatEditText promotionalpasset = ViewBindings.findChildViewById(rootView, id);
      if (promotionalpasset == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      LinearLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sendIcon;
      AppCompatTextView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // The top bar's own children are checked inside NotificationTopBarLayoutBinding.bind; this
      // method only checks that the included root exists.
      NotificationTopBarLayoutBinding binding_topbar = NotificationTopBarLayoutBinding.bind(topbar);

      // toplayout is looked up after the top bar has been bound, so when both have problems, the
      // top bar's problem is met first.
      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another type fails with ClassCastException only
      // after every lookup has passed.
      return new MsgLyfDetailFragmentBinding((RelativeLayout) rootView, dividerview,
          postcommentLayout, promotionalpasset, recyclerLayout, recyclerView, sendIcon,
          binding_topbar, toplayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
