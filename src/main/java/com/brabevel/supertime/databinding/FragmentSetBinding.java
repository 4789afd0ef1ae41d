/*
 * Holds the chu fragment_set layout's Button and RecyclerView, both found by id under a
 * LinearLayout root. inflate builds the tree and hands the root to bind, which throws naming the
 * first id absent.
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevel.supertime.R;

public final class FragmentSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button setB1;

  @NonNull
  public final RecyclerView setItems;

  private FragmentSetBinding(@NonNull LinearLayout rootView, @NonNull Button setB1,
      @NonNull RecyclerView setItems) {
    this.rootView = rootView;
    this.setB1 = setB1;
    this.setItems = setItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching happens only through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.set_b1;
      // set_b1 is checked first, so if both ids are missing, set_b1 is the one reported.
      Button setB1 = ViewBindings.findChildViewById(rootView, id);
      if (setB1 == null) {
        break missingId;
      }

      id = R.id.set_items;
      // Any RecyclerView subclass under this id satisfies the assignment.
      RecyclerView setItems = ViewBindings.findChildViewById(rootView, id);
      if (setItems == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root must be a LinearLayout for this cast.
      return new FragmentSetBinding((LinearLayout) rootView, setB1, setItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
