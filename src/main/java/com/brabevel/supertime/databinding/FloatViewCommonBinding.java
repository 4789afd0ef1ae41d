/*
 * Binds the float_view_common layout to an object that exposes a close ImageView, a RelativeLayout
 * and two TextViews under a LinearLayout root. The inflate overloads build the tree and defer to
 * bind. bind requires all four ids to be present and stops at the first one missing, throwing with
 * its resource name. A caller keeps the binding, reads the views through its fields and shows
 * getRoot().
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevel.supertime.R;

public final class FloatViewCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView floatViewclose;

  @NonNull
  public final RelativeLayout floatViewre01;

  @NonNull
  public final TextView mainMillSecond;

  @NonNull
  public final TextView mainTime;

  private FloatViewCommonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView floatViewclose, @NonNull RelativeLayout floatViewre01,
      @NonNull TextView mainMillSecond, @NonNull TextView mainTime) {
    this.rootView = rootView;
    this.floatViewclose = floatViewclose;
    this.floatViewre01 = floatViewre01;
    this.mainMillSecond = mainMillSecond;
    this.mainTime = mainTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatViewCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this gives a detached root whose layout_ attributes are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatViewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with layout params made for parent. It is added only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.float_view_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatViewCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. A close image missing from the layout is reported before
      // any other absent view.
      id = R.id.float_viewclose;
      ImageView floatViewclose = ViewBindings.findChildViewById(rootView, id);
      if (floatViewclose == null) {
        break missingId;
      }

      id = R.id.float_viewre01;
      RelativeLayout floatViewre01 = ViewBindings.findChildViewById(rootView, id);
      if (floatViewre01 == null) {
        break missingId;
      }

      // These ids end in an underscore (main_millSecond_, main_time_), while the field names drop
      // it, so a search by field name will not find them.
      id = R.id.main_millSecond_;
      TextView mainMillSecond = ViewBindings.findChildViewById(rootView, id);
      if (mainMillSecond == null) {
        break missingId;
      }

      id = R.id.main_time_;
      TextView mainTime = ViewBindings.findChildViewById(rootView, id);
      if (mainTime == null) {
        break missingId;
      }

      // This is reached only when all four views were found. The root must be a LinearLayout here,
      // or the cast throws.
      return new FloatViewCommonBinding((LinearLayout) rootView, floatViewclose, floatViewre01,
          mainMillSecond, mainTime);
    }
    // id still holds the lookup that failed, so its name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
