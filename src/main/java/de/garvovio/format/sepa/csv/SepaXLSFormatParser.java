/*
 * Checks spreadsheet rows and turns them into SEPA payment records for credit transfers or direct
 * debits. The constructor copies the format's switches into final fields once: version,
 * international, relay, Swiss domestic, instant, batch-booking inversion and default, and
 * direct-debit lead time. validateRow and getPaymentData both branch on these fields. validateRow
 * checks amounts, IBANs, BICs, creditor id, dates and currencies against patterns and returns the
 * first error text, or null. getPaymentData reads each column through the base-class getters,
 * fills in defaults such as the execution date and country code, and builds addresses with the two
 * private address helpers.
 */
package de.garvovio.format.sepa.csv;

import java.util.regex.Matcher;

import de.garvovio.format.AddressData;
import de.garvovio.format.csv.BaseXLSFormatParser;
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

import org.apache.poi.ss.usermodel.Row;

/**
 * This parser parses a line from a CSV/Excel sheet and creates a SEPAPaymentData object containing all the payment
 * information.
 *
 */
public class SepaXLSFormatParser extends BaseXLSFormatParser {

    /**
     * Not final, unlike the other switches, and package-visible. It picks the
     * earliest-execution-date rule, turns off the mandatory service level for V30Ch, and decides
     * whether addresses are structured.
     */
    GeneralSEPAWriter.Version sepaVersion;

    private final boolean createInternationalPayments;
    private final boolean createRelayPayments;
    private final boolean createSwissDomesticPayments;
    private final boolean createInstantPayments;
    private final boolean invertBatchBooking;
    /**
     * Null means the SINGLE_BOOKING column is read for each row. A non-null value overrides that
     * column whether or not invertBatchBooking is set.
     */
    private final Boolean defaultBatchBooking;
    /**
     * Passed only to SEPAUtil.getEarliestExecutionDate, when a row has no DATE.
     */
    private final int leadTimeForDirectDebits;

    /**
     * @param format the CSV/Excel format
     */
    public SepaXLSFormatParser(Format2 format) {
        super(format);
        this.sepaVersion = format.getSepaVersion();
        this.createInternationalPayments = format.createInternationalPayments();
        this.createRelayPayments = format.createRelayPayments();
        this.createSwissDomesticPayments = format.createSwissDomesticPayments();
        this.invertBatchBooking = format.isInvertBatchBooking();
        this.createInstantPayments = format.isCreateInstantPayments();
        this.defaultBatchBooking = format.isDefaultBatchBooking();
        this.leadTimeForDirectDebits = format.getLeadTimeforDirectDebits();
    }

