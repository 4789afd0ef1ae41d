/*
 * Binds the ad_splash_gdt layout: a FrameLayout root with two ImageViews, a skip TextView, an
 * inner FrameLayout container and a RelativeLayout, each exposed as a public final field. inflate
 * builds the tree and passes the root to bind. bind resolves the five children in a fixed order
 * and constructs the binding only when all are present; otherwise it throws, naming the first
 * absent id. Fields are set once in the private constructor, so a binding stays tied to the tree
 * it was bound to.
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevel.supertime.R;

/**
 * A view binding class for the layout resource com.brabevel.supertime.R.layout.ad_splash_gdt.
 */
public final class AdSplashGdtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView oneshotImage;

  @NonNull
  public final TextView skipView;

  /**
   * Located by the splash_container id beneath the root. rootView, by contrast, is the root
   * itself, obtained by a cast rather than a lookup.
   */
  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final ImageView splashHolder;

  @NonNull
  public final RelativeLayout splashMain;

  private AdSplashGdtBinding(@NonNull FrameLayout rootView, @NonNull ImageView oneshotImage,
      @NonNull TextView skipView, @NonNull FrameLayout splashContainer,
      @NonNull ImageView splashHolder, @NonNull RelativeLayout splashMain) {
    this.rootView = rootView;
    this.oneshotImage = oneshotImage;
    this.skipView = skipView;
    this.splashContainer = splashContainer;
    this.splashHolder = splashHolder;
    this.splashMain = splashMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSplashGdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdSplashGdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not the parent. The parent
    // only contributes layout params unless attachToParent adds the root below.
    View root = inflater.inflate(R.layout.ad_splash_gdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSplashGdtBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is stored before its lookup. If oneshot_image and skip_view are found but
    // splash_container is not, id holds R.id.splash_container and the last two views are never
    // searched.
    missingId: {
      id = R.id.oneshot_image;
      ImageView oneshotImage = ViewBindings.findChildViewById(rootView, id);
      if (oneshotImage == null) {
        break missingId;
      }

      id = R.id.skip_view;
      TextView skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.splash_holder;
      ImageView splashHolder = ViewBindings.findChildViewById(rootView, id);
      if (splashHolder == null) {
        break missingId;
      }

      id = R.id.splash_main;
      RelativeLayout splashMain = ViewBindings.findChildViewById(rootView, id);
      if (splashMain == null) {
        break missingId;
      }

      return new AdSplashGdtBinding((FrameLayout) rootView, oneshotImage, skipView,
          splashContainer, splashHolder, splashMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
