/*
 * Models one direct debit transaction of the pain.008.001.01.grp namespace, with ten slots that
 * mix mandatory and optional children. printValue writes slots 0 to 9 in order, and Parser
 * rebuilds the object from SAX callbacks. createChild picks a child parser and slot for each tag,
 * endChild stores the result in the field for the current slot, and endElement checks that the
 * mandatory slots are present. The numbering must stay aligned across all three methods.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DirectDebitTransactionInformation4 extends EbicsElement {


	private static final long serialVersionUID = 1L;
	
	/* mandatory */
	private PaymentIdentification4 pmtId;
	/* optional */
	private PaymentTypeInformation14 pmtTpInf;
	/* mandatory */
	private EuroMax9Amount instdAmt;
	/* optional (assume Charge Bearer=SLEV) */
	private ChargeBearerType2Code chrgBr;
	/* mandatory */
	private DirectDebitTransaction4 drctDbtTx;
	/* mandatory */ 
	private FinancialInstitution2 dbtrAgt;
	/* mandatory */
	private PartyIdentification7 dbtr;
	/* mandatory */ 
	private CashAccount8 dbtrAcct;
	/* optional */
	private PartyIdentification9 ultmtDbtr;
	/* optional */
	RemittanceInformation3 rmtInf;
	
	/**
	 * Used by Parser, which fills the fields through endChild; pmtTpInf and chrgBr have no
	 * setters, so they are only set through parsing.
	 */
	private DirectDebitTransactionInformation4() {
	}
	
	/**
	 * ultmtDbtr, pmtTpInf and chrgBr stay null; only ultmtDbtr can be set afterwards, through
	 * setUltmtDbtr.
	 */
	public DirectDebitTransactionInformation4(PaymentIdentification4 pmtId, EuroMax9Amount instdAmt, DirectDebitTransaction4 drctDbtTx, FinancialInstitution2 dbtrAgt, PartyIdentification7 dbtr, CashAccount8 dbtrAcct, RemittanceInformation3 rmtInf) {
		this.pmtId = pmtId;
		this.instdAmt = instdAmt;
		this.drctDbtTx = drctDbtTx;
		this.dbtrAgt = dbtrAgt;
		this.dbtr = dbtr;
		this.dbtrAcct = dbtrAcct;
		this.rmtInf = rmtInf;
	}
	
	public PaymentIdentification4 getPmtId() {
		return pmtId;
	}
	
	public EuroMax9Amount getInstdAmt() {
		return instdAmt;
	}
	
	public DirectDebitTransaction4 getDrctDbtTx() {
		return drctDbtTx;
	}
	
	public PartyIdentification7 getDbtr() {
		return dbtr;
	}
	
	public CashAccount8 getDbtrAcct() {
		return dbtrAcct;
	}
	
	public FinancialInstitution2 getDbtrAgt() {
		return dbtrAgt;
	}
	
	public PartyIdentification9 getUltmtDbtr() {
		return ultmtDbtr;
	}
	
	public RemittanceInformation3 getRmtInf() {
		return rmtInf;
	}
	
	public void setRmtInf(RemittanceInformation3 rmtInf) {
		this.rmtInf = rmtInf;
	}
	
	public void setUltmtDbtr(PartyIdentification9 ultmtDbtr) {
		this.ultmtDbtr = ultmtDbtr;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		pmtId.printOut("PmtId", ps);
		// pmtTpInf and chrgBr may be null and are handed to the stream rather than called
		// directly. The mandatory children dereferenced around them throw NullPointerException
		// when null.
		ps.printOut("PmtTpInf", pmtTpInf);
		instdAmt.printOut("InstdAmt", ps);
		ps.printOut("ChrgBr", chrgBr);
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

		final DirectDebitTransactionInformation4 toReturn = new DirectDebitTransactionInformation4();
		
		public Parser() {
			super(0);
		}

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			// Tags outside this namespace, or with unknown names, fall through to return null.
			if("urn:sepade:xsd:pain.008.001.01.grp".equals(uri)) {
				if("PmtId".equals(localName) && allowChild(0)) {
					return new PaymentIdentification4.Parser(uri);
				} else if("PmtTpInf".equals(localName) && allowChild(1)) {
					return new PaymentTypeInformation14.Parser(uri);
				} else if("InstdAmt".equals(localName) && allowChild(0, 2)) {
					return new EuroMax9Amount.Parser();
				}  else if("ChrgBr".equals(localName) && allowChild(3)) {
					return ChargeBearerType2Code.SLEV.createParser();
				}  else if("DrctDbtTx".equals(localName) && allowChild(2, 4)) {
					return new DirectDebitTransaction4.Parser(uri);
				} else if("DbtrAgt".equals(localName) && allowChild(5)) {
					return new FinancialInstitution2.Parser(uri);
				} else if("Dbtr".equals(localName) && allowChild(6)) {
					return new PartyIdentification7.Parser(uri);
				} else if("DbtrAcct".equals(localName) && allowChild(7)) {
					return new CashAccount8.Parser(uri);
				} else if("UltmtDbtr".equals(localName) && allowChild(8)) {
					return new PartyIdentification9.Parser(uri);
				} else if("RmtInf".equals(localName) && allowChild(7, 9)) {
					return new RemittanceInformation3.Parser(uri);
				}
			}
			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
			// currentChild matches the slot numbers used in createChild, so each cast fits the
			// parser created for that slot, for example slot 4 comes from
			// DirectDebitTransaction4.Parser.
			switch(currentChild) {
			case 0: {
				toReturn.pmtId = (PaymentIdentification4)element;
				break;
			}
			case 1: {
				toReturn.pmtTpInf = (PaymentTypeInformation14)element;
				break;
			}
			case 2: {
				toReturn.instdAmt = (EuroMax9Amount)element;
				break;
			}
			case 3: {
				toReturn.chrgBr = (ChargeBearerType2Code)element;
				break;
			}
			case 4: {
				toReturn.drctDbtTx = (DirectDebitTransaction4)element;
				break;
			}
			case 5: {
				toReturn.dbtrAgt = (FinancialInstitution2)element;
				break;
			}
			case 6: {
				toReturn.dbtr = (PartyIdentification7)element;
				break;
			}
			case 7: {
				toReturn.dbtrAcct = (CashAccount8)element;
				break;
			}
			case 8: {
				toReturn.ultmtDbtr = (PartyIdentification9)element;
				break;
			}
			case 9: {
				toReturn.rmtInf = (RemittanceInformation3)element;
				break;
			}
			}
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			// Slot 7 is DbtrAcct, the last mandatory child; slots 8 and 9 are optional.
			checkLastMandatory(7);
			return toReturn;
		}
		
	}
	
}
