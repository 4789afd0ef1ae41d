/*
 * Binds the function_spikes layout to typed fields: four EditTexts, a Button, a MySwitchView and a
 * TitleBarView. Inflate creates the view tree and passes its root to bind. Bind looks up the seven
 * children by id in a fixed order and builds an instance only when all of them are found.
 * Otherwise it throws, naming the first missing id.
 */
package com.brabevel.supertime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chu.mylibrary.CustomView.MySwitchView;
import com.brabevel.supertime.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * function_spikes 页面--视图绑定
 */
public final class FunctionSpikesBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as the LinearLayout that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText spikesChooseDate;

  @NonNull
  public final EditText spikesChooseMill;

  @NonNull
  public final EditText spikesChooseTime;

  @NonNull
  public final EditText spikesData;

  @NonNull
  public final Button spikesFloat;

  /**
   * Typed as MySwitchView from an external library, so the view with id spikes_jump must be of
   * that class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final MySwitchView spikesJump;

  @NonNull
  public final TitleBarView spikesTitleBar;

  /**
   * Stores the checked views. Because it is private and called only from bind, no field can be
   * null.
   */
  private FunctionSpikesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText spikesChooseDate, @NonNull EditText spikesChooseMill,
      @NonNull EditText spikesChooseTime, @NonNull EditText spikesData,
      @NonNull Button spikesFloat, @NonNull MySwitchView spikesJump,
      @NonNull TitleBarView spikesTitleBar) {
    this.rootView = rootView;
    this.spikesChooseDate = spikesChooseDate;
    this.spikesChooseMill = spikesChooseMill;
    this.spikesChooseTime = spikesChooseTime;
    this.spikesData = spikesData;
    this.spikesFloat = spikesFloat;
    this.spikesJump = spikesJump;
    this.spikesTitleBar = spikesTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the caller to add getRoot() somewhere.
   */
  @NonNull
  public static FunctionSpikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionSpikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens separately
    // below, so the inflated root itself reaches bind.
    View root = inflater.inflate(R.layout.function_spikes, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionSpikesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every id is assigned before its lookup, so a break leaves id set to the first absent view,
    // checked from spikes_choose_date through spikes_title_bar.
    missingId: {
      id = R.id.spikes_choose_date;
      EditText spikesChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (spikesChooseDate == null) {
        break missingId;
      }

      id = R.id.spikes_choose_mill;
      EditText spikesChooseMill = ViewBindings.findChildViewById(rootView, id);
      if (spikesChooseMill == null) {
        break missingId;
      }

      id = R.id.spikes_choose_time;
      EditText spikesChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (spikesChooseTime == null) {
        break missingId;
      }

      id = R.id.spikes_data;
      EditText spikesData = ViewBindings.findChildViewById(rootView, id);
      if (spikesData == null) {
        break missingId;
      }

      id = R.id.spikes_float;
      Button spikesFloat = ViewBindings.findChildViewById(rootView, id);
      if (spikesFloat == null) {
        break missingId;
      }

      id = R.id.spikes_jump;
      MySwitchView spikesJump = ViewBindings.findChildViewById(rootView, id);
      if (spikesJump == null) {
        break missingId;
      }

      id = R.id.spikes_title_bar;
      TitleBarView spikesTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (spikesTitleBar == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new FunctionSpikesBinding((LinearLayout) rootView, spikesChooseDate, spikesChooseMill,
          spikesChooseTime, spikesData, spikesFloat, spikesJump, spikesTitleBar);
    }
    // getResourceName gives the readable package:id/entry form, so a missing spikes_data view
    // produces a message ending in id/spikes_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
