/*
 * A text field plus a button that hold one date or time, which the user picks through a system
 * picker dialog. The value lives in cal, and the empty flag separates "no value" from whatever
 * time cal holds. Both picker callbacks capture the old value, store the new one through
 * setValue(Date) and then notify onChangedListener. Calls to setValue from code do not notify it.
 * df formats the displayed text and parses strings given to setValue(String).
 */
package com.privito.dbAppLZZ4Android.widget.datePick;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.log.MyLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间控件
 */
public class DatePickText extends LinearLayout {
	/**
	 * DATE opens a date picker and TIME a 24-hour time picker; any other value falls back to the
	 * date picker.
	 */
	private Integer dateType;

	private TextView edit;

	private ImageButton btn_date;
	

	/**
	 * Holds the current value. After clear it holds the current time, so pickers open on today
	 * even when the field is empty.
	 */
	private final Calendar cal = Calendar
			.getInstance(Locale.SIMPLIFIED_CHINESE);
	// 当前值是否为空
	private boolean empty;

	private String dateFormatStr;

	private SimpleDateFormat df;

	private OnChangedListener onChangedListener;

	/**
	 * Starts from the current moment and replaces only year, month and day. The time of day
	 * becomes the time of picking, not the time held before. The month arrives zero-based, as
	 * Calendar.MONTH expects.
	 */
	private DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int month,
				int dayOfMonth) {
			// Read before setValue overwrites cal; it is null when the field was empty.
			Date oldValue = getValue();

			Calendar tempCal = Calendar
					.getInstance(Locale.SIMPLIFIED_CHINESE);
			tempCal.set(Calendar.YEAR, year);
			tempCal.set(Calendar.MONTH, month);
			tempCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

			setValue(tempCal.getTime());
			Date newValue = getValue();

			if (onChangedListener != null) {
				onChangedListener.onChanged(oldValue, newValue);
			}
		}
	};

	/**
	 * Without attributes, the date type is DATE and df uses the default pattern of the default
	 * locale.
	 */
	public DatePickText(Context context) {
		super(context);
		this.dateType = DATE;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.date_pick, this);
		edit = (TextView) findViewById(R.id.date_txt);
		btn_date = (ImageButton) findViewById(R.id.date_btn);
		df = new SimpleDateFormat();
		// clear writes to edit, so it must run after findViewById.
		clear();
		processUi(context);
	}

	public DatePickText(Context context, AttributeSet attrs) {
		super(context, attrs);

		// 获取属性
		TypedArray typeA = context.obtainStyledAttributes(attrs,
				R.styleable.myAttr);
		try {
			//取得日期显示格式dateFormatStr
			this.dateFormatStr = typeA.getString(0);
			//取得dateFormat:0/1，在日期转换格式后显示DatePickerDialog/TimePickerDialog
			this.dateType = typeA.getInteger(1, DATE);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			inflater.inflate(R.layout.date_pick, this);

			edit = (TextView) findViewById(R.id.date_txt);
			//设置文本输入框的提示信息Hint=格式str
			edit.setHint(dateFormatStr);
			//取得按钮
			btn_date = (ImageButton) findViewById(R.id.date_btn);
			//设置日期转换
			df = new SimpleDateFormat(dateFormatStr);

			// The initial value is parsed with df, so it must match the format attribute, or the
			// field starts empty.
			setValue(typeA.getString(5));
		} finally {
			// Inside finally, so the TypedArray is recycled even if inflating or parsing throws.
			typeA.recycle();
		}
		//按钮点击事件
		processUi(context);
	}

	private void processUi(final Context context) {
		btn_date.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//显示日期或时间选择框
				buildDateOrTimeDialog(context);
			}
		});

		edit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	private void buildDateOrTimeDialog(Context context){
		switch(dateType){
		case DATE:
			new DatePickerDialog(context, listener, cal.get(Calendar.YEAR), cal
					.get(Calendar.MONTH), cal
					.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case TIME:
			new TimePickerDialog(context, timeListen, cal
					.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true).show();
			break;
		default:
			new DatePickerDialog(context, listener, cal.get(Calendar.YEAR), cal
					.get(Calendar.MONTH), cal
					.get(Calendar.DAY_OF_MONTH)).show();
			break;	
		}		
	}
	
	
	/**
	 * Puts the chosen hour and minute on today's date, whatever date was held before. Picking
	 * 14:05 gives today at 14:05, with the seconds of the moment of picking.
	 */
	TimePickerDialog.OnTimeSetListener timeListen =new TimePickerDialog.OnTimeSetListener(){
		
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			Date oldValue = getValue();
			Calendar tempCal = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE);
			tempCal.set(Calendar.HOUR_OF_DAY, hourOfDay);
			tempCal.set(Calendar.MINUTE, minute);
			tempCal.set(Calendar.SECOND, tempCal.get(Calendar.SECOND));
			setValue(tempCal.getTime());
			Date newValue = getValue();
			if (onChangedListener != null) {
				onChangedListener.onChanged(oldValue, newValue);
			}			
		}		
	};

	/**
	 * 在有数据改变时触发的事件，该事件在setValue()后不触发。
	 * @return OnChangedListener
	 */
	public OnChangedListener getOnChangedListener() {
		return onChangedListener;
	}

	/**
	 * 在有数据改变时触发的事件，该事件在setValue()后不触发。
	 * @param onChangedListener 当前控件的数据变更监听器
	 */
	public void setOnChangedListener(OnChangedListener onChangedListener) {
		this.onChangedListener = onChangedListener;
	}

	/**
	 * 使用日期的字符串表示形式设置当前控件的数据值。
	 * @param dateStr 给控件设置的日期字符串, 格式必须与DatePickText设置的dateFormat相对应, 如dateFormat为yyyy-MM-dd, 此处value应为2012-01-01.    
	 */ 
	public void setValue(String dateStr) {
		try {
			// Blank strings clear the field. Other input is trimmed and then parsed. With the
			// format yyyy-MM-dd, " 2012-01-01 " shows as 2012-01-01.
			if (dateStr != null && dateStr.trim().length() != 0) {
				setValue(df.parse(dateStr.trim()));
			} else {
				clear();
			}
		} catch (ParseException e) {
			// A parse failure is logged and clears the field; it does not throw.
			MyLog
					.e("dateFormatError", e
							.getMessage());
			clear();
		}
	}

	/**
	 * 使用当前控件日期值(Date类实例)设置当前数据域的数据值。
	 * @param date 给控件设置的java.util.Date数据值。
	 */
	public void setValue(Date date) {
		if (date != null) {
			empty = false;
			// cal is updated, so the next picker opens on this value.
			cal.setTime(date);
			edit.setText(df.format(date));
		} else {
			clear();
		}
	}

	/**
	 * 取得当前控件的日期值(Date类实例)。
	 * @return 返回当前控件内的日期值。 
	 */
	public Date getValue() {
		// Returns null when empty, even though cal still holds a time.
		return isEmpty() ? null : cal.getTime();
	}

	/**
	 * 取得控件内日期值的字符串表示。 
	 * @return 返回控件内日期按设置值转换后的字符串值。
	 */
	public String getValueAsString() {
		// Returns an empty string when empty, not null.
		return isEmpty() ? "" : df.format(cal.getTime());
	}

	public interface OnChangedListener {
		void onChanged(Date oldValue, Date newValue);
	}

	/*
	 * 返回当前控件内日期值是否为Null
	 * @return 返回控件内日期是否为空值。
	 */
	public boolean isEmpty() {
		return empty;
	}
	
	public static final	int DATE = 0;
	public static final int TIME = 1;
	public static final int LEFT= 0x002;
	public static final int RIGHT = 0x003;
	public static final	int TOP = 0x0000;
	public static final	int BOTTOM= 0x0001;

	/**
	 * 清除控件内存储的值，使该控件值处于空状态。
	 */
	public void clear() {
		empty = true;
		cal.setTime(new Date());
		edit.setText("");
	}
}
