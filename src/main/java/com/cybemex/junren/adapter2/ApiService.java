package com.cybemex.junren.adapter2;

import c.d_2;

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
 * Paths are relative with no leading slash, so they resolve under the base URL's full path;
 * "rest/recipe/queryRecipeByIdKey" against a base ending in "/interface/" keeps the "interface"
 * segment. Most calls are POST but send their arguments as URL query parameters, not a body. A
 * null argument drops that key from the URL entirely. Non-null values are percent-encoded, so a
 * keyword "a b" goes out as "a%20b".
 */
public interface ApiService {
    @POST("rest/recipe/confirmRecipeDeleteOrderAZ")
    d_2<ReturnModel> confirmDeleteRecipeOrder(@Query(value = "recipeid") String recipeId);

    @POST("rest/recipe/selectLogisticsByRecipeid")
    d_2<ReturnModel> queryLogisticsByRecipeId(@Query(value = "recipeid") String recipeId);

    @POST("rest/wzaskproblem/queryProblemByID")
    d_2<ReturnModel> queryAskProblemById(@Query(value = "problemid") String problemId);

    @POST("rest/wzDoctorvisit/deleteVisitByid")
    d_2<ReturnModel> deleteVisitById(@Query(value = "visitid") String visitId);

    /**
     * The key "detailedarry" must stay spelled exactly as it is; query keys reach the server
     * character for character.
     */
    @POST("rest/wzdoctorincomedetails/queryWzDoctorIncomedetailsByID")
    d_2<ReturnModel> queryDoctorIncomeDetails(@Query(value = "detailedarry") String detailedArray);

    /**
     * c.d_2 and the imported d_2 name the same type.
     */
    @POST("rest/wzdrugstypes/getDrugsTypes")
    c.d_2<List<WzDrugsTypesModel>> listDrugsTypes();

    /**
     * Methods returning Integer expect a bare JSON number. Through getInterfaceRetrofit, a body
     * with zero content length converts to null instead of failing in Gson.
     */
    @POST("rest/article/insertWzArticle")
    c.d_2<Integer> insertArticle(@Body WzArticleModel wzArticle);

    @POST("rest/wzaskproblem/addAskProblem")
    c.d_2<Integer> addAskProblem(@Body WzAskProblemModel problemModel);

    @POST("rest/wzDoctorGetmoney/insertWzDoctorGetmoney")
    c.d_2<ReturnModel> insertDoctorGetMoney(@Body WzDoctorGetmoney doctorGetmoney);

    @POST("rest/wzdoctorgrouping/addGrouping")
    c.d_2<Integer> addGrouping(@Body WzDoctorGroupingModel model);

    @POST("rest/wzdoctornotice/addNoticeByDoctorIds")
    c.d_2<Integer> addDoctorNotice(@Body WzDoctorNoticeModel noticeModel);

    @POST("rest/wzDoctorvisit/saveVisit")
    c.d_2<ReturnModel> saveVisit(@Body WzDoctorVisitModel visitModel);

    @POST("rest/doctorwelcoming/updateWelcomingByDoctorId")
    c.d_2<Integer> updateWelcoming(@Body WzDoctorWelcomingModel model);

    @POST("rest/wzrecipemode/addRecipeMode")
    c.d_2<Integer> addRecipeMode(@Body WzRecipeModeModel recipeModeModel);

    @POST("rest/recipe/addRecipeInfo")
    c.d_2<Integer> addRecipeInfo(@Body WzRecipeModel recipeModel);

    @POST("rest/wzRecipeTemporary/savetemporaryRecipeInfo")
    c.d_2<ReturnModel> saveTemporaryRecipe(@Body WzRecipeTemporary recipeTemporary);

    @POST("rest/member/getMemberInfoList")
    c.d_2<List<WzMember>> listMemberInfo(@Query(value = "doctorid") String doctorId);

    /**
     * Integer and Double arguments are written with toString: flag 1 and price 12.5 give
     * "flag=1&price=12.5". Double switches to exponent form from ten million, so 10000000.0 goes
     * out as "price=1.0E7".
     */
    @POST("rest/doctorsetupt/insertWzDoctorSetupt")
    c.d_2<ReturnModel> insertDoctorSetup(@Query(value = "doctorid") String doctorId, @Query(value = "flag") Integer flag, @Query(value = "price") Double price);

