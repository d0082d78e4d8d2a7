/*
 * Runs one network request built from the RequestContext's config. When cookies are enabled,
 * stored cookies for the URL are merged into the Cookie header. The request is then passed to
 * anet.channel.session.b.a with a RequestTaskCallback bound to this task. cancel sets a volatile
 * flag, which only run checks at its start, and cancels cancelable if one is set.
 */
package unnamed;

import android.text.TextUtils;

import anet.channel.request.Cancelable;
import anet.channel.request.Request;
import anet.channel.util.StringUtils;

/**
 * 请求任务，提供执行与终止
 */
public class CancelableRequestTask implements RequestTask {

    public int contentLength = 0;

    public int chunkCount = 0;

    public volatile boolean cancelled = false;

    public volatile Cancelable cancelable = null;
    public RequestContext requestHolder;
    public Request request;

    public CancelableRequestTask(RequestContext requestHolder) {
        this.requestHolder = requestHolder;
        // The request is built once here, so config changes made after construction are not seen.
        request = requestHolder.config.buildRequest();
    }

    @Override
    public void cancel() {
        cancelled = true;
        if (cancelable != null) {
            cancelable.cancel();
        }
    }

    @Override
    public void run() {
        // A task cancelled before run sends nothing.
        if (cancelled) {
            return;
        }

        if (requestHolder.config.isCookieEnabled()) {
            String cookie = CookieHelper.getCookie(requestHolder.config.getUrlString());
            if (!TextUtils.isEmpty(cookie)) {
                Request.Builder builder = request.newBuilder();
                String initCookie = request.getHeaders().get("Cookie");
                if (!TextUtils.isEmpty(initCookie)) {
                    // For example, an existing header "a=1" and a stored cookie "b=2" become "a=1;
                    // b=2".
                    cookie = StringUtils.concatString(initCookie, "; ", cookie);
                }
                builder.addHeader("Cookie", cookie);
                request = builder.build();
            }
        }

        request.a.degraded = 2;
        // Milliseconds elapsed between reqStart and the moment the request is handed off.
        request.a.sendBeforeTime = System.currentTimeMillis() - request.a.reqStart;
        anet.channel.session.b.a(request, new RequestTaskCallback(this));
    }
}
