/*
 * Holds the data of a camt.055 cancellation request and renders it as display text. append writes
 * a title, then a block about the request, then a block about the original order being cancelled.
 * Key widths are computed before each block so that values line up. The revoked transaction count
 * decides the title and whether transaction totals are shown: zero means the whole logical file is
 * cancelled.
 */
package de.garvovio.format.ticket;

import de.garvovio.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;

public class Camt055DisplayMessage extends AbstractDisplayMessage {
    private static final long serialVersionUID = 1L;

    /**
     * The fields are package-private and have no setters, so code in this package fills them; the
     * getters only read them.
     */
    String assignmentId;
    String assignerName;
    String assigneeBic;
    Date creationDateTime;
    String caseId;
    String caseCreatorBic;
    String caseCreatorIban;
    String originalLogicalFileId;
    String originalMessageId;
    String originalMessageName;
    int revokedNbOfTxs;
    Long originalNbOfTxs;
    BigDecimal originalCtrlSum;
    String reasonCode;
    String additionalCallbackInfo;
    /**
     * Null leaves out the control sum line even when transactions are revoked.
     */
    BigDecimal ctrlSum = null;

    @Override
    public void append() {
        append(this);
        mainSeparator();
    }

    /**
     * Writes into the given message; the public append passes this and closes with a main
     * separator.
     */
    protected void append(AbstractDisplayMessage message) {
        message.mainSeparator();
        // The revoked count picks between a file title and a transactions title. The original
        // message name picks debit (pain.008) or credit (pain.001), and any other name gets the
        // generic title.
        if (revokedNbOfTxs == 0) {
            if ("pain.008".equals(originalMessageName))
                message.writeLine("CAMT055_DEBIT_LOGICAL_FILE");
            else if ("pain.001".equals(originalMessageName))
                message.writeLine("CAMT055_CREDIT_LOGICAL_FILE");
            else
                message.writeLine("CAMT055_LOGICAL_FILE");
        } else if ("pain.008".equals(originalMessageName))
            message.writeLine("CAMT055_DEBIT_TRANSACTIONS");
        else if ("pain.001".equals(originalMessageName))
            message.writeLine("CAMT055_CREDIT_TRANSACTIONS");
        else
            message.writeLine("CAMT055_TRANSACTIONS");
        message.minorSeparator();
        // The width covers keys that are always written. Optional keys widen it only when their
        // value is present, so an absent reason or callback info does not push every value to the
        // right.
        calculateKeyWidth("ASSIGNER_NAME", "ASSIGNEE_BIC", "FILE_ID",
                            "CASE_ID", "TIMESTAMP");
        if (reasonCode != null) enlargeKeyWidth("CANCEL_REASON");
        if (additionalCallbackInfo != null) enlargeKeyWidth("ADDITIONAL_CALLBACK_INFO");
        if (revokedNbOfTxs > 0) {
            enlargeKeyWidth("NB_OF_TXS");
            if (ctrlSum != null)
                enlargeKeyWidth("CTRL_SUM_EUR");
        }
        message.writeKeyValue("ASSIGNER_NAME", assignerName);
        message.writeKeyValue("ASSIGNEE_BIC", assigneeBic);
        message.writeKeyValue("CANCEL_REASON", reasonCode);
        if (additionalCallbackInfo != null) {
            // split long info into lines of at most 45 characters
            String[] sArr = StringUtils.getStringArrayFromString(additionalCallbackInfo, 45);
            if (sArr != null) {
                for (int i=0; i < sArr.length; i++) {
                    if (i == 0) message.writeKeyValue("ADDITIONAL_CALLBACK_INFO", sArr[i]);
                    else message.writeRawKeyValue("", sArr[i]);
                }
            }
        }
        message.writeKeyValue("FILE_ID", assignmentId);
        message.writeKeyValue("CASE_ID", caseId);
        message.writeDate("TIMESTAMP", "TIMESTAMP_FORMAT", creationDateTime);
        // Grouping and decimal symbols follow locale: 1234.5 prints as 1,234.50 with English
        // symbols and as 1.234,50 with German ones.
        DecimalFormat df = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(locale));
        if (revokedNbOfTxs > 0) {
            message.writeKeyValue("NB_OF_TXS",
                            Integer.toString(revokedNbOfTxs));
            if (ctrlSum != null)
                message.writeKeyValue("CTRL_SUM_EUR", df.format(ctrlSum));
        }

        message.minorSeparator();
        message.writeLine("ORIGINAL_ORDER_DATA");
        // Widths are recomputed for the original-order section because its keys differ from the
        // request section's.
        calculateKeyWidth("FILE_ID", "PMT_INF_ID", "ACCOUNT_NUMBER");
        if (caseCreatorBic != null) enlargeKeyWidth("BANK_CODE");
        if (originalNbOfTxs != null) enlargeKeyWidth("NB_OF_TXS");
        if (originalCtrlSum != null) enlargeKeyWidth("CTRL_SUM_EUR");
        message.writeKeyValue("FILE_ID", originalMessageId);
        message.writeKeyValue("PMT_INF_ID", originalLogicalFileId);
        message.writeKeyValue("BANK_CODE", caseCreatorBic);
        message.writeKeyValue("ACCOUNT_NUMBER", caseCreatorIban);
        if (originalNbOfTxs != null)
            message.writeKeyValue("NB_OF_TXS", originalNbOfTxs.toString());
        if (originalCtrlSum != null)
            message.writeKeyValue("CTRL_SUM_EUR", df.format(originalCtrlSum));
    }

    /**
     * True only for the exact name pain.001; null or pain.008 gives false.
     */
    public boolean isCreditCallback() {
        return "pain.001".equals(originalMessageName);
    }

    public String getAssignmentId() {
        return assignmentId;
    }

    public String getAssignerName() {
        return assignerName;
    }

    public String getAssigneeBic() {
        return assigneeBic;
    }

    public Date getCreationDateTime() {
        return creationDateTime;
    }

    public String getCaseId() {
        return caseId;
    }

    public String getCaseCreatorBic() {
        return caseCreatorBic;
    }

    public String getCaseCreatorIban() {
        return caseCreatorIban;
    }

    public String getOriginalLogicalFileId() {
        return originalLogicalFileId;
    }

    public String getOriginalMessageId() {
        return originalMessageId;
    }

    public String getOriginalMessageName() {
        return originalMessageName;
    }

    public int getRevokedNbOfTxs() {
        return revokedNbOfTxs;
    }

    public Long getOriginalNbOfTxs() {
        return originalNbOfTxs;
    }

    public BigDecimal getOriginalCtrlSum() {
        return originalCtrlSum;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public BigDecimal getCtrlSum() {
        return ctrlSum;
    }
}
