/*
 * Route tab: the user picks origin and destination airports from suggestions drawn from the
 * airports table and may narrow the search by an airline filtered from the airlines table. The
 * search then runs the inherited findTodayFlights with mode "route". Picked ICAO codes live in
 * originICAO, destinationICAO and airlineICAO. Picking a suggestion sets them, and they are
 * cleared when the field's text stops matching the pick. Database reads run on the disk executor:
 * airport matches are awaited inside the adapter's filter thread, and airline matches come back to
 * the main thread through mainHandler.
 */
package com.live.flighttracker.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.flighttracker.database.AppDatabase;
import com.live.flighttracker.database.AppExecutors;
import com.live.flighttracker.databinding.FragmentRouteBinding;
import com.live.flighttracker.flights.AirlinesModel;
import com.live.flighttracker.flights.AirportsModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Airline / route tab: origin and destination airports (suggested from the airports table), an
 * optional airline (filtered from the airlines table), then today's flights on that route.
 */
public class RouteFragment extends FlightSearchFragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; the posted callbacks and searchFlights
     * check it before they touch any view.
     */
    private FragmentRouteBinding binding;
    /**
     * Posts airline lookup results back to the main thread; onDestroyView drops its pending posts.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Label shown in the suggestions -> the airport's ICAO code (last suggestions of each field).
    private final Map<String, String> originAirports = new LinkedHashMap<>();
    private final Map<String, String> destinationAirports = new LinkedHashMap<>();
    /**
     * Null until a suggestion is picked. afterTextChanged resets it whenever the text is not
     * exactly a current suggestion label, so a search needs both airports picked.
     */
    private String originICAO, destinationICAO;

    /**
     * The rows of airlinesRV. AirlinesAdapter reads this list directly, so it is replaced only in
     * showAirlines, followed by a notify.
     */
    private final List<AirlinesModel> airlines = new ArrayList<>();
    private AirlinesAdapter airlinesAdapter;
    /**
     * pickAirline sets both together, and any other airline text clears both. airlineName lets the
     * watcher recognise the text that pickAirline itself sets.
     */
    private String airlineICAO, airlineName;

    public RouteFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRouteBinding.inflate(inflater, container, false);

        hideAds(binding.adContainerBottom, binding.adsContainerBottom, binding.adaptiveBannerContainer,
                binding.rectangleAdContainer, binding.nativeAdContainer, binding.nativeAdContainerBottom);
        // The refresh button calls the overridden searchFlights, so it repeats the route search
        // with the current picks.
        setUpFlightsList(binding.routesRV, binding.loading, binding.noFlightsFound, binding.refresh);

        // Each field gets its own suggestion map, and the flag says which code a pick fills.
        setUpAirportField(binding.searchOrigin, originAirports, true);
        setUpAirportField(binding.searchDestination, destinationAirports, false);
        setUpAirlineFilter();

        // The toggle button sits in toggleView (the header): it folds and unfolds the search fields
        // below it.
        binding.toggleButton.setOnClickListener(v -> {
            if (binding.searchLayout.getVisibility() == View.VISIBLE) {
                binding.searchLayout.setVisibility(View.GONE);
                // The airline list folds with the fields; when they unfold, it shows only if it
                // has rows.
                binding.airlinesRV.setVisibility(View.GONE);
                binding.searchOrigin.dismissDropDown();
                binding.searchDestination.dismissDropDown();
            } else {
                binding.searchLayout.setVisibility(View.VISIBLE);
                binding.airlinesRV.setVisibility(airlines.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });

        binding.search.setOnClickListener(v -> searchFlights());
        // From the airline field only the IME search action starts a search; the done action is
        // not handled here.
        binding.searchAirline.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchFlights();
                return true;
            }
            return false;
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops airline results already posted by a disk task, so none of them runs after the view
        // is gone. A task still running can post later, and the binding check inside that post
        // covers it.
        mainHandler.removeCallbacksAndMessages(null);
        binding = null;
    }

    // Suggests airports from the airports table while the user types; picking one keeps its ICAO code.
    private void setUpAirportField(final AutoCompleteTextView field, final Map<String, String> suggestions, final boolean origin) {
        // The filter thread opens the database with the application context rather than the
        // fragment's.
        final Context appContext = requireContext().getApplicationContext();
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireContext(),
                android.R.layout.simple_dropdown_item_1line, new ArrayList<>()) {
            // The field runs it on its own thread as the user types; the airports table does the
            // matching (on the disk executor), and a picked label is turned back into text by it.
            private final Filter airportsFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // A null constraint is searched as an empty query.
                    final String query = constraint == null ? "" : constraint.toString().trim();
                    FutureTask<List<AirportsModel>> search = new FutureTask<>(() ->
                            AppDatabase.getInstance(appContext).airportsDAO().searchAirports(query));
                    // The query runs on the disk executor while this filter thread blocks in get
                    // until it ends.
                    AppExecutors.getInstance().diskIO().execute(search);
                    List<AirportsModel> airports;
                    try {
                        airports = search.get();
                    } catch (InterruptedException | ExecutionException e) {
                        // An interrupted or failed lookup gives an empty suggestion list instead
                        // of an error.
                        airports = new ArrayList<>();
                    }
                    FilterResults results = new FilterResults();
                    results.values = airports;
                    results.count = airports.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // The map keeps only the labels of the latest results, so a label from older
                    // suggestions no longer resolves to a code.
                    suggestions.clear();
                    // Notifications stay off during clear and add, so the dropdown refreshes once,
                    // at the notifyDataSetChanged below.
                    setNotifyOnChange(false);
                    clear();
                    for (AirportsModel airport : (List<AirportsModel>) results.values) {
                        String label = airportLabel(airport);
                        // If two airports share a label, the map keeps the later code although
                        // both rows are listed.
                        suggestions.put(label, airport.getAirportICAOCode());
                        add(label);
                    }
                    notifyDataSetChanged();
                }
            };

            @Override
            public Filter getFilter() {
                // This replaces the default ArrayAdapter filter, so the dropdown shows what the
                // database returned instead of a substring match over the added items.
                return airportsFilter;
            }
        };
        field.setAdapter(adapter);

        field.setOnItemClickListener((parent, view, position, id) -> {
            String label = (String) parent.getItemAtPosition(position);
            // The TextWatcher also fires when the field takes this label as its text, and it finds
            // the same code.
            setPickedAirport(origin, suggestions.get(label));
            field.dismissDropDown();
        });

        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A picked suggestion's label is now the text; any other text picks no airport.
                setPickedAirport(origin, suggestions.get(s.toString()));
            }
        });
    }

    /**
     * origin chooses which field's code is set; a null code clears that field's pick.
     */
    private void setPickedAirport(boolean origin, String icaoCode) {
        if (origin)
            originICAO = icaoCode;
        else
            destinationICAO = icaoCode;
    }

    /**
     * Builds the label that is both the dropdown text and the key back to the ICAO code. For
     * example, name "Alpha", IATA "AAA" and ICAO "AAAA" give "Alpha (AAA/AAAA)". A null or blank
     * IATA gives "Alpha (AAAA)".
     */
    private static String airportLabel(AirportsModel airport) {
        String iata = airport.getAirportIATACode();
        String codes = (iata == null || iata.trim().isEmpty())
                ? airport.getAirportICAOCode()
                : iata + "/" + airport.getAirportICAOCode();
        return airport.getAirportName() + " (" + codes + ")";
    }

    // Typing filters the airlines table into airlinesRV; tapping one narrows the search to it.
    private void setUpAirlineFilter() {
        airlinesAdapter = new AirlinesAdapter();
        binding.airlinesRV.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.airlinesRV.setAdapter(airlinesAdapter);
        // Hidden until a lookup finds airlines.
        binding.airlinesRV.setVisibility(View.GONE);

        binding.searchAirline.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final String text = s.toString();
                // pickAirline's own setText arrives here with the picked name; returning early
                // keeps the pick instead of clearing it and querying again.
                if (airlineName != null && airlineName.equals(text))
                    return;
                // Any other edit drops the pick, so typed text alone never narrows the search.
                airlineICAO = null;
                airlineName = null;

                final String query = text.trim();
                // Blank text empties the list without a database query.
                if (query.isEmpty()) {
                    showAirlines(new ArrayList<>());
                    return;
                }

                if (getContext() == null)
                    return;
                final Context appContext = getContext().getApplicationContext();
                AppExecutors.getInstance().diskIO().execute(() -> {
                    final List<AirlinesModel> found = AppDatabase.getInstance(appContext).airlinesDAO().searchAirlines(query);
                    mainHandler.post(() -> {
                        // A result is dropped if the view is gone or the field's trimmed text has
                        // changed since the query, so a slow earlier lookup cannot replace newer
                        // rows. For example, if the user types "AB" and then "ABC", the result for
                        // "AB" arrives while the text is "ABC" and is skipped.
                        if (binding == null || !binding.searchAirline.getText().toString().trim().equals(query))
                            return;
                        showAirlines(found);
                    });
                });
            }
        });
    }

    private void showAirlines(List<AirlinesModel> found) {
        airlines.clear();
        airlines.addAll(found);
        airlinesAdapter.notifyDataSetChanged();
        // airlinesRV is shown only while it has rows.
        binding.airlinesRV.setVisibility(airlines.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void pickAirline(AirlinesModel airline) {
        airlineICAO = airline.getAirlineICAOCode();
        airlineName = airline.getAirlineName();
        // The watcher sees text equal to airlineName and keeps the pick; the next line moves the
        // cursor to the end.
        binding.searchAirline.setText(airlineName);
        binding.searchAirline.setSelection(binding.searchAirline.getText().length());
        // Picking empties the list.
        showAirlines(new ArrayList<>());
    }

    @Override
    void searchFlights() {
        // Ignores a search once the view is destroyed or the fragment has no context.
        if (binding == null || getContext() == null)
            return;

        // Both airports must come from picked suggestions; typed text that matches no label leaves
        // its code null.
        if (originICAO == null || destinationICAO == null) {
            Toast.makeText(getContext(), "Please select the origin and the destination airports", Toast.LENGTH_SHORT).show();
            return;
        }

        View focused = binding.getRoot().findFocus();
        // Hides the keyboard for whichever view holds focus, or for the root view if none does.
        hideKeyboard(focused != null ? focused : binding.getRoot());
        binding.searchOrigin.dismissDropDown();
        binding.searchDestination.dismissDropDown();

        // Passes two ids, or three when an airline is picked: origin, destination, then the
        // airline's ICAO code.
        String[] routeIds = airlineICAO == null
                ? new String[]{originICAO, destinationICAO}
                : new String[]{originICAO, destinationICAO, airlineICAO};

        findTodayFlights("route", routeIds);
    }

    // The airlines found, one simple text row each.
    private class AirlinesAdapter extends RecyclerView.Adapter<AirlinesAdapter.AirlineViewHolder> {

        @NonNull
        @Override
        public AirlineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new AirlineViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AirlineViewHolder holder, int position) {
            // Each bind captures its own airline, so a row's click picks the airline it was last
            // bound to.
            final AirlinesModel airline = airlines.get(position);
            holder.name.setText(airline.getAirlineName() + " (" + airline.getAirlineICAOCode() + ")");
            holder.itemView.setOnClickListener(v -> pickAirline(airline));
        }

        @Override
        public int getItemCount() {
            return airlines.size();
        }

        class AirlineViewHolder extends RecyclerView.ViewHolder {
            final TextView name;

            AirlineViewHolder(View itemView) {
                super(itemView);
                // text1 is the TextView inside android.R.layout.simple_list_item_1.
                name = itemView.findViewById(android.R.id.text1);
            }
        }
    }
}
