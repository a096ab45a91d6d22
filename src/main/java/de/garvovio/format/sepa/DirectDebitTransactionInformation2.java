/*
 * Models one direct debit transaction of the pain.008.001.01 namespace, with six mandatory
 * children followed by optional ultimate debtor and remittance data. printValue writes them in
 * slot order, and Parser rebuilds them from SAX callbacks. createChild maps each tag to a child
 * parser and a slot, endChild stores the result under the current slot, and endElement checks the
 * mandatory slots. The same slot order 0 to 7 must hold across createChild, endChild and
 * printValue.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DirectDebitTransactionInformation2 extends EbicsElement {


	private static final long serialVersionUID = 1L;
	
	/* mandatory */
	private PaymentIdentification1_Ebics23 pmtId;
	/* mandatory */
	private EuroMax9Amount instdAmt;
	/* mandatory */
	private DirectDebitTransaction4 drctDbtTx;
	/* mandatory */ 
	private FinancialInstitution2 dbtrAgt;
	/* mandatory */
	private PartyIdentification23 dbtr;
	/* mandatory */ 
	private CashAccount8 dbtrAcct;
	/* optional */
	private PartyIdentification12 ultmtDbtr;
	/* optional */
	RemittanceInformation3 rmtInf;
	
	/**
	 * Used only by Parser, which fills the fields through endChild.
	 */
	private DirectDebitTransactionInformation2() {
	}
	
	/**
	 * ultmtDbtr and rmtInf are not set here; use setUltmtDbtr and setRmtInf after construction.
	 */
	public DirectDebitTransactionInformation2(PaymentIdentification1_Ebics23 pmtId, EuroMax9Amount instdAmt, DirectDebitTransaction4 drctDbtTx, FinancialInstitution2 dbtrAgt, PartyIdentification23 dbtr, CashAccount8 dbtrAcct) {
		this.pmtId = pmtId;
		this.instdAmt = instdAmt;
		this.drctDbtTx = drctDbtTx;
		this.dbtrAgt = dbtrAgt;
		this.dbtr = dbtr;
		this.dbtrAcct = dbtrAcct;
	}
	
	public PaymentIdentification1_Ebics23 getPmtId() {
		return pmtId;
	}
	
	public EuroMax9Amount getInstdAmt() {
		return instdAmt;
	}
	
	public DirectDebitTransaction4 getDrctDbtTx() {
		return drctDbtTx;
	}
	
	public PartyIdentification23 getDbtr() {
		return dbtr;
	}
	
	public CashAccount8 getDbtrAcct() {
		return dbtrAcct;
	}
	
	public FinancialInstitution2 getDbtrAgt() {
		return dbtrAgt;
	}
	
	public PartyIdentification12 getUltmtDbtr() {
		return ultmtDbtr;
	}
	
	public RemittanceInformation3 getRmtInf() {
		return rmtInf;
	}
	
	public void setRmtInf(RemittanceInformation3 rmtInf) {
		this.rmtInf = rmtInf;
	}
	
	public void setUltmtDbtr(PartyIdentification12 ultmtDbtr) {
		this.ultmtDbtr = ultmtDbtr;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		// The six mandatory children are called directly, so a null one throws
		// NullPointerException, while the two optional ones are skipped when null.
		pmtId.printOut("PmtId", ps);
		instdAmt.printOut("InstdAmt", ps);
		drctDbtTx.printOut("DrctDbtTx", ps);
		dbtrAgt.printOut("DbtrAgt", ps);
		dbtr.printOut("Dbtr", ps);
		dbtrAcct.printOut("DbtrAcct", ps);
		if(ultmtDbtr != null) {
			ultmtDbtr.printOut("UltmtDbtr", ps);
		}
		if(rmtInf != null) {
			rmtInf.printOut("RmtInf", ps);
		}
	}

	public static class Parser extends ElementParser {

		final DirectDebitTransactionInformation2 toReturn = new DirectDebitTransactionInformation2();
		
		public Parser() {
			super(0);
		}

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			// This namespace has no ".grp" suffix, unlike DirectDebitTransactionInformation4; tags
			// in any other namespace return null.
			if("urn:sepade:xsd:pain.008.001.01".equals(uri)) {
				if("PmtId".equals(localName) && allowChild(0)) {
					return new PaymentIdentification1_Ebics23.Parser(uri);
				} else if("InstdAmt".equals(localName) && allowChild(1)) {
					// EuroMax9Amount.Parser takes no namespace argument, unlike the other child
					// parsers.
					return new EuroMax9Amount.Parser();
				} else if("DrctDbtTx".equals(localName) && allowChild(2)) {
					return new DirectDebitTransaction4.Parser(uri);
				} else if("DbtrAgt".equals(localName) && allowChild(3)) {
					return new FinancialInstitution2.Parser(uri);
				} else if("Dbtr".equals(localName) && allowChild(4)) {
					return new PartyIdentification23.Parser(uri);
				} else if("DbtrAcct".equals(localName) && allowChild(5)) {
					return new CashAccount8.Parser(uri);
				} else if("UltmtDbtr".equals(localName) && allowChild(6)) {
					return new PartyIdentification12.Parser(uri);
				} else if("RmtInf".equals(localName) && allowChild(5, 7)) {
					return new RemittanceInformation3.Parser(uri);
				}
			}
			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
			// currentChild is the slot of the child just finished, numbered as in createChild, so
			// each cast matches the parser chosen for that slot.
			switch(currentChild) {
			case 0: {
				toReturn.pmtId = (PaymentIdentification1_Ebics23)element;
				break;
			}
			case 1: {
				toReturn.instdAmt = (EuroMax9Amount)element;
				break;
			}
			case 2: {
				toReturn.drctDbtTx = (DirectDebitTransaction4)element;
				break;
			}
			case 3: {
				toReturn.dbtrAgt = (FinancialInstitution2)element;
				break;
			}
			case 4: {
				toReturn.dbtr = (PartyIdentification23)element;
				break;
			}
			case 5: {
				toReturn.dbtrAcct = (CashAccount8)element;
				break;
			}
			case 6: {
				toReturn.ultmtDbtr = (PartyIdentification12)element;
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
			// Slot 5 is DbtrAcct, the last mandatory child; UltmtDbtr at 6 and RmtInf at 7 may be
			// missing.
			checkLastMandatory(5);
			return toReturn;
		}
		
	}
	
}
