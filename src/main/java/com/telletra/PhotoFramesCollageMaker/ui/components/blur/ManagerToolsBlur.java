/*
 * Runs the blur screen's tool panel: it finds the seek bar, the border and colour buttons, five
 * blur-level images and the cancel and apply buttons, and sends every touch through one onClick.
 * Border choices, blur levels and seek-bar progress go to the OnToolsPhoto listener; cancel and
 * apply go to BlurActivity. findID must run before any other method, because it fills every view
 * field, and setOnToolsPhoto must run before the user touches any control that reports through it.
 * Shared state is the highlighted blur-level view and the time of the last accepted click, which
 * drops taps that come too close together.
 */
package com.telletra.PhotoFramesCollageMaker.ui.components.blur;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.telletra.PhotoFramesCollageMaker.R;
import com.telletra.PhotoFramesCollageMaker.ui.activity.BlurActivity;

import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.UtilLib;

public class ManagerToolsBlur implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
	/**
	 * Border codes passed to OnBorderClick: NONE through BORDER_4 are 0 to 4, and COLOR is 5.
	 */
	public static final int NONE = 0;
	public static final int BORDER_1 = 1;
	public static final int BORDER_2 = 2;
	public static final int BORDER_3 = 3;
	public static final int BORDER_4 = 4;
	public static final int COLOR = 5;
	private BlurActivity.OnGlobalLayoutListener onGlobalLayoutListener;
	private BlurActivity blurActivity;
	private LinearLayout layoutToolsPhoto;
	private SeekBar seekBarToolsPhoto;
	private OnToolsPhoto onToolsPhoto;

	private LinearLayout btnBorder_none;
	private LinearLayout btnBorder_1;
	private LinearLayout btnBorder_2;
	private LinearLayout btnBorder_3;
	private LinearLayout btnBorder_4;
	private LinearLayout btnColor;

	/**
	 * Index i holds the view for blur level i + 1, so blurLevel[0] is level 1 and blurLevel[4] is
	 * level 5.
	 */
	private ImageView[] blurLevel = new ImageView[5];

	private ImageView btnCancel;
	private ImageView btnApply;

	/**
	 * Currently highlighted entry of blurLevel; stays null until findID first highlights level 1.
	 */
	private ImageView blurLevelSelect;

	/**
	 * Ham khoi tao du bien
	 */
	public ManagerToolsBlur(BlurActivity blurActivity, BlurActivity.OnGlobalLayoutListener onGlobalLayoutListener) {
		this.blurActivity = blurActivity;
		this.onGlobalLayoutListener = onGlobalLayoutListener;
	}

	/**
	 * Khoi tao va bat su kien cho control
	 */
	public void findID(View mView) {
		layoutToolsPhoto = (LinearLayout) mView.findViewById(R.id.layoutToolsPhoto);
		// Taps on the panel itself fall through to the default case of onClick, but they still
		// restart the 300 ms click window.
		layoutToolsPhoto.setOnClickListener(this);

		seekBarToolsPhoto = (SeekBar) layoutToolsPhoto.findViewById(R.id.seekBarToolsPhoto);
		seekBarToolsPhoto.setOnSeekBarChangeListener(this);

		btnColor = (LinearLayout) layoutToolsPhoto.findViewById(R.id.btnColor);
		btnBorder_none = (LinearLayout) layoutToolsPhoto.findViewById(R.id.btnBorder_none);
		btnBorder_1 = (LinearLayout) layoutToolsPhoto.findViewById(R.id.btnBorder_1);
		btnBorder_2 = (LinearLayout) layoutToolsPhoto.findViewById(R.id.btnBorder_2);
		btnBorder_3 = (LinearLayout) layoutToolsPhoto.findViewById(R.id.btnBorder_3);
		btnBorder_4 = (LinearLayout) layoutToolsPhoto.findViewById(R.id.btnBorder_4);

		blurLevel[0] = (ImageView) mView.findViewById(R.id.blurLevel1);
		blurLevel[1] = (ImageView) mView.findViewById(R.id.blurLevel2);
		blurLevel[2] = (ImageView) mView.findViewById(R.id.blurLevel3);
		blurLevel[3] = (ImageView) mView.findViewById(R.id.blurLevel4);
		blurLevel[4] = (ImageView) mView.findViewById(R.id.blurLevel5);
		for (ImageView tmp : blurLevel) {
			handlerButtonTools(tmp);
		}
		// Starts with level 1 highlighted. This only changes backgrounds and sends nothing to the
		// listener.
		changeStateButtonBlurLevel(blurLevel[0]);

		btnCancel = (ImageView) mView.findViewById(R.id.blurCancel);
		btnApply = (ImageView) mView.findViewById(R.id.blurApply);

		handlerButtonTools(btnCancel);
		handlerButtonTools(btnApply);
		handlerButtonTools(btnColor);
		handlerButtonTools(btnBorder_none);
		handlerButtonTools(btnBorder_1);
		handlerButtonTools(btnBorder_2);
		handlerButtonTools(btnBorder_3);
		handlerButtonTools(btnBorder_4);

		layoutBlur = (LinearLayout) mView.findViewById(R.id.layoutBlur);
		// report the blur layout height once, then stop listening
		layoutBlur.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The height goes to the callback BlurActivity passed in. Removing the listener
				// straight away means later layout passes do not report again.
				onGlobalLayoutListener.onGlobalLayout(layoutBlur.getHeight());
				ExtraUtils.removeGlobalOnLayoutListener(layoutBlur, this);
			}

		});

	}

	private LinearLayout layoutBlur;

	/**
	 * Bat su kien onClick cho nut cong cu
	 */
	public void handlerButtonTools(View view) {
		// Sends UtilLib's custom touch callback into onClick, so these views share the same id
		// dispatch and tap filter as ordinary clicks.
		UtilLib.getInstance().setOnCustomTouchViewScale(view, new OnCustomClickListener() {
			@Override
			public void OnCustomClick(View v, MotionEvent event) {
				onClick(v);
			}
		});
	}

	public void setVisibleManagerToolsPhoto(final int visible) {
		// Does nothing when the panel already has the requested visibility, so repeated calls do
		// not replay the fade.
		if (layoutToolsPhoto.getVisibility() != visible) {
			UtilLib.getInstance().handlerDoWork(new IHandler() {
				@Override
				public void doWork() {
					layoutToolsPhoto.setVisibility(visible);
					if (visible == View.VISIBLE) {
						Animation mAnimation = AnimationUtils.loadAnimation(blurActivity, R.anim.fade_in);
						layoutToolsPhoto.startAnimation(mAnimation);
					} else {
						Animation mAnimation = AnimationUtils.loadAnimation(blurActivity, R.anim.fade_out);
						layoutToolsPhoto.startAnimation(mAnimation);
					}
				}
			});
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (seekBarToolsPhoto != null) {
			// fromUser is not checked, so progress set from code (updateProgress, or the NONE
			// border resetting to 0) is also reported through OnSeekBarChange.
			onToolsPhoto.OnSeekBarChange(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	public void updateProgress(final int progress) {
		// Runs inside UtilLib's handlerDoWork. The null check lets this be called before findID
		// without touching the seek bar.
		UtilLib.getInstance().handlerDoWork(new IHandler() {
			@Override
			public void doWork() {
				if (seekBarToolsPhoto != null) {
					seekBarToolsPhoto.setProgress(progress);
				}
			}
		});
	}

	/**
	 * Time in ms of the last accepted click; 0.0 means no click has been accepted yet.
	 */
	double firstTimeClick = 0.0;

	@Override
	public void onClick(View v) {
		// ignore clicks that come within 300 ms of the previous one
		if (firstTimeClick == 0.0) {
			firstTimeClick = System.currentTimeMillis();
		} else {
			// Example: a click accepted at t=1000 blocks a click at 1200 (200 < 300), and that
			// rejected click does not move the timer. A click at 1350 (350 ≥ 300) is then accepted
			// and becomes the new reference.
			if (System.currentTimeMillis() - firstTimeClick < 300) {
				return;
			} else
				firstTimeClick = System.currentTimeMillis();
		}

		switch (v.getId()) {
		case R.id.btnBorder_none:
			onToolsPhoto.OnBorderClick(NONE);
			if (seekBarToolsPhoto != null) {
				// Choosing no border also puts the seek bar back to 0, which onProgressChanged
				// then passes on as OnSeekBarChange(0) if the value changed.
				seekBarToolsPhoto.setProgress(0);
			}
			break;

		case R.id.btnBorder_1:
			onToolsPhoto.OnBorderClick(BORDER_1);
			break;

		case R.id.btnBorder_2:
			onToolsPhoto.OnBorderClick(BORDER_2);
			break;

		case R.id.btnBorder_3:
			onToolsPhoto.OnBorderClick(BORDER_3);
			break;

		case R.id.btnBorder_4:
			onToolsPhoto.OnBorderClick(BORDER_4);
			break;

		case R.id.btnColor:
			onToolsPhoto.OnBorderClick(COLOR);
			break;

		case R.id.blurLevel1:
			// The listener is told first, then the highlight moves. Each blur-level case follows
			// this pattern with its own index.
			onToolsPhoto.OnBlur(RectangleBlur.BLUR_LEVEL.LEVEL_1);
			changeStateButtonBlurLevel(blurLevel[0]);
			break;

		case R.id.blurLevel2:
			onToolsPhoto.OnBlur(RectangleBlur.BLUR_LEVEL.LEVEL_2);
			changeStateButtonBlurLevel(blurLevel[1]);
			break;

		case R.id.blurLevel3:
			onToolsPhoto.OnBlur(RectangleBlur.BLUR_LEVEL.LEVEL_3);
			changeStateButtonBlurLevel(blurLevel[2]);
			break;
		case R.id.blurLevel4:
			onToolsPhoto.OnBlur(RectangleBlur.BLUR_LEVEL.LEVEL_4);
			changeStateButtonBlurLevel(blurLevel[3]);
			break;

		case R.id.blurLevel5:
			onToolsPhoto.OnBlur(RectangleBlur.BLUR_LEVEL.LEVEL_5);
			changeStateButtonBlurLevel(blurLevel[4]);
			break;

		case R.id.blurCancel:
			blurActivity.finish();
			break;

		case R.id.blurApply:
			blurActivity.apply();
			break;
		default:
			break;
		}
	}

	private void changeStateButtonBlurLevel(ImageView imageView) {
		// On the first call it only sets the highlight. Afterwards, the same view again changes
		// nothing; a different view gets the select background and the old one gets its own level
		// drawable back.
		if (blurLevelSelect == null) {
			blurLevelSelect = imageView;
			blurLevelSelect.setBackgroundResource(R.drawable.blur_level_select);
		} else {
			if (blurLevelSelect != imageView) {
				imageView.setBackgroundResource(R.drawable.blur_level_select);
				// The old view is found by identity in blurLevel. A view outside the array would
				// be left as it is, but would still become the new selection.
				if (blurLevelSelect == blurLevel[0]) {
					blurLevel[0].setBackgroundResource(R.drawable.blur_level_1);
				} else if (blurLevelSelect == blurLevel[1]) {
					blurLevel[1].setBackgroundResource(R.drawable.blur_level_2);
				} else if (blurLevelSelect == blurLevel[2]) {
					blurLevel[2].setBackgroundResource(R.drawable.blur_level_3);
				} else if (blurLevelSelect == blurLevel[3]) {
					blurLevel[3].setBackgroundResource(R.drawable.blur_level_4);
				} else if (blurLevelSelect == blurLevel[4]) {
					blurLevel[4].setBackgroundResource(R.drawable.blur_level_5);
				}
				blurLevelSelect = imageView;
			}
		}

	}

	public OnToolsPhoto getOnToolsPhoto() {
		return onToolsPhoto;
	}

	public void setOnToolsPhoto(OnToolsPhoto mOnToolsPhoto) {
		this.onToolsPhoto = mOnToolsPhoto;
	}

}
