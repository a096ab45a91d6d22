/*
 * Checks parsed SEPA payment data against the payment type chosen for the order, and raises
 * KnownFormatException with a localized message when they conflict. The constructor accepts only a
 * fixed set of SEPA, Austrian, Swiss and relay types, so every check can switch on a valid type.
 * Each check method tests one field, the debit type, the local instruments or the service level.
 * Payment types that a check does not concern pass that check unchanged.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.Messages;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.format.sepa.CCTTicketWrapper;
import de.garvovio.format.sepa.GeneralSEPAExtractor;
import de.garvovio.format.sepa.SEPALocalInstrument;
import de.garvovio.util.StringUtils;

import java.util.Locale;

public class SepaChecker implements Util.CheckServiceLevel, Util.CheckLocalInstruments, Util.CheckDebitType {

	/**
	 * Set only after the constructor's whitelist switch succeeds, so it always holds one of the
	 * listed types.
	 */
	private final PaymentTransferType.PmtType pmtType;
	private final Locale locale;

	/**
	 * Resolves the payment type from the bank settings and transfer type name, then applies the
	 * same whitelist.
	 */
	public SepaChecker(final BankSettings bank, final String transferType, final Locale locale) {
		this(SendParameters.getPmtType(bank, transferType), locale);
	}


	public SepaChecker(final PaymentTransferType.PmtType pmtType, final Locale locale) {
		this.locale = locale;

		// A type outside this list throws RuntimeException. A null pmtType throws
		// NullPointerException from the switch.
		switch(pmtType) {
		case AUSTRIAN_FOREIGN:
		case AUSTRIAN_POSTBAR_PAYMENT:
		case AUSTRIAN_TAX_PAYMENT:
		case AUSTRIAN_URGENT_TAX_PAYMENT:
		case SEPA_B2B_DIRECT_DEBIT:
		case SEPA_CONFIDENTAL_TRANSFER:
		case SEPA_COR1_DIRECT_DEBIT:
		case SEPA_CORE_DIRECT_DEBIT:
		case SEPA_FOREIGN_CURRENCY_TRANSFER:
		case SEPA_FOREIGN_TRANSFER:
		case SEPA_URGENT_FOREIGN_TRANSFER:
		case SEPA_INSTANT_TRANSFER:
		case SEPA_NON_SEPA_COUNTRY_TRANSFER:
		case SEPA_TRANSFER:
		case SEPA_URGENT_CONFIDENTAL_TRANSFER:
		case SEPA_URGENT_TRANSFER:
		case SEPA_VIRTUAL_ACCOUNT_TRANSFER:
		case SWISS_SEPA_TRANSFER:
		case SEPA_FOREIGN_CHEQUE:
		case RELAY_TRANSFER:
		case AUSTRIAN_FOREIGN_SEPA_CHEQUE:
			break;

		default:
			throw new RuntimeException("SepaChecker is not usable for PmtType: " + pmtType);

		}
		this.pmtType = pmtType;
	}


	/**
	 * Only the three direct debit types have an expected local instrument. For all other types the
	 * check always passes.
	 */
	@Override
	public void checkDebitType(final String debitType) throws KnownFormatException {
		SEPALocalInstrument expectedDebitType = null;
		switch(pmtType) {
		case SEPA_B2B_DIRECT_DEBIT:
			expectedDebitType = SEPALocalInstrument.B2B;
			break;
		case SEPA_COR1_DIRECT_DEBIT:
			expectedDebitType = SEPALocalInstrument.COR1;
			break;
		case SEPA_CORE_DIRECT_DEBIT:
			expectedDebitType = SEPALocalInstrument.CORE;
			break;
		default:
			break;
		}
		// On a mismatch, the message names the order type of the debit type that was supplied.
		// Example: pmtType SEPA_CORE_DIRECT_DEBIT with debitType "B2B" skips CORE, maps "B2B" to
		// "CDB" and reports that other type. An unrecognised value reports the raw debit type
		// instead.
		if(expectedDebitType  != null && !expectedDebitType.name().equals(debitType)) {
			String orderType = null;
			switch(debitType) {
			case "B2B":
				orderType = "CDB";
				break;
			case "COR1":
				orderType = "CD1";
				break;
			case "CORE":
				orderType = "CDD"; //$NON-NLS-1$
				break;
			default:
				break;
			}
			if(orderType == null) {
				throw new KnownFormatException(Messages.getString(locale, "SEPADisplayFileHandler.unknownDebitType", debitType)); //$NON-NLS-1$
			} else {
				throw new KnownFormatException(Messages.getString(locale, "SEPADisplayFileHandler.otherDebitType", orderType)); //$NON-NLS-1$
			}
		}
	}


	/**
	 * Instant transfers need exactly one local instrument, and it must be INST. Plain and urgent
	 * transfers accept none or one, but the one may not be INST.
	 */
	@Override
	public void checkLocalInstruments(final CCTTicketWrapper message) throws KnownFormatException {
		String[] localInstruments = message.getLocalInstruments();

		switch(pmtType) {
		case SEPA_INSTANT_TRANSFER:
			// One entry that is null or empty counts as missing, like an empty array. A different
			// value such as "CORE" is reported as invalid.
			if(localInstruments.length == 1) {
				if(localInstruments[0] == null ||localInstruments[0].isEmpty()) {
					throw new KnownFormatException(Messages.getString(locale, "SEPADisplayFileHandler.missingLocalInstrumentINST")); //$NON-NLS-1$
				} else if(!SEPALocalInstrument.INST.name().equals(localInstruments[0])) {
					throw new KnownFormatException(Messages.getString(locale, "SEPADisplayFileHandler.invalidLocalInstrument", localInstruments[0])); //$NON-NLS-1$
				}
			} else if(localInstruments.length == 0) {
				throw new KnownFormatException(Messages.getString(locale, "SEPADisplayFileHandler.missingLocalInstrumentINST")); //$NON-NLS-1$
			} else {
				throw new KnownFormatException(Messages.getString(locale, "SEPADisplayFileHandler.multipleLocalInstruments", StringUtils.asString(localInstruments))); //$NON-NLS-1$
			}
			break;
		case SEPA_TRANSFER:
		case SEPA_URGENT_TRANSFER:
			if(localInstruments.length == 1) {
				if(SEPALocalInstrument.INST.name().equals(localInstruments[0])) {
					throw new KnownFormatException(Messages.getString(locale, "SEPADisplayFileHandler.instantCreditFound")); //$NON-NLS-1$
				}
			} else if(localInstruments.length > 1) {
				throw new KnownFormatException(Messages.getString(locale, "SEPADisplayFileHandler.multipleLocalInstruments", StringUtils.asString(localInstruments))); //$NON-NLS-1$
			}
			break;
		default:
			break;
		}
	}


	@Override
	public void checkServiceLevel(final String serviceLevel) throws KnownFormatException {
		// A null or empty service level always passes. Otherwise each group needs its own code:
		// SEPA for plain and instant, URGP for urgent, NURG for cheques.
		switch(pmtType) {
		case SEPA_INSTANT_TRANSFER:
		case SEPA_TRANSFER:
			if(serviceLevel != null && serviceLevel.length() > 0 && !GeneralSEPAExtractor.SEPA.equals(serviceLevel)) {
				// URGP on a plain or instant transfer gets a specific hint. Any other unexpected
				// code is reported as an unknown payment type.
				if(GeneralSEPAExtractor.URGP.equals(serviceLevel)) {
					throw new KnownFormatException(Messages.getString(locale, "SEPADisplayFileHandler.urgentCreditFound")); //$NON-NLS-1$
				}
				throw new KnownFormatException (Messages.getString(locale, "SEPADisplayFileHandler.unknownPaymentType", serviceLevel)); //$NON-NLS-1$
			}
			break;
		case SEPA_URGENT_TRANSFER:
			if(serviceLevel != null && serviceLevel.length() > 0 && !GeneralSEPAExtractor.URGP.equals(serviceLevel)) {
				if(GeneralSEPAExtractor.SEPA.equals(serviceLevel)) {
					throw new KnownFormatException(Messages.getString(locale, "SEPADisplayFileHandler.useServiceLevelURGP")); //$NON-NLS-1$
				}
				throw new KnownFormatException (Messages.getString(locale, "SEPADisplayFileHandler.unknownPaymentType", serviceLevel)); //$NON-NLS-1$
			}
			break;
		case SEPA_FOREIGN_CHEQUE:
		case AUSTRIAN_FOREIGN_SEPA_CHEQUE:
			if(serviceLevel != null && serviceLevel.length() > 0 && !GeneralSEPAExtractor.NURG.equals(serviceLevel)) {
				// SEPA given for a cheque gets a hint to use NURG instead of the generic unknown
				// type message.
				if(GeneralSEPAExtractor.SEPA.equals(serviceLevel)) {
					throw new KnownFormatException(Messages.getString(locale, "SEPADisplayFileHandler.useServiceLevelNURG")); //$NON-NLS-1$
				}
				throw new KnownFormatException (Messages.getString(locale, "SEPADisplayFileHandler.unknownPaymentType", serviceLevel)); //$NON-NLS-1$
			}
			break;
		default:
			break;
		}
	}


	/**
	 * Reads the expected service level straight from the payment type enum, without needing a
	 * checker instance.
	 */
	public static String getExpectedServiceLevel(final PaymentTransferType.PmtType pmtType) {
		return pmtType.getServiceLevel();
	}


}
