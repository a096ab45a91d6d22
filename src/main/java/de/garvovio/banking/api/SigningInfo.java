package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.format.ptk2.DisplayMessage;
import de.garvovio.util.Currency;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

/**
 * Information about data to be signed, wrapping the message displayed to the user.
 */
public final class SigningInfo implements DisplayMessage {

    /**
     * Instances are serialised through DisplayMessage. Changing the fields may need a new
     * serialVersionUID.
     */
    private static final long serialVersionUID = 7533670060882611371L;

    private final DisplayMessage message;
    private final BigDecimal amount;
    private final Currency currency;
    private final boolean containsSalaryPayments;

    private byte[] digest;
    private String warning;
    /**
     * This stays null unless setAccounts is called.
     */
    private List<Account> accounts; // optional
    private String additionalFileInfoLabel;
    private String additionalFileInfo;
    private String messageId;
    private int numberOfTxs;
    private String additionalOrderInfo;
    private File additionalDocument;
    private PmtType pmtType;
    
    public SigningInfo(DisplayMessage message, BigDecimal amount) {
        // If no currency is given, EUR is used.
        this(message, amount, Currency.getInstance("EUR"), false);
    }
    
    public SigningInfo(DisplayMessage message, BigDecimal amount, Currency currency) {
        this(message, amount, currency, false);
    }
    
    public SigningInfo(DisplayMessage message, BigDecimal amount, boolean containsSalaryPayments) {
        this(message, amount, Currency.getInstance("EUR"), containsSalaryPayments);
    }

    public SigningInfo(DisplayMessage message, BigDecimal amount, Currency currency, boolean containsSalaryPayments) {
        this.message = message;
        this.amount = amount;
        this.currency = currency;
        this.containsSalaryPayments = containsSalaryPayments;
    }
    
    /**
     * Create a SigningInfo without amount and currency.
     * 
     * @param message the message to be displayed to the user
     */
    public SigningInfo(DisplayMessage message) {
        // Amount and currency are null here, so callers of getAmount and getCurrency must handle
        // null.
        this(message, null, null, false);
    }
    
    public void setDigest(byte[] digest) {
        // The array is stored as passed, without a copy, and getDigest returns that same array.
        this.digest = digest;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public byte[] getDigest() {
        return digest;
    }

    /**
     * @return the pmtType
     */
    public PmtType getPmtType() {
        return pmtType;
    }
    
    /**
     * @param pmtType the pmtType to set
     */
    public void setPmtType(PmtType pmtType) {
        this.pmtType = pmtType;
    }

    public boolean containsSalaryPayments() {
        return containsSalaryPayments;
    }

    @Override
    public void appendText(Locale locale, StringBuilder buffer) {
        // Text is always taken from the wrapped message. The amount and other fields are not added
        // to it.
        message.appendText(locale, buffer);
    }

    public String getText() {
        // This uses the JVM default locale, not the locale of the user.
        return getText(Locale.getDefault());
    }

    public String getText(Locale locale) {
        StringBuilder b = new StringBuilder();
        message.appendText(locale, b);
        return b.toString();
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public List<Account> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
    }
    
    /**
     * @return the additionalFileInfoLabel
     */
    public String getAdditionalFileInfoLabel() {
        return additionalFileInfoLabel;
    }
    
    /**
     * @param additionalFileInfoLabel the additionalFileInfoLabel to set
     */
    public void setAdditionalFileInfoLabel(String additionalFileInfoLabel) {
        this.additionalFileInfoLabel = additionalFileInfoLabel;
    }
    
    /**
     * @return the additionalFileInfo
     */
    public String getAdditionalFileInfo() {
        return additionalFileInfo;
    }
    
    /**
     * @param additionalFileInfo the additionalFileInfo to set
     */
    public void setAdditionalFileInfo(String additionalFileInfo) {
        this.additionalFileInfo = additionalFileInfo;
    }


    /**
     * The message Id of the send action.
     * 
     * @return the messageId
     */
    public String getMessageId() {
        return messageId;
    }

    /**
     * Set the message id.
     * 
     * @param messageId the messageId to set
     */
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }


    /**
     * @return the numberOfTxs
     */
    public int getNumberOfTxs() {
        return numberOfTxs;
    }


    /**
     * @param numberOfTxs the numberOfTxs to set
     */
    public void setNumberOfTxs(int numberOfTxs) {
        this.numberOfTxs = numberOfTxs;
    }
    
    /**
     * Get additional order information.
     * 
     * @return the order info
     */
    public String getAdditionalOrderInfo() {
        return additionalOrderInfo;
    }
    
    /**
     * Set additional order information.
     * 
     * @param additionalOrderInfo the order info to set
     */
    public void setAdditionalOrderInfo(String additionalOrderInfo) {
        this.additionalOrderInfo = additionalOrderInfo;
    }

    /**
     * Get an additional document.
     * 
     * @return the additional document
     */
    public File getAdditionalDocument() {
        return additionalDocument;
    }
    
    /**
     * Set in additional document to be signed.
     * 
     * @param additionalDocument the document to set
     */
    public void setAdditionalDocument(File additionalDocument) {
        this.additionalDocument = additionalDocument;
    }
    
    
    public DisplayMessage getDisplayMessage( ) {
        return message;
    }
}
