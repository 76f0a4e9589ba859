/*
 * Covers binding and changing a settlement card for a real-name-approved user, with a fill helper
 * that drives the add-card screen and its three-step branch picker: province, city, then branch
 * filtered by name. Each picker loads its list from the server, so each step waits for that answer
 * before choosing. The first test binds, checks the masked detail screen and binds a second card;
 * the second checks that the chosen bank survives the screen being stopped and restarted and
 * reaches the province picker as a bank code.
 */
package com.payment.ktb.activity.main4;

import android.os.Environment;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.norlarix.jnlife.R;
import com.payment.ktb.StandInServer;
import com.payment.ktb.activity.MainActivity;
import com.payment.ktb.server.AccountState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.payment.ktb.AccountScreens.awaitAnswer;
import static com.payment.ktb.AccountScreens.awaitText;
import static com.payment.ktb.AccountScreens.awaitToast;
import static com.payment.ktb.AccountScreens.camera;
import static com.payment.ktb.AccountScreens.choose;
import static com.payment.ktb.AccountScreens.chooseInDialog;
import static com.payment.ktb.AccountScreens.click;
import static com.payment.ktb.AccountScreens.login;
import static com.payment.ktb.AccountScreens.myTab;
import static com.payment.ktb.AccountScreens.open;
import static com.payment.ktb.AccountScreens.start;
import static com.payment.ktb.AccountScreens.started;
import static com.payment.ktb.AccountScreens.text;
import static com.payment.ktb.AccountScreens.toast;
import static com.payment.ktb.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * A verified user binds a settlement card (bank, card number, branch by province and city
 * as the location stand-in finds none, phone, card photo), sees it, and changes it for another.
 */
@RunWith(RobolectricTestRunner.class)
public class SettleCardTest extends StandInServer.Running {
    /** On AddSettleBankcardActivity: bank, card, phone, photo, then the branch through its pickers. */
    private AddSettleBankcardActivity fill(AddSettleBankcardActivity add, String bank, String card, String province, String city,
                                          String branch) throws Exception {
        awaitAnswer(); // the bank list
        click(add, R.id.ll_addsettlebankcard_bankname);
        chooseInDialog(bank);
        type(add, R.id.et_addsettlebankcard_banknum, card);
        type(add, R.id.et_addsettlebankcard_cardphone, "13400000004");
        // Old toasts are cleared so the upload toast awaited next cannot be an earlier one.
        ShadowToast.reset();
        click(add, R.id.iv_addsettlebankcard_bankcardpic);
        camera(add);
        awaitToast("照片上传成功！");
        assertFalse("the card photo stays in the app's own files", new File(Environment.getExternalStorageDirectory(), "realnameauth.png").exists());
        click(add, R.id.ll_addsettlebankcard_bankCode);
        BranchBankProvinceActivity provinces = open(BranchBankProvinceActivity.class);
        awaitAnswer();
        // No location is found, so the located-city row reads 定位失败 and tapping it only asks for a
        // city by toast.
        assertEquals("定位失败", text(provinces, R.id.tv_branchbankprovince_localname));
        click(provinces, R.id.rl_city_1_1);
        assertEquals("请选择支行所在城市", toast());
        // choose() picks the list entry with this text; the province leads on to its city list.
        choose((ListView) provinces.findViewById(R.id.lv_branchbankprovince), province);
        BranchBankCityActivity cities = open(BranchBankCityActivity.class);
        awaitAnswer();
        choose((ListView) cities.findViewById(R.id.lv_branchbankcity), city);
        SettleBanknameActivity branches = open(SettleBanknameActivity.class);
        awaitAnswer();
        // Typing the last four characters filters the branch list, so the wanted entry must
        // survive the filter; for 中国工商银行杭州城东支行 the filter is 城东支行.
        type(branches, R.id.et_settlebankname_bankname, branch.substring(branch.length() - 4));
        choose((ListView) branches.findViewById(R.id.lv_settlebankname_bankname), branch);
        // Choosing a branch brings the add-card screen back; the caller must use the instance
        // returned here.
        add = open(AddSettleBankcardActivity.class);
        assertEquals(branch, text(add, R.id.tv_addsettlebankcard_bankCode));
        assertEquals(bank, text(add, R.id.tv_addsettlebankcard_bankname));
        return add;
    }

