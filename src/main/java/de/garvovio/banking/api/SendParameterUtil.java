/*
 * Picks the default send parameters for a payment type and bank country: either the order type or
 * the BTF string, chosen by a flag passed through every lookup. Austrian and Swiss codes translate
 * order types through their own BTF translators, and French ones mostly get fixed strings. Other
 * countries fall back to the payment type's handler key and the generic translator. A separate Vop
 * path covers a smaller set of types, and a static map resolves container import order types, or
 * their BTFs, to a payment type.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.ebics.client.AustrianBTFTranslator;
import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.ebics.client.SwissBTFTranslator;

import java.util.HashMap;
import java.util.Map;

public class SendParameterUtil {

	private static final String AT = "AT";
	private static final String CH = "CH";
	private static final String FR = "FR";
	private static final String DE = "DE";

	/**
	 * Public list of country codes; the switches below compare codes with equals, so matching is
	 * exact and case-sensitive.
	 */
	public static final String[] BANK_COUNTRIES = { AT, CH, DE };

	/**
	 * Key is either a send order type or the BTF the generic translator derives from it; value is
	 * the payment type used when importing a container.
	 */
	private static final Map<String, PaymentTransferType.PmtType> containerTansferTypeImportPmtTypeMap;

	static {
		// Assigned before the puts below, which write into it; moving those calls above this line
		// would hit a null map.
		containerTansferTypeImportPmtTypeMap = new HashMap<String, PaymentTransferType.PmtType>();

		addContainerTransferType("CCC", PaymentTransferType.PmtType.SEPA_TRANSFER);
		addContainerTransferType("CDC", PaymentTransferType.PmtType.SEPA_CORE_DIRECT_DEBIT);
		addContainerTransferType("C2C", PaymentTransferType.PmtType.SEPA_B2B_DIRECT_DEBIT);
		addContainerTransferType("CCS", PaymentTransferType.PmtType.SEPA_TRANSFER);
		addContainerTransferType("CDS", PaymentTransferType.PmtType.SEPA_CORE_DIRECT_DEBIT);
		addContainerTransferType("C2S", PaymentTransferType.PmtType.SEPA_B2B_DIRECT_DEBIT);
		addContainerTransferType("CCX", PaymentTransferType.PmtType.SEPA_TRANSFER);
		addContainerTransferType("CDX", PaymentTransferType.PmtType.SEPA_CORE_DIRECT_DEBIT);
		addContainerTransferType("C2X", PaymentTransferType.PmtType.SEPA_B2B_DIRECT_DEBIT);
	}

	/**
	 * Registers both spellings so a lookup succeeds with either; if the translator gives no BTF,
	 * only the order type is stored. When two order types share a BTF, the later put wins.
	 */
	private static void addContainerTransferType(final String orderType, final PaymentTransferType.PmtType pmType) {
		containerTansferTypeImportPmtTypeMap.put(orderType, pmType);
		final String btf = BTFTranslator.getBTFFromSendOrderType( orderType );
		if ( btf != null ) {
			containerTansferTypeImportPmtTypeMap.put(btf, pmType);
		}
	}

	/**
	 * Returns null for any key not registered, including lower-case variants, since the HashMap
	 * lookup is exact.
	 */
	public static PmtType getPmtTypeForContainerImport( final String containerTransferType ) {
		return containerTansferTypeImportPmtTypeMap.get( containerTransferType );
	}

	/**
	 * The four public entry points differ only in which switch they use and the flag: true returns
	 * an order type, false a BTF.
	 */
	public static String getDefaultOrderType( final PmtType pmtType, final String bankCountryCode ) {
		return getDefaultSendParameter( pmtType, bankCountryCode, true );
	}

	public static String getDefaultOrderTypeVop( final PmtType pmtType, final String bankCountryCode ) {
		return getDefaultSendParameterVop( pmtType, bankCountryCode, true );
	}

	public static String getDefaultBTF( final PmtType pmtType, final String bankCountryCode ) {
		return getDefaultSendParameter( pmtType, bankCountryCode, false );
	}

	public static String getDefaultBTFVop( final PmtType pmtType, final String bankCountryCode ) {
		return getDefaultSendParameterVop( pmtType, bankCountryCode, false );
	}

	/**
	 * A null pmtType makes the switch throw NullPointerException, and an unlisted type returns
	 * null. Null or lower-case country codes take the generic branch. Example: SEPA_TRANSFER gives
	 * "CCT" for AT with the flag set, the Austrian translator's BTF for "CCT" without it, the
	 * fixed "SCT:GLB_pain.001" BTF for FR, and the handler key or its generic BTF for DE.
	 */
	private static String getDefaultSendParameter( final PmtType pmtType, final String bankCountryCode, final boolean getOrderType ) {
		switch ( pmtType ) {
		case SEPA_TRANSFER:
		case SEPA_VIRTUAL_ACCOUNT_TRANSFER:
		case SEPA_NON_SEPA_COUNTRY_TRANSFER:
		case AUSTRIAN_TAX_PAYMENT:
		case AUSTRIAN_POSTBAR_PAYMENT:
			if ( AT.equals( bankCountryCode ) ) {
				return getDefaultAustrianSendParameter( getOrderType, "CCT" );
			} else if ( CH.equals( bankCountryCode ) ) {
				return getDefaultSwissSendParameter( getOrderType, "XET" );
			} else if ( FR.equals( bankCountryCode ) ) {
				return getOrderType ? "pain.001.001.03.sct" : "SCT:GLB_pain.001";
			} else {
				return getDefaultSendParameter( getOrderType, pmtType );
			}
		// For AT this case returns fixed strings instead of going through the Austrian translator,
		// unlike the plain transfer case above.
		case SEPA_CONFIDENTAL_TRANSFER:
			if ( AT.equals( bankCountryCode ) ) {
				return getOrderType ? "CCT" : "SCT:AT:CFDVOO_pain.001";
			} else if ( CH.equals( bankCountryCode ) ) {
				return getDefaultSwissSendParameter( getOrderType, "XET" );
			} else if ( FR.equals( bankCountryCode ) ) {
				return getOrderType ? "pain.001.001.03.sct.vcf" : "SCT:GLB:CFD_pain.001";
			} else {
				return getDefaultSendParameter( getOrderType, pmtType );
			}
		case SEPA_FOREIGN_CURRENCY_TRANSFER:
			return getOrderType ? "XCT" : "XCT_pain.001";
		case AUSTRIAN_FOREIGN:
		case AUSTRIAN_FOREIGN_SEPA_CHEQUE:
			return getOrderType ? "ATX" : "XCT:AT_pain.001";
		// There is no AT branch here, so Austrian banks take the generic handler-key path for
		// these types.
		case SEPA_FOREIGN_TRANSFER:
		case SEPA_FOREIGN_CHEQUE:
			if ( CH.equals( bankCountryCode ) ) {
				return getDefaultSwissSendParameter( getOrderType, "XG1" );
			} else if ( FR.equals( bankCountryCode ) ) {
				return getOrderType ? "pain.001.001.03.xct" : "XCT:GLB_pain.001";
			} else {
				return getDefaultSendParameter( getOrderType, pmtType );
			}
		case SEPA_URGENT_FOREIGN_TRANSFER:
			if ( AT.equals( bankCountryCode ) ) {
				return getOrderType ? "CCU" : "XCT:AT:URG_pain.001";
			} else {
				return getDefaultSendParameter( getOrderType, pmtType );
			}
		case SEPA_URGENT_TRANSFER:
		case AUSTRIAN_URGENT_TAX_PAYMENT:
			if ( AT.equals( bankCountryCode ) ) {
				return getDefaultAustrianSendParameter( getOrderType, "CCU" );
			} else {
				return getDefaultSendParameter( getOrderType, pmtType );
			}
		case SEPA_URGENT_CONFIDENTAL_TRANSFER:
			if ( AT.equals( bankCountryCode ) ) {
				return getOrderType ? "CCU" : "SCT:AT:UCF_pain.001";
			} else if ( FR.equals( bankCountryCode ) ) {
				return getOrderType ? "pain.001.001.03.sct.vcf" : "SCT:GLB:UCF_pain.001";
			} else {
				return getDefaultSendParameter( getOrderType, pmtType );
			}
		case SEPA_INSTANT_TRANSFER:
			if ( AT.equals( bankCountryCode ) ) {
				return getDefaultAustrianSendParameter( getOrderType, "CIP" );
			} else if ( FR.equals( bankCountryCode ) ) {
				return getOrderType ? "pain.001.001.03.sct.inst" : "SCI:GLB_pain.001";
			} else {
				return getDefaultSendParameter( getOrderType, pmtType );
			}
		// All these Swiss types share one order type and one BTF, whatever the country code.
		case SWISS_DOMESTIC_TRANSFER_3:
		case SWISS_ES1_TRANSFER:
		case SWISS_ES2_TRANSFER:
		case SWISS_ESR_TRANSFER:
		case SWISS_DOMESTIC_TRANSFER_4:
		case SWISS_QR_TRANSFER:
		case SWISS_SEPA_TRANSFER:
		case SWISS_FOREIGN_TRANSFER:
			return getOrderType ? "XE2" : "MCT:CH_pain.001";
		case SEPA_CORE_DIRECT_DEBIT:
			if ( AT.equals( bankCountryCode ) ) {
				return getDefaultAustrianSendParameter( getOrderType, "CDD" );
			} else if ( CH.equals( bankCountryCode ) ) {
				return getDefaultSwissSendParameter( getOrderType, "CDD" );
			} else if ( FR.equals( bankCountryCode ) ) {
				return getOrderType ? "pain.008.001.02.sdd" : "SDD:GLB_pain.008";
			} else {
				return getDefaultSendParameter( getOrderType, pmtType );
			}
		case SEPA_B2B_DIRECT_DEBIT:
			if ( AT.equals( bankCountryCode ) ) {
				return getDefaultAustrianSendParameter( getOrderType, "CDB" );
			} else if ( CH.equals( bankCountryCode ) ) {
				return getDefaultSwissSendParameter( getOrderType, "SDD" );
			} else if ( FR.equals( bankCountryCode ) ) {
				return getOrderType ? "pain.008.001.02.sbb" : "SDD:GLB:B2B_pain.008";
			} else {
				return getDefaultSendParameter( getOrderType, pmtType );
			}
		case SEPA_COR1_DIRECT_DEBIT:
			return getDefaultSendParameter( getOrderType, pmtType );
		case SWISS_SEPA_CORE_DIRECT_DEBIT:
			return getOrderType ? "XE3" : "SDD:CH_pain.008";
		case SWISS_SEPA_B2B_DIRECT_DEBIT:
			return getOrderType ? "XE4" : "SDD:CH:XB2B_pain.008";
		case MT101_TRANSFER:
			if ( AT.equals( bankCountryCode ) ) {
				return getOrderType ? "RFT" : "RFT_mt101";
			} else if ( CH.equals( bankCountryCode ) ) {
				return getDefaultSwissSendParameter( getOrderType, "RFT" );
			} else if ( FR.equals( bankCountryCode ) ) {
				return getOrderType ? "pain.fin.mt101.mct" : "RFT:GLB_mt101";
			} else {
				return getDefaultSendParameter( getOrderType, pmtType );
			}
		case RELAY_TRANSFER:
			return getDefaultSendParameter( getOrderType, pmtType );
		case DTAZV_TRANSFER:
		case C55_CALLBACK:
			return getDefaultSendParameter( getOrderType, pmtType );
		case C55_SDD_CALLBACK:
			// The order type is the handler key. The BTF is C55_CALLBACK's generic BTF with every
			// "SCT" replaced by "SDD", so that BTF must be non-null or replace throws
			// NullPointerException.
			if ( getOrderType ) {
				return pmtType.getHandlerKey();
			} else {
				final String btf = getDefaultSendParameter( false, PmtType.C55_CALLBACK );
				return btf.replace( "SCT", "SDD" );
			}
		case CFONB320_TRANSFER:
			return getOrderType ? "pain.xxx.cfonb320.xct" : "XCT:FR_cfonb320";
		case CFONB160_TRANSFER:
			return getOrderType ? "pain.xxx.cfonb160.dct" : "DCT:FR_cfonb160";
		case CFONB160_URGENT_TRANSFER:
			return getOrderType ? "pain.xxx.cfonb160.ict" : "ICT:FR_cfonb160";
		case CFONB160_DIRECT_DEBIT:
			return getOrderType ? "pain.xxx.cfonb160.ddd" : "DDD:FR_cfonb160";
		case CFONB160_URGENT_DIRECT_DEBIT:
			return getOrderType ? "pain.xxx.cfonb160.dda" : "DDD:FR:URG_cfonb160";
		case CFONB160_BILL_OF_EXCHANGE:
			return getOrderType ? "pain.xxx.cfonb160.dco" : "DCO:FR_cfonb160";
		case BBK_HBV_FOREIGN_TRANSFER_EUR:
			return getOrderType ? "XDT" : "XCT:BIL:URG_dtbbksw";
		case BBK_HBV_FOREIGN_TRANSFER_NON_EUR:
			return getOrderType ? "XWT" : "XCT:BIL:URG_wtbbksw";
		case BBK_HBV_DOMESTIC_SWIFT_TRANSFER:
			return getOrderType ? "XG2" : "DCT:BIL:URG_gtbbksw";
		case BBK_HBV_DOMESTIC_DTA_TRANSFER:
			return getOrderType ? "XG1" : "DCT:BIL:URG_gtdta";
		case BBK_HBV_TARGET2_TRANSFER:
			return getOrderType ? "XTG" : "XCT:BIL:URG_tgbbksw";
		case BBK_EMZ_DTA_TRANSFER:
			return getOrderType ? "XGK" : "DCT:BIL_gkdta";
		case BBK_EMZ_DTA_DIRECT_DEBIT:
			return getOrderType ? "XLK" : "DDD:BIL_lkdta";
		case BBK_EMZ_STEP2_TRANSFER:
			return getOrderType ? "XGS" : "DCT:BIL_gsbbksw";
		case BBK_EMZ_PACKED_DTA_TRANSFER:
			return getOrderType ? "XCG" : "DCT:BIL_cgdta";
		case BBK_EMZ_PACKED_DTA_DIRECT_DEBIT:
			return getOrderType ? "XCL" : "DDD:BIL_cldta";
		case BBK_EMZ_PACKED_STEP2_TRANSFER:
			return getOrderType ? "XCS" : "DCT:BIL_csdta";
		case AT_THM_PAYMENTS:
			return getOrderType ? "THM" : "MCT:AT:THM_pain.001_XML";
		// Both modes return an empty string for this type.
		case AT_THM_INST_PAYMENTS:
			return "";
		// The same string is returned whatever the flag.
		case AT_THM_NSEP_PAYMENTS:
			return "MCT:AT:THMNSEPVOO_pain.001_XML";
		default:
			return null;
		}
	}

	/**
	 * Handles only the listed types and returns null for all others, including
	 * SEPA_VIRTUAL_ACCOUNT_TRANSFER, which the other switch does handle. Outside AT, every
	 * country, CH and FR included, uses "CTV" or "CIV" with the generic translator.
	 */
	private static String getDefaultSendParameterVop( final PmtType pmtType, final String bankCountryCode, final boolean getOrderType ) {
		switch ( pmtType ) {
		case SEPA_TRANSFER:
		case SEPA_NON_SEPA_COUNTRY_TRANSFER:
		case AUSTRIAN_TAX_PAYMENT:
		case AUSTRIAN_POSTBAR_PAYMENT:
			if ( AT.equals( bankCountryCode ) ) {
				return getDefaultAustrianSendParameter( getOrderType, "CTV" );
			} else {
				return getDefaultSendParameter( getOrderType, "CTV" );
			}
		case SEPA_CONFIDENTAL_TRANSFER:
			if ( AT.equals( bankCountryCode ) ) {
				// Austrian confidential transfers use fixed strings here, with CFDVOI where the
				// other switch uses CFDVOO.
				return getOrderType ? "CTV" : "SCT:AT:CFDVOI_pain.001";
			} else {
				return getDefaultSendParameter( getOrderType, "CTV" );
			}
		case SEPA_INSTANT_TRANSFER:
			if ( AT.equals( bankCountryCode ) ) {
				return getDefaultAustrianSendParameter( getOrderType, "CIV" );
			} else {
				return getDefaultSendParameter( getOrderType, "CIV" );
			}
		// Both THM cases return the same string for either flag.
		case AT_THM_PAYMENTS:
			return "MCT:AT:THMVOI_pain.001_XML";
		case AT_THM_INST_PAYMENTS:
			return "MCT:AT:THMINSTVOI_pain.001_XML";
		default:
			return null;
		}
	}

	/**
	 * Generic fallback: the handler key is the order type, and the BTF comes from BTFTranslator
	 * for that key.
	 */
	private static String getDefaultSendParameter( final boolean getOrderType, final PmtType pmtType ) {
		return getDefaultSendParameter( getOrderType, pmtType.getHandlerKey() );
	}

	/**
	 * BTFTranslator can return null for an order type it does not know, as
	 * addContainerTransferType's null check allows, and that null reaches the caller unchanged.
	 */
	private static String getDefaultSendParameter( final boolean getOrderType, final String orderType ) {
		return getOrderType ? orderType : BTFTranslator.getBTFFromSendOrderType( orderType );
	}

	/**
	 * Same pattern with the Austrian translator; every call to it sits under an AT branch.
	 */
	private static String getDefaultAustrianSendParameter( final boolean getOrderType, final String orderType ) {
		return getOrderType ? orderType : AustrianBTFTranslator.getBTFFromSendOrderType( orderType );
	}

	/**
	 * Same pattern with the Swiss translator; every call to it sits under a CH branch.
	 */
	private static String getDefaultSwissSendParameter( final boolean getOrderType, final String orderType ) {
		return getOrderType ? orderType : SwissBTFTranslator.getBTFFromSendOrderType( orderType );
	}

}
