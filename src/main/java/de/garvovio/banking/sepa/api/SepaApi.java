/*
 * Turns SEPA payment data into bank order files, and classifies, validates and reads SEPA
 * payments. createBankOrders is the central path. It scans every payment once and picks a schema
 * version from the first one, then refines that version from flags gathered over all payments. It
 * groups payments by logical file key, can split them into several files, and writes each file
 * through GeneralSEPAWriter. A BankOrderCallback then turns each file into an order. getPmtType
 * and the is… helpers map payment data, payment types and order-type strings onto each other. The
 * check methods validate loaded payments, either collecting all errors into one
 * KnownFormatException or throwing at the first. getPaymentData reads a pain file back into
 * numbered payments.
 */
package de.garvovio.banking.sepa.api;

import de.garvovio.banking.api.AbstractLicenseHandler;
import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.CountriesLoader;
import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.DisplayFileException;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.GeneralMessages;
import de.garvovio.banking.api.KnownFormatException;
import de.garvovio.banking.api.sepa.SepaDebitType;
import de.garvovio.banking.api.sepa.SepaSchemeHandler;
import de.garvovio.banking.api.sepa.SepaSequenceType;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.banking.database.vo.PaymentProperties;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.PaymentTransferType.FormatType;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.payments.api.AbstractBankOrder;
import de.garvovio.banking.payments.api.BankOrderCallback;
import de.garvovio.banking.payments.api.BankOrderPayment;
import de.garvovio.banking.payments.api.BicLoader;
import de.garvovio.banking.payments.api.FileNumberHandler;
import de.garvovio.banking.payments.api.PaymentApiMessages;
import de.garvovio.banking.sepa.PreferenceConstants;
import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.format.AddressData;
import de.garvovio.format.sepa.ChequeDeliveryCode;
import de.garvovio.format.sepa.GeneralSEPAExtractor;
import de.garvovio.format.sepa.GeneralSEPAWriter;
import de.garvovio.format.sepa.GeneralSEPAWriter.Version;
import de.garvovio.format.sepa.RegReporting;
import de.garvovio.format.sepa.RegReportingDetail;
import de.garvovio.format.sepa.SEPAFeeType;
import de.garvovio.format.sepa.SEPALocalInstrument;
import de.garvovio.format.sepa.SEPALogicalFile;
import de.garvovio.format.sepa.SEPAPaymentCategory;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.format.sepa.SEPAPurposeCode;
import de.garvovio.format.sepa.SEPAServiceLevel;
import de.garvovio.format.sepa.SEPAUtil;
import de.garvovio.format.sepa.SepaCountry;
import de.garvovio.format.sepa.at.AustrianFeeMessageHandler;
import de.garvovio.format.sepa.at.PostbarPurpose;
import de.garvovio.iban.IbanUtil;
import de.garvovio.io.CountingFilterOutputStream;
import de.garvovio.license.UnsignedJarLicense;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;
import de.garvovio.util.StringUtils;
import de.garvovio.util.SystemUtils;
import de.garvovio.zkasecurity.InvalidPasswordException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xml.sax.SAXException;

/**
 * Only static members plus a private constructor, so the class is never instantiated and
 * everything is called statically.
 */
