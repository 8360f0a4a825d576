// Stand-in for the aviation-edge-style and radarbox-style flight-data servers (not the real services):
// a small HTTP server on 127.0.0.1 used by the tests and the start command. It answers from its own
// data file, flightdata/flights.json (on the classpath from stubs/server/resources), and computes every
// answer from that data by the request (key, limit, airport code, type, flight number, route,
// registration, airline, date window); nothing is canned.
//
//   GET  /flights?key=K&limit=N                                   live flights (aviation-edge shape)
//   GET  /timetable?key=K&iataCode=X&type=departure|arrival[&flight_num=N]   schedule records
//   POST /flights/search   (header Authorization: Bearer <radarKey>, JSON body = flights.Flights)
//
// The data holds each flight once (route, aircraft, schedule times of day in UTC, optional live
// position); the three answers are derived from it. Times are dated on today's UTC date when the
// server starts (a time more than 3 hours before the scheduled departure falls on the next day).
// Special cases in the data:
//   - flight.iataNumber "XXD" (flydubai A6-FDN, DXB-BOM): live, no timetable records (the app skips it).
//   - QF1 SIN-LHR (VH-OQA, live): no departure timetable record, only its arrival record at LHR. The app
//     asks for departures at SIN with flight_num 1 (none), then falls back to arrivals at LHR with
//     flight_num 1. The arrivals at SIN with flight_num 1 hold QF1's first leg SYD-SIN (landed, same aircraft).
//   - OMDB->VIDP today: EK510, AI916, 6E24 (live) and EK512 (scheduled).
//   - Absent gate/baggage e.g. on 6E24 (arrival), EK1 (arrival), PK213 (both sides).
package flightdata;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FlightDataServer {

    private static final String DATA_RESOURCE = "/flightdata/flights.json";
    private static final DateTimeFormatter TIMETABLE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.000'");
    private static final DateTimeFormatter RADAR_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
    private static final String NA = "N/A";
    private static final int TAXI_MINUTES = 12;
    private static final int LANDING_TO_GATE_MINUTES = 6;

    private final String aviationKey;
    private final String radarKey;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService executor;
    private volatile List<Flight> flights = new ArrayList<>();

    public FlightDataServer(String aviationKey, String radarKey) {
        this.aviationKey = aviationKey;
        this.radarKey = radarKey;
    }

    /** Binds 127.0.0.1 on a free port and returns the base URL "http://127.0.0.1:PORT/". */
    public String start() throws IOException {
        return start(0);
    }

    private synchronized String start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        // The data is read and dated only here, so a server left running past midnight UTC keeps
        // the start day's schedule and the same live positions. A real flight-data service's
        // answers follow the clock.
        flights = loadFlights(LocalDate.now(ZoneOffset.UTC));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "flight-data-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** Runs on the port args[0] (default 8089) with the local keys until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        FlightDataServer s = new FlightDataServer("ae-local-key", "rb-local-key");
        String url = s.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(url);
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("/flights".equals(path)) {
                if (!"GET".equals(method)) {
                    send(ex, 405, error("Method Not Allowed"));
                } else {
                    send(ex, 200, liveFlights(query(ex)));
                }
            } else if ("/timetable".equals(path)) {
                if (!"GET".equals(method)) {
                    send(ex, 405, error("Method Not Allowed"));
                } else {
                    send(ex, 200, timetable(query(ex)));
                }
            } else if ("/flights/search".equals(path)) {
                if (!"POST".equals(method)) {
                    send(ex, 405, error("Method Not Allowed"));
                } else {
                    search(ex);
                }
            } else {
                send(ex, 404, error("Not Found"));
            }
        } catch (RuntimeException e) {
            send(ex, 500, error("Internal Server Error"));
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> params = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.putIfAbsent(name, value);
        }
        return params;
    }

    // ---------------------------------------------------------------- GET /flights

    private JsonElement liveFlights(Map<String, String> q) {
        if (aviationKey == null || !aviationKey.equals(q.get("key"))) {
            return error("Invalid API Key");
        }
        int limit = Integer.MAX_VALUE;
        String l = q.get("limit");
        if (l != null && !l.isEmpty()) {
            try {
                limit = Math.max(0, Integer.parseInt(l.trim()));
            } catch (NumberFormatException ignored) {
                // an unreadable limit leaves the answer unlimited
            }
        }
        JsonArray out = new JsonArray();
        for (Flight f : flights) {
            if (out.size() >= limit) {
                break;
            }
            if (f.live == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            JsonObject geo = new JsonObject();
            geo.addProperty("latitude", f.live.lat);
            geo.addProperty("longitude", f.live.lon);
            geo.addProperty("altitude", round(f.live.altFeet * 0.3048, 2));
            geo.addProperty("direction", f.live.heading);
            o.add("geography", geo);
            JsonObject speed = new JsonObject();
            speed.addProperty("horizontal", round(f.live.speedKnots * 1.852, 2));
            // Every live flight is sent with isGround 0 and status "en-route", whatever its data
            // says. A live flight feed sets these from the aircraft's reported state.
            speed.addProperty("isGround", 0);
            speed.addProperty("vspeed", f.live.vspeed);
            o.add("speed", speed);
            o.add("departure", codes(f.from));
            o.add("arrival", codes(f.to));
            JsonObject aircraft = new JsonObject();
            aircraft.addProperty("regNumber", f.reg);
            aircraft.addProperty("icaoCode", f.type.icao);
            aircraft.addProperty("iataCode", f.type.iata);
            aircraft.addProperty("icao24", f.icao24);
            o.add("aircraft", aircraft);
            JsonObject airline = new JsonObject();
            airline.addProperty("iataCode", f.airline.iata);
            airline.addProperty("icaoCode", f.airline.icao);
            o.add("airline", airline);
            o.add("flight", flightNumbers(f));
            o.addProperty("status", "en-route");
            out.add(o);
        }
        return out;
    }

    private static JsonObject codes(Airport a) {
        JsonObject o = new JsonObject();
        o.addProperty("iataCode", a.iata);
        o.addProperty("icaoCode", a.icao);
        return o;
    }

    private static JsonObject flightNumbers(Flight f) {
        JsonObject o = new JsonObject();
        o.addProperty("iataNumber", f.iataNumber);
        o.addProperty("icaoNumber", f.icaoNumber);
        o.addProperty("number", f.number);
        return o;
    }

    // ---------------------------------------------------------------- GET /timetable

    private JsonElement timetable(Map<String, String> q) {
        String code = q.get("iataCode");
        String type = q.get("type");
        String number = q.get("flight_num");
        if (aviationKey == null || !aviationKey.equals(q.get("key")) || code == null || code.isEmpty()
                || !("departure".equals(type) || "arrival".equals(type))) {
            return error("No Record Found");
        }
        boolean departure = "departure".equals(type);
        JsonArray out = new JsonArray();
        for (Flight f : flights) {
            if (!f.records.contains(type)) {
                continue;
            }
            Airport at = departure ? f.from : f.to;
            if (!at.iata.equalsIgnoreCase(code)) {
                continue;
            }
            if (number != null && !number.equals(f.number)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            // Only active, landed or scheduled can come out here. The timetable this imitates also
            // reports states such as cancelled or diverted.
            o.addProperty("status", f.live != null ? "active" : f.arr.act != null ? "landed" : "scheduled");
            o.add("departure", timetableSide(f.from, f.dep));
            o.add("arrival", timetableSide(f.to, f.arr));
            JsonObject airline = new JsonObject();
            airline.addProperty("name", f.airline.name);
            airline.addProperty("iataCode", f.airline.iata);
            airline.addProperty("icaoCode", f.airline.icao);
            o.add("airline", airline);
            JsonObject flight = new JsonObject();
            flight.addProperty("number", f.number);
            flight.addProperty("iataNumber", f.iataNumber);
            flight.addProperty("icaoNumber", f.icaoNumber);
            o.add("flight", flight);
            out.add(o);
        }
        return out.size() == 0 ? error("No Record Found") : out;
    }

    private static JsonObject timetableSide(Airport a, Side s) {
        JsonObject o = new JsonObject();
        o.addProperty("iataCode", a.iata);
        o.addProperty("icaoCode", a.icao);
        // absent values stay out of the object (Gson then reads them as null)
        o.addProperty("terminal", s.terminal);
        o.addProperty("gate", s.gate);
        o.addProperty("baggage", s.baggage);
        o.addProperty("scheduledTime", format(s.sched, TIMETABLE_TIME));
        o.addProperty("estimatedTime", format(s.est, TIMETABLE_TIME));
        o.addProperty("actualTime", format(s.act, TIMETABLE_TIME));
        return o;
    }

    // ---------------------------------------------------------------- POST /flights/search

    private void search(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (radarKey == null || !("Bearer " + radarKey).equals(auth)) {
            send(ex, 401, error("Unauthorized"));
            return;
        }
        JsonObject body;
        Instant from;
        Instant to;
        try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement e = JsonParser.parseReader(r);
            body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            from = instant(body, "scheduledDepartureFrom");
            to = instant(body, "scheduledDepartureTo");
        } catch (RuntimeException e) {
            send(ex, 400, error("Bad Request"));
            return;
        }
        List<String> origins = strings(body, "originAirports");
        List<String> destinations = strings(body, "destinationAirports");
        List<String> numbers = strings(body, "flightNumbers");
        List<String> registrations = strings(body, "aircraftRegistrations");
        List<String> airlines = strings(body, "airlines");

        JsonArray found = new JsonArray();
        for (Flight f : flights) {
            Instant sched = f.dep.sched.toInstant(ZoneOffset.UTC);
            if (from != null && sched.isBefore(from)) {
                continue;
            }
            if (to != null && sched.isAfter(to)) {
                continue;
            }
            if (!origins.isEmpty() && !containsIgnoreCase(origins, f.from.icao)) {
                continue;
            }
            if (!destinations.isEmpty() && !containsIgnoreCase(destinations, f.to.icao)) {
                continue;
            }
            if (!numbers.isEmpty() && !(containsIgnoreCase(numbers, f.iataNumber)
                    || containsIgnoreCase(numbers, f.icaoNumber) || containsIgnoreCase(numbers, f.callsign))) {
                continue;
            }
            if (!registrations.isEmpty() && !containsIgnoreCase(registrations, f.reg)) {
                continue;
            }
            if (!airlines.isEmpty() && !containsIgnoreCase(airlines, f.airline.icao)) {
                continue;
            }
            found.add(radarFlight(f));
        }
        JsonObject out = new JsonObject();
        out.add("flights", found);
        send(ex, 200, out);
    }

    private static Instant instant(JsonObject body, String name) {
        JsonElement e = body.get(name);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
            return null;
        }
        try {
            return Instant.parse(e.getAsString());
        } catch (DateTimeParseException ex) {
            throw new IllegalArgumentException(name, ex);
        }
    }

    private static List<String> strings(JsonObject body, String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = body.get(name);
        if (e == null || e.isJsonNull()) {
            return out;
        }
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (item != null && !item.isJsonNull() && !item.getAsString().trim().isEmpty()) {
                    out.add(item.getAsString().trim());
                }
            }
        } else if (!e.getAsString().trim().isEmpty()) {
            out.add(e.getAsString().trim());
        }
        return out;
    }

    private static boolean containsIgnoreCase(List<String> list, String value) {
        if (value == null) {
            return false;
        }
        for (String s : list) {
            if (s.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject radarFlight(Flight f) {
        boolean airborne = f.live != null;
        boolean landed = !airborne && f.arr.act != null;
        boolean departed = airborne || landed;
        LocalDateTime depBest = first(f.dep.act, f.dep.est, f.dep.sched);
        LocalDateTime arrBest = first(f.arr.act, f.arr.est, f.arr.sched);

        Map<String, Object> m = new LinkedHashMap<>();
        m.put("callsign", f.callsign);
        m.put("flightNumberIata", f.iataNumber);
        m.put("flightNumberIcao", f.icaoNumber);
        m.put("aircraftRegistration", f.reg);
        m.put("aircraftType", f.type.icao);
        m.put("aircraftTypeDescription", f.type.name);
        m.put("airlineIata", f.airline.iata);
        m.put("airlineIcao", f.airline.icao);
        m.put("airlineName", f.airline.name);
        m.put("depAirportIcao", f.from.icao);
        m.put("depAirportIata", f.from.iata);
        m.put("depAirportName", f.from.name);
        m.put("depAirportCity", f.from.city);
        m.put("depAirportState", f.from.state);
        m.put("depAirportCountry", f.from.country);
        m.put("scheduledDeparture", radarTime(f.dep.sched));
        m.put("estimatedDeparture", radarTime(f.dep.est));
        m.put("actualDeparture", radarTime(departed ? f.dep.act : null));
        // Takeoff and landing times are not in the data but derived with fixed offsets: 12 minutes
        // after the gate departure and 6 minutes before the gate arrival. For example, an actual
        // departure at 08:00 gives actualTakeoff 08:12Z, and an actual arrival at 14:30 gives
        // actualLanding 14:24Z. A tracking service takes such times from observed movements.
        m.put("actualTakeoff", radarTime(departed && f.dep.act != null ? f.dep.act.plusMinutes(TAXI_MINUTES) : null));
        m.put("calculatedTakeoff", radarTime(depBest.plusMinutes(TAXI_MINUTES)));
        m.put("arrAirportIcao", f.to.icao);
        m.put("arrAirportIata", f.to.iata);
        m.put("arrAirportName", f.to.name);
        m.put("arrAirportCity", f.to.city);
        m.put("arrAirportState", f.to.state);
        m.put("arrAirportCountry", f.to.country);
        m.put("scheduledArrival", radarTime(f.arr.sched));
        m.put("estimatedArrival", radarTime(f.arr.est));
        m.put("actualArrival", radarTime(f.arr.act));
        m.put("actualLanding", radarTime(f.arr.act != null ? f.arr.act.minusMinutes(LANDING_TO_GATE_MINUTES) : null));
        m.put("calculatedLanding", radarTime(arrBest.minusMinutes(LANDING_TO_GATE_MINUTES)));
        m.put("departureStatus", departed ? "departed" : isDelayed(f.dep) ? "delayed" : "scheduled");
        m.put("departureDelayReason", orNA(f.dep.delayReason));
        m.put("departureDelayDetail", orNA(f.dep.delayDetail));
        m.put("departureGate", orNA(f.dep.gate));
        m.put("departureTerminal", orNA(f.dep.terminal));
        m.put("arrivalStatus", f.arr.act != null ? "landed" : isDelayed(f.arr) ? "delayed"
                : f.arr.est != null ? "estimated" : "scheduled");
        m.put("arrivalDelayReason", orNA(f.arr.delayReason));
        m.put("arrivalDelayDetail", orNA(f.arr.delayDetail));
        m.put("arrivalGate", orNA(f.arr.gate));
        m.put("arrivalTerminal", orNA(f.arr.terminal));
        m.put("groundSpeed", airborne ? f.live.speedKnots : 0);
        m.put("heading", airborne ? (int) Math.round(f.live.heading) % 360 : 0);
        m.put("altitude", airborne ? f.live.altFeet : 0);
        m.put("status", airborne ? "airborne" : landed ? "landed" : "scheduled");
        Airport at = landed ? f.to : f.from;
        m.put("latitude", airborne ? f.live.lat : at.lat);
        m.put("longitude", airborne ? f.live.lon : at.lon);

        JsonObject o = new JsonObject();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Number) {
                o.addProperty(e.getKey(), (Number) v);
            } else {
                o.addProperty(e.getKey(), orNA((String) v));
            }
        }
        return o;
    }

    private static boolean isDelayed(Side s) {
        return s.est != null && s.est.isAfter(s.sched.plusMinutes(15));
    }

    private static LocalDateTime first(LocalDateTime a, LocalDateTime b, LocalDateTime c) {
        return a != null ? a : b != null ? b : c;
    }

    private static String radarTime(LocalDateTime t) {
        return t == null ? NA : t.format(RADAR_TIME);
    }

    private static String format(LocalDateTime t, DateTimeFormatter f) {
        return t == null ? null : t.format(f);
    }

    private static String orNA(String s) {
        return s == null || s.isEmpty() ? NA : s;
    }

    private static double round(double v, int places) {
        double p = Math.pow(10, places);
        return Math.round(v * p) / p;
    }

    // ---------------------------------------------------------------- data

    private static final class Airport {
        String iata, icao, name, city, state, country;
        double lat, lon;
    }

    private static final class Airline {
        String iata, icao, name;
    }

    private static final class AircraftType {
        String icao, iata, name;
    }

    private static final class Side {
        LocalDateTime sched, est, act;
        String terminal, gate, baggage, delayReason, delayDetail;
    }

    private static final class Live {
        double lat, lon, heading, vspeed;
        int altFeet, speedKnots;
    }

    private static final class Flight {
        String iataNumber, icaoNumber, number, callsign, reg, icao24;
        Airline airline;
        Airport from, to;
        AircraftType type;
        Side dep, arr;
        Live live;
        List<String> records;
    }

    private static List<Flight> loadFlights(LocalDate day) throws IOException {
        JsonObject root;
        try (Reader r = new InputStreamReader(openData(), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        }
        Map<String, Airport> airports = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("airports").entrySet()) {
            JsonObject o = e.getValue().getAsJsonObject();
            Airport a = new Airport();
            a.iata = e.getKey();
            a.icao = str(o, "icao");
            a.name = str(o, "name");
            a.city = str(o, "city");
            a.state = str(o, "state");
            a.country = str(o, "country");
            a.lat = o.get("lat").getAsDouble();
            a.lon = o.get("lon").getAsDouble();
            airports.put(a.iata, a);
        }
        Map<String, Airline> airlines = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("airlines").entrySet()) {
            JsonObject o = e.getValue().getAsJsonObject();
            Airline a = new Airline();
            a.iata = e.getKey();
            a.icao = str(o, "icao");
            a.name = str(o, "name");
            airlines.put(a.iata, a);
        }
        Map<String, AircraftType> types = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("aircraftTypes").entrySet()) {
            JsonObject o = e.getValue().getAsJsonObject();
            AircraftType t = new AircraftType();
            t.icao = e.getKey();
            t.iata = str(o, "iata");
            t.name = str(o, "name");
            types.put(t.icao, t);
        }
        List<Flight> out = new ArrayList<>();
        for (JsonElement el : root.getAsJsonArray("flights")) {
            JsonObject o = el.getAsJsonObject();
            Flight f = new Flight();
            f.iataNumber = str(o, "flight");
            String airlineCode = o.has("airline") ? str(o, "airline") : f.iataNumber.substring(0, 2);
            f.airline = require(airlines.get(airlineCode), "airline " + airlineCode);
            f.from = require(airports.get(str(o, "from")), "airport " + str(o, "from"));
            f.to = require(airports.get(str(o, "to")), "airport " + str(o, "to"));
            f.type = require(types.get(str(o, "aircraft")), "aircraft type " + str(o, "aircraft"));
            boolean regular = f.iataNumber.startsWith(f.airline.iata) && f.iataNumber.length() > f.airline.iata.length();
            f.number = regular ? f.iataNumber.substring(f.airline.iata.length()) : f.iataNumber;
            String callsign = str(o, "callsign");
            f.icaoNumber = regular ? f.airline.icao + f.number : callsign;
            f.callsign = callsign != null ? callsign : f.icaoNumber;
            f.reg = str(o, "reg");
            f.icao24 = str(o, "icao24");
            f.dep = side(o.getAsJsonObject("dep"), day, null);
            f.arr = side(o.getAsJsonObject("arr"), day, f.dep.sched);
            f.records = new ArrayList<>();
            if (o.has("records")) {
                for (JsonElement r : o.getAsJsonArray("records")) {
                    f.records.add(r.getAsString());
                }
            } else {
                f.records.add("departure");
                f.records.add("arrival");
            }
            if (o.has("live")) {
                f.live = live(o.getAsJsonObject("live"), f.from, f.to);
            }
            out.add(f);
        }
        return out;
    }

    private static InputStream openData() throws IOException {
        InputStream in = FlightDataServer.class.getResourceAsStream(DATA_RESOURCE);
        if (in != null) {
            return in;
        }
        // Run from the source tree without the resources on the classpath.
        String prop = System.getProperty("flightdata.file");
        Path[] candidates = {
                prop != null ? Paths.get(prop) : null,
                Paths.get("stubs/server/resources/flightdata/flights.json")
        };
        for (Path p : candidates) {
            if (p != null && Files.isRegularFile(p)) {
                return Files.newInputStream(p);
            }
        }
        throw new IOException("flight data not found: " + DATA_RESOURCE);
    }

    private static <T> T require(T value, String what) {
        if (value == null) {
            throw new IllegalStateException("flights.json: unknown " + what);
        }
        return value;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Side side(JsonObject o, LocalDate day, LocalDateTime departure) {
        Side s = new Side();
        LocalDateTime ref = departure;
        s.sched = time(str(o, "sched"), day, ref);
        if (ref == null) {
            ref = s.sched;
        }
        s.est = time(str(o, "est"), day, ref);
        s.act = time(str(o, "act"), day, ref);
        s.terminal = str(o, "terminal");
        s.gate = str(o, "gate");
        s.baggage = str(o, "baggage");
        s.delayReason = str(o, "delayReason");
        s.delayDetail = str(o, "delayDetail");
        return s;
    }

    /** Dates a UTC time of day: today, or the next day if it lies more than 3 h before the reference. */
    private static LocalDateTime time(String hhmm, LocalDate day, LocalDateTime reference) {
        if (hhmm == null) {
            return null;
        }
        LocalDateTime t = day.atTime(LocalTime.parse(hhmm));
        if (reference != null && t.isBefore(reference.minusHours(3))) {
            t = t.plusDays(1);
        }
        return t;
    }

    /** Position at the given fraction of the great-circle route, heading towards the destination. */
    private static Live live(JsonObject o, Airport from, Airport to) {
        // The position is fixed at the data's progress fraction along the route and does not move
        // while the server runs. Real tracking positions change between requests.
        double f = o.get("progress").getAsDouble();
        double p1 = Math.toRadians(from.lat), l1 = Math.toRadians(from.lon);
        double p2 = Math.toRadians(to.lat), l2 = Math.toRadians(to.lon);
        double d = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin((l2 - l1) / 2), 2)));
        double a = Math.sin((1 - f) * d) / Math.sin(d);
        double b = Math.sin(f * d) / Math.sin(d);
        double x = a * Math.cos(p1) * Math.cos(l1) + b * Math.cos(p2) * Math.cos(l2);
        double y = a * Math.cos(p1) * Math.sin(l1) + b * Math.cos(p2) * Math.sin(l2);
        double z = a * Math.sin(p1) + b * Math.sin(p2);
        double lat = Math.atan2(z, Math.sqrt(x * x + y * y));
        double lon = Math.atan2(y, x);
        double dl = l2 - lon;
        double bearing = Math.toDegrees(Math.atan2(Math.sin(dl) * Math.cos(p2),
                Math.cos(lat) * Math.sin(p2) - Math.sin(lat) * Math.cos(p2) * Math.cos(dl)));
        Live live = new Live();
        live.lat = round(Math.toDegrees(lat), 4);
        live.lon = round(Math.toDegrees(lon), 4);
        live.heading = round((bearing + 360) % 360, 1);
        live.altFeet = o.get("alt").getAsInt();
        live.speedKnots = o.get("speed").getAsInt();
        live.vspeed = o.get("vspeed").getAsDouble();
        return live;
    }
}
