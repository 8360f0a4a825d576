/*
 * A bottom sheet asks whether to leave the app. Exit dismisses the sheet and then calls the
 * hosting context's listener; Continue only dismisses. The listener is taken in onAttach and
 * dropped in onDetach. Unless ads are removed, it builds an adaptive banner sized by AdsHandler,
 * puts it into its own container and loads it; otherwise the whole bottom ad area is hidden.
 */
package com.live.flighttracker.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.live.flighttracker.databinding.ExitBottomSheetLayoutBinding;
import com.live.flighttracker.preferences.AppPreferences;
import com.live.flighttracker.preferences.Constants;

/**
 * Asks the user whether to leave the app. Exit hands over to the hosting activity, which must
 * implement ExitBottomSheetListener; Continue just closes the sheet.
 */
public class ExitBottomSheetDialog extends BottomSheetDialogFragment {

    private ExitBottomSheetListener exitBottomSheetListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // A host that does not implement the interface leaves the listener null, so Exit then only
        // closes the sheet.
        if (context instanceof ExitBottomSheetListener)
            exitBottomSheetListener = (ExitBottomSheetListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ExitBottomSheetLayoutBinding binding = ExitBottomSheetLayoutBinding.inflate(inflater, container, false);

        binding.exitBtn.setOnClickListener(v -> {
            // The sheet is dismissed first, and the listener is then called.
            dismiss();

            if (exitBottomSheetListener != null)
                exitBottomSheetListener.onExitButtonClicked();
        });

        binding.continueBtn.setOnClickListener(v -> dismiss());

        // Premium users get no banner at all
        if (!AppPreferences.isRemoveAds()) {
            AdsHandler adsHandler = new AdsHandler(requireContext());

            // The banner view is created in code at the adaptive size for the current screen
            // width, then added to the container.
            AdView adView = new AdView(requireContext());
            adView.setAdSize(adsHandler.getAdaptiveBannerAdSize());
            adView.setAdUnitId(Constants.ADMOB_MAIN_ADAPTIVE_BANNER_AD_ID);
            binding.adaptiveBannerContainer.addView(adView);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.v("Ad", "AdMob Ad Failed to Load!");
                    // On failure the whole bottom ad area is hidden, including the loading text.
                    binding.adContainerBottom.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.v("Ad", "AdMob Ad Loaded!");
                    // Once the ad has loaded, only the loading text is hidden and the banner stays
                    // in place.
                    binding.loadingAdTxt.setVisibility(View.GONE);
                }
            });

            adView.loadAd(new AdRequest.Builder().build());
        } else
            binding.adContainerBottom.setVisibility(View.GONE);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host so the fragment no longer refers to it after detaching.
        exitBottomSheetListener = null;
    }

    public interface ExitBottomSheetListener {
        void onExitButtonClicked();
    }
}
