/*
 * Holds the extra recipient fields of a DTAZV payment on top of the RecipientData base class and
 * moves them between three forms. These are a second name line, the recipient and bank address, a
 * fee type and four purpose lines. loadFromMultiwebProperties fills them from an import Properties
 * set keyed by MultiwebPropertiesKeys names. loadRecipientInfo reads them from the base class's
 * recipient-info properties, and buildRecipientInfo writes them back there. The purpose lines live
 * instead in the payment recipient's purpose text, which loadPurposeArray splits on first access
 * and storePurposeArray joins again; hasFourEyesChange compares against a stored record and
 * csvExport writes one CSV row.
 */
package de.garvovio.banking.dta.api;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.database.vo.PaymentRecipient;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.payments.api.RecipientData;
import de.garvovio.util.StringUtils;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;
import java.util.Properties;

/**
 * getPaymentType reports DTAZV for every instance, whatever fields it holds.
 */
public final class DtazvRecipientData extends RecipientData {

    /**
     * Constructs a new DtazvRecipientData object.
     */
    public DtazvRecipientData() {
        // Sets no fields of its own; the purpose array stays null until a purpose getter or setter
        // first loads it from the payment recipient.
        super();
    }

    //////////////////////////////////////////////////////////////////////////////////
    // Properties-Keys
    //
    private static enum PropertiesKeys {
        /**
         * Each constant maps one field to its key string in the recipient-info properties.
         * loadRecipientInfo reads and buildRecipientInfo writes through the same strings, so a
         * changed string no longer finds values written under the old one.
         */
        NAME2("name2"),
        STREET("street"),
        TOWN("town"),
        COUNTRY("country"),
        BANK_NAME2("bankName2"),
        BANK_STREET("bankStreet"),
        BANK_TOWN("bankTown"),
        BANK_COUNTRY("bankCountry"),
        FEE_TYPE("feeType");

        private final String key;

        private PropertiesKeys(final String key) {
            this.key = key;
        }

        /**
         * The key string is used instead of name() because the property keys are camel case,
         * unlike the constant names.
         */
        public String getKey() {
            return key;
        }
    } // enum PropertiesKeys

    //////////////////////////////////////////////////////////////////////////////////
    // Members
    //
    private String   name2;
    private String   street;
    private String   town;
    private String   country;
    private String   bankName2;
    private String   bankStreet;
    private String   bankTown;
    private String   bankCountry;
    /**
     * Null until loadPurposeArray runs; from then on it has exactly four slots, index 0 to 3 for
     * purpose1 to purpose4, with null for a line never given.
     */
    private String[] purposeArray;
    /**
     * May be null; getFeeType then reports "0", while buildRecipientInfo leaves the key out
     * altogether.
     */
    private String   feeType;


    /**
     * Copies an import record into this object. An absent key yields null from getProperty, so the
     * matching setter clears that field. Name2 and the purposes are exceptions, handled below.
     */
    @Override
    public void loadFromMultiwebProperties(Properties multiwebProperties) {
        String name = multiwebProperties.getProperty(MultiwebPropertiesKeys.NAME.name());
        // Names over 35 characters are split: the first 35 characters, trimmed, become name and
        // the rest, trimmed, becomes name2. For a 40-character name, characters 0 to 34 go to name
        // and 35 to 39 to name2. A shorter or null name leaves name2 as it was.
        if (name != null && name.length() > 35) {
            setName(name.substring(0, 35).trim());
            setName2(name.substring(35).trim());
        } else {
            setName(name);
        }
        setStreet(multiwebProperties.getProperty(MultiwebPropertiesKeys.STREET.name()));
        setTown(multiwebProperties.getProperty(MultiwebPropertiesKeys.CITY.name()));
        setCountry(multiwebProperties.getProperty(MultiwebPropertiesKeys.COUNTRY_CODE.name()));
        // The import's IBAN fills the account number field, so for imported records the account
        // number is the IBAN.
        setAccountNumber(multiwebProperties.getProperty(MultiwebPropertiesKeys.IBAN.name()));
        setBankCode(multiwebProperties.getProperty(MultiwebPropertiesKeys.BANKCODE.name()));
        setBankName(multiwebProperties.getProperty(MultiwebPropertiesKeys.BANK_NAME.name()));
        setBankStreet(multiwebProperties.getProperty(MultiwebPropertiesKeys.BANK_STREET.name()));
        setBankTown(multiwebProperties.getProperty(MultiwebPropertiesKeys.BANK_CITY.name()));
        setBankCountry(multiwebProperties.getProperty(MultiwebPropertiesKeys.BANK_COUNTRY_CODE.name()));
        setFeeType(multiwebProperties.getProperty(MultiwebPropertiesKeys.FEE_TYPE.name()));
        String purposeString = multiwebProperties.getProperty(MultiwebPropertiesKeys.PURPOSE.name());
        if (purposeString != null) {
            String[] multiWebPurposeArray = purposeString.split("#");
            if (multiWebPurposeArray.length > 0) {
                this.setPurpose1(multiWebPurposeArray[0]);
            }
            if (multiWebPurposeArray.length > 1) {
                this.setPurpose2(multiWebPurposeArray[1]);
            }
            if (multiWebPurposeArray.length > 2) {
                this.setPurpose3(multiWebPurposeArray[2]);
            }
            if (multiWebPurposeArray.length > 3) {
                this.setPurpose4(multiWebPurposeArray[3]);
            }
        }
    }


