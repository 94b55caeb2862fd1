/*
 * Read-only account summary for one member. onCreate sets the layout, looks up the title and
 * twenty amount views, sets the title, and then reads a MemberValueObject from the Intent's
 * memberInfo extra. When the object is present, each amount getter is converted with
 * changeObject2String and shown in its own view. When the extras or the object are missing, an
 * error toast appears and the activity finishes without showing any data.
 */
package com.privito.dbAppLZZ4Android.activity.member.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.MemberValueObject;

/**
 * 账款信息
 */
public class MemberAccountActivity extends Activity {

    private TextView titleView;
    private TextView begPayAdvAmtView;
    private TextView begRecAdvAmtView;
    private TextView begPayAccAmtView;
    private TextView begRecAccAmtView;
    private TextView payAdvAmtView;
    private TextView recAdvAmtView;
    private TextView payAccAmtView;
    private TextView recAccAmtView;
    private TextView payAccVldAmtView;
    private TextView recAccVldAmtView;
    private TextView payAdvVldAmtView;
    private TextView recAdvVldAmtView;
    private TextView payAccBlcAmtView;
    private TextView recAccBlcAmtView;
    private TextView payAdvBlcAmtView;
    private TextView recAdvBlcAmtView;
    private TextView purAmtView;
    private TextView salesAmtView;
    private TextView purRetAmtView;
    private TextView salesRetAmtView;

    /**
     * Assigned only in receiveValue and read only by loadValue, which runs after the null check;
     * it stays null until onCreate reaches receiveValue.
     */
    MemberValueObject memberValue;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.member_account_view);

        // Must run before the two calls below, because both use the view fields it assigns;
        // swapping the order causes a NullPointerException.
        bindComponent();

        bindInfoAndListener();

        receiveValue();
    }

    private void bindInfoAndListener() {
        // The title is the only fixed text; every amount comes from the received object.
        titleView.setText("账款信息");
    }

    private void bindComponent() {
        titleView = (TextView) findViewById(R.id.headerbar_title);
        begPayAdvAmtView = (TextView)findViewById(R.id.begPayAdvAmt);
        begRecAdvAmtView = (TextView)findViewById(R.id.begRecAdvAmt);
        begPayAccAmtView = (TextView)findViewById(R.id.begPayAccAmt);
        begRecAccAmtView = (TextView)findViewById(R.id.begRecAccAmt);
        payAdvAmtView = (TextView)findViewById(R.id.payAdvAmt);
        recAdvAmtView = (TextView)findViewById(R.id.recAdvAmt);
        payAccAmtView = (TextView)findViewById(R.id.payAccAmt);
        recAccAmtView = (TextView)findViewById(R.id.recAccAmt);
        payAccVldAmtView = (TextView)findViewById(R.id.payAccVldAmt);
        recAccVldAmtView = (TextView)findViewById(R.id.recAccVldAmt);
        payAdvVldAmtView = (TextView)findViewById(R.id.payAdvVldAmt);
        recAdvVldAmtView = (TextView)findViewById(R.id.recAdvVldAmt);
        payAccBlcAmtView = (TextView)findViewById(R.id.payAccBlcAmt);
        recAccBlcAmtView = (TextView)findViewById(R.id.recAccBlcAmt);
        payAdvBlcAmtView = (TextView)findViewById(R.id.payAdvBlcAmt);
        recAdvBlcAmtView = (TextView)findViewById(R.id.recAdvBlcAmt);
        purAmtView = (TextView)findViewById(R.id.purAmt);
        salesAmtView = (TextView)findViewById(R.id.salesAmt);
        purRetAmtView = (TextView)findViewById(R.id.purRetAmt);
        salesRetAmtView = (TextView)findViewById(R.id.salesRetAmt);
    }

    private void loadValue() {
        // Getters are paired with views by name only, so a new amount needs a field, a lookup in
        // bindComponent and a line here. Each value is turned into text with changeObject2String
        // before display.
        begPayAdvAmtView.setText(ToolUtil.changeObject2String(memberValue.getBegPayAdvAmt()));
        begRecAdvAmtView.setText(ToolUtil.changeObject2String(memberValue.getBegRecAdvAmt()));
        begPayAccAmtView.setText(ToolUtil.changeObject2String(memberValue.getBegPayAccAmt()));
        begRecAccAmtView.setText(ToolUtil.changeObject2String(memberValue.getBegRecAccAmt()));
        payAdvAmtView.setText(ToolUtil.changeObject2String(memberValue.getPayAdvAmt()));
        recAdvAmtView.setText(ToolUtil.changeObject2String(memberValue.getRecAdvAmt()));
        payAccAmtView.setText(ToolUtil.changeObject2String(memberValue.getPayAccAmt()));
        recAccAmtView.setText(ToolUtil.changeObject2String(memberValue.getRecAccAmt()));
        payAccVldAmtView.setText(ToolUtil.changeObject2String(memberValue.getPayAccVldAmt()));
        recAccVldAmtView.setText(ToolUtil.changeObject2String(memberValue.getRecAccVldAmt()));
        payAdvVldAmtView.setText(ToolUtil.changeObject2String(memberValue.getPayAdvVldAmt()));
        recAdvVldAmtView.setText(ToolUtil.changeObject2String(memberValue.getRecAdvVldAmt()));
        payAccBlcAmtView.setText(ToolUtil.changeObject2String(memberValue.getPayAccBlcAmt()));
        recAccBlcAmtView.setText(ToolUtil.changeObject2String(memberValue.getRecAccBlcAmt()));
        payAdvBlcAmtView.setText(ToolUtil.changeObject2String(memberValue.getPayAdvBlcAmt()));
        recAdvBlcAmtView.setText(ToolUtil.changeObject2String(memberValue.getRecAdvBlcAmt()));
        purAmtView.setText(ToolUtil.changeObject2String(memberValue.getPurAmt()));
        salesAmtView.setText(ToolUtil.changeObject2String(memberValue.getSalesAmt()));
        purRetAmtView.setText(ToolUtil.changeObject2String(memberValue.getPurRetAmt()));
        salesRetAmtView.setText(ToolUtil.changeObject2String(memberValue.getSalesRetAmt()));
    }

    private void receiveValue() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // A missing Bundle and a missing or null memberInfo entry take the same path, with the
        // same message and the screen closing, so callers must always send the object.
        if(bundle != null) {
            // getSerializable returns null when the key is absent; the cast throws
            // ClassCastException if a different type was stored under it.
            memberValue = (MemberValueObject)bundle.getSerializable("memberInfo");

            if(memberValue != null) {
                loadValue();
            } else {
                ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "信息不正确");
                // finish() ends the activity after the toast; onCreate then returns without
                // loading any values.
                finish();
            }
        } else {
            ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "信息不正确");
            finish();
        }
    }

}
