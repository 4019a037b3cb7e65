/*
 * Full-screen dialog for writing a piece of text and styling it with a font grid, bold/italic
 * buttons, alignment, a size counter and a colour picker. On apply, a non-empty EditText is drawn
 * into an ARGB_8888 bitmap and passed to IBitmap.onCompleted. The constructor inflates the layout
 * and sizes the controls, onStart stretches the window, and showDialog shows it and puts back the
 * EditText background. onApply saves that background and removes it before drawing, so the bitmap
 * holds only the text. Cancel and apply use a custom touch handler, the other buttons use ordinary
 * clicks, and both paths end in onClick.
 */
package com.telletra.PhotoFramesCollageMaker.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.libs.andengine.ConfigScreen;

import com.telletra.PhotoFramesCollageMaker.R;
import com.telletra.PhotoFramesCollageMaker.ui.activity.PhotoEditorActivity;
import com.telletra.PhotoFramesCollageMaker.ui.adapter.FontAdapter;
import com.telletra.PhotoFramesCollageMaker.ui.interfaces.IBitmap;

import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

public class DialogInputText extends Dialog implements View.OnClickListener, OnCustomClickListener {
	private static final String TAG = "DialogInputText";
	private IBitmap mIBitmap;
	private PhotoEditorActivity photoEditorActivity;
	private View viewColor;
	private int color = Color.WHITE;
	private EditText edtInput;
	/**
	 * Side of each square style button: one eighth of ConfigScreen.SCREENWIDTH, for example 1080 /
	 * 8 = 135 px.
	 */
	private int pW = ConfigScreen.SCREENWIDTH / 8;
	private Drawable backgroundDefaultEditText;
	/**
	 * Half of ConfigScreen.SCREENHEIGHT, done as float division and then cast; for example 1920 /
	 * 100F * 50 = 960 px.
	 */
	private int heightLayoutFunction = (int) ((ConfigScreen.SCREENHEIGHT / 100F) * 50);
	private GridView gridView;

	public DialogInputText(PhotoEditorActivity photoEditorActivity, IBitmap mIBitmap) {
		super(photoEditorActivity);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(R.drawable.mylibsutil_bg_null);
		setContentView(R.layout.dialog_input_text);

		// Must run before the listeners below can fire, since onClick and onApply read these
		// fields.
		init(photoEditorActivity, mIBitmap);

		viewColor = findViewById(R.id.viewColor);
		viewColor.setBackgroundColor(Color.WHITE);

		txtSize = (TextView) findViewById(R.id.txtSize);

		// cancel
		ImageView inputTextCancel = (ImageView) findViewById(R.id.inputTextCancel);
		UtilLib.getInstance().setOnCustomTouchViewScale(inputTextCancel, this);
		// apply
		ImageView inputTextApply = (ImageView) findViewById(R.id.inputTextApply);
		UtilLib.getInstance().setOnCustomTouchViewScale(inputTextApply, this);

		Button btnDown = (Button) findViewById(R.id.btnDown);
		btnDown.setOnClickListener(this);
		Button btnUp = (Button) findViewById(R.id.btnUp);
		btnUp.setOnClickListener(this);

		RelativeLayout btnColor = (RelativeLayout) findViewById(R.id.btnColor);
		btnColor.setOnClickListener(this);
		btnColor.getLayoutParams().width = pW;
		btnColor.getLayoutParams().height = pW;

		RelativeLayout btnB = (RelativeLayout) findViewById(R.id.btnB);
		btnB.setOnClickListener(this);
		btnB.getLayoutParams().width = pW;
		btnB.getLayoutParams().height = pW;

		RelativeLayout btnI = (RelativeLayout) findViewById(R.id.btnI);
		btnI.setOnClickListener(this);
		btnI.getLayoutParams().width = pW;
		btnI.getLayoutParams().height = pW;

		RelativeLayout btnBI = (RelativeLayout) findViewById(R.id.btnBI);
		btnBI.setOnClickListener(this);
		btnBI.getLayoutParams().width = pW;
		btnBI.getLayoutParams().height = pW;

		RelativeLayout btnN = (RelativeLayout) findViewById(R.id.btnN);
		btnN.setOnClickListener(this);
		btnN.getLayoutParams().width = pW;
		btnN.getLayoutParams().height = pW;

		RelativeLayout btnLe = (RelativeLayout) findViewById(R.id.btnLe);
		btnLe.setOnClickListener(this);
		btnLe.getLayoutParams().width = pW;
		btnLe.getLayoutParams().height = pW;

		RelativeLayout btnCe = (RelativeLayout) findViewById(R.id.btnCe);
		btnCe.setOnClickListener(this);
		btnCe.getLayoutParams().width = pW;
		btnCe.getLayoutParams().height = pW;

		RelativeLayout btnRi = (RelativeLayout) findViewById(R.id.btnRi);
		btnRi.setOnClickListener(this);
		btnRi.getLayoutParams().width = pW;
		btnRi.getLayoutParams().height = pW;

		LinearLayout layoutFunction = (LinearLayout) findViewById(R.id.layoutFunction);
		layoutFunction.getLayoutParams().height = heightLayoutFunction;
        
		edtInput = (EditText) findViewById(R.id.edtInput);

		gridView = (GridView) findViewById(R.id.gridView);
		// The font adapter gets the EditText itself, so a font picked in the grid applies straight
		// to the text being edited.
		FontAdapter mAdapterFont = new FontAdapter(photoEditorActivity, edtInput);
		gridView.setAdapter(mAdapterFont);
	}

