/*
 * Declares Retrofit endpoints for a research flow: form and consent structures, consent status and
 * submission, demographics, research items and reminders. Each call takes the Authorization value
 * plus an int subscription id, which Retrofit writes as a decimal header value. The form-scoped
 * calls add type and version query parameters, and some also add a module. Results are parsed into
 * Booleans, Longs or model objects by the converter the Retrofit instance was built with.
 */
package com.renvelin.android.retrofit;

import com.renvelin.android.models.mentalhealth.ConsentStructure;
import com.renvelin.android.models.mentalhealth.Demographics;
import com.renvelin.android.models.mentalhealth.DemographicsStructure;
import com.renvelin.android.models.mentalhealth.MHFormStructure;
import com.renvelin.android.models.mentalhealth.PostItemsResult;
import com.renvelin.android.models.mentalhealth.RemindMe;
import com.renvelin.android.models.mentalhealth.Reminder;
import com.renvelin.android.models.mentalhealth.ResearchItem;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Unlike RenvelinRestClient, the subscription travels as a subscriptionId header rather than a
 * query parameter, and most calls are scoped by form type and version.
 */
public interface RenvelinRestClientAlt {


    /**
     * The body is a free-form map whose values may be any type the converter can serialize, so the
     * caller alone decides which keys are sent.
     */
    @POST("research/demographics")
    Call<Boolean> postDemographics(@Header("Authorization") String authorization,
                                   @Query("type") String formType,
                                   @Query("version") String version,
                                   @Header("subscriptionId") int subscriptionId,
                                   @Body HashMap<String, Object> body);

    /**
     * Adds a module query to the type and version pair, and a null module is left out of the URL.
     */
    @GET("forms/structure")
    Call<MHFormStructure> getFormStructure(@Header("Authorization") String authorization,
                                           @Query("type") String formType,
                                           @Query("version") String version,
                                           @Query("module") String module,
                                           @Header("subscriptionId") int subscriptionId);

    /**
     * Uses the same type, version and module scoping as getFormStructure.
     */
    @GET("reminders")
    Call<List<Reminder>> getReminders(@Header("Authorization") String authorization,
                                      @Query("type") String formType,
                                      @Query("version") String version,
                                      @Query("module") String module,
                                      @Header("subscriptionId") int subscriptionId);

    /**
     * Returns a single Boolean parsed from the body rather than a model object.
     */
    @GET("research/consent/agreement-status")
    Call<Boolean> getConsentHasAgreed(@Header("Authorization") String authorization,
                                      @Query("type") String formType,
                                      @Query("version") String version,
                                      @Header("subscriptionId") int subscriptionId);

    @GET("research/consent/structure")
    Call<ConsentStructure> getConsentStructure(@Header("Authorization") String authorization,
                                                    @Query("type") String formType,
                                                    @Query("version") String version,
                                                    @Header("subscriptionId") int subscriptionId);


    @GET("research/demographics/structure")
    Call<DemographicsStructure> getDemographicsStructure(@Header("Authorization") String authorization,
                                          @Query("type") String formType,
                                          @Query("version") String version,
                                          @Header("subscriptionId") int subscriptionId);

    /**
     * Uses the same path and scoping as postDemographics, with GET in place of POST and a
     * Demographics model as the result.
     */
    @GET("research/demographics")
    Call<Demographics> getDemographics(@Header("Authorization") String authorization,
                                                    @Query("type") String formType,
                                                    @Query("version") String version,
                                                    @Header("subscriptionId") int subscriptionId);

    @GET("research/items")
    Call<List<ResearchItem>> getItems(@Header("Authorization") String authorization,
                                      @Query("type") String formType,
                                      @Query("version") String version,
                                      @Header("subscriptionId") int subscriptionId);

    /**
     * The consent body maps string keys to Boolean answers. The agreement status is queried
     * separately through getConsentHasAgreed under the same type and version.
     */
    @POST("research/consent")
    Call<Boolean> postConsent(@Header("Authorization") String authorization,
                                      @Query("type") String formType,
                                      @Query("version") String version,
                                      @Header("subscriptionId") int subscriptionId,
                                      @Body HashMap<String,Boolean> body);

    /**
     * Reminder calls are keyed by the id in the path and carry no type or version query, only the
     * subscription header.
     */
    @POST("reminders/{id}/remind-me")
    Call<Boolean> postRemindMe(@Header("Authorization") String authorization,
                                      @Header("subscriptionId") int subscriptionId,
                                      @Path("id") String id,
                                      @Body RemindMe reminder);

    /**
     * Parses the reply into a Long, read from the same reminder id path that postRemindMe uses.
     */
    @GET("reminders/{id}/timestamp")
    Call<Long> getReminderTimestamp(@Header("Authorization") String authorization,
                                       @Header("subscriptionId") int subscriptionId,
                                       @Path("id") String id);



    /**
     * Parameters are bound by their annotations, not their position, so placing the body before
     * the subscription header changes nothing in the request. Values in this map are strings only,
     * unlike the Object map of postDemographics.
     */
    @POST("research/items")
    Call<PostItemsResult> postItems(@Header("Authorization") String authorization,
                               @Query("type") String formType,
                               @Query("version") String version,
                               @Body HashMap<String, String> item,
                               @Header("subscriptionId") int subscriptionId);

}
