/*
 * Works out, for a SEPA payment file and a user, which of the user's banks can send it and with
 * which transfer type. detect parses the file into logical files, collects the originator IBANs,
 * and keeps the banks whose accounts hold all of those IBANs. Each such bank is mapped to a
 * transfer type only when its payment types resolve to exactly one. If that path throws, the file
 * is retried as a ticket through the registered display message generators, and an ATTHMTicket is
 * resolved the same way from its debtor accounts. The doVopCheck flag, set before detect, makes
 * VOP transfer types preferred wherever the bank and user allow VOP.
 */
package de.garvovio.banking.sepa.api;

import de.garvovio.banking.api.BankUtils;
import de.garvovio.banking.api.SendParameters;
import de.garvovio.banking.api.VopUtil;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.transfer.api.SendFileAutoDetectException;
import de.garvovio.banking.transfer.api.SendFileDetector;
import de.garvovio.banking.transfer.api.SendUtil;
import de.garvovio.format.ptk2.DisplayMessage;
import de.garvovio.format.sepa.GeneralSEPAExtractor;
import de.garvovio.format.sepa.SEPALogicalFile;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.format.ticket.ATTHMDisplayMessageGenerator;
import de.garvovio.format.ticket.ATTHMTicket;
import de.garvovio.format.ticket.DispatchNote;
import de.garvovio.format.ticket.DisplayMessageGenerator;
import de.garvovio.format.ticket.Pain00100103PaymentInstruction;
import de.garvovio.format.ticket.Pain00100103Ticket;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.xml.sax.SAXException;

public class SepaSendFileDetector implements SendFileDetector {

    /**
     * Kept across later detect calls on this instance; when false, a VOP transfer type is chosen
     * only for a VOP-mandatory bank and a single payment.
     */
    private boolean doVopCheck = false;

    /**
     * Generators tried on the file when SEPA parsing or bank lookup fails; only the ATTHM
     * generator is registered.
     */
    private static final Set<Class<? extends DisplayMessageGenerator>> GENERATORS = new HashSet<>();
    static {
        GENERATORS.add(ATTHMDisplayMessageGenerator.class);
    }

    @Override
    public void doVopCheck(boolean doVopCheck) {
        this.doVopCheck = doVopCheck;
    }

    @Override
    public Result detect(File f, User user) throws SendFileAutoDetectException {
        // A bank whose payments resolve to several transfer types is left out, so an empty map
        // means no bank had one clear type.
        Map<BankSettings, String> bankTransferTypeMap = new HashMap<>();
        try {
            // try to read
            List<SEPALogicalFile> logicalFiles = getLogicalFiles(f);
            List<BankSettings> banks = getBanks(logicalFiles, user);
            for (BankSettings bank : banks) {
                Set<PmtType> pmtTypes = getPmtTypes(logicalFiles, bank.getCountryCode());
                // singlePayment is true only for one logical file holding one transaction; for
                // example, one file with two transactions gives false.
                Set<String> transferTypes = getTransferTypes(user, bank, pmtTypes, logicalFiles.size() == 1 && logicalFiles.getFirst().getTransactions().size() == 1);
                if (transferTypes.size() == 1)
                    bankTransferTypeMap.put(bank, transferTypes.iterator().next());
            }
        } catch (Exception e) {
            // Any failure above lands here, including NoBankFoundException; when no generator
            // recognizes the file, the original exception is rethrown unchanged.
            DisplayMessage dm = DispatchNote.tryGenerators(GENERATORS, f);
            if (dm == null)
                throw e;
            if (dm instanceof ATTHMTicket ticket) {
                // we have found a mass payment ticket
                Set<String> ibans = new HashSet<>();
                // Starts as the plain ticket type; the last ticket matching INST or NURG decides,
                // and within one ticket NURG wins over INST.
                PmtType pmtType = PmtType.AT_THM_PAYMENTS;
                for (Pain00100103Ticket t : ticket.getSingleTickets()) {
                    for (Pain00100103PaymentInstruction p : t.getPayments()) {
                        ibans.add(p.dbtrAcct);
                    }
                    if (("INST".equalsIgnoreCase(t.lclInstrm)))
                        pmtType = PmtType.AT_THM_INST_PAYMENTS;
                    if (("NURG".equalsIgnoreCase(t.serviceLevel)))
                        pmtType = PmtType.AT_THM_NSEP_PAYMENTS;
                }
                List<BankSettings> banks = getBanksFromIBANs(ibans, user);
                for (BankSettings bank : banks) {
                    // A ticket with exactly one payment in total counts as a single payment, as in
                    // the SEPA path.
                    Set<String> transferTypes = getTransferTypes(user, bank, Collections.singleton(pmtType), ticket.getTotalNumberOfPayments() == 1);
                    if (transferTypes.size() == 1)
                        bankTransferTypeMap.put(bank, transferTypes.iterator().next());
                }
            } else {
                throw e;
            }
        }
        // Reached for both paths, so a ticket whose banks give no single type also ends here.
        if (bankTransferTypeMap.isEmpty())
            // this is the default exception for no possible banks
            throw new DifferentOrderTypeException();
        else
            return new Result(bankTransferTypeMap);
    }

