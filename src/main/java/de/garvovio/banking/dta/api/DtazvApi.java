/*
 * Builds DTAZV bank orders from payments and answers questions about DTAZV order types, payment
 * types and recipients. createBankOrder groups the incoming payments into logical files keyed by
 * their originator data, giving each new group a creation date and a sequence number. It then
 * writes the groups either each into its own encrypted order file or all into one, depending on a
 * per-bank setting. Each file is handed with its byte count to the callback, whose bank order is
 * mapped to the open payments it covers. The constants give field length limits, amount limits and
 * order type names.
 */
package de.garvovio.banking.dta.api;

import de.garvovio.banking.api.DisplayFileException;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.KnownFormatException;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.banking.database.vo.PaymentProperties;
import de.garvovio.banking.database.vo.PaymentRecipient;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.payments.api.AbstractBankOrder;
import de.garvovio.banking.payments.api.BankOrderCallback;
import de.garvovio.banking.payments.api.BankOrderPayment;
import de.garvovio.banking.payments.api.FileNumberHandler;
import de.garvovio.format.dta.DTAWriter;
import de.garvovio.format.dta.DTAZVPayment;
import de.garvovio.format.dta.DTAZVTransaction;
import de.garvovio.format.dta.DtazvPaymentType;
import de.garvovio.io.CountingFilterOutputStream;
import de.garvovio.util.StringUtils;
import de.garvovio.zkasecurity.InvalidPasswordException;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DtazvApi extends de.garvovio.format.dta.DtazvApi {

    /**
     * Used when the bank's PaymentProperties leave the one-file-per-group setting null.
     */
    public static final boolean DEFAULT_ONE_LOGICAL_FILE_PER_ORDER = true;

    /**
     * Bounds passed to FileNumberHandler for the sequence number; 99 still fits the byte cast
     * applied to it.
     */
    public static final int MIN_SEQ_NUMBER = 1;
    public static final int MAX_SEQ_NUMBER = 99;

    public static final String ORDER_TYPE_ESU = "ESU";
    public static final String ORDER_TYPE_EUE = "EUE";
    public static final String ORDER_TYPE_AZV = "AZV";
    private static final String AZV_BTF = "XCT:DE_dtazv";

    /**
     * Same entries as ALL_ORDER_TYPES, which is the array isDtazvOrderType checks.
     */
    public static final String[] ORDER_TYPES = new String[] {
            ORDER_TYPE_AZV,
            AZV_BTF
    };
    private static final String[] ALL_ORDER_TYPES = new String[] {
            ORDER_TYPE_AZV,
            AZV_BTF
    };

    public static final int MAX_LENGTH_ORIGINATOR = 35;
    public static final int MAX_LENGTH_RECIPIENT = 35;
    public static final int MAX_LENGTH_ORDER_COMMENT = 35;
    public static final int MAX_LENGTH_RECIPIENT_BANK = 35;
    public static final int MAX_LENGTH_PURPOSE = 35;
    public static final int MAX_LENGTH_INSTRUCTIONS = 25;
    public static final int MAX_LENGTH_REFERENCE = 27;
    public static final int MAX_LENGTH_CONTACT = 35;
    public static final int MAX_LENGTH_COMPANY_NUMBER = 8;
    public static final int MAX_LENGTH_CUSTOMER_NUMBER = 10;

    public static final BigDecimal MAX_AMOUNT_ESU = new BigDecimal("50000.00");
    public static final BigDecimal MAX_AMOUNT_DTAZV = new BigDecimal("99999999999999.999");
    public static final BigDecimal MAX_AMOUNT_DTAZV_MESSAGE = new BigDecimal("999999999999");

    public static boolean isGeneralAzvPaymentType(String paymentType) {
        DtazvPaymentType dtazvPaymentType = DtazvPaymentType.getForKey(paymentType);
        // An unknown key gives null from getForKey and so false.
        return dtazvPaymentType!=null && dtazvPaymentType.isGeneral();
    }

    public static boolean isDtazvOrderType(String orderType) {
        return StringUtils.isContainedInArray(orderType, ALL_ORDER_TYPES);
    }

    public static boolean isDtazvPmtType(PaymentTransferType.PmtType pmtType) {
        // Null gives false rather than failing.
        return pmtType != null && PaymentTransferType.FormatType.dtazv.equals(pmtType.getFormatType());
    }

    public static PaymentTransferType.PmtType getPmtType() {
        return PaymentTransferType.PmtType.DTAZV_TRANSFER;
    }

    // DTAZV-Aufträge erzeugen
    public static <BankOrderType extends AbstractBankOrder> Map<BankOrderType, List<OpenPayment>> createBankOrder(final BankUser user,
                                                                                                                  final String orderType,
                                                                                                                  Iterator<BankOrderPayment<DTAZVPayment>> dtazvPaymentsIterator,
                                                                                                                  BankOrderCallback<BankOrderType> bankOrderCallback)
            throws InvalidPasswordException, KnownFormatException, DisplayFileException, IOException {

        // Transaktionen gleicher Sammelüberweisungsdaten in je einem DTAZVPayment-Objekt sammeln:
        Map<String, DTAZVPayment> logicalFilesMap = new HashMap<>();

        // ein DTAZVPayment Objekt entspricht einem logischen Sammler.
        // OpenPayments müssen zum jeweiligen DTAZVPayment passende OpenPayments kennen:
        Map<String, List<OpenPayment>> openPaymentMap = new HashMap<>();

        // The iterator is consumed completely before anything is written.
        while (dtazvPaymentsIterator.hasNext()) {
            BankOrderPayment<DTAZVPayment> p = dtazvPaymentsIterator.next();
            // Payments with equal keys end up in the same logical file.
            String logicalFileKey = getLogicalFileKey(p.getPaymentData());

            List<OpenPayment> openPayments = openPaymentMap.get(logicalFileKey);
            if (openPayments != null) {
                // logical collector bereits vorhanden:
                DTAZVPayment group = logicalFilesMap.get(logicalFileKey);
                group.getTransactions().addAll(p.getPaymentData().getTransactions());
                openPayments.add(p.getOpenPayment());
            } else {
                // neues Sammlerobjekt anlegen:
                p.getPaymentData().setCreationDate(new Date());
                // A sequence number is drawn only once per new group, so each logical file uses
                // one number.
                p.getPaymentData().setSequentialNumber((byte) FileNumberHandler.getNumber(user,
                        FileNumberHandler.FileNumber.DTAZV_SEQUENCE_NUMBER, MIN_SEQ_NUMBER, MAX_SEQ_NUMBER));

                logicalFilesMap.put(logicalFileKey, p.getPaymentData());
                openPayments = new ArrayList<>();
                openPayments.add(p.getOpenPayment());
                openPaymentMap.put(logicalFileKey, openPayments);
            }
        }

        /*
         * Je nach Bankeinstellung wird jeder logische Sammler in einen
         * eigenen physikalischen Sammler geschrieben.
         */

        PaymentProperties properties = PaymentProperties.findForBank(user.getBank());
        Boolean oneLogicalFilePerOrder = properties.getDtazvOneLogicalFilePerOrder();
        if (oneLogicalFilePerOrder == null) {
            oneLogicalFilePerOrder = DEFAULT_ONE_LOGICAL_FILE_PER_ORDER;
        }

        // With the setting on but a single group, the else branch runs, which likewise produces
        // exactly one file.
        if (oneLogicalFilePerOrder && logicalFilesMap.size() > 1) {
            // mehrere logische Sammler => mehrere physikalische Sammler zurückgeben:

            Map<BankOrderType, List<OpenPayment>> orders = new HashMap<>();
            // HashMap key order is unspecified, so files are not created in the order the payments
            // arrived.
            for (String key : logicalFilesMap.keySet()) {
                File orderFile;
                CountingFilterOutputStream os;
                DTAWriter writer = null;
                try {
                    orderFile = AbstractBankOrder.createOrderFile(user.getBank().getUniqueKey(), orderType, null);
                    // The encrypted stream is wrapped in a counting stream so the number of bytes
                    // written can be passed to the callback.
                    os = new CountingFilterOutputStream(EncryptData.getInstance().openOutputStream(orderFile));
                    writer = new DTAWriter(os);
                    DTAZVPayment group = logicalFilesMap.get(key);
                    // The group date is set just before writing, once all its transactions have
                    // been collected.
                    setEarliestExecutionDateInQ8(group);
                    group.writeTo(writer);
                    // Closed explicitly so a failing close propagates; the second close in the
                    // finally covers failures before this point and ignores its own errors.
                    writer.close();
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                            // NOP
                        }
                    }
                }
                List<OpenPayment> openPayments = openPaymentMap.get(key);
                // The callback's returned order becomes the map key for this group's open
                // payments.
                orders.put(
                        bankOrderCallback.createBankOrder(user.getBank(), getPmtType(), orderType, orderFile, os
                                .getWritten()), openPayments);
            }
            return orders;

        } else {
            // alle logischen Sammler in einen physikalischen Sammler schreiben:

            List<OpenPayment> openPayments = new ArrayList<>();
            DTAWriter writer = null;
            File orderFile;
            CountingFilterOutputStream os;
            try {
                orderFile = AbstractBankOrder.createOrderFile(user.getBank().getUniqueKey(), orderType, null);
                os = new CountingFilterOutputStream(EncryptData.getInstance().openOutputStream(orderFile));
                writer = new DTAWriter(os);
                // All groups are written one after another through the same writer into a single
                // file.
                for (String key : logicalFilesMap.keySet()) {

                    DTAZVPayment group = logicalFilesMap.get(key);
                    setEarliestExecutionDateInQ8(group);
                    group.writeTo(writer);

                    // Open payments are collected in the same order as their groups are written.
                    openPayments.addAll(openPaymentMap.get(key));
                }
                writer.close();
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        // NOP
                    }
                }
            }
            Map<BankOrderType, List<OpenPayment>> oneFile = new HashMap<>();
            oneFile.put(bankOrderCallback.createBankOrder(user.getBank(), getPmtType(), orderType, orderFile, os
                    .getWritten()), openPayments);
            return oneFile;
        }
    }

    /**
     * Joins the grouping fields with ':' after a leading ':'; customer number "123", originator
     * "A", other originator fields null, no Bundesbank report, country "DE" and company code "X"
     * give ":123:A:null:null:null:false:DE:X", since string concatenation writes null as "null".
     */
    private static String getLogicalFileKey(DTAZVPayment p) {
        char separator = ':';
        return String.valueOf(separator) + p.getCustomerNumber() + ':' + p.getOriginator() + ':' + p.getOriginator2()
                + ':' + p.getOriginator3() + ':' + p.getOriginator4() + ':' + p.isBundesbankReport() + ':' + p
                .getCountryCode() + ':' + p.getCompanyCode();
    }

    /**
     * Eine Transaktion hat ein Ausführungsdatum und auch die Gruppe hat ein Ausführungsdatum.
     * Für die Gruppe wird das früheste Ausführungsdatum der Transaktionen gewählt.
     */
    private static void setEarliestExecutionDateInQ8(DTAZVPayment group) {
        // Transactions without a date are skipped, and if none has one the group keeps its own
        // execution date.
        Date earliestExecutionDate = null;
        for(DTAZVTransaction t: group.getTransactions()) {
            Date executionDate = t.getExecutionDate();
            // A strictly earlier date replaces the current one; dates of 10.05. and 03.05. leave
            // 03.05.
            if(executionDate!=null && (earliestExecutionDate == null || earliestExecutionDate.after(executionDate))) {
                earliestExecutionDate = executionDate;
            }
        }
        if(earliestExecutionDate!=null) group.setExecutionDate(earliestExecutionDate);
    }

    public static boolean recipientExists(String recipient, String iban, String bic, Tenant tenant) {
        // True whenever the lookup by name, IBAN and BIC within the tenant finds a recipient.
        return PaymentRecipient.findRecipientByAccountInfo(PaymentType.DTAZV, recipient, iban, bic, tenant)!=null;
    }

    public static boolean chequeRecipientExists(String recipient, Tenant tenant) {
        // Only the name is matched; a null or empty result counts as no recipient.
        List<PaymentRecipient> recipients = PaymentRecipient.findRecipientByName(PaymentType.DTAZV, recipient, tenant);
        return recipients!=null && !recipients.isEmpty();
    }
    /**
     * Only the static members are used; no instance is ever made.
     */
    private DtazvApi() {
        // NOP
    }

}
