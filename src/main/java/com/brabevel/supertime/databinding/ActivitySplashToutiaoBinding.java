/*
 * Binds the splash layout that exposes a single FrameLayout container under a RelativeLayout root.
 * inflate builds the view tree and passes it to bind, which finds the container by id and
 * constructs the binding only if that container exists.
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevel.supertime.R;

/**
 * A view binding class for the layout resource com.brabevel.supertime.R.layout.activity_splash_toutiao.
 */
public final class ActivitySplashToutiaoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the splash_container id. bind throws instead of returning when this view is absent,
   * so it is never null in a returned binding.
   */
  @NonNull
  public final FrameLayout splashContainer;

  private ActivitySplashToutiaoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashToutiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashToutiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params. It also
    // keeps the return value as the layout's own root, which bind needs to cast.
    View root = inflater.inflate(R.layout.activity_splash_toutiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashToutiaoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      return new ActivitySplashToutiaoBinding((RelativeLayout) rootView, splashContainer);
    }
    // Reached only through the break, with id still R.id.splash_container, so the message names
    // that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
