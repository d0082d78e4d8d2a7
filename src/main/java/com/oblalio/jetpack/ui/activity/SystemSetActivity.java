package com.oblalio.jetpack.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for step 11's screen (settings and log-out) until it lands: only what the home screens call.
 */
public class SystemSetActivity extends AppCompatActivity {
	public static void start(Context context) {
		context.startActivity(new Intent(context, SystemSetActivity.class));
	}
}
