/*
 * playVideo packs the title and url into extras. init sets the title bar, attaches a
 * MediaController for play and seek controls, and starts the VideoView on that path.
 */
package com.elnodor.image.nten.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.elnodor.image.nten.base.BaseActivity;
import com.lanmao.wowohua.R;

/**
 * Plays one video, a file path or a URL, under its title.
 */
public class SimplePlayer extends BaseActivity {

    public static void playVideo(Context context, String title, String url) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void init() {
        initTopBar(getIntent().getStringExtra("title"));
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        // setVideoPath accepts either a local file path or a URL.
        videoView.setVideoPath(getIntent().getStringExtra("url"));
        // Calling start before the video is prepared is allowed; VideoView begins playing once it
        // is ready.
        videoView.start();
    }
}
