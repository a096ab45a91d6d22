package de.garvovio.banking.payments.api;

import de.garvovio.banking.api.DisplayFileException;
import de.garvovio.banking.api.DisplayMessageAndDigest;
import de.garvovio.banking.api.KnownFormatException;
import de.garvovio.banking.api.SendParameters;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.ApOverwrite;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.OrderType;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.UserPermission;
import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;
import de.garvovio.util.SystemUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This is the abstract base class for ordering some data to your bank.
 */
public abstract class AbstractBankOrder {

    /** The bank to send the order to. */
    protected final BankSettings bank;
    /** The type of the order to send to the bank. */
    protected String orderType;

    /** The transfer type, this order has the representative for this order type */
    private PaymentTransferType.PmtType pmtType;
    /** Amount of payments in this order */
    private int countPayments;
    /** The file size of the order file. */
    private final long orderFileSize;

    /** The message and digest to display to the user or store in the local file system. */
    private DisplayMessageAndDigest displayMessage;

    /**
     * The constructor.
     *
     * @param bank the bank
     * @param orderType the type of the order, the send for type is resolved by {@link SendParameters#getPmtType(BankSettings, String)}
     * @param orderFileSize the file size
     */
    public AbstractBankOrder(BankSettings bank, String orderType, long orderFileSize) {
        // Resolves the transfer type from the order type for this bank.
        this(bank, SendParameters.getPmtType(bank, orderType), orderType, orderFileSize);
    }

    /**
     * The constructor.
     *
     * @param bank the bank
     * @param pmtType the transfer type, on which the order type will be resolved by
     *        {@link SendParameters#getTransferTypeByBank(BankSettings, PaymentTransferType.PmtType)}.
     * @param orderFileSize the file size
     */
    public AbstractBankOrder(BankSettings bank, PaymentTransferType.PmtType pmtType, long orderFileSize) {
        // Resolves the order type from the transfer type for this bank.
        this(bank, pmtType, SendParameters.getTransferTypeByBank(bank, pmtType), orderFileSize);
    }

    /**
     * The constructor.
     *
     * @param bank the bank
     * @param pmtType the transfer type
     * @param orderType the type of the order
     * @param orderFileSize the file size
     */
    public AbstractBankOrder(BankSettings bank, PaymentTransferType.PmtType pmtType, String orderType, long orderFileSize) {
        this.bank = bank;
        this.orderType = orderType;
        this.orderFileSize = orderFileSize;
        this.pmtType = pmtType;
    }

    /**
     * @return the message and digest to display to the user or store in the local file system
     * @throws KnownFormatException
     * @throws IOException
     * @throws DisplayFileException
     */
    public DisplayMessageAndDigest getDisplayMessage() throws DisplayFileException, KnownFormatException, IOException {
        // Generated once and cached; a failing generation is retried on the next call because the
        // field stays null.
        if (this.displayMessage == null) {
            this.displayMessage = generateDisplayMessage();
        }
        return this.displayMessage;
    }

    /**
     * to be implemented by subclass in order to return the
     * correct message.
     * @return the correct display message for this order
     * @throws KnownFormatException
     * @throws IOException
     * @throws DisplayFileException
     */
    protected abstract DisplayMessageAndDigest generateDisplayMessage()
            throws DisplayFileException, KnownFormatException, IOException;

    /**
     * @return the bank
     */
    public BankSettings getBank() {
        return bank;
    }

    /**
     * @return the orderType
     */
    public String getOrderType() {
        return orderType;
    }

    /**
     * @param orderType the orderType to set
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * @return the transfer type, this order has the representative for this order type
	 */
	public PaymentTransferType.PmtType getPmtType() {
		return pmtType;
	}

	/**
     * @param pmtType the new pmtType to set
     */
    public void setPmtType(PaymentTransferType.PmtType pmtType) {
		this.pmtType = pmtType;
	}

	/**
     * @return the countPayments
     */
    public int getCountPayments() {
        return countPayments;
    }

    /**
     * @param countPayments the countPayments to set
     */
    public void setCountPayments(int countPayments) {
        this.countPayments = countPayments;
    }

    /**
     * @return the file size of the bank order file
     */
    public long getOrderFileSize() {
        return orderFileSize;
    }

