package com.oblalio.jetpack.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An anchor's detail screen, opened with the anchor's id. Only its starter and the id are here;
 * the screen itself (anchor header, lives, goods) comes with the anchor-detail step.
 */
public class LiveDetailsActivity extends AppCompatActivity {

	public static void start(Context context, int anchorId) {
		context.startActivity(new Intent(context, LiveDetailsActivity.class).putExtra("anchorId", anchorId));
	}

	public int getHostId() {
		return getIntent().getIntExtra("anchorId", 0);
	}
}
