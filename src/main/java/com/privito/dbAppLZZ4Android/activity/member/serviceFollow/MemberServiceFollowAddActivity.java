/*
 * Collects a service follow-up record made of a description and up to nine photos, and returns it
 * to the calling activity. Photos live in listPhoto, a list of maps keyed by photoAddr that backs
 * the grid adapter, where an entry with an empty address acts as an add slot. chooseIndex records
 * which slot the user last acted on. Tapping an empty slot picks a gallery image (request 0) or
 * takes a camera shot (request 1). Both then pass through SubmitPhotoActivity (request 2), whose
 * returned address fills that slot and the matching photo URL on crmTaskDesc. Save copies the
 * description into the record and returns it as the result.
 */
package com.privito.dbAppLZZ4Android.activity.member.serviceFollow;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.member.plant.PlantPhotoAdapter;
import com.privito.dbAppLZZ4Android.activity.photoShow.PhotoShowActivity;
import com.privito.dbAppLZZ4Android.activity.photoShow.SubmitPhotoActivity;
import com.privito.dbAppLZZ4Android.util.StaticUtil;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.crmDocumentValueObject.crmTaskValueObject.CrmTaskDescValueObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberServiceFollowAddActivity extends Activity {

	private TextView titleView;
	private Button saveButton;
	private EditText describeView;
	private GridView gridView;
	
	/**
	 * Result object; photo URLs are written into it as slots change, but the description is
	 * written only when Save is pressed.
	 */
	private CrmTaskDescValueObject crmTaskDesc = new CrmTaskDescValueObject();
	
	/**
	 * Grid position of the slot last tapped or long-pressed; it must survive the round trip
	 * through the picker, camera and submit screens, so it is kept in the saved instance state.
	 */
	private int chooseIndex;
	/**
	 * Target file handed to the camera; kept as a field and saved as a path because the activity
	 * can be recreated while the camera is in front.
	 */
	private File captureFile;
	
	private List<Map<String, Object>> listPhoto = new ArrayList<Map<String, Object>>();
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// On recreation the list, record, slot index and capture path are restored instead of
		// reseeded, so a pending camera or submit result still finds its slot and file.
		if (savedInstanceState != null && savedInstanceState.containsKey("listPhoto")) {
			listPhoto = (List<Map<String, Object>>) savedInstanceState.getSerializable("listPhoto");
			crmTaskDesc = (CrmTaskDescValueObject) savedInstanceState.getSerializable("crmTaskDesc");
			chooseIndex = savedInstanceState.getInt("chooseIndex");
			String capturePath = savedInstanceState.getString("capturePath");
			if (capturePath != null) {
				captureFile = new File(capturePath);
			}
		} else {
			this.receiveInfo();
		}
		// Views must be looked up before bindInfoAndListener uses them, and listPhoto must already
		// be settled because the adapter is built over that same list object.
		this.bindComponent();
		this.bindInfoAndListener();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Copied into an ArrayList so that a Serializable list type is stored, whatever the
		// runtime class of listPhoto is.
		outState.putSerializable("listPhoto", new ArrayList<Map<String, Object>>(listPhoto));
		outState.putSerializable("crmTaskDesc", crmTaskDesc);
		outState.putInt("chooseIndex", chooseIndex);
		if (captureFile != null) {
			outState.putString("capturePath", captureFile.getAbsolutePath());
		}
	}
	
	protected void bindInfoAndListener() {
		this.titleView.setText("服务跟踪记录新增");
		this.saveButton.setVisibility(View.VISIBLE);
		this.saveButton.setText("保存");
		
		// The adapter holds listPhoto itself, so later edits to the list appear after
		// notifyDataSetChanged.
		PlantPhotoAdapter adapter = new PlantPhotoAdapter(getApplicationContext(), listPhoto);
		gridView.setAdapter(adapter);
		
		describeView.setText(crmTaskDesc.getDsc());
		
		saveButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The description text is copied into the record only here, just before the record
				// is returned.
				crmTaskDesc.setDsc(describeView.getText().toString());
				onSave(crmTaskDesc);
			}
		});
		
		gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				Map<String,Object> map = listPhoto.get(position);
				final String photoAddr = map.get("photoAddr").toString();
				
				// Long-pressing an add slot does nothing; returning false leaves the event
				// unhandled.
				if(photoAddr == null || photoAddr.trim().length() == 0)
				{
					return false;
				}
				
				// Builds the viewer's list from non-blank addresses only, so viewer positions skip
				// empty slots.
				final ArrayList<String> photoAddrs = new ArrayList<String>();
				for(Map<String, Object> item:listPhoto)
				{
					String itemPhoto = item.get("photoAddr").toString();
					if(itemPhoto != null && itemPhoto.trim().length() != 0)
					{
						photoAddrs.add(itemPhoto.trim());
					}
				}
				
				chooseIndex = position;
				
				Dialog dialog =new AlertDialog.Builder(parent.getContext())
			        .setItems(new String[]{"查看", "删除"}, new DialogInterface.OnClickListener()
			        {
			            @Override
			            public void onClick(DialogInterface dialog, int which)
			            {
			            	if (which == 0)
			            	{
			            		// Position among the non-blank photos. With slots [A, empty, B],
			            		// pressing B gives 1. If the address is not found, the viewer
			            		// starts at 0.
			            		int showIndex = photoAddrs.indexOf(photoAddr.trim());
			            		
			            		Intent intent = new Intent(getApplicationContext(),
										PhotoShowActivity.class);
					       		Bundle bundle = new Bundle();
					       		
					       		if(showIndex != -1)
					       		{
					       			bundle.putInt("showIndex", showIndex);
					       		}
					       		else
					       		{
					       			bundle.putInt("showIndex", 0);
					       		}
					       		
					       		bundle.putSerializable("photos", photoAddrs);
					       		intent.putExtras(bundle);
					       		startActivity(intent);
			            	}
			            	else if(which == 1)
			            	{
			            		// Delete clears the record's URL for this slot (chooseIndex 2
			            		// clears photoUrl3). It then turns the grid entry into an empty
			            		// add slot in place, so the later photos keep their positions and
			            		// URL numbers.
			            		updatePhotoList(null);
			            		
			            		Map<String, Object> map = new HashMap<String, Object>();
			    				map.put("sno", chooseIndex);
			    				map.put("photoAddr", "");
			    				
			    				listPhoto.remove(chooseIndex);
			    				listPhoto.add(chooseIndex,map);
			    				
			    				((PlantPhotoAdapter)gridView.getAdapter()).notifyDataSetChanged();
			            	}
			            }
			        })
			        .create();
			    dialog.show();
				return true;
			}
			
		});
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				Map<String,Object> map = listPhoto.get(position);
				final String photoAddr = map.get("photoAddr").toString();
				
				// A filled slot opens the viewer at that photo; the picker dialog below is reached
				// only for empty slots.
				if(photoAddr != null && photoAddr.trim().length() != 0)
				{
					ArrayList<String> photoAddrs = new ArrayList<String>();
					for(Map<String, Object> item:listPhoto)
					{
						String itemPhoto = item.get("photoAddr").toString();
						if(itemPhoto != null && itemPhoto.trim().length() != 0)
						{
							photoAddrs.add(itemPhoto.trim());
						}
					}
					
					int showIndex = photoAddrs.indexOf(photoAddr.trim());
					
					Intent intent = new Intent(getApplicationContext(), PhotoShowActivity.class);
					Bundle bundle = new Bundle();
					if(showIndex != -1)
		       		{
		       			bundle.putInt("showIndex", showIndex);
		       		}
		       		else
		       		{
		       			bundle.putInt("showIndex", 0);
		       		}
		       		
		       		bundle.putSerializable("photos", photoAddrs);
					intent.putExtras(bundle);
					startActivity(intent);
					
					return;
				}
				
				// Remembered so onActivityResult knows which slot to fill once the chosen image
				// comes back.
				chooseIndex = position;
				
				Dialog dialog =new AlertDialog.Builder(parent.getContext())
			        .setItems(new String[]{"相册选取", "拍照"}, new DialogInterface.OnClickListener()
			        {
			            @Override
			            public void onClick(DialogInterface dialog, int which)
			            {
			            	if (which == 0)
			            	{
			            		Intent intent = new Intent();
			    				// 开启Pictures画面Type设定为image
			    				intent.setType("image/*");
			    				// 使用Intent.ACTION_GET_CONTENT这个Action
			    				intent.setAction(Intent.ACTION_GET_CONTENT);
			    				// 取得相片后返回本画面
			    				startActivityForResult(intent, 0);	
			            	}
			            	else if(which == 1)
			            	{
			            		// The file gets a timestamped name under the app folder's
			            		// tempImages directory. Its parent directories are created first
			            		// so the camera can write there.
			            		captureFile = new File(Environment.getExternalStorageDirectory()
			                            + File.separator + StaticUtil.PRIVITO_FOLDER + File.separator
			                            + "tempImages",
			                            "temp_"
			                                    + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
			                                    + ".jpg");
			                    if (!captureFile.getParentFile().exists()) {
			                        captureFile.getParentFile().mkdirs();
			                    }
			                    // If a package named com.android.camera has a launch intent, the
			                    // capture intent is bound to it; otherwise any app that handles
			                    // ACTION_IMAGE_CAPTURE may take it. EXTRA_OUTPUT makes the camera
			                    // write to captureFile, which the request 1 branch reads back.
			                    Intent intent = new Intent();
			                       //通讯录，相机等许多三方都支持很多Intent。这里是去访问Camera
			                    Intent intent_camera = getPackageManager().getLaunchIntentForPackage("com.android.camera");
			                    //判断是否存在这个包
			                    if (intent_camera!=null) {
			                        //获取到就去访问相机
			                        intent.setPackage("com.android.camera");
			                    } 
			                    //无法获取，使用系统拍照
			                    //指定intent启动器的action
			                    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
			                    //调用照相机
			                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
			                    //将捕获的图像与uri位置相关联
			                            Uri.fromFile(captureFile));
			                    startActivityForResult(intent, 1);
			            	}
			            }
			        })
			        .create();
			    dialog.show();
			}
			
		});
	}
	
	protected void bindComponent() {
		this.setContentView(R.layout.member_service_follow_add_layout);
		this.titleView = (TextView) findViewById(R.id.headerbar_title);
		this.saveButton = (Button) findViewById(R.id.btn_right);
		this.describeView = (EditText) findViewById(R.id.describe);
		this.gridView = (GridView) findViewById(R.id.gridview);
	}
	
	/**
	 * Fresh start: the grid begins with a single empty add slot.
	 */
	private void receiveInfo() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("photoAddr", "");
		listPhoto.add(map);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);	
		// Gallery result: the picked URI is handed to SubmitPhotoActivity, whose reply comes back
		// under request 2.
		if (requestCode == 0 && resultCode == RESULT_OK && null != data)
		{
			Uri imageFileUri = data.getData();
			
			if (null != imageFileUri)
			{
				Intent intent = new Intent(getApplicationContext(), SubmitPhotoActivity.class);
			    Bundle bundle = new Bundle();
				bundle.putString("submitImage", imageFileUri.toString());
				intent.putExtras(bundle);
				startActivityForResult(intent, 2);
			}
		}
		else if(requestCode == 1 && resultCode == RESULT_OK)
		{
			// Camera result: the returned intent is not read, and the image is taken from
			// captureFile instead.
			Intent intent = new Intent(getApplicationContext(), SubmitPhotoActivity.class);
		    Bundle bundle = new Bundle();
			bundle.putString("submitImage", Uri.fromFile(captureFile).toString());
			intent.putExtras(bundle);
			startActivityForResult(intent, 2);
		}
		else if(requestCode == 2 && resultCode == RESULT_OK && null != data)
		{
			// Submit result: the returned saveImageAddr fills slot chooseIndex in both crmTaskDesc
			// and the grid.
			Bundle bundle = data.getExtras();
			if (null != bundle) {
				String saveImageAddr = bundle.getString("saveImageAddr");
				if (saveImageAddr != null && saveImageAddr.trim().length() != 0) {

					this.updatePhotoList(saveImageAddr);
					
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("sno", chooseIndex);
					map.put("photoAddr", "remoteImage://" + saveImageAddr);
					
					// Slots before the last one are replaced in place. The last slot is the
					// trailing add slot, so the photo is inserted ahead of it and the add slot
					// shifts right. At index 8 the list would then hold ten entries, so the add
					// slot at index 9 is dropped, capping the grid at nine photos. Example: [A, B,
					// add] with chooseIndex 2 becomes [A, B, C, add].
					if (chooseIndex < listPhoto.size() - 1) {
						listPhoto.set(chooseIndex, map);
					} else {
						listPhoto.add(chooseIndex, map);
						
						if (chooseIndex >= 8) {
							listPhoto.remove(chooseIndex + 1);
						}
					}
					
					// Moves to the next slot; after an append this is the add slot's new position.
					chooseIndex ++;

					((PlantPhotoAdapter) gridView.getAdapter()).notifyDataSetChanged();
				}
			}
		}
	}
	
	/**
	 * Maps slot index 0 to 8 onto photoUrl1 to photoUrl9, and any other index is ignored. A null
	 * argument clears that URL.
	 */
	private void updatePhotoList(String saveImageAddr)
	{
		switch(chooseIndex + 1)
		{
		case 1: 
			crmTaskDesc.setPhotoUrl1(saveImageAddr); 
			break;
		case 2: 
			crmTaskDesc.setPhotoUrl2(saveImageAddr); 
			break;
		case 3:
			crmTaskDesc.setPhotoUrl3(saveImageAddr); 
			break;
		case 4: 
			crmTaskDesc.setPhotoUrl4(saveImageAddr); 
			break;
		case 5:
			crmTaskDesc.setPhotoUrl5(saveImageAddr); 
			break;
		case 6:
			crmTaskDesc.setPhotoUrl6(saveImageAddr); 
			break;
		case 7: 
			crmTaskDesc.setPhotoUrl7(saveImageAddr); 
			break;
		case 8:
			crmTaskDesc.setPhotoUrl8(saveImageAddr); 
			break;
		case 9: 
			crmTaskDesc.setPhotoUrl9(saveImageAddr); 
			break;
		default: break;
		}
	}
	
	private void onSave(CrmTaskDescValueObject crmTaskDesc)
	{
		// Hands the record back under the result key; finish then delivers it to whichever
		// activity started this one for a result.
		Intent intent = new Intent(this, MemberServiceFollowActivity.class);
	  	Bundle bundle = new Bundle();
		bundle.putSerializable("result", crmTaskDesc);
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
	  	finish();
	}
}
