/*
 * Gathers the app's action-name strings in one class as public static String fields, and each
 * field holds exactly its own name, so HttpActions.UserLoginState is the text "UserLoginState". No
 * method here reads or changes the fields; other classes refer to them directly. Because the
 * fields are static but not final, they are not compile-time constants: each read fetches the
 * field's current value, and an assignment anywhere would be seen by every later reader. The
 * values are case-sensitive and mix styles, some starting upper case (UserLoginState) and some
 * lower case (nocardOrderSmsState, shopInfoState), so they must be copied exactly.
 */
package com.payment.ktb.constants;

/**
 * The class has only fields and declares no constructor, so the implicit public no-argument
 * constructor exists, but reading the static fields never needs an instance.
 */
public class HttpActions {
    /**
     * 自主注册或一级批量注册的第一步
     */
    public static String UserRegisterState = "UserRegisterState";
    /**
     * 自主注册或一级批量注册的第二步
     */
    public static String UserRegisterStateSms = "UserRegisterStateSms";
    /**
     * 一级无卡订单的最后一步
     */
    public static String PayOrderNocardSms = "PayOrderNocardSms";
    /**
     * 获取无卡交易限额和参数
     */
    public static String nocardOrderSmsState = "nocardOrderSmsState";
    /**
     * Like each undocumented field below, it carries no description, and its value is its own name
     * verbatim, "shopActivationSmsState".
     */
    public static String shopActivationSmsState = "shopActivationSmsState";
    /**
     * 找回密码第一步
     */
    public static String UserFindPassState = "UserFindPassState";
    /**
     * 找回密码第二步
     */
    public static String UserFindPassStateSms = "UserFindPassStateSms";
    /**
     * 登录
     */
    public static String UserLoginState = "UserLoginState";
    /**
     * 图片上传
     */
    public static String FileUploadState = "FileUploadState";
    /**
     * 获取结算费率
     */
    public static String nocardSettleMcgState = "nocardSettleMcgState";
    /**
     * This value and nocardSettleMcgState and nocardSettleQueryState differ only after their
     * shared "nocardSettle" start, so a caller has to compare whole strings, not prefixes.
     */
    public static String nocardSettleBalanceState = "nocardSettleBalanceState";
    /**
     * 获取交易流水列表
     */
    public static String nocardOrderQueryState = "nocardOrderQueryState";
    /**
     * 获取结算流水列表
     */
    public static String nocardSettleQueryState = "nocardSettleQueryState";
    /**
     * 查询交易状态
     */
    public static String nocardOrderPayState = "nocardOrderPayState";
    /**
     * This value and nocardOrderPayState share the "nocardOrder" start with several other entries
     * here, and only an equals comparison keeps them apart.
     */
    public static String nocardOrderBankState = "nocardOrderBankState";
    /**
     * 增加银行卡
     */
    public static String AddBankCard = "AddBankCard";
    /**
     * 创建无卡订单
     */
    public static String nocardOrderCreateState = "nocardOrderCreateState";
    /**
     * 创建微信订单
     */
    public static String weixinOrderCreateState = "weixinOrderCreateState";
    /**
     * 用户密码修改
     */
    public static String UserLoginPassModifyState = "UserLoginPassModifyState";
    /**
     * 获取商户的mcgId
     */
    public static String shopInfoState = "shopInfoState";
    /**
     * 更新用户信息
     */
    public static String UserBaseDetailState = "UserBaseDetailState";

