/*
 * Binds the native_ad_item layout, whose root LinearLayout is also its one bound view. With no
 * child lookups, bind fails only on a null view or on a root that is not a LinearLayout.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.flighttracker.R;

public final class NativeAdItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adUnifiedLayout;

  private NativeAdItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adUnifiedLayout) {
    this.rootView = rootView;
    this.adUnifiedLayout = adUnifiedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_ad_item, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs, and a null parent with attachToParent true throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null view is rejected here by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // adUnifiedLayout and getRoot() return the same object.
    LinearLayout adUnifiedLayout = (LinearLayout) rootView;

    return new NativeAdItemBinding((LinearLayout) rootView, adUnifiedLayout);
  }
}
