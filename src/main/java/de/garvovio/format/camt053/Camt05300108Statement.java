/*
 * Wraps one account statement of a camt.053 message together with the message's group header, and
 * reads account, numbering, paging, balances and dates from them. loadStatements builds one
 * instance per account statement, and all of them share the same header. Balance getters pick a
 * balance by trying type codes in priority order and turn amounts into signed values through the
 * util class, while page and creation-date getters fall back from statement data to header data.
 * The public no-argument constructor leaves both fields null, so the getters need an instance
 * built by loadStatements.
 */
package de.garvovio.format.camt053;

import de.garvovio.format.iso20022.camt05300108.AccountIdentification4Choice;
import de.garvovio.format.iso20022.camt05300108.AccountStatement9;
import de.garvovio.format.iso20022.camt05300108.BankToCustomerStatementV08;
import de.garvovio.format.iso20022.camt05300108.CashAccount39;
import de.garvovio.format.iso20022.camt05300108.CashBalance8;
import de.garvovio.format.iso20022.camt05300108.Document;
import de.garvovio.format.iso20022.camt05300108.GroupHeader81;
import de.garvovio.format.iso20022.camt05300108.Pagination1;
import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

public class Camt05300108Statement implements Serializable {

	private static final long serialVersionUID = 1L;
	private GroupHeader81 header;
	private AccountStatement9 statement;
	
	public Camt05300108Statement() {
		super();
	}
	
	private Camt05300108Statement(GroupHeader81 header, AccountStatement9 statement) {
		this.header = header;
		this.statement = statement;
	}

	public String getAccountIdentifier() {
		CashAccount39 acct = this.statement.getAcct();
		// Only the first choice of the identification is read; the IBAN is preferred, otherwise
		// the id of the other identification is used.
		AccountIdentification4Choice.AccountIdentification4Choice_C1 c1 = acct.getId().getChoice1();
		if (c1.getIBAN() != null) {
			return c1.getIBAN().getValue();
		} else {
			return c1.getOthr().getId().getValue();
		}
	}

	public Currency getCurrency() {
		// The currency comes from the first balance only, so the statement needs at least one
		// balance.
		CashBalance8 bal = statement.getBals().get(0);
		return Currency.getInstance(bal.getAmt().getCcy().getValue());
	}

	public String getNumber() {
		// The electronic sequence number takes precedence over the legal one; toPlainString avoids
		// exponent notation, so 12 stays "12".
		if (statement.getElctrncSeqNb() != null) {
			return statement.getElctrncSeqNb().getValue().toPlainString();
		} else {
			return getLegalNumber();
		} 
	}

	public String getLegalNumber() {
		if (statement.getLglSeqNb() != null) {
			return statement.getLglSeqNb().getValue().toPlainString();
		}
		return null;
	}
	
	public int getPageNumber() {
		Pagination1 pagination = getPagination();
		if (pagination != null) {
			// Example: page "3" gives 3, page "1" marked as last gives 0, and a non-numeric page
			// "x" gives 0.
			String pageNumber = pagination.getPgNb().getValue();
			boolean isLastPage = pagination.getLastPgInd().booleanValue();
			int i = 0;
			try {
				i = Integer.parseInt(pageNumber);
			} catch (Exception e) {
				// a non-numeric page number counts as 0
			}
			// a single-page statement has no page number
			if (i == 1 && isLastPage) {
				return 0;
			} else {
				return i;
			}
		}
		return 0;
	}
	
	private Pagination1 getPagination() {
		Pagination1 pagination = this.statement.getStmtPgntn();
		if (pagination != null) {
			return pagination;
		} else{
			// Statement-level pagination takes precedence over the message pagination in the
			// header.
			return header.getMsgPgntn();
		}
	}

	public boolean isLastPage() {
		// Unlike getPageNumber, only the header pagination is checked here; without it, the
		// message counts as a single page that is both first and last.
		Pagination1 pagination = this.header.getMsgPgntn();
		if (pagination != null) {
			return pagination.getLastPgInd().booleanValue();
		}
		return true;
	}
	
	public boolean isFirstPage() {
		Pagination1 pagination = this.header.getMsgPgntn();
		if (pagination != null) {
			String pageNumber = pagination.getPgNb().getValue();
			return "1".equals(pageNumber);
		}
		return true;
	}
	
	public String getMessageId() {
		return this.header.getMsgId().getValue();
	}

	public String getReference() {
		return this.statement.getId().getValue();
	}

	public Date getClosingDate() {
		CashBalance8 b1 = getBalance(Camt053BalanceCode.getClosingBalanceCodes());
		if (b1 != null) {
			return Camt05300108Util.getDateFromChoice(b1.getDt());
		} else {
			return null;
		}
	}

	public BigDecimal getClosingBalance() {
		CashBalance8 balance = getBalance(Camt053BalanceCode.getClosingBalanceCodes());
		if (balance != null) {
			return Camt05300108Util.getAmount(balance.getAmt(), balance.getCdtDbtInd());
		} else {
			return null;
		}
	}

	// returns the first balance matching the codes in their given order of priority
	private CashBalance8 getBalance(String[] codes) {
		for (String code: codes) {
			// Codes form the outer loop, so code priority beats list order: with balances ITBD
			// then CLBD and closing codes CLBD, ITBD, the CLBD balance is returned.
			for (CashBalance8 bl: this.statement.getBals()) {
				if (bl.getTp() != null
					&& bl.getTp().getCdOrPrtry() != null
					&& bl.getTp().getCdOrPrtry().getChoice1().getCd() != null
					&& code.equals(bl.getTp().getCdOrPrtry().getChoice1().getCd().getValue())) {
					return bl;
				}
			}
		}
		return null;
	}

	public Date getOpeningDate() {
		CashBalance8 balance = getBalance(Camt053BalanceCode.getOpeningBalanceCodes());
		if (balance != null) {
			return Camt05300108Util.getDateFromChoice(balance.getDt());
		} else {
			return null;
		}
	}

	public BigDecimal getOpeningBalance() {
		CashBalance8 b0 = getBalance(Camt053BalanceCode.getOpeningBalanceCodes());
		if (b0 != null) {
			return Camt05300108Util.getAmount(b0.getAmt(), b0.getCdtDbtInd());
		} else {
			return null;
		}
	}

	public Date getCreationDateFromHeader() {
		return this.header.getCreDtTm().getDate();
	}
	
	public Date getCreationDate() {
		// The statement's own creation time is preferred over the header's.
		if (this.statement.getCreDtTm() != null) {
			return this.statement.getCreDtTm().getDate();
		} else {
			return getCreationDateFromHeader();
		}
	}

	public String getAdditionalInfo() {
		if (this.statement.getAddtlStmtInf() != null) {
			return this.statement.getAddtlStmtInf().getValue();
		}
		return null;
	}
	
	public GroupHeader81 getHeader() {
		return this.header;
	}

	public AccountStatement9 getStatement() {
		return this.statement;
	}
	
	public static List<Camt05300108Statement> loadStatements(final Document d) throws IOException, SAXException {
		List<Camt05300108Statement> statements = new ArrayList<>();
		BankToCustomerStatementV08 msg = d.getBkToCstmrStmt();
		GroupHeader81 header = msg.getGrpHdr();
		// Every statement receives the same header instance.
		for (AccountStatement9 accountStatement: msg.getStmts()) {
			statements.add(new Camt05300108Statement(header, accountStatement));
		}
		return statements;
	}
	
}
