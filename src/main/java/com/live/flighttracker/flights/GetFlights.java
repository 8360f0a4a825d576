package com.live.flighttracker.flights;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.live.flighttracker.R;
import com.live.flighttracker.activities.MainActivity;
import com.live.flighttracker.preferences.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends one flight search (by flight number, tail number or route) to the radarbox style flight
 * search API and reads the flights found as RadarFlight objects. The search tabs receive them
 * through a FlightsListener; with liveFlightDetail set (LiveTrackingFragment) the first flight
 * found is opened in PlaneDetailsActivity.
 */
public class GetFlights {

    // Set by LiveTrackingFragment before getFlightData: open the flight found instead of listing it.
    public static boolean liveFlightDetail;

    private final Context context;
    private final ProgressBar loading;
    private FlightsListener flightsListener;

    public GetFlights(Context context, ProgressBar loading) {
        this.context = context;
        this.loading = loading;
    }

    public void setFlightsListener(FlightsListener flightsListener) {
        this.flightsListener = flightsListener;
    }

    /**
     * Today's search window: {"yyyy-MM-ddT00:00:00Z", "yyyy-MM-ddT23:59:59Z"}.
     */
    public static String[] getTodayWindow() {
        Date date = Calendar.getInstance().getTime();
        String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
        return new String[]{todayDate + "T00:00:00Z", todayDate + "T23:59:59Z"};
    }

    /**
     * modeType "flightNumber": ids are flight numbers; "tailNumber": aircraft registrations;
     * "route": ids = {originICAO, destinationICAO} and optionally a third element, the airline's
     * ICAO code.
     */
    public void getFlightData(String modeType, String startDate, String endDate, String[] ids) {
        final boolean openDetails = liveFlightDetail;
        liveFlightDetail = false;

        Flights body;
        switch (modeType) {
            case "tailNumber":
                body = new Flights(startDate, endDate, null, null);
                body.setAircraftRegistrations(ids);
                break;
            case "route":
                body = new Flights(startDate, endDate, new String[]{ids[0]}, new String[]{ids[1]});
                if (ids.length > 2 && ids[2] != null && !ids[2].isEmpty())
                    body.setAirlines(new String[]{ids[2]});
                break;
            case "flightNumber":
            default:
                body = new Flights(startDate, endDate, null, null);
                body.setFlightNumbers(ids);
                break;
        }

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.RADAR_BOX_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        FlightClient client = retrofit.create(FlightClient.class);

        if (loading != null)
            loading.setVisibility(View.VISIBLE);

        String apiKey = "Bearer" + " " + MainActivity.RBKey;
        //noinspection NullableProblems
        client.getLiveFlights(apiKey, body).enqueue(new Callback<Flights>() {
            @Override
            public void onResponse(Call<Flights> call, Response<Flights> response) {
                if (response.code() == 401) {
                    failed("Flight search refused: invalid API key");
                    return;
                }
                if (!response.isSuccessful() || response.body() == null) {
                    failed(context.getString(R.string.failed_get_flights));
                    return;
                }

                List<Object> flights = readFlights(response.body());
                Log.d("RadarBox", "Flights found: " + flights.size());
                if (loading != null)
                    loading.setVisibility(View.GONE);

                if (openDetails) {
                    if (!flights.isEmpty())
                        FlightsAdapter.openPlaneDetails(context, (RadarFlight) flights.get(0));
                    else
                        Toast.makeText(context, "No flight details found!", Toast.LENGTH_SHORT).show();
                }

                if (flightsListener != null)
                    flightsListener.onFlightsFound(flights);
            }

            @Override
            public void onFailure(Call<Flights> call, Throwable t) {
                Log.d("RadarBox", t.toString());
                failed(context.getString(R.string.failed_get_flights));
            }
        });
    }

    // Maps each flight of the answer onto a RadarFlight (its fields carry the JSON names).
    private List<Object> readFlights(Flights answer) {
        List<Object> flights = new ArrayList<>();
        if (answer.getFlights() == null)
            return flights;

        Gson gson = new Gson();
        for (Object element : answer.getFlights()) {
            try {
                RadarFlight radarFlight = gson.fromJson(gson.toJsonTree(element), RadarFlight.class);
                if (radarFlight != null)
                    flights.add(radarFlight);
            } catch (RuntimeException ex) {
                Log.d("RadarBox", ex.toString());
            }
        }
        return flights;
    }

    private void failed(String message) {
        if (loading != null)
            loading.setVisibility(View.GONE);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        if (flightsListener != null)
            flightsListener.onFlightsFailed();
    }

    /**
     * Receives the result of a search: the RadarFlight objects found (possibly none), or the
     * failure (refused key, no answer).
     */
    public interface FlightsListener {
        void onFlightsFound(List<Object> flights);

        void onFlightsFailed();
    }
}
