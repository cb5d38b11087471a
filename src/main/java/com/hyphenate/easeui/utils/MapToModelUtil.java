/*
 * Turns key-value maps into the three chat models by walking each map's keys and matching them
 * against fixed field names. Each method returns null for a null or empty map. Otherwise it
 * returns a new model whose unmatched fields stay null, and keys it does not recognise are
 * skipped. The prescription and question converters store each value's toString. mapToWZDModel
 * keeps the raw objects, so readers of ChatInformationModel must handle the types themselves.
 */
package com.hyphenate.easeui.utils;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MapToModelUtil {

    /**
     * Example: {"sex": "M", "age": 30} yields a model with sex "M", age "30" and nine null fields.
     * Values under recognised keys must be non-null, because toString is called on each one.
     */
    public static ChatPrescriptionSendModel mapToPrescriptionModel(Map<String, Object> map){
        ChatPrescriptionSendModel prescriptionSendModel = null;
        // This check is what makes null, rather than a blank model, the result for an empty map,
        // so callers must handle null.
        if (map != null && map.size() != 0){
            prescriptionSendModel = new ChatPrescriptionSendModel();
            Set<String> keys = map.keySet();
            Iterator<String> iterator = keys.iterator();
            // Iteration order depends on the map. Each key matches at most one branch and map keys
            // are unique, so the order does not affect the result.
            while (iterator.hasNext()){
                // The keys are already Strings, so toString returns the key itself. The
                // comparisons use case-sensitive equals, so a key such as "Name" is ignored.
                Object next = iterator.next();
                if (next.toString().equals("name")){
                    prescriptionSendModel.setName(map.get(next).toString());
                }else if (next.toString().equals("sex")){
                    prescriptionSendModel.setSex(map.get(next).toString());
                }else if (next.toString().equals("age")){
                    prescriptionSendModel.setAge(map.get(next).toString());
                }else if (next.toString().equals("diagnosis")){
                    prescriptionSendModel.setDiagnosis(map.get(next).toString());
                }else if (next.toString().equals("memberid")){
                    prescriptionSendModel.setMemberid(map.get(next).toString());
                }else if (next.toString().equals("doctorid")){
                    prescriptionSendModel.setDoctorid(map.get(next).toString());
                }else if (next.toString().equals("askid")){
                    prescriptionSendModel.setAskid(map.get(next).toString());
                }else if (next.toString().equals("currenttime")){
                    prescriptionSendModel.setCurrenttime(map.get(next).toString());
                }else if (next.toString().equals("prescriptionid")){
                    prescriptionSendModel.setPrescriptionid(map.get(next).toString());
                }else if (next.toString().equals("nickname")){
                    prescriptionSendModel.setNickname(map.get(next).toString());
                }else if (next.toString().equals("hospitalphone")){
                    prescriptionSendModel.setHospitalphone(map.get(next).toString());
                }
            }
        }
        return prescriptionSendModel;
    }


    /**
     * Follows the same pattern as mapToPrescriptionModel for eight keys. The fields are typed
     * Object, but here every one receives a String.
     */
    public static ChatQuestionModel mapToQuestionModel(Map<String, Object> map){
        ChatQuestionModel questionBean = null;
        if (map != null && map.size() != 0){
            questionBean = new ChatQuestionModel();
            Set<String> keys = map.keySet();
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()){
                Object next = iterator.next();
                // A recognised key mapped to null throws NullPointerException at toString, so
                // every listed value must be non-null.
                if (next.toString().equals("recordid")){
                    questionBean.recordid = map.get(next).toString();
                }else if (next.toString().equals("wenzhentime")){
                    questionBean.wenzhentime = map.get(next).toString();
                }else if (next.toString().equals("ageunit")){
                    questionBean.ageunit = map.get(next).toString();
                }else if (next.toString().equals("name")){
                    questionBean.name = map.get(next).toString();
                }else if (next.toString().equals("sex")){
                    questionBean.sex = map.get(next).toString();
                }else if (next.toString().equals("age")){
                    questionBean.age = map.get(next).toString();
                }else if (next.toString().equals("type")){
                    questionBean.type = map.get(next).toString();
                }else if (next.toString().equals("askid")){
                    questionBean.askid = map.get(next).toString();
                }
            }
        }
        return questionBean;
    }


    /**
     * Unlike the other two converters, this assigns map.get(next) unchanged. A null value is
     * stored as null rather than failing, and numbers keep their boxed type.
     */
    public static ChatInformationModel mapToWZDModel(Map<String, Object> map){
        ChatInformationModel worthBean = null;
        if (map != null && map.size() != 0){
            worthBean = new ChatInformationModel();
            Set<String> keys = map.keySet();
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()){
                Object next = iterator.next();
                // Eighteen keys are matched, one per ChatInformationModel field. ask_type keeps
                // its underscore, so a key spelled "askType" would not match.
                if (next.toString().equals("hxid")){
                    worthBean.hxid = map.get(next);
                }else if (next.toString().equals("askid")){
                    worthBean.askid = map.get(next);
                }else if (next.toString().equals("readme")){
                    worthBean.readme = map.get(next);
                }else if (next.toString().equals("name")){
                    worthBean.name = map.get(next);
                }else if (next.toString().equals("sex")){
                    worthBean.sex = map.get(next);
                }else if (next.toString().equals("age")){
                    worthBean.age = map.get(next);
                }else if (next.toString().equals("address")){
                    worthBean.address = map.get(next);
                }else if (next.toString().equals("height")){
                    worthBean.height = map.get(next);
                }else if (next.toString().equals("weight")){
                    worthBean.weight = map.get(next);
                }else if (next.toString().equals("phone")){
                    worthBean.phone = map.get(next);
                }else if (next.toString().equals("allergy")){
                    worthBean.allergy = map.get(next);
                }else if (next.toString().equals("illness")){
                    worthBean.illness = map.get(next);
                }else if (next.toString().equals("stimg")){
                    worthBean.stimg = map.get(next);
                }else if (next.toString().equals("faceimg")){
                    worthBean.faceimg = map.get(next);
                }else if (next.toString().equals("type")){
                    worthBean.type = map.get(next);
                }else if (next.toString().equals("wenzhen")){
                    worthBean.wenzhen = map.get(next);
                }else if (next.toString().equals("ageunit")){
                    worthBean.ageunit = map.get(next);
                }else if (next.toString().equals("ask_type")){
                    worthBean.ask_type = map.get(next);
                }
            }
        }
        return worthBean;
    }
}
