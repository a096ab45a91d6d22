/*
 * Chooses which SEPA XML scheme and GeneralSEPAWriter version to use for a bank and payment type.
 * getSepaVersion first asks getScheme for the scheme stored in the PaymentTransferType record for
 * that bank and type. If none is stored, or NONE is stored, it falls back to getDefaultScheme,
 * which picks a per-country, per-type default. getVersionFromScheme then maps the chosen scheme to
 * a writer version. The defaults live in static DefaultSchemeProperty holders, and the static
 * initializer can replace them from system properties when the class loads. getSchemes,
 * getSchemeName/getSchemeNames and isOutdatedScheme provide the selectable schemes, their display
 * labels and a check for old scheme identifiers.
 */
package de.garvovio.banking.api.sepa;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.banking.database.vo.PaymentTransferType.Scheme;
import de.garvovio.format.sepa.GeneralSEPAWriter;
import de.garvovio.format.sepa.GeneralSEPAWriter.Version;
import de.garvovio.util.StringUtils;

import java.util.Arrays;

public class SepaSchemeHandler {

	/**
	 * Default scheme for SEPA transfers in Germany.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_SEPA_TRANSFER_DE = new DefaultSchemeProperty(Scheme.pain00100109, "defaultSchemeTransfersDE");

	/**
	 * Default scheme for SEPA transfers in Austria.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_SEPA_TRANSFER_AT = new DefaultSchemeProperty(Scheme.pain00100109, "defaultSchemeTransfersAT");

	/**
	 * Default scheme for SEPA transfers in Switzerland.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_SEPA_TRANSFER_CH = new DefaultSchemeProperty(Scheme.pain00100109, "defaultSchemeTransfersCH");

	/**
	 * Default scheme for SEPA transfers in France.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_SEPA_TRANSFER_FR = new DefaultSchemeProperty(Scheme.pain00100109, "defaultSchemeTransfersFR");

	/**
	 * Default scheme for SEPA debits in Germany.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_SEPA_DEBIT_DE = new DefaultSchemeProperty(Scheme.pain00800108, "defaultSchemeDebitsDE");

	/**
	 * Default scheme for SEPA debits in Austria.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_SEPA_DEBIT_AT = new DefaultSchemeProperty(Scheme.pain00800108, "defaultSchemeDebitsAT");

	/**
	 * Default scheme for SEPA debits in Switzerland.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_SEPA_DEBIT_CH = new DefaultSchemeProperty(Scheme.pain00800108, "defaultSchemeDebitsCH");

	/**
	 * Default scheme for SEPA debits in France.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_SEPA_DEBIT_FR = new DefaultSchemeProperty(Scheme.pain00800108, "defaultSchemeDebitsFR");

	/**
	 * Default scheme for instant transfers in Germany.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_INSTANT_TRANSFER_DE = new DefaultSchemeProperty(Scheme.pain00100109, "defaultSchemeInstantTransfersDE");

	/**
	 * Default scheme for instant transfers in Austria.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_INSTANT_TRANSFER_AT = new DefaultSchemeProperty(Scheme.pain00100109, "defaultSchemeInstantTransfersAT");

	/**
	 * Default scheme for instant transfers in Switzerland.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_INSTANT_TRANSFER_CH = new DefaultSchemeProperty(Scheme.pain00100109, "defaultSchemeInstantTransfersCH");

	/**
	 * Default scheme for instant transfers in France.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_INSTANT_TRANSFER_FR = new DefaultSchemeProperty(Scheme.pain00100109, "defaultSchemeInstantTransfersFR");

	/**
	 * Default scheme for foreign currency transfers.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_FOREIGN_CURRENCY_TRANSFER = new DefaultSchemeProperty(Scheme.pain00100109, "defaultSchemeForeignCurrencyTransfers");

	/**
	 * Default scheme for international transfers for banks in Germany.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_SEPA_FOREIGN_DE = new DefaultSchemeProperty(Scheme.pain00100109, "defaultSchemeInternationalTransfersDE");

	/**
	 * Default scheme for international transfers for banks in Austria.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_SEPA_FOREIGN_AT = new DefaultSchemeProperty(Scheme.pain00100109, "defaultSchemeInternationalTransfersAT");

	/**
	 * Default scheme for international transfers for banks in Switzerland.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_SEPA_FOREIGN_CH = new DefaultSchemeProperty(Scheme.pain00100109, "defaultSchemeInternationalTransfersCH");

	/**
	 * Default scheme for international transfers for banks in France.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_SEPA_FOREIGN_FR = new DefaultSchemeProperty(Scheme.pain00100109, "defaultSchemeInternationalTransfersFR");

	/**
	 * Default scheme for austrian Postbar payments.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_AUSTRIAN_POSTBAR = new DefaultSchemeProperty(Scheme.pain00100109, "defaultSchemePostbar");

	/**
	 * Default scheme for austrian Tax Office payments.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_AUSTRIAN_TAXOFFICE = new DefaultSchemeProperty(Scheme.pain00100109, "defaultSchemeTaxOffice");

	/**
	 * Default scheme for swiss domestic payments.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_SWISS_DOMESTIC_TRANSFER = new DefaultSchemeProperty(Scheme.pain00100109, "defaultSchemeSwissDomesticTransfers");

	/**
	 * Default scheme for relay transfers in Germany.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_RELAY_TRANSFER_DE = new DefaultSchemeProperty(Scheme.pain00100109, "defaultSchemeRelayTransfersDE");

	/**
	 * Default scheme for relay transfers in Austria.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_RELAY_TRANSFER_AT = new DefaultSchemeProperty(Scheme.pain00100109, "defaultSchemeRelayTransfersAT");

	/**
	 * Default scheme for relay transfers in Switzerland.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_RELAY_TRANSFER_CH = new DefaultSchemeProperty(Scheme.pain00100109, "defaultSchemeRelayTransfersCH");

	/**
	 * Default scheme for relay transfers in France.
	 */
	private final static DefaultSchemeProperty DEFAULT_SCHEME_RELAY_TRANSFER_FR = new DefaultSchemeProperty(Scheme.pain00100109, "defaultSchemeRelayTransfersFR");