public final class SepaApi
{
/**
 * Currency comparisons below match this code exactly and case-sensitively; a null currency code
 * never equals it.
 */
private static final String EUR = "EUR"; //$NON-NLS-1$

/** The default max value for the maximum execution date. */
public static final int DEFAULT_MAX_EXECUTION_DATE = 15;

/** The default value for the default lead time for debits */
public static final int DEFAULT_LEAD_TIME_FOR_DEBITS = 1;

/**
 * Bounds handed to FileNumberHandler for the message-ID counter in getMsgId. Keeping the counter
 * below 10000 stops it spilling into the next prefix block: with prefix 'A' the IDs run from
 * 270001 to 279999.
 */
public static final int MIN_MSG_ID = 1;
public static final int MAX_MSG_ID = 9999;

/**
 * Short order types and their BTF strings come in pairs (CCT/CCT_BTF, CCU/CCU_BTF and so on). The
 * lookup arrays and isCoreDirectDebit rely on both forms, so a new order type needs both spellings
 * added to the matching arrays.
 */
public static final String CCT = "CCT";
public static final String CCT_BTF = "SCT_pain.001";
public static final String CCU = "CCU";
public static final String CCU_BTF = "XCT:DE:URG_pain.001";
public static final String CIP = "CIP";
public static final String CIP_BTF = "SCI:DE_pain.001";
public static final String AXZ = "AXZ";
public static final String AXZ_BTF = "XCT:DE_pain.001";
public static final String RTX = "RTX";
public static final String XCT = "XCT";
public static final String XE2 = "XE2";
public static final String CDD = "CDD";
public static final String CDD_BTF = "SDD::COR_pain.008";
public static final String CDB = "CDB";
public static final String CDB_BTF = "SDD::B2B_pain.008";

/**
 * File-type names are accepted alongside order types by isCreditOrderType and isDebitOrderType,
 * through the combined arrays further down.
 */
public static final String SEPA_2_x_CREDIT_FILE_TYPE = "pain.001.001.02.sct";
public static final String SEPA_3_x_CREDIT_FILE_TYPE = "pain.001.001.03.sct";
public static final String CORE_DEBIT_FILE_TYPE = "pain.008.001.01.sdd";
public static final String B2B_DEBIT_FILE_TYPE = "pain.008.001.01.sbb";

/**
 * Each single-element array names the payment type recorded for one kind of entry. The arrays are
 * public and mutable, so callers must not change their contents.
 */
public static final PaymentTransferType.PmtType[] PmtTypesForCreditTransferRecording = new PaymentTransferType.PmtType[] { PmtType.SEPA_TRANSFER };
public static final PaymentTransferType.PmtType[] PmtTypesForUrgentTransferRecording = new PaymentTransferType.PmtType[] { PmtType.SEPA_URGENT_TRANSFER };
public static final PaymentTransferType.PmtType[] PmtTypesForInstantTransferRecording = new PaymentTransferType.PmtType[] { PmtType.SEPA_INSTANT_TRANSFER };
public static final PaymentTransferType.PmtType[] PmtTypesForForeignTransferRecording = new PaymentTransferType.PmtType[] { PmtType.SEPA_FOREIGN_TRANSFER };
public static final PaymentTransferType.PmtType[] PmtTypesForChequePaymentRecording = new PaymentTransferType.PmtType[] { PmtType.SEPA_FOREIGN_CHEQUE };
public static final PaymentTransferType.PmtType[] PmtTypesForRelayTransferRecording = new PaymentTransferType.PmtType[] { PmtType.RELAY_TRANSFER };

public static final PaymentTransferType.PmtType[] PostbarPmtTypes = new PaymentTransferType.PmtType[] { PmtType.AUSTRIAN_POSTBAR_PAYMENT };
public static final PaymentTransferType.PmtType[] TaxOfficePmtTypes = new PaymentTransferType.PmtType[] { PmtType.AUSTRIAN_TAX_PAYMENT };

public static final PaymentTransferType.PmtType[] PmtTypesForESRPaymentRecording = new PaymentTransferType.PmtType[] { PmtType.SWISS_ESR_TRANSFER };
public static final PaymentTransferType.PmtType[] PmtTypesForES1PaymentRecording = new PaymentTransferType.PmtType[] { PmtType.SWISS_ES1_TRANSFER };
public static final PaymentTransferType.PmtType[] PmtTypesForES2PaymentRecording = new PaymentTransferType.PmtType[] { PmtType.SWISS_ES2_TRANSFER };
public static final PaymentTransferType.PmtType[] PmtTypesForSwissTransferRecording = new PaymentTransferType.PmtType[] { PmtType.SWISS_DOMESTIC_TRANSFER_3 };

/**
 * Unlike the arrays above this field is not final; it lists both direct-debit payment types for
 * recording debits.
 */
public static PaymentTransferType.PmtType[] PmtTypesForDirectDebitRecording = new PaymentTransferType.PmtType[] { PmtType.SEPA_CORE_DIRECT_DEBIT, PmtType.SEPA_B2B_DIRECT_DEBIT };

/**
 * Lookup table for plain order-type strings; isCreditOrderType uses the broader
 * CREDIT_ORDER_TYPES_AND_FILE_TYPES instead.
 */
public static final String[] CREDIT_ORDER_TYPES = new String[] { CCT, XCT, XE2, CCT_BTF };

/**
 * Read by isUrgent(String) and isSEPAExpressPayment, which therefore give the same answer for any
 * order type.
 */
public static final String[] URGENT_CREDIT_ORDER_TYPES = new String[] { CCU, CCU_BTF };

/**
 * Read by isInstantCreditPaymentOrderType.
 */
public static final String[] INSTANT_CREDIT_ORDER_TYPES = new String[] { CIP, CIP_BTF };

/**
 * isForeignPayment(PmtType) tests membership here; Arrays.asList gives a fixed-size list, so it
 * cannot be added to at runtime.
 */
public static final List<PmtType> PMT_TYPES_FOREIGN_PAYMENTS = Arrays.asList(
  PaymentTransferType.PmtType.SEPA_FOREIGN_TRANSFER,
  PaymentTransferType.PmtType.AUSTRIAN_FOREIGN,
  PaymentTransferType.PmtType.SEPA_FOREIGN_CHEQUE,
  PaymentTransferType.PmtType.AUSTRIAN_FOREIGN_SEPA_CHEQUE,
  PaymentTransferType.PmtType.SEPA_URGENT_FOREIGN_TRANSFER,
  PaymentTransferType.PmtType.RELAY_TRANSFER);

/**
 * Debit counterparts of the credit arrays, used the same way by isDebitOrderType.
 */
public static final String[] DEBIT_ORDER_TYPES = new String[] { CDD, CDB, CDD_BTF, CDB_BTF };

public static final String[] CREDIT_FILE_TYPES = new String[] { SEPA_2_x_CREDIT_FILE_TYPE, SEPA_3_x_CREDIT_FILE_TYPE };

public static final String[] DEBIT_FILE_TYPES = new String[] { CORE_DEBIT_FILE_TYPE, B2B_DEBIT_FILE_TYPE };

/**
 * Union of credit order types, BTF strings and credit file types. It is the fallback match in
 * isCreditOrderType when a BTF string yields no message name.
 */
public static final String[] CREDIT_ORDER_TYPES_AND_FILE_TYPES = new String[] { CCT, CCU, CIP, XCT, XE2, CCT_BTF, CCU_BTF, CIP_BTF,
  SEPA_2_x_CREDIT_FILE_TYPE, SEPA_3_x_CREDIT_FILE_TYPE };

/**
 * Union used as the fallback match in isDebitOrderType.
 */
public static final String[] DEBIT_ORDER_TYPES_AND_FILE_TYPES = new String[] { CDD, CDB, CDD_BTF, CDB_BTF, CORE_DEBIT_FILE_TYPE,
  B2B_DEBIT_FILE_TYPE };

/**
 * Versions that checkVersion raises to GeneralSEPAWriter.DEFAULT_VERSION when urgent payments are
 * present.
 */
private static final List<Version> OLD_SEPA_VERSIONS = Arrays.asList(Version.V24, Version.V25, Version.V24Iso, Version.V25Iso);
/**
 * Subset raised to the default version for IBAN-only payments; V24Iso is not in it and gets V25Iso
 * instead.
 */
private static final List<Version> OLD_DK_VERSIONS = Arrays.asList(Version.V24, Version.V25);

/**
 * getRecipientTypes returns this shared array, and the arrays below, directly rather than copies.
 */
public static final PaymentType[] CREDIT_RECIPIENT_TYPES = { PaymentType.SEPA, PaymentType.MANDATE };

private static final PaymentType[] FOREIGN_RECIPIENT_TYPES = { PaymentType.SEPA_FOREIGN };

private static final PaymentType[] CHEQUE_RECIPIENT_TYPES = { PaymentType.CHEQUE };

private static final PaymentType[] AUSTRIAN_TAX_OFFICE_RECIPIENT_TYPES = { PaymentType.AUSTRIAN_TAX_OFFICE };

private static final PaymentType[] AUSTRIAN_POSTBAR_RECIPIENT_TYPES = { PaymentType.AUSTRIAN_POSTBAR };

private static final PaymentType[] SWISS_ESR_RECIPIENT_TYPES = { PaymentType.SWISS_ESR };

private static final PaymentType[] SWISS_ES1_RECIPIENT_TYPES = { PaymentType.SWISS_POST_ACCOUNT };

private static final PaymentType[] SWISS_ES2_RECIPIENT_TYPES = { PaymentType.SWISS_IID };

/**
 * Default date for transfers that have no execution date at all. This date should be in the past so these payments should always be executed immediately.
 */
public static final Date NO_EXECUTION_DATE;
/**
 * cal.clear() resets every field first, so the date is midnight in the default time zone with no
 * leftover time from the current clock.
 */
static
{
	Calendar cal = Calendar.getInstance();
	cal.clear();
	cal.set(Calendar.YEAR, 1999);
	cal.set(Calendar.MONTH, Calendar.JANUARY);
	cal.set(Calendar.DATE, 1);
	NO_EXECUTION_DATE = cal.getTime();
}

/**
 * Maps a version to a display label for credit schemas. Versions without a case, including the ISO
 * ones newer than V25Iso, give an empty string rather than null.
 */
public static String getCreditTextForSEPAVersion(final Version version)
{
	switch (version)
	{
	case V30:
		return "pain.001.001.03 (DK V 3.0 - V 3.6)";
	case V27:
		return "pain.001.003.03 (DK V 2.7 - V 2.9)";
	case V25:
		return "pain.001.002.03 (DK V 2.5)"; //$NON-NLS-1$
	case V24:
		return "pain.001.002.02 (DK V 2.4)"; //$NON-NLS-1$
	case V25Iso:
		return "pain.001.001.03 (ISO)"; //$NON-NLS-1$
	case V24Iso:
		return "pain.001.001.02 (ISO)"; //$NON-NLS-1$
	case V30Ch:
		return "pain.001.001.03.ch.02 (CH)";
	default:
		return "";
	}
}

/**
 * Debit counterpart of the credit label method. V30Ch has no debit label, so it falls into the
 * default and yields an empty string.
 */
public static String getDebitTextForSEPAVersion(final Version version)
{
	switch (version)
	{
	case V30:
		return "pain.008.001.02 (DK V 3.0 - V 3.6)";
	case V27:
		return "pain.008.003.02 (DK V 2.7 - V 2.9)";
	case V25:
		return "pain.008.002.02 (DK V 2.5)"; //$NON-NLS-1$
	case V24:
		return "pain.008.002.01 (DK V 2.4)"; //$NON-NLS-1$
	case V25Iso:
		return "pain.008.001.02 (ISO)"; //$NON-NLS-1$
	case V24Iso:
		return "pain.008.001.01 (ISO)"; //$NON-NLS-1$
	default:
		return "";
	}
}

/**
 * Use version of SepaSchemeHandler and abandon this
 */
@Deprecated
public static Version getSEPAVersion(final boolean isCredit, final BankSettings bank)
{
	// Still used by getEarliestExecutionDateForDebits and by createBankOrders when no version
	// comes from the payment type.
	return SepaSchemeHandler.getDefaultVersion(isCredit, bank);
}

/**
 * Picks a schema version for one payment through checks in a fixed order, where later steps
 * override earlier ones. A LEI on either side short-circuits to the newest ISO version. Otherwise
 * the bank default is adjusted for Swiss, foreign or non-SEPA payments, then mandate amendments,
 * instant payments and non-EUR or address data. For example, a debit with a modified mandate and a
 * recipient address first becomes V30, then Iso00800108.
 */
public static Version getSEPAVersionForPayment(final SEPAPaymentData paymentData, final BankSettings bank)
{
	// checkNullAndTrim treats null and whitespace-only LEIs as absent, so only a real LEI forces
	// the newest version.
	if (StringUtils.checkNullAndTrim(paymentData.getOriginatorLei()).length() > 0
			|| StringUtils.checkNullAndTrim(paymentData.getRecipientLei()).length() > 0)
	{
		return paymentData.isCredit() ? Version.Iso00100109 : Version.Iso00800108;
	}
	// Starting point only; each block below may replace it.
	Version version = SepaSchemeHandler.getDefaultVersion(paymentData.isCredit(), bank);
	
	// For Swiss banks, a missing service level is treated like a Swiss payment.
	if (paymentData.isCHPayment() || (paymentData.getServiceLevel() == null && bank != null && bank.isSwissBank()))
		version = Version.V30Ch;
	else if (paymentData.isForeignPayment() || !SEPAServiceLevel.SEPA.name().equals(paymentData.getServiceLevel()) || !StringUtils.isEmpty(paymentData.getOriginatorAccountType()) || paymentData.isChequePayment())
		version = getVersionForForeignPayments(version);

	// Placed before the instant/currency block, so a debit with a mandate change loses V30 again
	// if it also has a foreign currency or address data.
	if (paymentData.hasModifiedMandate())
		version = getVersionForMandateAmendments();
	
	// Instant payments always win over the currency and address rule in the else branch.
	if (paymentData.isInstantPayment() )
		version = getVersionForInstantPaymentsWithExecutionTime();
	else if((paymentData.getCurrency() != null && !"EUR".equals(paymentData.getCurrency().getCurrencyCode())) || paymentData.getOriginatorAddressData()!=null || paymentData.getRecipientAddressData()!=null)
	{
		// Credits keep V30Ch if that is already set and otherwise move to Iso00100109; debits
		// always get Iso00800108.
		if(paymentData.isCredit())
			version = getVersionForForeignCurrencyOrInstantPayment(version);
		else
			version = Version.Iso00800108;
	}
	// Proprietary payment categories cannot stay on V30 and fall back to V25Iso. Other versions
	// are kept.
	if(SEPAPaymentCategory.isProprietary(paymentData.getPaymentCategory()) && Version.V30.equals(version))
		version = Version.V25Iso;
	return version;
}

/**
 * Returns null when any argument is missing. Otherwise it asks SEPAUtil for the earliest date
 * using the bank's default debit version, the enum names of debit and sequence type, and the
 * configured lead time.
 */
public static Date getEarliestExecutionDateForDebits(final BankSettings bank, final SepaDebitType debitType, final SepaSequenceType seqType)
{
	if (bank == null || debitType == null || seqType == null)
		return null;
	return SEPAUtil.getEarliestExecutionDate(getSEPAVersion(false, bank), false, debitType.name(), seqType.name(), getLeadTimeForDebits(bank));
}

/**
 * A null bank yields the default lead time of 1 without a properties lookup.
 */
public static int getLeadTimeForDebits(final BankSettings bank)
{
	return bank != null ? getLeadTimeForDebits(PaymentProperties.findForBank(bank)) : DEFAULT_LEAD_TIME_FOR_DEBITS;
}

/**
 * Falls back to the default lead time of 1 when there are no properties or no configured value; a
 * configured 0 is returned as is.
 */
public static int getLeadTimeForDebits(final PaymentProperties paymentProperties)
{
	if (paymentProperties != null)
	{
		Integer leadTime = paymentProperties.getSepaLeadTimeForDebits();
		if (leadTime != null)
			return leadTime;
	}
	return DEFAULT_LEAD_TIME_FOR_DEBITS;
}

/**
 * Builds the message ID from getMsgId. When the SEPA preference for the user's timestamp option is
 * set, it appends a space and the current local time in yyyy-MM-dd HH:mm:ss. With prefix 'A' and
 * counter 42 that gives "270042" or "270042 " followed by the time.
 */
public static String getMessageId(final BankUser bankUser)
{
 DatabasePreferenceStore prefStore = new DatabasePreferenceStore(Preference.ApplicationId.SEPA, bankUser.getUser());
 boolean timestamp = prefStore.getBoolean(PreferenceConstants.ADD_TIMESTAMP_TO_MSGID);
 if (timestamp)
 {
 	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
 	return getMsgId(bankUser) + " " + sdf.format(new Date());
 }
 return String.valueOf(getMsgId(bankUser));
}

/**
 * Unknown or null debit types give null, so callers must handle a missing service.
 */
public static BicLoader.Service getDebitService(final String debitType)
{
	BicLoader.Service service = null;
	if (SepaDebitType.CORE.name().equals(debitType))
		service = BicLoader.Service.Sdd;
	else if (SepaDebitType.B2B.name().equals(debitType))
		service = BicLoader.Service.B2b;
	else if (SepaDebitType.COR1.name().equals(debitType))
			service = BicLoader.Service.Cor1;
	return service;
}

/**
 * AXZ in either spelling has no service level (null) and CCU maps to URGP. Every other value,
 * including null or unknown order types, yields the SEPA level.
 */
public static String getServiceLevel(final String orderType)
{
	if (AXZ.equals(orderType) || AXZ_BTF.equals(orderType))
		return null;
	else if (CCU.equals(orderType) || CCU_BTF.equals(orderType))
		return SEPAServiceLevel.URGP.name();
	else
		// CCT, XCT, RTX
		return SEPAServiceLevel.SEPA.name();
}

/**
 * Combines a letter block with a rolling counter. The first character of the order number, or of
 * the licence ORDER_NUMBER, or 'A' as a last resort, is turned into a block number. The counter
 * from FileNumberHandler is then added to that block times 10000.
 */
public static int getMsgId(final BankUser bankUser)
{
	int refNumber = FileNumberHandler.getNumber(bankUser, FileNumberHandler.FileNumber.SEPA_MESSAGE_ID, MIN_MSG_ID, MAX_MSG_ID);
	
	char orderNumberPrefix;
	// Only the first character of the stored order number matters; the rest of the string is
	// ignored here.
	if (bankUser.getOrderNumber() != null && bankUser.getOrderNumber().length() > 0)
		orderNumberPrefix = bankUser.getOrderNumber().charAt(0);
	else
	{
		// No order number is stored yet, so the licence properties are consulted. An IOException
		// while reading them is rethrown unchecked.
		final AbstractLicenseHandler licenseHandler = AbstractLicenseHandler.getInstance();
		String licenseOrderNumber = null;
		if (licenseHandler != null)
		{
			try
			{
				final UnsignedJarLicense license = licenseHandler.getLicenseProperties(bankUser.getUser());
				licenseOrderNumber = license == null ? null : license.getProperty("ORDER_NUMBER"); //$NON-NLS-1$
			}
			catch (IOException e)
			{
				throw new RuntimeException(e);
			}
		}
		if (licenseOrderNumber != null && licenseOrderNumber.length() > 0)
		{
			orderNumberPrefix = licenseOrderNumber.charAt(0);
			// The licence order number is saved on the bank user, so later calls take the cheaper
			// branch above.
			bankUser.setOrderNumber(licenseOrderNumber);
			bankUser.save();
		}
		else
			orderNumberPrefix = 'A'; // fallback
	}
	
	// Character.getNumericValue gives 10 for 'A' up to 35 for 'Z', in either case, and 0–9 for
	// digits. 'A' therefore becomes 27 and 'B' becomes 28. A digit prefix such as '5' gives 22.
	int letterPosition = Character.getNumericValue(orderNumberPrefix) - 9 + 26;
	// Example: prefix 'B' and counter 123 give 28 * 10000 + 123 = 280123.
	return letterPosition * 10000 + refNumber;
}

/**
 * Consumes the iterator once and returns each created order mapped to the open payments it
 * contains. Payment data may be replaced by clones with characters substituted, and address data
 * or charge bearer may be rewritten on the way. All files share one message ID, suffixed "-1",
 * "-2"… when the order is split.
 */
public static <BankOrderType extends AbstractBankOrder> Map<BankOrderType, List<OpenPayment>> createBankOrders(
	final BankUser bankUser, 
	final PaymentTransferType.PmtType pmtType, 
	final String orderType,
	final Iterator<BankOrderPayment<SEPAPaymentData>> paymentsIterator, 
	final BankOrderCallback<BankOrderType> bankOrderCallback,
	final Locale locale)
	throws
		DisplayFileException,
		KnownFormatException,
		IOException,
		InvalidPasswordException,
		SAXException
{
	// LinkedHashMap keeps logical files in the order their first payment appeared, so the written
	// file lists them in input order.
	Map<String, List<BankOrderPayment<SEPAPaymentData>>> logicalFilesMap = new LinkedHashMap<String, List<BankOrderPayment<SEPAPaymentData>>>();
	// May be null; it is only consulted for the per-file limit on urgent payments.
	PaymentProperties paymentProperties = PaymentProperties.findExistingForBank(bankUser.getBank());
	String initiatingParty = null;
	// Overwritten for every payment, so the last payment decides whether the files are written as
	// credit or debit.
	boolean isCredit = true;
	// Set when the version comes from the payment transfer type; that version is then adjusted far
	// less by the flag chain after the loop.
	boolean versionFromPmtTransferType = false;
	Version version = null;
	boolean hasIbanOnlyPayments = false;
	boolean hasModifiedMandates = false;
	boolean hasForeignCurrencies = false;
	boolean hasInstantPayments = false;
	boolean hasInstantPaymentsWithExecutionTime = false;
	boolean hasUrgentPayments = false;
	boolean hasForeignPayments = false;
	boolean hasCHPayments = false;
	boolean hasOriginatorAddress = false;
	boolean hasRecipientAddress = false;
	boolean hasProprietaryCategory = false;
	boolean hasOriginatorAccountType = false;
	boolean convertToDKSepaAddress = false;
	boolean hasRelayPayments = false;
	
	while (paymentsIterator.hasNext())
	{
		BankOrderPayment<SEPAPaymentData> bankOrderPayment = paymentsIterator.next();
		SEPAPaymentData paymentData = bankOrderPayment.getPaymentData();
		
		// For Austrian banks each payment is told to put its payment type information at logical
		// file level.
		if (bankUser.getBank().isAustrianBank())
			paymentData.setPmtTpInfOnLFLevel(Boolean.TRUE); // PmtTpInf on logical file level for Austria
		
		// Each has… flag only ever flips from false to true, so a single matching payment marks
		// the whole order.
		if (SEPAPaymentCategory.isProprietary(paymentData.getPaymentCategory()) && !hasProprietaryCategory)
		  hasProprietaryCategory = true;
		
		if (paymentData.isCHPayment() && !hasCHPayments)
			hasCHPayments = true;
		
		if (paymentData.isForeignPayment() && !hasForeignPayments)
			hasForeignPayments = true;
		
		if (paymentData.isRelayPayment() && !hasRelayPayments)
			hasRelayPayments = true;
			
		if(!StringUtils.isEmpty(paymentData.getOriginatorAccountType()) && !hasOriginatorAccountType)
		  hasOriginatorAccountType = true;

		if (paymentData.isInstantPayment())
		{
			if(!hasInstantPayments)
				hasInstantPayments = true;
			// Stays false unless an instant payment carries an execution time; once true it is no
			// longer re-evaluated.
			if(!hasInstantPaymentsWithExecutionTime)
				hasInstantPaymentsWithExecutionTime = paymentData.hasExecutionTime();
		}
		
		if (paymentData.isUrgentPayment() && !hasUrgentPayments)
			hasUrgentPayments = true;

		// Currency
		if(!hasForeignCurrencies)
		{
			Currency c = paymentData.getCurrency();
			if (c != null)
			{
				hasForeignCurrencies = !EUR.equals(c.getCurrencyCode());
			}
		}
		
		// Any payment whose originator or recipient BIC is missing or shorter than 8 characters
		// marks the order as IBAN-only.
		if(!hasIbanOnlyPayments)
			hasIbanOnlyPayments = bicsAreMissing(paymentData.getOriginatorBic(), paymentData.getRecipientBic());
		
		isCredit = paymentData.isCredit();
		
		// The version is fixed by the first payment that yields one. Later payments in the loop,
		// such as the charge-bearer and address steps, use this first-payment version, not the
		// final one chosen after the loop.
		if(version == null)
		{
			OpenPayment op = bankOrderPayment.getOpenPayment();
			if(op != null)
			{
				// Asks the scheme handler for the version configured for this payment type at this
				// bank; null means none, and the bank default is used.
				version = SepaSchemeHandler.getSepaVersion(bankUser.getBank(), op.getPmtType());
				if(version != null)
					versionFromPmtTransferType = true;
			}
			
			if(version == null)
				version = getSEPAVersion(isCredit, bankUser.getBank());
			
			// Decided once, from the first payment's type and version. Address conversion below
			// then applies to every later payment with address data.
			if (op != null)
			  convertToDKSepaAddress = (Version.V30.equals(version) || Version.V25Iso.equals(version)) && 
			      (PaymentTransferType.PmtType.SEPA_TRANSFER.equals(op.getPmtType()) || 
                    PaymentTransferType.PmtType.SEPA_URGENT_TRANSFER.equals(op.getPmtType()) ||
                    PaymentTransferType.PmtType.SEPA_CORE_DIRECT_DEBIT.equals(op.getPmtType()) ||
                    PaymentTransferType.PmtType.SEPA_B2B_DIRECT_DEBIT.equals(op.getPmtType()) ||
                    PaymentTransferType.PmtType.SEPA_INSTANT_TRANSFER.equals(op.getPmtType()) ||
                    PaymentTransferType.PmtType.AUSTRIAN_POSTBAR_PAYMENT.equals(op.getPmtType()) ||
                    PaymentTransferType.PmtType.AUSTRIAN_TAX_PAYMENT.equals(op.getPmtType()));
		}
		
	  // Urgent payments get charge bearer SHAR under Iso00100109 and SLEV under any other version.
	  // The check uses the version from the first payment, before the refinement after the loop.
	  if(paymentData.isUrgentPayment() && Version.Iso00100109.equals(version))
	    paymentData.setChargeBearer(SEPAFeeType.SHAR.name());
		
	  if(paymentData.isUrgentPayment() && !Version.Iso00100109.equals(version))
			paymentData.setChargeBearer(SEPAFeeType.SLEV.name());
	  
	  // Sets the address flag that later forces V25Iso in the default branch, and converts the
	  // address in place when the first payment called for it.
	  if (paymentData.getOriginatorAddressData()!=null)
	  {
	    if (!hasOriginatorAddress)
	      hasOriginatorAddress = true;
	    if (convertToDKSepaAddress)
	      paymentData.setOriginatorAddressData(AddressData.convertToDKSepaAddress(paymentData.getOriginatorAddressData()));
	  }
	  
	  if (paymentData.getRecipientAddressData()!=null)
	  {
	    if (!hasRecipientAddress)
	      hasRecipientAddress = true;
	    if (convertToDKSepaAddress)
	      paymentData.setRecipientAddressData(AddressData.convertToDKSepaAddress(paymentData.getRecipientAddressData()));
	  }
		
		// check version for old debits
		if (!isCredit && !hasModifiedMandates && paymentData.hasModifiedMandate())
			hasModifiedMandates = true;

		// Read before any cloning; it decides which logical file the payment joins further down.
		String logicalFileKey = paymentData.getLogicalFileKey();

		// file encoding
		if (!GeneralSEPAWriter.allowDTAUSChars(version))
		{
            bankOrderPayment.setPaymentData(paymentData = (SEPAPaymentData) paymentData.clone()); // clone because we modify the paymentData

            // Replace the IBAN-only message in the purpose before the DTAUS characters are replaced
            if (bankOrderPayment.getPaymentData().getPurpose() != null)
            {
                // The purpose swap must happen before replaceDTAUSChars, because after the
                // replacement the text could no longer match the localized message.
                String msg = PaymentApiMessages.getString(locale,
                    "PurposeTransform.message", "", "");
                if (paymentData.getPurpose().contains(msg))
                {
                    paymentData.setPurpose(paymentData.getPurpose().replaceAll(msg, PaymentApiMessages.getString(locale,
                        "PurposeTransform.message2", "", "")));
                }
            }
            paymentData.replaceDTAUSChars();
		}
		// Payments without an open payment skip the foreign character replacement, as the
		// version lookup above allows null.
		if (bankOrderPayment.getOpenPayment() != null && (bankOrderPayment.getOpenPayment().getPmtType() == PaymentTransferType.PmtType.SEPA_FOREIGN_TRANSFER || 
		    bankOrderPayment.getOpenPayment().getPmtType() == PaymentTransferType.PmtType.SEPA_URGENT_FOREIGN_TRANSFER)) 
		{
		  bankOrderPayment.setPaymentData(paymentData = (SEPAPaymentData)paymentData.clone());
		  paymentData.replaceSEPAForeignChars();
		}

		// Groups by logical file key; the first payment of each new group is the only place the
		// initiating party is picked up.
		if (logicalFilesMap.containsKey(logicalFileKey))
		{
			List<BankOrderPayment<SEPAPaymentData>> l = logicalFilesMap.get(logicalFileKey);
			l.add(bankOrderPayment);
		}
		else
		{
			List<BankOrderPayment<SEPAPaymentData>> l = new ArrayList<BankOrderPayment<SEPAPaymentData>>();
			l.add(bankOrderPayment);
			logicalFilesMap.put(logicalFileKey, l);
			// Keeps the first non-null initiating party found among payments that open a new
			// logical file; later ones are ignored.
			if (initiatingParty == null)
				initiatingParty = paymentData.getInitiatingParty();
		}
	}

	// One message ID for the whole call. When messageIdGenerator is set it replaces the default
	// FileNumberHandler/timestamp scheme completely.
	String msgId;
	if (messageIdGenerator != null)
		msgId = messageIdGenerator.generate(bankUser, orderType);
	else
		msgId = getMessageId(bankUser);
	
	// Only the first matching branch of this chain applies, so its order sets precedence. A
	// version from the payment type is changed only for instant payments with an execution time,
	// or for proprietary categories on V30. Otherwise the checks run in this order: credit with
	// proprietary category, credit with account type, Swiss, urgent, foreign, then the general
	// rules.
	if(versionFromPmtTransferType)
	{
		 if(hasInstantPaymentsWithExecutionTime)
		 {
		 	if(!Version.Iso00100108.equals(version) && !Version.Iso00100109.equals(version))
		 		version = getVersionForInstantPaymentsWithExecutionTime();
		 }
		 else if (hasProprietaryCategory && Version.V30.equals(version))
	     version = Version.V25Iso;
	}
	else if(isCredit && hasProprietaryCategory)
	{
	  // Credits with a proprietary category keep Iso00100108 or Iso00100109 and otherwise drop to
	  // V25Iso.
	  if(!Version.Iso00100108.equals(version) && !Version.Iso00100109.equals(version))
	    version = Version.V25Iso;
	}
	else if (isCredit && hasOriginatorAccountType)
	{
	  // Credits with an originator account type keep V30Ch or Iso00100109, otherwise V25Iso.
	  if(!Version.V30Ch.equals(version) && !Version.Iso00100109.equals(version))
	    version = Version.V25Iso;
	}
	else if(hasCHPayments)
		version = Version.V30Ch;
	else if(hasUrgentPayments)
	  version = Version.V25Iso;
	else if(hasForeignPayments && !Version.V25IsoATX.equals(version))
		version = getVersionForForeignPayments(version);
	else
	{
		// May raise the version for mandate changes, urgent or IBAN-only payments. The instant,
		// currency and address rules then override the result, except that V25IsoATX is kept by
		// the last rule.
		version = checkVersion(version, hasUrgentPayments, hasIbanOnlyPayments, hasModifiedMandates); // can decrease version
		if(hasInstantPaymentsWithExecutionTime)
			version = getVersionForInstantPaymentsWithExecutionTime();
		else if (!Version.V25IsoATX.equals(version) && (hasForeignCurrencies || hasInstantPayments || hasOriginatorAddress || hasRecipientAddress))
			version = Version.V25Iso;
	}
	
	boolean splittedOrder = false;
	List<List<BankOrderPayment<SEPAPaymentData>>> paymentsList;
	// Splitting happens for relay payments, or for urgent payments when a positive per-file limit
	// is configured. Otherwise every logical file goes into a single order.
	if (hasRelayPayments || (hasUrgentPayments && paymentProperties != null && paymentProperties.getSepaMaxUrgentPaymentsPerFile() != null && paymentProperties.getSepaMaxUrgentPaymentsPerFile() > 0))
	{
		// Relay payments force one payment per file, whatever limit is configured.
		int maxSize = hasRelayPayments ? 1 : paymentProperties.getSepaMaxUrgentPaymentsPerFile();
		// With more than one logical file, each becomes its own order even when no file exceeds
		// the limit; with relay payments every chunk becomes its own order.
		if (hasRelayPayments || logicalFilesMap.size() > 1 && maxSize > 0)
			splittedOrder = true;
        
		paymentsList = new ArrayList<List<BankOrderPayment<SEPAPaymentData>>>(logicalFilesMap.size());
		for (List<BankOrderPayment<SEPAPaymentData>> logicalFileList : logicalFilesMap.values())
		{
			// A logical file exactly at the limit is kept whole; only larger ones are cut.
			if (logicalFileList.size() > maxSize)
			{
				// Chunks use subList views of the group list. Example with limit 3 and 7 payments:
				// [0,3) and [3,6) mark the order as split, and the tail [6,7) is added as the last
				// chunk.
				for (int i = 0; i < logicalFileList.size(); i += maxSize)
				{
					if (i + maxSize < logicalFileList.size())
					{
						paymentsList.add(logicalFileList.subList(i, i + maxSize));
						splittedOrder = true;
					}
					else
						paymentsList.add(logicalFileList.subList(i, logicalFileList.size()));
				}
			}
			else
				paymentsList.add(logicalFileList);
		}
	}
	else
		paymentsList = new ArrayList<List<BankOrderPayment<SEPAPaymentData>>>(logicalFilesMap.values());
	
	// A HashMap, so iterating the result does not preserve the order in which files were written.
	HashMap<BankOrderType, List<OpenPayment>> result = new HashMap<BankOrderType, List<OpenPayment>>();
	if (splittedOrder)
	{
		CountingFilterOutputStream out = null;
		// Suffix counter for the message ID of each split file, starting at 1.
		int counter = 1;
		
		for (List<BankOrderPayment<SEPAPaymentData>> logicalFile : paymentsList)
		{
			// Each chunk gets its own order file and is written as a single logical file.
			File orderFile = AbstractBankOrder.createOrderFile(bankUser.getBank().getUniqueKey(), orderType, null);
			List<List<SEPAPaymentData>> logicalFileList = new ArrayList<List<SEPAPaymentData>>();
			List<SEPAPaymentData> logicalFileItem = new ArrayList<SEPAPaymentData>();
			List<OpenPayment> openPayments = new ArrayList<OpenPayment>();

			for (BankOrderPayment<SEPAPaymentData> data : logicalFile)
			{
				logicalFileItem.add(data.getPaymentData());
				openPayments.add(data.getOpenPayment());
			}
			logicalFileList.add(logicalFileItem);

			try
			{
				// The counting wrapper records the bytes written so the callback gets the file
				// size; the finally block closes the stream when writing fails.
				out = new CountingFilterOutputStream(EncryptData.getInstance().openOutputStream(orderFile));
				// Message IDs become msgId-1, msgId-2… in chunk order, so each split file has a
				// distinct ID.
				GeneralSEPAWriter.write(version, isCredit, msgId + "-" + counter++, initiatingParty, logicalFileList, out);
				out.close();
			}
			finally
			{
				SystemUtils.close(out);
			}

			// Reads the byte count after close, so it covers everything flushed. Each created
			// order is mapped to exactly the open payments of its chunk.
			BankOrderType bankOrderType = bankOrderCallback.createBankOrder(bankUser.getBank(), pmtType, orderType, orderFile, out.getWritten());
			bankOrderType.setCountPayments(openPayments.size());
			result.put(bankOrderType, openPayments);
		}
	}
	else
	{
		// Unsplit case: all logical files go into one file, each non-empty list forming one
		// logical file, and every open payment is mapped to the single order.
		List<List<SEPAPaymentData>> bankOrderPaymentDataList = new ArrayList<List<SEPAPaymentData>>();
		List<OpenPayment> openPaymentsList = new ArrayList<OpenPayment>();
		for (List<BankOrderPayment<SEPAPaymentData>> list : paymentsList)
		{
			// A new inner list is opened only for non-empty groups; the inner loop always appends
			// to the last opened list.
			if (!list.isEmpty())
				bankOrderPaymentDataList.add(new ArrayList<SEPAPaymentData>());
			for (BankOrderPayment<SEPAPaymentData> data : list)
			{
				bankOrderPaymentDataList.get(bankOrderPaymentDataList.size() - 1).add(data.getPaymentData());
				openPaymentsList.add(data.getOpenPayment());
			}
		}

		File orderFile = AbstractBankOrder.createOrderFile(bankUser.getBank().getUniqueKey(), orderType, null);
		CountingFilterOutputStream out = null;
		try
		{
			out = new CountingFilterOutputStream(EncryptData.getInstance().openOutputStream(orderFile));
			// Written with the plain message ID, without a counter suffix.
			GeneralSEPAWriter.write(version, isCredit, msgId, initiatingParty, bankOrderPaymentDataList, out);
			out.close();
		}
		finally
		{
			SystemUtils.close(out);
		}

		BankOrderType bankOrderType = bankOrderCallback.createBankOrder(bankUser.getBank(), pmtType, orderType, orderFile, out.getWritten());
		bankOrderType.setCountPayments(openPaymentsList.size());
		result.put(bankOrderType, openPaymentsList);
	}
	
	return result;
}

/**
 * True when either side lacks a usable BIC; createBankOrders uses this to flag IBAN-only orders.
 */
public static boolean bicsAreMissing(final String originatorBic, final String recipientBic)
{
	return bicIsMissing(originatorBic) || bicIsMissing(recipientBic);
}

public static boolean bicIsMissing(final String bic)
{
	// Trims before measuring, so " ABCDEF " counts as 6 characters and is treated as missing; null
	// is missing too.
	return bic == null || bic.trim().length() < 8;
}

/**
 * Rules apply in order and the first match returns. A mandate change always returns V30. Urgent
 * payments raise any of the four old versions to the writer's default. IBAN-only payments raise
 * V24/V25 to the default and V24Iso to V25Iso. All other cases keep the version.
 */
public static Version checkVersion(final Version version, final boolean isUrgent, final boolean isIbanOnly, final boolean hasModifiedMandates)
{
	if(hasModifiedMandates)
		return getVersionForMandateAmendments();

	if(isUrgent && OLD_SEPA_VERSIONS.contains(version))
		return GeneralSEPAWriter.DEFAULT_VERSION;

	if(isIbanOnly)
	{
		if(OLD_DK_VERSIONS.contains(version))
			return GeneralSEPAWriter.DEFAULT_VERSION;
		else if(Version.V24Iso == version)
			return Version.V25Iso;
		else
			return version;
	}

	return version;
}

/**
 * V30Ch passes through unchanged; every other input, including null, becomes Iso00100109.
 */
public static Version getVersionForForeignCurrencyOrInstantPayment(final Version version)
{
	if (Version.V30Ch.equals(version))
		return Version.V30Ch;
	else
		return Version.Iso00100109;
}

/**
 * Returns Iso00100109 whatever version is passed in.
 */
public static Version getVersionForForeignPayments(final Version version)
{
	return Version.Iso00100109;
}

public static Version getVersionForMandateAmendments()
{
	return Version.V30;
}

public static Version getVersionForInstantPaymentsWithExecutionTime()
{
	return Version.Iso00100109;
}

/**
 * Special payment types get their own recipient types. For null or any other type, credits get the
 * SEPA/mandate types and debits get null. The arrays returned are shared and must not be modified.
 */
public static PaymentType[] getRecipientTypes(final PaymentTransferType.PmtType pmtType, final boolean isCredit)
{
	if (pmtType != null)
		switch (pmtType)
		{
		case SWISS_ESR_TRANSFER:
			return SWISS_ESR_RECIPIENT_TYPES;
		case SWISS_ES1_TRANSFER:
			return SWISS_ES1_RECIPIENT_TYPES;
		case SWISS_ES2_TRANSFER:
			return SWISS_ES2_RECIPIENT_TYPES;
		case AUSTRIAN_TAX_PAYMENT:
		case AUSTRIAN_URGENT_TAX_PAYMENT:
			return AUSTRIAN_TAX_OFFICE_RECIPIENT_TYPES;
		case AUSTRIAN_POSTBAR_PAYMENT:
			return AUSTRIAN_POSTBAR_RECIPIENT_TYPES;
		case SEPA_FOREIGN_TRANSFER:
		case SEPA_URGENT_FOREIGN_TRANSFER:
		case RELAY_TRANSFER:
			return FOREIGN_RECIPIENT_TYPES;
		case SEPA_FOREIGN_CHEQUE:
			return CHEQUE_RECIPIENT_TYPES;
        default:
        	break;
		}
	if (isCredit)
		return CREDIT_RECIPIENT_TYPES;
	return null;
}

/**
 * These overloads pass null for whatever is not given; getPmtType(paymentData, defaultType,
 * bankCountryCode) does the classification.
 */
public static PmtType getPmtType(final SEPAPaymentData paymentData)
{
	return getPmtType(paymentData, (PmtType)null, (String)null);
}

public static PmtType getPmtType(final SEPAPaymentData paymentData, final String bankCountryCode)
{
	return getPmtType(paymentData, (PmtType)null, bankCountryCode);
}

public static PmtType getPmtType(final SEPAPaymentData paymentData, final PmtType defaultType)
{
	return getPmtType(paymentData, defaultType, (String)null);
}

/**
 * Checks run in a fixed order and the first match returns: relay, debit instrument, cheque, Swiss
 * types, foreign, foreign currency, instant, Austrian tax, Postbar, urgent EUR, then SEPA or
 * foreign. Moving a check changes results. For example, an instant non-EUR payment is classed as
 * foreign currency because that check comes first.
 */
public static PmtType getPmtType(final SEPAPaymentData paymentData, final PmtType defaultType, final String bankCountryCode)
{
  if (paymentData.isRelayPayment())
  {
		return PmtType.RELAY_TRANSFER;
  }
	// Only the exact code "AT" marks an Austrian bank; a null country code means not Austrian.
	boolean isAustrianBank = "AT".equals(bankCountryCode);
	final String debitType = paymentData.getDebitType();
	if (SEPALocalInstrument.CORE.name().equals(debitType))
		return PmtType.SEPA_CORE_DIRECT_DEBIT;
	else if (SEPALocalInstrument.B2B.name().equals(debitType))
		return PmtType.SEPA_B2B_DIRECT_DEBIT;
	else if (SEPALocalInstrument.COR1.name().equals(debitType))
			return PmtType.SEPA_COR1_DIRECT_DEBIT;
	
	if (paymentData.isChequePayment())
	{
		// A cheque is Austrian when the default type says so or the bank is Austrian; otherwise it
		// is a SEPA foreign cheque.
		return PmtType.AUSTRIAN_FOREIGN_SEPA_CHEQUE.equals(defaultType) || isAustrianBank ? 
				PmtType.AUSTRIAN_FOREIGN_SEPA_CHEQUE :
				PmtType.SEPA_FOREIGN_CHEQUE;
	}
	if (paymentData.isESRPayment())
		return PmtType.SWISS_ESR_TRANSFER;
	if (paymentData.isES1Payment())
		return PmtType.SWISS_ES1_TRANSFER;
	if (paymentData.isES2Payment())
		return PmtType.SWISS_ES2_TRANSFER;
	if (paymentData.isSwissDomesticTransfer())
		return PmtType.SWISS_DOMESTIC_TRANSFER_3;

	// checkNullAndTrim makes serviceLevel non-null, so the length and equals tests below never see
	// null.
	Currency currency = paymentData.getCurrency();
	final String serviceLevel = StringUtils.checkNullAndTrim(paymentData.getServiceLevel());
	if (paymentData.isForeignPayment() || 
			PmtType.SEPA_FOREIGN_TRANSFER.equals(defaultType) || 
			PmtType.SEPA_URGENT_FOREIGN_TRANSFER.equals(defaultType))
	{
		// A default of AUSTRIAN_FOREIGN wins. A default of either SEPA foreign type is kept, with
		// URGP picking the urgent form. Otherwise urgent EUR or currency-less payments become
		// urgent or urgent confidential by salary check. URGP gives urgent foreign, and the rest
		// is Austrian or SEPA foreign by bank country.
		return PmtType.AUSTRIAN_FOREIGN.equals(defaultType) ? PmtType.AUSTRIAN_FOREIGN :
			PmtType.SEPA_FOREIGN_TRANSFER.equals(defaultType) || PmtType.SEPA_URGENT_FOREIGN_TRANSFER.equals(defaultType) ?
			(SEPAServiceLevel.URGP.name().equals(serviceLevel) ? PmtType.SEPA_URGENT_FOREIGN_TRANSFER : PmtType.SEPA_FOREIGN_TRANSFER)
			: (paymentData.isUrgentPayment() && (currency == null || EUR.equals(currency.getCurrencyCode()))) ?
				(SEPAUtil.isSalaryPayment(paymentData.getPaymentCategory(), paymentData.getPurposeCode()) ? PmtType.SEPA_URGENT_CONFIDENTAL_TRANSFER : PmtType.SEPA_URGENT_TRANSFER)
				: (SEPAServiceLevel.URGP.name().equals(serviceLevel) ?
					PmtType.SEPA_URGENT_FOREIGN_TRANSFER
					: (isAustrianBank ? PmtType.AUSTRIAN_FOREIGN : PmtType.SEPA_FOREIGN_TRANSFER));
	}
	// Non-EUR currency with no or SEPA service level is a foreign currency transfer
	if (((serviceLevel.length() == 0 || SEPAServiceLevel.SEPA.name().equals(serviceLevel)) && 
			(currency != null && !EUR.equals(currency.getCurrencyCode()))))
	{
		return PmtType.SEPA_FOREIGN_CURRENCY_TRANSFER;
	}

	if (paymentData.isInstantPayment())
		return PmtType.SEPA_INSTANT_TRANSFER;

	// The urgent form is chosen only by the URGP level; isAustrianUrgentTaxOfficePaymentAllowed is
	// not checked here.
	if (isAustrianTaxOfficePayment(paymentData))
	{
	  if (SEPAServiceLevel.URGP.name().equals(serviceLevel))
		return PmtType.AUSTRIAN_URGENT_TAX_PAYMENT;
      else
        return PmtType.AUSTRIAN_TAX_PAYMENT;
	}

	if (isAustrianPostbarPayment(paymentData))
		return PmtType.AUSTRIAN_POSTBAR_PAYMENT;

	// URGP with EUR or no currency is a domestic urgent transfer; the salary check decides between
	// confidential and normal.
	if ((currency == null || EUR.equals(currency.getCurrencyCode())) && SEPAServiceLevel.URGP.name().equals(serviceLevel))
	{
	  if (SEPAUtil.isSalaryPayment(paymentData.getPaymentCategory(), paymentData.getPurposeCode()))
	    return PmtType.SEPA_URGENT_CONFIDENTAL_TRANSFER;
	  return PmtType.SEPA_URGENT_TRANSFER;
	}
    
	// A payment from an Austrian bank without service level is a SEPA transfer if the recipient is in a SEPA country
	boolean isSepaTransfer;
    if (SEPAServiceLevel.SEPA.name().equals(serviceLevel)) isSepaTransfer = true; 
    else
    {
      // An Austrian bank with no service level counts as SEPA only when the recipient IBAN is
      // non-empty and has a country code that SepaCountry lists. Any other blank or non-SEPA level
      // is not SEPA.
      if (isAustrianBank && serviceLevel.length() == 0) // For AT-Banks SEPA Flag is optional
      {
        String recipientIban = paymentData.getRecipientIban();
        isSepaTransfer = recipientIban != null && !recipientIban.isEmpty() && IbanUtil.getCountryCode(recipientIban) != null &&
          SepaCountry.isSepaCountry(IbanUtil.getCountryCode(recipientIban));
      }
      else isSepaTransfer = false;
    }
    
	// The salary check (category plus purpose code) splits SEPA transfers into confidential and
	// normal ones. Non-SEPA payments end as urgent foreign under URGP, otherwise Austrian or SEPA
	// foreign by bank country.
	if (isSepaTransfer)
	{
		if (SEPAUtil.isSalaryPayment(paymentData.getPaymentCategory(), paymentData.getPurposeCode()))
			return PmtType.SEPA_CONFIDENTAL_TRANSFER;
		else
			return PmtType.SEPA_TRANSFER;
	}
	else if (SEPAServiceLevel.URGP.name().equals(serviceLevel))
		return PmtType.SEPA_URGENT_FOREIGN_TRANSFER;
	else
		return isAustrianBank ?	PmtType.AUSTRIAN_FOREIGN :	PmtType.SEPA_FOREIGN_TRANSFER;
}

public static boolean isAustrianTaxOfficePayment(final SEPAPaymentData paymentData)
{
	// Needs purpose code TAXS and a purpose that is null, empty or matches the Austrian fee
	// message pattern. A TAXS payment with other free text is not treated as a tax office payment.
	return "TAXS".equals(paymentData.getPurposeCode()) &&
			(paymentData.getPurpose() == null || paymentData.getPurpose().isEmpty() || AustrianFeeMessageHandler.isValidPattern(paymentData.getPurpose()));
}

public static boolean isAustrianUrgentTaxOfficePaymentAllowed(final Account account)
{
  // A null account is allowed, as are non-Austrian IBANs below; only an Austrian IBAN can be
  // refused.
  if (account != null)
    return isAustrianUrgentTaxOfficePaymentAllowed(account.getIban());
  else
    return true;
}

public static boolean isAustrianUrgentTaxOfficePaymentAllowed(final String iban)
{
  // The bank code is taken from an IBAN starting with "AT" and checked against the list of bank
  // codes that do not support urgent tax office payments.
  if (iban != null && iban.startsWith("AT")) //$NON-NLS-1$
    return !StringUtils.isContainedInArray(IbanUtil.getBankCode(iban), bankCodesWithoutUrgentTaxOfficePaymentSupport);
  else
    return true;
}

public static boolean isAustrianPostbarPayment(final SEPAPaymentData paymentData)
{
	// Needs payment category CPPP and a purpose that PostbarPurpose accepts.
	return "CPPP".equals(paymentData.getPaymentCategory()) && PostbarPurpose.isPostbarPurpose(paymentData.getPurpose());
}

public static boolean isCreditOrderType(final String orderType)
{
	// BTF strings are judged by their message name with dots removed, compared with the string
	// form of the pain001 format type. Plain order types, and BTF strings without a parsable name,
	// fall back to the array lookup.
	if (BTFTranslator.isBTFString(orderType))
	{
		final RestrictedServiceType rst = BTFTranslator.convertFrom(orderType);
		if (rst != null && rst.getMsgName() != null)
			return FormatType.pain001.toString().equals(rst.getMsgName().getValue().replace(".", ""));
	}
	return StringUtils.isContainedInArray(orderType, CREDIT_ORDER_TYPES_AND_FILE_TYPES);
}

public static boolean isPain001OrPain008PmtType(final PmtType pmtType)
{
	// Null-safe wrapper; the two helpers it calls dereference pmtType directly and need a non-null
	// value.
	if (pmtType != null)
		return isCreditPmtType(pmtType) || isDebitPmtType(pmtType);
	else
		return false;
}

public static boolean isCreditPmtType(final PmtType pmtType)
{
	return FormatType.pain001.equals(pmtType.getFormatType());
}

/**
 * Express beats Swiss, and Swiss beats currency. A null currency code counts as non-EUR and gives
 * XCT.
 */
@Deprecated
public static String getCreditOrderType(final BankSettings bank, final boolean isExpressPayment, final String currencyCode)
{
	if (isExpressPayment)
		return CCU;
	if (bank.isSwissBank())
		return XE2;
	if (!EUR.equals(currencyCode))
		return XCT;
	return CCT;
}

/**
 * Returns CIP for any bank, including null.
 */
public static String getInstantCreditPaymentOrderType(final BankSettings bank)
{
  return CIP;
}

public static boolean isInstantCreditPaymentType(final PmtType pmtType)
{
	return PmtType.SEPA_INSTANT_TRANSFER.equals(pmtType);
}

public static boolean isForeignPayment(final PmtType pmtType)
{
	// True only for the six types in PMT_TYPES_FOREIGN_PAYMENTS; null gives false.
	return PMT_TYPES_FOREIGN_PAYMENTS.contains(pmtType);
}

public static boolean isRelayPayment(final PmtType pmtType)
{
	return PmtType.RELAY_TRANSFER.equals(pmtType);
}

public static boolean isChequePayment(final PmtType pmtType)
{
	return PmtType.SEPA_FOREIGN_CHEQUE.equals(pmtType) || PmtType.AUSTRIAN_FOREIGN_SEPA_CHEQUE.equals(pmtType);
}

public static boolean isInstantCreditPaymentOrderType(final String orderType)
{
  return StringUtils.isContainedInArray(orderType, INSTANT_CREDIT_ORDER_TYPES);
}

public static boolean isDebitOrderType(final String orderType)
{
	// Same scheme as isCreditOrderType, matched against the pain008 format type and the debit
	// arrays.
	if (BTFTranslator.isBTFString(orderType))
	{
		final RestrictedServiceType rst = BTFTranslator.convertFrom(orderType);
		if (rst != null && rst.getMsgName() != null)
			return FormatType.pain008.toString().equals(rst.getMsgName().getValue().replace(".", ""));
	}
	return StringUtils.isContainedInArray(orderType, DEBIT_ORDER_TYPES_AND_FILE_TYPES);
}

public static boolean isDebitPmtType(final PmtType pmtType)
{
	return FormatType.pain008.equals(pmtType.getFormatType());
}

public static boolean isCoreDirectDebit(final String orderTypeOrBTF)
{
	// Covers both the short CDD type and its BTF string; B2B debits do not match.
	return SepaApi.CDD.equals(orderTypeOrBTF) || SepaApi.CDD_BTF.equals(orderTypeOrBTF);
}

public static boolean isCoreDirectDebit(final PmtType pmtType)
{
	return PmtType.SEPA_CORE_DIRECT_DEBIT.equals(pmtType) || PmtType.SWISS_SEPA_CORE_DIRECT_DEBIT.equals(pmtType);
}

public static boolean isUrgent(final PmtType pmtType)
{
	// Counts the COR1 debit and the Austrian urgent tax payment as urgent.
	// SEPA_URGENT_FOREIGN_TRANSFER and SEPA_URGENT_CONFIDENTAL_TRANSFER are not counted.
	return PmtType.SEPA_URGENT_TRANSFER.equals(pmtType) || PmtType.SEPA_COR1_DIRECT_DEBIT.equals(pmtType) || PmtType.AUSTRIAN_URGENT_TAX_PAYMENT.equals(pmtType);
}

@Deprecated
public static boolean isUrgent(final String orderType)
{
	return StringUtils.isContainedInArray(orderType, URGENT_CREDIT_ORDER_TYPES);
}

public static boolean isSEPAExpressPayment(final String orderType)
{
	return StringUtils.isContainedInArray(orderType, URGENT_CREDIT_ORDER_TYPES);
}

public static boolean isSalaryPaymentType(final PmtType pmtType)
{
	// Switching on a null enum throws NullPointerException, so pmtType must be set.
	switch (pmtType)
	{
	case SEPA_CONFIDENTAL_TRANSFER:
	case SEPA_URGENT_CONFIDENTAL_TRANSFER:
		return true;
	default:
		return false;
	}
}

public static String getPaymentReferenceOld(final SEPAPaymentData paymentData, final int sequenceNumber)
{
	// Keeps the end-to-end ID only when it is longer than 4 characters, contains a dash after the
	// first character, and has a last dash at least two places after the first with text after it.
	// "A-B-C" is kept; "AB-CD" has one dash only and falls back.
	if (paymentData != null && paymentData.getEndToEndId() != null && paymentData.getEndToEndId().length() > 4)
	{
		final int firstSep = paymentData.getEndToEndId().indexOf("-");
		final int secondSep = paymentData.getEndToEndId().lastIndexOf("-");
		if (firstSep > 0 && secondSep > firstSep + 1 && paymentData.getEndToEndId().length() > secondSep + 1)
			return paymentData.getEndToEndId();
	}
	// Fallback reference "messageId/sequence", e.g. "270042/3".
	return paymentData.getMessageId() + "/" + sequenceNumber;
}

public static String getPaymentReference(final SEPAPaymentData paymentData, final int sequenceNumber)
{
	final String endToEndId = paymentData.getEndToEndId();
	// Any non-empty end-to-end ID is used as is; only null or empty falls back to
	// "messageId/sequence".
	if (endToEndId != null && endToEndId.length() > 0)
		return endToEndId;
	else
		return paymentData.getMessageId() + "/" + sequenceNumber;
}

/**
 * Checks the amounts and, for urgent payments, the BICs of payments loaded from a SEPA file or via context menu.
 *
 * @param sepaPayments
 *            Payments from SEPA file.
 * @param locale
 *            Locale for error messages.
 * @throws KnownFormatException
 *             In case of errors.
 */
public static void doGeneralFileCheck(final List<SEPAPaymentData> sepaPayments, final Locale locale) throws KnownFormatException
{
  // An empty list passes without reading preferences.
  if (sepaPayments.size() > 0)
  {
    final List<String> errors = new ArrayList<String>();
    
    for (SEPAPaymentData p : sepaPayments)
    {
  		// Zero and negative amounts both fail; the message shows the bad amount and zero formatted
  		// in the payment's currency.
  		if (BigDecimal.ZERO.compareTo(p.getAmount()) >= 0)
      {
      	String errorMessage = SepaApiMessages.getString(locale, "extendedfilecheck.amountInvalid", PaymentUtils.formatAmount(p.getAmount(), p.getCurrency(), locale), PaymentUtils.formatAmount(BigDecimal.ZERO, p.getCurrency(), locale)); //$NON-NLS-1$
	      errors.add(errorMessage);
      }
    }
	  // Only the first payment's service level decides whether the BIC checks run for the whole
	  // list.
	  if (SEPAServiceLevel.URGP.name().equals(sepaPayments.get(0).getServiceLevel()))
	  {
			// A null user reads the SEPA preference store without a user, so one setting applies
			// to every user.
			DatabasePreferenceStore prefStore = new DatabasePreferenceStore(Preference.ApplicationId.SEPA, null);
			boolean ibanOnlyAllowed = prefStore.getBoolean(PreferenceConstants.URGENT_PAYMENT_ALLOWS_IBAN_ONLY);
			if (!ibanOnlyAllowed)
			{
		    for (SEPAPaymentData p : sepaPayments)
		    {
		          // isBicPresent treats blank and NOTPROVIDED as absent, so both produce an error
		          // for each payment.
		          if (!isBicPresent(p.getRecipientBic()))
		          {
		            String errorMessage = SepaApiMessages.getString(locale, "extendedfilecheck.recipientBicIsMandatoryForCCU", p.getRecipient(), p.getRecipientIban()); //$NON-NLS-1$
		            errors.add(errorMessage);
		          }
		          if (!isBicPresent(p.getOriginatorBic()))
		          {
		            String errorMessage = SepaApiMessages.getString(locale, "extendedfilecheck.originatorBicIsMandatoryForCCU", p.getOriginator(), p.getOriginatorIban()); //$NON-NLS-1$
		            errors.add(errorMessage);
		          }
		        }
		  }
	  }
	  // All errors are collected first and reported together, one per line, in a single exception.
	  if (!errors.isEmpty())
	  	throw new KnownFormatException(String.join("\n", errors));
	}
}

/**
 * Checks addresses, mandate references, characters and purpose codes of payments loaded from a SEPA file or via context menu.
 *
 * @param sepaPayments
 *            Payments from SEPA file.
 * @param pmtType
 *            Payment transfer type to validate against. If null, pmtType is retrieved from data.
 * @param locale
 *            Locale for error messages.
 * @throws KnownFormatException
 *             In case of errors.
 */
public static void doExtendedFileCheck(final List<SEPAPaymentData> sepaPayments, PmtType pmtType, final Locale locale) throws KnownFormatException
{
	// Only the first payment decides whether the list is checked as credits or debits.
	if (sepaPayments.size() > 0)
	{
		List<String> errors = new ArrayList<String>();

		// check for specific file format
		final boolean isCredit = sepaPayments.get(0).isCredit();
		if (!isCredit)
		{
			// debtor address for certain countries
			for (SEPAPaymentData p : sepaPayments)
			{
				final String recipientAccountNumber = p.getRecipientIban();
				// The address rule applies only when the payer IBAN is valid. Its country decides,
				// and CountriesLoader supplies the name, falling back to the bare country code.
				if (IbanUtil.checkIban(recipientAccountNumber))
				{
					final String countryCode = IbanUtil.getCountryCode(recipientAccountNumber);
					if (SepaCountry.isDebtorAddressMandatory(countryCode))
					{
						final AddressData addressData = p.getRecipientAddressData();
						if (addressData == null)
						{
							final String countryName = CountriesLoader.getInstance(locale).getCountryName(countryCode);
							final String errorMessage = SepaApiMessages.getString(
								locale,
								"extendedfilecheck.payerAddressMandatory",
								p.getRecipient(),
								p.getRecipientIban(),
								countryName != null ? countryName : countryCode);
							errors.add(errorMessage);
						}
					}
				}
				
				final String mandateReference = p.getMandateId();
				// The mandate reference is checked for every debit, independent of the address
				// result above.
				if (!SEPAUtil.checkMandateReference(mandateReference))
				{
				  final String errorMessage = SepaApiMessages.getString(locale, "extendedfilecheck.invalidMandateReference", p.getRecipient(), mandateReference);
                  errors.add(errorMessage);
				}
			}
		}

		// Localized field labels; for debits the roles swap to payee and payer in the messages.
		final GeneralMessages generalMessages = GeneralMessages.getInstance(locale);

    for (SEPAPaymentData p : sepaPayments)
    {
			// pmtType is assigned only while null, so the type derived from the first payment is
			// reused to check every later payment.
			if (pmtType == null)
				pmtType = getPmtType(p);

      // check for invalid characters in fields
      checkForInvalidCharacters(p.getOriginator(), isCredit ? generalMessages.ORIGINATOR : generalMessages.PAYEE, false, pmtType, errors, locale);
      checkForInvalidCharacters(p.getUltimateOriginator(), isCredit ? generalMessages.ULTIMATE_ORIGINATOR : generalMessages.ULTIMATE_PAYEE, true, pmtType, errors, locale);


      checkForInvalidCharacters(p.getRecipient(), isCredit ? generalMessages.RECIPIENT : generalMessages.PAYER, false, pmtType, errors, locale);
			checkForInvalidCharacters(p.getUltimateRecipient(), isCredit ? generalMessages.ULTIMATE_RECIPIENT : generalMessages.ULTIMATE_PAYER, true, pmtType, errors, locale);

			checkForInvalidCharacters(p.getPurpose(), generalMessages.PURPOSE, true, pmtType, errors, locale);
			
			// Address fields are checked one by one with labels such as "<street> <affiliation>",
			// built by the address overload.
			checkForInvalidCharacters(p.getOriginatorAddressData(), BankingApiMessages.getString(locale, isCredit ? "Affiliation.originator" : "Affiliation.payee"), pmtType, errors, locale);
			checkForInvalidCharacters(p.getRecipientAddressData(), BankingApiMessages.getString(locale, isCredit ? "Affiliation.recipient" : "Affiliation.payer"), pmtType, errors, locale);
			checkForInvalidCharacters(p.getRecipientBankAddressData(), BankingApiMessages.getString(locale, "Affiliation.recipientBank"), pmtType, errors, locale);
			if (p.getRegReportings() != null)
				for (RegReporting reporting : p.getRegReportings())
					checkForInvalidCharacters(reporting, pmtType, errors, locale);
			// check end-to-end id
			String invalidChar = PaymentUtils.containsNonSepaChar(p.getEndToEndId());
			if (invalidChar != null)
			{
				String errorMessage = SepaApiMessages.getString(locale, "extendedfilecheck.fieldContainsInvalidCharacter", generalMessages.END_TO_END_REFERENCE, p.getEndToEndId(), invalidChar);
				errors.add(errorMessage);
			}
			
			// purpose code check
			final String purposeCode = p.getPurposeCode();
			// Austrian tax office payments skip this check. The allowed list depends on whether
			// the payment is urgent.
			if (purposeCode != null && !purposeCode.isEmpty() && !isAustrianTaxOfficePayment(p))
			{
				final String[] admissiblePurposeCodes = p.isUrgentPayment() ?
					SEPAPurposeCode.getUrgentPaymentPurposeCodes(true) :
					SEPAPurposeCode.getPurposeCodes(true);
				if (!Arrays.asList(admissiblePurposeCodes).contains(purposeCode))
				{
					String errorMessage = SepaApiMessages.getString(locale, "extendedfilecheck.purposeCodeInvalid", p.getPurposeCode());
					errors.add(errorMessage);
				}
			}
		}
    
		if (!errors.isEmpty())
			throw new KnownFormatException(String.join("\n", errors));
	}
}

/**
 * Chooses the character rule from the payment type. Empty values are skipped only for fields
 * marked as optional. Each failing field adds one message naming the field, its value and the
 * first invalid character.
 */
private static void checkForInvalidCharacters(final String s, final String fieldName, final boolean canBeEmpty, final PmtType pmtType, final List<String> errors, final Locale locale)
{
	if (canBeEmpty && (s == null || s.length() == 0))
		return;
	
	String invalidChar;
	// Foreign SEPA types use the foreign character set and Austrian foreign types their own. Every
	// other type, including null, uses the combined SEPA and DTAUS set.
	if (pmtType == PaymentTransferType.PmtType.SEPA_FOREIGN_TRANSFER || pmtType == PaymentTransferType.PmtType.SEPA_URGENT_FOREIGN_TRANSFER)
		invalidChar = PaymentUtils.containsNonSepaForeignChar(s);
	else if (pmtType == PaymentTransferType.PmtType.AUSTRIAN_FOREIGN || pmtType == PaymentTransferType.PmtType.AUSTRIAN_FOREIGN_SEPA_CHEQUE)
		invalidChar = PaymentUtils.containsNonAustrianForeignChar(s);
	else
		invalidChar = PaymentUtils.containsNonSepaAndDtausChar(s);
	if (invalidChar != null)
	{
		String errorMessage = SepaApiMessages.getString(locale, "extendedfilecheck.fieldContainsInvalidCharacter", fieldName, s, invalidChar);
		errors.add(errorMessage);
	}
}

private static void checkForInvalidCharacters(AddressData addressData, String affiliation, final PmtType pmtType, final List<String> errors, final Locale locale)
{
  // The leading space makes labels read "<field> <affiliation>"; every address field is optional.
  affiliation = " " + affiliation;
  if (addressData == null)
    return;
  checkForInvalidCharacters(addressData.getStreetName(), BankingApiMessages.getString(locale, "GeneralMessages.street") + affiliation, true, pmtType, errors, locale);
  checkForInvalidCharacters(addressData.getSubDepartment(), BankingApiMessages.getString(locale, "GeneralMessages.subDepartement") + affiliation, true, pmtType, errors, locale);
  checkForInvalidCharacters(addressData.getBuildingName(), BankingApiMessages.getString(locale, "GeneralMessages.buildingName") + affiliation, true, pmtType, errors, locale);
  checkForInvalidCharacters(addressData.getBuildingNumber(), BankingApiMessages.getString(locale, "GeneralMessages.buildingNumber") + affiliation, true, pmtType, errors, locale);
  checkForInvalidCharacters(addressData.getCountrySubDivision(), BankingApiMessages.getString(locale, "GeneralMessages.subCountry") + affiliation, true, pmtType, errors, locale);
  checkForInvalidCharacters(addressData.getDepartment(), BankingApiMessages.getString(locale, "GeneralMessages.departement") + affiliation, true, pmtType, errors, locale);
  checkForInvalidCharacters(addressData.getDistrictName(), BankingApiMessages.getString(locale, "GeneralMessages.districtName") + affiliation, true, pmtType, errors, locale);
  checkForInvalidCharacters(addressData.getFloor(), BankingApiMessages.getString(locale, "GeneralMessages.floor") + affiliation, true, pmtType, errors, locale);
  checkForInvalidCharacters(addressData.getPostBox(), BankingApiMessages.getString(locale, "GeneralMessages.postBox") + affiliation, true, pmtType, errors, locale);
  checkForInvalidCharacters(addressData.getPostCode(), BankingApiMessages.getString(locale, "GeneralMessages.postCode") + affiliation, true, pmtType, errors, locale);
  checkForInvalidCharacters(addressData.getRoom(), BankingApiMessages.getString(locale, "GeneralMessages.room") + affiliation, true, pmtType, errors, locale);
  checkForInvalidCharacters(addressData.getTownLocationName(), BankingApiMessages.getString(locale, "GeneralMessages.townLocationName") + affiliation, true, pmtType, errors, locale);
  checkForInvalidCharacters(addressData.getTownName(), BankingApiMessages.getString(locale, "GeneralMessages.town") + affiliation, true, pmtType, errors, locale);
  // Free address lines are checked too, each under the further-information label.
  for (String line : addressData.getAddressLines())
    checkForInvalidCharacters(line, BankingApiMessages.getString(locale, "GeneralMessages.callbackOrders.furtherInfos") + affiliation, true, pmtType, errors, locale);
}

private static void checkForInvalidCharacters(final RegReporting reporting, final PmtType pmtType, final List<String> errors, final Locale locale)
{
	if (reporting == null)
		return;
	
	// Every regulatory reporting field is optional and labeled with the reporting affiliation.
	String affiliation = " " + BankingApiMessages.getString(locale, "Affiliation.regReporting");
	
	checkForInvalidCharacters(reporting.getAuthorityName(), BankingApiMessages.getString(locale, "GeneralMessages.authorityName") + affiliation, true, pmtType, errors, locale);
	
	for (RegReportingDetail detail : reporting.getDetails())
	{
		checkForInvalidCharacters(detail.getCode(), BankingApiMessages.getString(locale, "GeneralMessages.code") + affiliation, true, pmtType, errors, locale);
		checkForInvalidCharacters(detail.getType(), BankingApiMessages.getString(locale, "GeneralMessages.type") + affiliation, true, pmtType, errors, locale);
		for (String inf : detail.getInfs())
			checkForInvalidCharacters(inf, BankingApiMessages.getString(locale, "GeneralMessages.additionalInformation") + affiliation, true, pmtType, errors, locale);
	}
}

public static boolean isOriginatorAddressMandatory(final String originatorIban, final String recipientIban)
{
	final String originatorCountryCode = IbanUtil.getCountryCode(originatorIban);
	final String recipientCountryCode = IbanUtil.getCountryCode(recipientIban);
	// Only cross-border pairs need the address, and then if either country requires it. A null
	// country code from either IBAN, or the same country on both sides, gives false.
	if (originatorCountryCode != null && recipientCountryCode != null && !originatorCountryCode.equals(recipientCountryCode))
		return (SepaCountry.isOriginatorAddressMandatory(originatorCountryCode) ||
				SepaCountry.isOriginatorAddressMandatory(recipientCountryCode));
	return false;
}

public static boolean isOriginatorAddressMandatoryForCheque(ChequeDeliveryCode chequeDeliveryCode)
{
	// Null means no delivery code and no address requirement; only MLDB, CRDB and RGDB require
	// one.
	return chequeDeliveryCode != null && (chequeDeliveryCode.equals(ChequeDeliveryCode.MLDB) || chequeDeliveryCode.equals(ChequeDeliveryCode.CRDB) || chequeDeliveryCode.equals(ChequeDeliveryCode.RGDB));
}

public static void checkOriginatorAddresses(final List<SEPAPaymentData> sepaPayments, final Locale locale) throws KnownFormatException
{
	for (SEPAPaymentData p : sepaPayments)
	{
		// Only SEPA-level credits between countries that need the originator address are checked;
		// the first missing address throws immediately.
		if (p.isCredit() && isOriginatorAddressMandatory(p.getOriginatorIban(), p.getRecipientIban()) && "SEPA".equals(p.getServiceLevel())) //$NON-NLS-1$
		{
			if (p.getOriginatorAddressData() == null)
			{
				// The message names the recipient's country even when the originator's country is
				// the one requiring the address.
				String countryCode = IbanUtil.getCountryCode(p.getRecipientIban());
				String countryName = CountriesLoader.getInstance(locale).getCountryName(countryCode);
				String messageKey = "extendedfilecheck.originatorAddressMandatory"; //$NON-NLS-1$
				throw new KnownFormatException(SepaApiMessages.getString(locale, messageKey, countryName != null ? countryName : countryCode));
			}
		}
	}
}

private static boolean isBicPresent(final String bic)
{
  if (bic == null)
    return false;
  String s = bic.trim();
  // The literal NOTPROVIDED counts as absent just like a blank string.
  return s.length() != 0 && !"NOTPROVIDED".equals(s); //$NON-NLS-1$
}

public static void checkForBOM(final InputStream in, final Locale locale) throws KnownFormatException, IOException
{
	// UTF-8 byte order mark
	byte bom[] = new byte[3];
	// Closes the stream after reading its first bytes, so it cannot be reused afterwards. Only the
	// UTF-8 mark EF BB BF is rejected.
	in.read(bom);
	in.close();
	if (bom[0] == (byte) 0xef && bom[1] == (byte) 0xbb && bom[2] == (byte) 0xbf)
		throw new KnownFormatException(SepaApiMessages.getString("extendedfilecheck.bom", locale)); //$NON-NLS-1$
}

public static void checkForInvalidCreditorIds(final List<SEPAPaymentData> sepaPayments, final Locale locale) throws KnownFormatException
{
	if (sepaPayments.size() > 0)
	{
		// Only lists whose first payment is a debit are checked, and the first invalid creditor ID
		// throws.
		if (!sepaPayments.get(0).isCredit())
		{
			for (SEPAPaymentData p : sepaPayments)
			{
				if (!SEPAUtil.checkCreditorId(p.getCreditorId()))
					throw new KnownFormatException(SepaApiMessages.getString(
						locale,
						"extendedfilecheck.invalidCreditorId",
						p.getOriginator(),
						p.getCreditorId()));
			}
		}
	}
}

public static void checkForNonSepaCountries(final List<SEPAPaymentData> sepaPayments, final Locale locale) throws KnownFormatException
{
	for (SEPAPaymentData p : sepaPayments)
	{
		// check for non SEPA countries in SEPA payments
		if (SEPAServiceLevel.SEPA.name().equals(p.getServiceLevel()))
		{
			final String recipientAccountNumber = p.getRecipientIban();
			// Only SEPA-level payments with a valid recipient IBAN are tested. Invalid IBANs pass
			// here, and the first non-SEPA country throws.
			if (IbanUtil.checkIban(recipientAccountNumber) && !SepaCountry.isSepaCountry(IbanUtil.getCountryCode(recipientAccountNumber)))
			{
				throw new KnownFormatException(BankingApiMessages.getString(
					locale,
					"GeneralMessages.noSepaCountry",
					p.getRecipientIban(),
					IbanUtil.getCountryCode(p.getRecipientIban())));
			}
		}
	}
}

public static void checkForNonEurCurrencies(final List<SEPAPaymentData> sepaPayments, final Locale locale) throws KnownFormatException
{
	for (SEPAPaymentData p : sepaPayments)
	{
		// Each payment must carry a currency, since it is read without a null check. The first
		// non-EUR payment throws, with a message chosen by credit or debit.
		if (!EUR.equals(p.getCurrency().getCurrencyCode()))
		{
			final String messageKey = p.isCredit() ? "extendedfilecheck.nonEurCurrencyInCredit" : "extendedfilecheck.nonEurCurrencyInDebit";
			throw new KnownFormatException(SepaApiMessages.getString(locale, messageKey, p.getRecipient(), p.getCurrency().getCurrencyCode()));
		}
	}
}

private static String getFileType(final PaymentProperties paymentProperties, final String orderType)
{
	if (paymentProperties == null)
		return null;
	
	if ((SEPA_2_x_CREDIT_FILE_TYPE.equals(orderType) || SEPA_3_x_CREDIT_FILE_TYPE.equals(orderType)) && paymentProperties.getSepaCreditFileType() != null)
		return paymentProperties.getSepaCreditFileType();
	
   if (CORE_DEBIT_FILE_TYPE.equals(orderType) &&
      paymentProperties.getSepaCoreDebitFileType() != null)
    return paymentProperties.getSepaCoreDebitFileType();

	if (B2B_DEBIT_FILE_TYPE.equals(orderType) &&
      paymentProperties.getSepaB2bDebitFileType() != null)
    return paymentProperties.getSepaB2bDebitFileType();

	return orderType;
}

/**
 * Hook for custom message IDs: when messageIdGenerator is set, createBankOrders calls generate
 * once per call with the bank user and order type.
 */
public interface MessageIdGenerator
{
	public String generate(BankUser bankUser, String orderType);
}

public static MessageIdGenerator messageIdGenerator;

private static final String version30CreditText = "pain.001.001.03 (DK V 3.0 - V 3.6)";
private static final String version27CreditText = "pain.001.003.03 (DK V 2.7 - V 2.9)";
private static final String version25CreditText = "pain.001.002.03 (DK V 2.5)"; //$NON-NLS-1$
private static final String version24CreditText = "pain.001.002.02 (DK V 2.4)"; //$NON-NLS-1$
private static final String version25IsoCreditText = "pain.001.001.03 (ISO)"; //$NON-NLS-1$
private static final String version24IsoCreditText = "pain.001.001.02 (ISO)"; //$NON-NLS-1$
private static final String version30ChCreditText = "pain.001.001.03.ch.02 (CH)";

private static final String version30DebitText = "pain.008.001.02 (DK V 3.0 - V 3.6)";
private static final String version27DebitText = "pain.008.003.02 (DK V 2.7 - V 2.9)";
private static final String version25DebitText = "pain.008.002.02 (DK V 2.5)"; //$NON-NLS-1$
private static final String version24DebitText = "pain.008.002.01 (DK V 2.4)"; //$NON-NLS-1$
private static final String version25IsoDebitText = "pain.008.001.02 (ISO)"; //$NON-NLS-1$
private static final String version24IsoDebitText = "pain.008.001.01 (ISO)"; //$NON-NLS-1$

/**
 * Austrian bank codes for which isAustrianUrgentTaxOfficePaymentAllowed returns false.
 */
private static final String[] bankCodesWithoutUrgentTaxOfficePaymentSupport = new String[] { "14000", "60000", "14200", "14900" };

private SepaApi()
{
}

/**
 * Flattens the parsed logical files into one list, numbering logical files and payments from 1.
 * Payment numbers restart in each logical file. Example: the third payment of the second logical
 * file gets 2/3 and that file's PmtInfId.
 */
public static List<SEPAPaymentData> getPaymentData(final boolean isDebit, final InputStream in) throws SAXException, IOException
{
	final List<SEPAPaymentData> payments = new ArrayList<SEPAPaymentData>();
	int logicalFileNumber = 0;
	for (final SEPALogicalFile logicalFile : getLogicalFiles(isDebit, in))
	{
		logicalFileNumber++;
		int paymentNumber = 0;
		for (final SEPAPaymentData payment : logicalFile.getTransactions())
		{
			paymentNumber++;
			payment.setLogicalFile(logicalFileNumber);
			payment.setPaymentNumber(paymentNumber);
			payment.setPmtInfId(logicalFile.getPmtInfId());
			payments.add(payment);
		}
	}
	return payments;
}

private static List<SEPALogicalFile> getLogicalFiles(final boolean isDebit, final InputStream in) throws IOException, SAXException
{
	// Debit files and credit files have separate extractors, so the caller must state the
	// direction.
	if (isDebit)
		return GeneralSEPAExtractor.getLogicalFilesFromDebit(in);
	else
		return GeneralSEPAExtractor.getLogicalFilesFromCCT(in);
}
}
