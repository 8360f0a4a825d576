/*
 * Shows the details of one tracked flight on a single screen, reading every value from the extras
 * of the Intent that started it. attachBaseContext first wraps the context in the locale chosen in
 * app preferences, so the layout inflated later in onCreate uses that language's resources.
 * onCreate then sets up the toolbar, places four banner ads, copies the extras into fields, binds
 * them to the layout's text views, and reveals optional rows only when their value is present.
 * Leaving by the toolbar's up arrow or by back goes through onBackPressed, which closes the screen
 * with a slide animation.
 */
package com.live.flighttracker.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.live.flighttracker.R;
import com.live.flighttracker.preferences.AppPreferences;
import com.live.flighttracker.preferences.Constants;
import com.live.flighttracker.utils.AdsHandler;
import com.live.flighttracker.utils.LocaleHelper;

/**
 * Holds no data beyond the current screen: every field below is filled once in onCreate from the
 * Intent and never changed afterwards.
 */
public class PlaneDetailsActivity extends AppCompatActivity {

    /**
     * Each field is copied in onCreate from the Intent extra with the same key name; the optional
     * departure and arrival values are compared against the text "N/A" to decide whether their
     * rows appear.
     */
    String callSign, flightNumberIata, flightNumberIcao,
            aircraftRegistration, aircraftType,
            aircraftTypeDescription, airlineIata, airlineIcao,
            airlineName, depAirportIata, depAirportName,
            depAirportCity, depAirportState, depAirportCountry,
            scheduledDeparture, estimatedDeparture, actualDeparture,
            actualTakeoff, calculatedTakeoff, arrAirportIata,
            arrAirportName, arrAirportCity, arrAirportState,
            arrAirportCountry, scheduledArrival, estimatedArrival,
            actualArrival, actualLanding, calculatedLanding,
            departureStatus, departureDelayReason, departureDelayDetail,
            departureGate, departureTerminal, arrivalStatus,
            arrivalDelayReason, arrivalDelayDetail, arrivalGate,
            arrivalTerminal, status;

    /**
     * Text views looked up in onCreate, one per string field, each set from the field whose name
     * it shares minus the TV suffix.
     */
    TextView flightNumberIataTV, flightNumberIcaoTV,
            aircraftRegistrationTV, aircraftTypeTV,
            aircraftTypeDescriptionTV, airlineIataTV, airlineIcaoTV,
            airlineNameTV, depAirportIataTV, depAirportNameTV,
            depAirportCityTV, depAirportStateTV, depAirportCountryTV,
            scheduledDepartureTV, estimatedDepartureTV, actualDepartureTV,
            actualTakeoffTV, calculatedTakeoffTV, arrAirportIataTV,
            arrAirportNameTV, arrAirportCityTV, arrAirportStateTV,
            arrAirportCountryTV, scheduledArrivalTV, estimatedArrivalTV,
            actualArrivalTV, actualLandingTV, calculatedLandingTV,
            departureStatusTV, departureDelayReasonTV, departureDelayDetailTV,
            departureGateTV, departureTerminalTV, arrivalStatusTV,
            arrivalDelayReasonTV, arrivalDelayDetailTV, arrivalGateTV,
            arrivalTerminalTV, statusTV;

    /**
     * Position values are read with a default of 0, so an absent latitude or longitude displays as
     * "0.0".
     */
    double longitude, latitude;
    /**
     * Also read with a default of 0, so an absent ground speed is treated exactly like a reported
     * speed of zero.
     */
    int groundSpeed, heading, altitude;

    TextView headingTV, groundSpeedTV, altitudeTV,
            latitudeTV, longitudeTV;

    /**
     * Row containers that onCreate only ever makes visible; nothing here hides them, so any row
     * whose value is missing keeps the visibility the layout gives it.
     */
    LinearLayout depStatus, schDep, estDep, actDep, actTakeOff,
            calTakeOff, depDelayReason, depDelayDetail, arrStatus,
            schArr, estArr, actArr, actLanding, calLanding,
            arrDelayReason, arrDelayDetail, planeSpeed;

