/*
 * Shows live flights on a Google map and lets the user inspect one of them. Once the map is ready,
 * the fragment fetches the live flight list through a Retrofit client, one time only. It draws one
 * rotated plane marker per flight and fills a searchable RecyclerView with the flight numbers.
 * Tapping a marker or a list entry selects that flight: the fragment fills a slide-up panel with
 * airport codes, looks up airport names and positions in the local database on a disk executor,
 * and draws a route between the resolved airports. The details button makes a second API call for
 * times, gates and terminals, then starts FlightDetailsActivity. Many steps are ordered by fixed
 * Handler delays rather than by completion, and the fields liveFlights, planes, flightNumbers and
 * the airport strings carry state between those steps.
 */
package com.live.flighttracker.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.live.flighttracker.R;
import com.live.flighttracker.activities.FlightDetailsActivity;
import com.live.flighttracker.activities.MainActivity;
import com.live.flighttracker.activities.SplashActivity;
import com.live.flighttracker.database.AppDatabase;
import com.live.flighttracker.database.AppExecutors;
import com.live.flighttracker.flights.AirportsModel;
import com.live.flighttracker.flights.FlightClient;
import com.live.flighttracker.flights.FlightDetailModel;
import com.live.flighttracker.flights.GetFlights;
import com.live.flighttracker.flights.LiveFlight;
import com.live.flighttracker.flights.StoreLiveFlights;
import com.live.flighttracker.preferences.AppPreferences;
import com.live.flighttracker.preferences.Constants;
import com.live.flighttracker.utils.AdsHandler;
import com.live.flighttracker.utils.InAppPurchasePanel;
import com.live.flighttracker.utils.LoadInterstitialAd;
import com.live.flighttracker.utils.NetworkAvailability;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A map callback, a platform location listener and two MainActivity hooks in one class; onCreate
 * registers this instance with the host, so MainActivity can close the panels and ask for the
 * current location.
 */
