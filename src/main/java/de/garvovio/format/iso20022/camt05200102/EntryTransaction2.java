/*
 * Holds one transaction entry as a tree of optional child elements, which is built while XML is
 * parsed and written back out afterwards. During parsing, createChild matches each recognised
 * child name to a new child object. It stores that object in the matching field or appends it to
 * the matching list, then hands it back to the parser to be filled. printValue walks the same
 * fields in the same fixed order to emit them. Single children are plain fields with getters and
 * setters, while repeatable children live in lists that start empty and are reachable only through
 * their getters.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class EntryTransaction2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private TransactionReferences2 refs;

	public TransactionReferences2 getRefs() {
		return refs;
	}

	public void setRefs(TransactionReferences2 refs) {
		this.refs = refs;
	}

	private AmountAndCurrencyExchange3 amtDtls;

	public AmountAndCurrencyExchange3 getAmtDtls() {
		return amtDtls;
	}

	public void setAmtDtls(AmountAndCurrencyExchange3 amtDtls) {
		this.amtDtls = amtDtls;
	}

	/**
	 * Repeatable Avlbty children start as an empty list with capacity 0 and have no setter.
	 * Entries are added by createChild, or by callers through the list that getAvlbtys returns.
	 */
	private List<CashBalanceAvailability2> avlbtys = new ArrayList<CashBalanceAvailability2>(
			0);

	public List<CashBalanceAvailability2> getAvlbtys() {
		return avlbtys;
	}

	private BankTransactionCodeStructure4 bkTxCd;

	public BankTransactionCodeStructure4 getBkTxCd() {
		return bkTxCd;
	}

	public void setBkTxCd(BankTransactionCodeStructure4 bkTxCd) {
		this.bkTxCd = bkTxCd;
	}

	/**
	 * Chrgs entries collect here in the order their tags are met, using the same list pattern as
	 * avlbtys.
	 */
	private List<ChargesInformation6> chrgss = new ArrayList<ChargesInformation6>(
			0);

	public List<ChargesInformation6> getChrgss() {
		return chrgss;
	}

	private List<TransactionInterest2> intrsts = new ArrayList<TransactionInterest2>(
			0);

	public List<TransactionInterest2> getIntrsts() {
		return intrsts;
	}

	private TransactionParty2 rltdPties;

	public TransactionParty2 getRltdPties() {
		return rltdPties;
	}

	public void setRltdPties(TransactionParty2 rltdPties) {
		this.rltdPties = rltdPties;
	}

	private TransactionAgents2 rltdAgts;

	public TransactionAgents2 getRltdAgts() {
		return rltdAgts;
	}

	public void setRltdAgts(TransactionAgents2 rltdAgts) {
		this.rltdAgts = rltdAgts;
	}

	private Purpose2Choice purp;

	public Purpose2Choice getPurp() {
		return purp;
	}

	public void setPurp(Purpose2Choice purp) {
		this.purp = purp;
	}

	/**
	 * RltdRmtInf entries are appended in parse order, and printValue writes them before the single
	 * rmtInf.
	 */
	private List<RemittanceLocation2> rltdRmtInfs = new ArrayList<RemittanceLocation2>(
			0);
	private RemittanceInformation5 rmtInf;

	public List<RemittanceLocation2> getRltdRmtInfs() {
		return rltdRmtInfs;
	}

	public RemittanceInformation5 getRmtInf() {
		return rmtInf;
	}

	public void setRmtInf(RemittanceInformation5 rmtInf) {
		this.rmtInf = rmtInf;
	}

	private TransactionDates2 rltdDts;

	public TransactionDates2 getRltdDts() {
		return rltdDts;
	}

	public void setRltdDts(TransactionDates2 rltdDts) {
		this.rltdDts = rltdDts;
	}

	private TransactionPrice2Choice rltdPric;

	public TransactionPrice2Choice getRltdPric() {
		return rltdPric;
	}

	public void setRltdPric(TransactionPrice2Choice rltdPric) {
		this.rltdPric = rltdPric;
	}

	/**
	 * RltdQties entries are appended as each tag is met; with no setter, their contents are
	 * changed through the returned list.
	 */
	private List<TransactionQuantities1Choice> rltdQtiess = new ArrayList<TransactionQuantities1Choice>(
			0);

	private SecurityIdentification4Choice finInstrmId;

	public List<TransactionQuantities1Choice> getRltdQtiess() {
		return rltdQtiess;
	}

	public SecurityIdentification4Choice getFinInstrmId() {
		return finInstrmId;
	}

	public void setFinInstrmId(SecurityIdentification4Choice finInstrmId) {
		this.finInstrmId = finInstrmId;
	}

	private TaxInformation3 tax;

	public TaxInformation3 getTax() {
		return tax;
	}

	public void setTax(TaxInformation3 tax) {
		this.tax = tax;
	}

	private ReturnReasonInformation10 rtrInf;

	public ReturnReasonInformation10 getRtrInf() {
		return rtrInf;
	}

	public void setRtrInf(ReturnReasonInformation10 rtrInf) {
		this.rtrInf = rtrInf;
	}

	private CorporateAction1 corpActn;

	public CorporateAction1 getCorpActn() {
		return corpActn;
	}

	public void setCorpActn(CorporateAction1 corpActn) {
		this.corpActn = corpActn;
	}

	private CashAccount16 sfkpgAcct;

	public CashAccount16 getSfkpgAcct() {
		return sfkpgAcct;
	}

	public void setSfkpgAcct(CashAccount16 sfkpgAcct) {
		this.sfkpgAcct = sfkpgAcct;
	}

	private Max500Text addtlTxInf;

	public Max500Text getAddtlTxInf() {
		return addtlTxInf;
	}

	public void setAddtlTxInf(Max500Text addtlTxInf) {
		this.addtlTxInf = addtlTxInf;
	}

	/**
	 * Returns the new child for a start tag, or null when the tag's namespace differs from the
	 * parent's, the name is not one of the twenty known children, or the parser check fails. Each
	 * branch passes a position index, from 0 for Refs up to 19 for AddtlTxInf, matching the order
	 * used in printValue.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Children in another namespace are not recognised at all, whatever their local name.
		if (!parser.isParentUri(uri)) {
			return null;
		}
		// Refs is the only branch that calls allowChild with one argument, index 0; every later
		// branch passes -1 together with its own index.
		if ("Refs".equals(localName) && parser.allowChild(0)) {
			// Assigning a single-valued field replaces any earlier object, so if a second Refs is
			// accepted only the last one is kept.
			return refs = new TransactionReferences2();
		} else if ("AmtDtls".equals(localName) && parser.allowChild(-1, 1)) {
			return amtDtls = new AmountAndCurrencyExchange3();
		} else if ("Avlbty".equals(localName) && parser.allowOrIsChild(-1, 2)) {
			CashBalanceAvailability2 toReturn = new CashBalanceAvailability2();
			avlbtys.add(toReturn);
			return toReturn;
		} else if ("BkTxCd".equals(localName) && parser.allowChild(-1, 3)) {
			return bkTxCd = new BankTransactionCodeStructure4();
		} else if ("Chrgs".equals(localName) && parser.allowOrIsChild(-1, 4)) {
			ChargesInformation6 toReturn = new ChargesInformation6();
			chrgss.add(toReturn);
			return toReturn;
		} else if ("Intrst".equals(localName) && parser.allowOrIsChild(-1, 5)) {
			TransactionInterest2 toReturn = new TransactionInterest2();
			intrsts.add(toReturn);
			return toReturn;
		} else if ("RltdPties".equals(localName) && parser.allowChild(-1, 6)) {
			return rltdPties = new TransactionParty2();
		} else if ("RltdAgts".equals(localName) && parser.allowChild(-1, 7)) {
			return rltdAgts = new TransactionAgents2();
		} else if ("Purp".equals(localName) && parser.allowChild(-1, 8)) {
			return purp = new Purpose2Choice();
		} else if ("RltdRmtInf".equals(localName)
				&& parser.allowOrIsChild(-1, 9)) {
			RemittanceLocation2 toReturn = new RemittanceLocation2();
			rltdRmtInfs.add(toReturn);
			return toReturn;
		} else if ("RmtInf".equals(localName) && parser.allowChild(-1, 10)) {
			return rmtInf = new RemittanceInformation5();
		} else if ("RltdDts".equals(localName) && parser.allowChild(-1, 11)) {
			return rltdDts = new TransactionDates2();
		} else if ("RltdPric".equals(localName) && parser.allowChild(-1, 12)) {
			return rltdPric = new TransactionPrice2Choice();
		} else if ("RltdQties".equals(localName)
				&& parser.allowOrIsChild(-1, 13)) {
			TransactionQuantities1Choice toReturn = new TransactionQuantities1Choice();
			rltdQtiess.add(toReturn);
			return toReturn;
		} else if ("FinInstrmId".equals(localName) && parser.allowChild(-1, 14)) {
			return finInstrmId = new SecurityIdentification4Choice();
		} else if ("Tax".equals(localName) && parser.allowChild(-1, 15)) {
			return tax = new TaxInformation3();
		} else if ("RtrInf".equals(localName) && parser.allowChild(-1, 16)) {
			return rtrInf = new ReturnReasonInformation10();
		} else if ("CorpActn".equals(localName) && parser.allowChild(-1, 17)) {
			return corpActn = new CorporateAction1();
		} else if ("SfkpgAcct".equals(localName) && parser.allowChild(-1, 18)) {
			return sfkpgAcct = new CashAccount16();
		} else if ("AddtlTxInf".equals(localName) && parser.allowChild(-1, 19)) {
			return addtlTxInf = new Max500Text();
		}
		// Unknown names and rejected positions fall through to here.
		return null;
	}

	/**
	 * Emits children in the same order as the createChild indices, writing each list element by
	 * element, so changing this order changes the written sequence. The namespace argument is null
	 * for every child.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Refs", refs);
		ps.printElement(null, "AmtDtls", amtDtls);
		ps.printElements(null, "Avlbty", avlbtys);
		ps.printElement(null, "BkTxCd", bkTxCd);
		ps.printElements(null, "Chrgs", chrgss);
		ps.printElements(null, "Intrst", intrsts);
		ps.printElement(null, "RltdPties", rltdPties);
		ps.printElement(null, "RltdAgts", rltdAgts);
		ps.printElement(null, "Purp", purp);
		ps.printElements(null, "RltdRmtInf", rltdRmtInfs);
		ps.printElement(null, "RmtInf", rmtInf);
		ps.printElement(null, "RltdDts", rltdDts);
		ps.printElement(null, "RltdPric", rltdPric);
		ps.printElements(null, "RltdQties", rltdQtiess);
		ps.printElement(null, "FinInstrmId", finInstrmId);
		ps.printElement(null, "Tax", tax);
		ps.printElement(null, "RtrInf", rtrInf);
		ps.printElement(null, "CorpActn", corpActn);
		ps.printElement(null, "SfkpgAcct", sfkpgAcct);
		ps.printElement(null, "AddtlTxInf", addtlTxInf);
	}
}