    @Test
    public void bindsACardThenChangesIt() throws Exception {
        // register returns the server's user record; putting the name and ID on it gives the
        // account real-name data without the verification screens.
        JSONObject user = AccountState.register(server, "13400000004", "pass1234", "ORG1");
        user.put("userAccount", "李四");
        user.put("userCert", "110105194912310038");
        AccountState.approve(server, "13400000004");
        MainActivity main = login(start(), "13400000004", "pass1234");
        awaitText(main, R.id.tv_main4_certification_notes, "审核通过");
        assertEquals("待绑定", text(main, R.id.tv_main4_settlecard_notes));

        click(main, R.id.ll_main4_settlebankcard);
        AddSettleBankcardActivity add = open(AddSettleBankcardActivity.class);
        // The holder name is filled from the account's real name, not typed.
        assertEquals("李四", text(add, R.id.et_addsettlebankcard_username));
        add = fill(add, "中国工商银行", "6222021234567890123", "浙江省", "杭州市", "中国工商银行杭州城东支行");
        // The number is shown in groups of four: 19 digits become four groups and a final group of
        // three.
        assertEquals("6222 0212 3456 7890 123", text(add, R.id.et_addsettlebankcard_banknum));
        click(add, R.id.btn_addsettlebankcard_confirm);
        awaitToast("绑卡成功！");
        main = myTab(open(MainActivity.class));
        awaitText(main, R.id.tv_main4_settlecard_notes, "已绑定");

        click(main, R.id.ll_main4_settlebankcard);
        AddSettleBankCardDetailActivity detail = open(AddSettleBankCardDetailActivity.class);
        // The detail screen keeps the first and last four digits and masks the middle groups.
        assertEquals("6222 **** **** 0123", text(detail, R.id.tv_addsettlebankcarddetail_cardno));
        assertEquals("中国工商银行", text(detail, R.id.tv_addsettlebankcarddetail_bankname));
        assertEquals("中国工商银行杭州城东支行", text(detail, R.id.tv_addsettlebankcarddetail_branchbank));
        assertEquals("李四", text(detail, R.id.tv_addsettlebankcarddetail_username));

        // Changing reuses the add-card screen and the same fill steps with another bank, province
        // and branch.
        click(detail, R.id.btn_addsettlebankcarddetail_change);
        add = fill(open(AddSettleBankcardActivity.class), "招商银行", "6214830000001111", "广东省", "深圳市", "招商银行深圳分行营业部");
        click(add, R.id.btn_addsettlebankcard_confirm);
        awaitToast("绑卡成功！");
        open(MainActivity.class);
        JSONObject card = AccountState.user(server, "13400000004").getJSONObject("settleCard");
        // The server's settleCard now holds the second card, with cardCnaps holding the chosen
        // branch name.
        assertEquals("6214830000001111", card.getString("cardNo"));
        assertEquals("招商银行深圳分行营业部", card.getString("cardCnaps"));
    }

    @Test
    public void keepsTheChosenBankWhenTheScreenComesBack() throws Exception {
        AccountState.register(server, "13400000005", "pass1234", "ORG1");
        AccountState.approve(server, "13400000005");
        MainActivity main = login(start(), "13400000005", "pass1234");
        awaitText(main, R.id.tv_main4_certification_notes, "审核通过");
        click(main, R.id.ll_main4_settlebankcard);
        // Built from the intent the click started, so the test holds the controller and can drive
        // pause, stop and restart.
        ActivityController<AddSettleBankcardActivity> controller = Robolectric.buildActivity(AddSettleBankcardActivity.class,
                started(AddSettleBankcardActivity.class.getName())).setup();
        AddSettleBankcardActivity add = controller.get();
        awaitAnswer(); // the bank list
        click(add, R.id.ll_addsettlebankcard_bankname);
        chooseInDialog("中国工商银行");
        controller.pause().stop().restart().resume(); // the camera covers the screen, then returns
        // The chosen bank must still show after the restart.
        assertEquals("中国工商银行", text(add, R.id.tv_addsettlebankcard_bankname));
        click(add, R.id.ll_addsettlebankcard_bankCode);
        BranchBankProvinceActivity provinces = open(BranchBankProvinceActivity.class);
        awaitAnswer(); // the provinces, so that no answer comes after the test
        // The bank goes to the province picker as a code in bankType: 中国工商银行 becomes ICBC.
        assertEquals("ICBC", provinces.getIntent().getStringExtra("bankType"));
    }
}
