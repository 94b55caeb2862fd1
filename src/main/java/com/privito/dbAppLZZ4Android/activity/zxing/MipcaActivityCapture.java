package com.privito.dbAppLZZ4Android.activity.zxing;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;

/**
 * 扫码界面基类
 * 摄像头预览显示在SurfaceView上，预览帧用zxing解码，每次解码结果交给setZxingStrForResult；
 * 解码成功后暂停取帧，再次onResume()时继续扫描
 */
@SuppressWarnings("deprecation")
public abstract class MipcaActivityCapture extends Activity implements SurfaceHolder.Callback {
	private Camera camera;
	private SurfaceHolder surfaceHolder;
	private boolean hasSurface;
	private MultiFormatReader reader = new MultiFormatReader();

	/**
	 * 标题栏名称
	 */
	protected abstract String getHeaderTitle();

	/**
	 * 界面布局，显示在摄像头预览之上
	 */
	protected abstract int getLayoutInflate();

	/**
	 * 处理扫码结果
	 */
	protected abstract void setZxingStrForResult(String result);

	/**
	 * 是否显示标题栏右边按钮
	 */
	protected boolean isNeedRightButton() {
		return false;
	}

	protected String getRightButtonText() {
		return null;
	}

	protected View.OnClickListener getRightButtonClick() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//标题栏和预览，子类的布局放在预览之上
		setContentView(R.layout.mipca_capture_view);
		getLayoutInflater().inflate(getLayoutInflate(), (ViewGroup) findViewById(R.id.capture_content));

		((TextView) findViewById(R.id.headerbar_title)).setText(getHeaderTitle());
		findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Button rightButton = (Button) findViewById(R.id.btn_right);
		if (isNeedRightButton()) {
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText(getRightButtonText());
			rightButton.setOnClickListener(getRightButtonClick());
		} else {
			rightButton.setVisibility(View.GONE);
		}

		surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
		surfaceHolder.addCallback(this);
	}

	/**
	 * 打开预览并开始解码，也用于解码成功后继续扫描
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (hasSurface) {
			startScan();
		}
	}

	@Override
	protected void onPause() {
		if (camera != null) {
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		super.onPause();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		hasSurface = true;
		startScan();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	private void startScan() {
		try {
			if (camera == null) {
				camera = Camera.open();
				//竖屏显示
				camera.setDisplayOrientation(90);
				Camera.Parameters parameters = camera.getParameters();
				if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
					parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
					camera.setParameters(parameters);
				}
				camera.setPreviewDisplay(surfaceHolder);
				camera.startPreview();
			}
			camera.setOneShotPreviewCallback(previewCallback);
		} catch (Exception e) {
			ToastRequestErrorInfoService.showErrorMessage(this, "无法打开摄像头");
		}
	}

	private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			Camera.Size size = camera.getParameters().getPreviewSize();
			//预览帧是横向的，旋转90度后再解码
			byte[] rotated = new byte[size.width * size.height];
			for (int y = 0; y < size.height; y++) {
				for (int x = 0; x < size.width; x++) {
					rotated[x * size.height + size.height - y - 1] = data[x + y * size.width];
				}
			}
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated,
					size.height, size.width, 0, 0, size.height, size.width, false);
			Result result = null;
			try {
				result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
			} catch (ReaderException e) {
				//未识别，继续取下一帧
				camera.setOneShotPreviewCallback(this);
			} finally {
				reader.reset();
			}
			if (result != null) {
				setZxingStrForResult(result.getText());
			}
		}
	};
}
