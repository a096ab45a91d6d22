/*
 * Turns single rows of CSV fields into SEPAPaymentData for credit transfers or direct debits.
 * Every setting that shapes the result is read once from the Format2 in a constructor and kept in
 * final fields, so all rows parsed by one instance are treated alike. validateRow screens a row's
 * amount, IBAN, BIC, creditor id, date and currency columns and returns the first error text, or
 * null. getPaymentData then reads the columns, rounds the amount, fills in a default execution
 * date, picks a structured or free-text purpose, and decides single versus batch booking. Two
 * private helpers build the address objects, and they return null when no country is known.
 */
package de.garvovio.format.sepa.csv;

import de.garvovio.format.AddressData;
import de.garvovio.format.csv.BaseCSVFormatParser;
import de.garvovio.format.csv.CSVConverterException;
import de.garvovio.format.sepa.GeneralSEPAWriter;
import de.garvovio.format.sepa.SEPALocalInstrument;
import de.garvovio.format.sepa.SEPAPaymentCategory;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.format.sepa.SEPAPurposeCode;
import de.garvovio.format.sepa.SEPAUtil;
import de.garvovio.iban.IbanUtil;
import de.garvovio.util.StringUtils;
import de.garvovio.validation.RegularExpressions;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 *
 * Parser for csv data to create SEPA payments in different SEPA formats.
 *
 */
public class SepaCSVFormatParser extends BaseCSVFormatParser {

    public static final String SEPARATOR = "|";

    private final boolean createInternationalPayments;
    private final boolean createRelayPayments;
    private final boolean createSwissDomesticPayments;
    private final boolean createInstantPayments;
    private final boolean invertBatchBooking;
    /**
     * Nullable on purpose: when non-null it decides single or batch booking for every row and the
     * SINGLE_BOOKING column is ignored; when null, each row's column is read instead.
     */
    private final Boolean defaultBatchBooking;
    private final int leadTimeForDirectDebits;
    /**
     * Null means the address style follows sepaVersion.requiresStructuredAddress(); a non-null
     * value forces structured (true) or unstructured (false) addresses whatever the version.
     */
    private final Boolean alwaysCreateStructuredAddress;
    private final GeneralSEPAWriter.Version sepaVersion;

    /**
     *
     * @param format the sepa csv format
     */
    public SepaCSVFormatParser(Format2 format) {
        super(format);
        this.sepaVersion = format.getSepaVersion();
        this.createInternationalPayments = format.createInternationalPayments();
        this.createRelayPayments = format.createRelayPayments();
        this.createSwissDomesticPayments = format.createSwissDomesticPayments();
        this.createInstantPayments = format.isCreateInstantPayments();
        this.invertBatchBooking = format.isInvertBatchBooking();
        this.defaultBatchBooking = format.isDefaultBatchBooking();
        this.leadTimeForDirectDebits = format.getLeadTimeforDirectDebits();
        // This constructor takes no address choice, so the SEPA version decides it in
        // getPaymentData.
        this.alwaysCreateStructuredAddress = null;
    }

    /**
     *
     * @param format the sepa csv format
     * @param createStructuredAddress create structured addresses or not
     */
    public SepaCSVFormatParser(Format2 format, boolean createStructuredAddress) {
        super(format);
        this.sepaVersion = format.getSepaVersion();
        this.createInternationalPayments = format.createInternationalPayments();
        this.createRelayPayments = format.createRelayPayments();
        this.createSwissDomesticPayments = format.createSwissDomesticPayments();
        this.createInstantPayments = format.isCreateInstantPayments();
        this.invertBatchBooking = format.isInvertBatchBooking();
        this.defaultBatchBooking = format.isDefaultBatchBooking();
        this.leadTimeForDirectDebits = format.getLeadTimeforDirectDebits();
        // The caller's explicit choice is boxed here, so it overrides what the SEPA version would
        // require.
        this.alwaysCreateStructuredAddress = createStructuredAddress;
    }

    protected int minimumColumns(Format2 format2) {
        return format2.minimumColumns();
    }

