/*
 * Holds the app's storage paths, Intent and Bundle key strings, integer codes and a fixed
 * bank-name list, all as static fields set once when the class is first initialized. The path
 * fields are built in static blocks from directories of the application object returned by
 * App.Companion.getInstance(), so that object must exist before any member read at run time is
 * touched. Java runs static field initializers and static blocks top to bottom, and the image
 * paths in the middle read PATH_IMAGE, so their textual order matters. Most values are reached
 * through instance getters on the single INSTANCE object, some fields are also public, and
 * getBankList is static.
 */
package com.android.lyc.app;

import android.os.Environment;

import java.util.Arrays;
import com.android.login.R;
import com.android.lyc.util.ResourceUtil;

import java.io.File;
import java.util.List;

/**
 * A final class with a private constructor and one INSTANCE, so callers write
 * Constants.INSTANCE.getX() or read a public field. The first runtime access runs every static
 * block below. If any of them throws, for example when App.Companion.getInstance() returns null
 * and is dereferenced, Java raises ExceptionInInitializerError on that access, and every later use
 * of the class in the same process fails with NoClassDefFoundError.
 */
public final class Constants {

	/**
	 * A static final String set from a literal is a compile-time constant, so the compiler copies
	 * its value into each use site. Reading it does not start class initialization and so does not
	 * need the App instance. The same holds for the other final literal keys, such as those below
	 * in this class.
	 */
	public static final String StartMain = "StartMain";

    /**
     * The result has no trailing separator, for example "<files-dir>/data", so callers must add
     * one before appending a file name. It is private and is read only through getPATH_DATA.
     */
    private static final String PATH_DATA ;
    static {
        // getInstance() is dereferenced directly, so this block fails during class initialization
        // if the App instance is not yet available.
        File filesDir = App.Companion.getInstance().getFilesDir();
        PATH_DATA = filesDir.getAbsolutePath() + File.separator + "data";
    }

    /**
     * Private and read only through getPATH_CACHE.
     */
    private static final String PATH_CACHE;

    static {
        // If shared storage is unavailable the first time the class is used,
        // getExternalCacheDir() returns null and the internal cache directory is used instead.
        // The result ends with "/", for example "<ext-cache>/okhttp_cache/".
        PATH_CACHE = cacheDirPath() + "/okhttp_cache/";
    }

    private static final String PATH_SDCARD;

