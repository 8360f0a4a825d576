package com.live.flighttracker.fragments;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.flighttracker.R;
import com.live.flighttracker.flights.FlightsAdapter;
import com.live.flighttracker.flights.GetFlights;
import com.live.flighttracker.utils.NetworkAvailability;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What the search tabs share: today's flights found by GetFlights fill the tab's list, and the
 * flight and tail number tabs' one-field search.
 */
abstract class FlightSearchFragment extends Fragment {

    private final List<Object> recyclerViewItems = new ArrayList<>();
    private RecyclerView flightsList;
    private ProgressBar loading;
    private View noFlightsFound, refresh;

    // The flight and tail number tabs' one field, with its message and search mode.
    private EditText searchField;
    private String emptyFieldMessage, fieldMode;

    // No ads are loaded in the search tabs: their containers stay out of the way.
    static void hideAds(View... containers) {
        for (View container : containers)
            container.setVisibility(View.GONE);
    }

    // The result views stay hidden until a search; refresh searches again.
    void setUpFlightsList(RecyclerView flightsList, ProgressBar loading, View noFlightsFound, View refresh) {
        this.flightsList = flightsList;
        this.loading = loading;
        this.noFlightsFound = noFlightsFound;
        this.refresh = refresh;

        loading.setVisibility(View.GONE);
        noFlightsFound.setVisibility(View.GONE);
        refresh.setVisibility(View.GONE);

        flightsList.setLayoutManager(new LinearLayoutManager(getContext()));
        flightsList.setAdapter(new FlightsAdapter(getContext(), recyclerViewItems, loading));
        refresh.setOnClickListener(v -> searchFlights());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        flightsList = null;
        loading = null;
        noFlightsFound = null;
        refresh = null;
        searchField = null;
    }

    // The search button and the keyboard's search / done key start a search.
    void setUpSearchField(EditText field, View search, String emptyFieldMessage, String mode) {
        this.searchField = field;
        this.emptyFieldMessage = emptyFieldMessage;
        this.fieldMode = mode;

        search.setOnClickListener(v -> searchFlights());
        field.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    searchFlights();
                    return true;
                }
                return false;
            }
        });
    }

    // Searches the field's text as the mode's id; an empty field gets the message instead. The route
    // tab searches its own fields.
    void searchFlights() {
        if (searchField == null || getContext() == null)
            return;

        String text = searchField.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(getContext(), emptyFieldMessage, Toast.LENGTH_SHORT).show();
            return;
        }

        hideKeyboard(searchField);

        findTodayFlights(fieldMode, new String[]{text.toUpperCase(Locale.ENGLISH)});
    }

    // Hides the keyboard shown for the view and takes the focus off it.
    void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    // Lists today's flights of the mode for the ids; no network or a failed search offers refresh.
    void findTodayFlights(String mode, String[] ids) {
        noFlightsFound.setVisibility(View.GONE);
        refresh.setVisibility(View.GONE);

        if (!NetworkAvailability.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            refresh.setVisibility(View.VISIBLE);
            return;
        }

        String[] window = GetFlights.getTodayWindow();

        GetFlights getFlights = new GetFlights(getContext(), loading);
        getFlights.setFlightsListener(new GetFlights.FlightsListener() {
            @Override
            public void onFlightsFound(List<Object> flights) {
                if (flightsList == null)
                    return;
                recyclerViewItems.clear();
                recyclerViewItems.addAll(flights);
                flightsList.getAdapter().notifyDataSetChanged();
                flightsList.setVisibility(View.VISIBLE);
                noFlightsFound.setVisibility(recyclerViewItems.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFlightsFailed() {
                if (flightsList == null)
                    return;
                refresh.setVisibility(View.VISIBLE);
            }
        });
        getFlights.getFlightData(mode, window[0], window[1], ids);
    }
}
