/*
 * Shows a set of photos in a swipeable pager with a service record's description laid over them.
 * receiveInfo reads the starting index, the record and the photo addresses from the launching
 * intent's extras. bindInfoAndListener then wires up the pager, the back button and the
 * tap-to-toggle description. showIndex tracks the current page for the title counter.
 */
package com.privito.dbAppLZZ4Android.activity.member.serviceFollow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.photoShow.PhotoShowAdapter;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.crmDocumentValueObject.crmTaskValueObject.CrmTaskDescValueObject;

import java.util.ArrayList;
import java.util.Collection;

public class MemberServicePhotoShowActivity extends Activity
{
	private LinearLayout backButton;
    private TextView titleView;
    private TextView desView;
	private ViewPager photoView;

	/**
	 * Filled from the photos extra; the title counter divides by its size.
	 */
	private Collection<String> photos = new ArrayList<String>();
	private CrmTaskDescValueObject crmTaskDesc;
	/**
	 * Whether the description overlay is meant to be visible; a tap on the pager flips it.
	 */
	private boolean isShow = true;
    private int showIndex;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.receiveInfo();
        this.bindComponent();
        this.bindInfoAndListener();
    }

    private void receiveInfo()
    {
        // 获取界面传入的参数
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        
        // Later code reads crmTaskDesc and photos, so both extras are expected. showIndex defaults
        // to the first photo.
        if (null != bundle)
        {
            showIndex = bundle.getInt("showIndex", 0);
            crmTaskDesc = (CrmTaskDescValueObject)bundle.getSerializable("crmTaskDesc");
            photos.addAll((Collection<String>)bundle.getSerializable("photos"));
        }
    }

    private void bindComponent()
    {
        this.setContentView(R.layout.member_service_photo_info_show);
        this.titleView = (TextView) this.findViewById(R.id.headerbar_title);
        this.desView = (TextView)this.findViewById(R.id.describe);
        this.backButton = (LinearLayout) this.findViewById(R.id.btn_left);
        this.photoView = (ViewPager) this.findViewById(R.id.mainViewPager);
    }

    @SuppressWarnings("deprecation")
	private void bindInfoAndListener()
    {
        titleView.setText("服务详情");
        desView.setText(crmTaskDesc.getDsc());
        // An alpha of 100 out of 255 keeps the description background partly see-through over the
        // photo.
        desView.getBackground().setAlpha(100);

        this.backButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
            	finish();
            }
        });

    	photoView.setAdapter(new PhotoShowAdapter(this, photos));
        // Set after the adapter so the index refers to an existing page.
        photoView.setCurrentItem(showIndex);
        
        photoView.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				if(isShow)
				{
					desView.setVisibility(View.GONE);
					isShow = false;
				}
				else
				{
					desView.setVisibility(View.VISIBLE);
					isShow = true;
				}
				
			}
        	
        });
    	
    	photoView.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

			@Override
			public void onPageScrollStateChanged(int arg0) {				
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {
				 // Records the page and refreshes the counter. isShow is set to false without
				 // hiding the view, so the next tap takes the show branch.
				 showIndex = arg0;
	             changeTitleText();
	             
	             isShow = false;
			}
    	});
    }

    private void changeTitleText()
    {
        // Example: the third of five photos reads (3/5).
        titleView.setText("服务详情" + "(" + (showIndex + 1) + "/" + photos.size() + ")");
    }

    protected void onPause()
    {
        super.onPause();
        PhotoShowAdapter adapter = (PhotoShowAdapter)this.photoView.getAdapter();
        adapter.pauseAll();
    }
}
