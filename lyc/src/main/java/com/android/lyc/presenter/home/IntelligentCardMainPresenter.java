/*
 * Sends numbered-key request maps through RetrofitHelper.requestsP for card, channel, plan and
 * order screens, and passes the parsed replies to the contract view. Each method builds one
 * subscription whose onNext checks reply key "39" against "00", may parse a JSON payload from key
 * "57" or "36" with Gson, and then calls the matching view callback. The view is fetched again
 * through getMView at every use and null-checked, so a detached view only drops the callback. Some
 * methods chain into others: the four-argument landBinding builds a fresh map and calls
 * placeAnOrder, and the three-argument startAndPausePlan may send its second map through the
 * two-argument overload. The two injected helpers are the only state, so each call works only from
 * its arguments and its reply.
 */
package com.android.lyc.presenter.home;

import android.annotation.SuppressLint;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.android.lyc.app.App;
import com.android.lyc.app.Constants;
import com.android.lyc.base.RxPresenter;
import com.android.lyc.model.bean.BankListBean;
import com.android.lyc.model.bean.ChannelBean;
import com.android.lyc.model.bean.ChannelList;
import com.android.lyc.model.bean.LandBindingBean;
import com.android.lyc.model.bean.PlanDetailListBean;
import com.android.lyc.model.bean.PlanListBean;
import com.android.lyc.model.bean.User190012;
import com.android.lyc.model.bean.UserInfoBean;
import com.android.lyc.model.db.RealmHelper;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.ui.main.contract.IntelligentCardMainContract;
import com.android.lyc.ui.main.fragment.home.intelligentcard.SelectAMerchantFragment;
import com.android.lyc.ui.main.fragment.home.makingplans.MakingPlansFragment;
import com.android.lyc.util.KSystemUtilKt;
import com.android.lyc.util.KToastyUtilKt;
import com.android.lyc.util.RxUtil;
import com.android.lyc.widget.CommonSubscriber;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Every subscribeWith result is discarded and the subscription is tied to bindLifecycle instead,
 * which is why the unused-result lint check is suppressed for the class.
 */
