/*
 * Prints a sales exchange document as plain text on a Bluetooth printer. print sends params to the
 * view operator's URL, which it finds through ModuleFactory. On success it turns the JSON reply
 * into a CustomerChangeValueObject and builds the receipt in one StringBuffer: header, sold items,
 * returned items, discount and amount due, then payment lines. It hands the text to
 * BluetoothPrinterUtil and then signals overHandler. getDocStatusDesc supplies the status text in
 * the heading.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerChange.operator;

import android.content.Context;
import android.os.Handler;

import cn.com.evsatia.mathUtil.MathUtil;
import cn.com.evsatia.stringUtil.StringUtil;

import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.model.LoginUserInfo;
import com.privito.dbAppLZZ4Android.model.SettingInfo;
import com.privito.dbAppLZZ4Android.service.moduleService.ModuleFactory;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.PrintOperator;
import com.privito.dbAppLZZ4Android.util.BluetoothPrinterUtil;
import com.privito.dbAppLZZ4Android.util.CalendarUtil;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerChangeValueObject.CustomerChangeInItemValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerChangeValueObject.CustomerChangeOutItemValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerChangeValueObject.CustomerChangeValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.Date;
import java.util.Map;

/**
 * 销售往来单打印实现类
 */
public class CustomerChangePrint implements PrintOperator {

	@Override
	public String getUrl() {
		return "customerChangePrint.action";
	}
	
	/**
	 * Status 1 gives 草稿 and status 2 gives 过账. Red flag 2 appends " 被冲" and red flag 3 appends "
	 * 红冲", so status 2 with red flag 3 gives "过账 红冲". Other codes add nothing, and when neither
	 * code is known the result is an empty string. getStatus and getRedFlag must be non-null
	 * because intValue is called on them.
	 */
	private String getDocStatusDesc(CustomerChangeValueObject valueObject){
		StringBuffer result=new StringBuffer("");
		if(valueObject.getStatus().intValue()==1){
			result.append("草稿");
		}else if(valueObject.getStatus().intValue()==2){
			result.append("过账");
		}
		if(valueObject.getRedFlag().intValue()==2){
			result.append(" ").append("被冲");
		}else if(valueObject.getRedFlag().intValue()==3){
			result.append(" ").append("红冲");
		}
		return result.toString();
	}
	
