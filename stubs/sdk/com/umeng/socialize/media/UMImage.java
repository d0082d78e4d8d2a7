// Stand-in for the Umeng share SDK (com.umeng.socialize), which no public registry serves:
// a picture to share, given by its address.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
	public final String url;

	public UMImage(Context context, String url) {
		this.url = url;
	}
}
