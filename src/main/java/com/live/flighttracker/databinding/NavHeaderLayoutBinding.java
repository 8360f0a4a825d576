/*
 * Binds the nav_header_layout tree, a ConstraintLayout root with a single ImageView. inflate
 * builds the tree and calls bind, which finds the image by id and fails with a
 * NullPointerException naming drawerImg if it is absent.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.flighttracker.R;

public final class NavHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference. It is set once in the constructor and never replaced.
   */
  @NonNull
  public final ImageView drawerImg;

  private NavHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView drawerImg) {
    this.rootView = rootView;
    this.drawerImg = drawerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes produce no layout params, so whoever adds
    // the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.drawerImg;
      ImageView drawerImg = ViewBindings.findChildViewById(rootView, id);
      if (drawerImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new NavHeaderLayoutBinding((ConstraintLayout) rootView, drawerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
