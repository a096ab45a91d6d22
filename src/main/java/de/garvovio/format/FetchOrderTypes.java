/*
 * Holds the fetch order type codes and looks up their descriptions in the FetchOrderTypes resource
 * bundle, returning null for unknown codes. The default-locale bundle is loaded once, when the
 * class initializes, and reused; other locales load their bundle on each call.
 */
package de.garvovio.format;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class FetchOrderTypes {

	/**
	 * If this bundle is missing, class initialization fails.
	 */
	private static ResourceBundle bundle = ResourceBundle.getBundle("de.garvovio.format.FetchOrderTypes");

  public static final String[] FETCH_ORDER_TYPES  = new String[] {
	"AKA", "AKD", "CBC", "CDR", "CDZ", "CRC", "CRJ", "CRZ", "C52", "C53", "C54", "DDG", "DTI", "DTM", "DT2", "DT4",
	"EAB", "EAD", "FTB", "FTD", "GAB", "GFB", "GUB", "IIB", "MAO", "RDT", "STA", "TST", "VMK", "WPA", "WPC", "BKA",
	"DKI", "DMI", "DSW", "EEA", "EEZ", "EIB", "ESG", "GRC", "IBI", "IBK", "IBW", "IBU", "KTR", "UPD", "IZS", "SSP",
	"QC2", "QC3", "QR1", "QD2", "QD3", "QD4", "QR2", "QMR", "QE2", "QE4", "QE6", "QI2", "QEB",
	"QM3", "QM6", "QM7", "QM8", "QM9", "QE1", "QE3", "QE5", "QI1", "QE7", "QG3", "QG4", "QWA",
	"QM3", "QMH", "QM7", "QM8", "QM9", "QMU", "QMK", "QMN", 
	"YGB", "YLB", "YGD", "YGS", "YCG", "YCL", "YCD", "YCS",
	"YM3", "YM6", "YM7", "YM8", "YM9", "YG1", "YG2", "YWA", 
	"HAA", "HKD", "HPD", "HPB", "HTD", "HVT", "HVU", "HVD", "HVZ", "BPD", "PTK", "VPB", "ESM", "VML", "WPB", "WPD", "ESP", "FDL", "KKZ"};

	public static String getDescription(String fileType) {
		try {
			return bundle.getString(fileType).trim();
		} catch (MissingResourceException mre) {
			return null;
		}
	}
	
	/**
	 * Only an exact match with the current default locale uses the cached bundle and trims the
	 * text; for any other locale the text is returned untrimmed.
	 */
	public static String getDescription(String fileType, Locale locale) {
		if (Locale.getDefault().equals(locale)) {
			return getDescription(fileType);
		} else {
			try {
				return ResourceBundle.getBundle("de.garvovio.format.FetchOrderTypes", locale).getString(fileType);
			} catch (MissingResourceException mre) {
				return null;
			}
		}
	}

}
