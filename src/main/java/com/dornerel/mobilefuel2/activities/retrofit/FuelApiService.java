/*
 * Declares the HTTP endpoints the app calls through Retrofit. Each returns an RxJava Single that
 * emits one parsed reply or an error. Every method takes its full address through @Url, so the
 * base URL of FuelRetrofitClient applies only to relative addresses. Fixed headers naming app,
 * version, platform and banner come from @Headers, and per-call credentials come in as @Header
 * parameters. The client's Gson converter parses replies into model classes, or into a raw
 * JsonObject for the methods ending in Json.
 */
package com.dornerel.mobilefuel2.activities.retrofit;

import com.google.gson.JsonObject;
import com.dornerel.mobilefuel2.activities.model.ApplicationSettingsResponse;
import com.dornerel.mobilefuel2.activities.model.CancelTransactionRequest;
import com.dornerel.mobilefuel2.activities.model.CancelTransactionResponse;
import com.dornerel.mobilefuel2.activities.model.CreateTransactionRequest;
import com.dornerel.mobilefuel2.activities.model.CreateTransactionResponse;
import com.dornerel.mobilefuel2.activities.model.GetTransactionResponse;
import com.dornerel.mobilefuel2.activities.model.OktaSigninRequest;
import com.dornerel.mobilefuel2.activities.model.OktaSigninResponse;
import com.dornerel.mobilefuel2.activities.model.PreferencesRequest;
import com.dornerel.mobilefuel2.activities.model.PushNotificationRequestV2;
import com.dornerel.mobilefuel2.activities.model.PushNotificationResponse;
import com.dornerel.mobilefuel2.activities.model.ReceiptResponse;
import com.dornerel.mobilefuel2.activities.model.ReceiptsHistoryResponse;
import com.dornerel.mobilefuel2.activities.model.RewardsResponse;
import com.dornerel.mobilefuel2.activities.model.SecurityAnswerRequest;
import com.dornerel.mobilefuel2.activities.model.SecurityQuestionResponse;
import com.dornerel.mobilefuel2.activities.model.SendEmailReceiptResponse;
import com.dornerel.mobilefuel2.activities.model.UpdateEmailRequest;
import com.dornerel.mobilefuel2.activities.model.UpdatePasswordResponse;
import com.dornerel.mobilefuel2.activities.model.UpdatePhoneRequest;
import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.model.UserRegisterResponse;
import com.dornerel.mobilefuel2.activities.model.ValidateRegisterUser;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FuelApiService {

    /**
     * The only endpoint with the x-swy_banner and x-swy_api_key headers and with Authorization and
     * Cookie parameters. Its reply is parsed as UpdatePasswordResponse, the same type updateEmail
     * uses.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "app: otf",
            "version: 2.4.2",
            "platform: android",
            "banner: valleymart",
            "x-swy_banner: citymart",
            "x-swy_api_key: <SWY_API_KEY>"
    })
    @POST
    Single<UpdatePasswordResponse> updatePhone(@Url String url, @Header("Authorization") String accessToken, @Header("Cookie") String sessionHeader, @Body UpdatePhoneRequest updatePhoneRequest);


    /**
     * Sends three credential headers: accessToken, Ocp-Apim-Subscription-Key and x-functions-key.
     * getReceipt and updatePreferences use the same three, in the same order.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "app: otf",
            "version: 2.4.2",
            "platform: android",
            "banner: valleymart"
    })
    @POST
    Single<CancelTransactionResponse> cancelTransaction(@Url String url, @Header("accessToken") String accessToken, @Header("Ocp-Apim-Subscription-Key") String key, @Header("x-functions-key") String xKey,
                                                        @Body CancelTransactionRequest cancelTransactionRequest);

    /**
     * Posts the sign-in body with no credential header and maps the reply into OktaSigninResponse.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "app: otf",
            "version: 2.4.2",
            "platform: android",
            "banner: valleymart"
    })
    @POST
    Single<OktaSigninResponse> oktaSignin(@Url String url, @Body OktaSigninRequest request);

    /**
     * A GET with no body and no extra header, so all input has to be in the URL.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "app: otf",
            "version: 2.4.2",
            "platform: android",
            "banner: valleymart"
    })
    @GET
    Single<ValidateRegisterUser> validateRegisterUser(@Url String url);

    /**
     * Authenticates with SWY_SSO_TOKEN instead of accessToken, plus both keys. getReceiptsHistory
     * and sendEmailReceipt take the same three headers.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "app: otf",
            "version: 2.4.2",
            "platform: android",
            "banner: valleymart"
    })
    @GET
    Single<RewardsResponse> getRewards(@Url String url, @Header("SWY_SSO_TOKEN") String token, @Header("Ocp-Apim-Subscription-Key") String key, @Header("x-functions-key") String xKey);

    /**
     * Same request as oktaSignin, but the reply stays a JsonObject, so callers read its fields by
     * name.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "app: otf",
            "version: 2.4.2",
            "platform: android",
            "banner: valleymart"
    })
    @POST
    Single<JsonObject> oktaSigninJson(@Url String url, @Body OktaSigninRequest request);

    /**
     * The user is identified by the SSO token header and anything in the URL, since a GET has no
     * body.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "app: otf",
            "version: 2.4.2",
            "platform: android",
            "banner: valleymart"
    })
    @GET
    Single<ReceiptsHistoryResponse> getReceiptsHistory(@Url String url, @Header("SWY_SSO_TOKEN") String token, @Header("Ocp-Apim-Subscription-Key") String key, @Header("x-functions-key") String xKey);

    /**
     * Here both keys come before accessToken, unlike cancelTransaction, so arguments must follow
     * this order. uuid adds a fourth header.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "app: otf",
            "version: 2.4.2",
            "platform: android",
            "banner: valleymart"
    })
    @POST
    Single<CreateTransactionResponse> createTransaction(@Url String url, @Header("Ocp-Apim-Subscription-Key") String key, @Header("x-functions-key") String xKey, @Header("accessToken") String accessToken, @Header("uuid") String uuid, @Body CreateTransactionRequest createTransactionRequest);

    /**
     * Used by GeofencePushIntentService. It is the only call that sends Ocp-Apim-Subscription-Key
     * without x-functions-key.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "app: otf",
            "version: 2.4.2",
            "platform: android",
            "banner: valleymart"
    })
    @POST
    Single<PushNotificationResponse> registerPushNotification(@Url String url,@Header("Ocp-Apim-Subscription-Key") String key, @Header("UUID") String uuid, @Body PushNotificationRequestV2 pushNotificationRequestV2);
    
    /**
     * Authenticates only with SWY_SSO_TOKEN, without either key.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "app: otf",
            "version: 2.4.2",
            "platform: android",
            "banner: valleymart"
    })
    @POST
    Single<UpdatePasswordResponse> updateEmail(@Url String url, @Header("SWY_SSO_TOKEN") String ssOToken, @Body UpdateEmailRequest updateEmailRequest);

    /**
     * A GET with the accessToken trio, so the receipt to fetch has to be named in the URL.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "app: otf",
            "version: 2.4.2",
            "platform: android",
            "banner: valleymart"
    })
    @GET
    Single<ReceiptResponse> getReceipt(@Url String url, @Header("accessToken") String accessToken, @Header("Ocp-Apim-Subscription-Key") String key, @Header("x-functions-key") String xKey);

    /**
     * Sends only the two keys and no user token, and returns the account reply unmapped.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "app: otf",
            "version: 2.4.2",
            "platform: android",
            "banner: valleymart"
    })
    @GET
    Single<JsonObject> getAccountJson(@Url String url, @Header("Ocp-Apim-Subscription-Key") String key, @Header("x-functions-key") String xKey);

    /**
     * Posts PreferencesRequest with the accessToken trio and returns the reply as a raw
     * JsonObject.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "app: otf",
            "version: 2.4.2",
            "platform: android",
            "banner: valleymart"
    })
    @POST
    Single<JsonObject> updatePreferences(@Url String url, @Header("accessToken") String accessToken, @Header("Ocp-Apim-Subscription-Key") String key, @Header("x-functions-key") String xKey , @Body PreferencesRequest preferencesRequest);

    /**
     * Posts with no credential header and parses the reply as UserRegisterResponse, the type
     * registerUser also returns.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "app: otf",
            "version: 2.4.2",
            "platform: android",
            "banner: valleymart"
    })
    @POST
    Single<UserRegisterResponse> submitSecurityAnswer(@Url String url, @Body SecurityAnswerRequest securityAnswerRequest);

    /**
     * accessToken comes last, after both keys, which matches createTransaction but not
     * cancelTransaction.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "app: otf",
            "version: 2.4.2",
            "platform: android",
            "banner: valleymart"
    })
    @GET
    Single<GetTransactionResponse> getTransaction(@Url String url, @Header("Ocp-Apim-Subscription-Key") String key, @Header("x-functions-key") String xKey, @Header("accessToken") String accessToken);

    /**
     * A GET with only the two keys, like getAccountJson and getApplicationSettings. Callers look
     * up fields in the returned JsonObject.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "app: otf",
            "version: 2.4.2",
            "platform: android",
            "banner: valleymart"
    })
    @GET
    Single<JsonObject> getConfigJson(@Url String url, @Header("Ocp-Apim-Subscription-Key") String key, @Header("x-functions-key") String xKey);

    /**
     * The parameter named key is sent as the cust_id header, not as a subscription key.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "app: otf",
            "version: 2.4.2",
            "platform: android",
            "banner: valleymart"
    })
    @GET
    Single<SecurityQuestionResponse> getSecurityQuestion(@Url String url, @Header("cust_id") String key);

    /**
     * Takes the same two keys as getConfigJson but maps the reply into
     * ApplicationSettingsResponse.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "app: otf",
            "version: 2.4.2",
            "platform: android",
            "banner: valleymart"
    })
    @GET
    Single<ApplicationSettingsResponse> getApplicationSettings(@Url String url, @Header("Ocp-Apim-Subscription-Key") String key, @Header("x-functions-key") String xKey);

    /**
     * Declared as a GET, so the URL alone selects the receipt to send. The SSO token goes in the
     * parameter named key and the subscription key in key2.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "app: otf",
            "version: 2.4.2",
            "platform: android",
            "banner: valleymart"
    })
    @GET
    Single<SendEmailReceiptResponse> sendEmailReceipt(@Url String url, @Header("SWY_SSO_TOKEN") String key, @Header("Ocp-Apim-Subscription-Key") String key2, @Header("x-functions-key") String xKey);

    /**
     * Posts the registration body with no credential header.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json",
            "app: otf",
            "version: 2.4.2",
            "platform: android",
            "banner: valleymart"
    })
    @POST
    Single<UserRegisterResponse> registerUser(@Url String url, @Body UserRegisterRequest createNewAccountRequest);

}
