/*
 * Binds the focus clock history screen layout to typed fields, including a RecyclerView, a
 * Spinner, four Buttons and two RelativeLayouts. Inflate loads R.layout.history_focus and passes
 * the root to bind. Bind looks up eleven child views by id in a fixed order and passes them to the
 * private constructor only when every one is present. A missing view makes bind throw a
 * NullPointerException that names the first absent id, so no partly filled binding exists.
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevel.supertime.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * 历史记录--专注时钟历史记录页面
 */
public final class HistoryFocusBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as the LinearLayout passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * focusRela01 and focusTotal use ids without the h_ prefix that the other ids here carry. The
   * field names follow the ids exactly, with underscores removed and letters after them
   * capitalised.
   */
  @NonNull
  public final RelativeLayout focusRela01;

  @NonNull
  public final TextView focusTotal;

  @NonNull
  public final Button hFocusAll;

  @NonNull
  public final Button hFocusCancel;

  @NonNull
  public final Button hFocusCancel02;

  @NonNull
  public final Button hFocusDelete;

  /**
   * Typed as Spinner, so the view with id h_focus_down must be a Spinner for the typed lookup to
   * succeed.
   */
  @NonNull
  public final Spinner hFocusDown;

  @NonNull
  public final LinearLayout hFocusLin1;

  /**
   * Typed as the androidx RecyclerView, so the layout must declare that class, or a subclass, for
   * the lookup in bind to succeed.
   */
  @NonNull
  public final RecyclerView hFocusList;

  @NonNull
  public final RelativeLayout hFocusRelative01;

  @NonNull
  public final TitleBarView hFocusTitleBar;

  /**
   * Private and reached only from bind, which guarantees every argument is non-null.
   */
  private HistoryFocusBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout focusRela01, @NonNull TextView focusTotal,
      @NonNull Button hFocusAll, @NonNull Button hFocusCancel,
      @NonNull Button hFocusCancel02, @NonNull Button hFocusDelete, @NonNull Spinner hFocusDown,
      @NonNull LinearLayout hFocusLin1, @NonNull RecyclerView hFocusList,
      @NonNull RelativeLayout hFocusRelative01, @NonNull TitleBarView hFocusTitleBar) {
    this.rootView = rootView;
    this.focusRela01 = focusRela01;
    this.focusTotal = focusTotal;
    this.hFocusAll = hFocusAll;
    this.hFocusCancel = hFocusCancel;
    this.hFocusCancel02 = hFocusCancel02;
    this.hFocusDelete = hFocusDelete;
    this.hFocusDown = hFocusDown;
    this.hFocusLin1 = hFocusLin1;
    this.hFocusList = hFocusList;
    this.hFocusRelative01 = hFocusRelative01;
    this.hFocusTitleBar = hFocusTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static HistoryFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the inflated root rather than the parent. The
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.history_focus, parent, false);
    // attachToParent set to true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFocusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it at the first missing view. The order
    // runs from focus_rela01 to h_focus_title_bar, so with both h_focus_all and h_focus_list
    // absent, h_focus_all is the one reported.
    missingId: {
      id = R.id.focus_rela01;
      RelativeLayout focusRela01 = ViewBindings.findChildViewById(rootView, id);
      if (focusRela01 == null) {
        break missingId;
      }

      id = R.id.focus_total;
      TextView focusTotal = ViewBindings.findChildViewById(rootView, id);
      if (focusTotal == null) {
        break missingId;
      }

      id = R.id.h_focus_all;
      Button hFocusAll = ViewBindings.findChildViewById(rootView, id);
      if (hFocusAll == null) {
        break missingId;
      }

      id = R.id.h_focus_cancel;
      Button hFocusCancel = ViewBindings.findChildViewById(rootView, id);
      if (hFocusCancel == null) {
        break missingId;
      }

      id = R.id.h_focus_cancel02;
      Button hFocusCancel02 = ViewBindings.findChildViewById(rootView, id);
      if (hFocusCancel02 == null) {
        break missingId;
      }

      id = R.id.h_focus_delete;
      Button hFocusDelete = ViewBindings.findChildViewById(rootView, id);
      if (hFocusDelete == null) {
        break missingId;
      }

      id = R.id.h_focus_down;
      Spinner hFocusDown = ViewBindings.findChildViewById(rootView, id);
      if (hFocusDown == null) {
        break missingId;
      }

      id = R.id.h_focus_lin1;
      LinearLayout hFocusLin1 = ViewBindings.findChildViewById(rootView, id);
      if (hFocusLin1 == null) {
        break missingId;
      }

      id = R.id.h_focus_list;
      RecyclerView hFocusList = ViewBindings.findChildViewById(rootView, id);
      if (hFocusList == null) {
        break missingId;
      }

      id = R.id.h_focus_relative01;
      RelativeLayout hFocusRelative01 = ViewBindings.findChildViewById(rootView, id);
      if (hFocusRelative01 == null) {
        break missingId;
      }

      id = R.id.h_focus_title_bar;
      TitleBarView hFocusTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (hFocusTitleBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new HistoryFocusBinding((LinearLayout) rootView, focusRela01, focusTotal, hFocusAll,
          hFocusCancel, hFocusCancel02, hFocusDelete, hFocusDown, hFocusLin1, hFocusList,
          hFocusRelative01, hFocusTitleBar);
    }
    // getResourceName converts the numeric id to its package:id/entry name, so a missing list
    // yields a message ending in id/h_focus_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
