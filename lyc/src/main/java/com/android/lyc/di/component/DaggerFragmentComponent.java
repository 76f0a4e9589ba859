/*
 * Wires dependency injection for 78 fragment classes from one FragmentModule and one AppComponent.
 * The Builder collects and checks both, and the private constructor runs initialize and then
 * initialize1. Those two methods build three helper providers that query AppComponent, one
 * provider per presenter type, and eighteen BaseBackFragment injectors that each pair one
 * presenter provider with the three helpers. They also give each fragment an injector field that
 * delegates to one of those eighteen, and each inject overload hands its fragment to that field,
 * so the wiring alone decides which presenter a fragment gets. getActivity returns the Activity
 * supplied by the FragmentModule.
 */
package com.android.lyc.di.component;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import com.android.lyc.base.BaseBackFragment;
import com.android.lyc.base.BaseBackFragment_MembersInjector;
import javax.inject.Provider;
import com.android.lyc.di.module.FragmentModule;
import com.android.lyc.di.module.FragmentModule_ProvideActivityFactory;
import com.android.lyc.model.db.RealmHelper;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.model.prefs.ImplPreferencesHelper;
import com.android.lyc.presenter.home.IntelligentCardMainPresenter;
import com.android.lyc.presenter.home.IntelligentCardMainPresenter_Factory;
import com.android.lyc.presenter.home.MakingPlansPresenter;
import com.android.lyc.presenter.home.MakingPlansPresenter_Factory;
import com.android.lyc.presenter.login.ForgetPasswordPresenter;
import com.android.lyc.presenter.login.ForgetPasswordPresenter_Factory;
import com.android.lyc.presenter.login.LoginPresenter;
import com.android.lyc.presenter.login.LoginPresenter_Factory;
import com.android.lyc.presenter.login.RegisterPresenter;
import com.android.lyc.presenter.login.RegisterPresenter_Factory;
import com.android.lyc.presenter.main.BankCardPresenter;
import com.android.lyc.presenter.main.BankCardPresenter_Factory;
import com.android.lyc.presenter.main.ChoiceAreaPresenter;
import com.android.lyc.presenter.main.ChoiceAreaPresenter_Factory;
import com.android.lyc.presenter.main.ExtremeSpeedPresenter;
import com.android.lyc.presenter.main.ExtremeSpeedPresenter_Factory;
import com.android.lyc.presenter.main.HomePresenter;
import com.android.lyc.presenter.main.HomePresenter_Factory;
import com.android.lyc.presenter.main.IntermediaryPresenter;
import com.android.lyc.presenter.main.IntermediaryPresenter_Factory;
import com.android.lyc.presenter.main.LoadRootMainPresenter;
import com.android.lyc.presenter.main.LoadRootMainPresenter_Factory;
import com.android.lyc.presenter.main.MainPresenter;
import com.android.lyc.presenter.main.MainPresenter_Factory;
import com.android.lyc.presenter.main.MyAlliancePresenter;
import com.android.lyc.presenter.main.MyAlliancePresenter_Factory;
import com.android.lyc.presenter.main.MyPresenter;
import com.android.lyc.presenter.main.MyPresenter_Factory;
import com.android.lyc.presenter.main.MyWithdrawMainPresenter;
import com.android.lyc.presenter.main.MyWithdrawMainPresenter_Factory;
import com.android.lyc.presenter.main.SharePresenter;
import com.android.lyc.presenter.main.SharePresenter_Factory;
import com.android.lyc.presenter.main.VerifiedPresenter;
import com.android.lyc.presenter.main.VerifiedPresenter_Factory;
import com.android.lyc.teaching.nine_hundred_and_seventeen.SeventeenFragment;
import com.android.lyc.teaching.nine_hundred_and_seventeen.presenter.SeventeenPresenter;
import com.android.lyc.teaching.nine_hundred_and_seventeen.presenter.SeventeenPresenter_Factory;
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

import dagger.internal.MembersInjectors;

