/*
 * Binds the flights found by a search into list rows and turns any found flight into the intent
 * that opens PlaneDetailsActivity. onBindViewHolder writes callsign and airport fields through the
 * same "N/A" rule that the static helpers use, and each row's details button calls
 * openPlaneDetails. getPlaneDetailsIntent copies every text field of a RadarFlight under a fixed
 * extra name, normalised by orNotAvailable, and adds the numeric position fields as they are.
 * openPlaneDetails starts the activity from either an activity or a plain context.
 */
package com.live.flighttracker.flights;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.flighttracker.R;
import com.live.flighttracker.activities.PlaneDetailsActivity;
import com.live.flighttracker.databinding.FlightsItemBinding;

import java.util.List;

/**
 * Lists the flights a search found (RadarFlight items, flights_item rows); a row's details button
 * opens the flight in PlaneDetailsActivity.
 */
public class FlightsAdapter extends RecyclerView.Adapter<FlightsAdapter.FlightViewHolder> {

    /**
     * Used to start PlaneDetailsActivity from a row click; if it is an Activity, the slide
     * animation is applied too.
     */
    private final Context context;
    /**
     * Typed as Object, so the list can hold items other than RadarFlight; those rows are skipped
     * when bound.
     */
    private final List<Object> recyclerViewItems;
    /**
     * May be null; when present, it is hidden as soon as a row's details button is clicked.
     */
    private final ProgressBar loading;

    public FlightsAdapter(Context context, List<Object> recyclerViewItems, ProgressBar loading) {
        this.context = context;
        this.recyclerViewItems = recyclerViewItems;
        this.loading = loading;
    }

