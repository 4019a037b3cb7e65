/*
 * Builds a three-button save confirmation AlertDialog once, in the constructor, and shows it on
 * request. Save dismisses and calls OnSaveClick, discard dismisses and calls gotoMenuScreen, and
 * cancel only dismisses. A style id of -1 means the builder's default theme.
 */
package com.telletra.PhotoFramesCollageMaker.ui.dialog;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Window;

import com.telletra.PhotoFramesCollageMaker.R;
import com.telletra.PhotoFramesCollageMaker.ui.activity.PhotoEditorActivity;

public class DialogConfirm {
	private PhotoEditorActivity photoEditorActivity;
	private AlertDialog  mDialog;
	private int styleDialog=-1;
	public DialogConfirm(PhotoEditorActivity photoEditorActivity) {
		this.photoEditorActivity = photoEditorActivity;
		this.styleDialog=-1;
		setUpDialog();
	}
	
	public DialogConfirm(PhotoEditorActivity photoEditorActivity,int styleId) {
		this.photoEditorActivity = photoEditorActivity;
		this.styleDialog=styleId;
		setUpDialog();
	}

	private void setUpDialog(){
		AlertDialog.Builder alert;
         // -1 is the no-style marker set by the one-argument constructor; any other value is
         // passed to the builder as a theme resource.
         if(styleDialog!=-1){
        	 alert = new AlertDialog.Builder(photoEditorActivity,styleDialog);
         }else{
        	 alert = new AlertDialog.Builder(photoEditorActivity);
         }
		
		// Cancelable, so back or an outside touch closes the dialog without calling either
		// activity method.
		alert.setCancelable(true);
		alert.setMessage(R.string.message_confirm_save);

		alert.setPositiveButton(R.string.text_button_save, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
				if(photoEditorActivity!=null){
					photoEditorActivity.OnSaveClick();
				}
			}
		});
		alert.setNeutralButton(R.string.text_button_cancel_dialog, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		});

		alert.setNegativeButton(R.string.text_button_discard_photo, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
				 if(photoEditorActivity!=null){
						photoEditorActivity.gotoMenuScreen();
					}
			}
		});
		
		mDialog=alert.create();
		// The title is turned off right after create(), while the dialog has not yet been shown.
		mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

	}
	
	public void show(){
		// mDialog is set by the constructor, so this check only matters if setUpDialog fails part
		// way.
		if(mDialog!=null){
			mDialog.show();
		}
	}
	
	public AlertDialog getDialog(){
		return mDialog;
	}
}
