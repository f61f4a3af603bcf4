/*
 * Builds one shared Retrofit client for the study endpoints and wraps each REST call in a method
 * that enqueues the call and maps the reply onto a small callback interface of its own. The
 * constructor sets up the OkHttp stack with a header interceptor and a logging interceptor, a
 * lenient Jackson mapper and a main-thread callback executor. It then creates the
 * RenvelinRestClientAlt proxy that every request method calls. Callers get the object through
 * getInstance, which keeps the first one it builds. A successful reply leads to onData or
 * onSuccess, and every other outcome leads to onFailure.
 */
package com.renvelin.android.retrofit;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvelin.android.R;
import com.renvelin.android.models.mentalhealth.ConsentStructure;
import com.renvelin.android.models.mentalhealth.Demographics;
import com.renvelin.android.models.mentalhealth.DemographicsStructure;
import com.renvelin.android.models.mentalhealth.MHFormStructure;
import com.renvelin.android.models.mentalhealth.PostItemsResult;
import com.renvelin.android.models.mentalhealth.RemindMe;
import com.renvelin.android.models.mentalhealth.Reminder;
import com.novoda.merlin.MerlinsBeard;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Process-wide client for the mental health study endpoints. Every request method returns without
 * sending anything unless connectivity.isConnected() returns true. In that case its callback is never
 * called, so a caller waiting for one may get nothing back.
 */
public class RenvelinApiClient {
    /**
     * Set in the constructor and used there only to create alternateClient.
     */
    private static Retrofit retrofit = null;
    /**
     * Null until the first getInstance call; after that the same object is returned for the life
     * of the process.
     */
    private static RenvelinApiClient instance = null;
    /**
     * Built from the Context given to the first getInstance call and checked at the start of each
     * request method.
     */
    private final MerlinsBeard connectivity;
    /**
     * Retrofit proxy of the REST interface; each of its methods returns a new Call, and nothing is
     * sent until that Call is enqueued.
     */
    private final RenvelinRestClientAlt alternateClient;

    /**
     * Runs once per process through getInstance, so every setting made here is fixed for the life
     * of the client.
     */
    private RenvelinApiClient(final Context context) {
        connectivity = MerlinsBeard.from(context);

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Read and connect timeouts are both 60 seconds; hitting either reaches the Retrofit
        // onFailure path and so the caller's onFailure.
        okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
        okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS);

        // The try only guards the registering of the interceptor; intercept itself runs later on
        // each request, outside this catch.
        try {
            // Adds the api key, user agent and language headers to every request
            okHttpClientBuilder.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                    // newBuilder copies the outgoing request, so headers can be set without
                    // changing the Request object that came in.
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    // The api key is read from string resources through the captured Context on
                    // every request, and header replaces any value the request already had for
                    // that name.
                    requestBuilder.header("apikey", context.getResources().getString(R.string.api_key_alt));
                    requestBuilder.header("User-Agent", System.getProperty("http.agent"));
                    // Only the language part of the default locale is sent, so English (United
                    // States) gives "en"; addHeader appends, so a request that already sets
                    // Accept-Language carries it twice.
                    requestBuilder.addHeader("Accept-Language", Locale.getDefault().getLanguage());
                    // proceed hands the rebuilt request to the next interceptor, here the logging
                    // one, and returns its response unchanged.
                    return chain.proceed(requestBuilder.build());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Bodies of requests and replies are logged only when the app's FLAG_DEBUGGABLE bit is
        // set; otherwise the level is NONE and nothing is logged.
        loggingInterceptor.setLevel((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Added after the header interceptor, so the logged request already carries the three
        // headers set above.
        okHttpClientBuilder.addInterceptor(loggingInterceptor);

        ObjectMapper objectMapper = new ObjectMapper();
        // With this off, JSON fields that a model class does not declare are skipped instead of
        // failing the parse, which would otherwise surface as the callback's onFailure.
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

        // The base URL comes from a string resource, and Retrofit rejects one whose path does not
        // end in a slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(context.getResources().getString(R.string.api_endpoint_alt))
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .client(okHttpClientBuilder.build())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();

        alternateClient = retrofit.create(RenvelinRestClientAlt.class);
    }

    /**
     * Builds the client on the first call only; the Context of any later call is ignored, and the
     * first Context stays held by the interceptor and the connectivity check.
     */
    public static RenvelinApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new RenvelinApiClient(context);
        }
        return instance;
    }

