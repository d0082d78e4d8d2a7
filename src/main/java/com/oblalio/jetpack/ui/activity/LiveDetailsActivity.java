package com.oblalio.jetpack.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for step 9's screen (an anchor's detail) until it lands: only what the home screens call.
 */
public class LiveDetailsActivity extends AppCompatActivity {
	public static void start(Context context, int anchorId) {
		context.startActivity(new Intent(context, LiveDetailsActivity.class).putExtra("anchorId", anchorId));
	}
}
