/*
 * Gives typed access to the views of the dialog_xy_agreement layout: a LinearLayout root, five
 * TextViews, a CheckBox and one MyTexttview01. Both inflate overloads end in bind, so a tree built
 * either way passes the same checks. bind looks up seven ids one after another and either returns
 * a holder with all seven set or throws naming the first id not found, so it never returns a
 * partly filled binding. The root is cast to LinearLayout only when the constructor is called,
 * after every lookup.
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevel.supertime.CustomView.MyTexttview01;
import com.brabevel.supertime.R;

public final class DialogXyAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idContent;

  /**
   * Because this is declared as MyTexttview01, the view under R.id.msg must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyTexttview01 msg;

  @NonNull
  public final CheckBox startDialog01Check01;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogXyAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView idContent,
      @NonNull MyTexttview01 msg, @NonNull CheckBox startDialog01Check01,
      @NonNull TextView textView10, @NonNull TextView tvCancel, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.idContent = idContent;
    this.msg = msg;
    this.startDialog01Check01 = startDialog01Check01;
    this.textView10 = textView10;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent for layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so root is the layout's own root view. When asked,
    // addView attaches it at the end of the parent's children.
    View root = inflater.inflate(R.layout.dialog_xy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXyAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. For example, if both tv_cancel and tv_title are missing, the
    // message names tv_cancel because it is checked first.
    missingId: {
      id = R.id.id_content;
      TextView idContent = ViewBindings.findChildViewById(rootView, id);
      if (idContent == null) {
        break missingId;
      }

      id = R.id.msg;
      MyTexttview01 msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.start_dialog01_check01;
      CheckBox startDialog01Check01 = ViewBindings.findChildViewById(rootView, id);
      if (startDialog01Check01 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all seven lookups have succeeded. A root of
      // another type then fails with ClassCastException.
      return new DialogXyAgreementBinding((LinearLayout) rootView, idContent, msg,
          startDialog01Check01, textView10, tvCancel, tvSure, tvTitle);
    }
    // The name of the id held when the block was left becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
