// Stand-in for the Umeng share SDK (com.umeng.socialize), which no public registry serves:
// a WeChat mini-program page to share, with its web fallback, thumbnail, title and path.
package com.umeng.socialize.media;

public class UMMin {
	public final String webUrl;
	public UMImage thumb;
	public String title, path;

	public UMMin(String webUrl) {
		this.webUrl = webUrl;
	}

	public void setThumb(UMImage thumb) {
		this.thumb = thumb;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
