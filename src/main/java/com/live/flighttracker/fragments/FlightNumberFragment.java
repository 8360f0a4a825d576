/*
 * Flight number tab: it inflates its layout and hands the views to the shared search base. The
 * base hides the ad areas, wires the result list and its refresh button, and starts a search for
 * today's flights from the single text field.
 */
package com.live.flighttracker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.flighttracker.databinding.FragmentFlightNumberBinding;

/**
 * Flight number tab: searches today's flights by flight number and lists them.
 */
public class FlightNumberFragment extends FlightSearchFragment {

    public FlightNumberFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentFlightNumberBinding binding = FragmentFlightNumberBinding.inflate(inflater, container, false);
        hideAds(binding.adContainerBottom, binding.adsContainerBottom, binding.adaptiveBannerContainer,
                binding.rectangleAdContainer, binding.nativeAdContainer, binding.nativeAdContainerBottom, binding.loadingAdTxt);
        setUpFlightsList(binding.flightsStatus, binding.loading, binding.noFlightsFound, binding.refresh);
        // The field's trimmed text is upper-cased and sent as the only id for mode "flightNumber".
        // An empty field shows this message and starts no search.
        setUpSearchField(binding.searchFlight, binding.search, "Please enter a flight number", "flightNumber");
        return binding.getRoot();
    }
}
