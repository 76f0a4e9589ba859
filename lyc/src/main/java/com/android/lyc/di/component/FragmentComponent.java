/*
 * Declares the fragment-scoped injection surface. getActivity returns the Activity hosting the
 * fragment, and each inject overload takes one concrete fragment type so that fragment's
 * dependencies can be supplied. The overloads cover the login, main, home, my and share screens,
 * plus one fragment from a teaching package. Java picks an overload from the argument's static
 * type at compile time. A fragment must therefore be passed under its own declared class, and a
 * new fragment needs its own overload here before it can be injected.
 */
package com.android.lyc.di.component;

import android.app.Activity;

import com.android.lyc.di.scope.FragmentScope;
import com.android.lyc.teaching.nine_hundred_and_seventeen.SeventeenFragment;
import com.android.lyc.ui.login.activity.SetGestureLockFragment;
import com.android.lyc.ui.login.fragment.ForgetPasswordFragment;
import com.android.lyc.ui.login.fragment.LoginFragment;
import com.android.lyc.ui.login.fragment.RegisterFragment;
import com.android.lyc.ui.main.fragment.LoadRootMainFragment;
import com.android.lyc.ui.main.fragment.MainFragment;
import com.android.lyc.ui.main.fragment.PagerMainFragment;
import com.android.lyc.ui.main.fragment.WebviewFragment;
import com.android.lyc.ui.main.fragment.WelcomeFragment;
import com.android.lyc.ui.main.fragment.home.AnnouncementFragment;
import com.android.lyc.ui.main.fragment.home.AnnouncementItemFragment;
import com.android.lyc.ui.main.fragment.home.CardEvaluationFragment;
import com.android.lyc.ui.main.fragment.home.CreditInquiryFragment;
import com.android.lyc.ui.main.fragment.home.EvaluationRecordFragment;
import com.android.lyc.ui.main.fragment.home.address.ChoiceAreaAddressFragment;
import com.android.lyc.ui.main.fragment.home.address.ChoiceAreaCityFragment;
import com.android.lyc.ui.main.fragment.home.address.ChoiceAreaFragment;
import com.android.lyc.ui.main.fragment.home.bankcard.BankCardListFragment;
import com.android.lyc.ui.main.fragment.home.bankcard.CardManagementFragment;
import com.android.lyc.ui.main.fragment.home.intelligentcard.AddBankCardFragment;
import com.android.lyc.ui.main.fragment.home.intelligentcard.BankCardCheckingDataFragment;
import com.android.lyc.ui.main.fragment.home.intelligentcard.BankCardDCMainFragment;
import com.android.lyc.ui.main.fragment.home.intelligentcard.BankCardMainFragment;
import com.android.lyc.ui.main.fragment.home.intelligentcard.CheckPlanDetailFragment;
import com.android.lyc.ui.main.fragment.home.intelligentcard.CheckPlanFragment;
import com.android.lyc.ui.main.fragment.home.intelligentcard.ModifyCCFragment;
import com.android.lyc.ui.main.fragment.home.intelligentcard.ModifyDCFragment;
import com.android.lyc.ui.main.fragment.home.intelligentcard.SelectAMerchantFragment;
import com.android.lyc.ui.main.fragment.home.intelligentcard.SelectBankCardFragment;
import com.android.lyc.ui.main.fragment.home.intermediary.AddUserInfoFragment;
import com.android.lyc.ui.main.fragment.home.intermediary.IntermediaryMainFragment;
import com.android.lyc.ui.main.fragment.home.intermediary.IntermediaryMakingPlansFragment;
import com.android.lyc.ui.main.fragment.home.intermediary.UserImgUploadFragment;
import com.android.lyc.ui.main.fragment.home.intermediary.VerifiedFragment;
import com.android.lyc.ui.main.fragment.home.intermediary.ViewPlanFragment;
import com.android.lyc.ui.main.fragment.home.makingplans.MakingPlansFragment;
import com.android.lyc.ui.main.fragment.home.makingplans.PlanPreviewFragment;
import com.android.lyc.ui.main.fragment.home.makingplans.PreviewDetailedPlanFragment;
import com.android.lyc.ui.main.fragment.home.memberupgrade.AddAddressFragment;
import com.android.lyc.ui.main.fragment.home.memberupgrade.JoinMemberFragment;
import com.android.lyc.ui.main.fragment.home.memberupgrade.MemberUpgradeFragment;
import com.android.lyc.ui.main.fragment.home.memberupgrade.MyOrderFragment;
import com.android.lyc.ui.main.fragment.home.memberupgrade.PayFragment;
import com.android.lyc.ui.main.fragment.home.repayment.ExtremeSpeedFragment;
import com.android.lyc.ui.main.fragment.home.repayment.PaymentCardFragment;
import com.android.lyc.ui.main.fragment.item.CollegeOfCommerceFragment;
import com.android.lyc.ui.main.fragment.item.CustomerServiceFragment;
import com.android.lyc.ui.main.fragment.item.FindFragment;
import com.android.lyc.ui.main.fragment.item.HomeFragment;
import com.android.lyc.ui.main.fragment.item.MyFragment;
import com.android.lyc.ui.main.fragment.item.NewsDetailFragment;
import com.android.lyc.ui.main.fragment.item.SmartRepaymentMainFragment;
import com.android.lyc.ui.main.fragment.my.ChangePasswordFragment;
import com.android.lyc.ui.main.fragment.my.ImproveInformationFragment;
import com.android.lyc.ui.main.fragment.my.IncomeModelFragment;
import com.android.lyc.ui.main.fragment.my.MyActivationCodeFragment;
import com.android.lyc.ui.main.fragment.my.MySettingFragment;
import com.android.lyc.ui.main.fragment.my.RevenueManagementFragment;
import com.android.lyc.ui.main.fragment.my.UserInfoDetailFragment;
import com.android.lyc.ui.main.fragment.my.UserInfoFragment;
import com.android.lyc.ui.main.fragment.my.management.MerchantManagementItemFragment;
import com.android.lyc.ui.main.fragment.my.management.MerchantManagementMainFragment;
import com.android.lyc.ui.main.fragment.my.transactiondetails.TransactionDetailsFragment;
import com.android.lyc.ui.main.fragment.my.transactiondetails.TransactionDetailsItemFragment;
import com.android.lyc.ui.main.fragment.my.transactiondetails.TransactionMainFragment;
import com.android.lyc.ui.main.fragment.my.verified.BasicInfoFragment;
import com.android.lyc.ui.main.fragment.my.verified.SavingsCardInfoFragment;
import com.android.lyc.ui.main.fragment.my.verified.UploadDocumentsFragment;
import com.android.lyc.ui.main.fragment.my.withdraw.MyWithdrawFragment;
import com.android.lyc.ui.main.fragment.my.withdraw.MyWithdrawMainFragment;
import com.android.lyc.ui.main.fragment.my.withdraw.MyWithdrawalsRecordFragment;
import com.android.lyc.ui.main.fragment.share.FaceToFaceRegistrationFragment;
import com.android.lyc.ui.main.fragment.share.NewsFragment;
import com.android.lyc.ui.main.fragment.share.ShareFriendCircleFragment;
import com.android.lyc.ui.main.fragment.share.ShareHomeFragment;
import com.android.lyc.ui.main.fragment.share.ShareImgFragment;
import com.android.lyc.ui.main.fragment.share.ShareQRCodeFragment;

