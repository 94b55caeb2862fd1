/*
 * Compound widget that holds a chosen value and its display text, plus a button that opens an
 * AlertDialog listing choices. Each choice is a map with keys value, display and checkStatus;
 * getData builds them, by default from a static item table. The list, the SimpleAdapter and the
 * value lookups all share these maps. In single mode, tapping an item sets the value and closes
 * the dialog. In multi mode, taps toggle checkStatus and the confirm button joins the checked
 * items with commas. Before each showing, checkStatus is re-synced from the current value.
 */
package com.privito.dbAppLZZ4Android.widget.staticItem;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.model.StaticItemsInfo;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.widget.viewBinder.CheckedViewBinder;
import com.privito.dbAppLZZ4Android.widget.viewBinder.MyControlViewBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaticItemChoose extends LinearLayout {

    /**
     * Committed value and display text; in multi mode both hold comma-joined lists, and both stay
     * non-null because the private setter maps null to "".
     */
    private String value = "";
    private String displayValue = "";
    /**
     * Only consulted when the dialog shows and when a single-mode item is tapped; changing it does
     * not alter the view.
     */
    private boolean readOnly = false;   //当前组件的可编辑性
    private boolean disabled = false;   //当前组件的可用性

    /**
     * Replaced once in the constructor by getData; the adapter is bound to this exact list, so
     * later changes must mutate its maps rather than reassign it.
     */
    private List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
    private OnMultiChooseListener multiChooseListener;
    private OnChooseListener chooseListener;
    private OnClearListener clearListener;

    private ImageButton imageButton;
    private TextView valueView, displayView;
    private Dialog dialog;
    private View listLayout;
    private ListView listView;

    /**
     * Filled by initStaticItemInfo before getData reads them.
     */
    private String staticItemCode;
    private int staticItemValueIndex;
    private int[] staticItemShowIndexs;

    private MyControlViewBinder viewBinder;

    public StaticItemChoose (Context context) {
        this(context, null);
    }

    public StaticItemChoose (final Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dynamic_item_choose, this);
        valueView = (TextView) findViewById(R.id.value);
        displayView = (TextView) findViewById(R.id.display);
        imageButton = (ImageButton) findViewById(R.id.imageButton);

        // Attribute indexes used here: 2 read-only, 3 disabled, 5 initial value, 7 handed to
        // CheckedViewBinder, 8 to 10 read by initStaticItemInfo.
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.myAttr);

        // Must precede getData, which reads the code and indexes it sets; since both are
        // overridable and run inside this constructor, subclass overrides run before the
        // subclass's own field initializers.
        initStaticItemInfo(typeArray);
        viewBinder = new CheckedViewBinder(typeArray.getBoolean(7, false), R.id.checkStatus);
        // The handler is created on the constructing thread; its refresh goes through getAdapter,
        // which needs listView from processUi.
        viewBinder.initDefaultHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                getAdapter().notifyDataSetChanged();
            }
        });
        resultList = getData();
        // The viewBinder must exist before setValue, because every overload branches on isMulti; a
        // comma list like "A,C" reaches setValue(String[]).
        if ( viewBinder.isMulti() ) {
            String values = typeArray.getString(5);
            if(values!=null && values.trim().length()!=0)
                setValue(values.split(","));
        }else {
            setValue(typeArray.getString(5));
        }

        processUi(context);

        setReadOnly(typeArray.getBoolean(2,false));
        setDisabled(typeArray.getBoolean(3, false));

        typeArray.recycle();
    }

    private void processUi(Context context){
        listLayout = createListLayout(context);
        listView = (ListView) listLayout.findViewById(R.id.listview);

        // The adapter holds resultList itself, so toggling checkStatus in a map and calling
        // notifyDataSetChanged updates the rows.
        SimpleAdapter adapter = new SimpleAdapter(context, resultList,
                R.layout.static_item_list_item,
                new String[]{"value", "display", "checkStatus"},
                new int[]{R.id.value, R.id.display, R.id.checkStatus});
        // 为adapter设置上定义的viewbuider
        adapter.setViewBinder(viewBinder);

        listView.setAdapter(adapter);          // 为list view设置adapter，并显示
        imageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                showDialog(context);
            }
        });

        displayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Builds the dialog once and reuses it, but installs a fresh show listener each time.
     */
    private void showDialog(final Context context){
        if (dialog==null)
            buildDialog(context);

        // Button visibility is set in onShow because AlertDialog.getButton only returns the
        // buttons after the dialog is shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Resets the checks from the committed value, so toggles from a dialog closed
                // without confirming are discarded.
                restoreChooseValue();

                if(!isReadOnly()){
                    ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.VISIBLE);
                    if (viewBinder.isMulti())
                        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.VISIBLE);
                }else{
                    ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
                    if (viewBinder.isMulti())
                        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);
                }
            }
        });

        // A disabled widget never opens the dialog, even though the listener has been installed.
        if(!isDisabled())
            dialog.show();
    }

    private void buildDialog(final Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("请选择")
                .setView(listLayout)
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("清空 ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearValue();
                        dialog.dismiss();
                        if (clearListener!=null)
                            clearListener.onClear();
                    }
                });
        // The confirm button exists only in multi mode, where item taps merely toggle checks.
        if (viewBinder.isMulti())
            builder.setPositiveButton("确认选择", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    StringBuffer chooseValue = new StringBuffer("");
                    StringBuffer chooseDisplay = new StringBuffer("");
                    // The one-based counter skips the comma after the last item; checked items A
                    // and C give value "A,C" and display "a,c".
                    int i = 1;
                    // The listener receives the same map objects held in resultList, not copies.
                    List<Map<String, Object>> chooseDatas = getChooseDatas();
                    for (Map<String, Object> data : chooseDatas){
                        chooseValue.append(findValueString(data));
                        chooseDisplay.append(findDisplayString(data));
                        if (chooseDatas.size()!=i) {
                            chooseValue.append(",");
                            chooseDisplay.append(",");
                        }
                        i++;
                    }
                    setValue(chooseValue.toString(), chooseDisplay.toString());
                    if (multiChooseListener != null)
                        multiChooseListener.onChoose(chooseDatas);
                }
            });
        dialog = builder.create();

        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                if ( viewBinder.isMulti() ){
                    Map<String, Object> data = resultList.get(position);
                    // The cast relies on every map holding a Boolean under checkStatus, which
                    // getData, restoreChooseValue and clearValue guarantee for the base class.
                    if ( (Boolean)data.get("checkStatus") )
                        data.put("checkStatus", false);
                    else
                        data.put("checkStatus", true);
                    getAdapter().notifyDataSetChanged();
                }else {
                    // In read-only mode, a tap shows a toast and leaves the dialog open with the
                    // value unchanged.
                    if(!isReadOnly()){
                        dialog.dismiss();
                        Map<String, Object> data = resultList.get(position);
                        setValue(findValueString(data), findDisplayString(data));
                        if (chooseListener!=null)
                            chooseListener.onChoose(data);
                    }else{
                        ToastRequestErrorInfoService.showErrorMessage(context,"此组件不可编辑") ;
                    }
                }
            }
        });
    }

    protected void initStaticItemInfo(TypedArray typeArray){
        staticItemCode = typeArray.getString(8);
        staticItemValueIndex = typeArray.getInt(9,0);

        String myAttr_staticItemShowIndexs = typeArray.getString(10);
        // With no attribute, the display defaults to column 1. The string is trimmed only as a
        // whole, so "1,2" parses but "1, 2" makes Integer.parseInt throw NumberFormatException.
        if (myAttr_staticItemShowIndexs==null || myAttr_staticItemShowIndexs.trim().length()==0)
            myAttr_staticItemShowIndexs="1";
        myAttr_staticItemShowIndexs = myAttr_staticItemShowIndexs.trim();
        String[] temps = myAttr_staticItemShowIndexs.split(",");
        staticItemShowIndexs = new int[temps.length];
        for (int i=0 ;i<temps.length;i++){
            staticItemShowIndexs[i] = Integer.parseInt(temps[i]);
        }

    }

    protected List<Map<String, Object>> getData(){
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        // For a row ["A","B","C"] with value index 0 and show indexes "1,2", the entry is value
        // "A", display "B^C"; an index past a row's end throws IndexOutOfBoundsException.
        for (List<String> list : StaticItemsInfo.getInstance().getItem(staticItemCode)){
            Map<String, Object> item = new HashMap<String, Object>();
            String value = list.get(staticItemValueIndex);
            item.put("value",value);

            StringBuffer display = new StringBuffer();
            for ( int j = 0; j < staticItemShowIndexs.length; j++ ){
                display.append(list.get(staticItemShowIndexs[j]));
                if (j<staticItemShowIndexs.length-1)
                    display.append("^");
            }
            item.put("display",display.toString());

            item.put("checkStatus",false);
            result.add(item);
        }
        return result;
    }

    /**
     * Collects the checked entries in list order, using the same map objects, not copies.
     */
    public List<Map<String, Object>> getChooseDatas(){
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> data : resultList){
            if ((Boolean)data.get("checkStatus")){
                result.add(data);
            }
        }
        return result;
    }

    /**
     * Overridable hook that must return a layout containing R.id.listview, since processUi looks
     * it up there.
     */
    protected View createListLayout(Context context){
        return (LinearLayout) LayoutInflater.from(context).inflate(R.layout.static_item_list, null);
    }

    protected SimpleAdapter getAdapter(){
        return (SimpleAdapter) listView.getAdapter();
    }

    private String findValueString(Map<String, Object> data){
        return data.get("value").toString();
    }

    private String findDisplayString(Map<String, Object> data){
        return data.get("display").toString();
    }

    /**
     * Null or blank input returns null. The input is trimmed but stored values are not. When
     * values repeat, the last matching entry wins because the loop does not stop early.
     */
    private Map<String, Object> findResultByValue(String value){
        Map<String, Object> result = null;
        if (value==null || value.trim().length()==0 )
            return result;

        for (Map<String, Object> data : resultList){
            if (data.get("value").toString().equals(value.trim())){
                result = data;
            }
        }
        return result;
    }

    /**
     * 设置组件的值。
     * @param value
     */
    public void setValue(Object value){
        // Null is ignored; anything else goes through its toString to setValue(String).
        if (value!=null)
            setValue(value.toString());
    }

    /**
     *
     * 设置组件的值，并能正确显示。
     *
     *  value 为选中项的 value 字段的值。<br/>
     *
     * @param value
     */
    public void setValue(String value) {
        // In single mode, a value with no matching entry is ignored and the previous value stays.
        if ( !viewBinder.isMulti() ) {
            Map<String, Object> data = findResultByValue(value);
            if(data != null)
                setValue(findValueString(data), findDisplayString(data));
        } else {
            setValue(new String[]{value});
        }
    }

    public void setValue(Object[] values){
        // Drops null elements; if nothing remains, the current value is left untouched.
        if (values != null){
            List<String> result = new ArrayList<String>();
            for (Object value: values){
                if (value!=null)
                    result.add(value.toString());
            }
            if (result.size()>0)
                setValue(result.toArray(new String[result.size()]));
        }
    }

    /**
     * 设置 多选类型 组件的值，并能正确显示。
     *
     * value 为选中项的 value 字段的值组成的数组。<br/>
     *
     * @param values
     */
    public void setValue(String[] values) {
        // Only valid in multi mode; a single-mode widget throws RuntimeException.
        if ( !viewBinder.isMulti() ) {
            throw new RuntimeException("Please Call setValue(String)");
        }

        if (values!=null){
            StringBuffer chooseValue = new StringBuffer("");
            StringBuffer chooseDisplay = new StringBuffer("");
            // Values with no matching entry are skipped. For example, ["A","X","C"] with X unknown
            // yields "A,C", and if none match the value becomes "" and is effectively cleared.
            for (String value : values) {
                Map<String, Object> data = findResultByValue(value);
                if (data!=null){
                    chooseValue.append(findValueString(data));
                    chooseDisplay.append(findDisplayString(data));
                    chooseValue.append(",");
                    chooseDisplay.append(",");
                }
            }
            String value = chooseValue.toString();
            String display = chooseDisplay.toString();
            // Removes the single trailing comma left by the loop.
            if (value.length()!=0 && value.charAt(value.length()-1)==',')
                value = value.substring(0,value.length()-1);
            if (display.length()!=0 && display.charAt(display.length()-1)==',')
                display = display.substring(0,display.length()-1);
            setValue(value, display);
        }
    }

    /**
     * The only path that commits value and display; it always refreshes both text views.
     */
    private void setValue(String value, String displayValue) {
        this.value = value==null?"":value;
        this.displayValue = displayValue==null?"":displayValue;
        setViewValue();
    }

    /**
     * 更新界面上显示的组件 value/displayValue
     */
    private void setViewValue() {
        valueView.setText(value);
        displayView.setText(displayValue);
    }


    /**
     * 获取多选类型 组件的值列表
     * @return
     */
    public List<String> getValueList() {
        // An empty or blank value gives an empty list rather than [""].
        List<String> result = new ArrayList<String>();
        if(getValue()!=null && getValue().trim().length()!=0)
            result.addAll(Arrays.asList(getValue().split(",")));
        return result;
    }

    /**
     * 返回组件的 value值
     * @return
     */
    public String getValue() {
        return value;
    }

    /**
     * 返回组件的 display值
     * @return
     */
    public String getDisplayValue() {
        return displayValue;
    }

    /**
     * 获取组件的值是否为空
     * @return
     */
    public boolean isEmpty(){
        return this.value==null || this.value.trim().length()==0;
    }

    /**
     * dialog显示前恢复原值
     */
    public void restoreChooseValue(){
        List<String> compareValue = getValueList();

        // Marks an entry checked exactly when its value string is in the committed list; for
        // example, value "A,C" checks A and C and unchecks the rest.
        for (Map<String, Object> data : this.resultList) {
            Object value = data.get("value");
            if (value!=null){
                if(compareValue!=null){
                    if(compareValue.contains(value.toString()))
                        data.put("checkStatus", true);
                    else
                        data.put("checkStatus", false);
                }else {
                    data.put("checkStatus", false);
                }
            }else{
                if(compareValue==null)
                    data.put("checkStatus", true);
                else
                    data.put("checkStatus", false);
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * 清空组件的值
     */
    public void clearValue(){
        // Unchecks every entry before blanking the value, so the next showing starts clear in
        // either mode.
        for (Map<String, Object> map : resultList){
            map.put("checkStatus", false);
        }
        getAdapter().notifyDataSetChanged();
        setValue("","");
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setReadOnly(boolean readOnly){
        this.readOnly=readOnly;
    }

    /**
     * 如果disabled属性是true，组件不可编辑不可用（选择按钮消除），选择框不会显示。<br/>
     * 本方法能够立即生效
     * @param disabled
     */
    public void setDisabled(boolean disabled){
        // Takes effect immediately by hiding the button that opens the dialog.
        this.disabled=disabled;
        if (this.disabled) {
            imageButton.setVisibility(View.GONE);
        }else{
            imageButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置多选类型的组件 多选 到选时调用的监听事件
     */
    public void setMultiChooseListener(OnMultiChooseListener multiChooseListener) {
        this.multiChooseListener = multiChooseListener;
    }

    /**
     * 设置非多选类型的组件 选择时调用的监听事件
     */
    public void setChooseListener(OnChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    /**
     * 设置清空事件调用监听器
     */
    public void setClearListener(OnClearListener clearListener) {
        this.clearListener = clearListener;
    }

    /**
     * Called after a single-mode tap commits a value, with that item's map.
     */
    public interface OnChooseListener{
        void onChoose(Map<String, Object> data);
    }

    /**
     * Called after the multi-mode confirm button commits the checked entries.
     */
    public interface OnMultiChooseListener{
        void onChoose(List<Map<String, Object>> chooseDatas);
    }

    /**
     * Called after clearValue has run and the dialog has been dismissed.
     */
    public interface OnClearListener{
        void onClear();
    }

}
