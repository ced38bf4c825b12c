/*
 * Holds the shared keys, codes and flag strings the app passes around, plus static helpers that
 * read and write the signed-in doctor's profile fields through the Hawk key-value store. The
 * constants carry no behavior of their own; their values matter only because callers compare
 * against them or use them as keys, so changing one changes what data is stored, looked up or
 * matched. The status helpers work as a pair: saveStatus writes the value that getStatus and
 * isNotLoginStatus later read, and a missing value counts as not logged in.
 */
package com.common.global;

import com.orhanobut.hawk.Hawk;

/**
 * 常用的静态元素，Integer，String
 */
public class Constant {

    public static final String APP = "and";
    public static final String NOT_LOGIN = "not_login"; // 未登录状态
    public static final String CODE = "code";
    public static final String LIST = "list";
    public static final String FROM = "from";
    public static final String UID = "uid";
    public static final String STYPE = "stype";
    public static final String ANDROID = "android";
    public static final String PIC = "pic";
    public static final String MULTI = "multi";
    public static final String SOLO = "solo";
    public static final String DIALOG_TYPE = "dialog_type";

    public static final String ORDER_ID = "order_id";

    public static final String CID = "cid";

    public static final String ET1 = "et1";

    public static final String ET2 = "et2";

    /**
     * Values such as this one are wrapped in commas; a plain contains test with ",2," matches
     * inside ",1,2,5," but not inside ",12,". MDZT and XXZX share ",2,", and WLFH and XXMZ_OPENED
     * share ",1,", so these pairs cannot be told apart by value.
     */
    public static final String MDZT = ",2,"; // 门诊状态

    /**
     * BANNERTYPE, ZBTTYPE, HEADLINE and INDEX_ARTICLE are numeric type codes kept as strings, so
     * any check against them must use String equals rather than a numeric comparison.
     */
    public static final String BANNERTYPE = "10"; // 轮播图 类型

    public static final String ZBTTYPE = "25"; // 直播头条 类型

    public static final String HEADLINE = "29"; // 头条 类型

    public static final String INDEX_ARTICLE = "28"; // 首页文章频道 类型

    public static final String WLFH = ",1,"; // 问诊复诊

    public static final String XXZX = ",2,"; // 心血中心

    public static final String RECIPE_FLAG = ",5,"; // 处方通知

    public static final String EXT = "ext";

    public static final String PENDING_ORDER = "pending_order";

    /**
     * SELECT_PATIENT, MEDICAL_RECORD_CODE, DRUG_REQUEST_CODE and INQUIRY_SELECT_PATIENT are int
     * codes (9, 10, 12 and 1001); MULTI_SET also holds 10, the same value as MEDICAL_RECORD_CODE.
     */
    public static final int SELECT_PATIENT = 9;

    public static final String SEPARATOR = ","; // 用于拼接字符串

    /**
     * Computed once, when the class is first initialised, and kept for the life of the process
     * rather than refreshed on each read. The integer division drops the milliseconds before the
     * string concatenation, so 5,999 ms gives "5".
     */
    public static final String T = System.currentTimeMillis() / 1000 + ""; // 时间戳

    public static final String SECRET = "YOUR_SECRET"; // 秘钥

