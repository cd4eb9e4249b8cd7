/*
 * Plain holder for five string fields of a transaction record: fdAuthorizationId, voidStatus,
 * infonetStatus, beginFlow and fdCaptureId. Each is read and written through its own getter and
 * setter, with no checks or conversion.
 */
package com.dornerel.mobilefuel2.activities.model.gettransaction;

public class Data {

    private String fdAuthorizationId;

    private String voidStatus;

    private String infonetStatus;

    private String beginFlow;

    private String fdCaptureId;

    public String getFdAuthorizationId() {
        return fdAuthorizationId;
    }

    public void setFdAuthorizationId(String fdAuthorizationId) {
        this.fdAuthorizationId = fdAuthorizationId;
    }

    public String getVoidStatus() {
        return voidStatus;
    }

    public void setVoidStatus(String voidStatus) {
        this.voidStatus = voidStatus;
    }

    public String getInfonetStatus() {
        return infonetStatus;
    }

    public void setInfonetStatus(String infonetStatus) {
        this.infonetStatus = infonetStatus;
    }

    public String getBeginFlow() {
        return beginFlow;
    }

    public void setBeginFlow(String beginFlow) {
        this.beginFlow = beginFlow;
    }

    public String getFdCaptureId() {
        return fdCaptureId;
    }

    public void setFdCaptureId(String fdCaptureId) {
        this.fdCaptureId = fdCaptureId;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so an empty value and an unset one can be told apart.
        // For example, an empty voidStatus prints voidStatus='' while one never set prints
        // voidStatus='null'.
        return "Data{" +
                "fdAuthorizationId='" + fdAuthorizationId + '\'' +
                ", voidStatus='" + voidStatus + '\'' +
                ", infonetStatus='" + infonetStatus + '\'' +
                ", beginFlow='" + beginFlow + '\'' +
                ", fdCaptureId='" + fdCaptureId + '\'' +
                '}';
    }
}