    /**
     * year and month are Integer here but String in queryDoctorGetMoneyInfo; both produce the same
     * text, e.g. month 3 becomes "month=3".
     */
    @POST("rest/wzDoctorvisit/queryVisitByDoctorid")
    c.d_2<ReturnModel> queryVisitByDoctor(@Query(value = "doctorid") String doctorId, @Query(value = "year") Integer year, @Query(value = "month") Integer month, @Query(value = "hospitalid") String hospitalId);

    @POST("rest/wzdoctor/doctorIfExistence")
    c.d_2<ReturnModel> doctorIfExistence(@Query(value = "phonenumber") String phoneNumber, @Query(value = "hospitalflag") String hospitalFlag);

    /**
     * Keys are case-sensitive: this call uses "hospitalId" and "DrugsTypeId" where most others are
     * lower case, so they must not be normalised. weight is a Double and follows the same toString
     * rule as price in insertDoctorSetup.
     */
    @POST("rest/wzHospitalParameter/getWzHospitalParameterByHidAndDrugsType")
    c.d_2<ReturnModel> queryHospitalParameterByDrugsType(@Query(value = "hospitalId") String hospitalId, @Query(value = "DrugsTypeId") String drugsTypeId, @Query(value = "weight") Double weight);

    @POST("rest/wzdoctor/doctorPwdLogin")
    c.d_2<DLoginModel> doctorPwdLogin(@Query(value = "phonenumber") String phoneNumber, @Query(value = "password") String password, @Query(value = "hospitalflag") String hospitalFlag);

    /**
     * Mixes query keys in the URL with the bank card model serialised as the JSON body.
     */
    @POST("rest/doctoraccount/insertWzDoctorAccount")
    c.d_2<ReturnModel> insertDoctorAccount(@Query(value = "phonenumber") String phoneNumber, @Query(value = "code") String code, @Query(value = "sessionId") String sessionId, @Body WzBankcardModel bankcardModel);

    @POST("rest/wzdoctor/doctorMessageLogin")
    c.d_2<ReturnModel> doctorMessageLogin(@Query(value = "sessionId") String sessionId, @Query(value = "phonenumber") String phoneNumber, @Query(value = "code") String code, @Query(value = "hospitalflag") String hospitalFlag);

    @POST("rest/wzdoctor/saveDoctorRegister")
    c.d_2<ReturnModel> saveDoctorRegister(@Query(value = "name") String name, @Query(value = "phone") String phone, @Query(value = "code") String code, @Query(value = "sessionId") String sessionId, @Query(value = "hospitalid") String hospitalId);

    /**
     * Several methods post to rest/wxsend/sendMsg. Each sends hospitalId, type, doctorName and
     * doctorId plus its own extra keys. Every argument is a String, so swapped arguments still
     * compile and go out under the wrong keys.
     */
    @POST("rest/wxsend/sendMsg")
    c.d_2<SendMessageResultModel> sendWxMessageWithOpenId(@Query(value = "hospitalId") String hospitalId, @Query(value = "type") String type, @Query(value = "doctorName") String doctorName, @Query(value = "doctorId") String doctorId, @Query(value = "memberId") String memberId, @Query(value = "openId") String openId);

    @POST("rest/wxsend/sendMsg")
    c.d_2<SendMessageResultModel> sendWxMessageWithAskId(@Query(value = "hospitalId") String hospitalId, @Query(value = "type") String type, @Query(value = "doctorName") String doctorName, @Query(value = "doctorId") String doctorId, @Query(value = "openId") String openId, @Query(value = "askId") String askId, @Query(value = "memberId") String memberId);

    @POST("virtual/axbAutoBind")
    @FormUrlEncoded
    c.d_2<AXBAutoBindModel> bindAxbNumber(@Field(value = "aparty") String aParty, @Field(value = "bparty") String bParty, @Field(value = "recording") String recording, @Field(value = "maxduration") String maxDuration, @Field(value = "enddate") String endDate, @Field(value = "time") String time, @Field(value = "appkey") String appKey, @Field(value = "sign") String sign);

