/*
 * Gives typed access to the departures screen's list and progress bar: the inflate overloads load
 * R.layout.fragment_departures and pass the root to bind, which builds the binding only when both
 * children exist.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.flighttracker.R;

public final class FragmentDeparturesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView departuresRV;

  @NonNull
  public final ProgressBar loading;

  private FragmentDeparturesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView departuresRV, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.departuresRV = departuresRV;
    this.loading = loading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeparturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeparturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view while parent still supplies layout
    // parameters; attachment is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_departures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeparturesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // On a break, id still holds the id that was missing, and its resource name goes into the
    // exception message; for example, the message names loading when departuresRV exists but
    // loading does not.
    missingId: {
      id = R.id.departuresRV;
      RecyclerView departuresRV = ViewBindings.findChildViewById(rootView, id);
      if (departuresRV == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a root that is not a
      // RelativeLayout surfaces as a ClassCastException and not as a missing-view error.
      return new FragmentDeparturesBinding((RelativeLayout) rootView, departuresRV, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
