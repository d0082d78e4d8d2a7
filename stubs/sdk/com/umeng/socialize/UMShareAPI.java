// Stand-in for the Umeng share SDK (com.umeng.socialize), which no public registry serves.
// The real one gets the answers of the sharing apps through onActivityResult; no sharing app is
// started here, so it has none to read.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
	private static UMShareAPI instance;

	public static synchronized UMShareAPI get(Context context) {
		if (instance == null) {
			instance = new UMShareAPI();
		}
		return instance;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void release() {
		instance = null;
	}
}