    @Override
    protected String validateRow(String[] data) {
        // The checks run in a fixed order and stop at the first non-null message, so a row with
        // both a bad amount and a bad IBAN reports only the amount.
        String error = checkAmount(data, format.getColumn(Format2.Fields.AMOUNT));
        if (error != null) {
            return error;
        }
        error = checkString(data, format.getColumn(Format2.Fields.ORIGINATOR_IBAN), RegularExpressions.IBAN);
        if (error != null) {
            return error;
        }
        // In international mode the recipient IBAN is not checked here; only the originator BIC
        // is, plus the sender BIC when relay payments are also on. The sender BIC check is reached
        // only inside this branch.
        if (createInternationalPayments) {
            error = checkString(data, format.getColumn(Format2.Fields.ORIGINATOR_BIC), RegularExpressions.BIC);
            if (error != null) {
                return error;
            }
            if (createRelayPayments) {
                error = checkString(data, format.getColumn(Format2.Fields.SENDER_BIC), RegularExpressions.BIC);
                if (error != null) {
                    return error;
                }
            }
        } else {
            error = checkString(data, format.getColumn(Format2.Fields.RECIPIENT_IBAN), RegularExpressions.IBAN);
            if (error != null) {
                return error;
            }
            // For domestic rows, both BICs are checked only when the format says a BIC is
            // mandatory; otherwise only the recipient IBAN is checked.
            if (format.isBicMandatory()) {
                error = checkString(data, format.getColumn(Format2.Fields.ORIGINATOR_BIC), RegularExpressions.BIC);
                if (error != null) {
                    return error;
                }
                error = checkString(data, format.getColumn(Format2.Fields.RECIPIENT_BIC), RegularExpressions.BIC);
                if (error != null) {
                    return error;
                }
            }
        }
        // The creditor id and mandate signature date checks sit outside the credit/debit split, so
        // they run for rows of every format.
        error = checkString(data, format.getColumn(Format2.Fields.CREDITOR_ID), RegularExpressions.SEPA_CREDITOR_ID);
        if (error != null) {
            return error;
        }
        error = checkDate(data, format.getColumn(Format2.Fields.DATE));
        if (error != null) {
            return error;
        }
        error = checkDate(data, format.getColumn(Format2.Fields.MANDATE_SIGNATURE));
        if (error != null) {
            return error;
        }
        // The EUR pattern applies only when the format forbids other currencies and the payment is
        // not international, and each currency column is checked only if the format maps it to a
        // column.
        if (!format.isDifferingCurrencyAllowed() && !createInternationalPayments) {
            if (format.getColumn(Format2.Fields.CURRENCY) != null) {
                error = checkString(data, format.getColumn(Format2.Fields.CURRENCY), RegularExpressions.EUR);
                if (error != null) {
                    return error;
                }
            }
            if (format.getColumn(Format2.Fields.ACCOUNT_CURRENCY) != null) {
                error = checkString(data, format.getColumn(Format2.Fields.ACCOUNT_CURRENCY), RegularExpressions.EUR);
                if (error != null) {
                    return error;
                }
            }
        }
        // Null tells the caller that the row passed every check above.
        return null;
    }

    @Override
    protected String getValidString(String subject, int maxLength) {
        // Text is cleaned with GeneralSEPAWriter.DEFAULT_VERSION, not with the sepaVersion
        // configured for this parser.
        return SEPAUtil.getSEPAString(subject, maxLength, GeneralSEPAWriter.DEFAULT_VERSION);
    }

