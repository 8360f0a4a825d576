/*
 * Wraps the ad_conatiner_layout_item layout, whose root is itself a CardView, so callers get it as
 * a typed view. The inflate overloads build the view tree and pass it to bind, which only checks
 * and casts the root, so adCardView and getRoot always return the same object.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.live.flighttracker.R;

public final class AdConatinerLayoutItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView adCardView;

  private AdConatinerLayoutItemBinding(@NonNull CardView rootView,
      @NonNull CardView adCardView) {
    this.rootView = rootView;
    this.adCardView = adCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdConatinerLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdConatinerLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false leaves attachment
    // to the explicit addView below; with attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.ad_conatiner_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdConatinerLayoutItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens because the card is the root, and a root of any other type fails
    // here with ClassCastException.
    CardView adCardView = (CardView) rootView;

    return new AdConatinerLayoutItemBinding((CardView) rootView, adCardView);
  }
}
