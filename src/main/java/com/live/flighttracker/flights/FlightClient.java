package com.live.flighttracker.flights;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The flight data APIs. getAllLiveFlights and getFlightDetail go to the aviation-edge style API,
 * getLiveFlights to the radarbox style flight search.
 */
public interface FlightClient {

    @GET("flights")
    Call<List<LiveFlight>> getAllLiveFlights(@Query("key") String key, @Query("limit") String limit);

    // A null flightNumber leaves the flight_num parameter out (all flights of the airport).
    @GET("timetable")
    Call<List<FlightDetailModel>> getFlightDetail(@Query("key") String key, @Query("iataCode") String iataCode,
                                                  @Query("type") String type, @Query("flight_num") String flightNumber);

    @POST("flights/search")
    Call<Flights> getLiveFlights(@Header("Authorization") String apiKey, @Body Flights body);
}
