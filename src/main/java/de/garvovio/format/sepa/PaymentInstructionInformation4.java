/*
 * Models a credit transfer payment block in the pain.001.001.02 namespace in which payment type,
 * charge bearer and method are fixed. getPmtTpInf and getChrgBr return the SEPA and SLEV
 * constants, and printValue always writes those together with TRF. Only the identifier, execution
 * date, debtor data and transactions are stored. The nested Parser builds a blank instance and
 * assigns each finished child by its index. It either forwards each transaction to a
 * Pain00100102Listener or collects it in a list.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.types.XMLDate;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentInstructionInformation4 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private String pmtInfId;
	XMLDate reqdExctnDt;
	private PartyIdentification23 dbtr;
	private CashAccount8 dbtrAcct;
	private FinancialInstitution2 dbtrAgt;
	private List<CreditTransferTransactionInformation2> cdtTrfTxInfs;
	
	/**
	 * Leaves every field null. Parser creates the transaction list only when it has no listener.
	 */
	private PaymentInstructionInformation4() {}
	
	/**
	 * pmtInfId has no setter and no constructor argument, so instances built here print no
	 * PmtInfId.
	 */
	public PaymentInstructionInformation4(XMLDate reqdExctnDt, PartyIdentification23 dbtr, CashAccount8 dbtrAcct, FinancialInstitution2 dbtrAgt, List<CreditTransferTransactionInformation2> cdtTrfTxInfs) {
		this.reqdExctnDt = reqdExctnDt;
		this.dbtr = dbtr;
		this.dbtrAcct = dbtrAcct;
		this.dbtrAgt = dbtrAgt;
		this.cdtTrfTxInfs = cdtTrfTxInfs;
	}

	public XMLDate getReqdExctnDt() {
		return reqdExctnDt;
	}

	public List<CreditTransferTransactionInformation2> getCdtTrfTxInfs() {
		return cdtTrfTxInfs;
	}

	/**
	 * Always the SEPA constant; any PmtTpInf that the parser reads is not stored.
	 */
	public PaymentTypeInformation7 getPmtTpInf() {
		return PaymentTypeInformation7.SEPA;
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

	/**
	 * Always SLEV, whatever ChrgBr the parsed document held.
	 */
	public ChargeBearerType2Code getChrgBr() {
		return ChargeBearerType2Code.SLEV;
	}

	public String getPmtInfId() {
		return pmtInfId;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		if (pmtInfId != null)
			ps.printStringElement("PmtInfId", pmtInfId);
		PaymentMethod5Code.TRF.printOut("PmtMtd", ps);
		PaymentTypeInformation7.SEPA.printOut("PmtTpInf", ps);
		reqdExctnDt.printOut("ReqdExctnDt", ps);
		dbtr.printOut("Dbtr", ps);
		dbtrAcct.printOut("DbtrAcct", ps);
		dbtrAgt.printOut("DbtrAgt", ps);
		ChargeBearerType2Code.SLEV.printOut("ChrgBr", ps);
		// The list must be non-null here, and a parser given a listener leaves it null.
		for (CreditTransferTransactionInformation2 cdtTrfTxInf:cdtTrfTxInfs)
			cdtTrfTxInf.printOut("CdtTrfTxInf", ps);
	}
	
	static class Parser extends ElementParser {
		
		PaymentInstructionInformation4 toReturn = new PaymentInstructionInformation4();
		final Pain00100102Listener listener;
		
		public Parser(Pain00100102Listener listener) {
			super(0);
			this.listener = listener;
			// With a listener, transactions are not kept, so the list is left null and
			// getCdtTrfTxInfs returns null.
			if (listener == null)
				toReturn.cdtTrfTxInfs=new ArrayList<CreditTransferTransactionInformation2>();
		}
		
		protected ElementParser createChild(String uri,String name,String qname) throws SAXException {
			// Children outside the pain.001.001.02 namespace, or ones that allowChild refuses,
			// yield null. CdtTrfTxInf may repeat because a child equal to the current index is let
			// through before allowChild is asked.
			if ("urn:sepade:xsd:pain.001.001.02".equals(uri)) {
				if ("PmtInfId".equals(name) && allowChild(ELEM_PMT_INF_ID))
					return new SimpleStringElement().createParser();
				else
				if ("PmtMtd".equals(name) && allowChild(-1,ELEM_PMT_MTD))
					return PaymentMethod5Code.TRF.createParser();
				else
				if ("PmtTpInf".equals(name) && allowChild(ELEM_PMT_TP_INF))
					return new PaymentTypeInformation7.Parser(uri);
				else
				if ("ReqdExctnDt".equals(name) && allowChild(ELEM_REQD_EXCTN_DT))
					return new XMLDate().createParser();
				else
				if ("Dbtr".equals(name) && allowChild(ELEM_DBTR))
					return new PartyIdentification23.Parser(uri);
				else
				if ("DbtrAcct".equals(name) && allowChild(ELEM_DBTR_ACCT))
					return new CashAccount8.Parser(uri);
				else
				if ("DbtrAgt".equals(name) && allowChild(ELEM_DBTR_AGT))
					return new FinancialInstitution2.Parser(uri);
				else
				if ("ChrgBr".equals(name) && allowChild(ELEM_CHRG_BR))
					return ChargeBearerType2Code.SLEV.createParser();
				else
				if ("CdtTrfTxInf".equals(name) && (currentChild == ELEM_CDT_TRF_TX_INF || allowChild(ELEM_CDT_TRF_TX_INF)))
					return new CreditTransferTransactionInformation2.Parser();
			}
			return null;
		}

		protected void endChild(EbicsElement ret) {
			// PmtMtd, PmtTpInf and ChrgBr have no case, so their parsed values are dropped in
			// favour of the fixed constants.
			switch (currentChild) {
			case ELEM_PMT_INF_ID:
				toReturn.pmtInfId = ((SimpleStringElement) ret).getValue(); break;
			case ELEM_REQD_EXCTN_DT:
				toReturn.reqdExctnDt = (XMLDate) ret; break;
			case ELEM_DBTR:
				toReturn.dbtr = (PartyIdentification23) ret; break;
			case ELEM_DBTR_ACCT:
				toReturn.dbtrAcct = (CashAccount8) ret; break;
			case ELEM_DBTR_AGT:
				toReturn.dbtrAgt = (FinancialInstitution2) ret; break;
			case ELEM_CDT_TRF_TX_INF:
				// This last case needs no break. A listener receives each transaction as soon as
				// it ends; otherwise the transaction goes to the list made in the constructor.
				if (listener != null)
					listener.handleTransaction((CreditTransferTransactionInformation2) ret);
				else
					toReturn.cdtTrfTxInfs.add((CreditTransferTransactionInformation2) ret);
			}
			
		}

		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(ELEM_CDT_TRF_TX_INF);
			return toReturn;
		}
		
		/**
		 * Schema-order indices shared by createChild and endChild through currentChild, with
		 * ChrgBr at 7 just before the transactions.
		 */
		private static final int 
		ELEM_PMT_INF_ID=0, 
		ELEM_PMT_MTD=1, 
		ELEM_PMT_TP_INF=2,
		ELEM_REQD_EXCTN_DT=3,
		ELEM_DBTR=4,
		ELEM_DBTR_ACCT=5,
		ELEM_DBTR_AGT=6,
		ELEM_CHRG_BR=7,
		ELEM_CDT_TRF_TX_INF=8;
		
	}

}
