/*
 * A checked exception for a payment whose transfer type differs from the configured one. It keeps
 * both type strings, the bank settings and the payment type, and builds its localized dialog title
 * and message once, in the constructor, for the given locale. All fields are final and are only
 * read back through the getters, so callers can show the dialog text without needing the locale
 * again.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.PaymentTransferType;

import java.util.Locale;

public class WrongTransferTypeException extends Exception {
    private final String transferType;
    private final String configuredTransferType;
    private final BankSettings bank;
    private final PaymentTransferType.PmtType pmtType;
    private final String dialogTitle;
    private final String dialogMessage;

    /** 
     * Constructor which determines the type of the error (wrong configured BTF/order type) and get the required Strings for Dialog Title and Message
     * @param transferType
     * @param configuredTransferType
     */
    public WrongTransferTypeException(String transferType, String configuredTransferType, BankSettings bank,PaymentTransferType.PmtType pmtType, Locale locale) {
        this.transferType = transferType;
        this.configuredTransferType = configuredTransferType;
        this.pmtType = pmtType;
        this.bank = bank;
        // The message keys depend on whether the actual transfer type counts as an order type or
        // as a BTF. Both branches pass the same three arguments: the unique send-order name for
        // the payment type, the configured type and the actual type.
        if (Util.isOrderType(transferType)) {
            // order type
            this.dialogTitle = BankingApiMessages.getString(locale,"WrongTransferTypeException.orderType.dialogTitle");
            // The message uses the payment type's name from PaymentTypeUtil, not the raw type, so
            // the arguments are resolved with the same locale as the text.
            this.dialogMessage = BankingApiMessages.getString(locale,"WrongTransferTypeException.orderType.dialogMessage",
                    PaymentTypeUtil.getUniqueSendOrderName(locale, pmtType), configuredTransferType, transferType);
        } else {
            // BTF
            this.dialogTitle = BankingApiMessages.getString(locale,"WrongTransferTypeException.btf.dialogTitle");
            this.dialogMessage = BankingApiMessages.getString(locale, "WrongTransferTypeException.btf.dialogMessage",
                    PaymentTypeUtil.getUniqueSendOrderName(locale, pmtType), configuredTransferType, transferType);
        }
    }

    public String getTransferType() {
        return this.transferType;
    }

    public String getConfiguredTransferType() {
        return this.configuredTransferType;

    }
    
    public BankSettings getBank() {
        return this.bank;
    }
    
    public PaymentTransferType.PmtType getPmtType() {
        return this.pmtType;
    }

    public String getDialogTitle() {
        return this.dialogTitle;
    }

    public String getDialogMessage() {
        return this.dialogMessage;
    }


    private static final long serialVersionUID = -4415567867993518040L;
}
