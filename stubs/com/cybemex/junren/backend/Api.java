// Stand-in for the endpoints of the app's REST backend (ApiService, base
// https://server.example/interface/), of mixcom's virtual/axbAutoBind and of Pgyer's latest release
// (pgyer/latest). Every answer is computed from the state in Store; the route table is the switch
// in rest().
package com.cybemex.junren.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class Api extends Store {
    /** updateDoctorPhotoFile "type" → the doctor field it sets. */
    static final String[] PHOTO_FIELDS = {null, "photo", "titlephoto", "licenceone", "licencetwo", "certificateone", "certificatetwo"};

    // ---- envelopes -------------------------------------------------------------------------

    /** ReturnModel / DLoginModel: {code, issuccess, message, object}, object as JSON text. */
    static JsonObject env(boolean ok, int code, String message, Object object) {
        JsonObject o = obj("code", code, "issuccess", ok, "message", message == null ? "" : message);
        if (object != null) {
            o.addProperty("object", object.toString());
        }
        return o;
    }

    static JsonObject ok(Object object) {
        return env(true, 200, "成功", object);
    }

    static JsonObject fail(int code, String message) {
        return env(false, code, message, null);
    }

    static JsonPrimitive n(int v) {
        return new JsonPrimitive(v);
    }

    // ---- routing ---------------------------------------------------------------------------

    Object route(BackendServer.Req r) throws IOException {
        String p = r.path;
        if (p.startsWith("interface/")) {
            return rest(p.substring("interface/".length()), r);
        }
        if (p.equals("virtual/axbAutoBind")) {
            return axbBind(r);
        }
        if (p.startsWith("files/")) {
            byte[] b = files.get(p.substring("files/".length()));
            return b == null ? BackendServer.NOT_FOUND
                    : new BackendServer.Raw(p.endsWith(".png") ? "image/png" : "image/jpeg", b);
        }
        if (p.equals("appInterface/rest/wzdoctor/doctorRegisterShow")) {
            return registerPage();
        }
        if (p.equals("_admin/sms")) {
            String phone = r.q("phone");
            return obj("phone", phone, "code", empty(phone) ? lastSmsCode : lastSmsByPhone.get(phone));
        }
        if (p.equals("_admin/doctor")) {
            // The back office changes a number on a doctor (e.g. updateswitch, authenticate).
            JsonObject d = get("doctor", r.q("id"));
            if (d == null || toInt(r.q("value")) == null) {
                return fail(0, "参数错误");
            }
            d.addProperty(r.q("field"), toInt(r.q("value")));
            return ok(null);
        }
        if (p.equals("_admin/release")) {
            // The back office publishes a build on Pgyer: it becomes the latest release.
            if (toInt(r.q("versionCode")) == null) {
                return fail(0, "参数错误");
            }
            insert("release", obj("versionCode", toInt(r.q("versionCode")), "releaseNote", r.q("releaseNote"), "downloadURL", r.q("downloadURL")));
            return ok(null);
        }
        if (p.equals("pgyer/latest")) {
            // Pgyer's latest release of the app (the stand-in PgyUpdateManager compares its version code).
            List<JsonObject> releases = all("release");
            return releases.isEmpty() ? null : view(releases.get(releases.size() - 1), false);
        }
        if (p.equals("_admin/pay")) {
            return pay(get("recipe", r.q("recipeid")));
        }
        if (p.equals("_admin/follow")) {
            // A new patient follows the doctor (as by scanning the invitation QR code).
            int id = insert("member", obj("name", r.q("name"), "sex", 1, "age", 40, "ageunit", "岁", "phone", "13900000009", "status", 1));
            get("member", id).addProperty("hxid", "member" + id);
            insert("memberDoctor", obj("doctorid", toInt0(r.q("doctorid")), "memberid", id, "status", 1));
            return obj("memberid", id);
        }
        return BackendServer.NOT_FOUND;
    }

    Object rest(String path, BackendServer.Req r) throws IOException {
        switch (path) {
            // ---- doctor account, login, registration, profile ----
            case "rest/wzdoctor/doctorRegisterCode": {
                String phone = r.q("phonenumber");
                if (empty(phone)) {
                    return fail(0, "请输入手机号");
                }
                if (first("doctor", "phone", phone) != null) {
                    return fail(1, "该手机号已注册");
                }
                return ok(newSms(phone, "register"));
            }
            case "rest/wzdoctor/saveDoctorRegister":
                return register(r);
            case "rest/wzdoctor/doctorIfExistence":
            case "rest/doctoraccount/bankphonenumber": {
                String phone = r.q("phonenumber");
                if (empty(phone) || first("doctor", "phone", phone) == null) {
                    return fail(1, "该手机号未注册");
                }
                return ok(newSms(phone, path.endsWith("bankphonenumber") ? "bank" : "login"));
            }
            case "rest/wzdoctor/doctorMessageLogin": {
                JsonObject d = first("doctor", "phone", r.q("phonenumber"));
                if (d == null) {
                    return fail(1, "该手机号未注册");
                }
                int c = checkSms(r.q("sessionId"), r.q("phonenumber"), r.q("code"));
                if (c != 0) {
                    return fail(c, c == 1 ? "验证码已失效" : "验证码错误");
                }
                return env(true, 200, "登录成功", doctorView(d, false));
            }
            case "rest/wzdoctor/doctorPwdLogin": {
                JsonObject d = first("doctor", "phone", r.q("phonenumber"));
                if (d == null) {
                    return fail(1, "该手机号未注册");
                }
                if (empty(s(d, "_pw"))) {
                    return fail(2, "该账号未设置密码");
                }
                if (!s(d, "_pw").equalsIgnoreCase(r.q("password") == null ? "" : r.q("password"))) {
                    return fail(3, "密码错误");
                }
                return env(true, 200, "登录成功", doctorView(d, false));
            }
            case "rest/wzdoctor/updateDoctorPassword": {
                JsonObject d = get("doctor", r.q("doctorId"));
                if (d == null) {
                    d = first("doctor", "phone", r.q("phonenumber"));
                }
                if (d == null || empty(r.q("password"))) {
                    return fail(0, "参数错误");
                }
                int c = checkSms(r.q("sessionId"), r.q("phonenumber"), r.q("code"));
                if (c != 0) {
                    return fail(c, c == 1 ? "验证码已失效" : "验证码错误");
                }
                d.addProperty("_pw", md5(r.q("password")));
                return ok(null);
            }
            case "rest/wzdoctor/queryDoctorByID": {
                JsonObject d = get("doctor", r.q("doctorid"));
                if (d == null) {
                    return fail(0, "医生不存在");
                }
                for (String k : new String[]{"phonemodel", "phoneversion", "systemversion"}) {
                    if (r.q(k) != null) {
                        d.addProperty(k, r.q(k));
                    }
                }
                return env(true, 200, s(settings, "herbWarningDosage", ""), doctorView(d, false));
            }
            case "rest/wzdoctor/getDoctorsById": {
                JsonObject d = get("doctor", r.q("doctorId"));
                return d == null ? null : doctorView(d, true);
            }
            case "rest/wzdoctor/updateDoctorStatus":
            case "rest/wzdoctor/updateDoctorSendAsk": {
                JsonObject d = get("doctor", r.q("doctorid"));
                String field = path.endsWith("Status") ? "status" : "sendask";
                if (d == null || toInt(r.q(field)) == null) {
                    return fail(0, "参数错误");
                }
                d.addProperty(field, toInt(r.q(field)));
                return ok(null);
            }
            case "rest/wzdoctor/doctorAuthentication":
                return authenticate(r);
            case "rest/wzdoctor/updateDoctorPhotoFile": {
                JsonObject d = get("doctor", r.q("doctorid"));
                Integer type = toInt(r.q("type"));
                if (d == null || type == null || type < 1 || type >= PHOTO_FIELDS.length || r.parts.isEmpty()) {
                    return fail(0, "上传失败");
                }
                BackendServer.Part f = r.parts.get(0);
                String file = saveFile("doctor/" + i(d, "id"), f.filename, f.data);
                d.addProperty(PHOTO_FIELDS[type], file);
                return env(true, 200, "上传成功", file);
            }
            case "rest/wzExtensionUser/findInvitationcode":
                return ok(first("invitationCode", "code", r.q("invitationcode")) == null ? "0" : "1");

            // ---- clinics, drug types, drugs, prices ----
            case "rest/hospital/getHospitalList": {
                List<JsonObject> out = new ArrayList<JsonObject>();
                for (JsonObject h : all("hospital")) {
                    if (!"pharmacy".equals(s(h, "_kind"))) {
                        out.add(view(h, false));
                    }
                }
                return ok(arr(out));
            }
            case "rest/hospital/getHospitalListByDoctorid":
                return arr(clinicsOf(r.q("doctorid")));
            case "rest/doctorhospital/queryWzDoctorHospitalByDoctorid":
                return ok(arr(clinicsOf(r.q("doctorid"))));
            case "rest/wzdrugstypes/getDrugsTypes":
                return arr(views(all("drugType"), false));
            case "rest/drugstypehospital/findDrugstypeHospital": {
                JsonArray out = new JsonArray();
                for (JsonObject t : all("drugType")) {
                    JsonArray hs = pharmacies(t, r.q("hospitalid"));
                    if (hs.size() > 0) {
                        JsonObject v = view(t, false);
                        v.add("wzHospital", hs);
                        out.add(v);
                    }
                }
                return out;
            }
            case "rest/drugs/findDrugsInfo":
                return findDrugs(r.q("keyword"), r.q("hospitalid"), r.q("typeid"));
            case "rest/drugs/findDrugsPrice": {
                JsonArray out = new JsonArray();
                if (r.body != null && r.body.isJsonArray()) {
                    for (JsonElement e : r.body.getAsJsonArray()) {
                        out.add(reprice(clean(e), r.q("hospitalid"), r.q("typeid")));
                    }
                }
                return ok(out);
            }
            case "rest/drugsrule/findAllDrugsRule":
                return ok(arr(views(all("drugRule"), false)));
            case "rest/wzdoctor/doctorAskMoney":
                return ok(s(settings, "registerFeeChoices", "0"));
            case "rest/wzHospitalParameter/getWzHospitalParameterByHidAndKey": {
                JsonObject row = first("hospitalParam", "hospitalid", r.q("hospitalId"), "numkey", r.q("numkey"));
                return ok(row != null ? s(row, "value") : "zk".equals(r.q("numkey")) ? "100" : "0");
            }
            case "rest/wzHospitalParameter/getWzHospitalParameterByHidAndDrugsType": {
                JsonObject row = first("processingFee", "hospitalid", r.q("hospitalId"), "drugstypeid", r.q("DrugsTypeId"));
                double w = dec(r.q("weight")) == null ? 0 : dec(r.q("weight")).doubleValue();
                double fee = row == null ? 0 : Math.max(d(row, "minimum"), d(row, "pergram") * w);
                return ok(String.valueOf(round2(fee)));
            }

            // ---- reference catalogues ----
            case "rest/area/queryProvince": {
                List<JsonObject> out = new ArrayList<JsonObject>();
                for (JsonObject a : all("area")) {
                    if (i(a, "parentId") == 0) {
                        out.add(view(a, false));
                    }
                }
                return arr(out);
            }
            case "rest/area/selectParentId":
                return arr(views(where("area", "parentId", r.q("parentid")), false));
            case "rest/wzinstitution/findNameByAreaid":
            case "rest/wzinstitution/findNameByAreaidAndName": {
                String area = r.q("areaid");
                String name = r.q("name") == null ? "" : r.q("name");
                List<JsonObject> out = new ArrayList<JsonObject>();
                for (JsonObject o : all("institution")) {
                    boolean inArea = same(o.get("province"), area) || same(o.get("city"), area) || same(o.get("area"), area);
                    if (inArea && s(o, "name", "").contains(name)) {
                        out.add(view(o, false));
                    }
                }
                return arr(out);
            }
            case "rest/symptom/getSymptomAndDepartmentsList":
            case "rest/departments/getDepartmentsList": {
                JsonArray out = new JsonArray();
                for (JsonObject dep : all("department")) {
                    JsonObject v = view(dep, false);
                    v.add("wzSymptom", arr(views(where("symptom", "departmentsid", i(dep, "id")), false)));
                    out.add(v);
                }
                return out;
            }
            case "rest/wzbank/selectWzBankInfo":
                return ok(arr(views(all("bank"), false)));

            // ---- patients and consultations ----
            case "rest/member/getMemberInfoList":
            case "rest/member/queryMemberInfoList": {
                String name = r.q("membername") == null ? "" : r.q("membername");
                List<JsonObject> out = new ArrayList<JsonObject>();
                for (JsonObject m : membersOf(r.q("doctorid"))) {
                    if (s(m, "name", "").contains(name)) {
                        out.add(memberView(m, toInt0(r.q("doctorid")), false));
                    }
                }
                return arr(out);
            }
            case "rest/wzmemberdoctor/queryMemberStatusByDoctorID": {
                int doctor = toInt0(r.q("doctorid"));
                List<JsonObject> out = new ArrayList<JsonObject>();
                for (JsonObject link : where("memberDoctor", "doctorid", doctor, "status", r.q("status"))) {
                    JsonObject m = get("member", link.get("memberid"));
                    if (m != null) {
                        out.add(memberView(m, doctor, true));
                    }
                }
                return ok(arr(sortBy(out, "lastasktime", true)));
            }
            case "rest/recipe/queryBuyDrugsMember": {
                int doctor = toInt0(r.q("doctorid"));
                Map<Integer, JsonObject> byMember = new LinkedHashMap<Integer, JsonObject>();
                for (JsonObject rc : sortBy(where("recipe", "doctorid", doctor, "paystatus", 1), "ctime", true)) {
                    JsonObject m = get("member", rc.get("memberid"));
                    if (m != null && !byMember.containsKey(i(m, "id"))) {
                        JsonObject v = memberView(m, doctor, true);
                        v.addProperty("recipeid", i(rc, "id"));
                        v.addProperty("ctime", l(rc, "ctime"));
                        byMember.put(i(m, "id"), v);
                    }
                }
                return ok(arr(byMember.values()));
            }
            case "rest/member/getUserStatusByName": {
                String hx = r.q("hxid") == null ? "" : r.q("hxid");
                JsonObject who = null;
                for (JsonObject m : all("member")) {
                    if (hx.equalsIgnoreCase(s(m, "hxid", ""))) {
                        who = m;
                    }
                }
                boolean online = who != null && who.has("_online") && who.get("_online").getAsBoolean();
                return ok(obj(hx, online ? "online" : "offline"));
            }
            case "rest/wzmemberdoctor/queryMemberDoctorAskId": {
                JsonObject ask = currentAsk(toInt0(r.q("doctorId")), toInt0(r.q("memberId")));
                return n(ask == null ? 0 : i(ask, "id"));
            }
            case "rest/wzask/updateAskStatusByAskId":
                return n(endAsk(toInt0(r.q("doctorid")), toInt0(r.q("memberid"))));
            case "rest/wzasksituation/getMemberAskSituationInfo":
                return situations(r.q("doctorid"), r.q("memberid"));
            case "rest/wzasksituation/queryWzAskSituationInfoByDidAndMid":
                return ok(situations(r.q("doctorid"), r.q("memberid")));
            case "rest/wzasksituation/queryWzAskSituationInfoByAskId": {
                JsonObject s = first("askSituation", "askid", r.q("askid"));
                return s == null ? null : situationView(s);
            }

            // ---- patient groups ----
            case "rest/wzdoctorgrouping/addGrouping": {
                JsonObject in = clean(r.body);
                if (i(in, "doctorid") == 0 || empty(s(in, "name"))) {
                    return n(0);
                }
                JsonObject g = obj("doctorid", i(in, "doctorid"), "name", s(in, "name"), "status", 1, "remark", s(in, "remark", ""));
                g.add("_members", memberIds(in));
                return n(insert("group", g));
            }
            case "rest/wzdoctorgrouping/updateGroupingByID": {
                JsonObject in = clean(r.body);
                JsonObject g = get("group", in.get("id"));
                if (g == null) {
                    return n(0);
                }
                if (!empty(s(in, "name"))) {
                    g.addProperty("name", s(in, "name"));
                }
                if (in.has("members")) {
                    g.add("_members", memberIds(in));
                }
                return n(1);
            }
            case "rest/wzdoctorgrouping/deleteGroupingByID":
                return n(delete("group", r.q("id")) ? 1 : 0);
            case "rest/wzdoctorgrouping/getPatientGroupList": {
                int doctor = toInt0(r.q("doctorid"));
                JsonArray out = new JsonArray();
                for (JsonObject g : where("group", "doctorid", doctor)) {
                    JsonObject v = view(g, false);
                    v.addProperty("ischecked", false);
                    JsonArray ms = new JsonArray();
                    for (JsonElement id : g.getAsJsonArray("_members")) {
                        JsonObject m = get("member", id);
                        if (m != null) {
                            ms.add(memberView(m, doctor, false));
                        }
                    }
                    v.add("members", ms);
                    out.add(v);
                }
                return out;
            }

            // ---- prescriptions, orders, logistics ----
            case "rest/recipe/addRecipeInfo":
            case "rest/recipe/addQrCodeRecipeInfo": {
                boolean qr = path.endsWith("addQrCodeRecipeInfo");
                int id = addRecipe(clean(r.body), qr);
                return qr ? (id == 0 ? fail(0, "处方保存失败") : ok(String.valueOf(id))) : n(id);
            }
            case "rest/recipe/queryRecipeInfo":
            case "rest/recipe/queryRecipeInfoByRecipeid": {
                JsonObject rc;
                if (!empty(r.q("recipeid"))) {
                    rc = get("recipe", r.q("recipeid"));
                    if (rc != null && !empty(r.q("doctorid")) && !same(rc.get("doctorid"), r.q("doctorid"))) {
                        rc = null;
                    }
                } else {
                    List<JsonObject> l = sortBy(where("recipe", "doctorid", r.q("doctorid"), "memberid", r.q("memberid")), "ctime", true);
                    rc = l.isEmpty() ? null : l.get(0);
                }
                return rc == null ? null : recipeView(rc, true);
            }
            case "rest/recipe/queryRecipeByIdKey": {
                JsonObject rc = get("recipe", r.q("recipeid"));
                return rc == null ? fail(0, "处方不存在") : ok(recipeView(rc, true));
            }
            case "rest/recipe/queryRecipeInfoByorderid": {
                JsonObject order = get("order", r.q("orderid"));
                JsonObject rc = order == null ? null : get("recipe", order.get("recipeid"));
                return rc == null ? fail(0, "订单不存在") : ok(recipeView(rc, true));
            }
            case "rest/recipe/queryRecipeInfoBydoctorid": {
                List<JsonObject> l = where("recipe", "doctorid", r.q("doctorid"));
                if (!empty(r.q("paystatus"))) {
                    l = filter(l, "paystatus", r.q("paystatus"));
                }
                sortBy(l, "ctime", true);
                int begin = Math.min(Math.max(toInt0(r.q("begin")), 0), l.size());
                int size = empty(r.q("end")) ? l.size() : toInt0(r.q("end"));
                JsonArray out = new JsonArray();
                for (JsonObject rc : l.subList(begin, Math.min(l.size(), begin + Math.max(size, 0)))) {
                    out.add(recipeView(rc, true));
                }
                return ok(out);
            }
            case "rest/recipe/confirmRecipeDeleteOrderAZ": {
                JsonObject rc = get("recipe", r.q("recipeid"));
                if (rc == null) {
                    return fail(0, "处方不存在");
                }
                if (i(rc, "paystatus") == 2) {
                    return fail(0, "处方已支付，不能解除绑定");
                }
                rc.addProperty("memberid", 0);
                for (JsonObject o : where("order", "recipeid", i(rc, "id"), "status", 1)) {
                    delete("order", o.get("id"));
                }
                return ok(null);
            }
            case "rest/recipe/confirmRecipeAddOrder": {
                JsonObject rc = get("recipe", r.q("recipeid"));
                if (rc == null || get("member", r.q("memberid")) == null) {
                    return fail(0, "处方或患者不存在");
                }
                rc.addProperty("memberid", toInt0(r.q("memberid")));
                return ok(String.valueOf(orderFor(rc, r.q("hospitalid"))));
            }
            case "rest/recipe/selectLogisticsByRecipeid": {
                JsonObject lg = first("logistics", "recipeid", r.q("recipeid"));
                if (lg == null) {
                    return ok(obj("message", "暂无物流信息"));
                }
                JsonObject v = view(lg, false);
                v.remove("id");
                v.remove("recipeid");
                v.addProperty("message", "ok");
                return env(true, 200, s(lg, "_comName", s(lg, "com")), v);
            }

            // ---- drafts ----
            case "rest/wzRecipeTemporary/savetemporaryRecipeInfo": {
                JsonObject in = clean(r.body);
                if (i(in, "doctorid") == 0) {
                    return fail(0, "保存失败");
                }
                in.addProperty("memberid", i(in, "memberid"));
                JsonObject old = first("draft", "doctorid", i(in, "doctorid"), "memberid", i(in, "memberid"));
                in.remove("id");
                if (old != null) {
                    in.addProperty("id", i(old, "id"));
                    t("draft").put(i(old, "id"), in);
                } else {
                    insert("draft", in);
                }
                return ok(String.valueOf(i(in, "id")));
            }
            case "rest/wzRecipeTemporary/findTemporaryRecipeInfo": {
                JsonObject dr = first("draft", "doctorid", r.q("doctorid"), "memberid", empty(r.q("memberid")) ? "0" : r.q("memberid"));
                if (dr == null) {
                    return fail(0, "暂无草稿");
                }
                JsonObject v = view(dr, false);
                for (String k : new String[]{"registermoney", "weight", "machiningmoney"}) {
                    if (!v.has(k)) {
                        v.addProperty(k, 0);
                    }
                }
                if (!v.has("discount")) {
                    v.addProperty("discount", 100);
                }
                if (!v.has("wzRecipeTemporaryDetails")) {
                    v.add("wzRecipeTemporaryDetails", new JsonArray());
                }
                return ok(v);
            }
            case "rest/wzRecipeTemporary/deleteTemporaryRecipeInfo": {
                JsonObject dr = first("draft", "doctorid", r.q("doctorid"), "memberid", empty(r.q("memberid")) ? "0" : r.q("memberid"));
                if (dr == null) {
                    return fail(0, "暂无草稿");
                }
                delete("draft", dr.get("id"));
                return ok(null);
            }

            // ---- prescriptions by photo ----
            case "rest/wzrecipephoto/saveWzRecipePhoto":
                return savePhotoRecipe(r);
            case "rest/wzrecipephoto/queryWzRecipePhoto":
                return ok(arr(views(sortBy(where("recipePhoto", "doctorid", r.q("doctorid")), "ctime", true), true)));

            // ---- templates ----
            case "rest/wzrecipemode/addRecipeMode": {
                JsonObject in = clean(r.body);
                if (i(in, "doctorid") == 0 || empty(s(in, "name"))) {
                    return n(0);
                }
                in.remove("id");
                in.addProperty("status", 1);
                int id = insert("mode", in);
                fillMode(in);
                return n(id > 0 ? 1 : 0);
            }
            case "rest/wzrecipemode/updateRecipeModeById": {
                JsonObject in = clean(r.body);
                JsonObject old = get("mode", in.get("id"));
                if (old == null) {
                    return n(0);
                }
                merge(old, in, "id");
                fillMode(old);
                return n(1);
            }
            case "rest/wzrecipemode/deleteRecipeModeById":
                return n(delete("mode", r.q("recipemodeid")) ? 1 : 0);
            case "rest/wzrecipemode/findRecipeModeBydoctorid": {
                List<JsonObject> l = where("mode", "doctorid", r.q("doctorid"));
                if (!empty(r.q("drugstypeid"))) {
                    l = filter(l, "drugstypeid", r.q("drugstypeid"));
                }
                return arr(views(l, false));
            }
            case "rest/wzrecipemode/findRecipeModeByDoctorID": {
                JsonArray out = new JsonArray();
                for (JsonObject t : all("drugType")) {
                    JsonObject v = view(t, false);
                    v.add("wzRecipeMode", arr(views(where("mode", "doctorid", r.q("doctorid"), "drugstypeid", i(t, "id")), false)));
                    out.add(v);
                }
                return ok(out);
            }
            case "rest/wzrecipemode/getModeNameIfExistence":
                if (empty(r.q("doctorId")) || empty(r.q("modeName"))) {
                    return n(0);
                }
                return n(first("mode", "doctorid", r.q("doctorId"), "name", r.q("modeName")) == null ? 1 : 2);

            // ---- articles ----
            case "rest/article/insertWzArticle": {
                JsonObject in = clean(r.body);
                if (empty(s(in, "title")) || empty(s(in, "content"))) {
                    return n(0);
                }
                in.remove("id");
                if (empty(s(in, "author"))) {
                    in.addProperty("author", s(get("doctor", in.get("doctorid")), "name", ""));
                }
                in.addProperty("readnumber", 0);
                in.addProperty("status", 1);
                in.addProperty("ctime", System.currentTimeMillis());
                insert("article", in);
                return n(1);
            }
            case "rest/article/findWzArticleInfoByDoctorId":
                return arr(views(sortBy(where("article", "doctorid", r.q("doctorid")), "ctime", true), true));
            case "rest/article/findWzArticle": {
                String title = r.q("title") == null ? "" : r.q("title");
                List<JsonObject> out = new ArrayList<JsonObject>();
                for (JsonObject a : sortBy(where("article", "status", 1), "ctime", true)) {
                    if (s(a, "title", "").contains(title)) {
                        out.add(view(a, true));
                    }
                }
                return arr(out);
            }
            case "rest/article/findWzArticleInfoOrderByCtime":
                return arr(views(sortBy(where("article", "status", 1), "ctime", true), true));
            case "rest/article/findWzArticleInfoOrderByReadnumber":
                return arr(views(sortBy(where("article", "status", 1), "readnumber", true), true));
            case "rest/article/findWzArticleInfoOrderLimit": {
                List<JsonObject> l = sortBy(where("article", "status", 1), "readnumber", true);
                return arr(views(l.subList(0, Math.min(10, l.size())), true));
            }

            // ---- questionnaires ----
            case "rest/wzaskproblem/addAskProblem": {
                JsonObject in = clean(r.body);
                if (i(in, "doctorid") == 0 || empty(s(in, "title"))) {
                    return n(0);
                }
                in.remove("id");
                in.addProperty("sort", i(in, "sort"));
                in.addProperty("status", 1);
                // the app reads 1 as saved (CreateInquisitionActivity.onIdLoaded), not the new id
                insert("askProblem", in);
                return n(1);
            }
            case "rest/wzaskproblem/updateAskProblemByID": {
                JsonObject in = clean(r.body);
                JsonObject p = get("askProblem", in.get("id"));
                if (p == null) {
                    return n(0);
                }
                merge(p, in, "id", "doctorid", "sort");
                return n(1);
            }
            case "rest/wzaskproblem/updateSort": {
                JsonObject in = clean(r.body);
                JsonObject p = get("askProblem", in.get("id"));
                if (p == null) {
                    return n(0);
                }
                int sort = i(in, "sort");
                if (sort != 0) {
                    for (JsonObject o : where("askProblem", "doctorid", i(p, "doctorid"), "sort", sort)) {
                        o.addProperty("sort", 0);
                    }
                }
                p.addProperty("sort", sort);
                return n(1);
            }
            case "rest/wzaskproblem/deleteProbleById":
                return n(delete("askProblem", r.q("id")) ? 1 : 0);
            case "rest/wzaskproblem/queryProblemByDoctorId":
                return arr(views(where("askProblem", "doctorid", r.q("doctorid")), false));
            case "rest/wzaskproblem/queryProblemByID": {
                JsonObject p = get("askProblem", r.q("problemid"));
                return p == null ? fail(0, "问诊单不存在") : ok(view(p, false));
            }

            // ---- notices ----
            case "rest/wzdoctornotice/addNoticeByDoctorIds":
                return n(saveNotice(clean(r.body), r));
            case "rest/wzdoctornotice/addNoticeByDoctorId": {
                String json = r.q("wzDoctorNotice");
                return n(json == null ? 0 : saveNotice(clean(JsonParser.parseString(json)), r));
            }
            case "rest/wzdoctornotice/queryWzDoctorNotice":
                return arr(views(sortBy(where("notice", "doctorid", r.q("doctorid")), "ctime", true), true));
            case "rest/wzdoctornotice/delNoticeById":
                return n(delete("notice", r.q("noticeid")) ? 1 : 0);

            // ---- visit schedule ----
            case "rest/wzDoctorvisit/saveVisit":
                return saveVisit(clean(r.body));
            case "rest/wzDoctorvisit/deleteVisitByid": {
                JsonObject v = get("visit", r.q("visitid"));
                if (v == null) {
                    return fail(0, "出诊信息不存在");
                }
                if (!where("registration", "doctorid", i(v, "doctorid"), "hospitalid", i(v, "hospitalid"), "visitdate", l(v, "visitdate")).isEmpty()) {
                    return fail(201, "当天已有患者预约，不能取消出诊");
                }
                delete("visit", v.get("id"));
                return ok(null);
            }
            case "rest/wzDoctorvisit/queryVisitByDoctorid": {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(toInt0(r.q("year")), toInt0(r.q("month")) - 1, 1);
                long from = c.getTimeInMillis();
                c.add(Calendar.MONTH, 1);
                long to = c.getTimeInMillis();
                List<JsonObject> out = new ArrayList<JsonObject>();
                for (JsonObject v : sortBy(where("visit", "doctorid", r.q("doctorid")), "visitdate", false)) {
                    boolean inHospital = empty(r.q("hospitalid")) || same(v.get("hospitalid"), r.q("hospitalid"));
                    if (inHospital && l(v, "visitdate") >= from && l(v, "visitdate") < to) {
                        out.add(visitView(v));
                    }
                }
                return ok(arr(out));
            }
            case "rest/register/queryVisitBydoctoridhospitalid": {
                int[] count = new int[5];
                for (JsonObject g : where("registration", "doctorid", r.q("doctorid"), "hospitalid", r.q("hospitalid"))) {
                    int slot = i(g, "slot");
                    if (l(g, "visitdate") >= today() && slot >= 2 && slot <= 4) {
                        count[slot]++;
                    }
                }
                return obj("morCount", count[2], "afterCount", count[3], "eveCount", count[4], "contract", count[2] + count[3] + count[4]);
            }

            // ---- consultation settings, welcome text ----
            case "rest/doctorsetupt/insertWzDoctorSetupt": {
                JsonObject d = get("doctor", r.q("doctorid"));
                Integer flag = toInt(r.q("flag"));
                if (d == null || dec(r.q("price")) == null || flag == null || flag < 1 || flag > 2) {
                    return fail(0, "接口异常");
                }
                setupOf(d).addProperty(flag == 1 ? "askprice" : "phoneprice", dec(r.q("price")));
                return ok(null);
            }
            case "rest/doctorsetupt/setupDoctorInfo": {
                JsonObject d = get("doctor", r.q("doctorid"));
                Integer flag = toInt(r.q("flag"));
                Integer status = toInt(r.q("status"));
                if (d == null || flag == null || status == null || flag < 1 || flag > 3) {
                    return fail(0, "接口异常");
                }
                String[] setupField = {null, "ifappointment", "imgonline", "phoneonline"};
                String[] doctorField = {null, "ifappointment", "ifnetwork", "ifphone"};
                setupOf(d).addProperty(setupField[flag], status);
                d.addProperty(doctorField[flag], status);
                return ok(null);
            }
            case "rest/doctorsetupt/findWzDoctorSetuptByDoctorid": {
                JsonObject d = get("doctor", r.q("doctorid"));
                return d == null ? fail(0, "医生不存在") : ok(view(setupOf(d), false));
            }
            case "rest/doctorwelcoming/updateWelcomingByDoctorId": {
                JsonObject in = clean(r.body);
                if (get("doctor", in.get("doctorid")) == null) {
                    return n(0);
                }
                JsonObject w = first("welcome", "doctorid", i(in, "doctorid"));
                if (w == null) {
                    w = obj("doctorid", i(in, "doctorid"), "status", 1);
                    insert("welcome", w);
                }
                w.addProperty("welcoming", s(in, "welcoming", ""));
                return n(1);
            }
            case "rest/doctorwelcoming/queryWelcomingByDoctorId": {
                JsonObject w = first("welcome", "doctorid", r.q("doctorid"));
                return w == null ? null : view(w, false);
            }

            // ---- income, account, withdrawals, bank cards ----
            case "rest/doctoraccount/queryWzDoctorAccount":
                return account(r.q("doctorid"), r.q("hospitalid"));
            case "rest/wzbankcard/selectWzBankCardInfoBydoctorid":
                return ok(arr(views(where("bankCard", "doctorid", r.q("doctorid"), "status", 1), false)));
            case "rest/bank/findBank":
                return findBank(r.q("cardNo"), r.q("idNo"), r.q("name"), r.q("phoneNo"));
            case "rest/doctoraccount/insertWzDoctorAccount": {
                int c = checkSms(r.q("sessionId"), r.q("phonenumber"), r.q("code"));
                if (c != 0) {
                    return fail(c, "验证码失效");
                }
                JsonObject in = clean(r.body);
                if (get("doctor", in.get("doctorid")) == null || empty(s(in, "bankcard"))) {
                    return fail(0, "银行卡信息不完整");
                }
                JsonObject bank = get("bank", in.get("bankid"));
                if (bank != null && empty(s(in, "bankname"))) {
                    in.addProperty("bankname", s(bank, "cname"));
                }
                in.addProperty("status", 1);
                JsonObject old = get("bankCard", in.get("id"));
                if (old != null) {
                    merge(old, in, "id");
                    return ok(String.valueOf(i(old, "id")));
                }
                in.remove("id");
                return ok(String.valueOf(insert("bankCard", in)));
            }
            case "rest/wzDoctorGetmoney/insertWzDoctorGetmoney":
                return withdraw(clean(r.body));
            case "rest/wzDoctorGetmoney/queryWzDoctorGetmoneyInfo": {
                List<JsonObject> out = new ArrayList<JsonObject>();
                for (JsonObject w : sortBy(where("withdrawal", "doctorid", r.q("doctorid")), "ctime", true)) {
                    boolean inHospital = empty(r.q("hospitalid")) || same(w.get("hospitalid"), r.q("hospitalid"));
                    if (inHospital && inMonth(l(w, "ctime"), r.q("year"), r.q("month"))) {
                        out.add(view(w, true));
                    }
                }
                return ok(arr(out));
            }
            case "rest/wzdoctorincomedetails/queryWzDoctorIncomedetailsByID": {
                List<JsonObject> out = new ArrayList<JsonObject>();
                for (String id : (r.q("detailedarry") == null ? "" : r.q("detailedarry")).split(",")) {
                    JsonObject x = get("income", id.trim());
                    if (x != null) {
                        out.add(view(x, true));
                    }
                }
                return ok(arr(out));
            }
            case "rest/wzdoctorincomedetails/selectWzDoctorIncomedetailsForJR": {
                List<JsonObject> out = new ArrayList<JsonObject>();
                for (JsonObject x : sortBy(where("income", "doctorid", r.q("doctorid")), "ctime", true)) {
                    if ((empty(r.q("type")) || same(x.get("source"), r.q("type")))
                            && (empty(r.q("hospitalid")) || same(x.get("hospitalid"), r.q("hospitalid")))
                            && (dec(r.q("minmoney")) == null || d(x, "money") >= dec(r.q("minmoney")).doubleValue())
                            && (dec(r.q("maxmoney")) == null || d(x, "money") <= dec(r.q("maxmoney")).doubleValue())
                            && inMonth(l(x, "ctime"), r.q("year"), r.q("month"))) {
                        out.add(view(x, true));
                    }
                }
                return ok(arr(out));
            }

            // ---- feedback ----
            case "rest/usefeedback/insertWzUseFeedback": {
                String json = r.q("wzUseFeedbackJson");
                if (json == null) {
                    return n(0);
                }
                JsonObject in = clean(JsonParser.parseString(json));
                in.remove("id");
                in.addProperty("photo", savePhotos("feedback", r.parts));
                in.addProperty("status", 1);
                insert("feedback", in);
                return n(1);
            }

            // ---- WeChat pushes and QR codes ----
            case "rest/wxsend/sendMsg": {
                // In this stub nothing is sent to WeChat. Every query parameter is copied into a
                // row of the wxsend table. The result is 1 whenever openId and type are both
                // non-empty, whatever the other fields hold, while a real push's outcome would
                // depend on WeChat's answer.
                JsonObject msg = new JsonObject();
                for (Map.Entry<String, String> e : r.p.entrySet()) {
                    msg.addProperty(e.getKey(), e.getValue());
                }
                int result = empty(r.q("openId")) || empty(r.q("type")) ? 0 : 1;
                msg.addProperty("result", result);
                msg.addProperty("ctime", System.currentTimeMillis());
                insert("wxsend", msg);
                return obj("result", result);
            }
            case "rest/wxsend/getQrCodeUrl": {
                if (get("doctor", r.q("doctorId")) == null) {
                    return obj("result", 0);
                }
                String link = r.base() + "wxwz/doctor/doctorShare?doctorid=" + r.q("doctorId") + "&hospitalId=" + (r.q("hospitalId") == null ? "" : r.q("hospitalId"))
                        + (empty(r.q("recipeId")) ? "" : "&recipeid=" + r.q("recipeId"));
                JsonObject qr = first("qrcode", "link", link);
                if (qr == null) {
                    qr = obj("doctorId", r.q("doctorId"), "hospitalId", r.q("hospitalId"), "recipeId", r.q("recipeId"), "link", link);
                    insert("qrcode", qr);
                    // The picture is drawn locally by png() and kept under files/qr/<id>.png, made
                    // once per distinct link. A repeated request with the same doctorId,
                    // hospitalId and recipeId finds the qrcode row by its link and reuses that
                    // image. No WeChat QR-code service is asked for it.
                    files.put("qr/" + i(qr, "id") + ".png", png(link));
                }
                return obj("result", 200, "url", r.base() + "files/qr/" + i(qr, "id") + ".png");
            }
            default:
                return BackendServer.NOT_FOUND;
        }
    }

    // ---- doctors ---------------------------------------------------------------------------

    Object register(BackendServer.Req r) {
        String phone = r.q("phone");
        int c = checkSmsPeek(r.q("sessionId"), phone, r.q("code"));
        if (c == 1) {
            return fail(3, "验证码已失效");
        }
        if (c == 2) {
            return fail(4, "验证码错误");
        }
        if (first("doctor", "phone", phone) != null) {
            return fail(1, "该账号已存在");
        }
        if (empty(r.q("name"))) {
            return fail(0, "请输入姓名");
        }
        checkSms(r.q("sessionId"), phone, r.q("code"));
        String password = String.format("%06d", random.nextInt(1000000));
        JsonObject d = obj("name", r.q("name"), "phone", phone, "_pw", md5(password), "authenticate", 1, "status", 1,
                "sendask", 2, "title", 0, "updateswitch", 0, "updatetype", 0, "ifphone", 2, "ifnetwork", 1,
                "ifappointment", 2, "ifcomplete", 0, "photo", "", "hxpassword", Long.toHexString(random.nextLong()),
                "ctime", System.currentTimeMillis());
        d.add("symptomid", new JsonArray());
        int id = insert("doctor", d);
        d.addProperty("hxid", "doctor" + id);
        d.addProperty("hxaccount", "doctor" + id);
        if (get("hospital", r.q("hospitalid")) != null) {
            insert("doctorHospital", obj("doctorid", id, "hospitalid", toInt(r.q("hospitalid"))));
        }
        System.out.println("[backend] registered doctor " + id + " phone " + phone + " initial password " + password);
        return env(true, 200, phone, password);
    }

    /** Like checkSms, but leaves the session in place. */
    int checkSmsPeek(String sessionId, String phone, String code) {
        JsonObject s = first("sms", "sessionId", sessionId);
        if (s == null || !s(s, "phone", "").equals(phone) || l(s, "expires") < System.currentTimeMillis()) {
            return 1;
        }
        return s(s, "code", "").equals(code) ? 0 : 2;
    }

    Object authenticate(BackendServer.Req r) {
        String json = r.q("wzDoctorJson");
        if (json == null) {
            return n(0);
        }
        JsonObject in = clean(JsonParser.parseString(json));
        JsonObject d = get("doctor", in.get("id"));
        if (d == null) {
            return n(0);
        }
        String idcard = s(in, "idcard");
        if (!empty(idcard)) {
            for (JsonObject o : where("doctor", "idcard", idcard)) {
                if (i(o, "id") != i(d, "id")) {
                    return n(2);
                }
            }
        }
        if (in.has("symptomid") && in.get("symptomid").isJsonArray()) {
            JsonArray ids = new JsonArray();
            for (JsonElement e : in.getAsJsonArray("symptomid")) {
                if (toInt(e) != null && toInt(e) != 0) {
                    ids.add(toInt(e));
                }
            }
            d.add("symptomid", ids);
        }
        merge(d, in, "id", "phone", "loginpassword", "hxid", "hxpassword", "hxaccount", "symptomid",
                "doctorSymptoms", "dname", "hospitalName");
        for (BackendServer.Part p : r.parts) {
            String file = saveFile("doctor/" + i(d, "id"), p.filename, p.data);
            if (Arrays.asList(PHOTO_FIELDS).contains(p.name)) {
                d.addProperty(p.name, file);
            }
        }
        return n(1);
    }

    /** The doctor as the app reads it: department name, symptom rows and first clinic added. */
    JsonObject doctorView(JsonObject d, boolean times) {
        JsonObject v = view(d, times);
        v.addProperty("dname", s(get("department", d.get("departmentsid")), "name", ""));
        JsonArray symptoms = new JsonArray();
        if (d.has("symptomid")) {
            for (JsonElement id : d.getAsJsonArray("symptomid")) {
                JsonObject sy = get("symptom", id);
                if (sy != null) {
                    symptoms.add(view(sy, false));
                }
            }
        } else {
            v.add("symptomid", new JsonArray());
        }
        v.add("doctorSymptoms", symptoms);
        List<JsonObject> clinics = clinicsOf(s(d, "id"));
        v.addProperty("hospitalName", clinics.isEmpty() ? "" : s(clinics.get(0), "name", ""));
        return v;
    }

    List<JsonObject> clinicsOf(String doctorid) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject link : where("doctorHospital", "doctorid", doctorid)) {
            JsonObject h = get("hospital", link.get("hospitalid"));
            if (h != null) {
                out.add(view(h, false));
            }
        }
        return out;
    }

    JsonObject setupOf(JsonObject d) {
        JsonObject st = first("setup", "doctorid", i(d, "id"));
        if (st == null) {
            st = obj("doctorid", i(d, "id"), "askprice", 0, "phoneprice", 0, "arprice", 0, "prprice", 0, "consult", 0,
                    "ifappointment", i(d, "ifappointment"), "imgonline", i(d, "ifnetwork"), "phoneonline", i(d, "ifphone"),
                    "ifpharmacy", true, "ifimgtext", true, "ifconsult", false, "freeasknum", 0, "status", 1);
            insert("setup", st);
        }
        return st;
    }

    // ---- drugs -----------------------------------------------------------------------------

    JsonArray pharmacies(JsonObject type, String hospitalid) {
        JsonArray hs = new JsonArray();
        for (JsonObject link : where("drugTypeHospital", "drugstypeid", i(type, "id"))) {
            JsonObject h = get("hospital", link.get("hospitalid"));
            if (h != null && (empty(hospitalid) || same(h.get("id"), hospitalid))) {
                JsonObject hv = view(h, false);
                hv.addProperty("dhid", i(link, "id"));
                hs.add(hv);
            }
        }
        return hs;
    }

    JsonObject priceOf(Object hospitalid, Object typeid, Object drugsid) {
        return first("drugPrice", "hospitalid", hospitalid, "typeid", typeid, "drugsid", drugsid);
    }

    static double agram(JsonObject price, JsonObject drug) {
        double k = d(drug, "unitcoefficient");
        return Math.round(d(price, "price") / (k == 0 ? 1 : k) * 10000) / 10000.0;
    }

    /** Drugs stocked by the pharmacy for the type whose pinyin initials start with, or name or aliases contain, the keyword. */
    JsonArray findDrugs(String keyword, String hospitalid, String typeid) {
        String kw = keyword == null ? "" : keyword.trim();
        JsonArray out = new JsonArray();
        for (JsonObject pr : all("drugPrice")) {
            if ((!empty(hospitalid) && !same(pr.get("hospitalid"), hospitalid)) || (!empty(typeid) && !same(pr.get("typeid"), typeid))) {
                continue;
            }
            JsonObject dr = get("drug", pr.get("drugsid"));
            if (dr == null) {
                continue;
            }
            String names = s(dr, "name", "") + "|" + s(dr, "alias1", "") + "|" + s(dr, "alias2", "") + "|" + s(dr, "alias3", "");
            if (s(dr, "py", "").startsWith(kw.toUpperCase()) || names.contains(kw)) {
                out.add(obj("id", String.valueOf(i(dr, "id")), "status", i(dr, "status"), "drugsName", s(dr, "name"),
                        "aliasOne", s(dr, "alias1", ""), "aliasTwo", s(dr, "alias2", ""), "aliasThree", s(dr, "alias3", ""),
                        "price", d(pr, "price"), "unit", s(dr, "unit", "g"), "amount", i(pr, "amount"),
                        "agramprice", agram(pr, dr), "unitcoefficient", d(dr, "unitcoefficient")));
            }
        }
        return out;
    }

    /** One prescription line priced for the pharmacy and type; the doctor's quantity (total) is kept. */
    JsonObject reprice(JsonObject x, String hospitalid, String typeid) {
        JsonObject dr = get("drug", x.get("drugsid"));
        JsonObject pr = priceOf(hospitalid, typeid, s(x, "drugsid"));
        if (dr != null && pr != null) {
            x.addProperty("drugsname", s(dr, "name"));
            x.addProperty("price", d(pr, "price"));
            x.addProperty("agramprice", agram(pr, dr));
            x.addProperty("unitcoefficient", d(dr, "unitcoefficient"));
            x.addProperty("unit", s(dr, "unit", "g"));
            x.addProperty("maxamount", i(pr, "amount"));
            x.addProperty("status", 1);
        } else {
            x.addProperty("price", 0);
            x.addProperty("agramprice", 0);
            // 2 is what the app's screens read as 缺药 (not stocked by this pharmacy).
            x.addProperty("status", 2);
        }
        return x;
    }

    // ---- patients and consultations --------------------------------------------------------

    List<JsonObject> membersOf(String doctorid) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject link : where("memberDoctor", "doctorid", doctorid)) {
            JsonObject m = get("member", link.get("memberid"));
            if (m != null) {
                out.add(m);
            }
        }
        return out;
    }

    /** A patient with the fields of their link to the doctor and of their latest consultation. */
    JsonObject memberView(JsonObject m, int doctor, boolean times) {
        JsonObject v = view(m, times);
        int id = i(m, "id");
        if (!v.has("hxid")) {
            v.addProperty("hxid", "");
        }
        v.addProperty("ischecked", false);
        JsonObject link = first("memberDoctor", "doctorid", doctor, "memberid", id);
        List<JsonObject> asks = sortBy(where("ask", "doctorid", doctor, "memberid", id), "id", true);
        if (link != null) {
            v.addProperty("currentstatus", i(link, "status"));
        }
        v.addProperty("askcount", asks.size());
        if (!asks.isEmpty()) {
            JsonObject a = asks.get(0);
            v.addProperty("currentaskid", i(a, "id"));
            v.addProperty("lastaskid", i(a, "id"));
            v.addProperty("askstatus", i(a, "status"));
            v.addProperty("asktype", i(a, "asktype"));
            if (times) {
                v.addProperty("currentctime", l(a, "ctime"));
                v.addProperty("lastasktime", link != null && l(link, "lastasktime") > 0 ? l(link, "lastasktime") : l(a, "ctime"));
            }
        }
        List<JsonObject> recipes = sortBy(where("recipe", "doctorid", doctor, "memberid", id), "ctime", true);
        if (!recipes.isEmpty()) {
            v.addProperty("recipeid", i(recipes.get(0), "id"));
        }
        return v;
    }

    JsonArray memberIds(JsonObject in) {
        JsonArray ids = new JsonArray();
        if (in.has("members") && in.get("members").isJsonArray()) {
            for (JsonElement e : in.getAsJsonArray("members")) {
                JsonObject m = e.isJsonObject() ? get("member", e.getAsJsonObject().get("id")) : null;
                if (m != null) {
                    ids.add(i(m, "id"));
                }
            }
        }
        return ids;
    }

    /** The open consultation of the pair, else the latest one. */
    JsonObject currentAsk(int doctor, int member) {
        List<JsonObject> asks = sortBy(where("ask", "doctorid", doctor, "memberid", member), "id", true);
        for (JsonObject a : asks) {
            if (i(a, "status") == 1) {
                return a;
            }
        }
        return asks.isEmpty() ? null : asks.get(0);
    }

    /** 1 ended, 2 no prescription yet for this consultation, 3 already ended, 0 no consultation. */
    int endAsk(int doctor, int member) {
        List<JsonObject> asks = sortBy(where("ask", "doctorid", doctor, "memberid", member), "id", true);
        if (asks.isEmpty()) {
            return 0;
        }
        JsonObject a = asks.get(0);
        if (i(a, "status") == 2) {
            return 3;
        }
        if (where("recipe", "askid", i(a, "id")).isEmpty()) {
            return 2;
        }
        a.addProperty("status", 2);
        JsonObject link = first("memberDoctor", "doctorid", doctor, "memberid", member);
        if (link != null) {
            link.addProperty("status", 2);
            link.addProperty("lastasktime", System.currentTimeMillis());
        }
        return 1;
    }

    JsonArray situations(String doctorid, String memberid) {
        JsonArray out = new JsonArray();
        for (JsonObject s : sortBy(where("askSituation", "doctorid", doctorid, "memberid", memberid), "ctime", true)) {
            out.add(situationView(s));
        }
        return out;
    }

    JsonObject situationView(JsonObject s) {
        JsonObject v = view(s, true);
        JsonObject m = get("member", s.get("memberid"));
        for (String k : new String[]{"name", "age", "ageunit", "sex", "phone", "photo"}) {
            if (!v.has(k) && m != null && m.has(k)) {
                v.add(k, m.get(k));
            }
        }
        JsonArray recipes = new JsonArray();
        for (JsonObject rc : where("recipe", "askid", i(s, "askid"))) {
            recipes.add(recipeView(rc, true));
        }
        v.add("recipes", recipes);
        return v;
    }

    // ---- prescriptions ---------------------------------------------------------------------

    int addRecipe(JsonObject in, boolean qr) {
        if (get("doctor", in.get("doctorid")) == null) {
            return 0;
        }
        in.remove("id");
        if (qr) {
            in.addProperty("memberid", 0);
            in.addProperty("sort", 3);
        } else if (i(in, "sort") == 0) {
            in.addProperty("sort", 1);
        }
        in.addProperty("paystatus", 1);
        in.addProperty("orderstatus", 0);
        in.addProperty("status", 1);
        if (!in.has("flag")) {
            in.addProperty("flag", "0");
        }
        in.addProperty("ctime", System.currentTimeMillis());
        if (i(in, "memberid") > 0 && i(in, "askid") == 0) {
            JsonObject ask = currentAsk(i(in, "doctorid"), i(in, "memberid"));
            if (ask != null && i(ask, "status") == 1) {
                in.addProperty("askid", i(ask, "id"));
            }
        }
        return insert("recipe", in);
    }

    JsonObject recipeView(JsonObject rc, boolean times) {
        JsonObject v = view(rc, times);
        JsonObject t = get("drugType", rc.get("drugstypeid"));
        if (t != null) {
            v.addProperty("drugsTypesName", s(t, "name"));
            if (!v.has("typealias")) {
                v.addProperty("typealias", s(t, "alias"));
            }
        }
        JsonObject h = get("hospital", rc.get("hospitalid"));
        if (h != null) {
            v.addProperty("hospitalName", s(h, "name"));
            for (String k : new String[]{"setupratio", "parametertvalue"}) {
                if (!v.has(k) && h.has(k)) {
                    v.add(k, h.get(k));
                }
            }
        }
        JsonObject m = get("member", rc.get("memberid"));
        v.addProperty("openId", m == null ? "" : s(m, "openid", ""));
        if (m != null) {
            v.addProperty("memberName", s(m, "name", ""));
            v.addProperty("memberPhoto", s(m, "photo", ""));
            v.addProperty("hxId", s(m, "hxid", ""));
            if (!v.has("nickname")) {
                // the patient's name, which "再次开方" (RcipeDetailsActivity) reads
                v.addProperty("nickname", s(m, "name", ""));
            }
            v.add("wzMemeber", view(m, false));
        }
        if (!v.has("recipeDetail")) {
            v.add("recipeDetail", new JsonArray());
        }
        return v;
    }

    static double recipeTotal(JsonObject rc) {
        double sum = 0;
        for (String k : new String[]{"drugmoney", "servicemoney", "curemoney", "registermoney", "machiningmoney"}) {
            sum += d(rc, k);
        }
        return round2(sum);
    }

    /** The unpaid order of the prescription, made when missing; returns its id. */
    int orderFor(JsonObject rc, String hospitalid) {
        JsonObject o = first("order", "recipeid", i(rc, "id"));
        if (o == null) {
            o = obj("recipeid", i(rc, "id"), "memberid", i(rc, "memberid"),
                    "hospitalid", empty(hospitalid) ? i(rc, "hospitalid") : toInt(hospitalid),
                    "amount", recipeTotal(rc), "status", 1, "ctime", System.currentTimeMillis());
            insert("order", o);
        }
        return i(o, "id");
    }

    /** The patient pays (GET /_admin/pay?recipeid=): order paid, income details written as 收入 (status 1), which can be withdrawn. */
    Object pay(JsonObject rc) {
        if (rc == null || i(rc, "paystatus") == 2) {
            return fail(0, "处方不存在或已支付");
        }
        // The payment itself is not carried out here. This call alone marks the order paid (status
        // 2) and the prescription paid (paystatus 2). It then writes the income rows from the
        // prescription's service and registration money, so a prescription with neither amount
        // above zero yields no income.
        int order = orderFor(rc, null);
        get("order", order).addProperty("status", 2);
        rc.addProperty("paystatus", 2);
        rc.addProperty("orderstatus", 1);
        long now = System.currentTimeMillis();
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date(now));
        int clinic = i(rc, "hospitalid");
        List<JsonObject> clinics = clinicsOf(s(rc, "doctorid"));
        if (!clinics.isEmpty()) {
            clinic = i(clinics.get(0), "id");
        }
        if (d(rc, "servicemoney") > 0) {
            insert("income", obj("doctorid", i(rc, "doctorid"), "hospitalid", clinic, "ordernumber", order, "source", 4,
                    "money", d(rc, "servicemoney"), "afterRegister", 0, "month", month, "status", 1, "ctime", now));
        }
        if (d(rc, "registermoney") > 0) {
            insert("income", obj("doctorid", i(rc, "doctorid"), "hospitalid", clinic, "ordernumber", order, "source", 3,
                    "money", d(rc, "registermoney"), "afterRegister", d(rc, "registermoney"), "month", month, "status", 1, "ctime", now));
        }
        return ok(String.valueOf(order));
    }

    Object savePhotoRecipe(BackendServer.Req r) {
        String json = r.q("wzRecipePhoto");
        if (json == null) {
            return fail(0, "提交失败");
        }
        JsonObject in = clean(JsonParser.parseString(json));
        if (get("doctor", in.get("doctorid")) == null) {
            return fail(0, "提交失败");
        }
        List<String> paths = new ArrayList<String>();
        for (String slot : new String[]{"photoFile", "photoFile1"}) {
            for (BackendServer.Part p : r.parts) {
                if (slot.equals(p.name)) {
                    paths.add(saveFile("recipephoto", p.filename, p.data));
                }
            }
        }
        JsonObject old = get("recipePhoto", in.get("id"));
        JsonObject rp = old != null ? old : new JsonObject();
        merge(rp, in, "id", "status", "recipeid");
        if (!paths.isEmpty()) {
            rp.addProperty("recipephoto", String.join(",", paths));
        }
        JsonObject t = get("drugType", rp.get("drugtypeid"));
        JsonObject h = get("hospital", rp.get("hospitalid"));
        JsonObject m = get("member", rp.get("memberid"));
        if (t != null) {
            rp.addProperty("drugTypeName", s(t, "name"));
        }
        if (h != null) {
            rp.addProperty("hospitalName", s(h, "name"));
        }
        if (m != null && !rp.has("membername")) {
            rp.addProperty("membername", s(m, "name", ""));
        }
        rp.addProperty("status", 1);
        rp.addProperty("remark", "");
        rp.addProperty("ctime", System.currentTimeMillis());
        int id = old != null ? i(old, "id") : insert("recipePhoto", rp);
        return env(true, 200, "已提交", String.valueOf(id));
    }

    /** Fills the names a template shows from its pharmacy link, and numbers its drug lines. */
    void fillMode(JsonObject mode) {
        JsonObject link = get("drugTypeHospital", mode.get("dhid"));
        JsonObject t = get("drugType", link != null ? link.get("drugstypeid") : mode.get("drugstypeid"));
        JsonObject h = link == null ? null : get("hospital", link.get("hospitalid"));
        if (t != null) {
            mode.addProperty("drugstypeid", i(t, "id"));
            mode.addProperty("drugsTypesName", s(t, "name"));
        }
        if (h != null) {
            mode.addProperty("hospitalName", s(h, "name"));
            mode.add("drugstypeHospital", obj("id", i(link, "id"), "drugstypeid", i(link, "drugstypeid"), "hospitalid", i(h, "id"),
                    "status", 1, "hospitalName", s(h, "name"), "drugsTypesName", t == null ? "" : s(t, "name")));
        }
        if (mode.has("recipemodeDrugs") && mode.get("recipemodeDrugs").isJsonArray()) {
            int n = 0;
            for (JsonElement e : mode.getAsJsonArray("recipemodeDrugs")) {
                if (e.isJsonObject()) {
                    e.getAsJsonObject().addProperty("id", ++n);
                    e.getAsJsonObject().addProperty("modeid", i(mode, "id"));
                }
            }
        }
    }

    // ---- notices, visits -------------------------------------------------------------------

    /** Creates a notice, or updates the one with the body's id; uploaded photos replace the photo list. */
    int saveNotice(JsonObject in, BackendServer.Req r) {
        String photos = savePhotos("notice", r.parts);
        JsonObject old = get("notice", in.get("id"));
        long now = System.currentTimeMillis();
        if (!photos.isEmpty()) {
            in.addProperty("photo", photos);
        }
        if (old != null) {
            merge(old, in, "id", "doctorid");
            old.addProperty("utime", now);
            return 1;
        }
        if (get("doctor", in.get("doctorid")) == null || empty(s(in, "notice"))) {
            return 0;
        }
        in.remove("id");
        in.addProperty("status", 1);
        in.addProperty("ctime", now);
        in.addProperty("utime", now);
        insert("notice", in);
        return 1;
    }

    String savePhotos(String dir, List<BackendServer.Part> parts) {
        List<String> paths = new ArrayList<String>();
        for (BackendServer.Part p : parts) {
            paths.add(saveFile(dir, p.filename, p.data));
        }
        return String.join(",", paths);
    }

    /** Timeslot "1" is the whole day: morning 2, afternoon 3, evening 4. */
    static List<Integer> slots(String timeslot) {
        List<Integer> out = new ArrayList<Integer>();
        for (String x : (timeslot == null ? "" : timeslot).split(",")) {
            Integer n = toInt(x);
            if (n != null && n == 1) {
                out.addAll(Arrays.asList(2, 3, 4));
            } else if (n != null) {
                out.add(n);
            }
        }
        return out;
    }

    Object saveVisit(JsonObject in) {
        String[] ymd = s(in, "remark", "").split("-");
        if (get("doctor", in.get("doctorid")) == null || ymd.length != 3 || toInt(ymd[0]) == null
                || toInt(ymd[1]) == null || toInt(ymd[2]) == null || slots(s(in, "timeslot")).isEmpty()) {
            return fail(0, "出诊信息不完整");
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(toInt(ymd[0]), toInt(ymd[1]) - 1, toInt(ymd[2]));
        long date = c.getTimeInMillis();
        if (date < today()) {
            return env(true, 202, "不能设置今天以前的出诊时间", null);
        }
        JsonObject v = get("visit", in.get("id"));
        if (v == null) {
            v = first("visit", "doctorid", i(in, "doctorid"), "hospitalid", i(in, "hospitalid"), "visitdate", date);
        }
        if (v != null) {
            List<Integer> dropped = slots(s(v, "timeslot"));
            dropped.removeAll(slots(s(in, "timeslot")));
            for (JsonObject g : where("registration", "doctorid", i(v, "doctorid"), "hospitalid", i(v, "hospitalid"), "visitdate", l(v, "visitdate"))) {
                if (dropped.contains(i(g, "slot"))) {
                    return env(true, 201, "该时段已有患者预约，不能取消", null);
                }
            }
            v.addProperty("timeslot", s(in, "timeslot"));
            v.addProperty("visitdate", date);
            v.addProperty("utime", System.currentTimeMillis());
        } else {
            v = obj("doctorid", i(in, "doctorid"), "hospitalid", i(in, "hospitalid"), "visitdate", date,
                    "timeslot", s(in, "timeslot"), "status", 1, "ctime", System.currentTimeMillis());
            insert("visit", v);
        }
        return env(true, 200, "保存成功", visitView(v));
    }

    JsonObject visitView(JsonObject v) {
        JsonObject out = view(v, true);
        out.addProperty("hname", s(get("hospital", v.get("hospitalid")), "name", ""));
        out.addProperty("dname", s(get("doctor", v.get("doctorid")), "name", ""));
        return out;
    }

    // ---- money -----------------------------------------------------------------------------

    Object account(String doctorid, String hospitalid) {
        if (get("doctor", doctorid) == null) {
            return fail(0, "医生不存在");
        }
        double[] sum = new double[6];
        List<String> withdrawable = new ArrayList<String>();
        for (JsonObject x : where("income", "doctorid", doctorid)) {
            if (!empty(hospitalid) && !same(x.get("hospitalid"), hospitalid)) {
                continue;
            }
            int st = i(x, "status");
            if (st >= 1 && st <= 5) {
                sum[st] += d(x, "money");
            }
            if (st == 1) {
                withdrawable.add(s(x, "id"));
            }
        }
        double income = sum[1] + sum[3] + sum[4] + sum[5];
        JsonObject card = first("bankCard", "doctorid", doctorid, "status", 1);
        JsonObject a = obj("doctorid", toInt(doctorid), "bankcardid", card == null ? 0 : i(card, "id"),
                "sumincome", money(income), "withdrawdeposit", money(sum[1]), "nowdraw", money(sum[5]),
                "sumdraw", money(sum[4]), "balance", money(income - sum[4]), "sumgrant", 0,
                "detailedarry", String.join(",", withdrawable), "status", 1);
        return ok(a);
    }

    /** An amount as the account answer writes it: whole amounts bare, so an empty balance reads "0" (MineAccountActivity.onCardClick). */
    static Number money(double v) {
        double r = round2(v);
        return r == Math.rint(r) ? (Number) Long.valueOf((long) r) : (Number) Double.valueOf(r);
    }

    Object withdraw(JsonObject in) {
        List<JsonObject> details = new ArrayList<JsonObject>();
        double available = 0;
        for (String id : s(in, "detailedarry", "").split(",")) {
            JsonObject x = get("income", id.trim());
            if (x != null && i(x, "status") == 1 && i(x, "doctorid") == i(in, "doctorid")) {
                details.add(x);
                available += d(x, "money");
            }
        }
        double money = d(in, "money");
        if (details.isEmpty() || money <= 0 || money > round2(available) + 0.001) {
            return fail(0, "提现金额有误");
        }
        if (get("bankCard", in.get("bankcardid")) == null) {
            return fail(0, "请先绑定银行卡");
        }
        List<String> ids = new ArrayList<String>();
        for (JsonObject x : details) {
            x.addProperty("status", 5);
            ids.add(s(x, "id"));
        }
        JsonObject w = obj("doctorid", i(in, "doctorid"), "bankcardid", i(in, "bankcardid"), "money", money,
                "hospitalid", i(in, "hospitalid"), "detailedarry", String.join(",", ids), "status", 1,
                "ctime", System.currentTimeMillis());
        return ok(String.valueOf(insert("withdrawal", w)));
    }

    static boolean inMonth(long time, String year, String month) {
        if (empty(year) || empty(month) || toInt(year) == null || toInt(month) == null) {
            return true;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c.get(Calendar.YEAR) == toInt(year) && c.get(Calendar.MONTH) + 1 == toInt(month);
    }

    /** Card check: respCode 0000 ok, 0001 name, 0003 ID number, 0008 phone, 9999 card not recognised. */
    JsonObject findBank(String cardNo, String idNo, String name, String phoneNo) {
        String card = cardNo == null ? "" : cardNo.replace(" ", "");
        JsonObject doctor = first("doctor", "phone", phoneNo);
        String code;
        String bankName = "";
        if (empty(name) || (doctor != null && !name.equals(s(doctor, "name")))) {
            code = "0001";
        } else if (idNo == null || !(idNo.length() == 15 || idNo.length() == 18)
                || (doctor != null && !empty(s(doctor, "idcard")) && !idNo.equalsIgnoreCase(s(doctor, "idcard")))) {
            code = "0003";
        } else if (phoneNo == null || !phoneNo.matches("1\\d{10}")) {
            code = "0008";
        } else {
            // No bank is consulted here. A card passes only if it is 12 to 19 digits, satisfies
            // the Luhn check and starts with a prefix in the cardBin table. When several prefixes
            // match, the last row in the loop supplies bankName. Name and ID number are compared
            // only against a doctor registered with that phone, so an unknown phone skips those
            // two comparisons.
            code = "9999";
            for (JsonObject bin : all("cardBin")) {
                if (luhn(card) && card.startsWith(s(bin, "prefix", "-"))) {
                    code = "0000";
                    bankName = s(bin, "cname", "");
                }
            }
        }
        return obj("respCode", code, "bankName", bankName);
    }

    static boolean luhn(String card) {
        if (!card.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int k = 0; k < card.length(); k++) {
            int dgt = card.charAt(card.length() - 1 - k) - '0';
            if (k % 2 == 1) {
                dgt = dgt * 2 > 9 ? dgt * 2 - 9 : dgt * 2;
            }
            sum += dgt;
        }
        return sum % 10 == 0;
    }

    // ---- mixcom virtual numbers ------------------------------------------------------------

    /** Binds A and B to a virtual number X from the pool; the same live pair keeps its binding. */
    JsonObject axbBind(BackendServer.Req r) {
        String a = r.q("aparty");
        String b = r.q("bparty");
        if (empty(a) || empty(b)) {
            return obj("code", 400, "msg", "aparty and bparty are required", "success", false);
        }
        long now = System.currentTimeMillis();
        for (JsonObject bd : where("axbBinding", "aparty", a, "bparty", b)) {
            if (l(bd, "expires") > now) {
                return obj("code", 200, "msg", "success", "success", true, "data", obj("number", s(bd, "number"), "bindid", s(bd, "bindid")));
            }
        }
        JsonArray pool = settings.has("virtualNumbers") ? settings.getAsJsonArray("virtualNumbers") : new JsonArray();
        for (JsonElement x : pool) {
            boolean busy = false;
            for (JsonObject bd : where("axbBinding", "number", x.getAsString())) {
                busy |= l(bd, "expires") > now && (s(bd, "aparty").equals(a) || s(bd, "bparty").equals(b));
            }
            if (!busy) {
                // In this stub, maxduration, recording and enddate are only stored on the binding.
                // Every new binding expires one day after it is made. A pool number counts as busy
                // only while an unexpired binding on it shares party A or party B, so one number
                // can serve several unrelated pairs at once.
                long seconds = dec(r.q("maxduration")) == null ? 0 : dec(r.q("maxduration")).longValue();
                JsonObject bd = obj("aparty", a, "bparty", b, "number", x.getAsString(), "recording", r.q("recording"),
                        "maxduration", seconds, "enddate", r.q("enddate"), "expires", now + DAY);
                int id = insert("axbBinding", bd);
                bd.addProperty("bindid", "axb" + id);
                return obj("code", 200, "msg", "success", "success", true, "data", obj("number", x.getAsString(), "bindid", "axb" + id));
            }
        }
        return obj("code", 500, "msg", "no virtual number free", "success", false);
    }

    // ---- pages and pictures ----------------------------------------------------------------

    /** The registration page RegisterActivity shows; completeRegister() is called by its button. */
    BackendServer.Raw registerPage() {
        StringBuilder options = new StringBuilder();
        for (JsonObject h : all("hospital")) {
            if (!"pharmacy".equals(s(h, "_kind"))) {
                options.append("<option value=\"").append(i(h, "id")).append("\">").append(s(h, "name")).append("</option>");
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>医生注册</title></head><body>"
                + "<h3>医生注册</h3>"
                + "<p>姓名 <input id=\"name\"></p><p>手机号 <input id=\"phone\"></p>"
                + "<p>医馆 <select id=\"hospital\">" + options + "</select></p>"
                + "<script>function completeRegister(){var n=document.getElementById('name').value,"
                + "p=document.getElementById('phone').value;var msg=(n&&p)?'请在APP中完成注册：'+n+' '+p:'请填写姓名和手机号';"
                + "if(window.test){window.test.hello(msg);}return msg;}</script></body></html>";
        return new BackendServer.Raw("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A PNG picture of the link for the QR-code screen: a module grid with the three corner
     * finder squares, filled from the link's SHA-256. It stands for the link; it is not a
     * scannable QR symbol.
     */
    static byte[] png(String link) throws IOException {
        int modules = 25;
        int scale = 8;
        int quiet = 4;
        int size = (modules + 2 * quiet) * scale;
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("SHA-256").digest(link.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IOException(e);
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                int mx = x / scale - quiet;
                int my = y / scale - quiet;
                boolean dark = false;
                if (mx >= 0 && my >= 0 && mx < modules && my < modules) {
                    int fx = mx < 7 ? mx : mx >= modules - 7 ? mx - (modules - 7) : -1;
                    int fy = my < 7 ? my : my >= modules - 7 ? my - (modules - 7) : -1;
                    if (fx >= 0 && fy >= 0 && !(mx >= modules - 7 && my >= modules - 7)) {
                        dark = fx == 0 || fy == 0 || fx == 6 || fy == 6 || (fx >= 2 && fx <= 4 && fy >= 2 && fy <= 4);
                    } else {
                        int bit = (my * modules + mx) % (hash.length * 8);
                        dark = ((hash[bit / 8] >> (bit % 8)) & 1) == 1;
                    }
                }
                raw.write(dark ? 0 : 255);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(ihdr);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[]{8, 0, 0, 0, 0});
        chunk(png, "IHDR", ihdr.toByteArray());
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        DeflaterOutputStream def = new DeflaterOutputStream(z);
        def.write(raw.toByteArray());
        def.close();
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        o.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        o.write(t);
        o.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt((int) crc.getValue());
    }

    // ---- small helpers ---------------------------------------------------------------------

    static List<JsonObject> views(List<JsonObject> rows, boolean times) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : rows) {
            out.add(view(o, times));
        }
        return out;
    }

    static List<JsonObject> filter(List<JsonObject> rows, String field, Object value) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : rows) {
            if (same(o.get(field), value)) {
                out.add(o);
            }
        }
        return out;
    }

    static int toInt0(String v) {
        Integer n = toInt(v);
        return n == null ? 0 : n;
    }
}
