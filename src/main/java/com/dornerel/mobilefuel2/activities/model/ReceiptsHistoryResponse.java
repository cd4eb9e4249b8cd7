/*
 * Wraps a receipt history reply: message, ack and code as text, plus a ReceiptsData holding the
 * receipt summaries and their total count, all stored and returned unchanged.
 */
package com.dornerel.mobilefuel2.activities.model;

public class ReceiptsHistoryResponse {

    private String message;

    private String ack;

    private ReceiptsData data;

    private String code;

    public String getMessage ()
    {
        return message;
    }

    public String getAck ()
    {
        return ack;
    }

    public ReceiptsData getData ()
    {
        return data;
    }

    public String getCode ()
    {
        return code;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public void setAck (String ack)
    {
        this.ack = ack;
    }

    public void setData (ReceiptsData data)
    {
        this.data = data;
    }

    public void setCode (String code)
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        // The nested data prints through ReceiptsData's own toString, so the summaries appear in
        // whatever form that method produces.
        return "ClassPojo [message = "+message+", ack = "+ack+", data = "+data+", code = "+code+"]";
    }
}
