/*
 * Lets the user view a member's photo, replace it from the gallery or the camera, and hand the
 * chosen photo back to the calling screen. onCreate first restores any pending capture file, then
 * reads the incoming photo, binds the views and wires the listeners, in that order. Tapping the
 * image starts request 0 (gallery) or request 1 (camera). Either result is passed on to
 * SubmitPhotoActivity as request 2, and the saveImageAddr it returns replaces the photo field. The
 * save button returns photo as memberPhoto with RESULT_OK, while the back button only finishes.
 */
package com.privito.dbAppLZZ4Android.activity.member.info;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.photoShow.SubmitPhotoActivity;
import com.privito.dbAppLZZ4Android.util.StaticUtil;
import com.privito.dbAppLZZ4Android.widget.imageView.MyImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MemberPhotoActivity extends Activity{
	private TextView titleView;
	private LinearLayout backView;
    private MyImageView imageView;
    /**
     * Image address shown in the view and returned on save; it starts as the memberPhoto extra and
     * is replaced only after a successful request 2.
     */
    private String photo;
    private Button saveButton;
    /**
     * Target file of the pending camera capture; it is kept across instance state so request 1 can
     * still find it if the activity is recreated while the camera is in front.
     */
    private File captureFile;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the capture path saved by onSaveInstanceState, so a recreated activity can
		// still complete request 1.
		if(savedInstanceState!=null && savedInstanceState.getString("captureFile")!=null){
			captureFile = new File(savedInstanceState.getString("captureFile"));
		}
		// receiveInfo sets photo and bindComponent sets the views before bindInfoAndListener uses
		// both.
		this.receiveInfo();
		this.bindComponent();
		this.bindInfoAndListener();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(captureFile!=null){
			outState.putString("captureFile", captureFile.getAbsolutePath());
		}
	}

	private void bindInfoAndListener() {
		titleView.setText("会员图像");
		// A null or empty photo leaves the image view untouched.
		if(photo!=null && photo.length()!=0){
			imageView.setImageURI(Uri.parse("remoteImage://" + photo));
		}
		saveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Packs the current photo, original or replaced, as memberPhoto; the back button
				// never calls setResult, so only this path reports RESULT_OK.
				Intent intent = new Intent(MemberPhotoActivity.this, MemberInfoActivity.class);
				final Bundle returnBundle = new Bundle();
				returnBundle.putString("memberPhoto", photo);
				intent.putExtras(returnBundle);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Dialog dialog = new AlertDialog.Builder(MemberPhotoActivity.this)
									.setItems(new String[]{"相册选取","拍照"}, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											// which is the index in the two-item list: 0 picks
											// from the gallery, 1 takes a new picture.
											if(which==0){
												//选择图片
												Intent intent = new Intent();
												/* 开启Pictures画面Type设定为image */
												intent.setType("image/*");
												/* 使用Intent.ACTION_GET_CONTENT这个Action */
												intent.setAction(Intent.ACTION_GET_CONTENT);
												/* 取得相片后返回本画面 */
												startActivityForResult(intent, 0);
											}else if(which==1){
												//照相
												captureFile = new File(Environment.getExternalStorageDirectory()
														+ File.separator + StaticUtil.PRIVITO_FOLDER + File.separator + "tempImages",
														"temp_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
														+ ".jpg");
												// Creates the tempImages folder under PRIVITO_FOLDER
												// on external storage when it is missing, so the
												// camera has somewhere to write; the file name is
												// temp_ plus a yyyyMMdd_HHmmss timestamp.
												if (!captureFile.getParentFile().exists()) {
													captureFile.getParentFile().mkdirs();
												}
												Intent intent = new Intent();
												// Pins the intent to the com.android.camera package
												// only when that package has a launch intent;
												// otherwise any app handling ACTION_IMAGE_CAPTURE
												// may answer.
												Intent intent_camera = MemberPhotoActivity.this.getPackageManager()
														.getLaunchIntentForPackage("com.android.camera");
												if (intent_camera != null) {
													intent.setPackage("com.android.camera");
												}
												intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
												intent.putExtra(MediaStore.EXTRA_OUTPUT,
											            Uri.fromFile(captureFile));//告诉相机程序保存到哪儿
												startActivityForResult(intent, 1);
											}
										}
									})
									.create();
				dialog.show();
			}
		});

		backView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MemberPhotoActivity.this.finish();
			}
		});
	}

	private void bindComponent() {
		this.setContentView(R.layout.member_photo_view);
		titleView = (TextView) this.findViewById(R.id.headerbar_title);
		backView = (LinearLayout) this.findViewById(R.id.btn_left);
		imageView = (MyImageView)this.findViewById(R.id.memberPhoto);
		saveButton = (Button) this.findViewById(R.id.btn_right);
	}

	private void receiveInfo() {
		Bundle bundle = this.getIntent().getExtras();
		if(bundle!=null){
			this.photo = bundle.getString("memberPhoto");
		}
	}
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 0: the picked content URI is forwarded as submitImage, and a null intent or URI
		// is ignored.
		if(requestCode==0 && resultCode==RESULT_OK && data!=null){
			Uri uri = data.getData();
			if(uri!=null){
				Intent intent = new Intent(getApplicationContext(), SubmitPhotoActivity.class);
	    		Bundle bundle = new Bundle();
	    		bundle.putString("submitImage", uri.toString());
	    		intent.putExtras(bundle);
	    		startActivityForResult(intent, 2);
			}
		}else if(requestCode== 1 && resultCode==RESULT_OK) {
			// Request 1 does not read data, because with EXTRA_OUTPUT the picture is written to
			// captureFile, whose file URI is forwarded instead.
			Intent intent = new Intent(getApplicationContext(), SubmitPhotoActivity.class);
    		Bundle bundle = new Bundle();
    		bundle.putString("submitImage", Uri.fromFile(captureFile).toString());
    		intent.putExtras(bundle);
    		startActivityForResult(intent, 2);
		}
        else if(requestCode== 2 && 
    			resultCode==RESULT_OK && data!=null){
    		// Request 2: a missing, empty or whitespace-only saveImageAddr leaves photo and the
    		// displayed image unchanged.
    		Bundle bundle = data.getExtras();
    		if(bundle!=null){
    			String saveImageAddr = bundle.getString("saveImageAddr");
    			if(saveImageAddr!=null && saveImageAddr.trim().length()!=0){
    				photo = saveImageAddr;
    				imageView.setImageURI(Uri.parse("remoteImage://" + photo));
    			}
    		}
    	}
    }   
}