    /**
     * Builds one payment from one row. The row and its line number are handed to every column
     * reader, and the reads are gated by the flags captured in the constructor.
     */
    public SEPAPaymentData getPaymentData(String[] data, int line)
            throws CSVConverterException {

        SEPAPaymentData paymentData = new SEPAPaymentData();

        paymentData.setOriginator(getString(data, line, format.getColumn(Format2.Fields.ORIGINATOR_NAME), true));
        paymentData.setUltimateOriginator(getString(data, line, format.getColumn(Format2.Fields.ULTIMATE_ORIGINATOR), false));

        String originatorIban = getString(data, line, format.getColumn(Format2.Fields.ORIGINATOR_IBAN), true);
        paymentData.setOriginatorIban(originatorIban);
        paymentData.setOriginatorBic(getString(data, line, format.getColumn(Format2.Fields.ORIGINATOR_BIC), false));
        paymentData.setAccountCurrency(getCurrency(data, line, format.getColumn(Format2.Fields.ACCOUNT_CURRENCY), false));

        paymentData.setRecipient(getString(data, line, format.getColumn(Format2.Fields.RECIPIENT_NAME), true));
        paymentData.setUltimateRecipient(getString(data, line, format.getColumn(Format2.Fields.ULTIMATE_RECIPIENT), false));

        // International recipients pass false as the final flag for the recipient IBAN and BIC
        // reads; every other payment passes true.
        boolean checkPattern = !createInternationalPayments;
        String recipientIban = getString(data, line, format.getColumn(Format2.Fields.RECIPIENT_IBAN), true, checkPattern);
        paymentData.setRecipientIban(recipientIban);
        paymentData.setRecipientBic(getString(data, line, format.getColumn(Format2.Fields.RECIPIENT_BIC), false, checkPattern));

        // The forwarding agent BIC is read, and passed true for both flags, only for relay
        // payments, whether or not the international flag is set.
        if (createRelayPayments) {
            paymentData.setForwardingAgentBic(getString(data, line, format.getColumn(Format2.Fields.SENDER_BIC), true, true));
        }

        if (createInternationalPayments) {
            paymentData.setRecipientClearingSystemId(getString(data, line, format.getColumn(Format2.Fields.CLEARING_SYSTEM_ID), false));
        }

        BigDecimal amount = getAmount(data, line, format.getColumn(Format2.Fields.AMOUNT));
        // Only amounts with more than two decimals are rounded, half up: 12.345 becomes 12.35 and
        // 12.344 becomes 12.34. A value such as 5 or 5.1 keeps its own scale.
        if (amount.scale() > 2) {
            amount = amount.setScale(2, RoundingMode.HALF_UP);
        }
        paymentData.setAmount(amount);
        paymentData.setCurrency(getCurrency(data, line, format.getColumn(Format2.Fields.CURRENCY), false));

        paymentData.setExecutionDate(getDate(data, line, format.getColumn(Format2.Fields.DATE), false));
        // When the DATE column is empty or absent, the execution date falls back to the earliest
        // date SEPAUtil derives from the version, credit or debit format, the row's debit and
        // sequence type (read here, as the payment gets them only further down), and the direct
        // debit lead time.
        if (paymentData.getExecutionDate() == null) {
            paymentData.setExecutionDate(SEPAUtil.getEarliestExecutionDate(sepaVersion, format.isCreditFormat(), getString(data, line, format.getColumn(Format2.Fields.DEBIT_TYPE), false), getString(data, line, format.getColumn(Format2.Fields.SEQUENCE_TYPE), false), leadTimeForDirectDebits));
        }

        // A non-empty reference makes the purpose structured. A reference matching the Swiss
        // reference pattern gets the proprietary type QRR; any other reference gets the code SCOR.
        // In that case the free-text PURPOSE column is kept only for Swiss domestic payments, as a
        // structured purpose line, and is dropped otherwise.
        String purposeReference = getString(data, line, format.getColumn(Format2.Fields.PURPOSE_REFERENCE), false);
        if (purposeReference != null && !purposeReference.isEmpty()) {
            paymentData.setHasStructuredPurpose(true);
            if (RegularExpressions.SWISS_REFERENCE_NUMBER.getPattern().matcher(purposeReference).matches()) {
                paymentData.setPurposeReferenceTypePrtry("QRR");
            } else {
                paymentData.setPurposeReferenceTypeCode("SCOR");
            }
            paymentData.setPurposeReference(purposeReference);
            if (createSwissDomesticPayments) {
                String purpose = getString(data, line, format.getColumn(Format2.Fields.PURPOSE), false);
                if (purpose != null && !purpose.isEmpty()) {
                    paymentData.getStructuredPurposeLines().add(purpose);
                }
            }
        } else {
            // With no reference, the PURPOSE column is stored as the unstructured purpose.
            paymentData.setPurpose(getString(data, line, format.getColumn(Format2.Fields.PURPOSE), false));
        }
        paymentData.setEndToEndId(getString(data, line, format.getColumn(Format2.Fields.END_TO_END), false));

        // Purpose code and category purpose are read through checkValue, together with the lists
        // of allowed codes from SEPAPurposeCode and SEPAPaymentCategory.
        paymentData.setPurposeCode(checkValue(data, line, format.getColumn(Format2.Fields.PURPOSE_CODE), false, SEPAPurposeCode.getPurposeCodes(true)));
        paymentData.setPaymentCategory(checkValue(data, line, format.getColumn(Format2.Fields.CATEGORY_PURPOSE), false, SEPAPaymentCategory.getPaymentCategories(true)));

        if (createInternationalPayments) {
            paymentData.setChargeBearer(getString(data, line, format.getColumn(Format2.Fields.CHARGE_BEARER), false));
        }

        // Only credit formats read priority and service level. The service level is passed as
        // mandatory only when the payment is neither Swiss domestic nor international, and never
        // for version V30Ch.
        if (format.isCreditFormat()) {
            paymentData.setInstructionPriority(getString(data, line, format.getColumn(Format2.Fields.INSTRUCTION_PRIORITY), false));
            boolean mandatory = !createSwissDomesticPayments && !createInternationalPayments;
            if (GeneralSEPAWriter.Version.V30Ch.equals(sepaVersion)) {
                mandatory = false;
            }
            String srvcLvl = getString(data, line, format.getColumn(Format2.Fields.CREDIT_TYPE), mandatory);
            // The literal NONE in the credit type column clears the service level rather than
            // storing the text NONE.
            if ("NONE".equals(srvcLvl)) {
                paymentData.setServiceLevel(null);
            } else {
                paymentData.setServiceLevel(srvcLvl);
            }
        }

        if (createInternationalPayments) {
            //Bei internationalen Überweisungen immer Einzeldatensätze im Dokument
            paymentData.setDisplayAsSingleBooking(true);
        } else if (invertBatchBooking) {
            // A configured default gives the same result whether or not inversion is on: single
            // booking is the opposite of the default. Inversion changes only how the row's
            // SINGLE_BOOKING column is used. For example, a column value of true yields batch
            // booking when inverted and single booking when not.
            if (defaultBatchBooking != null) {
                paymentData.setDisplayAsSingleBooking(!defaultBatchBooking.booleanValue());
            } else {
                paymentData.setDisplayAsSingleBooking(!getBoolean(data, format.getColumn(Format2.Fields.SINGLE_BOOKING), true));
            }
        } else {
            if (defaultBatchBooking != null) {
                paymentData.setDisplayAsSingleBooking(!defaultBatchBooking.booleanValue());
            } else {
                paymentData.setDisplayAsSingleBooking(getBoolean(data, format.getColumn(Format2.Fields.SINGLE_BOOKING), false));
            }
        }

        paymentData.setInstructionId(getString(data, line, format.getColumn(Format2.Fields.INSTRUCTION_ID), false));

        // Computed once and used for every address built below: the constructor's explicit choice
        // if one was given, otherwise the version's requirement.
        boolean createStructuredAddress = alwaysCreateStructuredAddress != null ? alwaysCreateStructuredAddress.booleanValue() : sepaVersion.requiresStructuredAddress();
        // Direct debit: the mandate fields are read with true as the flag, and the debtor address
        // is taken from the RECIPIENT address columns. A missing country falls back to the country
        // part of the recipient IBAN; if that does not match the country-code pattern, it becomes
        // null and no address is set.
        if (!format.isCreditFormat()) {
            paymentData.setDebitType(getString(data, line, format.getColumn(Format2.Fields.DEBIT_TYPE), true));
            paymentData.setCreditorId(getString(data, line, format.getColumn(Format2.Fields.CREDITOR_ID), true));
            paymentData.setMandateId(getString(data, line, format.getColumn(Format2.Fields.MANDATE_ID), true));
            paymentData.setMandateSignDate(getDate(data, line, format.getColumn(Format2.Fields.MANDATE_SIGNATURE), true));
            paymentData.setSequenceType(getString(data, line, format.getColumn(Format2.Fields.SEQUENCE_TYPE), true));

            String debtorStreet = getString(data, line, format.getColumn(Format2.Fields.RECIPIENT_STREET), false);
            String debtorTown = getString(data, line, format.getColumn(Format2.Fields.RECIPIENT_TOWN), false);
            String debtorCountryCode = getCountryCode(data, line, format.getColumn(Format2.Fields.RECIPIENT_COUNTRY), false);

            if (debtorCountryCode == null) {
                debtorCountryCode = IbanUtil.getCountryCode(recipientIban);
                if (!RegularExpressions.COUNTRY_CODE.matches(debtorCountryCode)) {
                    debtorCountryCode = null;
                }
            }
            // getCompleteAddress is used here, so in unstructured mode the debtor address is set
            // only when street, town and country are all non-empty.
            paymentData.setRecipientAddressData(getCompleteAddress(debtorStreet, debtorTown, debtorCountryCode, createStructuredAddress));
        } else {
            // Credit transfer: the originator country falls back to the originator IBAN in the
            // same way as the debtor country in the debit branch.
            String origStreet = getString(data, line, format.getColumn(Format2.Fields.ORIGINATOR_STREET), false);
            String origTown = getString(data, line, format.getColumn(Format2.Fields.ORIGINATOR_TOWN), false);
            String origCountryCode = getCountryCode(data, line, format.getColumn(Format2.Fields.ORIGINATOR_COUNTRY), false);
            if (origCountryCode == null) {
                origCountryCode = IbanUtil.getCountryCode(originatorIban);
                if (!RegularExpressions.COUNTRY_CODE.matches(origCountryCode)) {
                    origCountryCode = null;
                }
            }
            // International payments need only a country for the originator address; domestic ones
            // need street, town and country when addresses are unstructured.
            if (createInternationalPayments) {
                paymentData.setOriginatorAddressData(getAddress(origStreet, origTown, origCountryCode, createStructuredAddress));
            } else {
                paymentData.setOriginatorAddressData(getCompleteAddress(origStreet, origTown, origCountryCode, createStructuredAddress));
            }

            String recipientStreet = getString(data, line, format.getColumn(Format2.Fields.RECIPIENT_STREET), false);
            String recipientTown = getString(data, line, format.getColumn(Format2.Fields.RECIPIENT_TOWN), false);
            // The recipient country has no IBAN fallback. It is passed as mandatory only for
            // international payments, and without a country the recipient address stays null.
            String recipientCountryCode = getCountryCode(data, line, format.getColumn(Format2.Fields.RECIPIENT_COUNTRY), createInternationalPayments);
            paymentData.setRecipientAddressData(getAddress(recipientStreet, recipientTown, recipientCountryCode, createStructuredAddress));
            if (createInternationalPayments) {
                // The bank name is trimmed with null turned into an empty string, and the bank's
                // name and address are set only when that result is non-empty.
                String bankName = StringUtils.checkNullAndTrim(getString(data, line, format.getColumn(Format2.Fields.BANK_NAME), false));
                if (bankName.length() > 0) {
                    paymentData.setRecipientBankName(bankName);
                    String bankStreet = getString(data, line, format.getColumn(Format2.Fields.BANK_STREET), false);
                    String bankTown = getString(data, line, format.getColumn(Format2.Fields.BANK_TOWN), false);
                    String bankCountryCode = getCountryCode(data, line, format.getColumn(Format2.Fields.BANK_COUNTRY), false);
                    paymentData.setRecipientBankAddressData(getAddress(bankStreet, bankTown, bankCountryCode, createStructuredAddress));
                }
            }
        }

        if (createInstantPayments) {
            // When instant payments are configured, every payment from this parser gets the INST
            // local instrument.
            paymentData.setLocalInstrument(SEPALocalInstrument.INST.name());
        }
        return paymentData;
    }

