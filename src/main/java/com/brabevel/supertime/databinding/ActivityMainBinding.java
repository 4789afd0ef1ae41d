/*
 * Binds the main screen layout, whose LinearLayout root holds a tips text view, a switch, a
 * full-screen image, a RecyclerView, two time text views, a title bar and a DrawerLayout. inflate
 * builds the tree and passes it to bind. bind looks up the eight children in a fixed order and
 * constructs the binding only when all are found; otherwise it throws, naming the first absent id.
 * The fields are final and set once, so a binding always refers to the tree it was bound to.
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chu.mylibrary.CustomView.MySwitchView;
import com.brabevel.supertime.CustomView.MyTexttview01;
import com.brabevel.supertime.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * A view binding class for the layout resource com.brabevel.supertime.R.layout.activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTexttview01 homeTips;

  @NonNull
  public final MySwitchView mainFloat;

  @NonNull
  public final ImageView mainFullscreen;

  @NonNull
  public final RecyclerView mainFunction;

  @NonNull
  public final TextView mainMillSecond;

  @NonNull
  public final TextView mainTime;

  @NonNull
  public final TitleBarView mainTitleBar;

  /**
   * A child found by id, not the root; the root here is the LinearLayout held in rootView.
   */
  @NonNull
  public final DrawerLayout trafficManageDrawerLayout;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull MyTexttview01 homeTips,
      @NonNull MySwitchView mainFloat, @NonNull ImageView mainFullscreen,
      @NonNull RecyclerView mainFunction, @NonNull TextView mainMillSecond,
      @NonNull TextView mainTime, @NonNull TitleBarView mainTitleBar,
      @NonNull DrawerLayout trafficManageDrawerLayout) {
    this.rootView = rootView;
    this.homeTips = homeTips;
    this.mainFloat = mainFloat;
    this.mainFullscreen = mainFullscreen;
    this.mainFunction = mainFunction;
    this.mainMillSecond = mainMillSecond;
    this.mainTime = mainTime;
    this.mainTitleBar = mainTitleBar;
    this.trafficManageDrawerLayout = trafficManageDrawerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachToRoot stays false. Attaching is
    // done by hand below so that bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores the id before searching, so when a lookup returns null the break leaves id
    // pointing at that view. For example, if home_tips is found but main_float is absent, the
    // message carries main_float's resource name in package:id/entry form.
    missingId: {
      id = R.id.home_tips;
      MyTexttview01 homeTips = ViewBindings.findChildViewById(rootView, id);
      if (homeTips == null) {
        break missingId;
      }

      id = R.id.main_float;
      MySwitchView mainFloat = ViewBindings.findChildViewById(rootView, id);
      if (mainFloat == null) {
        break missingId;
      }

      id = R.id.main_fullscreen;
      ImageView mainFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (mainFullscreen == null) {
        break missingId;
      }

      id = R.id.main_function;
      RecyclerView mainFunction = ViewBindings.findChildViewById(rootView, id);
      if (mainFunction == null) {
        break missingId;
      }

      id = R.id.main_millSecond;
      TextView mainMillSecond = ViewBindings.findChildViewById(rootView, id);
      if (mainMillSecond == null) {
        break missingId;
      }

      id = R.id.main_time;
      TextView mainTime = ViewBindings.findChildViewById(rootView, id);
      if (mainTime == null) {
        break missingId;
      }

      id = R.id.main_title_bar;
      TitleBarView mainTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleBar == null) {
        break missingId;
      }

      id = R.id.traffic_manage_drawer_layout;
      DrawerLayout trafficManageDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (trafficManageDrawerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is some other type. The arguments
      // must follow the constructor's parameter order.
      return new ActivityMainBinding((LinearLayout) rootView, homeTips, mainFloat, mainFullscreen,
          mainFunction, mainMillSecond, mainTime, mainTitleBar, trafficManageDrawerLayout);
    }
    // getResourceName turns the stored integer id back into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
