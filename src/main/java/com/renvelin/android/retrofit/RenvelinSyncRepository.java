/*
 * Keeps a local Realm database and a REST server in step through one shared Retrofit client.
 * Reference lists are fetched with enqueued calls and handed to RealmRepository for storage:
 * countries, procedure and technique catalogues, complication codes and form definitions. User
 * records go the other way: procedures, techniques, evaluations and locations are read from Realm,
 * sent as detached copies, and their flaggedForUpdate or flaggedForDeletion flags are set or
 * cleared so that a failed or offline attempt is picked up by a later call. Records created
 * offline become unsynchronised OverviewItem entries announced over EventBus. Results reach
 * callers through callbacks run on the main thread.
 */
package com.renvelin.android.retrofit;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.renvelin.android.R;
import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.util.DateFormatter;
import com.renvelin.android.logbook.events.OnLogbookEntriesChangedEvent;
import com.renvelin.android.logbook.events.OnLogbookItemSavedResponseEvent;
import com.renvelin.android.evaluations.listeners.EvaluationPlaceholder;
import com.renvelin.android.models.AttachmentPostResponse;
import com.renvelin.android.models.ComplicationAction;
import com.renvelin.android.models.ComplicationGrade;
import com.renvelin.android.models.ComplicationOutcome;
import com.renvelin.android.models.ComplicationType;
import com.renvelin.android.models.Country;
import com.renvelin.android.models.DeviceId;
import com.renvelin.android.models.Evaluation;
import com.renvelin.android.models.EvaluationAttachment;
import com.renvelin.android.models.EvaluationFormValue;
import com.renvelin.android.models.EvaluationFormValueToSend;
import com.renvelin.android.models.EvaluationFormValuesToSend;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.models.Hospital;
import com.renvelin.android.models.HospitalDivision;
import com.renvelin.android.models.Location;
import com.renvelin.android.models.OverviewItem;
import com.renvelin.android.models.Procedure;
import com.renvelin.android.models.ProcedureCategory;
import com.renvelin.android.models.ProcedureName;
import com.renvelin.android.models.ProcedureOtherResponse;
import com.renvelin.android.models.ProcedureSub;
import com.renvelin.android.models.ProcedureType;
import com.renvelin.android.models.Score;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.models.Supervisor;
import com.renvelin.android.models.Technique;
import com.renvelin.android.models.TechniqueCategory;
import com.renvelin.android.models.TechniqueName;
import com.renvelin.android.models.TechniqueType;
import com.renvelin.android.models.User;
import com.renvelin.android.retrofit.deserializers.EvaluationFormValueDeserializer;
import com.renvelin.android.retrofit.models.FormFieldResponse;
import com.renvelin.android.retrofit.models.FormStructureResponse;
import com.renvelin.android.retrofit.models.LocationResponse;
import com.renvelin.android.retrofit.serializers.EvaluationFormValueToSendSerializer;
import com.renvelin.android.retrofit.serializers.JsonDateSerializer;
import com.novoda.merlin.MerlinsBeard;

import de.adorsys.android.securestoragelibrary.SecurePreferences;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * A process-wide singleton whose private constructor is reached only through getInstance. Most
 * network methods check connectivity.isConnected() first. The push methods open a Realm on the
 * calling thread and use it again from main-thread callbacks, so they are meant to be called on
 * the main thread.
 */
public class RenvelinSyncRepository {

    /**
     * Returned by getRetrofit. It stays null until the first getInstance call runs the
     * constructor, which assigns it.
     */
    private static Retrofit retrofit;
    /**
     * Set by the first getInstance call. Every later call returns this object unchanged, whatever
     * Context it is given.
     */
    private static RenvelinSyncRepository instance;
    /**
     * The Retrofit-generated implementation of RenvelinRestClient. Each interface method returns a
     * new Call object, and a Retrofit Call can be executed or enqueued only once.
     */
    private final RenvelinRestClient restClient;
    /**
     * Checked before requests. When it reports no connection, a method either skips the request
     * entirely or takes its offline branch, as each method below shows.
     */
    private final MerlinsBeard connectivity;
    /**
     * The Context from the first getInstance call. It supplies the user id preference in
     * syncFormStructures and the title strings for offline overview entries in pushProcedure and
     * pushTechnique, because neither method takes a Context parameter.
     */
    private Context context;