    // Reads the error body to the end
    private void consumeBody(ResponseBody body) {
        // errorBody can be null; an IOException while reading is printed and dropped so the caller
        // still gets onFailure.
        if (body != null) {
            try {
                body.string();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void logError(Throwable throwable) {
        // The throwable goes no further than here, because the app callback's onFailure takes no
        // arguments.
        throwable.printStackTrace();
        throwable.toString();
        throwable.getMessage();
    }

    /**
     * Each callback interface has its own failure method. It is called both for a non-2xx
     * response and for a transport or parse error, and the callback cannot tell these apart.
     */
    public interface ConsentHasAgreedCallback {
        void onFailure();
        void onData(Boolean response);
    }

    /**
     * On a 2xx reply the parsed Boolean goes to onData; Retrofit yields null for a reply with no
     * body, such as a 204, and that null is passed on as is.
     */
    public void consentHasAgreed(String username, String token, String locale, int studyID, final ConsentHasAgreedCallback callback) {
        if (connectivity.isConnected()) {
            alternateClient.getConsentHasAgreed(username, token, locale, studyID).cancel();
            // enqueue returns at once; the reply comes back later on the main thread through the
            // executor set in the constructor.
            alternateClient.getConsentHasAgreed(username, token, locale, studyID).enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    // isSuccessful is true only for status codes 200 to 299, so a 404 or a 500
                    // goes to the else branch.
                    if (response.isSuccessful()) {
                        Boolean apiResponse = response.body();
                        callback.onData(apiResponse);
                    } else {
                        // The error body is read and discarded, so its content never reaches the
                        // caller.
                        consumeBody(response.errorBody());
                        callback.onFailure();
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable throwable) {
                    // Network errors, timeouts and JSON parse errors of a 2xx body all arrive
                    // here.
                    logError(throwable);
                    callback.onFailure();
                }
            });
        }
    }


    public interface ConsentStructureCallback {
        void onFailure();
        void onData(ConsentStructure response);
    }

    /**
     * Same flow as consentHasAgreed, with the reply parsed into ConsentStructure by the Jackson
     * converter; unknown fields in it are ignored.
     */
    public void consentStructure(String username, String token, String locale, int studyID, final ConsentStructureCallback callback) {
        if (connectivity.isConnected()) {
            alternateClient.getConsentStructure(username, token, locale, studyID).cancel();
            alternateClient.getConsentStructure(username, token, locale, studyID).enqueue(new Callback<ConsentStructure>() {
                @Override
                public void onResponse(Call<ConsentStructure> call, Response<ConsentStructure> response) {
                    if (response.isSuccessful()) {
                        ConsentStructure apiResponse = response.body();
                        callback.onData(apiResponse);
                    } else {
                        consumeBody(response.errorBody());
                        callback.onFailure();
                    }
                }

                @Override
                public void onFailure(Call<ConsentStructure> call, Throwable throwable) {
                    logError(throwable);
                    callback.onFailure();
                }
            });
        }
    }


    public interface DemographicsCallback {
        void onFailure();
        void onData(Demographics response);
    }

    /**
     * Same flow as consentStructure for a Demographics reply; onData can receive null when a 2xx
     * reply has no body.
     */
    public void demographics(String username, String token, String locale, int studyID, final DemographicsCallback callback) {
        if (connectivity.isConnected()) {
            alternateClient.getDemographics(username, token, locale, studyID).cancel();
            alternateClient.getDemographics(username, token, locale, studyID).enqueue(new Callback<Demographics>() {
                @Override
                public void onResponse(Call<Demographics> call, Response<Demographics> response) {
                    if (response.isSuccessful()) {
                        Demographics apiResponse = response.body();
                        callback.onData(apiResponse);
                    } else {
                        consumeBody(response.errorBody());
                        callback.onFailure();
                    }
                }

                @Override
                public void onFailure(Call<Demographics> call, Throwable throwable) {
                    logError(throwable);
                    callback.onFailure();
                }
            });
        }
    }


    public interface DemographicsStructureCallback {
        void onFailure();
        void onData(DemographicsStructure response);
    }

    /**
     * Same flow again for DemographicsStructure; callers must handle a null passed to onData.
     */
    public void demographicsStructure(String username, String token, String locale, int studyID, final DemographicsStructureCallback callback) {
        if (connectivity.isConnected()) {
            alternateClient.getDemographicsStructure(username, token, locale, studyID).cancel();
            alternateClient.getDemographicsStructure(username, token, locale, studyID).enqueue(new Callback<DemographicsStructure>() {
                @Override
                public void onResponse(Call<DemographicsStructure> call, Response<DemographicsStructure> response) {
                    if (response.isSuccessful()) {
                        DemographicsStructure apiResponse = response.body();
                        callback.onData(apiResponse);
                    } else {
                        consumeBody(response.errorBody());
                        callback.onFailure();
                    }
                }

                @Override
                public void onFailure(Call<DemographicsStructure> call, Throwable throwable) {
                    logError(throwable);
                    callback.onFailure();
                }
            });
        }
    }


    public interface FormStructureCallback {
        void onFailure();
        void onData(MHFormStructure response);
    }

    /**
     * Takes studyGroupId in addition to studyID and passes both to the REST method in the order
     * shown; the reply is parsed into MHFormStructure.
     */
    public void formStructure(String username, String token, String locale, String studyGroupId, int studyID, final FormStructureCallback callback) {
        if (connectivity.isConnected()) {
            alternateClient.getFormStructure(username, token, locale, studyGroupId, studyID).cancel();
            alternateClient.getFormStructure(username, token, locale, studyGroupId, studyID).enqueue(new Callback<MHFormStructure>() {
                @Override
                public void onResponse(Call<MHFormStructure> call, Response<MHFormStructure> response) {
                    if (response.isSuccessful()) {
                        MHFormStructure apiResponse = response.body();
                        callback.onData(apiResponse);
                    } else {
                        consumeBody(response.errorBody());
                        callback.onFailure();
                    }
                }

                @Override
                public void onFailure(Call<MHFormStructure> call, Throwable throwable) {
                    logError(throwable);
                    callback.onFailure();
                }
            });
        }
    }


    public interface RemindersCallback {
        void onFailure();
        void onData(List<Reminder> response);
    }

    /**
     * onData gets the list as parsed: it is empty for an empty JSON array, and null when a 2xx
     * reply has no body.
     */
    public void reminders(String username, String token, String locale, String studyGroupId, int studyID, final RemindersCallback callback) {
        if (connectivity.isConnected()) {
            alternateClient.getReminders(username, token, locale, studyGroupId, studyID).cancel();
            alternateClient.getReminders(username, token, locale, studyGroupId, studyID).enqueue(new Callback<List<Reminder>>() {
                @Override
                public void onResponse(Call<List<Reminder>> call, Response<List<Reminder>> response) {
                    if (response.isSuccessful()) {
                        List<Reminder> apiResponse = response.body();
                        callback.onData(apiResponse);
                    } else {
                        consumeBody(response.errorBody());
                        callback.onFailure();
                    }
                }

                @Override
                public void onFailure(Call<List<Reminder>> call, Throwable throwable) {
                    logError(throwable);
                    callback.onFailure();
                }
            });
        }
    }


    /**
     * Post callbacks carry no data back, so onSuccess takes no argument.
     */
    public interface PostConsentCallback {
        void onFailure();
        void onSuccess();
    }

    /**
     * Success rests on the HTTP status alone: the Boolean the server returns is parsed but not
     * passed on, so a 2xx reply of false still calls onSuccess.
     */
    public void postConsent(String username, String token, String locale, int studyID, HashMap<String, Boolean> consent, final PostConsentCallback callback) {
        if (connectivity.isConnected()) {
            alternateClient.postConsent(username, token, locale, studyID, consent).cancel();
            alternateClient.postConsent(username, token, locale, studyID, consent).enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    if (response.isSuccessful()) {
                        Boolean apiResponse = response.body();
                        callback.onSuccess();
                    } else {
                        consumeBody(response.errorBody());
                        callback.onFailure();
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable throwable) {
                    logError(throwable);
                    callback.onFailure();
                }
            });
        }
    }


    public interface PostDemographicsCallback {
        void onFailure();
        void onSuccess();
    }

    /**
     * As with postConsent, onSuccess follows any 2xx status whatever Boolean comes back.
     */
    public void postDemographics(String username, String token, String locale, int studyID, HashMap<String, Object> demographics, final PostDemographicsCallback callback) {
        if (connectivity.isConnected()) {
            alternateClient.postDemographics(username, token, locale, studyID, demographics).cancel();
            alternateClient.postDemographics(username, token, locale, studyID, demographics).enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    if (response.isSuccessful()) {
                        Boolean apiResponse = response.body();
                        callback.onSuccess();
                    } else {
                        consumeBody(response.errorBody());
                        callback.onFailure();
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable throwable) {
                    logError(throwable);
                    callback.onFailure();
                }
            });
        }
    }


    public interface PostItemsCallback {
        void onFailure();
        void onSuccess();
    }

    /**
     * The REST method takes form before studyID, the reverse of this method's parameter order, and
     * replies with a PostItemsResult rather than a Boolean.
     */
    public void postItems(String username, String token, String locale, int studyID, HashMap<String, String> form, final PostItemsCallback callback) {
        if (connectivity.isConnected()) {
            alternateClient.postItems(username, token, locale, form, studyID).cancel();
            alternateClient.postItems(username, token, locale, form, studyID).enqueue(new Callback<PostItemsResult>() {
                @Override
                public void onResponse(Call<PostItemsResult> call, Response<PostItemsResult> response) {
                    if (response.isSuccessful()) {
                        PostItemsResult apiResponse = response.body();
                        // Unlike the other posts, a 2xx reply still ends in onFailure when the
                        // result's success flag is false.
                        if (apiResponse != null && apiResponse.getSuccess()) {
                            callback.onSuccess();
                            return;
                        }
                        // Also reached when a 2xx reply has no body, since apiResponse is then
                        // null.
                        callback.onFailure();
                    } else {
                        consumeBody(response.errorBody());
                        callback.onFailure();
                    }
                }

                @Override
                public void onFailure(Call<PostItemsResult> call, Throwable throwable) {
                    logError(throwable);
                    callback.onFailure();
                }
            });
        }
    }


    public interface RemindMeCallback {
        void onFailure();
        void onSuccess();
    }

    /**
     * Sends no locale; delta is wrapped in a RemindMe, and the REST method takes studyID before
     * token. As with the other posts, onSuccess follows any 2xx status.
     */
    public void postRemindMe(String username, String token, int delta, int studyID, final RemindMeCallback callback) {
        if (connectivity.isConnected()) {
            RemindMe remindMe = new RemindMe(delta);
            alternateClient.postRemindMe(username, studyID, token, remindMe).cancel();
            alternateClient.postRemindMe(username, studyID, token, remindMe).enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    if (response.isSuccessful()) {
                        Boolean apiResponse = response.body();
                        callback.onSuccess();
                    } else {
                        consumeBody(response.errorBody());
                        callback.onFailure();
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable throwable) {
                    logError(throwable);
                    callback.onFailure();
                }
            });
        }
    }
}
