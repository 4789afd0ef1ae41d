/*
 * Binds the ad_gdt_reward_video layout, which exposes no child views, so the binding keeps only
 * the LinearLayout root. inflate builds the tree and passes it to bind, which checks the root
 * before casting.
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brabevel.supertime.R;

/**
 * A view binding class for the layout resource com.brabevel.supertime.R.layout.ad_gdt_reward_video.
 */
public final class AdGdtRewardVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdGdtRewardVideoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdGdtRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdGdtRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_gdt_reward_video, parent, false);
    // Attaches only on request; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdGdtRewardVideoBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps a null root from being stored and later
    // handed out by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdGdtRewardVideoBinding((LinearLayout) rootView);
  }
}
