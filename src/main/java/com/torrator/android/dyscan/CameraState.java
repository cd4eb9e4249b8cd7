/*
 * Process-wide singleton into whose public fields camera code writes its latest readings.
 * captureState joins those fields into one text line for reports. Nothing here resets the fields,
 * so their values carry over from one scan to the next.
 */
package com.torrator.android.dyscan;

/** What the camera last reported, kept for scan reports; captureState() snapshots it. */
public final class CameraState {
    private static final CameraState INSTANCE = new CameraState();

    public long disconnectedAt;
    public long errorAt;
    public Integer sensorSensitivity;
    public Float focusDistance;
    public int previewWidth;
    public int previewHeight;
    /** snapshot taken when a card's edges were first found */
    public String capturedState;

    private CameraState() {
    }

    public static CameraState getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the wall clock on every call rather than returning a stored value.
     */
    public long timestamp() {
        return System.currentTimeMillis();
    }

    /**
     * Boxed fields print "null" when unset. Example: preview 1920x1080 with nothing else set gives
     * "preview=1920x1080 iso=null focus=null disconnectedAt=0 errorAt=0".
     */
    public String captureState() {
        return "preview=" + previewWidth + "x" + previewHeight
                + " iso=" + sensorSensitivity + " focus=" + focusDistance
                + " disconnectedAt=" + disconnectedAt + " errorAt=" + errorAt;
    }
}
