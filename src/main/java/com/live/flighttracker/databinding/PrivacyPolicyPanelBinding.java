/*
 * Binds the privacy_policy_panel layout to typed view fields. Both inflate overloads build the
 * view tree from that layout and hand its root to bind. bind looks up the six required children by
 * id and only then calls the private constructor, so an instance never holds a null view. A layout
 * that lacks any of those ids fails in bind with a NullPointerException naming the first missing
 * id. A root that is not a RelativeLayout fails at the cast.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.flighttracker.R;

public final class PrivacyPolicyPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button accept;

  @NonNull
  public final LinearLayout adUnifiedLayout;

  @NonNull
  public final TextView moreTxt;

  @NonNull
  public final ImageView panelImg;

  @NonNull
  public final TextView policyLinkTxt;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after checking
   * every lookup.
   */
  private PrivacyPolicyPanelBinding(@NonNull RelativeLayout rootView, @NonNull Button accept,
      @NonNull LinearLayout adUnifiedLayout, @NonNull TextView moreTxt,
      @NonNull ImageView panelImg, @NonNull TextView policyLinkTxt,
      @NonNull TextView privacyPolicy) {
    this.rootView = rootView;
    this.accept = accept;
    this.adUnifiedLayout = adUnifiedLayout;
    this.moreTxt = moreTxt;
    this.panelImg = panelImg;
    this.policyLinkTxt = policyLinkTxt;
    this.privacyPolicy = privacyPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and stays detached
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params for the root. Passing false keeps the returned
    // view the layout's own root instead of the parent, and bind must receive that root.
    View root = inflater.inflate(R.layout.privacy_policy_panel, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyPanelBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.accept;
      Button accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.ad_unified_layout;
      LinearLayout adUnifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (adUnifiedLayout == null) {
        break missingId;
      }

      id = R.id.moreTxt;
      TextView moreTxt = ViewBindings.findChildViewById(rootView, id);
      if (moreTxt == null) {
        break missingId;
      }

      id = R.id.panelImg;
      ImageView panelImg = ViewBindings.findChildViewById(rootView, id);
      if (panelImg == null) {
        break missingId;
      }

      id = R.id.policyLinkTxt;
      TextView policyLinkTxt = ViewBindings.findChildViewById(rootView, id);
      if (policyLinkTxt == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new PrivacyPolicyPanelBinding((RelativeLayout) rootView, accept, adUnifiedLayout,
          moreTxt, panelImg, policyLinkTxt, privacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