    @POST("rest/wzdoctor/updateDoctorPhotoFile")
    @Multipart
    c.d_2<ReturnModel> updateDoctorPhoto(@Query(value = "doctorid") String doctorId, @Query(value = "type") String type, @Part List<MultipartBody.Part> list);

    /**
     * The detail list is serialised as a JSON array body, while hospitalid and typeid go in the
     * URL.
     */
    @POST("rest/drugs/findDrugsPrice")
    c.d_2<ReturnModel> findDrugsPrice(@Body List<WzRecipeDetailsModel> list, @Query(value = "hospitalid") String hospitalId, @Query(value = "typeid") String typeId);

    /**
     * The JSON text travels as the part named "wzUseFeedbackJson", with its content type taken
     * from the RequestBody, followed by the file parts from the list.
     */
    @POST("rest/usefeedback/insertWzUseFeedback")
    @Multipart
    c.d_2<Integer> insertUseFeedback(@Part(value = "wzUseFeedbackJson") RequestBody feedbackJson, @Part List<MultipartBody.Part> list);

    /**
     * Each map key becomes a part name, so the keys must match what the server reads. The doctor
     * JSON goes in the part named "wzDoctorJson".
     */
    @POST("rest/wzdoctor/doctorAuthentication")
    @Multipart
    c.d_2<Integer> doctorAuthentication(@Part(value = "wzDoctorJson") RequestBody doctorJson, @PartMap Map<String, RequestBody> map);

    @POST("rest/symptom/getSymptomAndDepartmentsList")
    c.d_2<List<WzDepartmentsModel>> getSymptomAndDepartments();

    @POST("rest/wzaskproblem/updateAskProblemByID")
    c.d_2<Integer> updateAskProblem(@Body WzAskProblemModel problemModel);

    @POST("rest/wzdoctorgrouping/updateGroupingByID")
    c.d_2<Integer> updateGrouping(@Body WzDoctorGroupingModel model);

    @POST("rest/wzrecipemode/updateRecipeModeById")
    c.d_2<Integer> updateRecipeMode(@Body WzRecipeModeModel recipeModeModel);

    @POST("rest/recipe/addQrCodeRecipeInfo")
    c.d_2<ReturnModel> addQrCodeRecipeInfo(@Body WzRecipeModel recipeModel);

    @POST("rest/wzdoctorgrouping/getPatientGroupList")
    c.d_2<List<WzDoctorGroupingModel>> getPatientGroupList(@Query(value = "doctorid") String doctorId);

    @POST("rest/wzasksituation/getMemberAskSituationInfo")
    c.d_2<List<WzAskSituationModel>> getMemberAskSituation(@Query(value = "doctorid") String doctorId, @Query(value = "memberid") String memberId);

    @POST("rest/recipe/queryRecipeInfo")
    c.d_2<WzRecipeModel> queryRecipeInfo(@Query(value = "memberid") String memberId, @Query(value = "doctorid") String doctorId, @Query(value = "recipeid") String recipeId);

    @POST("rest/wzdoctor/queryDoctorByID")
    c.d_2<DLoginModel> queryDoctorById(@Query(value = "doctorid") String doctorId, @Query(value = "phonemodel") String phoneModel, @Query(value = "phoneversion") String phoneVersion, @Query(value = "systemversion") String systemVersion);

    @POST("rest/wzdoctor/updateDoctorPassword")
    c.d_2<ReturnModel> updateDoctorPassword(@Query(value = "phonenumber") String phoneNumber, @Query(value = "code") String code, @Query(value = "sessionId") String sessionId, @Query(value = "doctorId") String doctorId, @Query(value = "password") String password);

    /**
     * Sends the same keys as sendWxMessageWithOpenId and sendWxMessageByOpenMember. It takes
     * openId before memberId, whereas sendWxMessageWithOpenId takes it after, so check the order
     * at each call.
     */
    @POST("rest/wxsend/sendMsg")
    c.d_2<SendMessageResultModel> sendWxMessageToMember(@Query(value = "hospitalId") String hospitalId, @Query(value = "type") String type, @Query(value = "doctorName") String doctorName, @Query(value = "doctorId") String doctorId, @Query(value = "openId") String openId, @Query(value = "memberId") String memberId);