	@Override
	public void onStart() {
		super.onStart();
		L.d(TAG, "onStart");
		// Sizes the window to the whole display every time the dialog starts, using system display
		// metrics.
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		int widthScreen = metrics.widthPixels;
		int heightScreen = metrics.heightPixels;
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.width = widthScreen;
		params.height = heightScreen;
		getWindow().setAttributes(params);

	}

	private void init(PhotoEditorActivity photoEditorActivity, IBitmap mIBitmap) {
		this.mIBitmap = mIBitmap;
		this.photoEditorActivity = photoEditorActivity;
	}

	public void showDialog() {
		show();
		L.d(TAG, "showDialog");
		// View.setBackground exists only from API 16. On older versions the background is never
		// removed in onApply, so nothing needs restoring here.
		if (Build.VERSION.SDK_INT >= 16) {
			if (backgroundDefaultEditText != null) {
				edtInput.setBackground(backgroundDefaultEditText);
			}
		}
		edtInput.setCursorVisible(true);
		edtInput.requestFocus();
		// Ends VISIBLE; going through GONE makes the EditText go through layout again.
		edtInput.setVisibility(View.GONE);
		edtInput.setVisibility(View.VISIBLE);
	}

	/**
	 * Text size in sp (TextView.setTextSize(float) uses sp). It starts at 24, matching the label's
	 * use below.
	 */
	private int size = 24;
	private TextView txtSize;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnColor:
			showDialogSelectColor(photoEditorActivity);
			break;

		case R.id.btnB:
			// Passing the current typeface keeps the font family chosen in the grid and only
			// changes the style.
			edtInput.setTypeface(edtInput.getTypeface(), Typeface.BOLD);
			break;

		case R.id.btnI:
			edtInput.setTypeface(edtInput.getTypeface(), Typeface.ITALIC);
			break;
		case R.id.btnBI:
			edtInput.setTypeface(edtInput.getTypeface(), Typeface.BOLD_ITALIC);
			break;
		case R.id.btnN:
			// Null drops both the chosen font and any bold or italic style, back to the default
			// typeface.
			edtInput.setTypeface(null);
			break;
		case R.id.btnLe:
			edtInput.setGravity(Gravity.LEFT);break;
		case R.id.btnCe:
			edtInput.setGravity(Gravity.CENTER);break;
		case R.id.btnRi:
			edtInput.setGravity(Gravity.RIGHT);break;
			
		case R.id.btnDown:
			// Keeps size at 1 or more: at size 1, 1 - 1 = 0 fails the test and the tap is ignored.
			// btnUp below has no matching limit.
			if (size - 1 > 0) {
				size--;
				txtSize.setText("" + size);
				edtInput.setTextSize(size);
			}
			break;
		case R.id.btnUp:
			size++;
			txtSize.setText("" + size);
			edtInput.setTextSize(size);
			break;
		case R.id.inputTextCancel:
			dismiss();
			break;
		case R.id.inputTextApply:
			// onApply runs before dismiss, while the EditText still has its on-screen width and
			// height to draw at.
			onApply();
			dismiss();
			break;
		}
	}

	public void onApply() {
		// Empty text produces no bitmap and no callback, but the apply button still dismisses the
		// dialog.
		if (edtInput.getText().toString().length() != 0) {
			if (Build.VERSION.SDK_INT >= 16) {
				// The background is kept so showDialog can put it back; only the text, with no
				// frame or cursor, ends up in the bitmap.
				backgroundDefaultEditText = edtInput.getBackground();
				edtInput.setBackground(null);
			}

			edtInput.setCursorVisible(false);
			edtInput.setSelectAllOnFocus(false);
			edtInput.setSelected(false);
			edtInput.clearComposingText();
			// render the edit text into a bitmap
			Bitmap mBitmap = Bitmap.createBitmap(edtInput.getWidth(), edtInput.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas mCanvas = new Canvas(mBitmap);
			// Lays the view out at the origin so draw fills the bitmap from its top-left corner.
			edtInput.layout(0, 0, edtInput.getWidth(), edtInput.getHeight());
			edtInput.draw(mCanvas);
			mIBitmap.onCompleted(mBitmap);
		}
	}

	private ColorPickerDialog mColorPickerDialog;

	public void showDialogSelectColor(Context mContext) {
		// The picker is created once and reused, so its starting colour is whatever the colour was
		// when it first opened. The alpha slider allows translucent text.
		if (mColorPickerDialog == null) {
			mColorPickerDialog = new ColorPickerDialog(mContext, color);
			mColorPickerDialog.setAlphaSliderVisible(true);
			mColorPickerDialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
				@Override
				public void onColorChanged(int color) {
					// Keeps the field, the text colour and the preview swatch in step for each
					// colour chosen.
					DialogInputText.this.color = color;
					edtInput.setTextColor(color);
					viewColor.setBackgroundColor(color);
				}
			});
		}
		mColorPickerDialog.show();
	}

	@Override
	public void OnCustomClick(View v, MotionEvent event) {
		// The custom touch callback from cancel and apply goes through the same id dispatch as
		// ordinary clicks.
		onClick(v);
	}
}
