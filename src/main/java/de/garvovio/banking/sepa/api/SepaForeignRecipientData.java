/*
 * Holds the recipient side of a SEPA foreign payment: the recipient's address and its bank's
 * address, plus a clearing system id, fee type, LEI number and intermediary BIC, on top of what
 * RecipientData keeps. loadRecipientInfo reads these values from the recipient-info properties,
 * and buildRecipientInfo writes them back under the same PropertiesKeys strings, so the two
 * methods must stay in step. hasFourEyesChange and hasChangeWithoutForEyes build a second instance
 * from the stored PaymentRecipient and compare it with this one to classify an edit. csvExport
 * writes one fixed 30-column row, optionally preceded by a localized header row in the same column
 * order.
 */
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
import java.util.Locale;
import java.util.Objects;
import java.util.Properties;

/**
 * The TO data for for SEPA foreign payments.
 */
public final class SepaForeignRecipientData extends RecipientData {

    /**
     * May be null when no address was loaded or set; csvExport then writes empty structured
     * fields, and getCountry returns null.
     */
    private AddressData address;
    /**
     * Same null rules as address, but for the recipient's bank; getBankCountry reads its country.
     */
    private AddressData bankAddress;
    /**
     * Null is exported in CSV as "BIC", and null removes the key when properties are built.
     */
    private String clearingSystemId;
    /**
     * Kept as given, possibly null; only getFeeType maps null to "".
     */
    private String feeType;
    private String leiNumber;
    private String intermediaryBic;

    /**
     * The properties passed here are ignored, so calling this changes none of the fields of this
     * class.
     */
    @Override
    public void loadFromMultiwebProperties(final Properties properties) {}//do nothing

    @Override
    public PaymentType getPaymentType() {
        // Fixed for this class, so every instance reports SEPA_FOREIGN whatever data it holds.
        return PaymentType.SEPA_FOREIGN;
    }

    @Override
    protected void loadRecipientInfo() throws IOException {
        // Reads the same key strings that buildRecipientInfo writes; a key missing from the
        // properties leaves its field null because Properties.getProperty returns null.
        final var properties = loadRecipientInfoProperties();

        // The address parts are read through AddressPropertyHandler, and the four scalar fields
        // through PropertiesKeys, which mirrors buildRecipientInfo.
        address = AddressPropertyHandler.getAddressData(properties);
        bankAddress = AddressPropertyHandler.getBankAddressData(properties);

        clearingSystemId = properties.getProperty(PropertiesKeys.CLR_SYS_ID.getKey());
        feeType = properties.getProperty(PropertiesKeys.FEE_TYPE.getKey());
        leiNumber = properties.getProperty(PropertiesKeys.LEI_NUMBER.getKey());
        intermediaryBic = properties.getProperty(PropertiesKeys.INTERMEDIARY_BIC.getKey());
    }

    @Override
    protected void buildRecipientInfo() throws IOException {

        // A fresh Properties object means only the current field values are written, so a value
        // nulled since the last build is not carried over.
        final Properties properties = new Properties();

        AddressPropertyHandler.setAddressData(address, properties);
        AddressPropertyHandler.setBankAddressData(bankAddress, properties);

        // setProperty skips null values instead of passing them to Properties.setProperty, which
        // rejects nulls with a NullPointerException.
        setProperty(properties, PropertiesKeys.CLR_SYS_ID, clearingSystemId);
        setProperty(properties, PropertiesKeys.FEE_TYPE, feeType);
        setProperty(properties, PropertiesKeys.LEI_NUMBER, leiNumber);
        setProperty(properties, PropertiesKeys.INTERMEDIARY_BIC, intermediaryBic);

        // The finished set is handed over only after every key is filled in.
        setRecipientInfoProperties(properties);
    }

    @Override
    protected boolean hasFourEyesChange(final PaymentRecipient originalVo) {
        // General recipient changes from the base class already count, so the field checks below
        // run only when those match.
        if (hasGeneralChanges(originalVo)) return true;
        try {

            // The stored state is rebuilt as a throwaway instance from originalVo so that its
            // getters can be compared field by field with this one.
            final SepaForeignRecipientData original = new SepaForeignRecipientData();
            original.setPaymentRecipient(originalVo);

            // Any difference in either address, the clearing system id, the fee type, the LEI or
            // the intermediary BIC makes the change need a second approver.
            if (!AddressData.areEqual(this.address, original.getAddress())) return true;
            if (!AddressData.areEqual(this.bankAddress, original.getBankAddress())) return true;
            if (StringUtils.valuesDiffer(getClearingSystemId(), original.getClearingSystemId())) return true;
            if (StringUtils.valuesDiffer(this.feeType, original.getFeeType())) return true;
            if (StringUtils.valuesDiffer(this.leiNumber, original.getLeiNumber())) return true;
            if (StringUtils.valuesDiffer(this.intermediaryBic, original.getIntermediaryBic())) return true;

        } catch (final Exception e) {
            // If the original cannot be rebuilt, the edit is treated as needing four eyes rather
            // than letting it pass unchecked.
            return true;
        }
        return false;
    }

