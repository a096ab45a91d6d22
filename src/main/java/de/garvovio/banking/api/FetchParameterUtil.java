package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.ebics.client.AustrianBTFTranslator;
import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.ebics.client.SwissBTFTranslator;
import de.garvovio.util.StringUtils;
import de.garvovio.validation.RegularExpressions;

/**
 * <p>
 * Utility class for handling order types and BTF strings
 * </p>
 */
public class FetchParameterUtil
{
	private static final String AT = "AT";
	private static final String CH = "CH";
	private static final String FR = "FR";

	/**
	 * Different supported statement types:<br />
	 * &quot;marketing name&quot; and default order type
	 */
	public enum StatementType
	{
		// @formatter:off
		mt940Statement									("MT940", "STA"),
		mt942Advice											("MT942", "VMK"),
		camt053Statement								("camt.053", "C53"),
		camt052Advice										("camt.052", "C52"),
		camt054													("camt.054", "C54"),
		camt054CreditAdvice							("camt.054", "C5N"),
		pdfStatement										("PDF", "BKA"),
		otherPdfDocument								("PDF", "BKI"),
		pain002ReportSCT								("pain.002", "CRZ"),
		pain002ReportSDD								("pain.002", "CDZ"),
		pain002ReportSCI								("pain.002", "CIZ"),
		camt029Report										("camt.029", "C29"),
		camt086Report										("camt.086", "C86"),
		dki															("dki", "DKI"),
		cfonb120Statement								("cfonb120", "camt.xxx.cfonb120.stm"),
		pain002ReportXCT								("pain.002", "AXS"),
		pain002ReportVOP								("pain.002", "VPZ"),
		pain002ReportURG								("pain.002", "CUZ"),
		pain002ReportRFT								("pain.002", "RTZ"),
		;
		// @formatter:on
		private final String displayName;
		private final String defaultOrderType;

		private StatementType( final String displayName, final String defaultOrderType )
		{
			this.displayName = displayName;
			this.defaultOrderType = defaultOrderType;
		}

		/**
		 * The &quot;marketing name&quot; for this statement type
		 * 
		 * @return
		 */
		public String getDisplayName()
		{
			return this.displayName;
		}

		/**
		 * The (general) order type for this statement type
		 * 
		 * @return
		 */
		public String getDefaultOrderType()
		{
			return this.defaultOrderType;
		}
	}

	/**
	 * Retrieve the statement type matching the given country-specific order type or BTF String<br />
	 * Please note that some statement types share the same order type for certain countries (like
	 * 'pain.002.001.03.psr' for the pain.002 reports in France). In this case, the statement type with the lowest
	 * ordinal value is guaranteed to be returned.
	 * 
	 * @param fetchOrderOrBTF
	 *          order type or BTF string
	 * @param countryCode
	 * @return the statement type which matches the given order type/BTF string or <code>null</code>
	 */
	public static StatementType getTypeForFetchParameter( final String fetchOrderOrBTF, final String countryCode )
	{
		// Scanning in declaration order means the first enum constant whose country-specific value
		// matches wins, so reordering constants changes which type is returned when values are
		// shared (all pain.002 reports map to the same French value).
		final StatementType[] allTypes = StatementType.values();
		// The input's own format decides whether it is compared against order types or BTF
		// strings, so no protocol version is needed from the caller.
		final boolean isEbics30OrNewer = BTFTranslator.isBTFString( fetchOrderOrBTF );
		for ( StatementType st : allTypes )
		{
			String defaultType = getDefaultFetchParameter( st, isEbics30OrNewer, countryCode );
			// The null check keeps statement types without a mapping from matching, so an unknown
			// input falls through and null is returned.
			if ( defaultType != null && defaultType.equals( fetchOrderOrBTF ) ) return st;
		}
		return null;
	}

	/**
	 * Get the default order type for the given statement type
	 * 
	 * @param statementType
	 * @param countryCode
	 * @return the order type as a String or <code>null</code> if an error happened
	 */
	public static String getDefaultOrderType( final StatementType statementType, final String countryCode )
	{
		return getDefault( statementType, countryCode, true );
	}

	/**
	 * Get the default BTF String for the given statement type
	 * 
	 * @param statementType
	 * @param countryCode
	 * @return
	 */
	public static String getDefaultBTF( final StatementType statementType, final String countryCode )
	{
		return getDefault( statementType, countryCode, false );
	}

	/**
	 * Get the default fetch parameter (as order type or BTF string) for the given statement type and for the
	 * given EBICS protocol version (test only if it is EBICS 3.0 or newer or not)
	 * 
	 * @param statementType
	 * @param isEbics30OrNewer
	 * @param countryCode
	 * @return the fetch parameter as a String or <code>null</code> if an error happened
	 */
	public static String getDefaultFetchParameter( final StatementType statementType, final boolean isEbics30OrNewer,
																								 final String countryCode )
	{
		// The flag is inverted here: EBICS 3.0 or newer needs a BTF string, older versions need a
		// plain order type.
		return getDefault( statementType, countryCode, !isEbics30OrNewer );
	}

