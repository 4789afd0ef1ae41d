/*
 * Wraps the chu_recyle01 layout in one object with a typed field per view: a LinearLayout root
 * holding a CheckBox, two ImageViews and two TextViews. inflate creates the tree and passes its
 * root to bind. bind checks five ids in a fixed order and stops at the first one that is absent,
 * throwing with that id's name. The root itself also fills chuRecyle01Lin1, so that field and
 * getRoot() return the same LinearLayout.
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevel.supertime.R;

public final class ChuRecyle01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chuRecyle01Check01;

  @NonNull
  public final ImageView chuRecyle01Img1;

  @NonNull
  public final ImageView chuRecyle01Img2;

  /**
   * This is the same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout chuRecyle01Lin1;

  @NonNull
  public final TextView chuRecyle01T1;

  @NonNull
  public final TextView chuRecyle01T2;

  private ChuRecyle01Binding(@NonNull LinearLayout rootView, @NonNull CheckBox chuRecyle01Check01,
      @NonNull ImageView chuRecyle01Img1, @NonNull ImageView chuRecyle01Img2,
      @NonNull LinearLayout chuRecyle01Lin1, @NonNull TextView chuRecyle01T1,
      @NonNull TextView chuRecyle01T2) {
    this.rootView = rootView;
    this.chuRecyle01Check01 = chuRecyle01Check01;
    this.chuRecyle01Img1 = chuRecyle01Img1;
    this.chuRecyle01Img2 = chuRecyle01Img2;
    this.chuRecyle01Lin1 = chuRecyle01Lin1;
    this.chuRecyle01T1 = chuRecyle01T1;
    this.chuRecyle01T2 = chuRecyle01T2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChuRecyle01Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and does no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChuRecyle01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the layout's own root rather than the
    // parent. The optional addView below does any attaching, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.chu_recyle01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChuRecyle01Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the block can report which one was missing.
    int id;
    // Each break leaves this block without building a binding. The return is reached only when all
    // five lookups succeed.
    missingId: {
      id = R.id.chu_recyle01_check01;
      CheckBox chuRecyle01Check01 = ViewBindings.findChildViewById(rootView, id);
      if (chuRecyle01Check01 == null) {
        break missingId;
      }

      id = R.id.chu_recyle01_img1;
      ImageView chuRecyle01Img1 = ViewBindings.findChildViewById(rootView, id);
      if (chuRecyle01Img1 == null) {
        break missingId;
      }

      id = R.id.chu_recyle01_img2;
      ImageView chuRecyle01Img2 = ViewBindings.findChildViewById(rootView, id);
      if (chuRecyle01Img2 == null) {
        break missingId;
      }

      // The cast comes after three lookups. A non-LinearLayout root that also lacks one of the
      // first three children therefore throws the missing-view exception instead of
      // ClassCastException.
      LinearLayout chuRecyle01Lin1 = (LinearLayout) rootView;

      id = R.id.chu_recyle01_t1;
      TextView chuRecyle01T1 = ViewBindings.findChildViewById(rootView, id);
      if (chuRecyle01T1 == null) {
        break missingId;
      }

      id = R.id.chu_recyle01_t2;
      TextView chuRecyle01T2 = ViewBindings.findChildViewById(rootView, id);
      if (chuRecyle01T2 == null) {
        break missingId;
      }

      return new ChuRecyle01Binding((LinearLayout) rootView, chuRecyle01Check01, chuRecyle01Img1,
          chuRecyle01Img2, chuRecyle01Lin1, chuRecyle01T1, chuRecyle01T2);
    }
    // getResourceName gives a readable name for the failing id, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
