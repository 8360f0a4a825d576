/*
 * Shows today's flights between a fixed origin and destination airport as a list. onCreate works
 * out the UTC start and end of the current day and passes them, with one-element airport arrays,
 * to getFlightRoutes. getFlightRoutes builds the request body and a Retrofit client and hands both
 * to getLiveFlights. That method queues the call, and its callback rebuilds the shared
 * recyclerViewItems list from the response and binds it to the RecyclerView through a
 * FlightsAdapter. The loading spinner is shown once the call is queued and hidden again on each
 * success and error branch of the callback.
 */
package com.live.flighttracker.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.live.flighttracker.R;
import com.live.flighttracker.flights.FlightClient;
import com.live.flighttracker.flights.Flights;
import com.live.flighttracker.flights.FlightsAdapter;
import com.live.flighttracker.flights.RadarFlight;
import com.live.flighttracker.preferences.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the views and the item list that the asynchronous callback fills. savedInstanceState is
 * not read, so every new instance starts a fresh request from onCreate.
 */
public class TestActivity extends AppCompatActivity {
    /**
     * The list the flights are shown in. Its layout manager and adapter are set only after a
     * response parses, so it stays empty until then.
     */
    RecyclerView flightsRecyclerView;
    /**
     * Spinner shown after the request is queued and hidden by each callback branch. It is also
     * handed to FlightsAdapter.
     */
    ProgressBar loading;
    /**
     * Typed as Object, but this code adds only RadarFlight entries, which is why the logging loop
     * checks instanceof before casting.
     */
    List<Object> recyclerViewItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        flightsRecyclerView = findViewById(R.id.routesRV);
        loading = findViewById(R.id.loading);

        // Takes the current instant. The calendar's own zone does not matter here because the
        // formatter below is set to UTC.
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        // The window below is in UTC, so today is the UTC date, written with ASCII digits
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String todayDate = dateFormat.format(date);
        // Start and end are the first and last second of the UTC day in ISO-8601 form with a Z
        // suffix. For example, at 01:30 local time in a zone five hours ahead of UTC, the UTC
        // clock reads 20:30 of the previous day, so the window covers that previous day rather
        // than the local one.
        String startDate = todayDate + "T00:00:00Z";
        String endDate = todayDate + "T23:59:59Z";

        // One code per array. getFlightRoutes puts the arrays into the request body as they are,
        // so more airports are queried by adding elements.
        String OriginAirport[] = {"OMDB"};
        String DestinationAirports[] = {"VIDP"};