    /**
     * Performs the limit check on all accounts of all payments in this order.
     * The limit is checked on the entire order. It will not check each payment separately.<br>
     * <br>
     * First it will check if the user has a limit overwrite defined for the account; if its limit is
     * exceeded, an error message is added and the account is not checked further.
     * <br>
     * Otherwise it will check the individual user permissions of the account.<br>
     * If no account limit was exceeded, the default user permissions (no account specified) are
     * checked against the total amount.
     * <br>
     * If no usable permission is found it will add an <em>error message</em> to the list.
     *
     * @param bankUser the used bank user
     * @param accountAmounts all relevant user accounts plus amounts (use <code>BigDecimal.ZERO</code> if there
     *        are no amounts in the order)
     * @param totalAmount the amount of ALL (also debit) payments. (use <code>BigDecimal.ZERO</code> if there
     *        are no amounts in the <em>payment order</em>)
     * @param currency the currency of the entire order. Could be different to each account currency.
     * @param messages short message(s) that will lead to error messages
     * @param locale the locale to retrieve the error messages in
     */
    protected final void doLimitCheck(BankUser bankUser, Map<Account, BigDecimal> accountAmounts,
            BigDecimal totalAmount, String currency, List<String> messages, Locale locale) {
        List<UserPermission> userPermissions = UserPermission.findUserPermission(bankUser, OrderType.TransferType.SEND, getOrderType());
        List<BigDecimal> limits = new ArrayList<BigDecimal>();
        // Used as a flag that the lambda can set, since local variables captured by it must be
        // effectively final.
        List<Boolean> foundAccountPermission = new ArrayList<Boolean>(1);
        boolean foundExceededPermission = false;
        for (Account account : accountAmounts.keySet()) {
            ApOverwrite apOverwrite = ApOverwrite.findByBankAndAccount(bankUser, account);
            if ( apOverwrite != null && !apOverwrite.isPreviousEnabled()
            && apOverwrite.getAmountLimit() != null) {
                // A zero limit means unlimited, so the account skips both the overwrite and its
                // own permission checks.
                if (BigDecimal.ZERO.compareTo(apOverwrite.getAmountLimit()) == 0) {
                    // limit is zero => no limit is set
                    continue;
                }
                // found an limit forced transfer, check if amount exceeded
                if (apOverwrite.getAmountLimit().compareTo(accountAmounts.get(account)) < 0) {
                    // add info message
                    messages.add(PaymentApiMessages.getString(locale, "BankOrder.error.amountExceeded",
                            Account.getDefaultDisplayName(account),
                            PaymentUtils.formatAmount(apOverwrite.getAmountLimit(), Currency.getInstance(account.getCurrency()))));
                    foundExceededPermission = true;
                    continue;
                }
            }
            // check the user permissions of this account
            limits.clear();
            foundAccountPermission.clear();
            userPermissions.stream()
            .filter(up -> up.getAccountPermission() != null && account.equals(up.getAccountPermission().getAccount())
            && ( up.getMaxAmount() == null
            || account.getCurrency().equals(up.getMaxAmountCurrency())))
            .forEach(up -> {
                limits.add(up.getMaxAmount());
                if (up.getMaxAmount() == null || up.getMaxAmount().compareTo(accountAmounts.get(account)) >= 0) {
                    // found an account permission which can be used
                    foundAccountPermission.add(Boolean.TRUE);
                }
            });
            // Accounts without any matching permission raise no error; the reported limit is the
            // largest applicable one, e.g. limits 500 and 1000 for 1200 report 1000.
            if (! limits.isEmpty() && ( foundAccountPermission.isEmpty() || ! foundAccountPermission.get(0).booleanValue() )) {
                // no permission found to use => add error message
                messages.add(PaymentApiMessages.getString(locale, "BankOrder.error.amountExceeded",
                        Account.getDefaultDisplayName(account),
                        PaymentUtils.formatAmount(Collections.max(limits), Currency.getInstance(account.getCurrency()))));
                foundExceededPermission = true;
            }
        }

        // The default permissions are checked only when no account failed and a currency is given,
        // so at most one kind of error is reported per account path.
        if ( ! foundExceededPermission && currency != null && ! currency.isEmpty()) {
            // check default user permission (no account set, but with amount limit(s) and respectively the currency)
            limits.clear();
            foundAccountPermission.clear();
            userPermissions.stream()
            .filter(up -> up.getAccountPermission() == null
            && ( up.getMaxAmount() == null || currency.equals(up.getMaxAmountCurrency())))
            .forEach(up -> {
                limits.add(up.getMaxAmount());
                // The default check uses the total of all payments, not per-account amounts.
                if (up.getMaxAmount() == null || up.getMaxAmount().compareTo(totalAmount) >= 0) {
                    // found permission with limit ok or no limit at all
                    foundAccountPermission.add(Boolean.TRUE);
                }
            });
            if (! limits.isEmpty() && ( foundAccountPermission.isEmpty() || ! foundAccountPermission.get(0).booleanValue() )) {
                // no permission found to use => add error message
                messages.add(PaymentApiMessages.getString(locale, "BankOrder.error.amountExceeded.noAccount",
                        PaymentUtils.formatAmount(Collections.max(limits), Currency.getInstance(currency))));
            }
        }
    }


    /**
     *
     * Creates a file with an name according to the send request parameter.<br>
     * The file will get created in a directory <em>$WORKSPACE/payments/orders/$bankId</em>.
     *
     * @param bankId the bank id
     * @param sendParameter the send parameter
     * @param param optional parameter which is inserted into the file name prefix
     * @return the order file
     * @throws IOException if an error occured creating the file
     */
    public static File createOrderFile(String bankId, String sendParameter, String param) throws IOException {
        // Orders live under the orders directory, which Encryption skips when collecting files.
        File bankOrdersDir = new File(new File(new File(Util.WORKSPACEDIR, "payments"), "orders"), bankId);
        if ( ! bankOrdersDir.isDirectory()) {
            bankOrdersDir.mkdirs();
        }
        StringBuilder prefixBuilder = new StringBuilder("Order");
        if (param != null) {
            // For param "X" the prefix is "Order_X_"; createTempFile appends a unique part, so
            // names never collide.
            prefixBuilder.append('_').append(param).append('_');
        }
        String suffix = "." + getFileExtension(sendParameter);
        return File.createTempFile(prefixBuilder.toString(),
                suffix, bankOrdersDir);
    }

    /**
     * Returns the file extension as by the order type.<br>
     * @param sendParameter the send parameter
     * @return the file extension
     */
    public static String getFileExtension(String sendParameter) {
        if (BTFTranslator.isBTFString(sendParameter)) {
            String orderType = BTFTranslator.getSendOrderTypeFromBTF(sendParameter);
            if (orderType != null) {
                return orderType;
            }
            else {
                // A BTF string without a resolvable order type falls back to "BTU".
                return "BTU";
            }
        }
        if (Util.isOrderType(sendParameter)) {
            return sendParameter;
        }
        // Any other parameter is turned into a name usable in a file name.
        return SystemUtils.toFilename(sendParameter);
    }
}