    static {
        // Shared-storage root plus a trailing separator, for example "<ext-root>/". It is computed
        // once, so it does not follow later changes in storage state.
        PATH_SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    private static final String PATH_UPDATE;

    static {
        // Unlike PATH_CACHE and PATH_IMAGE, this path always uses the internal cache directory, so
        // it needs no fallback. Example: "<internal-cache>/data/download/", which ends with "/" so
        // a file name can be appended directly.
        PATH_UPDATE = App.Companion.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data/download/";
    }
    /**
     * Public and final, but it is assigned in a static block rather than from a literal, so it is
     * not a compile-time constant. Each read goes through the class and triggers initialization on
     * first use.
     */
    public static final String PATH_IMAGE;

    static {
        // This path ends with "/", and the image paths below depend on that because they are built
        // by plain concatenation: "<ext-cache>/" + "ID_CARD_POSITIVE.png". It is the same external
        // cache directory that holds okhttp_cache, so these image files sit beside that folder.
        // The internal-cache fallback noted for PATH_CACHE applies here too.
        PATH_IMAGE = cacheDirPath() + "/";
    }

    public static final String PATH_SHARE_IMAGE;

    static {
        // The file name embeds the app name from the string resource. If app_name is "Foo", the
        // path is "<ext-cache>/Foo_share.png". This block calls cacheDirPath() again, so it makes
        // its own choice between the external and internal cache.
        PATH_SHARE_IMAGE = cacheDirPath() + "/" + ResourceUtil.INSTANCE.getString(R.string.app_name) + "_share.png";
    }
    /** 相机拍摄照片位置 */
    public static final String PATH_DCIM;

    static {
        // Built from the shared-storage root with toString() rather than getAbsolutePath(), and
        // the app name is read here from the Resources object, not through ResourceUtil. If
        // app_name is "Foo", the path is "<ext-root>/DCIM/Foo/", and the trailing "/" lets a file
        // name be appended directly.
        PATH_DCIM = Environment.getExternalStorageDirectory().toString()
                        + "/DCIM/"
                        + App.Companion.getInstance().getResources().getString(R.string.app_name) + "/";
    }

    public static final String StartForgetPasswordFragment = "StartForgetPasswordFragment";
    public static final String StartRegisterFragment = "StartRegisterFragment";
    /**
     * Its value, "INTENT_ForgetPasswordFragment", differs in case from the field name. Matching
     * code must use the value or the getter, not a hand-typed copy of the name.
     */
    private static String INTENT_FORGET_PASSWORD_FRAGMENT = "INTENT_ForgetPasswordFragment";
    public static final String StartBasicInfoFragment = "StartBasicInfoFragment";
    private static String INTENT_LOGIN_FRAGMENT = "INTENT_LoginFragment";
    /**
     * Public but not final, so it is read at run time. Unlike the literal final keys, reading it
     * triggers class initialization and therefore needs the App instance.
     */
    public static String INTENT_APK_URL = "INTENT_APK_URL";
    /**
     * These file names are not final, but the full paths below copy them once at class
     * initialization. Reassigning a name later changes what its getter returns, but the matching
     * full-path field keeps the old value.
     */
    public static String ID_CARD_POSITIVE_NAME = "ID_CARD_POSITIVE.png";
    public static String ID_CARD_BACK_NAME = "ID_CARD_BACK.png";
    public static String ID_HANDHELD_NAME = "ID_HANDHELD.png";
    public static String ID_BANK_CARD_POSITIVE_NAME = "ID_BANK_POSITIVE.png";
    private static String ID_BANK_CARD_BACK_NAME = "ID_BANK_BACK.png";
    private static String ID_LIVING_CERTIFICATION_NAME = "ID_LIVING_CERTIFICATION.png";
    /**
     * This is plain concatenation that relies on PATH_IMAGE ending with "/", giving
     * "<ext-cache>/ID_CARD_POSITIVE.png". The static block that assigns PATH_IMAGE must stay above
     * these lines so that it runs first.
     */
    public static final String ID_CARD_POSITIVE = PATH_IMAGE + ID_CARD_POSITIVE_NAME;
    public static final String ID_CARD_BACK = PATH_IMAGE + ID_CARD_BACK_NAME;
    public static final String ID_HANDHELD = PATH_IMAGE + ID_HANDHELD_NAME;
    public static final String ID_BANK_POSITIVE = PATH_IMAGE + ID_BANK_CARD_POSITIVE_NAME;
    private static final String ID_BANK_BACK =  PATH_IMAGE + ID_BANK_CARD_BACK_NAME;
    private static final String ID_LIVING_CERTIFICATION = PATH_IMAGE + ID_LIVING_CERTIFICATION_NAME;
    /**
     * APP_ICON sits in the same cache directory as the identity images, for example
     * "<ext-cache>/APP_ICON.png".
     */
    public static final String APP_ICON = PATH_IMAGE + "APP_ICON.png";
    /**
     * These four codes are 256, 512, 1024, and 1024 + 256 = 1280, so each one is distinct within
     * this group.
     */
    private static int ID_CARD_POSITIVE_PREFERENCES = 256;
    private static int ID_CARD_BACK_PREFERENCES = 512;
    public static int ID_BANK_CARD_PREFERENCES = 1024;
    /**
     * 1280 equals 1024 | 256 because the two addends share no bits. Any code that tests bits would
     * see it as containing both ID_BANK_CARD_PREFERENCES and ID_CARD_POSITIVE_PREFERENCES.
     */
    private static int ID_DRIVING_LICENSE_PREFERENCES = 1024 + 256;
    /**
     * From here on, most key values are the field name spelled as a string. A Bundle matches keys
     * by string value, so a writer and a reader agree as long as both use the same field or
     * getter.
     */
    public static String BUNDLE_MY_WITHDRAW_MONEY = "BUNDLE_MY_WITHDRAW_MONEY";
    public static String BUNDLE_BankCardMainFragment_MainTitle = "BUNDLE_BankCardMainFragment_MainTitle";
    public static String BUNDLE_BankCardMainFragment_isSelectBank = "BUNDLE_BankCardMainFragment_isSelectBank";
    public static String BUNDLE_BankCardMainFragment_selectBankMoney = "BUNDLE_BankCardMainFragment_selectBankMoney";
    public static String BUNDLE_BankCardMainFragment_selectType = "BUNDLE_BankCardMainFragment_selectType";
    private static String BUNDLE_MY_SocialCircleItemFragment_Position = "BUNDLE_MY_SocialCircleItemFragment_Position";
    private static String BUNDLE_MY_TransactionDetailsFragment_Type = "BUNDLE_MY_TransactionDetailsFragment_Type";
    private static String BUNDLE_MY_PromotionManagementListItemFragment_Type = "BUNDLE_MY_PromotionManagementListItemFragment_Type";
    private static String BUNDLE_MY_PagerMainFragment_Fragments_MAP = "BUNDLE_MY_PagerMainFragment_Fragments_MAP";
    public static String BUNDLE_MY_PagerMainFragment_Fragments_LoadRootMainFragmentBean = "BUNDLE_MY_PagerMainFragment_Fragments_LoadRootMainFragmentBean";
    private static String BUNDLE_MY_PagerMainFragment_FragmentsList = "BUNDLE_MY_PagerMainFragment_FragmentsList";
    private static String BUNDLE_MY_PagerMainFragment_TitleList = "BUNDLE_MY_PagerMainFragment_TitleList";
    private static String BUNDLE_MY_PagerMainFragment_FmTitle = "BUNDLE_MY_PagerMainFragment_FmTitle";
    private static String BUNDLE_MY_PagerMainFragment_isShowToolBar = "BUNDLE_MY_PagerMainFragment_isShowToolBar";
    private static String BUNDLE_HONE_MemberUpgradeFragment_OnLine = "BUNDLE_HONE_MemberUpgradeFragment_OnLine";
    public static String BUNDLE_HOME_SelectAMerchantFragment_BankListBean = "BUNDLE_HOME_SelectAMerchantFragment_BankListBean";
    public static String BUNDLE_HOME_CheckPlanDetailFragment_PlanListBean = "BUNDLE_HOME_CheckPlanDetailFragment_PlanListBean";
    public static String BUNDLE_HOME_MakingPlansFragment_SelectType = "BUNDLE_HOME_MakingPlansFragment_SelectType";
    public static String BUNDLE_MY_MyAllianceItemFragment_Type = "BUNDLE_MY_MyAllianceItemFragment_Type";
    private static String BUNDLE_MY_MyAllianceItemFragment_TotalNumber = "BUNDLE_MY_MyAllianceItemFragment_TotalNumber";
    private static String BUNDLE_MY_MyAllianceItemFragment_MyAllianceDetailBeanList = "BUNDLE_MY_MyAllianceItemFragment_MyAllianceDetailBeanList";
    public static String BUNDLE_HOME_NewsFragment_TITLE = "BUNDLE_HOME_NewsFragment_TITLE";
    private static String BUNDLE_HOME_ShopFragment_ShopBean = "BUNDLE_HOME_ShopFragment_ShopBean";
    private static String BUNDLE_HOME_ShippingAddressFragment_AddressBean = "BUNDLE_HOME_ShippingAddressFragment_AddressBean";
    public static String BUNDLE_HOME_EvaluationRecordFragment_Title = "BUNDLE_HOME_EvaluationRecordFragment_Title";
    public static String BUNDLE_HOME_EvaluationRecordFragment_Type = "BUNDLE_HOME_EvaluationRecordFragment_Type";
    public static String BUNDLE_HOME_UserInfoFragment_Title = "BUNDLE_HOME_UserInfoFragment_Title";
    private static String BUNDLE_HOME_BankCardCheckingDataFragment_LandBindingBean = "BUNDLE_HOME_BankCardCheckingDataFragment_LandBindingBean";
    private static String BUNDLE_HOME_BankCardCheckingDataFragment_ChannelBean = "BUNDLE_HOME_BankCardCheckingDataFragment_ChannelBean";
    public static String BUNDLE_HOME_PayFragment_Money = "BUNDLE_HOME_PayFragment_Money";
    public static String BUNDLE_HOME_PayFragment_PayType = "BUNDLE_HOME_PayFragment_PayType";
    public static String BUNDLE_HOME_PayFragment_URL = "BUNDLE_HOME_PayFragment_URL";
    public static String BUNDLE_HOME_PayFragment_Pay_Title = "BUNDLE_HOME_PayFragment_Pay_Title";
    public static String BUNDLE_HOME_PayFragment_IsActivation = "BUNDLE_HOME_PayFragment_IsActivation";
    public static String BUNDLE_HOME_PayFragment_UpgradeLevel = "BUNDLE_HOME_PayFragment_UpgradeLevel";
    public static String BUNDLE_HOME_PayFragment_PayInfo = "BUNDLE_HOME_PayFragment_PayInfo";
    private static String BUNDLE_HOME_PayFragment_LoginInfoBean42_MERCHANT_NO = "BUNDLE_HOME_PayFragment_LoginInfoBean42_MERCHANT_NO";
    /**
     * Another group of final literal keys. These are inlined at compile time, so changing a value
     * here takes effect only in code that is recompiled.
     */
    public static final String BUNDLE_AnnouncementItemFragment_HashMap = "BUNDLE_AnnouncementItemFragment_HashMap";
    public static final String BUNDLE_TransactionDetailsItemFragment_setFragmentResult = "BUNDLE_TransactionDetailsItemFragment_setFragmentResult";
    public static final String BUNDLE_PayFragment_HashMap = "BUNDLE_PayFragment_HashMap";
    public static final String BUNDLE_AddBankCardFragment_HashMap = "BUNDLE_AddBankCardFragment_HashMap";
    public static final String BUNDLE_ChoiceAreaFragment_setFragmentResult = "BUNDLE_ChoiceAreaFragment_setFragmentResult";
    public static final String BUNDLE_BasicInfoFragment_HashMap = "BUNDLE_BasicInfoFragment_HashMap";
    public static final String BUNDLE_putSerializable_Cardholder = "BUNDLE_putSerializable_Cardholder";
    public static final String BUNDLE_putSerializable_LandBindingBean = "BUNDLE_putSerializable_LandBindingBean";
    public static final String BUNDLE_putSerializable_BankCardNumber = "BUNDLE_putSerializable_BankCardNumber";
    public static final String BUNDLE_putSerializable_BankListBean = "BUNDLE_putSerializable_BankListBean";
    /**
     * The list holds 17 fixed names in this order. Its getter returns this same list object, not a
     * copy. Arrays.asList gives a fixed-size list whose elements can be set, so a change made
     * through any caller is seen by every other caller.
     */
    private static final List<String> BankList = Arrays.asList("北京银行","光大银行","广发银行","建设银行","交通银行","民生银行","农业银行","平安银行","浦发银行","邮政储蓄银行","招商银行","中国工商银行","中国银行","中信银行","上海银行","兴业银行","杭州银行");
    /**
     * Refers to the same list object as BankList and getBankList(). A set() through any of the
     * three references is seen through the others.
     */
    public static final List<String> bankList = BankList;
    private static String BUNDLE_IS_DC = "BUNDLE_IS_DC";
    private static String BUNDLE_BANK_NAME = "BUNDLE_BANK_NAME";
    private static String BUNDLE_CARD_NAME = "BUNDLE_CARD_NAME";
    private static String BUNDLE_CARD_TYPE = "BUNDLE_CARD_TYPE";
    private static String BUNDLE_ACT_NO = "BUNDLE_ACT_NO";
    private static String BUNDLE_BANK_IMG = "BUNDLE_BANK_IMG";
    private static String BUNDLE_BANK_COLOR = "BUNDLE_BANK_COLOR";
    private static String BUNDLE_BANK_ID = "BUNDLE_BANK_ID";
    private static String BUNDLE_BANK_NUM = "BUNDLE_BANK_NUM";
    private static String BUNDLE_EN_BANK_NAME = "BUNDLE_EN_BANK_NAME";
    private static String BUNDLE_CHNL_CODE = "BUNDLE_CHNL_CODE";
    /**
     * Its value is "BUNDLE_UPGRADE_AMT", with an underscore that the field name lacks. Code that
     * matches the key must use that exact value.
     */
    private static String BUNDLE_UPGRADEAMT = "BUNDLE_UPGRADE_AMT";
    private static String BUNDLE_PAY_TYPE = "BUNDLE_PAY_TYPE";
    private static String BUNDLE_NOTICELISTBEAN = "BUNDLE_NOTICELISTBEAN";
    private static String BUNDLE_MESSAGE_TYPE = "BUNDLE_MESSAGE_TYPE";
    private static String BUNDLE_ADDADDRESS_FRAGMENT_ISMODIFY = "BUNDLE_ADDADDRESS_FRAGMENT_ISMODIFY";
    private static String BUNDLE_ADDADDRESS_FRAGMENT_CONSIGNEE = "BUNDLE_ADDADDRESS_FRAGMENT_CONSIGNEE";
    private static String BUNDLE_ADDADDRESS_FRAGMENT_PHONE = "BUNDLE_ADDADDRESS_FRAGMENT_PHONE";
    private static String BUNDLE_ADDADDRESS_FRAGMENT_ADDRESS = "BUNDLE_ADDADDRESS_FRAGMENT_ADDRESS";
    private static String BUNDLE_ADDADDRESS_FRAGMENT_ADDRID = "BUNDLE_ADDADDRESS_FRAGMENT_ADDRID";
    private static String BUNDLE_BASICINFO_FRAGMENT_CUSTNAME = "BUNDLE_BASICINFO_FRAGMENT_CUSTNAME";
    private static String BUNDLE_BASICINFO_FRAGMENT_CUSTIDCARD = "BUNDLE_BASICINFO_FRAGMENT_CUSTIDCARD";
    private static String BUNDLE_BASICINFO_FRAGMENT_RESERVEDPHONE = "BUNDLE_BASICINFO_FRAGMENT_RESERVEDPHONE";
    private static String BUNDLE_BASICINFO_FRAGMENT_BANKNAME = "BUNDLE_BASICINFO_FRAGMENT_BANKNAME";
    private static String BUNDLE_BASICINFO_FRAGMENT_ACTNO = "BUNDLE_BASICINFO_FRAGMENT_ACTNO";
    private static String BUNDLE_CARD_MANAGEMENT_CRAD_MODIFY_FRAGMENT_CARDNO = "BUNDLE_CARD_MANAGEMENT_CRAD_MODIFY_FRAGMENT_CARDNO";
    private static String BUNDLE_PLANNED_REPAYMENT_DETAILS_FRAGMENT_PLANLIST = "BUNDLE_PLANNED_REPAYMENT_DETAILS_FRAGMENT_PLANLIST";
    private static String BUNDLE_PLANNED_REPAYMENT_DETAILS_FRAGMENT_PLAN_STATE = "BUNDLE_PLANNED_REPAYMENT_DETAILS_FRAGMENT_PLAN_STATE";
    private static String BUNDLE_PLANNEDREPAYMENTITEM_FRAGMENT_TYPE = "BUNDLE_PLANNEDREPAYMENTITEM_FRAGMENT_TYPE";
    private static String BUNDLE_MY_DEPARTMENTITEM_FRAGMENT_CUST_ID = "BUNDLE_MY_DEPARTMENTITEM_FRAGMENT_CUST_ID";
    private static String BUNDLE_MY_DEPARTMENTITEM_FRAGMENT_HEAD_PICTURE = "BUNDLE_MY_DEPARTMENTITEM_FRAGMENT_HEAD_PICTURE";
    private static String BUNDLE_MY_DEPARTMENTITEM_FRAGMENT_CUSTNAME = "BUNDLE_MY_DEPARTMENTITEM_FRAGMENT_CUSTNAME";
    private static String BUNDLE_MY_DEPARTMENTITEM_FRAGMENT_CUSTGRADE = "BUNDLE_MY_DEPARTMENTITEM_FRAGMENT_CUSTGRADE";
    public static String BUNDLE_NewsDetailFragment_Content = "BUNDLE_NewsDetailFragment_Content";
    public static String BUNDLE_NewsDetailFragment_Title = "BUNDLE_NewsDetailFragment_Title";
    public static String BUNDLE_NewsDetailFragment_IsH5 = "BUNDLE_NewsDetailFragment_IsH5";
    private static String BUNDLE_NEWS_FRAGMENT_TAB_SEQ = "BUNDLE_NEWS_FRAGMENT_TAB_SEQ";
    private static String BUNDLE_PlanState = "BUNDLE_PlanState";
    private static String BUNDLE_PayPlanId = "BUNDLE_PayPlanId";
    private static String BUNDLE_RepayType = "BUNDLE_RepayType";
    private static String BUNDLE_type = "BUNDLE_type";
    private static String BUNDLE_PlanDetailListSize = "BUNDLE_PlanDetailListSize";
    private static String BUNDLE_PlanDetailListBean = "BUNDLE_PlanDetailListBean";
    private static String BUNDLE_PlanDetailListInfoBean = "BUNDLE_PlanDetailListInfoBean";
    private static String BUNDLE_MyDistributionBean = "BUNDLE_MyDistributionBean";
    private static String BUNDLE_MyDistributionBean_Title = "BUNDLE_MyDistributionBean_Title";
    private static String BUNDLE_MyDistributionBean_FirstMem = "BUNDLE_MyDistributionBean_FirstMem";
    private static String BUNDLE_MyDistributionBean_SecondMem = "BUNDLE_MyDistributionBean_SecondMem";
    /**
     * The three handler codes are derived from one base: 512, 513 and 514. Changing the base
     * shifts all three together.
     */
    private static int HandlerOnSupportVisibleInit = 512;
    private static int HandlerLazyLoadingInit = HandlerOnSupportVisibleInit + 1;
    private static int HandlerPullDownToRefresh = HandlerOnSupportVisibleInit + 2;
    /**
     * Copies the value 514 once during initialization. The source field is not final, so this is
     * not a compile-time constant. If HandlerPullDownToRefresh were later reassigned, this field
     * would keep 514, while getHandlerPullDownToRefresh() would return the new value.
     */
    public static final int handlerPullDownToRefresh = HandlerPullDownToRefresh;
    private static String BUNDLE_LoadRootMainFragment = "BUNDLE_LoadRootMainFragment";
    private static String BUNDLE_TransactionDetailsFragment = "BUNDLE_TransactionDetailsFragment";
    private static String BUNDLE_LoginMainFragment = "BUNDLE_LoginMainFragment";
    private static String BUNDLE_CreditInquiry_And_CardEvaluation = "BUNDLE_CreditInquiry_And_CardEvaluation";

    /**
     * Private, so INSTANCE at the end of the class is the only object created. The constructor
     * does nothing, and every getter reads static state.
     */
    private Constants() {}

    /**
     * Returns getPath() of the external cache directory, or of the internal cache directory when
     * the external one is null. The result has no trailing separator, so each caller above appends
     * "/". Each call queries the platform again, so the static blocks that call it each make their
     * own choice.
     */
    private static String cacheDirPath() {
        File dir = App.Companion.getInstance().getExternalCacheDir();
        if (dir == null) {
            dir = App.Companion.getInstance().getCacheDir();
        }
        return dir.getPath();
    }

    /**
     * The instance getters below return static fields. Every Constants object would give the same
     * results, and callers reach them through INSTANCE.
     */
    public final String getPATH_DATA() {
        return PATH_DATA;
    }

    /**
     * Returns the OkHttp cache path fixed at initialization, which ends with "/okhttp_cache/".
     */
    public final String getPATH_CACHE() {
        return PATH_CACHE;
    }

    public final String getPATH_SDCARD() {
        return PATH_SDCARD;
    }

    /**
     * Returns the internal-cache download path, which ends with "/" and does not depend on
     * external storage.
     */
    public final String getPATH_UPDATE() {
        return PATH_UPDATE;
    }

    /**
     * Returns the same string that the public PATH_IMAGE field holds.
     */
    public final String getPATH_IMAGE() {
        return PATH_IMAGE;
    }

    public final String getPATH_SHARE_IMAGE() {
        return PATH_SHARE_IMAGE;
    }

    public final String getPATH_DCIM() {
        return PATH_DCIM;
    }
    /**
     * For private key fields like this one, the getter is the only way in from outside the class.
     */
    public final String getINTENT_FORGET_PASSWORD_FRAGMENT() {
        return INTENT_FORGET_PASSWORD_FRAGMENT;
    }

    public final String getINTENT_LOGIN_FRAGMENT() {
        return INTENT_LOGIN_FRAGMENT;
    }

    public final String getINTENT_APK_URL() {
        return INTENT_APK_URL;
    }

    /**
     * The name getters return the current value of a non-final field. That can differ from the
     * file-name part of the matching full-path getter if the name was reassigned after
     * initialization.
     */
    public final String getID_CARD_POSITIVE_NAME() {
        return ID_CARD_POSITIVE_NAME;
    }

    public final String getID_CARD_BACK_NAME() {
        return ID_CARD_BACK_NAME;
    }

    public final String getID_HANDHELD_NAME() {
        return ID_HANDHELD_NAME;
    }

    public final String getID_BANK_CARD_POSITIVE_NAME() {
        return ID_BANK_CARD_POSITIVE_NAME;
    }

    /**
     * The field behind this getter is private, so the getter is the only outside access to the
     * bank-back file name.
     */
    public final String getID_BANK_CARD_BACK_NAME() {
        return ID_BANK_CARD_BACK_NAME;
    }

    public final String getID_LIVING_CERTIFICATION_NAME() {
        return ID_LIVING_CERTIFICATION_NAME;
    }

    /**
     * Returns the full path computed once at initialization from PATH_IMAGE and the file name at
     * that time.
     */
    public final String getID_CARD_POSITIVE() {
        return ID_CARD_POSITIVE;
    }

    public final String getID_CARD_BACK() {
        return ID_CARD_BACK;
    }

    public final String getID_HANDHELD() {
        return ID_HANDHELD;
    }

    public final String getID_BANK_POSITIVE() {
        return ID_BANK_POSITIVE;
    }

    /**
     * ID_BANK_BACK is private, so this getter is the only outside access to it. It follows the
     * same "<ext-cache>/" pattern as the other identity images.
     */
    public final String getID_BANK_BACK() {
        return ID_BANK_BACK;
    }

    public final String getID_LIVING_CERTIFICATION() {
        return ID_LIVING_CERTIFICATION;
    }

    public final String getAPP_ICON() {
        return APP_ICON;
    }

    /**
     * The int getters return 256, 512, 1024 and 1280 unless the non-final fields have been
     * reassigned since initialization.
     */
    public final int getID_CARD_POSITIVE_PREFERENCES() {
        return ID_CARD_POSITIVE_PREFERENCES;
    }

    public final int getID_CARD_BACK_PREFERENCES() {
        return ID_CARD_BACK_PREFERENCES;
    }

    public final int getID_BANK_CARD_PREFERENCES() {
        return ID_BANK_CARD_PREFERENCES;
    }

    public final int getID_DRIVING_LICENSE_PREFERENCES() {
        return ID_DRIVING_LICENSE_PREFERENCES;
    }

    /**
     * Returns the current value of a public non-final field. Callers can read the field directly
     * or use this getter, and both see the same value.
     */
    public final String getBUNDLE_MY_WITHDRAW_MONEY() {
        return BUNDLE_MY_WITHDRAW_MONEY;
    }

    public final String getBUNDLE_BankCardMainFragment_MainTitle() {
        return BUNDLE_BankCardMainFragment_MainTitle;
    }

    public final String getBUNDLE_BankCardMainFragment_isSelectBank() {
        return BUNDLE_BankCardMainFragment_isSelectBank;
    }

    public final String getBUNDLE_BankCardMainFragment_selectBankMoney() {
        return BUNDLE_BankCardMainFragment_selectBankMoney;
    }

    public final String getBUNDLE_BankCardMainFragment_selectType() {
        return BUNDLE_BankCardMainFragment_selectType;
    }

    public final String getBUNDLE_MY_SocialCircleItemFragment_Position() {
        return BUNDLE_MY_SocialCircleItemFragment_Position;
    }

    public final String getBUNDLE_MY_TransactionDetailsFragment_Type() {
        return BUNDLE_MY_TransactionDetailsFragment_Type;
    }

    public final String getBUNDLE_MY_PromotionManagementListItemFragment_Type() {
        return BUNDLE_MY_PromotionManagementListItemFragment_Type;
    }

    /**
     * Private key, reachable only through this getter.
     */
    public final String getBUNDLE_MY_PagerMainFragment_Fragments_MAP() {
        return BUNDLE_MY_PagerMainFragment_Fragments_MAP;
    }

    public final String getBUNDLE_MY_PagerMainFragment_Fragments_LoadRootMainFragmentBean() {
        return BUNDLE_MY_PagerMainFragment_Fragments_LoadRootMainFragmentBean;
    }

    public final String getBUNDLE_MY_PagerMainFragment_FragmentsList() {
        return BUNDLE_MY_PagerMainFragment_FragmentsList;
    }

    public final String getBUNDLE_MY_PagerMainFragment_TitleList() {
        return BUNDLE_MY_PagerMainFragment_TitleList;
    }

    public final String getBUNDLE_MY_PagerMainFragment_FmTitle() {
        return BUNDLE_MY_PagerMainFragment_FmTitle;
    }

    public final String getBUNDLE_MY_PagerMainFragment_isShowToolBar() {
        return BUNDLE_MY_PagerMainFragment_isShowToolBar;
    }

    public final String getBUNDLE_HONE_MemberUpgradeFragment_OnLine() {
        return BUNDLE_HONE_MemberUpgradeFragment_OnLine;
    }

    public final String getBUNDLE_HOME_SelectAMerchantFragment_BankListBean() {
        return BUNDLE_HOME_SelectAMerchantFragment_BankListBean;
    }

    public final String getBUNDLE_HOME_CheckPlanDetailFragment_PlanListBean() {
        return BUNDLE_HOME_CheckPlanDetailFragment_PlanListBean;
    }

    public final String getBUNDLE_HOME_MakingPlansFragment_SelectType() {
        return BUNDLE_HOME_MakingPlansFragment_SelectType;
    }

    public final String getBUNDLE_MY_MyAllianceItemFragment_Type() {
        return BUNDLE_MY_MyAllianceItemFragment_Type;
    }

    public final String getBUNDLE_MY_MyAllianceItemFragment_TotalNumber() {
        return BUNDLE_MY_MyAllianceItemFragment_TotalNumber;
    }

    public final String getBUNDLE_MY_MyAllianceItemFragment_MyAllianceDetailBeanList() {
        return BUNDLE_MY_MyAllianceItemFragment_MyAllianceDetailBeanList;
    }

    public final String getBUNDLE_HOME_NewsFragment_TITLE() {
        return BUNDLE_HOME_NewsFragment_TITLE;
    }

    public final String getBUNDLE_HOME_ShopFragment_ShopBean() {
        return BUNDLE_HOME_ShopFragment_ShopBean;
    }

    public final String getBUNDLE_HOME_ShippingAddressFragment_AddressBean() {
        return BUNDLE_HOME_ShippingAddressFragment_AddressBean;
    }

    public final String getBUNDLE_HOME_EvaluationRecordFragment_Title() {
        return BUNDLE_HOME_EvaluationRecordFragment_Title;
    }

    public final String getBUNDLE_HOME_EvaluationRecordFragment_Type() {
        return BUNDLE_HOME_EvaluationRecordFragment_Type;
    }

    public final String getBUNDLE_HOME_UserInfoFragment_Title() {
        return BUNDLE_HOME_UserInfoFragment_Title;
    }

    /**
     * Private key, reachable only through this getter.
     */
    public final String getBUNDLE_HOME_BankCardCheckingDataFragment_LandBindingBean() {
        return BUNDLE_HOME_BankCardCheckingDataFragment_LandBindingBean;
    }

    public final String getBUNDLE_HOME_BankCardCheckingDataFragment_ChannelBean() {
        return BUNDLE_HOME_BankCardCheckingDataFragment_ChannelBean;
    }

    public final String getBUNDLE_HOME_PayFragment_Money() {
        return BUNDLE_HOME_PayFragment_Money;
    }

    public final String getBUNDLE_HOME_PayFragment_PayType() {
        return BUNDLE_HOME_PayFragment_PayType;
    }

    public final String getBUNDLE_HOME_PayFragment_URL() {
        return BUNDLE_HOME_PayFragment_URL;
    }

    public final String getBUNDLE_HOME_PayFragment_Pay_Title() {
        return BUNDLE_HOME_PayFragment_Pay_Title;
    }

    public final String getBUNDLE_HOME_PayFragment_IsActivation() {
        return BUNDLE_HOME_PayFragment_IsActivation;
    }

    public final String getBUNDLE_HOME_PayFragment_UpgradeLevel() {
        return BUNDLE_HOME_PayFragment_UpgradeLevel;
    }

    public final String getBUNDLE_HOME_PayFragment_PayInfo() {
        return BUNDLE_HOME_PayFragment_PayInfo;
    }

    /**
     * Private key, reachable only through this getter. Its value is the field name spelled as a
     * string.
     */
    public final String getBUNDLE_HOME_PayFragment_LoginInfoBean42_MERCHANT_NO() {
        return BUNDLE_HOME_PayFragment_LoginInfoBean42_MERCHANT_NO;
    }

    /**
     * Static, unlike the instance getters around it, so it needs no INSTANCE. It returns the
     * shared fixed-size list and not a copy, so add() and remove() throw
     * UnsupportedOperationException.
     */
    public static List<String> getBankList() {
        return BankList;
    }

    public final String getBUNDLE_IS_DC() {
        return BUNDLE_IS_DC;
    }

    public final String getBUNDLE_BANK_NAME() {
        return BUNDLE_BANK_NAME;
    }

    public final String getBUNDLE_CARD_NAME() {
        return BUNDLE_CARD_NAME;
    }

    public final String getBUNDLE_CARD_TYPE() {
        return BUNDLE_CARD_TYPE;
    }

    public final String getBUNDLE_ACT_NO() {
        return BUNDLE_ACT_NO;
    }

    public final String getBUNDLE_BANK_IMG() {
        return BUNDLE_BANK_IMG;
    }

    public final String getBUNDLE_BANK_COLOR() {
        return BUNDLE_BANK_COLOR;
    }

    public final String getBUNDLE_BANK_ID() {
        return BUNDLE_BANK_ID;
    }

    public final String getBUNDLE_BANK_NUM() {
        return BUNDLE_BANK_NUM;
    }

    public final String getBUNDLE_EN_BANK_NAME() {
        return BUNDLE_EN_BANK_NAME;
    }

    public final String getBUNDLE_CHNL_CODE() {
        return BUNDLE_CHNL_CODE;
    }

    /**
     * Returns "BUNDLE_UPGRADE_AMT", the spelling that differs from the field name.
     */
    public final String getBUNDLE_UPGRADEAMT() {
        return BUNDLE_UPGRADEAMT;
    }

    public final String getBUNDLE_PAY_TYPE() {
        return BUNDLE_PAY_TYPE;
    }

    public final String getBUNDLE_NOTICELISTBEAN() {
        return BUNDLE_NOTICELISTBEAN;
    }

    public final String getBUNDLE_MESSAGE_TYPE() {
        return BUNDLE_MESSAGE_TYPE;
    }

    /**
     * The address-form keys are private, so these getters are their only outside access.
     */
    public final String getBUNDLE_ADDADDRESS_FRAGMENT_ISMODIFY() {
        return BUNDLE_ADDADDRESS_FRAGMENT_ISMODIFY;
    }

    public final String getBUNDLE_ADDADDRESS_FRAGMENT_CONSIGNEE() {
        return BUNDLE_ADDADDRESS_FRAGMENT_CONSIGNEE;
    }

    public final String getBUNDLE_ADDADDRESS_FRAGMENT_PHONE() {
        return BUNDLE_ADDADDRESS_FRAGMENT_PHONE;
    }

    public final String getBUNDLE_ADDADDRESS_FRAGMENT_ADDRESS() {
        return BUNDLE_ADDADDRESS_FRAGMENT_ADDRESS;
    }

    public final String getBUNDLE_ADDADDRESS_FRAGMENT_ADDRID() {
        return BUNDLE_ADDADDRESS_FRAGMENT_ADDRID;
    }

    public final String getBUNDLE_BASICINFO_FRAGMENT_CUSTNAME() {
        return BUNDLE_BASICINFO_FRAGMENT_CUSTNAME;
    }

    public final String getBUNDLE_BASICINFO_FRAGMENT_CUSTIDCARD() {
        return BUNDLE_BASICINFO_FRAGMENT_CUSTIDCARD;
    }

    public final String getBUNDLE_BASICINFO_FRAGMENT_RESERVEDPHONE() {
        return BUNDLE_BASICINFO_FRAGMENT_RESERVEDPHONE;
    }

    public final String getBUNDLE_BASICINFO_FRAGMENT_BANKNAME() {
        return BUNDLE_BASICINFO_FRAGMENT_BANKNAME;
    }

    public final String getBUNDLE_BASICINFO_FRAGMENT_ACTNO() {
        return BUNDLE_BASICINFO_FRAGMENT_ACTNO;
    }

    public final String getBUNDLE_CARD_MANAGEMENT_CRAD_MODIFY_FRAGMENT_CARDNO() {
        return BUNDLE_CARD_MANAGEMENT_CRAD_MODIFY_FRAGMENT_CARDNO;
    }

    /**
     * Private keys read only through these getters.
     */
    public final String getBUNDLE_PLANNED_REPAYMENT_DETAILS_FRAGMENT_PLANLIST() {
        return BUNDLE_PLANNED_REPAYMENT_DETAILS_FRAGMENT_PLANLIST;
    }

    public final String getBUNDLE_PLANNED_REPAYMENT_DETAILS_FRAGMENT_PLAN_STATE() {
        return BUNDLE_PLANNED_REPAYMENT_DETAILS_FRAGMENT_PLAN_STATE;
    }

    public final String getBUNDLE_PLANNEDREPAYMENTITEM_FRAGMENT_TYPE() {
        return BUNDLE_PLANNEDREPAYMENTITEM_FRAGMENT_TYPE;
    }

    public final String getBUNDLE_MY_DEPARTMENTITEM_FRAGMENT_CUST_ID() {
        return BUNDLE_MY_DEPARTMENTITEM_FRAGMENT_CUST_ID;
    }

    public final String getBUNDLE_MY_DEPARTMENTITEM_FRAGMENT_HEAD_PICTURE() {
        return BUNDLE_MY_DEPARTMENTITEM_FRAGMENT_HEAD_PICTURE;
    }

    public final String getBUNDLE_MY_DEPARTMENTITEM_FRAGMENT_CUSTNAME() {
        return BUNDLE_MY_DEPARTMENTITEM_FRAGMENT_CUSTNAME;
    }

    public final String getBUNDLE_MY_DEPARTMENTITEM_FRAGMENT_CUSTGRADE() {
        return BUNDLE_MY_DEPARTMENTITEM_FRAGMENT_CUSTGRADE;
    }

    public final String getBUNDLE_NewsDetailFragment_Content() {
        return BUNDLE_NewsDetailFragment_Content;
    }

    public final String getBUNDLE_NewsDetailFragment_Title() {
        return BUNDLE_NewsDetailFragment_Title;
    }

    public final String getBUNDLE_NewsDetailFragment_IsH5() {
        return BUNDLE_NewsDetailFragment_IsH5;
    }

    public final String getBUNDLE_NEWS_FRAGMENT_TAB_SEQ() {
        return BUNDLE_NEWS_FRAGMENT_TAB_SEQ;
    }

    /**
     * Private keys read only through these getters. Each returns the field name spelled as a
     * string.
     */
    public final String getBUNDLE_PlanState() {
        return BUNDLE_PlanState;
    }

    public final String getBUNDLE_PayPlanId() {
        return BUNDLE_PayPlanId;
    }

    public final String getBUNDLE_RepayType() {
        return BUNDLE_RepayType;
    }

    public final String getBUNDLE_type() {
        return BUNDLE_type;
    }

    public final String getBUNDLE_PlanDetailListSize() {
        return BUNDLE_PlanDetailListSize;
    }

    public final String getBUNDLE_PlanDetailListBean() {
        return BUNDLE_PlanDetailListBean;
    }

    public final String getBUNDLE_PlanDetailListInfoBean() {
        return BUNDLE_PlanDetailListInfoBean;
    }

    public final String getBUNDLE_MyDistributionBean() {
        return BUNDLE_MyDistributionBean;
    }

    public final String getBUNDLE_MyDistributionBean_Title() {
        return BUNDLE_MyDistributionBean_Title;
    }

    public final String getBUNDLE_MyDistributionBean_FirstMem() {
        return BUNDLE_MyDistributionBean_FirstMem;
    }

    public final String getBUNDLE_MyDistributionBean_SecondMem() {
        return BUNDLE_MyDistributionBean_SecondMem;
    }

    /**
     * Returns 512 unless the private field has been reassigned. The two handler codes derived from
     * it were fixed at initialization and do not follow later changes.
     */
    public final int getHandlerOnSupportVisibleInit() {
        return HandlerOnSupportVisibleInit;
    }

    public final int getHandlerLazyLoadingInit() {
        return HandlerLazyLoadingInit;
    }

    /**
     * Reads the private field, not the public handlerPullDownToRefresh copy. Both are 514 after
     * initialization.
     */
    public final int getHandlerPullDownToRefresh() {
        return HandlerPullDownToRefresh;
    }

    /**
     * Private key reachable only through this getter.
     */
    public final String getBUNDLE_LoadRootMainFragment() {
        return BUNDLE_LoadRootMainFragment;
    }

    public final String getBUNDLE_TransactionDetailsFragment() {
        return BUNDLE_TransactionDetailsFragment;
    }

    public final String getBUNDLE_LoginMainFragment() {
        return BUNDLE_LoginMainFragment;
    }

    /**
     * Private key reachable only through this getter.
     */
    public final String getBUNDLE_CreditInquiry_And_CardEvaluation() {
        return BUNDLE_CreditInquiry_And_CardEvaluation;
    }

    /**
     * Created last in textual order. The first read of INSTANCE runs every static block above,
     * including the path setup that needs the App instance.
     */
    public static final Constants INSTANCE = new Constants();

}
