/*
 * Binds the stopwatch layout to typed fields: three Buttons, two TextViews, a LinearLayout, a
 * ScrollView and a TitleBarView. Inflate loads R.layout.function_stopwatch, optionally adds it to
 * a parent, and hands the root to bind. Bind resolves the eight children by id in a fixed order.
 * It either returns a binding whose fields are all non-null or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevel.supertime.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * 秒表页面--视图绑定
 */
public final class FunctionStopwatchBinding implements ViewBinding {
  /**
   * Private root view, handed out by getRoot; it is the object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout stopwatchLine01;

  @NonNull
  public final Button stopwatchRecord;

  /**
   * Found by id like the other fields. Its id contains an uppercase letter
   * (stopwatch_scrollView1), and the field name follows it as stopwatchScrollView1.
   */
  @NonNull
  public final ScrollView stopwatchScrollView1;

  @NonNull
  public final Button stopwatchStart;

  @NonNull
  public final Button stopwatchStop;

  @NonNull
  public final TextView stopwatchTime01;

  @NonNull
  public final TextView stopwatchTime02;

  @NonNull
  public final TitleBarView stopwatchTitleBar;

  /**
   * Private, so instances come only from bind after every view has been checked.
   */
  private FunctionStopwatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout stopwatchLine01, @NonNull Button stopwatchRecord,
      @NonNull ScrollView stopwatchScrollView1, @NonNull Button stopwatchStart,
      @NonNull Button stopwatchStop, @NonNull TextView stopwatchTime01,
      @NonNull TextView stopwatchTime02, @NonNull TitleBarView stopwatchTitleBar) {
    this.rootView = rootView;
    this.stopwatchLine01 = stopwatchLine01;
    this.stopwatchRecord = stopwatchRecord;
    this.stopwatchScrollView1 = stopwatchScrollView1;
    this.stopwatchStart = stopwatchStart;
    this.stopwatchStop = stopwatchStop;
    this.stopwatchTime01 = stopwatchTime01;
    this.stopwatchTime02 = stopwatchTime02;
    this.stopwatchTitleBar = stopwatchTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach; the caller must put getRoot() into a view hierarchy.
   */
  @NonNull
  public static FunctionStopwatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionStopwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so the inflater returns the inflated root rather than the parent;
    // the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.function_stopwatch, parent, false);
    // Requires parent to be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionStopwatchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set just before each lookup, so a break leaves it holding the first missing id. If
    // stopwatch_start and stopwatch_time02 are both absent, only stopwatch_start is reported.
    missingId: {
      id = R.id.stopwatch_line01;
      LinearLayout stopwatchLine01 = ViewBindings.findChildViewById(rootView, id);
      if (stopwatchLine01 == null) {
        break missingId;
      }

      id = R.id.stopwatch_record;
      Button stopwatchRecord = ViewBindings.findChildViewById(rootView, id);
      if (stopwatchRecord == null) {
        break missingId;
      }

      id = R.id.stopwatch_scrollView1;
      ScrollView stopwatchScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (stopwatchScrollView1 == null) {
        break missingId;
      }

      id = R.id.stopwatch_start;
      Button stopwatchStart = ViewBindings.findChildViewById(rootView, id);
      if (stopwatchStart == null) {
        break missingId;
      }

      id = R.id.stopwatch_stop;
      Button stopwatchStop = ViewBindings.findChildViewById(rootView, id);
      if (stopwatchStop == null) {
        break missingId;
      }

      id = R.id.stopwatch_time01;
      TextView stopwatchTime01 = ViewBindings.findChildViewById(rootView, id);
      if (stopwatchTime01 == null) {
        break missingId;
      }

      id = R.id.stopwatch_time02;
      TextView stopwatchTime02 = ViewBindings.findChildViewById(rootView, id);
      if (stopwatchTime02 == null) {
        break missingId;
      }

      id = R.id.stopwatch_title_bar;
      TitleBarView stopwatchTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (stopwatchTitleBar == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views. A root that is not a LinearLayout
      // throws ClassCastException at the cast.
      return new FunctionStopwatchBinding((LinearLayout) rootView, stopwatchLine01, stopwatchRecord,
          stopwatchScrollView1, stopwatchStart, stopwatchStop, stopwatchTime01, stopwatchTime02,
          stopwatchTitleBar);
    }
    // Turns the integer id into its package:id/entry name so the exception message reads, for
    // example, id/stopwatch_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
