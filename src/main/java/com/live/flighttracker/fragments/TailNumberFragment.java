package com.live.flighttracker.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.live.flighttracker.R;
import com.live.flighttracker.databinding.FragmentTailNumberBinding;
import com.live.flighttracker.flights.FlightsAdapter;
import com.live.flighttracker.flights.GetFlights;
import com.live.flighttracker.utils.NetworkAvailability;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Tail number tab: searches today's flights by aircraft registration (tail number) and lists them.
 */
public class TailNumberFragment extends Fragment {

    private FragmentTailNumberBinding binding;
    private final List<Object> recyclerViewItems = new ArrayList<>();

    public TailNumberFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTailNumberBinding.inflate(inflater, container, false);

        // No ads are loaded in this tab: their containers stay out of the way.
        binding.adContainerBottom.setVisibility(View.GONE);
        binding.adsContainerBottom.setVisibility(View.GONE);
        binding.adaptiveBannerContainer.setVisibility(View.GONE);
        binding.rectangleAdContainer.setVisibility(View.GONE);
        binding.nativeAdContainer.setVisibility(View.GONE);
        binding.nativeAdContainerBottom.setVisibility(View.GONE);
        binding.loadingAdTxt.setVisibility(View.GONE);

        binding.loading.setVisibility(View.GONE);
        binding.noFlightsFound.setVisibility(View.GONE);
        binding.refresh.setVisibility(View.GONE);

        binding.flightsStatus.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.flightsStatus.setAdapter(new FlightsAdapter(getContext(), recyclerViewItems, binding.loading));

        binding.search.setOnClickListener(v -> searchFlights());
        binding.refresh.setOnClickListener(v -> searchFlights());
        binding.searchFlight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    searchFlights();
                    return true;
                }
                return false;
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void searchFlights() {
        if (binding == null || getContext() == null)
            return;

        String tailNumber = binding.searchFlight.getText().toString().trim();
        if (tailNumber.isEmpty()) {
            Toast.makeText(getContext(), "Please enter a tail number", Toast.LENGTH_SHORT).show();
            return;
        }

        hideKeyboard();
        binding.noFlightsFound.setVisibility(View.GONE);
        binding.refresh.setVisibility(View.GONE);

        if (!NetworkAvailability.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            binding.refresh.setVisibility(View.VISIBLE);
            return;
        }

        String[] window = GetFlights.getTodayWindow();
        String[] tailNumbers = new String[]{tailNumber.toUpperCase(Locale.ENGLISH)};

        GetFlights getFlights = new GetFlights(getContext(), binding.loading);
        getFlights.setFlightsListener(new GetFlights.FlightsListener() {
            @Override
            public void onFlightsFound(List<Object> flights) {
                if (binding == null)
                    return;
                recyclerViewItems.clear();
                recyclerViewItems.addAll(flights);
                binding.flightsStatus.setAdapter(new FlightsAdapter(getContext(), recyclerViewItems, binding.loading));
                binding.flightsStatus.setVisibility(View.VISIBLE);
                binding.noFlightsFound.setVisibility(recyclerViewItems.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFlightsFailed() {
                if (binding == null)
                    return;
                binding.refresh.setVisibility(View.VISIBLE);
            }
        });
        getFlights.getFlightData("tailNumber", window[0], window[1], tailNumbers);
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(binding.searchFlight.getWindowToken(), 0);
        binding.searchFlight.clearFocus();
    }
}
