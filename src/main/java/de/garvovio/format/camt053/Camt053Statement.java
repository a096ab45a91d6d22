/*
 * Wraps one account statement of a camt.053 bank-to-customer message together with that message's
 * group header, and exposes identifiers, pagination, dates and opening/closing balances as plain
 * Java values. loadStatements builds one instance per statement in a parsed document, and each
 * accessor then reads from the two held objects. Balance lookups go through getBalance, which
 * picks a balance by its type code, and amounts are signed through Camt053Util. The public
 * no-argument constructor leaves both fields null, so accessors that dereference them fail on such
 * an instance.
 */
package de.garvovio.format.camt053;

import de.garvovio.format.iso20022.camt05300102.AccountIdentification4Choice;
import de.garvovio.format.iso20022.camt05300102.AccountStatement2;
import de.garvovio.format.iso20022.camt05300102.BankToCustomerStatementV02;
import de.garvovio.format.iso20022.camt05300102.CashAccount20;
import de.garvovio.format.iso20022.camt05300102.CashBalance3;
import de.garvovio.format.iso20022.camt05300102.Document;
import de.garvovio.format.iso20022.camt05300102.GroupHeader42;
import de.garvovio.format.iso20022.camt05300102.Pagination;
import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

public class Camt053Statement implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Shared group header: every statement loaded from the same document refers to this same
     * object.
     */
    private GroupHeader42 header;
    private AccountStatement2 statement;

    public Camt053Statement(){}

    private Camt053Statement(GroupHeader42 header, AccountStatement2 statement){
        this.header = header;
        this.statement = statement;
    }

    /**
     * Prefers the IBAN; otherwise it falls back to the Id of the "other" identification, which is
     * read without a null check.
     */
    public String getAccountIdentifier(){
        CashAccount20 acct = statement.getAcct();
        AccountIdentification4Choice.AccountIdentification4Choice_C1 choice1 = acct.getId().getChoice1();
        if(choice1.getIBAN() != null){
            return choice1.getIBAN().getValue();
        }
        return choice1.getOthr().getId().getValue();
    }
    
    public Currency getCurrency(){
    	// The currency comes from the first balance entry only; later balances are not consulted,
    	// and an empty balance list fails here.
    	CashBalance3 balance = statement.getBals().get(0);
    	return Currency.getInstance(balance.getAmt().getCcy().getValue());
    }

    /**
     * @return electronic sequence number if available otherwise legal sequence number, if none
     * are available returns null
     */
    public String getNumber() {
        if (statement.getElctrncSeqNb() != null) {
                return statement.getElctrncSeqNb().getValue().toPlainString();
        }
        return getLegalNumber();
    }

    public String getLegalNumber() {
        if (statement.getLglSeqNb() != null) {
            return statement.getLglSeqNb().getValue().toPlainString();
        }
        return null;
    }

    /**
     * Returns 0 both when there is no pagination and for a single-page message (page "1" flagged
     * as last), so callers see 0 for "not paged". For example, page "3" gives 3, page "1" marked
     * last gives 0, and page "1" not marked last gives 1.
     */
    public int getPageNumber(){
        Pagination pagination = header.getMsgPgntn();
        if(pagination != null){
            String pageNumber = pagination.getPgNb().getValue();
            boolean isLastPage = pagination.getLastPgInd().booleanValue();
            int i = 0;
            // A page number that is not a plain integer leaves i at 0, so "x" yields 0 just like
            // the unpaged case.
            try{
                i = Integer.parseInt(pageNumber);
            }catch (Exception ex){
                
            }
            if(i == 1 && isLastPage){
                return 0;
            }               
            return i;
        }
        return 0;
    }

    public boolean isLastPage(){
        Pagination pagination = header.getMsgPgntn();
        if(pagination != null){
            return pagination.getLastPgInd().booleanValue();
        }
        // Without pagination the message counts as a single page, which is both first and last.
        return true;
    }

    public boolean isFirstPage(){
        Pagination pagination = header.getMsgPgntn();
        if(pagination != null){
            String pageNumber = pagination.getPgNb().getValue();
            // Compares the raw string, so "01" is not a first page here, although getPageNumber
            // would parse it as 1.
            return "1".equals(pageNumber);
        }
        return true;
    }

    public String getMessageId() {
        return header.getMsgId().getValue();
    }

    public String getReference(){
        return statement.getId().getValue();
    }

    public Date getClosingDate() {
        CashBalance3 balance = getBalance(Camt053BalanceCode.getClosingBalanceCodes());
        if (balance != null) {
            return Camt053Util.getDateFromChoice(balance.getDt());
        }
        return null;
    }

    public BigDecimal getClosingBalance() {
        CashBalance3 balance = getBalance(Camt053BalanceCode.getClosingBalanceCodes());
        if (balance != null) {
            return Camt053Util.getAmount(balance.getAmt(), balance.getCdtDbtInd());
        }

        return null;
    }

    /**
     * Codes are tried in array order and, for each code, balances in list order, so the array
     * order sets the priority. The first code that has any matching balance wins, even if a later
     * code's balance appears earlier in the list. Balances whose type is missing or not a code are
     * skipped, and null is returned when nothing matches.
     */
    private CashBalance3 getBalance(String[] codes) {
        for (String code : codes) {
            for (CashBalance3 bal : statement.getBals()) {
                    if (bal.getTp() != null && bal.getTp().getCdOrPrtry() != null && bal.getTp().getCdOrPrtry().getChoice1().getCd() != null) {
                            if (code.equals(bal.getTp().getCdOrPrtry().getChoice1().getCd().getValue())) {
                                    return bal;
                            }
                    }

            }
        }
        return null;
    }

    public Date getOpeningDate() {
        CashBalance3 balance = getBalance(Camt053BalanceCode.getOpeningBalanceCodes());
        if (balance != null) {
            return Camt053Util.getDateFromChoice(balance.getDt());
        }
        return null;
    }

    public BigDecimal getOpeningBalance() {
        CashBalance3 balance = getBalance(Camt053BalanceCode.getOpeningBalanceCodes());
        if (balance != null) {
            return Camt053Util.getAmount(balance.getAmt(), balance.getCdtDbtInd());
        }

        return null;
    }

    /**
     * Reads the message-level creation time from the group header, whereas getCreationDate reads
     * the statement's own creation time.
     */
    public Date getCreationDateFromHeader() {
        return header.getCreDtTm().getDate();
    }

    public Date getCreationDate() {
        return statement.getCreDtTm().getDate();
    }

    public String getAdditionalInfo() {
        if (statement.getAddtlStmtInf() != null) {
            return statement.getAddtlStmtInf().getValue();
        }
        return null;
    }

    public GroupHeader42 getHeader() {
        return header;
    }

    public AccountStatement2 getStatement() {
        return statement;
    }

    /**
     * Each statement gets the same header instance; a message with no statements yields an empty
     * list.
     */
    public static List<Camt053Statement> loadStatements(Document document) throws IOException, SAXException {

        List<Camt053Statement> camt053Statements = new ArrayList<Camt053Statement>();
        BankToCustomerStatementV02 msg = document.getBkToCstmrStmt();
        GroupHeader42 header = msg.getGrpHdr();
        for(AccountStatement2 statement : msg.getStmts()){
            camt053Statements.add(new Camt053Statement(header, statement));
        }
        return camt053Statements;
    }
    
}
