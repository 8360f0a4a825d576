/*
 * Shows the airports tab. The airports table loads on the database thread into a list, and typed
 * text filters the same table into dropdown suggestions. Picking an airport from either place
 * opens a dialog with a departures list and an arrivals list. Each list is filled by its own
 * timetable call, whose answer gets airport names from the table on the database thread and is
 * then shown on the main thread. Everything built in onCreateView, above all flightClient and
 * binding, must exist before showAirportFlights runs, and binding goes null once the view is
 * destroyed.
 */
package com.live.flighttracker.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.flighttracker.R;
import com.live.flighttracker.activities.SplashActivity;
import com.live.flighttracker.database.AppDatabase;
import com.live.flighttracker.database.AppExecutors;
import com.live.flighttracker.databinding.FlightsItemBinding;
import com.live.flighttracker.databinding.FragmentAirportsBinding;
import com.live.flighttracker.databinding.FragmentArrivalsBinding;
import com.live.flighttracker.databinding.FragmentDeparturesBinding;
import com.live.flighttracker.databinding.NearbyAirportItemBinding;
import com.live.flighttracker.flights.AirportsModel;
import com.live.flighttracker.flights.FlightClient;
import com.live.flighttracker.flights.FlightDetailModel;
import com.live.flighttracker.preferences.Constants;
import com.live.flighttracker.utils.NetworkAvailability;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Airports tab: lists the airports of the app's airports table and suggests airports by name or
 * code while the user types. Choosing one shows its departures and arrivals (timetable API) in a
 * dialog.
 */
public class AirportsFragment extends Fragment {

    /**
     * View binding of the tab; it is null between onDestroyView and the next onCreateView, so code
     * that runs later on the main thread checks it before touching views.
     */
    private FragmentAirportsBinding binding;
    private Context context;
    private AppDatabase db;
    /**
     * Timetable client created in onCreateView; loadTimetable uses it, so the view must have been
     * created at least once.
     */
    private FlightClient flightClient;
    /**
     * Bound to the main looper so that results computed on the database thread are applied to
     * views on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AirportsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAirportsBinding.inflate(inflater, container, false);
        context = requireContext();
        db = AppDatabase.getInstance(context);

        // Both timeouts are 30 seconds, so a stalled timetable call ends in onFailure and shows
        // the no-flights message instead of leaving the spinner up.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS).build();

        /*Retrofit client for the flight data API*/
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.AVIATION_EDGE_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        flightClient = retrofit.create(FlightClient.class);

        binding.famousAirportsRV.setLayoutManager(new LinearLayoutManager(context));
        // The table query runs on the disk executor rather than the main thread, and the adapter
        // is set back on the main thread through handler.
        AppExecutors.getInstance().diskIO().execute(() -> {
            List<AirportsModel> airports = db.airportsDAO().getAllAirports();
            handler.post(() -> {
                // The view may have been destroyed while the query ran; binding is then null and
                // the list is skipped.
                if (binding != null)
                    binding.famousAirportsRV.setAdapter(new AirportsAdapter(airports));
            });
        });

