/*
 * Tail number tab: it inflates its layout and gives the views to the shared search base. The base
 * hides the ad areas, prepares the hidden result list with its refresh button, and searches
 * today's flights from the one field.
 */
package com.live.flighttracker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.flighttracker.databinding.FragmentTailNumberBinding;

/**
 * Tail number tab: searches today's flights by aircraft registration (tail number) and lists them.
 */
public class TailNumberFragment extends FlightSearchFragment {

    public TailNumberFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentTailNumberBinding binding = FragmentTailNumberBinding.inflate(inflater, container, false);
        hideAds(binding.adContainerBottom, binding.adsContainerBottom, binding.adaptiveBannerContainer,
                binding.rectangleAdContainer, binding.nativeAdContainer, binding.nativeAdContainerBottom, binding.loadingAdTxt);
        setUpFlightsList(binding.flightsStatus, binding.loading, binding.noFlightsFound, binding.refresh);
        // The trimmed text is upper-cased and sent as the single id of mode "tailNumber". A blank
        // field shows this message and does not search.
        setUpSearchField(binding.searchFlight, binding.search, "Please enter a tail number", "tailNumber");
        return binding.getRoot();
    }
}
