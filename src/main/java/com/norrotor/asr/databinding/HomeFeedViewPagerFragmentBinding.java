/*
 * Inflates the home feed pager screen layout and keeps typed references to its root, a decorative
 * image, the next and previous arrow images and the ViewPager. Callers either call an inflate
 * overload, which inflates the view and then calls bind, or call bind directly on a view that is
 * already inflated. Both paths end in the private constructor, so every field is set once and
 * never changes. bind throws an exception naming the first required view it cannot find.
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
import androidx.viewpager.widget.ViewPager;

import com.norrotor.asr.R;

public final class HomeFeedViewPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking it up, so the layout's
   * outermost element fills both fields.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final ViewPager viewpager;

  private HomeFeedViewPagerFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView imageView1,
      @NonNull ImageView nextButton, @NonNull ImageView prevButton, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.container = container;
    this.imageView1 = imageView1;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that parent, and false keeps
    // it from attaching the view; attaching happens on the next lines instead. When attachToParent
    // is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_feed_view_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedViewPagerFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the missing view. For
    // example, if only prevButton is absent, the first two lookups succeed and the message names
    // the resource for R.id.prevButton.
    missingId: {
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.prevButton;
      ImageView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new HomeFeedViewPagerFragmentBinding((RelativeLayout) rootView, container, imageView1,
          nextButton, prevButton, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