    @NonNull
    @Override
    public FlightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FlightsItemBinding binding = FlightsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FlightViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FlightViewHolder holder, int position) {
        Object item = recyclerViewItems.get(position);
        // Anything that is not a RadarFlight gets no text and no click listener.
        if (!(item instanceof RadarFlight))
            return;

        final RadarFlight radarFlight = (RadarFlight) item;
        String callSign = radarFlight.getCallsign();
        // A blank or "N/A" callsign falls back to the IATA flight number; if that is missing as
        // well, the row shows "N/A".
        if (isNotAvailable(callSign))
            callSign = radarFlight.getFlightNumberIata();
        holder.binding.callSign.setText(orNotAvailable(callSign));
        holder.binding.depAirportCode.setText(orNotAvailable(radarFlight.getDepAirportIata()));
        holder.binding.depAirportName.setText(orNotAvailable(radarFlight.getDepAirportName()));
        holder.binding.arrAirportCode.setText(orNotAvailable(radarFlight.getArrAirportIata()));
        holder.binding.arrAirportName.setText(orNotAvailable(radarFlight.getArrAirportName()));

        holder.binding.planeDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loading != null)
                    loading.setVisibility(View.GONE);
                // The flight captured here is the one bound at this position, so the click opens
                // the same flight the row shows.
                openPlaneDetails(context, radarFlight);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return recyclerViewItems == null ? 0 : recyclerViewItems.size();
    }

    /**
     * The intent that shows a found flight in PlaneDetailsActivity: every extra it reads, with
     * "N/A" for a value the search did not give.
     */
    public static Intent getPlaneDetailsIntent(Context context, RadarFlight flight) {
        Intent intent = new Intent(context, PlaneDetailsActivity.class);
        // Each extra name must match what PlaneDetailsActivity reads; a missing or blank text
        // field is sent as the string "N/A", never as null.
        intent.putExtra("callSign", orNotAvailable(flight.getCallsign()));
        intent.putExtra("flightNumberIata", orNotAvailable(flight.getFlightNumberIata()));
        intent.putExtra("flightNumberIcao", orNotAvailable(flight.getFlightNumberIcao()));
        intent.putExtra("aircraftRegistration", orNotAvailable(flight.getAircraftRegistration()));
        intent.putExtra("aircraftType", orNotAvailable(flight.getAircraftType()));
        intent.putExtra("aircraftTypeDescription", orNotAvailable(flight.getAircraftTypeDescription()));
        intent.putExtra("airlineIata", orNotAvailable(flight.getAirlineIata()));
        intent.putExtra("airlineIcao", orNotAvailable(flight.getAirlineIcao()));
        intent.putExtra("airlineName", orNotAvailable(flight.getAirlineName()));
        intent.putExtra("depAirportIata", orNotAvailable(flight.getDepAirportIata()));
        intent.putExtra("depAirportName", orNotAvailable(flight.getDepAirportName()));
        intent.putExtra("depAirportCity", orNotAvailable(flight.getDepAirportCity()));
        intent.putExtra("depAirportState", orNotAvailable(flight.getDepAirportState()));
        intent.putExtra("depAirportCountry", orNotAvailable(flight.getDepAirportCountry()));
        intent.putExtra("scheduledDeparture", orNotAvailable(flight.getScheduledDeparture()));
        intent.putExtra("estimatedDeparture", orNotAvailable(flight.getEstimatedDeparture()));
        intent.putExtra("actualDeparture", orNotAvailable(flight.getActualDeparture()));
        intent.putExtra("actualTakeoff", orNotAvailable(flight.getActualTakeoff()));
        intent.putExtra("calculatedTakeoff", orNotAvailable(flight.getCalculatedTakeoff()));
        intent.putExtra("arrAirportIata", orNotAvailable(flight.getArrAirportIata()));
        intent.putExtra("arrAirportName", orNotAvailable(flight.getArrAirportName()));
        intent.putExtra("arrAirportCity", orNotAvailable(flight.getArrAirportCity()));
        intent.putExtra("arrAirportState", orNotAvailable(flight.getArrAirportState()));
        intent.putExtra("arrAirportCountry", orNotAvailable(flight.getArrAirportCountry()));
        intent.putExtra("scheduledArrival", orNotAvailable(flight.getScheduledArrival()));
        intent.putExtra("estimatedArrival", orNotAvailable(flight.getEstimatedArrival()));
        intent.putExtra("actualArrival", orNotAvailable(flight.getActualArrival()));
        intent.putExtra("actualLanding", orNotAvailable(flight.getActualLanding()));
        intent.putExtra("calculatedLanding", orNotAvailable(flight.getCalculatedLanding()));
        intent.putExtra("departureStatus", orNotAvailable(flight.getDepartureStatus()));
        intent.putExtra("departureDelayReason", orNotAvailable(flight.getDepartureDelayReason()));
        intent.putExtra("departureDelayDetail", orNotAvailable(flight.getDepartureDelayDetail()));
        intent.putExtra("departureGate", orNotAvailable(flight.getDepartureGate()));
        intent.putExtra("departureTerminal", orNotAvailable(flight.getDepartureTerminal()));
        intent.putExtra("arrivalStatus", orNotAvailable(flight.getArrivalStatus()));
        intent.putExtra("arrivalDelayReason", orNotAvailable(flight.getArrivalDelayReason()));
        intent.putExtra("arrivalDelayDetail", orNotAvailable(flight.getArrivalDelayDetail()));
        intent.putExtra("arrivalGate", orNotAvailable(flight.getArrivalGate()));
        intent.putExtra("arrivalTerminal", orNotAvailable(flight.getArrivalTerminal()));
        intent.putExtra("status", orNotAvailable(flight.getStatus()));
        // The numeric fields are put unchanged, with no "N/A" substitute.
        intent.putExtra("groundSpeed", flight.getGroundSpeed());
        intent.putExtra("heading", flight.getHeading());
        intent.putExtra("altitude", flight.getAltitude());
        intent.putExtra("latitude", flight.getLatitude());
        intent.putExtra("longitude", flight.getLongitude());
        return intent;
    }

    /**
     * Opens a found flight in PlaneDetailsActivity (the list's details button, and GetFlights for
     * LiveTrackingFragment).
     */
    public static void openPlaneDetails(Context context, RadarFlight flight) {
        Intent intent = getPlaneDetailsIntent(context, flight);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // The transition override is only possible on an Activity, so it is skipped for other
        // contexts.
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /**
     * Null, blank after trimming, or the literal "N/A" all count as missing; treating "N/A" as
     * missing lets the callsign fallback move past an earlier placeholder.
     */
    private static boolean isNotAvailable(String value) {
        return value == null || value.trim().isEmpty() || value.equals("N/A");
    }

    /**
     * Gives back the value unchanged, or "N/A" when isNotAvailable holds; e.g. "  " becomes "N/A"
     * while "XY12" stays.
     */
    private static String orNotAvailable(String value) {
        return isNotAvailable(value) ? "N/A" : value;
    }

    /**
     * Holds the row's binding so binding can reach its views without looking them up again.
     */
    public static class FlightViewHolder extends RecyclerView.ViewHolder {
        final FlightsItemBinding binding;

        FlightViewHolder(FlightsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