    @POST("rest/wxsend/sendMsg")
    c.d_2<SendMessageResultModel> sendWxMessageWithRecipe(@Query(value = "hospitalId") String hospitalId, @Query(value = "type") String type, @Query(value = "doctorName") String doctorName, @Query(value = "doctorId") String doctorId, @Query(value = "recipeId") String recipeId, @Query(value = "openId") String openId, @Query(value = "memberId") String memberId);

    /**
     * The notice JSON is the named part "wzDoctorNotice"; the list adds unnamed file parts after
     * it.
     */
    @POST("rest/wzdoctornotice/addNoticeByDoctorId")
    @Multipart
    c.d_2<Integer> addNoticeByDoctorId(@Part(value = "wzDoctorNotice") RequestBody noticeJson, @Part List<MultipartBody.Part> list);

    /**
     * Map keys become part names next to the "wzRecipePhoto" JSON part.
     */
    @POST("rest/wzrecipephoto/saveWzRecipePhoto")
    @Multipart
    c.d_2<ReturnModel> saveRecipePhoto(@Part(value = "wzRecipePhoto") RequestBody recipePhotoJson, @PartMap Map<String, RequestBody> map);

    @GET("rest/area/queryProvince")
    c.d_2<List<WzAreaModel>> queryProvince();

    @POST("rest/wzaskproblem/updateSort")
    c.d_2<Integer> updateAskSort(@Body WzAskProblemModel problemModel);

    @POST("rest/wzrecipemode/deleteRecipeModeById")
    c.d_2<Integer> deleteRecipeMode(@Query(value = "recipemodeid") String recipeModeId);

    @POST("rest/drugstypehospital/findDrugstypeHospital")
    c.d_2<List<WzDrugsTypesModel>> findDrugstypeHospital(@Query(value = "doctorid") String doctorId, @Query(value = "hospitalid") String hospitalId);

    @POST("rest/recipe/queryRecipeInfoByRecipeid")
    c.d_2<WzRecipeModel> queryRecipeInfoByRecipeId(@Query(value = "memberid") String memberId, @Query(value = "doctorid") String doctorId, @Query(value = "recipeid") String recipeId);

    @POST("rest/drugs/findDrugsInfo")
    c.d_2<List<DrugsInfoDtoModel>> findDrugsInfo(@Query(value = "keyword") String keyword, @Query(value = "hospitalid") String hospitalId, @Query(value = "typeid") String typeId, @Query(value = "inputtype") String inputType);

    /**
     * Same keys and argument order as sendWxMessageToMember; only the Java method name differs.
     */
    @POST("rest/wxsend/sendMsg")
    c.d_2<SendMessageResultModel> sendWxMessageByOpenMember(@Query(value = "hospitalId") String hospitalId, @Query(value = "type") String type, @Query(value = "doctorName") String doctorName, @Query(value = "doctorId") String doctorId, @Query(value = "openId") String openId, @Query(value = "memberId") String memberId);

    @POST("rest/wxsend/sendMsg")
    c.d_2<SendMessageResultModel> sendWxMessageWithProblem(@Query(value = "hospitalId") String hospitalId, @Query(value = "type") String type, @Query(value = "doctorName") String doctorName, @Query(value = "doctorId") String doctorId, @Query(value = "memberId") String memberId, @Query(value = "problemId") String problemId, @Query(value = "openId") String openId);

    @GET("rest/departments/getDepartmentsList")
    c.d_2<List<WzDepartmentsModel>> getDepartmentsList();

    @POST("rest/wzaskproblem/queryProblemByDoctorId")
    c.d_2<List<WzAskProblemModel>> queryProblemByDoctorId(@Query(value = "doctorid") String doctorId);

    @POST("rest/wzrecipemode/findRecipeModeBydoctorid")
    c.d_2<List<WzRecipeModeModel>> findRecipeModeByDrugsType(@Query(value = "drugstypeid") String drugsTypeId, @Query(value = "doctorid") String doctorId);

    @POST("rest/wxsend/getQrCodeUrl")
    c.d_2<QrCodeModel> getQrCodeUrl(@Query(value = "doctorId") String doctorId, @Query(value = "recipeId") String recipeId, @Query(value = "hospitalId") String hospitalId);

