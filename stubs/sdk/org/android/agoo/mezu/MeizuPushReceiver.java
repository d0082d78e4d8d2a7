// Stand-in for the Umeng/Agoo Meizu push channel's receiver base (org.android.agoo.mezu), which
// no public registry serves. Without the Meizu push service nothing is delivered; a broadcast
// that does arrive is logged.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MeizuPushReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("MeizuPushReceiver", "push " + intent.getAction());
	}
}
