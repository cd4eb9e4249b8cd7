/*
 * Abstract contract a scan view drives to open, query and close a camera. DyScanView makes a
 * Camera2Controller, calls start(), and on stop calls closeCamera only when isCameraOpen() is
 * true.
 */
package com.torrator.android.dyscan;

/** The camera side of a scan view. */
public abstract class CameraController {
    public abstract boolean isCameraOpen();

    public abstract void start();

    public abstract boolean isFlashOn();

    public abstract void toggleFlash();

    public abstract boolean hasFlash();

    public abstract ScanPostTask.CameraInfo getCameraInfo();

    public abstract void closeCamera();
}
