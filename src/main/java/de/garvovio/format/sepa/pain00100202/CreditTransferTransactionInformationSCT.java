/*
 * Holds one credit transfer transaction as a tree of child elements. It is filled either by the
 * five-argument constructor plus setters, or by the parser calling createChild as each child tag
 * opens. createChild stores every new child in its field before returning it, so the parser fills
 * that object in place and the getters already see it. endElement then checks the sequence of
 * required children, and printValue writes the children back out in the same fixed order that
 * createChild accepts.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditTransferTransactionInformationSCT extends EbicsElement {

	private static final long serialVersionUID = 1L;
	/**
	 * Field order, counted from 0, is the child index passed to allowChild: pmtId is 0, pmtTpInf
	 * 1, and so on through rmtInf at 10.
	 */
	private PaymentIdentification1 pmtId;
	private PaymentTypeInformationSCT2 pmtTpInf;
	private AmountTypeSCT amt;
	private ChargeBearerTypeSCTCode chrgBr;
	private PartyIdentificationSCT1 ultmtDbtr;
	private BranchAndFinancialInstitutionIdentificationSCT cdtrAgt;
	private PartyIdentificationSCT2 cdtr;
	private CashAccountSCT2 cdtrAcct;
	private PartyIdentificationSCT1 ultmtCdtr;
	private PurposeSCT purp;
	private RemittanceInformationSCTChoice rmtInf;

	public CreditTransferTransactionInformationSCT() {
	}

	public PaymentIdentification1 getPmtId() {
		return pmtId;
	}

	public PaymentTypeInformationSCT2 getPmtTpInf() {
		return pmtTpInf;
	}

	public void setPmtTpInf(PaymentTypeInformationSCT2 pmtTpInf) {
		this.pmtTpInf = pmtTpInf;
	}

	public AmountTypeSCT getAmt() {
		return amt;
	}

	public ChargeBearerTypeSCTCode getChrgBr() {
		return chrgBr;
	}

	public void setChrgBr(ChargeBearerTypeSCTCode chrgBr) {
		this.chrgBr = chrgBr;
	}

	public PartyIdentificationSCT1 getUltmtDbtr() {
		return ultmtDbtr;
	}

	public void setUltmtDbtr(PartyIdentificationSCT1 ultmtDbtr) {
		this.ultmtDbtr = ultmtDbtr;
	}

	public BranchAndFinancialInstitutionIdentificationSCT getCdtrAgt() {
		return cdtrAgt;
	}

	public PartyIdentificationSCT2 getCdtr() {
		return cdtr;
	}

	public CashAccountSCT2 getCdtrAcct() {
		return cdtrAcct;
	}

	public PartyIdentificationSCT1 getUltmtCdtr() {
		return ultmtCdtr;
	}

	public void setUltmtCdtr(PartyIdentificationSCT1 ultmtCdtr) {
		this.ultmtCdtr = ultmtCdtr;
	}

	public PurposeSCT getPurp() {
		return purp;
	}

	public void setPurp(PurposeSCT purp) {
		this.purp = purp;
	}

	public RemittanceInformationSCTChoice getRmtInf() {
		return rmtInf;
	}

	public void setRmtInf(RemittanceInformationSCTChoice rmtInf) {
		this.rmtInf = rmtInf;
	}

	
	
	/**
	 * Takes exactly the children at indices 0, 2, 5, 6 and 7, which are the ones without a setter;
	 * every other child stays null until it is set or parsed.
	 */
	public CreditTransferTransactionInformationSCT(
			PaymentIdentification1 pmtId, AmountTypeSCT amt,
			BranchAndFinancialInstitutionIdentificationSCT cdtrAgt,
			PartyIdentificationSCT2 cdtr, CashAccountSCT2 cdtrAcct) {
		super();
		this.pmtId = pmtId;
		this.amt = amt;
		this.cdtrAgt = cdtrAgt;
		this.cdtr = cdtr;
		this.cdtrAcct = cdtrAcct;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// A tag from another namespace, an unknown local name, or a name the parser refuses at
		// this point all fall through to return null.
		if(parser.isParentUri(uri)) {
			if("PmtId".equals(localName) && parser.allowChild(0 /* pmtId */)) {
				return pmtId = new PaymentIdentification1();
			} else if("PmtTpInf".equals(localName) && parser.allowChild(1 /* pmtTpInf */)) {
				return pmtTpInf = new PaymentTypeInformationSCT2();
			} else if("Amt".equals(localName) && parser.allowChild(0, 2 /* amt */)) {
				return amt = new AmountTypeSCT();
			} else if("ChrgBr".equals(localName) && parser.allowChild(3 /* chrgBr */)) {
				return chrgBr = new ChargeBearerTypeSCTCode();
			} else if("UltmtDbtr".equals(localName) && parser.allowChild(2, 4  /* ultmtDbtr */)) {
				return ultmtDbtr = new PartyIdentificationSCT1();
			} else if("CdtrAgt".equals(localName) && parser.allowChild(2, 5  /* cdtrAgt */)) {
				return cdtrAgt = new BranchAndFinancialInstitutionIdentificationSCT();
			} else if("Cdtr".equals(localName) && parser.allowChild(6  /* cdtr */)) {
				return cdtr = new PartyIdentificationSCT2();
			} else if("CdtrAcct".equals(localName) && parser.allowChild(7  /* cdtrAcct */)) {
				return cdtrAcct = new CashAccountSCT2();
			} else if("UltmtCdtr".equals(localName) && parser.allowChild(8 /* ultmtCdtr */)) {
				return ultmtCdtr = new PartyIdentificationSCT1();
			} else if("Purp".equals(localName) && parser.allowChild(7, 9  /* purp */)) {
				 return purp = new PurposeSCT();
			} else if("RmtInf".equals(localName) && parser.allowChild(7, 10  /* rmtInf */)) {
				return rmtInf = new RemittanceInformationSCTChoice();
			}
		}
		return null;
	}
	
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 7, the index of cdtrAcct, which is the last of the children the constructor
		// takes.
		parser.checkLastMandatory(7);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Same order as the indices in createChild, so printed output matches what parsing
		// accepts; unset children are still handed to printElement as null.
		ps.printElement(null, "PmtId", pmtId);
		ps.printElement(null, "PmtTpInf", pmtTpInf);
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "ChrgBr", chrgBr);
		ps.printElement(null, "UltmtDbtr", ultmtDbtr);
		ps.printElement(null, "CdtrAgt", cdtrAgt);
		ps.printElement(null, "Cdtr", cdtr);
		ps.printElement(null, "CdtrAcct", cdtrAcct);
		ps.printElement(null, "UltmtCdtr", ultmtCdtr);
		ps.printElement(null, "Purp", purp);
		ps.printElement(null, "RmtInf", rmtInf);
	}

}
