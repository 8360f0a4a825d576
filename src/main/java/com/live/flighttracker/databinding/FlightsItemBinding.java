/*
 * Binds flights_item, a LinearLayout root with five TextViews for arrival and departure airport
 * codes and names and a call sign, plus a Button planeDetails. bind resolves those six by id and
 * exposes the root itself twice, as getRoot and as details. Both inflate overloads funnel into
 * bind, and the resulting binding only holds references; it sets no text or listeners.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.flighttracker.R;

public final class FlightsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrAirportCode;

  @NonNull
  public final TextView arrAirportName;

  @NonNull
  public final TextView callSign;

  @NonNull
  public final TextView depAirportCode;

  @NonNull
  public final TextView depAirportName;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final Button planeDetails;

  private FlightsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView arrAirportCode,
      @NonNull TextView arrAirportName, @NonNull TextView callSign,
      @NonNull TextView depAirportCode, @NonNull TextView depAirportName,
      @NonNull LinearLayout details, @NonNull Button planeDetails) {
    this.rootView = rootView;
    this.arrAirportCode = arrAirportCode;
    this.arrAirportName = arrAirportName;
    this.callSign = callSign;
    this.depAirportCode = depAirportCode;
    this.depAirportName = depAirportName;
    this.details = details;
    this.planeDetails = planeDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but never attaches; addView below does it
    // when attachToParent is true, and needs a non-null parent.
    View root = inflater.inflate(R.layout.flights_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run arrAirportCode, arrAirportName, callSign, depAirportCode, depAirportName, then
    // planeDetails; the first null breaks out and leaves id naming that view.
    missingId: {
      id = R.id.arrAirportCode;
      TextView arrAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (arrAirportCode == null) {
        break missingId;
      }

      id = R.id.arrAirportName;
      TextView arrAirportName = ViewBindings.findChildViewById(rootView, id);
      if (arrAirportName == null) {
        break missingId;
      }

      id = R.id.callSign;
      TextView callSign = ViewBindings.findChildViewById(rootView, id);
      if (callSign == null) {
        break missingId;
      }

      id = R.id.depAirportCode;
      TextView depAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (depAirportCode == null) {
        break missingId;
      }

      id = R.id.depAirportName;
      TextView depAirportName = ViewBindings.findChildViewById(rootView, id);
      if (depAirportName == null) {
        break missingId;
      }

      // details is the root itself, not a lookup, so it can never trigger the missing-view error;
      // a root that is not a LinearLayout throws ClassCastException here, before planeDetails is
      // checked.
      LinearLayout details = (LinearLayout) rootView;

      id = R.id.planeDetails;
      Button planeDetails = ViewBindings.findChildViewById(rootView, id);
      if (planeDetails == null) {
        break missingId;
      }

      // rootView and details are the same object, so getRoot and the details field are
      // interchangeable.
      return new FlightsItemBinding((LinearLayout) rootView, arrAirportCode, arrAirportName,
          callSign, depAirportCode, depAirportName, details, planeDetails);
    }
    // Example: with all five text views present and planeDetails missing, id holds
    // R.id.planeDetails and the message ends in ":id/planeDetails".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