    @Override
    protected boolean hasChangeWithoutForEyes(final PaymentRecipient originalVo) {
        // Changes the base class counts as needing no second approver are accepted before the bank
        // name is looked at.
        if (super.hasChangeWithoutForEyes(originalVo)) return true;
        try {

            final SepaForeignRecipientData original = new SepaForeignRecipientData();
            original.setPaymentRecipient(originalVo);

            // The only field this class adds here is the bank name: the same name means no such
            // change, and a different one returns true below. For example, "Bank A" versus "Bank
            // B" yields true.
            if (Objects.equals(getBankName(), original.getBankName())) return false;

        } catch (final Exception e) {
            // Unlike hasFourEyesChange, a failure to rebuild the original reports no change here.
            return false;
        }
        return true;
    }

    @Override
    public void csvExport(final Writer writer, final User user, final Locale locale, final char columnSeparator, final boolean withHeader, final String lineSeparator)
    throws IOException{

        // The header row lists exactly the 30 columns of the data row below in the same order, so
        // adding, removing or moving a column must be done in both places. The department through
        // country labels appear twice, once for the recipient and once for the bank address.
        if (withHeader) {
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.displayName"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.name"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.address"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.departement"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.subDepartement"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.street"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.buildingNumber"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.buildingName"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.floor"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.town"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.postCode"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.subCountry"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.country"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.accountNumberIban"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.clearingSystem"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.bankCodeBic"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.feeType"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.bank"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.bankAddress"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.departement"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.subDepartement"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.street"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.buildingNumber"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.buildingName"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.floor"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.town"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.postCode"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.subCountry"), false, columnSeparator, lineSeparator);
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.country"), false, columnSeparator, lineSeparator);
            // The purpose column is the only header call that passes true, and it is also the last
            // column of the data row.
            writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.purpose"), true, columnSeparator, lineSeparator);
        }

        // A recipient without an address or bank address exports empty structured address
        // fields, just as the country and the joined address strings tolerate null.
        final AddressData exportedAddress = getAddress() != null ? getAddress() : new AddressData();
        final AddressData exportedBankAddress = getBankAddress() != null ? getBankAddress() : new AddressData();
        // The address is written twice: first as one joined string from getAddressAsString, then
        // as its separate structured parts.
        writeCsvFieldToWriter(writer, getDisplayName(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, getName(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, getAddressAsString(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, exportedAddress.getDepartment(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, exportedAddress.getSubDepartment(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, exportedAddress.getStreetName(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, exportedAddress.getBuildingNumber(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, exportedAddress.getBuildingName(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, exportedAddress.getFloor(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, exportedAddress.getTownName(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, exportedAddress.getPostCode(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, exportedAddress.getCountrySubDivision(), false, columnSeparator, lineSeparator);
        // The country comes from the address object itself and is null when there is no address,
        // so it is not read from the empty substitute.
        writeCsvFieldToWriter(writer, getCountry(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, getAccountNumber(), false, columnSeparator, lineSeparator);
        // The clearing system column is written just before the bank code column, matching the
        // clearingSystem and bankCodeBic header order.
        final String clearingSys = getClearingSystemId();
        writeCsvFieldToWriter(writer, clearingSys != null ? clearingSys : "BIC", false, columnSeparator, lineSeparator); // default is BIC
        writeCsvFieldToWriter(writer, getBankCode(), false, columnSeparator, lineSeparator);
        // getFeeType turns a missing fee type into an empty string, so this column is never null.
        writeCsvFieldToWriter(writer, getFeeType(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, getBankName(), false, columnSeparator, lineSeparator);
        // The bank block repeats the recipient layout: joined string, structured parts, then the
        // bank address country.
        writeCsvFieldToWriter(writer, getBankAddressAsString(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, exportedBankAddress.getDepartment(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, exportedBankAddress.getSubDepartment(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, exportedBankAddress.getStreetName(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, exportedBankAddress.getBuildingNumber(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, exportedBankAddress.getBuildingName(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, exportedBankAddress.getFloor(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, exportedBankAddress.getTownName(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, exportedBankAddress.getPostCode(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, exportedBankAddress.getCountrySubDivision(), false, columnSeparator, lineSeparator);
        writeCsvFieldToWriter(writer, getBankCountry(), false, columnSeparator, lineSeparator);
        // Purpose ends the row and is the only data call that passes true, matching the header's
        // last column.
        writeCsvFieldToWriter(writer, getPurpose(), true, columnSeparator, lineSeparator);
    }

    public AddressData getAddress() {
        return address;
    }

    public void setAddress(final AddressData address) {
        this.address = address;
    }

    /**
     * Adds the given address, either setting it again or overwriting the values if it's already set.
     */
    public void addAddress(final AddressData newAddress) {
        // A null argument leaves the current address untouched instead of clearing it.
        if (newAddress == null) return;

        if (address == null) {
            // With no address yet, the passed object itself becomes the field, so later changes
            // made to newAddress by the caller also show up here.
            address = newAddress;
        } else {
            // Address lines on newAddress decide which half gets replaced. Lines present means
            // only the lines are swapped and the structured fields of the existing address stay.
            // No lines means only the structured fields are overwritten, with nulls included, and
            // the existing lines stay. getAddressLines() is called without a null check, so it
            // must not return null.
            final boolean unstructured = newAddress.getAddressLines().size() > 0;
            if (unstructured) {
                address.getAddressLines().clear();
                address.getAddressLines().addAll(newAddress.getAddressLines());
            } else {
                address.setDepartment(newAddress.getDepartment());
                address.setSubDepartment(newAddress.getSubDepartment());
                address.setStreetName(newAddress.getStreetName());
                address.setBuildingNumber(newAddress.getBuildingNumber());
                address.setBuildingName(newAddress.getBuildingName());
                address.setFloor(newAddress.getFloor());
                address.setPostCode(newAddress.getPostCode());
                address.setTownName(newAddress.getTownName());
                address.setCountrySubDivision(newAddress.getCountrySubDivision());
            }
            // The country is copied in both cases and can overwrite a set country with null. For
            // example, existing "DE" and a new address with lines but no country leaves the
            // country null.
            address.setCountry(newAddress.getCountry());
        }
    }

    public AddressData getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(final AddressData bankAddress) {
        this.bankAddress = bankAddress;
    }

    /**
     * Adds the given address, either setting it again or overwriting the values if it's already set.
     */
    public void addBankAddress(final AddressData newAddress) {
        // Same merge rules as addAddress, applied to the bank address: a null argument does
        // nothing, and with no bank address set the passed object is adopted as is.
        if (newAddress == null) return;

        if (bankAddress == null) {
            bankAddress = newAddress;
        } else {
            // A non-empty address line list on newAddress replaces only the lines; otherwise only
            // the structured fields are overwritten.
            final boolean unstructured = newAddress.getAddressLines().size() > 0;
            if (unstructured) {
                bankAddress.getAddressLines().clear();
                bankAddress.getAddressLines().addAll(newAddress.getAddressLines());
            } else {
                bankAddress.setDepartment(newAddress.getDepartment());
                bankAddress.setSubDepartment(newAddress.getSubDepartment());
                bankAddress.setStreetName(newAddress.getStreetName());
                bankAddress.setBuildingNumber(newAddress.getBuildingNumber());
                bankAddress.setBuildingName(newAddress.getBuildingName());
                bankAddress.setFloor(newAddress.getFloor());
                bankAddress.setPostCode(newAddress.getPostCode());
                bankAddress.setTownName(newAddress.getTownName());
                bankAddress.setCountrySubDivision(newAddress.getCountrySubDivision());
            }
            // The bank country is always taken from newAddress, even when it is null.
            bankAddress.setCountry(newAddress.getCountry());
        }
    }

    public String getClearingSystemId() {
        return clearingSystemId;
    }

    public void setClearingSystemId(final String clearingSystemId) {
        this.clearingSystemId = clearingSystemId;
    }

    private String getCountry() {
        // Returns null without a recipient address, so callers such as csvExport must accept a
        // null country.
        if (address != null) return address.getCountry();
        return null;
    }

    private String getBankCountry() {
        // Returns null without a bank address, mirroring getCountry.
        if (bankAddress != null) return bankAddress.getCountry();
        return null;
    }

    public String getFeeType() {
        // Maps null to "", which differs from the other getters here that return null as is.
        if (feeType == null) return "";
        else return feeType;
    }

    public void setFeeType(final String feeType) {
        this.feeType = feeType;
    }

    public String getLeiNumber() {
        return leiNumber;
    }

    public void setLeiNumber(final String leiNumber) {
        this.leiNumber = leiNumber;
    }

    public String getIntermediaryBic() {
        return intermediaryBic;
    }

    public void setIntermediaryBic(final String intermediaryBic) {
        this.intermediaryBic = intermediaryBic;
    }

    private String getAddressAsString() {
        // Joins the recipient address through the overload in RecipientData; csvExport relies on
        // it to accept a null address.
        return getAddressAsString(address);
    }

    private String getBankAddressAsString() {
        return getAddressAsString(bankAddress);
    }

    private void setProperty(final Properties properties, final PropertiesKeys key, final String value) {
        // On a fresh Properties object the remove has no effect, but it keeps null values away
        // from setProperty, which would throw.
        if (value == null) properties.remove(key.getKey());
        else properties.setProperty(key.getKey(), value);
    }

    /**
     * These strings are the stored property names, so renaming one stops earlier saved recipient
     * data from being read back by loadRecipientInfo.
     */
    private enum PropertiesKeys {
        CLR_SYS_ID("clrSysId"),
        FEE_TYPE("feeType"),
        LEI_NUMBER("lei"),
        INTERMEDIARY_BIC("intermediaryBic"),
        ;

        private final String key;

        PropertiesKeys(final String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

    }

}