	// check for custom default schemes given as system properties.
	static {
		// This block runs after all the static fields above are initialised, because it comes
		// after them in the source. Each holder is checked for a system property whose value names
		// a Scheme constant. For example, -DdefaultSchemeDebitsAT=pain00800102 changes the
		// Austrian debit default for every later call.
		for (DefaultSchemeProperty defaultSchemeProperty : Arrays.asList(
				DEFAULT_SCHEME_SEPA_TRANSFER_DE,
				DEFAULT_SCHEME_SEPA_TRANSFER_AT,
				DEFAULT_SCHEME_SEPA_TRANSFER_CH,
				DEFAULT_SCHEME_SEPA_TRANSFER_FR,
				DEFAULT_SCHEME_SEPA_DEBIT_DE,
				DEFAULT_SCHEME_SEPA_DEBIT_AT,
				DEFAULT_SCHEME_SEPA_DEBIT_CH,
				DEFAULT_SCHEME_SEPA_DEBIT_FR,
				DEFAULT_SCHEME_INSTANT_TRANSFER_DE,
				DEFAULT_SCHEME_INSTANT_TRANSFER_AT,
				DEFAULT_SCHEME_INSTANT_TRANSFER_CH,
				DEFAULT_SCHEME_INSTANT_TRANSFER_FR,
				DEFAULT_SCHEME_FOREIGN_CURRENCY_TRANSFER,
				DEFAULT_SCHEME_SEPA_FOREIGN_DE,
				DEFAULT_SCHEME_SEPA_FOREIGN_AT,
				DEFAULT_SCHEME_SEPA_FOREIGN_CH,
				DEFAULT_SCHEME_SEPA_FOREIGN_FR,
				DEFAULT_SCHEME_AUSTRIAN_POSTBAR,
				DEFAULT_SCHEME_AUSTRIAN_TAXOFFICE,
				DEFAULT_SCHEME_SWISS_DOMESTIC_TRANSFER,
				DEFAULT_SCHEME_RELAY_TRANSFER_DE,
				DEFAULT_SCHEME_RELAY_TRANSFER_AT,
				DEFAULT_SCHEME_RELAY_TRANSFER_CH,
				DEFAULT_SCHEME_RELAY_TRANSFER_FR
		)) {
			// Any failure leaves that holder at its built-in default. This covers a value that
			// names no Scheme constant, for which valueOf throws IllegalArgumentException, and a
			// denied property read.
			try {
				String defaultSchemeName = System.getProperty(defaultSchemeProperty.getSystemPropertyName());
				if (defaultSchemeName != null) {
					// valueOf needs the exact, case-sensitive constant name, such as
					// "pain00100109" and not "pain.001.001.09".
					Scheme defaultScheme = Scheme.valueOf(defaultSchemeName);
					defaultSchemeProperty.setDefaultScheme(defaultScheme);
				}
			} catch (Exception ignore) {
				// keep normal default
			}
		}
	}

