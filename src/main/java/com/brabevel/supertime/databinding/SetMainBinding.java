/*
 * Binds the set_main layout to its root and eight child views: two MySpinnerView, three
 * MySwitchView, two ImageView and a TitleBarView. inflate builds the view tree from the layout and
 * defers to bind. bind walks the ids in declaration order and either returns a filled binding or
 * throws for the first one it cannot find. Fields are public and final, so callers read the views
 * directly but cannot swap them.
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chu.mylibrary.CustomView.MySpinnerView;
import com.chu.mylibrary.CustomView.MySwitchView;
import com.brabevel.supertime.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public final class SetMainBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; typed as LinearLayout because bind casts the root
   * view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MySpinnerView setmainB;

  @NonNull
  public final ImageView setmainBclor;

  @NonNull
  public final MySwitchView setmainCompulsion;

  @NonNull
  public final MySwitchView setmainFloat;

  @NonNull
  public final MySpinnerView setmainT;

  @NonNull
  public final ImageView setmainTclor;

  @NonNull
  public final TitleBarView setmainTitlebar;

  @NonNull
  public final MySwitchView setmainWalling;

  /**
   * Only bind calls this, after confirming each view is present.
   */
  private SetMainBinding(@NonNull LinearLayout rootView, @NonNull MySpinnerView setmainB,
      @NonNull ImageView setmainBclor, @NonNull MySwitchView setmainCompulsion,
      @NonNull MySwitchView setmainFloat, @NonNull MySpinnerView setmainT,
      @NonNull ImageView setmainTclor, @NonNull TitleBarView setmainTitlebar,
      @NonNull MySwitchView setmainWalling) {
    this.rootView = rootView;
    this.setmainB = setmainB;
    this.setmainBclor = setmainBclor;
    this.setmainCompulsion = setmainCompulsion;
    this.setmainFloat = setmainFloat;
    this.setmainT = setmainT;
    this.setmainTclor = setmainTclor;
    this.setmainTitlebar = setmainTitlebar;
    this.setmainWalling = setmainWalling;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root; to place it in a container, use the overload that takes a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; attachment is done by addView below so that
    // inflate returns the set_main root.
    View root = inflater.inflate(R.layout.set_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetMainBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block, leaving id on the missing view so the
    // code after it can report that name.
    missingId: {
      id = R.id.setmain_b;
      MySpinnerView setmainB = ViewBindings.findChildViewById(rootView, id);
      if (setmainB == null) {
        break missingId;
      }

      id = R.id.setmain_bclor;
      ImageView setmainBclor = ViewBindings.findChildViewById(rootView, id);
      if (setmainBclor == null) {
        break missingId;
      }

      id = R.id.setmain_compulsion;
      MySwitchView setmainCompulsion = ViewBindings.findChildViewById(rootView, id);
      if (setmainCompulsion == null) {
        break missingId;
      }

      id = R.id.setmain_float;
      MySwitchView setmainFloat = ViewBindings.findChildViewById(rootView, id);
      if (setmainFloat == null) {
        break missingId;
      }

      id = R.id.setmain_t;
      MySpinnerView setmainT = ViewBindings.findChildViewById(rootView, id);
      if (setmainT == null) {
        break missingId;
      }

      id = R.id.setmain_tclor;
      ImageView setmainTclor = ViewBindings.findChildViewById(rootView, id);
      if (setmainTclor == null) {
        break missingId;
      }

      id = R.id.setmain_titlebar;
      TitleBarView setmainTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (setmainTitlebar == null) {
        break missingId;
      }

      id = R.id.setmain_walling;
      MySwitchView setmainWalling = ViewBindings.findChildViewById(rootView, id);
      if (setmainWalling == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even though every child
      // was found.
      return new SetMainBinding((LinearLayout) rootView, setmainB, setmainBclor,
          setmainCompulsion, setmainFloat, setmainT, setmainTclor, setmainTitlebar, setmainWalling);
    }
    // If setmain_float is missing, lookups stop there, id equals R.id.setmain_float, and the
    // NullPointerException message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
