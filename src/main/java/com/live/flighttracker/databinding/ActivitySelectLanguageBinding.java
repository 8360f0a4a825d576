/*
 * Binds the views of the activity_select_language layout to typed fields. The inflate overloads
 * build the tree from R.layout.activity_select_language and pass its root to bind. bind looks up
 * eight child views by id, takes main from the root itself, and constructs the binding only when
 * all of them are present. A missing id stops the lookups and becomes a NullPointerException
 * naming that resource; the binding then holds only the root and these references.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.live.flighttracker.R;

public final class ActivitySelectLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adaptiveAdContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout bottomAdContainer;

  @NonNull
  public final RecyclerView languagesRV;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final TextView loadingAdTxt;

  /**
   * main refers to the same object as rootView, because bind takes it from the root rather than by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView selectLang;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * main and rootView arrive as separate parameters, even though bind passes the same view for
   * both.
   */
  private ActivitySelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adaptiveAdContainer, @NonNull ImageView back,
      @NonNull FrameLayout bottomAdContainer, @NonNull RecyclerView languagesRV,
      @NonNull CircularProgressIndicator loading, @NonNull TextView loadingAdTxt,
      @NonNull ConstraintLayout main, @NonNull ImageView selectLang,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.adaptiveAdContainer = adaptiveAdContainer;
    this.back = back;
    this.bottomAdContainer = bottomAdContainer;
    this.languagesRV = languagesRV;
    this.loading = loading;
    this.loadingAdTxt = loadingAdTxt;
    this.main = main;
    this.selectLang = selectLang;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout parameters, since the inflater never
    // attaches. Attaching happens by hand afterwards, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // adaptiveAdContainer comes from adaptive_ad_container and selectLang from select_lang; the
      // other ids match their field names.
      id = R.id.adaptive_ad_container;
      FrameLayout adaptiveAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (adaptiveAdContainer == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomAdContainer;
      FrameLayout bottomAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdContainer == null) {
        break missingId;
      }

      id = R.id.languagesRV;
      RecyclerView languagesRV = ViewBindings.findChildViewById(rootView, id);
      if (languagesRV == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingAdTxt;
      TextView loadingAdTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdTxt == null) {
        break missingId;
      }

      // The root is the main view itself, so there is no lookup that can fail for it and it is
      // never reported missing. A root that is not a ConstraintLayout throws ClassCastException
      // here, before select_lang and topLayout are looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.select_lang;
      ImageView selectLang = ViewBindings.findChildViewById(rootView, id);
      if (selectLang == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivitySelectLanguageBinding((ConstraintLayout) rootView, adaptiveAdContainer,
          back, bottomAdContainer, languagesRV, loading, loadingAdTxt, main, selectLang, topLayout);
    }
    // Only the first absent id is named. For example, a layout without topLayout fails with
    // topLayout's resource name after all seven earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
