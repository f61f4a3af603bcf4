/*
 * Declares the Retrofit endpoints for the main backend: lookup tables, procedures, techniques,
 * assessments and their attachments, locations, device registration and user info. Retrofit builds
 * an implementation of the interface, and each method returns an unsent Call that the caller must
 * execute or enqueue. Every method takes the Authorization header value as its first argument, so
 * callers supply credentials per request, and many also pass the subscription as a subscriptionid
 * query parameter. Call<Void> methods discard any response body, while ResponseBody results hand
 * back the raw bytes.
 */
package com.renvelin.android.retrofit;

import com.renvelin.android.models.ComplicationAction;
import com.renvelin.android.models.ComplicationGrade;
import com.renvelin.android.models.ComplicationOutcome;
import com.renvelin.android.models.ComplicationType;
import com.renvelin.android.models.Country;
import com.renvelin.android.models.DeviceId;
import com.renvelin.android.models.Evaluation;
import com.renvelin.android.models.EvaluationAttachment;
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
import com.renvelin.android.models.Score;
import com.renvelin.android.models.Technique;
import com.renvelin.android.models.TechniqueCategory;
import com.renvelin.android.models.TechniqueName;
import com.renvelin.android.models.User;
import com.renvelin.android.retrofit.models.FormFieldResponse;
import com.renvelin.android.retrofit.models.FormStructureResponse;
import com.renvelin.android.retrofit.models.LocationResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit URL-encodes path values before substitution, so a refKey string containing slashes or
 * spaces still fills exactly one path segment.
 */
public interface RenvelinRestClient {

    // DELETES

    @DELETE("procedures/{procedure_id}/attachments/{attachment_id}")
    Call<ResponseBody> deleteAudioAttachment(@Header("Authorization") String authorization,
                                             @Path("procedure_id") String refKey,
                                             @Path("attachment_id") int attachmentId);

    /**
     * With Call<Void>, success or failure is read only from the HTTP status. Procedures are
     * addressed by their String refKey, whereas techniques use an int id.
     */
    @DELETE("procedures/{procedure_id}")
    Call<Void> deleteProcedure(@Header("Authorization") String authorization,
                               @Path("procedure_id") String refKey);

    @DELETE("techniques/{technique_id}")
    Call<Void> deleteTechnique(@Header("Authorization") String authorization,
                               @Path("technique_id") int techniqueId);

    // GETS

    @GET("assessments/{assessment_id_not_refkey}")
    Call<List<Evaluation>> getAssessment(@Header("Authorization") String authorization,
                                         @Path("assessment_id_not_refkey") int assessmentId,
                                         @Query("subscriptionid") int subId);

    /**
     * A raw ResponseBody must be closed after reading, or the underlying connection is not
     * released.
     */
    @GET("assessments/{assessment_id_not_refkey}/attachments/{attachment_id}")
    Call<ResponseBody> getAttachment(@Header("Authorization") String authorization,
                                     @Path("assessment_id_not_refkey") int assessmentId,
                                     @Path("attachment_id") int attachmentId);

    /**
     * Shares its path template with deleteAudioAttachment, so the same refKey and attachment id
     * pair addresses the file for both reading and deletion.
     */
    @GET("procedures/{procedure_id}/attachments/{attachment_id}")
    Call<ResponseBody> getAudioAttachment(@Header("Authorization") String authorization,
                                          @Path("procedure_id") String refKey,
                                          @Path("attachment_id") int attachmentId);

    /**
     * Lookup endpoints like this one take only the Authorization header and no subscription
     * parameter.
     */
    @GET("complicationActions")
    Call<List<ComplicationAction>> getComplicationActions(@Header("Authorization") String authorization);

    @GET("complicationGrades")
    Call<List<ComplicationGrade>> getComplicationGrades(@Header("Authorization") String authorization);

    @GET("complicationOutcomes")
    Call<List<ComplicationOutcome>> getComplicationOutcomes(@Header("Authorization") String authorization);

    @GET("complicationTypes")
    Call<List<ComplicationType>> getComplicationTypes(@Header("Authorization") String authorization);

    @GET("countries")
    Call<List<Country>> getCountries(@Header("Authorization") String authorization);

    @GET("userinfo/logbookTypes")
    Call<List<FormDescription>> getFormDescriptions(@Header("Authorization") String authorization);

    @GET("formFields")
    Call<FormFieldResponse> getFormFields(@Header("Authorization") String authorization);

    /**
     * Each query value is appended as given. A null role, code or module is left out of the URL by
     * Retrofit rather than sent as an empty value.
     */
    @GET("formStructure")
    Call<FormStructureResponse> getFormStructure(@Header("Authorization") String authorization,
                                                 @Query("role") String role,
                                                 @Query("code") String code,
                                                 @Query("module") String module);

    /**
     * The subscription id travels as the subscriptionid query parameter, with the int written in
     * decimal.
     */
    @GET("hospitalDivisions")
    Call<List<HospitalDivision>> getHospitalDivisions(@Header("Authorization") String authorization,
                                                      @Query("subscriptionid") int subId);

