/*
 * Binds flight_number_layout, a ConstraintLayout root holding a TextView flightNumber and an
 * ImageView plane. inflate builds the tree and passes it to bind, which looks up flightNumber and
 * then plane, returning a binding that holds both or throwing for the first one missing.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.flighttracker.R;

public final class FlightNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView flightNumber;

  @NonNull
  public final ImageView plane;

  private FlightNumberLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView flightNumber, @NonNull ImageView plane) {
    this.rootView = rootView;
    this.flightNumber = flightNumber;
    this.plane = plane;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; when attachToParent is true,
    // addView attaches the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.flight_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightNumberLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // flightNumber is checked before plane, so if both are missing the exception names only
    // flightNumber. A view under either id with the wrong class throws ClassCastException at the
    // assignment, since findChildViewById returns the caller's type.
    missingId: {
      id = R.id.flightNumber;
      TextView flightNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightNumber == null) {
        break missingId;
      }

      id = R.id.plane;
      ImageView plane = ViewBindings.findChildViewById(rootView, id);
      if (plane == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after both children are found.
      return new FlightNumberLayoutBinding((ConstraintLayout) rootView, flightNumber, plane);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
