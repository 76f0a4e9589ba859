/*
 * Holds one user's account, bank and merchant details as Strings, plus a CreateTime object. It is
 * a Realm object that Gson can fill from JSON and Java serialization can write. Each public getter
 * and setter delegates to a realmGet$/realmSet$ pair, which here reads or writes the plain field.
 * A subclass overriding that pair, such as a RealmObjectProxy, moves storage without changing
 * callers. No field gets a default and no value is checked, so any field may be null. User190012
 * holds one of these in mUserInfoBean.
 */
package com.android.lyc.model.bean;

import io.realm.RealmObject;
import com.android.login.UserInfoBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be written with ObjectOutputStream. Writing succeeds
 * only if the CreateTime it holds is serializable too; otherwise writing throws
 * NotSerializableException.
 */
public class UserInfoBean extends RealmObject implements UserInfoBeanRealmProxyInterface, Serializable {

    // 银行所属账户
    private String bankAccount;
    // 银行所属名称
    private String bankAccountName;
    // 银行总行
    private String bankCode;
    // 银行所属分行
    private String bankDetail;
    // 创建时间
    private CreateTime createTime;
    // 是否冻结
    private String freezeStatus;
    // 用户图像
    private String headUrl;
    // ID
    private String id;
    // 身份证
    private String idCardNumber;
    // 截屏数量
    private String screensNumber;
    /**
     * This count is a String like screensNumber, so a caller comparing the two must parse both
     * first. Integer.parseInt("3") gives 3, but null or non-digit text throws.
     */
    private String screensAllNumber;
    // 联系人电话
    private String linkPhone;
    // 商户名称
    private String merchantCnName;
    // 商户号
    private String merchantNo;
    // 手机
    private String phone;
    // 累计金额
    private String totalAmount;
    // 状态
    private String status;
    // 提现金额
    private String totalMoney;
    //是否是实名认证
    @SerializedName(value = "isValid")
    private String isIntermediaryValid;

    /**
     * Only the RealmObjectProxy call runs here, and no field gets a default, unlike User190012. Every getter
     * therefore returns null until its field is set.
     */
    public UserInfoBean() {
        // For an object made with new UserInfoBean(), this test is false. Such an object keeps its
        // values in the fields below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getBankAccount() {
        return realmGet$bankAccount();
    }

    /**
     * None of these setters checks its value with Intrinsics, so any field here can be set to null.
     */
    public void setBankAccount(String bankAccount) {
        realmSet$bankAccount(bankAccount);
    }

    public String getBankAccountName() {
        return realmGet$bankAccountName();
    }

    public void setBankAccountName(String bankAccountName) {
        realmSet$bankAccountName(bankAccountName);
    }

    public String getBankCode() {
        return realmGet$bankCode();
    }

    public void setBankCode(String bankCode) {
        realmSet$bankCode(bankCode);
    }

    public String getBankDetail() {
        return realmGet$bankDetail();
    }

    public void setBankDetail(String bankDetail) {
        realmSet$bankDetail(bankDetail);
    }

    public String getFreezeStatus() {
        return realmGet$freezeStatus();
    }

    public void setFreezeStatus(String freezeStatus) {
        realmSet$freezeStatus(freezeStatus);
    }

    public String getHeadUrl() {
        return realmGet$headUrl();
    }

    public void setHeadUrl(String headUrl) {
        realmSet$headUrl(headUrl);
    }

    /**
     * This id is a String, while User190012 keeps its id as a long, so matching the two needs a
     * conversion.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getIdCardNumber() {
        return realmGet$idCardNumber();
    }

    public void setIdCardNumber(String idCardNumber) {
        realmSet$idCardNumber(idCardNumber);
    }

    public String getScreensNumber() {
        return realmGet$screensNumber();
    }

    public void setScreensNumber(String screensNumber) {
        realmSet$screensNumber(screensNumber);
    }

    public String getScreensAllNumber() {
        return realmGet$screensAllNumber();
    }

    public void setScreensAllNumber(String screensAllNumber) {
        realmSet$screensAllNumber(screensAllNumber);
    }

    /**
     * linkPhone and phone are separate fields, and setting one does not change the other.
     */
    public String getLinkPhone() {
        return realmGet$linkPhone();
    }

    public void setLinkPhone(String linkPhone) {
        realmSet$linkPhone(linkPhone);
    }

    public String getMerchantCnName() {
        return realmGet$merchantCnName();
    }

