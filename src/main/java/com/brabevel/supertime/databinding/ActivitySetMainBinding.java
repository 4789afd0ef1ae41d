/*
 * Binds the settings layout: a LinearLayout root with a Spinner, a MyNameDetailView and a
 * TitleBarView, each reached through a public final field. inflate creates the tree and hands the
 * root to bind. bind resolves the three children in a fixed order and builds the binding only if
 * none is missing; a missing one aborts with a NullPointerException naming its id.
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevel.supertime.R;
import com.brabevel.yyviewsdklibrary.View.MyNameDetailView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * A view binding class for the layout resource com.brabevel.supertime.R.layout.activity_set_main.
 */
public final class ActivitySetMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner setTurntableSp1;

  @NonNull
  public final MyNameDetailView setTurntableSw1;

  @NonNull
  public final TitleBarView setTurntableTitlebar;

  private ActivitySetMainBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner setTurntableSp1, @NonNull MyNameDetailView setTurntableSw1,
      @NonNull TitleBarView setTurntableTitlebar) {
    this.rootView = rootView;
    this.setTurntableSp1 = setTurntableSp1;
    this.setTurntableSw1 = setTurntableSw1;
    this.setTurntableTitlebar = setTurntableTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than the parent,
    // which is what bind must cast. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_set_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups stop at the first absent child. With set_turntable_sp1 present but set_turntable_sw1
    // missing, id holds set_turntable_sw1 and set_turntable_titlebar is never searched.
    missingId: {
      id = R.id.set_turntable_sp1;
      Spinner setTurntableSp1 = ViewBindings.findChildViewById(rootView, id);
      if (setTurntableSp1 == null) {
        break missingId;
      }

      id = R.id.set_turntable_sw1;
      MyNameDetailView setTurntableSw1 = ViewBindings.findChildViewById(rootView, id);
      if (setTurntableSw1 == null) {
        break missingId;
      }

      id = R.id.set_turntable_titlebar;
      TitleBarView setTurntableTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (setTurntableTitlebar == null) {
        break missingId;
      }

      // All three lookups succeeded to reach this point, so every child passed on is non-null.
      return new ActivitySetMainBinding((LinearLayout) rootView, setTurntableSp1, setTurntableSw1,
          setTurntableTitlebar);
    }
    // Converts the integer id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
