/*
 * Holds the app's fixed codes and keys plus a few mutable statics. The int codes share one number
 * space with the literal reply types the screens switch on in getResult. The string keys name
 * SharedPreferences entries and Intent extras, grouped by the extra type a reader must ask for.
 * The static fields at the end are plain process-wide values that every screen reads and writes
 * directly. They start as 0, false, "", an empty list and eleven null slots, and are lost when the
 * process ends.
 */
package com.jalvevex.pilot_education.activity.base;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局常量: 请求类型码, 上传目录, SharedPreferences 与 Intent 的键, 以及几个页面间共用的静态变量.
 * Every key has its own value; the type codes stay clear of the literal codes that AppClient
 * passes (200-307, 404, 405).
 */
public class Constant {

    /* ---------------- 请求类型码 ---------------- */
    public static final int API_GET_PHONE_CODE_SUCCESS = 100;
    /**
     * These codes arrive as the type argument of getResult, so each must differ from every other
     * code a screen handles.
     */
    public static final int API_GET_PAY_PWD_PHONE_CODE_SUCCESS = 101;
    /**
     * The cart screen switches on this together with the literals 239, 242 and 405; if it ever
     * equalled one of them, that switch would no longer compile.
     */
    public static final int API_POST_DEL_SHOP_CART_SUCCESS = 102;
    /** 多图上传或下载全部完成 */
    public static final int REQUEST_TYPE_UPLOAD_PICS = 103;

    /* ---------------- 上传目录(表单字段 directory) ---------------- */
    public static final String UPLOAD_TYPE_IDENTITY_ = "identity";
    /**
     * These strings are sent as they are, so changing a value changes the directory each upload
     * names.
     */
    public static final String UPLOAD_TYPE_ORDER_REVIEW = "order_review";
    public static final String UPLOAD_TYPE_SUBMISSION = "submission";

    /* ---------------- SharedPreferences 键 ---------------- */
    public static final String CONFIG_IS_LOGIN = "config_is_login";
    /**
     * Preference keys stay on the device between runs, so changing a value orphans data already
     * saved under the old key; renaming only the Java constant is harmless.
     */
    public static final String CONFIG_PREFERENCE_BANNER = "config_preference_banner";
    public static final String CONFIG_PREFERENCE_COMPANY_INFO_CONTENT = "config_preference_company_info_content";
    public static final String CONFIG_PREFERENCE_COURSE_CATEGORY = "config_preference_course_category";
    public static final String CONFIG_PREFERENCE_GOODS_CATEGORY = "config_preference_goods_category";
    public static final String CONFIG_PREFERENCE_GOODS_DES = "config_preference_goods_des";
    /**
     * CONFIG_PREFERENCE_GOODS_ID and CONFIG_INTENT_GOODS_ID hold different strings, so a value
     * stored under one cannot be read through the other.
     */
    public static final String CONFIG_PREFERENCE_GOODS_ID = "config_preference_goods_id";
    /** 也用作 boolean 的 Intent 键 */
    public static final String CONFIG_PREFERENCE_IS_SEARCH_DIRECT = "config_preference_is_search_direct";
    /** int 的 Intent 键: MainActivity 打开的页 */
    public static final String CONFIG_PREFERENCE_FLAG_ID = "config_preference_flag_id";

    /* ---------------- Intent 键: boolean ---------------- */
    public static final String CONFIG_INENT_IS_ANOTHER_ONE = "config_intent_is_another_one";
    /**
     * Intent keys live only for one launch, so their values may change as long as each stays
     * unique; two keys with the same value in one Intent would overwrite each other.
     */
    public static final String CONFIG_INENT_IS_BUY_NOW = "config_intent_is_buy_now";
    public static final String CONFIG_INENT_IS_CASH_BACK = "config_intent_is_cash_back";
    public static final String CONFIG_INENT_USE_VOUCHER = "config_intent_use_voucher";
    public static final String CONFIG_INTENT_IS_FROM_SEARCH = "config_intent_is_from_search";
    public static final String CONFIG_INTENT_ORDER_IS_FANXIAN = "config_intent_order_is_fanxian";
    public static final String CONFIG_IS_BACKTO_LIST = "config_is_backto_list";
    public static final String TAG_EXIT = "tag_exit";

