/*
 * Wraps the inflated full-screen layout so callers reach its root and its two DigitalTextView
 * children as typed fields instead of repeated findViewById calls. Both inflate overloads build
 * the view tree and hand it to bind. bind casts the root, looks up each child by id and only then
 * calls the private constructor, so both DigitalTextView fields are non-null in any returned
 * instance.
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevel.supertime.CustomView.DigitalTextView;
import com.brabevel.supertime.R;

/**
 * A view binding class for the layout resource com.brabevel.supertime.R.layout.activity_full_screen.
 */
public final class ActivityFullScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns both from the one cast of the root, so this is not a
   * separate child view.
   */
  @NonNull
  public final RelativeLayout full;

  @NonNull
  public final DigitalTextView fullT1;

  @NonNull
  public final DigitalTextView fullT2;

  private ActivityFullScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout full, @NonNull DigitalTextView fullT1,
      @NonNull DigitalTextView fullT2) {
    this.rootView = rootView;
    this.full = full;
    this.fullT1 = fullT1;
    this.fullT2 = fullT2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // that parent without adding it. Adding happens below only when asked, and with attachToParent
    // true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      RelativeLayout full = (RelativeLayout) rootView;

      id = R.id.full_t1;
      DigitalTextView fullT1 = ViewBindings.findChildViewById(rootView, id);
      if (fullT1 == null) {
        break missingId;
      }

      id = R.id.full_t2;
      DigitalTextView fullT2 = ViewBindings.findChildViewById(rootView, id);
      if (fullT2 == null) {
        break missingId;
      }

      return new ActivityFullScreenBinding((RelativeLayout) rootView, full, fullT1, fullT2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
