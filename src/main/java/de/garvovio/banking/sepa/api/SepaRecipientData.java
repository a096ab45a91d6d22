package de.garvovio.banking.sepa.api;

import de.garvovio.banking.api.AddressPropertyHandler;
import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.database.vo.PaymentRecipient;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.payments.api.RecipientData;
import de.garvovio.format.AddressData;
import de.garvovio.util.StringUtils;

import java.io.IOException;
import java.io.Writer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * SEPA recipient whose extra fields (mandate sign date, sequence type, LEI number, address) are
 * kept in the recipient info properties rather than in dedicated columns.
 */
public final class SepaRecipientData extends RecipientData {

    /** Date format for mandate sign date. */
    private static final ThreadLocal<SimpleDateFormat> YYYYMMDD = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyyMMdd"));

    /** Mandate sign date for SEPA direct debit payments. */
    private Date mandateSignDate;

    /** Type of sequence for SEPA direct debit payments. */
    private String sequenceType;

    /** LEI number of recipient. */
    private String leiNumber;

    /** Address of recipient. */
    private AddressData address;

    @Override
    public void loadFromMultiwebProperties(Properties properties) {
        // Only name, IBAN, BIC and purpose are taken over; mandate date, sequence type, LEI and
        // address stay as they were.
        setName(properties.getProperty(MultiwebPropertiesKeys.NAME.name()));
        setAccountNumber(properties.getProperty(MultiwebPropertiesKeys.IBAN.name()));
        setBankCode(properties.getProperty(MultiwebPropertiesKeys.BIC.name()));
        setPurpose(properties.getProperty(MultiwebPropertiesKeys.PURPOSE.name()));
    }

    @Override
    public PaymentType getPaymentType() {
        return PaymentType.SEPA;
    }

    @Override
    protected void loadRecipientInfo() throws IOException {
        Properties properties = loadRecipientInfoProperties();

        // A missing or empty date leaves the field unchanged (null on a fresh object); only a
        // non-empty value that fails to parse is an error.
        String propMandateSignDate = properties.getProperty(PropertiesKeys.MANDATE_SIGN_DATE.getKey());
        if (propMandateSignDate != null && !propMandateSignDate.isEmpty()) {
            try {
                // Parsing is lenient by default, so a value such as "20240231" rolls over into the
                // next month instead of failing.
                mandateSignDate = YYYYMMDD.get().parse(propMandateSignDate);
        	} catch (ParseException e) {
        		// Wrapped as IOException so callers see the same failure type as for unreadable
        		// recipient info.
        		throw new IOException("Failed to parse mandate sign date!", e);
        	}
        }

        sequenceType = properties.getProperty(PropertiesKeys.SEQUENCE_TYPE.getKey());

        leiNumber = properties.getProperty(PropertiesKeys.LEI_NUMBER.getKey());

        address = AddressPropertyHandler.getAddressData(properties);
    }

    @Override
    protected void buildRecipientInfo() throws IOException {
        // A fresh Properties object is filled, so keys from an earlier state never survive; null
        // fields are simply absent.
        Properties properties = new Properties();

        String mandateSignDateString;
        if (mandateSignDate != null) {
            mandateSignDateString = YYYYMMDD.get().format(mandateSignDate);
        } else {
            mandateSignDateString = null;
        }
        setProperty(properties, PropertiesKeys.MANDATE_SIGN_DATE, mandateSignDateString);

        setProperty(properties, PropertiesKeys.SEQUENCE_TYPE, sequenceType);

        setProperty(properties, PropertiesKeys.LEI_NUMBER, leiNumber);

        AddressPropertyHandler.setAddressData(address, properties);

        setRecipientInfoProperties(properties);
    }

    @Override
    protected boolean hasFourEyesChange(PaymentRecipient originalVo) {
        // Do parent's comparison first.
        if (hasGeneralChanges(originalVo)) {
            return true;
        }
        try {
            // Do own comparison.
            SepaRecipientData original = new SepaRecipientData();
            // Loading the stored recipient may throw; any failure falls through to the catch below
            // and counts as a four eyes change.
            original.setPaymentRecipient(originalVo);

            // Address and LEI changes need a second person's approval; mandate date and sequence
            // type are not compared and never trigger it.
            if (!AddressData.areEqual(address, original.getAddress())) {
                return true;
            }
            // Reached only when the address is equal, so a differing LEI is the last remaining
            // reason to return true.
            if (!StringUtils.valuesDiffer(leiNumber, original.getLeiNumber())) {
                return false;
            }
            // Some field was changed so we have a four eyes change for the recipient.
            return true;
        } catch (Exception e) {
            // Something went wrong and the changes cannot be compared correctly.
            // Play safe and assume there has been a four eyes change.
            return true;
        }
    }

    @Override
    protected boolean hasChangeWithoutForEyes(PaymentRecipient originalVo) {
        // Do parent's comparison first.
        if (super.hasChangeWithoutForEyes(originalVo)) {
            return true;
        }
        try {
            // Do own comparison.
            SepaRecipientData original = new SepaRecipientData();
            // The original is still loaded so that a broken stored recipient is swallowed here;
            // the result is always the parent's.
            original.setPaymentRecipient(originalVo);

            // Do nothing here, yet.
        } catch (Exception e) {
            // Something went wrong and the changes cannot be compared correctly.
            // Play safe and assume there has been no four eyes change.
        }
        return false;
    }

