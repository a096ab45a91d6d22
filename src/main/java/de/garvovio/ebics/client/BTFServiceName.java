/*
 * Enumerates BTF service names, tagging each with the transfer direction it may be used for and
 * offering localized descriptions in the same cached-bundle way as the other BTF enums.
 */
package de.garvovio.ebics.client;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public enum BTFServiceName {

	DCT(Direction.UPLOAD),
	DDD(Direction.UPLOAD),
	EOP(Direction.DOWNLOAD),
	REP(Direction.DOWNLOAD),
	SCT(Direction.UPLOAD),
	SDD(Direction.UPLOAD),
	STM(Direction.DOWNLOAD),
	XCT(Direction.UPLOAD),
	ADD(Direction.BOTH),
	ACH(Direction.BOTH),
	ACT(Direction.BOTH),
	ARD(Direction.BOTH),
	ASW(Direction.BOTH),
	BAM(Direction.BOTH),
	BAV(Direction.BOTH),
	BCO(Direction.BOTH),
	CAI(Direction.BOTH),
	CBA(Direction.BOTH),
	CBT(Direction.BOTH),
	CCP(Direction.BOTH),
	CHQ(Direction.BOTH),
	CIM(Direction.BOTH),
	DAR(Direction.BOTH),
	DCO(Direction.BOTH),
	DVD(Direction.BOTH),
	ECH(Direction.BOTH),
	ECO(Direction.BOTH),
	EDC(Direction.BOTH),
	FCB(Direction.BOTH),
	FCT(Direction.BOTH),
	FXC(Direction.BOTH),
	GUA(Direction.BOTH),
	ICT(Direction.BOTH),
	IDC(Direction.BOTH),
	INV(Direction.BOTH),
	LCH(Direction.BOTH),
	MCT(Direction.BOTH),
	MKT(Direction.BOTH),
	PCO(Direction.BOTH),
	PMC(Direction.BOTH),
	PSR(Direction.BOTH),
	RCA(Direction.BOTH),
	RCH(Direction.BOTH),
	RCO(Direction.BOTH),
	RCT(Direction.BOTH),  
	RDD(Direction.BOTH),
	RFT(Direction.BOTH),
	RSD(Direction.BOTH),
	RTP(Direction.BOTH),
	SCI(Direction.BOTH),
	SCC(Direction.BOTH),
	STD(Direction.BOTH),
	SES(Direction.BOTH),
	SEV(Direction.BOTH),
	SSM(Direction.BOTH),
	STR(Direction.BOTH),
	TRA(Direction.BOTH),
	VCT(Direction.BOTH),
	XDD(Direction.BOTH),
	OTH(Direction.BOTH); // misc., anwendungsspezifisch
	
	/**
	 * Fixed per constant: only DCT, DDD, SCT, SDD and XCT are upload-only, only EOP, REP and STM
	 * are download-only, and all others allow both.
	 */
	private final Direction direction;
	
	private BTFServiceName(Direction direction) {
		this.direction = direction;
	}
	
	/**
	 * BOTH counts as upload, so RFT returns true here and from isDownloadService, while EOP
	 * returns false here.
	 */
	public boolean isUploadService() {
		return Direction.UPLOAD.equals(this.direction) ||
			Direction.BOTH.equals(this.direction);
	}

	public boolean isDownloadService() {
		return Direction.DOWNLOAD.equals(this.direction) ||
			Direction.BOTH.equals(this.direction);
	}
	
	/**
	 * The bundle lookup sits inside the try, so a MissingResourceException from a missing bundle
	 * as well as from a missing key falls back to the constant's name, e.g. OTH.
	 */
	public static String getDescription(BTFServiceName serviceName, Locale locale) {
		if (serviceName != null) {
			try {
				return getBundle(locale).getString(serviceName.name());
			}
			catch (MissingResourceException e) {
				return serviceName.name();
			}
		}
		else {
			return null;
		}
	}

	private static enum Direction {
		UPLOAD,
		DOWNLOAD,
		BOTH;
	}

	/**
	 * Keyed by locale; ResourceBundle.getBundle runs only on the first request for each locale,
	 * and the result is reused afterwards.
	 */
	private final static Map<Locale, ResourceBundle> bundles =
		new HashMap<Locale, ResourceBundle>();

	private static ResourceBundle getBundle(Locale locale) {
		ResourceBundle result = bundles.get(locale);

		if (result == null) {
			result = ResourceBundle.getBundle("de.garvovio.ebics.client.BTFServiceName", locale);
			bundles.put(locale, result);
		}

		return result;
	}
}
