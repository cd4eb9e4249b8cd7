// The stand-in server's place search: it stands in for Google's Places service behind the Places
// SDK (whose stand-in, stubs/sdk/com/google/android/libraries/places, asks these paths). It
// answers from the cities in stubs/server/data/places.json.
//   GET /places/autocomplete?input=TEXT[&country=CODE][&types=cities]
//       -> 200 {"predictions":[{"placeId","primaryText","secondaryText","matchOffset","matchLength"}]}
//       cities of that country whose "name, state, country" starts with TEXT, or has a word that
//       does (case ignored), the former first, at most 5; blank TEXT finds none.
//   GET /places/details?placeId=ID
//       -> 200 {"placeId","name","address","lat","lng","postalCode"}   (address "Name, ST, Country")
//       -> 404 {"status":"NOT_FOUND","message"} for an id it doesn't hold.
//   GET /places/nearest?lat=LAT&lng=LNG
//       -> 200 the details of the city nearest that position (the device geocoder's stand-in asks).
// A missing input, placeId or position, or a type other than cities, gets 400 {"status":"INVALID_REQUEST",
// "message"}; another method 405, another path 404.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PlacesHandler implements HttpHandler {
    private static final int MAX_PREDICTIONS = 5;

    static final class City {
        String name;
        String state;
        String country;
        String countryName;
        double lat;
        double lng;
        String postalCode;

        /**
         * The place id here is built from the city's country, state and name, lowercased, with
         * each run of characters other than a-z and 0-9 turned into one hyphen, so the same city
         * always gets the same readable id; Google's place ids are opaque strings that Google
         * issues and cannot be derived from a place's name.
         */
        String placeId() {
            return (country + "-" + state + "-" + name).toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "-");
        }

        String address() {
            return name + ", " + state + ", " + countryName;
        }
    }

    private final Gson gson = new Gson();
    private final List<City> cities;

    public PlacesHandler() throws IOException {
        this(Paths.get("stubs", "server", "data", "places.json"));
    }

    PlacesHandler(Path data) throws IOException {
        try (Reader reader = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            cities = gson.fromJson(reader, new TypeToken<List<City>>() {}.getType());
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, error("METHOD_NOT_ALLOWED", "only GET"));
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/places/autocomplete")) {
                autocomplete(exchange, query);
            } else if (path.equals("/places/details")) {
                details(exchange, query);
            } else if (path.equals("/places/nearest")) {
                nearest(exchange, query);
            } else {
                send(exchange, 404, error("NOT_FOUND", "no such path: " + path));
            }
        } finally {
            exchange.close();
        }
    }

    private void autocomplete(HttpExchange exchange, Map<String, String> query) throws IOException {
        String input = query.get("input");
        if (input == null) {
            send(exchange, 400, error("INVALID_REQUEST", "input is missing"));
            return;
        }
        String types = query.get("types");
        if (types != null && !types.equals("cities")) {
            send(exchange, 400, error("INVALID_REQUEST", "unknown types: " + types));
            return;
        }
        String country = query.get("country");
        String wanted = input.trim().toLowerCase(Locale.US);
        List<Map<String, Object>> starts = new ArrayList<>(), words = new ArrayList<>();
        for (City city : cities) {
            if (wanted.isEmpty() || (country != null && !country.equalsIgnoreCase(city.country))) continue;
            String text = city.address().toLowerCase(Locale.US);
            int at = text.startsWith(wanted) ? 0 : text.indexOf(" " + wanted) + 1;
            if (at == 0 && !text.startsWith(wanted)) continue;
            Map<String, Object> prediction = new LinkedHashMap<>();
            prediction.put("placeId", city.placeId());
            prediction.put("primaryText", city.name);
            prediction.put("secondaryText", city.state + ", " + city.countryName);
            prediction.put("matchOffset", Math.min(at, city.name.length()));
            prediction.put("matchLength", Math.max(0, Math.min(wanted.length(), city.name.length() - at)));
            (at == 0 ? starts : words).add(prediction);
        }
        starts.addAll(words);
        Map<String, Object> answer = new HashMap<>();
        answer.put("predictions", starts.subList(0, Math.min(MAX_PREDICTIONS, starts.size())));
        send(exchange, 200, answer);
    }

    private void details(HttpExchange exchange, Map<String, String> query) throws IOException {
        String placeId = query.get("placeId");
        if (placeId == null || placeId.isEmpty()) {
            send(exchange, 400, error("INVALID_REQUEST", "placeId is missing"));
            return;
        }
        for (City city : cities) {
            if (city.placeId().equals(placeId)) {
                send(exchange, 200, place(city));
                return;
            }
        }
        send(exchange, 404, error("NOT_FOUND", "no place " + placeId));
    }

    private void nearest(HttpExchange exchange, Map<String, String> query) throws IOException {
        double lat, lng;
        try {
            lat = Double.parseDouble(query.get("lat"));
            lng = Double.parseDouble(query.get("lng"));
        } catch (NullPointerException | NumberFormatException e) {
            send(exchange, 400, error("INVALID_REQUEST", "lat and lng are needed as numbers"));
            return;
        }
        City nearest = null;
        double best = Double.MAX_VALUE;
        for (City city : cities) {
            // squared distance on a plane that shrinks longitude by the latitude's cosine: enough to tell cities apart
            double dLat = city.lat - lat, dLng = (city.lng - lng) * Math.cos(Math.toRadians(lat));
            if (dLat * dLat + dLng * dLng < best) {
                best = dLat * dLat + dLng * dLng;
                nearest = city;
            }
        }
        send(exchange, 200, place(nearest));
    }

    private static Map<String, Object> place(City city) {
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("placeId", city.placeId());
        place.put("name", city.name);
        place.put("address", city.address());
        place.put("lat", city.lat);
        place.put("lng", city.lng);
        place.put("postalCode", city.postalCode);
        return place;
    }

    private static Map<String, Object> error(String status, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status);
        body.put("message", message);
        return body;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
