/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each method turns its annotation's relative path and its arguments into one
 * request against the base URL of the Retrofit instance that creates it. Arguments travel in one
 * of four ways: as URL query parameters (@Query), as a body written by a converter (@Body), as
 * form fields (@FormUrlEncoded with @Field) or as multipart parts (@Multipart with @Part and
 * @PartMap). Each response body is converted into the declared model, list or Integer type and
 * delivered through an Observable.
 */
package com.cybemex.junren.adapter2;

import rx.Observable;

import com.cybemex.junren.mvp.Model.AXBAutoBindModel;
import com.cybemex.junren.mvp.Model.BankModel;
import com.cybemex.junren.mvp.Model.DLoginModel;
import com.cybemex.junren.mvp.Model.DateCompareModel;
import com.cybemex.junren.mvp.Model.DrugsInfoDtoModel;
import com.cybemex.junren.mvp.Model.QrCodeModel;
import com.cybemex.junren.mvp.Model.ReturnModel;
import com.cybemex.junren.mvp.Model.SendMessageResultModel;
import com.cybemex.junren.mvp.Model.WzAreaModel;
import com.cybemex.junren.mvp.Model.WzArticleModel;
import com.cybemex.junren.mvp.Model.WzAskProblemModel;
import com.cybemex.junren.mvp.Model.WzAskSituationModel;
import com.cybemex.junren.mvp.Model.WzBankcardModel;
import com.cybemex.junren.mvp.Model.WzDepartmentsModel;
import com.cybemex.junren.mvp.Model.WzDoctorGetmoney;
import com.cybemex.junren.mvp.Model.WzDoctorGroupingModel;
import com.cybemex.junren.mvp.Model.WzDoctorModel;
import com.cybemex.junren.mvp.Model.WzDoctorNoticeModel;
import com.cybemex.junren.mvp.Model.WzDoctorVisitModel;
import com.cybemex.junren.mvp.Model.WzDoctorWelcomingModel;
import com.cybemex.junren.mvp.Model.WzDrugsTypesModel;
import com.cybemex.junren.mvp.Model.WzHospitalModel;
import com.cybemex.junren.mvp.Model.WzInstitutionModel;
import com.cybemex.junren.mvp.Model.WzMember;
import com.cybemex.junren.mvp.Model.WzRecipeDetailsModel;
import com.cybemex.junren.mvp.Model.WzRecipeModeModel;
import com.cybemex.junren.mvp.Model.WzRecipeModel;
import com.cybemex.junren.mvp.Model.WzRecipeTemporary;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * None of the paths has a leading slash, so Retrofit appends each one to the base URL's path: a
 * base ending in interface/ gives .../interface/rest/.... A leading slash would instead replace
 * the base path. Invoking a method sends nothing by itself. The RxJava adapter sends the request
 * when the returned Observable is subscribed, and sends it again on each further subscription.
 */
public interface ApiService {
    @POST("rest/recipe/confirmRecipeDeleteOrderAZ")
    Observable<ReturnModel> confirmDeleteRecipeOrder(@Query(value = "recipeid") String recipeId);

    /**
     * A non-2xx status is not converted into the declared type. It reaches the subscriber as an
     * HttpException through onError, and this holds for every method here.
     */
    @POST("rest/recipe/selectLogisticsByRecipeid")
    Observable<ReturnModel> queryLogisticsByRecipeId(@Query(value = "recipeid") String recipeId);

    @POST("rest/wzaskproblem/queryProblemByID")
    Observable<ReturnModel> queryAskProblemById(@Query(value = "problemid") String problemId);

    @POST("rest/wzDoctorvisit/deleteVisitByid")
    Observable<ReturnModel> deleteVisitById(@Query(value = "visitid") String visitId);

    /**
     * All detail identifiers travel in the single query value detailedarry. The interface does no
     * splitting or joining, so the caller must supply the string already in the form the server
     * parses.
     */
    @POST("rest/wzdoctorincomedetails/queryWzDoctorIncomedetailsByID")
    Observable<ReturnModel> queryDoctorIncomeDetails(@Query(value = "detailedarry") String detailedArray);

