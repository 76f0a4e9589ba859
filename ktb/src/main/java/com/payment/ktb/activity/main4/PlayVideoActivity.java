/*
 * Plays the video whose address comes in the launching Intent's videoUrl extra. onCreate binds the
 * VideoView, and setupVideo attaches playback controls, sets the URI and starts playback right
 * away.
 */
package com.payment.ktb.activity.main4;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarix.jnlife.R;
import com.payment.ktb.activity.BaseActivity;

public class PlayVideoActivity extends BaseActivity {

	/**
	 * 播放视频VV
	 */
	@BindView(R.id.vv_playvideo)
	VideoView vv_playvideo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_playvideo);
		ButterKnife.bind(this);
		setTitleContent("操作说明");
		setupVideo();
	}

	/**
	 * 初始化视频
	 */
	private void setupVideo() {
		// The caller must supply the videoUrl extra; this code does not check that it is present.
		Uri uri = Uri.parse(getIntent().getStringExtra("videoUrl"));
		vv_playvideo.setMediaController(new MediaController(context));
		vv_playvideo.setVideoURI(uri);
		vv_playvideo.requestFocus();
		// start may be called before the stream is ready; VideoView begins playing once
		// preparation finishes.
		vv_playvideo.start();

	}
}