        // This must come after the findViewById calls. Calling it earlier would make
        // loading.setVisibility in getFlightRoutes fail on a null view.
        getFlightRoutes(startDate, endDate, OriginAirport, DestinationAirports);
    }

    /**
     * Builds the request pieces and starts the call. It returns at once, and the result reaches
     * the views only through the callback in getLiveFlights. The dates are expected as ISO-8601
     * UTC strings like those made in onCreate.
     */
    public void getFlightRoutes(String startDate, String endDate, String OriginAirports[], String DestinationAirports[]) {
        // Prefixes the key with the Bearer scheme and a space, the form of an HTTP bearer
        // credential. The key itself is read from a static field of MainActivity.
        String apiKey = "Bearer" + " " + MainActivity.RBKey;

        Flights body = new Flights(startDate, endDate, OriginAirports, DestinationAirports);

        // Both waits are capped at 30 seconds. A connect, or a gap between reads, that lasts
        // longer fails the call and lands in onFailure.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();

        // A new OkHttpClient and Retrofit instance are built on every call. Gson turns the Flights
        // body into request JSON and turns the response JSON back into a Flights object.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.RADAR_BOX_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        FlightClient client = retrofit.create(FlightClient.class);

        // enqueue is asynchronous, and Retrofit on Android posts the callback to the main thread.
        // The spinner shown on the next line is therefore visible before any callback can hide it.
        getLiveFlights(client, apiKey, body);
        loading.setVisibility(View.VISIBLE);
    }

    /**
     * Queues the call and handles its result on the main thread. A missing body or a JSON error
     * shows a toast, and a body whose flights list is null shows a snackbar. Other runtime errors
     * are only logged. On success, each entry of the flights array becomes a RadarFlight in
     * recyclerViewItems and a new adapter is attached.
     */
    private void getLiveFlights(FlightClient client, String apiKey, Flights body) {
        //noinspection NullableProblems
        client.getLiveFlights(apiKey, body).enqueue(new Callback<Flights>() {
            // Retrofit calls this for any HTTP response, successful or not. Network-level failures
            // go to onFailure instead.
            @Override
            public void onResponse(Call<Flights> call, final Response<Flights> response) {
                // Each nested try covers a narrower span. The innermost handles parsing and list
                // building and shows a toast. The next catches Gson serialization failures, and
                // the outer two cover Gson construction and the body checks with the clear. These
                // outer three only log and hide the spinner, without telling the user.
                try {
                    // Retrofit leaves the body null when the status is not successful, so an error
                    // status reaches this branch rather than onFailure.
                    if (response.body() == null) {
                        loading.setVisibility(View.GONE);
                        Toast.makeText(TestActivity.this, "Failed!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // A parsed body whose flights list is null is reported as a search outside
                    // live flights. The snackbar is anchored to the list view.
                    if (response.body().getFlights() == null) {
                        Snackbar.make(flightsRecyclerView, "Only Live Flights can be searched!", Snackbar.LENGTH_LONG).show();
                        loading.setVisibility(View.GONE);
                        return;
                    }

                    // Clearing first means the list holds only this response's flights, so a
                    // repeated call replaces the items rather than appending to them. The field is
                    // initialized where it is declared and is not reassigned here.
                    if (recyclerViewItems != null) {
                        recyclerViewItems.clear();
                    }
                    try {
                        Gson gson = new Gson();
                        try {
                            // The typed body is turned back into JSON text so that org.json can
                            // read each flight key by key with has checks. Gson skips null fields
                            // by default, so a value left null in the response has no key here and
                            // keeps its default below.
                            String json = gson.toJson(response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                // Throws JSONException if the serialized body has no flights key
                                // or that key is not an array. Control then goes to the catch that
                                // shows the toast.
                                JSONArray FlightsArray = jsonObject.getJSONArray("flights");
                                Log.d("RadarBox", "Flights Length: " + FlightsArray.length());
                                // These are declared once outside the loop but reset at the top of
                                // every pass. A flight missing a key therefore gets the default
                                // instead of the previous flight's value.
                                String flightNumberIata;
                                String flightNumberIcao;
                                String aircraftRegistration;
                                String aircraftType;
                                String aircraftTypeDescription;
                                String airlineIata;
                                String airlineIcao;
                                String airlineName;
                                String depAirportIcao;
                                String depAirportCity;
                                String depAirportState;
                                String depAirportCountry;
                                String scheduledDeparture;
                                String estimatedDeparture;
                                String actualDeparture;
                                String actualTakeoff;
                                String calculatedTakeoff;
                                String arrAirportIcao;
                                String arrAirportCity;
                                String arrAirportState;
                                String arrAirportCountry;
                                String scheduledArrival;
                                String estimatedArrival;
                                String actualArrival;
                                String actualLanding;
                                String calculatedLanding;
                                String departureStatus;
                                String departureDelayReason;
                                String departureDelayDetail;
                                String departureGate;
                                String departureTerminal;
                                String arrivalStatus;
                                String arrivalDelayReason;
                                String arrivalDelayDetail;
                                String arrivalGate;
                                String arrivalTerminal;
                                String status;
                                int groundSpeed;
                                int heading;
                                int altitude;
                                double latitude;
                                double longitude;

                                for (int i = 0; i < FlightsArray.length(); i++) {
                                    // Throws if an entry is not an object, which ends the whole
                                    // loop. Flights added before it stay in the list, but no
                                    // adapter is set.
                                    JSONObject object = FlightsArray.getJSONObject(i);
                                    // Every string starts as N/A and every number as 0 for this
                                    // flight. A stored 0 can therefore mean either a real zero or
                                    // an absent key.
                                    flightNumberIata = "N/A";
                                    flightNumberIcao = "N/A";
                                    aircraftRegistration = "N/A";
                                    aircraftType = "N/A";
                                    aircraftTypeDescription = "N/A";
                                    airlineIata = "N/A";
                                    airlineIcao = "N/A";
                                    airlineName = "N/A";
                                    depAirportIcao = "N/A";
                                    depAirportCity = "N/A";
                                    depAirportState = "N/A";
                                    depAirportCountry = "N/A";
                                    scheduledDeparture = "N/A";
                                    estimatedDeparture = "N/A";
                                    actualDeparture = "N/A";
                                    actualTakeoff = "N/A";
                                    calculatedTakeoff = "N/A";
                                    arrAirportIcao = "N/A";
                                    arrAirportCity = "N/A";
                                    arrAirportState = "N/A";
                                    arrAirportCountry = "N/A";
                                    scheduledArrival = "N/A";
                                    estimatedArrival = "N/A";
                                    actualArrival = "N/A";
                                    actualLanding = "N/A";
                                    calculatedLanding = "N/A";
                                    departureStatus = "N/A";
                                    departureDelayReason = "N/A";
                                    departureDelayDetail = "N/A";
                                    departureGate = "N/A";
                                    departureTerminal = "N/A";
                                    arrivalStatus = "N/A";
                                    arrivalDelayReason = "N/A";
                                    arrivalDelayDetail = "N/A";
                                    arrivalGate = "N/A";
                                    arrivalTerminal = "N/A";
                                    groundSpeed = 0;
                                    heading = 0;
                                    altitude = 0;
                                    latitude = 0;
                                    longitude = 0;
                                    status = "N/A";
                                    String callsign = "N/A";
                                    // Each field is copied only when its key is present. getString
                                    // turns non-string values into text, so a number 5 becomes
                                    // "5".
                                    if (object.has("callsign"))
                                        callsign = object.getString("callsign");
                                    if (object.has("flightNumberIata"))
                                        flightNumberIata = object.getString("flightNumberIata");
                                    if (object.has("flightNumberIcao"))
                                        flightNumberIcao = object.getString("flightNumberIcao");
                                    if (object.has("aircraftRegistration"))
                                        aircraftRegistration = object.getString("aircraftRegistration");
                                    if (object.has("aircraftType"))
                                        aircraftType = object.getString("aircraftType");
                                    if (object.has("aircraftTypeDescription"))
                                        aircraftTypeDescription = object.getString("aircraftTypeDescription");
                                    if (object.has("airlineIata"))
                                        airlineIata = object.getString("airlineIata");
                                    if (object.has("airlineIcao"))
                                        airlineIcao = object.getString("airlineIcao");
                                    if (object.has("airlineName"))
                                        airlineName = object.getString("airlineName");
                                    if (object.has("depAirportIcao"))
                                        depAirportIcao = object.getString("depAirportIcao");
                                    // The IATA code and name of each airport are declared inside
                                    // the loop, unlike the other fields, but start at N/A in the
                                    // same way.
                                    String depAirportIata = "N/A";
                                    if (object.has("depAirportIata"))
                                        depAirportIata = object.getString("depAirportIata");
                                    String depAirportName = "N/A";
                                    if (object.has("depAirportName"))
                                        depAirportName = object.getString("depAirportName");
                                    if (object.has("depAirportCity"))
                                        depAirportCity = object.getString("depAirportCity");
                                    if (object.has("depAirportState"))
                                        depAirportState = object.getString("depAirportState");
                                    if (object.has("depAirportCountry"))
                                        depAirportCountry = object.getString("depAirportCountry");
                                    if (object.has("scheduledDeparture"))
                                        scheduledDeparture = object.getString("scheduledDeparture");
                                    if (object.has("estimatedDeparture"))
                                        estimatedDeparture = object.getString("estimatedDeparture");
                                    if (object.has("actualDeparture"))
                                        actualDeparture = object.getString("actualDeparture");
                                    if (object.has("actualTakeoff"))
                                        actualTakeoff = object.getString("actualTakeoff");
                                    if (object.has("calculatedTakeoff"))
                                        calculatedTakeoff = object.getString("calculatedTakeoff");
                                    if (object.has("arrAirportIcao"))
                                        arrAirportIcao = object.getString("arrAirportIcao");
                                    String arrAirportIata = "N/A";
                                    if (object.has("arrAirportIata"))
                                        arrAirportIata = object.getString("arrAirportIata");
                                    String arrAirportName = "N/A";
                                    if (object.has("arrAirportName"))
                                        arrAirportName = object.getString("arrAirportName");
                                    if (object.has("arrAirportCity"))
                                        arrAirportCity = object.getString("arrAirportCity");
                                    if (object.has("arrAirportState"))
                                        arrAirportState = object.getString("arrAirportState");
                                    if (object.has("arrAirportCountry"))
                                        arrAirportCountry = object.getString("arrAirportCountry");
                                    if (object.has("scheduledArrival"))
                                        scheduledArrival = object.getString("scheduledArrival");
                                    if (object.has("estimatedArrival"))
                                        estimatedArrival = object.getString("estimatedArrival");
                                    if (object.has("actualArrival"))
                                        actualArrival = object.getString("actualArrival");
                                    if (object.has("actualLanding"))
                                        actualLanding = object.getString("actualLanding");
                                    if (object.has("calculatedLanding"))
                                        calculatedLanding = object.getString("calculatedLanding");
                                    if (object.has("departureStatus"))
                                        departureStatus = object.getString("departureStatus");
                                    if (object.has("departureDelayReason"))
                                        departureDelayReason = object.getString("departureDelayReason");
                                    if (object.has("departureDelayDetail"))
                                        departureDelayDetail = object.getString("departureDelayDetail");
                                    if (object.has("departureGate"))
                                        departureGate = object.getString("departureGate");
                                    if (object.has("departureTerminal"))
                                        departureTerminal = object.getString("departureTerminal");
                                    if (object.has("arrivalStatus"))
                                        arrivalStatus = object.getString("arrivalStatus");
                                    if (object.has("arrivalDelayReason"))
                                        arrivalDelayReason = object.getString("arrivalDelayReason");
                                    if (object.has("arrivalDelayDetail"))
                                        arrivalDelayDetail = object.getString("arrivalDelayDetail");
                                    if (object.has("arrivalGate"))
                                        arrivalGate = object.getString("arrivalGate");
                                    if (object.has("arrivalTerminal"))
                                        arrivalTerminal = object.getString("arrivalTerminal");
                                    // getInt accepts numbers and numeric strings and drops the
                                    // fraction, so an altitude of 35000.9 is stored as 35000. A
                                    // non-numeric value throws JSONException and ends the loop.
                                    if (object.has("groundSpeed"))
                                        groundSpeed = object.getInt("groundSpeed");
                                    if (object.has("heading"))
                                        heading = object.getInt("heading");
                                    if (object.has("altitude"))
                                        altitude = object.getInt("altitude");
                                    if (object.has("status"))
                                        status = object.getString("status");
                                    // getDouble also accepts numeric strings. A missing key leaves
                                    // the coordinate at 0.
                                    if (object.has("latitude"))
                                        latitude = object.getDouble("latitude");
                                    if (object.has("longitude"))
                                        longitude = object.getDouble("longitude");

                                    // All values read above are copied onto a new RadarFlight,
                                    // which is then appended. List order therefore follows the
                                    // order of the response array.
                                    RadarFlight radarFlight = new RadarFlight();
                                    radarFlight.setCallsign(callsign);
                                    radarFlight.setFlightNumberIata(flightNumberIata);
                                    radarFlight.setFlightNumberIcao(flightNumberIcao);
                                    radarFlight.setAircraftRegistration(aircraftRegistration);
                                    radarFlight.setAircraftType(aircraftType);
                                    radarFlight.setAircraftTypeDescription(aircraftTypeDescription);
                                    radarFlight.setAirlineIata(airlineIata);
                                    radarFlight.setAirlineIcao(airlineIcao);
                                    radarFlight.setAirlineName(airlineName);
                                    radarFlight.setDepAirportIcao(depAirportIcao);
                                    radarFlight.setDepAirportIata(depAirportIata);
                                    radarFlight.setDepAirportName(depAirportName);
                                    radarFlight.setDepAirportCity(depAirportCity);
                                    radarFlight.setDepAirportState(depAirportState);
                                    radarFlight.setDepAirportCountry(depAirportCountry);
                                    radarFlight.setScheduledDeparture(scheduledDeparture);
                                    radarFlight.setEstimatedDeparture(estimatedDeparture);
                                    radarFlight.setActualDeparture(actualDeparture);
                                    radarFlight.setActualTakeoff(actualTakeoff);
                                    radarFlight.setCalculatedTakeoff(calculatedTakeoff);
                                    radarFlight.setArrAirportIcao(arrAirportIcao);
                                    radarFlight.setArrAirportIata(arrAirportIata);
                                    radarFlight.setArrAirportName(arrAirportName);
                                    radarFlight.setArrAirportCity(arrAirportCity);
                                    radarFlight.setArrAirportState(arrAirportState);
                                    radarFlight.setArrAirportCountry(arrAirportCountry);
                                    radarFlight.setScheduledArrival(scheduledArrival);
                                    radarFlight.setEstimatedArrival(estimatedArrival);
                                    radarFlight.setActualArrival(actualArrival);
                                    radarFlight.setActualLanding(actualLanding);
                                    radarFlight.setCalculatedLanding(calculatedLanding);
                                    radarFlight.setDepartureStatus(departureStatus);
                                    radarFlight.setDepartureDelayReason(departureDelayReason);
                                    radarFlight.setDepartureDelayDetail(departureDelayDetail);
                                    radarFlight.setDepartureGate(departureGate);
                                    radarFlight.setDepartureTerminal(departureTerminal);
                                    radarFlight.setArrivalStatus(arrivalStatus);
                                    radarFlight.setArrivalDelayReason(arrivalDelayReason);
                                    radarFlight.setArrivalDelayDetail(arrivalDelayDetail);
                                    radarFlight.setArrivalGate(arrivalGate);
                                    radarFlight.setArrivalTerminal(arrivalTerminal);
                                    radarFlight.setGroundSpeed(groundSpeed);
                                    radarFlight.setHeading(heading);
                                    radarFlight.setAltitude(altitude);
                                    radarFlight.setLatitude(latitude);
                                    radarFlight.setLongitude(longitude);
                                    radarFlight.setStatus(status);
                                    recyclerViewItems.add(radarFlight);
                                }
                                // Matches the array length logged earlier only when every entry
                                // parsed, because any failure leaves the loop before this line.
                                Log.d("RadarBox", "RecylerView Size: " + recyclerViewItems.size());
                                // A new adapter and layout manager are attached for each
                                // successful response, replacing any earlier ones. The adapter
                                // gets the shared list and the spinner.
                                FlightsAdapter flightsAdapter = new FlightsAdapter(TestActivity.this, recyclerViewItems, loading);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TestActivity.this);
                                flightsRecyclerView.setLayoutManager(linearLayoutManager);
                                flightsRecyclerView.setAdapter(flightsAdapter);
                                // The spinner is hidden only after the adapter is attached.
                                loading.setVisibility(View.GONE);
                                // Logs each callsign. Items without a callsign key log N/A.
                                for (Object object : recyclerViewItems) {
                                    if (object instanceof RadarFlight) {
                                        RadarFlight radarFlight = (RadarFlight) object;
                                        Log.d("RadarBox", radarFlight.getCallsign());
                                    }
                                }
                            } catch (JSONException | RuntimeException ex) {
                                // Reached by JSON errors and by any runtime error inside the
                                // parsing try. The stack is printed, the spinner hidden and a
                                // toast shown.
                                ex.printStackTrace();
                                loading.setVisibility(View.GONE);
                                Toast.makeText(TestActivity.this, "Failed!", Toast.LENGTH_SHORT).show();
                                Log.d("RadarBox", ex.toString());
                            }
                        } catch (RuntimeException ex) {
                            // Reached by runtime errors from Gson serialization of the body. Only
                            // the log and the hidden spinner follow, with no toast.
                            ex.printStackTrace();
                            loading.setVisibility(View.GONE);
                            Log.d("RadarBox", ex.toString());
                        }
                    } catch (RuntimeException ex) {
                        // Covers Gson construction. It logs and hides the spinner without a
                        // message to the user.
                        ex.printStackTrace();
                        loading.setVisibility(View.GONE);
                        Log.d("RadarBox", ex.toString());
                    }
                } catch (RuntimeException ex) {
                    // Covers the null-body and null-flights checks and the list clear. It logs and
                    // hides the spinner without a message to the user.
                    ex.printStackTrace();
                    loading.setVisibility(View.GONE);
                    Log.d("RadarBox", ex.toString());
                }
            }

            @Override
            public void onFailure(Call<Flights> call, Throwable t) {
                // Called for network failures, the 30 second timeouts and errors converting the
                // response into Flights. The Throwable is not logged.
                loading.setVisibility(View.GONE);
                Toast.makeText(TestActivity.this, "Failed!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
