/*
 * Holds typed references to the views of the chu_edit layout: a LinearLayout root, one EditText
 * and three TextViews. Both inflate overloads build the view tree from R.layout.chu_edit and pass
 * its root to bind. bind looks up each required child by id and builds the holder only when every
 * one is found. Callers then reach the children through the public final fields and put getRoot()
 * on screen.
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevel.supertime.R;

public final class ChuEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chuEditLin01;

  @NonNull
  public final TextView editCancel;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final TextView editSure;

  @NonNull
  public final TextView editTitle;

  private ChuEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chuEditLin01,
      @NonNull TextView editCancel, @NonNull EditText editContent, @NonNull TextView editSure,
      @NonNull TextView editTitle) {
    this.rootView = rootView;
    // chuEditLin01 is the same object as rootView, because bind casts the root itself to fill
    // both.
    this.chuEditLin01 = chuEditLin01;
    this.editCancel = editCancel;
    this.editContent = editContent;
    this.editSure = editSure;
    this.editTitle = editTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChuEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChuEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit that container type. Attaching is
    // left to the next step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.chu_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChuEditBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any missing-id check.
    LinearLayout chuEditLin01 = (LinearLayout) rootView;

    // After a break, id still holds the id of the latest lookup, which is the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.edit_cancel;
      // findChildViewById searches below the root and returns null when nothing has that id. A
      // view of another class under the id makes this assignment throw ClassCastException.
      TextView editCancel = ViewBindings.findChildViewById(rootView, id);
      if (editCancel == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_sure;
      TextView editSure = ViewBindings.findChildViewById(rootView, id);
      if (editSure == null) {
        break missingId;
      }

      id = R.id.edit_title;
      TextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      return new ChuEditBinding((LinearLayout) rootView, chuEditLin01, editCancel, editContent,
          editSure, editTitle);
    }
    // Turns the numeric id into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