    /**
     * Every method returns rx.Observable (RxJava 1).
     */
    @POST("rest/wzdrugstypes/getDrugsTypes")
    Observable<List<WzDrugsTypesModel>> listDrugsTypes();

    @POST("rest/article/insertWzArticle")
    Observable<Integer> insertArticle(@Body WzArticleModel wzArticle);

    @POST("rest/wzaskproblem/addAskProblem")
    Observable<Integer> addAskProblem(@Body WzAskProblemModel problemModel);

    /**
     * Unlike the Integer-returning inserts around it, this one expects a ReturnModel object. The
     * declared type must match the shape the server returns for that endpoint, or conversion
     * fails.
     */
    @POST("rest/wzDoctorGetmoney/insertWzDoctorGetmoney")
    Observable<ReturnModel> insertDoctorGetMoney(@Body WzDoctorGetmoney doctorGetmoney);

    @POST("rest/wzdoctorgrouping/addGrouping")
    Observable<Integer> addGrouping(@Body WzDoctorGroupingModel model);

    @POST("rest/wzdoctornotice/addNoticeByDoctorIds")
    Observable<Integer> addDoctorNotice(@Body WzDoctorNoticeModel noticeModel);

    @POST("rest/wzDoctorvisit/saveVisit")
    Observable<ReturnModel> saveVisit(@Body WzDoctorVisitModel visitModel);

    @POST("rest/doctorwelcoming/updateWelcomingByDoctorId")
    Observable<Integer> updateWelcoming(@Body WzDoctorWelcomingModel model);

    @POST("rest/wzrecipemode/addRecipeMode")
    Observable<Integer> addRecipeMode(@Body WzRecipeModeModel recipeModeModel);

    @POST("rest/recipe/addRecipeInfo")
    Observable<Integer> addRecipeInfo(@Body WzRecipeModel recipeModel);

    @POST("rest/wzRecipeTemporary/savetemporaryRecipeInfo")
    Observable<ReturnModel> saveTemporaryRecipe(@Body WzRecipeTemporary recipeTemporary);

    /**
     * The JSON array is decoded straight into a List, and an empty array gives an empty list. An
     * empty body goes to the Gson converter unless a null-on-empty converter runs before it.
     */
    @POST("rest/member/getMemberInfoList")
    Observable<List<WzMember>> listMemberInfo(@Query(value = "doctorid") String doctorId);

    /**
     * Integer and Double arguments are turned into text with toString before encoding, so flag 1
     * and price 12.5 become flag=1&price=12.5. Because the types are boxed, a caller can pass null
     * and drop either parameter.
     */
    @POST("rest/doctorsetupt/insertWzDoctorSetupt")
    Observable<ReturnModel> insertDoctorSetup(@Query(value = "doctorid") String doctorId, @Query(value = "flag") Integer flag, @Query(value = "price") Double price);

    /**
     * year and month are sent as plain integers with no padding: month 3 goes as month=3, not 03.
     */
    @POST("rest/wzDoctorvisit/queryVisitByDoctorid")
    Observable<ReturnModel> queryVisitByDoctor(@Query(value = "doctorid") String doctorId, @Query(value = "year") Integer year, @Query(value = "month") Integer month, @Query(value = "hospitalid") String hospitalId);

    @POST("rest/wzdoctor/doctorIfExistence")
    Observable<ReturnModel> doctorIfExistence(@Query(value = "phonenumber") String phoneNumber, @Query(value = "hospitalflag") String hospitalFlag);

    /**
     * Double.toString decides the text of weight. A weight of 2.0 is sent as weight=2.0, and
     * values from 1.0E7 upward switch to exponent form such as 1.0E7.
     */
    @POST("rest/wzHospitalParameter/getWzHospitalParameterByHidAndDrugsType")
    Observable<ReturnModel> queryHospitalParameterByDrugsType(@Query(value = "hospitalId") String hospitalId, @Query(value = "DrugsTypeId") String drugsTypeId, @Query(value = "weight") Double weight);

