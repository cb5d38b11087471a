package com.cybemex.junren.utils;

import com.cybemex.junren.mvp.Model.WzDrugsRuleModel;
import com.cybemex.junren.mvp.Model.WzMember;

import java.util.List;

/**
 * In-memory cache for the process: the drug rules loaded by MainActivity (checked while a
 * prescription is edited), the members in consultation loaded by the consultation tab (read by
 * ChatActivity for the patient's current ask id) and the contacts tab's full member list, kept
 * apart so that its reloads don't replace the consultation members. Each getter returns null
 * until something is stored.
 */
public class DrugRuleCache {

    private static List<WzDrugsRuleModel> drugRules;
    private static List<WzMember> members;
    private static List<WzMember> allMembers;

    public static void setDrugRules(List<WzDrugsRuleModel> rules) {
        drugRules = rules;
    }

    public static List<WzDrugsRuleModel> getRules() {
        return drugRules;
    }

    public static void saveMembers(List<WzMember> memberList) {
        members = memberList;
    }

    public static void cacheMembers(List<WzMember> memberList) {
        allMembers = memberList;
    }

    public static List<WzMember> getMembers() {
        return members;
    }
}
