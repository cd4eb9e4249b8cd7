/*
 * Runs a rear-camera preview for the scan view through the Camera2 API. It picks a camera and
 * preview size, fits the texture view to that size, and opens the device. It then starts a session
 * on the texture's surface and repeats a preview request whose focus is aimed at the card frame.
 * Control flows from start to openCamera, either at once or when the surface texture becomes
 * available. From there it runs through setUpCameraOutputs and configureTransform, then
 * deviceStateCallback.onOpened, the session's onConfigured and buildCaptureRequest. Capture
 * results feed captureCallback, which can drop manual focus and rebuild the request. A one-permit
 * semaphore keeps opening and closing in order, and every failure is posted as a ScanPostTask
 * report before scanView is told.
 */
package com.torrator.android.dyscan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Camera2Controller extends CameraController {

    /**
     * Chosen in setUpCameraOutputs and read later by onOpened for the buffer size and by
     * configureTransform. It stays null until a camera with a stream configuration map is found.
     */
    private Size              previewSize;
    /**
     * Set in onOpened and cleared on disconnect, error or closeCamera; isCameraOpen reports
     * whether it is non-null.
     */
    CameraDevice      cameraDevice;
    /**
     * Kept after buildCaptureRequest so toggleFlash can change only the flash mode and resend the
     * request with every other setting unchanged.
     */
    private CaptureRequest.Builder requestBuilder;
    /**
     * Assigned only in onConfigured; buildCaptureRequest starts the repeating request only once
     * this is non-null.
     */
    CameraCaptureSession   captureSession;

    private String            cameraId;
    private Surface         previewSurface;
    private CaptureRequest  captureRequest;
    /**
     * One permit guards opening and closing. openCamera takes it before asking for the device, and
     * the device callbacks or the openCamera error paths give it back. closeCamera waits for it,
     * so a close cannot overlap an open that is still in flight.
     */
    private Semaphore       cameraLock = new Semaphore(1);

    private AutoFitTextureView textureView;

    /**
     * Used only when start finds the texture not yet available. The first available surface opens
     * the camera at the view's size, and later size changes only recompute the display transform.
     */
    private final TextureView.SurfaceTextureListener surfaceTextureListener  = new TextureView.SurfaceTextureListener() {
        public final void onSurfaceTextureAvailable(SurfaceTexture s, int width, int height) {
            Camera2Controller.this.openCamera(width, height);
        }

        public final void onSurfaceTextureSizeChanged(SurfaceTexture s, int width, int height) {
            configureTransform(width, height);
        }

        public final boolean onSurfaceTextureDestroyed(SurfaceTexture s) {
            // Returning true lets the TextureView release the SurfaceTexture itself once this
            // callback returns.
            return true;
        }

        public final void onSurfaceTextureUpdated(SurfaceTexture s) {}
    };
    private final CameraDevice.StateCallback deviceStateCallback        = new CameraDevice.StateCallback() {
        public final void onOpened(@NonNull CameraDevice cameraDevice) {
            // Released first so a waiting closeCamera can proceed as soon as the device exists.
            // Every path out of an open attempt must release exactly once.
            Camera2Controller.this.cameraLock.release();
            Camera2Controller.this.cameraDevice = cameraDevice;

            try {
                SurfaceTexture surfaceTexture = Camera2Controller.this.textureView.getSurfaceTexture();
                assert surfaceTexture != null;
                // The texture's buffer must match the preview size chosen in setUpCameraOutputs
                // before the Surface is made, or the stream would use the view's own size.
                surfaceTexture.setDefaultBufferSize(Camera2Controller.this.previewSize.getWidth(), Camera2Controller.this.previewSize.getHeight());
                Camera2Controller.this.previewSurface = new Surface(surfaceTexture);
                // The session has exactly one output, the preview surface, and its callbacks are
                // passed a null handler, so they run on the calling thread's looper.
                Camera2Controller.this.cameraDevice.createCaptureSession(Arrays.asList(Camera2Controller.this.previewSurface), new CameraCaptureSession.StateCallback() {
                    public final void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
                        AppLog.severe("Configure failed");
                        // Reports the failure to the scan service with scanSuccessful false, marks
                        // the error as reported, and tells the scan view the camera failed. The
                        // other failure paths use this same sequence, minus the access-exception
                        // reason code that reportCameraError adds.
                        ScanPostTask scanPostTask = new ScanPostTask(Camera2Controller.this.scanView, "POST", Camera2Controller.this.cameraInfo, Camera2Controller.this.scanView.apiKey, Camera2Controller.this.scanView.sessionId);
                        scanPostTask.payload.putBoolean("scanSuccessful", false);
                        scanPostTask.payload.putString("error", "camera config failed");
                        Camera2Controller.this.scanView.addReportFields(scanPostTask.payload);
                        scanPostTask.execute(new Void[0]);
                        Camera2Controller.this.scanView.errorReported = true;
                        Camera2Controller.this.scanView.onCameraFailed();

                    }

                    public final void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
                        // The device may have been closed or lost between creating the session and
                        // this callback; in that case the session is ignored and no request is
                        // built.
                        if (null == Camera2Controller.this.cameraDevice) {
                            return;
                        }
                        // When the session is ready, we start displaying the preview.
                        Camera2Controller.this.captureSession = cameraCaptureSession;
                        // Must run after captureSession is stored, because buildCaptureRequest
                        // only calls setRepeatingRequest when the session is non-null.
                        Camera2Controller.this.buildCaptureRequest();
                    }
                }, null);
            } catch (CameraAccessException accessException) {
                AppLog.error("Failed to create capture session", accessException);
                Camera2Controller.this.reportCameraError("create capture session access exception", accessException);
            } catch (IllegalStateException stateException) {
                AppLog.error("Camera was already closed", stateException);
                ScanPostTask scanPostTask = new ScanPostTask(Camera2Controller.this.scanView, "POST", Camera2Controller.this.cameraInfo, Camera2Controller.this.scanView.apiKey, Camera2Controller.this.scanView.sessionId);
                scanPostTask.payload.putBoolean("scanSuccessful", false);
                scanPostTask.payload.putString("error", "camera already closed");
                Camera2Controller.this.scanView.addReportFields(scanPostTask.payload);
                scanPostTask.execute(new Void[0]);
                Camera2Controller.this.scanView.errorReported = true;
                Camera2Controller.this.scanView.onCameraFailed();
            }

        }

        public final void onDisconnected(@NonNull CameraDevice device) {
            // Records when the device was lost, then releases the lock, closes the device and
            // clears the field. Unlike onError, it does not call onCameraFailed.
            Camera2Controller.this.cameraState.disconnectedAt = Camera2Controller.this.cameraState.timestamp();
            Camera2Controller.this.cameraLock.release();
            device.close();
            Camera2Controller.this.cameraDevice = null;
        }

        public final void onError(@NonNull CameraDevice device, int error) {
            // Records the error time and tears the device down as onDisconnected does, then tells
            // the scan view the camera failed. The error code is not used.
            Camera2Controller.this.cameraState.errorAt = Camera2Controller.this.cameraState.timestamp();
            Camera2Controller.this.cameraLock.release();
            device.close();
            Camera2Controller.this.cameraDevice = null;
            Camera2Controller.this.scanView.onCameraFailed();
        }
    };

    private boolean flashOn = false;
    DyScanView  scanView;

    // Camera details sent along with scan reports
    ScanPostTask.CameraInfo      cameraInfo;

    /**
     * Card frame outline whose top and bottom set where the autofocus region is placed.
     */
    private Outline offsets;
    /**
     * Shared with other code; this class writes preview size, disconnect and error times, and the
     * latest sensitivity and focus distance into it.
     */
    private CameraState cameraState;

    public Camera2Controller(Outline outline, AutoFitTextureView textureHolder, CameraState cameraState, DyScanView scanView) {
        this.offsets     = outline;
        this.textureView = textureHolder;
        this.scanView    = scanView;
        this.cameraState = cameraState;
    }

    /**
     * Builds a preview request from scratch each time it is called, both after the session is
     * configured and after captureCallback abandons manual focus. Along the way it refreshes
     * cameraInfo from the camera's characteristics. It then chooses between continuous autofocus
     * aimed at the card frame and a fixed manual focus distance. It adds stabilization,
     * motion-tracking intent, auto exposure and auto white balance, and finally replaces the
     * repeating request. Only CameraAccessException is caught here, so other exceptions, such as
     * an unexpected sensor orientation, reach the caller.
     */
    final void buildCaptureRequest() {
        try {
            this.requestBuilder = this.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            this.requestBuilder.addTarget(this.previewSurface);
            // Carries an earlier flash toggle over into a rebuilt request, since the builder is
            // created fresh above.
            if(this.flashOn) this.requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);

            CameraManager cameraManager = (CameraManager)this.scanView.getActivity().getSystemService(Context.CAMERA_SERVICE);

            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            Integer hwLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            String reportHwLevel;
            if (hwLevel == null) reportHwLevel = "null";
            else {
                // Turns the hardware level into a readable label for the report. A null value
                // becomes the string "null", and any level not listed becomes "not_found".
                switch (hwLevel) {
                    default:
                        reportHwLevel = "not_found";
                        break;
                    case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY:
                        reportHwLevel = "legacy";
                        break;
                    case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED:
                        reportHwLevel = "limited";
                        break;
                    case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL:
                        reportHwLevel = "external";
                        break;
                    case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL:
                        reportHwLevel = "full";
                        break;
                    case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_3:
                        reportHwLevel = "level_3";
                        break;
                }
            }

            // Raw capability list for the report; it may be null if the camera does not provide
            // one.
            int[] caps = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);

            boolean reportFocus = supportsManualFocus(characteristics);

            Float reportFocusDistance = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
            String reportFocusCalibration;
            Integer calibrationFromCamera = characteristics.get(CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION);
            // Unlike the hardware level, a missing calibration value is reported as a Java null
            // rather than a string.
            if (calibrationFromCamera == null) reportFocusCalibration = null;
            else {
                switch (calibrationFromCamera) {
                    case CameraMetadata.LENS_INFO_FOCUS_DISTANCE_CALIBRATION_UNCALIBRATED:
                        reportFocusCalibration = "uncalibrated";
                        break;
                    case CameraMetadata.LENS_INFO_FOCUS_DISTANCE_CALIBRATION_APPROXIMATE:
                        reportFocusCalibration = "approximate";
                        break;
                    case CameraMetadata.LENS_INFO_FOCUS_DISTANCE_CALIBRATION_CALIBRATED:
                        reportFocusCalibration = "calibrated";
                        break;
                    default:
                        reportFocusCalibration = "not_found";
                        break;
                }
            }


            Rect reportSensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);

            boolean reportStabilizer = supportsOpticalStabilization(characteristics);

            Integer reportAFRegions = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);

            // Placeholder reported on devices older than API 28, where INFO_VERSION is not
            // available.
            String reportHardwareVersion = "not_supplied_sdk_28+_only";
            if (Build.VERSION.SDK_INT >= 28) {
                reportHardwareVersion = characteristics.get(CameraCharacteristics.INFO_VERSION);
            }

            AppLog.trace();
            AppLog.trace();
            AppLog.trace();
            AppLog.trace();
            AppLog.trace();
            AppLog.trace();
            AppLog.trace();
            AppLog.trace();
            AppLog.trace();

            // A new CameraInfo replaces the old one on each rebuild, so any manualFocusFailed flag
            // set on the previous object is not copied here.
            this.cameraInfo = new ScanPostTask.CameraInfo();
            this.cameraInfo.hardwareLevel = reportHwLevel;
            this.cameraInfo.capabilities = caps;
            this.cameraInfo.supportsManualFocus = reportFocus;
            this.cameraInfo.minFocusDistance = reportFocusDistance;
            this.cameraInfo.focusCalibration = reportFocusCalibration;
            this.cameraInfo.activeArraySize = reportSensorSize;
            this.cameraInfo.supportsStabilization = reportStabilizer;
            this.cameraInfo.maxAfRegions = reportAFRegions;
            this.cameraInfo.infoVersion = reportHardwareVersion;



            Float minFocusDistanceInDiopters = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
            // Autofocus is chosen when the minimum focus distance is unknown, when the
            // manual-sensor capability is missing, or when manual focus was already turned off.
            // Clearing useManualFocus below keeps every later rebuild in autofocus.
            if (minFocusDistanceInDiopters == null || supportsManualFocus(characteristics) == false || useManualFocus == false) {
                AppLog.debug("Camera does not support manual focusing or does not know its minimum focus distance; using autofocus");
                // use main auto-focus
                this.requestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                this.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                this.useManualFocus = false;

                // In auto focus mode, if the device allows us to do so, set up its auto-focus on our preferred region of interest.
                Integer availableRegions = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                // A null or zero AF region count means the camera cannot take a focus region, so
                // continuous autofocus runs on its default area.
                if (availableRegions != null && availableRegions > 0) {
                    Rect activeRegion = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);

                    // The focus region is placed in sensor coordinates, so it is rotated according to the
                    // sensor orientation; every quadrant is handled.
                    int orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                    int activeW = activeRegion.width();
                    int activeH = activeRegion.height();
                    AppLog.trace();
                    AppLog.trace();

                    // Center the focus point vertically on the card frame, taking into account
                    // the difference in height between the preview and the scan view.
                    float focusPointNorm = (offsets.frameTop() + offsets.frameBottom() +
                            (this.textureView.getHeight() - this.scanView.getHeight())) /
                            (this.textureView.getHeight() * 2f);
                    AppLog.trace();

                    float layoutLeft, layoutTop;
                    // Places that fraction along whichever sensor axis runs up the screen for this
                    // orientation, and centres the other axis. Example: orientation 90, active
                    // array 4000 x 3000, fraction 0.45 gives left 1800 and top 1500. Orientations
                    // 180 and 270 use 1 minus the fraction because the axis is reversed.
                    switch (orientation) {
                        case 0:
                            layoutLeft = activeW / 2f;
                            layoutTop = focusPointNorm * activeH;
                            break;
                        case 90:
                            layoutLeft = focusPointNorm * activeW;
                            layoutTop = activeH / 2f;
                            break;
                        case 180:
                            layoutLeft = activeW / 2f;
                            layoutTop = (1f - focusPointNorm) * activeH;
                            break;
                        case 270:
                            layoutLeft = (1f - focusPointNorm) * activeW;
                            layoutTop = activeH / 2f;
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                    AppLog.trace();

                    // A 200 x 200 square in active-array pixels centred on the computed point;
                    // with left 1800 and top 1500 it covers x 1700 to 1900 and y 1400 to 1600.
                    final MeteringRectangle focusointRect =
                            new MeteringRectangle(
                                    (int)layoutLeft - 100,
                                    (int)layoutTop - 100,
                                    200, 200,
                                    MeteringRectangle.METERING_WEIGHT_MAX);
                    this.requestBuilder.set(
                            CaptureRequest.CONTROL_AF_REGIONS,
                            new MeteringRectangle[]{ focusointRect });
                }
            } else {
                // use manual focus, capped at 8.5 diopters (about 0.12 m)
                if (minFocusDistanceInDiopters > 8.5f) {
                    // Example: a reported minimum of 10 diopters is lowered to 8.5, while 6 stays
                    // 6.
                    minFocusDistanceInDiopters = 8.5f;
                }
                // we must correct for the size of the scan view relative to the size of the camera frame
                this.focusDistance = minFocusDistanceInDiopters * scanView.getWidth() / textureView.getWidth();

                AppLog.trace();
                // Autofocus is turned off so the lens holds the fixed distance set next.
                this.requestBuilder.set(
                        CaptureRequest.CONTROL_AF_MODE,
                        CaptureRequest.CONTROL_AF_MODE_OFF);
                this.requestBuilder.set(
                        CaptureRequest.LENS_FOCUS_DISTANCE,
                        this.focusDistance);
            }

            // Optical Image Stabilization, enabled if hardware supports
            if (supportsOpticalStabilization(characteristics)) {
                this.requestBuilder.set(
                        CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE,
                        CameraMetadata.LENS_OPTICAL_STABILIZATION_MODE_ON);
            }

            // Motion tracking capture intent, only on android 9+ and if the device supports it
            boolean supportsCapIntent = false;
            if (Build.VERSION.SDK_INT >= 28) {
                // A null capability list leaves the motion-tracking intent off.
                int[] capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                if (capabilities != null) {
                    supportsCapIntent = IntArrays.asList(capabilities).contains(
                            CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_MOTION_TRACKING);
                }
            }
            if (supportsCapIntent
                    && Build.VERSION.SDK_INT >= 28) {
                this.requestBuilder.set(
                        CaptureRequest.CONTROL_CAPTURE_INTENT,
                        CaptureRequest.CONTROL_CAPTURE_INTENT_MOTION_TRACKING);
            }
            this.requestBuilder.set(
                    CaptureRequest.CONTROL_AE_MODE,
                    CaptureRequest.CONTROL_AE_MODE_ON);
            this.requestBuilder.set(
                    CaptureRequest.CONTROL_AWB_MODE,
                    CaptureRequest.CONTROL_AWB_MODE_AUTO);
            // The built request is kept so the same settings keep repeating. Results come to
            // captureCallback on the scan view's camera handler.
            this.captureRequest = this.requestBuilder.build();
            if(this.captureSession != null) {
                this.captureSession.setRepeatingRequest(this.captureRequest, this.captureCallback, this.scanView.cameraHandler);
            }

        } catch (CameraAccessException ex) {
            AppLog.error("Failed to set capture request", ex);
            reportCameraError("set capture request access exception", ex);
        }
    }

    // ----------------------------------------------------------------------------
    // Camera properties

    @Override
    public final boolean isCameraOpen() {
        // True from onOpened until a disconnect, an error or closeCamera clears the device,
        // whether or not a session exists yet.
        return this.cameraDevice != null;
    }

    @Override
    public final void start() {
        AppLog.trace();
        // If the surface is already there, the camera opens now at the view's size; otherwise the
        // listener opens it when the surface appears.
        if (this.textureView.isAvailable()) {
            openCamera(this.textureView.getWidth(), this.textureView.getHeight());
        } else {
            this.textureView.setSurfaceTextureListener(this.surfaceTextureListener);
        }
    }


    // ----------------------------------------------------------------------------
    // Session callbacks and autofocusing

    private CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        // Copies the reported sensitivity and focus distance into the shared camera state on every
        // result. In manual focus it then checks whether the lens actually went to the requested
        // distance. A gap over 0.1 diopters counts as a mismatch, for example requested 7.65 and
        // reported 7.5. Results that match leave the count unchanged, so mismatches add up even
        // when they are not consecutive.
        private void spyState(CaptureResult result) {
            Integer valueReported = result.get(android.hardware.camera2.CaptureResult.SENSOR_SENSITIVITY);
            Camera2Controller.this.cameraState.sensorSensitivity = valueReported;
            Float focusDistance = result.get(android.hardware.camera2.CaptureResult.LENS_FOCUS_DISTANCE);
            Camera2Controller.this.cameraState.focusDistance = focusDistance;
            if(!Camera2Controller.this.useManualFocus) {
                return;
            }
            Float floatRequested = Camera2Controller.this.focusDistance;
            if(floatRequested == null) {
                return;
            }
            if(focusDistance == null) {
                return;
            }
            if (Math.abs(floatRequested - focusDistance) > 0.1f) {
                AppLog.debug("Focus distance requested was " + Camera2Controller.this.focusDistance + " but camera used " + focusDistance);
                Camera2Controller.this.focusMismatchCount += 1;
            } else {
                return;
            }
            // if we see repeated mismatches, the device is lying about its manual focus abilities
            if(Camera2Controller.this.focusMismatchCount > 3) {
                AppLog.warn("Camera claims to support manual focus but failed to execute; switching to autofocus");
                Camera2Controller.this.useManualFocus = false;
                Camera2Controller.this.cameraInfo.manualFocusFailed = true;
                try {
                    // The old manual-focus request is stopped before buildCaptureRequest installs
                    // its autofocus replacement.
                    Camera2Controller.this.captureSession.stopRepeating();
                    Camera2Controller.this.buildCaptureRequest();
                } catch (CameraAccessException reset) {
                    AppLog.error("Failed to reset capture request", reset);
                    reportCameraError("stop repeating access exception", reset);
                }
            }
        }
        @Override
        public void onCaptureProgressed(@NonNull CameraCaptureSession session,
                                        @NonNull CaptureRequest request,
                                        @NonNull CaptureResult partialResult) {
            // Partial results are checked too, so mismatches can be counted from them as well as
            // from completed captures.
            spyState(partialResult);
        }
        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session,
                                       @NonNull CaptureRequest request,
                                       @NonNull TotalCaptureResult result) {
            spyState(result);
        }
    };

    /**
     * Starts true and is turned off for good by buildCaptureRequest, or by captureCallback after
     * repeated mismatches.
     */
    private boolean useManualFocus = true;
    /**
     * Stays null in autofocus, which makes spyState skip the comparison.
     */
    private Float    focusDistance = null;
    private int      focusMismatchCount = 0;


    // ----------------------------------------------------------------------------
    // Camera initialization code

    private static Size chooseOptimalSize(Size[] choices, int textureViewWidth, int textureViewHeight, int maxWidth, int maxHeight, Size aspectRatio) {
        // Keeps only sizes within the maximum bounds whose height equals width × h / w in integer
        // arithmetic, that is, sizes with the reference aspect ratio. These are split into sizes
        // that cover the requested texture size and sizes that do not. The smallest covering size
        // wins; if none covers, the largest of the others is used; if neither list has a size, the
        // first choice is returned.
        List<Size> bigEnough = new ArrayList();
        List<Size> notBigEnough = new ArrayList();
        int w = aspectRatio.getWidth();
        int h = aspectRatio.getHeight();

        for (Size option : choices) {
            // Example: reference 4000 x 3000, option 1440 x 1080: 1440 × 3000 / 4000 = 1080, so it
            // matches. With a 1920 x 1080 request and 1920 x 1080 bounds it is not big enough, but
            // as the largest 4:3 size in bounds it is still chosen.
            if (option.getWidth() <= maxWidth && option.getHeight() <= maxHeight && option.getHeight() == option.getWidth() * h / w) {
                if (option.getWidth() >= textureViewWidth && option.getHeight() >= textureViewHeight) {
                    bigEnough.add(option);
                } else {
                    notBigEnough.add(option);
                }
            }
        }

        if (bigEnough.size() > 0) {
            return (Size) Collections.min(bigEnough, new SizeAreaComparator());
        } else if (notBigEnough.size() > 0) {
            return (Size)Collections.max(notBigEnough, new SizeAreaComparator());
        } else {
            AppLog.severe("Couldn't find any suitable preview size");
            return choices[0];
        }
    }

    private boolean lacksCameraPermission() {
        return ContextCompat.checkSelfPermission(this.scanView.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Takes the first camera whose facing is not 0 and that has a stream configuration map, sets
     * previewSize, and sets cameraId. It also records the size in the shared state and sets the
     * texture view's aspect ratio. If no camera qualifies, it returns with cameraId and
     * previewSize unchanged.
     */
    private void setUpCameraOutputs(int width, int height) {
        AppLog.trace();
        Activity activity = this.scanView.getActivity();
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);

        try {
            for (String deviceCameraId : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(deviceCameraId);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                // front-facing cameras are skipped
                if (facing == null || facing != 0) {
                    StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    if (map != null) {
                        // The largest output size for format 256 sets the aspect ratio that
                        // preview sizes must match.
                        Size largest = (Size)Collections.max(Arrays.asList((Size[])map.getOutputSizes(256)), new SizeAreaComparator());
                        int windowRotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                        int sensorOrientation = (Integer)characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                        boolean swappedDimensions = false;
                        // Width and height are swapped when the display and sensor are a quarter
                        // turn apart. Example: display rotation 0 with sensor orientation 90
                        // swaps; display rotation 1 with sensor 90 does not.
                        switch(windowRotation) {
                            case 0:
                            case 2:
                                if (sensorOrientation == 90 || sensorOrientation == 270) {
                                    swappedDimensions = true;
                                }
                                break;
                            case 1:
                            case 3:
                                if (sensorOrientation == 0 || sensorOrientation == 180) {
                                    swappedDimensions = true;
                                }
                                break;
                            default:
                                AppLog.severe("Display rotation is invalid: " + windowRotation);
                        }

                        Point szPoint = new Point();
                        activity.getWindowManager().getDefaultDisplay().getSize(szPoint);
                        int maxPreviewWidth = szPoint.x;
                        int maxPreviewHeight = szPoint.y;
                        int rotatedPreviewWidth;
                        int rotatedPreviewHeight;
                        // Example: a 1080 x 1920 view on a 1080 x 2280 display with swapped
                        // dimensions asks for 1920 x 1080, with bounds of 2280 x 1080 before the
                        // caps below.
                        if (swappedDimensions) {
                            rotatedPreviewWidth = height;
                            rotatedPreviewHeight = width;
                            maxPreviewWidth = szPoint.y;
                            maxPreviewHeight = szPoint.x;
                        } else {
                            rotatedPreviewWidth = width;
                            rotatedPreviewHeight = height;
                        }

                        // The bounds are capped at 1920 x 1080 after any swap, so the preview
                        // never exceeds that size even on larger displays.
                        if (maxPreviewWidth > 1920) {
                            maxPreviewWidth = 1920;
                        }

                        if (maxPreviewHeight > 1080) {
                            maxPreviewHeight = 1080;
                        }

                        this.previewSize = chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class), rotatedPreviewWidth, rotatedPreviewHeight, maxPreviewWidth, maxPreviewHeight, largest);
                        AppLog.trace();
                        CameraState state = this.cameraState;
                        Size chosenSize = this.previewSize;
                        if (chosenSize != null) {
                            state.previewHeight = chosenSize.getHeight();
                            state.previewWidth = chosenSize.getWidth();
                        }

                        // In portrait the camera's width and height are swapped so the view's
                        // aspect ratio matches the upright preview.
                        if (this.scanView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            this.textureView.setAspectRatio(this.previewSize.getWidth(), this.previewSize.getHeight());
                        } else {
                            this.textureView.setAspectRatio(this.previewSize.getHeight(), this.previewSize.getWidth());
                        }
                        this.cameraId = deviceCameraId;
                        return;
                    }
                }
            }
        } catch (CameraAccessException cameraAccess) {
            AppLog.error("Failed to choose camera device", cameraAccess);
            this.reportCameraError("camera list access exception", cameraAccess);
        } catch (NullPointerException npe) {
            ScanPostTask scanPostTask = new ScanPostTask(this.scanView, "POST", this.cameraInfo, this.scanView.apiKey, this.scanView.sessionId);
            scanPostTask.payload.putBoolean("scanSuccessful", false);
            scanPostTask.payload.putString("error", "wrong api npe");
            this.scanView.addReportFields(scanPostTask.payload);
            scanPostTask.execute(new Void[0]);
            this.scanView.errorReported = true;
            this.scanView.onCameraFailed();
        }

    }

    /**
     * Posts a failure report that includes the platform's CameraAccessException reason code. It
     * then marks the error as reported and tells the scan view the camera failed, so callers only
     * need to log.
     */
    private void reportCameraError(String reason, CameraAccessException exception) {
        ScanPostTask scanPostTask = new ScanPostTask(this.scanView, "POST", this.cameraInfo, this.scanView.apiKey, this.scanView.sessionId);
        scanPostTask.payload.putBoolean("scanSuccessful", false);
        scanPostTask.payload.putString("error", reason);
        scanPostTask.payload.putInt("androidCameraAccessExceptionReason", exception.getReason());
        this.scanView.addReportFields(scanPostTask.payload);
        scanPostTask.execute(new Void[0]);
        this.scanView.errorReported = true;
        this.scanView.onCameraFailed();
    }




    private static boolean supportsManualFocus(CameraCharacteristics characteristics) {
        int[] caps = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        // Manual focus counts as supported only when the manual-sensor capability is listed; a
        // null list means no support.
        return caps != null && IntArrays.asList(caps).contains(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR);
    }

    private static boolean supportsOpticalStabilization(CameraCharacteristics characteristics) {
        int[] modes = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
        // True only when ON is among the available optical stabilization modes.
        return modes != null && IntArrays.asList(modes).contains(CameraMetadata.LENS_OPTICAL_STABILIZATION_MODE_ON);
    }


    /**
     * Sets the matrix that maps the camera buffer onto the view for the current display rotation.
     * It does nothing until previewSize has been chosen.
     */
    private void configureTransform(int viewWidth, int viewHeight) {
        AppLog.trace();
        Activity activity = this.scanView.getActivity();
        if (this.textureView != null && this.previewSize != null && activity != null) {
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            Matrix matrix = new Matrix();
            RectF viewRect = new RectF(0.0F, 0.0F, (float) viewWidth, (float) viewHeight);
            // Buffer width and height are swapped because, at a quarter-turn rotation, the sensor
            // frame lies sideways relative to the view.
            RectF bufferRect = new RectF(0.0F, 0.0F, (float) this.previewSize.getHeight(), (float) this.previewSize.getWidth());
            float centerX = viewRect.centerX();
            float centerY = viewRect.centerY();
            // Rotations 0 and 2 need no scaling: 0 keeps the identity matrix and 2 only turns the
            // image 180 degrees about the centre.
            if (1 != rotation && 3 != rotation) {
                if (2 == rotation) {
                    matrix.postRotate(180.0F, centerX, centerY);
                }
            } else {
                bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
                matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
                // Scales so the preview covers the whole view, cropping the excess. Example: a
                // 1920 x 1080 view with a 1440 x 1080 preview gives max(1080 / 1080, 1920 / 1440)
                // = 1.333.
                float scale = Math.max((float) viewHeight / (float) this.previewSize.getHeight(), (float) viewWidth / (float) this.previewSize.getWidth());
                matrix.postScale(scale, scale, centerX, centerY);
                // Rotation 1 turns the image by -90 degrees and rotation 3 by +90 degrees.
                matrix.postRotate((float) (90 * (rotation - 2)), centerX, centerY);
            }

            this.textureView.setTransform(matrix);
        }

    }

    @SuppressLint({"MissingPermission"})
    private void openCamera(int width, int height) {
        if (this.lacksCameraPermission()) {
            ScanPostTask scanPostTask = new ScanPostTask(this.scanView, "POST", this.cameraInfo, this.scanView.apiKey, this.scanView.sessionId);
            scanPostTask.payload.putBoolean("scanSuccessful", false);
            scanPostTask.payload.putString("error", "no camera permissions");
            this.scanView.addReportFields(scanPostTask.payload);
            scanPostTask.execute(new Void[0]);
            this.scanView.errorReported = true;
            this.scanView.onCameraPermissionDenied();
        } else {
            this.setUpCameraOutputs(width, height);
            this.configureTransform(width, height);
            CameraManager manager = (CameraManager)this.scanView.getActivity().getSystemService(Context.CAMERA_SERVICE);

            try {
                // Waits up to 2.5 seconds for any earlier open or close to finish. A timeout is
                // thrown as a RuntimeException and reported by the last catch below.
                if (!this.cameraLock.tryAcquire(2500L, TimeUnit.MILLISECONDS)) {
                    throw new RuntimeException("Time out waiting to lock camera opening.");
                }

                // On success the lock stays held until a device callback releases it.
                manager.openCamera(this.cameraId, this.deviceStateCallback, this.scanView.cameraHandler);
            } catch (CameraAccessException accessException) {
                this.cameraLock.release();
                AppLog.error("Failed to open Camera", accessException);
                this.reportCameraError("open camera access exception", accessException);
            } catch (IllegalArgumentException argumentException) {
                // This catch does not return, so onCameraOpening still runs below after the lock
                // is released.
                this.cameraLock.release();
                AppLog.info("IAE while trying to open camera", argumentException);
            } catch (InterruptedException interrupted) {
                AppLog.error("Interrupted while waiting for camera", interrupted);
                ScanPostTask scanPostTask = new ScanPostTask(this.scanView, "POST", this.cameraInfo, this.scanView.apiKey, this.scanView.sessionId);
                scanPostTask.payload.putBoolean("scanSuccessful", false);
                scanPostTask.payload.putString("error", "camera wait interrupted");
                this.scanView.addReportFields(scanPostTask.payload);
                scanPostTask.execute(new Void[0]);
                this.scanView.errorReported = true;
                this.scanView.onCameraFailed();
                return;
            } catch (RuntimeException e) {
                AppLog.error("Timeout while waiting for camera", e);
                ScanPostTask scanPostTask = new ScanPostTask(this.scanView, "POST", this.cameraInfo, this.scanView.apiKey, this.scanView.sessionId);
                scanPostTask.payload.putBoolean("scanSuccessful", false);
                scanPostTask.payload.putString("error", "camera wait timeout");
                this.scanView.addReportFields(scanPostTask.payload);
                scanPostTask.execute(new Void[0]);
                this.scanView.errorReported = true;
                this.scanView.onCameraFailed();
                return;
            }

            // Reached only when the open request was made or hit an IllegalArgumentException; the
            // other failure paths return before this.
            this.scanView.onCameraOpening();
        }

    }

    @Override
    public final boolean isFlashOn() {
        return this.flashOn;
    }


    @Override
    public final void toggleFlash() {
        // With no session there is no request to change, so flashOn stays as it was and
        // buildCaptureRequest will use that value later.
        if (this.captureSession == null) {
            AppLog.warn("Tried to switch flash on null captureSession");
        } else {
            try {
                if (this.flashOn) {
                    // Reuses the current builder so focus and exposure settings stay the same,
                    // then resends it as the repeating request. flashOn only flips after that call
                    // succeeds.
                    this.requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                    this.captureSession.setRepeatingRequest(this.requestBuilder.build(), null, null);
                    this.flashOn = false;
                } else {
                    this.requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                    this.captureSession.setRepeatingRequest(this.requestBuilder.build(), null, null);
                    this.flashOn = true;
                }

            } catch (CameraAccessException exn) {
                AppLog.error("Camera Access Exception while switching flash", exn);
                this.reportCameraError("switch flash access exception", exn);
            }

        }

    }


    /**
     * Orders sizes by pixel area. The products are computed as longs so large sizes cannot
     * overflow, and signum reduces the difference to -1, 0 or 1.
     */
    static final class SizeAreaComparator implements Comparator {
        private SizeAreaComparator() {
        }

        public final int compare(Object lhs, Object rhs) {
            Size lhsSize = (Size) lhs;
            Size rhsSize = (Size) rhs;
            return Long.signum((long) lhsSize.getWidth() * (long) lhsSize.getHeight() - (long) rhsSize.getWidth() * (long) rhsSize.getHeight());
        }
    }

    @Override
    public final boolean hasFlash() {
        Context ctx = this.scanView.getContext();
        // The system-wide flash feature answers first; otherwise each camera is asked in turn. A
        // CameraAccessException ends the search and the method returns false.
        if (ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            return true;
        }
        // otherwise ask each camera whether it has a flash unit
        CameraManager mng = (CameraManager) ctx.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] camlist = mng.getCameraIdList();
            for (String id : camlist) {
                if (mng.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                ) return true;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public final ScanPostTask.CameraInfo getCameraInfo() {
        // Null until the first capture request has been built.
        return this.cameraInfo;
    }


    @Override
    public final void closeCamera() {
        try {
            // Waits for the lock so an open in progress finishes before the session and device are
            // closed. The session is closed before the device.
            this.cameraLock.acquire();
            if (null != this.captureSession) {
                this.captureSession.close();
                this.captureSession = null;
            }

            if (null != this.cameraDevice) {
                this.cameraDevice.close();
                this.cameraDevice = null;
            }
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera closing.", e);
        } finally {
            this.cameraLock.release();
        }

    }
}
