/*
 * Image view that scales decoded bitmaps to a fraction of the screen, applies EXIF rotation, and
 * can fetch images through a custom remoteImage URI scheme. setImageURI does one of three things:
 * it decodes a local or content URI directly, decodes a cached copy from the external images
 * folder, or queues a download with the shared loader. While a download runs, the remote flag
 * makes onDraw overlay a progress ring fed by refreshHandler messages, and overHandler decodes the
 * saved file when the download ends. Bitmaps are recycled before being replaced, except the
 * drawable from the layout, which is kept as the default. doPause frees the current bitmap and
 * blocks further decoding until doResume.
 */
package com.privito.dbAppLZZ4Android.widget.imageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.log.MyLog;
import com.privito.dbAppLZZ4Android.util.SampleSizeUtil;
import com.privito.dbAppLZZ4Android.util.StaticUtil;

import java.io.File;
import java.io.IOException;

/**
 * 自定义图片组件
 */
public class MyImageView extends ImageView {
	//显示尺寸为屏幕尺寸的几分之一
	private int heightFraction = 1;
	/**
	 * getImage divides the screen dimensions by these fractions, e.g. heightFraction 2 targets
	 * half the screen height.
	 */
	private int widthFraction = 1;
	
	//图片刷新的最大值
	private int maxProgress = 100; 
	//图片刷新的当前值
	private int progress = 0;
	//画笔
	private Paint paint;
	//图片刷新画圈
	private RectF oval;
	//刷新画圈线的粗细
	private int progressStrokeWidth = 4;
	//是否需要暂停工作
	private boolean pause = false;
	//默认的图片
	private Drawable defaultDrawable;
	//图片刷新是否在运行
	private boolean remote;
	
	/////////////////////////////////////////////////////////////////////////
	//自定义图片组件
	/////////////////////////////////////////////////////////////////////////
	public MyImageView(Context context) {
		super(context);
		initPaint();
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Missing fraction attributes default to 1 (full screen size), and the setters raise
		// anything below 1 to 1, which also rules out division by zero.
		TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.myAttr);

