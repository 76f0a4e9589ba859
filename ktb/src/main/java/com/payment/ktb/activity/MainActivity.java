/*
 * Hosts the main screen's four-tab bottom bar. Checking button 1, 3 or 4 saves that tab's number
 * to shared preferences and swaps the matching fragment into the container through showFragment.
 * Button 2 instead opens the shop screen and saves nothing. onResume reads the saved number,
 * re-checks that tab's button and shows its fragment again, so the selection comes back after the
 * shop screen closes. showFragment also shows an update dialog once, driven by a shared static
 * flag.
 */
package com.payment.ktb.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarix.jnlife.R;
import com.payment.ktb.Fragment.Fragment_main1;
import com.payment.ktb.Fragment.Fragment_main3;
import com.payment.ktb.Fragment.Fragment_main4;
import com.payment.ktb.activity.main2.ShopActivity;
import com.payment.ktb.constants.ConstantsUpdateArgs;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.payment.ktb.view.UpdateDialog;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg_main)
    RadioGroup rg_main;
    @BindView(R.id.rb_main1)
    RadioButton rb_main1;
    @BindView(R.id.rb_main2)
    RadioButton rb_main2;
    @BindView(R.id.rb_main3)
    RadioButton rb_main3;
    @BindView(R.id.rb_main4)
    RadioButton rb_main4;

    /**
     * This is the preference key under which the current tab number "1", "3" or "4" is saved; it
     * is not a fragment-manager tag.
     */
    String fragmentTag = "fragmentTag";

    /**
     * The three fragments are created once with the activity and reused on every tab switch.
     */
    Fragment_main1 mainFragment1 = new Fragment_main1();
    Fragment_main3 mainFragment3 = new Fragment_main3();
    Fragment_main4 mainFragment4 = new Fragment_main4();

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The button is checked before the listener is attached on the next line, so this does not
        // reach onCheckedChanged; the first fragment is shown explicitly below.
        rb_main1.setChecked(true);
        rg_main.setOnCheckedChangeListener(this);
        fragmentManager = getSupportFragmentManager();
        showFragment(mainFragment1);
        saveFragmentTag("1");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_main1:
                saveFragmentTag("1");
                showFragment(mainFragment1);
                break;
            case R.id.rb_main2:
                // No tag is saved here, so the saved tab stays the last fragment tab and onResume
                // can switch back to it when the user returns.
                openActivity(ShopActivity.class);
                break;
            case R.id.rb_main3:
                saveFragmentTag("3");
                showFragment(mainFragment3);
                break;
            case R.id.rb_main4:
                saveFragmentTag("4");
                showFragment(mainFragment4);
                break;
        }
    }

    public void showFragment(Fragment fragment) {
        fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is in the container before adding this one.
        fragmentTransaction.replace(R.id.fl_main, fragment);
        fragmentTransaction.commit();
        //提示检查更新
        if (ConstantsUpdateArgs.updateFlag.equals("1")) {
            if (fragment instanceof Fragment_main1 || fragment instanceof Fragment_main3) {
                ConstantsUpdateArgs.updateFlag = "0";
                UpdateDialog updateDialog = new UpdateDialog(context);
                updateDialog.show();
                updateDialog.setCanceledOnTouchOutside(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A saved value other than "1", "3" or "4" matches none of the three branches and leaves
        // the current fragment as it is.
        if ("1".equals(SharedPreferencesUtils.getStringOrEmpty(fragmentTag))) {
            rb_main1.setChecked(true);
            showFragment(mainFragment1);
        }
        if ("3".equals(SharedPreferencesUtils.getStringOrEmpty(fragmentTag))) {
            rb_main3.setChecked(true);
            showFragment(mainFragment3);
        }
        if ("4".equals(SharedPreferencesUtils.getStringOrEmpty(fragmentTag))) {
            rb_main4.setChecked(true);
            showFragment(mainFragment4);
        }
    }

    public void saveFragmentTag(String tag) {
        SharedPreferencesUtils.putString(fragmentTag, tag);
    }

}
