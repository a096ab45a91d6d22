/*
 * Models one direct debit transaction with eleven possible children: six are set by the full
 * constructor and five optional ones through setters. createChild fills the matching field from
 * XML by element name and position, endElement checks against the position of the last required
 * child, and printValue writes every child back in the fixed order that those positions follow.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DirectDebitTransactionInformationSDD extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private PaymentIdentificationSEPA pmtId;
	public PaymentIdentificationSEPA getPmtId() { return pmtId; }
	
	private ActiveOrHistoricCurrencyAndAmountSEPA instdAmt;
	public ActiveOrHistoricCurrencyAndAmountSEPA getInstdAmt() { return instdAmt; }
	
	private ChargeBearerTypeSEPACode chrgBr;
	public ChargeBearerTypeSEPACode getChrgBr() { return chrgBr; }
	public void setChrgBr(ChargeBearerTypeSEPACode chrgBr) { this.chrgBr = chrgBr; }
	
	private DirectDebitTransactionSDD drctDbtTx;
	public DirectDebitTransactionSDD getDrctDbtTx() { return drctDbtTx; }
	
	private PartyIdentificationSEPA1 ultmtCdtr;
	public PartyIdentificationSEPA1 getUltmtCdtr() { return ultmtCdtr; }
	public void setUltmtCdtr(PartyIdentificationSEPA1 ultmtCdtr) {
		this.ultmtCdtr = ultmtCdtr;
	}
	
	private BranchAndFinancialInstitutionIdentificationSEPA3 dbtrAgt;
	public BranchAndFinancialInstitutionIdentificationSEPA3 getDbtrAgt() { return dbtrAgt; }
	
	private PartyIdentificationSEPA2 dbtr;
	public PartyIdentificationSEPA2 getDbtr() { return dbtr; }
	
	private CashAccountSEPA2 dbtrAcct;
	public CashAccountSEPA2 getDbtrAcct() { return dbtrAcct; }
	
	private PartyIdentificationSEPA1 ultmtDbtr;
	public PartyIdentificationSEPA1 getUltmtDbtr() { return ultmtDbtr; }
	public void setUltmtDbtr(PartyIdentificationSEPA1 ultmtDbtr) { this.ultmtDbtr = ultmtDbtr; }
	
	private PurposeSEPA purp;
	public PurposeSEPA getPurp() { return purp; }
	public void setPurp(PurposeSEPA purp) { this.purp = purp; }
	
	private RemittanceInformationSEPA1Choice rmtInf;
	public RemittanceInformationSEPA1Choice getRmtInf() { return rmtInf; }
	public void setRmtInf(RemittanceInformationSEPA1Choice rmtInf) { this.rmtInf = rmtInf; }
	
	/**
	 * Takes the six children that have no setter; the five optional ones stay null until a setter
	 * or parsing fills them.
	 */
	public DirectDebitTransactionInformationSDD(PaymentIdentificationSEPA pmtId, ActiveOrHistoricCurrencyAndAmountSEPA instdAmt, DirectDebitTransactionSDD drctDbtTx, BranchAndFinancialInstitutionIdentificationSEPA3 dbtrAgt, PartyIdentificationSEPA2 dbtr, CashAccountSEPA2 dbtrAcct) {
		super();
		this.pmtId = pmtId;
		this.instdAmt = instdAmt;
		this.drctDbtTx = drctDbtTx;
		this.dbtrAgt = dbtrAgt;
		this.dbtr = dbtr;
		this.dbtrAcct = dbtrAcct;
	}
	
	public DirectDebitTransactionInformationSDD() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Positions run 0 to 10 in printValue order. A child that follows an optional one uses
			// the two-argument allowChild, pairing its own position with the nearest
			// constructor-required position before it. DrctDbtTx pairs 1 and 3, past the optional
			// ChrgBr at 2. DbtrAgt pairs 3 and 5, past UltmtCdtr. Purp and RmtInf both pair with
			// 7, DbtrAcct, because UltmtDbtr at 8 and Purp at 9 are optional.
			if ("PmtId".equals(localName) && parser.allowChild(0)) return pmtId = new PaymentIdentificationSEPA();
			else if ("InstdAmt".equals(localName) && parser.allowChild(1)) return instdAmt = new ActiveOrHistoricCurrencyAndAmountSEPA();
			else if ("ChrgBr".equals(localName) && parser.allowChild(2)) return chrgBr = new ChargeBearerTypeSEPACode();
			else if ("DrctDbtTx".equals(localName) && parser.allowChild(1, 3)) return drctDbtTx = new DirectDebitTransactionSDD();
			else if ("UltmtCdtr".equals(localName) && parser.allowChild(4)) return ultmtCdtr = new PartyIdentificationSEPA1();
			else if ("DbtrAgt".equals(localName) && parser.allowChild(3, 5)) return dbtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA3();
			else if ("Dbtr".equals(localName) && parser.allowChild(6)) return dbtr = new PartyIdentificationSEPA2();
			else if ("DbtrAcct".equals(localName) && parser.allowChild(7)) return dbtrAcct = new CashAccountSEPA2();
			else if ("UltmtDbtr".equals(localName) && parser.allowChild(8)) return ultmtDbtr = new PartyIdentificationSEPA1();
			else if ("Purp".equals(localName) && parser.allowChild(7, 9)) return purp = new PurposeSEPA();
			else if ("RmtInf".equals(localName) && parser.allowChild(7, 10)) return rmtInf = new RemittanceInformationSEPA1Choice();
		}
		// An element from another namespace or with an unknown name yields null and leaves every
		// field as it was.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 7 is DbtrAcct, the last child the full constructor requires; UltmtDbtr, Purp
		// and RmtInf after it all have setters.
		parser.checkLastMandatory(7);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Keep this order aligned with the positions 0 to 10 checked in createChild.
		ps.printElement(null, "PmtId", pmtId);
		ps.printElement(null, "InstdAmt", instdAmt);
		ps.printElement(null, "ChrgBr", chrgBr);
		ps.printElement(null, "DrctDbtTx", drctDbtTx);
		ps.printElement(null, "UltmtCdtr", ultmtCdtr);
		ps.printElement(null, "DbtrAgt", dbtrAgt);
		ps.printElement(null, "Dbtr", dbtr);
		ps.printElement(null, "DbtrAcct", dbtrAcct);
		ps.printElement(null, "UltmtDbtr", ultmtDbtr);
		ps.printElement(null, "Purp", purp);
		ps.printElement(null, "RmtInf", rmtInf);
	}

}
