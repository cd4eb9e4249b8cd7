/*
 * Takes an intent with address, zipcode, city and state extras and posts them, with the stored FCM
 * token and uuid, to the push notification endpoint. onHandleIntent must set apiService and
 * preferences before it calls sendPushNotification, which reads both fields. The request is
 * subscribed on an IO thread and observed on the main thread. onHandleIntent therefore returns
 * before the request finishes, and the reply is only watched for errors.
 */
package com.dornerel.mobilefuel2.activities.pushnotifications;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dornerel.mobilefuel2.activities.model.Address;
import com.dornerel.mobilefuel2.activities.model.PushNotificationRequestV2;
import com.dornerel.mobilefuel2.activities.model.PushNotificationResponse;
import com.dornerel.mobilefuel2.activities.retrofit.FuelApiService;
import com.dornerel.mobilefuel2.activities.retrofit.FuelRetrofitClient;
import com.dornerel.mobilefuel2.activities.util.GlobalSettings;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class GeofencePushIntentService extends IntentService{

    private Retrofit retrofit = null;
    private FuelApiService apiService;
    private String fcmToken;
    private String firstName = "";
    private SharedPreferences preferences;

    public GeofencePushIntentService() {
        super("GeofencePushIntentService");
    }

    /**
     * uuid goes both in the UUID header and in the body. It is empty if never stored.
     */
    private void sendPushNotification(String pushToken, Address address) {
        String uuid = preferences.getString("uuid", "");
        PushNotificationRequestV2 pushRequest = new PushNotificationRequestV2(pushToken, address, uuid);

        // The endpoint address and the subscription key come from GlobalSettings.environment. The
        // uuid goes into the UUID header.
        apiService.registerPushNotification(GlobalSettings.environment.getSendPushNotificationUrl(), GlobalSettings.environment.getAzureApiKey(), uuid, pushRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<PushNotificationResponse>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onSuccess(PushNotificationResponse pushNotificationResponse) {
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // A failed request is only printed, and nothing is retried or
                                // stored.
                                throwable.printStackTrace();
                            }
                        });
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String addr = intent.getStringExtra("address");
        String zip = intent.getStringExtra("zipcode");
        String city = intent.getStringExtra("city");
        String state = intent.getStringExtra("state");
        // FuelRetrofitClient returns one shared Retrofit instance, so the client settings come
        // from there. The full address passed to @Url replaces its base URL.
        retrofit = FuelRetrofitClient.getRetrofit();
        apiService = retrofit.create(FuelApiService.class);

        preferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        if (preferences != null) {
            // fcmToken is empty when no token has been stored, and it is sent that way.
            fcmToken = preferences.getString("FCMtoken", "");
            firstName = preferences.getString("firstname", null);
        }

        // The street address is the first Address argument, and the second is passed as an empty
        // string.
        sendPushNotification(fcmToken, new Address(addr, "", zip, city, state));
    }
}