@FragmentScope
public interface FragmentComponent {

    /**
     * Typed as the plain platform Activity, not FragmentActivity. Callers that need androidx
     * fragment APIs on it have to cast, and the cast only succeeds when the host really is a
     * FragmentActivity.
     */
    Activity getActivity();

    /**
     * The order of these overloads has no effect on which one is chosen, so new entries can go
     * anywhere. Declaring the same parameter type twice is a compile error, and passing a variable
     * typed only as Fragment matches none of them.
     */
    void inject(SetGestureLockFragment fragment);
    /**
     * Each screen type needs its own line even when screens share a flow, such as login, register
     * and password recovery. No overload takes a common base class, so nothing is resolved by
     * package or by hierarchy alone.
     */
    void inject(LoginFragment fragment);
    void inject(RegisterFragment fragment);
    void inject(ForgetPasswordFragment fragment);
    void inject(LoadRootMainFragment fragment);
    void inject(WelcomeFragment fragment);
    void inject(MainFragment fragment);
    void inject(WebviewFragment fragment);
    void inject(PagerMainFragment fragment);
    void inject(FaceToFaceRegistrationFragment fragment);
    void inject(IntermediaryMainFragment fragment);
    void inject(IntermediaryMakingPlansFragment fragment);
    void inject(AddUserInfoFragment fragment);
    void inject(UserImgUploadFragment fragment);
    void inject(VerifiedFragment fragment);
    void inject(ViewPlanFragment fragment);
    void inject(CollegeOfCommerceFragment fragment);
    void inject(MemberUpgradeFragment fragment);
    void inject(CheckPlanFragment fragment);
    void inject(CustomerServiceFragment fragment);
    void inject(PreviewDetailedPlanFragment fragment);
    void inject(CheckPlanDetailFragment fragment);
    void inject(FindFragment fragment);
    void inject(HomeFragment fragment);
    void inject(ModifyCCFragment fragment);
    void inject(MyFragment fragment);
    void inject(SmartRepaymentMainFragment fragment);
    void inject(UserInfoDetailFragment fragment);
    /**
     * This fragment lives outside the ui packages, yet it is injected through the same scope and
     * overload mechanism as the app's screens.
     */
    void inject(SeventeenFragment fragment);
    void inject(AnnouncementFragment fragment);
    void inject(BankCardCheckingDataFragment fragment);
    void inject(ChangePasswordFragment fragment);
    void inject(MyOrderFragment fragment);
    void inject(IncomeModelFragment fragment);
    void inject(MyActivationCodeFragment fragment);
    void inject(MySettingFragment fragment);
    void inject(UserInfoFragment fragment);
    void inject(AddAddressFragment fragment);
    void inject(JoinMemberFragment fragment);
    void inject(NewsDetailFragment fragment);
    void inject(PlanPreviewFragment fragment);
    void inject(PayFragment fragment);
    /**
     * If one listed fragment extends another listed one, passing an instance typed as the subclass
     * resolves to the subclass overload. Passing it typed as the superclass resolves to the
     * superclass overload instead, and that only covers the superclass's own members.
     */
    void inject(CardManagementFragment fragment);
    void inject(ImproveInformationFragment fragment);
    void inject(PaymentCardFragment fragment);
    void inject(CardEvaluationFragment fragment);
    void inject(BankCardListFragment fragment);
    void inject(ChoiceAreaAddressFragment fragment);
    void inject(ChoiceAreaCityFragment fragment);
    void inject(ChoiceAreaFragment fragment);
    void inject(MakingPlansFragment fragment);
    void inject(MerchantManagementItemFragment fragment);
    void inject(RevenueManagementFragment fragment);
    void inject(AnnouncementItemFragment fragment);
    void inject(CreditInquiryFragment fragment);
    void inject(EvaluationRecordFragment fragment);
    void inject(BankCardMainFragment fragment);
    void inject(ModifyDCFragment fragment);
    void inject(ExtremeSpeedFragment fragment);
    void inject(MerchantManagementMainFragment fragment);
    void inject(TransactionDetailsFragment fragment);
    void inject(TransactionMainFragment fragment);
    void inject(AddBankCardFragment fragment);
    void inject(BasicInfoFragment fragment);
    void inject(SavingsCardInfoFragment fragment);
    void inject(UploadDocumentsFragment fragment);
    void inject(SelectBankCardFragment fragment);
    void inject(SelectAMerchantFragment fragment);
    void inject(BankCardDCMainFragment fragment);
    void inject(NewsFragment fragment);
    /**
     * Item-level fragments, such as this one and the management and announcement item fragments,
     * are distinct types from their containers. The container's overload does not inject them, so
     * each keeps its own line.
     */
    void inject(TransactionDetailsItemFragment fragment);
    void inject(MyWithdrawFragment fragment);
    void inject(MyWithdrawMainFragment fragment);
    void inject(ShareQRCodeFragment fragment);
    void inject(ShareFriendCircleFragment fragment);
    void inject(ShareHomeFragment fragment);
    /**
     * Removing an overload while a fragment still calls inject with its type breaks that call at
     * compile time, so entries have to be removed together with their call sites.
     */
    void inject(ShareImgFragment fragment);
    void inject(MyWithdrawalsRecordFragment fragment);
}