    /**
     * Builds the HTTP stack in a fixed order: an OkHttp client with timeouts and two interceptors,
     * then a Jackson mapper with custom serializers, then the Retrofit instance and the service
     * created from it.
     */
    private RenvelinSyncRepository(final Context context) {
        connectivity = MerlinsBeard.from(context);
        this.context = context;

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // A connection that cannot be opened within 60 seconds fails. So does a read that receives
        // no data for 60 seconds. The failure reaches onFailure for enqueued calls, or is thrown
        // as an IOException from execute().
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        httpClient.readTimeout(60, TimeUnit.SECONDS);

        try {
            // adds the API key and client headers to every request
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    // Starts from the outgoing request and only adds headers, so the URL, the
                    // method and the body pass through unchanged.
                    Request.Builder ongoing = chain.request().newBuilder();
                    // The API key is read from resources on every request. header() replaces any
                    // apikey header the request already has.
                    ongoing.header("apikey", context.getResources().getString(R.string.api_key));
                    // Uses the platform's http.agent system property as the User-Agent value.
                    ongoing.header("User-Agent", System.getProperty("http.agent"));
                    // Sends only the language part of the default locale, for example "en" for
                    // en_US. Unlike header(), addHeader appends a value rather than replacing one.
                    ongoing.addHeader("Accept-Language", Locale.getDefault().getLanguage());
                    return chain.proceed(ongoing.build());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // logging for retrofit
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs one line per request and one per response, giving method, URL, status and
        // size, with no headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Added after the header interceptor, so it sees the request that interceptor already
        // rebuilt.
        httpClient.addInterceptor(logging);


        ObjectMapper mapper = new ObjectMapper();
        // Unknown JSON properties are ignored, so a response with extra fields still maps onto the
        // model classes instead of failing to parse.
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        SimpleModule module = new SimpleModule();
        // Every Date in a request body goes through JsonDateSerializer, and the two form-value
        // types get their own serializer and deserializer. Registering the module on this mapper
        // is what makes the Retrofit converter below use them.
        module.addSerializer(Date.class, new JsonDateSerializer());
        module.addSerializer(EvaluationFormValueToSend.class, new EvaluationFormValueToSendSerializer());
        module.addDeserializer(EvaluationFormValue.class, new EvaluationFormValueDeserializer());
        mapper.registerModule(module);

        // The callback executor posts to the main looper, so every enqueue() callback in this
        // class runs on the main thread. That is what lets those callbacks use the Realm instances
        // the push methods opened on the main thread.
        retrofit = new Retrofit.Builder()
                .baseUrl(context.getResources().getString(R.string.api_endpoint))
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .client(httpClient.build())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();

        restClient = retrofit.create(RenvelinRestClient.class);

    }

    /**
     * Fetches procedure names and stores them. On Android, Retrofit delivers enqueue callbacks on
     * the main thread, so the Realm write happens there. An HTTP error only passes the error body
     * to logErrorBody. Nothing is requested unless connectivity.isConnected() returns true.
     */
    private void syncProcedureNames(final String token) {
        if (connectivity.isConnected()) {
            restClient.getProcedureNames(token).cancel();
            restClient.getProcedureNames(token).enqueue(new Callback<List<ProcedureName>>() {
                @Override
                public void onResponse(Call<List<ProcedureName>> call, Response<List<ProcedureName>> response) {
                    boolean isSuccessful = response.isSuccessful();
                    if (isSuccessful) {
                        RealmRepository repo = RealmRepository.getInstance();
                        repo.saveProcedureNames(response.body());
                    } else {
                        logErrorBody(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<List<ProcedureName>> call, Throwable t) {
                    logError(t);
                }
            });
        }
    }

    /**
     * Fetches the single ProcedureOtherResponse object and passes it to saveProcedureOthers on the
     * main thread. HTTP errors and transport failures are only logged, and nothing is requested
     * when offline.
     */
    private void syncProcedureOthers(final String token) {
        if (connectivity.isConnected()) {
            restClient.getProcedureOthers(token).cancel();
            restClient.getProcedureOthers(token).enqueue(new Callback<ProcedureOtherResponse>() {
                @Override
                public void onResponse(Call<ProcedureOtherResponse> call, Response<ProcedureOtherResponse> response) {
                    boolean isSuccessful = response.isSuccessful();
                    if (isSuccessful) {
                        RealmRepository repo = RealmRepository.getInstance();
                        repo.saveProcedureOthers(response.body());
                    } else {
                        logErrorBody(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<ProcedureOtherResponse> call, Throwable t) {
                    logError(t);
                }
            });
        }
    }

    /**
     * Follows the same pattern for technique categories. The list is stored through
     * saveTechniqueCategories only on a 2xx response.
     */
    private void syncTechniqueCategories(final String token) {
        if (connectivity.isConnected()) {
            restClient.getTechniqueCategories(token).cancel();
            restClient.getTechniqueCategories(token).enqueue(new Callback<List<TechniqueCategory>>() {
                @Override
                public void onResponse(Call<List<TechniqueCategory>> call, Response<List<TechniqueCategory>> response) {
                    boolean isSuccessful = response.isSuccessful();
                    if (isSuccessful) {
                        RealmRepository repo = RealmRepository.getInstance();
                        repo.saveTechniqueCategories(response.body());
                    } else {
                        logErrorBody(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<List<TechniqueCategory>> call, Throwable t) {
                    logError(t);
                }
            });
        }
    }

    /**
     * Follows the same pattern for technique names, which are stored through saveTechniqueNames.
     */
    private void syncTechniqueNames(final String token) {
        if (connectivity.isConnected()) {
            restClient.getTechniqueNames(token).cancel();
            restClient.getTechniqueNames(token).enqueue(new Callback<List<TechniqueName>>() {
                @Override
                public void onResponse(Call<List<TechniqueName>> call, Response<List<TechniqueName>> response) {
                    boolean isSuccessful = response.isSuccessful();
                    if (isSuccessful) {
                        RealmRepository repo = RealmRepository.getInstance();
                        repo.saveTechniqueNames(response.body());
                    } else {
                        logErrorBody(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<List<TechniqueName>> call, Throwable t) {
                    logError(t);
                }
            });
        }
    }

    /**
     * Drains the error body of a failed response. OkHttp's string() reads the whole body into
     * memory and closes it. A null body is ignored, and a failure while reading is only printed.
     */
    private void logErrorBody(ResponseBody body) {
        if (body != null) {
            try {
                String errorString = body.string();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the Throwable that Retrofit hands to onFailure, which may be a network error or a
     * conversion error, and prints its stack trace.
     */
    private void logError(Throwable throwable) {
        throwable.printStackTrace();
        String errorString = throwable.toString();
        String errorDescription = throwable.getMessage();
    }

    /**
     * Looks up the ProcedureType whose code equals the procedure's type code and passes that
     * type's "itemSaved" label to postItemSavedEvent.
     */
    private void notifyProcedureSaved(Procedure procedure) {
        Realm realm = Realm.getDefaultInstance();
        ProcedureType procedureType = realm.where(ProcedureType.class).equalTo("code", procedure.getProcedureType()).findFirst();
        realm.close();
        postItemSavedEvent(ProcedureType.getLabelByKey(procedureType, "itemSaved"));
    }

    /**
     * The technique counterpart of notifyProcedureSaved. It matches the TechniqueType by code and
     * posts its "itemSaved" label.
     */
    private void notifyTechniqueSaved(Technique technique) {
        Realm realm = Realm.getDefaultInstance();
        TechniqueType techniqueType = realm.where(TechniqueType.class).equalTo("code", technique.getTechniqueType()).findFirst();
        realm.close();
        postItemSavedEvent(TechniqueType.getLabelByKey(techniqueType, "itemSaved"));
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a type without that label posts no event.
     */
    private void postItemSavedEvent(String itemSaved) {
        if (!TextUtils.isEmpty(itemSaved)) {
            EventBus.getDefault().post(new OnLogbookItemSavedResponseEvent(itemSaved));
        }
    }

    /**
     * Returns the client built by the constructor, or null if getInstance has not run yet.
     */
    public static Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Sends one audio file as a multipart form with a single part named "file", addressed by the
     * procedure's remote id. execute() blocks, so this runs only inside syncProcedure's background
     * task. The raw Response is returned, and the caller judges it with isResponseOk.
     */
    private Response<EvaluationAttachment> uploadAudioAttachment(final Realm mainThreadRealm, String auth, final Procedure procedureCopy, RequestBody file, String filename) throws IOException {

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        multipartBuilder.addFormDataPart("file", filename, file);
        MultipartBody multipartBody = multipartBuilder.build();

        Call<EvaluationAttachment> call = restClient.postAudioAttachment(auth, procedureCopy.getRemoteId(), multipartBody.parts());
        return call.execute();
    }

    /**
     * Rebuilds every stored form structure for the logged-in user. The stored copies are deleted
     * first. Then one request is enqueued per available form of type "structure", across all of
     * the user's subscriptions. For example, two subscriptions each offering three forms, one of
     * them a structure, produce two requests. Deletion happens before any response arrives, so no
     * structures are stored until the responses are saved. A request that fails leaves its
     * structure absent.
     */
    private void syncFormStructures(final String auth) {
        if (connectivity.isConnected()) {
            RealmRepository repo = RealmRepository.getInstance();
            repo.deleteFormStructures();
            // This is the user id that login writes. The matching User must already be saved in
            // Realm.
            int userId = AppPreferences.getInstance(context).getInt("user_id");
            User user = repo.getUser(userId);
            RealmList<Subscription> subscriptions = user.getAvailableSubscriptions();
            for (int s = 0; s < subscriptions.size(); s++) {
                Subscription sub = subscriptions.get(s);
                // The subscription's role is sent as the specialty argument and passed on again to
                // saveFormStructures.
                String specialty = sub.getRole();
                for (int a = 0; a < sub.getAvailableForms().size(); a++) {
                    FormDescription availableForm = sub.getAvailableForms().get(a);
                    // The null check comes first so that a form without a type is skipped instead
                    // of throwing. Only the exact string "structure" qualifies.
                    if (availableForm.getFormType() != null && availableForm.getFormType().equals("structure")) {
                        String module = availableForm.getModule();
                        String type = availableForm.getFormCodeType().getCode();
                        syncFormStructure(auth, specialty, type, module);
                    }
                }
            }

        }
    }

    /**
     * Fetches complication actions and stores them through the generic saveModels. Grades,
     * outcomes and types below use exactly the same shape.
     */
    private void syncComplicationActions(final String token) {
        if (connectivity.isConnected()) {
            restClient.getComplicationActions(token).cancel();
            restClient.getComplicationActions(token).enqueue(new Callback<List<ComplicationAction>>() {
                @Override
                public void onResponse(Call<List<ComplicationAction>> call, Response<List<ComplicationAction>> response) {
                    if (response.isSuccessful()) {
                        RealmRepository repo = RealmRepository.getInstance();
                        repo.saveModels(response.body());
                    } else {
                        logErrorBody(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<List<ComplicationAction>> call, Throwable t) {
                    logError(t);
                }
            });
        }
    }

    /**
     * Complication grades are stored through saveModels only on a 2xx response. Otherwise only the
     * error body is read.
     */
    private void syncComplicationGrades(final String token) {
        if (connectivity.isConnected()) {
            restClient.getComplicationGrades(token).cancel();
            restClient.getComplicationGrades(token).enqueue(new Callback<List<ComplicationGrade>>() {
                @Override
                public void onResponse(Call<List<ComplicationGrade>> call, Response<List<ComplicationGrade>> response) {
                    if (response.isSuccessful()) {
                        RealmRepository repo = RealmRepository.getInstance();
                        repo.saveModels(response.body());
                    } else {
                        logErrorBody(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<List<ComplicationGrade>> call, Throwable t) {
                    logError(t);
                }
            });
        }
    }

    /**
     * Complication outcomes follow the same pattern as grades.
     */
    private void syncComplicationOutcomes(final String token) {
        if (connectivity.isConnected()) {
            restClient.getComplicationOutcomes(token).cancel();
            restClient.getComplicationOutcomes(token).enqueue(new Callback<List<ComplicationOutcome>>() {
                @Override
                public void onResponse(Call<List<ComplicationOutcome>> call, Response<List<ComplicationOutcome>> response) {
                    if (response.isSuccessful()) {
                        RealmRepository repo = RealmRepository.getInstance();
                        repo.saveModels(response.body());
                    } else {
                        logErrorBody(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<List<ComplicationOutcome>> call, Throwable t) {
                    logError(t);
                }
            });
        }
    }

    /**
     * Complication types follow the same pattern as grades.
     */
    private void syncComplicationTypes(final String token) {
        if (connectivity.isConnected()) {
            restClient.getComplicationTypes(token).cancel();
            restClient.getComplicationTypes(token).enqueue(new Callback<List<ComplicationType>>() {
                @Override
                public void onResponse(Call<List<ComplicationType>> call, Response<List<ComplicationType>> response) {
                    if (response.isSuccessful()) {
                        RealmRepository repo = RealmRepository.getInstance();
                        repo.saveModels(response.body());
                    } else {
                        logErrorBody(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<List<ComplicationType>> call, Throwable t) {
                    logError(t);
                }
            });
        }
    }

    /**
     * Countries are replaced rather than merged, and only when the body is non-null. A 2xx
     * response without a body leaves the stored countries untouched.
     */
    private void syncCountries(final String token) {
        if (connectivity.isConnected()) {
            restClient.getCountries(token).cancel();
            restClient.getCountries(token).enqueue(new Callback<List<Country>>() {
                @Override
                public void onResponse(Call<List<Country>> call, Response<List<Country>> response) {
                    if (response.isSuccessful()) {
                        List<Country> countries = response.body();
                        if (countries != null) {
                            RealmRepository repo = RealmRepository.getInstance();
                            repo.replaceCountries(countries);
                        }
                    } else {
                        logErrorBody(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<List<Country>> call, Throwable t) {
                    logError(t);
                }
            });
        }
    }

    /**
     * Stores only the items list of the FormFieldResponse wrapper, and skips a null body.
     */
    private void syncFormFields(final String token) {
        if (connectivity.isConnected()) {
            restClient.getFormFields(token).cancel();
            restClient.getFormFields(token).enqueue(new Callback<FormFieldResponse>() {
                @Override
                public void onResponse(Call<FormFieldResponse> call, Response<FormFieldResponse> response) {
                    if (response.isSuccessful()) {
                        FormFieldResponse formResponse = response.body();
                        if (formResponse != null) {
                            RealmRepository repo = RealmRepository.getInstance();
                            repo.saveFormFields(formResponse.items);
                        }
                    } else {
                        logErrorBody(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<FormFieldResponse> call, Throwable t) {
                    logError(t);
                }
            });
        }
    }

    /**
     * Fetches one form structure identified by specialty, type and module. Only specialty and type
     * are passed to saveFormStructures together with the response.
     */
    private void syncFormStructure(final String token, final String specialty, final String type, final String module) {
        if (connectivity.isConnected()) {
            restClient.getFormStructure(token, specialty, type, module).cancel();
            restClient.getFormStructure(token, specialty, type, module).enqueue(new Callback<FormStructureResponse>() {
                @Override
                public void onResponse(Call<FormStructureResponse> call, Response<FormStructureResponse> response) {
                    if (response.isSuccessful()) {
                        FormStructureResponse formResponse = response.body();
                        RealmRepository repo = RealmRepository.getInstance();
                        repo.saveFormStructures(formResponse, specialty, type);
                    } else {
                        logErrorBody(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<FormStructureResponse> call, Throwable t) {
                    logError(t);
                }
            });
        }
    }

    /**
     * Creates the singleton lazily on first use. The Context from that first call is kept for the
     * whole life of the instance and later arguments are ignored. The first caller's Context
     * therefore has to stay valid.
     */
    public static RenvelinSyncRepository getInstance(Context context) {
        if (instance == null) {
            instance = new RenvelinSyncRepository(context);
        }
        return instance;
    }

    /**
     * Procedure categories follow the same pattern and are stored through saveProcedureCategories.
     */
    private void syncProcedureCategories(final String token) {
        if (connectivity.isConnected()) {
            restClient.getProcedureCategories(token).cancel();
            restClient.getProcedureCategories(token).enqueue(new Callback<List<ProcedureCategory>>() {
                @Override
                public void onResponse(Call<List<ProcedureCategory>> call, Response<List<ProcedureCategory>> response) {
                    boolean isSuccessful = response.isSuccessful();
                    if (isSuccessful) {
                        RealmRepository repo = RealmRepository.getInstance();
                        repo.saveProcedureCategories(response.body());
                    } else {
                        logErrorBody(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<List<ProcedureCategory>> call, Throwable t) {
                    logError(t);
                }
            });
        }
    }

    /**
     * Starts all reference-data requests at once. They complete in any order and there is no
     * completion callback, so callers cannot tell when everything has been stored. Nothing starts
     * unless connectivity.isConnected() returns true.
     */
    public void syncAll(final String auth) {
        if (connectivity.isConnected()) {
            syncCountries(auth);
            syncProcedureCategories(auth);
            syncProcedureOthers(auth);
            syncTechniqueCategories(auth);
            syncProcedureNames(auth);
            syncTechniqueNames(auth);
            syncFormFields(auth);
            syncComplicationGrades(auth);
            syncComplicationTypes(auth);
            syncComplicationActions(auth);
            syncComplicationOutcomes(auth);
            // Unlike the steps above it, this one first reads the stored user and deletes the
            // stored form structures synchronously, on the calling thread, before enqueuing its
            // requests.
            syncFormStructures(auth);
        }
    }

    /**
     * The callback runs on the main looper. It receives null for an HTTP error or a transport
     * failure. When connectivity.isConnected() is false the callback is never called.
     */
    public void fetchTechnique(final Context context, final String auth, final int techniqueId, final TechniqueCallback callback) {
        // Results are posted to the main looper again. Retrofit already delivers this callback
        // there, so the post only defers the result to a later message.
        final Handler handler = new Handler(Looper.getMainLooper());
        if (connectivity.isConnected()) {
            restClient.getTechnique(auth, techniqueId).cancel();
            restClient.getTechnique(auth, techniqueId).enqueue(new Callback<Technique>() {
                @Override
                public void onResponse(Call<Technique> call, Response<Technique> response) {
                    final Technique technique;
                    boolean isSuccess = response.isSuccessful();
                    if (isSuccess) {
                        technique = response.body();
                    } else {
                        technique = null;
                        logErrorBody(response.errorBody());
                    }

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // The callback is called without a null check, so callers must pass
                            // one.
                            callback.onResult(technique);
                        }
                    };
                    handler.post(runnable);
                }

                @Override
                public void onFailure(Call<Technique> call, Throwable t) {
                    logError(t);
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(null);
                        }
                    };
                    handler.post(runnable);
                }
            });
        }
    }

    /**
     * Returns true only when a response exists, has no error body and has a non-null body. A 4xx
     * or 5xx response carries an error body and fails. A 2xx response with no body, such as 204 No
     * Content, also returns false because Retrofit's body() is null.
     */
    public boolean isResponseOk(Response response) {
        if (response != null) {
            if (response.errorBody() == null) {
                if (response.body() != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Pushes the score and the audio attachments of a flagged procedure. A missing procedure, one
     * that is not flagged, or connectivity.isConnected() being false all end in callback.onFailure() on the
     * main thread. The callback may be null.
     */
    public void syncProcedure(final Context context, final String auth, final String localId, final int formId, final SyncCallback callback) {
        // This Realm is opened on the calling thread and used again in onPostExecute, which runs
        // on the main thread. syncProcedure therefore has to be called on the main thread.
        final Realm realm = Realm.getDefaultInstance();
        final Procedure procedure = realm.where(Procedure.class).equalTo("objectId", localId).findFirst();
        final Handler handler = new Handler(Looper.getMainLooper());
        if (procedure != null && procedure.getFlaggedForUpdate()) {
            if (connectivity.isConnected()) {
                // Managed Realm objects cannot be read from another thread. The background task
                // therefore works only on these detached copies of the procedure and of each
                // attachment.
                final Procedure procedureCopy = realm.copyFromRealm(procedure);
                final List<EvaluationAttachment> copyAttachments = new ArrayList<EvaluationAttachment>();
                for (int c = 0; c < procedureCopy.getAttachments().size(); c++) {
                    copyAttachments.add(realm.copyFromRealm(procedure.getAttachments().get(c)));
                }
                // The flag is cleared before the upload starts. A second syncProcedure call for
                // the same procedure while this one runs finds it unflagged and reports failure
                // instead of sending everything twice. onPostExecute sets the flag again if the
                // upload fails.
                realm.executeTransaction(r -> {
                    procedure.setFlaggedForUpdate(false);
                });

                AsyncTask<Boolean, AttachmentPostResponse, AttachmentPostResponse> task = new AsyncTask<Boolean, AttachmentPostResponse, AttachmentPostResponse>() {
                    @Override
                    protected AttachmentPostResponse doInBackground(Boolean... booleans) {
                        // Every response is collected so that success can be judged once, at the
                        // end. objectIdToRemote maps the local objectId of each uploaded
                        // attachment to the remote id the server returned for it.
                        List<Response> responses = new ArrayList<>();
                        HashMap<String, Integer> objectIdToRemote = new HashMap<>();
                        try {
                            // The score is the independency level written as a decimal string, so
                            // level 3 becomes "3", tagged with module "procedures". It is sent
                            // first, so its response is the first one checked.
                            Score score = new Score(new Integer(procedureCopy.getIndependencyLevel()).toString(), "procedures");
                            Call call = restClient.postAudioEvaluation(auth, procedureCopy.getRemoteId(), score, formId);
                            Response response = call.execute();
                            responses.add(response);
                            for (int a = 0; a < copyAttachments.size(); a++) {
                                // An attachment is uploaded only if it is local, not yet uploaded,
                                // not marked for deletion and still has no remote id (remoteId <=
                                // 0). Its file must also exist. A missing file is skipped and adds
                                // no response, so it does not count as a failure.
                                if (copyAttachments.get(a).isLocal() && !copyAttachments.get(a).isUploaded() && !copyAttachments.get(a).isNeedsToBeDeleted()) {
                                    if (copyAttachments.get(a).getRemoteId() <= 0) {
                                        // The file name is built from the objectId, so objectId
                                        // "a1" gives audioa1.aac in the app's files directory.
                                        File file = new File(context.getFilesDir(), "audio" + copyAttachments.get(a).getObjectId() + ".aac");
                                        if (file.exists()) {
                                            RequestBody fileBody = RequestBody.create(MediaType.parse("audio/aac"), file);
                                            String filename = "audio" + copyAttachments.get(a).getObjectId() + ".aac";
                                            Response<EvaluationAttachment> attachResponse = uploadAudioAttachment(realm, auth, procedureCopy, fileBody, filename);
                                            EvaluationAttachment attachment = attachResponse.body();
                                            // A remote id is recorded only when the upload
                                            // returned a body. The response is added either way,
                                            // so a rejected upload fails the whole sync through
                                            // isResponseOk.
                                            int remoteId = attachment != null ? attachment.getRemoteId() : 0;
                                            if (attachment != null) {
                                                objectIdToRemote.put(copyAttachments.get(a).getObjectId(), remoteId);
                                            }
                                            responses.add(attachResponse);
                                        }
                                    }
                                }
                            }

                            // Deletions run after all uploads. Only attachments that already have
                            // a remote id are deleted on the server. One marked for deletion that
                            // was never uploaded has nothing to delete remotely and is only
                            // dropped from the list on success.
                            for (int a = 0; a < copyAttachments.size(); a++) {
                                if (copyAttachments.get(a).isNeedsToBeDeleted()) {
                                    if (copyAttachments.get(a).getRemoteId() > 0) {
                                        Response<ResponseBody> deleteResponse = restClient.deleteAudioAttachment(auth, procedureCopy.getRemoteId(), copyAttachments.get(a).getRemoteId()).execute();
                                        responses.add(deleteResponse);
                                    }
                                }
                            }

                            // Stops at the first response that isResponseOk rejects. With a score,
                            // two uploads and one delete, for example, a rejected second upload
                            // makes the result false even if the delete succeeded.
                            boolean isHttpOk = true;
                            for (int c = 0; c < responses.size(); c++) {
                                Response resp = responses.get(c);
                                if (!isResponseOk(resp)) {
                                    isHttpOk = false;
                                    break;
                                }
                            }
                            AttachmentPostResponse potsResponse = new AttachmentPostResponse();
                            potsResponse.isSuccessful = isHttpOk;
                            potsResponse.objectIdToRemote = objectIdToRemote;
                            return potsResponse;
                        } catch (IOException e) {
                            AttachmentPostResponse r = new AttachmentPostResponse();
                            r.isSuccessful = false;
                            r.objectIdToRemote = objectIdToRemote;
                            e.printStackTrace();
                            return r;
                        }
                    }

                    @Override
                    protected void onPostExecute(AttachmentPostResponse postResponse) {
                        // This runs on the main thread, where the Realm and the managed procedure
                        // from syncProcedure belong.
                        if (postResponse.isSuccessful) {
                            realm.executeTransaction(r -> {
                                procedure.setFlaggedForUpdate(false);

                                // Every attachment is marked uploaded, including any skipped above
                                // because its file was missing. Those uploaded in this run also
                                // receive their remote ids.
                                if (procedure.getAttachments() != null) {
                                    for (int c = 0; c < procedure.getAttachments().size(); c++) {
                                        procedure.getAttachments().get(c).setUploaded(true);
                                        if (postResponse.objectIdToRemote.containsKey(procedure.getAttachments().get(c).getObjectId())) {
                                            procedure.getAttachments().get(c).setRemoteId(postResponse.objectIdToRemote.get(procedure.getAttachments().get(c).getObjectId()));
                                        }
                                    }
                                }

                                // Rebuilding the list without the attachments marked for deletion
                                // unlinks them from the procedure. Replacing a RealmList does not
                                // delete the attachment objects themselves.
                                RealmList<EvaluationAttachment> newList = new RealmList<>();
                                for (int a = 0; a < procedure.getAttachments().size(); a++) {
                                    if (!procedure.getAttachments().get(a).isNeedsToBeDeleted()) {
                                        newList.add(procedure.getAttachments().get(a));
                                    }
                                }
                                procedure.setAttachments(newList);
                                procedure.setEditTS(DateFormatter.nowUtc());
                            });
                            realm.close();
                        } else {
                            // On failure the procedure is flagged again so that a later sync
                            // retries it. Attachments that received a remote id in this run keep
                            // it. Uploads require remoteId <= 0, so the retry does not send those
                            // files a second time.
                            realm.executeTransaction(r -> {
                                procedure.setFlaggedForUpdate(true);
                                if (procedure.getAttachments() != null) {
                                    for (int c = 0; c < procedure.getAttachments().size(); c++) {
                                        procedure.getAttachments().get(c).setUploaded(false);
                                        if (postResponse.objectIdToRemote.containsKey(procedure.getAttachments().get(c).getObjectId())) {
                                            procedure.getAttachments().get(c).setRemoteId(postResponse.objectIdToRemote.get(procedure.getAttachments().get(c).getObjectId()));
                                        }
                                    }
                                }
                                procedure.setEditTS(DateFormatter.nowUtc());
                            });
                            realm.close();
                        }

                        // The callback is reported only after the Realm writes, so a callback that
                        // reads the procedure sees its final flags and attachments.
                        if (callback != null) {
                            if (postResponse.isSuccessful) {
                                callback.onSuccess();
                            } else {
                                callback.onFailure();
                            }
                        }
                    }
                };
                // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
                // waiting in the default serial queue.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            } else {
                // Offline, nothing has been cleared yet, so the procedure stays flagged and a
                // later call can retry it.
                realm.close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                });
            }
        } else {
            // The Realm is closed before posting because no later step on this path uses it.
            realm.close();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            });
        }
    }

    /**
     * Registers the push token with source "android". There is no callback, and nothing is sent
     * unless connectivity.isConnected() returns true.
     */
    public void registerDevice(String auth, String deviceToken) {
        DeviceId deviceId = new DeviceId();
        deviceId.DEVICETOKEN = deviceToken;
        deviceId.source = "android";
        if (connectivity.isConnected()) {
            restClient.postDeviceId(auth, deviceId).cancel();
            restClient.postDeviceId(auth, deviceId).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    boolean isSuccessful = response.isSuccessful();
                    if (!isSuccessful) {
                        logErrorBody(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    logError(t);
                }
            });
        }
    }

    /**
     * Dispatches by module. An evaluation whose module is "procedures" is sent with syncProcedure,
     * which looks up a Procedure with the same objectId. Any other module goes through
     * pushEvaluation. If the evaluation is missing or not flagged, nothing is sent and the
     * callback is never called, whereas syncProcedure and pushEvaluation report failure in that
     * case.
     */
    public void syncEvaluation(final Context context, final String auth, final String localId, int formId, Integer subscriptionId, boolean allowCreate, final SyncCallback callback) {
        Realm realm = Realm.getDefaultInstance();
        Evaluation evaluation = realm.where(Evaluation.class).equalTo("objectId", localId).findFirst();
        if (evaluation != null && evaluation.getFlaggedForUpdate()) {
            if (evaluation.getModule().equals("procedures")) {
                syncProcedure(context, auth, localId, formId, callback);
            } else {
                pushEvaluation(auth, localId, formId, subscriptionId, allowCreate, callback);
            }
        }
        // The delegates open their own Realm instances, so this one is needed only for the lookup
        // and the module check.
        realm.close();
    }

    /**
     * Reports the outcome of syncProcedure, pushEvaluation and the two download methods. Every
     * call site in this class invokes it on the main thread, either from onPostExecute or through
     * a main-looper Handler.
     */
    public interface SyncCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Posts a copy of the stored location. On success it stores the id the server returns in the
     * "id" response header. The callback may be null, and is completed once in every branch:
     * offline, location not found, HTTP error and transport failure. Unlike the procedure and
     * technique pushes, no update flag is touched.
     */
    public void pushLocation(String auth, String localId, final CompletionCallback callback) {
        // Opened on the calling thread and closed inside the main-thread callbacks, so
        // pushLocation has to be called on the main thread.
        final Realm realm = Realm.getDefaultInstance();
        Location location = realm.where(Location.class).equalTo("objectId", localId).findFirst();
        final Handler handler = new Handler(Looper.getMainLooper());
        if (location != null) {
            Location copy = realm.copyFromRealm(location);
            if (connectivity.isConnected()) {
                restClient.postLocation(auth, copy).cancel();
                restClient.postLocation(auth, copy).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        boolean isSuccessful = response.isSuccessful();
                        if (isSuccessful) {
                            // A missing or empty header leaves the stored remote id as it was.
                            String remoteId = response.headers().get("id");
                            if (!TextUtils.isEmpty(remoteId)) {
                                realm.executeTransaction(r -> {
                                    location.setRemoteId(remoteId);
                                });
                                realm.close();
                            } else {
                                realm.close();
                            }
                        } else {
                            realm.close();
                            logErrorBody(response.errorBody());
                        }

                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onComplete();
                                }
                            }
                        };
                        handler.post(runnable);
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        realm.close();
                        logError(t);
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onComplete();
                                }
                            }
                        };
                        handler.post(runnable);
                    }
                });
            } else {
                realm.close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                });
            }
        } else {
            // When the location is not found, completion is still reported, so callers can always
            // wait for onComplete.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            });
            realm.close();
        }
    }

    /**
     * Creates or updates a procedure on the server, depending on whether it has a remote id. In
     * every branch the callback, if not null, gets onComplete exactly once on the main thread:
     * missing procedure, offline, HTTP error and transport failure. It carries no success value,
     * so the outcome is visible only through the stored flags.
     */
    public void pushProcedure(final String auth, final String localId, Boolean notifyIfSavedOnline, final boolean allowCreate, final CompletionCallback callback) {
        System.out.println("postprocedure");
        // The same Realm and managed procedure are used later in enqueue callbacks on the main
        // thread, so the caller must be on the main thread.
        final Realm realm = Realm.getDefaultInstance();
        final Procedure procedure = realm.where(Procedure.class).equalTo("objectId", localId).findFirst();
        final Handler handler = new Handler(Looper.getMainLooper());
        if (procedure != null) {
            System.out.println("postprocedure 1");
            // The request is built from a detached copy, so the changes made below never reach the
            // database.
            Procedure copy = realm.copyFromRealm(procedure);
            // A procedure with no sub-procedures is sent with one placeholder entry that has refId
            // 0 and no external reference, so the request always carries at least one. The stored
            // procedure keeps its empty list.
            if (copy.getProcedures() == null || copy.getProcedures().isEmpty()) {
                RealmList<ProcedureSub> subList = new RealmList<>();
                ProcedureSub sub = new ProcedureSub();
                sub.setExternalRef(null);
                sub.setRefId(0);
                subList.add(sub);
                copy.setProcedures(subList);
            }
            if (connectivity.isConnected()) {
                // The saved notification is posted before the request is sent, so it reports the
                // attempt, not the server's answer.
                if (notifyIfSavedOnline) {
                    notifyProcedureSaved(procedure);
                }
                // A non-empty remote id selects an update with PUT. A null or empty remote id
                // selects a create with POST.
                if (procedure.getRemoteId() != null && !procedure.getRemoteId().equals("")) {
                    // The flag is cleared before sending, and the callbacks below set it again
                    // when the request does not succeed. The stored flag therefore ends up
                    // reflecting the outcome.
                    realm.executeTransaction(r -> {
                        procedure.setFlaggedForUpdate(false);
                    });
                    restClient.putProcedure(auth, procedure.getRemoteId(), copy).cancel();
                    restClient.putProcedure(auth, procedure.getRemoteId(), copy).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            System.out.println("postprocedure 2");
                            if (response.isSuccessful()) {
                                System.out.println("postprocedure 3");
                                realm.executeTransaction(r -> {
                                    procedure.setFlaggedForUpdate(false);
                                    procedure.setEditTS(DateFormatter.nowUtc());
                                });
                            } else {
                                System.out.println("postprocedure 4");
                                // A 403 is treated as final: both the update and the deletion
                                // flags are cleared, so neither is retried. Any other error, such
                                // as 500, sets the update flag again for a later retry.
                                final Boolean forbidden = response.code() == 403;
                                realm.executeTransaction(r -> {
                                    if (forbidden) {
                                        procedure.setFlaggedForUpdate(false);
                                        procedure.setFlaggedForDeletion(false);
                                    } else {
                                        procedure.setFlaggedForUpdate(true);
                                    }
                                    procedure.setEditTS(DateFormatter.nowUtc());
                                });
                                logErrorBody(response.errorBody());
                            }
                            realm.close();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onComplete();
                                    }
                                }
                            };
                            handler.post(runnable);
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            System.out.println("postprocedure 5");
                            realm.executeTransaction(r -> {
                                procedure.setFlaggedForUpdate(true);
                                procedure.setEditTS(DateFormatter.nowUtc());
                            });
                            realm.close();
                            logError(t);
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onComplete();
                                    }
                                }
                            };
                            handler.post(runnable);
                        }
                    });
                } else {
                    realm.executeTransaction(r -> {
                        procedure.setFlaggedForUpdate(false);
                    });
                    restClient.postProcedure(auth, copy).cancel();
                    restClient.postProcedure(auth, copy).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            // The POST path only toggles the update flag. Unlike PUT, it does not
                            // treat 403 specially and does not update the edit timestamp.
                            if (response.isSuccessful()) {
                                System.out.println("postprocedure 6");
                                realm.executeTransaction(r -> {
                                    System.out.println("postprocedure xxxx");
                                    procedure.setFlaggedForUpdate(false);
                                });
                            } else {
                                realm.executeTransaction(r -> {
                                    procedure.setFlaggedForUpdate(true);
                                });
                                System.out.println("postprocedure 9");
                                logErrorBody(response.errorBody());
                            }
                            realm.close();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onComplete();
                                    }
                                }
                            };
                            handler.post(runnable);
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            realm.executeTransaction(r -> {
                                procedure.setFlaggedForUpdate(true);
                            });
                            realm.close();
                            logError(t);
                            System.out.println("postprocedure 10");
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onComplete();
                                    }
                                }
                            };
                            handler.post(runnable);
                        }
                    });
                }
            } else {
                // Offline, the procedure is left flagged so that the next push sends it.
                realm.executeTransaction(r -> {
                    procedure.setFlaggedForUpdate(true);
                });
                // Added only for a record without a remote id, and only when allowCreate is true.
                // A record being updated offline gets no extra overview entry. The
                // OnLogbookEntriesChangedEvent posted below tells listeners that the stored
                // overview changed.
                if ((procedure.getRemoteId() == null || procedure.getRemoteId().equals("")) && allowCreate) {
                    OverviewItem item = new OverviewItem();
                    item.setSynchronized(false);
                    RealmList<String> titles = new RealmList<>();
                    titles.addAll(procedure.getProcedureTitles(context));
                    item.setTitles(titles);
                    item.setDate(procedure.getDate());
                    item.setStatus("I");
                    item.setModule("procedures");
                    item.setLocation(procedure.getLocation() != null ? procedure.getLocation().getLocationName() : null);
                    item.setSubscriptionId(procedure.getSubscriptionId());
                    RealmRepository.getInstance().saveOverviewItem(item);
                    EventBus.getDefault().post(new OnLogbookEntriesChangedEvent());
                }
                realm.close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                });
            }
        } else {
            realm.close();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            });
        }
    }

    /**
     * Sends the flagged evaluation's form values from a background task. An evaluation with a
     * non-zero id is updated, and one with id 0 is created under subscriptionId. Success clears
     * the update flags of the evaluation and all its form values; failure sets them all again. The
     * callback, which may be null, gets onSuccess or onFailure on the main thread.
     */
    public void pushEvaluation(String auth, String localId, int formId, Integer subscriptionId, boolean allowCreate, final SyncCallback callback) {
        // The Realm and managed evaluation are used again in onPostExecute on the main thread, so
        // the caller must be on the main thread.
        final Realm realm = Realm.getDefaultInstance();
        final Evaluation evaluation = realm.where(Evaluation.class).equalTo("objectId", localId).findFirst();
        final Handler handler = new Handler(Looper.getMainLooper());
        if (evaluation != null && evaluation.getFlaggedForUpdate()) {
            Evaluation copy = realm.copyFromRealm(evaluation);
            // The request body is built here, on the calling thread, from the detached copy,
            // because the background task must not read managed Realm objects.
            final EvaluationFormValuesToSend sendTo = new EvaluationFormValuesToSend();
            sendTo.setFormValues(new RealmList<EvaluationFormValueToSend>());
            sendTo.setModule(evaluation.getModule());
            for (int c = 0; c < copy.getFormValues().size(); c++) {
                EvaluationFormValueToSend sendValue = new EvaluationFormValueToSend();
                sendValue.setValueType(copy.getFormValues().get(c).getValueType());
                sendValue.setItemId(copy.getFormValues().get(c).getItemId());
                sendValue.setStringValue(copy.getFormValues().get(c).getStringValue());
                sendValue.setIntValue(copy.getFormValues().get(c).getIntValue());

                // Location and supervisor values are sent as their remote id strings, or as null
                // when unset.
                Location valueLocation = copy.getFormValues().get(c).getLocationValue();
                sendValue.setLocationValueString(valueLocation != null ? valueLocation.getRemoteId() : null);

                Supervisor supervisorValue = copy.getFormValues().get(c).getSupervisorValue();
                sendValue.setSupervisorValueString(supervisorValue != null ? supervisorValue.getRemoteId() : null);

                sendValue.setDateValue(copy.getFormValues().get(c).getDateValue());
                sendValue.setStringDictValue(copy.getFormValues().get(c).getStringDictValue());
                sendValue.setIntDictValue(copy.getFormValues().get(c).getIntDictValue());
                sendValue.setFieldName(copy.getFormValues().get(c).getFieldName());
                // Values for which containsValue() returns false are left out of the request.
                // Three values, one of which returns false, produce a list of two entries.
                if (sendValue.containsValue()) {
                    sendTo.getFormValues().add(sendValue);
                }
            }
            // Cleared before the request. onPostExecute writes the final state whichever way the
            // request goes.
            realm.executeTransaction(r -> {
                evaluation.setFlaggedForUpdate(false);
            });

            AsyncTask<Boolean, Boolean, Boolean> task = new AsyncTask<Boolean, Boolean, Boolean>() {
                @Override
                protected Boolean doInBackground(Boolean... booleans) {
                    Response response;
                    try {
                        // A non-zero id selects postEvaluation for that id. An id of 0 selects
                        // postNewEvaluation with subscriptionId.
                        if (copy.getId() != 0) {
                            Call call = restClient.postEvaluation(auth, copy.getId(), sendTo, formId);
                            response = call.execute();
                            Object bodyResponse = response.body();
                            System.out.println("ZWE " + bodyResponse);
                            // Success is decided by the HTTP status alone; the body is only
                            // printed.
                            if (response.isSuccessful()) {
                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            // Only the create path checks connectivity.isConnected(). An update is always
                            // attempted, and a network error reaches the catch below as a failure.
                            if (connectivity.isConnected()) {
                                response = restClient.postNewEvaluation(auth, sendTo, formId, subscriptionId).execute();
                                Object bodyResponse = response.body();
                                System.out.println("ZWE " + bodyResponse);
                                if (response.isSuccessful()) {
                                    return true;
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(Boolean success) {
                    if (success) {
                        realm.executeTransaction(r -> {
                            evaluation.setFlaggedForUpdate(false);
                            if (evaluation.getFormValues() != null) {
                                for (int c = 0; c < evaluation.getFormValues().size(); c++) {
                                    evaluation.getFormValues().get(c).setFlaggedForUpdate(false);
                                }
                            }
                        });
                        realm.close();
                    } else {
                        // A failed creation with allowCreate true adds an unsynchronised overview
                        // entry under module "assessments". This also covers the offline case,
                        // where the create path returns false without sending a request.
                        if (copy.getId() == 0 && allowCreate) {
                            OverviewItem item = new OverviewItem();
                            item.setSynchronized(false);
                            RealmList<String> titles = new RealmList<>();
                            String title = "";
                            RealmList<EvaluationFormValue> evaluationFormValues = evaluation.getFormValues();
                            Supervisor s = null;
                            // The title uses the first form value that carries a supervisor. Any
                            // later supervisors are ignored.
                            for (EvaluationFormValue val : evaluationFormValues) {
                                if (val.getSupervisorValue() != null) {
                                    s = val.getSupervisorValue();
                                    break;
                                }
                            }

                            if (s != null) {
                                String supName = s.getName();
                                // Only the types "dops-anesthesiology" and "kpe" get a title; any
                                // other type leaves the titles list empty. With no official title,
                                // the prefix is followed by "" and a space, so two spaces come
                                // before the supervisor's name.
                                if (evaluation.getType().equals("dops-anesthesiology")) {
                                    title = "DOPS - " + (s.getOfficialTitle() != null ? s.getOfficialTitle() : "") + " " + supName;
                                    titles.add(title);
                                } else if (evaluation.getType().equals("kpe")) {
                                    title = "Korte Praktijk Evaluatie - " + (s.getOfficialTitle() != null ? s.getOfficialTitle() : "") + " " + supName;
                                    titles.add(title);
                                }
                            }
                            item.setTitles(titles);
                            item.setDate(evaluation.getDate());
                            item.setStatus("I");
                            item.setModule("assessments");

                            Location l = null;
                            // The location works the same way: it is the hospital name of the
                            // first form value that has a location.
                            for (EvaluationFormValue val : evaluationFormValues) {
                                if (val.getLocationValue() != null) {
                                    l = val.getLocationValue();
                                    break;
                                }
                            }
                            item.setLocation(l != null ? l.getHospital().getName() : null);
                            item.setSubscriptionId(evaluation.getSubscriptionId());
                            RealmRepository.getInstance().saveOverviewItem(item);
                            EventBus.getDefault().post(new OnLogbookEntriesChangedEvent());
                        }
                        // Every failure restores the flags of the evaluation and all its form
                        // values, so a later push retries. This holds for an HTTP error, an
                        // exception and an offline create alike.
                        realm.executeTransaction(r -> {
                            evaluation.setFlaggedForUpdate(true);
                            if (evaluation.getFormValues() != null) {
                                for (int c = 0; c < evaluation.getFormValues().size(); c++) {
                                    evaluation.getFormValues().get(c).setFlaggedForUpdate(true);
                                }
                            }
                        });
                        realm.close();
                    }
                    if (callback != null) {
                        if (success) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure();
                        }
                    }
                }
            };
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // The Realm is closed at once because nothing on this path uses it later. onFailure is
            // then posted to the main thread.
            realm.close();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    SyncCallback c = callback;
                    if (c != null) {
                        c.onFailure();
                    }
                }
            });
        }
    }

    /**
     * Receives fetchProcedure's result on the main thread. Null stands for an HTTP error or a
     * transport failure.
     */
    public interface ProcedureCallback {
        void onResult(Procedure procedure);
    }

    /**
     * Receives fetchTechnique's result on the main thread. Null stands for an HTTP error or a
     * transport failure.
     */
    public interface TechniqueCallback {
        void onResult(Technique technique);
    }

    /**
     * Follows the same flow as pushProcedure, with three differences. A remote id greater than 0
     * selects PUT. A 403 on PUT also resets status to 0. No placeholder sub-entry is added to the
     * copy. The offline overview entry uses module "techniques", with a title made of the
     * technical_performances string, " - " and the technique title.
     */
    public void pushTechnique(final String auth, String localId, Boolean notifyIfSavedOnline, boolean allowCreate, final CompletionCallback callback) {
        // Used again in the enqueue callbacks on the main looper, so the caller must be on the
        // main thread.
        final Realm realm = Realm.getDefaultInstance();
        final Technique technique = realm.where(Technique.class).equalTo("objectId", localId).findFirst();
        final Handler handler = new Handler(Looper.getMainLooper());
        if (technique != null) {
            Technique copy = realm.copyFromRealm(technique);
            if (connectivity.isConnected()) {
                if (notifyIfSavedOnline) {
                    notifyTechniqueSaved(technique);
                }
                // Remote ids here are ints: a value of 0 or less selects POST.
                if (technique.getRemoteId() > 0) {
                    realm.executeTransaction(r -> {
                        technique.setFlaggedForUpdate(false);
                    });
                    restClient.putTechnique(auth, technique.getRemoteId(), copy).cancel();
                    restClient.putTechnique(auth, technique.getRemoteId(), copy).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                realm.executeTransaction(r -> {
                                    technique.setFlaggedForUpdate(false);
                                    technique.setEditTS(DateFormatter.nowUtc());
                                });
                            } else {
                                // On a 403 the technique is no longer pending for update or
                                // deletion and its status becomes 0. Any other error keeps it
                                // flagged for update.
                                final Boolean forbidden = response.code() == 403;
                                realm.executeTransaction(r -> {
                                    if (forbidden) {
                                        technique.setFlaggedForUpdate(false);
                                        technique.setFlaggedForDeletion(false);
                                        technique.setStatus(0);
                                    } else {
                                        technique.setFlaggedForUpdate(true);
                                    }
                                    technique.setEditTS(DateFormatter.nowUtc());
                                });
                                logErrorBody(response.errorBody());
                            }
                            realm.close();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onComplete();
                                    }
                                }
                            };
                            handler.post(runnable);
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            realm.executeTransaction(r -> {
                                technique.setFlaggedForUpdate(true);
                                technique.setEditTS(DateFormatter.nowUtc());
                            });
                            realm.close();
                            logError(t);
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onComplete();
                                    }
                                }
                            };
                            handler.post(runnable);
                        }
                    });
                } else {
                    realm.executeTransaction(r -> {
                        technique.setFlaggedForUpdate(false);
                    });
                    restClient.postTechnique(auth, copy).cancel();
                    restClient.postTechnique(auth, copy).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                realm.executeTransaction(r -> {
                                    technique.setFlaggedForUpdate(false);
                                });
                            } else {
                                realm.executeTransaction(r -> {
                                    technique.setFlaggedForUpdate(true);
                                });
                                logErrorBody(response.errorBody());
                            }
                            realm.close();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onComplete();
                                    }
                                }
                            };
                            handler.post(runnable);
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            realm.executeTransaction(r -> {
                                technique.setFlaggedForUpdate(true);
                            });
                            realm.close();
                            logError(t);
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onComplete();
                                    }
                                }
                            };
                            handler.post(runnable);
                        }
                    });
                }
            } else {
                // Offline, the technique stays flagged so that the next push sends it.
                realm.executeTransaction(r -> {
                    technique.setFlaggedForUpdate(true);
                });
                if (technique.getRemoteId() <= 0 && allowCreate) {
                    OverviewItem item = new OverviewItem();
                    item.setSynchronized(false);
                    RealmList<String> titles = new RealmList<>();
                    // Uses the singleton's Context, not a parameter, for both the resource string
                    // and the technique title.
                    titles.add(context.getResources().getString(R.string.technical_performances) + " - " + technique.getTechniqueTitle(context));
                    item.setTitles(titles);
                    item.setDate(technique.getDate());
                    item.setStatus("I");
                    item.setModule("techniques");
                    item.setLocation(technique.getLocation() == null ? null : technique.getLocation().getLocationName());
                    item.setSubscriptionId(technique.getSubscriptionId());
                    RealmRepository.getInstance().saveOverviewItem(item);
                    EventBus.getDefault().post(new OnLogbookEntriesChangedEvent());
                }

                realm.close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                });
            }
        } else {
            realm.close();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            });
        }
    }

    /**
     * Matches localId against the stored remoteId after lowercasing it, so "ABC-1" finds a
     * procedure stored with remote id "abc-1". A successful delete and a 403 both leave the
     * deletion flag cleared. Other HTTP errors, transport failures and the offline case set it, so
     * a later call retries. The local record itself is not removed here, and the callback is
     * completed once in every branch.
     */
    public void pushProcedureDeletion(String auth, String localId, final CompletionCallback callback) {
        final Realm realm = Realm.getDefaultInstance();
        final Procedure procedure = realm.where(Procedure.class).equalTo("remoteId", localId.toLowerCase()).findFirst();
        final Handler handler = new Handler(Looper.getMainLooper());
        if (procedure != null) {
            if (connectivity.isConnected()) {
                // Cleared before the request; the callbacks set it again when the delete does not
                // succeed.
                realm.executeTransaction(r -> {
                    procedure.setFlaggedForDeletion(false);
                });
                // An empty remote id leaves nothing to delete on the server. The flag stays
                // cleared and only completion is reported.
                if (procedure.getRemoteId() != null && !procedure.getRemoteId().equals("")) {
                    restClient.deleteProcedure(auth, procedure.getRemoteId()).cancel();
                    restClient.deleteProcedure(auth, procedure.getRemoteId()).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                realm.executeTransaction(r -> {
                                    procedure.setFlaggedForDeletion(false);
                                    procedure.setEditTS(DateFormatter.nowUtc());
                                });
                            } else {
                                final Boolean forbidden = response.code() == 403;
                                realm.executeTransaction(r -> {
                                    if (forbidden) {
                                        procedure.setFlaggedForDeletion(false);
                                    } else {
                                        procedure.setFlaggedForDeletion(true);
                                    }
                                    procedure.setEditTS(DateFormatter.nowUtc());
                                });
                                logErrorBody(response.errorBody());
                            }
                            realm.close();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onComplete();
                                    }
                                }
                            };
                            handler.post(runnable);
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            realm.executeTransaction(r -> {
                                procedure.setFlaggedForDeletion(true);
                                procedure.setEditTS(DateFormatter.nowUtc());
                            });
                            realm.close();
                            logError(t);
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onComplete();
                                    }
                                }
                            };
                            handler.post(runnable);
                        }
                    });
                } else {
                    realm.close();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onComplete();
                            }
                        }
                    };
                    handler.post(runnable);
                }
            } else {
                // Offline, the procedure is flagged and stamped so that a later call sends the
                // delete.
                realm.executeTransaction(r -> {
                    procedure.setFlaggedForDeletion(true);
                    procedure.setEditTS(DateFormatter.nowUtc());
                });
                realm.close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                });
            }
        } else {
            realm.close();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            });
        }
    }

    /**
     * The technique counterpart of pushProcedureDeletion, matched by the int remoteId. A
     * successful delete or a 403 clears the deletion flag and sets status 0. Other errors,
     * transport failures and the offline case set the flag. When online with a remote id of 0 or
     * less, nothing is changed and only completion is reported.
     */
    public void pushTechniqueDeletion(String auth, int remoteId, final CompletionCallback callback) {
        final Realm realm = Realm.getDefaultInstance();
        final Technique technique = realm.where(Technique.class).equalTo("remoteId", remoteId).findFirst();
        final Handler handler = new Handler(Looper.getMainLooper());
        if (technique != null) {
            if (connectivity.isConnected()) {
                if (technique.getRemoteId() > 0) {
                    realm.executeTransaction(r -> {
                        technique.setFlaggedForDeletion(false);
                    });
                    restClient.deleteTechnique(auth, technique.getRemoteId()).cancel();
                    restClient.deleteTechnique(auth, technique.getRemoteId()).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful()) {
                                realm.executeTransaction(r -> {
                                    technique.setFlaggedForDeletion(false);
                                    technique.setStatus(0);
                                    technique.setEditTS(DateFormatter.nowUtc());
                                });
                            } else {
                                final Boolean forbidden = response.code() == 403;
                                realm.executeTransaction(r -> {
                                    if (forbidden) {
                                        technique.setFlaggedForDeletion(false);
                                        technique.setStatus(0);
                                    } else {
                                        technique.setFlaggedForDeletion(true);
                                    }
                                    technique.setEditTS(DateFormatter.nowUtc());
                                });
                                logErrorBody(response.errorBody());
                            }
                            realm.close();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onComplete();
                                    }
                                }
                            };
                            handler.post(runnable);
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            realm.executeTransaction(r -> {
                                technique.setFlaggedForDeletion(true);
                                technique.setEditTS(DateFormatter.nowUtc());
                            });
                            realm.close();
                            logError(t);
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onComplete();
                                    }
                                }
                            };
                            handler.post(runnable);
                        }
                    });
                } else {
                    realm.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onComplete();
                            }
                        }
                    });
                }
            } else {
                realm.executeTransaction(r -> {
                    technique.setFlaggedForDeletion(true);
                    technique.setEditTS(DateFormatter.nowUtc());
                });
                realm.close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                });
            }
        } else {
            realm.close();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            });
        }
    }


    /**
     * Sends "Bearer " followed by OkHttp's Basic credentials, so username u and password p give
     * "Bearer Basic dTpw". No connectivity check is made, and a transport failure is passed
     * straight to callback.onFailure on the main thread.
     */
    public void login(final Context context, String username, String password, Callback<User> callback) {
        String authString = String.format("Bearer %s", Credentials.basic(username, password));

        restClient.postLogin(authString).cancel();
        restClient.postLogin(authString).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // Among 2xx statuses, only 200 is handled: the credentials go to
                // SecurePreferences, the user to Realm and its id to AppPreferences, where
                // syncFormStructures reads it. Any other 2xx status reaches neither callback
                // method.
                if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        User user = response.body();
                        // A 200 with no body is still forwarded to onResponse, without saving
                        // anything.
                        if (user != null) {
                            try {
                                SecurePreferences.setValue(context, "username", username);
                                SecurePreferences.setValue(context, "password", password);

                                RealmRepository.getInstance().saveUser(response.body());
                                AppPreferences.getInstance(context).putInt("user_id", user.getId());
                            } catch (de.adorsys.android.securestoragelibrary.SecureStorageException e) {
                                e.printStackTrace();
                                callback.onFailure(call, e);
                                return;
                            }
                        }
                        callback.onResponse(call, response);
                    }
                } else {
                    // Responses outside 2xx are forwarded unchanged. Their error body is not
                    // consumed here, so the caller can still read it.
                    callback.onResponse(call, response);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                logError(t);
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * Receives fetchAssessment's result on the main thread. Null stands for any failure or an
     * empty list.
     */
    public interface AssessmentCallback {
        void onResult(Evaluation evaluation);
    }

    /**
     * The server answers with a list, and only its first element is passed on. An empty or null
     * list, an HTTP error and a transport failure all yield null. When connectivity.isConnected() is false
     * the callback is never called.
     */
    public void fetchAssessment(final Context context, final String auth, final int evaluationId, int formId, final AssessmentCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        if (connectivity.isConnected()) {
            restClient.getAssessment(auth, evaluationId, formId).cancel();
            restClient.getAssessment(auth, evaluationId, formId).enqueue(new Callback<List<Evaluation>>() {
                @Override
                public void onResponse(Call<List<Evaluation>> call, Response<List<Evaluation>> response) {
                    final List<Evaluation> evaluations;
                    boolean isSuccess = response.isSuccessful();
                    if (isSuccess) {
                        evaluations = response.body();
                    } else {
                        evaluations = null;
                        logErrorBody(response.errorBody());
                    }

                    final Evaluation evaluation = evaluations != null && !evaluations.isEmpty() ? evaluations.get(0) : null;
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Called without a null check, so a callback is required.
                            callback.onResult(evaluation);
                        }
                    };
                    handler.post(runnable);
                }

                @Override
                public void onFailure(Call<List<Evaluation>> call, Throwable t) {
                    logError(t);
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(null);
                        }
                    };
                    handler.post(runnable);
                }
            });
        }
    }

    /**
     * Streams the attachment into destination on a pool thread in 32 KiB chunks. For a non-2xx
     * response Retrofit's body() is null, so byteStream() throws and the catch reports a failure.
     * The callback runs on the main thread via onPostExecute. When connectivity.isConnected() is false it is
     * never called.
     */
    public void downloadAttachment(final String auth, final int remoteId, int formId, final File destination, final SyncCallback callback) {
        if (connectivity.isConnected()) {
            AsyncTask<Boolean, Boolean, Boolean> task = new AsyncTask<Boolean, Boolean, Boolean>() {
                @Override
                protected Boolean doInBackground(Boolean... booleans) {
                    restClient.getAttachment(auth, remoteId, formId).cancel();
                    Call<ResponseBody> call = restClient.getAttachment(auth, remoteId, formId);
                    try {
                        Response<ResponseBody> response = call.execute();
                        // The destination is opened only after the response arrives, and is
                        // written from the start. Try-with-resources closes both streams even when
                        // copying fails.
                        try (InputStream in = response.body().byteStream();
                             FileOutputStream out = new FileOutputStream(destination)) {
                            byte[] buffer = new byte[32768];
                            int int_size;
                            // read() returns -1 at the end of the stream, which ends the loop. If
                            // each read fills the buffer, a 40 000-byte body is written as one 32
                            // 768-byte chunk and one 7 232-byte chunk.
                            while ((int_size = in.read(buffer)) > 0) {
                                out.write(buffer, 0, int_size);
                            }
                            out.close();
                            in.close();
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(Boolean success) {
                    if (callback != null) {
                        if (success) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure();
                        }
                    }
                }
            };
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Uses the same download loop as downloadAttachment, but requests the file by its string
     * objectId through getAudioAttachment. A response outside 2xx has no body, so the stream
     * cannot be opened and the callback gets onFailure. When offline, no task runs and no callback
     * is made.
     */
    public void downloadAudioAttachment(final String auth, final String objectId, int formId, final File destination, final SyncCallback callback) {
        if (connectivity.isConnected()) {
            AsyncTask<Boolean, Boolean, Boolean> task = new AsyncTask<Boolean, Boolean, Boolean>() {
                @Override
                protected Boolean doInBackground(Boolean... booleans) {
                    restClient.getAudioAttachment(auth, objectId, formId).cancel();
                    Call<ResponseBody> call = restClient.getAudioAttachment(auth, objectId, formId);
                    try {
                        Response<ResponseBody> response = call.execute();
                        try (InputStream in = response.body().byteStream();
                             FileOutputStream out = new FileOutputStream(destination)) {
                            byte[] buffer = new byte[32768];
                            int int_size;
                            while ((int_size = in.read(buffer)) > 0) {
                                out.write(buffer, 0, int_size);
                            }
                            out.close();
                            in.close();
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(Boolean success) {
                    if (callback != null) {
                        if (success) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure();
                        }
                    }
                }
            };
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Stores the divisions for one subscription through saveModels, then calls onComplete on the
     * main thread whether the request succeeded, returned an error or failed. Offline, nothing is
     * requested and onComplete is never called. The callback has no null check.
     */
    public void fetchHospitalDivisions(final Context context, final String auth, final Integer subscriptionId, final CompletionCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        if (connectivity.isConnected()) {
            restClient.getHospitalDivisions(auth, subscriptionId).cancel();
            restClient.getHospitalDivisions(auth, subscriptionId).enqueue(new Callback<List<HospitalDivision>>() {
                @Override
                public void onResponse(Call<List<HospitalDivision>> call, Response<List<HospitalDivision>> response) {
                    if (response.isSuccessful()) {
                        RealmRepository.getInstance().saveModels(response.body());
                    } else {
                        logErrorBody(response.errorBody());
                    }

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete();
                        }
                    };
                    handler.post(runnable);
                }

                @Override
                public void onFailure(Call<List<HospitalDivision>> call, Throwable t) {
                    logError(t);
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete();
                        }
                    };
                    handler.post(runnable);
                }
            });
        }
    }

    /**
     * Hospitals follow the same pattern: they are saved through saveModels, and completion is
     * reported after success, error or failure, but never when offline.
     */
    public void fetchHospitals(final Context context, final String auth, final Integer subscriptionId, final CompletionCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        if (connectivity.isConnected()) {
            restClient.getHospitals(auth, subscriptionId).cancel();
            restClient.getHospitals(auth, subscriptionId).enqueue(new Callback<List<Hospital>>() {
                @Override
                public void onResponse(Call<List<Hospital>> call, Response<List<Hospital>> response) {
                    if (response.isSuccessful()) {
                        RealmRepository.getInstance().saveModels(response.body());
                    } else {
                        logErrorBody(response.errorBody());
                    }

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete();
                        }
                    };
                    handler.post(runnable);
                }

                @Override
                public void onFailure(Call<List<Hospital>> call, Throwable t) {
                    logError(t);
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete();
                        }
                    };
                    handler.post(runnable);
                }
            });
        }
    }

    /**
     * Only the items list of the LocationResponse is saved, and only for a non-null body.
     * Completion is reported for every response and failure, but not when offline.
     */
    public void fetchLocations(final Context context, final String auth, final Integer subscriptionId, final CompletionCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        if (connectivity.isConnected()) {
            restClient.getLocations(auth, subscriptionId).cancel();
            restClient.getLocations(auth, subscriptionId).enqueue(new Callback<LocationResponse>() {
                @Override
                public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
                    if (response.isSuccessful()) {
                        LocationResponse locResponse = response.body();
                        if (locResponse != null) {
                            RealmRepository.getInstance().saveLocations(locResponse.items);
                        }
                    } else {
                        logErrorBody(response.errorBody());
                    }

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete();
                        }
                    };
                    handler.post(runnable);
                }

                @Override
                public void onFailure(Call<LocationResponse> call, Throwable t) {
                    logError(t);
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete();
                        }
                    };
                    handler.post(runnable);
                }
            });
        }
    }

    /**
     * Replaces the stored overview of one subscription with the server's list. Each item is
     * stamped with subscriptionId before being passed to replaceOverviewItems. Two events are then
     * posted so that listeners reload. onComplete follows on the main thread for every response
     * and failure, but never when offline.
     */
    public void fetchOverview(final Context context, final String auth, final Integer subscriptionId, final CompletionCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        if (connectivity.isConnected()) {
            restClient.getOverview(auth, subscriptionId).cancel();
            restClient.getOverview(auth, subscriptionId).enqueue(new Callback<List<OverviewItem>>() {
                @Override
                public void onResponse(Call<List<OverviewItem>> call, Response<List<OverviewItem>> response) {
                    if (response.isSuccessful()) {
                        // The body is copied into a new ArrayList before its items are changed and
                        // passed on.
                        ArrayList<OverviewItem> items = new ArrayList<>(response.body());
                        for (OverviewItem item : items) {
                            item.setSubscriptionId(subscriptionId);
                        }
                        RealmRepository.getInstance().replaceOverviewItems(items, subscriptionId);
                        EventBus.getDefault().post(new OnLogbookEntriesChangedEvent());
                        // An EvaluationPlaceholder instance is posted as a second EventBus event
                        // right after the logbook change event.
                        EventBus.getDefault().post(new EvaluationPlaceholder());
                    } else {
                        logErrorBody(response.errorBody());
                    }

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete();
                        }
                    };
                    handler.post(runnable);
                }

                @Override
                public void onFailure(Call<List<OverviewItem>> call, Throwable t) {
                    logError(t);
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete();
                        }
                    };
                    handler.post(runnable);
                }
            });
        }
    }

    /**
     * The callback receives the procedure, or null on an HTTP error or a transport failure. When
     * connectivity.isConnected() is false it is never called.
     */
    public void fetchProcedure(final Context context, final String auth, final String remoteId, final int formId, final ProcedureCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        if (connectivity.isConnected()) {
            restClient.getProcedure(auth, remoteId, formId).cancel();
            restClient.getProcedure(auth, remoteId, formId).enqueue(new Callback<Procedure>() {
                @Override
                public void onResponse(Call<Procedure> call, Response<Procedure> response) {
                    final Procedure procedure;
                    boolean isSuccess = response.isSuccessful();
                    if (isSuccess) {
                        procedure = response.body();
                    } else {
                        logErrorBody(response.errorBody());
                        procedure = null;
                    }

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(procedure);
                        }
                    };
                    handler.post(runnable);
                }

                @Override
                public void onFailure(Call<Procedure> call, Throwable t) {
                    logError(t);
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(null);
                        }
                    };
                    handler.post(runnable);
                }
            });
        }
    }

    /**
     * Signals only that an operation has finished, not whether it succeeded. The push methods
     * record their outcome in the stored flags instead.
     */
    public interface CompletionCallback {
        void onComplete();
    }

}
