// Stand-in for Google Play services' ImageManager.
package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.InputStream;

public class ImageManager {
	private final Context mContext;

	private ImageManager(Context context) {
		mContext = context;
	}

	public static ImageManager create(Context context) {
		return new ImageManager(context);
	}

	/**
	 * Decodes synchronously and calls the listener before returning, unlike Play services, which
	 * loads asynchronously.
	 */
	public void loadImage(OnImageLoadedListener listener, Uri uri) {
		Bitmap bitmap = null;
		try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (Exception ex) {
		}
		listener.onImageLoaded(uri, bitmap == null ? null : new BitmapDrawable(mContext.getResources(), bitmap), bitmap != null);
	}

	public interface OnImageLoadedListener {
		void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable);
	}
}
