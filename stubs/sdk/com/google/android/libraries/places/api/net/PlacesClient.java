// Stand-in for the Places SDK for Android (com.google.android.libraries.places: its answers come
// from Google's Places servers, and it needs play-services-maps/base, which are stand-ins here).
// Asks the stand-in server, off the main thread; the tasks' listeners run on the main thread.
//   GET {server}/places/autocomplete?input=..&country=..&types=..  -> {"predictions":[{"placeId",
//       "primaryText","matchOffset","matchLength"}]}
//   GET {server}/places/details?placeId=..                        -> {"placeId","address","lat","lng"}
// A failed call ends in an ApiException: NETWORK_ERROR when the server can't be reached (or
// "mobilefuel.server" is not set), ERROR with the server's message when it refuses the request,
// INTERNAL_ERROR when its answer can't be read.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PlacesClient {
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "places-client");
        thread.setDaemon(true);
        return thread;
    });

    private final String server;

    /** Stand-in only: made by Places.createClient with the server's address (null when not set). */
    public PlacesClient(String server) {
        this.server = server;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        StringBuilder path = new StringBuilder("/places/autocomplete?input=").append(encode(request.getQuery()));
        if (request.getCountry() != null) path.append("&country=").append(encode(request.getCountry()));
        // The request's session token is never sent here, unlike the SDK, which uses it to bill a
        // user's autocomplete queries and the fetch that follows as one session.
        if (request.getTypeFilter() != null) path.append("&types=").append(encode(request.getTypeFilter().getValue()));
        return ask(path.toString(), answer -> {
            JSONArray found = answer.getJSONArray("predictions");
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (int i = 0; i < found.length(); i++) {
                JSONObject p = found.getJSONObject(i);
                predictions.add(new AutocompletePrediction(p.getString("placeId"), p.getString("primaryText"),
                        p.optInt("matchOffset"), p.optInt("matchLength")));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return ask("/places/details?placeId=" + encode(request.getPlaceId()), answer -> {
            List<Place.Field> fields = request.getPlaceFields();
            String address = fields.contains(Place.Field.ADDRESS) ? answer.getString("address") : null;
            LatLng latLng = fields.contains(Place.Field.LAT_LNG) ? new LatLng(answer.getDouble("lat"), answer.getDouble("lng")) : null;
            return new FetchPlaceResponse(new Place(address, latLng));
        });
    }

    private interface Reader<T> {
        T read(JSONObject answer) throws JSONException;
    }

    private <T> Task<T> ask(String path, Reader<T> reader) {
        TaskCompletionSource<T> result = new TaskCompletionSource<>();
        NETWORK.execute(() -> {
            try {
                if (server == null) throw new IOException("no places server: the system property mobilefuel.server is not set");
                HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
                try {
                    int code = connection.getResponseCode();
                    InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                    JSONObject answer = new JSONObject(body == null ? "{}" : readAll(body));
                    if (code != HttpURLConnection.HTTP_OK) {
                        // Any refused request ends with the generic CommonStatusCodes.ERROR here,
                        // while the SDK reports Places status codes such as REQUEST_DENIED or
                        // INVALID_REQUEST.
                        result.setException(new ApiException(new Status(CommonStatusCodes.ERROR, answer.optString("message", "HTTP " + code))));
                    } else {
                        result.setResult(reader.read(answer));
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                result.setException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage())));
            } catch (JSONException e) {
                result.setException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getMessage())));
            }
        });
        return result.getTask();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (IOException impossible) {
            throw new IllegalStateException(impossible);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