    public static final String ADD_GOODS = "add_goods";
    public static final String GOODS_MANAGEMENT = "goods_management";
    public static final String HEALTH_INDICATORS = "health_indicators";
    public static final String PERSONAL_INFO = "personal_info";
    public static final String ORDER_MANAGEMENT = "order_management";
    public static final String DRUG_SEARCH = "drug_search";
    public static final String MEDICAL_HISTORY = "medical_history";
    public static final String DIAGNOSIS = "diagnosis";
    public static final String RECIPE = "recipe";
    public static final String DRUGSTORE = "药店";
    public static final String ID = "id";
    public static final int DRUG_REQUEST_CODE = 12; // 请求 药品库中的 药品
    public static final String ACCOUNT = "account";
    public static final String CANCELABLE = "cancelable";
    public static final String NOT_CANCELABLE = "not_cancelable";
    public static final String DOCTOR_ADVICE_SUMMARY = "doctor_advice_summary";
    public static final String RELEASE_TZ = "release_tz";
    public static final String RID = "rid";
    public static final String STATUS_CODE = "status_code";
    /**
     * These hold date-pattern letters in the SimpleDateFormat style, where case matters: "MM"
     * means month while "mm" means minutes, and "HH" is the 24-hour clock.
     */
    public static final String DAY = "dd";
    public static final String DAYS = "days";
    public static final String MONTH = "MM";
    public static final String YEAR = "yyyy";
    public static final String HOUR = "HH";
    public static final String MINUTE = "mm";
    public static final String SECOND = "ss";
    public static final String AM = "am";
    public static final String PM = "pm";
    public static final String NUMBER = "number";
    public static final String ORDER_TO_BE_RECEIVED = "order_to_be_received";
    public static final String ORDER_NUMBER = "order_number";
    public static final String CLOSE_XXMZ = "close_xxmz";
    public static final String OPEN_XXMZ = "open_xxmz";
    public static final String XXMZ = "xxmz";
    public static final String DZCF = "dzcf";
    public static final String HZYD = "hzyd";
    public static final String XSWZ = "xswz";
    public static final String CLOSE_XXMZ_HINT = "close_xxmz_hint";
    public static final String CLOSE_SERVICE = "close_service";
    public static final String CLOSE_SERVICE_HINT = "close_service_hint";
    public static final String GROUP_IDS = "group_ids";
    public static final String ACCOUNT_CONFLICT = "dandiandenglu_206"; // 单点登录账号冲突
    public static final String CHAT_NAME = "chat_name";
    public static final String CHAT_ID = "chat_id";
    public static final String TOAST_TYPE = "toast_type";
    public static final String CUSTOMER_SERVICE_MESSAGE = "customer_service_message";
    public static final String NOTIFICATION_MESSAGE = "notification_message";
    public static final String NOTIFICATION_PATIENT = "notification_patient";
    public static final String PATIENT_APPOINT = "4";
    /**
     * Belongs with the doctor verification codes declared further down; together the four strings
     * "0" to "3" cover every state listed there.
     */
    public static final String NOT_APPROVAL_STATUS = "2"; // 已拒绝
    public static final String PATIENT = "patient";
    public static final String MESSAGE_TIG = "messageTig";
    public static final String VOICE = "voice";
    public static final String TEXT = "text";
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    public static final String FLAG = "flag";
    public static final String DZCF_START = "dzcf_start";
    public static final String DZCF_END = "dzcf_end";
    public static final int MEDICAL_RECORD_CODE = 10;
    public static final int MAX_SELECT_PIC_NUM = 3; // 可选择的图片数量
    public static final String FROM_MINE = "fromMine";
    public static final String PATIENT_COMPLAIN = "patient_complain";
    public static final String FROM_HOME = "fromHome";
    public static final String FROM_CHAT = "fromChat";
    public static final String ChatUserId = "ChatUserId";
    public static final String ChatUserNick = "ChatUserNick";
    public static final String ChatUserPic = "ChatUserPic";
    /**
     * Unlike their neighbours, this field, ORIGINAL_PLATFORM_PATIENT and CERTIFIED_SUCCESS are not
     * final, so any code can reassign the text at runtime and every later reader sees the new
     * value.
     */
    public static String HAS_ENTERED_PLATFORM = "已入驻示例平台";
    public static final String ELECTRONIC_PRESCRIBING = "electronic_prescribing";
    public static final String RECIPE_DETAIL = "处方详情";
    public static final String PERSONAL_SHOP = "个人店铺id";
    public static final String SOMEONE_APPOINTMENT = "someone_appointment";
    public static final String DRUG_ID = "drug_id";
    public static final String DRUG_LIST = "drug_list";
    public static final String TIME = "time";
    public static final String DRUGSTORE_ID = "drugstore_id";
    public static final String GOODS_ID = "goods_id";
    public static final String INQUIRY_RECORD = "inquiry_id";
    public static final String SUGGEST_DRUG = "suggest_drug";
    /**
     * TODAY_DETAIL and GROWTH_DETAIL both hold 1, while HISTORY_DETAIL and COIN_DETAIL both hold
     * 2, so each pair is only distinct within its own context.
     */
    public static final int TODAY_DETAIL = 1;
    public static final int HISTORY_DETAIL = 2;
    public static final int GROWTH_DETAIL = 1;
    public static final int COIN_DETAIL = 2;
    public static final String NIGHT = "night";
    public static final String HOME = "home";
    public static final String MINE = "mine";
    /**
     * HAVE_OPENED (1) and HAVE_NOT_OPENED (0) form an int on/off pair.
     */
    public static final int HAVE_OPENED = 1;
    public static final String IS_BACK = "is_back";
    public static final String GROUP_PATIENT = "group_patient";
    public static final String SCHEDULE = "schedule";
    public static final String NAME = "name";
    public static final int MULTI_SET = 10;
    public static final String SUB_HINT = "sub_hint";
    public static final int HAVE_NOT_OPENED = 0;
    public static final String XXMZ_OPENED = ",1,";
    public static final String INVITE_PATIENT = "invite_patient";
    public static final String INVITE_DOCTOR = "invite_doctor";
    public static final String MODIFY_DZCF_SETTING = "nodify_dzcf_setting";
    public static final String STORE = "store";
    public static final String TYPE = "type";
    // 医生状态 0 表示 未提交认证信息  1 表示 审核通过  2 表示 已经拒绝了 3 表示 正在审核中
    public static final String UNVERIFIED_STATUS = "0"; // 未认证
    public static final String PASS_VERIFICATION_STATUS = "1"; // 审核通过
    public static final String IN_REVIEW_STATUS = "3"; // 审核中
    public static final String TZ_NUM = "tz_num";
    public static final String DRUG_ADVICE = "drug_advice";
    public static final String DRUG_MAIN = "drug_main";
    public static final String DRUG_DETAIL = "drug_detail";
    /**
     * PAY_INQUIRY "101" and READ_SERVICE "102" are service codes held as strings, not ints.
     */
    public static final String PAY_INQUIRY = "101";
    public static final String READ_SERVICE = "102";
    public static final String FROM_PATIENT_INFO = "from_patient_info";
    public static final String FROM_PATIENT_GROUP = "from_patient_group";
    public static final String FROM_PATIENT_HOMEPAGE = "from_patient_homepage";
    public static final String FROM_READ_SERVICE = "from_read_service";
    public static final String FAST_PASS_MEDICAL_RECORD = "fast_pass_medical_record";
    public static final String IN_REVIEW = "in_review";
    public static final String FROM_ADD_MEDICAL_RECORD = "from_medical_record";
    public static final String FROM_INQUIRY = "from_inquiry";
    public static final String FROM_DZCF = "fromDZCF";
    public static String ORIGINAL_PLATFORM_PATIENT = "原平台患者，已添加";
    public static String CERTIFIED_SUCCESS = "已认证成功";
    public static final String FROM_GOODS_RECOMMEND = "from_goods_recommend"; // 商品推荐
    public final static int INQUIRY_SELECT_PATIENT = 1001;

