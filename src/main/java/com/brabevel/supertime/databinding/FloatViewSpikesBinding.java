/*
 * Collects the three views of the float_view_spikes layout, two TextViews and a close ImageView,
 * under a LinearLayout root. inflate builds the tree, attaches it to a parent only when asked, and
 * passes the root to bind. bind finds each child by id in the order millSecond, time, viewclose,
 * and throws on the first one missing. A binding is therefore returned only with all three fields
 * non-null.
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevel.supertime.R;

public final class FloatViewSpikesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView floatViewSpikesMillSecond;

  @NonNull
  public final TextView floatViewSpikesTime;

  @NonNull
  public final ImageView floatViewSpikesViewclose;

  private FloatViewSpikesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView floatViewSpikesMillSecond, @NonNull TextView floatViewSpikesTime,
      @NonNull ImageView floatViewSpikesViewclose) {
    this.rootView = rootView;
    this.floatViewSpikesMillSecond = floatViewSpikesMillSecond;
    this.floatViewSpikesTime = floatViewSpikesTime;
    this.floatViewSpikesViewclose = floatViewSpikesViewclose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatViewSpikesBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes null and false, so the caller places getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatViewSpikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root's layout params for parent without
    // adding it. addView below does the adding, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.float_view_spikes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatViewSpikesBinding bind(@NonNull View rootView) {
    // This is set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.float_view_spikes_millSecond;
      // null here means no view below the root has this id. A view of a class other than TextView
      // makes the assignment throw instead.
      TextView floatViewSpikesMillSecond = ViewBindings.findChildViewById(rootView, id);
      if (floatViewSpikesMillSecond == null) {
        break missingId;
      }

      id = R.id.float_view_spikes_time;
      TextView floatViewSpikesTime = ViewBindings.findChildViewById(rootView, id);
      if (floatViewSpikesTime == null) {
        break missingId;
      }

      id = R.id.float_view_spikes_viewclose;
      ImageView floatViewSpikesViewclose = ViewBindings.findChildViewById(rootView, id);
      if (floatViewSpikesViewclose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A root of another type passes all three lookups and
      // then fails with ClassCastException.
      return new FloatViewSpikesBinding((LinearLayout) rootView, floatViewSpikesMillSecond,
          floatViewSpikesTime, floatViewSpikesViewclose);
    }
    // The failing id's resource name is added to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
