/*
 * Opens the private "MyPrefsFile" preferences store and tells whether a JWT access token string
 * has expired.
 */
package com.dornerel.mobilefuel2.activities.okta;

import android.content.Context;
import android.content.SharedPreferences;

import com.auth0.android.jwt.DecodeException;
import com.auth0.android.jwt.JWT;

public class OktaHandler {

    private Context context;
    private SharedPreferences sharedPreferences;

    public OktaHandler(){}

    public static OktaHandler create(Context context){
        return new OktaHandler(context);
    }

    public OktaHandler(Context context){
        this.context = context;
    }

    /**
     * Opens the store through the argument, not through the context passed to the constructor.
     * With a null argument it returns the store opened last, or null if none was opened.
     */
    public SharedPreferences getSharedPreferences(Context context) {
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    /**
     * Returns false only when the token decodes and is not expired with zero seconds of leeway. A
     * null, undecodable or expired token gives true.
     */
    public static boolean isTokenExpired(String accessToken) {
        if (accessToken != null) {
            boolean isExpired;
            try {
                final JWT parsedJWT = new JWT(accessToken);
                isExpired = parsedJWT.isExpired(0L);

                if (isExpired) {
                    return true;
                }
            } catch (DecodeException err) {
                return true;
            }
            return false;
        }

        return true;
    }
}