	/**
	 * Country codes are compared case-sensitively against AT, CH and FR; any other value,
	 * including null, gets the generic mapping.
	 */
	private static String getDefault( final StatementType statementType, final String countryCode,
																		final boolean isOrderType )
	{
		switch ( statementType )
		{
			case mt940Statement:
				if ( AT.equals( countryCode ) ) return getDefaultAustrianFetchParameter( isOrderType, "STA" );
				if ( CH.equals( countryCode ) ) return getDefaultSwissFetchParameter( isOrderType, "ZK3" );
				// France uses fixed strings for both forms instead of a translator lookup.
				if ( FR.equals( countryCode ) ) return isOrderType ? "camt.fin.mt940.stm" : "EOP:GLB_mt940";
				return getDefaultFetchParameter( isOrderType, statementType );

			case mt942Advice:
				if ( AT.equals( countryCode ) ) return getDefaultAustrianFetchParameter( isOrderType, "VMK" );
				if ( CH.equals( countryCode ) ) return getDefaultSwissFetchParameter( isOrderType, "VMK" );
				if ( FR.equals( countryCode ) ) return isOrderType ? "camt.fin.mt942.rep" : "STM:GLB_mt942";
				return getDefaultFetchParameter( isOrderType, statementType );

			case camt052Advice:
				if ( AT.equals( countryCode ) ) return getDefaultAustrianFetchParameter( isOrderType, "C52" );
				if ( CH.equals( countryCode ) ) return getDefaultSwissFetchParameter( isOrderType, "Z52" );
				if ( FR.equals( countryCode ) ) return isOrderType ? "camt.052.001.02.rep" : "STM:GLB_camt.052_ZIP";
				return getDefaultFetchParameter( isOrderType, statementType );

			case camt053Statement:
				if ( AT.equals( countryCode ) ) return getDefaultAustrianFetchParameter( isOrderType, "C53" );
				if ( CH.equals( countryCode ) ) return getDefaultSwissFetchParameter( isOrderType, "Z53" );
				if ( FR.equals( countryCode ) ) return isOrderType ? "camt.053.001.02.stm" : "EOP:GLB_camt.053_ZIP";
				return getDefaultFetchParameter( isOrderType, statementType );

			// camt054 has no French branch, so France falls through to the generic mapping.
			case camt054:
				if ( AT.equals( countryCode ) ) return getDefaultAustrianFetchParameter( isOrderType, "C54" );
				if ( CH.equals( countryCode ) ) return getDefaultSwissFetchParameter( isOrderType, "Z54" );
				return getDefaultFetchParameter( isOrderType, statementType );

			// These types have no country-specific values at all.
			case camt054CreditAdvice:
			case otherPdfDocument:
			case camt029Report:
				return getDefaultFetchParameter( isOrderType, statementType );

			case pdfStatement:
				if ( AT.equals( countryCode ) ) return getDefaultAustrianFetchParameter( isOrderType, "BKA" );
				return getDefaultFetchParameter( isOrderType, statementType );

			case pain002ReportSCT:
				if ( AT.equals( countryCode ) ) return getDefaultAustrianFetchParameter( isOrderType, "CRZ" );
				if ( CH.equals( countryCode ) ) return getDefaultSwissFetchParameter( isOrderType, "Z01" );
				// Every pain.002 report shares this French pair, so a reverse lookup for France
				// always yields pain002ReportSCT, the first such constant.
				if ( FR.equals( countryCode ) ) return isOrderType ? "pain.002.001.03.psr" : "PSR:FR_pain.002_ZIP";
				return getDefaultFetchParameter( isOrderType, statementType );

			case pain002ReportSDD:
				if ( AT.equals( countryCode ) ) return getDefaultAustrianFetchParameter( isOrderType, "CDZ" );
				if ( CH.equals( countryCode ) ) return getDefaultSwissFetchParameter( isOrderType, "CDZ" );
				if ( FR.equals( countryCode ) ) return isOrderType ? "pain.002.001.03.psr" : "PSR:FR_pain.002_ZIP";
				return getDefaultFetchParameter( isOrderType, statementType );

			case pain002ReportSCI:
				if ( AT.equals( countryCode ) ) return getDefaultAustrianFetchParameter( isOrderType, "CIZ" );
				if ( CH.equals( countryCode ) ) return getDefaultSwissFetchParameter( isOrderType, "CIZ" );
				if ( FR.equals( countryCode ) ) return isOrderType ? "pain.002.001.03.psr" : "PSR:FR_pain.002_ZIP";
				return getDefaultFetchParameter( isOrderType, statementType );

			case camt086Report:
				if ( AT.equals( countryCode ) ) return getDefaultAustrianFetchParameter( isOrderType, "C86" );
				return getDefaultFetchParameter( isOrderType, statementType );

			case dki:
				if ( AT.equals( countryCode ) ) return getDefaultAustrianFetchParameter( isOrderType, "DKI" );
				return getDefaultFetchParameter( isOrderType, statementType );

			case cfonb120Statement:
				// The default order type of this constant is already a descriptive string, so the
				// BTF is given directly rather than translated from it.
				return isOrderType ? statementType.getDefaultOrderType() : "EOP:FR_cfonb120";

			case pain002ReportXCT:
				if ( AT.equals( countryCode ) ) return getDefaultAustrianFetchParameter( isOrderType, "AXS" );
				if ( CH.equals( countryCode ) ) return getDefaultSwissFetchParameter( isOrderType, "AXS" );
				if ( FR.equals( countryCode ) ) return isOrderType ? "pain.002.001.03.psr" : "PSR:FR_pain.002_ZIP";
				return getDefaultFetchParameter( isOrderType, statementType );

			case pain002ReportVOP:
				if ( AT.equals( countryCode ) ) return getDefaultAustrianFetchParameter( isOrderType, "VPZ" );
				if ( CH.equals( countryCode ) ) return getDefaultSwissFetchParameter( isOrderType, "VPZ" );
				if ( FR.equals( countryCode ) ) return isOrderType ? "pain.002.001.03.psr" : "PSR:FR_pain.002_ZIP";
				return getDefaultFetchParameter( isOrderType, statementType );

			case pain002ReportURG:
				if ( AT.equals( countryCode ) ) return getDefaultAustrianFetchParameter( isOrderType, "CUZ" );
				if ( CH.equals( countryCode ) ) return getDefaultSwissFetchParameter( isOrderType, "CUZ" );
				if ( FR.equals( countryCode ) ) return isOrderType ? "pain.002.001.03.psr" : "PSR:FR_pain.002_ZIP";
				return getDefaultFetchParameter( isOrderType, statementType );

			case pain002ReportRFT:
				if ( AT.equals( countryCode ) ) return getDefaultAustrianFetchParameter( isOrderType, "RTZ" );
				if ( CH.equals( countryCode ) ) return getDefaultSwissFetchParameter( isOrderType, "RTZ" );
				if ( FR.equals( countryCode ) ) return isOrderType ? "pain.002.001.03.psr" : "PSR:FR_pain.002_ZIP";
				return getDefaultFetchParameter( isOrderType, statementType );

			// Reached only by a constant that has no case above; adding a constant without a case
			// here makes every lookup for it return null.
			default:
				// unhandled statement type!
				return null;
		}
	}

