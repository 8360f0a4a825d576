/*
 * Wraps the arrivals screen's view tree in an object whose final fields point at its list,
 * progress bar and loading text. Both inflate overloads load R.layout.fragment_arrivals and hand
 * the root to bind. bind can also be called on a tree the caller already holds. It checks each
 * required child and throws if one is absent, so no field is null once the private constructor
 * returns.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.flighttracker.R;

public final class FragmentArrivalsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout arrivalsFragment;

  @NonNull
  public final RecyclerView arrivalsRV;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView loadingText;

  private FragmentArrivalsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout arrivalsFragment, @NonNull RecyclerView arrivalsRV,
      @NonNull ProgressBar loading, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.arrivalsFragment = arrivalsFragment;
    this.arrivalsRV = arrivalsRV;
    this.loading = loading;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArrivalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArrivalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root while parent still supplies layout
    // parameters; attaching happens below via addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_arrivals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArrivalsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    RelativeLayout arrivalsFragment = (RelativeLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before children are checked. id is set just before each lookup, so on a
    // break it still holds the missing id; with arrivalsRV present but loading absent, the message
    // names loading.
    int id;
    missingId: {
      id = R.id.arrivalsRV;
      RecyclerView arrivalsRV = ViewBindings.findChildViewById(rootView, id);
      if (arrivalsRV == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      return new FragmentArrivalsBinding((RelativeLayout) rootView, arrivalsFragment, arrivalsRV,
          loading, loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