    @POST("rest/bank/findBank")
    c.d_2<BankModel> findBank(@Query(value = "cardNo") String cardNo, @Query(value = "idNo") String idNo, @Query(value = "name") String name, @Query(value = "phoneNo") String phoneNo);

    /**
     * content is percent-encoded into the URL like every other query value, so long text lengthens
     * the request line rather than filling a body.
     */
    @POST("rest/wxsend/sendMsg")
    c.d_2<SendMessageResultModel> sendWxMessageWithContent(@Query(value = "hospitalId") String hospitalId, @Query(value = "type") String type, @Query(value = "doctorName") String doctorName, @Query(value = "doctorId") String doctorId, @Query(value = "content") String content, @Query(value = "openId") String openId, @Query(value = "memberId") String memberId);

    @GET("rest/article/findWzArticleInfoOrderByReadnumber")
    c.d_2<List<WzArticleModel>> findArticleOrderByReadNumber();

    @POST("rest/wzdoctorgrouping/deleteGroupingByID")
    c.d_2<Integer> deleteGroupingById(@Query(value = "id") String id);

    @POST("rest/wzrecipemode/getModeNameIfExistence")
    c.d_2<Integer> getModeNameIfExistence(@Query(value = "doctorId") String doctorId, @Query(value = "modeName") String modeName);

    @POST("rest/recipe/confirmRecipeAddOrder")
    c.d_2<ReturnModel> confirmRecipeAddOrder(@Query(value = "recipeid") String recipeId, @Query(value = "memberid") String memberId, @Query(value = "hospitalid") String hospitalId);

    @POST("rest/recipe/queryRecipeInfoBydoctorid")
    c.d_2<ReturnModel> queryRecipeInfoByDoctorId(@Query(value = "doctorid") String doctorId, @Query(value = "begin") String begin, @Query(value = "end") String end, @Query(value = "paystatus") String payStatus);

    @POST("rest/wxsend/sendMsg")
    c.d_2<SendMessageResultModel> sendWxMessageWithArticle(@Query(value = "hospitalId") String hospitalId, @Query(value = "type") String type, @Query(value = "doctorName") String doctorName, @Query(value = "doctorId") String doctorId, @Query(value = "articleId") String articleId, @Query(value = "openId") String openId, @Query(value = "memberId") String memberId);

    @GET("rest/article/findWzArticleInfoOrderLimit")
    c.d_2<List<WzArticleModel>> findArticleOrderLimit();

    @POST("rest/wzaskproblem/deleteProbleById")
    c.d_2<Integer> deleteAskProblemById(@Query(value = "id") String id);

    @POST("rest/member/queryMemberInfoList")
    c.d_2<List<WzMember>> queryMemberInfoByName(@Query(value = "doctorid") String doctorId, @Query(value = "membername") String memberName);

    @POST("rest/doctorsetupt/setupDoctorInfo")
    c.d_2<ReturnModel> setupDoctorInfo(@Query(value = "doctorid") String doctorId, @Query(value = "flag") String flag, @Query(value = "status") String status);

    /**
     * Keys "SignName" and "TemplateCode1" are capitalised, unlike the rest, and must be kept
     * exactly.
     */
    @POST("rest/wzdoctor/doctorRegisterCode")
    c.d_2<ReturnModel> sendDoctorRegisterCode(@Query(value = "SignName") String signName, @Query(value = "TemplateCode1") String templateCode, @Query(value = "phonenumber") String phoneNumber, @Query(value = "hospitalflag") String hospitalFlag);

    @POST("rest/wxsend/sendMsg")
    c.d_2<SendMessageResultModel> sendWxMessageWithRecipeId(@Query(value = "hospitalId") String hospitalId, @Query(value = "type") String type, @Query(value = "doctorName") String doctorName, @Query(value = "doctorId") String doctorId, @Query(value = "recipeId") String recipeId, @Query(value = "openId") String openId, @Query(value = "memberId") String memberId);

    @GET("rest/article/findWzArticleInfoOrderByCtime")
    c.d_2<List<WzArticleModel>> findArticleOrderByCtime();