    /**
     * @see de.garvovio.banking.payments.api.RecipientData#getPaymentType()
     */
    @Override
    public PaymentType getPaymentType() {
        // Fixed for this class, independent of any field.
        return PaymentType.DTAZV;
    }

    /**
     * Fills the DTAZV fields from the base class's recipient-info properties; a missing key leaves
     * its field null. Purposes are not read here, they come from the payment recipient's purpose
     * text on demand.
     */
    @Override
    protected void loadRecipientInfo() throws IOException {
        Properties properties = this.loadRecipientInfoProperties();

        this.name2 = properties.getProperty(PropertiesKeys.NAME2.getKey());
        this.street = properties.getProperty(PropertiesKeys.STREET.getKey());
        this.town = properties.getProperty(PropertiesKeys.TOWN.getKey());
        this.country = properties.getProperty(PropertiesKeys.COUNTRY.getKey());

        this.bankName2 = properties.getProperty(PropertiesKeys.BANK_NAME2.getKey());
        this.bankStreet = properties.getProperty(PropertiesKeys.BANK_STREET.getKey());
        this.bankTown = properties.getProperty(PropertiesKeys.BANK_TOWN.getKey());
        this.bankCountry = properties.getProperty(PropertiesKeys.BANK_COUNTRY.getKey());

        // A missing fee type stays null here and only turns into "0" when read through getFeeType.
        this.feeType = properties.getProperty(PropertiesKeys.FEE_TYPE.getKey());
    }

    /**
     * Starts from an empty Properties, so any key not written below is absent from the result
     * rather than carried over from earlier properties.
     */
    @Override
    protected void buildRecipientInfo() throws IOException {
        Properties properties = new Properties();

        this.setProperty(properties,
                         PropertiesKeys.NAME2,
                         this.name2);
        this.setProperty(properties,
                         PropertiesKeys.STREET,
                         this.street);
        this.setProperty(properties,
                         PropertiesKeys.TOWN,
                         this.town);
        this.setProperty(properties,
                         PropertiesKeys.COUNTRY,
                         this.country);
        this.setProperty(properties,
                         PropertiesKeys.BANK_NAME2,
                         this.bankName2);
        this.setProperty(properties,
                         PropertiesKeys.BANK_STREET,
                         this.bankStreet);
        this.setProperty(properties,
                         PropertiesKeys.BANK_TOWN,
                         this.bankTown);
        this.setProperty(properties,
                         PropertiesKeys.BANK_COUNTRY,
                         this.bankCountry);
        this.setProperty(properties,
                         PropertiesKeys.FEE_TYPE,
                         this.feeType);

        // The properties go to the base class first, then the purpose lines are joined into the
        // payment recipient. storePurposeArray does nothing if no purpose was ever loaded or set,
        // leaving the stored purpose text unchanged.
        this.setRecipientInfoProperties(properties);
        this.storePurposeArray();

    }


