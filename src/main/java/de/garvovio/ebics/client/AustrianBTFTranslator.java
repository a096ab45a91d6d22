/*
 * Holds the Austrian mapping between EBICS order types and BTF service descriptions, built once
 * into a shared instance when the class loads. Each static lookup asks that instance's send
 * (upload) or fetch (download) map, renders or returns the match, and gives null when nothing is
 * mapped, so an order type resolves only in the direction it was registered for.
 */
package de.garvovio.ebics.client;

import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.request.OrderType;

import java.util.Collection;
import java.util.Collections;

public class AustrianBTFTranslator extends BTFTranslatorBase {

	public static final Collection<OrderType> STANDARD_FETCH_ORDER_TYPES;
	public static final Collection<OrderType> STANDARD_SEND_ORDER_TYPES;
	
	/**
	 * Must be assigned before the collections below read its key sets.
	 */
	private final static AustrianBTFTranslator t;
	
	static {
		t = new AustrianBTFTranslator();
		
		// Read-only views of the order types registered in the shared instance's maps.
		STANDARD_FETCH_ORDER_TYPES = Collections.unmodifiableCollection(
				t.fetchOt2Btf.keySet());
		STANDARD_SEND_ORDER_TYPES = Collections.unmodifiableCollection(
				t.sendOt2Btf.keySet());
	}
	
	/**
	 * Registers 10 upload (U) and 16 download (D) rows; a row whose service equals one already
	 * mapped to another order type makes addSend or addFetch throw IllegalStateException, failing
	 * class initialisation.
	 */
	public AustrianBTFTranslator() {
		this.add("SCT", "AT", "VOO", "pain.001", null, U, "CCT");
		this.add("SCT", "AT", "URG", "pain.001", null, U, "CCU");
		this.add("SCI", "AT", "VOO", "pain.001", null, U, "CIP");
		this.add("SDD", "AT", "COR", "pain.008", null, U, "CDD");
		this.add("SDD", "AT", "B2B", "pain.008", null, U, "CDB");
		this.add("XCT", null, null, "pain.001", null, U, "XCT");
		this.add("REP", "AT", "VOP", "pain.002", "ZIP", D, "VPZ");
		this.add("SCT", "AT", "VOI", "pain.001", null, U, "CTV");
		this.add("SCI", "AT", "VOI", "pain.001", null, U, "CIV");
		this.add("XCT", "AT", null, "pain.001", null, U, "AXZ");
		this.add("REP", "AT", "XCT", "pain.002", "ZIP", D, "AXS");
		this.add("RFT", "AT", null, "mt101", null, U, "RFT");
		this.add("REP", "SWF", "RFT", "pain.002", "ZIP", D, "RTZ");
		this.add("EOP", "AT", null, "mt940", null, D, "STA");
		this.add("STM", "AT", null, "mt942", null, D, "VMK");
		this.add("EOP", "AT", null, "camt.053", "ZIP", D, "C53");
		this.add("STM", "AT", null, "camt.054", "ZIP", D, "C54");
		this.add("STM", "AT", "SCI", "camt.054", "ZIP", D, "C5N");
		this.add("STM", "AT", null, "camt.052", "ZIP", D, "C52");
		this.add("EOP", "AT", null, "pdf", "ZIP", D, "BKA");
		this.add("REP", "BIL", null, "camt.086", "ZIP", D, "C86");
		this.add("REP", "AT", "SCT", "pain.002", "ZIP", D, "CRZ");
		this.add("REP", "AT", "SDD", "pain.002", "ZIP", D, "CDZ");
		this.add("REP", "AT", "SCI", "pain.002", "ZIP", D, "CIZ");
		this.add("REP", "AT", "URG", "pain.002", "ZIP", D, "CUZ");
		this.add("OTH", "BIL", "DKI", "misc.", null, D, "DKI");
	}
	
	@Override
	public String getBTFFromSendOrderType2(String orderType)  {
		RestrictedServiceType rst = t.convertSend(new OrderType(orderType));
		
		if (rst != null)
			return convertToString(rst);
		else
			return null;
	}

	/**
	 * Input not matching the BTF pattern makes convertFromStringToBTF throw
	 * IllegalArgumentException; a parsed service without a send mapping gives null.
	 */
	public static String getSendOrderTypeFromBTF(String s) throws IllegalArgumentException {
		RestrictedServiceType rst = convertFromStringToBTF(s).getService();
		
		if (rst != null) {
			OrderType ot = t.convertSend(rst);
			if (ot != null)
				return ot.getValue();
		}
		
		return null;
	}
	
	public static String getFetchOrderTypeFromBTF(String s) throws IllegalArgumentException {
		RestrictedServiceType rst = convertFromStringToBTF(s).getService();
		
		if (rst != null) {
			OrderType ot = t.convertFetch(rst);
			if (ot != null)
				return ot.getValue();
		}
		
		return null;
	}
	
	public static String getBTFFromSendOrderType(OrderType ot) {
		RestrictedServiceType rst = t.convertSend(ot);
		
		if (rst != null)
			return convertToString(rst);
		else
			return null;
	}
	
	/**
	 * For "CCT" the result is SCT:AT:VOO_pain.001: scope and option each follow a colon, the
	 * message follows an underscore, and no container is set.
	 */
	public static String getBTFFromSendOrderType(String orderType) {
		RestrictedServiceType rst = t.convertSend(new OrderType(orderType));
		
		if (rst != null)
			return convertToString(rst);
		else
			return null;
	}
	
	public static String getBTFFromFetchOrderType(OrderType ot) {
		RestrictedServiceType rst = t.convertFetch(ot);
		
		if (rst != null)
			return convertToString(rst);
		else
			return null;
	}
	
	/**
	 * For "VPZ" the result is REP:AT:VOP_pain.002_ZIP, with the container after a second
	 * underscore; upload order types such as CCT give null here.
	 */
	public static String getBTFFromFetchOrderType(String orderType) {
		RestrictedServiceType rst = t.convertFetch(new OrderType(orderType));
		
		if (rst != null)
			return convertToString(rst);
		else
			return null;
	}
}