		//显示尺寸为屏幕尺寸的几分之一
		setHeightFraction(typeArray.getInteger(17, 1));
		setWidthFraction(typeArray.getInteger(18, 1));
		typeArray.recycle();
		initPaint();
	}
	
	/**
	 * 当程序不可见时，需要处理内存不足的情况，将程序的图片都回收
	 */
	public void doPause(){
		// The bitmap is recycled before pause is set, freeing its memory while the app is hidden.
		recycle();
		pause = true;
	}
	
	/**
	 * 当程序回来时
	 */
	public void doResume(){
		pause = false;
	}
	
	/**
	 * 设置高度为屏幕高度的几分之一，最小为1
	 * @param heightFraction
	 */
	public void setHeightFraction(int heightFraction) {
		if(heightFraction >= 1){
			this.heightFraction = heightFraction;
		}else{
			this.heightFraction = 1;
		}
	}

	/**
	 * 设置宽度为屏幕宽度的几分之一，最小为1
	 * @param widthFraction
	 */
	public void setWidthFraction(int widthFraction) {
		if(widthFraction >= 1){
			this.widthFraction = widthFraction;
		}else{
			this.widthFraction = 1;
		}
	}
	
	/**
	 * 初始化画刷和一些属性
	 */
	private void initPaint(){
		//刷新画圈
		oval = new RectF();
		//画刷
		paint = new Paint();
		
		//得到默认的图片
		defaultDrawable = this.getDrawable();
	}

	/**
	 * 图片刷新画圈
	 */
	protected void drawLoading(Canvas canvas){
		//不在加载远程图片，就不需要画了
		if(!remote)return;
		
		// The ring uses the shorter side, so a 200x100 view gets a 100x100 square centred
		// horizontally.
		int w = getWidth();
		int h = getHeight();
		if (w != h) {
			w = h = Math.min(w, h);
		}

		// 主要用于平滑画圆圈
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);

		canvas.drawColor(Color.TRANSPARENT);
		paint.setStrokeWidth(progressStrokeWidth);
		paint.setStyle(Paint.Style.STROKE);

		// 圆圈的位置
		oval.left = (getWidth() - w) / 2 + progressStrokeWidth / 2;
		// The square is inset by half the stroke so the line stays inside it: for 200x100 with
		// stroke 4, left = 50+2 = 52, top = 2, right = 50+100-2 = 148, bottom = 98.
		oval.top = (getHeight() - h) / 2 + progressStrokeWidth / 2;
		oval.right = (getWidth() - w) / 2 + w - progressStrokeWidth / 2;
		oval.bottom = (getHeight() - h) / 2 + h - progressStrokeWidth / 2;
		
		// 画出外扇圈
		canvas.drawArc(oval, -90, 360, false, paint);
		
		// 画出进度
		paint.setColor(Color.rgb(87, 135, 182));
		// Both arcs start at -90 degrees, the top; progress 25 of 100 sweeps 90 degrees clockwise
		// to the right-hand side.
		canvas.drawArc(oval, -90, 360 * ((float) progress / maxProgress), false,
				paint);

		// 写进度文本
		String text = progress + "%";
		paint.setStrokeWidth(1);
		// 根据圆圈的高度来预估字体大小
		int size = h / 4;
		// Text size is a quarter of the square side, e.g. 25 px when h is 100.
		paint.setTextSize(size);
		int textWidth = (int) paint.measureText(text, 0, text.length());
		paint.setStyle(Paint.Style.FILL);
		Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();

		// Centres the text box vertically inside the oval; fontMetrics.top is negative, so
		// subtracting it moves from the top of the box down to the baseline.
		float y = oval.top + (oval.bottom - oval.top - fontMetrics.bottom + fontMetrics.top) / 2
				- fontMetrics.top;
		canvas.drawText(text, oval.right / 2 - textWidth / 2, y, paint);
	}
	

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Drawn after the image so the ring sits on top; drawLoading returns at once unless a
		// download is running.
		drawLoading(canvas);
	}

	////////////////////////////////////////////////////////////////
	//图片刷新过程
	private Handler refreshHandler = new Handler() {
		// Handlers created this way bind to the thread that constructs the view, normally the main
		// thread, so messages from the download worker are handled where invalidate can be called.
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			if (bundle != null) {
				// A message without a progress entry keeps the previous value.
				progress = bundle.getInt("progress", progress);
				invalidate();
			}
		};
	};
	
	private Handler overHandler = new Handler() {
		public void handleMessage(Message msg) {
			//远程图片加载结束
			remote = false;
			// Any finish message ends the ring; when there is no usable path, invalidate redraws
			// the view so the ring disappears.
			Bundle bundle = msg.getData();
			if (bundle != null) {
				String localPath = bundle.getString("localPath");
				//解析下载下来的本地图片
				if(localPath != null && localPath.trim().length() != 0){
					//决定图片大小
					decodeImageView(Uri.fromFile(new File(localPath)));
				}else{
					invalidate();
				}
			}else{
				invalidate();
			}
		};
	};

	////////////////////////////////////////////////////////////////
	//设置图片
	@Override
	public void setImageURI(Uri uri) {
		// A null or blank URI frees the bitmap and falls back to the layout drawable, if there is
		// one.
		if(uri == null || uri.toString() == null || uri.toString().trim().length() == 0){
			//释放资源
			recycle();
			//默认设置成一个空白的图片
			if(defaultDrawable != null){
				this.setImageDrawable(defaultDrawable);
			}
		}else{
			//为远程图片
			if("remoteImage".equals(uri.getScheme())){
				String imageAddr = uri.getAuthority();
				// getImageFile also creates the images folder if it is missing.
				File file = getImageFile(imageAddr);
				try {
					// A cached file is decoded directly; otherwise remote is set before queueing
					// so the ring is drawn while the download runs.
					if(file.exists()){
						//远程图片不刷新
						remote = false;
						//解析本地文件的图片
						decodeImageView(Uri.fromFile(file));
					}else{
						//远程图片刷新中
						remote = true;
						//下载网络的图片
						MyLoadRemoteImageInstance.getInstance().loadImage(
								Environment.getExternalStorageDirectory() + File.separator + StaticUtil.PRIVITO_FOLDER + File.separator + "images", 
								imageAddr, refreshHandler, overHandler);
					}
				} catch (Exception e) {
					MyLog.e("downLoadImageError", e.getMessage(), e);
				}
			}else{
				//直接设置本地图片信息
				decodeImageView(uri);
			}
		}
	}
	
	/**
	 * 决定页面显示图片的大小
	 */
	private void decodeImageView(Uri uri){
		// While paused nothing is decoded, so a download that finishes in the background leaves
		// the view without its image until setImageURI is called again after doResume.
		if(!pause){
			//释放资源
			recycle();
			
			//设置资源
			this.setImageBitmap(getImage(getRealPath(uri)));
		}
	}
	
	/**
	 * 释放资源
	 */
	private void recycle(){
        //保证回收资源的图片不是默认图片
        Drawable drawable = getDrawable();
        if(drawable != null){
        	// The layout's default drawable is skipped because it is shown again whenever the URI
        	// is cleared; only a BitmapDrawable has a bitmap to free.
        	if (drawable instanceof BitmapDrawable && !drawable.equals(defaultDrawable)) {// 检查一下是否为BitmapDrawable类型以及该图片是否为默认图片
                BitmapDrawable bd = (BitmapDrawable) drawable;
                if (bd.getBitmap() != null) {// 回收Bitmap
                	bd.getBitmap().recycle();
                }
            	System.gc();
            }
        }
	}
	
	/**
	 * 得到指定的图片文件
	 */
	private File getImageFile(String imageAddr){
		return getFile(Environment.getExternalStorageDirectory() + File.separator + StaticUtil.PRIVITO_FOLDER + File.separator + "images", imageAddr);
	}
	
	/**
	 * 得到具体的文件夹
	 */
	private File getFile(String filePath, String fileName){
		File file = new File(filePath, fileName);
		// Side effect: the folder exists before the caller checks for the file or writes it.
		if(!file.getParentFile().exists()){
			file.getParentFile().mkdirs();
		}
		return file;
	}
	
    /** 
     * 按显示尺寸缩放并按EXIF方向旋转后获取图片
     */  
    private Bitmap getImage(String srcPath) {  
    	Matrix m = null;  
        try {  
            // An unreadable EXIF header is only logged, and the image is then decoded without
            // rotation.
            ExifInterface exif = new ExifInterface(srcPath);  
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,  
                    ExifInterface.ORIENTATION_UNDEFINED);  
            // Only the three rotate tags build a matrix; normal, undefined and mirrored
            // orientations leave m null and the bitmap as decoded.
            switch (ori) {  
            case ExifInterface.ORIENTATION_ROTATE_90:  
                m = new Matrix();  
                m.postRotate(90);  
                break;  
            case ExifInterface.ORIENTATION_ROTATE_180:  
                m = new Matrix();  
                m.postRotate(180);  
                break;  
            case ExifInterface.ORIENTATION_ROTATE_270:  
                m = new Matrix();  
                m.postRotate(270);  
                break;  
            }  
        } catch (IOException e) {
        	MyLog.e("findImageInfoError", e.getMessage(), e);
        }
    	BitmapFactory.Options newOpts = new BitmapFactory.Options();
    	//只读取图片尺寸
    	newOpts.inJustDecodeBounds = true;
    	// This first pass fills only the size fields of newOpts; the returned bitmap is not used.
    	Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
    	newOpts.inJustDecodeBounds = false;
    	//比例大小
    	int showHeight = SampleSizeUtil.windowHeight / heightFraction;
    	int showWidth = SampleSizeUtil.windowWidth / widthFraction;
        // The target side is the smaller display dimension and the pixel budget is their product,
        // e.g. a 1920x1080 window with heightFraction 2 gives 960 and 960*1080.
        newOpts.inSampleSize = SampleSizeUtil.computeSampleSize(newOpts, Math.min(showHeight, showWidth), showHeight * showWidth);
        newOpts.inJustDecodeBounds = false;
        // The second pass decodes with that sample size; it yields null if the file cannot be
        // decoded, and the rotation step is then skipped.
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);  
        if (m != null && bitmap != null) {  
        	// The rotated copy is a separate bitmap, so the unrotated one is recycled and only one
        	// stays in memory.
        	Bitmap rotaBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);  
            // 回收旋转前的图片
            bitmap.recycle();  
            bitmap = rotaBitmap;
            System.gc();
        }  
        return bitmap;  
    }
    
    /** 
     * 获取真实的路径 
     * @param fileUri 
     */  
    private String getRealPath(Uri fileUri) {  
        String realPath = null;  
        // Only the content and file schemes are resolved; any other scheme returns null.
        if (fileUri.getScheme().equals("content")) {  
        	Cursor cursor = getContext().getContentResolver().query(fileUri, null,  
                    null, null, null);  
            try {
                // An empty cursor leaves realPath null; otherwise the DATA column supplies the
                // file path of the media-store row.
                if (cursor != null && cursor.moveToFirst()) {  
                	int column_index = cursor  
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);  
                    realPath = cursor.getString(column_index);  
                }  
            } finally {
                // The cursor is closed even if the column lookup throws.
                if (cursor != null) {
                    cursor.close();  
                }
            }
        } else if (fileUri.getScheme().equals("file")) {  
            realPath = fileUri.getPath();  
        }  
        return realPath;  
    }

	public Drawable getDefaultDrawable() {
		return defaultDrawable;
	}
}