    /**
     * Returns true as soon as the base class reports a general change or any DTAZV field differs
     * from the stored record. Checks stop at the first difference found, so their order only
     * affects how much work is done.
     */
    @Override
    protected boolean hasFourEyesChange(PaymentRecipient originalVo) {
        if (this.hasGeneralChanges(originalVo)) {
            return true;
        }

        try {
            // A second instance wrapping the stored record lets the comparison read both sides
            // through the same getters.
            DtazvRecipientData original = new DtazvRecipientData();
            original.setPaymentRecipient(originalVo);

            if (StringUtils.valuesDiffer(this.name2,
                                         original.getName2())) {
                return true;
            }
            if (StringUtils.valuesDiffer(this.street,
                                         original.getStreet())) {
                return true;
            }
            if (StringUtils.valuesDiffer(this.town,
                                         original.getTown())) {
                return true;
            }
            if (StringUtils.valuesDiffer(this.country,
                                         original.getCountry())) {
                return true;
            }
            // Bank name is compared on the two PaymentRecipient objects directly rather than
            // through the two instances.
            if (StringUtils.valuesDiffer(this.getPaymentRecipient().getBankName(),
                                         originalVo.getBankName())) {
                return true;
            }
            if (StringUtils.valuesDiffer(this.bankName2,
                                         original.getBankName2())) {
                return true;
            }
            if (StringUtils.valuesDiffer(this.bankStreet,
                                         original.getBankStreet())) {
                return true;
            }
            if (StringUtils.valuesDiffer(this.bankTown,
                                         original.getBankTown())) {
                return true;
            }
            if (StringUtils.valuesDiffer(this.bankCountry,
                                         original.getBankCountry())) {
                return true;
            }
            // Compared through getFeeType on both sides, so null and "0" count as equal. A record
            // with no fee type and one set to "0" report no change.
            if (StringUtils.valuesDiffer(this.getFeeType(),
                                         original.getFeeType())) {
                return true;
            }

        } catch (Exception e) {
            // Any exception while wrapping or reading the original is reported as a change rather
            // than as no change.
            return true;
        }

        return false;
    }