	/**
	 * This can return null in two cases: when no scheme is stored and getDefaultScheme finds no
	 * default for the type, or when the chosen scheme has no version mapping.
	 */
	public static GeneralSEPAWriter.Version getSepaVersion(BankSettings bank, PmtType pmtType) {
		Scheme scheme = getScheme(bank, pmtType);
		// A stored NONE is treated the same as a missing record, so the country default applies.
		if (scheme == null || Scheme.NONE.equals(scheme)) {
			scheme = getDefaultScheme(bank, pmtType);
		}

		return getVersionFromScheme(scheme);
	}

	/**
	 * Each credit scheme and its matching debit scheme map to the same writer version. For
	 * example, pain00100103dk and pain00800102dk both give V30. A null scheme, NONE, or any scheme
	 * not listed here gives null.
	 */
	private static GeneralSEPAWriter.Version getVersionFromScheme(Scheme scheme) {
		if (scheme != null) {
			if (Scheme.pain00100109.equals(scheme)) return Version.Iso00100109;
			if (Scheme.pain00800108.equals(scheme)) return Version.Iso00800108;
			if (Scheme.pain00100108.equals(scheme)) return Version.Iso00100108;
			if (Scheme.pain00100103.equals(scheme) || Scheme.pain00800102.equals(scheme)) return Version.V25Iso;
			if (Scheme.pain00100102.equals(scheme) || Scheme.pain00800101.equals(scheme)) return Version.V24Iso;
			if (Scheme.pain00100103dk.equals(scheme) || Scheme.pain00800102dk.equals(scheme)) return Version.V30;
			if (Scheme.pain00100303dk.equals(scheme) || Scheme.pain00800302dk.equals(scheme)) return Version.V27;
			if (Scheme.pain00100203dk.equals(scheme) || Scheme.pain00800202dk.equals(scheme)) return Version.V25;
			if (Scheme.pain00100202dk.equals(scheme) || Scheme.pain00800201dk.equals(scheme)) return Version.V24;
			if (Scheme.pain00100103ch.equals(scheme) || Scheme.pain00800102ch.equals(scheme)) return Version.V30Ch;
			if (Scheme.NONE.equals(scheme)) return null;
		}
		return null;
	}

	/**
	 * The result is null when no PaymentTransferType exists for this bank and type. A stored NONE
	 * is returned unchanged; callers such as getSepaVersion must handle it.
	 */
	public static Scheme getScheme(BankSettings bank, PmtType pmtType) {
		PaymentTransferType pmtTransferType = PaymentTransferType.findByBankAndPmtType(bank, pmtType);
		if (pmtTransferType != null) {
			return pmtTransferType.getScheme();
		}
		return null;
	}

	/**
	 * Without a bank, the German defaults apply. Any country code other than AT, FR or CH,
	 * including null, also ends in the DE branches of getDefaultScheme.
	 */
	private static Scheme getDefaultScheme(BankSettings bank, PmtType pmtType) {

		String countryCode = "DE";
		if (bank != null) {
			countryCode = bank.getCountryCode();
		}

		return getDefaultScheme(pmtType, countryCode);
	}

