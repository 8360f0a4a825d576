/*
 * Binds the select_language_panel layout to thirty-two typed child views: twenty-two RadioButtons,
 * a RadioGroup, four text views, three container layouts, a Guideline and a plain View. Both
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * looks up every child by id and stops at the first missing one; only after all thirty-two succeed
 * does it pass them to the private constructor. A returned binding therefore has every field set
 * and non-null, while an incomplete layout fails with a NullPointerException naming the absent id.
 * The root must be a RelativeLayout, matching both the cast in bind and the return type of
 * getRoot.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.flighttracker.R;

public final class SelectLanguagePanelBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it typed as RelativeLayout, the same object bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainerBottom;

  @NonNull
  public final FrameLayout adaptiveBannerContainer;

  @NonNull
  public final RadioButton afrikaans;

  @NonNull
  public final RadioButton arabic;

  /**
   * Declared as a plain View, so the border id may sit on a view of any class without a cast
   * failure.
   */
  @NonNull
  public final View border;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RadioButton chinese;

  @NonNull
  public final RadioButton czech;

  @NonNull
  public final RadioButton dutch;

  @NonNull
  public final RadioButton english;

  @NonNull
  public final RadioButton french;

  @NonNull
  public final RadioButton german;

  @NonNull
  public final RadioButton greek;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RadioButton hindi;

  @NonNull
  public final RadioButton indonesian;

  @NonNull
  public final RadioButton italian;

  @NonNull
  public final RadioButton japanese;

  @NonNull
  public final RadioButton korean;

  @NonNull
  public final TextView loadingAdTxt;

  @NonNull
  public final RadioButton malay;

  @NonNull
  public final RadioButton norwegian;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RadioButton persian;

  @NonNull
  public final RadioButton portuguese;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton russian;

  @NonNull
  public final TextView selectLanguage;

  @NonNull
  public final RadioButton spanish;

  @NonNull
  public final RadioButton thai;

  @NonNull
  public final RadioButton vietnamese;

  /**
   * Parameters follow the same order as the lookups in bind. Many share the type RadioButton or
   * TextView, so a swapped pair would still compile and bind one language's button to another's
   * field.
   */
  private SelectLanguagePanelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainerBottom, @NonNull FrameLayout adaptiveBannerContainer,
      @NonNull RadioButton afrikaans, @NonNull RadioButton arabic, @NonNull View border,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView cancel, @NonNull RadioButton chinese,
      @NonNull RadioButton czech, @NonNull RadioButton dutch, @NonNull RadioButton english,
      @NonNull RadioButton french, @NonNull RadioButton german, @NonNull RadioButton greek,
      @NonNull Guideline guideline, @NonNull RadioButton hindi, @NonNull RadioButton indonesian,
      @NonNull RadioButton italian, @NonNull RadioButton japanese, @NonNull RadioButton korean,
      @NonNull TextView loadingAdTxt, @NonNull RadioButton malay, @NonNull RadioButton norwegian,
      @NonNull TextView ok, @NonNull RadioButton persian, @NonNull RadioButton portuguese,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton russian,
      @NonNull TextView selectLanguage, @NonNull RadioButton spanish, @NonNull RadioButton thai,
      @NonNull RadioButton vietnamese) {
    // Each field is assigned exactly once here and, being final, never changes afterwards.
    this.rootView = rootView;
    this.adContainerBottom = adContainerBottom;
    this.adaptiveBannerContainer = adaptiveBannerContainer;
    this.afrikaans = afrikaans;
    this.arabic = arabic;
    this.border = border;
    this.bottomLayout = bottomLayout;
    this.cancel = cancel;
    this.chinese = chinese;
    this.czech = czech;
    this.dutch = dutch;
    this.english = english;
    this.french = french;
    this.german = german;
    this.greek = greek;
    this.guideline = guideline;
    this.hindi = hindi;
    this.indonesian = indonesian;
    this.italian = italian;
    this.japanese = japanese;
    this.korean = korean;
    this.loadingAdTxt = loadingAdTxt;
    this.malay = malay;
    this.norwegian = norwegian;
    this.ok = ok;
    this.persian = persian;
    this.portuguese = portuguese;
    this.radioGroup = radioGroup;
    this.russian = russian;
    this.selectLanguage = selectLanguage;
    this.spanish = spanish;
    this.thai = thai;
    this.vietnamese = vietnamese;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout passed to the constructor, so callers can add it to a window
    // or parent.
    return rootView;
  }

  @NonNull
  public static SelectLanguagePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLanguagePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root. Passing false makes inflate return the
    // layout's own root rather than the parent, which bind needs to cast and search.
    View root = inflater.inflate(R.layout.select_language_panel, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLanguagePanelBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    // Thirty-two lookups run in field-name order. With both korean and malay absent, the korean
    // check breaks first, id keeps R.id.korean, and only korean is reported.
    missingId: {
      id = R.id.ad_container_bottom;
      RelativeLayout adContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (adContainerBottom == null) {
        break missingId;
      }

      id = R.id.adaptive_banner_container;
      FrameLayout adaptiveBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adaptiveBannerContainer == null) {
        break missingId;
      }

      id = R.id.afrikaans;
      // Each RadioButton check stops binding on its own id; which button is reported first is set
      // by this order, not by position in the layout.
      RadioButton afrikaans = ViewBindings.findChildViewById(rootView, id);
      if (afrikaans == null) {
        break missingId;
      }

      id = R.id.arabic;
      RadioButton arabic = ViewBindings.findChildViewById(rootView, id);
      if (arabic == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      // bottomLayout and adContainerBottom are two distinct ids, both RelativeLayouts, and both
      // must be present.
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.chinese;
      RadioButton chinese = ViewBindings.findChildViewById(rootView, id);
      if (chinese == null) {
        break missingId;
      }

      id = R.id.czech;
      RadioButton czech = ViewBindings.findChildViewById(rootView, id);
      if (czech == null) {
        break missingId;
      }

      id = R.id.dutch;
      RadioButton dutch = ViewBindings.findChildViewById(rootView, id);
      if (dutch == null) {
        break missingId;
      }

      id = R.id.english;
      RadioButton english = ViewBindings.findChildViewById(rootView, id);
      if (english == null) {
        break missingId;
      }

      id = R.id.french;
      RadioButton french = ViewBindings.findChildViewById(rootView, id);
      if (french == null) {
        break missingId;
      }

      id = R.id.german;
      RadioButton german = ViewBindings.findChildViewById(rootView, id);
      if (german == null) {
        break missingId;
      }

      id = R.id.greek;
      RadioButton greek = ViewBindings.findChildViewById(rootView, id);
      if (greek == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The local is typed as the constraint-layout Guideline, so the view with this id must be
      // that class or a subclass, or the assignment throws ClassCastException.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hindi;
      RadioButton hindi = ViewBindings.findChildViewById(rootView, id);
      if (hindi == null) {
        break missingId;
      }

      id = R.id.indonesian;
      RadioButton indonesian = ViewBindings.findChildViewById(rootView, id);
      if (indonesian == null) {
        break missingId;
      }

      id = R.id.italian;
      RadioButton italian = ViewBindings.findChildViewById(rootView, id);
      if (italian == null) {
        break missingId;
      }

      id = R.id.japanese;
      RadioButton japanese = ViewBindings.findChildViewById(rootView, id);
      if (japanese == null) {
        break missingId;
      }

      id = R.id.korean;
      RadioButton korean = ViewBindings.findChildViewById(rootView, id);
      if (korean == null) {
        break missingId;
      }

      id = R.id.loadingAdTxt;
      // The rate-us binding also requires a loadingAdTxt id; each binding searches only within its
      // own root.
      TextView loadingAdTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdTxt == null) {
        break missingId;
      }

      id = R.id.malay;
      RadioButton malay = ViewBindings.findChildViewById(rootView, id);
      if (malay == null) {
        break missingId;
      }

      id = R.id.norwegian;
      RadioButton norwegian = ViewBindings.findChildViewById(rootView, id);
      if (norwegian == null) {
        break missingId;
      }

      id = R.id.ok;
      // ok is a TextView field, so any TextView subclass, a Button included, satisfies this
      // lookup.
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.persian;
      RadioButton persian = ViewBindings.findChildViewById(rootView, id);
      if (persian == null) {
        break missingId;
      }

      id = R.id.portuguese;
      RadioButton portuguese = ViewBindings.findChildViewById(rootView, id);
      if (portuguese == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // The group is a separate required lookup from the buttons, so removing a button from the
      // layout breaks bind even if the group remains.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.russian;
      RadioButton russian = ViewBindings.findChildViewById(rootView, id);
      if (russian == null) {
        break missingId;
      }

      id = R.id.selectLanguage;
      TextView selectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (selectLanguage == null) {
        break missingId;
      }

      id = R.id.spanish;
      RadioButton spanish = ViewBindings.findChildViewById(rootView, id);
      if (spanish == null) {
        break missingId;
      }

      id = R.id.thai;
      RadioButton thai = ViewBindings.findChildViewById(rootView, id);
      if (thai == null) {
        break missingId;
      }

      id = R.id.vietnamese;
      // Last lookup; passing it means every one of the thirty-two views exists under this root.
      RadioButton vietnamese = ViewBindings.findChildViewById(rootView, id);
      if (vietnamese == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout; the argument order
      // must keep matching the constructor's parameter order.
      return new SelectLanguagePanelBinding((RelativeLayout) rootView, adContainerBottom,
          adaptiveBannerContainer, afrikaans, arabic, border, bottomLayout, cancel, chinese, czech,
          dutch, english, french, german, greek, guideline, hindi, indonesian, italian, japanese,
          korean, loadingAdTxt, malay, norwegian, ok, persian, portuguese, radioGroup, russian,
          selectLanguage, spanish, thai, vietnamese);
    }
    // getResourceName converts the numeric id into a package:type/entry name. The message
    // therefore shows the layout id, such as ad_container_bottom, not the field name
    // adContainerBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
