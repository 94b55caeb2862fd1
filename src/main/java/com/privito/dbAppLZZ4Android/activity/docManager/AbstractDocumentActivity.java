package com.privito.dbAppLZZ4Android.activity.docManager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.service.moduleService.ModuleFactory;
import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.AddOperator;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.EditOperator;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.PrintOperator;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.ViewOperator;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;
import com.privito.dbAppLZZ4Android.util.I18nUtil;
import com.privito.dbAppLZZ4Android.util.MyLocationInstance;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.widget.datePick.DatePickText;
import com.privito.dbAppLZZ4Android.widget.dialog.PromptCheckMessageBuilder;
import com.privito.dbAppLZZ4Android.widget.dialog.ShowCheckMessageBuilder;
import com.privito.dbAppLZZ4Android.widget.dialog.ShowMessageBuilder;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemChoose;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemUser;
import com.privito.dbAppLZZ4Android.widget.helpDialog.HelpDialogEnum;
import com.privito.dbAppLZZ4Android.widget.helpDialog.HelpDialogInstance;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.systemValueObject.userSystemValueObject.userValueObject.SystemUserLocationValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractDocumentActivity extends DocumentChangedActivity {
	protected TextView titleView;
	protected Button helpButton;
	protected Button printButton;

	protected TextView docodeView;
	protected DatePickText docDateView;
	protected DynamicItemChoose busPsnView;
	protected EditText notesView;

	protected LinearLayout checkMessageInfoLayout;
	protected Button copyAddButton;
	protected Button saveButton;
	protected Button saveValidButton;
	
	protected String checkMessage;
	
	//获得新编号之后执行添加保存的Handler
	private Handler saveInfoHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 从消息中获得参数部分的valueObject对象
			Bundle bundle = msg.getData();
			AbstractDocumentValueObject params = 
				(AbstractDocumentValueObject) bundle.getSerializable("valueObject");
			
			boolean needValid = bundle.getBoolean("needValid");
			
			saveOrEditInfo(params,
					ModuleFactory
							.getInstance()
							.getModuleOperator(getModuleName(),
									OperatorEnum.add, AddOperator.class)
							.getUrl(),
					needValid);
		};
	};
	
	//改变docode的Handler
	private Handler setDocodeViewValueHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 从消息中获得docode
			Bundle bundle = msg.getData();
			docodeView.setText(bundle.getString("docode"));
		};
	};
	//保存或者保存并核实后显示成功的弹出框的Handler
	private Handler showSuccessHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 从消息中获得成功信息和docode
			Bundle bundle = msg.getData();
			
			String message = bundle.getString("successMessage");
			final String docode = bundle.getString("docode");
			ShowMessageBuilder builder = new ShowMessageBuilder(
					AbstractDocumentActivity.this, message);
			builder.setOnNegativeListener(
					new ShowMessageBuilder.OnNegativeListener() {
						@Override
						public void next() {
							// 刷新数据并显示
							loadData(docode);
						}
					});						
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					// 刷新数据并显示
					loadData(docode);
				}
			});
			builder.setNeutralButton(R.string.application_button_print,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Map<String, Serializable> params =
								new HashMap<String, Serializable>();
					        params.put("docode", docode);
							//判断是否存在打印模块
							if (ModuleFactory.getInstance().hasModuleOperator(getModuleName(),
									OperatorEnum.print, PrintOperator.class)) {
								try {
									ModuleFactory.getInstance()
											.getModuleOperator(getModuleName(),
													OperatorEnum.print,
													PrintOperator.class)
											.print(AbstractDocumentActivity.this,
													params, new Handler() {
												@Override
												public void handleMessage(Message msg) {
													// 刷新数据并显示
													loadData(docode);
												}
											});
								} catch (NotSupportException e) {
									ToastRequestErrorInfoService.showErrorMessage(
											getApplicationContext(), "暂不支持此功能");
								}
							} else {
								ToastRequestErrorInfoService.showErrorMessage(
										getApplicationContext(), "暂不支持此功能");
							}
						}
					});
			builder.show();
		};
	};
	//保存或者保存并审核之后执行核实的Handler
	private Handler validHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 从消息中获得参数部分的docode
			Bundle bundle = msg.getData();
			final String docode = bundle.getString("docode");
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("docode", docode);
	        // 发送请求
			RequestUtil.sendRequestInfo(
					AbstractDocumentActivity.this,
					ModuleFactory
							.getInstance()
							.getModuleOperator(getModuleName(), OperatorEnum.valid,
									ValidOperator.class).getUrl(), params,
					new MyLoginResultCallback(AbstractDocumentActivity.this) {
						@Override
						protected void onSuccessComplete(RequestInfo requestInfo,
								TransportResult result, Object resultObject) {
							JsonObject jo = (JsonObject) resultObject;

							Message message = Message.obtain(showSuccessHandler);
							Bundle bundle = new Bundle(2);
							bundle.putString("successMessage", 
									jo.getString("simple_success_information"));
							bundle.putString("docode", docode);
							message.setData(bundle);
							
							//发送消息到Handler
							showSuccessHandler.sendMessage(message);
						}
					});
		};
	};
	//强制核实以及确认提示信息的Handler
	private Handler sureCheckMessageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 从消息中获得needValid、提示信息和docode
			Bundle bundle = msg.getData();
			
			final boolean needValid = bundle.getBoolean("needValid");
			String checkMessage = I18nUtil.getInstance().analysisI18nString(
					bundle.getString("checkMessage"));
			final String docode = bundle.getString("docode");
			
			PromptCheckMessageBuilder builder = new PromptCheckMessageBuilder(
					AbstractDocumentActivity.this, checkMessage);
			// 设置确定按钮的监听以及确定后的请求
			builder.setOnPositiveListener(new PromptCheckMessageBuilder.OnPositiveListener() {
				@Override
				public void next() {
					// 强制核实，设置请求参数
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("docode", docode);

					// 发送请求
					RequestUtil.sendRequestInfo(
							AbstractDocumentActivity.this,
							ModuleFactory
									.getInstance()
									.getModuleOperator(getModuleName(),
											OperatorEnum.forcePass,
											ForcePassOperator.class).getUrl(),
							params,
							new MyLoginResultCallback(AbstractDocumentActivity.this) {
								@Override
								protected void onSuccessComplete(RequestInfo requestInfo,
										TransportResult result, Object resultObject) {
									JsonObject jo = (JsonObject) resultObject;

									if (needValid) {
										//保存并核实
										Message message = Message.obtain(validHandler);
										Bundle bundle = new Bundle(1);
										bundle.putString("docode", docode);
										message.setData(bundle);
										
										//发送消息到Handler
										validHandler.sendMessage(message);
									} else {
										//仅保存
										Message message = Message.obtain(showSuccessHandler);
										Bundle bundle = new Bundle(2);
										bundle.putString("docode", docode);
										bundle.putString("successMessage", 
												jo.getString("simple_success_information"));
										message.setData(bundle);
										
										//发送消息到Handler
										showSuccessHandler.sendMessage(message);
									}
								}
							});
				}
			});
			
			// 设置取消按钮的监听事件
			builder.setOnNegativeListener(new PromptCheckMessageBuilder.OnNegativeListener() {
				@Override
				public void next() {
					// 刷新数据并显示
					loadData(docode);
				}
			});
			// 对话框被取消时同样刷新数据
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					// 刷新数据并显示
					loadData(docode);
				}
			});
			
			builder.show();
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		bindComponent();

		bindInfoAndListener();
		
		//开始接收获取数据
		receiveInfo();

		// 初始化改变监听
		initChanged();
	}

	protected void receiveInfo() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			String docode = bundle.getString("docode");
			if (docode != null && docode.trim().length() != 0) {
				loadData(docode);
			}
			receiveOtherInfo(bundle);
		}
	}

	protected abstract void receiveOtherInfo(Bundle bundle);
	
	protected void autoListHeight(ListView listView) {
		int totalHeight = 0;
		for (int i = 0; i < listView.getAdapter().getCount(); i++) {
			View listItem = listView.getAdapter().getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listView.getAdapter()
						.getCount() - 1));
		listView.setLayoutParams(params);
	}

	protected void bindComponent() {
		setContentView(getDocumentContentView());
		
		
		titleView = (TextView) findViewById(R.id.headerbar_title);
		helpButton = (Button) findViewById(R.id.btn_left);
		printButton = (Button) findViewById(R.id.btn_right);

		docodeView = (TextView) findViewById(R.id.docode);
		docDateView = (DatePickText) findViewById(R.id.docDate);
		busPsnView = (DynamicItemChoose) findViewById(R.id.busPsn);
		notesView = (EditText) findViewById(R.id.notes);

		checkMessageInfoLayout = (LinearLayout) findViewById(R.id.checkMessageInfo);

		copyAddButton = (Button) findViewById(R.id.copyAddButton);
		saveButton = (Button) findViewById(R.id.saveButton);
		saveValidButton = (Button) findViewById(R.id.saveValidButton);
	}

	protected void bindInfoAndListener() {
		// 初始化标题和帮助页面部分
		titleView.setText(getTitleName());
		docDateView.setValue(new Date());
		((DynamicItemUser) busPsnView).setParamOfValid();

		helpButton.setVisibility(View.VISIBLE);
		helpButton.setText("帮助");
		helpButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StringBuffer info = new StringBuffer();
				info.append("正在写作当中:").append('\r').append('\n');

				HelpDialogInstance.findDialog(AbstractDocumentActivity.this,
						HelpDialogEnum.str, info.toString()).show();
			}
		});

		printButton.setText("打印");
		printButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String docode = docodeView.getText().toString();
				if (docode != null && docode.trim().length() != 0) {
					Map<String, Serializable> params =
						new HashMap<String, Serializable>();
			        params.put("docode", docode);
					try {
						ModuleFactory
								.getInstance()
								.getModuleOperator(getModuleName(),
										OperatorEnum.print, PrintOperator.class)
								.print(AbstractDocumentActivity.this, 
										params, null);
					} catch (NotSupportException e) {
						ToastRequestErrorInfoService.showErrorMessage(
								getApplicationContext(), "暂不支持此功能");
					}
				} else {
					ToastRequestErrorInfoService.showErrorMessage(
							getApplicationContext(), "单据还未保存");
				}
			}
		});

		// 设置提示信息部分的显示与设置监听器
		TextView tv = (TextView) checkMessageInfoLayout
				.findViewById(R.id.textView);
		tv.setText(R.string.checkMessage_info_label_text);

		checkMessageInfoLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowCheckMessageBuilder builder = new ShowCheckMessageBuilder(
						AbstractDocumentActivity.this, checkMessage);

				builder.show();
			}
		});

		// 复制并添加为新建按钮的监听器，作为新建使用
		copyAddButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 判断间隔时间，快速连击拦截
				if (!FastDoubleClickUtil.isFastDoubleClick()) {
					sendInfo(true, false);
				}
			}
		});

		// 保存按钮的监听器
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 判断间隔时间，快速连击拦截
				if (!FastDoubleClickUtil.isFastDoubleClick()) {
					sendInfo(false, false);
				}
			}
		});

		// 保存并核实按钮的监听器
		saveValidButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 判断间隔时间，快速连击拦截
				if (!FastDoubleClickUtil.isFastDoubleClick()) {
					sendInfo(false, true);
				}
			}
		});
	}

	protected void loadData(String docode) {
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// 从消息中获得loadResult部分的valueObject对象
				Bundle bundle = msg.getData();
				AbstractDocumentValueObject vo = 
					(AbstractDocumentValueObject) 
					bundle.getSerializable("loadResult");

				// 插入通用部分的数据
				docodeView.setText(vo.getDocode());
				docDateView.setValue(vo.getDocDate());
				busPsnView.setValue(vo.getBusPsn(), vo.getBusPsnName());
				notesView.setText(vo.getNotes());
				//将checkMessage放置进去
				checkMessage = I18nUtil.getInstance().analysisI18nString(
						vo.getCheckMessage().getCheckMessage());
				
				// 插入独立部分的数据
				insertViewByLoaded(vo);

				// 完成插入，需要再初始化监听器
				initChanged();

				// 初始化打印按钮
				printButton.setVisibility(View.VISIBLE);
			}
		};

		// 从服务器上获得数据
		Map<String, String> params = new HashMap<String, String>();
		params.put("docode", docode);
		RequestUtil.sendRequestInfo(
				this,
				ModuleFactory
						.getInstance()
						.getModuleOperator(getModuleName(), OperatorEnum.view,
								ViewOperator.class).getUrl(), params,
				new MyLoginResultCallback(AbstractDocumentActivity.this) {
					@Override
					protected void onSuccessComplete(RequestInfo requestInfo,
							TransportResult result, Object resultObject) {
						JsonObject jo = (JsonObject) resultObject;

						// 在这里对返回值进行分析
						AbstractDocumentValueObject vo = analysisLoadResult(jo);

						// 向消息中添加数据
						Message message = Message.obtain(handler);
						Bundle bundle = new Bundle(1);
						bundle.putSerializable("loadResult", vo);
						message.setData(bundle);

						// 发送消息到Handler
						handler.sendMessage(message);
					}
				});
	}
	
	protected abstract AbstractDocumentValueObject analysisLoadResult(JsonObject jo);
	
	protected abstract void insertViewByLoaded(AbstractDocumentValueObject vo);

	protected abstract String getModuleName();

	protected abstract String getTitleName();

	protected abstract int getDocumentContentView();
	
	protected abstract AbstractDocumentValueObject createSubmitInfo();

	private AbstractDocumentValueObject getSubmitInfo() {
		// 单据日期不能为空
		if (!checkDocDate()) {
			return null;
		}
		AbstractDocumentValueObject vo = createSubmitInfo();
		if (vo != null) {
			// 填入共用部分
			vo.setDocode(docodeView.getText().toString());// 编码
			vo.setDocDate(docDateView.getValue());// 单据日期
			vo.setBusPsn(busPsnView.getValue());// 业务人
			vo.setNotes(notesView.getText().toString());// 备注
		}

		return vo;
	}
	
	private void sendLocation() {
		MyLocationInstance.getInstance().requestLocation(this,
				new MyLocationInstance.MyLocationListener() {
					@Override
					public void onReceiveLocation(
							double longitude,
							double latitude,
							BDLocation location) {
						MyLocationInstance.getInstance().stopLocation();
						
						SystemUserLocationValueObject param =
							new SystemUserLocationValueObject();
						param.setGis_lat(latitude);
						param.setGis_lng(longitude);
						
						sendLocationInfo(param);
					}
					
					@Override
					public void onFaultReceiveLocation(BDLocation location) {
						MyLocationInstance.getInstance().stopLocation();

						sendLocationInfo(new SystemUserLocationValueObject());
					}
					
					private void sendLocationInfo(SystemUserLocationValueObject param) {
						RequestUtil.sendRequestInfo(
								AbstractDocumentActivity.this
										.getApplicationContext(),
								"systemUserLocationSave.action",
								param,
								new MyLoginResultCallback(
										AbstractDocumentActivity.this
												.getApplicationContext()) {
							@Override
							protected void onSuccessComplete(
									RequestInfo requestInfo,
									TransportResult result,
									Object resultObject) {
							}
						});
					}
				});
	}

	protected void sendInfo(boolean copyAdd, final boolean needValid) {
		// 获得需要提交的信息
		final AbstractDocumentValueObject params = getSubmitInfo();

		if (params != null) {
			if (params.getDocode() == null || params.getDocode().trim().length() == 0 || copyAdd) {
				// 获得新的编号后再提交
				RequestUtil.sendRequestInfo(AbstractDocumentActivity.this,
						ModuleFactory.getInstance().getModuleOperator(
								getModuleName(),
								OperatorEnum.findNewDocode,
								FindNewDocodeOperator.class).getUrl(),
						null, new MyLoginResultCallback(
								AbstractDocumentActivity.this) {
					@Override
					protected void  onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {
						JsonObject jo = (JsonObject) resultObject;

						// 从服务器端获得新的编号
						params.setDocode(jo.getString("newDocode"));

						//发送消息
						Message message = Message.obtain(saveInfoHandler);
						Bundle bundle =	new Bundle(2);
						bundle.putSerializable("valueObject", params);
						bundle.putBoolean("needValid", needValid);
						message.setData(bundle);
						
						//发送消息到Handler
						saveInfoHandler.sendMessage(message);
					}
				});
			} else {
				saveOrEditInfo(
						params,
						ModuleFactory
								.getInstance()
								.getModuleOperator(getModuleName(),
										OperatorEnum.edit, EditOperator.class)
								.getUrl(),
						needValid);
			}
			
			//发送位置数据
			sendLocation();
		}
	}
	
	private void saveOrEditInfo(final AbstractDocumentValueObject params, 
			String url, final boolean needValid) {
		List<String> mappingKeys = Arrays.asList("items", "exts", "fees", "payFins", "fins", "operatorLogs");
		
		// 发送保存请求
		RequestUtil.sendRequestInfo(AbstractDocumentActivity.this, url,
				params, mappingKeys, new MyLoginResultCallback(this) {
					@Override
					protected void onSuccessComplete(RequestInfo requestInfo,
							TransportResult result, Object resultObject) {
						JsonObject jo = (JsonObject) resultObject;
						
						Message setDocodeMessage = 
								Message.obtain(setDocodeViewValueHandler);
						Bundle setDocodeBundle =
								new Bundle(1);
						setDocodeBundle.putString("docode", params.getDocode());
						setDocodeMessage.setData(setDocodeBundle);
						
						setDocodeViewValueHandler.sendMessage(setDocodeMessage);

						// 初始化编辑监听
						initChanged();
						setResult(RESULT_OK);

						// 弹出确认框
						if (jo.getBoolean("checkSuccess")) {
							if (needValid) {
								//保存并核实
								Message message = Message.obtain(validHandler);
								Bundle bundle = new Bundle(1);
								bundle.putString("docode", params.getDocode());
								message.setData(bundle);
								
								//发送消息到Handler
								validHandler.sendMessage(message);
							} else {
								//仅保存
								Message message = Message.obtain(showSuccessHandler);
								Bundle bundle = new Bundle(2);
								bundle.putString("successMessage", 
										jo.getString("checkMessage"));
								bundle.putString("docode", params.getDocode());
								message.setData(bundle);
								
								//发送消息到Handler
								showSuccessHandler.sendMessage(message);
							}
						} else {
							//核实失败，强制核实
							Message message = Message.obtain(sureCheckMessageHandler);
							Bundle bundle = new Bundle(3);
							bundle.putBoolean("needValid", needValid);
							bundle.putString("checkMessage",
									jo.getString("checkMessage"));
							bundle.putString("docode", params.getDocode());
							message.setData(bundle);
							
							//发送消息到Handler
							sureCheckMessageHandler.sendMessage(message);
						}
					}
				}, true, null, null);
	}
	
	private boolean checkDocDate() {
		if (docDateView.isEmpty()) {
			ToastRequestErrorInfoService.showErrorMessage(
					getApplicationContext(),
					getResources().getText(R.string.docDateNullError));
			return false;
		}
		return true;
	}
}