    /**
     * The reply is decoded into DLoginModel. queryDoctorById, selectBankInfo, queryDoctorAccount
     * and selectBankCardInfo also return that type, so changing the model affects all five calls.
     */
    @POST("rest/wzdoctor/doctorPwdLogin")
    Observable<DLoginModel> doctorPwdLogin(@Query(value = "phonenumber") String phoneNumber, @Query(value = "password") String password, @Query(value = "hospitalflag") String hospitalFlag);

    /**
     * Two channels are used at once: the phone number, code and session id go in the query string,
     * while the bank card model is serialized as the JSON body of the same POST.
     */
    @POST("rest/doctoraccount/insertWzDoctorAccount")
    Observable<ReturnModel> insertDoctorAccount(@Query(value = "phonenumber") String phoneNumber, @Query(value = "code") String code, @Query(value = "sessionId") String sessionId, @Body WzBankcardModel bankcardModel);

    @POST("rest/wzdoctor/doctorMessageLogin")
    Observable<ReturnModel> doctorMessageLogin(@Query(value = "sessionId") String sessionId, @Query(value = "phonenumber") String phoneNumber, @Query(value = "code") String code, @Query(value = "hospitalflag") String hospitalFlag);

    @POST("rest/wzdoctor/saveDoctorRegister")
    Observable<ReturnModel> saveDoctorRegister(@Query(value = "name") String name, @Query(value = "phone") String phone, @Query(value = "code") String code, @Query(value = "sessionId") String sessionId, @Query(value = "hospitalid") String hospitalId);

    /**
     * Nine methods share the rest/wxsend/sendMsg path. They differ only in which extra keys they
     * add and in the order of keys in the query string, which follows the parameter declaration
     * order.
     */
    @POST("rest/wxsend/sendMsg")
    Observable<SendMessageResultModel> sendWxMessageWithOpenId(@Query(value = "hospitalId") String hospitalId, @Query(value = "type") String type, @Query(value = "doctorName") String doctorName, @Query(value = "doctorId") String doctorId, @Query(value = "memberId") String memberId, @Query(value = "openId") String openId);

    @POST("rest/wxsend/sendMsg")
    Observable<SendMessageResultModel> sendWxMessageWithAskId(@Query(value = "hospitalId") String hospitalId, @Query(value = "type") String type, @Query(value = "doctorName") String doctorName, @Query(value = "doctorId") String doctorId, @Query(value = "openId") String openId, @Query(value = "askId") String askId, @Query(value = "memberId") String memberId);

    @POST("virtual/axbAutoBind")
    @FormUrlEncoded
    Observable<AXBAutoBindModel> bindAxbNumber(@Field(value = "aparty") String aParty, @Field(value = "bparty") String bParty, @Field(value = "recording") String recording, @Field(value = "maxduration") String maxDuration, @Field(value = "enddate") String endDate, @Field(value = "time") String time, @Field(value = "appkey") String appKey, @Field(value = "sign") String sign);

    /**
     * Each MultipartBody.Part in the list is added exactly as built, so it must already carry its
     * own name and filename headers. doctorid and type still travel in the URL, not as parts.
     */
    @POST("rest/wzdoctor/updateDoctorPhotoFile")
    @Multipart
    Observable<ReturnModel> updateDoctorPhoto(@Query(value = "doctorid") String doctorId, @Query(value = "type") String type, @Part List<MultipartBody.Part> list);

    /**
     * The list is serialized as a JSON array body, and an empty list sends []. The hospital and
     * type ids go in the query string.
     */
    @POST("rest/drugs/findDrugsPrice")
    Observable<ReturnModel> findDrugsPrice(@Body List<WzRecipeDetailsModel> list, @Query(value = "hospitalid") String hospitalId, @Query(value = "typeid") String typeId);

    /**
     * The named part wzUseFeedbackJson takes its content type from the RequestBody the caller
     * creates. The listed parts follow it in the multipart body, in list order.
     */
    @POST("rest/usefeedback/insertWzUseFeedback")
    @Multipart
    Observable<Integer> insertUseFeedback(@Part(value = "wzUseFeedbackJson") RequestBody feedbackJson, @Part List<MultipartBody.Part> list);