    /**
     * Writes one data row of 18 fields and, when withHeader is set, a header row of 18 localized
     * labels before it. Header and data columns match only by position, so a new field must be
     * added at the same place in both lists.
     */
    @Override
    public void csvExport(Writer out,
                          User user,
                          Locale locale,
                          char columnSeparator,
                          boolean withHeader,
                          String lineSeparator) throws IOException {

        if (withHeader) {
            writeCsvFieldToWriter(out,
                                  BankingApiMessages.getString(locale,
                                                               "GeneralMessages.displayName"),
                                  false,
                                  columnSeparator,
                                  lineSeparator);
            writeCsvFieldToWriter(out,
                                  BankingApiMessages.getString(locale,
                                                               "GeneralMessages.name"),
                                  false,
                                  columnSeparator,
                                  lineSeparator);
            writeCsvFieldToWriter(out,
                                  BankingApiMessages.getString(locale,
                                                               "GeneralMessages.name2"),
                                  false,
                                  columnSeparator,
                                  lineSeparator);
            writeCsvFieldToWriter(out,
                                  BankingApiMessages.getString(locale,
                                                               "GeneralMessages.street"),
                                  false,
                                  columnSeparator,
                                  lineSeparator);
            writeCsvFieldToWriter(out,
                                  BankingApiMessages.getString(locale,
                                                               "GeneralMessages.city"),
                                  false,
                                  columnSeparator,
                                  lineSeparator);
            writeCsvFieldToWriter(out,
                                  BankingApiMessages.getString(locale,
                                                               "GeneralMessages.country"),
                                  false,
                                  columnSeparator,
                                  lineSeparator);
            writeCsvFieldToWriter(out,
                                  BankingApiMessages.getString(locale,
                                                               "GeneralMessages.accountNumberIban"),
                                  false,
                                  columnSeparator,
                                  lineSeparator);
            writeCsvFieldToWriter(out,
                                  BankingApiMessages.getString(locale,
                                                               "GeneralMessages.blzBic"),
                                  false,
                                  columnSeparator,
                                  lineSeparator);
            writeCsvFieldToWriter(out,
                                  BankingApiMessages.getString(locale,
                                                               "GeneralMessages.recipientBank"),
                                  false,
                                  columnSeparator,
                                  lineSeparator);
            // The bank's second name, street, city and country reuse the recipient's labels, so
            // these four labels appear twice in the header and only their position tells them
            // apart.
            writeCsvFieldToWriter(out,
                                  BankingApiMessages.getString(locale,
                                                               "GeneralMessages.name2"),
                                  false,
                                  columnSeparator,
                                  lineSeparator);
            writeCsvFieldToWriter(out,
                                  BankingApiMessages.getString(locale,
                                                               "GeneralMessages.street"),
                                  false,
                                  columnSeparator,
                                  lineSeparator);
            writeCsvFieldToWriter(out,
                                  BankingApiMessages.getString(locale,
                                                               "GeneralMessages.city"),
                                  false,
                                  columnSeparator,
                                  lineSeparator);
            writeCsvFieldToWriter(out,
                                  BankingApiMessages.getString(locale,
                                                               "GeneralMessages.country"),
                                  false,
                                  columnSeparator,
                                  lineSeparator);
            writeCsvFieldToWriter(out,
                                  BankingApiMessages.getString(locale,
                                                               "GeneralMessages.feeType"),
                                  false,
                                  columnSeparator,
                                  lineSeparator);
            writeCsvFieldToWriter(out,
                                  BankingApiMessages.getString(locale,
                                                               "GeneralMessages.purpose"),
                                  false,
                                  columnSeparator,
                                  lineSeparator);
            writeCsvFieldToWriter(out,
                                  BankingApiMessages.getString(locale,
                                                               "GeneralMessages.purpose2"),
                                  false,
                                  columnSeparator,
                                  lineSeparator);
            writeCsvFieldToWriter(out,
                                  BankingApiMessages.getString(locale,
                                                               "GeneralMessages.purpose3"),
                                  false,
                                  columnSeparator,
                                  lineSeparator);
            // The last field of each row passes true as the third argument and every other field
            // passes false; this is the only place the two rows differ in that argument.
            writeCsvFieldToWriter(out,
                                  BankingApiMessages.getString(locale,
                                                               "GeneralMessages.purpose4"),
                                  true,
                                  columnSeparator,
                                  lineSeparator);
        }
        // Data row in the same order as the header: recipient fields, account and bank code, bank
        // fields, fee type, then the four purposes.
        writeCsvFieldToWriter(out,
                              this.getDisplayName(),
                              false,
                              columnSeparator,
                              lineSeparator);
        writeCsvFieldToWriter(out,
                              this.getName(),
                              false,
                              columnSeparator,
                              lineSeparator);

        writeCsvFieldToWriter(out,
                              this.getName2(),
                              false,
                              columnSeparator,
                              lineSeparator);
        writeCsvFieldToWriter(out,
                              this.getStreet(),
                              false,
                              columnSeparator,
                              lineSeparator);
        writeCsvFieldToWriter(out,
                              this.getTown(),
                              false,
                              columnSeparator,
                              lineSeparator);
        writeCsvFieldToWriter(out,
                              this.getCountry(),
                              false,
                              columnSeparator,
                              lineSeparator);

        // Holds whatever setAccountNumber stored, which for imported records is the IBAN.
        writeCsvFieldToWriter(out,
                              this.getAccountNumber(),
                              false,
                              columnSeparator,
                              lineSeparator);
        writeCsvFieldToWriter(out,
                              this.getBankCode(),
                              false,
                              columnSeparator,
                              lineSeparator);
        writeCsvFieldToWriter(out,
                              this.getBankName(),
                              false,
                              columnSeparator,
                              lineSeparator);
        writeCsvFieldToWriter(out,
                              this.getBankName2(),
                              false,
                              columnSeparator,
                              lineSeparator);
        writeCsvFieldToWriter(out,
                              this.getBankStreet(),
                              false,
                              columnSeparator,
                              lineSeparator);
        writeCsvFieldToWriter(out,
                              this.getBankTown(),
                              false,
                              columnSeparator,
                              lineSeparator);
        writeCsvFieldToWriter(out,
                              this.getBankCountry(),
                              false,
                              columnSeparator,
                              lineSeparator);
        // Written through getFeeType, so a missing fee type appears as "0" in the export.
        writeCsvFieldToWriter(out,
                              this.getFeeType(),
                              false,
                              columnSeparator,
                              lineSeparator);

        // The purpose getters load the lines from the payment recipient if needed, so export works
        // without any earlier purpose access; missing lines are passed as null.
        writeCsvFieldToWriter(out,
                              this.getPurpose1(),
                              false,
                              columnSeparator,
                              lineSeparator);
        writeCsvFieldToWriter(out,
                              this.getPurpose2(),
                              false,
                              columnSeparator,
                              lineSeparator);
        writeCsvFieldToWriter(out,
                              this.getPurpose3(),
                              false,
                              columnSeparator,
                              lineSeparator);
        writeCsvFieldToWriter(out,
                              this.getPurpose4(),
                              true,
                              columnSeparator,
                              lineSeparator);
    }


