package de.garvovio.banking.sepa.api;

import de.garvovio.banking.api.AddressPropertyHandler;
import de.garvovio.banking.database.vo.PaymentRecipient;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.payments.api.RecipientData;
import de.garvovio.format.AddressData;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;
import java.util.Properties;

/**
 * Shared Swiss recipient whose only extra data is the address; the payment type is fixed per
 * instance by the constructor.
 */
public class SwissRecipientData extends RecipientData {

    private final PaymentType recipientType;

    /** Address of recipient of Swiss Payments. */
    private AddressData address;

    public SwissRecipientData(PaymentType type) {
        this.recipientType = type;
    }

    /**
     * Nothing is taken from these properties for Swiss recipients.
     */
    @Override
    public void loadFromMultiwebProperties(Properties properties) {
    }

    @Override
    public PaymentType getPaymentType() {
        return recipientType;
    }

    @Override
    protected void loadRecipientInfo() throws IOException {
        Properties properties = loadRecipientInfoProperties();
        address = AddressPropertyHandler.getAddressData(properties);
    }

    @Override
    protected void buildRecipientInfo() throws IOException {
        Properties properties = new Properties();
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
            SwissRecipientData original = new SwissRecipientData(originalVo.getPaymentType());
            original.setPaymentRecipient(originalVo);
            // The address is the only Swiss-specific field, so an equal address means no four eyes
            // change beyond the general fields.
            if (!AddressData.areEqual(address, original.getAddress())) {
                return true;
            }
            // No field was changed so there is no four eyes change for the recipient.
            return false;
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
            SwissRecipientData original = new SwissRecipientData(recipientType);
            original.setPaymentRecipient(originalVo);

            // Do nothing here, yet.
        } catch (Exception e) {
            // Something went wrong and the changes cannot be compared correctly.
            // Play safe and assume there has been no four eyes change.
        }
        return false;
    }

    /**
     * Export writes nothing, not even a header, so callers get no row for Swiss recipients.
     */
    @Override
    public void csvExport(Writer writer, User user, Locale locale, char columnSeparator, boolean withHeader,
            String lineSeparator) throws IOException {
        // Swiss recipients are not exported.
    }

    /**
     * @return The address of the recipient for Swiss payments.
     */
    public AddressData getAddress() {
        return address;
    }

    /**
     * Set the address of the recipient for Swiss payments.
     *
     * @param address The address to set.
     */
    public void setAddress(AddressData address) {
        this.address = address;
    }

}
