/*
 * Holds the send order type codes and looks up their descriptions in the SendOrderTypes resource
 * bundle, caching the default-locale bundle at class initialization.
 */
package de.garvovio.format;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class SendOrderTypes {
	
	private static ResourceBundle bundle = ResourceBundle.getBundle("de.garvovio.format.SendOrderTypes");
	
	public static final String[] SEND_ORDER_TYPES = new String[] {"AEA", "AIA", "AID", "AZM", "AZV", "AZ2", "AZ4", "CCC", "CCM", "CCT", "CDB", "CDC", 
		"CDD", "C2C", "DHB", "DTE", "DTV", "ECS", "ESU", "EUE", "FTB", "FTD", "GAK", "GBZ", "GFK", "GKT", "GUK", "IDD", "IIK", "INT", "IZG", "IZL", "IZV", "MCV", "MC2", "MC4", "POZ", "RFT", "TST", 
		"EIK", "ESA", "ESP", "ESR", "IKI", "IKK", "IKU", "IKW", "KTH", "FIN", "QC1", "QD1", "QE9", "QEA", "QI3", "QE8", "QE1", "QE3", "QI1", "QE7", "QG1", "QG2", "QDT", "QWT", "QTG",
		"QS1", "QS2", "QS3", "QS4", "CS5", "CS6", "QMA", 
		"XGK", "XLK", "XGS", "XCG", "XCL", "XCS", "XG1", "XG2", "XDT", "XWT", "XTG",
		"HCA", "HCS", "HIA", "HSA", "HVS", "INI", "PUB", "PWA", "SPR", "VPK", "HVE", "AAE", "AWV", "DTT", "EDC", "ESM", "ESZ", "ATA", "BKA", "BZK", "FUL", "KKZ", "CDM", "QE5"};
	
	public static String getDescription(String fileType) {
		try {
			// Trimming strips any surrounding whitespace stored in the bundle value.
			return bundle.getString(fileType).trim();
		} catch (MissingResourceException mre) {
			return null;
		}
	}

	/**
	 * For a non-default locale the bundle is loaded on each call and the text is not trimmed. A
	 * missing bundle or key propagates as MissingResourceException here, rather than returning
	 * null as the default-locale path does.
	 */
	public static String getDescription(String fileType, Locale locale) {
		if (Locale.getDefault().equals(locale)) {
			return getDescription(fileType);
		} else {
			return ResourceBundle.getBundle("de.garvovio.format.SendOrderTypes", locale).getString(fileType);
		}
	}

}
