/*
 * Binds a list of purchase package models into cards shown in a DiscreteScrollView carousel, and
 * tracks which card is selected. The selection lives in the public static fields packageName and
 * selectedPos, which anything can read. The constructor resets them to the gold string and
 * position 1, so each new adapter starts with the second card chosen. Each bind fills the card's
 * text, shows the check icon on the selected card, and registers a scroll listener that hides the
 * icon while scrolling and restores it on the card that ends centred. A tap recentres the
 * carousel, logs an analytics event and notifies the hosting context if it implements
 * InAppAdapterListener.
 */
package com.live.flighttracker.packages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.live.flighttracker.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UnknownFormatConversionException;

public class HorizontalScrollViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static String packageName;
    /**
     * Starts at 1 and is overwritten both when a scroll ends and when a card is tapped.
     */
    public static int selectedPos = 1;
    private final FirebaseAnalytics mFirebaseAnalytics;
    private final Context context;
    private final DiscreteScrollView discreteScrollView;
    private final ArrayList<InAppModel> inAppModels;
    public HorizontalScrollViewAdapter(Context context, DiscreteScrollView discreteScrollView, ArrayList<InAppModel> inAppModels) {
        this.context = context;
        this.discreteScrollView = discreteScrollView;
        this.inAppModels = inAppModels;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        packageName = context.getString(R.string.gold);
        selectedPos = 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with the parent for layout params but not attached, because
        // RecyclerView attaches it itself.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.premium_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each text field comes from the model at the holder's absolute adapter position, not from
        // the position argument.
        viewHolder.packageName.setText(inAppModels.get(viewHolder.getAbsoluteAdapterPosition()).getPackageName());
        viewHolder.credits.setText(inAppModels.get(viewHolder.getAbsoluteAdapterPosition()).getCredits());
        viewHolder.rate.setText(inAppModels.get(viewHolder.getAbsoluteAdapterPosition()).getRate());
        viewHolder.pointsRate.setText(inAppModels.get(viewHolder.getAbsoluteAdapterPosition()).getPointsRate());
        // This only ever sets VISIBLE, with no else branch. On other cards the icon keeps whatever
        // visibility the layout, an earlier bind or a scroll left it with.
        if (position == selectedPos)
            viewHolder.icSelected.setVisibility(View.VISIBLE);
        // The listener captures this holder, so its callbacks act on whichever card that holder is
        // showing when the scroll happens.
        discreteScrollView.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onScrollStart(@NonNull RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onScrollEnd(@NonNull RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
                // The centred card's position becomes the selection, and this holder shows the
                // icon only if it is that card. onScroll hid the icon while the carousel moved.
                selectedPos = adapterPosition;
                if (viewHolder.getAbsoluteAdapterPosition() == selectedPos)
                    viewHolder.icSelected.setVisibility(View.VISIBLE);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newCurrent) {
                // Every captured holder hides its icon while the carousel moves, so no check mark
                // is visible mid-scroll.
                viewHolder.icSelected.setVisibility(View.GONE);
            }
        });
        viewHolder.premiumItemLayout.setOnClickListener(view -> {
            // The model's name is stored first, but the switch below replaces it with a fixed
            // uppercase tier name. Listeners therefore get SILVER, GOLD or DIAMOND by position
            // rather than the model's text.
            packageName = inAppModels.get(viewHolder.getAbsoluteAdapterPosition()).getPackageName();
            selectedPos = viewHolder.getAbsoluteAdapterPosition();
            discreteScrollView.smoothScrollToPosition(viewHolder.getAbsoluteAdapterPosition());
            // Positions 0, 1 and 2 map to SILVER, GOLD and DIAMOND, each with its own analytics
            // event. Any other position falls back to SILVER and logs the silver event.
            switch (viewHolder.getAbsoluteAdapterPosition()) {
                case 0:
                    packageName = "SILVER";
                    Bundle I001Params = new Bundle();
                    I001Params.putString("I001_IAP_Item_SILVER", "User clicked on In App Purchase SILVER item in IAP activity");
                    mFirebaseAnalytics.logEvent("I001_IAP_Item_SILVER", I001Params);
                    break;
                case 1:
                    packageName = "GOLD";
                    Bundle I002Params = new Bundle();
                    I002Params.putString("I002_IAP_Item_GOLD", "User clicked on In App Purchase GOLD item in IAP activity");
                    mFirebaseAnalytics.logEvent("I002_IAP_Item_GOLD", I002Params);
                    break;
                case 2:
                    packageName = "DIAMOND";
                    Bundle I003Params = new Bundle();
                    I003Params.putString("I003_IAP_Item_DIAMOND", "User clicked on In App Purchase DIAMOND item in IAP activity");
                    mFirebaseAnalytics.logEvent("I003_IAP_Item_DIAMOND", I003Params);
                    break;
                default:
                    packageName = "SILVER";
                    Bundle params = new Bundle();
                    params.putString("I001_IAP_Item_SILVER", "User clicked on In App Purchase SILVER item in IAP activity");
                    mFirebaseAnalytics.logEvent("I001_IAP_Item_SILVER", params);
            }
            // Only a context that implements InAppAdapterListener is told of the choice. Otherwise
            // the tap just updates the static fields and logs.
            if (context instanceof InAppAdapterListener)
                ((InAppAdapterListener) context).onInAppSelected(packageName, viewHolder.getAbsoluteAdapterPosition());
        });
        String completeFlightInfo = context.getString(R.string.complete_flight_info);
        String firstCredits = context.getString(R.string.first_credits);
        // The first three cards get a flight count of 500, 1000 or 2000, formatted into the
        // complete_flight_info string. Positions beyond 2 leave the flights text untouched.
        switch (position) {
            case 0: {
                // If the localized string holds a conversion that String.format cannot parse, it
                // throws UnknownFormatConversionException, and the first_credits string is
                // formatted with the same count instead.
                try {
                    String result = String.format(Locale.getDefault(), completeFlightInfo, 500);
                    viewHolder.flights.setText(result);
                } catch (UnknownFormatConversionException e) {
                    String result = String.format(Locale.getDefault(), firstCredits, 500);
                    viewHolder.flights.setText(result);
                }
            }
            break;
            case 1: {
                try {
                    String result = String.format(Locale.getDefault(), completeFlightInfo, 1000);
                    viewHolder.flights.setText(result);
                } catch (UnknownFormatConversionException e) {
                    String result = String.format(Locale.getDefault(), firstCredits, 1000);
                    viewHolder.flights.setText(result);
                }
            }
            break;
            case 2: {
                try {
                    String result = String.format(Locale.getDefault(), completeFlightInfo, 2000);
                    viewHolder.flights.setText(result);
                } catch (RuntimeException e) {
                    String result = String.format(Locale.getDefault(), firstCredits, 2000);
                    viewHolder.flights.setText(result);
                }
            }
            break;
        }
    }

    @Override
    public int getItemCount() {
        return inAppModels.size();
    }

    /**
     * Looks up the card's child views once per inflated layout, so binding reuses them instead of
     * searching again.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView packageName, credits, flights, rate, pointsRate;
        ImageView icSelected;
        ConstraintLayout premiumItemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            packageName = itemView.findViewById(R.id.packageName);
            credits = itemView.findViewById(R.id.totalCredits);
            flights = itemView.findViewById(R.id.flights);
            rate = itemView.findViewById(R.id.rate);
            pointsRate = itemView.findViewById(R.id.pointsRate);
            icSelected = itemView.findViewById(R.id.ic_selected);
            premiumItemLayout = itemView.findViewById(R.id.premiumItemLayout);
        }
    }

    /**
     * Implemented by the hosting context to receive the tier name and the tapped card's position.
     */
    public interface InAppAdapterListener {
        void onInAppSelected(String selectedPackage, int selectedPosition);
    }
}