    @Override
    protected String validateRow(Row row) {
        // Each check returns at once on failure, so this order decides which message the user sees
        // when a row has several faults.
        String error = this.checkAmount(row, this.format.getColumn(Format2.Fields.AMOUNT));
        if (error != null) {
            return error;
        }
        error = this.checkString(row, this.format.getColumn(Format2.Fields.ORIGINATOR_IBAN), RegularExpressions.IBAN);
        if (error != null) {
            return error;
        }
        // In international mode the recipient IBAN and recipient BIC are never checked here. This
        // matches getPaymentData, which reads both without pattern checking in that mode.
        if (this.createInternationalPayments) {
            error = this.checkString(row, this.format.getColumn(Format2.Fields.ORIGINATOR_BIC), RegularExpressions.BIC);
            if (error != null) {
                return error;
            }
            // SENDER_BIC is checked only in international mode, but getPaymentData reads it as
            // mandatory whenever relay payments are on.
            if (this.createRelayPayments) {
                error = this.checkString(row, this.format.getColumn(Format2.Fields.SENDER_BIC), RegularExpressions.BIC);
                if (error != null) {
                    return error;
                }
            }
        } else {
            error = this.checkString(row, this.format.getColumn(Format2.Fields.RECIPIENT_IBAN),
                    RegularExpressions.IBAN);
            if (error != null) {
                return error;
            }
            // The isBicMandatory flag is consulted only for non-international payments.
            if (this.format.isBicMandatory()) {
                error = this.checkString(row, this.format.getColumn(Format2.Fields.ORIGINATOR_BIC),
                        RegularExpressions.BIC);
                if (error != null) {
                    return error;
                }
                error = this.checkString(row, this.format.getColumn(Format2.Fields.RECIPIENT_BIC),
                        RegularExpressions.BIC);
                if (error != null) {
                    return error;
                }
            }
        }
        // CREDITOR_ID and MANDATE_SIGNATURE are checked for credit formats as well, even though
        // getPaymentData only reads them for debits.
        error = this.checkString(row, this.format.getColumn(Format2.Fields.CREDITOR_ID),
                RegularExpressions.SEPA_CREDITOR_ID);
        if (error != null) {
            return error;
        }
        error = this.checkDate(row, this.format.getColumn(Format2.Fields.DATE));
        if (error != null) {
            return error;
        }
        error = this.checkDate(row, this.format.getColumn(Format2.Fields.MANDATE_SIGNATURE));
        if (error != null) {
            return error;
        }
        // EUR is enforced only when differing currencies are not allowed and payments are not
        // international. Unmapped currency columns, where getColumn returns null, are skipped.
        if (!this.format.isDifferingCurrencyAllowed() && !this.createInternationalPayments) {
            if (this.format.getColumn(Format2.Fields.CURRENCY) != null) {
                error = this.checkString(row, this.format.getColumn(Format2.Fields.CURRENCY), RegularExpressions.EUR);
                if (error != null) {
                    return error;
                }
            }
            if (this.format.getColumn(Format2.Fields.ACCOUNT_CURRENCY) != null) {
                error = this
                        .checkString(row, this.format.getColumn(Format2.Fields.ACCOUNT_CURRENCY), RegularExpressions.EUR);
                if (error != null) {
                    return error;
                }
            }
        }
        return null;
    }

    @Override
    protected String getValidString(String s, int maxFieldLength) {
        // Cleans text with GeneralSEPAWriter.DEFAULT_VERSION, not with the configured sepaVersion.
        return SEPAUtil.getSEPAString(s, maxFieldLength, GeneralSEPAWriter.DEFAULT_VERSION);
    }

    /**
     * Asks the format passed in, not this parser's own format.
     */
    public int minimumColumns(Format2 f) {
        return f.minimumColumns();
    }

