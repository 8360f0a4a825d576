package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.live.flighttracker.R;

/**
 * The type Language item binding.
 */
public final class LanguageItemBinding implements ViewBinding {
    /**
     * The root is a MaterialCardView, which suits this binding being inflated once per list row.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * The Lang btn.
     */
    @NonNull
    public final AppCompatRadioButton langBtn;

    /**
     * The Lang icon.
     */
    @NonNull
    public final ShapeableImageView langIcon;

    /**
     * The Language.
     */
    @NonNull
    public final TextView language;

    /**
     * There are three non-null children and no optional ones, so every row exposes all three.
     */
    private LanguageItemBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatRadioButton langBtn, @NonNull ShapeableImageView langIcon,
            @NonNull TextView language) {
        this.rootView = rootView;
        this.langBtn = langBtn;
        this.langIcon = langIcon;
        this.language = language;
    }

    /**
     * This returns the card root. A RecyclerView holder can pass it as its itemView.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflate language item binding.
     *
     * @param inflater the inflater
     * @return the language item binding
     */
    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This has no parent, so the card loses any layout_ sizing its row would take from the
        // list. For list rows, the three-argument form with the RecyclerView as parent and false
        // is the usual choice.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate language item binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the language item binding
     */
    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve layout params. The inflater never attaches, so the
        // card root is always what gets bound.
        View root = inflater.inflate(R.layout.language_item, parent, false);
        if (attachToParent) {
            // RecyclerView adds row views itself, so row callers pass false here. Passing true
            // with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind language item binding.
     *
     * @param rootView the root view
     * @return the language item binding
     */
    @NonNull
    public static LanguageItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported after the block.
        int id;
        // The first absent child ends the block, with id holding its id for the message.
        missingId: {
            id = R.id.langBtn;
            AppCompatRadioButton langBtn = ViewBindings.findChildViewById(rootView, id);
            if (langBtn == null) {
                break missingId;
            }

            id = R.id.langIcon;
            ShapeableImageView langIcon = ViewBindings.findChildViewById(rootView, id);
            if (langIcon == null) {
                break missingId;
            }

            id = R.id.language;
            TextView language = ViewBindings.findChildViewById(rootView, id);
            if (language == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a MaterialCardView.
            return new LanguageItemBinding((MaterialCardView) rootView, langBtn, langIcon, language);
        }
        // This runs only after a break. getResourceName turns the failed id into the readable name
        // shown in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
