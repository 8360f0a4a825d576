/*
 * Binds the fragment_second layout, a ConstraintLayout root with three TextViews: subtitle,
 * titleArr and titleDep. inflate produces the root, adds it to parent when asked, and passes it to
 * bind. bind looks up the three ids in order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.flighttracker.R;

public final class FragmentSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView titleArr;

  @NonNull
  public final TextView titleDep;

  private FragmentSecondBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitle,
      @NonNull TextView titleArr, @NonNull TextView titleDep) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.titleArr = titleArr;
    this.titleDep = titleDep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent without
    // adding it; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; if titleArr is missing, the break leaves id at
    // R.id.titleArr and titleDep is never searched.
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.titleArr;
      TextView titleArr = ViewBindings.findChildViewById(rootView, id);
      if (titleArr == null) {
        break missingId;
      }

      id = R.id.titleDep;
      TextView titleDep = ViewBindings.findChildViewById(rootView, id);
      if (titleDep == null) {
        break missingId;
      }

      // Casting only after the lookups means a root of another type fails with ClassCastException
      // rather than the missing-id message.
      return new FragmentSecondBinding((ConstraintLayout) rootView, subtitle, titleArr, titleDep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
