/*
 * Gives each subclass a Volley request queue, a progress dialog and the hosting activity as
 * context, all created in onCreate, so subclasses can use them from onCreateView onward. onDestroy
 * stops the queue.
 */
package com.payment.ktb.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.payment.ktb.utils.ProgressDialogUtils;

public class BaseFragment extends Fragment {
	/**
	 * {@link RequestQueue}，网络请求队列
	 */
	public RequestQueue requestQueue;
	/**
	 * {@link ProgressDialogUtils}，进度框
	 */
	public ProgressDialogUtils progressDialog;

	public Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this.getActivity();
		// 初始化网络请求队列
		requestQueue = Volley.newRequestQueue(context);
		// 初始化进度框
		progressDialog = new ProgressDialogUtils(context);
	}

	@Override
	public void onDestroy() {
		// Stops the queue before the parent teardown, so requests still waiting in it are no
		// longer dispatched for this fragment.
		requestQueue.stop();
		super.onDestroy();
	}

	/** 打开下一Activity */
	@SuppressWarnings("rawtypes")
	public void openActivity(Class clazz)
	{
		Intent intent = new Intent(this.getActivity(), clazz);
		startActivity(intent);
	}
}
