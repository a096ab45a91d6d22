/*
 * Models one credit transfer payment block: identifier, optional payment type, requested execution
 * date, debtor, debtor account, debtor agent, charge bearer and the credit transfer transactions.
 * printValue writes these in schema order, with the payment method always TRF. The nested Parser
 * stores each finished child by the index in currentChild. Each transaction is either handed to a
 * Pain00100102GrpListener as soon as it is parsed or, when no listener is given, collected in the
 * list.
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

public class PaymentInstructionInformation3 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private String pmtInfId;
	private PaymentTypeInformation7 pmtTpInf;
	XMLDate reqdExctnDt;
	private PartyIdentification21 dbtr;
	private CashAccount8 dbtrAcct;
	private FinancialInstitution2 dbtrAgt;
	private ChargeBearerType2Code chrgBr;
	private List<CreditTransferTransactionInformation5> cdtTrfTxInfs;
	
	/**
	 * The parser's instance starts with an empty list, so the list is never null after parsing,
	 * even when every transaction went to the listener.
	 */
	private PaymentInstructionInformation3() {
		cdtTrfTxInfs = new ArrayList<CreditTransferTransactionInformation5>();
	}
	
	/**
	 * The list is stored as given, not copied, so the caller's later changes appear in printValue.
	 * pmtTpInf and chrgBr stay null until their setters are called.
	 */
	public PaymentInstructionInformation3(String pmtInfId, XMLDate reqdExctnDt, PartyIdentification21 dbtr, CashAccount8 dbtrAcct, FinancialInstitution2 dbtrAgt, List<CreditTransferTransactionInformation5> cdtTrfTxInfs) {
		this.pmtInfId = pmtInfId;
		this.reqdExctnDt = reqdExctnDt;
		this.dbtr = dbtr;
		this.dbtrAcct = dbtrAcct;
		this.dbtrAgt = dbtrAgt;
		this.cdtTrfTxInfs = cdtTrfTxInfs;
	}

	public XMLDate getReqdExctnDt() {
		return reqdExctnDt;
	}

	public PartyIdentification21 getDbtr() {
		return dbtr;
	}

	public CashAccount8 getDbtrAcct() {
		return dbtrAcct;
	}

	public FinancialInstitution2 getDbtrAgt() {
		return dbtrAgt;
	}

	public String getPmtInfId() {
		return pmtInfId;
	}

	public PaymentTypeInformation7 getPmtTpInf() {
		return pmtTpInf;
	}

	public void setPmtTpInf(PaymentTypeInformation7 pmtTpInf) {
		this.pmtTpInf = pmtTpInf;
	}

	public void setChrgBr(ChargeBearerType2Code chrgBr) {
		this.chrgBr = chrgBr;
	}

	public ChargeBearerType2Code getChrgBr() {
		return chrgBr;
	}

	public List<CreditTransferTransactionInformation5> getCdtTrfTxInfs() {
		return cdtTrfTxInfs;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		if (pmtInfId != null)
			ps.printStringElement("PmtInfId", pmtInfId);
		// PmtMtd is not stored, and every instance prints the fixed TRF code.
		PaymentMethod5Code.TRF.printOut("PmtMtd", ps);
		// pmtTpInf and chrgBr can be left unset, and they go through ps.printOut with the value as
		// an argument. The fields below call printOut on themselves and must be non-null.
		ps.printOut("PmtTpInf", pmtTpInf);
		reqdExctnDt.printOut("ReqdExctnDt", ps);
		dbtr.printOut("Dbtr", ps);
		dbtrAcct.printOut("DbtrAcct", ps);
		dbtrAgt.printOut("DbtrAgt", ps);
		ps.printOut("ChrgBr", chrgBr);
		for (CreditTransferTransactionInformation5 cdtTrfTxInf:cdtTrfTxInfs)
			cdtTrfTxInf.printOut("CdtTrfTxInf", ps);
	}
	
	static class Parser extends ElementParser {
		
		PaymentInstructionInformation3 toReturn = new PaymentInstructionInformation3();
		final Pain00100102GrpListener listener;
		
		public Parser(Pain00100102GrpListener listener) {
			super(0);
			this.listener = listener;
		}
		
		/**
		 * Children outside the pain.001.001.02.grp namespace, unknown names, and children that
		 * allowChild refuses give null.
		 */
		protected ElementParser createChild(String uri,String name,String qname) throws SAXException {
			// The CdtTrfTxInf branch tests currentChild before allowChild, so a run of repeated
			// transactions is accepted after the first one.
			if ("urn:sepade:xsd:pain.001.001.02.grp".equals(uri)) {
				if ("PmtInfId".equals(name) && allowChild(ELEM_PMT_INF_ID))
					return new Max35Text.Parser();
				else
				if ("PmtMtd".equals(name) && allowChild(-1,ELEM_PMT_MTD))
					return PaymentMethod5Code.TRF.createParser();
				else
				if ("PmtTpInf".equals(name) && allowChild(ELEM_PMT_TP_INF))
					return new PaymentTypeInformation7.Parser(uri);
				else
				if ("ReqdExctnDt".equals(name) && allowChild(ELEM_PMT_MTD,ELEM_REQD_EXCTN_DT))
					return new XMLDate().createParser();
				else
				if ("Dbtr".equals(name) && allowChild(ELEM_DBTR))
					return new PartyIdentification21.Parser(uri);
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
				if ("CdtTrfTxInf".equals(name) && (currentChild == ELEM_CDT_TRF_TX_INF || allowChild(ELEM_DBTR_AGT,ELEM_CDT_TRF_TX_INF)))
					return new CreditTransferTransactionInformation5.Parser();
			}
			return null;
		}

		protected void endChild(EbicsElement ret) {
			// PmtMtd has no case because its value is always the fixed TRF code.
			switch (currentChild) {
			case ELEM_PMT_INF_ID:
				toReturn.pmtInfId = ((SimpleStringElement) ret).getValue();
				break;
			case ELEM_PMT_TP_INF:
				toReturn.pmtTpInf = (PaymentTypeInformation7) ret;
				break;
			case ELEM_REQD_EXCTN_DT:
				toReturn.reqdExctnDt = (XMLDate) ret;
				break;
			case ELEM_DBTR:
				toReturn.dbtr = (PartyIdentification21) ret;
				break;
			case ELEM_DBTR_ACCT:
				toReturn.dbtrAcct = (CashAccount8) ret;
				break;
			case ELEM_DBTR_AGT:
				toReturn.dbtrAgt = (FinancialInstitution2) ret;
				break;
			case ELEM_CHRG_BR:
				toReturn.chrgBr = (ChargeBearerType2Code) ret;
				break;
			case ELEM_CDT_TRF_TX_INF:
				// With a listener, each transaction is passed on as soon as it ends and is not
				// kept, so the list stays empty. Without a listener, the transaction is appended
				// to the list in document order.
				if (listener != null)
					listener.handleTransaction((CreditTransferTransactionInformation5) ret);
				else
					toReturn.cdtTrfTxInfs.add((CreditTransferTransactionInformation5) ret);
				break;
			}

		}

		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(ELEM_CDT_TRF_TX_INF);
			return toReturn;
		}
		
		/**
		 * Indices follow schema order, from 0 for PmtInfId to 8 for CdtTrfTxInf. createChild
		 * passes them to allowChild, and endChild switches on them.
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