    @POST("rest/wzdoctor/doctorAuthentication")
    @Multipart
    Observable<Integer> doctorAuthentication(@Part(value = "wzDoctorJson") RequestBody doctorJson, @PartMap Map<String, RequestBody> map);

    @POST("rest/symptom/getSymptomAndDepartmentsList")
    Observable<List<WzDepartmentsModel>> getSymptomAndDepartments();

    @POST("rest/wzaskproblem/updateAskProblemByID")
    Observable<Integer> updateAskProblem(@Body WzAskProblemModel problemModel);

    @POST("rest/wzdoctorgrouping/updateGroupingByID")
    Observable<Integer> updateGrouping(@Body WzDoctorGroupingModel model);

    @POST("rest/wzrecipemode/updateRecipeModeById")
    Observable<Integer> updateRecipeMode(@Body WzRecipeModeModel recipeModeModel);

    @POST("rest/recipe/addQrCodeRecipeInfo")
    Observable<ReturnModel> addQrCodeRecipeInfo(@Body WzRecipeModel recipeModel);

    @POST("rest/wzdoctorgrouping/getPatientGroupList")
    Observable<List<WzDoctorGroupingModel>> getPatientGroupList(@Query(value = "doctorid") String doctorId);

    @POST("rest/wzasksituation/getMemberAskSituationInfo")
    Observable<List<WzAskSituationModel>> getMemberAskSituation(@Query(value = "doctorid") String doctorId, @Query(value = "memberid") String memberId);

    @POST("rest/recipe/queryRecipeInfo")
    Observable<WzRecipeModel> queryRecipeInfo(@Query(value = "memberid") String memberId, @Query(value = "doctorid") String doctorId, @Query(value = "recipeid") String recipeId);

    @POST("rest/wzdoctor/queryDoctorByID")
    Observable<DLoginModel> queryDoctorById(@Query(value = "doctorid") String doctorId, @Query(value = "phonemodel") String phoneModel, @Query(value = "phoneversion") String phoneVersion, @Query(value = "systemversion") String systemVersion);

    @POST("rest/wzdoctor/updateDoctorPassword")
    Observable<ReturnModel> updateDoctorPassword(@Query(value = "phonenumber") String phoneNumber, @Query(value = "code") String code, @Query(value = "sessionId") String sessionId, @Query(value = "doctorId") String doctorId, @Query(value = "password") String password);

    /**
     * The parameter names and order are the same as in sendWxMessageByOpenMember, so for equal
     * arguments the two methods build identical requests.
     */
    @POST("rest/wxsend/sendMsg")
    Observable<SendMessageResultModel> sendWxMessageToMember(@Query(value = "hospitalId") String hospitalId, @Query(value = "type") String type, @Query(value = "doctorName") String doctorName, @Query(value = "doctorId") String doctorId, @Query(value = "openId") String openId, @Query(value = "memberId") String memberId);

    /**
     * The parameters match sendWxMessageWithRecipeId exactly, so the two methods produce the same
     * request for the same arguments.
     */
    @POST("rest/wxsend/sendMsg")
    Observable<SendMessageResultModel> sendWxMessageWithRecipe(@Query(value = "hospitalId") String hospitalId, @Query(value = "type") String type, @Query(value = "doctorName") String doctorName, @Query(value = "doctorId") String doctorId, @Query(value = "recipeId") String recipeId, @Query(value = "openId") String openId, @Query(value = "memberId") String memberId);

    /**
     * This follows the same multipart layout as insertUseFeedback: one named JSON part, followed
     * by the caller's pre-built parts.
     */
    @POST("rest/wzdoctornotice/addNoticeByDoctorId")
    @Multipart
    Observable<Integer> addNoticeByDoctorId(@Part(value = "wzDoctorNotice") RequestBody noticeJson, @Part List<MultipartBody.Part> list);

