/*
 * Builds a fixed two-way mapping between Swiss EBICS order type codes and business transaction
 * formats (BTF), and exposes it through static lookups on one shared instance. The constructor
 * registers each pair through the inherited add, and the two static collections publish the key
 * sets of the fetch and send tables filled by that instance. Callers turn an order type into its
 * BTF string with the getBTFFrom... methods, or a BTF string back into an order type value with
 * the get...OrderTypeFromBTF methods; each of these returns null when the lookup finds nothing.
 */
package de.garvovio.ebics.client;

import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.request.OrderType;

import java.util.Collection;
import java.util.Collections;

/**
 * Schweizer BestTransportFormate. 
 */
public class SwissBTFTranslator extends BTFTranslatorBase
{
	/**
	 * Singleton holder instance.
	 */
	private static final SwissBTFTranslator t = new SwissBTFTranslator();
	
	/**
	 * Both collections read t, so t must be declared above them: static fields initialise in
	 * textual order, and moving t below would make these reads hit a null reference. The
	 * unmodifiable wrapper is a read-only view over the live key set, not a copy.
	 */
	public static final Collection<OrderType> STANDARD_FETCH_ORDER_TYPES = Collections.unmodifiableCollection(t.fetchOt2Btf.keySet());
	public static final Collection<OrderType> STANDARD_SEND_ORDER_TYPES = Collections.unmodifiableCollection(t.sendOt2Btf.keySet());
	
