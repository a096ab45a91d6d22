/*
 * Models one credit transfer transaction, writes it out as XML and builds it back from SAX parse
 * callbacks. Parser hands each recognised child tag to a child parser, and endChild stores each
 * finished child in the field for the current slot. endElement then checks the mandatory slots and
 * returns the filled instance. Slots 0 to 7 follow the same order in which printValue writes the
 * children.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditTransferTransactionInformation5 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	/* mandatory */
	private PaymentIdentification1_Ebics23 pmtId;
	/* optional */
	private PaymentTypeInformation7 pmtTpInf;
	/* mandatory */
	private AmountType3 amt;
	/* optional (assume Charge Bearer=SLEV) */
	private ChargeBearerType2Code chrgBr;
	/* mandatory */
	private FinancialInstitution2 cdtrAgt;
	/* mandatory */
	private PartyIdentification21 cdtr;
	/* mandatory */
	private CashAccount8 cdtrAcct;
	/* optional */
	private RemittanceInformation3 rmtInf;
	
	/**
	 * Used by Parser, which fills the fields one child at a time through endChild.
	 */
	private CreditTransferTransactionInformation5() {
	}
	
	/**
	 * pmtTpInf and chrgBr stay null here; set them through their setters if needed. printValue
	 * dereferences pmtId, amt, creditorAgent, creditor and creditorAccount, so those must be
	 * non-null.
	 */
	public CreditTransferTransactionInformation5(PaymentIdentification1_Ebics23 pmtId, AmountType3 amt, FinancialInstitution2 creditorAgent, PartyIdentification21 creditor, CashAccount8 creditorAccount, RemittanceInformation3 remittance) {
		this.pmtId = pmtId;
		this.amt = amt;
		cdtrAgt = creditorAgent;
		cdtr = creditor;
		cdtrAcct = creditorAccount;
		rmtInf = remittance;
	}
	
	public AmountType3 getAmt() {
		return amt;
	}
	
	public CashAccount8 getCdtrAcct() {
		return cdtrAcct;
	}
	
	public FinancialInstitution2 getCdtrAgt() {
		return cdtrAgt;
	}
	
	public RemittanceInformation3 getRmtInf() {
		return rmtInf;
	}
	
	public void setRmtInf(RemittanceInformation3 remittance) {
		rmtInf = remittance;
	}
	
	public PartyIdentification21 getCdtr() {
		return cdtr;
	}
	
	public PaymentIdentification1_Ebics23 getPmtId() {
		return pmtId;
	}
	
	public PaymentTypeInformation7 getPmtTpInf() {
		return pmtTpInf;
	}
	
	public void setPmtTpInf(PaymentTypeInformation7 pmtTpInf) {
		this.pmtTpInf = pmtTpInf;
	}
	
	public ChargeBearerType2Code getChrgBr() {
		return chrgBr;
	}
	
	public void setChrgBr(ChargeBearerType2Code chrgBr) {
		this.chrgBr = chrgBr;
	}
	
	@Override
	public void printValue(EbicsPrintStream ps) {
		// Mandatory children are called directly, so a null one throws NullPointerException. The
		// optional pmtTpInf and chrgBr are handed to the stream instead, so this line does not
		// dereference them.
		pmtId.printOut("PmtId", ps);
		ps.printOut("PmtTpInf", pmtTpInf);
		amt.printOut("Amt", ps);
		ps.printOut("ChrgBr", chrgBr);
		cdtrAgt.printOut("CdtrAgt", ps);
		cdtr.printOut("Cdtr", ps);
		cdtrAcct.printOut("CdtrAcct", ps);
		if(rmtInf != null) {
			rmtInf.printOut("RmtInf", ps);
		}
	}
	
	public static class Parser extends ElementParser {

		/**
		 * Each Parser builds a single transaction: endChild fills it and endElement returns it.
		 */
		final CreditTransferTransactionInformation5 toReturn = new CreditTransferTransactionInformation5();
		
		public Parser() {
			super(0);
		}

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			// Children in any other namespace, and unknown local names, fall through to return
			// null.
			if("urn:sepade:xsd:pain.001.001.02.grp".equals(uri)) {
				if("PmtId".equals(localName) && allowChild(0)) {
					return new PaymentIdentification1_Ebics23.Parser(uri);
				} else if("PmtTpInf".equals(localName) && allowChild(1)) {
					return new PaymentTypeInformation7.Parser(uri);
				} else if("Amt".equals(localName) && allowChild(0, 2)) {
					return new AmountType3.Parser(uri);
				} else if("ChrgBr".equals(localName) && allowChild(3)) {
					return ChargeBearerType2Code.SLEV.createParser();
				} else if("CdtrAgt".equals(localName) && allowChild(2, 4)) {
					return new FinancialInstitution2.Parser(uri);
				} else if("Cdtr".equals(localName) && allowChild(5)) {
					return new PartyIdentification21.Parser(uri);
				} else if("CdtrAcct".equals(localName) && allowChild(6)) {
					return new CashAccount8.Parser(uri);
				} else if("RmtInf".equals(localName) && allowChild(7)) {
					return new RemittanceInformation3.Parser(uri);
				}
			}
			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
			// currentChild carries the slot number of the child just finished, matching the
			// numbers used in createChild. Renumbering a slot means changing both methods
			// together.
			switch(currentChild) {
			case 0: {
				toReturn.pmtId = (PaymentIdentification1_Ebics23)element;
				break;
			}
			case 1: {
				toReturn.pmtTpInf = (PaymentTypeInformation7)element;
				break;
			}
			case 2: {
				toReturn.amt = (AmountType3)element;
				break;
			}
			case 3: {
				toReturn.chrgBr = (ChargeBearerType2Code)element;
				break;
			}
			case 4: {
				toReturn.cdtrAgt = (FinancialInstitution2)element;
				break;
			}
			case 5: {
				toReturn.cdtr = (PartyIdentification21)element;
				break;
			}
			case 6: {
				toReturn.cdtrAcct = (CashAccount8)element;
				break;
			}
			case 7: {
				toReturn.rmtInf = (RemittanceInformation3)element;
				break;
			}
			}
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			// Slot 6 is CdtrAcct, the last mandatory child; RmtInf at slot 7 may be absent.
			checkLastMandatory(6);
			return toReturn;
		}
		
	}
}