    /**
     * The map entries become parts after wzRecipePhoto. Each key is used verbatim as the part
     * name.
     */
    @POST("rest/wzrecipephoto/saveWzRecipePhoto")
    @Multipart
    Observable<ReturnModel> saveRecipePhoto(@Part(value = "wzRecipePhoto") RequestBody recipePhotoJson, @PartMap Map<String, RequestBody> map);

    /**
     * GET requests carry no body. This GET and the other GET endpoints take no arguments, except
     * getUserStatusByName, whose hxid goes in the query string.
     */
    @GET("rest/area/queryProvince")
    Observable<List<WzAreaModel>> queryProvince();

    /**
     * The same model type as addAskProblem is sent here. Gson by default leaves out null fields,
     * so only the fields the caller has set reach the server.
     */
    @POST("rest/wzaskproblem/updateSort")
    Observable<Integer> updateAskSort(@Body WzAskProblemModel problemModel);

    @POST("rest/wzrecipemode/deleteRecipeModeById")
    Observable<Integer> deleteRecipeMode(@Query(value = "recipemodeid") String recipeModeId);

    @POST("rest/drugstypehospital/findDrugstypeHospital")
    Observable<List<WzDrugsTypesModel>> findDrugstypeHospital(@Query(value = "doctorid") String doctorId, @Query(value = "hospitalid") String hospitalId);

    /**
     * It takes the same three ids, in the same order, as queryRecipeInfo but posts them to a
     * different path.
     */
    @POST("rest/recipe/queryRecipeInfoByRecipeid")
    Observable<WzRecipeModel> queryRecipeInfoByRecipeId(@Query(value = "memberid") String memberId, @Query(value = "doctorid") String doctorId, @Query(value = "recipeid") String recipeId);

    /**
     * Retrofit percent-encodes the keyword before sending, so a search term may contain spaces and
     * non-ASCII text without escaping by the caller.
     */
    @POST("rest/drugs/findDrugsInfo")
    Observable<List<DrugsInfoDtoModel>> findDrugsInfo(@Query(value = "keyword") String keyword, @Query(value = "hospitalid") String hospitalId, @Query(value = "typeid") String typeId, @Query(value = "inputtype") String inputType);

    @POST("rest/wxsend/sendMsg")
    Observable<SendMessageResultModel> sendWxMessageByOpenMember(@Query(value = "hospitalId") String hospitalId, @Query(value = "type") String type, @Query(value = "doctorName") String doctorName, @Query(value = "doctorId") String doctorId, @Query(value = "openId") String openId, @Query(value = "memberId") String memberId);

    @POST("rest/wxsend/sendMsg")
    Observable<SendMessageResultModel> sendWxMessageWithProblem(@Query(value = "hospitalId") String hospitalId, @Query(value = "type") String type, @Query(value = "doctorName") String doctorName, @Query(value = "doctorId") String doctorId, @Query(value = "memberId") String memberId, @Query(value = "problemId") String problemId, @Query(value = "openId") String openId);

    @GET("rest/departments/getDepartmentsList")
    Observable<List<WzDepartmentsModel>> getDepartmentsList();

    @POST("rest/wzaskproblem/queryProblemByDoctorId")
    Observable<List<WzAskProblemModel>> queryProblemByDoctorId(@Query(value = "doctorid") String doctorId);

    @POST("rest/wzrecipemode/findRecipeModeBydoctorid")
    Observable<List<WzRecipeModeModel>> findRecipeModeByDrugsType(@Query(value = "drugstypeid") String drugsTypeId, @Query(value = "doctorid") String doctorId);

    @POST("rest/wxsend/getQrCodeUrl")
    Observable<QrCodeModel> getQrCodeUrl(@Query(value = "doctorId") String doctorId, @Query(value = "recipeId") String recipeId, @Query(value = "hospitalId") String hospitalId);

    @POST("rest/bank/findBank")
    Observable<BankModel> findBank(@Query(value = "cardNo") String cardNo, @Query(value = "idNo") String idNo, @Query(value = "name") String name, @Query(value = "phoneNo") String phoneNo);

