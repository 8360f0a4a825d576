/*
 * Binds the appcheckerrdialog layout: a RelativeLayout root with a Button, an ImageView, two
 * TextViews, three LinearLayouts and a nested RelativeLayout. inflate creates the tree and hands
 * it to bind, which looks up the eight views in a fixed order and either returns a binding holding
 * all of them or throws on the first one missing. Callers read the public final fields directly,
 * and the binding keeps no other state.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.flighttracker.R;

public final class AppcheckerrdialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button accept;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView deletetextt;

  @NonNull
  public final TextView delettexd;

  @NonNull
  public final LinearLayout my;

  @NonNull
  public final LinearLayout mytext;

  @NonNull
  public final LinearLayout relview;

  @NonNull
  public final RelativeLayout upper;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every field.
   */
  private AppcheckerrdialogBinding(@NonNull RelativeLayout rootView, @NonNull Button accept,
      @NonNull ImageView close, @NonNull TextView deletetextt, @NonNull TextView delettexd,
      @NonNull LinearLayout my, @NonNull LinearLayout mytext, @NonNull LinearLayout relview,
      @NonNull RelativeLayout upper) {
    this.rootView = rootView;
    this.accept = accept;
    this.close = close;
    this.deletetextt = deletetextt;
    this.delettexd = delettexd;
    this.my = my;
    this.mytext = mytext;
    this.relview = relview;
    this.upper = upper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppcheckerrdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppcheckerrdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; addView below does that
    // when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.appcheckerrdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppcheckerrdialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run accept, close, deletetextt, delettexd, my, mytext, relview, upper, and the first
    // null breaks out, so later ids are never checked. Example: with close and upper both absent,
    // accept is found, id becomes R.id.close, the break fires, and only close is named in the
    // exception.
    missingId: {
      id = R.id.accept;
      Button accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.deletetextt;
      TextView deletetextt = ViewBindings.findChildViewById(rootView, id);
      if (deletetextt == null) {
        break missingId;
      }

      id = R.id.delettexd;
      TextView delettexd = ViewBindings.findChildViewById(rootView, id);
      if (delettexd == null) {
        break missingId;
      }

      id = R.id.my;
      LinearLayout my = ViewBindings.findChildViewById(rootView, id);
      if (my == null) {
        break missingId;
      }

      id = R.id.mytext;
      LinearLayout mytext = ViewBindings.findChildViewById(rootView, id);
      if (mytext == null) {
        break missingId;
      }

      id = R.id.relview;
      LinearLayout relview = ViewBindings.findChildViewById(rootView, id);
      if (relview == null) {
        break missingId;
      }

      id = R.id.upper;
      RelativeLayout upper = ViewBindings.findChildViewById(rootView, id);
      if (upper == null) {
        break missingId;
      }

      // The root is cast here, after all eight lookups; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new AppcheckerrdialogBinding((RelativeLayout) rootView, accept, close, deletetextt,
          delettexd, my, mytext, relview, upper);
    }
    // The label missingId and this String missingId share a name without conflict, because Java
    // keeps statement labels in a namespace separate from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
