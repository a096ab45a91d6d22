/*
 * Models a direct debit payment block in the pain.008.001.01 namespace: identifier, payment type,
 * requested collection date, creditor, creditor account, creditor agent and the direct debit
 * transactions. printValue writes them in schema order, with the payment method fixed to DD and
 * the charge bearer fixed to SLEV. The nested Parser assigns each finished child by its index. It
 * either passes each transaction to a Pain00800101Listener or adds it to a list that is created
 * only when there is no listener.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.XMLDate;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentInstructionInformation5 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	private String pmtInfId;
	private PaymentTypeInformation8 pmtTpInf;
	XMLDate reqdColltnDt;
	private PartyIdentification22 cdtr;
	private CashAccount8 cdtrAcct;
	private FinancialInstitution2 cdtrAgt;
	private List<DirectDebitTransactionInformation2> drctDbtTxInfs;
	
	/**
	 * Leaves all fields null for Parser to fill.
	 */
	private PaymentInstructionInformation5() {}
	
	/**
	 * pmtInfId is not set here and has no setter, so only parsed instances print a PmtInfId. The
	 * list is kept by reference.
	 */
	public PaymentInstructionInformation5(PaymentTypeInformation8 pmtTpInf, XMLDate reqdColltnDt, PartyIdentification22 cdtr, CashAccount8 cdtrAcct, FinancialInstitution2 cdtrAgt, List<DirectDebitTransactionInformation2> drctDbtTxInfs) {
		this.pmtTpInf = pmtTpInf;
		this.reqdColltnDt = reqdColltnDt;
		this.cdtr = cdtr;
		this.cdtrAcct = cdtrAcct;
		this.cdtrAgt = cdtrAgt;
		this.drctDbtTxInfs = drctDbtTxInfs;
	}

	public PaymentTypeInformation8 getPmtTpInf() {
		return pmtTpInf;
	}

	public XMLDate getReqdColltnDt() {
		return reqdColltnDt;
	}

	public PartyIdentification22 getCdtr() {
		return cdtr;
	}

	public CashAccount8 getCdtrAcct() {
		return cdtrAcct;
	}

	public FinancialInstitution2 getCdtrAgt() {
		return cdtrAgt;
	}

	public String getPmtInfId() {
		return pmtInfId;
	}
	
	public List<DirectDebitTransactionInformation2> getDrctDbtTxInfs() {
		return drctDbtTxInfs;
	}


	@Override
	public void printValue(EbicsPrintStream ps) {
		if (pmtInfId != null)
			ps.printStringElement("PmtInfId", pmtInfId);
		PaymentMethod2Code.DD.printOut("PmtMtd", ps);
		// pmtTpInf, like every other field printed below, is dereferenced without a check and must
		// be set.
		pmtTpInf.printOut("PmtTpInf", ps);
		reqdColltnDt.printOut("ReqdColltnDt", ps);
		cdtr.printOut("Cdtr", ps);
		cdtrAcct.printOut("CdtrAcct", ps);
		cdtrAgt.printOut("CdtrAgt", ps);
		// ChrgBr is not a field; the SLEV constant is written every time.
		ChargeBearerType2Code.SLEV.printOut("ChrgBr", ps);
		// Needs a non-null list, and a parser given a listener leaves it null.
		for (DirectDebitTransactionInformation2 ddti:drctDbtTxInfs)
			ddti.printOut("DrctDbtTxInf", ps);
	}
	
	static class Parser extends ElementParser {
		
		PaymentInstructionInformation5 toReturn = new PaymentInstructionInformation5();
		final Pain00800101Listener listener;
		
		public Parser(Pain00800101Listener listener) {
			super(0);
			this.listener = listener;
			// Transactions are kept only when there is no listener, so only then is the list
			// created.
			if (listener == null)
				toReturn.drctDbtTxInfs = new ArrayList<DirectDebitTransactionInformation2>();
		}
		
		protected ElementParser createChild(String uri,String name,String qname) throws SAXException {
			// Other namespaces, unknown names and children that allowChild refuses give null.
			// DrctDbtTxInf passes the currentChild test when it directly follows another one, so
			// the element may repeat.
			if ("urn:sepade:xsd:pain.008.001.01".equals(uri)) {
				if ("PmtInfId".equals(name) && allowChild(ELEM_PMT_INF_ID))
					return new Max35Text.Parser();
				else
				if ("PmtMtd".equals(name) && allowChild(-1,ELEM_PMT_MTD))
					return PaymentMethod2Code.DD.createParser();
				else
				if ("PmtTpInf".equals(name) && allowChild(ELEM_PMT_TP_INF))
					return new PaymentTypeInformation8.Parser();
				else
				if ("ReqdColltnDt".equals(name) && allowChild(ELEM_REQD_COLLTN_DT))
					return new XMLDate().createParser();
				else
				if ("Cdtr".equals(name) && allowChild(ELEM_CDTR))
					return new PartyIdentification22.Parser(uri);
				else
				if ("CdtrAcct".equals(name) && allowChild(ELEM_CDTR_ACCT))
					return new CashAccount8.Parser(uri);
				else
				if ("CdtrAgt".equals(name) && allowChild(ELEM_CDTR_AGT))
					return new FinancialInstitution2.Parser(uri);
				else
				if ("ChrgBr".equals(name) && allowChild(ELEM_CHRG_BR))
					return ChargeBearerType2Code.SLEV.createParser();
				else
				if ("DrctDbtTxInf".equals(name) && (currentChild == ELEM_DIRECT_DEBIT_TX_INF || allowChild(ELEM_DIRECT_DEBIT_TX_INF)))
					return new DirectDebitTransactionInformation2.Parser();
			}
			return null;
		}

		protected void endChild(EbicsElement ret) {
			// PmtMtd and ChrgBr have no case, so their parsed values are not kept.
			switch (currentChild) {
			case ELEM_PMT_INF_ID:
				toReturn.pmtInfId = ((Max35Text) ret).getValue(); break;
			case ELEM_PMT_TP_INF:
				toReturn.pmtTpInf = (PaymentTypeInformation8) ret; break;
			case ELEM_REQD_COLLTN_DT:
				toReturn.reqdColltnDt = (XMLDate) ret; break;
			case ELEM_CDTR:
				toReturn.cdtr = (PartyIdentification22) ret; break;
			case ELEM_CDTR_ACCT:
				toReturn.cdtrAcct = (CashAccount8) ret; break;
			case ELEM_CDTR_AGT:
				toReturn.cdtrAgt = (FinancialInstitution2) ret; break;
			case ELEM_DIRECT_DEBIT_TX_INF:
				// A listener gets each transaction as it ends, so none are stored. Without a
				// listener, each transaction is appended in document order.
				if (listener != null)
					listener.handleTransaction((DirectDebitTransactionInformation2) ret);
				else
					toReturn.drctDbtTxInfs.add((DirectDebitTransactionInformation2) ret);
				break;
			}
			
		}

		protected EbicsElement endElement() throws SAXException {
			// Returns the built instance once checkLastMandatory has run on the transaction index,
			// which is the last index in schema order.
			checkLastMandatory(ELEM_DIRECT_DEBIT_TX_INF);
			return toReturn;
		}
	
		/**
		 * Indices run from 0 to 8 in schema order. ELEM_CHRG_BR at 7 sits between the creditor
		 * agent and the transactions.
		 */
		private static final int 
		ELEM_PMT_INF_ID=0, 
		ELEM_PMT_MTD=1, 
		ELEM_PMT_TP_INF=2,
		ELEM_REQD_COLLTN_DT=3,
		ELEM_CDTR=4,
		ELEM_CDTR_ACCT=5,
		ELEM_CDTR_AGT=6,
		ELEM_CHRG_BR=7,
		ELEM_DIRECT_DEBIT_TX_INF=8;
		
	}


}