    /**
     * Perform a CSV export of the current SEPA payment recipient. We export the recipient's display name, name, IBAN,
     * BIC, purpose, the first two address lines, the country of the address, the bank name, and the recipient's VOP
     * result.
     *
     * @see RecipientData#csvExport(java.io.Writer, User, Locale, char, boolean, String)
     */
    @Override
    public void csvExport(Writer writer, User user, Locale locale, char columnSeparator, boolean withHeader, String lineSeparator) throws IOException {
        // *** Write CSV header lines for the recipient's fields (if they are to be written). *** //
        if (withHeader) {
            // Write the headers for all fields.
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.displayName"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.name"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.iban"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.bic"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.purpose"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.street"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.town"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.country"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.bank"), false, columnSeparator, lineSeparator);
            // The last column passes true so the line separator ends the header row; the data row
            // below must keep the same column order.
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.vopResult"), true, columnSeparator, lineSeparator);
        }

        // *** Write CSV field lines for the recipient's fields. *** //
        // Export all fields.
        writeCsvFieldToWriter(writer, getDisplayName(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, getName(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, getAccountNumber(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, getBankCode(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, getPurpose(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, getAddressLine1(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, getAddressLine2(), false, columnSeparator, lineSeparator);
        // A recipient without an address exports no country.
        writeCsvFieldToWriter(writer, getAddress() != null ? getAddress().getCountry() : null, false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, getBankName(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, getVopResult(), true, columnSeparator, lineSeparator);
    }

    /**
     * @return The mandate sign date for SEPA direct debit payments.
     */
    public Date getMandateSignDate() {
        return mandateSignDate;
    }

    /**
     * Set the mandate sign date for SEPA direct debit payments.
     * 
     * @param mandateSignDate The mandate sign date to set.
     */
    public void setMandateSignDate(Date mandateSignDate) {
        this.mandateSignDate = mandateSignDate;
    }

    /**
     * @return The type of sequence for SEPA direct debit payments.
     */
    public String getSequenceType() {
        return sequenceType;
    }

    /**
     * Set the sequence type for SEPA direct debit payments.
     *
     * @param sequenceType The sequence type to set.
     */
    public void setSequenceType(String sequenceType) {
        this.sequenceType = sequenceType;
    }

    /**
     * @return The LEI number of the recipient.
     */
    public String getLeiNumber() {
        return leiNumber;
    }

    /**
     * Set the LEI number of the recipient.
     *
     * @param leiNumber The LEI number to set.
     */
    public void setLeiNumber(String leiNumber) {
        this.leiNumber = leiNumber;
    }

    /**
     * @return The address of the recipient.
     */
    public AddressData getAddress() {
        return address;
    }

    /**
     * Set the address of the recipient.
     *
     * @param address The address to set.
     */
    public void setAddress(AddressData address) {
        this.address = address;
    }

    /**
     * @return The first line of the address of the recipient of the SEPA payment or the empty string if the address
     *         has no lines.
     */
    public String getAddressLine1() {
        List<String> addressLines = getAddress() != null ? getAddress().getAddressLines() : List.of();
        // getFirst() needs a SequencedCollection-capable JDK; the empty check keeps it from
        // throwing on an address with no lines.
        return !addressLines.isEmpty() ? addressLines.getFirst() : "";
    }
    /**
     * @return The second line of the address of the recipient of the SEPA payment or the empty string if the address
     *         has fewer than two lines.
     */
    public String getAddressLine2() {
        List<String> addressLines = getAddress() != null ? getAddress().getAddressLines() : List.of();
        return addressLines.size() >= 2 ? addressLines.get(1) : "";
    }

    /**
     * Set the value of a property in the given properties object if the value is non-<tt>null</tt>.
     * If the value is <tt>null</tt> the property is removed from the properties object (if existing).
     * 
     * @param properties The properties object to set the property in.
     * @param key        The key of the property to set.
     * @param value      The value of the property.
     */
    private void setProperty(Properties properties, PropertiesKeys key, String value) {
        // Removing on null keeps a property absent rather than stored as an empty string, which
        // loading would read back differently.
        if (value == null) {
            properties.remove(key.getKey());
        } else {
            properties.setProperty(key.getKey(), value);
        }
    }

    /** Enum that represents the different keys for all properties of SEPA recipient data. */
    private static enum PropertiesKeys {
        MANDATE_SIGN_DATE("mandateSignDate"),
        SEQUENCE_TYPE("sequenceType"),
        /**
         * The stored key is "lei", not the constant name; renaming these strings would orphan data
         * already saved under them.
         */
        LEI_NUMBER("lei");

        /** The key of this type of property in the recipient info file. */
        private final String key;

        private PropertiesKeys(final String key) {
            this.key = key;
        }

        /**
         * @return The key of this properties type.
         */
        public String getKey() {
            return key;
        }
    }
}