	/**
	 * Public, so further instances can be created and each fills its own tables with the same add
	 * sequence, but every static lookup below goes through t only.
	 */
	public SwissBTFTranslator()
	{
		// Fetches
		add("STM", "DE", null, "camt.052", "ZIP", D, "C52");
		add("EOP", "DE", null, "camt.053", "ZIP", D, "C53");
		// The same message name appears under several order types that differ only in the other
		// arguments, e.g. camt.054 under C54 (STM, DE), Z54 (REP, CH) and ZE1 (EOP, CH, XISR), so
		// a BTF matches one order type only by all its fields together, not by the message name
		// alone.
		add("STM", "DE", null, "camt.054", "ZIP", D, "C54");
		add("PSR",  "GLB", "SDD", "pain.002", "ZIP", D, "CDZ");
		// STA and ZK3 carry the same mt940 message and differ only in the second argument (DE
		// versus CH); ZZ9 differs again by option and container.
		add("EOP", "DE", null, "mt940", null, D, "STA");
		add("STM", "DE", null, "mt942", null, D, "VMK");
		add("PSR",  "CGI", "XCH", "pain.002", "ZIP", D, "XG2");
		add("PSR",  "CH", null, "pain.002", "ZIP", D, "Z01");
		add("PSR",  "BIL", "CH003Z02", "pain.002", "ZIP", D, "Z02");
		add("PSR",  "BIL", "CH003Z03", "pain.002", "ZIP", D, "Z03");
		add("PSR",  "BIL", "CH003Z04", "pain.002", null, D, "Z04");
		add("STM", "CH", null, "camt.052", "ZIP", D, "Z52");
		add("EOP", "CH", null, "camt.053", "ZIP", D, "Z53");
		add("REP", "CH", null, "camt.054", "ZIP", D, "Z54");
		add("PSR",  "GLB", null, "mt195", null, D, "Z95");
		add("PSR",  "GLB", null, "mt196", null, D, "Z96");
		add("FCX", "GLB", null, "mt300", null, D, "ZAA");
		add("FCX", "GLB", null, "mt305", null, D, "ZAB");
		add("FCX", "GLB", null, "mt330", null, D, "ZAD");
		add("FCX", "GLB", null, "mt350", null, D, "ZAE");
		add("STR", "GLB", null, "mt515", null, D, "ZAG");
		add("SSM", "GLB", null, "mt535", "ZIP", D, "ZAH");
		add("SES", "GLB", null, "mt544", null, D, "ZAI");
		add("SES", "GLB", null, "mt545", null, D, "ZAJ");
		add("SES", "GLB", null, "mt546", null, D, "ZAK");
		add("SES", "GLB", null, "mt547", null, D, "ZAL");
		add("SES", "GLB", null, "mt548", null, D, "ZAM");
		add("SEV", "GLB", null, "mt566", null, D, "ZAN");
		add("FCX", "GLB", "SDD", "mt320", null, D, "ZAU");
		add("SSM", "GLB", null, "mt536", "ZIP", D, "ZAV");
		add("SES", "GLB", null, "mt599", null, D, "ZAW");
		add("PMC", "GLB", "XCH", "mt600", null, D, "ZAX");
		add("EOP", "GLB", null, "mt950", "ZIP", D, "ZAY");
		add("INV", "BIL", "CH003ZD2", "inv.rep", null, D, "ZD2");
		add("INV", "BIL", "CH003ZD3", "reg.status", null, D, "ZD3");
		add("INV", "BIL", "CH003ZD4", "inv.status", null, D, "ZD4");
		add("INV", "BIL", "CH003ZD5", "lookup.rep", null, D, "ZD5");
		add("DAR", "CH", null, "documents", "ZIP", D, "ZDF");
		add("EOP", "CH", "XISR", "camt.054", "ZIP", D, "ZE1");
		add("STM", "CH", "XISR", "camt.054", "ZIP", D, "ZE2");
		add("INV", "CH", null, "ebill.rcvd", null, D, "ZEB");
		add("STM", "GLB", null, "mt900", null, D, "ZK1");
		add("STM", "GLB", null, "mt910", null, D, "ZK2");
		add("EOP", "CH", null, "mt940", null, D, "ZK3");
		add("STR", "GLB", null, "mt506", null, D, "ZM1");
		add("STR", "GLB", null, "mt509", null, D, "ZM2");
		add("STR", "GLB", null, "mt513", null, D, "ZM3");
		add("SES", "GLB", null, "mt516", null, D, "ZM4");
		add("SSM", "GLB", null, "mt537", "ZIP", D, "ZM5");
		add("SEV", "GLB", null, "mt564", null, D, "ZM6");
		add("SEV", "GLB", null, "mt568", null, D, "ZM7");
		add("SES", "GLB", null, "mt590", "ZIP", D, "ZM8");
		add("PMC", "GLB", null, "mt601", null, D, "ZM9");
		add("PMC", "GLB", null, "mt608", null, D, "ZMA");
		add("REP", "GLB", null, "mt941", "ZIP", D, "ZMB");
		add("REP", "GLB", null, "mt990", null, D, "ZMC");
		add("STM", "CH", "XQRR", "camt.054", "ZIP", D, "ZQ2");
		add("EOP", "CH", "XQRR", "camt.054", "ZIP", D, "ZQR");
		add("STM", "CH", "XSCR", "camt.054", "ZIP", D, "ZR2");
		add("EOP", "CH", "XSCR", "camt.054", "ZIP", D, "ZRF");
		add("REP", "CH", "XDCI", "camt.054", "ZIP", D, "ZS2");
		add("EOP", "CH", "XDDD", "camt.054", "ZIP", D, "ZS3");
		add("EOP", "CH", null, "camt.054", "ZIP", D, "ZS4");
		add("STM", "CH", "XDDD", "camt.054", "ZIP", D, "ZS6");
		add("STM", "CH", null, "camt.054", "ZIP", D, "ZS7");
		add("INV", "BIL", "CH001ZYB", "yllwb.rcvd", null, D, "ZYB");
		add("EOP", "BIL", "CH001IMG", "camt.053", "ZIP", D, "ZZ3");
		add("REP", "BIL", "CH001IMG", "camt.054", "ZIP", D, "ZZ4");
		add("EOP", "BIL", "CH001IMG", "mt940", "ZIP", D, "ZZ9");
		
		// Uploads
		add("SDD", "GLB", "COR", "pain.008", null, U, "CDD");
		add("RFT", "GLB", null, "mt101", null, U, "RFT");
		add("SDD", "GLB", "B2B", "pain.008", null, U, "SDD");
		// The only row with a null second argument; together with the null option, XCT maps to a
		// plain pain.001 service.
		add("XCT", null, null, "pain.001", null, U, "XCT");
		// XD2 and XD5 share service, scope, option prefix and message, but only XD2 carries a ZIP
		// container.
		add("INV", "BIL", "CH003XD2", "mt506", "ZIP", U, "XD2");
		add("INV", "BIL", "CH003XD5", "mt506", null, U, "XD5");
		add("MCT", "CH", null, "pain.001", null, U, "XE2");
		add("SDD", "CH", null, "pain.008", null, U, "XE3");
		add("SDD", "CH", "XB2B", "pain.008", null, U, "XE4");
		add("SCT", "GLB", null, "pain.001", null, U, "XET");
		add("MCT", "CGI", "XCH", "pain.001", null, U, "XG1");
		add("DDD", "CH", null, "ta875", null, U, "XL1");
		add("DDD", "CH", "XB2B", "ta875", null, U, "XL2");
		add("DDD", "CH", null, "pain.008", null, U, "XL3");
		add("DDD", "CH", "XB2B", "pain.008", null, U, "XL4");
		add("DDD", "BIL", "CH001COR", "pain.008", null, U, "XL5");
		add("DDD", "BIL", "CH001B2B", "pain.008", null, U, "XL6");
		add("MCT", "BIL", "CH000ZA1", "pain.001", null, U, "YE1");
		add("MCT", "BIL", "CH000ZA4", "pain.001", null, U, "YE4");
		add("MCT", "BIL", "CH000ZA5", "pain.001", null, U, "YE5");
		add("MCT", "BIL", "CH000ZA6", "pain.001", null, U, "YE6");
		add("RFT", "GLB", null, "mt192", null, U, "Z92");
		
		// Status reports for services

		add("PSR", "CH", "XCT", "pain.002", "ZIP", D, "AXS");
		// Although listed after the uploads, these status report rows pass D like the rows under
		// Fetches; VPZ uses service REP where the others use PSR.
		add("REP", "CH", "VOP", "pain.002", "ZIP", D, "VPZ");
		add("PSR", "CH", "SCI", "pain.002", "ZIP", D, "CIZ");
		add("PSR", "CH", "URG", "pain.002", "ZIP", D, "CUZ");
		add("PSR", "SWF", "RFT", "pain.002", "ZIP", D, "RTZ");
	}
	