    @POST("rest/area/selectParentId")
    c.d_2<List<WzAreaModel>> queryAreaByParentId(@Query(value = "parentid") String parentId);

    @POST("rest/wzask/updateAskStatusByAskId")
    c.d_2<Integer> updateAskStatus(@Query(value = "memberid") String memberId, @Query(value = "doctorid") String doctorId);

    /**
     * Here year and month are Strings, so any text the caller passes, including leading zeros such
     * as "03", is sent unchanged.
     */
    @POST("rest/wzDoctorGetmoney/queryWzDoctorGetmoneyInfo")
    c.d_2<ReturnModel> queryDoctorGetMoneyInfo(@Query(value = "doctorid") String doctorId, @Query(value = "year") String year, @Query(value = "month") String month, @Query(value = "hospitalid") String hospitalId);

    /**
     * minmoney and maxmoney are Strings and are sent as given, with no numeric formatting applied.
     */
    @POST("rest/wzdoctorincomedetails/selectWzDoctorIncomedetailsForJR")
    c.d_2<ReturnModel> selectIncomeDetailsForJR(@Query(value = "doctorid") String doctorId, @Query(value = "type") String type, @Query(value = "minmoney") String minMoney, @Query(value = "maxmoney") String maxMoney, @Query(value = "hospitalid") String hospitalId, @Query(value = "year") String year, @Query(value = "month") String month);

    @GET("rest/wzbank/selectWzBankInfo")
    c.d_2<DLoginModel> selectBankInfo();

    @POST("rest/wzasksituation/queryWzAskSituationInfoByAskId")
    c.d_2<WzAskSituationModel> queryAskSituationByAskId(@Query(value = "askid") String askId);

    @POST("rest/wzinstitution/findNameByAreaidAndName")
    c.d_2<List<WzInstitutionModel>> findInstitutionByAreaAndName(@Query(value = "areaid") String areaId, @Query(value = "name") String name);

    @GET("rest/drugsrule/findAllDrugsRule")
    c.d_2<ReturnModel> findAllDrugsRule();

    @POST("rest/wzinstitution/findNameByAreaid")
    c.d_2<List<WzInstitutionModel>> findInstitutionByAreaId(@Query(value = "areaid") String areaId);

    @POST("rest/register/queryVisitBydoctoridhospitalid")
    c.d_2<DateCompareModel> queryVisitByDoctorAndHospital(@Query(value = "doctorid") String doctorId, @Query(value = "hospitalid") String hospitalId);

    @POST("rest/hospital/getHospitalList")
    c.d_2<ReturnModel> getHospitalList();

    @POST("rest/doctorwelcoming/queryWelcomingByDoctorId")
    c.d_2<WzDoctorWelcomingModel> queryWelcomingByDoctorId(@Query(value = "doctorid") String doctorId);

    @POST("rest/doctoraccount/queryWzDoctorAccount")
    c.d_2<DLoginModel> queryDoctorAccount(@Query(value = "doctorid") String doctorId, @Query(value = "hospitalid") String hospitalId);

    @GET("rest/wzdoctor/doctorAskMoney")
    c.d_2<ReturnModel> queryDoctorAskMoney();

    @POST("rest/article/findWzArticleInfoByDoctorId")
    c.d_2<List<WzArticleModel>> findArticleByDoctorId(@Query(value = "doctorid") String doctorId);

    @POST("rest/wzmemberdoctor/queryMemberStatusByDoctorID")
    c.d_2<ReturnModel> queryMemberStatusByDoctorId(@Query(value = "doctorid") String doctorId, @Query(value = "status") String status);

    @POST("rest/article/findWzArticle")
    c.d_2<List<WzArticleModel>> findArticleByTitle(@Query(value = "title") String title);

    @POST("rest/wzrecipemode/findRecipeModeByDoctorID")
    c.d_2<ReturnModel> findRecipeModeByDoctorId(@Query(value = "doctorid") String doctorId, @Query(value = "hospitalid") String hospitalId);

    @POST("rest/wzdoctornotice/queryWzDoctorNotice")
    c.d_2<List<WzDoctorNoticeModel>> queryDoctorNotice(@Query(value = "doctorid") String doctorId);

