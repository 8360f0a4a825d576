/*
 * Binds fragment_airports, a ConstraintLayout root holding a RelativeLayout and a FrameLayout
 * container, a NativeAdLayout from com.facebook.ads, a RecyclerView famousAirportsRV and an
 * AutoCompleteTextView searchAirport. inflate builds the tree and bind resolves the five children
 * by id in a fixed order, returning the binding only when all exist. The binding holds references
 * only; it does not attach adapters or load ads.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.NativeAdLayout;
import com.live.flighttracker.R;

public final class FragmentAirportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final RecyclerView famousAirportsRV;

  @NonNull
  public final NativeAdLayout nativeAdContainer;

  @NonNull
  public final FrameLayout rectangleAdContainer;

  @NonNull
  public final AutoCompleteTextView searchAirport;

  private FragmentAirportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull RecyclerView famousAirportsRV,
      @NonNull NativeAdLayout nativeAdContainer, @NonNull FrameLayout rectangleAdContainer,
      @NonNull AutoCompleteTextView searchAirport) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.famousAirportsRV = famousAirportsRV;
    this.nativeAdContainer = nativeAdContainer;
    this.rectangleAdContainer = rectangleAdContainer;
    this.searchAirport = searchAirport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAirportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attachment waits for addView, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_airports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAirportsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Order is ad_container, famousAirportsRV, native_ad_container, rectangle_ad_container,
    // searchAirport. A view found under native_ad_container that is not a NativeAdLayout throws
    // ClassCastException at its assignment rather than reaching the break.
    missingId: {
      id = R.id.ad_container;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.famousAirportsRV;
      RecyclerView famousAirportsRV = ViewBindings.findChildViewById(rootView, id);
      if (famousAirportsRV == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      NativeAdLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.rectangle_ad_container;
      FrameLayout rectangleAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (rectangleAdContainer == null) {
        break missingId;
      }

      id = R.id.searchAirport;
      AutoCompleteTextView searchAirport = ViewBindings.findChildViewById(rootView, id);
      if (searchAirport == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a wrongly typed root surfaces as
      // ClassCastException here.
      return new FragmentAirportsBinding((ConstraintLayout) rootView, adContainer, famousAirportsRV,
          nativeAdContainer, rectangleAdContainer, searchAirport);
    }
    // Example: if only searchAirport is missing, the first four lookups pass, id holds
    // R.id.searchAirport, and the message ends in ":id/searchAirport".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
