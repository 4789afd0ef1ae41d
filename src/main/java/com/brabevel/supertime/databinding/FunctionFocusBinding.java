/*
 * Binds the focus clock layout to typed fields. Inflate loads R.layout.function_focus and passes
 * the root to bind, which finds ten child views by id before calling the private constructor.
 * Every public field of a returned binding is therefore non-null. If any view is absent, bind
 * throws a NullPointerException naming the first missing id, and no instance is created.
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
import com.brabevel.supertime.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * 专注时钟页面--视图绑定
 */
public final class FunctionFocusBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView focusFloat;

  @NonNull
  public final LinearLayout focusLin01;

  @NonNull
  public final LinearLayout focusLin02;

  @NonNull
  public final TextView focusReset;

  @NonNull
  public final TextView focusStart;

  @NonNull
  public final TitleBarView focusTitleBar;

  /**
   * Its id is spelled foucus_counttime in R.id. The field and the id are matched only through the
   * lookup in bind, so renaming one without the other makes bind throw.
   */
  @NonNull
  public final CountDownProgressBar foucusCounttime;

  /**
   * These three picker ids are shared with the countdown layout. The lookups stay unambiguous
   * because each search is limited to this binding's own root.
   */
  @NonNull
  public final NumberPicker numberPickerHours;

  @NonNull
  public final NumberPicker numberPickerMinutues;

  @NonNull
  public final NumberPicker numberPickerSeconds;

  /**
   * Private, so the only way to obtain an instance is through bind's fully checked path.
   */
  private FunctionFocusBinding(@NonNull LinearLayout rootView, @NonNull TextView focusFloat,
      @NonNull LinearLayout focusLin01, @NonNull LinearLayout focusLin02,
      @NonNull TextView focusReset, @NonNull TextView focusStart, @NonNull TitleBarView focusTitleBar,
      @NonNull CountDownProgressBar foucusCounttime, @NonNull NumberPicker numberPickerHours,
      @NonNull NumberPicker numberPickerMinutues, @NonNull NumberPicker numberPickerSeconds) {
    this.rootView = rootView;
    this.focusFloat = focusFloat;
    this.focusLin01 = focusLin01;
    this.focusLin02 = focusLin02;
    this.focusReset = focusReset;
    this.focusStart = focusStart;
    this.focusTitleBar = focusTitleBar;
    this.foucusCounttime = foucusCounttime;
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
   * Shorthand for the three-argument inflate with no parent and no attaching; the caller places
   * getRoot() in a hierarchy.
   */
  @NonNull
  public static FunctionFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the inflated root, not the parent, is returned and
    // passed on to bind.
    View root = inflater.inflate(R.layout.function_focus, parent, false);
    // Needs a non-null parent when attachToParent is true; a null parent here ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionFocusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id of the view being searched for, so after a break it identifies the
    // first missing view in the order below.
    missingId: {
      id = R.id.focus_float;
      TextView focusFloat = ViewBindings.findChildViewById(rootView, id);
      if (focusFloat == null) {
        break missingId;
      }

      id = R.id.focus_lin01;
      LinearLayout focusLin01 = ViewBindings.findChildViewById(rootView, id);
      if (focusLin01 == null) {
        break missingId;
      }

      id = R.id.focus_lin02;
      LinearLayout focusLin02 = ViewBindings.findChildViewById(rootView, id);
      if (focusLin02 == null) {
        break missingId;
      }

      id = R.id.focus_reset;
      TextView focusReset = ViewBindings.findChildViewById(rootView, id);
      if (focusReset == null) {
        break missingId;
      }

      id = R.id.focus_start;
      TextView focusStart = ViewBindings.findChildViewById(rootView, id);
      if (focusStart == null) {
        break missingId;
      }

      id = R.id.focus_title_bar;
      TitleBarView focusTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (focusTitleBar == null) {
        break missingId;
      }

      id = R.id.foucus_counttime;
      CountDownProgressBar foucusCounttime = ViewBindings.findChildViewById(rootView, id);
      if (foucusCounttime == null) {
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

      // Runs only after all ten lookups succeed. A root that is not a LinearLayout fails the cast
      // with ClassCastException.
      return new FunctionFocusBinding((LinearLayout) rootView, focusFloat, focusLin01, focusLin02,
          focusReset, focusStart, focusTitleBar, foucusCounttime, numberPickerHours,
          numberPickerMinutues, numberPickerSeconds);
    }
    // Converts the numeric id to its package:id/entry name so that the exception message reads,
    // for example, id/focus_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
