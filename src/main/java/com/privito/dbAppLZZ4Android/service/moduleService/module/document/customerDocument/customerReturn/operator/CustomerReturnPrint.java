/*
 * Prints a customer return on a Bluetooth printer as a fixed-layout text receipt. print does not
 * use a document already on screen: it fetches the document again by sending params to the view
 * operator's URL, found through ModuleFactory under "customerReturn". On success it maps the JSON
 * result onto a CustomerReturnValueObject and builds the whole receipt in one StringBuffer:
 * header, items with running totals, discount and payable line, refund lines with their own total,
 * print time and footer. It then hands the text to BluetoothPrinterUtil.print, and only after that
 * signals the caller's overHandler.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerReturn.operator;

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
import com.privito.dbAppLZZ4Android.service.moduleService.operator.ViewOperator;
import com.privito.dbAppLZZ4Android.util.BluetoothPrinterUtil;
import com.privito.dbAppLZZ4Android.util.CalendarUtil;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerReturnValueObject.CustomerReturnItemValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerReturnValueObject.CustomerReturnValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.Date;
import java.util.Map;

public class CustomerReturnPrint implements PrintOperator {

    @Override
    public String getUrl() {
        return "customerReturnPrint.action";
    }

    /**
     * Builds the status part of the title line from two independent codes: status 1 gives 草稿,
     * status 2 gives 过账, and any other value adds nothing; redFlag 2 then appends " 被冲" and
     * redFlag 3 appends " 红冲". For example, status 2 with redFlag 3 yields "过账 红冲", while status 0
     * with redFlag 2 yields " 被冲" with its leading space, and no match at all yields an empty
     * string.
     */
    private String getDocStatusDesc(CustomerReturnValueObject vo){
        StringBuffer result=new StringBuffer("");
        if(vo.getStatus()==1){
            result.append("草稿");
        }else if(vo.getStatus()==2){
            result.append("过账");
        }
        if(vo.getRedFlag()==2){
            result.append(" ").append("被冲");
        }else if(vo.getRedFlag()==3){
            result.append(" ").append("红冲");
        }
        return result.toString();
    }

    /**
     * 打印销售退货单
     * @param context   界面Context
     * @param params    请求参数
     * @param overHandler   请求结束处理器
     */
    @Override
    public void print(final Context context, Map params,final Handler overHandler) {
        // Everything below runs inside onSuccessComplete, so this code prints nothing and does not
        // signal overHandler unless the view request succeeds.
        RequestUtil.sendRequestInfo(context, ModuleFactory.getInstance().getModuleOperator("customerReturn", OperatorEnum.view, ViewOperator.class).getUrl(), params,new  MyLoginResultCallback(context) {
            @Override
            protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {
                // The result is cast to JsonObject before mapping; a result of any other type
                // throws ClassCastException here.
                JsonObject jo=(JsonObject)resultObject;
                CustomerReturnValueObject vo=jo.toBean(CustomerReturnValueObject.class);

                // The first line takes its name from LoginUserInfo, the logged-in session, not
                // from the document; the document's own counterpart appears later on the 客户 line
                // via getConName.
                StringBuffer printInfo=new StringBuffer();
                //客户名称
                printInfo.append(ToolUtil.formatStringLength(LoginUserInfo.getInstance().getCustName(), ' ', 15, 1)).append("\n");
                //单据名称
                printInfo.append("         ").append("销售退货单").append("  ").append(getDocStatusDesc(vo)).append("\n");
                // Department and salesperson share one line, each passed through
                // formatStringLength with its own width argument (6 and 3).
                printInfo.append("部门:").append(ToolUtil.formatStringLength(vo.getOrgName(), ' ', 6, 1)).append("  ").append("业务员:").append(ToolUtil.formatStringLength(vo.getBusPsnName(), ' ', 3, 1)).append("\n");
                printInfo.append("客户:").append(ToolUtil.formatStringLength(vo.getConName(), ' ', 6, 1)).append("  ").append("\n");
                // substring(0,10) keeps the first ten characters of the formatted date, so
                // toDateString must return at least ten characters or this throws
                // StringIndexOutOfBoundsException; the expiry line below has the same requirement.
                printInfo.append("日期:").append(CalendarUtil.toDateString(vo.getDocDate()).substring(0,10)).append("  ").append("开单员:").append(ToolUtil.formatStringLength(LoginUserInfo.getInstance().getUserInfo().getUserName(), ' ', 3, 1)).append("\n");
                printInfo.append("单号:").append(vo.getDocode()).append("\n");
                printInfo.append("******************************").append("\n");
                // Under this header each item takes two lines: its name and bcd first, then a row
                // with the gift marker, price, quantity followed directly by its unit, and amount.
                printInfo.append("商品名称   单价   数量    金额").append("\n");

                //商品明细
                double sumQty=0.0;
                double sumAmt=0.0;
                // vo.getItems() here and vo.getPayFins() below must not be null, since a for-each
                // over null throws NullPointerException; an empty list leaves both totals at 0.0
                // and the total line still prints.
                for(CustomerReturnItemValueObject item:vo.getItems()){
                    //商品名称
                    printInfo.append(ToolUtil.formatStringLength(item.getSkuName(), ' ', 15, 1)).append(" ").append(item.getBcd()).append("\n");
                    // The expiry line appears only for items whose getMatuDate() is non-null.
                    if(item.getMatuDate()!=null) {
                        printInfo.append("到期日期:").append(CalendarUtil.toDateString(item.getMatuDate()).substring(0, 10)).append("\n");
                    }
                    //金额
                    if(item.getGift()==1){
                        // Gift items (getGift()==1) get 赠 in the first column; every other item
                        // gets an empty string through the same width-7 call, so the price always
                        // starts at the same position.
                        printInfo.append(ToolUtil.formatStringLength("赠", ' ', 7, 1));
                    }else{
                        printInfo.append(ToolUtil.formatStringLength("", ' ', 7, 1));
                    }
                    // "#,##0.##" reads as a DecimalFormat pattern with grouping and at most two
                    // decimals, e.g. 1234.5 becomes "1,234.5" and 3.0 becomes "3".
                    printInfo.append(ToolUtil.formatStringLength(StringUtil.format(item.getSalesPrice(),"#,##0.##",null), ' ', 7, 0))
                            .append(ToolUtil.formatStringLength(StringUtil.format(item.getQty(),"#,##0.##",null), ' ', 4, 0)).append(item.getSalUnit())
                            .append(ToolUtil.formatStringLength(StringUtil.format(item.getSalesAmt(),"#,##0.##",null), ' ', 9, 0))
                            .append("\n");

                    // Every item feeds the running totals, gifts included; two items with qty 2
                    // and 3 give MathUtil.add(MathUtil.add(0.0, 2), 3) as the printed quantity
                    // total.
                    sumQty= MathUtil.add(sumQty,item.getQty());
                    sumAmt=MathUtil.add(sumAmt,item.getSalesAmt());
                }
                // This line prints sumQty and sumAmt as summed in the loop, not totals sent by the
                // server.
                printInfo.append("商品合计:").append("   ").append(ToolUtil.formatStringLength(StringUtil.format(sumQty,"#,##0.##",null), ' ', 9, 0)).append(ToolUtil.formatStringLength(StringUtil.format(sumAmt,"#,##0.##",null), ' ', 10, 0)).append("\n");
                printInfo.append("******************************").append("\n");
                // Discount and payable total come straight from the document's getDisAmt and
                // getTotalAmt, not from the item sums above.
                printInfo.append("优惠:").append(ToolUtil.formatStringLength(StringUtil.format(vo.getDisAmt(),"#,##0.##",null), ' ', 6, 1)).append("应付合计:").append(ToolUtil.formatStringLength(StringUtil.format(vo.getTotalAmt(),"#,##0.##",null), ' ', 10, 0)).append("\n");
                printInfo.append("******************************").append("\n");

                //退款信息
                printInfo.append("退款信息:").append("\n");
                printInfo.append(ToolUtil.formatStringLength("科目", ' ', 16, 0)).append(ToolUtil.formatStringLength("金额", ' ', 10, 0)).append("\n");
                // retAmt is summed from the payFins lines alone, independently of getTotalAmt, and
                // printed as the refund total; with no lines it stays 0.0.
                double retAmt=0.0;
                for(DocumentFinValueObject ret:vo.getPayFins()){
                    printInfo.append(ToolUtil.formatStringLength(ret.getAccName(), ' ', 16, 0)).append(ToolUtil.formatStringLength(StringUtil.format(ret.getFinAmt(),"#,##0.##",null), ' ', 10, 0)).append("\n");
                    retAmt=MathUtil.add(retAmt,ret.getFinAmt());
                }
                printInfo.append(ToolUtil.formatStringLength("退款合计:", ' ', 14, 0)).append(ToolUtil.formatStringLength(StringUtil.format(retAmt,"#,##0.##",null), ' ', 10, 0)).append("\n");

                // The print time comes from the device clock when printing, not from the document
                // date.
                printInfo.append(CalendarUtil.toDateString(new Date())).append("\n");
                // Footer text is read from the setting print.foot_info, with the second argument
                // as the fallback text.
                printInfo.append(SettingInfo.getInstance().getString("print.foot_info","本技术支持由 \n样板软件工作室 提供\n公司网址:www.vendor.example")).append("\n");
                BluetoothPrinterUtil.print(context, printInfo.toString());
                // A null handler is allowed and skipped; otherwise it gets message 0 once
                // BluetoothPrinterUtil.print has returned.
                if(overHandler!=null){
                    overHandler.sendEmptyMessage(0);
                }
            }
        });
    }
}