public class LiveTrackingFragment extends Fragment implements OnMapReadyCallback, LocationListener,
        MainActivity.CloseFlightDetailsPanel, MainActivity.AnimateMapToLocation {

    /**
     * Filled by the asynchronous load in onViewCreated; it is null before that load finishes,
     * after a failed load and after the ad is dismissed, and showRewardedVideoAd shows a "no ad"
     * toast in all three cases.
     */
    private RewardedAd mRewardedAd;
    /**
     * Stroke width shared by all three route drawing variants, so every route line looks the same.
     */
    private static final float LINE_WIDTH = 6f;
    /**
     * Assigned in onMapReady and null until then, which is why click handlers check it before
     * animating the camera.
     */
    private GoogleMap mMap;
    private ProgressBar loading;
    /**
     * Animated credits icon; tapping it opens the free credits panel instead of playing the ad at
     * once.
     */
    private LottieAnimationView creditsIcon;
    private RelativeLayout ad, search, refresh, currLoc, airplaneZoom, flightDetailsLayout, searchViewLayout;
    private Button close, planeDetails;
    private TextView callSignTV, depAirportCode, depAirportNameTV, arrAirportCode, flightDetailsTxt,
            arrAirportNameTV;
    private Location location;
    /**
     * Written by the airline lookup that sendPlaneData starts on the disk executor, and read again
     * on the main thread after a short delay.
     */
    String airlineName = "";
    /**
     * Static copy of the same map instance as mMap, reachable without a fragment reference.
     */
    public static GoogleMap mGoogleMap;
    /**
     * Static flags shared with other classes. isLocationEnabled decides whether the current
     * location button jumps to the cached location or starts the enable flow; the other two record
     * which overlay panel is open.
     */
    public static boolean isLocationEnabled, isDetailPanelShowed, isSearchViewShowed;
    /**
     * Full result of the last fetch. The flight index chosen in onMarkerClick is later used by
     * sendPlaneData and getFlightDetails, so this list must not be reordered between a selection
     * and a details tap.
     */
    private ArrayList<LiveFlight> liveFlights;
    /**
     * Registered in onViewCreated and launched by the current location button when coarse location
     * permission is missing.
     */
    private ActivityResultLauncher<String> permissionResult = null;
    private LocationManager locationManager;
    private FusedLocationProviderClient locationProviderClient;
    private LinearLayout bottom_view;
    private EditText searchFlight;
    private RecyclerView flightsRV;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Recreated after each fetch and on every resume, always wrapping the flightNumbers list by
     * reference.
     */
    private FlightsAdapter flightsAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;
    private FlightClient flightClient;
    private AppDatabase appDatabase;
    /**
     * planesShown makes showPlanes run its loop only once until a zoom-out clears the flag.
     * isPlaneSelected keeps the chosen plane visible when the others are hidden.
     */
    private boolean planesShown, isPlaneSelected;
    /**
     * Bottom banner container and the container for the banner inside the details panel.
     */
    private FrameLayout adaptiveBannerContainer, adaptiveAdContainerMid;
    private AdView adaptiveAdViewMid;
    private RelativeLayout adContainer;
    /**
     * Airport details default to "N/A". The database lookups in onMarkerClick overwrite them, and
     * sendPlaneData copies them into the details intent.
     */
    private String depAirportName = "N/A";
    private String arrAirportName = "N/A";
    private String title = "";
    private String arrCity = "N/A";
    private String arrCountry = "N/A";
    private String depCity = "N/A";
    private String depCountry = "N/A";
    /**
     * (0, 0) is the sentinel meaning "position not resolved". The route step compares against it
     * to choose between a full route, a departure-only segment and an arrival-only segment.
     */
    private LatLng depLatLng = new LatLng(0, 0);
    private LatLng arrLatLng = new LatLng(0, 0);
    /**
     * Set in onAttach; every later call uses it and casts it to MainActivity or AppCompatActivity,
     * so the host activity must be MainActivity.
     */
    private Context context;

    /**
     * Settings request built from locationRequest; turnGPSOn passes it to the SettingsClient to
     * check whether location is switched on.
     */
    LocationSettingsRequest.Builder builder;
    private LocationSettingsRequest mLocationSettingsRequest;
    private SettingsClient mSettingsClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;

    /**
     * Route polylines, kept here so clearRoute can remove them from the map before the next route
     * is drawn.
     */
    private final ArrayList<Polyline> lines = new ArrayList<>();
    /**
     * Airport pin markers drawn at the ends of a route; clearRoute removes them together with the
     * lines.
     */
    private final ArrayList<Marker> points = new ArrayList<>();
    /**
     * Every plane marker created from the fetch; visibility toggling, icon resets and list-driven
     * selection all loop over this list.
     */
    private final ArrayList<Marker> planes = new ArrayList<>();
    /**
     * IATA numbers shown in the search list. FlightsAdapter holds this same list object, so it is
     * cleared and refilled in place rather than replaced.
     */
    private final ArrayList<String> flightNumbers = new ArrayList<>();

    /**
     * Checked by onLocationChanged before it moves the camera, and incremented after that move.
     */
    int locationCounter = 0;
    /**
     * Set to true by a gesture-started camera move; the camera idle listener hides planes only
     * after that has happened.
     */
    boolean move = false;
    /**
     * Keeps onMapReady from fetching flights more than once per fragment instance; it is
     * incremented only when a request is actually sent.
     */
    int flightFetchCount = 0;

    /**
     * Stores the context early, because onCreate already needs it for system services and for the
     * host cast.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Prepares location handling before any view exists: a high accuracy request with a 10000 ms
     * interval and a 2000 ms fastest interval, a settings request built from it, and a fused
     * callback.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mSettingsClient = LocationServices.getSettingsClient(context);
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(2000);
        builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        mLocationSettingsRequest = builder.build();
        builder.setAlwaysShow(true);
        // The fused callback only logs null results; camera moves come from the LocationManager
        // listener and the getLastLocation results that requestLocationUpdate forwards to
        // onLocationChanged.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    Log.d("location", "result null");
                }
            }
        };
        // Singleton database; its DAOs are queried only on the AppExecutors disk executor in the
        // code below.
        appDatabase = AppDatabase.getInstance(context);
        // The cast throws ClassCastException if the host is not MainActivity, so the fragment
        // cannot be attached anywhere else.
        MainActivity mainActivity = (MainActivity) context;
        mainActivity.setAnimateMapToLocation(this);
        mainActivity.setCloseFlightDetailsPanel(this);
    }

    /**
     * Binds every view, starts with an empty liveFlights list and asks the MapView for its map
     * asynchronously. The rest of the setup continues in onMapReady.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_live_tracking, container, false);
        loading = v.findViewById(R.id.loading);
        ad = v.findViewById(R.id.ad);
        creditsIcon = v.findViewById(R.id.adImg);
        search = v.findViewById(R.id.search);
        refresh = v.findViewById(R.id.refresh);
        currLoc = v.findViewById(R.id.curr_loc);
        airplaneZoom = v.findViewById(R.id.airplane_zoom);
        flightDetailsLayout = v.findViewById(R.id.details);
        searchViewLayout = v.findViewById(R.id.searchView);
        flightsRV = v.findViewById(R.id.flightsRV);
        searchFlight = v.findViewById(R.id.searchTV);
        close = v.findViewById(R.id.close);
        callSignTV = v.findViewById(R.id.callSign);
        depAirportCode = v.findViewById(R.id.depAirportCode);
        depAirportNameTV = v.findViewById(R.id.depAirportName);
        arrAirportCode = v.findViewById(R.id.arrAirportCode);
        arrAirportNameTV = v.findViewById(R.id.arrAirportName);
        planeDetails = v.findViewById(R.id.planeDetails);
        flightDetailsTxt = v.findViewById(R.id.flightDetailsTxt);
        bottom_view = v.findViewById(R.id.bottom_view);
        adaptiveBannerContainer = v.findViewById(R.id.adaptive_banner_container);
        adaptiveAdContainerMid = v.findViewById(R.id.adaptive_banner_container_mid);
        adContainer = v.findViewById(R.id.adContainer);
        liveFlights = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context);
        MapView mapView = v.findViewById(R.id.mapView);
        // The MapView is a local variable, so the onCreate and onResume calls here are the only
        // lifecycle events this class forwards to it; getMapAsync then calls onMapReady with the
        // map.
        MapsInitializer.initialize(context);
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        mapView.getMapAsync(this);
        return v;
    }

    /**
     * Wires the permission launcher, the banner and rewarded ads, the Retrofit client, analytics
     * and all map button listeners; flightClient must exist here before onMapReady uses it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // If the permission is granted, the location enable flow continues. If it is denied, a
        // dialog offers the app settings screen, and Cancel schedules the first-credits panel 2 s
        // later.
        permissionResult = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                Log.d("TAG", "onActivityResult: PERMISSION GRANTED");
                checkIsLocationEnabled();
            } else {
                Log.d("TAG", "onActivityResult: PERMISSION DENIED");
                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                alertDialog.setTitle(context.getString(R.string.permission_required));
                alertDialog.setMessage(context.getString(R.string.grant_permission_request));
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                    // The no-argument Handler binds to the calling thread's looper, which here is
                    // the main thread that runs the dialog callback.
                    new Handler().postDelayed(this::claimCreditsPanel, 2000);
                });
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.ok), (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A "package" URI with the app's own package name makes the settings screen
                    // open on this app's details page.
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    startActivity(intent);
                    dialog.dismiss();
                });
                alertDialog.show();
            }
        });
        // Creates a banner sized to the adaptive width from AdsHandler and 50 dp tall, attaches it
        // to the bottom container and, unless ads are removed, loads it.
        AdsHandler adsHandler = new AdsHandler(context);
        AdView bannerAdView = new AdView(context);
        AdSize adSize = new AdSize(adsHandler.adaptiveBannerAdWidth(), 50);
        bannerAdView.setAdUnitId(Constants.ADMOB_MAIN_ADAPTIVE_BANNER_AD_ID);
        bannerAdView.setAdSize(adSize);
        adaptiveBannerContainer.addView(bannerAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (!AppPreferences.isRemoveAds()) {
            bannerAdView.loadAd(adRequest);
        }
        // Loads asynchronously; the callbacks below only store or clear mRewardedAd, so a tap
        // before loading finishes falls into the "no ad" branch.
        RewardedAd.load(context, Constants.ADMOB_IN_APP_REWARDED_AD_ID, adRequest, new RewardedAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error.
                mRewardedAd = null;
                // The failure is only logged; no retry is scheduled in this method.
                Log.d("rewarded", "Rewarded Ad failed to load: " + loadAdError);
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                mRewardedAd = rewardedAd;
                Log.d("rewarded", "Rewarded Ad loaded");
            }
        });

        // Both the live flight list call and the flight detail call go through this client, so
        // each can wait up to 30 s to connect and 30 s to read.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS).build();

        /*Retrofit client for the flight data API*/
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.AVIATION_EDGE_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        // Used by onMapReady for the live list and by getFlightDetails for schedule data.
        flightClient = retrofit.create(FlightClient.class);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // The plain ad button plays the rewarded ad right away; the Lottie icon below shows the
        // credit amount first.
        ad.setOnClickListener(v -> showRewardedVideoAd());
        creditsIcon.setOnClickListener(v -> {
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            View panelView = LayoutInflater.from(context).inflate(R.layout.video_ad_panel, null, false);
            TextView credits = panelView.findViewById(R.id.credits);
            String first_credit = context.getString(R.string.first_credits);
            // The localized format string receives SplashActivity.RewardedCredits, which is the
            // same amount incrementRewardedCredits later adds.
            credits.setText(String.format(Locale.getDefault(), first_credit, SplashActivity.RewardedCredits));
            Button watch = panelView.findViewById(R.id.watch);
            ImageView cancel = panelView.findViewById(R.id.cancel);
            // Dismissing before showing keeps the credits panel from staying under the full-screen
            // ad.
            watch.setOnClickListener(watchView -> {
                Bundle bundle = new Bundle();
                bundle.putString("C010_GoogleMap_CreditsPanel_WatchAdBtn", "User clicked on the watch ad button inside free credits panel");
                mFirebaseAnalytics.logEvent("C010_GoogleMap_CreditsPanel_WatchAdBtn", bundle);
                alertDialog.dismiss();
                showRewardedVideoAd();
            });
            cancel.setOnClickListener(cancelView -> alertDialog.dismiss());
            alertDialog.setView(panelView);

            // A transparent window background lets the rounded layout of the panel show without
            // the default dialog frame.
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            alertDialog.show();
            Bundle bundle = new Bundle();
            bundle.putString("C009_GoogleMap_FreeCredits_Button_Click", "User clicked on the free credits icon on map");
            mFirebaseAnalytics.logEvent("C009_GoogleMap_FreeCredits_Button_Click", bundle);
        });
        search.setOnClickListener(v -> {
            showSearchView();
            Log.d("SearchView", "SearchClicked");
        });
        // Reload restarts MainActivity with its own intent and no transition animations. That
        // creates a new fragment whose flightFetchCount starts at 0, so onMapReady fetches again.
        refresh.setOnClickListener(v -> {
            MainActivity mainActivity = (MainActivity) context;
            Intent intent = mainActivity.getIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            mainActivity.overridePendingTransition(0, 0);
            mainActivity.finish();
            mainActivity.startActivity(intent);
            mainActivity.overridePendingTransition(0, 0);
            refresh.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            bundle.putString("C008_GoogleMap_Reload_Btn_Click", "User clicked on the reload icon on map");
            mFirebaseAnalytics.logEvent("C008_GoogleMap_Reload_Btn_Click", bundle);
        });
        // Runtime permissions exist only from API 23 on; below that the flow goes straight to the
        // enable check.
        currLoc.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    permissionResult.launch(Manifest.permission.ACCESS_COARSE_LOCATION);
                } else {
                    checkIsLocationEnabled();
                }
            } else {
                checkIsLocationEnabled();
            }
            Bundle bundle = new Bundle();
            bundle.putString("C006_GoogleMap_Current_Loc_Btn_Click", "User clicked on the current location icon on map");
            mFirebaseAnalytics.logEvent("C006_GoogleMap_Current_Loc_Btn_Click", bundle);
        });
        // Zoom 7 is exactly the threshold used by the camera idle listener, so after this jump the
        // planes are not hidden again until the user zooms out further.
        airplaneZoom.setOnClickListener(v -> {
            if (mMap != null) {
                mMap.animateCamera(CameraUpdateFactory.zoomTo(7));
            }
            showPlanes();
            airplaneZoom.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            bundle.putString("C007_GoogleMap_ShowPlanes_Btn", "User clicked on the show planes icon to zoom to the required level to see planes on map");
            mFirebaseAnalytics.logEvent("C007_GoogleMap_ShowPlanes_Btn", bundle);
        });
        close.setOnClickListener(v -> closePlaneDetailsPanel());
    }

    /**
     * Removes both location subscriptions that requestLocationUpdate may have registered, then
     * drops the marker references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        if (locationCallback != null) {
            LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(locationCallback);
        }
        planes.clear();
    }

    /**
     * Adds the reward to both stored totals. For example, with 20 rewarded and 5 remaining credits
     * and a reward of 10, the stored values become 30 and 15. Afterwards it restarts MainActivity
     * with its own intent; unlike the reload button, it does not finish the current activity
     * first.
     */
    private void incrementRewardedCredits() {
        int count = AppPreferences.getRewardedCredits();
        int count1 = AppPreferences.getRemainingCredits();
        int count2 = (int) (count + SplashActivity.RewardedCredits);
        int count3 = (int) (count1 + SplashActivity.RewardedCredits);
        AppPreferences.setRewardedCredits(count2);
        AppPreferences.setRemainingCredits(count3);
        Toasty.success(context, String.format(Locale.getDefault(), context.getString(R.string.ten_credits), SplashActivity.RewardedCredits), Toast.LENGTH_LONG).show();
        MainActivity mainActivity = (MainActivity) context;
        Intent intent = mainActivity.getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        mainActivity.overridePendingTransition(0, 0);
        mainActivity.startActivity(intent);
        mainActivity.overridePendingTransition(0, 0);
    }

    /**
     * Installs the full-screen callback before showing the ad, so the shared
     * isInterstitialAdShowing flag is cleared on both failure and dismissal. Dismissal also nulls
     * mRewardedAd, so each loaded ad is shown at most once.
     */
    private void showRewardedVideoAd() {
        if (mRewardedAd != null) {
            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    MainActivity.isInterstitialAdShowing = false;
                    Log.d("rewarded", "Rewarded Ad Failed to show: " + adError.getCode() + ", " + adError);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    mRewardedAd = null;
                    MainActivity.isInterstitialAdShowing = false;
                }
            });
            MainActivity mainActivity = (MainActivity) context;
            // Credits are granted only when the reward callback fires, not when the ad is merely
            // shown.
            mRewardedAd.show(mainActivity, rewardItem -> incrementRewardedCredits());
            MainActivity.isInterstitialAdShowing = true;
        } else {
            Toasty.info(context, context.getString(R.string.no_ad), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Styles the map, opens the camera at a fixed start position, runs the one-time flight fetch,
     * and installs the camera, marker and map click listeners that drive plane visibility and
     * selection.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mGoogleMap = googleMap;
        try {
            // If the raw style resource is missing, the exception is caught and the map keeps its
            // default style.
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(46.8182, 8.2275), 7);
        mMap.animateCamera(cameraUpdate);
        // Guards the fetch so that repeated onMapReady calls on the same instance do not add a
        // second set of markers.
        if (flightFetchCount < 1) {
            if (NetworkAvailability.isNetworkAvailable(context)) {
                flightFetchCount++;
                loading.setVisibility(View.VISIBLE);
                flightClient.getAllLiveFlights(SplashActivity.APIKey, "25000").enqueue(new Callback<List<LiveFlight>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<LiveFlight>> call, @NonNull Response<List<LiveFlight>> response) {
                        List<LiveFlight> liveFlightList = response.body();
                        // A null body, for example from an error response, skips all list and
                        // marker work, but the text watcher below is still attached.
                        if (liveFlightList != null) {
                            liveFlights.clear();
                            liveFlights.addAll(liveFlightList);

                            // Keeps a copy of the list that onResume and onMarkerClick fall back
                            // on when this fragment's liveFlights is empty.
                            StoreLiveFlights.setLiveFlights(liveFlights);

                            if (liveFlights.isEmpty()) {
                                refresh.setVisibility(View.VISIBLE);
                            }

                            // Cleared in place because the adapter may still hold this same list
                            // object.
                            if (!flightNumbers.isEmpty()) {
                                flightNumbers.clear();
                            }

                            // Markers are added 1 s later on the main thread. Until then planes is
                            // still empty, so zoom and selection handlers have nothing to act on.
                            new Handler().postDelayed(() -> {

                                for (int i = 0; i < liveFlights.size(); i++) {
                                    String flightNumber = liveFlights.get(i).getFlight().getIataNumber();
                                    // Entries whose IATA number equals "XXD" get neither a marker
                                    // nor a list entry, so the two lists line up only for the
                                    // remaining flights.
                                    if (!flightNumber.equals("XXD")) {
                                        Marker marker = createMarker(new LatLng(liveFlights.get(i).getGeography().getLatitude(), liveFlights.get(i).getGeography().getLongitude()), liveFlights.get(i).getGeography().getDirection(), flightNumber);
                                        // The tag duplicates the marker title, but every lookup in
                                        // this class compares titles, not tags.
                                        marker.setTag(flightNumber);
                                        planes.add(marker);
                                        flightNumbers.add(flightNumber);
                                    }
                                }

                                // An empty list after filtering means nothing can be shown.
                                // Snackbar.make throws when no suitable parent view is found, and
                                // the catch falls back to a toast.
                                if (flightNumbers.isEmpty()) {
                                    try {
                                        Snackbar.make(bottom_view, context.getString(R.string.failed_get_flights), Snackbar.LENGTH_SHORT).show();
                                    } catch (RuntimeException e) {
                                        Toasty.warning(context, context.getString(R.string.failed_get_flights), Toast.LENGTH_LONG).show();
                                    }
                                }

                                loading.setVisibility(View.GONE);
                                // Rebinds the list to the freshly filled flightNumbers, replacing
                                // any adapter set earlier in onResume.
                                flightsAdapter = new FlightsAdapter(LiveTrackingFragment.this, context, flightNumbers);
                                flightsRV.setLayoutManager(layoutManager);
                                flightsRV.setAdapter(flightsAdapter);

                                // The broadcast with action "com.live.flighttracker" is sent only
                                // after the markers exist, telling listening receivers that the
                                // flight data is ready.
                                Intent intent = new Intent();
                                intent.setAction("com.live.flighttracker");
                                context.sendBroadcast(intent);
                            }, 1000);
                        }

                        // Each keystroke runs the adapter filter with the full current text, so
                        // deleting characters widens the match again.
                        searchFlight.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                flightsAdapter.getFilter().filter(s);
                                Log.d("search", "onTextChanged");
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                            }
                        });
                    }

                    // Hides the spinner and shows reload. The catch covers Snackbar failures when
                    // the view is already gone.
                    @Override
                    public void onFailure(@NonNull Call<List<LiveFlight>> call, @NonNull Throwable t) {
                        try {
                            Snackbar.make(bottom_view, context.getString(R.string.failed_get_flights), Snackbar.LENGTH_SHORT).show();
                            loading.setVisibility(View.GONE);
                            refresh.setVisibility(View.VISIBLE);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // No request is sent, so flightFetchCount stays 0. Because each onCreateView asks
                // for the map again, a later onMapReady can still fetch.
                try {
                    Snackbar.make(bottom_view, context.getString(R.string.no_internet), Snackbar.LENGTH_LONG).show();
                    refresh.setVisibility(View.VISIBLE);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }

        // Only user gestures set the flag; camera moves started by code, such as the startup
        // animation, do not.
        mMap.setOnCameraMoveStartedListener(reason -> {
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                move = true;
            }
        });

        // Below zoom 7 after a gesture, all planes are hidden except the selected one, and
        // planesShown is cleared so the zoom button can show them again.
        mMap.setOnCameraIdleListener(() -> {
            if (move && mMap.getCameraPosition().zoom < 7.0f) {

                if (isPlaneSelected) {
                    for (int i = 0; i < planes.size(); i++) {
                        String flightNumber = planes.get(i).getTitle();
                        if (flightNumber != null) {
                            // matches treats the flight number as a regular expression. For plain
                            // letters and digits this is equality; for example,
                            // "AB123".matches("AB123") is true, so that marker stays visible.
                            if (!title.matches(flightNumber)) {
                                planes.get(i).setVisible(false);
                            }
                        }
                    }

                } else {
                    for (int i = 0; i < planes.size(); i++) {
                        planes.get(i).setVisible(false);
                    }
                }

                planesShown = false;
                airplaneZoom.setVisibility(View.VISIBLE);
                try {
                    Snackbar.make(bottom_view, context.getString(R.string.zoom_in), Snackbar.LENGTH_SHORT).show();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

            }
        });

        // Returning true consumes the tap, so the map skips its default info window and centering;
        // onMarkerClick runs for planes, while the route's airport pins leave the selection as it is.
        mMap.setOnMarkerClickListener(marker -> {
            if (!points.contains(marker))
                onMarkerClick(marker);
            return true;
        });

        // A tap on empty map removes the route and resets every plane icon; the details panel
        // itself stays where it is.
        mMap.setOnMapClickListener(latLng -> {
            clearRoute();
            isPlaneSelected = false;
            for (int i = 0; i < planes.size(); i++) {
                planes.get(i).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.aeroplane));
            }
        });
    }

    /**
     * Lists flight numbers for search. It holds the fragment only through a weak reference and
     * reaches its fields and methods through it when an entry is tapped. The displayed list is
     * flightNumbersFiltered, which the filter swaps out.
     */
    private static class FlightsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

        Context context;
        ArrayList<String> flightNumbers, flightNumbersFiltered;

        WeakReference<LiveTrackingFragment> weakReference;

        FlightsAdapter(LiveTrackingFragment liveTrackingFragment, Context context, ArrayList<String> flightNumbers) {

            this.context = context;
            this.flightNumbers = flightNumbers;
            // At first both fields point to the same list, so in-place refills of the fragment's
            // flightNumbers show up until a non-empty filter replaces the view list.
            flightNumbersFiltered = flightNumbers;
            weakReference = new WeakReference<>(liveTrackingFragment);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.flight_number_layout, parent, false);

            return new ViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            ViewHolder viewHolder = (ViewHolder) holder;

            // Uses the holder's current adapter position, which stays correct after the list is
            // filtered.
            viewHolder.flightNumber.setText(flightNumbersFiltered.get(holder.getAbsoluteAdapterPosition()));

            viewHolder.flightNumber.setOnClickListener(view -> {

                LiveTrackingFragment liveTrackingFragment = weakReference.get();

                String flightNumber = flightNumbersFiltered.get(holder.getAbsoluteAdapterPosition());

                Log.d("FlightNumber", flightNumber);

                // Bumps the shared counter that also paces interstitial ads on the details button.
                MainActivity.clickCounter++;
                // Clearing the text fires the watcher with an empty query, so the filter restores
                // the full list for the next search.
                liveTrackingFragment.searchFlight.setText("");

                try {

                    for (int i = 0; i < liveTrackingFragment.liveFlights.size(); i++) {
                        // Finds the first live flight with the tapped number. Like the marker
                        // code, matches compares the number as a regular expression.
                        if (flightNumber.matches(liveTrackingFragment.liveFlights.get(i).getFlight().getIataNumber())) {
                            Log.d("FlightNumber", "matched: " + liveTrackingFragment.liveFlights.get(i).getFlight().getIataNumber());
                            double lat = liveTrackingFragment.liveFlights.get(i).getGeography().getLatitude();
                            double lng = liveTrackingFragment.liveFlights.get(i).getGeography().getLongitude();
                            animateCameraToFlight(new LatLng(lat, lng));
                            hideKeyboard((AppCompatActivity) context);
                            liveTrackingFragment.hideSearchView(true);
                            liveTrackingFragment.loading.setVisibility(View.VISIBLE);

                            // Selects the marker whose title equals the number, reusing the same
                            // path as a direct marker tap.
                            for (int a = 0; a < liveTrackingFragment.planes.size(); a++) {
                                if (flightNumber.equals(liveTrackingFragment.planes.get(a).getTitle())) {
                                    liveTrackingFragment.onMarkerClick(liveTrackingFragment.planes.get(a));
                                    break;
                                }
                            }
                            break;
                        }
                    }

                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

                Bundle bundle = new Bundle();
                bundle.putString("C005_GoogleMap_Searched_Flight_Selected", "User clicked on a searched flight item from list on map");
                liveTrackingFragment.mFirebaseAnalytics.logEvent("C005_GoogleMap_Searched_Flight_Selected", bundle);
            });
        }

        /**
         * Centers on the flight at zoom 7, the level at which the idle listener keeps planes
         * visible.
         */
        private void animateCameraToFlight(LatLng latLng) {

            LiveTrackingFragment liveTrackingFragment = weakReference.get();

            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 7);
            liveTrackingFragment.mMap.animateCamera(cameraUpdate);
        }

        @Override
        public int getItemCount() {
            return flightNumbersFiltered.size();
        }

        /**
         * Returns a new Filter on every call. By the Filter contract, performFiltering runs on a
         * worker thread and publishResults on the UI thread.
         */
        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {

                    String charString = charSequence.toString();
                    Log.d("search", "filter: " + charString);
                    // The displayed list itself is replaced only in publishResults, on the UI thread.
                    ArrayList<String> filtered = flightNumbersFiltered;

                    // An empty query restores the full list. Otherwise the match is a
                    // case-insensitive substring test; for example, "ab1" keeps "AB123" and
                    // "XAB10" but drops "CD456".
                    if (charString.isEmpty()) {
                        filtered = flightNumbers;
                    } else {
                        try {
                            ArrayList<String> itemsFiltered = new ArrayList<>();
                            Log.d("search", "flightNumbersSize: " + flightNumbers.size());
                            for (String item : flightNumbers) {
                                if (item.toLowerCase().contains(charString.toLowerCase())) {
                                    itemsFiltered.add(item);
                                }
                            }
                            filtered = itemsFiltered;
                            Log.d("search", "itemsFilteredSize: " + itemsFiltered.size());

                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            Log.d("search", "Search Flight Exception: " + e);
                        }
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filtered;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The unchecked cast holds because performFiltering always stores an
                    // ArrayList<String> in values.
                    flightNumbersFiltered = (ArrayList<String>) filterResults.values;
                    // notifyDataSetChanged rebinds every row, so the display is correct even when
                    // the new list is shorter than the old one.
                    notifyItemRangeChanged(0, filterResults.count);
                    notifyDataSetChanged();
                }
            };
        }

        static class ViewHolder extends RecyclerView.ViewHolder {

            TextView flightNumber;

            public ViewHolder(View itemView) {
                super(itemView);
                flightNumber = itemView.findViewById(R.id.flightNumber);
            }
        }

        /**
         * If nothing has focus, a fresh View stands in, so getWindowToken is never called on null.
         */
        public static void hideKeyboard(Activity activity) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view == null) {
                view = new View(activity);
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * Stores the latest fix, which checkIsLocationEnabled later uses for the current location
     * button. requestLocationUpdate also routes getLastLocation results here.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        this.location = location;
        if (locationCounter < 1) {
            if (mMap != null) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 7);
                mMap.animateCamera(cameraUpdate);
                loading.setVisibility(View.GONE);
                isLocationEnabled = true;
                locationCounter++;
            }
            // The first-credits panel is scheduled 3 s after every qualifying update;
            // claimCreditsPanel itself makes sure it is shown at most once.
            new Handler().postDelayed(this::claimCreditsPanel, 3000);
        }
    }

    /**
     * Clearing the flag sends the next current location tap through the enable flow instead of the
     * cached location.
     */
    @Override
    public void onProviderDisabled(@NonNull String s) {
        isLocationEnabled = false;
        loading.setVisibility(View.GONE);
        try {
            Snackbar.make(bottom_view, context.getString(R.string.location_disabled), Snackbar.LENGTH_SHORT).show();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProviderEnabled(@NonNull String s) {
        isLocationEnabled = true;
        try {
            Snackbar.make(bottom_view, context.getString(R.string.location_enabled), Snackbar.LENGTH_SHORT).show();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every return to the fragment. It shows the planes, rebuilds the search list from the
     * stored flights if needed, and counts resumes so that the premium dialog appears
     * periodically.
     */
    @Override
    public void onResume() {
        super.onResume();

        showPlanes();
        airplaneZoom.setVisibility(View.GONE);
        hideKeyboard(requireActivity());
        // The counter lives in SplashActivity, so it counts resumes across fragment instances.
        SplashActivity.inAppPanel++;

        Log.d("resume", "Count: " + SplashActivity.inAppPanel);
        // After recreation, liveFlights starts empty, so the list stored by the last fetch is
        // reused; the assignment shares that list object.
        if (liveFlights.isEmpty() && StoreLiveFlights.getLiveFlights() != null) {
            liveFlights = StoreLiveFlights.getLiveFlights();
        }

        // Skips the "XXD" entries in the same way as the marker loop in onMapReady, so the search
        // list matches the markers.
        if (flightNumbers.isEmpty()) {
            for (int i = 0; i < liveFlights.size(); i++) {
                String flightNumber = liveFlights.get(i).getFlight().getIataNumber();
                if (!flightNumber.equals("XXD")) {
                    flightNumbers.add(flightNumber);
                }
            }
        }

        // A new adapter is set on each resume, wrapping the same flightNumbers list.
        flightsAdapter = new FlightsAdapter(this, context, flightNumbers);
        flightsRV.setLayoutManager(layoutManager);
        flightsRV.setAdapter(flightsAdapter);

        // Starting from 0 and without the remove-ads purchase, resumes 1 to 5 show nothing, the
        // sixth shows the dialog, and the counter goes back to 0.
        if (SplashActivity.inAppPanel > 5 && !AppPreferences.isRemoveAds()) {
            Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.premium_app_dialog, null, false);
            TextView privacy_policy = view.findViewById(R.id.privacy_policy);
            Button next = view.findViewById(R.id.next);
            TextView no_thanks = view.findViewById(R.id.no_thanks);

            dialog.setContentView(view);
            dialog.setCancelable(true);

            privacy_policy.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://privacy.example/privacypolicy.htm"));
                try {
                    startActivity(intent);
                } catch (RuntimeException e) {
                    // startActivity throws when no app can handle ACTION_VIEW, and the catch turns
                    // that into a toast.
                    Toast.makeText(context, context.getString(R.string.no_browser), Toast.LENGTH_SHORT).show();
                }
            });
            next.setOnClickListener(v -> {
                dialog.dismiss();
                // The purchase panel opens 250 ms after the dialog is dismissed, so the two
                // windows do not overlap.
                new Handler().postDelayed(() -> {
                    InAppPurchasePanel inAppPurchasePanel = new InAppPurchasePanel(context, requireActivity());
                    inAppPurchasePanel.showInAppPurchasePanel(true);
                }, 250);
            });
            no_thanks.setOnClickListener(v -> dialog.dismiss());
            dialog.show();

            SplashActivity.inAppPanel = 0;
        }
    }

    @Override
    public void closeFlightDetailsPanel() {
        closePlaneDetailsPanel();
    }

    @Override
    public void closeSearchViewPanel() {
        hideSearchView(false);
    }

    @Override
    public void animateMapToLocation() {
        requestLocationUpdate();
    }

    /**
     * Reports whether location ended up enabled. checkLocationEnabled passes a listener that does
     * nothing.
     */
    public interface onGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }

    /**
     * If the network location provider is already on, it reports true immediately. Otherwise it
     * asks the SettingsClient to check the request. A successful check reports true; a failure is
     * resolved by the status code in the failure listener. Both listeners are bound to
     * MainActivity, so they stop when it stops.
     */
    @SuppressLint("MissingPermission")
    public void turnGPSOn(final onGpsListener onGpsListener) {
        MainActivity mainActivity = (MainActivity) context;
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            if (onGpsListener != null) {
                onGpsListener.gpsStatus(true);
            }
        } else {
            mSettingsClient.checkLocationSettings(mLocationSettingsRequest).addOnSuccessListener(mainActivity, locationSettingsResponse -> {
                if (onGpsListener != null) {
                    onGpsListener.gpsStatus(true);
                }
            }).addOnFailureListener(mainActivity, e -> {
                try {
                    // A failure that is not an ApiException throws ClassCastException here, and
                    // the outer catch only logs it.
                    int statusCode = ((ApiException) e).getStatusCode();
                    switch (statusCode) {
                        // For status code 0 with permission held, it waits for the last fused
                        // location and then requests updates; the location value itself is not
                        // used.
                        case LocationSettingsStatusCodes.SUCCESS:
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                locationProviderClient = LocationServices.getFusedLocationProviderClient(context);
                                locationProviderClient.getLastLocation().addOnSuccessListener(location -> {
                                    if (locationManager != null) {
                                        requestLocationUpdate();
                                    }
                                });
                            }
                            break;

                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                            try {
                                // Shows the system dialog that lets the user switch location on,
                                // launched from MainActivity with request code 98.
                                resolvableApiException.startResolutionForResult(mainActivity, 98);
                            } catch (IntentSender.SendIntentException | RuntimeException e1) {
                                e1.printStackTrace();
                            }
                            break;
                    }
                } catch (RuntimeException ex) {
                    ex.printStackTrace();
                }
            });
        }
    }

    /**
     * Reads the network provider state. If it is off, the settings flow runs through turnGPSOn; if
     * it is on, updates are requested right away. An exception from isProviderEnabled counts as
     * off.
     */
    public void checkLocationEnabled() {

        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean networkLocationEnabled = false;
        if (lm != null) {
            try {
                networkLocationEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!networkLocationEnabled) {
            turnGPSOn(isGPSEnable -> {

            });
        } else {
            if (locationManager != null) {
                requestLocationUpdate();
            }
        }
    }

    /**
     * With the flag set, it moves to the cached fix without new requests. animateCameraToLocation
     * handles a null fix by only hiding the spinner.
     */
    private void checkIsLocationEnabled() {
        if (isLocationEnabled) {
            animateCameraToLocation(location);
        } else {
            checkLocationEnabled();
        }
    }

    /**
     * Subscribes to LocationManager updates with 0 ms and 0 m minimums, so every network fix is
     * delivered, and to fused updates on the current looper. It also forwards the last fused
     * location to onLocationChanged. After 3 s it reads the last known network fix: if there is
     * one, the camera moves there; if not, the credits panel is scheduled 3 s later.
     */
    private void requestLocationUpdate() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            loading.setVisibility(View.VISIBLE);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
            LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
            LocationServices.getFusedLocationProviderClient(context).getLastLocation().addOnSuccessListener(this::onLocationChanged);
            new Handler().postDelayed(() -> {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    animateCameraToLocation(location);
                } else {
                    new Handler().postDelayed(this::claimCreditsPanel, 3000);
                }
            }, 3000);
        } else {
            // Without coarse permission this branch does nothing, not even the spinner, so callers
            // must request the permission first.
            if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                loading.setVisibility(View.VISIBLE);
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
                LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                LocationServices.getFusedLocationProviderClient(context).getLastLocation().addOnSuccessListener(this::onLocationChanged);
                new Handler().postDelayed(() -> {
                    if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (location != null) {
                            animateCameraToLocation(location);
                        } else {
                            new Handler().postDelayed(this::claimCreditsPanel, 3000);
                        }
                    }
                }, 3000);
            }
        }
    }

    /**
     * Builds the first-credits dialog each time it is called, but shows it only when
     * FirstTimeCredits is positive and the claim flag is unset. The flag is set before showing, so
     * the many delayed calls scheduled from the location paths show it at most once.
     */
    private void claimCreditsPanel() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.create();
        View view = LayoutInflater.from(context).inflate(R.layout.free_credits_layout, null, false);
        TextView content = view.findViewById(R.id.content);
        TextView credits = view.findViewById(R.id.credits);
        Button claim = view.findViewById(R.id.claim);
        String contentFormat = context.getString(R.string.first_credits_content);
        // Catches a localized format string whose specifier does not fit the credit value; the
        // second format below is not guarded.
        try {
            content.setText(String.format(Locale.getDefault(), contentFormat, SplashActivity.FirstTimeCredits));
        } catch (IllegalFormatException e) {
            e.printStackTrace();
        }
        String creditsFormat = context.getString(R.string.first_credits);
        String creditsText = String.format(Locale.getDefault(), creditsFormat, SplashActivity.FirstTimeCredits);
        credits.setText(creditsText);
        // Claiming shows a toast and closes the dialog; this method stores no credits.
        claim.setOnClickListener(v -> {
            Toasty.success(context, creditsText, Toast.LENGTH_LONG, true).show();
            alertDialog.dismiss();
        });
        alertDialog.setView(view);
        alertDialog.setCanceledOnTouchOutside(false);
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Cancel on touch outside is off, so the Claim button is the only control in the layout
        // that closes this dialog.
        if (SplashActivity.FirstTimeCredits > 0 && !AppPreferences.areCreditsClaimed()) {
            AppPreferences.setCreditsClaimed(true);
            alertDialog.show();
        }
    }

    /**
     * With both a fix and a map, the camera zooms to 7 and the planes are shown; otherwise only
     * the spinner is hidden. In both cases the credits panel is scheduled 3 s later.
     */
    private void animateCameraToLocation(Location location) {

        if (location != null && mMap != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 7);
            mMap.animateCamera(cameraUpdate);
            loading.setVisibility(View.GONE);
            showPlanes();
            airplaneZoom.setVisibility(View.GONE);
        } else {
            loading.setVisibility(View.GONE);
        }

        new Handler().postDelayed(this::claimCreditsPanel, 3000);

    }

    /**
     * Resets the route and text fields at once and marks the plane selected. After 500 ms, on the
     * UI thread, it highlights the marker, finds the matching flight, fills the codes, starts two
     * database lookups, draws the route 300 ms later and slides the panel in after 600 ms. The mid
     * banner is built right away, in parallel with that delayed work.
     */
    private void onMarkerClick(Marker marker) {

        clearRoute();
        isPlaneSelected = true;
        isDetailPanelShowed = true;
        title = marker.getTitle();
        depAirportName = "N/A";
        arrAirportName = "N/A";
        depLatLng = new LatLng(0, 0);
        arrLatLng = new LatLng(0, 0);
        callSignTV.setText("");
        depAirportNameTV.setText("");
        arrAirportNameTV.setText("");
        loading.setVisibility(View.VISIBLE);
        MainActivity.clickCounter++;
        Log.d("FlightNumber", "title: " + title);

        Bundle bundle = new Bundle();
        bundle.putString("C001_GoogleMap_Aeroplane_Selected", "User clicked on an aeroplane on map");
        mFirebaseAnalytics.logEvent("C001_GoogleMap_Aeroplane_Selected", bundle);

        // requireActivity throws IllegalStateException if the fragment has been detached by the
        // time the 500 ms delay ends.
        new Handler().postDelayed(() -> requireActivity().runOnUiThread(() -> {

            try {
                // Every plane is reset to the normal icon before the tapped one gets the selected
                // icon, so at most one plane is highlighted.
                for (int z = 0; z < planes.size(); z++) {
                    planes.get(z).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.aeroplane));
                }

                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.aeroplane_selected));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

            // Falls back to the stored list when this instance has not fetched yet.
            if (liveFlights.isEmpty()) {
                liveFlights = StoreLiveFlights.getLiveFlights();
            }

            flightDetailsLayout.setEnabled(true);
            flightDetailsLayout.setClickable(true);
            // An empty click listener makes the panel consume taps, so they do not fall through to
            // the map's click listener, which would clear the route.
            flightDetailsLayout.setOnClickListener(v -> {

            });

            for (int i = 0; i < liveFlights.size(); i++) {

                String flightNumber = liveFlights.get(i).getFlight().getIataNumber();

                String depAirport = liveFlights.get(i).getDeparture().getIataCode();
                String arrAirport = liveFlights.get(i).getArrival().getIataCode();

                LatLng unresolvedLatLng = new LatLng(0.0, 0.0);
                LatLng latLng = new LatLng(liveFlights.get(i).getGeography().getLatitude(), liveFlights.get(i).getGeography().getLongitude());


                if (marker.getTitle() != null) {



                    // Only the first matching flight is used; the break at the end of this block
                    // stops the loop.
                    if (marker.getTitle().matches(flightNumber)) {

                        callSignTV.setText(flightNumber);

                        // matches("") is true only for the empty string, so both null and "" show
                        // "N/A"; for example, a departure code of "" displays "N/A".
                        if (depAirport == null || depAirport.matches("")) {
                            depAirportCode.setText("N/A");
                        } else {
                            depAirportCode.setText(liveFlights.get(i).getDeparture().getIataCode());
                        }

                        if (arrAirport == null || arrAirport.matches("")) {
                            arrAirportCode.setText("N/A");
                        } else {
                            arrAirportCode.setText(liveFlights.get(i).getArrival().getIataCode());
                        }

                        // The effectively final copy of the loop index lets the lambdas below read
                        // the same liveFlights entry later.
                        int flightIndex = i;

                        // Looks up the departure airport by ICAO code first, then by IATA code. A
                        // null result or unparsable coordinates throw inside the try, and the
                        // catch resets the text fields to "N/A". On success the position goes into
                        // depLatLng for the route step.
                        AppExecutors.getInstance().diskIO().execute(() -> {
                            try {
                                AirportsModel airport = appDatabase.airportsDAO().getAirportByICAOCode(liveFlights.get(flightIndex).getDeparture().getIcaoCode());
                                if (airport == null) {
                                    airport = appDatabase.airportsDAO().getAirportByIATACode(liveFlights.get(flightIndex).getDeparture().getIataCode());
                                }
                                depCity = airport.getCity();
                                depCountry = airport.getCountry();
                                depAirportName = airport.getAirportName();
                                AirportsModel airportsModel = airport;
                                // This lambda runs on the disk executor, so the view update has to
                                // be posted to the UI thread.
                                requireActivity().runOnUiThread(() -> depAirportNameTV.setText(airportsModel.getAirportName()));
                                depLatLng = new LatLng(Double.parseDouble(airport.getLatitude()), Double.parseDouble(airport.getLongitude()));
                                Log.d("route", "Dep lat Lng: " + depLatLng);
                            } catch (RuntimeException e) {
                                requireActivity().runOnUiThread(() -> depAirportNameTV.setText("N/A"));
                                depAirportName = "N/A";
                                depCity = "N/A";
                                depCountry = "N/A";
                                e.printStackTrace();
                            }
                        });

                        // Same lookup for the arrival airport; it stores arrLatLng and the arrival
                        // strings that sendPlaneData later copies.
                        AppExecutors.getInstance().diskIO().execute(() -> {
                            try {
                                AirportsModel airport = appDatabase.airportsDAO().getAirportByICAOCode(liveFlights.get(flightIndex).getArrival().getIcaoCode());
                                if (airport == null) {
                                    airport = appDatabase.airportsDAO().getAirportByIATACode(liveFlights.get(flightIndex).getArrival().getIataCode());
                                }
                                arrCity = airport.getCity();
                                arrCountry = airport.getCountry();
                                arrAirportName = airport.getAirportName();
                                AirportsModel airportsModel = airport;
                                requireActivity().runOnUiThread(() -> arrAirportNameTV.setText(airportsModel.getAirportName()));
                                arrLatLng = new LatLng(Double.parseDouble(airport.getLatitude()), Double.parseDouble(airport.getLongitude()));
                                Log.d("route", "Arr Lat Lng: " + arrLatLng);
                            } catch (RuntimeException e) {
                                requireActivity().runOnUiThread(() -> arrAirportNameTV.setText("N/A"));
                                arrAirportName = "N/A";
                                arrCity = "N/A";
                                arrCountry = "N/A";
                                e.printStackTrace();
                            }

                        });

                        // The route is drawn 300 ms after the lookups start, using whatever
                        // positions they have stored by then. For example, if departure is
                        // resolved and arrival is still (0, 0), only the departure-to-plane
                        // segment is drawn.
                        new Handler().postDelayed(() -> {

                            Log.d("route", "Dep lat Lng: " + depLatLng + "Arr Lat Lng: " + arrLatLng);

                            // (0, 0) means the airport position could not be resolved
                            if (!depLatLng.equals(unresolvedLatLng) && !arrLatLng.equals(unresolvedLatLng)) {
                                drawRoute(depLatLng, latLng, arrLatLng);
                            } else {
                                if (!depLatLng.equals(unresolvedLatLng)) {
                                    drawRouteDep(depLatLng, latLng);
                                } else if (!arrLatLng.equals(unresolvedLatLng)) {
                                    drawRouteArr(latLng, arrLatLng);
                                }
                            }

                        }, 300);

                        // A panel that is GONE becomes INVISIBLE first so the next check animates
                        // it in. A panel that is already visible, because another plane was
                        // selected earlier, only updates its contents.
                        if (flightDetailsLayout.getVisibility() == View.GONE) {
                            flightDetailsLayout.setVisibility(View.INVISIBLE);
                        }

                        if (flightDetailsLayout.getVisibility() == View.INVISIBLE) {

                            new Handler().postDelayed(() -> {

                                flightDetailsLayout.setVisibility(View.VISIBLE);

                                // The slide starts one panel height below the final position and
                                // ends at 0 over 1 s; fillAfter keeps the end position.
                                TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, flightDetailsLayout.getHeight(), 0.0f);
                                animation.setDuration(1000);
                                animation.setFillAfter(true);

                                close.setEnabled(true);
                                close.setClickable(true);
                                planeDetails.setEnabled(true);
                                planeDetails.setClickable(true);

                                flightDetailsLayout.startAnimation(animation);
                                loading.setVisibility(View.GONE);
                            }, 600);
                        } else {
                            loading.setVisibility(View.GONE);
                        }

                        // Paces interstitials with the shared clickCounter, which marker and list
                        // taps also increment. At 3 or more, a loaded interstitial plays before
                        // sendPlaneData and the counter resets to 1. Below 3, details open at
                        // once, a value of 2 preloads an ad, and the counter is incremented. For
                        // example, a value of 1 opens details and becomes 2; the next tap opens
                        // details, preloads and becomes 3.
                        planeDetails.setOnClickListener(v -> {

                            if (NetworkAvailability.isNetworkAvailable(context)) {

                                loading.setVisibility(View.VISIBLE);


                                if (MainActivity.clickCounter >= 3) {
                                    if (LoadInterstitialAd.getInterstitialAd() != null) {
                                        MainActivity mainActivity = (MainActivity) context;
                                        MainActivity.isInterstitialAdShowing = true;
                                        LoadInterstitialAd.getInterstitialAd().show(mainActivity);
                                        LoadInterstitialAd.getInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                super.onAdFailedToShowFullScreenContent(adError);
                                                LoadInterstitialAd.setInterstitialAdNull();
                                                MainActivity.isInterstitialAdShowing = false;
                                                // The details still open when the ad fails to show,
                                                // so the user is not left waiting.
                                                sendPlaneData(flightIndex);
                                            }

                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                super.onAdDismissedFullScreenContent();
                                                LoadInterstitialAd.setInterstitialAdNull();
                                                MainActivity.isInterstitialAdShowing = false;
                                                sendPlaneData(flightIndex);
                                            }
                                        });
                                    } else {
                                        sendPlaneData(flightIndex);
                                    }

                                    MainActivity.clickCounter = 1;
                                } else {

                                    sendPlaneData(flightIndex);

                                    if (MainActivity.clickCounter == 2) {
                                        if (LoadInterstitialAd.getInterstitialAd() == null) {
                                            LoadInterstitialAd.loadInterstitialAd(context);
                                        }
                                    }

                                    MainActivity.clickCounter++;
                                }

                                Bundle bundleB = new Bundle();
                                bundleB.putString("C002_GoogleMap_DetailedPanel_Details_Btn", "User clicked on an detail button on map");
                                mFirebaseAnalytics.logEvent("C002_GoogleMap_DetailedPanel_Details_Btn", bundleB);
                            } else {
                                Snackbar.make(bottom_view, "No Internet Connection!", Snackbar.LENGTH_LONG).show();
                            }
                        });

                        break;
                    }
                }
            }

        }), 500);

        // Every selection replaces the mid banner: the previous AdView is destroyed and taken out of
        // the container; closePlaneDetailsPanel destroys the one referenced by adaptiveAdViewMid.
        AdsHandler adsHandler = new AdsHandler(context);
        AdSize adaptiveAdSize = new AdSize(adsHandler.adaptiveBannerAdWidth(), 50);
        AdRequest adaptiveBannerRequest = new AdRequest.Builder().build();
        if (adaptiveAdViewMid != null)
            adaptiveAdViewMid.destroy();
        adaptiveAdContainerMid.removeAllViews();
        adaptiveAdViewMid = new AdView(context);
        adaptiveAdViewMid.setAdUnitId(Constants.ADMOB_MAIN_ADAPTIVE_BANNER_AD_ID);
        adaptiveAdViewMid.setAdSize(adaptiveAdSize);
        adaptiveAdContainerMid.addView(adaptiveAdViewMid);
        adaptiveAdContainerMid.setVisibility(View.VISIBLE);

        // With the remove-ads purchase, the ad area is hidden and a text label takes its place.
        if (!AppPreferences.isRemoveAds()) {
            adaptiveAdViewMid.loadAd(adaptiveBannerRequest);
        } else {
            adContainer.setVisibility(View.GONE);
            flightDetailsTxt.setVisibility(View.VISIBLE);
        }

        adaptiveAdViewMid.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d("adaptive", "ad failed to load with " + loadAdError);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("adaptive", "ad loaded");
            }
        });
    }

    /**
     * Copies the codes of the selected flight and the airport strings filled by the lookups into
     * the details intent. It starts an airline name lookup on the disk executor, then lets
     * getFlightDetails add schedule data and start the activity.
     */
    private void sendPlaneData(int flightIndex) {

        Intent intent = new Intent(context, FlightDetailsActivity.class);
        intent.putExtra("flightNumberIata", liveFlights.get(flightIndex).getFlight().getIataNumber());
        intent.putExtra("flightNumberIcao", liveFlights.get(flightIndex).getFlight().getIcaoNumber());
        intent.putExtra("aircraftRegistration", liveFlights.get(flightIndex).getAircraft().getRegNumber());
        intent.putExtra("airlineIata", liveFlights.get(flightIndex).getAirline().getIataCode());
        intent.putExtra("airlineIcao", liveFlights.get(flightIndex).getAirline().getIcaoCode());

        airlineName = null;
        AppExecutors.getInstance().diskIO().execute(() -> {
            try {
                // If the lookup returns no airline, the chained call throws, and the catch leaves
                // airlineName null, which the intent gets as "N/A".
                airlineName = appDatabase.airlinesDAO().getAirlineByICAOCode(liveFlights.get(flightIndex).getAirline().getIcaoCode()).getAirlineName();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });

        // After 250 ms the name is added to the intent, or "N/A" when it is null or empty; this
        // runs on the main thread like the rest of the method.
        new Handler().postDelayed(() -> {
            if (airlineName != null && !airlineName.isEmpty()) {
                intent.putExtra("airlineName", airlineName);
            } else {
                intent.putExtra("airlineName", "N/A");
            }
        }, 250);

        intent.putExtra("depAirportIata", liveFlights.get(flightIndex).getDeparture().getIataCode());
        intent.putExtra("depAirportName", depAirportName);
        intent.putExtra("depCity", depCity);
        intent.putExtra("depCountry", depCountry);
        intent.putExtra("arrAirportIata", liveFlights.get(flightIndex).getArrival().getIataCode());
        intent.putExtra("arrAirportName", arrAirportName);
        intent.putExtra("arrCity", arrCity);
        intent.putExtra("arrCountry", arrCountry);
        intent.putExtra("planeSpeed", liveFlights.get(flightIndex).getSpeed().getHorizontal());
        intent.putExtra("heading", liveFlights.get(flightIndex).getGeography().getDirection());
        intent.putExtra("altitude", liveFlights.get(flightIndex).getGeography().getAltitude());
        intent.putExtra("latitude", liveFlights.get(flightIndex).getGeography().getLatitude());
        intent.putExtra("longitude", liveFlights.get(flightIndex).getGeography().getLongitude());
        intent.putExtra("status", liveFlights.get(flightIndex).getStatus());

        // Asks for departure schedule data first; getFlightDetails falls back to the arrival type
        // on failure.
        getFlightDetails(intent, loading, flightIndex, "departure");
    }

    /**
     * Builds a one-day window from today's date, formatted in the device's default time zone with
     * fixed T00:00:00Z and T23:59:59Z suffixes, and requests data for one ICAO flight id through
     * GetFlights.
     */
    private void sendFlightData(String flightIDICAO) {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String searchDate = formatter.format(date);

        String startDate = searchDate + "T00:00:00Z";
        String endDate = searchDate + "T23:59:59Z";
        String[] flightIds = new String[]{flightIDICAO};
        String modeType = "flightNumber";
        Log.d("Radar", "from Date: " + startDate);
        Log.d("Radar", "to Date: " + endDate);
        Log.d("Radar", "flight ID: " + flightIDICAO);


        GetFlights getFlights = new GetFlights(context, loading);
        // Sets the static liveFlightDetail flag on GetFlights before the request is made.
        GetFlights.liveFlightDetail = true;
        getFlights.getFlightData(modeType, startDate, endDate, flightIds);
    }

    /**
     * Requests schedule records by the type, the IATA code of the selected flight's airport of that
     * type (departure or arrival) and the flight number. It uses the first record whose departure
     * code matches, or record 0 if none does, and copies times, terminals, gates and baggage belts
     * into the intent before starting the activity.
     */
    private void getFlightDetails(final Intent intent, final ProgressBar loading, final int flightIndex, final String type) {

        String airportCode = type.equals("arrival") ? liveFlights.get(flightIndex).getArrival().getIataCode()
                : liveFlights.get(flightIndex).getDeparture().getIataCode();
        flightClient.getFlightDetail(SplashActivity.APIKey, airportCode, type,
                liveFlights.get(flightIndex).getFlight().getNumber()).enqueue(new Callback<List<FlightDetailModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<FlightDetailModel>> call, @NonNull Response<List<FlightDetailModel>> response) {
                List<FlightDetailModel> flightDetailModels = response.body();

                if (flightDetailModels != null && !flightDetailModels.isEmpty()) {

                    // If no record has a matching departure code, record 0 is used.
                    int pos = 0;
                    for (int i = 0; i < flightDetailModels.size(); i++) {
                        if (flightDetailModels.get(i).getDeparture().getIataCode().equals(liveFlights.get(flightIndex).getDeparture().getIataCode())) {
                            pos = i;
                            break;
                        }
                    }

                    String depFirstActual = flightDetailModels.get(pos).getDeparture().getActualTime();
                    String depFirstEstimate = flightDetailModels.get(pos).getDeparture().getEstimatedTime();
                    String depFirstScheduled = flightDetailModels.get(pos).getDeparture().getScheduledTime();

                    String arrFirstActual = flightDetailModels.get(pos).getArrival().getActualTime();
                    String arrFirstEstimate = flightDetailModels.get(pos).getArrival().getEstimatedTime();
                    String arrFirstScheduled = flightDetailModels.get(pos).getArrival().getScheduledTime();

                    // Prefer actual time, then estimated, then scheduled
                    intent.putExtra("departureTime", Objects.requireNonNullElseGet(depFirstActual,
                            () -> Objects.requireNonNullElseGet(depFirstEstimate,
                                    () -> Objects.requireNonNullElse(depFirstScheduled, "N/A"))));
                    // For example, if the actual arrival time is null and the estimated one is
                    // set, the estimated time is used; if all three are null, the extra becomes
                    // "N/A".
                    intent.putExtra("arrivalTime", Objects.requireNonNullElseGet(arrFirstActual,
                            () -> Objects.requireNonNullElseGet(arrFirstEstimate,
                                    () -> Objects.requireNonNullElse(arrFirstScheduled, "N/A"))));

                    // Each of the six optional fields is checked separately, so a missing gate
                    // does not hide a known terminal.
                    if (flightDetailModels.get(pos).getDeparture().getTerminal() != null) {
                        intent.putExtra("departureTerminal", flightDetailModels.get(pos).getDeparture().getTerminal());
                    } else {
                        intent.putExtra("departureTerminal", "N/A");
                    }

                    if (flightDetailModels.get(pos).getDeparture().getGate() != null) {
                        intent.putExtra("departureGate", flightDetailModels.get(pos).getDeparture().getGate());
                    } else {
                        intent.putExtra("departureGate", "N/A");
                    }

                    if (flightDetailModels.get(pos).getDeparture().getBaggage() != null) {
                        intent.putExtra("departureBaggage", flightDetailModels.get(pos).getDeparture().getBaggage());
                    } else {
                        intent.putExtra("departureBaggage", "N/A");
                    }

                    if (flightDetailModels.get(pos).getArrival().getTerminal() != null) {
                        intent.putExtra("arrivalTerminal", flightDetailModels.get(pos).getArrival().getTerminal());
                    } else {
                        intent.putExtra("arrivalTerminal", "N/A");
                    }

                    if (flightDetailModels.get(pos).getArrival().getGate() != null) {
                        intent.putExtra("arrivalGate", flightDetailModels.get(pos).getArrival().getGate());
                    } else {
                        intent.putExtra("arrivalGate", "N/A");
                    }

                    if (flightDetailModels.get(pos).getArrival().getBaggage() != null) {
                        intent.putExtra("arrivalBaggage", flightDetailModels.get(pos).getArrival().getBaggage());
                    } else {
                        intent.putExtra("arrivalBaggage", "N/A");
                    }

                    loading.setVisibility(View.GONE);

                    // The activity starts 250 ms after the spinner is hidden.
                    new Handler().postDelayed(() -> startActivity(intent), 250);

                    Log.d("Details", "ActivityStartedA");

                    ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                } else {
                    // An error answer (no body) or no records is handled as a failed request.
                    onFailure(call, new IOException("No schedule records, HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<FlightDetailModel>> call, @NonNull Throwable t) {

                // A failed "departure" request retries once as "arrival". If that also fails,
                // every schedule extra is "N/A" and the details open anyway with the live data
                // only.
                switch (type) {

                    case "departure":
                        getFlightDetails(intent, loading, flightIndex, "arrival");
                        break;

                    case "arrival":
                        intent.putExtra("departureTerminal", "N/A");
                        intent.putExtra("departureGate", "N/A");
                        intent.putExtra("departureBaggage", "N/A");
                        intent.putExtra("departureTime", "N/A");
                        intent.putExtra("arrivalTerminal", "N/A");
                        intent.putExtra("arrivalGate", "N/A");
                        intent.putExtra("arrivalBaggage", "N/A");
                        intent.putExtra("arrivalTime", "N/A");

                        loading.setVisibility(View.GONE);

                        new Handler().postDelayed(() -> startActivity(intent), 250);

                        Log.d("Details", "ActivityStartedA");

                        ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        break;
                }
            }
        });
    }

    /**
     * Closes an open details panel first, then slides the search panel in from its right edge over
     * 1 s. The map buttons are disabled while the panel is open, so they cannot be tapped behind
     * it.
     */
    private void showSearchView() {

        if (flightDetailsLayout.getVisibility() == View.VISIBLE) {
            closePlaneDetailsPanel();
        }

        flightsRV.setVisibility(View.VISIBLE);
        searchViewLayout.setVisibility(View.VISIBLE);

        TranslateAnimation animation = new TranslateAnimation(searchViewLayout.getWidth(), 0.0f, 0.0f, 0.0f);
        animation.setDuration(1000);
        animation.setFillAfter(true);

        isSearchViewShowed = true;
        ad.setEnabled(false);
        search.setEnabled(false);
        refresh.setEnabled(false);
        searchFlight.setEnabled(true);

        searchViewLayout.startAnimation(animation);
        hideKeyboard((AppCompatActivity) context);

        Bundle bundle = new Bundle();
        bundle.putString("C004_GoogleMap_Search_Icon_Clicked", "User clicked on search icon on map");
        mFirebaseAnalytics.logEvent("C004_GoogleMap_Search_Icon_Clicked", bundle);

        Log.d("SearchView", "SearchViewShowed");
    }

    /**
     * Slides the panel out and turns the map buttons back on. The flag takes the argument, so it
     * stays true when this runs because a flight was picked from the list.
     */
    private void hideSearchView(boolean isFlightSelected) {

        TranslateAnimation animation = new TranslateAnimation(0.0f, searchViewLayout.getWidth(), 0.0f, 0.0f);
        animation.setDuration(1000);
        animation.setFillAfter(true);

        isSearchViewShowed = isFlightSelected;

        searchViewLayout.startAnimation(animation);
        // Visibility changes at once; the fillAfter animation carries the drawn panel off screen.
        searchViewLayout.setVisibility(View.INVISIBLE);
        ad.setEnabled(true);
        search.setEnabled(true);
        refresh.setEnabled(true);
        searchFlight.setEnabled(false);
        flightsRV.setVisibility(View.GONE);

        hideKeyboard((AppCompatActivity) context);
    }

    /**
     * After 500 ms the panel slides down over 1 s, its buttons are disabled and the mid banner is
     * destroyed. At 1600 ms, just after the animation ends, the panel becomes GONE, which is the
     * state onMarkerClick checks before animating it in again.
     */
    private void closePlaneDetailsPanel() {

        new Handler().postDelayed(() -> {

            TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, flightDetailsLayout.getHeight());
            animation.setDuration(1000);
            animation.setFillAfter(true);
            flightDetailsLayout.startAnimation(animation);
            flightDetailsLayout.setVisibility(View.INVISIBLE);
            adaptiveAdContainerMid.setVisibility(View.GONE);
            adaptiveAdViewMid.destroy();
            close.setEnabled(false);
            close.setClickable(false);
            planeDetails.setEnabled(false);
            planeDetails.setClickable(false);
            isDetailPanelShowed = false;
        }, 500);

        new Handler().postDelayed(() -> {
            flightDetailsLayout.setVisibility(View.GONE);
            flightDetailsLayout.setOnClickListener(null);
            flightDetailsLayout.setEnabled(false);
            flightDetailsLayout.setClickable(false);
        }, 1600);

        Bundle bundle = new Bundle();
        bundle.putString("C003_GoogleMap_DetailedPanel_Close_Btn", "User clicked on close button of flight details panel on map");
        mFirebaseAnalytics.logEvent("C003_GoogleMap_DetailedPanel_Close_Btn", bundle);
    }

    /**
     * If nothing has focus, a fresh View stands in, so getWindowToken is never called on null.
     */
    private static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Makes every plane visible once per cycle and sets planesShown; the idle listener clears the
     * flag on zoom-out. Without network the markers stay as they are and a message is shown.
     */
    private void showPlanes() {

        if (!planesShown) {
            if (NetworkAvailability.isNetworkAvailable(context)) {
                for (int i = 0; i < planes.size(); i++) {
                    planes.get(i).setVisible(true);
                }
                planesShown = true;

            } else {
                Snackbar.make(bottom_view, context.getString(R.string.no_internet), Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * A flat marker is rotated by the heading and anchored at its center, so it turns in place.
     * Its title is the flight number, which all selection code matches against.
     */
    private Marker createMarker(LatLng latLng, double bearing, String title) {
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.aeroplane);
        return mMap.addMarker(new MarkerOptions()
                .position(latLng)
                .rotation((float) bearing)
                .anchor(0.5f, 0.5f)
                .flat(true)
                .title(title)
                .icon(bitmapDescriptor));
    }

    /**
     * Draws a single three-point polyline from departure through the plane to arrival, pins both
     * airports, and stores everything for clearRoute.
     */
    private void drawRoute(LatLng src, LatLng curr, LatLng dest) {

        PolylineOptions options = new PolylineOptions()
                .color(Color.parseColor("#7CFC00"))
                .width(LINE_WIDTH);

        Polyline line = mMap.addPolyline(options.add(src).add(curr).add(dest));

        lines.add(line);

        points.add(drawMarker(src));
        points.add(drawMarker(dest));
    }

    /**
     * Draws the departure-to-plane segment and the departure pin only.
     */
    private void drawRouteDep(LatLng src, LatLng curr) {

        PolylineOptions options = new PolylineOptions()
                .color(Color.parseColor("#7CFC00"))
                .width(LINE_WIDTH);

        Polyline line = mMap.addPolyline(options.add(src).add(curr));

        lines.add(line);

        points.add(drawMarker(src));
    }

    /**
     * Draws the plane-to-arrival segment and the arrival pin only.
     */
    private void drawRouteArr(LatLng curr, LatLng dest) {

        PolylineOptions options = new PolylineOptions()
                .color(Color.parseColor("#7CFC00"))
                .width(LINE_WIDTH);

        Polyline line = mMap.addPolyline(options.add(curr).add(dest));

        lines.add(line);

        points.add(drawMarker(dest));
    }

    /**
     * Removes items from the end backwards, so remove(i) never shifts indexes still to be visited.
     * Each item is removed from both the list and the map, and a failure on one item does not stop
     * the rest.
     */
    private void clearRoute() {
        if (!lines.isEmpty()) {
            for (int i = lines.size() - 1; i >= 0; i--) {
                try {
                    lines.remove(i).remove();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

            }
        }
        if (!points.isEmpty()) {
            for (int i = points.size() - 1; i >= 0; i--) {
                try {
                    points.remove(i).remove();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The pin is anchored at its bottom center so the tip sits on the airport. The map's marker
     * click listener does not select anything for taps on these pins.
     */
    private Marker drawMarker(LatLng position) {
        return mMap.addMarker(new MarkerOptions()
                .position(position)
                .flat(true)
                .anchor(0.5f, 1.0f)
                .title("marker")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.gps)));
    }


    /**
     * Legacy LocationListener callback; status changes are ignored.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }
}