    /**
     * Creates an SEPAPaymentData object from a spreadsheet row containing the data
     *
     * @param row the spreadsheet row
     * @return the payment data object
     * @throws CSVConverterException if errors in the CSV data prevent to convert it
     */
    public SEPAPaymentData getPaymentData(Row row) throws CSVConverterException {
        SEPAPaymentData data = new SEPAPaymentData();
        data.setOriginator(this.getString(row, this.format.getColumn(Format2.Fields.ORIGINATOR_NAME), true));
        data.setUltimateOriginator(this.getString(row, this.format.getColumn(Format2.Fields.ULTIMATE_ORIGINATOR),
                false));
        String originatorIban = this.getString(row, this.format.getColumn(Format2.Fields.ORIGINATOR_IBAN), true);
        data.setOriginatorIban(originatorIban);
        data.setOriginatorBic(this.getString(row, this.format.getColumn(Format2.Fields.ORIGINATOR_BIC), false));
        data.setAccountCurrency(this.getCurrency(row, this.format.getColumn(Format2.Fields.ACCOUNT_CURRENCY), false));
        data.setRecipient(this.getString(row, this.format.getColumn(Format2.Fields.RECIPIENT_NAME), true));
        data.setUltimateRecipient(this.getString(row, this.format.getColumn(Format2.Fields.ULTIMATE_RECIPIENT), false));
        // Turns off pattern checking of the recipient IBAN and BIC in international mode, in step
        // with validateRow.
        boolean checkPattern = !this.createInternationalPayments;
        String recipientIban = this.getString(row, this.format.getColumn(Format2.Fields.RECIPIENT_IBAN), true,
                checkPattern);
        data.setRecipientIban(recipientIban);
        data.setRecipientBic(this.getString(row, this.format.getColumn(Format2.Fields.RECIPIENT_BIC), false,
                checkPattern));
        if (this.createRelayPayments) {
            data.setForwardingAgentBic(this.getString(row, this.format.getColumn(Format2.Fields.SENDER_BIC), true,
                    true));
        }
        if (this.createInternationalPayments) {
            data.setRecipientClearingSystemId(this.getString(row, this.format.getColumn(
                    Format2.Fields.CLEARING_SYSTEM_ID), false));
        }

        data.setAmount(this.getAmount(row, this.format.getColumn(Format2.Fields.AMOUNT)));
        data.setCurrency(this.getCurrency(row, this.format.getColumn(Format2.Fields.CURRENCY), false));
        data.setExecutionDate(this.getDate(row, this.format.getColumn(Format2.Fields.DATE), false));
        // An empty DATE cell falls back to the earliest date allowed for this version, direction,
        // the row's debit and sequence type (read here, as data gets them only further down) and
        // direct-debit lead time.
        if (data.getExecutionDate() == null) {
            data.setExecutionDate(SEPAUtil.getEarliestExecutionDate(this.sepaVersion, this.format.isCreditFormat(),
                    this.getString(row, this.format.getColumn(Format2.Fields.DEBIT_TYPE), false),
                    this.getString(row, this.format.getColumn(Format2.Fields.SEQUENCE_TYPE), false), this.leadTimeForDirectDebits));
        }
        String purposeReference = this.getString(row, this.format.getColumn(Format2.Fields.PURPOSE_REFERENCE), false);
        if (purposeReference != null && !purposeReference.isEmpty()) {
            // If a general purpose reference specified, use it instead of the purpose lines
            data.setHasStructuredPurpose(true);
            // The reference type is taken from the whole value. A Swiss QR reference number gets
            // the proprietary type QRR, and anything else gets the coded type SCOR.
            Matcher matcher = RegularExpressions.SWISS_REFERENCE_NUMBER.getPattern().matcher(purposeReference);
            if (matcher.matches()) {
                data.setPurposeReferenceTypePrtry("QRR");
            } else {
                // SCOR is specified by ISO 11649
                data.setPurposeReferenceTypeCode("SCOR");
            }
            data.setPurposeReference(purposeReference);
            // For Swiss domestic payments the free-text purpose is kept as a structured purpose
            // line next to the reference. Otherwise the PURPOSE column is ignored whenever a
            // reference is present.
            if (this.createSwissDomesticPayments) {
                String purpose = this.getString(row, this.format.getColumn(Format2.Fields.PURPOSE), false);
                if (purpose != null && !purpose.isEmpty()) {
                    data.getStructuredPurposeLines().add(purpose);
                }
            }
        } else {
            data.setPurpose(this.getString(row, this.format.getColumn(Format2.Fields.PURPOSE), false));
        }

        data.setEndToEndId(this.getString(row, this.format.getColumn(Format2.Fields.END_TO_END), false));
        // Purpose and category codes are accepted only if they are in the lists from
        // SEPAPurposeCode and SEPAPaymentCategory.
        data.setPurposeCode(this.checkValue(row, this.format.getColumn(Format2.Fields.PURPOSE_CODE), false,
                SEPAPurposeCode.getPurposeCodes(true)));
        data.setPaymentCategory(this.checkValue(row, this.format.getColumn(Format2.Fields.CATEGORY_PURPOSE), false,
                SEPAPaymentCategory.getPaymentCategories(true)));
        if (this.createInternationalPayments) {
            data.setChargeBearer(this.getString(row, this.format.getColumn(Format2.Fields.CHARGE_BEARER), false));
        }
        if (this.format.isCreditFormat()) {
            data.setInstructionPriority(this.getString(row, this.format.getColumn(Format2.Fields.INSTRUCTION_PRIORITY),
                    false));
            // The service level is mandatory only for plain domestic credits, and never for
            // version V30Ch.
            boolean mandatory = !this.createSwissDomesticPayments && !this.createInternationalPayments;
            if (GeneralSEPAWriter.Version.V30Ch.equals(this.sepaVersion)) {
                mandatory = false;
            }
            String srvcLvl = this.getString(row, this.format.getColumn(Format2.Fields.CREDIT_TYPE), mandatory);
            // The literal NONE clears the service level, so a row can leave it out of the output
            // even when the column is mandatory.
            if ("NONE".equals(srvcLvl)) {
                data.setServiceLevel(null);
            } else {
                data.setServiceLevel(srvcLvl);
            }
        }
        // International payments are always single bookings. Otherwise a non-null
        // defaultBatchBooking gives single = !default in both branches. For example, a default of
        // true gives false.
        if (this.createInternationalPayments) {
            data.setDisplayAsSingleBooking(true);
        } else {
            if (this.invertBatchBooking) {
                if (this.defaultBatchBooking != null) {
                    data.setDisplayAsSingleBooking(!this.defaultBatchBooking);
                } else {
                    // With inversion the column is mandatory and its value is negated. A cell
                    // reading true gives displayAsSingleBooking false.
                    data.setDisplayAsSingleBooking(!this.getBoolean(row, this.format.getColumn(Format2.Fields.SINGLE_BOOKING), true));
                }
            } else {
                if (this.defaultBatchBooking != null) {
                    data.setDisplayAsSingleBooking(!this.defaultBatchBooking);
                } else {
                    // Without inversion the column is optional and taken as it stands.
                    data
                            .setDisplayAsSingleBooking(this.getBoolean(row, this.format.getColumn(Format2.Fields.SINGLE_BOOKING), false));
                }
            }
        }
        data.setInstructionId(this.getString(row, this.format.getColumn(Format2.Fields.INSTRUCTION_ID), false));
        // The configured version decides whether both helpers build structured or line-based
        // addresses.
        boolean createStructuredAddress = this.sepaVersion.requiresStructuredAddress();

        // For direct debits the recipient columns describe the debtor. The mandate, creditor and
        // sequence fields are mandatory here.
        if (!this.format.isCreditFormat()) {
            data.setDebitType(this.getString(row, this.format.getColumn(Format2.Fields.DEBIT_TYPE), true));
            data.setCreditorId(this.getString(row, this.format.getColumn(Format2.Fields.CREDITOR_ID), true));
            data.setMandateId(this.getString(row, this.format.getColumn(Format2.Fields.MANDATE_ID), true));
            data.setMandateSignDate(this.getDate(row, this.format.getColumn(Format2.Fields.MANDATE_SIGNATURE), true));
            data.setSequenceType(this.getString(row, this.format.getColumn(Format2.Fields.SEQUENCE_TYPE), true));

            // Debtor
            String debtorStreet = this.getString(row, this.format.getColumn(Format2.Fields.RECIPIENT_STREET), false);
            String debtorTown = this.getString(row, this.format.getColumn(Format2.Fields.RECIPIENT_TOWN), false);
            String debtorCountryCode = this.getCountryCode(row, this.format.getColumn(Format2.Fields.RECIPIENT_COUNTRY), false);
            // With no country column value, the country comes from the IBAN. It is dropped if the
            // result does not match the COUNTRY_CODE pattern, so the address helpers get null.
            if (debtorCountryCode == null) {
                debtorCountryCode = IbanUtil.getCountryCode(recipientIban);
                if (!RegularExpressions.COUNTRY_CODE.matches(debtorCountryCode)) {
                    debtorCountryCode = null;
                }
            }
            // Without structured addresses, getCompleteAddress gives null unless street, town and
            // country are all present.
            data.setRecipientAddressData(this.getCompleteAddress(debtorStreet, debtorTown, debtorCountryCode,
                    createStructuredAddress));
        } else {
            String origStreet = this.getString(row, this.format.getColumn(Format2.Fields.ORIGINATOR_STREET), false);
            String origTown = this.getString(row, this.format.getColumn(Format2.Fields.ORIGINATOR_TOWN), false);
            String origCountryCode = this.getCountryCode(row, this.format.getColumn(Format2.Fields.ORIGINATOR_COUNTRY), false);
            if (origCountryCode == null) {
                origCountryCode = IbanUtil.getCountryCode(originatorIban);
                if (!RegularExpressions.COUNTRY_CODE.matches(origCountryCode)) {
                    origCountryCode = null;
                }
            }
            // International credits need only a country for the originator address, while domestic
            // ones need street, town and country.
            if (this.createInternationalPayments) {
                data.setOriginatorAddressData(this.getAddress(origStreet, origTown, origCountryCode,
                        createStructuredAddress));
            } else {
                data.setOriginatorAddressData(this.getCompleteAddress(origStreet, origTown, origCountryCode,
                        createStructuredAddress));
            }

            String recipientStreet = this.getString(row, this.format.getColumn(Format2.Fields.RECIPIENT_STREET), false);
            String recipientTown = this.getString(row, this.format.getColumn(Format2.Fields.RECIPIENT_TOWN), false);
            // The recipient country is mandatory only for international payments. Unlike the
            // originator, it has no fallback to the IBAN country.
            String recipientCountryCode = this.getCountryCode(row,
                    this.format.getColumn(Format2.Fields.RECIPIENT_COUNTRY), this.createInternationalPayments);
            data.setRecipientAddressData(this.getAddress(recipientStreet, recipientTown, recipientCountryCode,
                    createStructuredAddress));

            if (this.createInternationalPayments) {
                String bankName = StringUtils.checkNullAndTrim(this.getString(row, this.format
                        .getColumn(Format2.Fields.BANK_NAME), false));
                // The bank address is read only when a bank name is given. Calling length here
                // relies on checkNullAndTrim never returning null.
                if (bankName.length() > 0) {
                    data.setRecipientBankName(bankName);
                    String bankStreet = this.getString(row, this.format.getColumn(Format2.Fields.BANK_STREET), false);
                    String bankTown = this.getString(row, this.format.getColumn(Format2.Fields.BANK_TOWN), false);
                    String bankCountryCode = this.getCountryCode(row, this.format.getColumn(Format2.Fields.BANK_COUNTRY),
                            false);
                    data.setRecipientBankAddressData(this.getAddress(bankStreet, bankTown, bankCountryCode,
                            createStructuredAddress));
                }
            }
        }
        if (this.createInstantPayments) {
            // Every row gets local instrument INST when instant payments are on.
            data.setLocalInstrument(SEPALocalInstrument.INST.name());
        }
        return data;
    }