	/**
	 * pmtType must not be null, because getFormatType is called on it at once. The checks run in a
	 * fixed order. First, any pain008 format type is decided by country alone. Next, the switch
	 * handles the listed transfer types. Then the remaining pain001 types get the generic transfer
	 * default. Anything else gives null. For example, a pain008 type with country "CH" returns
	 * DEFAULT_SCHEME_SEPA_DEBIT_CH.
	 */
	public static Scheme getDefaultScheme(PmtType pmtType, String countryCode) {

		boolean isAustrianBank = "AT".equals(countryCode);
		boolean isFrenchBank = "FR".equals(countryCode);
		boolean isSwissBank = "CH".equals(countryCode);

		boolean isGermanSEPA = "DE".equals(countryCode);

		// This check comes before the switch, so a type with pain008 format never reaches the
		// type-specific cases below.
		if (PaymentTransferType.FormatType.pain008.equals(pmtType.getFormatType())) {
			if (isAustrianBank) {
				return DEFAULT_SCHEME_SEPA_DEBIT_AT.getDefaultScheme();
			} else if (isSwissBank) {
				return DEFAULT_SCHEME_SEPA_DEBIT_CH.getDefaultScheme();
			} else if (isFrenchBank) {
				return DEFAULT_SCHEME_SEPA_DEBIT_FR.getDefaultScheme();
			} else {
				return DEFAULT_SCHEME_SEPA_DEBIT_DE.getDefaultScheme();
			}
		}

		// The switch has no default branch, and every listed case returns. Unlisted types drop
		// through to the pain001 check below.
		switch (pmtType) {
			case SEPA_INSTANT_TRANSFER: {
				if (isAustrianBank) {
					return DEFAULT_SCHEME_INSTANT_TRANSFER_AT.getDefaultScheme();
				} else if (isSwissBank) {
					return DEFAULT_SCHEME_INSTANT_TRANSFER_CH.getDefaultScheme();
				} else if (isFrenchBank) {
					return DEFAULT_SCHEME_INSTANT_TRANSFER_FR.getDefaultScheme();
				} else {
					return DEFAULT_SCHEME_INSTANT_TRANSFER_DE.getDefaultScheme();
				}
			}
			case SEPA_FOREIGN_TRANSFER:
			case SEPA_URGENT_FOREIGN_TRANSFER:
			case SEPA_FOREIGN_CHEQUE: {
				if (isAustrianBank) {
					return DEFAULT_SCHEME_SEPA_FOREIGN_AT.getDefaultScheme();
				} else if (isSwissBank) {
					return DEFAULT_SCHEME_SEPA_FOREIGN_CH.getDefaultScheme();
				} else if (isFrenchBank) {
					return DEFAULT_SCHEME_SEPA_FOREIGN_FR.getDefaultScheme();
				} else {
					return DEFAULT_SCHEME_SEPA_FOREIGN_DE.getDefaultScheme();
				}
			}
			// Foreign-currency, Postbar and tax-office payments use one default each, whatever the
			// country code.
			case SEPA_FOREIGN_CURRENCY_TRANSFER: {
				return DEFAULT_SCHEME_FOREIGN_CURRENCY_TRANSFER.getDefaultScheme();
			}
			case AUSTRIAN_POSTBAR_PAYMENT: {
				return DEFAULT_SCHEME_AUSTRIAN_POSTBAR.getDefaultScheme();
			}
			case AUSTRIAN_TAX_PAYMENT:
			case AUSTRIAN_URGENT_TAX_PAYMENT: {
				return DEFAULT_SCHEME_AUSTRIAN_TAXOFFICE.getDefaultScheme();
			}
			// These Austrian types always use the Austrian international default, even when the
			// country code is not "AT".
			case AUSTRIAN_FOREIGN:
			case AUSTRIAN_FOREIGN_SEPA_CHEQUE: {
				return DEFAULT_SCHEME_SEPA_FOREIGN_AT.getDefaultScheme();
			}
			// Every Swiss domestic variant shares the single Swiss domestic default, without
			// checking the country code.
			case SWISS_DOMESTIC_TRANSFER_3:
			case SWISS_ESR_TRANSFER:
			case SWISS_ES1_TRANSFER:
			case SWISS_ES2_TRANSFER:
			case SWISS_SEPA_TRANSFER: {
				return DEFAULT_SCHEME_SWISS_DOMESTIC_TRANSFER.getDefaultScheme();
			}
			case RELAY_TRANSFER:
			case RELAY_CHEQUE: {
				if (isAustrianBank) {
					return DEFAULT_SCHEME_RELAY_TRANSFER_AT.getDefaultScheme();
				} else if (isSwissBank) {
					return DEFAULT_SCHEME_RELAY_TRANSFER_CH.getDefaultScheme();
				} else if (isFrenchBank) {
					return DEFAULT_SCHEME_RELAY_TRANSFER_FR.getDefaultScheme();
				} else {
					return DEFAULT_SCHEME_RELAY_TRANSFER_DE.getDefaultScheme();
				}
			}
		}

		// This is the fallback for pain001 types that no case above matched, such as plain SEPA
		// transfers.
		if (PaymentTransferType.FormatType.pain001.equals(pmtType.getFormatType())) {
			if (isAustrianBank) {
				return DEFAULT_SCHEME_SEPA_TRANSFER_AT.getDefaultScheme();
			} else if (isSwissBank) {
				return DEFAULT_SCHEME_SEPA_TRANSFER_CH.getDefaultScheme();
			} else if (isFrenchBank) {
				return DEFAULT_SCHEME_SEPA_TRANSFER_FR.getDefaultScheme();
			} else {
				return DEFAULT_SCHEME_SEPA_TRANSFER_DE.getDefaultScheme();
			}
		}

		return null;
	}

