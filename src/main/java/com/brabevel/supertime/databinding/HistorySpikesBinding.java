/*
 * Holds typed references to the views of the history_spikes layout, so callers need no
 * findViewById calls. The two inflate methods build the layout and pass its root to bind. bind
 * looks up each required child by id in a fixed order, then either builds the binding through the
 * private constructor or throws when a child is absent. Every field is final and set once, so the
 * references stay fixed for the life of the object.
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevel.supertime.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public final class HistorySpikesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button hSpikesAll;

  @NonNull
  public final Button hSpikesCancel;

  @NonNull
  public final Button hSpikesCancel02;

  @NonNull
  public final Button hSpikesDelete;

  @NonNull
  public final Spinner hSpikesDown;

  @NonNull
  public final LinearLayout hSpikesLin1;

  @NonNull
  public final RecyclerView hSpikesList;

  @NonNull
  public final RelativeLayout hSpikesRelative01;

  @NonNull
  public final TitleBarView hSpikesTitleBar;

  /**
   * Private, so instances only come from bind, which has already checked each argument for null.
   */
  private HistorySpikesBinding(@NonNull LinearLayout rootView, @NonNull Button hSpikesAll,
      @NonNull Button hSpikesCancel, @NonNull Button hSpikesCancel02, @NonNull Button hSpikesDelete,
      @NonNull Spinner hSpikesDown, @NonNull LinearLayout hSpikesLin1,
      @NonNull RecyclerView hSpikesList, @NonNull RelativeLayout hSpikesRelative01,
      @NonNull TitleBarView hSpikesTitleBar) {
    this.rootView = rootView;
    this.hSpikesAll = hSpikesAll;
    this.hSpikesCancel = hSpikesCancel;
    this.hSpikesCancel02 = hSpikesCancel02;
    this.hSpikesDelete = hSpikesDelete;
    this.hSpikesDown = hSpikesDown;
    this.hSpikesLin1 = hSpikesLin1;
    this.hSpikesList = hSpikesList;
    this.hSpikesRelative01 = hSpikesRelative01;
    this.hSpikesTitleBar = hSpikesTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorySpikesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorySpikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root rather than the parent, while the
    // parent still supplies the root's layout params; attaching is a separate step so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.history_spikes, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException, so
      // callers must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorySpikesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view's
    // id, skipping the return below; ids after the first missing one are never checked.
    missingId: {
      id = R.id.h_spikes_all;
      // Null here means no view under rootView carries this id.
      Button hSpikesAll = ViewBindings.findChildViewById(rootView, id);
      if (hSpikesAll == null) {
        break missingId;
      }

      id = R.id.h_spikes_cancel;
      Button hSpikesCancel = ViewBindings.findChildViewById(rootView, id);
      if (hSpikesCancel == null) {
        break missingId;
      }

      id = R.id.h_spikes_cancel02;
      Button hSpikesCancel02 = ViewBindings.findChildViewById(rootView, id);
      if (hSpikesCancel02 == null) {
        break missingId;
      }

      id = R.id.h_spikes_delete;
      Button hSpikesDelete = ViewBindings.findChildViewById(rootView, id);
      if (hSpikesDelete == null) {
        break missingId;
      }

      id = R.id.h_spikes_down;
      Spinner hSpikesDown = ViewBindings.findChildViewById(rootView, id);
      if (hSpikesDown == null) {
        break missingId;
      }

      id = R.id.h_spikes_lin1;
      LinearLayout hSpikesLin1 = ViewBindings.findChildViewById(rootView, id);
      if (hSpikesLin1 == null) {
        break missingId;
      }

      id = R.id.h_spikes_list;
      RecyclerView hSpikesList = ViewBindings.findChildViewById(rootView, id);
      if (hSpikesList == null) {
        break missingId;
      }

      id = R.id.h_spikes_relative01;
      RelativeLayout hSpikesRelative01 = ViewBindings.findChildViewById(rootView, id);
      if (hSpikesRelative01 == null) {
        break missingId;
      }

      id = R.id.h_spikes_title_bar;
      TitleBarView hSpikesTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (hSpikesTitleBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new HistorySpikesBinding((LinearLayout) rootView, hSpikesAll, hSpikesCancel,
          hSpikesCancel02, hSpikesDelete, hSpikesDown, hSpikesLin1, hSpikesList, hSpikesRelative01,
          hSpikesTitleBar);
    }
    // For example, if h_spikes_down is missing, the block exits with id set to R.id.h_spikes_down,
    // and getResourceName yields a name of the form package:id/h_spikes_down for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