    /* ---------------- Intent 键: int ---------------- */
    public static final String CONFIG_INENT_MENU_CUR_SELECT = "config_intent_menu_cur_select";
    /**
     * A reader must use the getter that matches the group: getStringExtra on an int extra returns
     * null, and getIntExtra on a String extra returns the default passed in, with only a log
     * warning from Bundle.
     */
    public static final String CONFIG_INTENT_LOGIN_FLAG = "config_intent_login_flag";

    /* ---------------- Intent 键: Serializable ---------------- */
    public static final String CONFIG_INENT_ORDER_ATTR = "config_intent_order_attr";
    /**
     * Objects put under these keys must implement Serializable and be read back with
     * getSerializableExtra and a cast to the same class.
     */
    public static final String CONFIG_INENT_ORDER_BEAN_LIST = "config_intent_order_bean_list";
    public static final String CONFIG_INENT_STUDENT_INFO_REMARK = "config_intent_student_info_remark";
    public static final String CONFIG_INTENT_EDU_EXPERIENCE_EDU_ALL = "config_intent_edu_experience_edu_all";
    public static final String CONFIG_INTENT_JOB_EXPERIENCE_WORK_ALL = "config_intent_job_experience_work_all";
    public static final String CONFIG_INTENT_PERSON_INFO_ALL = "config_intent_person_info_all";
    public static final String CONFIG_INTENT_RESUME_DETAIL_ALL = "config_intent_resume_detail_all";

