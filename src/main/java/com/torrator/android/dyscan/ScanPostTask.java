/*
 * Builds a report in its own JsonPayload at construction and sends it from doInBackground through
 * FraudApiClient to a path for the session. Camera facts are copied into the payload only when a
 * CameraInfo is given. Other fields can still be added through the package-visible payload before
 * execute.
 */
package com.torrator.android.dyscan;

import android.graphics.Rect;
import android.os.AsyncTask;

import java.util.Arrays;

/**
 * Posts a scan report (payload, plus the camera facts when known) to the fraud API in the
 * background. Camera2Controller sends one for every camera failure.
 */
public class ScanPostTask extends AsyncTask<Void, Void, FraudApiClient.ApiResponse> {
    /**
     * The session id is appended directly to this path, so all reports carrying the same session
     * id go to the same path.
     */
    static final String REPORT_PATH = "/v1/scan-reports/";

    /**
     * Read on the background thread by doInBackground, after the constructor and any caller have
     * filled it.
     */
    final JsonPayload payload = new JsonPayload();
    private final String method;
    private final String apiKey;
    private final String sessionId;

    public ScanPostTask(DyScanView view, String method, CameraInfo cameraInfo, String apiKey, String sessionId) {
        this.method = method;
        this.apiKey = apiKey;
        this.sessionId = sessionId;
        if (cameraInfo != null) {
            cameraInfo.addTo(payload);
        }
    }

    @Override
    protected FraudApiClient.ApiResponse doInBackground(Void... voids) {
        // The request is sent on the AsyncTask worker thread, and its response becomes the task's
        // result.
        return new FraudApiClient(apiKey).sendRequest(REPORT_PATH + sessionId, method, payload, null);
    }

    /** What Camera2Controller found out about the camera it chose. */
    public static final class CameraInfo {
        String hardwareLevel;
        int[] capabilities;
        boolean supportsManualFocus;
        Float minFocusDistance;
        String focusCalibration;
        Rect activeArraySize;
        boolean supportsStabilization;
        Integer maxAfRegions;
        String infoVersion;
        boolean manualFocusFailed;

        void addTo(JsonPayload payload) {
            payload.putString("hardwareLevel", hardwareLevel);
            // The array becomes text such as "[0, 1, 3]", not a JSON array. A null array gives
            // null, and the key is dropped.
            payload.putString("capabilities", capabilities == null ? null : Arrays.toString(capabilities));
            // Booleans are always present; unset ones are sent as false.
            payload.putBoolean("supportsManualFocus", supportsManualFocus);
            // Boxed numbers go through put(Object), so a null leaves the key out.
            payload.put("minFocusDistance", minFocusDistance);
            payload.putString("focusCalibration", focusCalibration);
            // flattenToString gives "left top right bottom" separated by spaces, e.g. "0 0 4032
            // 3024".
            payload.putString("activeArraySize", activeArraySize == null ? null : activeArraySize.flattenToString());
            payload.putBoolean("supportsStabilization", supportsStabilization);
            payload.put("maxAfRegions", maxAfRegions);
            payload.putString("infoVersion", infoVersion);
            payload.putBoolean("manualFocusFailed", manualFocusFailed);
        }
    }
}