@SuppressLint("CheckResult")
public final class IntelligentCardMainPresenter
  extends RxPresenter<IntelligentCardMainContract.View>
  implements IntelligentCardMainContract.Presenter
{
  /**
   * The one transport for every request here: each method hands it a field map and receives a
   * reply map in onNext.
   */
  private final RetrofitHelper mRetrofitHelper;
  /**
   * Read only by the four-argument landBinding, to get the stored User190012 record and its
   * merchant number for the order map.
   */
  final RealmHelper mRealmHelper;
  
  public IntelligentCardMainPresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper)
  {
    this.mRetrofitHelper = mRetrofitHelper;
    this.mRealmHelper = mRealmHelper;
  }
  
  /**
   * Shows a loading dialog, then on "00" toasts the deletion and gives the view the list position
   * to remove; any other "39" value is appended to a failure toast, e.g. "删除失败,51～" for "51".
   * Unlike most methods here it does not call super.onNext, so the base subscriber never sees this
   * reply.
   */
  @Override
  public void deletePlan(final HashMap<String, String> body, SupportFragment checkPlanDetailFragment, final int position)
  {
    IntelligentCardMainContract.View mView = getMView();
    if (mView != null) {
      mView.showLoadingDialog("正在操作中...");
    }
    mRetrofitHelper.requestsP(body).compose(RxUtil.INSTANCE.rxSchedulerHelper()).as(bindLifecycle()).subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView())
    {
      @Override
      public void onNext(HashMap<String, String> response)
      {
        Intrinsics.checkParameterIsNotNull(response, "response");
        if (Intrinsics.areEqual(response.get("39"), "00"))
        {
          KToastyUtilKt.toastyShortW((Context)App.Companion.getInstance(), "删除成功～");
          IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
          if (view != null) {
            view.deletePlanSuccess(position);
          }
        }
        else
        {
          KToastyUtilKt.toastyShortW((Context)App.Companion.getInstance(), "删除失败," + (String)response.get("39") + "～");
        }
        // Reached after either branch, so the dialog opened above closes whether or not the
        // deletion went through.
        IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
        if (view != null) {
          view.dismissLoadingDialog();
        }
      }
    });
  }
  
  /**
   * Also called from the four-argument landBinding with a map it assembles there. Which text
   * reaches the view depends on whether the request itself carried key "8".
   */
  @Override
  public void placeAnOrder(final HashMap<String, String> body)
  {
    Intrinsics.checkParameterIsNotNull(body, "body");
    IntelligentCardMainContract.View mView = getMView();
    if (mView != null) {
      mView.showLoadingDialog("提交订单中...");
    }
    mRetrofitHelper.requestsP(body).compose(RxUtil.INSTANCE.rxSchedulerHelper()).as(bindLifecycle()).subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView())
    {
      @Override
      public void onNext(HashMap<String, String> response)
      {
        Intrinsics.checkParameterIsNotNull(response, "response");
        super.onNext(response);
        if (Intrinsics.areEqual(response.get("39"), "00"))
        {
          // Without "8" in the request, the view gets the reply's "30" value, and only when it is
          // non-empty; with "8" present, a fixed message says the payment succeeded and to rely on
          // the bank notice for arrival. For example, a request without "8" and a reply "30"="abc"
          // sends "abc"; a reply lacking "30" notifies nobody.
          CharSequence sequence = body.get("8");
          if (sequence == null || sequence.length() == 0)
          {
            CharSequence sequence1 = response.get("30");
            if (sequence1 != null && sequence1.length() != 0)
            {
              IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
              if (view != null) {
                view.placeAnOrderSuccess(String.valueOf(response.get("30")));
              }
            }
          }
          else
          {
            IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
            if (view != null) {
              view.placeAnOrderSuccess("消费成功，具体到账信息以银行提示为准");
            }
          }
          // Reached from both branches of the "8" check, including the case where nothing was sent
          // to the view.
          IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
          if (view != null) {
            view.dismissLoadingDialog();
          }
        }
      }
    });
  }
  
  /**
   * No loading dialog here. On "00" the "57" payload is read as a JSON array of BankListBean; a
   * missing or empty "57" means the view is not called at all.
   */
  @Override
  public void getBankList(HashMap<String, String> body)
  {
    mRetrofitHelper.requestsP(body).compose(RxUtil.INSTANCE.rxSchedulerHelper()).as(bindLifecycle()).subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView())
    {
      @Override
      public void onNext(HashMap<String, String> response)
      {
        Intrinsics.checkParameterIsNotNull(response, "response");
        super.onNext(response);
        if (Intrinsics.areEqual(response.get("39"), "00"))
        {
          Gson gson = new Gson();
          CharSequence sequence = response.get("57");
          if (sequence != null && sequence.length() != 0)
          {
            // The anonymous TypeToken subclass keeps the List element type at runtime, so Gson
            // builds BankListBean objects instead of generic maps.
            List<BankListBean> list = gson.fromJson(response.get("57"), new TypeToken<List<BankListBean>>()
            {
            }.getType());
            IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
            if (view != null) {
              Intrinsics.checkExpressionValueIsNotNull(list, "mList");
              view.getBankListSuccess(list);
            }
          }
        }
      }
    });
  }
  
  /**
   * Shows a dialog, and on "00" reads "57" as one ChannelList object rather than an array; only
   * its acqData list is forwarded.
   */
  @Override
  public void getChannel(HashMap<String, String> body, String s)
  {
    Intrinsics.checkParameterIsNotNull(body, "body");
    IntelligentCardMainContract.View mView = getMView();
    if (mView != null) {
      mView.showLoadingDialog("获取通道中...");
    }
    mRetrofitHelper.requestsP(body).compose(RxUtil.INSTANCE.rxSchedulerHelper()).as(bindLifecycle()).subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView())
    {
      @Override
      public void onNext(HashMap<String, String> response)
      {
        Intrinsics.checkParameterIsNotNull(response, "response");
        super.onNext(response);
        if (Intrinsics.areEqual(response.get("39"), "00"))
        {
          Gson gson = new Gson();
          CharSequence sequence = response.get("57");
          if (sequence != null && sequence.length() != 0)
          {
            ChannelList channelList = gson.fromJson(response.get("57"), new TypeToken<ChannelList>()
            {
            }.getType());
            // A null or empty acqData is handled like an empty "57": the view gets no channels,
            // but the dialog is still closed below.
            List<ChannelBean> acqData = channelList.getAcqData();
            if (acqData != null && !acqData.isEmpty())
            {
              IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
              if (view != null) {
                // The getter is read a second time instead of reusing acqData; throwNpe fires only
                // if that second read returns null.
                List<ChannelBean> channels = channelList.getAcqData();
                if (channels == null) {
                  Intrinsics.throwNpe();
                }
                view.getChannelSuccess(channels);
              }
            }
          }
          // Closes the dialog on every "00" reply, whether channels were delivered or not.
          IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
          if (view != null) {
            view.dismissLoadingDialog();
          }
        }
      }
    });
  }
  
  /**
   * Same flow as getBankList but with a loading dialog and PlanDetailListBean elements; an empty
   * "57" skips the view callback.
   */
  @Override
  public void getPlanDetailList(HashMap<String, String> body)
  {
    Intrinsics.checkParameterIsNotNull(body, "body");
    IntelligentCardMainContract.View mView = getMView();
    if (mView != null) {
      mView.showLoadingDialog("获取列表中...");
    }
    mRetrofitHelper.requestsP(body).compose(RxUtil.INSTANCE.rxSchedulerHelper()).as(bindLifecycle()).subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView())
    {
      @Override
      public void onNext(HashMap<String, String> response)
      {
        Intrinsics.checkParameterIsNotNull(response, "response");
        super.onNext(response);
        if (Intrinsics.areEqual(response.get("39"), "00"))
        {
          Gson gson = new Gson();
          CharSequence sequence = response.get("57");
          if (sequence != null && sequence.length() != 0)
          {
            List<PlanDetailListBean> list = gson.fromJson(response.get("57"), new TypeToken<List<PlanDetailListBean>>()
            {
            }.getType());
            IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
            if (view != null) {
              Intrinsics.checkExpressionValueIsNotNull(list, "mPlanListBean");
              view.getPlanListDetailResponse(list);
            }
          }
          // Runs whether or not "57" was parsed, so the dialog closes on any "00" reply.
          IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
          if (view != null) {
            view.dismissLoadingDialog();
          }
        }
      }
    });
  }
  
  /**
   * Unlike the other list calls, a "00" reply always reaches the view: the list starts empty and
   * is filled only when "57" has content, so an empty "57" gives the view an empty list rather
   * than no call.
   */
  @Override
  public void getPlanList(HashMap<String, String> body)
  {
    Intrinsics.checkParameterIsNotNull(body, "body");
    mRetrofitHelper.requestsP(body).compose(RxUtil.INSTANCE.rxSchedulerHelper()).as(bindLifecycle()).subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView())
    {
      @Override
      public void onNext(HashMap<String, String> response)
      {
        Intrinsics.checkParameterIsNotNull(response, "response");
        super.onNext(response);
        if (Intrinsics.areEqual(response.get("39"), "00"))
        {
          Gson gson = new Gson();
          List<PlanListBean> list = new ArrayList<>();
          CharSequence sequence = response.get("57");
          if (sequence != null && sequence.length() != 0) {
            List<PlanListBean> plans = gson.fromJson(response.get("57"), new TypeToken<List<PlanListBean>>()
            {
            }.getType());
            list.addAll(plans);
          }
          IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
          if (view != null) {
            view.getPlanListResponse(list);
          }
        }
      }
    });
  }
  
  /**
   * The only visible effect of a "00" reply is a toast saying the SMS code was sent; the view
   * receives no callback.
   */
  @Override
  public void orderPaymentVerificationCode(HashMap<String, String> body)
  {
    mRetrofitHelper.requestsP(body).compose(RxUtil.INSTANCE.rxSchedulerHelper()).as(bindLifecycle()).subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView())
    {
      @Override
      public void onNext(HashMap<String, String> response)
      {
        super.onNext(response);
        if (Intrinsics.areEqual(response.get("39"), "00")) {
          KToastyUtilKt.toastyShortW((Context)App.Companion.getInstance(), "短信验证码发送成功～");
        }
      }
    });
  }
  
  /**
   * Parses the "36" payload into LandBindingBean entries and passes the whole list to the view
   * unfiltered, unlike the overloads below that match entries against a channel.
   */
  @Override
  public void landBinding(HashMap<String, String> body)
  {
    Intrinsics.checkParameterIsNotNull(body, "body");
    mRetrofitHelper.requestsP(body).compose(RxUtil.INSTANCE.rxSchedulerHelper()).as(bindLifecycle()).subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView())
    {
      @Override
      public void onNext(HashMap<String, String> response)
      {
        Intrinsics.checkParameterIsNotNull(response, "response");
        super.onNext(response);
        if (Intrinsics.areEqual(response.get("39"), "00"))
        {
          Gson gson = new Gson();
          CharSequence sequence = response.get("36");
          if (sequence != null && sequence.length() != 0)
          {
            List<LandBindingBean> list = gson.fromJson(response.get("36"), new TypeToken<List<LandBindingBean>>()
            {
            }.getType());
            IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
            if (view != null) {
              view.landBindingSuccess(list);
            }
          }
        }
      }
    });
  }
  
  /**
   * Fetches the binding entries in "36" and walks them looking for those whose kstatus contains
   * the chosen channel's acqcode. The first matching entry whose status is not "开通" stops the walk
   * and asks the view to open that channel for the card. Each matching entry with status "开通"
   * builds an order map and calls placeAnOrder.
   */
  @Override
  public void landBinding(final HashMap<String, String> body, final BankListBean mBankData, final ChannelBean mChannelBean, final String selectBankMoney)
  {
    Intrinsics.checkParameterIsNotNull(body, "body");
    Intrinsics.checkParameterIsNotNull(mBankData, "mBankData");
    Intrinsics.checkParameterIsNotNull(mChannelBean, "mChannelBean");
    Intrinsics.checkParameterIsNotNull(selectBankMoney, "selectBankMoney");
    mRetrofitHelper.requestsP(body).compose(RxUtil.INSTANCE.rxSchedulerHelper()).as(bindLifecycle()).subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView())
    {
      @Override
      public void onNext(HashMap<String, String> response)
      {
        Intrinsics.checkParameterIsNotNull(response, "response");
        super.onNext(response);
        if (Intrinsics.areEqual(response.get("39"), "00"))
        {
          Gson gson = new Gson();
          CharSequence sequence = response.get("36");
          if (sequence != null && sequence.length() != 0)
          {
            List<LandBindingBean> list = gson.fromJson(response.get("36"), new TypeToken<List<LandBindingBean>>()
            {
            }.getType());
            Intrinsics.checkExpressionValueIsNotNull(list, "mLandBinding");
            int size = list.size();
            for (int i = 0; i < size; i++)
            {
              // String.valueOf turns a null kstatus into "null", so the check cannot throw on it;
              // the match is a case-sensitive substring test, e.g. kstatus "A01,B02" matches
              // acqcode "B02".
              String kstatus = String.valueOf(list.get(i).getKstatus());
              String acqcode = mChannelBean.getAcqcode();
              if (acqcode == null) {
                Intrinsics.throwNpe();
              }
              if (StringsKt.contains(kstatus, acqcode, false))
              {
                // The return leaves the loop, so entries after this one are never examined and no
                // order is placed even if a later entry has status "开通".
                if (!Intrinsics.areEqual(list.get(i).getStatus(), "开通"))
                {
                  IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
                  if (view != null) {
                    view.landBindingOpenChannel(mBankData, list.get(i));
                  }
                  return;
                }
                // Key "3" carries the fixed value "190215", "5" is selectBankMoney passed through
                // YtoF, and "40" is added only when the channel's getAcqMerchantNo value is
                // non-empty.
                HashMap<String, String> map = new HashMap<>();
                map.clear();
                map.put("3", "190215");
                map.put("5", String.valueOf(KSystemUtilKt.YtoF(selectBankMoney)));
                CharSequence acqMerchantNo = mChannelBean.getAcqMerchantNo();
                if (acqMerchantNo != null && acqMerchantNo.length() != 0) {
                  map.put("40", String.valueOf(mChannelBean.getAcqMerchantNo()));
                }
                map.put("41", String.valueOf(mBankData.getBANK_ACCOUNT()));
                // A missing stored record, UserInfoBean or merchant number each throws a
                // NullPointerException through throwNpe, ending this onNext before any order is
                // sent.
                Object dbBean = mRealmHelper.getDBBean(User190012.class);
                if (dbBean == null) {
                  Intrinsics.throwNpe();
                }
                UserInfoBean mUserInfoBean = ((User190012)dbBean).getMUserInfoBean();
                if (mUserInfoBean == null) {
                  Intrinsics.throwNpe();
                }
                String merchantNo = mUserInfoBean.getMerchantNo();
                if (merchantNo == null) {
                  Intrinsics.throwNpe();
                }
                map.put("42", merchantNo);
                map.put("43", String.valueOf(mChannelBean.getAcqcode()));
                map.put("44", String.valueOf(mChannelBean.getRate()));
                map.put("45", String.valueOf(mBankData.getCvn()));
                map.put("46", String.valueOf(mBankData.getExpdate()));
                // placeAnOrder runs its own dialog and subscription. The loop keeps going
                // afterwards, so a second matching entry with status "开通" would place a second
                // order.
                placeAnOrder(map);
              }
            }
          }
        }
      }
    });
  }
  
  /**
   * Uses the same binding check as the four-argument landBinding, but when the matching entry has
   * status "开通" it opens MakingPlansFragment from selectAMerchantFragment instead of placing an
   * order, passing the card, the channel and selectType.
   */
  @Override
  public void landBindingYk(final HashMap<String, String> body, final BankListBean mBankData, final ChannelBean mYkChannelBean, final SelectAMerchantFragment selectAMerchantFragment, final String selectType)
  {
    Intrinsics.checkParameterIsNotNull(body, "body");
    Intrinsics.checkParameterIsNotNull(mBankData, "mBankData");
    Intrinsics.checkParameterIsNotNull(mYkChannelBean, "mYkChannelBean");
    Intrinsics.checkParameterIsNotNull(selectAMerchantFragment, "selectAMerchantFragment");
    Intrinsics.checkParameterIsNotNull(selectType, "selectType");
    mRetrofitHelper.requestsP(body).compose(RxUtil.INSTANCE.rxSchedulerHelper()).as(bindLifecycle()).subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView())
    {
      @Override
      public void onNext(HashMap<String, String> response)
      {
        Intrinsics.checkParameterIsNotNull(response, "response");
        super.onNext(response);
        if (Intrinsics.areEqual(response.get("39"), "00"))
        {
          Gson gson = new Gson();
          CharSequence sequence = response.get("36");
          if (sequence != null && sequence.length() != 0)
          {
            List<LandBindingBean> list = gson.fromJson(response.get("36"), new TypeToken<List<LandBindingBean>>()
            {
            }.getType());
            Intrinsics.checkExpressionValueIsNotNull(list, "mLandBinding");
            int size = list.size();
            for (int i = 0; i < size; i++)
            {
              String kstatus = String.valueOf(list.get(i).getKstatus());
              String acqcode = mYkChannelBean.getAcqcode();
              if (acqcode == null) {
                Intrinsics.throwNpe();
              }
              if (StringsKt.contains(kstatus, acqcode, false))
              {
                if (!Intrinsics.areEqual(list.get(i).getStatus(), "开通"))
                {
                  IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
                  if (view != null) {
                    view.landBindingOpenChannel(mBankData, list.get(i));
                  }
                  return;
                }
                // A raw HashMap is used because it holds both bean objects and a String. Its keys
                // are "BankListBean", "ChannelBean" and the select-type key from Constants.
                HashMap map = new HashMap();
                map.put("BankListBean", mBankData);
                map.put("ChannelBean", mYkChannelBean);
                map.put(Constants.INSTANCE.getBUNDLE_HOME_MakingPlansFragment_SelectType(), selectType);
                // The loop is not left after start, so each further matching entry with status
                // "开通" would push another fragment.
                selectAMerchantFragment.start((ISupportFragment)MakingPlansFragment.Companion.newInstance(map));
              }
            }
          }
        }
      }
    });
  }
  
  /**
   * Shows a dialog and handles the reply itself. super.onNext is called only for a failure that is
   * not read as an already-bound card.
   */
  @Override
  public void addBankCard(HashMap<String, String> body)
  {
    IntelligentCardMainContract.View mView = getMView();
    if (mView != null) {
      mView.showLoadingDialog("添加银行卡中...");
    }
    mRetrofitHelper.requestsP(body).compose(RxUtil.INSTANCE.rxSchedulerHelper()).as(bindLifecycle()).subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView())
    {
      @Override
      public void onNext(HashMap<String, String> response)
      {
        if (Intrinsics.areEqual(response.get("39"), "00"))
        {
          // On "00", key "38" must be present or throwNpe ends the call. A "38" of "00" becomes ""
          // with a success toast; any other value goes to the view unchanged and without a toast,
          // e.g. "38"="05" sends "05".
          String result = response.get("38");
          if (result == null) {
            Intrinsics.throwNpe();
          }
          if (Intrinsics.areEqual(result, "00")) {
            result = "";
            KToastyUtilKt.toastyShortW((Context)App.Companion.getInstance(), "绑卡成功～");
          }
          IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
          if (view != null) {
            view.addBankCardSuccess(result);
          }
        }
        else
        {
          // In this branch the "39" value is matched as text against the Chinese phrases "签约" and
          // "已绑定", so it must be non-null.
          String code = response.get("39");
          if (code == null) {
            Intrinsics.throwNpe();
          }
          // Failure codes mentioning a signed or already bound card count as a successful binding
          boolean alreadyBound = StringsKt.contains(code, "签约", false);
          if (!alreadyBound)
          {
            String code1 = response.get("39");
            if (code1 == null) {
              Intrinsics.throwNpe();
            }
            alreadyBound = StringsKt.contains(code1, "已绑定", false);
          }
          if (alreadyBound)
          {
            KToastyUtilKt.toastyShortW((Context)App.Companion.getInstance(), "绑定成功");
            IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
            if (view != null) {
              view.addBankCardSuccess("");
            }
          }
          else
          {
            // Only failures matching neither phrase reach the base subscriber.
            super.onNext(response);
          }
        }
        // Runs on every path, so the dialog opened above always closes once a reply arrives.
        IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
        if (view != null) {
          view.dismissLoadingDialog();
        }
      }
    });
  }
  
  /**
   * On "00", gives the view the reply's "31" value. A missing or empty "31" becomes a single
   * space, so the view never receives an empty string. The view is checked before the reply is
   * read.
   */
  @Override
  public void sendConfirmCode(HashMap<String, String> body)
  {
    mRetrofitHelper.requestsP(body).compose(RxUtil.INSTANCE.rxSchedulerHelper()).as(bindLifecycle()).subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView())
    {
      @Override
      public void onNext(HashMap<String, String> response)
      {
        Intrinsics.checkParameterIsNotNull(response, "response");
        super.onNext(response);
        if (Intrinsics.areEqual(response.get("39"), "00"))
        {
          IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
          if (view != null)
          {
            CharSequence sequence = response.get("31");
            String code;
            if (sequence == null || sequence.length() == 0)
            {
              code = " ";
            }
            else
            {
              code = response.get("31");
              if (code == null) {
                Intrinsics.throwNpe();
              }
              Intrinsics.checkExpressionValueIsNotNull(code, "response[\"31\"]!!");
            }
            view.sendConfirmCodeSuccess(code);
          }
        }
      }
    });
  }
  
  /**
   * On "00", reports the opposite status to the one passed in: "10C" produces "10B", and any other
   * value, "10A" and "10B" included, produces "10C". The three-argument overload also sends its
   * second map through here.
   */
  @Override
  public void startAndPausePlan(HashMap<String, String> body, final String planStatus)
  {
    Intrinsics.checkParameterIsNotNull(body, "body");
    Intrinsics.checkParameterIsNotNull(planStatus, "planStatus");
    IntelligentCardMainContract.View mView = getMView();
    if (mView != null) {
      mView.showLoadingDialog("正在操作中...");
    }
    mRetrofitHelper.requestsP(body).compose(RxUtil.INSTANCE.rxSchedulerHelper()).as(bindLifecycle()).subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView())
    {
      @Override
      public void onNext(HashMap<String, String> response)
      {
        Intrinsics.checkParameterIsNotNull(response, "response");
        super.onNext(response);
        if (Intrinsics.areEqual(response.get("39"), "00"))
        {
          if (Intrinsics.areEqual(planStatus, "10C"))
          {
            IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
            if (view != null) {
              view.startAndPausePlanResponse("10B");
            }
          }
          else
          {
            IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
            if (view != null) {
              view.startAndPausePlanResponse("10C");
            }
          }
          // When the three-argument overload delegates, it returns without closing its own dialog,
          // so on that path this dismissal, reached only on "00", is the one that follows.
          IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
          if (view != null) {
            view.dismissLoadingDialog();
          }
        }
      }
    });
  }
  
  /**
   * The first map fetches the plan list in "57". Only plans whose BANK_ACCOUNT equals the
   * request's "43" value are checked, and inquiryBody is sent only when such a plan is "10C" and
   * none is "10A" or "10B".
   */
  @Override
  public void startAndPausePlan(final HashMap<String, String> body, final HashMap<String, String> inquiryBody, final String planStatus)
  {
    Intrinsics.checkParameterIsNotNull(body, "body");
    Intrinsics.checkParameterIsNotNull(inquiryBody, "inquiryBody");
    Intrinsics.checkParameterIsNotNull(planStatus, "planStatus");
    IntelligentCardMainContract.View mView = getMView();
    if (mView != null) {
      mView.showLoadingDialog("正在操作中...");
    }
    mRetrofitHelper.requestsP(body).compose(RxUtil.INSTANCE.rxSchedulerHelper()).as(bindLifecycle()).subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView())
    {
      @Override
      public void onNext(HashMap<String, String> response)
      {
        Intrinsics.checkParameterIsNotNull(response, "response");
        super.onNext(response);
        if (Intrinsics.areEqual(response.get("39"), "00"))
        {
          Gson gson = new Gson();
          CharSequence sequence = response.get("57");
          if (sequence != null && sequence.length() != 0)
          {
            List<PlanListBean> list = gson.fromJson(response.get("57"), new TypeToken<List<PlanListBean>>()
            {
            }.getType());
            Intrinsics.checkExpressionValueIsNotNull(list, "mList");
            int size = list.size();
            boolean hasPaused = false;
            for (int i = 0; i < size; i++)
            {
              // Any plan on the same account with status "10A"/"10B" refuses the request. A "10C"
              // plan is only noted, so the whole list is checked before anything is started.
              if (Intrinsics.areEqual(list.get(i).getBANK_ACCOUNT(), body.get("43")))
              {
                if ((Intrinsics.areEqual(list.get(i).getSTATUS(), "10A")) || (Intrinsics.areEqual(list.get(i).getSTATUS(), "10B")))
                {
                  // Refusing here closes the loading dialog opened by this method before returning.
                  IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
                  if (view != null) {
                    view.dismissLoadingDialog();
                  }
                  KToastyUtilKt.toastyShortW((Context)App.Companion.getInstance(), "该卡有其他正在执行的计划，当前计划暂不可以开启");
                  return;
                }
                if (Intrinsics.areEqual(list.get(i).getSTATUS(), "10C"))
                {
                  hasPaused = true;
                }
              }
            }
            // For example, statuses [10C, 10D] on the card send inquiryBody, while [10C, 10B] is
            // refused when the loop reaches 10B. A card with no plans, or an empty "57", sends
            // nothing further.
            if (hasPaused)
            {
              IntelligentCardMainPresenter.this.startAndPausePlan(inquiryBody, planStatus);
              return;
            }
          }
          // Reached when no "10C" plan was found or "57" was empty; this request ends here with no
          // second call.
          IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
          if (view != null) {
            view.dismissLoadingDialog();
          }
        }
      }
    });
  }
  
  /**
   * No loading dialog. On "00" the position given by the caller goes back unchanged to the view,
   * so the view can remove the card at that index.
   */
  @Override
  public void untiedBank(HashMap<String, String> body, final int position)
  {
    Intrinsics.checkParameterIsNotNull(body, "body");
    mRetrofitHelper.requestsP(body).compose(RxUtil.INSTANCE.rxSchedulerHelper()).as(bindLifecycle()).subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView())
    {
      @Override
      public void onNext(HashMap<String, String> response)
      {
        Intrinsics.checkParameterIsNotNull(response, "response");
        super.onNext(response);
        if (Intrinsics.areEqual(response.get("39"), "00")) {
          IntelligentCardMainContract.View view = IntelligentCardMainPresenter.this.getMView();
          if (view != null) {
            view.untiedBankSuccess(position);
          }
        }
      }
    });
  }
}
