/*
 * Binds the watch_stopwatch layout, whose root is a LinearLayout, to six typed children: three
 * buttons, an ImageView, an EditText and a TitleBarView. Both inflate overloads end in bind. bind
 * finds each child by id in a fixed order and throws on the first one absent, so a returned
 * binding has every field set.
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevel.supertime.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public final class WatchStopwatchBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type requires the layout's outermost element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button wStopwatchEdit;

  @NonNull
  public final Button wStopwatchEditimg;

  @NonNull
  public final ImageView wStopwatchImg;

  @NonNull
  public final EditText wStopwatchRecord;

  @NonNull
  public final Button wStopwatchShare;

  @NonNull
  public final TitleBarView wStopwatchTitleBar;

  /**
   * Private, so every instance comes out of bind with non-null views.
   */
  private WatchStopwatchBinding(@NonNull LinearLayout rootView, @NonNull Button wStopwatchEdit,
      @NonNull Button wStopwatchEditimg, @NonNull ImageView wStopwatchImg,
      @NonNull EditText wStopwatchRecord, @NonNull Button wStopwatchShare,
      @NonNull TitleBarView wStopwatchTitleBar) {
    this.rootView = rootView;
    this.wStopwatchEdit = wStopwatchEdit;
    this.wStopwatchEditimg = wStopwatchEditimg;
    this.wStopwatchImg = wStopwatchImg;
    this.wStopwatchRecord = wStopwatchRecord;
    this.wStopwatchShare = wStopwatchShare;
    this.wStopwatchTitleBar = wStopwatchTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchStopwatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchStopwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching inside inflate keeps the return value as the inflated root instead of the
    // parent.
    View root = inflater.inflate(R.layout.watch_stopwatch, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchStopwatchBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and keeps id on the first view that was not
    // found.
    missingId: {
      id = R.id.w_stopwatch_edit;
      Button wStopwatchEdit = ViewBindings.findChildViewById(rootView, id);
      if (wStopwatchEdit == null) {
        break missingId;
      }

      id = R.id.w_stopwatch_editimg;
      // Declared as Button, so the view with this id must be a Button or a subclass, or the
      // assignment fails with ClassCastException.
      Button wStopwatchEditimg = ViewBindings.findChildViewById(rootView, id);
      if (wStopwatchEditimg == null) {
        break missingId;
      }

      id = R.id.w_stopwatch_img;
      ImageView wStopwatchImg = ViewBindings.findChildViewById(rootView, id);
      if (wStopwatchImg == null) {
        break missingId;
      }

      id = R.id.w_stopwatch_record;
      EditText wStopwatchRecord = ViewBindings.findChildViewById(rootView, id);
      if (wStopwatchRecord == null) {
        break missingId;
      }

      id = R.id.w_stopwatch_share;
      Button wStopwatchShare = ViewBindings.findChildViewById(rootView, id);
      if (wStopwatchShare == null) {
        break missingId;
      }

      id = R.id.w_stopwatch_title_bar;
      TitleBarView wStopwatchTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (wStopwatchTitleBar == null) {
        break missingId;
      }

      return new WatchStopwatchBinding((LinearLayout) rootView, wStopwatchEdit, wStopwatchEditimg,
          wStopwatchImg, wStopwatchRecord, wStopwatchShare, wStopwatchTitleBar);
    }
    // With w_stopwatch_share absent, the lookups stop at it, and the message reads "Missing
    // required view with ID: " followed by its resource name, such as
    // package:id/w_stopwatch_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