    @POST("rest/wxsend/sendMsg")
    Observable<SendMessageResultModel> sendWxMessageWithContent(@Query(value = "hospitalId") String hospitalId, @Query(value = "type") String type, @Query(value = "doctorName") String doctorName, @Query(value = "doctorId") String doctorId, @Query(value = "content") String content, @Query(value = "openId") String openId, @Query(value = "memberId") String memberId);

    @GET("rest/article/findWzArticleInfoOrderByReadnumber")
    Observable<List<WzArticleModel>> findArticleOrderByReadNumber();

    @POST("rest/wzdoctorgrouping/deleteGroupingByID")
    Observable<Integer> deleteGroupingById(@Query(value = "id") String id);

    /**
     * The result is declared as Integer, so the server's numeric reply passes through unchanged. A
     * JSON boolean in its place would fail Gson conversion.
     */
    @POST("rest/wzrecipemode/getModeNameIfExistence")
    Observable<Integer> getModeNameIfExistence(@Query(value = "doctorId") String doctorId, @Query(value = "modeName") String modeName);

    @POST("rest/recipe/confirmRecipeAddOrder")
    Observable<ReturnModel> confirmRecipeAddOrder(@Query(value = "recipeid") String recipeId, @Query(value = "memberid") String memberId, @Query(value = "hospitalid") String hospitalId);

    /**
     * begin, end and paystatus are strings passed through untouched. Their format is whatever the
     * server parses.
     */
    @POST("rest/recipe/queryRecipeInfoBydoctorid")
    Observable<ReturnModel> queryRecipeInfoByDoctorId(@Query(value = "doctorid") String doctorId, @Query(value = "begin") String begin, @Query(value = "end") String end, @Query(value = "paystatus") String payStatus);

    @POST("rest/wxsend/sendMsg")
    Observable<SendMessageResultModel> sendWxMessageWithArticle(@Query(value = "hospitalId") String hospitalId, @Query(value = "type") String type, @Query(value = "doctorName") String doctorName, @Query(value = "doctorId") String doctorId, @Query(value = "articleId") String articleId, @Query(value = "openId") String openId, @Query(value = "memberId") String memberId);

    @GET("rest/article/findWzArticleInfoOrderLimit")
    Observable<List<WzArticleModel>> findArticleOrderLimit();

    @POST("rest/wzaskproblem/deleteProbleById")
    Observable<Integer> deleteAskProblemById(@Query(value = "id") String id);

    @POST("rest/member/queryMemberInfoList")
    Observable<List<WzMember>> queryMemberInfoByName(@Query(value = "doctorid") String doctorId, @Query(value = "membername") String memberName);

    @POST("rest/doctorsetupt/setupDoctorInfo")
    Observable<ReturnModel> setupDoctorInfo(@Query(value = "doctorid") String doctorId, @Query(value = "flag") String flag, @Query(value = "status") String status);

    /**
     * Query keys are sent exactly as written in the annotation, so SignName and TemplateCode1 keep
     * their capitals.
     */
    @POST("rest/wzdoctor/doctorRegisterCode")
    Observable<ReturnModel> sendDoctorRegisterCode(@Query(value = "SignName") String signName, @Query(value = "TemplateCode1") String templateCode, @Query(value = "phonenumber") String phoneNumber, @Query(value = "hospitalflag") String hospitalFlag);

    @POST("rest/wxsend/sendMsg")
    Observable<SendMessageResultModel> sendWxMessageWithRecipeId(@Query(value = "hospitalId") String hospitalId, @Query(value = "type") String type, @Query(value = "doctorName") String doctorName, @Query(value = "doctorId") String doctorId, @Query(value = "recipeId") String recipeId, @Query(value = "openId") String openId, @Query(value = "memberId") String memberId);

    @GET("rest/article/findWzArticleInfoOrderByCtime")
    Observable<List<WzArticleModel>> findArticleOrderByCtime();

    @POST("rest/area/selectParentId")
    Observable<List<WzAreaModel>> queryAreaByParentId(@Query(value = "parentid") String parentId);