    /**
     * Returns null when the trimmed country code is empty, whatever street and town hold. The
     * structured form is built by AddressData.getStructuredAddress. Otherwise the non-blank town
     * goes first, then the street. For example, street "Main 1", town "Berlin" and country "DE"
     * give the lines [Berlin, Main 1].
     */
    private AddressData getAddress(String street, String town, String countryCode, boolean structured) {
        countryCode = StringUtils.checkNullAndTrim(countryCode);
        if (countryCode.length() > 0) {
            if (structured) {
                return AddressData.getStructuredAddress(street, town, countryCode);
            } else {
                AddressData address = new AddressData();
                address.setCountry(countryCode);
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
        }
        return null;
    }

    /**
     * For structured addresses this is the same as getAddress, so only a country is needed. For
     * line addresses all three parts must be non-blank, and the lines are street then town, the
     * reverse of getAddress.
     */
    private AddressData getCompleteAddress(String street, String town, String countryCode, boolean structured) {
        if (structured) {
            return this.getAddress(street, town, countryCode, structured);
        }
        street = StringUtils.checkNullAndTrim(street);
        town = StringUtils.checkNullAndTrim(town);
        countryCode = StringUtils.checkNullAndTrim(countryCode);

        // For example, street "Main 1" with country "DE" but a blank town gives null, whereas
        // getAddress would keep the street line.
        if (street.length() > 0 && town.length() > 0 && countryCode.length() > 0) {
            AddressData address = new AddressData();
            address.getAddressLines().add(street);
            address.getAddressLines().add(town);
            address.setCountry(countryCode);
            return address;
        } else {
            return null;
        }
    }

}