    /**
     * Maps each payment type to the bank's transfer type, first turning foreign-currency SEPA
     * transfers into AUSTRIAN_FOREIGN for Austrian banks. The VOP variant is used only when
     * SendUtil.isBeforeVopDate is false, VOP is active on the bank, the user has VOP permission,
     * and either doVopCheck is set or the bank makes VOP mandatory for a single payment.
     */
    private Set<String> getTransferTypes(User user, BankSettings bank, Set<PmtType> pmtTypes, boolean singlePayment) throws SendFileAutoDetectException {
        Set<String> transferTypes = new HashSet<>();
        for (PmtType pmtType : pmtTypes) {
            if ("AT".equalsIgnoreCase(bank.getCountryCode()) && PmtType.SEPA_FOREIGN_CURRENCY_TRANSFER.equals(pmtType))
                pmtType = PmtType.AUSTRIAN_FOREIGN;
            if (!SendUtil.isBeforeVopDate() && bank.isVopActivated() && VopUtil.hasVopPermission(user, bank, pmtType)
                    && (doVopCheck || (bank.isVopMandatory() && singlePayment))) {
                transferTypes.add(SendParameters.getTransferTypeVopByBank(bank, pmtType));
            } else {
                // Banks with no plain transfer type for this payment type fall back to the VOP
                // variant.
                String tmp = SendParameters.getTransferTypeByBank(bank, pmtType);
                if (tmp == null || tmp.isEmpty())
                    tmp = SendParameters.getTransferTypeVopByBank(bank, pmtType);
                // Equal transfer types collapse in the set, so two payment types sharing one
                // transfer type still count as a single choice.
                transferTypes.add(tmp);
            }
        }
        return transferTypes;
    }

    /**
     * Parse and I/O errors become GeneralException, whose message is the cause's message.
     */
    private List<SEPALogicalFile> getLogicalFiles(File file) throws SendFileAutoDetectException {
        try (InputStream in = new FileInputStream(file)) {
            return GeneralSEPAExtractor.getLogicalFiles(in);
        } catch (IOException | SAXException e) {
            throw new GeneralException(e);
        }
    }

    /**
     * The payment type depends on the bank's country code, so detect recomputes this set for each
     * bank.
     */
    private Set<PmtType> getPmtTypes(List<SEPALogicalFile> logicalFiles, String bankCountryCode) {
        Set<PmtType> pmtTypes = new HashSet<>();
        for (SEPALogicalFile logicalFile : logicalFiles) {
            List<SEPAPaymentData> transactions = logicalFile.getTransactions();
            for (SEPAPaymentData paymentData : transactions) {
                pmtTypes.add(SepaApi.getPmtType(paymentData, bankCountryCode));
            }
        }
        return pmtTypes;
    }

    private List<BankSettings> getBanks(List<SEPALogicalFile> logicalFiles, User user) throws SendFileAutoDetectException {
        Set<String> ibans = getIBANsFromLogicalFileList(logicalFiles);
        return getBanksFromIBANs(ibans, user);
    }