        // One adapter instance serves both the dropdown and the click listener, so position refers
        // to the list the dropdown currently shows.
        AirportSuggestionsAdapter suggestionsAdapter = new AirportSuggestionsAdapter();
        binding.searchAirport.setAdapter(suggestionsAdapter);
        binding.searchAirport.setOnItemClickListener((parent, view, position, id) ->
                showAirportFlights(suggestionsAdapter.getItem(position)));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding tells pending callbacks that the view is gone, so they skip their
        // view updates.
        binding = null;
    }

    /**
     * Opens a dialog with the airport's departures above its arrivals, each loaded from the
     * timetable API.
     */
    private void showAirportFlights(AirportsModel airport) {

        // The keyboard is hidden only while the tab's view exists, because the window token comes
        // from its search box.
        if (binding != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(binding.searchAirport.getWindowToken(), 0);
        }

        // When offline, only a toast is shown; no dialog opens and no API call is made.
        if (!NetworkAvailability.isNetworkAvailable(context)) {
            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        // Both layouts are inflated without a parent; their sizes come from the layout params
        // given when they are added to the panel.
        FragmentDeparturesBinding departures = FragmentDeparturesBinding.inflate(inflater);
        FragmentArrivalsBinding arrivals = FragmentArrivalsBinding.inflate(inflater);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.addView(sectionTitle(R.string.departures));
        // Height 0 with weight 1 on both lists splits the panel's leftover height evenly between
        // departures and arrivals, below their titles.
        panel.addView(departures.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        panel.addView(sectionTitle(R.string.arrivals));
        panel.addView(arrivals.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
        dialog.setTitle(airport.getAirportName() + " (" + airport.getAirportIATACode() + ")");
        dialog.setContentView(panel);
        dialog.setCancelable(true);
        // The dialog is shown before the calls start, so its spinners are visible while both
        // answers are awaited.
        dialog.show();

        departures.departuresRV.setLayoutManager(new LinearLayoutManager(context));
        arrivals.arrivalsRV.setLayoutManager(new LinearLayoutManager(context));
        // Departures pass no loading text while arrivals pass theirs; showNoFlights uses that
        // difference to choose between a toast and an in-layout message. The two calls run
        // independently and may finish in either order.
        loadTimetable(airport.getAirportIATACode(), "departure", departures.departuresRV, departures.loading, null);
        loadTimetable(airport.getAirportIATACode(), "arrival", arrivals.arrivalsRV, arrivals.loading, arrivals.loadingText);
    }

    private TextView sectionTitle(int title) {
        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        // setPadding takes pixels, so these gaps look smaller on denser screens.
        textView.setPadding(24, 16, 24, 8);
        return textView;
    }

    /**
     * Lists the airport's flights of the given type. The API answers an error object instead of a
     * list when there are none, which Retrofit reports through onFailure: both mean no flights.
     * Airport names come from the airports table by IATA code, or stay the code.
     */
    private void loadTimetable(String iataCode, String type, RecyclerView list, ProgressBar loading, TextView loadingText) {

        // Sends the shared API key, the airport's IATA code and the type (departure or arrival),
        // with the last argument null. Retrofit delivers both callbacks on the main thread.
        flightClient.getFlightDetail(SplashActivity.APIKey, iataCode, type, null).enqueue(new Callback<List<FlightDetailModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<FlightDetailModel>> call, @NonNull Response<List<FlightDetailModel>> response) {
                // A non-successful status also leaves the body null, so HTTP errors end in the
                // no-flights message too.
                List<FlightDetailModel> flights = response.body();

                if (flights == null || flights.isEmpty()) {
                    showNoFlights(loading, loadingText);
                    return;
                }

                // Name lookups query the table, so they run on the disk executor. The map caches
                // each code, so a departures list to three destinations costs four lookups however
                // many flights it holds.
                AppExecutors.getInstance().diskIO().execute(() -> {
                    Map<String, String> airportNames = new HashMap<>();
                    for (FlightDetailModel flight : flights) {
                        for (String code : new String[]{flight.getDeparture().getIataCode(), flight.getArrival().getIataCode()}) {
                            if (!airportNames.containsKey(code)) {
                                AirportsModel airportsModel = db.airportsDAO().getAirportByIATACode(code);
                                // An airport missing from the table keeps its code as its name, so
                                // every code of the list has an entry by the time the adapter
                                // reads the map.
                                airportNames.put(code, airportsModel != null ? airportsModel.getAirportName() : code);
                            }
                        }
                    }

                    handler.post(() -> {
                        // These views belong to the dialog rather than to binding, so they need no
                        // binding check.
                        loading.setVisibility(View.GONE);
                        if (loadingText != null)
                            loadingText.setVisibility(View.GONE);
                        list.setAdapter(new TimetableAdapter(flights, airportNames));
                    });
                });
            }

            @Override
            public void onFailure(@NonNull Call<List<FlightDetailModel>> call, @NonNull Throwable t) {
                t.printStackTrace();
                // The stack trace goes only to the log; the user sees the same message as for an
                // empty list.
                showNoFlights(loading, loadingText);
            }
        });
    }

    /**
     * The arrivals layout has a loading text that takes the message; the departures layout has
     * none, so its message is a toast.
     */
    private void showNoFlights(ProgressBar loading, TextView loadingText) {
        // The spinner is hidden in both cases; with a text view, the arrivals message replaces its
        // loading text in place.
        loading.setVisibility(View.GONE);
        if (loadingText != null) {
            loadingText.setText(context.getString(R.string.no_arrivals));
        } else {
            Toast.makeText(context, context.getString(R.string.no_departures), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Timetable times come as yyyy-MM-ddTHH:mm:ss.000; the list shows HH:mm.
     */
    private static String timeOfDay(FlightDetailModel.AirportTime airportTime) {
        String time = airportTime.getScheduledTime();
        // Characters 11 to 15 of yyyy-MM-ddTHH:mm:ss.000 are HH:mm, which substring(11, 16) cuts
        // out; a null time or one shorter than 16 characters gives N/A.
        return time != null && time.length() >= 16 ? time.substring(11, 16) : "N/A";
    }

    /**
     * Lists every airport of the table; a tap opens that airport's timetable dialog.
     */
    private class AirportsAdapter extends RecyclerView.Adapter<AirportsAdapter.ViewHolder> {

        private final List<AirportsModel> airports;

        AirportsAdapter(List<AirportsModel> airports) {
            this.airports = airports;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(NearbyAirportItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            AirportsModel airport = airports.get(position);
            holder.itemBinding.airportName.setText(airport.getAirportName());
            holder.itemBinding.airportLocation.setText(airport.getCity() + ", " + airport.getCountry());
            // The position is read again when the row is tapped, so the tap maps to the right
            // airport even after the holder was rebound.
            holder.itemView.setOnClickListener(v -> showAirportFlights(airports.get(holder.getAbsoluteAdapterPosition())));
        }

        @Override
        public int getItemCount() {
            return airports.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final NearbyAirportItemBinding itemBinding;

            ViewHolder(NearbyAirportItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }
    }

    /**
     * Static, so it holds no reference to the fragment; it gets everything it needs, the flights
     * and the name map, through its constructor.
     */
    private static class TimetableAdapter extends RecyclerView.Adapter<TimetableAdapter.ViewHolder> {

        private final List<FlightDetailModel> flights;
        private final Map<String, String> airportNames;

        TimetableAdapter(List<FlightDetailModel> flights, Map<String, String> airportNames) {
            this.flights = flights;
            this.airportNames = airportNames;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(FlightsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FlightDetailModel flight = flights.get(position);
            String depCode = flight.getDeparture().getIataCode();
            String arrCode = flight.getArrival().getIataCode();

            // The call-sign slot of the shared flight row shows the IATA flight number.
            holder.itemBinding.callSign.setText(flight.getFlight().getIataNumber());
            holder.itemBinding.depAirportCode.setText(depCode);
            // Each airport cell shows the looked-up name, a line break, then the scheduled time as
            // HH:mm or N/A.
            holder.itemBinding.depAirportName.setText(airportNames.get(depCode) + "\n" + timeOfDay(flight.getDeparture()));
            holder.itemBinding.arrAirportCode.setText(arrCode);
            holder.itemBinding.arrAirportName.setText(airportNames.get(arrCode) + "\n" + timeOfDay(flight.getArrival()));
            // There is no details screen for timetable rows.
            holder.itemBinding.planeDetails.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return flights.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final FlightsItemBinding itemBinding;

            ViewHolder(FlightsItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }
    }

    /**
     * Suggestions for the search box: airports whose name, city or code contains the typed text.
     * The filter runs on its own thread and waits there for the query on the database thread.
     */
    private class AirportSuggestionsAdapter extends BaseAdapter implements Filterable {

        /**
         * Replaced as a whole by publishResults on the main thread; getView, getItem and getCount
         * read whichever list is current.
         */
        private List<AirportsModel> suggestions = new ArrayList<>();

        @Override
        public int getCount() {
            return suggestions.size();
        }

        @Override
        public AirportsModel getItem(int position) {
            return suggestions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the row the list hands back, and inflates the platform's one-line dropdown
            // item only when none is given.
            TextView textView = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_dropdown_item_1line, parent, false));
            AirportsModel airport = suggestions.get(position);
            textView.setText(airport.getAirportName() + " (" + airport.getAirportIATACode() + ")");
            return textView;
        }

        @Override
        public Filter getFilter() {
            // A new filter is built on each call; performFiltering runs on the filter's worker
            // thread and publishResults on the main thread.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    FilterResults filterResults = new FilterResults();
                    // Blank or null text returns results with null values, which publishResults
                    // turns into an empty suggestion list.
                    if (charSequence == null || charSequence.toString().trim().isEmpty())
                        return filterResults;

                    String query = charSequence.toString().trim();
                    // The DAO query is wrapped in a FutureTask and run on the disk executor; get
                    // then blocks this worker thread until the rows arrive.
                    FutureTask<List<AirportsModel>> search = new FutureTask<>(() -> db.airportsDAO().searchAirports(query));
                    AppExecutors.getInstance().diskIO().execute(search);
                    try {
                        List<AirportsModel> airports = search.get();
                        filterResults.values = airports;
                        filterResults.count = airports.size();
                    } catch (ExecutionException | InterruptedException e) {
                        // On failure or interruption the results stay empty, so no suggestions are
                        // shown for this text.
                        e.printStackTrace();
                    }
                    return filterResults;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Null values, from blank text or a failed query, become an empty list, so
                    // getCount never reads null.
                    suggestions = filterResults.values != null ? (List<AirportsModel>) filterResults.values : new ArrayList<>();
                    notifyDataSetChanged();
                }

                @Override
                public CharSequence convertResultToString(Object resultValue) {
                    // When a suggestion is chosen, the box text becomes the airport name without
                    // its code.
                    return ((AirportsModel) resultValue).getAirportName();
                }
            };
        }
    }
}
