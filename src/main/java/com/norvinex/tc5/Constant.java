/*
 * Collects the app-wide constants: preference and intent keys, tab and event names, text-size
 * scale factors, relative H5 page paths, request codes and exam-type codes. Most members are
 * compile-time constants that Java inlines into callers, so reading them does not load this class.
 * Reading PRESENT_TEXT_SIZE, BASE_URL or BASE_URL_H5 does load it, and loading runs
 * NativeClass.get with BaseApplication.getAppContext(), so that context has to be ready before any
 * of them is first touched. The exam-type codes at the end are not contiguous: 9, 10 and 12 to 16
 * are unused here, so they cannot be treated as a dense range or an array index.
 */
package com.norvinex.tc5;

import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.utils.NativeClass;

public class Constant {


    /**
     * desc： 第三方登录方式
     */
    public static final int LOGIN_SINA = 1,//新浪微博
            LOGIN_QQ = 2,//qq
            LOGIN_WX = 4;//微信

    /**
     * desc：和登录相关的常用常量
     */
    public static final String
            PREF_USER_TOKEN = "sxb_u1",//登录的用户的 token
            PREF_USER_ID = "sxb_u2", //登录的用户的 Id
            PREF_USER_ISLOGIN = "sxb_u3",//是否登录
            PREF_REAL_USER_ID = "sxb_urs2",
            PREF_TIKU_TWOCLASS_ONLY = "sxb_t4",
            PREF_TIKU_NEED_RESUME = "sxb_t5",
            PREF_TIKU_NEED_RESUME_PAPER_MODE = "sxb_t6",
            PREF_TIKU_NEED_RESUME_PAPER_TITLE = "sxb_t7",
            PREF_TIKU_NEED_RESUME_TEST_ID = "sxb_t8",
            PREF_EXAM_TIME_BEGIN = "sxb_etb",
            PREF_EXAM_TIME_PAUSE_BEGIN = "sxb_etpb",
            PREF_EXAM_TIME_PAUSE_DURATION = "sxb_etpd",
            DB_NORMAL = "sxb_db_normal",
            DB_OTHER = "sxb_56";
    /**
     * Each of these keys equals its own constant name except CHANGE_TEXT_SIZE, whose value is the
     * camel-case changeTextSize; renaming a constant leaves the key unchanged, but changing a
     * value does not.
     */
    public static final String
            TAB_SHOUYE_TAB = "TAB_SHOUYE_TAB",//首页所在的Tab
            TAB_KECHENG_TAB = "TAB_KECHENG_TAB",//课程所在的Tab
            TAB_ZHENTI_TAB = "TAB_ZHENTI_TAB",//真题所在的Tab
            TAB_KECHENG_KEMU = "TAB_KECHENG_KEMU",//课程------>后的 科目切换
            TAB_TIKU_TAB = "TAB_TIKU_TAB",//题库所在的Tab

    HIDE_SHOUYE_KECHENG = "HIDE_SHOUYE_KECHENG",//是否隐藏首页中间的课程按钮

    TAB_DINGDAN_MANAGE = "TAB_DINGDAN_MANAGE",//订单管理模块的隐藏
            CURRENT_TIME = "CURRENT_TIME",//当前时间

    CHANGE_TEXT_SIZE = "changeTextSize";//修改字体的title

    public static final String UMENG_KEY = "YOUR_UMENG_APP_KEY";
    /**
     * Scale factors relative to SMALL_TEXT_SIZE: BIG doubles it and MIDDLE gives one and a half
     * times, so multiplied by a size of 14 they give 28, 21 and 14.
     */
    public static final float BIG_TEXT_SIZE = 2.0f, MIDDLE_TEXT_SIZE = 1.5f, SMALL_TEXT_SIZE = 1.0f;

    /**
     * Mutable process-wide setting that is set to SMALL_TEXT_SIZE whenever the class is loaded in
     * a new process; this class does not store the chosen value.
     */
    public static float PRESENT_TEXT_SIZE = SMALL_TEXT_SIZE;

    public static final String KEMU_VVID = "vvid";
    public static final String KEMU_VVID_NAME = "vvid_name";
    public static final String HUANFU_SET_COLOR = "huanfu_set_color";

    /**
     * 允许接收推送的key
     */
    public static final String ALLOW_PUSH = "sxb_aps";


    public static final String IS_FIRST_START = "IS_FIRST_START";

    /**
     * 百度测评语音的设置
     */
    public static final String
            BAIDU_P_NLU = "nlu",
            BAIDU_P_LANGUAGE = "language",
            BAIDU_P_SAMPLE = "sample",
            BAIDU_P_OUTFILE = "outfile",
            BAIDU_P_VAD = "vad";


    //搜索来源类型
    public static final int SEARCH_SRC_IMG = 1,
            SEARCH_SRC_AUDIO = 2,
            SEARCH_SRC_TXT = 3;

    //录音成功的标志
    public static final String EXTRA_SOUND_SUCCESS = "sound_success";
    //语音识别是否使用SDK自带识别语音的类
    public static final String RECOGNIZE_USE_SDK_BEAN = "recognize_use_sdk_bean";


