/*
 * Represents one direct debit transaction with twelve child elements at positions 0 to 11, in the
 * order printValue writes them. The six required children come through the constructor and the
 * optional ones through setters. During parsing, createChild assigns each field as its tag arrives
 * and endElement checks that the required sequence was reached. Nested objects such as
 * DirectDebitTransactionSDD and the party and account types are filled by their own createChild
 * calls.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DirectDebitTransactionInformationSDD extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private PaymentIdentificationSEPA pmtId;
	private PaymentTypeInformationSDD pmtTpInf;
	private ActiveOrHistoricCurrencyAndAmountSEPA instdAmt;
	private ChargeBearerTypeSEPACode chrgBr;
	private DirectDebitTransactionSDD drctDbtTx;
	private PartyIdentificationSEPA1 ultmtCdtr;
	private BranchAndFinancialInstitutionIdentificationSEPA3 dbtrAgt;
	private PartyIdentificationSEPA2 dbtr;
	private CashAccountSEPA2 dbtrAcct;
	private PartyIdentificationSEPA1 ultmtDbtr;
	private PurposeSEPA purp;
	private RemittanceInformationSEPA1Choice rmtInf;

	public PaymentIdentificationSEPA getPmtId() {
		return pmtId;
	}

	public PaymentTypeInformationSDD getPmtTpInf() {
		return pmtTpInf;
	}

	public void setPmtTpInf(PaymentTypeInformationSDD pmtTpInf) {
		this.pmtTpInf = pmtTpInf;
	}

	public ActiveOrHistoricCurrencyAndAmountSEPA getInstdAmt() {
		return instdAmt;
	}

	public ChargeBearerTypeSEPACode getChrgBr() {
		return chrgBr;
	}

	public void setChrgBr(ChargeBearerTypeSEPACode chrgBr) {
		this.chrgBr = chrgBr;
	}

	public DirectDebitTransactionSDD getDrctDbtTx() {
		return drctDbtTx;
	}

	public PartyIdentificationSEPA1 getUltmtCdtr() {
		return ultmtCdtr;
	}

	public void setUltmtCdtr(PartyIdentificationSEPA1 ultmtCdtr) {
		this.ultmtCdtr = ultmtCdtr;
	}

	public BranchAndFinancialInstitutionIdentificationSEPA3 getDbtrAgt() {
		return dbtrAgt;
	}

	public PartyIdentificationSEPA2 getDbtr() {
		return dbtr;
	}

	public CashAccountSEPA2 getDbtrAcct() {
		return dbtrAcct;
	}

	public PartyIdentificationSEPA1 getUltmtDbtr() {
		return ultmtDbtr;
	}

	public void setUltmtDbtr(PartyIdentificationSEPA1 ultmtDbtr) {
		this.ultmtDbtr = ultmtDbtr;
	}

	public PurposeSEPA getPurp() {
		return purp;
	}

	public void setPurp(PurposeSEPA purp) {
		this.purp = purp;
	}

	public RemittanceInformationSEPA1Choice getRmtInf() {
		return rmtInf;
	}

	public void setRmtInf(RemittanceInformationSEPA1Choice rmtInf) {
		this.rmtInf = rmtInf;
	}

	/**
	 * The parameters are the children at positions 0, 2, 4, 6, 7 and 8; positions 1, 3, 5, 9, 10
	 * and 11 are the ones with setters.
	 */
	public DirectDebitTransactionInformationSDD(PaymentIdentificationSEPA pmtId,
			ActiveOrHistoricCurrencyAndAmountSEPA instdAmt,
			DirectDebitTransactionSDD drctDbtTx,
			BranchAndFinancialInstitutionIdentificationSEPA3 dbtrAgt,
			PartyIdentificationSEPA2 dbtr, CashAccountSEPA2 dbtrAcct) {
		this.pmtId = pmtId;
		this.instdAmt = instdAmt;
		this.drctDbtTx = drctDbtTx;
		this.dbtrAgt = dbtrAgt;
		this.dbtr = dbtr;
		this.dbtrAcct = dbtrAcct;
	}

	public DirectDebitTransactionInformationSDD() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("PmtId".equals(localName) && parser.allowChild(0))
				return pmtId = new PaymentIdentificationSEPA();
			if ("PmtTpInf".equals(localName) && parser.allowChild(1))
				return pmtTpInf = new PaymentTypeInformationSDD();
			// Two-argument calls pair the nearest earlier constructor-set child with this child's
			// own position. InstdAmt passes 0 (PmtId) and 2, reaching past the optional PmtTpInf
			// at 1.
			if ("InstdAmt".equals(localName) && parser.allowChild(0, 2))
				return instdAmt = new ActiveOrHistoricCurrencyAndAmountSEPA();
			if ("ChrgBr".equals(localName) && parser.allowChild(3))
				return chrgBr = new ChargeBearerTypeSEPACode();
			// DrctDbtTx passes 2 (InstdAmt) and 4, with the optional ChrgBr at 3 in between.
			if ("DrctDbtTx".equals(localName) && parser.allowChild(2, 4))
				return drctDbtTx = new DirectDebitTransactionSDD();
			if ("UltmtCdtr".equals(localName) && parser.allowChild(5))
				return ultmtCdtr = new PartyIdentificationSEPA1();
			// DbtrAgt passes 4 (DrctDbtTx) and 6, with the optional UltmtCdtr at 5 in between.
			if ("DbtrAgt".equals(localName) && parser.allowChild(4, 6))
				return dbtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA3();
			// Dbtr follows DbtrAgt directly with no optional child between them, so it passes only
			// its own position 7; DbtrAcct at 8 is the same case.
			if ("Dbtr".equals(localName) && parser.allowChild(7))
				return dbtr = new PartyIdentificationSEPA2();
			if ("DbtrAcct".equals(localName) && parser.allowChild(8))
				return dbtrAcct = new CashAccountSEPA2();
			if ("UltmtDbtr".equals(localName) && parser.allowChild(9))
				return ultmtDbtr = new PartyIdentificationSEPA1();
			// Purp and RmtInf both pair with 8 (DbtrAcct), the last required child. Purp at 10
			// reaches past the optional UltmtDbtr at 9, and RmtInf at 11 reaches past both 9 and
			// 10.
			if ("Purp".equals(localName) && parser.allowChild(8, 10))
				return purp = new PurposeSEPA();
			if ("RmtInf".equals(localName) && parser.allowChild(8, 11))
				return rmtInf = new RemittanceInformationSEPA1Choice();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 8, DbtrAcct, is the last required child; the three children after it are set
		// only by setters or by parsing.
		parser.checkLastMandatory(8);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "PmtId", pmtId);
		ps.printElement(null, "PmtTpInf", pmtTpInf);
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
