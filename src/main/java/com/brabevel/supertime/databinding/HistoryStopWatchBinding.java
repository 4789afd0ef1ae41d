/*
 * Binds the history_stop_watch layout to eight typed view fields plus its root. Callers either
 * inflate the layout through one of the inflate overloads or hand an existing root view to bind,
 * and both routes end in bind. bind resolves the ids one after another and stops at the first
 * absent view with an exception naming it. The resulting object only holds references and does no
 * work of its own.
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevel.supertime.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public final class HistoryStopWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button hStopwatchAll;

  @NonNull
  public final Button hStopwatchCancel;

  @NonNull
  public final Button hStopwatchCancel02;

  @NonNull
  public final Button hStopwatchDelete;

  @NonNull
  public final LinearLayout hStopwatchLin1;

  @NonNull
  public final RecyclerView hStopwatchList;

  @NonNull
  public final RelativeLayout hStopwatchRelative01;

  @NonNull
  public final TitleBarView hStopwatchTitleBar;

  /**
   * Reachable only through bind, so each argument has been null-checked before it is stored.
   */
  private HistoryStopWatchBinding(@NonNull LinearLayout rootView, @NonNull Button hStopwatchAll,
      @NonNull Button hStopwatchCancel, @NonNull Button hStopwatchCancel02,
      @NonNull Button hStopwatchDelete, @NonNull LinearLayout hStopwatchLin1,
      @NonNull RecyclerView hStopwatchList, @NonNull RelativeLayout hStopwatchRelative01,
      @NonNull TitleBarView hStopwatchTitleBar) {
    this.rootView = rootView;
    this.hStopwatchAll = hStopwatchAll;
    this.hStopwatchCancel = hStopwatchCancel;
    this.hStopwatchCancel02 = hStopwatchCancel02;
    this.hStopwatchDelete = hStopwatchDelete;
    this.hStopwatchLin1 = hStopwatchLin1;
    this.hStopwatchList = hStopwatchList;
    this.hStopwatchRelative01 = hStopwatchRelative01;
    this.hStopwatchTitleBar = hStopwatchTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryStopWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false; the
    // returned root is not yet in any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryStopWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from returning the parent itself, which it would do when
    // attaching, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.history_stop_watch, parent, false);
    // When true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryStopWatchBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return, so control only falls out of it through a break, and id then
    // names the view that was not found.
    missingId: {
      id = R.id.h_stopwatch_all;
      Button hStopwatchAll = ViewBindings.findChildViewById(rootView, id);
      if (hStopwatchAll == null) {
        break missingId;
      }

      id = R.id.h_stopwatch_cancel;
      Button hStopwatchCancel = ViewBindings.findChildViewById(rootView, id);
      if (hStopwatchCancel == null) {
        break missingId;
      }

      id = R.id.h_stopwatch_cancel02;
      Button hStopwatchCancel02 = ViewBindings.findChildViewById(rootView, id);
      if (hStopwatchCancel02 == null) {
        break missingId;
      }

      id = R.id.h_stopwatch_delete;
      Button hStopwatchDelete = ViewBindings.findChildViewById(rootView, id);
      if (hStopwatchDelete == null) {
        break missingId;
      }

      id = R.id.h_stopwatch_lin1;
      LinearLayout hStopwatchLin1 = ViewBindings.findChildViewById(rootView, id);
      if (hStopwatchLin1 == null) {
        break missingId;
      }

      id = R.id.h_stopwatch_list;
      RecyclerView hStopwatchList = ViewBindings.findChildViewById(rootView, id);
      if (hStopwatchList == null) {
        break missingId;
      }

      id = R.id.h_stopwatch_relative01;
      RelativeLayout hStopwatchRelative01 = ViewBindings.findChildViewById(rootView, id);
      if (hStopwatchRelative01 == null) {
        break missingId;
      }

      id = R.id.h_stopwatch_title_bar;
      TitleBarView hStopwatchTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (hStopwatchTitleBar == null) {
        break missingId;
      }

      // All eight views exist at this point; the root is cast, not checked.
      return new HistoryStopWatchBinding((LinearLayout) rootView, hStopwatchAll, hStopwatchCancel,
          hStopwatchCancel02, hStopwatchDelete, hStopwatchLin1, hStopwatchList,
          hStopwatchRelative01, hStopwatchTitleBar);
    }
    // With h_stopwatch_list absent, id holds R.id.h_stopwatch_list and the thrown message ends
    // with its full resource name, such as package:id/h_stopwatch_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