    @Override
    protected void attachBaseContext(Context newBase) {
        // A string switch compares exact, case-sensitive text, so the stored name must match a
        // case label letter for letter, e.g. "CZech" selects "cs" while "Czech" would fall through
        // to the default.
        switch (AppPreferences.getLANGUAGE()){
            case "English" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "en")); break;
            case "Afrikaans" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "af")); break;
            case "Arabic" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "ar")); break;
            case "Chinese" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "zh")); break;
            case "CZech" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "cs")); break;
            case "Dutch" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "nl")); break;
            case "French" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "fr")); break;
            case "German" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "de")); break;
            case "Greek" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "el")); break;
            case "Hindi" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "hi")); break;
            case "Indonesian" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "in")); break;
            case "Italian" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "it")); break;
            case "Japanese" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "ja")); break;
            case "Korean" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "ko")); break;
            case "Malay" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "ms")); break;
            case "Norwegian" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "no")); break;
            case "Persian" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "fa")); break;
            case "Portuguese" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "pt")); break;
            case "Russian" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "ru")); break;
            case "Spanish" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "es")); break;
            case "Thai" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "th")); break;
            case "Vietnamese" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "vi")); break;
            // Any stored name without a case falls back to English, so a newly offered language
            // needs its own case here before its translations are used.
            default : super.attachBaseContext(LocaleHelper.setLocale(newBase, "en")); break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // attachBaseContext has already run by this point, so the layout and its strings are
        // inflated in the chosen locale.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plane_details);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The guard skips the up-arrow setup if no action bar is attached, rather than failing.
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Taps on this arrow arrive in onOptionsItemSelected with the id android.R.id.home.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_backspace);
        }

        // Used here only to obtain the adaptive banner size shared by all four banners.
        AdsHandler adsHandler = new AdsHandler(PlaneDetailsActivity.this);

        FrameLayout adaptiveBannerContainerTop = findViewById(R.id.adaptive_banner_container_top);
        // Each banner is created in code rather than in the layout and later added to its own
        // container.
        AdView adaptiveAdViewTop = new AdView(PlaneDetailsActivity.this);

        FrameLayout adaptiveBannerContainerMid = findViewById(R.id.adaptive_banner_container_mid);
        AdView adaptiveAdViewMid = new AdView(PlaneDetailsActivity.this);

        FrameLayout adaptiveBannerContainerCenter = findViewById(R.id.adaptive_banner_container_center);
        AdView adaptiveAdViewCenter = new AdView(PlaneDetailsActivity.this);

        FrameLayout adaptiveBannerContainerBottom = findViewById(R.id.adaptive_banner_container_bottom);
        AdView adaptiveAdViewBottom = new AdView(PlaneDetailsActivity.this);

        // One size and one ad unit ID are applied to every banner; the Mobile Ads SDK needs both
        // set before loadAd, so these calls must stay ahead of the load calls below.
        AdSize adSize = adsHandler.getAdaptiveBannerAdSize();
        adaptiveAdViewTop.setAdUnitId(Constants.ADMOB_MAIN_ADAPTIVE_BANNER_AD_ID);
        adaptiveAdViewTop.setAdSize(adSize);

        adaptiveAdViewMid.setAdUnitId(Constants.ADMOB_MAIN_ADAPTIVE_BANNER_AD_ID);
        adaptiveAdViewMid.setAdSize(adSize);

        adaptiveAdViewCenter.setAdUnitId(Constants.ADMOB_MAIN_ADAPTIVE_BANNER_AD_ID);
        adaptiveAdViewCenter.setAdSize(adSize);

        adaptiveAdViewBottom.setAdUnitId(Constants.ADMOB_MAIN_ADAPTIVE_BANNER_AD_ID);
        adaptiveAdViewBottom.setAdSize(adSize);

        // Adding the views before loading means each banner can draw as soon as its ad arrives.
        adaptiveBannerContainerTop.addView(adaptiveAdViewTop);
        adaptiveBannerContainerMid.addView(adaptiveAdViewMid);
        adaptiveBannerContainerCenter.addView(adaptiveAdViewCenter);
        adaptiveBannerContainerBottom.addView(adaptiveAdViewBottom);

        // A single request object is reused for all four loads, and the containers are made
        // visible before loading starts.
        AdRequest adRequest = new AdRequest.Builder().build();
        adaptiveBannerContainerTop.setVisibility(View.VISIBLE);
        adaptiveBannerContainerMid.setVisibility(View.VISIBLE);
        adaptiveBannerContainerCenter.setVisibility(View.VISIBLE);
        adaptiveBannerContainerBottom.setVisibility(View.VISIBLE);
        adaptiveAdViewTop.loadAd(adRequest);
        adaptiveAdViewMid.loadAd(adRequest);
        adaptiveAdViewCenter.loadAd(adRequest);
        adaptiveAdViewBottom.loadAd(adRequest);

        // Each key must match what the launching screen puts into the Intent; getStringExtra
        // returns null for a key that was never added.
        callSign = getIntent().getStringExtra("callSign");
        flightNumberIata = getIntent().getStringExtra("flightNumberIata");
        flightNumberIcao = getIntent().getStringExtra("flightNumberIcao");
        aircraftRegistration = getIntent().getStringExtra("aircraftRegistration");
        aircraftType = getIntent().getStringExtra("aircraftType");
        aircraftTypeDescription = getIntent().getStringExtra("aircraftTypeDescription");
        airlineIata = getIntent().getStringExtra("airlineIata");
        airlineIcao = getIntent().getStringExtra("airlineIcao");
        airlineName = getIntent().getStringExtra("airlineName");
        depAirportIata = getIntent().getStringExtra("depAirportIata");
        depAirportName = getIntent().getStringExtra("depAirportName");
        depAirportCity = getIntent().getStringExtra("depAirportCity");
        depAirportState = getIntent().getStringExtra("depAirportState");
        depAirportCountry = getIntent().getStringExtra("depAirportCountry");
        scheduledDeparture = getIntent().getStringExtra("scheduledDeparture");
        estimatedDeparture = getIntent().getStringExtra("estimatedDeparture");
        actualDeparture = getIntent().getStringExtra("actualDeparture");
        actualTakeoff = getIntent().getStringExtra("actualTakeoff");
        calculatedTakeoff = getIntent().getStringExtra("calculatedTakeoff");
        arrAirportIata = getIntent().getStringExtra("arrAirportIata");
        arrAirportName = getIntent().getStringExtra("arrAirportName");
        arrAirportCity = getIntent().getStringExtra("arrAirportCity");
        arrAirportState = getIntent().getStringExtra("arrAirportState");
        arrAirportCountry = getIntent().getStringExtra("arrAirportCountry");
        scheduledArrival = getIntent().getStringExtra("scheduledArrival");
        estimatedArrival = getIntent().getStringExtra("estimatedArrival");
        actualArrival = getIntent().getStringExtra("actualArrival");
        actualLanding = getIntent().getStringExtra("actualLanding");
        calculatedLanding = getIntent().getStringExtra("calculatedLanding");
        departureStatus = getIntent().getStringExtra("departureStatus");
        departureDelayReason = getIntent().getStringExtra("departureDelayReason");
        departureDelayDetail = getIntent().getStringExtra("departureDelayDetail");
        departureGate = getIntent().getStringExtra("departureGate");
        departureTerminal = getIntent().getStringExtra("departureTerminal");
        arrivalStatus = getIntent().getStringExtra("arrivalStatus");
        arrivalDelayReason = getIntent().getStringExtra("arrivalDelayReason");
        arrivalDelayDetail = getIntent().getStringExtra("arrivalDelayDetail");
        arrivalGate = getIntent().getStringExtra("arrivalGate");
        arrivalTerminal = getIntent().getStringExtra("arrivalTerminal");
        // Numeric extras take the second argument when absent, so a missing value becomes 0 (or
        // 0.0 for the doubles).
        groundSpeed = getIntent().getIntExtra("groundSpeed", 0);
        heading = getIntent().getIntExtra("heading", 0);
        altitude = getIntent().getIntExtra("altitude", 0);
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        status = getIntent().getStringExtra("status");

        flightNumberIataTV = findViewById(R.id.flightNumberIATA);
        flightNumberIcaoTV = findViewById(R.id.flightNumberICAO);
        aircraftRegistrationTV = findViewById(R.id.aircraftReg);
        aircraftTypeTV = findViewById(R.id.aircraftType);
        aircraftTypeDescriptionTV = findViewById(R.id.aircraftDesc);
        airlineIataTV = findViewById(R.id.airlineIATA);
        airlineIcaoTV = findViewById(R.id.airlineICAO);
        airlineNameTV = findViewById(R.id.airlineName);
        depAirportIataTV = findViewById(R.id.depAirportCode);
        depAirportNameTV = findViewById(R.id.depAirportName);
        depAirportCityTV = findViewById(R.id.depCity);
        depAirportStateTV = findViewById(R.id.depState);
        depAirportCountryTV = findViewById(R.id.depCountry);
        scheduledDepartureTV = findViewById(R.id.depScheduled);
        estimatedDepartureTV = findViewById(R.id.depEstimated);
        actualDepartureTV = findViewById(R.id.depActual);
        actualTakeoffTV = findViewById(R.id.actualTakeOff);
        calculatedTakeoffTV = findViewById(R.id.calculatedTakeOff);
        departureStatusTV = findViewById(R.id.depStatus);
        departureDelayReasonTV = findViewById(R.id.departureDelayReason);
        departureDelayDetailTV = findViewById(R.id.departureDelayDetail);
        departureGateTV = findViewById(R.id.depGate);
        departureTerminalTV = findViewById(R.id.depTerminal);
        arrAirportIataTV = findViewById(R.id.arrAirportCode);
        arrAirportNameTV = findViewById(R.id.arrAirportName);
        arrAirportCityTV = findViewById(R.id.arrCity);
        arrAirportStateTV = findViewById(R.id.arrState);
        arrAirportCountryTV = findViewById(R.id.arrCountry);
        scheduledArrivalTV = findViewById(R.id.arrScheduled);
        estimatedArrivalTV = findViewById(R.id.arrEstimated);
        actualArrivalTV = findViewById(R.id.arrActual);
        actualLandingTV = findViewById(R.id.actualLanding);
        calculatedLandingTV = findViewById(R.id.calculatedLanding);
        arrivalStatusTV = findViewById(R.id.arrStatus);
        arrivalDelayReasonTV = findViewById(R.id.arrivalDelayReason);
        arrivalDelayDetailTV = findViewById(R.id.arrivalDelayDetail);
        arrivalGateTV = findViewById(R.id.arrGate);
        arrivalTerminalTV = findViewById(R.id.arrTerminal);

        headingTV = findViewById(R.id.heading);
        groundSpeedTV = findViewById(R.id.speed);
        altitudeTV = findViewById(R.id.altitude);
        latitudeTV = findViewById(R.id.latitude);
        longitudeTV = findViewById(R.id.longitude);

        statusTV = findViewById(R.id.flightStatus);

        depStatus = findViewById(R.id.departureStatus);
        schDep = findViewById(R.id.schDep);
        estDep = findViewById(R.id.estDep);
        actDep = findViewById(R.id.actDep);
        actTakeOff = findViewById(R.id.actTakeOff);
        calTakeOff = findViewById(R.id.calTakeOff);
        depDelayReason = findViewById(R.id.depDelayReason);
        depDelayDetail = findViewById(R.id.depDelayDetail);

        arrStatus = findViewById(R.id.arrivalStatus);
        schArr = findViewById(R.id.schArr);
        estArr = findViewById(R.id.estArr);
        actArr = findViewById(R.id.actArr);
        actLanding = findViewById(R.id.actLanding);
        calLanding = findViewById(R.id.calLanding);
        arrDelayReason = findViewById(R.id.arrDelayReason);
        arrDelayDetail = findViewById(R.id.arrDelayDetail);

        planeSpeed = findViewById(R.id.planeSpeed);

        // These fields are always shown; a null value passed to setText leaves the view empty.
        depAirportIataTV.setText(depAirportIata);
        depAirportNameTV.setText(depAirportName);

        arrAirportIataTV.setText(arrAirportIata);
        arrAirportNameTV.setText(arrAirportName);

        aircraftRegistrationTV.setText(aircraftRegistration);
        aircraftTypeTV.setText(aircraftType);
        aircraftTypeDescriptionTV.setText(aircraftTypeDescription);

        flightNumberIataTV.setText(flightNumberIata);
        flightNumberIcaoTV.setText(flightNumberIcao);
        statusTV.setText(status);

        airlineIataTV.setText(airlineIata);
        airlineIcaoTV.setText(airlineIcao);
        airlineNameTV.setText(airlineName);

        depAirportCityTV.setText(depAirportCity);
        depAirportStateTV.setText(depAirportState);
        depAirportCountryTV.setText(depAirportCountry);
        departureGateTV.setText(departureGate);
        departureTerminalTV.setText(departureTerminal);

        arrAirportCityTV.setText(arrAirportCity);
        arrAirportStateTV.setText(arrAirportState);
        arrAirportCountryTV.setText(arrAirportCountry);
        arrivalGateTV.setText(arrivalGate);
        arrivalTerminalTV.setText(arrivalTerminal);

        // String.valueOf keeps the full double digits, e.g. 51.4775 shows as "51.4775" and the
        // default 0 as "0.0".
        latitudeTV.setText(String.valueOf(latitude));
        longitudeTV.setText(String.valueOf(longitude));
        // Altitude is shown as a bare integer; no unit is appended here.
        altitudeTV.setText(String.valueOf(altitude));
        // Appends a degree sign with no range adjustment, e.g. heading 270 shows as "270°".
        headingTV.setText(String.valueOf(heading).concat("°"));

        // Each detail row is shown only when its value is not "N/A"
        if (!departureStatus.matches("N/A")){
            // Text is set only inside the branch, so a row that stays hidden keeps whatever text
            // the layout gave it.
            departureStatusTV.setText(departureStatus);
            depStatus.setVisibility(View.VISIBLE);
        }

        // matches treats its argument as a regular expression that must cover the whole string, so
        // only the exact text "N/A" hides a row; "n/a" or " N/A" would still be shown. Each of
        // these fields must be present in the Intent, since matches is called on it directly.
        if (!scheduledDeparture.matches("N/A")){
            scheduledDepartureTV.setText(scheduledDeparture);
            schDep.setVisibility(View.VISIBLE);
        }

        if (!estimatedDeparture.matches("N/A")){
            estimatedDepartureTV.setText(estimatedDeparture);
            estDep.setVisibility(View.VISIBLE);
        }

        if (!actualDeparture.matches("N/A")){
            actualDepartureTV.setText(actualDeparture);
            actDep.setVisibility(View.VISIBLE);
        }

        // Take-off times follow the same rule as the departure times, each checked on its own so
        // any mix of rows can appear.
        if (!actualTakeoff.matches("N/A")){
            actualTakeoffTV.setText(actualTakeoff);
            actTakeOff.setVisibility(View.VISIBLE);
        }
        if (!calculatedTakeoff.matches("N/A")){
            calculatedTakeoffTV.setText(calculatedTakeoff);
            calTakeOff.setVisibility(View.VISIBLE);
        }
        // Delay reason and detail are independent, so a reason can show without a detail and the
        // reverse.
        if (!departureDelayReason.matches("N/A")){
            departureDelayReasonTV.setText(departureDelayReason);
            depDelayReason.setVisibility(View.VISIBLE);
        }
        if (!departureDelayDetail.matches("N/A")){
            departureDelayDetailTV.setText(departureDelayDetail);
            depDelayDetail.setVisibility(View.VISIBLE);
        }
        // The arrival checks mirror the departure block one for one, each row with its own
        // container.
        if (!arrivalStatus.matches("N/A")){
            arrivalStatusTV.setText(arrivalStatus);
            arrStatus.setVisibility(View.VISIBLE);
        }
        if (!scheduledArrival.matches("N/A")){
            scheduledArrivalTV.setText(scheduledArrival);
            schArr.setVisibility(View.VISIBLE);
        }
        if (!estimatedArrival.matches("N/A")){
            estimatedArrivalTV.setText(estimatedArrival);
            estArr.setVisibility(View.VISIBLE);
        }
        if (!actualArrival.matches("N/A")){
            actualArrivalTV.setText(actualArrival);
            actArr.setVisibility(View.VISIBLE);
        }
        // Landing times are checked separately from the arrival times above, in the same way as
        // take-off on the departure side.
        if (!actualLanding.matches("N/A")){
            actualLandingTV.setText(actualLanding);
            actLanding.setVisibility(View.VISIBLE);
        }
        if (!calculatedLanding.matches("N/A")){
            calculatedLandingTV.setText(calculatedLanding);
            calLanding.setVisibility(View.VISIBLE);
        }
        // Arrival delay reason and detail are again checked independently of each other.
        if (!arrivalDelayReason.matches("N/A")){
            arrivalDelayReasonTV.setText(arrivalDelayReason);
            arrDelayReason.setVisibility(View.VISIBLE);
        }
        if (!arrivalDelayDetail.matches("N/A")){
            arrivalDelayDetailTV.setText(arrivalDelayDetail);
            arrDelayDetail.setVisibility(View.VISIBLE);
        }
        // Speed uses 0 rather than "N/A" as its missing marker, so a plane reporting a ground
        // speed of exactly 0 also has its speed row left hidden. The number is shown without a
        // unit.
        if (groundSpeed != 0){
            groundSpeedTV.setText(String.valueOf(groundSpeed));
            planeSpeed.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed through onBackPressed so that both ways of leaving use the same
        // exit animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // super is still called for the home item too, and its result is returned whether or not
        // the item was handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; finish closes the screen, and the transition set
        // right after it replaces the default exit animation with the slide pair.
        finish();
        overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
    }
}
