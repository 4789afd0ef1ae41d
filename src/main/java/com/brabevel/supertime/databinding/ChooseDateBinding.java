/*
 * Binds the choose_date layout: a LinearLayout root holding an inner LinearLayout, a Button, a
 * DatePicker and three NumberPickers, all exposed as public final fields. inflate builds the tree
 * and passes the root to bind. bind resolves the six children in a fixed order and builds the
 * binding only when every one is found, so the six child fields are never null in a returned
 * binding. The first absent child ends the search with a NullPointerException carrying its
 * resource name.
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevel.supertime.R;

/**
 * A view binding class for the layout resource com.brabevel.supertime.R.layout.choose_date.
 */
public final class ChooseDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id, unlike the root LinearLayout, which bind gets by casting rootView.
   */
  @NonNull
  public final LinearLayout chooseDateLin01;

  @NonNull
  public final Button chooseDateOk;

  @NonNull
  public final DatePicker dpDate;

  @NonNull
  public final NumberPicker numberPickerHours;

  @NonNull
  public final NumberPicker numberPickerMinutues;

  @NonNull
  public final NumberPicker numberPickerSeconds;

  private ChooseDateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chooseDateLin01,
      @NonNull Button chooseDateOk, @NonNull DatePicker dpDate,
      @NonNull NumberPicker numberPickerHours, @NonNull NumberPicker numberPickerMinutues,
      @NonNull NumberPicker numberPickerSeconds) {
    this.rootView = rootView;
    this.chooseDateLin01 = chooseDateLin01;
    this.chooseDateOk = chooseDateOk;
    this.dpDate = dpDate;
    this.numberPickerHours = numberPickerHours;
    this.numberPickerMinutues = numberPickerMinutues;
    this.numberPickerSeconds = numberPickerSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind casts; a true
    // value would return the parent instead.
    View root = inflater.inflate(R.layout.choose_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order of the six lookups decides which id is reported. If both numberPickerHours and
    // numberPickerSeconds are missing, id is left at R.id.numberPickerHours and the seconds picker
    // is never searched.
    missingId: {
      id = R.id.choose_date_lin01;
      LinearLayout chooseDateLin01 = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateLin01 == null) {
        break missingId;
      }

      id = R.id.choose_date_ok;
      Button chooseDateOk = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateOk == null) {
        break missingId;
      }

      id = R.id.dp_date;
      DatePicker dpDate = ViewBindings.findChildViewById(rootView, id);
      if (dpDate == null) {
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. The
      // arguments follow the constructor's parameter order.
      return new ChooseDateBinding((LinearLayout) rootView, chooseDateLin01, chooseDateOk, dpDate,
          numberPickerHours, numberPickerMinutues, numberPickerSeconds);
    }
    // Reached only through a break; getResourceName maps the stored int id back to its name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