    /////////////////////////////////////////////////////////////////////////////
    // Getter & Setter
    //
    /**
     * Returns the street value.
     *
     * @return Returns the street.
     */
    public String getStreet() {
        return this.street;
    }

    /**
     * Sets the street value.
     *
     * @param street The street to set.
     */
    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * Returns the town value.
     *
     * @return Returns the town.
     */
    public String getTown() {
        return this.town;
    }

    /**
     * Sets the town value.
     *
     * @param town The town to set.
     */
    public void setTown(String town) {
        this.town = town;
    }

    /**
     * Returns the country value.
     *
     * @return Returns the country.
     */
    public String getCountry() {
        return this.country;
    }

    /**
     * Sets the country value.
     *
     * @param country The country to set.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Returns the bankName2 value.
     *
     * @return Returns the bankName2.
     */
    public String getBankName2() {
        return this.bankName2;
    }

    /**
     * Sets the bankName2 value.
     *
     * @param bankName2 The bankName2 to set.
     */
    public void setBankName2(String bankName2) {
        this.bankName2 = bankName2;
    }

    /**
     * Returns the bankStreet value.
     *
     * @return Returns the bankStreet.
     */
    public String getBankStreet() {
        return this.bankStreet;
    }

    /**
     * Sets the bankStreet value.
     *
     * @param bankStreet The bankStreet to set.
     */
    public void setBankStreet(String bankStreet) {
        this.bankStreet = bankStreet;
    }

    /**
     * Returns the bankTown value.
     *
     * @return Returns the bankTown.
     */
    public String getBankTown() {
        return this.bankTown;
    }

    /**
     * Sets the bankTown value.
     *
     * @param bankTown The bankTown to set.
     */
    public void setBankTown(String bankTown) {
        this.bankTown = bankTown;
    }

    /**
     * Returns the feeType value, "0" if none is set.
     *
     * @return Returns the feeType.
     */
    public String getFeeType() {
        // The "0" default applies only on read; the field stays null, so buildRecipientInfo omits
        // the key until a fee type is actually set.
        if (this.feeType == null) {
            return "0";
        }
        return this.feeType;
    }

    /**
     * Sets the feeType value.
     *
     * @param feeType The feeType to set.
     */
    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    /**
     * Returns the bankCountry value.
     *
     * @return Returns the bankCountry.
     */
    public String getBankCountry() {
        return this.bankCountry;
    }

    /**
     * Sets the bankCountry value.
     *
     * @param bankCountry The bankCountry to set.
     */
    public void setBankCountry(String bankCountry) {
        this.bankCountry = bankCountry;
    }

    /**
     * Returns the purpose1 value.
     *
     * @return Returns the purpose1.
     */
    public String getPurpose1() {
        // Lazy load on first access; afterwards the array always has four slots, so index 0 is
        // always valid.
        if (this.purposeArray == null) {
            this.loadPurposeArray();
        }
        return this.purposeArray[0];
    }

    /**
     * Sets the purpose1 value.
     *
     * @param purpose1 The purpose1 to set.
     */
    public void setPurpose1(String purpose1) {
        // Loading before writing keeps the other three stored lines; writing into a fresh empty
        // array would lose them on the next store.
        if (this.purposeArray == null) {
            this.loadPurposeArray();
        }
        // The change stays in memory until buildRecipientInfo calls storePurposeArray.
        this.purposeArray[0] = purpose1;
    }

