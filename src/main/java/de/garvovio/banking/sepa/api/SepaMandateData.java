/*
 * Holds the data of a SEPA direct-debit mandate on top of the inherited recipient data: sign date,
 * sequence and debit type, creditor, the original-mandate fields, LEI and payer address.
 * loadRecipientInfo and buildRecipientInfo move these fields to and from a Properties bag whose
 * key names come from PropertiesKeys. hasFourEyesChange rebuilds the stored version from its
 * database record to decide whether an edit needs approval. csvExport writes one export row, with
 * optional headings. createFromPayment and updateFromPayment fill the mandate from an imported
 * SEPA payment and log its compact representation.
 */
package de.garvovio.banking.sepa.api;

import de.garvovio.banking.api.AddressPropertyHandler;
import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.sepa.SepaDebitType;
import de.garvovio.banking.api.sepa.SepaSequenceType;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.PaymentRecipient;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.payments.api.RecipientData;
import de.garvovio.format.AddressData;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.util.BLLogger;
import de.garvovio.util.StringUtils;

import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public final class SepaMandateData extends RecipientData {

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance. Loading, storing
     * and CSV export all share this eight-digit year-month-day pattern, so stored and exported
     * sign dates have the same shape.
     */
    private static final ThreadLocal<SimpleDateFormat> YYYYMMDD =
        ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyyMMdd"));

    /**
     * Joins the fields of both getMandateRepresentation variants into one comparable string.
     */
    private static final String SEPARATOR = "|";

    private Date mandateSignDate;
    private SepaSequenceType sequenceType;
    private SepaDebitType mandateType;
    private String creditorId;
    private String creditor;

    /**
     * The original-* fields are stored and restored with the properties. They are not part of the
     * four-eyes check or of the mandate representation.
     */
    private String originalCreditor;
    private String originalCreditorId;
    private String originalMandateId;
    private String originalRecipientIban;
    private String originalRecipientBic;
    private String leiNumber;

    /**
     * May be replaced wholesale by setAddress, including from an imported payment; csvExport also
     * handles a null value.
     */
    private AddressData address;

    public SepaMandateData() {
        // Empty
    }

    /**
     * Mandates take nothing from multiweb properties, so this is a deliberate no-op.
     */
    @Override
    public void loadFromMultiwebProperties(final Properties multiwebProperties) {
        // Empty
    }

    @Override
    public PaymentType getPaymentType() {
        return PaymentType.MANDATE;
    }

    @Override
    protected void loadRecipientInfo() throws IOException {
        final Properties properties = loadRecipientInfoProperties();

        final String propMandateSignDate = properties.getProperty(PropertiesKeys.MANDATE_SIGN_DATE.getKey());
        // A missing or empty date leaves mandateSignDate untouched, which is null on a fresh
        // object. An unparsable value is rethrown as IOException with the ParseException as its
        // cause.
        if (propMandateSignDate != null && !propMandateSignDate.isEmpty()) {
            try {
                this.mandateSignDate = YYYYMMDD.get().parse(propMandateSignDate);
            } catch (ParseException e) {
                throw new IOException("Failed to parse mandate sign date!", e);
            }
        }
        this.sequenceType = SepaSequenceType.getByName(properties.getProperty(PropertiesKeys.SEQUENCE_TYPE.getKey()));
        this.mandateType = SepaDebitType.getByName(properties.getProperty(PropertiesKeys.MANDATE_TYPE.getKey()));
        this.creditorId = properties.getProperty(PropertiesKeys.CREDITOR_ID.getKey());
        this.creditor = properties.getProperty(PropertiesKeys.CREDITOR.getKey());
        this.leiNumber = properties.getProperty(PropertiesKeys.LEI_NUMBER.getKey());
        this.originalCreditor = properties.getProperty(PropertiesKeys.ORIGINAL_CREDITOR.getKey());
        this.originalCreditorId = properties.getProperty(PropertiesKeys.ORIGINAL_CREDITOR_ID.getKey());
        this.originalMandateId = properties.getProperty(PropertiesKeys.ORIGINAL_MANDATE_ID.getKey());
        this.originalRecipientIban = properties.getProperty(PropertiesKeys.ORIGINAL_RECIPIENT_IBAN.getKey());
        this.originalRecipientBic = properties.getProperty(PropertiesKeys.ORIGINAL_RECIPIENT_BIC.getKey());

        // The structured address keys take priority. The legacy debtor keys are read only when
        // they yield an empty address.
        this.address = AddressPropertyHandler.getAddressData(properties);
        if (this.address.isEmpty()) {
            // Fall back to the older debtor address properties
            final String addressLine1 = StringUtils.checkNullAndTrim(properties.getProperty(PropertiesKeys.DEBTOR_STREET.getKey()));
            if (!addressLine1.isEmpty()) this.address.getAddressLines().add(addressLine1);
            final String addressLine2 = StringUtils.checkNullAndTrim(properties.getProperty(PropertiesKeys.DEBTOR_TOWN.getKey()));
            if (!addressLine2.isEmpty()) this.address.getAddressLines().add(addressLine2);
            final String debtorCountry = StringUtils.checkNullAndTrim(properties.getProperty(PropertiesKeys.DEBTOR_COUNTRY.getKey()));
            if (!debtorCountry.isEmpty()) this.address.setCountry(debtorCountry);
        }
    }

    @Override
    protected void buildRecipientInfo() throws IOException {
        // A fresh Properties object means a null field simply leaves its key absent. The legacy
        // debtor keys are never written here, so after a save only the structured address form
        // remains.
        final Properties properties = new Properties();
        String mandateSignDateString = null;
        if (this.mandateSignDate != null) mandateSignDateString = YYYYMMDD.get().format(this.mandateSignDate);
        setProperty(properties, PropertiesKeys.MANDATE_SIGN_DATE, mandateSignDateString);
        setProperty(properties, PropertiesKeys.SEQUENCE_TYPE, this.sequenceType != null? this.sequenceType.name() : null);
        setProperty(properties, PropertiesKeys.MANDATE_TYPE, this.mandateType != null? this.mandateType.name() : null);
        setProperty(properties, PropertiesKeys.CREDITOR_ID, this.creditorId);
        setProperty(properties, PropertiesKeys.CREDITOR, this.creditor);
        setProperty(properties, PropertiesKeys.ORIGINAL_CREDITOR, this.originalCreditor);
        setProperty(properties, PropertiesKeys.ORIGINAL_CREDITOR_ID, this.originalCreditorId);
        setProperty(properties, PropertiesKeys.ORIGINAL_MANDATE_ID, this.originalMandateId);
        setProperty(properties, PropertiesKeys.ORIGINAL_RECIPIENT_IBAN, this.originalRecipientIban);
        setProperty(properties, PropertiesKeys.ORIGINAL_RECIPIENT_BIC, this.originalRecipientBic);
        // The address is written through the shared handler, in the same format that
        // loadRecipientInfo reads back first.
        AddressPropertyHandler.setAddressData(this.address, properties);

        setProperty(properties, PropertiesKeys.LEI_NUMBER, this.leiNumber);

        // Hands the filled bag to the base class, which owns where it is stored.
        setRecipientInfoProperties(properties);
    }

    /**
     * Returns true as soon as one compared field differs, starting with the general recipient
     * fields. The original-* fields are not compared, so editing only those needs no approval.
     */
    @Override
    protected boolean hasFourEyesChange(final PaymentRecipient originalVo) {
        if (hasGeneralChanges(originalVo)) return true;
        try {
            // Convert DB recipient to comparable SEPAMandateData for comparison
            final SepaMandateData original = new SepaMandateData();
            original.setPaymentRecipient(originalVo);
            if (StringUtils.valuesDiffer(this.creditor, original.getCreditor())) return true;
            if (StringUtils.valuesDiffer(this.creditorId, original.getCreditorId())) return true;
            // The mandate id lives on the recipient record itself, so it is read from both records
            // directly.
            if (StringUtils.valuesDiffer(getPaymentRecipient().getSepaMandateId(), originalVo.getSepaMandateId())) return true;

            // Dates are compared through the date-only locale format, so two sign dates on the
            // same day that differ only in time of day count as equal. Null on both sides gives ""
            // and also counts as equal.
            if (!toString(this.mandateSignDate).equals(toString(original.getMandateSignDate()))) return true;
            if (!toString(this.mandateType).equals(toString(original.getMandateType()))) return true;
            if (!toString(this.sequenceType).equals(toString(original.getSequenceType()))) return true;

            // Any failure while decoding or comparing counts as a change that requires approval.
            if (!AddressData.areEqual(this.address, original.getAddress())) return true;

            return StringUtils.valuesDiffer(this.leiNumber, original.getLeiNumber());

        } catch (Exception e) {
            // Cannot analyze, assume a change
            return true;
        }
    }
    /**
     * Uses the JVM default locale's date-only style, and "" for null. The same text feeds both
     * representation methods, so their outputs compare consistently within one JVM.
     */
    private static String toString(final Date d) {
        if (d == null) return "";
        return DateFormat.getDateInstance().format(d);
    }
    /**
     * Maps a null type to "" so a missing type compares equal to another missing type without a
     * null check at the call site.
     */
    private static String toString(final SepaDebitType t) {
        if (t == null) return "";
        return t.name();
    }
    /**
     * Same null-to-"" rule as the debit-type variant, for sequence types.
     */
    private String toString(final SepaSequenceType pType) {
        if (pType == null) return "";
        return pType.name();
    }

    /**
     * Writes 15 columns in a fixed order: the optional headline row and the data row must stay
     * aligned column for column. Only the last column of each row passes true.
     */
    @Override
    public void csvExport(Writer outputWriter, User user, final Locale locale, final char columnSeparator, final boolean createHeadlines,
        final String linefeed) throws IOException {
        if (createHeadlines) {
            writeCsvFieldToWriter(outputWriter, BankingApiMessages.getString(locale, "GeneralMessages.displayName"), false, columnSeparator,
                linefeed);
            writeCsvFieldToWriter(outputWriter, BankingApiMessages.getString(locale, "GeneralMessages.payee"), false, columnSeparator, linefeed);
            writeCsvFieldToWriter(outputWriter, BankingApiMessages.getString(locale, "GeneralMessages.creditorId"), false, columnSeparator,
                linefeed);
            writeCsvFieldToWriter(outputWriter, BankingApiMessages.getString(locale, "GeneralMessages.payer"), false, columnSeparator, linefeed);
            writeCsvFieldToWriter(outputWriter, BankingApiMessages.getString(locale, "GeneralMessages.iban"), false, columnSeparator, linefeed);
            writeCsvFieldToWriter(outputWriter, BankingApiMessages.getString(locale, "GeneralMessages.bic"), false, columnSeparator, linefeed);
            writeCsvFieldToWriter(outputWriter, BankingApiMessages.getString(locale, "GeneralMessages.purpose"), false, columnSeparator, linefeed);
            writeCsvFieldToWriter(outputWriter, BankingApiMessages.getString(locale, "GeneralMessages.mandateReference"), false, columnSeparator,
                linefeed);
            writeCsvFieldToWriter(outputWriter, BankingApiMessages.getString(locale, "GeneralMessages.mandateSignDate"), false, columnSeparator,
                linefeed);
            writeCsvFieldToWriter(outputWriter, BankingApiMessages.getString(locale, "GeneralMessages.debitType"), false, columnSeparator,
                linefeed);
            writeCsvFieldToWriter(outputWriter, BankingApiMessages.getString(locale, "GeneralMessages.sequenceType"), false, columnSeparator,
                linefeed);
            writeCsvFieldToWriter(outputWriter, BankingApiMessages.getString(locale, "GeneralMessages.payerStreet"), false, columnSeparator,
                linefeed);
            writeCsvFieldToWriter(outputWriter, BankingApiMessages.getString(locale, "GeneralMessages.payerPlace"), false, columnSeparator,
                linefeed);
            writeCsvFieldToWriter(outputWriter, BankingApiMessages.getString(locale, "GeneralMessages.payerCountry"), false, columnSeparator,
                linefeed);
            writeCsvFieldToWriter(outputWriter, BankingApiMessages.getString(locale, "GeneralMessages.bank"), true, columnSeparator, linefeed);
        }

        // The data row below follows the headline order exactly: payee is the creditor, payer is
        // the recipient name, and IBAN and BIC come from account number and bank code.
        writeCsvFieldToWriter(outputWriter, this.getDisplayName(), false, columnSeparator, linefeed);

        writeCsvFieldToWriter(outputWriter, getCreditor(), false, columnSeparator, linefeed);
        writeCsvFieldToWriter(outputWriter, getCreditorId(), false, columnSeparator, linefeed);
        writeCsvFieldToWriter(outputWriter, getName(), false, columnSeparator, linefeed);
        writeCsvFieldToWriter(outputWriter, getAccountNumber(), false, columnSeparator, linefeed);
        writeCsvFieldToWriter(outputWriter, getBankCode(), false, columnSeparator,
            linefeed);

        writeCsvFieldToWriter(outputWriter, getPurpose(), false, columnSeparator, linefeed);

        writeCsvFieldToWriter(outputWriter, getPaymentRecipient().getSepaMandateId(), false, columnSeparator, linefeed);
        // Uses the same eight-digit pattern as storage; a missing date yields an empty field so
        // the column count stays at 15.
        if (getMandateSignDate() != null) {
            writeCsvFieldToWriter(outputWriter, YYYYMMDD.get().format(getMandateSignDate()), false, columnSeparator, linefeed);
        } else {
            writeCsvFieldToWriter(outputWriter, null, false, columnSeparator, linefeed);
        }

        // Unlike storage, which leaves missing types absent, the export fills in CORE for a
        // missing debit type and OOFF for a missing sequence type.
        writeCsvFieldToWriter(outputWriter, getMandateType() != null ? getMandateType().name() : SepaDebitType.CORE.name(), false, columnSeparator,
            linefeed);
        writeCsvFieldToWriter(outputWriter, getSequenceType() != null ? getSequenceType().name() : SepaSequenceType.OOFF.name(), false, columnSeparator,
            linefeed);

        // The address always takes exactly three columns, street, place and country, whichever
        // branch runs.
        if (this.address != null) {
            // Converts the address to unstructured lines first, so a structured address still fits
            // the street and place columns.
            final AddressData unstructuredAddress = AddressData.convertToDKSepaAddress(this.address);
            final List<String> addressLines = unstructuredAddress.getAddressLines();
            // Lines beyond the second are dropped. For example, three lines give lines one and two
            // plus the country.
            if (addressLines.size() >= 2) {
                // At least two lines, only the first two are exported
                writeCsvFieldToWriter(outputWriter, addressLines.get(0), false, columnSeparator, linefeed);
                writeCsvFieldToWriter(outputWriter, addressLines.get(1), false, columnSeparator, linefeed);
                writeCsvFieldToWriter(outputWriter, this.address.getCountry(), false, columnSeparator, linefeed);
            }
            else if (addressLines.size() == 1) {
                // Only one line
                writeCsvFieldToWriter(outputWriter, addressLines.getFirst(), false, columnSeparator, linefeed);
                writeCsvFieldToWriter(outputWriter, null, false, columnSeparator, linefeed);
                writeCsvFieldToWriter(outputWriter, this.address.getCountry(), false, columnSeparator, linefeed);
            }
            else {
                // With no address lines, the country column is left empty as well, even if a
                // country is set.
                writeCsvFieldToWriter(outputWriter, null, false, columnSeparator, linefeed);
                writeCsvFieldToWriter(outputWriter, null, false, columnSeparator, linefeed);
                writeCsvFieldToWriter(outputWriter, null, false, columnSeparator, linefeed);
            }
        }
        else {
            writeCsvFieldToWriter(outputWriter, null, false, columnSeparator, linefeed);
            writeCsvFieldToWriter(outputWriter, null, false, columnSeparator, linefeed);
            writeCsvFieldToWriter(outputWriter, null, false, columnSeparator, linefeed);
        }

        writeCsvFieldToWriter(outputWriter, getBankName(), true, columnSeparator, linefeed);
    }

    public Date getMandateSignDate() {
        return this.mandateSignDate;
    }

    public void setMandateSignDate(final Date mandateSignDate) {
        this.mandateSignDate = mandateSignDate;
    }

    public SepaSequenceType getSequenceType() {
        return this.sequenceType;
    }

    public void setSequenceType(final SepaSequenceType sequenceType) {
        this.sequenceType = sequenceType;
    }

    public SepaDebitType getMandateType() {
        return this.mandateType;
    }

    public void setMandateType(final SepaDebitType mandateType) {
        this.mandateType = mandateType;
    }

    public String getCreditorId() {
        return this.creditorId;
    }

    public void setCreditorId(final String creditorId) {
        this.creditorId = creditorId;
    }

    public String getCreditor() {
        return this.creditor;
    }

    public void setCreditor(final String creditor) {
        this.creditor = creditor;
    }

    public String getOriginalCreditor() {
        return this.originalCreditor;
    }

    public void setOriginalCreditor(final String originalCreditor) {
        this.originalCreditor = originalCreditor;
    }

    public String getOriginalCreditorId() {
        return this.originalCreditorId;
    }

    public void setOriginalCreditorId(final String originalCreditorId) {
        this.originalCreditorId = originalCreditorId;
    }

    public String getOriginalMandateId() {
        return this.originalMandateId;
    }

    public void setOriginalMandateId(final String originalMandateId) {
        this.originalMandateId = originalMandateId;
    }

    public String getOriginalRecipientIban() {
        return this.originalRecipientIban;
    }

    public void setOriginalRecipientIban(final String originalRecipientIban) {
        this.originalRecipientIban = originalRecipientIban;
    }

    public String getOriginalRecipientBic() { return this.originalRecipientBic; }

    public void setOriginalRecipientBic(final String originalRecipientBic) { this.originalRecipientBic = originalRecipientBic; }

    public AddressData getAddress() {
        return this.address;
    }

    public void setAddress(final AddressData address) {
        this.address = address;
    }

    /**
     * A null value removes the key, so absent fields stay absent instead of being stored as text.
     */
    private void setProperty(final Properties properties, final PropertiesKeys key, final String value) {
        if (value == null) properties.remove(key.getKey());
        else properties.setProperty(key.getKey(), value);
    }

    public String getLeiNumber() { return this.leiNumber; }

    public void setLeiNumber(final String leiNumber) { this.leiNumber = leiNumber; }

    /**
     * These strings are the persisted property names. Renaming one would make existing stored
     * recipients lose that field on load. The debtor keys are only read, as the legacy address
     * fallback.
     */
    private enum PropertiesKeys {
        MANDATE_SIGN_DATE("mandateSignDate"),
        SEQUENCE_TYPE("sequenceType"),
        MANDATE_TYPE("mandateType"),
        CREDITOR_ID("creditorId"),
        CREDITOR("creditor"),
        ORIGINAL_CREDITOR("originalCreditor"),
        ORIGINAL_CREDITOR_ID("originalCreditorId"),
        ORIGINAL_MANDATE_ID("originalMandateId"),
        ORIGINAL_RECIPIENT_IBAN("originalRecipientIban"),
        ORIGINAL_RECIPIENT_BIC("originalRecipientBic"),
        DEBTOR_STREET("debtorStreet"),
        DEBTOR_TOWN("debtorTown"),
        DEBTOR_COUNTRY("debtorCountry"),
        LEI_NUMBER("lei");

        private final String key;

        PropertiesKeys(final String key) {
            this.key = key;
        }

        public String getKey() {
            return this.key;
        }
    }


    /**
     * Used to compare state of mandate data before
     * and after import.
     */
    public String getMandateRepresentation() {
        // Produces eight "|"-joined fields in the order mandate id, sign date, debit type,
        // creditor, creditor id, payer name, IBAN, BIC, with nulls trimmed to "". The static
        // overload must keep the same order for the strings to be comparable.
        return StringUtils.checkNullAndTrim(getPaymentRecipient().getSepaMandateId()) + SEPARATOR +
            toString(this.mandateSignDate) + SEPARATOR +
            toString(this.mandateType) + SEPARATOR +
            StringUtils.checkNullAndTrim(this.creditor) + SEPARATOR +
            StringUtils.checkNullAndTrim(this.creditorId) + SEPARATOR +
            StringUtils.checkNullAndTrim(getPaymentRecipient().getName()) + SEPARATOR +
            StringUtils.checkNullAndTrim(getPaymentRecipient().getAccountNumber()) + SEPARATOR +
            StringUtils.checkNullAndTrim(getPaymentRecipient().getBankCode());
    }

    /**
     * Used to compare state of mandate data before
     * and after import.
     */
    public static String getMandateRepresentation(final SEPAPaymentData payment) {
        // Builds the same eight-field shape from an imported payment, with originator in the
        // creditor slot and recipient data in the payer slots, so a payment can be matched against
        // a stored mandate's representation.
        return StringUtils.checkNullAndTrim(payment.getMandateId()) + SEPARATOR
            + toString(payment.getMandateSignDate()) + SEPARATOR
            + StringUtils.checkNullAndTrim(payment.getDebitType()) + SEPARATOR
            + StringUtils.checkNullAndTrim(payment.getOriginator()) + SEPARATOR
            + StringUtils.checkNullAndTrim(payment.getCreditorId()) + SEPARATOR
            + StringUtils.checkNullAndTrim(payment.getRecipient()) + SEPARATOR
            + StringUtils.checkNullAndTrim(payment.getRecipientIban()) + SEPARATOR
            + StringUtils.checkNullAndTrim(payment.getRecipientBic());
    }

    /**
     * @param logger used for state change logging. Null if unused.
     */
    public void createFromPayment(final BLLogger logger, final BankSettings bank, final SEPAPaymentData payment) {
        // The display name is derived from the payer name and made unique among this tenant's
        // mandate recipients.
        final String displayName = RecipientData.getUniqueDisplayName(payment.getRecipient(), PaymentType.MANDATE, bank.getTenant());
        setDisplayName(displayName);
        setTenant(bank.getTenant());
        // Must run before the log line so the logged representation shows the new data.
        setDataFromPayment(payment);

        if (logger != null) {
            final String msg = "Created mandate " + displayName + ": " + getMandateRepresentation();
            logger.logInfo(msg);
        }
    }

    /**
     * @param logger  used for state change logging. Null if unused.
     */
    public void updateFromPayment(final BLLogger logger, final SEPAPaymentData payment) {
        // The snapshot is taken before and after the overwrite. Sequence type, address and purpose
        // are not in the representation, so changes only to those are applied but not logged.
        final String existingMandate = getMandateRepresentation();
        setDataFromPayment(payment);
        final String updatedMandate = getMandateRepresentation();

        if (!existingMandate.equals(updatedMandate) && logger != null) {
            final String msg = "Updated mandate " + getDisplayName() + " with mandateID " + getPaymentRecipient().getSepaMandateId() + " from "
                + existingMandate + " to " + updatedMandate;
            logger.logInfo(msg);
        }
    }

    private void setDataFromPayment(final SEPAPaymentData payment) {
        // The mandate id is stored on the recipient record, not in this object's properties.
        getPaymentRecipient().setSepaMandateId(payment.getMandateId());
        this.mandateSignDate = payment.getMandateSignDate();
        this.mandateType = SepaDebitType.getByName(payment.getDebitType());
        this.sequenceType = SepaSequenceType.getByName(payment.getSequenceType());
        this.creditor = payment.getOriginator();
        this.creditorId = payment.getCreditorId();
        setName(payment.getRecipient());
        setAccountNumber(payment.getRecipientIban());
        setBankCode(payment.getRecipientBic());

        // The payment's address replaces the current one outright; nothing is merged.
        setAddress(payment.getRecipientAddressData());

        // Exactly one of purpose and reference ends up set. A structured purpose stores only the
        // reference, otherwise only the free-text purpose.
        if (payment.hasStructuredPurpose()) {
            setPurpose(null);
            setReference(payment.getPurposeReference());
        }
        else {
            setPurpose(payment.getPurpose());
            setReference(null);
        }
    }
}