/**
 * Implements FragmentComponent by forwarding each inject overload to a per-fragment injector.
 * Every field is assigned once, in the constructor, and never reassigned. Many fragment injectors
 * are the same object as one of the eighteen BaseBackFragment injectors, one per presenter type.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * No presenter factory or fragment injector is given this provider, so fragments injected
   * through this component receive no Activity from it; getActivity is its only reader.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Shared by the largest group of fragments: Welcome, News, Main, Webview, MySetting, PagerMain,
   * MemberUpgrade, JoinMember, UserInfoDetail, CustomerService, CollegeOfCommerce, BankCardDCMain,
   * MyActivationCode, SetGestureLock, IncomeModel, ModifyDC, Find, PaymentCard, ModifyCC,
   * RevenueManagement, ImproveInformation, SelectBankCard, AddAddress and MyOrder. Each of them
   * receives MainPresenter. The numeric suffixes on the other injector fields follow assignment
   * order only; their generic argument tells which presenter they inject.
   */
  private MembersInjector<BaseBackFragment<MainPresenter>> baseBackFragmentMembersInjector;

  /**
   * One of the 24 fragment injectors that point at the MainPresenter injector. Eight of them, this
   * one first, are assigned in initialize and the other sixteen in initialize1.
   */
  private MembersInjector<WelcomeFragment> welcomeFragmentMembersInjector;

  /**
   * Each of the eighteen presenter factories and each BaseBackFragment injector receives this
   * provider, so Retrofit is the one helper that every presenter takes through its factory.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Read by baseBackFragmentMembersInjector alone, which makes MainPresenter the presenter for
   * every fragment routed through that shared injector.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Every BaseBackFragment injector gets this provider, but among the presenter factories only
   * HomePresenter, MyPresenter, VerifiedPresenter and LoginPresenter take it.
   */
  private Provider<ImplPreferencesHelper> preferencesHelperProvider;

  /**
   * Every BaseBackFragment injector gets this provider; the presenter factories that take it are
   * HomePresenter, MyPresenter, LoginPresenter, IntelligentCardMainPresenter and
   * SeventeenPresenter.
   */
  private Provider<RealmHelper> realmHelperProvider;

  /**
   * Built from the Retrofit provider alone and read only by baseBackFragmentMembersInjector1.
   */
  private Provider<RegisterPresenter> registerPresenterProvider;

  /**
   * Backs exactly one fragment injector, the RegisterFragment one below it.
   */
  private MembersInjector<BaseBackFragment<RegisterPresenter>> baseBackFragmentMembersInjector1;

  private MembersInjector<RegisterFragment> registerFragmentMembersInjector;

  /**
   * Built from the Retrofit provider alone and read only by baseBackFragmentMembersInjector2.
   */
  private Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;

  /**
   * Backs only the ForgetPasswordFragment injector.
   */
  private MembersInjector<BaseBackFragment<ForgetPasswordPresenter>>
      baseBackFragmentMembersInjector2;

  private MembersInjector<ForgetPasswordFragment> forgetPasswordFragmentMembersInjector;

  /**
   * Points at the MainPresenter injector, not the SharePresenter one, even though NewsFragment's
   * package is the share package.
   */
  private MembersInjector<NewsFragment> newsFragmentMembersInjector;

  /**
   * Takes all three helper providers; baseBackFragmentMembersInjector3 is its only reader.
   */
  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Seven fragment injectors point here: five are assigned in initialize and the two announcement
   * injectors in initialize1.
   */
  private MembersInjector<BaseBackFragment<HomePresenter>> baseBackFragmentMembersInjector3;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<MainFragment> mainFragmentMembersInjector;

  /**
   * Takes all three helper providers; baseBackFragmentMembersInjector4 is its only reader.
   */
  private Provider<MyPresenter> myPresenterProvider;

  /**
   * Five fragment injectors point here; four are assigned in initialize and the
   * TransactionDetailsItem one in initialize1.
   */
  private MembersInjector<BaseBackFragment<MyPresenter>> baseBackFragmentMembersInjector4;

  private MembersInjector<MyFragment> myFragmentMembersInjector;

  private MembersInjector<WebviewFragment> webviewFragmentMembersInjector;

  /**
   * Takes the Retrofit and preferences providers; baseBackFragmentMembersInjector5 is its only
   * reader.
   */
  private Provider<VerifiedPresenter> verifiedPresenterProvider;

  /**
   * All three fragment injectors that point here are assigned in initialize, so nothing in
   * initialize1 reads this field.
   */
  private MembersInjector<BaseBackFragment<VerifiedPresenter>> baseBackFragmentMembersInjector5;

  private MembersInjector<BasicInfoFragment> basicInfoFragmentMembersInjector;

  /**
   * Built from the Retrofit provider alone; read only by baseBackFragmentMembersInjector6.
   */
  private Provider<LoadRootMainPresenter> loadRootMainPresenterProvider;

  /**
   * Five fragment injectors point here: the LoadRootMain one, assigned in initialize, and four
   * assigned in initialize1.
   */
  private MembersInjector<BaseBackFragment<LoadRootMainPresenter>> baseBackFragmentMembersInjector6;

  private MembersInjector<LoadRootMainFragment> loadRootMainFragmentMembersInjector;

  private MembersInjector<UploadDocumentsFragment> uploadDocumentsFragmentMembersInjector;

  private MembersInjector<ChangePasswordFragment> changePasswordFragmentMembersInjector;

  /**
   * Built from the Retrofit provider alone; read only by baseBackFragmentMembersInjector7.
   */
  private Provider<SharePresenter> sharePresenterProvider;

  /**
   * Five fragment injectors point here, two assigned in initialize and three in initialize1.
   */
  private MembersInjector<BaseBackFragment<SharePresenter>> baseBackFragmentMembersInjector7;

  private MembersInjector<ShareQRCodeFragment> shareQRCodeFragmentMembersInjector;

  private MembersInjector<ShareHomeFragment> shareHomeFragmentMembersInjector;

  /**
   * Takes the Retrofit and RealmHelper providers; read only by baseBackFragmentMembersInjector8.
   */
  private Provider<IntelligentCardMainPresenter> intelligentCardMainPresenterProvider;

  /**
   * Seven fragment injectors point here; six are assigned in initialize and the BankCardList one
   * in initialize1.
   */
  private MembersInjector<BaseBackFragment<IntelligentCardMainPresenter>>
      baseBackFragmentMembersInjector8;

  private MembersInjector<BankCardMainFragment> bankCardMainFragmentMembersInjector;

  private MembersInjector<AddBankCardFragment> addBankCardFragmentMembersInjector;

  private MembersInjector<SavingsCardInfoFragment> savingsCardInfoFragmentMembersInjector;

  /**
   * Built from the Retrofit provider alone; read only by baseBackFragmentMembersInjector9.
   */
  private Provider<MyWithdrawMainPresenter> myWithdrawMainPresenterProvider;

  /**
   * Three fragment injectors point here, two from initialize and the MyWithdrawMain one from
   * initialize1.
   */
  private MembersInjector<BaseBackFragment<MyWithdrawMainPresenter>>
      baseBackFragmentMembersInjector9;

  private MembersInjector<MyWithdrawFragment> myWithdrawFragmentMembersInjector;

  private MembersInjector<MyWithdrawalsRecordFragment> myWithdrawalsRecordFragmentMembersInjector;

  private MembersInjector<MySettingFragment> mySettingFragmentMembersInjector;

  private MembersInjector<TransactionDetailsFragment> transactionDetailsFragmentMembersInjector;

  private MembersInjector<PagerMainFragment> pagerMainFragmentMembersInjector;

  private MembersInjector<MemberUpgradeFragment> memberUpgradeFragmentMembersInjector;

  private MembersInjector<JoinMemberFragment> joinMemberFragmentMembersInjector;

  /**
   * Built from the Retrofit provider alone; read only by baseBackFragmentMembersInjector10.
   */
  private Provider<ExtremeSpeedPresenter> extremeSpeedPresenterProvider;

  /**
   * Serves only ExtremeSpeedFragment. PaymentCardFragment, from the same repayment package, goes
   * through the MainPresenter injector instead.
   */
  private MembersInjector<BaseBackFragment<ExtremeSpeedPresenter>> baseBackFragmentMembersInjector10;

  private MembersInjector<ExtremeSpeedFragment> extremeSpeedFragmentMembersInjector;

  private MembersInjector<PayFragment> payFragmentMembersInjector;

  private MembersInjector<SelectAMerchantFragment> selectAMerchantFragmentMembersInjector;

  private MembersInjector<BankCardCheckingDataFragment> bankCardCheckingDataFragmentMembersInjector;

  /**
   * Built from the Retrofit provider alone; read only by baseBackFragmentMembersInjector11.
   */
  private Provider<ChoiceAreaPresenter> choiceAreaPresenterProvider;

  /**
   * The three address fragments point here, and all three are assigned in initialize.
   */
  private MembersInjector<BaseBackFragment<ChoiceAreaPresenter>> baseBackFragmentMembersInjector11;

  private MembersInjector<ChoiceAreaFragment> choiceAreaFragmentMembersInjector;

  private MembersInjector<CheckPlanFragment> checkPlanFragmentMembersInjector;

  private MembersInjector<CheckPlanDetailFragment> checkPlanDetailFragmentMembersInjector;

  private MembersInjector<CardEvaluationFragment> cardEvaluationFragmentMembersInjector;

  private MembersInjector<CreditInquiryFragment> creditInquiryFragmentMembersInjector;

  /**
   * Built from the Retrofit provider alone; read only by baseBackFragmentMembersInjector12.
   */
  private Provider<MakingPlansPresenter> makingPlansPresenterProvider;

  /**
   * The three plan fragments that point here are all assigned in initialize.
   */
  private MembersInjector<BaseBackFragment<MakingPlansPresenter>>
      baseBackFragmentMembersInjector12;

  private MembersInjector<MakingPlansFragment> makingPlansFragmentMembersInjector;

  private MembersInjector<ChoiceAreaCityFragment> choiceAreaCityFragmentMembersInjector;

  private MembersInjector<ChoiceAreaAddressFragment> choiceAreaAddressFragmentMembersInjector;

  private MembersInjector<PlanPreviewFragment> planPreviewFragmentMembersInjector;

  private MembersInjector<PreviewDetailedPlanFragment> previewDetailedPlanFragmentMembersInjector;

  private MembersInjector<EvaluationRecordFragment> evaluationRecordFragmentMembersInjector;

  private MembersInjector<UserInfoFragment> userInfoFragmentMembersInjector;

  /**
   * Points at the MainPresenter injector, while UserInfoFragment from the same package points at
   * the MyPresenter one, so the two fragments receive different presenter types.
   */
  private MembersInjector<UserInfoDetailFragment> userInfoDetailFragmentMembersInjector;

  private MembersInjector<TransactionDetailsItemFragment>
      transactionDetailsItemFragmentMembersInjector;

  /**
   * Built from the Retrofit provider alone; read only by baseBackFragmentMembersInjector13.
   */
  private Provider<BankCardPresenter> bankCardPresenterProvider;

  /**
   * Backs only the CardManagementFragment injector.
   */
  private MembersInjector<BaseBackFragment<BankCardPresenter>> baseBackFragmentMembersInjector13;

  private MembersInjector<CardManagementFragment> cardManagementFragmentMembersInjector;

  private MembersInjector<BankCardListFragment> bankCardListFragmentMembersInjector;

  private MembersInjector<ShareImgFragment> shareImgFragmentMembersInjector;

  private MembersInjector<CustomerServiceFragment> customerServiceFragmentMembersInjector;

  private MembersInjector<AnnouncementFragment> announcementFragmentMembersInjector;

  private MembersInjector<AnnouncementItemFragment> announcementItemFragmentMembersInjector;

  private MembersInjector<ShareFriendCircleFragment> shareFriendCircleFragmentMembersInjector;

  private MembersInjector<MyWithdrawMainFragment> myWithdrawMainFragmentMembersInjector;

  private MembersInjector<CollegeOfCommerceFragment> collegeOfCommerceFragmentMembersInjector;

  private MembersInjector<SmartRepaymentMainFragment> smartRepaymentMainFragmentMembersInjector;

  private MembersInjector<NewsDetailFragment> newsDetailFragmentMembersInjector;

  /**
   * Points at the MainPresenter injector, whereas BankCardMainFragment in the same package goes
   * through the IntelligentCardMainPresenter injector.
   */
  private MembersInjector<BankCardDCMainFragment> bankCardDCMainFragmentMembersInjector;

  private MembersInjector<TransactionMainFragment> transactionMainFragmentMembersInjector;

  private MembersInjector<MerchantManagementMainFragment>
      merchantManagementMainFragmentMembersInjector;

  private MembersInjector<FaceToFaceRegistrationFragment>
      faceToFaceRegistrationFragmentMembersInjector;

  private MembersInjector<MyActivationCodeFragment> myActivationCodeFragmentMembersInjector;

  private MembersInjector<SetGestureLockFragment> setGestureLockFragmentMembersInjector;

  /**
   * Built from the Retrofit provider alone; read only by baseBackFragmentMembersInjector14.
   */
  private Provider<MyAlliancePresenter> myAlliancePresenterProvider;

  /**
   * Backs only the MerchantManagementItemFragment injector.
   */
  private MembersInjector<BaseBackFragment<MyAlliancePresenter>> baseBackFragmentMembersInjector14;

  private MembersInjector<MerchantManagementItemFragment>
      merchantManagementItemFragmentMembersInjector;

  private MembersInjector<IncomeModelFragment> incomeModelFragmentMembersInjector;

  private MembersInjector<ModifyDCFragment> modifyDCFragmentMembersInjector;

  private MembersInjector<FindFragment> findFragmentMembersInjector;

  private MembersInjector<PaymentCardFragment> paymentCardFragmentMembersInjector;

  private MembersInjector<ModifyCCFragment> modifyCCFragmentMembersInjector;

  private MembersInjector<RevenueManagementFragment> revenueManagementFragmentMembersInjector;

  /**
   * Built from the Retrofit provider alone; read only by baseBackFragmentMembersInjector15.
   */
  private Provider<IntermediaryPresenter> intermediaryPresenterProvider;

  /**
   * All six fragment injectors that point here are assigned in initialize1, after this field is
   * set.
   */
  private MembersInjector<BaseBackFragment<IntermediaryPresenter>>
      baseBackFragmentMembersInjector15;

  private MembersInjector<AddUserInfoFragment> addUserInfoFragmentMembersInjector;

  private MembersInjector<UserImgUploadFragment> userImgUploadFragmentMembersInjector;

  private MembersInjector<ImproveInformationFragment> improveInformationFragmentMembersInjector;

  /**
   * Takes all three helper providers; read only by baseBackFragmentMembersInjector16.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Backs only the LoginFragment injector; RegisterFragment and ForgetPasswordFragment each have
   * their own presenter injector.
   */
  private MembersInjector<BaseBackFragment<LoginPresenter>> baseBackFragmentMembersInjector16;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private MembersInjector<SelectBankCardFragment> selectBankCardFragmentMembersInjector;

  private MembersInjector<IntermediaryMainFragment> intermediaryMainFragmentMembersInjector;

  private MembersInjector<VerifiedFragment> verifiedFragmentMembersInjector;

  private MembersInjector<IntermediaryMakingPlansFragment>
      intermediaryMakingPlansFragmentMembersInjector;

  private MembersInjector<ViewPlanFragment> viewPlanFragmentMembersInjector;

  private MembersInjector<AddAddressFragment> addAddressFragmentMembersInjector;

  private MembersInjector<MyOrderFragment> myOrderFragmentMembersInjector;

  /**
   * Takes the Retrofit and RealmHelper providers; read only by baseBackFragmentMembersInjector17.
   */
  private Provider<SeventeenPresenter> seventeenPresenterProvider;

  /**
   * Backs only the SeventeenFragment injector, which is the last binding assigned in initialize1.
   */
  private MembersInjector<BaseBackFragment<SeventeenPresenter>> baseBackFragmentMembersInjector17;

  private MembersInjector<SeventeenFragment> seventeenFragmentMembersInjector;

  /**
   * initialize1 reads fields that initialize assigns: retrofitHelperProvider,
   * preferencesHelperProvider, realmHelperProvider, baseBackFragmentMembersInjector and the
   * injectors numbered 3, 4, 6, 7, 8 and 9. So initialize must run first. If the calls were
   * swapped, fields that are still null would be passed to every delegatingTo and create call in
   * initialize1.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
    // After this returns, every field has been assigned. Each inject overload relies on that,
    // since none of them checks its injector for null.
    initialize1(builder);
  }

  /**
   * Starts with neither dependency set; fragmentModule and appComponent must both be called before
   * build(), or build() throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked suppression covers the generic injector conversions made by noOp and
   * delegatingTo throughout this method.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This is the only provider wrapped in DoubleCheck.singleton; every presenter and helper
    // provider here is used as created. It reads builder.fragmentModule, which build() has already
    // checked is non-null.
    this.provideActivityProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    // Each AppComponent-backed factory copies builder.appComponent into its own field when the
    // component is constructed. Later calls on the same Builder therefore never reach a component
    // already built. get() asks appComponent on every call and keeps nothing, so whether the same
    // RetrofitHelper comes back each time is up to AppComponent.
    this.retrofitHelperProvider =
        new Factory<RetrofitHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RetrofitHelper get() {
            RetrofitHelper retrofitHelper = appComponent.retrofitHelper();
            // A null from AppComponent fails here, when a presenter or fragment first asks for the
            // helper. build() succeeding does not rule it out.
            if (retrofitHelper == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return retrofitHelper;
          }
        };

    // retrofitHelperProvider must already be assigned here. Java passes the field's current value,
    // so a factory created before the assignment would keep null for good. Every create and
    // delegatingTo call below follows the same rule and reads only fields assigned above it.
    // Presenters get noOp members injectors, so they receive only the constructor providers
    // listed.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.<MainPresenter>noOp(), retrofitHelperProvider);

    // Assigned after mainPresenterProvider, which is possible because MainPresenter_Factory does
    // not take it. It must still come before baseBackFragmentMembersInjector and
    // homePresenterProvider, which do take it.
    this.preferencesHelperProvider =
        new Factory<ImplPreferencesHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ImplPreferencesHelper get() {
            ImplPreferencesHelper preferencesHelper = appComponent.preferencesHelper();
            if (preferencesHelper == null) {
              // The message text is the same in all three helper factories, so the stack trace,
              // not the message, shows which AppComponent method returned null.
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return preferencesHelper;
          }
        };

    // Like the preferences provider, this must be assigned before baseBackFragmentMembersInjector,
    // the first reader of this field.
    this.realmHelperProvider =
        new Factory<RealmHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RealmHelper get() {
            RealmHelper realmHelper = appComponent.realmHelper();
            if (realmHelper == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return realmHelper;
          }
        };

    // Fills a BaseBackFragment<MainPresenter> with a MainPresenter and the preferences,
    // RealmHelper and Retrofit providers. Every BaseBackFragment_MembersInjector.create below
    // takes those same three providers in the same order, whatever its presenter needs; only the
    // first two arguments change.
    this.baseBackFragmentMembersInjector =
        BaseBackFragment_MembersInjector.create(
            MembersInjectors.<MainPresenter>noOp(),
            mainPresenterProvider,
            preferencesHelperProvider,
            realmHelperProvider,
            retrofitHelperProvider);

    // delegatingTo hands back the shared injector under the fragment's own type. WelcomeFragment
    // is therefore injected exactly as a BaseBackFragment<MainPresenter>. The injector a fragment
    // points at decides which presenter it receives, and that must match the presenter type the
    // fragment class extends BaseBackFragment with.
    this.welcomeFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    // Only the Retrofit provider goes into this presenter, but injector 1 below is still given all
    // three helper providers for the fragment itself.
    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(
            MembersInjectors.<RegisterPresenter>noOp(), retrofitHelperProvider);

    this.baseBackFragmentMembersInjector1 =
        BaseBackFragment_MembersInjector.create(
            MembersInjectors.<RegisterPresenter>noOp(),
            registerPresenterProvider,
            preferencesHelperProvider,
            realmHelperProvider,
            retrofitHelperProvider);

    this.registerFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector1);

    this.forgetPasswordPresenterProvider =
        ForgetPasswordPresenter_Factory.create(
            MembersInjectors.<ForgetPasswordPresenter>noOp(), retrofitHelperProvider);

    this.baseBackFragmentMembersInjector2 =
        BaseBackFragment_MembersInjector.create(
            MembersInjectors.<ForgetPasswordPresenter>noOp(),
            forgetPasswordPresenterProvider,
            preferencesHelperProvider,
            realmHelperProvider,
            retrofitHelperProvider);

    this.forgetPasswordFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector2);

    // Reads baseBackFragmentMembersInjector, which is assigned earlier in this method, so this
    // binding can sit anywhere after that assignment.
    this.newsFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    // HomePresenter, MyPresenter and LoginPresenter are the presenters that take all three
    // helpers, in the order Retrofit, preferences, RealmHelper. The order must follow each
    // factory's create parameters.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            MembersInjectors.<HomePresenter>noOp(),
            retrofitHelperProvider,
            preferencesHelperProvider,
            realmHelperProvider);

    // HomeFragment, PayFragment, CardEvaluationFragment, CreditInquiryFragment,
    // EvaluationRecordFragment, AnnouncementFragment and AnnouncementItemFragment all delegate
    // here. Each of them receives HomePresenter.
    this.baseBackFragmentMembersInjector3 =
        BaseBackFragment_MembersInjector.create(
            MembersInjectors.<HomePresenter>noOp(),
            homePresenterProvider,
            preferencesHelperProvider,
            realmHelperProvider,
            retrofitHelperProvider);

    this.homeFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector3);

    this.mainFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    this.myPresenterProvider =
        MyPresenter_Factory.create(
            MembersInjectors.<MyPresenter>noOp(),
            retrofitHelperProvider,
            preferencesHelperProvider,
            realmHelperProvider);

    // MyFragment, ChangePasswordFragment, TransactionDetailsFragment, UserInfoFragment and
    // TransactionDetailsItemFragment delegate here and receive MyPresenter.
    this.baseBackFragmentMembersInjector4 =
        BaseBackFragment_MembersInjector.create(
            MembersInjectors.<MyPresenter>noOp(),
            myPresenterProvider,
            preferencesHelperProvider,
            realmHelperProvider,
            retrofitHelperProvider);

    this.myFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector4);

    this.webviewFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    // VerifiedPresenter takes the Retrofit and preferences providers but no RealmHelper.
    this.verifiedPresenterProvider =
        VerifiedPresenter_Factory.create(
            MembersInjectors.<VerifiedPresenter>noOp(),
            retrofitHelperProvider,
            preferencesHelperProvider);

    // BasicInfoFragment, UploadDocumentsFragment and SavingsCardInfoFragment are the only
    // fragments that receive VerifiedPresenter. VerifiedFragment is not among them.
    this.baseBackFragmentMembersInjector5 =
        BaseBackFragment_MembersInjector.create(
            MembersInjectors.<VerifiedPresenter>noOp(),
            verifiedPresenterProvider,
            preferencesHelperProvider,
            realmHelperProvider,
            retrofitHelperProvider);

    this.basicInfoFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector5);

    this.loadRootMainPresenterProvider =
        LoadRootMainPresenter_Factory.create(
            MembersInjectors.<LoadRootMainPresenter>noOp(), retrofitHelperProvider);

    // LoadRootMainFragment, SmartRepaymentMainFragment, NewsDetailFragment,
    // TransactionMainFragment and MerchantManagementMainFragment all receive LoadRootMainPresenter
    // through this injector.
    this.baseBackFragmentMembersInjector6 =
        BaseBackFragment_MembersInjector.create(
            MembersInjectors.<LoadRootMainPresenter>noOp(),
            loadRootMainPresenterProvider,
            preferencesHelperProvider,
            realmHelperProvider,
            retrofitHelperProvider);

    this.loadRootMainFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector6);

    this.uploadDocumentsFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector5);

    this.changePasswordFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector4);

    this.sharePresenterProvider =
        SharePresenter_Factory.create(
            MembersInjectors.<SharePresenter>noOp(), retrofitHelperProvider);

    // ShareQRCode, ShareHome, ShareImg, ShareFriendCircle and FaceToFaceRegistration fragments
    // share this injector and receive SharePresenter.
    this.baseBackFragmentMembersInjector7 =
        BaseBackFragment_MembersInjector.create(
            MembersInjectors.<SharePresenter>noOp(),
            sharePresenterProvider,
            preferencesHelperProvider,
            realmHelperProvider,
            retrofitHelperProvider);

    this.shareQRCodeFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector7);

    this.shareHomeFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector7);

    // IntelligentCardMainPresenter takes Retrofit and RealmHelper but not preferences.
    // SeventeenPresenter is built the same way.
    this.intelligentCardMainPresenterProvider =
        IntelligentCardMainPresenter_Factory.create(
            MembersInjectors.<IntelligentCardMainPresenter>noOp(),
            retrofitHelperProvider,
            realmHelperProvider);

    // BankCardMain, AddBankCard, SelectAMerchant, BankCardCheckingData, CheckPlan, CheckPlanDetail
    // and BankCardList fragments share this injector. Each receives IntelligentCardMainPresenter.
    this.baseBackFragmentMembersInjector8 =
        BaseBackFragment_MembersInjector.create(
            MembersInjectors.<IntelligentCardMainPresenter>noOp(),
            intelligentCardMainPresenterProvider,
            preferencesHelperProvider,
            realmHelperProvider,
            retrofitHelperProvider);

    this.bankCardMainFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector8);

    this.addBankCardFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector8);

    this.savingsCardInfoFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector5);

    this.myWithdrawMainPresenterProvider =
        MyWithdrawMainPresenter_Factory.create(
            MembersInjectors.<MyWithdrawMainPresenter>noOp(), retrofitHelperProvider);

    // MyWithdraw, MyWithdrawalsRecord and MyWithdrawMain fragments share this injector and receive
    // MyWithdrawMainPresenter.
    this.baseBackFragmentMembersInjector9 =
        BaseBackFragment_MembersInjector.create(
            MembersInjectors.<MyWithdrawMainPresenter>noOp(),
            myWithdrawMainPresenterProvider,
            preferencesHelperProvider,
            realmHelperProvider,
            retrofitHelperProvider);

    this.myWithdrawFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector9);

    this.myWithdrawalsRecordFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector9);

    this.mySettingFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    this.transactionDetailsFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector4);

    this.pagerMainFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    this.memberUpgradeFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    this.joinMemberFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    this.extremeSpeedPresenterProvider =
        ExtremeSpeedPresenter_Factory.create(
            MembersInjectors.<ExtremeSpeedPresenter>noOp(), retrofitHelperProvider);

    this.baseBackFragmentMembersInjector10 =
        BaseBackFragment_MembersInjector.create(
            MembersInjectors.<ExtremeSpeedPresenter>noOp(),
            extremeSpeedPresenterProvider,
            preferencesHelperProvider,
            realmHelperProvider,
            retrofitHelperProvider);

    this.extremeSpeedFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector10);

    // PayFragment, although in the memberupgrade package, points at the HomePresenter injector.
    // MemberUpgrade, JoinMember, AddAddress and MyOrder from that package point at the
    // MainPresenter one.
    this.payFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector3);

    this.selectAMerchantFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector8);

    this.bankCardCheckingDataFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector8);

    this.choiceAreaPresenterProvider =
        ChoiceAreaPresenter_Factory.create(
            MembersInjectors.<ChoiceAreaPresenter>noOp(), retrofitHelperProvider);

    // ChoiceArea, ChoiceAreaCity and ChoiceAreaAddress fragments share this injector and receive
    // ChoiceAreaPresenter.
    this.baseBackFragmentMembersInjector11 =
        BaseBackFragment_MembersInjector.create(
            MembersInjectors.<ChoiceAreaPresenter>noOp(),
            choiceAreaPresenterProvider,
            preferencesHelperProvider,
            realmHelperProvider,
            retrofitHelperProvider);

    this.choiceAreaFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector11);

    this.checkPlanFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector8);

    this.checkPlanDetailFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector8);

    this.cardEvaluationFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector3);

    this.creditInquiryFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector3);

    this.makingPlansPresenterProvider =
        MakingPlansPresenter_Factory.create(
            MembersInjectors.<MakingPlansPresenter>noOp(), retrofitHelperProvider);

    // MakingPlans, PlanPreview and PreviewDetailedPlan fragments share this injector and receive
    // MakingPlansPresenter.
    this.baseBackFragmentMembersInjector12 =
        BaseBackFragment_MembersInjector.create(
            MembersInjectors.<MakingPlansPresenter>noOp(),
            makingPlansPresenterProvider,
            preferencesHelperProvider,
            realmHelperProvider,
            retrofitHelperProvider);

    this.makingPlansFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector12);

    this.choiceAreaCityFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector11);

    this.choiceAreaAddressFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector11);

    this.planPreviewFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector12);

    this.previewDetailedPlanFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector12);

    this.evaluationRecordFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector3);

    // Last assignment in initialize; every field from this method that initialize1 reads has been
    // set by this point.
    this.userInfoFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector4);
  }

  /**
   * Continues the wiring begun in initialize and depends on the fields assigned there. Any binding
   * added here that delegates to a presenter injector must come after that injector's assignment,
   * whichever of the two methods holds it.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {

    // Assigned in initialize1 but delegates to baseBackFragmentMembersInjector from initialize, so
    // it relies on the constructor's call order.
    this.userInfoDetailFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    // Reads injector 4 from initialize, another binding that depends on the constructor calling
    // initialize first.
    this.transactionDetailsItemFragmentMembersInjector =
            MembersInjectors.delegatingTo(baseBackFragmentMembersInjector4);

    // BankCardPresenter takes the Retrofit provider only, so CardManagementFragment's presenter is
    // built without RealmHelper.
    this.bankCardPresenterProvider =
        BankCardPresenter_Factory.create(
            MembersInjectors.<BankCardPresenter>noOp(), retrofitHelperProvider);

    // Only CardManagementFragment uses this BankCardPresenter injector. BankCardListFragment,
    // despite its package, goes through the IntelligentCardMainPresenter injector instead.
    this.baseBackFragmentMembersInjector13 =
        BaseBackFragment_MembersInjector.create(
            MembersInjectors.<BankCardPresenter>noOp(),
            bankCardPresenterProvider,
            preferencesHelperProvider,
            realmHelperProvider,
            retrofitHelperProvider);

    this.cardManagementFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector13);

    this.bankCardListFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector8);

    this.shareImgFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector7);

    this.customerServiceFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    this.announcementFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector3);

    this.announcementItemFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector3);

    this.shareFriendCircleFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector7);

    this.myWithdrawMainFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector9);

    this.collegeOfCommerceFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    this.smartRepaymentMainFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector6);

    this.newsDetailFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector6);

    this.bankCardDCMainFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    this.transactionMainFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector6);

    this.merchantManagementMainFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector6);

    this.faceToFaceRegistrationFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector7);

    this.myActivationCodeFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    this.setGestureLockFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    this.myAlliancePresenterProvider =
        MyAlliancePresenter_Factory.create(
            MembersInjectors.<MyAlliancePresenter>noOp(), retrofitHelperProvider);

    // Only MerchantManagementItemFragment receives MyAlliancePresenter.
    // MerchantManagementMainFragment is wired to LoadRootMainPresenter.
    this.baseBackFragmentMembersInjector14 =
        BaseBackFragment_MembersInjector.create(
            MembersInjectors.<MyAlliancePresenter>noOp(),
            myAlliancePresenterProvider,
            preferencesHelperProvider,
            realmHelperProvider,
            retrofitHelperProvider);

    this.merchantManagementItemFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector14);

    this.incomeModelFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    this.modifyDCFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    this.findFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    this.paymentCardFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    this.modifyCCFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    this.revenueManagementFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    this.intermediaryPresenterProvider =
        IntermediaryPresenter_Factory.create(
            MembersInjectors.<IntermediaryPresenter>noOp(), retrofitHelperProvider);

    // VerifiedFragment delegates here, not to the VerifiedPresenter injector, so it receives
    // IntermediaryPresenter. AddUserInfo, UserImgUpload, IntermediaryMain, IntermediaryMakingPlans
    // and ViewPlan fragments share this injector as well.
    this.baseBackFragmentMembersInjector15 =
        BaseBackFragment_MembersInjector.create(
            MembersInjectors.<IntermediaryPresenter>noOp(),
            intermediaryPresenterProvider,
            preferencesHelperProvider,
            realmHelperProvider,
            retrofitHelperProvider);

    this.addUserInfoFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector15);

    this.userImgUploadFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector15);

    this.improveInformationFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(),
            retrofitHelperProvider,
            preferencesHelperProvider,
            realmHelperProvider);

    // LoginFragment is the only fragment that receives LoginPresenter.
    this.baseBackFragmentMembersInjector16 =
        BaseBackFragment_MembersInjector.create(
            MembersInjectors.<LoginPresenter>noOp(),
            loginPresenterProvider,
            preferencesHelperProvider,
            realmHelperProvider,
            retrofitHelperProvider);

    this.loginFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector16);

    this.selectBankCardFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    this.intermediaryMainFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector15);

    this.verifiedFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector15);

    this.intermediaryMakingPlansFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector15);

    this.viewPlanFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector15);
    this.addAddressFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);
    this.myOrderFragmentMembersInjector = MembersInjectors.delegatingTo(baseBackFragmentMembersInjector);

    // SeventeenPresenter takes Retrofit and RealmHelper, not preferences. Its injector below
    // serves SeventeenFragment alone.
    this.seventeenPresenterProvider =
        SeventeenPresenter_Factory.create(
            MembersInjectors.<SeventeenPresenter>noOp(),
            retrofitHelperProvider,
            realmHelperProvider);

    this.baseBackFragmentMembersInjector17 =
        BaseBackFragment_MembersInjector.create(
            MembersInjectors.<SeventeenPresenter>noOp(),
            seventeenPresenterProvider,
            preferencesHelperProvider,
            realmHelperProvider,
            retrofitHelperProvider);

    this.seventeenFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseBackFragmentMembersInjector17);
  }

  /**
   * Returns the Activity supplied by the FragmentModule given to the Builder, through the wrapper
   * created in initialize.
   */
  @Override
  public Activity getActivity() {
    // The first call runs the module's provide factory and the DoubleCheck wrapper keeps the
    // result; later calls on this component return that same Activity.
    return provideActivityProvider.get();
  }

  /**
   * The inject overload is chosen by the argument's static type. A fragment subclass passed as a
   * listed parent type therefore gets the parent's injector and presenter.
   */
  @Override
  public void inject(WelcomeFragment fragment) {
    // WelcomeFragment gets MainPresenter, whose factory takes the Retrofit provider only.
    welcomeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills a RegisterFragment with RegisterPresenter, built from the Retrofit provider alone; no
   * other fragment receives this presenter type.
   */
  @Override
  public void inject(RegisterFragment fragment) {
    registerFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * ForgetPasswordFragment is the single user of ForgetPasswordPresenter, whose factory takes only
   * the Retrofit provider.
   */
  @Override
  public void inject(ForgetPasswordFragment fragment) {
    forgetPasswordFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills a NewsFragment with MainPresenter through the shared MainPresenter injector, the same
   * one WelcomeFragment uses.
   */
  @Override
  public void inject(NewsFragment fragment) {
    newsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * HomeFragment receives HomePresenter, one of the three presenters built from all of Retrofit,
   * preferences and RealmHelper.
   */
  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * MainFragment receives MainPresenter. The shared injector only sets what BaseBackFragment
   * declares, so fields declared in MainFragment itself are left to the fragment.
   */
  @Override
  public void inject(MainFragment fragment) {
    mainFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * MyFragment receives MyPresenter, built from Retrofit, preferences and RealmHelper in that
   * order.
   */
  @Override
  public void inject(MyFragment fragment) {
    myFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * WebviewFragment is filled like every other MainPresenter fragment, through the same shared
   * injector object.
   */
  @Override
  public void inject(WebviewFragment fragment) {
    webviewFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * BasicInfoFragment receives VerifiedPresenter, whose factory takes Retrofit and preferences but
   * no RealmHelper.
   */
  @Override
  public void inject(BasicInfoFragment fragment) {
    basicInfoFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * LoadRootMainFragment receives LoadRootMainPresenter, built from the Retrofit provider alone.
   */
  @Override
  public void inject(LoadRootMainFragment fragment) {
    loadRootMainFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * UploadDocumentsFragment shares the VerifiedPresenter injector with BasicInfoFragment and
   * SavingsCardInfoFragment.
   */
  @Override
  public void inject(UploadDocumentsFragment fragment) {
    uploadDocumentsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * ChangePasswordFragment goes through the MyPresenter injector, so it gets the same presenter
   * type as MyFragment.
   */
  @Override
  public void inject(ChangePasswordFragment fragment) {
    changePasswordFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * ShareQRCodeFragment receives SharePresenter, whose factory takes only the Retrofit provider.
   */
  @Override
  public void inject(ShareQRCodeFragment fragment) {
    shareQRCodeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * ShareHomeFragment goes through the same SharePresenter injector as ShareQRCodeFragment.
   */
  @Override
  public void inject(ShareHomeFragment fragment) {
    shareHomeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * BankCardMainFragment receives IntelligentCardMainPresenter, built from Retrofit and
   * RealmHelper.
   */
  @Override
  public void inject(BankCardMainFragment fragment) {
    bankCardMainFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * AddBankCardFragment shares the IntelligentCardMainPresenter injector with
   * BankCardMainFragment.
   */
  @Override
  public void inject(AddBankCardFragment fragment) {
    addBankCardFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * SavingsCardInfoFragment receives VerifiedPresenter through injector 5, like the other two
   * verified-package fragments.
   */
  @Override
  public void inject(SavingsCardInfoFragment fragment) {
    savingsCardInfoFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * MyWithdrawFragment receives MyWithdrawMainPresenter, built from the Retrofit provider alone.
   */
  @Override
  public void inject(MyWithdrawFragment fragment) {
    myWithdrawFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * MyWithdrawalsRecordFragment shares the MyWithdrawMainPresenter injector with
   * MyWithdrawFragment.
   */
  @Override
  public void inject(MyWithdrawalsRecordFragment fragment) {
    myWithdrawalsRecordFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * MySettingFragment receives MainPresenter, while ChangePasswordFragment from the same package
   * receives MyPresenter.
   */
  @Override
  public void inject(MySettingFragment fragment) {
    mySettingFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * TransactionDetailsFragment receives MyPresenter through injector 4, unlike
   * TransactionMainFragment, which goes through the LoadRootMainPresenter injector.
   */
  @Override
  public void inject(TransactionDetailsFragment fragment) {
    transactionDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * PagerMainFragment receives MainPresenter through the shared injector.
   */
  @Override
  public void inject(PagerMainFragment fragment) {
    pagerMainFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * MemberUpgradeFragment receives MainPresenter; PayFragment is the fragment in its package that
   * gets HomePresenter.
   */
  @Override
  public void inject(MemberUpgradeFragment fragment) {
    memberUpgradeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * JoinMemberFragment receives MainPresenter through the shared injector.
   */
  @Override
  public void inject(JoinMemberFragment fragment) {
    joinMemberFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * ExtremeSpeedFragment is the single user of ExtremeSpeedPresenter, built from the Retrofit
   * provider alone.
   */
  @Override
  public void inject(ExtremeSpeedFragment fragment) {
    extremeSpeedFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Same injector object as HomeFragment, so a PayFragment's presenter is built from Retrofit,
   * preferences and RealmHelper.
   */
  @Override
  public void inject(PayFragment fragment) {
    payFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * SelectAMerchantFragment receives IntelligentCardMainPresenter through injector 8.
   */
  @Override
  public void inject(SelectAMerchantFragment fragment) {
    selectAMerchantFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * BankCardCheckingDataFragment receives IntelligentCardMainPresenter through injector 8.
   */
  @Override
  public void inject(BankCardCheckingDataFragment fragment) {
    bankCardCheckingDataFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * ChoiceAreaFragment receives ChoiceAreaPresenter, built from the Retrofit provider alone.
   */
  @Override
  public void inject(ChoiceAreaFragment fragment) {
    choiceAreaFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * CheckPlanFragment receives IntelligentCardMainPresenter, not MakingPlansPresenter.
   */
  @Override
  public void inject(CheckPlanFragment fragment) {
    checkPlanFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * CheckPlanDetailFragment shares injector 8 with CheckPlanFragment.
   */
  @Override
  public void inject(CheckPlanDetailFragment fragment) {
    checkPlanDetailFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * CardEvaluationFragment receives HomePresenter through injector 3.
   */
  @Override
  public void inject(CardEvaluationFragment fragment) {
    cardEvaluationFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * CreditInquiryFragment receives HomePresenter through injector 3.
   */
  @Override
  public void inject(CreditInquiryFragment fragment) {
    creditInquiryFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * MakingPlansFragment receives MakingPlansPresenter, built from the Retrofit provider alone;
   * IntermediaryMakingPlansFragment receives a different presenter type.
   */
  @Override
  public void inject(MakingPlansFragment fragment) {
    makingPlansFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * ChoiceAreaCityFragment shares the ChoiceAreaPresenter injector with ChoiceAreaFragment.
   */
  @Override
  public void inject(ChoiceAreaCityFragment fragment) {
    choiceAreaCityFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * ChoiceAreaAddressFragment shares the ChoiceAreaPresenter injector as well.
   */
  @Override
  public void inject(ChoiceAreaAddressFragment fragment) {
    choiceAreaAddressFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * PlanPreviewFragment receives MakingPlansPresenter through injector 12.
   */
  @Override
  public void inject(PlanPreviewFragment fragment) {
    planPreviewFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * PreviewDetailedPlanFragment receives MakingPlansPresenter through injector 12.
   */
  @Override
  public void inject(PreviewDetailedPlanFragment fragment) {
    previewDetailedPlanFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * EvaluationRecordFragment receives HomePresenter through injector 3, as CardEvaluationFragment
   * does.
   */
  @Override
  public void inject(EvaluationRecordFragment fragment) {
    evaluationRecordFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * UserInfoFragment receives MyPresenter through injector 4.
   */
  @Override
  public void inject(UserInfoFragment fragment) {
    userInfoFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * UserInfoDetailFragment receives MainPresenter; its injector field is the first one assigned in
   * initialize1.
   */
  @Override
  public void inject(UserInfoDetailFragment fragment) {
    userInfoDetailFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * TransactionDetailsItemFragment receives MyPresenter, like TransactionDetailsFragment.
   */
  @Override
  public void inject(TransactionDetailsItemFragment fragment) {
    transactionDetailsItemFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * CardManagementFragment is the single user of BankCardPresenter, built from the Retrofit
   * provider alone.
   */
  @Override
  public void inject(CardManagementFragment fragment) {
    cardManagementFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * BankCardListFragment receives IntelligentCardMainPresenter, so its presenter is built with
   * RealmHelper and CardManagementFragment's is not.
   */
  @Override
  public void inject(BankCardListFragment fragment) {
    bankCardListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * ShareImgFragment receives SharePresenter through injector 7.
   */
  @Override
  public void inject(ShareImgFragment fragment) {
    shareImgFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * CustomerServiceFragment receives MainPresenter through the shared injector.
   */
  @Override
  public void inject(CustomerServiceFragment fragment) {
    customerServiceFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * AnnouncementFragment receives HomePresenter through injector 3.
   */
  @Override
  public void inject(AnnouncementFragment fragment) {
    announcementFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * AnnouncementItemFragment shares injector 3 with AnnouncementFragment.
   */
  @Override
  public void inject(AnnouncementItemFragment fragment) {
    announcementItemFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * ShareFriendCircleFragment receives SharePresenter through injector 7.
   */
  @Override
  public void inject(ShareFriendCircleFragment fragment) {
    shareFriendCircleFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * MyWithdrawMainFragment receives MyWithdrawMainPresenter through injector 9.
   */
  @Override
  public void inject(MyWithdrawMainFragment fragment) {
    myWithdrawMainFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * CollegeOfCommerceFragment receives MainPresenter through the shared injector.
   */
  @Override
  public void inject(CollegeOfCommerceFragment fragment) {
    collegeOfCommerceFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * SmartRepaymentMainFragment receives LoadRootMainPresenter through injector 6.
   */
  @Override
  public void inject(SmartRepaymentMainFragment fragment) {
    smartRepaymentMainFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * NewsDetailFragment receives LoadRootMainPresenter, while NewsFragment receives MainPresenter.
   */
  @Override
  public void inject(NewsDetailFragment fragment) {
    newsDetailFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * BankCardDCMainFragment receives MainPresenter through the shared injector.
   */
  @Override
  public void inject(BankCardDCMainFragment fragment) {
    bankCardDCMainFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * TransactionMainFragment receives LoadRootMainPresenter through injector 6.
   */
  @Override
  public void inject(TransactionMainFragment fragment) {
    transactionMainFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * MerchantManagementMainFragment receives LoadRootMainPresenter through injector 6.
   */
  @Override
  public void inject(MerchantManagementMainFragment fragment) {
    merchantManagementMainFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * FaceToFaceRegistrationFragment receives SharePresenter through injector 7.
   */
  @Override
  public void inject(FaceToFaceRegistrationFragment fragment) {
    faceToFaceRegistrationFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * MyActivationCodeFragment receives MainPresenter through the shared injector.
   */
  @Override
  public void inject(MyActivationCodeFragment fragment) {
    myActivationCodeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * SetGestureLockFragment receives MainPresenter through the shared injector, not LoginPresenter.
   */
  @Override
  public void inject(SetGestureLockFragment fragment) {
    setGestureLockFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * MerchantManagementItemFragment is the single user of MyAlliancePresenter, built from the
   * Retrofit provider alone.
   */
  @Override
  public void inject(MerchantManagementItemFragment fragment) {
    merchantManagementItemFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * IncomeModelFragment receives MainPresenter through the shared injector.
   */
  @Override
  public void inject(IncomeModelFragment fragment) {
    incomeModelFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * ModifyDCFragment receives MainPresenter, as ModifyCCFragment does.
   */
  @Override
  public void inject(ModifyDCFragment fragment) {
    modifyDCFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * FindFragment receives MainPresenter through the shared injector.
   */
  @Override
  public void inject(FindFragment fragment) {
    findFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * PaymentCardFragment receives MainPresenter, not ExtremeSpeedPresenter.
   */
  @Override
  public void inject(PaymentCardFragment fragment) {
    paymentCardFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * ModifyCCFragment receives MainPresenter through the shared injector.
   */
  @Override
  public void inject(ModifyCCFragment fragment) {
    modifyCCFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * RevenueManagementFragment receives MainPresenter through the shared injector.
   */
  @Override
  public void inject(RevenueManagementFragment fragment) {
    revenueManagementFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * AddUserInfoFragment receives IntermediaryPresenter through injector 15.
   */
  @Override
  public void inject(AddUserInfoFragment fragment) {
    addUserInfoFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * UserImgUploadFragment receives IntermediaryPresenter through injector 15.
   */
  @Override
  public void inject(UserImgUploadFragment fragment) {
    userImgUploadFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * ImproveInformationFragment receives MainPresenter through the shared injector.
   */
  @Override
  public void inject(ImproveInformationFragment fragment) {
    improveInformationFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * LoginFragment is the single user of LoginPresenter, built from Retrofit, preferences and
   * RealmHelper.
   */
  @Override
  public void inject(LoginFragment fragment) {
    loginFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * SelectBankCardFragment receives MainPresenter. Six of the ten fragments in its intelligentcard
   * package receive IntelligentCardMainPresenter, and this one and three others receive
   * MainPresenter.
   */
  @Override
  public void inject(SelectBankCardFragment fragment) {
    selectBankCardFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * IntermediaryMainFragment receives IntermediaryPresenter through injector 15.
   */
  @Override
  public void inject(IntermediaryMainFragment fragment) {
    intermediaryMainFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Goes through the IntermediaryPresenter injector, so this fragment's presenter is an
   * IntermediaryPresenter.
   */
  @Override
  public void inject(VerifiedFragment fragment) {
    // IntermediaryPresenter is built from the Retrofit provider alone, so this fragment's
    // presenter factory is given no preferences provider.
    verifiedFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(IntermediaryMakingPlansFragment fragment) {
    // IntermediaryMakingPlansFragment receives IntermediaryPresenter, not MakingPlansPresenter.
    intermediaryMakingPlansFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ViewPlanFragment fragment) {
    // ViewPlanFragment receives IntermediaryPresenter through injector 15.
    viewPlanFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AddAddressFragment fragment) {
    // AddAddressFragment receives MainPresenter through the shared injector.
    addAddressFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyOrderFragment fragment) {
    // MyOrderFragment receives MainPresenter through the shared injector.
    myOrderFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * SeventeenFragment is the single user of SeventeenPresenter, built from Retrofit and
   * RealmHelper.
   */
  @Override
  public void inject(SeventeenFragment fragment) {
    seventeenFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The only way to construct the component, since the component's constructor is private. A
   * Builder may call build() more than once; each call creates an independent component with its
   * own providers and injectors.
   */
  public static final class Builder {
    /**
     * Read once, by initialize, when the Activity provider is created.
     */
    private FragmentModule fragmentModule;

    /**
     * Read by the three helper factories in initialize, each keeping its own copy of the
     * reference.
     */
    private AppComponent appComponent;

    /**
     * Private, so Builders come only from DaggerFragmentComponent.builder().
     */
    private Builder() {}

    /**
     * Both dependencies are checked again because calling the setters is optional. A Builder
     * missing either one fails here with IllegalStateException, not later with a null inside a
     * provider or factory.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      // Both checks pass before any provider or injector exists, so a failing build() creates no
      // component at all.
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Null is rejected at once with NullPointerException. The field can then stay null only if
      // this setter is never called, which build() reports.
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      // Calling this setter again replaces the module for the next build(); components already
      // built keep the module their Activity provider was created with.
      this.fragmentModule = fragmentModule;
      // Returns this Builder so the setters can be chained before build().
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same rule as fragmentModule: null fails immediately here, and an unset value fails in
      // build().
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      // Returns this Builder for chaining; the two setters may be called in either order.
      return this;
    }
  }
}