    public void setMerchantCnName(String merchantCnName) {
        realmSet$merchantCnName(merchantCnName);
    }

    public String getMerchantNo() {
        return realmGet$merchantNo();
    }

    public void setMerchantNo(String merchantNo) {
        realmSet$merchantNo(merchantNo);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    /**
     * Both totalAmount and totalMoney are text amounts. Summing them means parsing each, for
     * example new BigDecimal("12.50"), and a null or empty value throws.
     */
    public String getTotalAmount() {
        return realmGet$totalAmount();
    }

    public void setTotalAmount(String totalAmount) {
        realmSet$totalAmount(totalAmount);
    }

    /**
     * Any String is accepted, and no set of allowed statuses is enforced here. freezeStatus is
     * stored the same way.
     */
    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getTotalMoney() {
        return realmGet$totalMoney();
    }

    public void setTotalMoney(String totalMoney) {
        realmSet$totalMoney(totalMoney);
    }

    /**
     * For an instance made with new, this returns the stored CreateTime reference itself. Changes
     * made to that object are therefore visible through this bean.
     */
    public CreateTime getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(CreateTime createTime) {
        realmSet$createTime(createTime);
    }
      /**
       * Gson fills this field from the JSON key isValid, because of the SerializedName annotation.
       * A JSON key named isIntermediaryValid is not mapped to it. Despite the "is" name, the
       * method returns a String, so callers compare text rather than test a boolean.
       */
      public String isIntermediaryValid(){
        return realmGet$isIntermediaryValid();
    }
    public void setIntermediaryValid(String intermediaryValid){
          realmSet$isIntermediaryValid(intermediaryValid);
    }

    /**
     * Each realmGet$ method below returns its field as stored. For an instance made with new, a
     * public getter therefore returns exactly the last value set, null included.
     */
    @Override
    public String realmGet$bankAccount() {
        return bankAccount;
    }

    @Override
    public String realmGet$bankAccountName() {
        return bankAccountName;
    }

    @Override
    public String realmGet$bankCode() {
        return bankCode;
    }

    @Override
    public String realmGet$bankDetail() {
        return bankDetail;
    }

    @Override
    public CreateTime realmGet$createTime() {
        return createTime;
    }

    @Override
    public String realmGet$freezeStatus() {
        return freezeStatus;
    }

    @Override
    public String realmGet$headUrl() {
        return headUrl;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$idCardNumber() {
        return idCardNumber;
    }

    @Override
    public String realmGet$isIntermediaryValid() {
        return isIntermediaryValid;
    }

    @Override
    public String realmGet$linkPhone() {
        return linkPhone;
    }

    @Override
    public String realmGet$merchantCnName() {
        return merchantCnName;
    }

    @Override
    public String realmGet$merchantNo() {
        return merchantNo;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$screensAllNumber() {
        return screensAllNumber;
    }

    @Override
    public String realmGet$screensNumber() {
        return screensNumber;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$totalAmount() {
        return totalAmount;
    }

    @Override
    public String realmGet$totalMoney() {
        return totalMoney;
    }

    /**
     * These realmSet$ methods must be public because they implement interface methods. Calling one
     * directly bypasses nothing, since the public setters above add no checks.
     */
    @Override
    public void realmSet$bankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    @Override
    public void realmSet$bankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    @Override
    public void realmSet$bankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    @Override
    public void realmSet$bankDetail(String bankDetail) {
        this.bankDetail = bankDetail;
    }

    /**
     * The reference is kept as given, not copied, so later edits to the passed CreateTime show
     * through getCreateTime.
     */
    @Override
    public void realmSet$createTime(CreateTime createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$freezeStatus(String freezeStatus) {
        this.freezeStatus = freezeStatus;
    }

    @Override
    public void realmSet$headUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$idCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    /**
     * setIntermediaryValid writes through this method, and Gson fills the same field from isValid.
     */
    @Override
    public void realmSet$isIntermediaryValid(String isIntermediaryValid) {
        this.isIntermediaryValid = isIntermediaryValid;
    }

    @Override
    public void realmSet$linkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    @Override
    public void realmSet$merchantCnName(String merchantCnName) {
        this.merchantCnName = merchantCnName;
    }

    @Override
    public void realmSet$merchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$screensAllNumber(String screensAllNumber) {
        this.screensAllNumber = screensAllNumber;
    }

    @Override
    public void realmSet$screensNumber(String screensNumber) {
        this.screensNumber = screensNumber;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$totalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public void realmSet$totalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
