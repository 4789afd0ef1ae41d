/*
 * Binds the countdown screen layout to typed fields. Inflate loads R.layout.function_countdown,
 * optionally adds it to a parent, and passes the root to bind. Bind looks up thirteen child views
 * by id and hands them to the private constructor. The constructor is reached only from bind, and
 * bind returns only after every lookup succeeds, so each public field of a returned instance is
 * non-null. A missing view, or a root that is not a LinearLayout, makes bind throw rather than
 * return a partial binding.
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevel.supertime.CustomView.CountDownProgressBar;
import com.brabevel.supertime.CustomView.DigitalTextView;
import com.brabevel.supertime.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * 倒计时页面--视图绑定
 */
public final class FunctionCountdownBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view object that bind received,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountDownProgressBar countdownCounttime;

  @NonNull
  public final TextView countdownFloat;

  @NonNull
  public final TextView countdownFull;

  @NonNull
  public final LinearLayout countdownLin01;

  @NonNull
  public final LinearLayout countdownLin02;

  @NonNull
  public final LinearLayout countdownLin03;

  @NonNull
  public final TextView countdownReset;

  @NonNull
  public final TextView countdownStart;

  @NonNull
  public final DigitalTextView countdownT1;

  @NonNull
  public final TitleBarView countdownTitleBar;

  /**
   * numberPickerHours, numberPickerMinutues and numberPickerSeconds use the same ids that
   * FunctionFocusBinding looks up. Each bind searches only under its own root, so the shared ids
   * do not clash between the two screens.
   */
  @NonNull
  public final NumberPicker numberPickerHours;

  @NonNull
  public final NumberPicker numberPickerMinutues;

  @NonNull
  public final NumberPicker numberPickerSeconds;

  /**
   * Only stores references and does no lookup or null check of its own. It relies on bind having
   * verified every argument first.
   */
  private FunctionCountdownBinding(@NonNull LinearLayout rootView,
      @NonNull CountDownProgressBar countdownCounttime, @NonNull TextView countdownFloat,
      @NonNull TextView countdownFull, @NonNull LinearLayout countdownLin01,
      @NonNull LinearLayout countdownLin02, @NonNull LinearLayout countdownLin03,
      @NonNull TextView countdownReset, @NonNull TextView countdownStart,
      @NonNull DigitalTextView countdownT1, @NonNull TitleBarView countdownTitleBar,
      @NonNull NumberPicker numberPickerHours, @NonNull NumberPicker numberPickerMinutues,
      @NonNull NumberPicker numberPickerSeconds) {
    this.rootView = rootView;
    this.countdownCounttime = countdownCounttime;
    this.countdownFloat = countdownFloat;
    this.countdownFull = countdownFull;
    this.countdownLin01 = countdownLin01;
    this.countdownLin02 = countdownLin02;
    this.countdownLin03 = countdownLin03;
    this.countdownReset = countdownReset;
    this.countdownStart = countdownStart;
    this.countdownT1 = countdownT1;
    this.countdownTitleBar = countdownTitleBar;
    this.numberPickerHours = numberPickerHours;
    this.numberPickerMinutues = numberPickerMinutues;
    this.numberPickerSeconds = numberPickerSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to resolve against
   * and the view is not attached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FunctionCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller asks to attach. The inflater still
    // uses parent to build the root's layout params, but it returns the inflated root instead of
    // the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.function_countdown, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionCountdownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id in id before searching, so when a break leaves the block, id names
    // the first view not found. The checks run in the order written: if countdown_float and
    // countdown_reset are both missing, only countdown_float is reported.
    missingId: {
      id = R.id.countdown_counttime;
      CountDownProgressBar countdownCounttime = ViewBindings.findChildViewById(rootView, id);
      if (countdownCounttime == null) {
        break missingId;
      }

      id = R.id.countdown_float;
      TextView countdownFloat = ViewBindings.findChildViewById(rootView, id);
      if (countdownFloat == null) {
        break missingId;
      }

      id = R.id.countdown_full;
      TextView countdownFull = ViewBindings.findChildViewById(rootView, id);
      if (countdownFull == null) {
        break missingId;
      }

      id = R.id.countdown_lin01;
      LinearLayout countdownLin01 = ViewBindings.findChildViewById(rootView, id);
      if (countdownLin01 == null) {
        break missingId;
      }

      id = R.id.countdown_lin02;
      LinearLayout countdownLin02 = ViewBindings.findChildViewById(rootView, id);
      if (countdownLin02 == null) {
        break missingId;
      }

      id = R.id.countdown_lin03;
      LinearLayout countdownLin03 = ViewBindings.findChildViewById(rootView, id);
      if (countdownLin03 == null) {
        break missingId;
      }

      id = R.id.countdown_reset;
      TextView countdownReset = ViewBindings.findChildViewById(rootView, id);
      if (countdownReset == null) {
        break missingId;
      }

      id = R.id.countdown_start;
      TextView countdownStart = ViewBindings.findChildViewById(rootView, id);
      if (countdownStart == null) {
        break missingId;
      }

      id = R.id.countdown_t1;
      DigitalTextView countdownT1 = ViewBindings.findChildViewById(rootView, id);
      if (countdownT1 == null) {
        break missingId;
      }

      id = R.id.countdown_title_bar;
      TitleBarView countdownTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (countdownTitleBar == null) {
        break missingId;
      }

      id = R.id.numberPickerHours;
      NumberPicker numberPickerHours = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerHours == null) {
        break missingId;
      }

      id = R.id.numberPickerMinutues;
      NumberPicker numberPickerMinutues = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMinutues == null) {
        break missingId;
      }

      id = R.id.numberPickerSeconds;
      NumberPicker numberPickerSeconds = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerSeconds == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view. The cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new FunctionCountdownBinding((LinearLayout) rootView, countdownCounttime,
          countdownFloat, countdownFull, countdownLin01, countdownLin02, countdownLin03,
          countdownReset, countdownStart, countdownT1, countdownTitleBar, numberPickerHours,
          numberPickerMinutues, numberPickerSeconds);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry. For
    // example, the message ends in id/countdown_full when that view is absent, rather than showing
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
