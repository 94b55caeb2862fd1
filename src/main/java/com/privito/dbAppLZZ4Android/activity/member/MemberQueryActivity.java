package com.privito.dbAppLZZ4Android.activity.member;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.PageQueryAdapter;
import com.privito.dbAppLZZ4Android.activity.ReportQueryActivity;
import com.privito.dbAppLZZ4Android.activity.member.info.MemberAddActivity;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemMemberGradeInfo;
import com.privito.dbAppLZZ4Android.widget.staticItem.LoginUserOrgsChoose;
import com.privito.dbAppLZZ4Android.widget.staticItem.StaticItemChoose;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员查询
 */
public class MemberQueryActivity extends ReportQueryActivity{

    /**
     * The header's right button, used here as the add button. It is looked up in bindComponent and
     * gets its listener in bindInfoAndListener, so it must be assigned before the listener is
     * attached.
     */
    private Button addView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the list straight away, so it is filled before the user searches.
        queryData();
    }

    @Override
    public void bindComponent() {
        super.bindComponent();

        addView = (Button)findViewById(R.id.btn_right);
        addView.setVisibility(View.VISIBLE);
        addView.setText("添加");
    }

    @Override
    public void bindInfoAndListener() {
        super.bindInfoAndListener();

        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MemberQueryActivity.this, MemberAddActivity.class);
                // Request code 1. onActivityResult ignores the code, so a RESULT_OK from this
                // screen refreshes the list just as one from the manage screen does.
                startActivityForResult(intent, 1);
            }
        });
        
        getAdapter().setViewListener(new PageQueryAdapter.ViewListener() {
            @Override
            public void callBackViewListener(Map<Integer, Object> data, View view, ViewGroup parent, int position) {
                // Row values are keyed by view id, as mapped in getToIds. The mobile value wins
                // when present, then tel, then an empty string; e.g. a null mobile and a tel of
                // 5551234 give 5551234. The listeners below capture this row's number.
                final String phone=(data.get(R.id.mobile)!=null)?(data.get(R.id.mobile).toString()):((data.get(R.id.tel)!=null)?(data.get(R.id.tel).toString()):"");
                view.findViewById(R.id.btn_msg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendMsg(phone,"");
                    }
                });
                view.findViewById(R.id.btn_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone(phone);
                    }
                });
            }
        });
        getAdapter().addFormat(R.id.memberPhoto, new PageQueryAdapter.ResultFormat() {
            @Override
            public Object formatResult(Object result, int position, List orgData) {
                if(result==null||result.toString().trim().length()==0){
                    return null;
                }else {
                    return "remoteImage://" + result.toString();
                }
            }
        });
    }

    private void callPhone(String phoneNum){
        // On a device without phone hardware the tap does nothing. ACTION_DIAL only opens the
        // dialer with the number filled in, and the user still places the call.
        if(ToolUtil.hasPhoneDevice(getApplicationContext())){
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            startActivity(intent);
        }
    }
    
    /**
     * 发短信
     * @param receiver 短信接收者的联系电话
     * @param msg 要发送的内容
     */
    private void sendMsg(String receiver,String msg) {
        // Uses the same phone-hardware guard as callPhone. smsto: addresses the message to
        // receiver, and msg goes into the sms_body extra; the row button passes an empty body.
        if(ToolUtil.hasPhoneDevice(getApplicationContext())){
            Intent intent = new Intent(Intent.ACTION_SENDTO,Uri.parse("smsto:"+receiver));
            intent.putExtra("sms_body", msg);
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            startActivity(intent);
        }
    }

    @Override
    protected boolean isNeedSearchLayout() {
        return true;
    }

    @Override
    protected String getReportTitle() {
        return "会员查询";
    }

    @Override
    protected int getReportContentView() {
        return R.layout.member_query_list;
    }

    @Override
    protected int getReportConditionMenuView() {
        return R.layout.member_query_condition;
    }

    @Override
    protected void setReportConditionDefaultValue() {
        // 会员查询条件没有要设置的默认值
    }

    @Override
    protected String getPermissionCode() {
        return "query_jbmember_base";
    }
    
    @Override
    protected int getReportItemView() {
        return R.layout.member_query_list_item;
    }

    @Override
    protected int[] getFromIndex() {
        // Read pairwise with getToIds by position, so both arrays must keep the same length and
        // order: 35 fills memberPhoto, 0 memberNo, 1 memberName, 19 tel, 20 mobile and 29
        // memberFullAddress.
        return new int[]{35, 0, 1, 19, 20, 29}; // 对应列：2 会员编号，3 会员姓名，4 会员电话，5 会员手机，6 会员地址
    }

    @Override
    protected int[] getToIds() {
        return new int[]{R.id.memberPhoto, R.id.memberNo, R.id.memberName, R.id.tel, R.id.mobile, R.id.memberFullAddress};
    }

    @SuppressWarnings("unchecked")
	@Override
    protected Map<String, Object> getQueryParams() {
        // Text fields pass through changeObject2String, while the grade, organisation and choice
        // widgets give getValue directly. Every key is sent even when its field is empty, and
        // "all" takes the search box text.
        Map<String, Object> queryParams = new HashMap<String, Object>();
        queryParams.put("memberno", ToolUtil.changeObject2String(((EditText)getMenuView().findViewById(R.id.memberNo)).getText()));
        queryParams.put("membername", ToolUtil.changeObject2String(((EditText)getMenuView().findViewById(R.id.memberName)).getText()));
        queryParams.put("gradeno", ((DynamicItemMemberGradeInfo)getMenuView().findViewById(R.id.memberGradeNo)).getValue());
        queryParams.put("pycode", ToolUtil.changeObject2String(((EditText)getMenuView().findViewById(R.id.memberPyCode)).getText()));
        queryParams.put("orgcode", ((LoginUserOrgsChoose)getMenuView().findViewById(R.id.orgCode)).getValue());
        queryParams.put("cardinno", ToolUtil.changeObject2String(((EditText)getMenuView().findViewById(R.id.memberCardNo)).getText()));
        queryParams.put("valid", ((StaticItemChoose)getMenuView().findViewById(R.id.valid)).getValue());
        queryParams.put("reploss", ((StaticItemChoose)getMenuView().findViewById(R.id.reploss)).getValue());
        queryParams.put("mobile", ToolUtil.changeObject2String(((EditText)getMenuView().findViewById(R.id.mobile)).getText()));
        queryParams.put("address", ToolUtil.changeObject2String(((EditText)getMenuView().findViewById(R.id.addr)).getText()));
        queryParams.put("all", ToolUtil.changeObject2String(getSearchEdit().getText()));
        return queryParams;
    }

    @Override
    protected void onListItemClick(final Map<Integer, Object> data, final AdapterView<?> parent, final View view, int position) {
        Intent intent = new Intent(this, MemberManageActivity.class);
        Bundle bundle = new Bundle();
        // The member number comes from the row's displayed memberNo text, not from data, and is
        // passed under the memberNo key.
        bundle.putString("memberNo",ToolUtil.changeObject2String(((TextView) view.findViewById(R.id.memberNo)).getText()));
        intent.putExtras(bundle);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as backing out, leaves the current list unchanged.
        if (resultCode == RESULT_OK) {
            queryData();
        }
    }
}
