package com.privito.dbAppLZZ4Android.activity.member.plant;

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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.photoShow.PhotoShowActivity;
import com.privito.dbAppLZZ4Android.activity.photoShow.SubmitPhotoActivity;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.StaticUtil;
import com.privito.dbAppLZZ4Android.widget.imageView.MyImageView;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.cropValueObject.MemberCropDescValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.cropValueObject.MemberCropValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberPlantFollowAddActivity extends Activity {
	private Button saveButton; // 保存按钮
	private TextView titleView; // 标题栏名称
	private EditText describeView; // 作物描述
	private GridView gridView; // 作物的照片显示
	/**
	 * Read from the "memberCrop" extra; onSave takes its pkuid and memberno from it.
	 */
	private MemberCropValueObject memberCrop; // 作物信息
	/**
	 * Filled by updatePhotoList and by the save button; this is the object sent to the server on
	 * save.
	 */
	private MemberCropDescValueObject memberCropDesc = new MemberCropDescValueObject(); // 作物描述信息
	/**
	 * Starts with the one empty-address map added by receiveInfo; onActivityResult keeps it at no
	 * more than nine photos.
	 */
	private List<Map<String, Object>> listPhoto = new ArrayList<Map<String, Object>>(); // 存放所有照片地址，显示到第一张图片
	/**
	 * Grid slot being filled or acted on. updatePhotoList maps it to photoUrl field chooseIndex +
	 * 1, and it moves on by one after each upload. The adapter callback draws the tile at this
	 * index with FIT_XY and all others with CENTER.
	 */
	private int chooseIndex; // 当前选中的图片的索引
	/**
	 * Target file handed to the camera as EXTRA_OUTPUT; onSaveInstanceState keeps its path so the
	 * request 1 result can still find it in a recreated activity.
	 */
	private File captureFile; // 拍照后保存的文件对象
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The camera result for request 1 may reach a new instance of this activity, which then
		// needs the same file path.
		if (savedInstanceState != null && savedInstanceState.getString("captureFile") != null) {
			captureFile = new File(savedInstanceState.getString("captureFile")); // 恢复拍照文件对象
		}
		// Order matters: receiveInfo seeds listPhoto before bindInfoAndListener gives it to the
		// adapter, and bindComponent sets the layout before any view is used.
		receiveInfo();
		bindComponent(); // 绑定控件
		bindInfoAndListener(); // 绑定信息
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (captureFile != null) {
			outState.putString("captureFile", captureFile.getAbsolutePath()); // 保存拍照文件路径
		}
	}
	
	/** 绑定信息及添加事件 **/
	protected void bindInfoAndListener(){
		titleView.setText("作物跟踪记录新增"); // 设置标题栏名称
		saveButton.setVisibility(View.VISIBLE); // 显示保存按钮
		saveButton.setText("保存"); // 设置保存按钮的名称
		
		PlantPhotoAdapter adapter = new PlantPhotoAdapter(getApplicationContext(), listPhoto); // 创建适配器
		gridView.setAdapter(adapter); // 将GridView加载adapter
		describeView.setText(memberCropDesc.getDsc()); // 设置作物的描述信息
		
		// 保存按钮响应
		saveButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!FastDoubleClickUtil.isFastDoubleClick()) { // 判断是否频繁点击
					// The text is copied into memberCropDesc only at save time; edits are not
					// tracked before then.
					memberCropDesc.setDsc(describeView.getText().toString()); // 获取描述的值
					onSave(memberCropDesc); // 保存记录数据
				}
			}
		});
		
		// 设置照片控件响应
		((PlantPhotoAdapter)gridView.getAdapter()).setViewListener(new PlantPhotoAdapter.ViewListener() {
			public void callBackViewListener(Map<String, Object> map, View view, ViewGroup parent, int position) {
				if (position == chooseIndex) { // 如果是当前选中的图片则将此图片的显示方式调整为填满
					((MyImageView)(view.findViewById(R.id.photoAddr))).setScaleType(ImageView.ScaleType.FIT_XY); // 设置控件
				} else { // 设置为原始尺寸
					((MyImageView)(view.findViewById(R.id.photoAddr))).setScaleType(ImageView.ScaleType.CENTER); // 设置照片控件
				}
			}
		});
		
		
		// 添加item长按事件
		gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {		
				// Empty tiles get no menu; returning false leaves the long press unhandled.
				final String photoAddr = listPhoto.get(position).get("photoAddr").toString();
				if(photoAddr == null || photoAddr.trim().length() == 0){
					return false; 
				}
				// Collect the non-empty addresses, trimmed, so the viewer gets a list without
				// gaps; e.g. [a, empty, b] gives [a, b], and a long press on b at position 2 maps
				// to showIndex 1.
				final ArrayList<String> photoAddrs = new ArrayList<String>();
				for(Map<String, Object> map : listPhoto){
					String pathi = map.get("photoAddr").toString();
					if(pathi == null || pathi.trim().length() == 0){
						continue;
					}
					photoAddrs.add(pathi.trim());
				}
				// Stored before the dialog so the delete branch knows which slot to clear.
				chooseIndex = position; // 将当前单击的选中
				
				Dialog dialog = new AlertDialog.Builder(parent.getContext())
				.setItems(new String[]{"查看", "删除"}, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if(which == 0) {
							// indexOf returns the first match, so with duplicate addresses the
							// viewer opens at the first copy; -1 falls back to 0.
							int showIndex = photoAddrs.indexOf(photoAddr.trim());
							Intent intent = new Intent(getApplicationContext(), PhotoShowActivity.class);
							Bundle bundle = new Bundle();
							if(showIndex != -1) {
								bundle.putInt("showIndex", showIndex);
							} else {
								bundle.putInt("showIndex", 0);
							}
							bundle.putSerializable("photos", photoAddrs);
							intent.putExtras(bundle);
							startActivity(intent);
						} else if(which == 1) {
							// A null argument clears photoUrl field chooseIndex + 1 on
							// memberCropDesc.
							updatePhotoList(null); // 更新照片列表信息
							// The slot is replaced by an empty-address map rather than removed, so
							// the other photos keep their positions and photoUrl field numbers,
							// and the emptied slot turns back into an add tile.
							Map<String, Object> map = new HashMap<String, Object>();
							map.put("sno", chooseIndex);
							map.put("photoAddr", ""); // 设置地址信息
							listPhoto.remove(chooseIndex); // 移除相应索引的照片信息
							listPhoto.add(chooseIndex, map);
							((PlantPhotoAdapter)gridView.getAdapter()).notifyDataSetChanged();
						}
					}
				}).create();
				dialog.show(); // 显示选择菜单
				return true;
			}
		});
		
		// 添加item单击事件
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				final String photoAddr = listPhoto.get(position).get("photoAddr").toString();
				// An empty address marks an add tile: remember its slot and offer the gallery
				// (request 0) or the camera (request 1).
				if(photoAddr == null || photoAddr.trim().length() == 0){
					chooseIndex = position; // 将当前单击的选中
					Dialog dialog = new AlertDialog.Builder(parent.getContext())
					.setItems(new String[]{"相册选取", "拍照"}, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if(which == 0){
								// 选中照片
								Intent intent = new Intent();
								intent.setType("image/*");
								intent.setAction(Intent.ACTION_GET_CONTENT);
								startActivityForResult(intent, 0);
							} else if(which == 1){ // 选中拍照
								// The file name carries the capture time to the second and sits
								// under tempImages in the app folder on external storage; missing
								// parent folders are created first.
								captureFile = new File(Environment.getExternalStorageDirectory() + File.separator + StaticUtil.PRIVITO_FOLDER + File.separator + "tempImages",
										"temp_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg");
								if (!captureFile.getParentFile().exists()) {
									captureFile.getParentFile().mkdirs();
								}
								Intent intent = new Intent();
								// If a "com.android.camera" package has a launch intent, the
								// capture intent is restricted to that package; otherwise the
								// system picks a camera app.
								Intent intent_camera =
								getPackageManager().getLaunchIntentForPackage("com.android.camera");
								if (null != intent_camera){
								intent.setPackage("com.android.camera");
								}
								intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
								// The camera writes the image into captureFile, so the request 1
								// result reads that file rather than the returned intent.
								intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
								startActivityForResult(intent, 1);
							}
						}
					}).create();
					dialog.show(); // 显示选择菜单
				} else {
					// A filled tile opens the viewer directly, using the same gap-free list and
					// index lookup as the long-press 查看 item.
					ArrayList<String> photoAddrs = new ArrayList<String>();
					for(Map<String, Object> map : listPhoto){
						String pathi = map.get("photoAddr").toString();
						if(pathi == null || pathi.trim().length() == 0){
							continue;
						}
						photoAddrs.add(pathi.trim());
					}
					int showIndex = photoAddrs.indexOf(photoAddr.trim());
					Intent intent = new Intent(getApplicationContext(), PhotoShowActivity.class);
					Bundle bundle = new Bundle();
					if(showIndex != -1) {
						bundle.putInt("showIndex", showIndex);
					} else {
						bundle.putInt("showIndex", 0);
					}
					bundle.putSerializable("photos", photoAddrs);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
	}
	
	// 绑定控件
	protected void bindComponent(){
		setContentView(R.layout.member_plant_follow_add_view); // 设置内容
		titleView = (TextView)findViewById(R.id.headerbar_title); // 获取标题
		saveButton = (Button) findViewById(R.id.btn_right); // 获取保存按钮的标签
		describeView = (EditText)findViewById(R.id.plantFollowDescribe); // 获取描述控件
		gridView = (GridView)findViewById(R.id.gridview); // 获取显示照片控件
	}

	// 接收Intent传递过来的值信息
	private void receiveInfo() {
		Bundle bundle = getIntent().getExtras(); // 获取传递过来的信息
		if (bundle != null) {
			memberCrop = (MemberCropValueObject)bundle.getSerializable("memberCrop"); // 获取作物信息
		}
		//将默认图片放入到第一张 Map中展示
		Map<String, Object> map = new HashMap<String, Object>(); // 创建一个地址信息
		map.put("photoAddr", ""); // 设置到Map中
		listPhoto.add(map); // 添加到集合中
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { // 从照相或选取照片返回信息
		super.onActivityResult(requestCode, resultCode, data);
		// Gallery result: the chosen content Uri goes on to SubmitPhotoActivity, whose own result
		// comes back as request 2.
		if(requestCode == 0 && resultCode == RESULT_OK && data != null) { // 从选取照片返回
			Uri imageFileUri = data.getData();
			if (imageFileUri != null) {
				Intent intent = new Intent(getApplicationContext(), SubmitPhotoActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("submitImage", imageFileUri.toString());
				intent.putExtras(bundle);
				startActivityForResult(intent, 2);
			}
		}else if(requestCode == 1 && resultCode == RESULT_OK) { // 从照相机返回
			Intent intent = new Intent(getApplicationContext(), SubmitPhotoActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("submitImage", Uri.fromFile(captureFile).toString());
			intent.putExtras(bundle);
			startActivityForResult(intent, 2);
		} else if(requestCode == 2 && resultCode == RESULT_OK && data != null) { // 从图片上传返回
			Bundle bundle = data.getExtras();
			if(bundle != null) {
				String saveImageAddr = bundle.getString("saveImageAddr");
				if(saveImageAddr != null && saveImageAddr.trim().length() != 0) {
					updatePhotoList(saveImageAddr); // 更新照片列表信息
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("sno", chooseIndex);
					map.put("photoAddr", "remoteImage://" + saveImageAddr);
					// An index before the last entry is overwritten in place. Otherwise the slot
					// is the trailing add tile, and the photo is inserted before it; e.g. [empty]
					// with chooseIndex 0 becomes [photo, empty]. At chooseIndex 8 the insert makes
					// ten entries, and removing index 9 drops the add tile, so the grid holds nine
					// photos.
					if(chooseIndex < listPhoto.size() - 1) {
						listPhoto.set(chooseIndex, map);
					} else {
						listPhoto.add(chooseIndex, map);
						if(chooseIndex >= 8) {
							listPhoto.remove(chooseIndex + 1);
						}
					}
					// Move to the following slot; for a photo inserted before the add tile, that
					// slot is the add tile.
					chooseIndex++;
					((PlantPhotoAdapter)gridView.getAdapter()).notifyDataSetChanged();
				}
			}
		}
	}
	
	/** 更新照片列表信息 **/
	private void updatePhotoList(String saveImageAddr){
		// Slot indexes 0 to 8 map to photoUrl1 to photoUrl9; any other index leaves memberCropDesc
		// unchanged.
		switch (chooseIndex + 1) {
		case 1:
			memberCropDesc.setPhotoUrl1(saveImageAddr);
			break;
		case 2:
			memberCropDesc.setPhotoUrl2(saveImageAddr);
			break;
		case 3:
			memberCropDesc.setPhotoUrl3(saveImageAddr);
			break;
		case 4:
			memberCropDesc.setPhotoUrl4(saveImageAddr);
			break;
		case 5:
			memberCropDesc.setPhotoUrl5(saveImageAddr);
			break;
		case 6:
			memberCropDesc.setPhotoUrl6(saveImageAddr);
			break;
		case 7:
			memberCropDesc.setPhotoUrl7(saveImageAddr);
			break;
		case 8:
			memberCropDesc.setPhotoUrl8(saveImageAddr);
			break;
		case 9:
			memberCropDesc.setPhotoUrl9(saveImageAddr);
			break;
		default:
			break;
		}
	}

	/**
	 * 保存数据
	 * 
	 * @param memberCropDesc 需要新增的作物描述的ValueObject对象
	 */
	private void onSave(MemberCropDescValueObject memberCropDesc) {
		// Links the record to the crop passed in; memberCrop is read without a null check, so the
		// "memberCrop" extra is required.
		memberCropDesc.setCropTuid(memberCrop.getPkuid());
		memberCropDesc.setMemberno(memberCrop.getMemberno());
		// Sent through RequestUtil with a MyLoginResultCallback; only the success path is handled
		// here.
		RequestUtil.sendRequestInfo(getApplicationContext(), "memberCropDescAdd.action", memberCropDesc, new MyLoginResultCallback(getApplicationContext()) {
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {
				// The reply is converted back into a MemberCropDescValueObject, and it is returned
				// to the caller as the "result" extra with RESULT_OK before the activity finishes.
				JsonObject jo = (JsonObject) resultObject;
				MemberCropDescValueObject cdvo = jo.toBean(MemberCropDescValueObject.class);
				Intent intent = new Intent(MemberPlantFollowAddActivity.this, MemberPlantFollowQueryActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("result", cdvo);
				intent.putExtras(bundle);
				MemberPlantFollowAddActivity.this.setResult(RESULT_OK, intent);
				MemberPlantFollowAddActivity.this.finish();
			}
		});
	}
}