    /**
     * Gibt das BTF (als String) zu einem Upload-OrderType zurueck, oder null.
     */
	@Override
    public String getBTFFromSendOrderType2( String orderTypeValue ) {
		// Looks the code up in the shared instance t rather than in this one, after wrapping the
		// raw string in an OrderType, and renders the found service with convertToString; an
		// unregistered code gives null.
		RestrictedServiceType rst = t.convertSend( new OrderType(orderTypeValue) );
		if (rst != null)
			 return convertToString( rst );
		
		return null;
	}

	/**
	 * Gibt OrderType (Value) fuer Upload zurueck.
	 * @throws IllegalArgumentException 
	 */
	public static String getSendOrderTypeFromBTF( String btfValue ) throws IllegalArgumentException {
		// Parses the string with convertFromStringToBTF, takes its service and asks the reverse
		// convertSend overload for the order type; e.g. the service registered for XE3 comes back
		// as "XE3". A missing service or no matching order type gives null.
		RestrictedServiceType rst = convertFromStringToBTF( btfValue ).getService();
		
		if (rst != null) {
			OrderType ot = t.convertSend( rst );
			
			if (ot != null)
				return ot.getValue();
		}
		
		return null;
	}

	
	/**
	 * Gibt FetchOrderType (Value) fuer Download zurueck.
	 * @throws IllegalArgumentException 
	 */
	public static String getFetchOrderTypeFromBTF( String btfValue ) throws IllegalArgumentException {
		// Same path as getSendOrderTypeFromBTF, but the reverse lookup goes through convertFetch
		// instead of convertSend.
		RestrictedServiceType rst = convertFromStringToBTF(btfValue).getService();
		
		if (rst != null) {
			OrderType ot = t.convertFetch( rst );
		
			if (ot != null)
				return ot.getValue();
		}
		
		return null;
	}
	
	/**
	 * The OrderType overload passes the value on as is, while the String overload below wraps it
	 * in a new OrderType first; both return null when convertSend finds no service.
	 */
	public static String getBTFFromSendOrderType(OrderType value) {
		RestrictedServiceType rst = t.convertSend( value );
		if (rst != null)
			 return convertToString( rst );
		
		return null;
	}

	public static String getBTFFromSendOrderType(String value) {
		RestrictedServiceType rst = t.convertSend( new OrderType(value) );
		if (rst != null)
			 return convertToString( rst );
		
		return null;
	}

	/**
	 * Fetch counterpart resolving through convertFetch; for a code from the Fetches rows, such as
	 * C53, it returns convertToString of that row's service, and null when nothing matches.
	 */
	public static String getBTFFromFetchOrderType(OrderType value) {
		RestrictedServiceType rst = t.convertFetch( value );
		if (rst != null)
			 return convertToString( rst );
		
		return null;
	}

	public static String getBTFFromFetchOrderType(String value) {
		RestrictedServiceType rst = t.convertFetch( new OrderType(value) );
		if (rst != null)
			 return convertToString( rst );
		
		return null;
	}
	
}
