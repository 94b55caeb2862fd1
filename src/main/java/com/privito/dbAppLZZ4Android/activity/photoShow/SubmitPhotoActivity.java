/*
 * Previews one picked image and, on save, shrinks it and uploads it, returning the server address
 * to the caller. onCreate reads the "submitImage" extra into a URI and wires the save button to
 * submitPhoto. submitPhoto resolves the URI to a file path, runs getImage and compressSubmitImage
 * to get a downscaled, EXIF-rotated JPEG stream, and passes it to RequestUtil.updateResource. On
 * success the "fileUrl" goes through submitHandler, which sets RESULT_OK with "saveImageAddr" and
 * closes the activity.
 */
package com.privito.dbAppLZZ4Android.activity.photoShow;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.log.MyLog;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.SampleSizeUtil;
import com.privito.dbAppLZZ4Android.widget.imageView.MyImageView;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class SubmitPhotoActivity extends Activity {

	private Uri submitImage;
	
	private Button saveButton;
	private TextView titleView;
	private MyImageView imageView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		receiveInfo();
		bindComponent();
		bindInfoAndListener();
	}

	private void receiveInfo() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			String submitImageString = bundle.getString("submitImage");
			// A blank value shows an error and calls finish(), which only schedules closing, so
			// the rest of onCreate still runs with submitImage left null.
			if (submitImageString != null && submitImageString.trim().length() != 0) {
				this.submitImage = Uri.parse(submitImageString);
			} else {
				ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "上传图片错误");
				finish();
			}
		}
	}

	private void bindComponent() {
		setContentView(R.layout.submit_photo_layout);
		this.titleView = (TextView)findViewById(R.id.headerbar_title);
		this.saveButton = (Button)findViewById(R.id.btn_right);
		this.imageView = (MyImageView)findViewById(R.id.photoAddr);
	}

	private void bindInfoAndListener() {
		this.titleView.setText("上传图片");
		this.imageView.setImageURI(this.submitImage);
		this.saveButton.setText("保存");
		this.saveButton.setVisibility(View.VISIBLE);
		this.saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitPhoto();
			}
		});
	}
	
	private void submitPhoto() {
		try {
			File file = new File(getRealPath(this.submitImage));
			// A path that resolves but names no existing file does nothing: there is no upload and
			// no message.
			if (file.exists()) {
				RequestUtil.updateResource(SubmitPhotoActivity.this, file.getName(), compressSubmitImage(file), new MyLoginResultCallback(SubmitPhotoActivity.this) {
					@Override
					protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {
						String fileUrl = ((JsonObject)resultObject).getString("fileUrl");
						// The result is routed through submitHandler, which was created on the
						// thread that built the activity, so setResult and finish run on that
						// thread.
						Message message = Message.obtain(submitHandler);
						Bundle bundle = new Bundle(1);
						bundle.putString("imageAddr", fileUrl);
						message.setData(bundle);
						submitHandler.sendMessage(message);
					}
				});
			}
		} catch (Exception e) {
			// An exception thrown while resolving or compressing ends here, for example a null
			// path from getRealPath making new File throw. It shows an error and closes the
			// activity.
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "没有找到文件");
			finish();
		}
	}
	
	private InputStream compressSubmitImage(File file) throws FileNotFoundException {
		Bitmap mBitmap = getImage(file.getAbsolutePath());
		if (mBitmap != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			// 如果图片大于100K，则需要进一步压缩。
			int options = 95;
			// Size is measured in whole kilobytes by integer division, so the loop stops once the
			// output is below 103,424 bytes. Quality starts at 100, then retries at 93, 91, 89 and
			// so on, dropping by 2 each pass.
			while ((baos.toByteArray().length / 1024) > 100) {
				baos.reset();
				options = options - 2;
				mBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos); // 压缩通过逐渐减少图片质量实现
			}
			// The bitmap is recycled only after its bytes are held in baos, because the returned
			// stream is built from that buffer and not from the bitmap.
			if (!mBitmap.isRecycled()) { // 这边需要将位图全回收
				mBitmap.recycle();
				System.gc();
			}
			return new ByteArrayInputStream(baos.toByteArray());
		}
		return new FileInputStream(file);
	}
	
	/**
	 * 按屏幕尺寸采样读取图片，并按照EXIF方向信息旋转
	 * @param srcPath 原图片存储路径
	 * @return 显示图片二进制文件
	 */
	private Bitmap getImage(String srcPath) {
		Matrix matrix = null;
		// 获得位图旋转角度
		try {
			ExifInterface exif = new ExifInterface(srcPath);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
			// Only the three rotated orientation values build a matrix. Any other value, including
			// the default 0 for a missing tag, leaves matrix null and the image unrotated.
			switch (orientation) {  
	        case ExifInterface.ORIENTATION_ROTATE_90:  
	        	matrix = new Matrix(); 
	        	matrix.postRotate(90);
	            break;  
	        case ExifInterface.ORIENTATION_ROTATE_180:
	        	matrix = new Matrix(); 
	            matrix.postRotate(180);
	            break;  
	        case ExifInterface.ORIENTATION_ROTATE_270:
	        	matrix = new Matrix(); 
	            matrix.postRotate(270);
	            break;  
			}
		} catch (IOException e) {
			// An unreadable EXIF block is logged and treated as no rotation, and decoding
			// continues.
			MyLog.e("findImageInfoError", e.getMessage(), e);
		}
		// 获得位图大小
		BitmapFactory.Options newOpts = new BitmapFactory.Options(); 
	    // The first decode only fills outWidth and outHeight without loading pixels, so the
	    // options passed to computeSampleSize carry the source dimensions.
	    newOpts.inJustDecodeBounds = true; 
	    Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
	    newOpts.inJustDecodeBounds = false; 
		int height = SampleSizeUtil.windowHeight;
		int width = SampleSizeUtil.windowWidth;
		newOpts.inSampleSize = SampleSizeUtil.computeSampleSize(newOpts,  
				Math.min(height, width), height * width);
		bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
		// 如果需要旋转则进行旋转
		if (matrix != null) {
			// createBitmap with filtering makes a rotated copy; the unrotated source is recycled
			// right away so only one full bitmap stays alive.
			Bitmap bitmapResult = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			bitmap.recycle();
			System.gc();
			return bitmapResult;
		} else {
			return bitmap;
		}
	}
	
	private String getRealPath(Uri fileUri) {
		String realPath = null;
		// content URIs are read from the DATA column of the first row the resolver returns, and
		// file URIs give their path directly. Any other scheme yields null.
		if (fileUri.getScheme().equals("content")) {
			Cursor cursor= getContentResolver().query(fileUri, null, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				int index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
				realPath = cursor.getString(index);
			}
			if (cursor != null) {
				cursor.close();
			}
		} else if (fileUri.getScheme().equals("file")) {
			realPath = fileUri.getPath();
		}
        return realPath;
	}
	
	private Handler submitHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String imageAddr = msg.getData().getString("imageAddr");
			Intent intent = new Intent();
			Bundle returnBundle = new Bundle();
			returnBundle.putString("saveImageAddr", imageAddr);
			intent.putExtras(returnBundle);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	};
	
	@Override
	protected void onPause() {
		super.onPause();
		imageView.doPause();
	}
}
