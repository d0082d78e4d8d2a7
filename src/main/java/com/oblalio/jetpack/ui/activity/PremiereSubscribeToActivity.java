package com.oblalio.jetpack.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for step 9's screen (the anchors the user follows) until it lands: only what the home screens call.
 */
public class PremiereSubscribeToActivity extends AppCompatActivity {
	public static void start(Context context) {
		context.startActivity(new Intent(context, PremiereSubscribeToActivity.class));
	}
}
