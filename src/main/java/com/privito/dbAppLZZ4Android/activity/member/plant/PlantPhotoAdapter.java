package com.privito.dbAppLZZ4Android.activity.member.plant;

import android.content.Context;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.photoShow.SudokuPhotoAdapter;

import java.util.List;
import java.util.Map;

/**
 * 作物/服务跟踪新增时的照片网格适配器
 * photoAddr为空时显示添加照片的默认图片
 */
public class PlantPhotoAdapter extends SudokuPhotoAdapter {

	public PlantPhotoAdapter(Context context, List<Map<String, Object>> data) {
		super(context, data, R.layout.plant_photo_item, new String[] { "photoAddr" }, new int[] { R.id.photoAddr });
	}
}
