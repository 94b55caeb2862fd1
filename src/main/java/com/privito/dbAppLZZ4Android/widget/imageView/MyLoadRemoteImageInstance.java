/*
 * Downloads images one at a time on a background daemon thread and reports progress and completion
 * through the caller's handlers. loadImage appends a request to a synchronized queue. The worker
 * polls that queue, sleeping one second when it is empty, and passes each request to doLoad. The
 * download callback writes the stream to a .tmp file and sends a progress message per chunk. It
 * then renames the file into place and sends the local path to the finish handler, or on failure
 * deletes the partial file and re-queues the request.
 */
package com.privito.dbAppLZZ4Android.widget.imageView;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.privito.dbAppLZZ4Android.MyApplication;
import com.privito.dbAppLZZ4Android.callback.MyResultCallback;
import com.privito.dbAppLZZ4Android.log.MyLog;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 加载远程图片
 */
public class MyLoadRemoteImageInstance {
	//实例
	private static MyLoadRemoteImageInstance instance = new MyLoadRemoteImageInstance();
	//下载图片list
	private List<ImageInfo> imageQueue = Collections.synchronizedList(new ArrayList<ImageInfo>());
	//下载图片的线程
	private Thread queueThread = new Thread(new Runnable() {
		
		@Override
		public void run() {
			// Thread.interrupted clears the flag as it checks it; an interrupt that arrives during
			// sleep is caught below and also ends the loop.
			while(!Thread.interrupted()){
				if(imageQueue.size() > 0){
					// This worker is the only place in the class that removes items, so the item
					// seen by size() is still there when removed.
					ImageInfo imageInfo = imageQueue.remove(0);
					try {
						doLoad(imageInfo);
					} catch (Exception e) {
						// A request that throws here is logged and dropped; only failures inside
						// the download callback are queued again.
						MyLog.e("loadImageError", e.getMessage());
					}
				}else{
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						queueThread = null;
						break;
					}
				}
			}
		}
	});

	/**
	 * 单例模式
	 */
	private MyLoadRemoteImageInstance() {
		// Daemon status lets the process exit while this loop is still running; the thread starts
		// once, when the eager static instance is built.
		queueThread.setDaemon(true);
		queueThread.setName("queueThread");
		queueThread.start();
	}
	
	/**
	 * 单例模式的实例
	 */
	public static MyLoadRemoteImageInstance getInstance(){
		return instance;
	}
	
	/**
	 * 下载图片
	 * @param imagePath		保存图片文件夹根目录
	 * @param imageAddr 	图片地址
	 * @param refreshHandler图片刷新
	 * @param overHandler	图片刷新结束
	 */
	public void loadImage(String imagePath, String imageAddr, Handler refreshHandler, Handler overHandler){
		ImageInfo info = new ImageInfo();
		info.imagePath = imagePath;
		info.imageAddr = imageAddr;
		info.refreshHandler = refreshHandler;
		info.overHandler = overHandler;
		// Requests for the same address are not merged, so each one is downloaded again.
		imageQueue.add(info);
	}
	
	/**
	 * 执行刷新图片
	 */
	private void doLoad(final ImageInfo info){
		RequestUtil.downloadImage(MyApplication.getInstance().getApplicationContext(), info.imageAddr, 
				new MyResultCallback() {
					@Override
					protected void onInputStreamComplete(RequestInfo requestInfo,
							TransportResult result, InputStream ins) {
						//是否下载成功
						boolean downSuccess = false;

						//保存文件
						File file = new File(info.imagePath, info.imageAddr);
						//保证父文件存在
						if(!file.getParentFile().exists()){
							file.getParentFile().mkdirs();
						}
						// Writing to name.tmp and renaming afterwards keeps a partial download
						// from looking like a cached image, since MyImageView decodes any existing
						// file at the final path.
						File tmpFile = new File(file.getPath() + ".tmp");
						FileOutputStream fos = null;
						try {
							//写出流
							fos = new FileOutputStream(tmpFile);
					        int numread = 0; 
					        int count = 0; 
					        byte buf[] = new byte[1024]; 
					        //读
							while ((numread = ins.read(buf)) > 0) {
								//算刷新进度
								count += numread;
						        
						        //写出
								fos.write(buf, 0, numread);
								
								//计算当前进度
						        Message message = Message.obtain(info.refreshHandler);
								Bundle bundle = new Bundle(1);
								// Progress is bytes read over the reported content length, e.g.
								// 51200 of 204800 bytes gives 25.
								bundle.putInt("progress", (int) (((float)count / result.getContentLength()) * 100));
								message.setData(bundle);
								info.refreshHandler.sendMessage(message);
							}
							//写入结束
							fos.flush();
							
							//下载成功
							downSuccess = true;
						} catch (Exception e) {
							MyLog.e("downloadImageError", e.getMessage());
						} finally{
							if(fos != null){
								try {
									fos.close();
								} catch (Exception e) {
									MyLog.e("closeImageError", e.getMessage());
								}
							}
							if(ins != null){
								try {
									ins.close();
								} catch (Exception e) {
									MyLog.e("closeImageError", e.getMessage());
								}
							}
						}
						
						// A failed rename counts as a failed download.
						if(downSuccess && !tmpFile.renameTo(file)){
							downSuccess = false;
						}
						//下载完成后发出相应的消息
						if(!downSuccess){
							//下载失败，删除文件并重新放入下载队列
							if(tmpFile.isFile() && tmpFile.exists()){
								tmpFile.delete();
							}
							// The same request object, handlers included, is appended again and
							// will be attempted on a later pass of the worker.
							imageQueue.add(info);
						}else{
							//下载完成后发出相应的消息
							Message message = Message.obtain(info.overHandler);
							Bundle bundle = new Bundle(1);
							//结果中包含本地文件地址
							bundle.putString("localPath", file.getAbsolutePath());
							message.setData(bundle);
							info.overHandler.sendMessage(message);
						}
					}
		}, false);
	}
	
	/**
	 * 下载图片的信息
	 */
	private class ImageInfo{
		//本地保存的文件夹路径
		private String imagePath;
		//远程的文件
		private String imageAddr;
		//进度条handler
		private Handler refreshHandler;
		//结束handler
		private Handler overHandler;
	}
}
