/*
 * Stacks four full-size layers and shares one Outline among them, so the background, the corners
 * and the overlay all measure the same card frame from this view's size. startScan makes a camera
 * thread with its handler if none exists, then a new Camera2Controller, and attaches to
 * CameraFeed. stopScan undoes all three, and the next startScan makes them again. Both the success
 * path and the failure path call stopScan before telling the listener.
 */
package com.torrator.android.dyscan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

/**
 * The scanner screen: camera preview (Camera2Controller on an AutoFitTextureView) under the
 * dimmed background with the card cut-out, the corner marks and the text overlay. A card read
 * from the preview is shown on the overlay, the camera is closed and the listener gets the
 * CreditCard; camera failures reach the listener as onScanFailed.
 */
public class DyScanView extends FrameLayout {
    /**
     * Fractions of the card frame where the read number is drawn: 8% to 92% across and 50% to 62%
     * down.
     */
    private static final RelativeRect NUMBER_RECT = new RelativeRect(0.08f, 0.5f, 0.92f, 0.62f);

    String apiKey;
    /**
     * One id per view instance. addReportFields sends it with every report, so reports from
     * repeated scans of the same view share it.
     */
    final String sessionId = UUID.randomUUID().toString();
    /**
     * Cleared at each startScan.
     */
    boolean errorReported;
    /**
     * Non-null only between startScan and stopScan; stopScan sets it back to null.
     */
    Handler cameraHandler;

    private final Outline outline = new Outline(this);
    private final AutoFitTextureView textureView;
    private final CornerView cornerView;
    private final OverlayView overlayView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HandlerThread cameraThread;
    private CameraController camera;
    private DyScanListener listener;

    public DyScanView(Context context) {
        super(context);
        textureView = new AutoFitTextureView(context);
        BGView background = new BGView(context, null);
        cornerView = new CornerView(context, null);
        overlayView = new OverlayView(context, null);
        background.outline = outline;
        cornerView.outline = outline;
        overlayView.frame = outline;
        // Views draw in the order they are added, so the preview is at the bottom and the overlay
        // on top.
        LayoutParams fill = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(textureView, fill);
        addView(background, fill);
        addView(cornerView, fill);
        addView(overlayView, fill);
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setListener(DyScanListener listener) {
        this.listener = listener;
    }

    /** Opens the camera (once the preview surface exists) and starts reading. */
    public void startScan() {
        // Created only when missing, so a second start without a stop reuses the running thread.
        if (cameraThread == null) {
            cameraThread = new HandlerThread("DyScanCamera");
            cameraThread.start();
            cameraHandler = new Handler(cameraThread.getLooper());
        }
        errorReported = false;
        // A new controller on every start, since stopScan drops the old one.
        camera = new Camera2Controller(outline, textureView, CameraState.getInstance(), this);
        camera.start();
        CameraFeed.attach(this);
    }

    public void stopScan() {
        CameraFeed.detach(this);
        // Closing is skipped when the camera never opened, e.g. after a failure.
        if (camera != null && camera.isCameraOpen()) {
            camera.closeCamera();
        }
        camera = null;
        if (cameraThread != null) {
            // quitSafely runs the messages already due, then ends the looper. The handler is
            // dropped with the thread.
            cameraThread.quitSafely();
            cameraThread = null;
            cameraHandler = null;
        }
    }

    Activity getActivity() {
        Context context = getContext();
        // Unwraps ContextWrappers until it reaches an Activity. Returns null when there is none in
        // the chain, e.g. for an application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Fields every scan report carries. */
    void addReportFields(JsonPayload payload) {
        payload.putString("sessionId", sessionId);
        payload.putString("platform", "android");
        payload.putInt("osVersion", Build.VERSION.SDK_INT);
        payload.putString("deviceModel", Build.MODEL);
    }

    void onCameraOpening() {
        // postInvalidate, unlike invalidate, may be called from off the main thread.
        cornerView.animated = true;
        cornerView.postInvalidate();
    }

    void onCameraFailed() {
        endWithFailure(false);
    }

    void onCameraPermissionDenied() {
        endWithFailure(true);
    }

    private void endWithFailure(final boolean permissionDenied) {
        // Posted to the main looper so that stopScan and the listener run on the main thread,
        // whichever thread reported the failure.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                stopScan();
                if (listener != null) {
                    listener.onScanFailed(permissionDenied);
                }
            }
        });
    }

    /** A card was read from the preview: number (digits) and expiry. Runs on the main thread. */
    void onCardRead(String number, int expiryMonth, int expiryYear) {
        // The overlay shows the grouped number over NUMBER_RECT as one block, with no segments.
        overlayView.setQuickReadCard(new QuickReadCard(grouped(number), false, NUMBER_RECT,
                Collections.<QuickReadCard.Segment>emptyList()));
        // All four sides, 0 to 3, are marked found, so the corners show the whole card.
        ArrayList<Edge> edges = new ArrayList<>(4);
        for (int side = 0; side < 4; side++) {
            edges.add(new Edge(side));
        }
        cornerView.updateSides(edges, true);
        // Stopped before the listener is told, so a listener that finishes the activity finds the
        // camera already closed.
        stopScan();
        if (listener != null) {
            listener.onCardScanned(new CreditCard(number, expiryMonth, expiryYear));
        }
    }

    /** "4111111111111111" -> "4111 1111 1111 1111" */
    private static String grouped(String number) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            // Puts a space before every index that is a multiple of four, except 0. Example:
            // "123456789" gives "1234 5678 9"; an empty string gives an empty string.
            if (i > 0 && i % 4 == 0) {
                out.append(' ');
            }
            out.append(number.charAt(i));
        }
        return out.toString();
    }
}
