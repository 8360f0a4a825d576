/*
 * Holds typed references to the views of the video_ad_panel layout, whose root is a
 * ConstraintLayout. Both inflate methods lead into bind, which resolves seven child views by id in
 * a fixed order. It builds the object only when every view is found; otherwise it throws with the
 * name of the first missing id. The references are final and are set once by the private
 * constructor.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.flighttracker.R;

public final class VideoAdPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView credits;

  @NonNull
  public final ImageView gold;

  /**
   * findChildViewById returns whatever view carries the id. If that view is not an
   * AppCompatButton, the assignment in bind throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final AppCompatButton removeAds;

  @NonNull
  public final ImageView video;

  @NonNull
  public final Button watch;

  private VideoAdPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView content, @NonNull TextView credits, @NonNull ImageView gold,
      @NonNull AppCompatButton removeAds, @NonNull ImageView video, @NonNull Button watch) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.credits = credits;
    this.gold = gold;
    this.removeAds = removeAds;
    this.video = video;
    this.watch = watch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAdPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAdPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the panel itself rather than parent. Attaching
    // happens through addView below, and only when requested.
    View root = inflater.inflate(R.layout.video_ad_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: cancel, content, credits, gold, remove_ads, video, watch. If both
   * credits and video are missing, the error names credits.
   */
  @NonNull
  public static VideoAdPanelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.credits;
      TextView credits = ViewBindings.findChildViewById(rootView, id);
      if (credits == null) {
        break missingId;
      }

      id = R.id.gold;
      ImageView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.remove_ads;
      AppCompatButton removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.watch;
      Button watch = ViewBindings.findChildViewById(rootView, id);
      if (watch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; for any other root the cast throws
      // ClassCastException.
      return new VideoAdPanelBinding((ConstraintLayout) rootView, cancel, content, credits, gold,
          removeAds, video, watch);
    }
    // Only reached through a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