	/**
	 * The bank argument is ignored. The result is fixed: Iso00100109 for credits and Iso00800108
	 * otherwise. System-property overrides do not affect it.
	 */
	@Deprecated
	public static GeneralSEPAWriter.Version getDefaultVersion(boolean isCredit, BankSettings bank) {
		return isCredit ? Version.Iso00100109 : Version.Iso00800108;
	}

	/**
	 * Lists the schemes a user may choose for a payment type, in display order. A new array is
	 * built on each call, so callers may change it. Types not listed return null.
	 */
	public static Scheme[] getSchemes(PmtType pmtType) {
		switch (pmtType) {
			case SEPA_INSTANT_TRANSFER:
				return new Scheme[]{Scheme.pain00100103, Scheme.pain00100108, Scheme.pain00100109};
			case SEPA_FOREIGN_TRANSFER:
			case SEPA_URGENT_FOREIGN_TRANSFER:
			case SEPA_FOREIGN_CHEQUE:
			case SEPA_FOREIGN_CURRENCY_TRANSFER:
			case AUSTRIAN_POSTBAR_PAYMENT:
			case AUSTRIAN_TAX_PAYMENT:
			case AUSTRIAN_URGENT_TAX_PAYMENT:
				return new Scheme[]{Scheme.pain00100103, Scheme.pain00100103ch, Scheme.pain00100109};
			case AUSTRIAN_FOREIGN:
			case AUSTRIAN_FOREIGN_SEPA_CHEQUE:
				return new Scheme[]{Scheme.pain00100103, Scheme.pain00100109};
			case SWISS_DOMESTIC_TRANSFER_3:
			case SWISS_ESR_TRANSFER:
			case SWISS_ES1_TRANSFER:
			case SWISS_ES2_TRANSFER:
				return new Scheme[]{Scheme.pain00100103ch, Scheme.pain00100103, Scheme.pain00100109};
			case RELAY_TRANSFER:
			case RELAY_CHEQUE:
				return new Scheme[]{ Scheme.pain00100109};
			case SEPA_TRANSFER:
			case SEPA_CONFIDENTAL_TRANSFER:
			case SEPA_URGENT_TRANSFER:
			case SEPA_URGENT_CONFIDENTAL_TRANSFER:
			case SEPA_NON_SEPA_COUNTRY_TRANSFER:
				return new Scheme[]{Scheme.pain00100103ch, Scheme.pain00100102, Scheme.pain00100103, Scheme.pain00100103dk, Scheme.pain00100109};
			case SEPA_CORE_DIRECT_DEBIT:
			case SEPA_B2B_DIRECT_DEBIT:
				return new Scheme[]{Scheme.pain00800101, Scheme.pain00800102, Scheme.pain00800102dk, Scheme.pain00800108};
		}

		return null;
	}


