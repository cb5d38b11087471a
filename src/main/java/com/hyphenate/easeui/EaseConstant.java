/*
 * Holds the string keys and int codes that the chat UI shares. They are grouped into patient data,
 * custom message types, settings flags, conversation extras, message attributes and doctor profile
 * fields. None of the fields has behaviour. Sharing them means the code that writes a value and
 * the code that reads it use the same key. Of these, ImageListAdapter prepends LOAD_BASE_URL to
 * each image path before loading it.
 */
package com.hyphenate.easeui;

import com.cybemex.junren.utils.FileHost;

public class EaseConstant {

    //用户类
    public final static String PATIENT_IS_ONLINE = "patient_is_online";//病人是否在线上
    public final static String PATIENT_PHOTO = "patient_photo";//病人头像
    public final static String PATIENT_SEX = "patient_sex";//病人性别
    public final static String PATIENT_HXID = "patient_hxid";//病人hxid
    public final static String PATIENT_ASK_COUNT = "patient_ask_count";//病人沟通量
    public final static String PATIENT_MIAN_IMAGE = "patient_mian_image";//病人面诊照片
    public final static String PATIENT_SHE_IMAGE = "patient_she_image";//病人舌诊照片
    public final static String PATIENT_IF_WENZHEN = "patient_if_wenzhen";//患者是否已完成问诊
    public final static String PATIENT_CURRENT_ASKID = "patient_current_askid";//患者当前会话的askid
    public final static String PATIENT_PERSON_INFO_MESSAGEID = "patient_person_info_messageid";//患者个人信息消息的id
    // 类型
    public final static String TYPE_VISIT_INFO = "type_visit_info";//智能问诊信息
    public final static String TYPE_PERSON_INFO = "type_person_infor";//个人信息
    public final static String TYPE_INVITATION_EVALUATE = "type_invitation_evaluate";//邀请评价
    public final static String TYPE_FILL_IN_WZD = "type_fill_in_wzd";//填写微智单
    public final static String TYPE_SUB_WZD = "type_sub_wzd";//提交智能问诊
    public final static String TYPE_REMIND_BUG_MEDICINE = "type_remind_buy_medicine";//提醒购药
    public final static String TYPE_MAKE_PRESCRIPTION = "type_make_prescription";//开处方
    public final static String TYPE_FINISH_CONVERSATION = "type_finish_conversation";//结束会话
    public final static String TYPE_ADMIN_MESSAGE = "type_admin_message";//管理员的消息
    public final static String TYPE_EDUCATION_ARTICLE = "type_education_article";//教育文章
    public final static String TYPE_PERSON_AUDIO = "type_person_audio";//问诊信息的音频
    public final static String TYPE_REMIND_UPLOAD_IMAGE = "type_remind_upload_image";//提醒上传图片
    public final static String TYPE_UPLOAD_IMAGE = "type_upload_image";//患者上传图片


    public final static String IMAGE_URL = "image_url";//图片url
    public final static String MESSAGE_TYPE_RECALL = "message_recall";//消息撤回
    public final static String INPUT_TYPE = "input_type";//输入文本 还是 输入图片
    public final static String HERB_WARNING_DOSAGE = "herb_warning_dosage";//某一味草药的警告剂量
    public final static String IF_TXT_OPEN = "if_txt_open";//图文有没有开
    public final static String IF_PHONE_OPEN = "if_phone_open";//电话有没有开
    public final static String IF_AUTOMATIC_SEND_WZD = "if_automatic_send_wzd";//是否要自动发送微智单给病人
    public final static String IF_VISIT = "if_visit";//有没有开通过远程问诊，或者面诊
    /**
     * The initializer is a method call, not a compile-time constant, so FileHost.of runs during
     * class initialization. The value is fixed the first time EaseConstant is used and is not
     * inlined into other classes.
     */
    public final static String LOAD_VOICE_URL = FileHost.of("https://img.app.example/");//聊天音频传输的域名
    /**
     * ImageListAdapter uses this as the prefix for every thumbnail, followed by "wxwz" and the
     * item's path.
     */
    public final static String LOAD_BASE_URL = FileHost.of("https://img.app.example//");//图片加载的域名
    //会话类型
    public final static String MSG_CONVERSATION_LIST = "refresh_conversation_list_msg";//刷新会话列表
    public final static String EXTRA_FROM_NOTIFICATION_FLAG = "from_notification_flag";//通知启动标记
    public final static String EXTRA_PRESCRIPTION_MODEL = "prescription_model";//处方数据
    public final static String EXTRA_NOTIFICATION_USER = "notification_user";//通知启动人
    /**
     * The three chat type codes are distinct ints, 1 to 3, so they can be compared with == or used
     * in a switch.
     */
    public static final int CHATTYPE_SINGLE = 1;//单聊
    public static final int CHATTYPE_GROUP = 2;//群聊
    public static final int CHATTYPE_CHATROOM = 3;//聊天室
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_CHAT_USER_NAME = "chat_user_name";
    public static final String EXTRA_USER_ID = "userId";
    //扩展消息类型和属性
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";//音频属性
    public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";//视频相关属性
    public static final String MESSAGE_ATTR_EXPRESSION_ID = "em_expression_id";//表情相关属性
    public static final String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";//表情相关属性
    public static final String MESSAGE_ATTR_AT_MSG = "em_at_list";//@群中某人属性
    /**
     * Unlike the attribute names around it, this is a value rather than a key, and it is upper
     * case. String.equals comparisons against it are case-sensitive.
     */
    public static final String MESSAGE_ATTR_VALUE_AT_MSG_ALL = "ALL";//@群中所有人属性
    //医生信息
    public static final String DOCTOR_ID = "doctor_id";//id号
    public static final String HOSPITAL_ID = "hospital_id";//医院的id
    public static final String DOCTOR_NAME = "doctor_name";//姓名
    public static final String DOCTOR_PHONE = "doctor_phone";//电话
    public static final String DOCTOR_SEX = "doctor_sex";//性别
    public static final String DOCTOR_PHOTO = "doctor_photo";//图片
    public static final String DOCTOR_TITLE = "doctor_title";//称呼
    public static final String DOCTOR_OFFICE_NAME = "doctor_office_name";//科室
    public static final String DOCTOR_HX_ID = "doctor_hx_id";//环信ID
    public static final String DOCTOR_HX_PASSWORD = "doctor_hx_password";//环信密码
    public static final String DOCTOR_LOGIN_PASSWORD = "doctor_login_password";//登录密码
    public static final String DOCTOR_AUTHENTICATE = "doctor_authenticate";//认证状态


}