    @GET("hospitals")
    Call<List<Hospital>> getHospitals(@Header("Authorization") String authorization,
                                      @Query("subscriptionid") int subId);

    /**
     * Unlike the list endpoints around it, this returns a LocationResponse wrapper rather than a
     * bare List, so the converter must match that object shape.
     */
    @GET("locations")
    Call<LocationResponse> getLocations(@Header("Authorization") String authorization,
                                        @Query("subscriptionid") int subId);

    @GET("overview")
    Call<List<OverviewItem>> getOverview(@Header("Authorization") String authorization,
                                         @Query("subscriptionid") int subId);

    @GET("procedures/{ref_key}")
    Call<Procedure> getProcedure(@Header("Authorization") String authorization,
                                 @Path("ref_key") String refKey,
                                 @Query("subscriptionid") int subId);

    @GET("procedureCategories")
    Call<List<ProcedureCategory>> getProcedureCategories(@Header("Authorization") String authorization);

    @GET("procedureNames")
    Call<List<ProcedureName>> getProcedureNames(@Header("Authorization") String authorization);

    @GET("procedureOthers")
    Call<ProcedureOtherResponse> getProcedureOthers(@Header("Authorization") String authorization);

    @GET("techniques/{technique_id}")
    Call<Technique> getTechnique(@Header("Authorization") String authorization,
                                 @Path("technique_id") int techniqueId);

    @GET("techniqueCategories")
    Call<List<TechniqueCategory>> getTechniqueCategories(@Header("Authorization") String authorization);

    @GET("techniqueNames")
    Call<List<TechniqueName>> getTechniqueNames(@Header("Authorization") String authorization);

    // POSTS

    @Multipart
    @POST("procedures/{procedure_id}/attachments")
    Call<EvaluationAttachment> postAudioAttachment(@Header("Authorization") String authorization,
                                                   @Path("procedure_id") String refKey,
                                                   @Part List<MultipartBody.Part> fileParts);

    /**
     * Uses PUT on the same path as putProcedure. What differs is the Score body and the added
     * subscriptionid query, and the reply comes back as a raw ResponseBody instead of Void.
     */
    @PUT("procedures/{procedure_id}")
    Call<ResponseBody> postAudioEvaluation(@Header("Authorization") String authorization,
                                           @Path("procedure_id") String refKey,
                                           @Body Score score,
                                           @Query("subscriptionid") int subId);

    /**
     * The DeviceId body is serialized by whichever converter the Retrofit instance was built with.
     */
    @POST("device")
    Call<Void> postDeviceId(@Header("Authorization") String authorization,
                            @Body DeviceId deviceId);

    /**
     * The assessment is addressed by its numeric id, not a refKey. postNewEvaluation sends the
     * same body type to the collection path instead.
     */
    @PUT("assessments/{evaluation_id_not_refkey}")
    Call<ResponseBody> postEvaluation(@Header("Authorization") String authorization,
                                      @Path("evaluation_id_not_refkey") int evaluationId,
                                      @Body EvaluationFormValuesToSend evaluationFormValuesToSend,
                                      @Query("subscriptionid") int subId);

    @POST("locations")
    Call<Void> postLocation(@Header("Authorization") String authorization,
                            @Body Location location);

    /**
     * Issues a GET to userinfo with no body, so the Authorization header is the only credential
     * sent. The reply is parsed into a User.
     */
    @GET("userinfo")
    Call<User> postLogin(@Header("Authorization") String authorization);

    /**
     * The trailing slash in the path is kept in the request URL. structureId is a nullable
     * Integer, and when it is null Retrofit omits the structureid parameter entirely.
     */
    @POST("assessments/")
    Call<ResponseBody> postNewEvaluation(@Header("Authorization") String authorization,
                                         @Body EvaluationFormValuesToSend evaluationFormValuesToSend,
                                         @Query("subscriptionid") int subId,
                                         @Query("structureid") Integer structureId);

    /**
     * Sends the full Procedure body to the collection path. putProcedure sends the same body type
     * to a refKey path.
     */
    @POST("procedures")
    Call<Void> postProcedure(@Header("Authorization") String authorization,
                             @Body Procedure procedure);

    /**
     * Techniques follow the same POST and PUT pair as procedures, but the PUT is addressed by an
     * int id instead of a String refKey.
     */
    @POST("techniques")
    Call<Void> postTechnique(@Header("Authorization") String authorization,
                             @Body Technique technique);

    // PUTS

    @PUT("procedures/{procedure_id}")
    Call<Void> putProcedure(@Header("Authorization") String authorization,
                            @Path("procedure_id") String refKey,
                            @Body Procedure procedure);

    /**
     * Takes the technique id and the body separately, and only the path id picks the URL.
     */
    @PUT("techniques/{technique_id}")
    Call<Void> putTechnique(@Header("Authorization") String authorization,
                            @Path("technique_id") int techniqueId,
                            @Body Technique technique);
}