    public static final String VERSION = "sxb_version";

    public static final String PREF_NEW_VERSION_ID = "sxb_version_id";


    /**
     * Naming is mixed: the permission and history keys are snake case, while the three
     * CLEAN_REAL_EXAM_* values are camel case; any comparison sees the value, not the constant
     * name.
     */
    public static final String
            PERMISSION_STORAGE = "permission_storage",
            PERMISSION_CAMERA = "permission_camera",
            PERMISSION_RECORD_AUDIO = "permission_record_audio",
            PERMISSION_READ_PHONE_STATE = "permission_read_phone_state",
            SAVE_LOCALTOKEN = "SAVE_LOCALTOKEN",
            JILU_SEARCH_HISTORY_ONE = "JILU_SEARCH_HISTORY_ONE",
            JILU_SEARCH_HISTORY_TWO = "JILU_SEARCH_HISTORY_TWO",
            SAVE_CESHI_BAOGAO_COLLECT = "SAVE_CESHI_BAOGAO_COLLECT",//收集模块的(自适应测评中),保存宝典列表中收集的时间点
            CANCEL_CESHI_BAOGAO_COLLECT = "CANCEL_CESHI_BAOGAO_COLLECT",//收集模块的(自适应测评中),取消收藏
    CLEAN_REAL_EXAM_ANSWER_MIND = "cleanRealExamAnswerMind",//真题模块，客观题答案点击事件(标记,收起,下一题点击)
            CLEAN_REAL_EXAM_ANSWER_SELECT = "cleanRealExamAnswerSelect",//真题模块，客观题答案选项选择时间(选中,取消选中)
    CLEAN_REAL_EXAM_ANSWER_SUB_JUDGE = "cleanRealExamAnswerSubJudge";//真题模块，客观题完题后点击交卷


    public static final String WX_API = "";
    //网络请求基础url
    public static final String BASE_URL = NativeClass.get(BaseApplication.getAppContext(), 1);

    //h5页面基础地址
    public static final String BASE_URL_H5 = BASE_URL;

    //h5页面相关地址
    public static final String H5_LOGIN_NOTE_URL = "RegisterNote";//注册须知(需要h5辅助)
    /**
     * Like H5_LOGIN_NOTE_URL, these H5 entries are relative and have no leading slash, so the
     * separator has to come from the base address or from the code that joins them.
     */
    public static final String H5_LOGIN_NOTE_URL2 = "Privacy";//隐私政策(需要h5辅助)
    public static final String H5_VIP_NOTE_URL = "MemberNote";//会员协议(需要h5辅助)
    public static final String H5_REPORT_COMPLAINT = "ReportComplaint";//举报投诉(需要h5辅助)
    /**
     * From here on the paths sit under FaXian/html and carry the .html extension, unlike the bare
     * page names above.
     */
    public static final String H5_RANKING = "FaXian/html/RankingList.html";//学习排行榜(需要h5辅助)
    public static final String H5_MOCK_EXAM = "FaXian/html/mockExamMeg.html";
    public static final String H5_SIGN_IN = "FaXian/html/signIn.html";
    public static final String H5_RANKING_DETAIL = "FaXian/html/rankDetail.html";
    public static final String H5_MOCK_RANKING_DETAIL = "FaXian/html/MockrankDetail.html";

    //相机页面的请求码
    public static final int CAMERA_ACTIVITY_RESULT = 1111;

    public static final String
            ADDRESS_NAME = "ADDRESS_NAME",
            ADDRESS_KID = "ADDRESS_KID";

    /**
     * Address-area keys grouped under User; their values are lower snake case rather than the
     * constant names.
     */
    public static final class User {
        public static final String
                ADDRESS_AREA_NAME = "area_name",
                ADDRESS_AREA_ID = "area_id";

    }

    /**
     * Keys for the chosen subject and its ids; unlike the login keys above, they carry no sxb_
     * prefix.
     */
    public static final class Exam {
        public static final String
                CHOOSE_CID = "subject_cid",
                CHOOSE_SID = "subject_sid",
                CHOOSE_TID = "subject_tid",
                CHOOSE_CURRENT_NAME = "subject_name",
                CHOOSE_CURRENT_PARENT_NAME = "subject_parent_name",
                CHOOSE_SID_ZY = "subject_sid_zy";
    }

    //普通模拟考试类型
    public static final int EXAM_SINGLE_SIMULATE = 1,
            //历年真题(原综合模拟)
    EXAM_SINGLE_OLD_PAGE = 2,
            //考前每日一练
    EXAM_SINGLE_DAILY_PRICTICE = 3,
            //快速练习
    EXAM_SINGLE_FAST_PRICTICE = 4,
            //考点刷题
    EXAM_SINGLE_POINT = 5,
            //会员专项练习
    EXAM_SINGLE_VIP_SPECIAL = 6,
            //考前预测
    EXAM_SINGLE_PREPARE = 7,
            //答题记录
    EXAM_SINGLE_RECORD = 8,
            //错题记录--开始考试
    EXAM_ERROR_SUBJECT_RECORD = 11,
            //自定义模拟考试
    EXAM_SINGLE_CUSTOM = 17;


}