    @POST("rest/wzask/updateAskStatusByAskId")
    Observable<Integer> updateAskStatus(@Query(value = "memberid") String memberId, @Query(value = "doctorid") String doctorId);

    @POST("rest/wzDoctorGetmoney/queryWzDoctorGetmoneyInfo")
    Observable<ReturnModel> queryDoctorGetMoneyInfo(@Query(value = "doctorid") String doctorId, @Query(value = "year") String year, @Query(value = "month") String month, @Query(value = "hospitalid") String hospitalId);

    /**
     * minmoney and maxmoney are strings, so an amount such as "100.00" is sent exactly as typed.
     * The Double price in insertDoctorSetup would instead go through toString.
     */
    @POST("rest/wzdoctorincomedetails/selectWzDoctorIncomedetailsForJR")
    Observable<ReturnModel> selectIncomeDetailsForJR(@Query(value = "doctorid") String doctorId, @Query(value = "type") String type, @Query(value = "minmoney") String minMoney, @Query(value = "maxmoney") String maxMoney, @Query(value = "hospitalid") String hospitalId, @Query(value = "year") String year, @Query(value = "month") String month);

    @GET("rest/wzbank/selectWzBankInfo")
    Observable<DLoginModel> selectBankInfo();

    @POST("rest/wzasksituation/queryWzAskSituationInfoByAskId")
    Observable<WzAskSituationModel> queryAskSituationByAskId(@Query(value = "askid") String askId);

    @POST("rest/wzinstitution/findNameByAreaidAndName")
    Observable<List<WzInstitutionModel>> findInstitutionByAreaAndName(@Query(value = "areaid") String areaId, @Query(value = "name") String name);

    @GET("rest/drugsrule/findAllDrugsRule")
    Observable<ReturnModel> findAllDrugsRule();

    @POST("rest/wzinstitution/findNameByAreaid")
    Observable<List<WzInstitutionModel>> findInstitutionByAreaId(@Query(value = "areaid") String areaId);

    /**
     * This endpoint decodes its reply into DateCompareModel, a type no other method here uses.
     */
    @POST("rest/register/queryVisitBydoctoridhospitalid")
    Observable<DateCompareModel> queryVisitByDoctorAndHospital(@Query(value = "doctorid") String doctorId, @Query(value = "hospitalid") String hospitalId);

    @POST("rest/hospital/getHospitalList")
    Observable<ReturnModel> getHospitalList();

    @POST("rest/doctorwelcoming/queryWelcomingByDoctorId")
    Observable<WzDoctorWelcomingModel> queryWelcomingByDoctorId(@Query(value = "doctorid") String doctorId);

    @POST("rest/doctoraccount/queryWzDoctorAccount")
    Observable<DLoginModel> queryDoctorAccount(@Query(value = "doctorid") String doctorId, @Query(value = "hospitalid") String hospitalId);

    @GET("rest/wzdoctor/doctorAskMoney")
    Observable<ReturnModel> queryDoctorAskMoney();

    @POST("rest/article/findWzArticleInfoByDoctorId")
    Observable<List<WzArticleModel>> findArticleByDoctorId(@Query(value = "doctorid") String doctorId);

    @POST("rest/wzmemberdoctor/queryMemberStatusByDoctorID")
    Observable<ReturnModel> queryMemberStatusByDoctorId(@Query(value = "doctorid") String doctorId, @Query(value = "status") String status);

    @POST("rest/article/findWzArticle")
    Observable<List<WzArticleModel>> findArticleByTitle(@Query(value = "title") String title);

    @POST("rest/wzrecipemode/findRecipeModeByDoctorID")
    Observable<ReturnModel> findRecipeModeByDoctorId(@Query(value = "doctorid") String doctorId, @Query(value = "hospitalid") String hospitalId);

    @POST("rest/wzdoctornotice/queryWzDoctorNotice")
    Observable<List<WzDoctorNoticeModel>> queryDoctorNotice(@Query(value = "doctorid") String doctorId);

    @POST("rest/wzdoctor/updateDoctorStatus")
    Observable<ReturnModel> updateDoctorStatus(@Query(value = "doctorid") String doctorId, @Query(value = "status") String status);