    /**
     * Returns null when the trimmed country is empty, whatever street and town hold. The
     * structured path hands street and town on without trimming. The unstructured path adds the
     * town line first, then the street line, each only if non-empty; with only a street given, the
     * result has one address line plus the country.
     */
    private AddressData getAddress(String street, String town, String country, boolean structured) {
        country = StringUtils.checkNullAndTrim(country);
        if (country.length() > 0) {
            if (structured) {
                return AddressData.getStructuredAddress(street, town, country);
            }
            AddressData address = new AddressData();
            address.setCountry(country);
            street = StringUtils.checkNullAndTrim(street);
            town = StringUtils.checkNullAndTrim(town);
            if (town.length() > 0) {
                address.getAddressLines().add(town);
            }
            if (street.length() > 0) {
                address.getAddressLines().add(street);
            }
            return address;
        }
        return null;
    }

    /**
     * In structured mode this defers to getAddress, so a country alone is enough. In unstructured
     * mode it needs all three parts and orders the lines street then town, the reverse of
     * getAddress. An empty town, for example, gives null here even though getAddress would still
     * return an address.
     */
    private AddressData getCompleteAddress(String street, String town, String country, boolean structured) {
        if (structured) {
            return getAddress(street, town, country, structured);
        }
        street = StringUtils.checkNullAndTrim(street);
        town = StringUtils.checkNullAndTrim(town);
        country = StringUtils.checkNullAndTrim(country);
        if (street.length() > 0 && town.length() > 0 && country.length() > 0) {
            AddressData addressData = new AddressData();
            addressData.getAddressLines().add(street);
            addressData.getAddressLines().add(town);
            addressData.setCountry(country);
            return addressData;
        }
        return null;
    }
}
