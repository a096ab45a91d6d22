/*
 * Turns a parsed ACMT.011 account request rejection into an AccountLimitRejectionInfo. The first
 * listed account supplies the IBAN and currency, and the account servicer supplies the BIC. Each
 * rejection reason has its whitespace normalised, and the message creation time is attached as the
 * limit time.
 */
package de.garvovio.format.acmt;

import de.garvovio.format.iso20022.acmt01100102.AccountForAction1;
import de.garvovio.format.iso20022.acmt01100102.BICFIIdentifier;
import de.garvovio.format.iso20022.acmt01100102.Document;
import de.garvovio.format.iso20022.acmt01100102.Max350Text;
import de.garvovio.format.iso20022.acmt01100102.References6;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reader for ACMT.011 message.
 *
 */
public class Acmt01100102Reader {

    /**
     * @param d A parsed {@link Document} containing an ACMT.011.001.02 AccountRequestRejectionV02 structure
     * @return An AccountLimitRejectionInfo containing the {@link Account} and the rejection reasons of the ACMT.011
     */
    public static AccountLimitRejectionInfo readErrorInfo(Document d) {
        String iban = null;
        String bic = null;
        String currencyCode = null;

            References6 refs = d.getAcctReqRjctn().getRefs();
            List<AccountForAction1> acctIds = d.getAcctReqRjctn().getAcctIds();
            // With no account entries the IBAN and currency stay null; when several are present,
            // only the first entry is read.
            if (acctIds != null && !acctIds.isEmpty()) {
                AccountForAction1 acctId = acctIds.getFirst();
                iban = acctId.getId().getChoice1().getIBAN().getValue();
                currencyCode = acctId.getCcy().getValue();
            }
            BICFIIdentifier bicfi = d.getAcctReqRjctn().getAcctSvcrId().getFinInstnId().getBICFI();
            // A missing BICFI leaves the BIC null rather than failing.
            if (bicfi != null) bic = bicfi.getValue();

            List<String> reasons = new ArrayList<>();
            List<Max350Text> rjctnRsns = refs.getRjctnRsns();
            for (Max350Text reason : rjctnRsns) {
                // Tabs and newlines are dropped without inserting a space, then runs of spaces
                // collapse to one: "Limit\n  exceeded\t" becomes "Limit exceeded", while "a\nb"
                // becomes "ab".
                reasons.add(reason.getValue().replace("\t", "").replace("\n", "").replaceAll(" +", " "));
            }
            Date limitTime = d.getAcctReqRjctn().getRefs().getMsgId().getCreDtTm().getDate();
            AccountLimitRejectionInfo info = new AccountLimitRejectionInfo(new Account(iban, bic, currencyCode), reasons);
            info.setLimitTime(new Timestamp(limitTime.getTime()));
        return info;

    }
}
