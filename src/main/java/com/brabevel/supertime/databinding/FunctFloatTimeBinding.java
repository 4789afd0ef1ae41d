/*
 * Binds the funct_float_time layout, which has sixteen required views under a LinearLayout root:
 * three NumberPickers, seven MySpinnerViews, two CheckBoxes, two nested LinearLayouts, a Button
 * and a TitleBarView. The inflate overloads build the tree from R.layout.funct_float_time and hand
 * the root to bind. bind looks up all sixteen ids in a fixed order, keeping the current id in one
 * variable. It returns a fully filled binding only if every lookup succeeds, and otherwise throws
 * NullPointerException with the resource name of the first missing id.
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chu.mylibrary.CustomView.MySpinnerView;
import com.brabevel.supertime.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public final class FunctFloatTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker numberPickerHours;

  /**
   * The field name keeps the id's spelling numberPickerMinutues, so renaming one without the other
   * breaks the lookup in bind.
   */
  @NonNull
  public final NumberPicker numberPickerMinutues;

  @NonNull
  public final NumberPicker numberPickerSeconds;

  /**
   * The seven MySpinnerView fields come in two groups by prefix, time01 with three views and
   * time02 with four, and only time02 has a floattime view.
   */
  @NonNull
  public final MySpinnerView time01Bacstyle;

  @NonNull
  public final MySpinnerView time01Fontcolor;

  @NonNull
  public final MySpinnerView time01Fontstyle;

  @NonNull
  public final MySpinnerView time02Bacstyle;

  @NonNull
  public final MySpinnerView time02Floattime;

  @NonNull
  public final MySpinnerView time02Fontcolor;

  @NonNull
  public final MySpinnerView time02Fontstyle;

  @NonNull
  public final CheckBox timeCounter;

  /**
   * Both timeLin fields are looked up below the root, so unlike the root they are nested
   * LinearLayouts and never the same object as getRoot().
   */
  @NonNull
  public final LinearLayout timeLin01;

  @NonNull
  public final LinearLayout timeLin02;

  @NonNull
  public final CheckBox timeSet;

  @NonNull
  public final Button timeStart;

  @NonNull
  public final TitleBarView timeTitlebar;

  /**
   * The constructor takes the root plus sixteen views in the same order bind finds them, and each
   * is stored as given.
   */
  private FunctFloatTimeBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker numberPickerHours, @NonNull NumberPicker numberPickerMinutues,
      @NonNull NumberPicker numberPickerSeconds, @NonNull MySpinnerView time01Bacstyle,
      @NonNull MySpinnerView time01Fontcolor, @NonNull MySpinnerView time01Fontstyle,
      @NonNull MySpinnerView time02Bacstyle, @NonNull MySpinnerView time02Floattime,
      @NonNull MySpinnerView time02Fontcolor, @NonNull MySpinnerView time02Fontstyle,
      @NonNull CheckBox timeCounter, @NonNull LinearLayout timeLin01,
      @NonNull LinearLayout timeLin02, @NonNull CheckBox timeSet, @NonNull Button timeStart,
      @NonNull TitleBarView timeTitlebar) {
    this.rootView = rootView;
    this.numberPickerHours = numberPickerHours;
    this.numberPickerMinutues = numberPickerMinutues;
    this.numberPickerSeconds = numberPickerSeconds;
    this.time01Bacstyle = time01Bacstyle;
    this.time01Fontcolor = time01Fontcolor;
    this.time01Fontstyle = time01Fontstyle;
    this.time02Bacstyle = time02Bacstyle;
    this.time02Floattime = time02Floattime;
    this.time02Fontcolor = time02Fontcolor;
    this.time02Fontstyle = time02Fontstyle;
    this.timeCounter = timeCounter;
    this.timeLin01 = timeLin01;
    this.timeLin02 = timeLin02;
    this.timeSet = timeSet;
    this.timeStart = timeStart;
    this.timeTitlebar = timeTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctFloatTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctFloatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root. Any attaching is done by
    // addView next, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.funct_float_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctFloatTimeBinding bind(@NonNull View rootView) {
    // This holds the id of each lookup in turn, so after a break it points at the view that was
    // not found.
    int id;
    // Each of the sixteen checks breaks out on null, skipping the constructor call. Only a layout
    // with every id present reaches the return.
    missingId: {
      id = R.id.numberPickerHours;
      // findChildViewById searches the root's descendants and never returns the root itself. A
      // view of a different class under this id throws ClassCastException on assignment.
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

      id = R.id.time01_bacstyle;
      // The declared type MySpinnerView fixes what each of these ids must hold in the layout. A
      // plain Spinner or another view type here would fail the assignment.
      MySpinnerView time01Bacstyle = ViewBindings.findChildViewById(rootView, id);
      if (time01Bacstyle == null) {
        break missingId;
      }

      id = R.id.time01_fontcolor;
      MySpinnerView time01Fontcolor = ViewBindings.findChildViewById(rootView, id);
      if (time01Fontcolor == null) {
        break missingId;
      }

      id = R.id.time01_fontstyle;
      MySpinnerView time01Fontstyle = ViewBindings.findChildViewById(rootView, id);
      if (time01Fontstyle == null) {
        break missingId;
      }

      id = R.id.time02_bacstyle;
      MySpinnerView time02Bacstyle = ViewBindings.findChildViewById(rootView, id);
      if (time02Bacstyle == null) {
        break missingId;
      }

      id = R.id.time02_floattime;
      MySpinnerView time02Floattime = ViewBindings.findChildViewById(rootView, id);
      if (time02Floattime == null) {
        break missingId;
      }

      id = R.id.time02_fontcolor;
      MySpinnerView time02Fontcolor = ViewBindings.findChildViewById(rootView, id);
      if (time02Fontcolor == null) {
        break missingId;
      }

      id = R.id.time02_fontstyle;
      MySpinnerView time02Fontstyle = ViewBindings.findChildViewById(rootView, id);
      if (time02Fontstyle == null) {
        break missingId;
      }

      // The two CheckBoxes are checked in the order time_counter, then time_set, with the two
      // timeLin lookups between them.
      id = R.id.time_counter;
      CheckBox timeCounter = ViewBindings.findChildViewById(rootView, id);
      if (timeCounter == null) {
        break missingId;
      }

      id = R.id.time_lin01;
      LinearLayout timeLin01 = ViewBindings.findChildViewById(rootView, id);
      if (timeLin01 == null) {
        break missingId;
      }

      id = R.id.time_lin02;
      LinearLayout timeLin02 = ViewBindings.findChildViewById(rootView, id);
      if (timeLin02 == null) {
        break missingId;
      }

      id = R.id.time_set;
      CheckBox timeSet = ViewBindings.findChildViewById(rootView, id);
      if (timeSet == null) {
        break missingId;
      }

      id = R.id.time_start;
      Button timeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) {
        break missingId;
      }

      id = R.id.time_titlebar;
      // TitleBarView is checked last. A layout missing only this view still runs all fifteen
      // earlier lookups before the exception.
      TitleBarView timeTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (timeTitlebar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all sixteen lookups, and a root of
      // another type throws ClassCastException at this point.
      return new FunctFloatTimeBinding((LinearLayout) rootView, numberPickerHours,
          numberPickerMinutues, numberPickerSeconds, time01Bacstyle, time01Fontcolor,
          time01Fontstyle, time02Bacstyle, time02Floattime, time02Fontcolor, time02Fontstyle,
          timeCounter, timeLin01, timeLin02, timeSet, timeStart, timeTitlebar);
    }
    // getResourceName turns the saved id into its name, so the message shows which of the sixteen
    // views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
