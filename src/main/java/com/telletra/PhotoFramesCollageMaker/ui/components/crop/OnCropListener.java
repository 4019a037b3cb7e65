package com.telletra.PhotoFramesCollageMaker.ui.components.crop;

import android.graphics.Bitmap;

/**
 * Single callback delivering the finished crop as a bitmap.
 */
public interface OnCropListener {
	/**
	 * Get result of crop image
	 * @param outputBitmap Result of crop image
	 */
	public abstract void OnCropComplete(Bitmap outputBitmap);
}
