/*
 * Callback contract the blur tool panel uses to report progress, border choice and blur level.
 */
package com.telletra.PhotoFramesCollageMaker.ui.components.blur;

public interface OnToolsPhoto {
	void OnSeekBarChange(int progress);
	void OnBorderClick(int border);
	void OnBlur(RectangleBlur.BLUR_LEVEL blurLevel);
}
