package com.renvelin.android.retrofit;

import android.content.Context;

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
import com.novoda.merlin.a0;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import k.b0;
import k.e0;
import k.g0;
import k.h0;
import k.y;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Process-wide client for the mental health study endpoints. Every request method returns without
 * sending anything unless connectivity.c() returns true. In that case its callback is never
 * called, so a caller waiting for one may get nothing back.
 */
public class RenvelinApiClient {
    private static Retrofit retrofit = null;
    private static RenvelinApiClient instance = null;
    private final a0 connectivity;
    private final RenvelinRestClientAlt alternateClient;

    /**
     * The base URL is read from resources only once, here. The interceptor below reads the api key
     * from resources again on every request.
     */
    private RenvelinApiClient(final Context context) {
        connectivity = a0.a(context);

        b0.a okHttpClientBuilder = new b0.a();
        okHttpClientBuilder.H(60, TimeUnit.SECONDS);
        okHttpClientBuilder.e(60, TimeUnit.SECONDS);

        try {
            // Adds the api key, user agent and language headers to every request
            okHttpClientBuilder.b(new y() {
                @Override
                public g0 a(y.a chain) throws IOException {
                    e0.a requestBuilder = chain.request().h();
                    // The interceptor captures this context, so it is held for as long as the
                    // instance lives.
                    requestBuilder.d("apikey", context.getResources().getString(R.string.api_key_alt));
                    requestBuilder.d("User-Agent", System.getProperty("http.agent"));
                    // The language is read on each request, so a change of the default locale
                    // applies to the next call without rebuilding the client. Only the language
                    // code is sent, e.g. "fr" for a fr_CA locale.
                    requestBuilder.a("Accept-Language", Locale.getDefault().getLanguage());
                    return chain.e(requestBuilder.b());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        k.l0.a loggingInterceptor = new k.l0.a();
        loggingInterceptor.d(k.l0.a.a_2.BODY);
        okHttpClientBuilder.a(loggingInterceptor);

        ObjectMapper objectMapper = new ObjectMapper();
        // Response fields with no matching model property are skipped instead of failing the whole
        // call. This lets the server add fields without breaking parsing here.
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

        retrofit = new Retrofit.Builder()
                .baseUrl(context.getResources().getString(R.string.api_endpoint_alt))
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .client(okHttpClientBuilder.c())
                .build();

        alternateClient = retrofit.create(RenvelinRestClientAlt.class);
    }

    /**
     * Only the first call's context is used. Later calls return the existing instance and ignore
     * their argument.
     */
    public static RenvelinApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new RenvelinApiClient(context);
        }
        return instance;
    }

    // Reads the error body to the end
    private void consumeBody(h0 body) {
        // A null error body is skipped. An IOException while reading is printed and swallowed, so
        // the caller's failure callback still runs.
        if (body != null) {
            try {
                body.string();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void logError(Throwable throwable) {
        throwable.printStackTrace();
        throwable.toString();
        throwable.getMessage();
    }

    /**
     * Each callback interface has its own numbered failure method. It is called both for a non-2xx
     * response and for a transport or parse error, and the callback cannot tell these apart.
     */
    public interface ConsentHasAgreedCallback {
        void onFailure2();
        void onData(Boolean response);
    }

    public void consentHasAgreed(String username, String token, String locale, int studyID, final ConsentHasAgreedCallback callback) {
        if (connectivity.c()) {
            alternateClient.getConsentHasAgreed(username, token, locale, studyID).cancel();
            alternateClient.getConsentHasAgreed(username, token, locale, studyID).enqueue(new Callback<Boolean>() {
                // Retrofit on Android delivers onResponse and onFailure on the main thread.
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    if (response.isSuccessful()) {
                        // body() can be null for a successful response with an empty body, so
                        // onData may receive null.
                        Boolean apiResponse = response.body();
                        callback.onData(apiResponse);
                    } else {
                        consumeBody(response.errorBody());
                        callback.onFailure2();
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable throwable) {
                    logError(throwable);
                    callback.onFailure2();
                }
            });
        }
    }


    public interface ConsentStructureCallback {
        void onFailure8();
        void onData(ConsentStructure response);
    }

    public void consentStructure(String username, String token, String locale, int studyID, final ConsentStructureCallback callback) {
        if (connectivity.c()) {
            alternateClient.getConsentStructure(username, token, locale, studyID).cancel();
            alternateClient.getConsentStructure(username, token, locale, studyID).enqueue(new Callback<ConsentStructure>() {
                @Override
                public void onResponse(Call<ConsentStructure> call, Response<ConsentStructure> response) {
                    if (response.isSuccessful()) {
                        ConsentStructure apiResponse = response.body();
                        callback.onData(apiResponse);
                    } else {
                        consumeBody(response.errorBody());
                        callback.onFailure8();
                    }
                }

                @Override
                public void onFailure(Call<ConsentStructure> call, Throwable throwable) {
                    logError(throwable);
                    callback.onFailure8();
                }
            });
        }
    }


    public interface DemographicsCallback {
        void onFailure9();
        void onData(Demographics response);
    }

    public void demographics(String username, String token, String locale, int studyID, final DemographicsCallback callback) {
        if (connectivity.c()) {
            alternateClient.getDemographics(username, token, locale, studyID).cancel();
            alternateClient.getDemographics(username, token, locale, studyID).enqueue(new Callback<Demographics>() {
                @Override
                public void onResponse(Call<Demographics> call, Response<Demographics> response) {
                    if (response.isSuccessful()) {
                        Demographics apiResponse = response.body();
                        callback.onData(apiResponse);
                    } else {
                        consumeBody(response.errorBody());
                        callback.onFailure9();
                    }
                }

                @Override
                public void onFailure(Call<Demographics> call, Throwable throwable) {
                    logError(throwable);
                    callback.onFailure9();
                }
            });
        }
    }


    public interface DemographicsStructureCallback {
        void onFailure10();
        void onData(DemographicsStructure response);
    }

    public void demographicsStructure(String username, String token, String locale, int studyID, final DemographicsStructureCallback callback) {
        if (connectivity.c()) {
            alternateClient.getDemographicsStructure(username, token, locale, studyID).cancel();
            alternateClient.getDemographicsStructure(username, token, locale, studyID).enqueue(new Callback<DemographicsStructure>() {
                @Override
                public void onResponse(Call<DemographicsStructure> call, Response<DemographicsStructure> response) {
                    if (response.isSuccessful()) {
                        DemographicsStructure apiResponse = response.body();
                        callback.onData(apiResponse);
                    } else {
                        consumeBody(response.errorBody());
                        callback.onFailure10();
                    }
                }

                @Override
                public void onFailure(Call<DemographicsStructure> call, Throwable throwable) {
                    logError(throwable);
                    callback.onFailure10();
                }
            });
        }
    }


    public interface FormStructureCallback {
        void onFailure11();
        void onData(MHFormStructure response);
    }

    public void formStructure(String username, String token, String locale, String studyGroupId, int studyID, final FormStructureCallback callback) {
        if (connectivity.c()) {
            alternateClient.getFormStructure(username, token, locale, studyGroupId, studyID).cancel();
            // The service method takes studyGroupId before studyID, matching this method's order.
            alternateClient.getFormStructure(username, token, locale, studyGroupId, studyID).enqueue(new Callback<MHFormStructure>() {
                @Override
                public void onResponse(Call<MHFormStructure> call, Response<MHFormStructure> response) {
                    if (response.isSuccessful()) {
                        MHFormStructure apiResponse = response.body();
                        callback.onData(apiResponse);
                    } else {
                        consumeBody(response.errorBody());
                        callback.onFailure11();
                    }
                }

                @Override
                public void onFailure(Call<MHFormStructure> call, Throwable throwable) {
                    logError(throwable);
                    callback.onFailure11();
                }
            });
        }
    }


    public interface RemindersCallback {
        void onFailure3();
        void onData(List<Reminder> response);
    }

    public void reminders(String username, String token, String locale, String studyGroupId, int studyID, final RemindersCallback callback) {
        if (connectivity.c()) {
            alternateClient.getReminders(username, token, locale, studyGroupId, studyID).cancel();
            alternateClient.getReminders(username, token, locale, studyGroupId, studyID).enqueue(new Callback<List<Reminder>>() {
                @Override
                public void onResponse(Call<List<Reminder>> call, Response<List<Reminder>> response) {
                    if (response.isSuccessful()) {
                        List<Reminder> apiResponse = response.body();
                        callback.onData(apiResponse);
                    } else {
                        consumeBody(response.errorBody());
                        callback.onFailure3();
                    }
                }

                @Override
                public void onFailure(Call<List<Reminder>> call, Throwable throwable) {
                    logError(throwable);
                    callback.onFailure3();
                }
            });
        }
    }


    public interface PostConsentCallback {
        void onFailure4();
        void onSuccess();
    }

    public void postConsent(String username, String token, String locale, int studyID, HashMap<String, Boolean> consent, final PostConsentCallback callback) {
        if (connectivity.c()) {
            alternateClient.postConsent(username, token, locale, studyID, consent).cancel();
            alternateClient.postConsent(username, token, locale, studyID, consent).enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    if (response.isSuccessful()) {
                        Boolean apiResponse = response.body();
                        // Success depends only on the HTTP status. The Boolean returned by the
                        // server is not checked, so a 2xx reply of false still reaches onSuccess.
                        callback.onSuccess();
                    } else {
                        consumeBody(response.errorBody());
                        callback.onFailure4();
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable throwable) {
                    logError(throwable);
                    callback.onFailure4();
                }
            });
        }
    }


    public interface PostDemographicsCallback {
        void onFailure5();
        void onSuccess();
    }

    public void postDemographics(String username, String token, String locale, int studyID, HashMap<String, Object> demographics, final PostDemographicsCallback callback) {
        if (connectivity.c()) {
            alternateClient.postDemographics(username, token, locale, studyID, demographics).cancel();
            alternateClient.postDemographics(username, token, locale, studyID, demographics).enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    if (response.isSuccessful()) {
                        Boolean apiResponse = response.body();
                        // As in postConsent, any 2xx reply counts as success whatever Boolean it
                        // carries.
                        callback.onSuccess();
                    } else {
                        consumeBody(response.errorBody());
                        callback.onFailure5();
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable throwable) {
                    logError(throwable);
                    callback.onFailure5();
                }
            });
        }
    }


    public interface PostItemsCallback {
        void onFailure6();
        void onSuccess();
    }

    public void postItems(String username, String token, String locale, int studyID, HashMap<String, String> form, final PostItemsCallback callback) {
        if (connectivity.c()) {
            // The service method takes the form before studyID, the reverse of this method's
            // parameter order.
            alternateClient.postItems(username, token, locale, form, studyID).cancel();
            alternateClient.postItems(username, token, locale, form, studyID).enqueue(new Callback<PostItemsResult>() {
                @Override
                public void onResponse(Call<PostItemsResult> call, Response<PostItemsResult> response) {
                    if (response.isSuccessful()) {
                        PostItemsResult apiResponse = response.body();
                        // Unlike the other posts, a 2xx reply still ends in onFailure6 when the
                        // result's success flag is false.
                        if (apiResponse.getSuccess()) {
                            callback.onSuccess();
                            return;
                        }
                        callback.onFailure6();
                    } else {
                        consumeBody(response.errorBody());
                        callback.onFailure6();
                    }
                }

                @Override
                public void onFailure(Call<PostItemsResult> call, Throwable throwable) {
                    logError(throwable);
                    callback.onFailure6();
                }
            });
        }
    }


    public interface RemindMeCallback {
        void onFailure12();
        void onSuccess();
    }

    public void postRemindMe(String username, String token, int delta, int studyID, final RemindMeCallback callback) {
        if (connectivity.c()) {
            // The delta is sent wrapped in a RemindMe body.
            RemindMe remindMe = new RemindMe(delta);
            // The service method takes studyID before token, unlike this method's parameter order.
            alternateClient.postRemindMe(username, studyID, token, remindMe).cancel();
            alternateClient.postRemindMe(username, studyID, token, remindMe).enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    if (response.isSuccessful()) {
                        Boolean apiResponse = response.body();
                        // As in postConsent, any 2xx reply counts as success whatever Boolean it
                        // carries.
                        callback.onSuccess();
                    } else {
                        consumeBody(response.errorBody());
                        callback.onFailure12();
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable throwable) {
                    logError(throwable);
                    callback.onFailure12();
                }
            });
        }
    }
}
