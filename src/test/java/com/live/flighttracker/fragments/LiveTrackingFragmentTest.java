/*
 * Robolectric tests of LiveTrackingFragment, the first tab of MainActivity, run against a local
 * FlightDataServer. They cover the plane markers and their search list, selecting a plane (details
 * panel, airport pins, route polyline), the banners, hiding planes on a zoom gesture, offline
 * start and reload, the location permission, credit panels and the premium dialog. setUp resets
 * static fields on LiveTrackingFragment, SplashActivity and StoreLiveFlights, so values a previous
 * test left behind do not carry in. start() sets controller, activity, root and map for the
 * helpers; most checks then advance the main looper by fixed amounts so delayed UI steps can run.
 */
package com.live.flighttracker.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.live.flighttracker.R;
import com.live.flighttracker.TestSupport;
import com.live.flighttracker.activities.MainActivity;
import com.live.flighttracker.activities.SplashActivity;
import com.live.flighttracker.flights.StoreLiveFlights;
import com.live.flighttracker.preferences.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import flightdata.FlightDataServer;

/** The live map tab (first tab of MainActivity) against the flight-data stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveTrackingFragmentTest {

    /**
     * Comma-separated airport rows in the order airports() passes to the database: city, country,
     * ICAO, IATA, airport name, latitude, longitude.
     */
    private static final String DXB = "Dubai,United Arab Emirates,OMDB,DXB,Dubai International Airport,25.2528,55.3644";
    private static final String DEL = "Delhi,India,VIDP,DEL,Indira Gandhi International Airport,28.5665,77.1031";

    private Application app;
    private FlightDataServer server;
    /**
     * Kept so tests can drive pause and resume and window focus after setup.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private View root;
    /**
     * Set from the MapView's getMapAsync callback in startWithoutWaiting, not by the activity.
     */
    private GoogleMap map;

    @Before
    public void setUp() throws Exception {
        app = TestSupport.installedFromPlay();
        server = TestSupport.startFlightData();
        // These are static, so they are reset before each test whatever an earlier test left in
        // them.
        StoreLiveFlights.setLiveFlights(null);
        LiveTrackingFragment.isLocationEnabled = false;
        LiveTrackingFragment.isDetailPanelShowed = false;
        LiveTrackingFragment.isSearchViewShowed = false;
        SplashActivity.inAppPanel = 0;
        SplashActivity.FirstTimeCredits = 0;
        SplashActivity.RewardedCredits = 0;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void livePlanesAreMarkedExceptXxdAndTheSearchListFiltersThem() {
        start(null);
        // Marker titles must match the stored flights' IATA numbers in the same order, with the
        // single XXD entry (List.remove drops its first occurrence) having no marker.
        List<String> numbers = StoreLiveFlights.getLiveFlights().stream()
                .map(f -> f.getFlight().getIataNumber()).collect(Collectors.toList());
        assertTrue(numbers.contains("XXD"));
        numbers.remove("XXD");
        assertEquals(numbers, titles(map.getMarkers()));

        click(R.id.search);
        RecyclerView list = root.findViewById(R.id.flightsRV);
        assertEquals(View.VISIBLE, root.findViewById(R.id.searchView).getVisibility());
        assertEquals(numbers.size(), list.getAdapter().getItemCount());
        ((EditText) root.findViewById(R.id.searchTV)).setText("qF1");
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The RecyclerView is given a 480x800 layout so a view holder exists for every row that
        // rows() reads.
        layout(list);
        assertEquals(Arrays.asList("QF1", "QF11"), rows(list));

        // Row 1 is QF11; tapping its flight number centres the camera on that marker at zoom 7
        // before any delay runs.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.flightNumber).performClick();
        Marker qf11 = plane("QF11");
        assertEquals(qf11.getPosition(), map.getCameraPosition().target);
        assertEquals(7f, map.getCameraPosition().zoom, 0f);
        // The icon swap and the details panel come only after the selection delays, hence
        // settleSelection before these checks.
        settleSelection();
        assertEquals(R.drawable.aeroplane_selected, qf11.getIcon().getResourceId());
        assertEquals(R.drawable.aeroplane, plane("QF1").getIcon().getResourceId());
        assertEquals("QF11", text(R.id.callSign));
        assertEquals(View.VISIBLE, root.findViewById(R.id.details).getVisibility());
        // The search view becomes INVISIBLE, not GONE, when a row is picked.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.searchView).getVisibility());
    }

    @Test
    public void selectingAPlaneShowsItsAirportsAndRouteUntilClosedOrMapTapped() throws Exception {
        // Both EK510 airports are put in the database before start, so the route can use both
        // ends.
        airports(DXB, DEL);
        start(null);
        Marker ek510 = plane("EK510");
        assertTrue(map.performMarkerClick(ek510));
        settleSelection();

        assertEquals(View.VISIBLE, root.findViewById(R.id.details).getVisibility());
        assertEquals("EK510", text(R.id.callSign));
        assertEquals("DXB", text(R.id.depAirportCode));
        assertEquals("DEL", text(R.id.arrAirportCode));
        assertEquals("Dubai International Airport", text(R.id.depAirportName));
        assertEquals("Indira Gandhi International Airport", text(R.id.arrAirportName));
        LatLng dxb = new LatLng(25.2528, 55.3644), del = new LatLng(28.5665, 77.1031);
        // The route's points run departure airport, plane position, arrival airport; each end also
        // gets a pin titled "marker".
        assertEquals(Arrays.asList(dxb, ek510.getPosition(), del), onlyRoute());
        assertEquals(2, pins().size());

        click(R.id.close);
        // 1600 ms of looper time lets the close step hide the panel.
        idle(1600);
        assertEquals(View.GONE, root.findViewById(R.id.details).getVisibility());

        // A map tap clears the route and the pins and gives the plane its normal icon back.
        map.performMapClick(new LatLng(0, 0));
        assertTrue(map.getPolylines().isEmpty());
        assertTrue(pins().isEmpty());
        assertEquals(R.drawable.aeroplane, ek510.getIcon().getResourceId());
    }

    @Test
    public void routeIsDrawnToTheAirportsTheDatabaseKnowsFoundByIcaoThenIata() throws Exception {
        // Delhi is found only by its IATA code: ICAO lookup finds nothing.
        airports(DEL.replace("VIDP", "XXXX"));
        LatLng del = new LatLng(28.5665, 77.1031);

        start(null);
        Marker ba142 = plane("BA142");            // DEL -> LHR: departure only
        map.performMarkerClick(ba142);
        settleSelection();
        assertEquals("Indira Gandhi International Airport", text(R.id.depAirportName));
        assertEquals("N/A", text(R.id.arrAirportName));
        assertEquals(Arrays.asList(del, ba142.getPosition()), onlyRoute());
        // With only the departure airport known, the route has two points and a single pin is
        // added.
        assertEquals(1, pins().size());

        Marker ek510 = plane("EK510");            // DXB -> DEL: arrival only, not BA142's Delhi as departure
        map.performMarkerClick(ek510);
        settleSelection();
        assertEquals("N/A", text(R.id.depAirportName));
        // onlyRoute asserts exactly one polyline, so BA142's route was replaced, and EK510's
        // starts at the plane because its departure airport, DXB, is not in the database.
        assertEquals(Arrays.asList(ek510.getPosition(), del), onlyRoute());
    }

    @Test
    public void theBottomBannerLoadsAndEachSelectionReplacesTheMidBanner() {
        start(null);
        // The bottom container's first child is an AdView whose load has been requested.
        assertTrue(((AdView) ((ViewGroup) root.findViewById(R.id.adaptive_banner_container)).getChildAt(0)).isLoadRequested());

        map.performMarkerClick(plane("EK510"));
        settleSelection();
        map.performMarkerClick(plane("QF1"));
        settleSelection();
        // After two selections the mid container still has one child: each selection's banner
        // replaces the last one.
        assertEquals(1, ((ViewGroup) root.findViewById(R.id.adaptive_banner_container_mid)).getChildCount());
    }

    @Test
    public void zoomingOutAfterAGestureHidesPlanesAndThePlaneButtonBringsThemBack() {
        start(null);
        map.animateCamera(CameraUpdateFactory.zoomTo(4));   // not a gesture: nothing hides
        assertEquals(map.getMarkers().size(), visiblePlanes().size());

        Marker qf1 = plane("QF1");
        map.performMarkerClick(qf1);
        settleSelection();
        // Marking the move as a gesture is what makes the following zoom-out hide every plane
        // except the selected QF1 and show the plane button.
        map.performCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        map.animateCamera(CameraUpdateFactory.zoomTo(5));
        assertEquals(Arrays.asList("QF1"), titles(visiblePlanes()));
        View planeButton = root.findViewById(R.id.airplane_zoom);
        assertEquals(View.VISIBLE, planeButton.getVisibility());

        planeButton.performClick();
        // The plane button zooms back to 7, hides itself and makes all planes visible again.
        assertEquals(7f, map.getCameraPosition().zoom, 0f);
        assertEquals(View.GONE, planeButton.getVisibility());
        assertEquals(planes().size(), visiblePlanes().size());
    }

    @Test
    public void withoutNetworkNothingIsSentAndReloadFetchesAgain() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = cm.getActiveNetworkInfo();
        // The connection is removed before the activity exists, so the very first load runs
        // offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        startWithoutWaiting(null);
        // Waits until any TextView in the window shows the no-internet text; shows() walks the
        // whole view tree.
        TestSupport.idleUntil(() -> shows(app.getString(R.string.no_internet)));
        assertEquals(View.GONE, root.findViewById(R.id.loading).getVisibility());   // shown just before a request
        View refresh = root.findViewById(R.id.refresh);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        // The offline map is kept so that, once the restart has loaded, it can be checked for
        // markers that a request sent while offline would have produced.
        GoogleMap offline = map;

        shadowOf(cm).setActiveNetworkInfo(connected);
        refresh.performClick();
        // Refresh finishes this activity and starts MainActivity again; the test starts that
        // intent itself with start(restart).
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        start(restart);
        assertFalse(map.getMarkers().isEmpty());
        // a request sent while offline would have been answered before the restarted one
        assertTrue(offline.getMarkers().isEmpty());
    }

    @Test
    public void currentLocationAsksForPermissionAndADenialShowsThePermissionDialog() {
        start(null);
        click(R.id.curr_loc);
        // Only coarse location is requested.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        Dialog dialog = deny();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.grant_permission_request),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void grantedLocationMovesTheCameraToTheDeviceAndShowsThePlanes() {
        // The permission is granted before the activity starts, so tapping current location needs
        // no request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        start(null);
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(47.45);
        here.setLongitude(8.56);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        // A gesture zoom to 3 with no plane selected hides every plane.
        map.performCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        map.animateCamera(CameraUpdateFactory.zoomTo(3));
        assertTrue(visiblePlanes().isEmpty());

        click(R.id.curr_loc);
        // 3000 ms of looper time lets the location step move the camera to the simulated fix at
        // zoom 7.
        idle(3000);
        assertEquals(new LatLng(47.45, 8.56), map.getCameraPosition().target);
        assertEquals(7f, map.getCameraPosition().zoom, 0f);
        assertEquals(planes().size(), visiblePlanes().size());
    }

    @Test
    public void freeCreditsVideoAddsTheRewardToRewardedAndRemainingCredits() {
        SplashActivity.RewardedCredits = 10;
        // Expected values: rewarded 20 + 10 = 30, remaining 5 + 10 = 15, with 10 taken from
        // SplashActivity.RewardedCredits.
        AppPreferences.setRewardedCredits(20);
        AppPreferences.setRemainingCredits(5);
        start(null);
        click(R.id.adImg);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertEquals("Get 10 credits", ((TextView) panel.findViewById(R.id.credits)).getText().toString());

        panel.findViewById(R.id.watch).performClick();
        assertFalse(panel.isShowing());
        // The reward is applied by work posted to the main looper, which idle(0) runs.
        idle(0);
        assertEquals(30, AppPreferences.getRewardedCredits());
        assertEquals(15, AppPreferences.getRemainingCredits());
    }

    @Test
    public void firstTimeCreditsPanelAppearsAtMostOnce() {
        start(null);
        // Set after start, so the panel comes from the location denial and cancel that follow.
        SplashActivity.FirstTimeCredits = 50;
        denyLocationAndCancel();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertEquals("Get 50 credits", ((TextView) panel.findViewById(R.id.credits)).getText().toString());
        panel.findViewById(R.id.claim).performClick();
        assertFalse(panel.isShowing());

        denyLocationAndCancel();
        // The latest dialog on the second round has no claim button, so the first-time panel was
        // not shown again.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.claim));
    }

    @Test
    public void premiumDialogComesOnEverySixthResumeWithoutRemoveAdsAndNextOpensThePremiumPanel() {
        start(null);
        // start() counts as the first resume; four more pause/resume cycles bring no dialog, and
        // the next one, the sixth, shows it.
        for (int resume = 2; resume <= 5; resume++) controller.pause().resume();
        assertNull(ShadowDialog.getLatestDialog());
        controller.pause().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, SplashActivity.inAppPanel);

        // The activity gets window focus before next is tapped.
        controller.windowFocusChanged(true);
        dialog.findViewById(R.id.next).performClick();
        idle(250);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        // 250 ms later the premium panel is showing, identified by its silverPkg view.
        assertNotNull(panel.findViewById(R.id.silverPkg));

        AppPreferences.setIsRemoveAds(true);
        for (int resume = 1; resume <= 6; resume++) controller.pause().resume();
        // With remove-ads set, six more resumes open no dialog, so the latest one is still the
        // premium panel.
        assertSame(panel, ShadowDialog.getLatestDialog());
    }

    // ---- helpers

    private void start(Intent intent) {
        startWithoutWaiting(intent);
        // Returns only once the map shows markers, so callers can look planes up by title.
        TestSupport.idleUntil(() -> !map.getMarkers().isEmpty());
    }

    private void startWithoutWaiting(Intent intent) {
        // A null intent starts MainActivity plainly; setup() takes it through create, start and
        // resume.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // root becomes the view of the LiveTrackingFragment among the activity's fragments.
            if (f instanceof LiveTrackingFragment) root = f.requireView();
        }
        MapView mapView = root.findViewById(R.id.mapView);
        mapView.getMapAsync(m -> map = m);
        // Pending main-looper work is run so the map callback can set map before callers use it.
        idle(0);
    }

    /** Lets a selection finish: the 500 ms step, the airport look-ups, the route (300 ms) and the panel (600 ms). */
    private void settleSelection() {
        idle(500);
        try {
            // onDisk is handed a no-op; any checked exception it throws is rethrown as an
            // AssertionError so this helper needs no throws clause.
            TestSupport.onDisk(() -> null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        idle(700);
    }

    private Dialog deny() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The last permission request is answered as denied by calling the activity's result
        // handler directly; the dialog it opens is returned.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        return ShadowDialog.getLatestDialog();
    }

    private void denyLocationAndCancel() {
        click(R.id.curr_loc);
        ((AlertDialog) deny()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        // After the pending work, two more seconds of looper time let delayed steps after the
        // cancel run.
        idle(2000);
    }

    private void airports(String... rows) throws Exception {
        List<String[]> list = new ArrayList<>();
        for (String row : rows)
            list.add(row.split(","));
        TestSupport.insertAirports(app, list);
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every task that falls due.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private void click(int id) {
        root.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private List<Marker> planes() {
        // Airport pins carry the title "marker"; every other marker counts as a plane.
        return map.getMarkers().stream().filter(m -> !"marker".equals(m.getTitle())).collect(Collectors.toList());
    }

    private List<Marker> pins() {
        return map.getMarkers().stream().filter(m -> "marker".equals(m.getTitle())).collect(Collectors.toList());
    }

    private List<Marker> visiblePlanes() {
        return planes().stream().filter(Marker::isVisible).collect(Collectors.toList());
    }

    private Marker plane(String title) {
        // get() throws if no plane has the title, failing the test.
        return planes().stream().filter(m -> title.equals(m.getTitle())).findFirst().get();
    }

    private static List<String> titles(List<Marker> markers) {
        return markers.stream().map(Marker::getTitle).collect(Collectors.toList());
    }

    private List<LatLng> onlyRoute() {
        List<Polyline> lines = map.getPolylines();
        assertEquals(1, lines.size());
        return lines.get(0).getPoints();
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Needs a prior layout: a row without a view holder makes this throw.
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.flightNumber)).getText().toString());
        }
        return out;
    }

    private boolean shows(String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search over the view tree; contentEquals compares the text as a CharSequence, so
     * styled text matches too.
     */
    private static boolean find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (find(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
