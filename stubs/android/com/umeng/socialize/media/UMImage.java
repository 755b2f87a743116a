/* Stand-in for the share and sign-in SDK (a service that is not rebuilt): only the members the app calls. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends UMediaObject {
	public Bitmap bitmap;
	public int resourceId;

	public UMImage(Context context, Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public UMImage(Context context, int resourceId) {
		this.resourceId = resourceId;
	}
}
