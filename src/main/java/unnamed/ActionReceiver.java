/*
 * Lets components signal each other by action name through the system broadcast mechanism.
 * sendAction broadcasts an Intent whose action comes from PermissionChecker.buildAction, given the
 * context and the name. register listens for an action built the same way, and each broadcast
 * received runs the callback without reading the Intent. register must come before unregister on
 * the same instance.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ActionReceiver extends BroadcastReceiver {

    public final Context context;

    /**
     * 动作回调
     */
    public final ReceiverCallback callback;

    /**
     * 构造
     *
     * @param context  上下文
     * @param callback 回调
     */
    public ActionReceiver(Context context, ReceiverCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 发送广播
     *
     * @param context 上下文
     * @param action  动作
     */
    public static void sendAction(Context context, String action) {
        Intent intent = new Intent(PermissionChecker.buildAction(context, action));
        context.sendBroadcast(intent);
    }

    /**
     * 注册
     */
    public void register(String action) {
        IntentFilter intentFilter = new IntentFilter(PermissionChecker.buildAction(context, action));
        context.registerReceiver(this, intentFilter);
    }

    /**
     * 反注册广播
     */
    public void unregister() {
        // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // currently registered.
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The Intent's extras are ignored; receiving is the only signal.
        callback.onCallback();
    }

    public interface ReceiverCallback {
        void onCallback();
    }

}