	/**
	 * The result has the same length and order as the input. Null input gives null. An entry is
	 * null wherever getSchemeName returns null.
	 */
	public static String[] getSchemeNames(Scheme[] schemes) {
		if (schemes != null) {
			String[] schemeNames = new String[schemes.length];
			for (int i = 0; i < schemes.length; i++) {
				schemeNames[i] = getSchemeName(schemes[i]);
			}
			return schemeNames;
		}

		return null;
	}

	/**
	 * A null scheme throws NullPointerException when the switch runs. NONE gives an empty label.
	 * The final null is reached only for a constant with no case here.
	 */
	public static String getSchemeName(Scheme scheme)
	{
		switch (scheme) {
			case pain00100109: return "pain.001.001.09 (ISO, DK V 3.7 - V 3.9)";
			case pain00100108: return "pain.001.001.08 (ISO)";
			case pain00100103: return "pain.001.001.03 (ISO)";
			case pain00100102: return "pain.001.001.02 (ISO)";
			case pain00100103dk: return "pain.001.001.03 (DK V 3.0 - V 3.6)";
			case pain00100303dk: return "pain.001.003.03 (DK V 2.7 - V 2.9)";
			case pain00100203dk: return "pain.001.002.03 (DK V 2.5)";
			case pain00100202dk: return "pain.001.002.02 (DK V 2.4)";
			case pain00100103ch: return "pain.001.001.03.ch.02 (CH)";
			case pain00800108: return "pain.008.001.08 (ISO, DK V 3.7 - V 3.9)";
			case pain00800102: return "pain.008.001.02 (ISO)";
			case pain00800101: return "pain.008.001.01 (ISO)";
			case pain00800102dk: return "pain.008.001.02 (DK V 3.0 - V 3.6)";
			case pain00800302dk: return "pain.008.003.02 (DK V 2.7 - V 2.9)";
			case pain00800202dk: return "pain.008.002.02 (DK V 2.5)";
			case pain00800201dk: return "pain.008.002.01 (DK V 2.4)";
			case pain00800102ch: return "pain.008.001.01 (ISO)";
			case NONE: return "";
		}

		return null;
	}

	/**
	 * These entries are dotted message identifiers, as at the start of getSchemeName's labels, not
	 * Scheme constant names. Callers should pass the same dotted form, for example
	 * "pain.008.002.02".
	 */
	private static final String[] outdatedSchemes = new String[] {
		"pain.001.003.03", "pain.001.002.03", "pain.001.002.02", "pain.001.001.02",
		"pain.008.003.02", "pain.008.002.02", "pain.008.002.01"
	};

	public static boolean isOutdatedScheme(String scheme) {
		return StringUtils.isContainedInArray(scheme, outdatedSchemes);
	}

	/**
	 * Pairs a mutable default scheme with the name of the system property that can override it.
	 * Every instance is a shared static in the outer class, so calling setDefaultScheme changes
	 * all later default lookups.
	 */
	protected static class DefaultSchemeProperty {
		private final String systemPropertyName;
		/**
		 * This field is not final so that the static initializer can replace it after
		 * construction.
		 */
		private Scheme defaultScheme;

		public DefaultSchemeProperty(Scheme defaultScheme, String systemPropertyName) {
			this.defaultScheme = defaultScheme;
			this.systemPropertyName = systemPropertyName;
		}

		public String getSystemPropertyName() {
			return systemPropertyName;
		}

		public Scheme getDefaultScheme() {
			return defaultScheme;
		}

		public void setDefaultScheme(Scheme defaultScheme) {
			this.defaultScheme = defaultScheme;
		}
	}
}
