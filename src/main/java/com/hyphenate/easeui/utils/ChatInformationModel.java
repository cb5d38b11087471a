/*
 * Patient intake fields filled by MapToModelUtil.mapToWZDModel. Each is an Object holding the raw
 * map value, or null when its key was absent.
 */
package com.hyphenate.easeui.utils;

public class ChatInformationModel {
    public Object hxid;
    public Object askid;
    public Object readme;
    public Object name;
    public Object sex;
    public Object age;
    public Object address;
    public Object height;
    public Object weight;
    public Object phone;
    public Object allergy;
    public Object illness;
    public Object stimg;
    public Object faceimg;
    public Object type;
    public Object wenzhen;
    public Object ageunit;
    public Object ask_type;
}