	private static String getDefaultFetchParameter( final boolean isOrderType, final StatementType statementType )
	{
		// The BTF is derived from the enum's default order type, e.g. mt940Statement passes "STA"
		// to the translator.
		return isOrderType
						? statementType.getDefaultOrderType()
						: BTFTranslator.getBTFFromFetchOrderType( statementType.getDefaultOrderType() );
	}

	/**
	 * The order type is returned unchanged; only the BTF form goes through the Austrian
	 * translator.
	 */
	private static String getDefaultAustrianFetchParameter( final boolean isOrderType, final String transferType )
	{
		return isOrderType ? transferType : AustrianBTFTranslator.getBTFFromFetchOrderType( transferType );
	}

	private static String getDefaultSwissFetchParameter( final boolean isOrderType, final String transferType )
	{
		return isOrderType ? transferType : SwissBTFTranslator.getBTFFromFetchOrderType( transferType );
	}
	
	/**
	 * Retrieve the default WSS fetch type/BTF String for the given bank
	 * 
	 * @param bank
	 * @return the default fetch type/BTF String
	 */
	public static String getDefaultWssFetchType( BankSettings bank )
	{
		// Protocol H005 and newer needs a BTF string; older versions use the plain order type
		// "WSS".
		if ( BankUtils.isProtocolH005OrNewer( bank.getProtocolVersion() ) )
		{
			String countryCode = bank.getCountryCode();
			// A code that matches the country pattern is embedded, e.g. "DE" gives
			// "OTH:DE_wssparam"; otherwise the value has no country part.
			if ( RegularExpressions.COUNTRY_CODE.matches( countryCode ) )
			{
				return "OTH:" + countryCode + "_wssparam";
			}
			else return "OTH_wssparam";
		}
		else return "WSS";
	}
	
	/**
	 * Retrieve the WSS fetch type/BTF String for the given bank<br>
	 * If there is no value in the bank object stored, the default value will be used
	 * 
	 * @param bank
	 * @return the account fetch type/BTF String
	 */
	public static String getWssFetchType( BankSettings bank )
	{
		// A missing or blank stored value is normalised to an empty string, which selects the
		// default below.
		String wssFetchType = StringUtils.checkNullAndTrim(bank.getWssFetchType());
		if ( wssFetchType.length() == 0 ) return getDefaultWssFetchType( bank );
		else
		{
			// For H005 or newer the stored value is returned without checking its format.
			if ( BankUtils.isProtocolH005OrNewer( bank.getProtocolVersion() ) ) return wssFetchType;
			else
			{
				// EBICS protocol version is older than H005
				if ( Util.isOrderType( wssFetchType ) ) return wssFetchType;
				else
				{
					// we output the default value - as we have no 'good' value
					return getDefaultWssFetchType( bank );
				}
			}
		}
	}

}