    //代理中心接口名称
    /**
     * 代理商获取提现结算详情接口名称
     */
    public static String OrgBalanceSettle = "OrgBalanceSettle";
    /**
     * "OrgBalance" is a leading part of "OrgBalanceSettle" and "OrgBalanceSettleRecord", so a
     * startsWith or contains test with this value would match all three, while equals matches only
     * this one.
     */
    public static String OrgBalance = "OrgBalance";
    /**
     * 代理商获取下级代理商 /下级用户列表接口名称
     */
    public static String OrgChildInfo = "OrgChildInfo";
    /**
     * 代理商信息详情接口名称
     */
    public static String OrgSelfInfo = "OrgSelfInfo";
    /**
     * 获取某个下级代理商基本信息接口名称
     */
    public static String OrgChildSts = "OrgChildSts";
    /**
     * 用户分享积分转换接口名称
     */
    public static String UserInviteExchange = "UserInviteExchange";
    /**
     * app 版本查询
     */
    public static String AppVersionState = "AppVersionState";
    /**
     * app 初始化检测
     */
    public static String AppInitState = "AppInitState";
    /**
     * 分享列表
     */
    public static String UserInviteList = "UserInviteList";
    /**
     * 分享详情
     */
    public static String UserInviteDetail = "UserInviteDetail";
    /**
     * 代理商消息详情
     */
    public static String OrgMsgDetail = "OrgMsgDetail";
    /**
     * 代理商消息列表
     */
    public static String OrgMsgList = "OrgMsgList";
    /**
     * 日统计
     */
    public static String OrgStsDay = "OrgStsDay";
    /**
     * 代理商申请升级
     */
    public static String UserToOrg = "UserToOrg";
    /**
     * 代理商详情
     */
    public static String UserOrgInfo = "UserOrgInfo";
    /**
     * 使用代金券列表
     */
    public static String UserVouchersList = "UserVouchersList";
    /**
     * 系统消息详情
     */
    public static String UserNoticeMsgDetailState = "UserNoticeMsgDetailState";
    /**
     * 系统消息列表
     */
    public static String UserNoticeMsgListState = "UserNoticeMsgListState";
    /**
     * 提交消息回执
     */
    public static String UserNoticeMsg = "UserNoticeMsg";
    /**
     * ServiceCredit and UserTryTheirLuck below have no doc comment, and each holds the field name
     * spelled exactly, including the upper-case first letter.
     */
    public static String ServiceCredit = "ServiceCredit";
    public static String UserTryTheirLuck = "UserTryTheirLuck";
    /**
     * 活动详情
     */
    public static String UserActivityInfo = "UserActivityInfo";
    /**
     * ServiceInfoList and AdInfoState are undocumented like the two above and likewise hold their
     * own names.
     */
    public static String ServiceInfoList = "ServiceInfoList";
    public static String AdInfoState = "AdInfoState";
    /**
     * base info
     */
    public static String UserBaseInfoState = "UserBaseInfoState";
    /**
     * vip info
     */
    public static String UserVipInfo = "UserVipInfo";
    /**
     * pay order list
     */
    public static String PayOrderList = "PayOrderList";
    /**
     * get t1 child users
     */
    public static String OrgChildUser = "OrgChildUser";
    /**
     * get t1 child user's ordes
     */
    public static String OrgChildUserOrder = "OrgChildUserOrder";
    /**
     * profit detail
     */
    public static String OrgProfitRecord = "OrgProfitRecord";
    /**
     * profit settle detail
     */
    public static String OrgBalanceSettleRecord = "OrgBalanceSettleRecord";
    /**
     * profit day 日统计
     */
    public static String OrgProfitDay = "OrgProfitDay";
    /**
     * find order status by merchant orders
     */
    public static String PayOrderStatus = "PayOrderStatus";
    /**
     * confirm order and enter SMS
     */
    public static String PayOrderNocardConfirm = "PayOrderNocardConfirm";
    /**
     * create order
     */
    public static String PayOrderCreate = "PayOrderCreate";
    /**
     * find union Bank
     */
    public static String PayOrderNocardBank = "PayOrderNocardBank";
    /**
     * find union page url to pay
     */
    public static String PayOrderUnionH5Bank = "PayOrderUnionH5Bank";

    /**
     * get bank info
     */
    public static String CardBinSearch = "CardBinSearch";
    /**
     * 获取地址信息省
     */
    public static String CardAreaProvinceSearch = "CardAreaProvinceSearch";

    /**
     * 获取结算卡列表
     */
    public static String UserSettleCardListState = "UserSettleCardListState";
    /**
     * 获取实名信息
     */
    public static String UserRealInfoState = "UserRealInfoState";

    /**
     * 获取地址信息市
     */
    public static String CardAreaCitySearch = "CardAreaCitySearch";

    /**
     * 获取cnaps
     */
    public static String CardCnapsSearch = "CardCnapsSearch";

    /**
     * 获取银行列表
     */
    public static String CardBankList = "CardBankList";

    /**
     * 提交实名
     */
    public static String UserRealInfoAddState = "UserRealInfoAddState";

    /**
     * 修改用户基本信息
     */
    public static String UserBaseDetailEditState = "UserBaseDetailEditState";

    /**
     * 银行卡信息
     */
    public static String shopBankStateInfo = "shopBankStateInfo";

    /**
     * 获取结算卡列表接口
     */
    public static String shopBankStateList = "shopBankStateList";

    /**
     * 商户完善
     */
    public static String shopPerfectState = "shopPerfectState";

    /**
     * 大额结算列表接口
     */
    public static String shopCashListState = "shopCashListState";
    /**
     * 获取大vip信息接口
     */
    public static String shopVipInfoState = "shopVipInfoState";
    /**
     * vip购买用接口
     */
    public static String shopVipDrawState = "shopVipDrawState";
    /**
     * "shopVipInfoSubmitState" and "shopVipInfoState" part ways after "shopVipInfo", so they never
     * match each other under equals or startsWith.
     */
    public static String shopVipInfoSubmitState = "shopVipInfoSubmitState";
    /**
     * 商户机构信息接口
     */
    public static String shopOrgInfo = "shopOrgInfo";
    /**
     * 结算卡绑定
     */
    public static String shopBankStateBind = "shopBankStateBind";
    /**
     * This value starts with "shopBankState", as do shopBankStateBind, shopBankStateInfo and
     * shopBankStateList, so only a full-string comparison tells the four apart.
     */
    public static String shopBankStateModify = "shopBankStateModify";
    /**
     * "bankInfoCnaps" and "CardCnapsSearch" are separate values that share only the "Cnaps" part,
     * so one cannot be used in place of the other.
     */
    public static String bankInfoCnaps = "bankInfoCnaps";
    /**
     * "shopSdkVersionState" and "AppVersionState" are distinct strings, and so are the
     * undocumented "UserFeedbackState" below and every other entry.
     */
    public static String shopSdkVersionState = "shopSdkVersionState";
    public static String UserFeedbackState = "UserFeedbackState";
    /**
     * 结算流水查询
     */
    public static String nocardSettleListState = "nocardSettleListState";

    /**
     * This value sits beside nocardOrderQueryState, but the two strings differ, so the constant a
     * caller passes decides which value is used.
     */
    public static String nocardOrderListState = "nocardOrderListState";

    /**
     * 结算提交
     */
    public static String settleSubmit = "settleSubmit";
}
