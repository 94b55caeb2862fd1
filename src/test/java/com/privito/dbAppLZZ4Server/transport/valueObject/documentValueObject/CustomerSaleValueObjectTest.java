package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject;

import static org.junit.Assert.*;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privito.dbAppLZZ4Android.model.document.customer.CustomerSaleItemValueObjectForAndroid;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.AbstractDealingValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.contactValueObject.ContactValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.MemberValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerSaleValueObject.CustomerSaleItemValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerSaleValueObject.CustomerSaleValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.innerDocumentValueObject.OrganizationContactDocumentFinValueObject;
import com.privito.dbAppRequest4Android.gsonAnalysis.MyGsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** A customer sale as the View action sends it, read and written the way CustomerSaleActivity does. */
public class CustomerSaleValueObjectTest {

	private static final String VIEW_JSON = "{'docode':'XS0001','docDate':'2024-03-05 10:20:30','busPsn':'U01','busPsnName':'Zhang',"
			+ "'notes':'n','status':1,'redFlag':1,'conno':'C01','conName':'Farm Co','orgCode':'O1','orgName':'Shop 1',"
			+ "'disAmt':2,'totalAmt':23,'checkMessage':{'checkMessage':'$needI18n{ok}'},"
			+ "'contact':{'dealingType':'contact','conno':'C01','conName':'Farm Co','recAccAmt':100.5},"
			+ "'items':[{'sno':1,'skuno':'S1','skuName':'Seed','unitid':'kg','salUnit':'kg','qty':2,'oriSalesPrice':10,"
			+ "'discount':90,'salesPrice':9,'salesAmt':18,'gift':0,'whno':'W1','matuDate':'2025-01-01'},"
			+ "{'sno':2,'skuno':'S2','skuName':'Bag','qty':1,'oriSalesPrice':5,'discount':100,'salesPrice':5,'salesAmt':5,'gift':0}],"
			+ "'fins':[{'accCode':'A1','accName':'Cash','finAmt':23,'conno':'C01','conName':'Farm Co','orgCode':'O1','orgName':'Shop 1'}],"
			+ "'payFins':[],'fees':[],'exts':[],"
			+ "'operatorLogs':[{'oprType':'add','oprDate':'2024-03-05 10:21:00','oprName':'Zhang','oprPsn':'U01','clientType':'MODIL'}]}";

	/**
	 * Gson cannot build the abstract type of the contact field on its own, so this adapter must be
	 * registered before any read.
	 */
	@BeforeClass
	public static void registerDealingAdapter() {
		// as MyApplication does at start: "dealingType" picks the contact class
		MyGsonBuilder.registerTypeAdapter(AbstractDealingValueObject.class, (JsonDeserializer<AbstractDealingValueObject>) (json, type, context) -> {
			// A dealing object without dealingType fails here; any type other than "contact" is
			// read as a member.
			String dealingType = json.getAsJsonObject().get("dealingType").getAsString();
			return MyGsonBuilder.createGson().fromJson(json, "contact".equals(dealingType) ? ContactValueObject.class : MemberValueObject.class);
		});
	}

	@Test
	public void readsTheViewResultAndWritesItBack() throws Exception {
		com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject jo = (com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject) new MyGsonBuilder()
				.fromJson(VIEW_JSON.replace('\'', '"'));
		CustomerSaleValueObject vo = jo.toBean(CustomerSaleValueObject.class);
		vo.getItems().clear();
		vo.getItems().addAll(jo.getJsonArray("items").toArray(CustomerSaleItemValueObjectForAndroid.class));
		vo.getFins().clear();
		vo.getFins().addAll(jo.getJsonArray("fins").toArray(OrganizationContactDocumentFinValueObject.class));

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		assertEquals("XS0001", vo.getDocode());
		assertEquals("2024-03-05 10:20:30", format.format(vo.getDocDate()));
		assertEquals("Zhang", vo.getBusPsnName());
		assertEquals(1, vo.getStatus().intValue());
		assertEquals("$needI18n{ok}", vo.getCheckMessage().getCheckMessage());
		assertEquals("C01", vo.getConno());
		// This cast holds only because dealingType is "contact".
		assertEquals(100.5, ((ContactValueObject) vo.getContact()).getRecAccAmt(), 0);

		List<CustomerSaleItemValueObject> items = new ArrayList<CustomerSaleItemValueObject>(vo.getItems());
		assertEquals(2, items.size());
		double sum = 0;
		for (CustomerSaleItemValueObject item : items) {
			sum += item.getSalesAmt();
		}
		// The item amounts add up to totalAmt: 18 + 5 = 23.
		assertEquals(vo.getTotalAmt(), sum, 0);
		CustomerSaleItemValueObjectForAndroid first = (CustomerSaleItemValueObjectForAndroid) items.get(0);
		assertEquals("Seed", first.getSkuName());
		// Quantity 3 at salesPrice 9 gives 27. Against oriSalesPrice 10, the discount is 3 × 1 =
		// 3.
		first.setItemQty(3.0);
		assertEquals(27.0, first.getSalesAmt(), 0);
		assertEquals(3.0, first.getDisAmt(), 0);

		OrganizationContactDocumentFinValueObject fin = (OrganizationContactDocumentFinValueObject) vo.getFins().iterator().next();
		assertEquals(23.0, fin.getFinAmt(), 0);
		assertEquals("Shop 1", fin.getOrgName());
		DocumentOperatorLogValueObject log = vo.getOperatorLogs().iterator().next();
		assertEquals("add", log.getOprType());
		assertEquals("2024-03-05 10:21:00", format.format(log.getOprDate()));

		// written back: the same keys, dates in the server's format
		JsonObject out = JsonParser.parseString(new MyGsonBuilder().toJson(vo)).getAsJsonObject();
		assertEquals("XS0001", out.get("docode").getAsString());
		assertEquals("2024-03-05 10:20:30", out.get("docDate").getAsString());
		assertEquals("$needI18n{ok}", out.getAsJsonObject("checkMessage").get("checkMessage").getAsString());
		assertEquals(3.0, out.getAsJsonArray("items").get(0).getAsJsonObject().get("qty").getAsDouble(), 0);
		// matuDate was read as a bare day and is written back with a zero time.
		assertEquals("2025-01-01 00:00:00", out.getAsJsonArray("items").get(0).getAsJsonObject().get("matuDate").getAsString());
		assertEquals("O1", out.getAsJsonArray("fins").get(0).getAsJsonObject().get("orgCode").getAsString());
		assertEquals("2024-03-05 10:21:00", out.getAsJsonArray("operatorLogs").get(0).getAsJsonObject().get("oprDate").getAsString());
		assertEquals("C01", out.get("conno").getAsString());

		// a save request leaves the lists out (they go in subItems)
		JsonObject save = JsonParser.parseString(new MyGsonBuilder().toJson(vo,
				java.util.Arrays.asList("items", "exts", "fees", "payFins", "fins", "operatorLogs"))).getAsJsonObject();
		// Only the names in the list are left out; busPsn and the other header fields stay.
		assertFalse(save.has("items") || save.has("operatorLogs"));
		assertEquals("U01", save.get("busPsn").getAsString());
	}
}
