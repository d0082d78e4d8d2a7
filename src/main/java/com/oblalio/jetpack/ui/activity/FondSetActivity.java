package com.oblalio.jetpack.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for step 11's screen (preference categories) until it lands: only what the home screens call.
 */
public class FondSetActivity extends AppCompatActivity {
	public static void start(Context context, String jumpTarget) {
		context.startActivity(new Intent(context, FondSetActivity.class).putExtra("jumpTarget", jumpTarget));
	}
}