    @POST("rest/wzdoctornotice/delNoticeById")
    Observable<Integer> deleteNoticeById(@Query(value = "noticeid") String noticeId);

    @POST("rest/wzHospitalParameter/getWzHospitalParameterByHidAndKey")
    Observable<ReturnModel> getHospitalParameterByKey(@Query(value = "hospitalId") String hospitalId, @Query(value = "numkey") String numKey);

    @POST("rest/hospital/getHospitalListByDoctorid")
    Observable<List<WzHospitalModel>> getHospitalListByDoctorId(@Query(value = "doctorid") String doctorId);

    /**
     * The reply is a bare Integer, not a ReturnModel wrapper.
     */
    @POST("rest/wzmemberdoctor/queryMemberDoctorAskId")
    Observable<Integer> queryMemberDoctorAskId(@Query(value = "doctorId") String doctorId, @Query(value = "memberId") String memberId);

    @POST("rest/recipe/queryBuyDrugsMember")
    Observable<ReturnModel> queryBuyDrugsMember(@Query(value = "doctorid") String doctorId);

    @POST("rest/wzdoctor/updateDoctorSendAsk")
    Observable<ReturnModel> updateDoctorSendAsk(@Query(value = "doctorid") String doctorId, @Query(value = "sendask") String sendAsk);

    @POST("rest/wzbankcard/selectWzBankCardInfoBydoctorid")
    Observable<DLoginModel> selectBankCardInfo(@Query(value = "doctorid") String doctorId);

    @POST("rest/wzRecipeTemporary/findTemporaryRecipeInfo")
    Observable<ReturnModel> findTemporaryRecipeInfo(@Query(value = "doctorid") String doctorId, @Query(value = "memberid") String memberId);

    @POST("rest/doctorsetupt/findWzDoctorSetuptByDoctorid")
    Observable<ReturnModel> findDoctorSetupt(@Query(value = "doctorid") String doctorId);

    @POST("rest/wzRecipeTemporary/deleteTemporaryRecipeInfo")
    Observable<ReturnModel> deleteTemporaryRecipeInfo(@Query(value = "doctorid") String doctorId, @Query(value = "memberid") String memberId);

    /**
     * On a GET the hxid value is appended to the URL as the only query parameter.
     */
    @GET("rest/member/getUserStatusByName")
    Observable<ReturnModel> getUserStatusByName(@Query(value = "hxid") String hxId);

    @POST("rest/wzasksituation/queryWzAskSituationInfoByDidAndMid")
    Observable<ReturnModel> queryAskSituationByDoctorAndMember(@Query(value = "doctorid") String doctorId, @Query(value = "memberid") String memberId);

    @POST("rest/wzdoctor/getDoctorsById")
    Observable<WzDoctorModel> getDoctorById(@Query(value = "doctorId") String doctorId);

    @POST("rest/wzrecipephoto/queryWzRecipePhoto")
    Observable<ReturnModel> queryRecipePhoto(@Query(value = "doctorid") String doctorId);

    @POST("rest/doctoraccount/bankphonenumber")
    Observable<ReturnModel> queryBankPhoneNumber(@Query(value = "phonenumber") String phoneNumber);

    @POST("rest/wzExtensionUser/findInvitationcode")
    Observable<ReturnModel> findInvitationCode(@Query(value = "invitationcode") String invitationCode);

    @POST("rest/recipe/queryRecipeByIdKey")
    Observable<ReturnModel> queryRecipeByIdKey(@Query(value = "recipeid") String recipeId);

    @POST("rest/recipe/queryRecipeInfoByorderid")
    Observable<ReturnModel> queryRecipeInfoByOrderId(@Query(value = "orderid") String orderId);

    /**
     * As with the other ReturnModel lookups, the payload arrives inside ReturnModel, and the
     * caller unpacks it from there.
     */
    @POST("rest/doctorhospital/queryWzDoctorHospitalByDoctorid")
    Observable<ReturnModel> queryHospitalByDoctorId(@Query(value = "doctorid") String doctorId);
}
