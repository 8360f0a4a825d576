/*
 * Binds one row of the nearby_airport_item layout: a ConstraintLayout root holding an airport
 * name, a location line and an icon. inflate creates the tree and passes it to bind. bind looks up
 * the three children by id in order and stores them in final fields. A missing child ends binding
 * with a NullPointerException that names its id.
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

public final class NearbyAirportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView airportLocation;

  @NonNull
  public final TextView airportName;

  @NonNull
  public final ImageView icon;

  private NearbyAirportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView airportLocation, @NonNull TextView airportName, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.airportLocation = airportLocation;
    this.airportName = airportName;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyAirportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the inflater build layout params from that
   * parent while leaving the adding of the view to the caller.
   */
  @NonNull
  public static NearbyAirportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nearby_airport_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyAirportItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The order is airportLocation, airportName, icon. A layout without both airportName and icon
    // reports only airportName.
    missingId: {
      id = R.id.airportLocation;
      TextView airportLocation = ViewBindings.findChildViewById(rootView, id);
      if (airportLocation == null) {
        break missingId;
      }

      id = R.id.airportName;
      TextView airportName = ViewBindings.findChildViewById(rootView, id);
      if (airportName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root cast happens last, and a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new NearbyAirportItemBinding((ConstraintLayout) rootView, airportLocation, airportName,
          icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
