/*
 * Builds a screen with a service list and an auto-advancing banner carousel, each filled from its
 * own POST request sent when the view is created. Tapping a service whose url is non-empty opens
 * it in ServiceH5WithTitleActivity. The banner pager jumps to a large page index, and a row of
 * dots marks the selected page modulo the ad count. While the fragment is started, a single-thread
 * scheduler posts a message every five seconds to a Handler that advances the shared
 * currentPosition by one; onPageSelected writes the same field back when the user swipes.
 */
package com.payment.ktb.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.activity.ServiceH5WithTitleActivity;
import com.payment.ktb.adapter.Main3BannerPagerAdapter;
import com.payment.ktb.adapter.ServiceAdapter;
import com.payment.ktb.constants.HttpActions;
import com.payment.ktb.model.AdvertisementEntity;
import com.payment.ktb.model.ServiceItemEntity;
import com.payment.ktb.utils.AlertDialogUtils;
import com.payment.ktb.utils.HttpUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_main3 extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    ListView serviceList;
    List<ServiceItemEntity> serviceItems;
    ServiceAdapter serviceAdapter;
    LinearLayout bannerDots;
    ViewPager bannerPager;
    ScheduledExecutorService scheduler = null;
    /**
     * Shared by loadBanners, the page Handler and onPageSelected, so automatic advances continue
     * from wherever the user last swiped.
     */
    int currentPosition = 0;
    Main3BannerPagerAdapter bannerAdapter = null;
    List<AdvertisementEntity> advertisements = new ArrayList<AdvertisementEntity>();
    /**
     * Captured once when the fragment instance is built, so every loadServices call from this
     * instance sends the same timestamp.
     */
    String timestamp = String.valueOf(new Date().getTime());

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main3, container, false);
        serviceList = (ListView) view.findViewById(R.id.lv_service);
        serviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clicks can only arrive once an adapter is set, and serviceItems is the same list
                // that adapter was built from, so position i indexes it directly.
                if (!TextUtils.isEmpty(serviceItems.get(i).getUrl())) {
                    Intent intent = new Intent(context, ServiceH5WithTitleActivity.class);
                    intent.putExtra("url", serviceItems.get(i).getUrl());
                    startActivity(intent);
                }
            }
        });
        loadServices();


        bannerDots = (LinearLayout) view.findViewById(R.id.ll_main3_banner);
        bannerPager = (ViewPager) view.findViewById(R.id.vp_main3_banner);
        // Registered before loadBanners, so the listener is in place when the banner callback
        // later calls setCurrentItem and the dots can follow that jump.
        bannerPager.addOnPageChangeListener(this);
        loadBanners();
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh executor is created on each start because the one shut down in onStop cannot
        // accept new tasks.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The first tick comes five seconds after start, then one every five seconds; the task
        // runs off the Handler's thread, so it only sends a message.
        scheduler.scheduleAtFixedRate(new ViewPagerTask(), 5, 5, TimeUnit.SECONDS);
    }

    @Override
    public void onStop() {
        super.onStop();
        // shutdown stops further ticks, but a message already queued on the Handler will still
        // advance the pager once.
        if (scheduler != null) scheduler.shutdown();
    }

    public void loadServices() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("timestamp", timestamp);
        HttpUtils.post("https://api.payment.example/app/action", HttpActions.ServiceInfoList, map, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    Gson gson = new Gson();
                    // Gson maps each element of the serviceInfos array to a ServiceItemEntity; a
                    // missing serviceInfos key throws the JSONException handled below.
                    serviceItems = gson.fromJson(
                            jsonObject.getJSONArray("serviceInfos").toString(), new TypeToken<List<ServiceItemEntity>>() {
                            }.getType());
                    serviceAdapter = new ServiceAdapter(context, serviceItems);
                    serviceList.setAdapter(serviceAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }

            }

            @Override
            public void onError(VolleyError volleyError) {
                AlertDialogUtils.showMessage(context, volleyError.getMessage());
            }
        });
    }

    public void loadBanners() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("adArea", "A1003");
        map.put("adSize", "3");
        HttpUtils.post("https://api.payment.example/app/action", HttpActions.AdInfoState, map, requestQueue, new HttpCallbackListener() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    Gson gson = new Gson();
                    advertisements = gson.fromJson(jsonObject.getJSONArray("adInfoList").toString(), new TypeToken<List<AdvertisementEntity>>() {
                    }.getType());

                    // One LayoutParams object is shared by every dot; setMargins takes pixels,
                    // giving 4 px on each side.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(4, 4, 4, 4);
                    // Clearing first keeps the dot count equal to advertisements.size(), which
                    // onPageSelected relies on when it indexes children 0 to size-1.
                    bannerDots.removeAllViews();
                    for (int i = 0; i < advertisements.size(); i++) {
                        ImageView view = new ImageView(context);
                        view.setLayoutParams(lp);
                        view.setScaleType(ImageView.ScaleType.FIT_XY);
                        view.setImageResource(R.drawable.select_dot);
                        bannerDots.addView(view);
                    }
                    bannerAdapter = new Main3BannerPagerAdapter(context, advertisements);
                    bannerPager.setAdapter(bannerAdapter);
                    // start far into the pages so the banner can be scrolled in both directions
                    bannerPager.setCurrentItem(advertisements.size() * 1000);
                    // Kept in step with the pager so the first tick moves one page on; with 3 ads
                    // this is 3000, and 3000 % 3 = 0 selects the first dot. An empty list gives 0.
                    currentPosition = advertisements.size() * 1000;
                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertDialogUtils.showMessage(context, getResources().getString(R.string.json_parse_error));
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                AlertDialogUtils.showMessage(context, volleyError.getMessage());
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * handleMessage touches the ViewPager on that thread rather than the scheduler's.
     */
    private Handler pageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // With 3 ads, 3000 becomes 3001, which onPageSelected maps to dot 1.
            currentPosition = currentPosition + 1;
            bannerPager.setCurrentItem(currentPosition);
        }
    };

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Overwrites the counter on every selection, whether from a swipe or from the Handler, so
        // both paths stay in agreement.
        currentPosition = position;
        for (int i = 0; i < advertisements.size(); i++) {
            // Page 3004 with 3 ads gives 3004 % 3 = 1, so only the second dot is selected; an
            // empty list skips the loop, so no modulo by zero happens.
            if (i == currentPosition % advertisements.size()) {
                bannerDots.getChildAt(i).setSelected(true);
            } else {
                bannerDots.getChildAt(i).setSelected(false);
            }

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Bridges the scheduler thread to the page Handler; it holds no state of its own.
     */
    private class ViewPagerTask implements Runnable {
        @Override
        public void run() {
            // The what value 1 is ignored by handleMessage; any message advances the pager by one
            // page.
            pageHandler.sendEmptyMessage(1);
        }
    }
}