    @POST("rest/wzdoctor/updateDoctorStatus")
    c.d_2<ReturnModel> updateDoctorStatus(@Query(value = "doctorid") String doctorId, @Query(value = "status") String status);

    @POST("rest/wzdoctornotice/delNoticeById")
    c.d_2<Integer> deleteNoticeById(@Query(value = "noticeid") String noticeId);

    @POST("rest/wzHospitalParameter/getWzHospitalParameterByHidAndKey")
    c.d_2<ReturnModel> getHospitalParameterByKey(@Query(value = "hospitalId") String hospitalId, @Query(value = "numkey") String numKey);

    @POST("rest/hospital/getHospitalListByDoctorid")
    c.d_2<List<WzHospitalModel>> getHospitalListByDoctorId(@Query(value = "doctorid") String doctorId);

    /**
     * Keys here are "doctorId" and "memberId" in camel case, unlike the lower-case "doctorid" used
     * by most calls on the same resources.
     */
    @POST("rest/wzmemberdoctor/queryMemberDoctorAskId")
    c.d_2<Integer> queryMemberDoctorAskId(@Query(value = "doctorId") String doctorId, @Query(value = "memberId") String memberId);

    @POST("rest/recipe/queryBuyDrugsMember")
    c.d_2<ReturnModel> queryBuyDrugsMember(@Query(value = "doctorid") String doctorId);

    @POST("rest/wzdoctor/updateDoctorSendAsk")
    c.d_2<ReturnModel> updateDoctorSendAsk(@Query(value = "doctorid") String doctorId, @Query(value = "sendask") String sendAsk);

    @POST("rest/wzbankcard/selectWzBankCardInfoBydoctorid")
    c.d_2<DLoginModel> selectBankCardInfo(@Query(value = "doctorid") String doctorId);

    @POST("rest/wzRecipeTemporary/findTemporaryRecipeInfo")
    c.d_2<ReturnModel> findTemporaryRecipeInfo(@Query(value = "doctorid") String doctorId, @Query(value = "memberid") String memberId);

    @POST("rest/doctorsetupt/findWzDoctorSetuptByDoctorid")
    c.d_2<ReturnModel> findDoctorSetupt(@Query(value = "doctorid") String doctorId);

    @POST("rest/wzRecipeTemporary/deleteTemporaryRecipeInfo")
    c.d_2<ReturnModel> deleteTemporaryRecipeInfo(@Query(value = "doctorid") String doctorId, @Query(value = "memberid") String memberId);

    @GET("rest/member/getUserStatusByName")
    c.d_2<ReturnModel> getUserStatusByName(@Query(value = "hxid") String hxId);

    @POST("rest/wzasksituation/queryWzAskSituationInfoByDidAndMid")
    c.d_2<ReturnModel> queryAskSituationByDoctorAndMember(@Query(value = "doctorid") String doctorId, @Query(value = "memberid") String memberId);

    @POST("rest/wzdoctor/getDoctorsById")
    c.d_2<WzDoctorModel> getDoctorById(@Query(value = "doctorId") String doctorId);

    @POST("rest/wzrecipephoto/queryWzRecipePhoto")
    c.d_2<ReturnModel> queryRecipePhoto(@Query(value = "doctorid") String doctorId);

    @POST("rest/doctoraccount/bankphonenumber")
    c.d_2<ReturnModel> queryBankPhoneNumber(@Query(value = "phonenumber") String phoneNumber);

    @POST("rest/wzExtensionUser/findInvitationcode")
    c.d_2<ReturnModel> findInvitationCode(@Query(value = "invitationcode") String invitationCode);

    @POST("rest/recipe/queryRecipeByIdKey")
    c.d_2<ReturnModel> queryRecipeByIdKey(@Query(value = "recipeid") String recipeId);

    @POST("rest/recipe/queryRecipeInfoByorderid")
    c.d_2<ReturnModel> queryRecipeInfoByOrderId(@Query(value = "orderid") String orderId);

    @POST("rest/doctorhospital/queryWzDoctorHospitalByDoctorid")
    c.d_2<ReturnModel> queryHospitalByDoctorId(@Query(value = "doctorid") String doctorId);
}