    /**
     * Each getter reads the raw object stored under its key and casts it to String. The result is
     * null when nothing has been saved under that key, and the cast throws ClassCastException if a
     * non-String value was stored there.
     */
    public static String getDoctorName() {
        return (String) Hawk.get("nickName");
    }

    public static String getDoctorPortrait() {
        return (String) Hawk.get("个人信息picture");
    }

    public static String getDoctorPhone() {
        return (String) Hawk.get("phone");
    }

    /**
     * Reads the same "STATUS" key that saveStatus writes; both must use the identical key text or
     * saved states will never be seen here.
     */
    public static String getStatus() {
        return (String) Hawk.get("STATUS");
    }

    public static void saveStatus(String status) {
        Hawk.put("STATUS", status);
    }

    public static void saveDid(String did) {
        Hawk.put("did", did);
    }

    public static String getDid() {
        return (String) Hawk.get("did");
    }

    /**
     * Reads the same key that saveHName writes.
     */
    public static String getHname() {
        return (String) Hawk.get("个人信息hname");
    }

    public static void saveHName(String hname) {
        Hawk.put("个人信息hname", hname);
    }

    /**
     * Short-circuit evaluation runs the null check first, so equals is never called on null.
     * Nothing saved gives true, a saved NOT_LOGIN gives true, and a saved "1" gives false.
     */
    public static boolean isNotLoginStatus() {
        return (getStatus() == null || getStatus().equals(Constant.NOT_LOGIN)); // 未登录
    }
}