    /* ---------------- Intent 键: String ---------------- */
    public static final String CONFIG_INENT_ORDER_STUDENT_TYPE = "config_intent_order_student_type";
    public static final String CONFIG_INENT_ORDER_SUM_PRICE = "config_intent_order_sum_price";
    /**
     * MyAddressActivity's picked-address result fills ID, NAME, PHONE and DETAIL but not
     * DISTRICTCODE, so a reader of that result gets null for it.
     */
    public static final String CONFIG_INTENT_ADDRESS_DETAIL = "config_intent_address_detail";
    public static final String CONFIG_INTENT_ADDRESS_DISTRICTCODE = "config_intent_address_districtcode";
    public static final String CONFIG_INTENT_ADDRESS_ID = "config_intent_address_id";
    public static final String CONFIG_INTENT_ADDRESS_NAME = "config_intent_address_name";
    public static final String CONFIG_INTENT_ADDRESS_PHONE = "config_intent_address_phone";
    public static final String CONFIG_INTENT_ADD_RESUME = "config_intent_add_resume";
    public static final String CONFIG_INTENT_ADVANGE = "config_intent_advange";
    public static final String CONFIG_INTENT_BAIKE_CONTENT = "config_intent_baike_content";
    public static final String CONFIG_INTENT_BAIKE_DETAIL_URL = "config_intent_baike_detail_url";
    public static final String CONFIG_INTENT_BANNER_ID = "config_intent_banner_id";
    public static final String CONFIG_INTENT_COMPANY_DETAIL_URL = "config_intent_company_detail_url";
    public static final String CONFIG_INTENT_COMPANY_NEWS_DETAIL = "config_intent_company_news_detail";
    public static final String CONFIG_INTENT_COMPANY_NEWS_TITLE = "config_intent_company_news_title";
    public static final String CONFIG_INTENT_COMPANY_NEWS_VIDEO = "config_intent_company_news_video";
    public static final String CONFIG_INTENT_COURSE_CATEGORY_ID = "config_intent_course_category_id";
    public static final String CONFIG_INTENT_COURSE_SECTION_ID = "config_intent_course_section_id";
    public static final String CONFIG_INTENT_EDIT_JOB_EXPERIENCE_CONTENT_NAME = "config_intent_edit_job_experience_content_name";
    public static final String CONFIG_INTENT_EDIT_JOB_EXPERIENCE_TYPE = "config_intent_edit_job_experience_type";
    public static final String CONFIG_INTENT_EDU_EXPERIENCE_EDUCATION = "config_intent_edu_experience_education";
    public static final String CONFIG_INTENT_EDU_EXPERIENCE_MAJOR = "config_intent_edu_experience_major";
    public static final String CONFIG_INTENT_EDU_EXPERIENCE_SCHOOL = "config_intent_edu_experience_school";
    public static final String CONFIG_INTENT_GENDER = "config_intent_gender";
    public static final String CONFIG_INTENT_GOODS_ID = "config_intent_goods_id";
    public static final String CONFIG_INTENT_GOOGS_CATEGORY_DES = "config_intent_goods_category_des";
    /** 多数地方以 String 写入, 少数地方用 getIntExtra 读取 */
    public static final String CONFIG_INTENT_GOOGS_CATEGORY_ID = "config_intent_goods_category_id";
    public static final String CONFIG_INTENT_GOOGS_CATEGORY_IMG = "config_intent_goods_category_img";
    public static final String CONFIG_INTENT_GOOGS_CATEGORY_NAME = "config_intent_goods_category_name";
    public static final String CONFIG_INTENT_ID = "config_intent_id";
    public static final String CONFIG_INTENT_IMG = "config_intent_img";
    public static final String CONFIG_INTENT_JOB_EXPERIENCE_COMPANY_NAME = "config_intent_job_experience_company_name";
    public static final String CONFIG_INTENT_JOB_EXPERIENCE_DEPARTMENT = "config_intent_job_experience_department";
    public static final String CONFIG_INTENT_JOB_EXPERIENCE_JOB_NAME = "config_intent_job_experience_job_name";
    public static final String CONFIG_INTENT_JOB_EXPERIENCE_JOB_TYPE = "config_intent_job_experience_job_type";
    public static final String CONFIG_INTENT_JOB_EXPERIENCE_WORK_ASCHIEVEMENT = "config_intent_job_experience_work_aschievement";
    public static final String CONFIG_INTENT_JOB_EXPERIENCE_WORK_CONTENT = "config_intent_job_experience_work_content";
    public static final String CONFIG_INTENT_NICK_NAME = "config_intent_nick_name";
    public static final String CONFIG_INTENT_ORDER_CODE = "config_intent_order_code";
    public static final String CONFIG_INTENT_ORDER_ID = "config_intent_order_id";
    public static final String CONFIG_INTENT_PAY_CODE = "config_intent_pay_code";
    public static final String CONFIG_INTENT_PAY_MONEY = "config_intent_pay_money";
    public static final String CONFIG_INTENT_RECHARG_MONEY_NUMBER = "config_intent_recharg_money_number";
    public static final String CONFIG_INTENT_TASK_ID = "config_intent_task_id";
    public static final String CONFIG_INTENT_TYPE = "config_intent_type";
    public static final String CONFIG_INTENT_VIDEO_URL = "config_intent_video_url";
    public static final String CONFIG_RESUME_AGE_ALL = "config_resume_age_all";
    public static final String CONFIG_RESUME_CARD_BACK_ALL = "config_resume_card_back_all";
    public static final String CONFIG_RESUME_CARD_TOP_EDU_ALL = "config_resume_card_top_edu_all";
    public static final String CONFIG_RESUME_HEIGHT_ALL = "config_resume_height_all";
    public static final String CONFIG_RESUME_LOCAL_ALL = "config_resume_local_all";
    public static final String CONFIG_RESUME_NUMBER_EDU_ALL = "config_resume_number_edu_all";

    /* ---------------- 页面间共用的静态变量 ---------------- */
    /** 当前所选商品规格的库存(下单后也用来存所选数量) */
    public static int CURRENT_REST_NUM = 0;
    /** 用户已手动选定城市时为 true, 定位结果不再覆盖 */
    public static boolean IS_FIXED_ADDRESS = false;
    /** 当前用户头像地址 */
    public static String CURRENT_AVATAR = "";
    /** 当前商品详情的轮播图地址 */
    public static List<String> goodPhotos = new ArrayList<>();
    /** 申请资料各项上传结果, 下标 10 存手持证件照 */
    public static String[] shopApplyArray = new String[11];
}