	@Override
	public void print(final Context context,Map params,final Handler overHandler) {
		// params go unchanged to the view action, so they must identify the document as that
		// action expects. Only onSuccessComplete is overridden, so on any other outcome this code
		// prints nothing and sends nothing to overHandler.
		RequestUtil.sendRequestInfo(context,
			ModuleFactory.getInstance().getModuleOperator("customerChange",OperatorEnum.view, CustomerChangeView.class).getUrl(),
			params,
			new MyLoginResultCallback(context){
				@Override
				protected void onSuccessComplete(RequestInfo requestInfo,TransportResult result,Object resultObject) {
					JsonObject jo=(JsonObject)resultObject;
					CustomerChangeValueObject vo=jo.toBean(CustomerChangeValueObject.class);
					StringBuffer printInfo=new StringBuffer();
					// Each formatStringLength call fits a value to the given width using spaces.
					// Name fields pass mode 1 and number columns pass mode 0.
					printInfo.append(ToolUtil.formatStringLength(LoginUserInfo.getInstance().getCustName(), ' ',15,1)).append("\n");
					printInfo.append("         销售往来单").append("  ")
						.append(getDocStatusDesc(vo)).append("\n");
					printInfo.append("部门:").append(ToolUtil.formatStringLength(vo.getOrgName(), ' ', 6, 1)).append("  ")
						.append("业务员:").append(ToolUtil.formatStringLength(vo.getBusPsnName(), ' ', 3, 1)).append("\n");
					printInfo.append("客户:").append(ToolUtil.formatStringLength(vo.getConName(), ' ', 6, 1)).append("  ")
						.append("\n");
					// Only the first ten characters of the formatted document date are printed, so
					// toDateString must return at least that many characters.
					printInfo.append("日期:").append(CalendarUtil.toDateString(vo.getDocDate()).substring(0,10)).append("  ")
						.append("开单员:").append(ToolUtil.formatStringLength(LoginUserInfo.getInstance().getUserInfo().getUserName(), ' ', 3, 1)).append("\n");
					printInfo.append("单号:").append(vo.getDocode()).append("\n");
					printInfo.append("***********商品销售************").append("\n");
					printInfo.append("商品名称   单价   数量    金额").append("\n");
					// The sales total is summed from the listed salesAmt values with MathUtil.add;
					// it is not read from the document. An empty outItems list prints 0. Each item
					// takes two lines, or three when it has a maturity date.
					double outSumAmt=0;
					for(CustomerChangeOutItemValueObject item:vo.getOutItems()){
						printInfo.append(ToolUtil.formatStringLength(item.getSkuName(), ' ', 15, 1)).append(" ").append(item.getBcd()).append("\n");
						if(item.getMatuDate()!=null){
							printInfo.append("到期日期:").append(CalendarUtil.toDateString(item.getMatuDate()).substring(0,10)).append("\n");
						}
						// The pattern #,##0.## groups thousands and keeps up to two decimals in
						// DecimalFormat terms, so 1234.5 prints as 1,234.5. Price, quantity plus
						// sale unit, and amount fill widths 15, 4 and 9.
						printInfo.append(ToolUtil.formatStringLength(StringUtil.format(item.getSalesPrice(), "#,##0.##", null), ' ', 15, 0))
								 .append(ToolUtil.formatStringLength(StringUtil.format(item.getQty(), "#,##0.##", null), ' ', 4, 0))
								 .append(item.getSalUnit())
								 .append(ToolUtil.formatStringLength(StringUtil.format(item.getSalesAmt(), "#,##0.##", null), ' ', 9, 0))
								 .append("\n");
						outSumAmt=MathUtil.add(outSumAmt,item.getSalesAmt());
					}
					printInfo.append("销售合计:").append(ToolUtil.formatStringLength(StringUtil.format(outSumAmt, "#,##0.##",null), ' ',21,0)).append("\n");
					printInfo.append("***********商品退货************").append("\n");
					printInfo.append("商品名称   单价   数量    金额").append("\n");
					double inSumAmt=0;
					// Returned items use the same layout as sold items and keep their own total,
					// inSumAmt.
					for(CustomerChangeInItemValueObject item:vo.getInItems()){
						printInfo.append(ToolUtil.formatStringLength(item.getSkuName(), ' ', 15, 1)).append(" ").append(item.getBcd()).append("\n");
						
						if(item.getMatuDate()!=null){
							printInfo.append("到期日期:").append(CalendarUtil.toDateString(item.getMatuDate()).substring(0,10)).append("\n");
						}
						printInfo.append(ToolUtil.formatStringLength(StringUtil.format(item.getSalesPrice(), "#,##0.##", null), ' ', 15, 0))
								 .append(ToolUtil.formatStringLength(StringUtil.format(item.getQty(), "#,##0.##", null), ' ', 4, 0))
								 .append(item.getSalUnit())
								 .append(ToolUtil.formatStringLength(StringUtil.format(item.getSalesAmt(), "#,##0.##", null), ' ', 9, 0))
								 .append("\n");
						inSumAmt=MathUtil.add(inSumAmt,item.getSalesAmt());
					}
					printInfo.append("退货合计:").append(ToolUtil.formatStringLength(StringUtil.format(inSumAmt, "#,##0.##",null), ' ',21,0)).append("\n");
					printInfo.append("******************************").append("\n");
					// Discount and amount due come straight from the document and are not computed
					// from the two totals above.
					printInfo.append("优惠:  ").append(StringUtil.format(vo.getDisAmt(), "#,##0.##", null)).append("         ")
						.append("应收合计:").append(StringUtil.format(vo.getTotalAmt(), "#,##0.##", null)).append("\n");
					printInfo.append("******************************").append("\n");
					printInfo.append("收款信息").append("\n");
					printInfo
							.append(ToolUtil.formatStringLength("科目", ' ', 16,0))
							.append(ToolUtil.formatStringLength("金额",' ', 10, 0))
							.append("\n");
					double recAmt=0;
					// Each payment line shows the account name padded to 16 and the amount padded
					// to 10. recAmt sums finAmt, so lines of 100 and 50.5 print a total of 150.5.
					for(DocumentFinValueObject fin:vo.getPayFins()){
						printInfo
								.append(ToolUtil.formatStringLength(fin.getAccName(), ' ', 16,0)).append(ToolUtil.formatStringLength(StringUtil.format(fin.getFinAmt(), "#,##0.##", null), ' ',10,0))
						        .append("\n");
						recAmt=MathUtil.add(recAmt, fin.getFinAmt());
					}
					printInfo
							.append(ToolUtil.formatStringLength("收款合计:", ' ', 14,0)).append(ToolUtil.formatStringLength(StringUtil.format(recAmt, "#,##0.##", null), ' ',10,0))
							.append("\n");
					// The printed time is the device clock at print time, not the document date.
					printInfo.append(CalendarUtil.toDateString(new Date())).append("\n");
					// The footer comes from the print.foot_info setting; the built-in text is the
					// fallback default.
					printInfo.append(SettingInfo.getInstance().getString("print.foot_info", "本技术支持由 \n示范软件工作室 提供\n公司网址:www.vendor.example"));
					BluetoothPrinterUtil.print(context,printInfo.toString());
					// overHandler gets message 0 only after BluetoothPrinterUtil.print returns,
					// and a null handler is skipped.
					if(overHandler!=null){
						overHandler.sendEmptyMessage(0);
					}
				}
			});
	}

}