    /**
     * A bank qualifies only if every given IBAN is among its accounts. For example, IBANs {A, B}
     * match a bank with accounts A, B and C but not one with only A. Bank users that BankUtils
     * does not report as ready are skipped, and accounts without an IBAN or of cash-management
     * type are not counted.
     */
    private List<BankSettings> getBanksFromIBANs(Set<String> ibans, User user) throws SendFileAutoDetectException {
        // No IBANs means the file or ticket carried no payments.
        if (ibans == null || ibans.isEmpty())
            throw new NoSepaPaymentDataFoundException();

        List<BankSettings> fileBanks = new ArrayList<>();
        for (BankUser bankUser : BankUser.findBanksForUser(user)) {
            // look for banks that have matching ibans and associated bank users
            if (BankUtils.isReady(bankUser)) {
                List<Account> accounts = Account.findAccountsForBank(bankUser.getBank());
                HashSet<String> accountIbans = new HashSet<String>();
                for (Account a : accounts) {
                    if (a.getIban() != null && !Account.Type.CASH_MANAGEMENT.equals(a.getType())) {
                        accountIbans.add(a.getIban());
                    }
                }
                if (accountIbans.containsAll(ibans)) {
                    // all ibans of logical file are included in bank user ibans
                    fileBanks.add(bankUser.getBank());
                }
            }
        }
        // Having no matching bank is an error here rather than an empty list, so detect falls into
        // its ticket retry.
        if (fileBanks.isEmpty())
            throw new NoBankFoundException();
        else
            return fileBanks;
    }

    /**
     * 
     * @param logicalFileList List of SEPALogicalFiles
     * @return HashSet with unique iban strings found in the logical file.
     */
    private Set<String> getIBANsFromLogicalFileList(List<SEPALogicalFile> logicalFileList) throws DifferentOrderTypeException {
        HashSet<String> ibans = new HashSet<>();
        List<SEPAPaymentData> trxs = null;
        for (SEPALogicalFile lgFile : logicalFileList) {
            trxs = lgFile.getTransactions();
            for (SEPAPaymentData sepaData : trxs) {
                ibans.add(sepaData.getOriginatorIban());
            }
        }
        return ibans;
    }

    /**
     * The no-bank result of detect, raised when no bank resolved to exactly one transfer type.
     */
    private final static class DifferentOrderTypeException extends SendFileAutoDetectException {
        private static final long serialVersionUID = 2465038316320613071L;

        @Override
        public String getMessage(Locale locale) {
            return SepaApiMessages.getString(locale, "sendFileAutoDetect.differentOrderTypesFound");
        }

        @Override
        public String getMessage() {
            // Without a locale, the message uses the JVM's default locale.
            return getMessage(Locale.getDefault());
        }
    }

    /**
     * Raised when the file yields no originator IBANs to look banks up with.
     */
    private final static class NoSepaPaymentDataFoundException extends SendFileAutoDetectException {
        private static final long serialVersionUID = -4976667795999396387L;

        @Override
        public String getMessage(Locale locale) {
            return SepaApiMessages.getString(locale, "sendFileAutoDetect.noSepaPaymentDataFound");
        }

        @Override
        public String getMessage() {
            return getMessage(Locale.getDefault());
        }
    }

    /**
     * Raised when none of the user's ready banks holds all the file's IBANs.
     */
    public final static class NoBankFoundException extends SendFileAutoDetectException {
        private static final long serialVersionUID = 1236014028225229638L;

        @Override
        public String getMessage(Locale locale) {
            return SepaApiMessages.getString(locale, "sendFileAutoDetect.noBankCouldBeFound");
        }

        @Override
        public String getMessage() {
            return getMessage(Locale.getDefault());
        }
    }

    /**
     * Wraps parse and I/O failures from reading the file.
     */
    private final static class GeneralException extends SendFileAutoDetectException {
        private static final long serialVersionUID = -8719472773391215019L;

        public GeneralException(Throwable cause) {
            super(cause);
        }

        @Override
        public String getMessage(Locale locale) {
            // The locale is ignored; the cause's own message is returned when a cause exists.
            if (getCause() != null) {
                return getCause().getMessage();
            }
            return super.getMessage();
        }
    }
}