    /**
     * Returns the purpose2 value.
     *
     * @return Returns the purpose2.
     */
    public String getPurpose2() {
        if (this.purposeArray == null) {
            this.loadPurposeArray();
        }
        // Same lazy load as purpose1; null when the stored purpose has fewer than two lines.
        return this.purposeArray[1];
    }

    /**
     * Sets the purpose2 value.
     *
     * @param purpose2 The purpose2 to set.
     */
    public void setPurpose2(String purpose2) {
        if (this.purposeArray == null) {
            this.loadPurposeArray();
        }
        this.purposeArray[1] = purpose2;
    }

    /**
     * Returns the purpose3 value.
     *
     * @return Returns the purpose3.
     */
    public String getPurpose3() {
        if (this.purposeArray == null) {
            this.loadPurposeArray();
        }
        // Null when the stored purpose has fewer than three lines.
        return this.purposeArray[2];
    }

    /**
     * Sets the purpose3 value.
     *
     * @param purpose3 The purpose3 to set.
     */
    public void setPurpose3(String purpose3) {
        if (this.purposeArray == null) {
            this.loadPurposeArray();
        }
        this.purposeArray[2] = purpose3;
    }

    /**
     * Returns the purpose4 value.
     *
     * @return Returns the purpose4.
     */
    public String getPurpose4() {
        if (this.purposeArray == null) {
            this.loadPurposeArray();
        }
        // Index 3 is the last slot; a fifth stored line is never loaded, so no getter can reach
        // it.
        return this.purposeArray[3];
    }

    /**
     * Sets the purpose4 value.
     *
     * @param purpose4 The purpose4 to set.
     */
    public void setPurpose4(String purpose4) {
        if (this.purposeArray == null) {
            this.loadPurposeArray();
        }
        // Like the other purpose setters, this only changes the array; the recipient's purpose
        // text updates on storePurposeArray.
        this.purposeArray[3] = purpose4;
    }


    /**
     * Returns the name2 value.
     *
     * @return Returns the name2.
     */
    public String getName2() {
        return this.name2;
    }


    /**
     * Sets the name2 value.
     *
     * @param name2 The name2 to set.
     */
    public void setName2(String name2) {
        this.name2 = name2;
    }


    /**
     * Schreibt die purposes aus dem String-Array in die Datenbank
     */
    private void storePurposeArray() {
        // Nothing was loaded or set, so the recipient's purpose text is left exactly as it is.
        if (this.purposeArray == null) {
            return;
        }
        StringBuilder purposeBuilder = new StringBuilder();
        // Joins all four slots with '\n' and writes nothing for a null slot, so the result always
        // has three line breaks: ["A", null, "C", null] becomes "A\n\nC\n".
        for (int i = 0; i < this.purposeArray.length; i++) {
            if (i > 0) {
                purposeBuilder.append('\n');
            }
            if (this.purposeArray[i] != null) {
                purposeBuilder.append(this.purposeArray[i]);
            }
        }
        // Read back by loadPurposeArray, "A\n\nC\n" gives ["A", "", "C", null]: the empty middle
        // line returns as an empty string, and the trailing empty line is dropped by split and
        // stays null.
        this.getPaymentRecipient().setPurpose(purposeBuilder.toString());
    }

    /**
     * Erzeugt ein String-Array aus der Datenbank
     */
    private void loadPurposeArray() {
        // Always four slots, even when the stored purpose is null or has fewer lines.
        this.purposeArray = new String[4];
        if (this.getPaymentRecipient().getPurpose() != null) {
            // One purpose line per line break, whatever its style
            String[] splittedPurpose = this.getPaymentRecipient().getPurpose().split("\\r\\n|\\r|\\n");
            // Lines beyond the fourth are ignored; a five-line stored purpose loses its fifth line
            // once the array is stored back.
            for (int i = 0; i < Math.min(splittedPurpose.length,
                                         this.purposeArray.length); i++) {
                this.purposeArray[i] = splittedPurpose[i];
            }
        }
    }

    private void setProperty(Properties properties,
                             PropertiesKeys key,
                             String value) {
        // Properties, being a Hashtable, rejects null values, so a null field is expressed by
        // removing the key; on the fresh Properties from buildRecipientInfo this simply leaves the
        // key out.
        if (value == null) {
            properties.remove(key.getKey());
        } else {
            properties.setProperty(key.getKey(),
                                   value);
        }
    }

}
