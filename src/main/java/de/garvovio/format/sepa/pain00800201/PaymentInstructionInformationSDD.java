/*
 * Models one payment information block of a direct debit message: creditor data, a collection date
 * and a run of DrctDbtTxInf transactions. printValue writes these out in a fixed element order,
 * and Parser rebuilds them from SAX events. Parser maps each accepted child name to a position
 * index, and endChild uses the current position to decide which field receives the finished child.
 * When a listener is supplied, transactions are passed to it one by one instead of being collected
 * in the list. The payment method is not stored: it is written as DD on output and discarded on
 * input.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.XMLDate;
import de.garvovio.format.sepa.CashAccountSDD1;
import de.garvovio.format.sepa.PaymentMethod2Code;
import de.garvovio.format.sepa.PaymentTypeInformationSDD;
import de.garvovio.format.sepa.RestrictedIdentification1;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentInstructionInformationSDD extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private RestrictedIdentification1 pmtInfId;
	private PaymentTypeInformationSDD pmtTpInf;
	private XMLDate reqdColltnDt;
	private PartyIdentificationSDD2 cdtr;
	private CashAccountSDD1 cdtrAcct;
	private BranchAndFinancialInstitutionIdentificationSDD1 cdtrAgt;
	private PartyIdentificationSDD1 ultmtCdtr;
	private ChargeBearerTypeSDDCode chrgBr;
	private List<DirectDebitTransactionInformationSDD> drctDbtTxInfs;
	
	/**
	 * Reached only from Parser, which sets fields one at a time; ultmtCdtr, chrgBr and pmtInfId
	 * stay null unless their elements appear.
	 */
	private PaymentInstructionInformationSDD() {}

	/**
	 * ultmtCdtr and chrgBr are optional and set afterwards through their setters. drctDbtTxInfs is
	 * kept as passed and iterated by printValue, so it must not be null.
	 */
	public PaymentInstructionInformationSDD(RestrictedIdentification1 pmtInfId,
			PaymentTypeInformationSDD pmtTpInf, XMLDate reqdColltnDt, PartyIdentificationSDD2 cdtr,
			CashAccountSDD1 cdtrAcct,
			BranchAndFinancialInstitutionIdentificationSDD1 cdtrAgt,
			List<DirectDebitTransactionInformationSDD> drctDbtTxInfs) {
		this.pmtInfId = pmtInfId;
		this.pmtTpInf = pmtTpInf;
		this.reqdColltnDt = reqdColltnDt;
		this.cdtr = cdtr;
		this.cdtrAcct = cdtrAcct;
		this.cdtrAgt = cdtrAgt;
		this.drctDbtTxInfs = drctDbtTxInfs;
	}
	
	public XMLDate getReqdColltnDt() {
		return reqdColltnDt;
	}
	
	public PaymentTypeInformationSDD getPmtTpInf() {
		return pmtTpInf;
	}
	
	public PartyIdentificationSDD2 getCdtr() {
		return cdtr;
	}
	
	public CashAccountSDD1 getCdtrAcct() {
		return cdtrAcct;
	}
	
	public BranchAndFinancialInstitutionIdentificationSDD1 getCdtrAgt() {
		return cdtrAgt;
	}
	
	public ChargeBearerTypeSDDCode getChrgBr() {
		return chrgBr;
	}
	
	public void setChrgBr(ChargeBearerTypeSDDCode chrgBr) {
		this.chrgBr = chrgBr;
	}
	
	public RestrictedIdentification1 getPmtInfId() {
		return pmtInfId;
	}

	public void setPmtInfId(RestrictedIdentification1 pmtInfId) {
		this.pmtInfId = pmtInfId;
	}

	public List<DirectDebitTransactionInformationSDD> getDrctDbtTxInfs() {
		return drctDbtTxInfs;
	}

	public PartyIdentificationSDD1 getUltmtCdtr() {
		return ultmtCdtr;
	}

	public void setUltmtCdtr(PartyIdentificationSDD1 ultmtCdtr) {
		this.ultmtCdtr = ultmtCdtr;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		// pmtInfId, ultmtCdtr and chrgBr are the only members skipped when null; the others are
		// printed unconditionally and must be set.
		if(pmtInfId!=null)
			pmtInfId.printOut("PmtInfId", ps);
		PaymentMethod2Code.DD.printOut("PmtMtd", ps);
		ps.printOut("PmtTpInf", pmtTpInf);
		reqdColltnDt.printOut("ReqdColltnDt", ps);
		cdtr.printOut("Cdtr", ps);
		cdtrAcct.printOut("CdtrAcct", ps);
		cdtrAgt.printOut("CdtrAgt", ps);
		if(ultmtCdtr!=null)
			ultmtCdtr.printOut("UltmtCdtr", ps);
		if(chrgBr!=null)
			ps.printOut("ChrgBr", chrgBr);
		for(DirectDebitTransactionInformationSDD drctDbtTxInf : drctDbtTxInfs)
			drctDbtTxInf.printOut("DrctDbtTxInf", ps);
	}
	
	static class Parser extends ElementParser {
		final PaymentInstructionInformationSDD toReturn = new PaymentInstructionInformationSDD();
		final Pain00800201Listener listener;
		final String parentUri;

		public Parser(String uri, Pain00800201Listener listener) {
			super(0);
			this.listener = listener;
			// Without a listener the parser collects transactions itself. With one, drctDbtTxInfs
			// stays null and getDrctDbtTxInfs returns null on the parsed result.
			if(listener==null)
				toReturn.drctDbtTxInfs = new ArrayList<DirectDebitTransactionInformationSDD>();
			parentUri = uri;
		}

		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if(parentUri.equals(uri)) {
				if("PmtInfId".equals(localName) && allowChild(0)) 
					return new RestrictedIdentification1.Parser();
				// PmtMtd sits at position 1, which has no case in endChild, so the parsed method
				// value is dropped.
				if("PmtMtd".equals(localName) && allowChild(-1, 1)) 
					return PaymentMethod2Code.DD.createParser();
				if("PmtTpInf".equals(localName) && allowChild(2)) 
					return new PaymentTypeInformationSDD.Parser(uri);
				if("ReqdColltnDt".equals(localName) && allowChild(3)) 
					return new XMLDate().createParser();
				if("Cdtr".equals(localName) && allowChild(4)) 
					return new PartyIdentificationSDD2.Parser(uri);
				if("CdtrAcct".equals(localName) && allowChild(5)) 
					return new CashAccountSDD1.Parser(uri);
				if("CdtrAgt".equals(localName) && allowChild(6)) 
					return new BranchAndFinancialInstitutionIdentificationSDD1.Parser(uri);
				if("UltmtCdtr".equals(localName) && allowChild(7)) 
					return new PartyIdentificationSDD1.Parser(uri);
				if("ChrgBr".equals(localName) && allowChild(6, 8)) 
					return ChargeBearerTypeSDDCode.SLEV.createParser();
				// The currentChild==9 test lets a further DrctDbtTxInf be accepted after one has
				// already been read, which is how the element repeats.
				if("DrctDbtTxInf".equals(localName) && (currentChild==9 || allowChild(6, 9))) 
					return new DirectDebitTransactionInformationSDD.Parser(uri);
			}
			return null;
		}
		@Override
		protected void endChild(EbicsElement element) {
			// Each case number matches the position given to allowChild for that element in
			// createChild, so changing one requires changing the other.
			switch(currentChild) {
				case 0:
					toReturn.pmtInfId = (RestrictedIdentification1) element;
					break;
				case 2:
					toReturn.pmtTpInf = (PaymentTypeInformationSDD) element;
					break;
				case 3:
					toReturn.reqdColltnDt = (XMLDate)element;
					break;
				case 4:
					toReturn.cdtr = (PartyIdentificationSDD2) element;
					break;
				case 5:
					toReturn.cdtrAcct = (CashAccountSDD1) element;
					break;
				case 6:
					toReturn.cdtrAgt = (BranchAndFinancialInstitutionIdentificationSDD1) element;
					break;
				case 7:
					toReturn.ultmtCdtr = (PartyIdentificationSDD1) element;
					break;
				case 8:
					toReturn.chrgBr = (ChargeBearerTypeSDDCode) element;
					break;
				case 9: 
					// Handing each transaction to handleTransaction keeps it from accumulating in
					// toReturn.
					if(listener!=null)
						listener.handleTransaction((DirectDebitTransactionInformationSDD) element);
					else
						toReturn.drctDbtTxInfs.add((DirectDebitTransactionInformationSDD) element);
					break;
			}
		}
		protected EbicsElement endElement() throws SAXException {
			// Passed 9, the DrctDbtTxInf position, before the built instance is handed back.
			checkLastMandatory(9);
			return toReturn;
		}
	}
}
