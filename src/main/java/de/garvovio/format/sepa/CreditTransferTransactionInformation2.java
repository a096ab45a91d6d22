/*
 * Models one credit-transfer transaction in the pain.001.001.02 namespace. Payment id, amount,
 * creditor agent, creditor and creditor account are required, and remittance information is
 * optional. printValue writes them in that fixed order. Parser accepts children in the same order
 * under slot indices 0 to 5, and endChild stores each result by currentChild. endElement then
 * requires every slot up to 4.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditTransferTransactionInformation2 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private PaymentIdentification1_Ebics23 pmtId;
	private AmountType3 amt;
	private FinancialInstitution2 cdtrAgt;
	private PartyIdentification21 cdtr;
	private CashAccount8 cdtrAcct;
	private RemittanceInformation3 rmtInf;

	/**
	 * Lets Parser start from an empty instance and fill it child by child.
	 */
	private CreditTransferTransactionInformation2() {
	}

	/**
	 * Takes the five mandatory parts; remittance information can be added afterwards through
	 * setRmtInf.
	 */
	public CreditTransferTransactionInformation2(
			PaymentIdentification1_Ebics23 pmtId, AmountType3 amt,
			FinancialInstitution2 cdtrAgt, PartyIdentification21 cdtr,
			CashAccount8 cdtrAcct) {
		this.pmtId = pmtId;
		this.amt = amt;
		this.cdtrAgt = cdtrAgt;
		this.cdtr = cdtr;
		this.cdtrAcct = cdtrAcct;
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

	public void setRmtInf(RemittanceInformation3 rmtInf) {
		this.rmtInf = rmtInf;
	}

	public PartyIdentification21 getCdtr() {
		return cdtr;
	}

	public PaymentIdentification1_Ebics23 getPmtId() {
		return pmtId;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		// This output order matches the slot order Parser expects, so written output can be parsed
		// back.
		pmtId.printOut("PmtId", ps);
		amt.printOut("Amt", ps);
		cdtrAgt.printOut("CdtrAgt", ps);
		cdtr.printOut("Cdtr", ps);
		cdtrAcct.printOut("CdtrAcct", ps);
		// RmtInf is written only when set, which matches the optional slot 5.
		if (rmtInf != null) {
			rmtInf.printOut("RmtInf", ps);
		}
	}

	public static class Parser extends ElementParser {

		final CreditTransferTransactionInformation2 toReturn = new CreditTransferTransactionInformation2();

		public Parser() {
			super(0);
		}

		@Override
		protected ElementParser createChild(String uri, String localName,
				String qName) throws SAXException {
			// The namespace is fixed here rather than passed in by the parent; elements in any
			// other namespace are rejected, and this URI is handed to each child parser.
			if ("urn:sepade:xsd:pain.001.001.02".equals(uri)) {
				if ("PmtId".equals(localName) && allowChild(0)) {
					return new PaymentIdentification1_Ebics23.Parser(uri);
				} else if ("Amt".equals(localName) && allowChild(1)) {
					return new AmountType3.Parser(uri);
				} else if ("CdtrAgt".equals(localName) && allowChild(2)) {
					return new FinancialInstitution2.Parser(uri);
				} else if ("Cdtr".equals(localName) && allowChild(3)) {
					return new PartyIdentification21.Parser(uri);
				} else if ("CdtrAcct".equals(localName) && allowChild(4)) {
					return new CashAccount8.Parser(uri);
				} else if ("RmtInf".equals(localName) && allowChild(5)) {
					return new RemittanceInformation3.Parser(uri);
				}
			}
			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
			// currentChild is the slot index checked in createChild, so for example a CdtrAcct
			// child ends in slot 4 and is stored as cdtrAcct.
			switch (currentChild) {
			case 0:
				toReturn.pmtId = (PaymentIdentification1_Ebics23) element;
				break;
			case 1:
				toReturn.amt = (AmountType3) element;
				break;
			case 2:
				toReturn.cdtrAgt = (FinancialInstitution2) element;
				break;
			case 3:
				toReturn.cdtr = (PartyIdentification21) element;
				break;
			case 4:
				toReturn.cdtrAcct = (CashAccount8) element;
				break;
			case 5:
				toReturn.rmtInf = (RemittanceInformation3) element;
				break;
			}
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			// Slot 4, CdtrAcct, is the last mandatory child.
			checkLastMandatory(4); // RmtInf is optional
			return toReturn;
		}

	}

}
