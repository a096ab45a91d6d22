/*
 * Models one payment instruction block of fourteen child elements in a fixed order, ending with a
 * repeatable list of DrctDbtTxInf entries. The full constructor sets the eight children that have
 * no setter, and setters cover the five optional ones. Entries are added through the list returned
 * by getDrctDbtTxInfs. During parsing, createChild maps each element name to a fresh field value
 * and checks its position index, from 0 for PmtInfId to 13 for DrctDbtTxInf. endElement then runs
 * the mandatory check, and printValue writes the children in that same index order.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentInstructionInformationSDD extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	/**
	 * @see #getPmtInfId()
	 */
	private RestrictedIdentificationSEPA1 pmtInfId;

	public RestrictedIdentificationSEPA1 getPmtInfId() {
		return pmtInfId;
	}
	


	/**
	 * @see #getPmtMtd()
	 */
	private PaymentMethod2Code pmtMtd;

	public PaymentMethod2Code getPmtMtd() {
		return pmtMtd;
	}
	


	/**
	 * @see #getBtchBookg()
	 * @see #setBtchBookg(BatchBookingIndicator)
	 */
	private BatchBookingIndicator btchBookg;

	public BatchBookingIndicator getBtchBookg() {
		return btchBookg;
	}

	/**
	 * @param btchBookg
	 * @see #getBtchBookg()
	 */
	public void setBtchBookg(BatchBookingIndicator btchBookg) {
		this.btchBookg = btchBookg;
	}
	


	/**
	 * @see #getNbOfTxs()
	 */
	private Max15NumericText nbOfTxs;

	public Max15NumericText getNbOfTxs() {
		return nbOfTxs;
	}
	


	/**
	 * @see #getCtrlSum()
	 */
	private DecimalNumber ctrlSum;

	public DecimalNumber getCtrlSum() {
		return ctrlSum;
	}
	


	/**
	 * @see #getPmtTpInf()
	 * @see #setPmtTpInf(PaymentTypeInformationSDD)
	 */
	private PaymentTypeInformationSDD pmtTpInf;

	public PaymentTypeInformationSDD getPmtTpInf() {
		return pmtTpInf;
	}

	/**
	 * @param pmtTpInf
	 * @see #getPmtTpInf()
	 */
	public void setPmtTpInf(PaymentTypeInformationSDD pmtTpInf) {
		this.pmtTpInf = pmtTpInf;
	}
	


	/**
	 * @see #getReqdColltnDt()
	 */
	private ISODate reqdColltnDt;

	public ISODate getReqdColltnDt() {
		return reqdColltnDt;
	}
	


	/**
	 * @see #getCdtr()
	 */
	private PartyIdentificationSEPA5 cdtr;

	public PartyIdentificationSEPA5 getCdtr() {
		return cdtr;
	}
	


	/**
	 * @see #getCdtrAcct()
	 */
	private CashAccountSEPA1 cdtrAcct;

	public CashAccountSEPA1 getCdtrAcct() {
		return cdtrAcct;
	}
	


	/**
	 * @see #getCdtrAgt()
	 */
	private BranchAndFinancialInstitutionIdentificationSEPA3 cdtrAgt;

	public BranchAndFinancialInstitutionIdentificationSEPA3 getCdtrAgt() {
		return cdtrAgt;
	}
	


	/**
	 * @see #getUltmtCdtr()
	 * @see #setUltmtCdtr(PartyIdentificationSEPA1)
	 */
	private PartyIdentificationSEPA1 ultmtCdtr;

	public PartyIdentificationSEPA1 getUltmtCdtr() {
		return ultmtCdtr;
	}

	/**
	 * @param ultmtCdtr
	 * @see #getUltmtCdtr()
	 */
	public void setUltmtCdtr(PartyIdentificationSEPA1 ultmtCdtr) {
		this.ultmtCdtr = ultmtCdtr;
	}
	


	/**
	 * @see #getChrgBr()
	 * @see #setChrgBr(ChargeBearerTypeSEPACode)
	 */
	private ChargeBearerTypeSEPACode chrgBr;

	public ChargeBearerTypeSEPACode getChrgBr() {
		return chrgBr;
	}

	/**
	 * @param chrgBr
	 * @see #getChrgBr()
	 */
	public void setChrgBr(ChargeBearerTypeSEPACode chrgBr) {
		this.chrgBr = chrgBr;
	}
	


	/**
	 * @see #getCdtrSchmeId()
	 * @see #setCdtrSchmeId(PartyIdentificationSEPA3)
	 */
	private PartyIdentificationSEPA3 cdtrSchmeId;

	public PartyIdentificationSEPA3 getCdtrSchmeId() {
		return cdtrSchmeId;
	}

	/**
	 * @param cdtrSchmeId
	 * @see #getCdtrSchmeId()
	 */
	public void setCdtrSchmeId(PartyIdentificationSEPA3 cdtrSchmeId) {
		this.cdtrSchmeId = cdtrSchmeId;
	}
	

	/**
	 * @see #getDrctDbtTxInfs
	 */
	private List<DirectDebitTransactionInformationSDD> drctDbtTxInfs = new ArrayList<DirectDebitTransactionInformationSDD>(1);

	/**
	 * @return drctDbtTxInfs
	 */
	public List<DirectDebitTransactionInformationSDD> getDrctDbtTxInfs() {
		// Returns the field itself, so callers add entries to this list directly. It starts empty
		// with capacity 1, and the shown code never reassigns it.
		return drctDbtTxInfs;
	}

	
	/**
	 * Create a new instance
	 *
	 * @param pmtInfId
	 * @param pmtMtd
	 * @param nbOfTxs
	 * @param ctrlSum
	 * @param reqdColltnDt
	 * @param cdtr
	 * @param cdtrAcct
	 * @param cdtrAgt
	 */
	public  PaymentInstructionInformationSDD(RestrictedIdentificationSEPA1 pmtInfId, PaymentMethod2Code pmtMtd, Max15NumericText nbOfTxs, DecimalNumber ctrlSum, ISODate reqdColltnDt, PartyIdentificationSEPA5 cdtr, CashAccountSEPA1 cdtrAcct, BranchAndFinancialInstitutionIdentificationSEPA3 cdtrAgt) {
		this.pmtInfId = pmtInfId;
		this.pmtMtd = pmtMtd;
		this.nbOfTxs = nbOfTxs;
		this.ctrlSum = ctrlSum;
		this.reqdColltnDt = reqdColltnDt;
		this.cdtr = cdtr;
		this.cdtrAcct = cdtrAcct;
		this.cdtrAgt = cdtrAgt;
	}


	/**
	 * Parser constructor
	 */
	public  PaymentInstructionInformationSDD() {
		// Do nothing...
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {

		if (! parser.isParentUri(uri)) {
			// not for me.
			return null;
		}


		// Each branch pairs an element name with its index in the child sequence. The
		// single-argument allowChild is used where the child just before is one the full
		// constructor requires, or where the child is the first.
		if ("PmtInfId".equals(localName) && parser.allowChild(0)) {
			return pmtInfId = new RestrictedIdentificationSEPA1();
		}


		if ("PmtMtd".equals(localName) && parser.allowChild(1)) {
			return pmtMtd = new PaymentMethod2Code();
		}


		if ("BtchBookg".equals(localName) && parser.allowChild(2)) {
			return btchBookg = new BatchBookingIndicator();
		}


		// The two-argument form first passes the index of the nearest earlier child the full
		// constructor requires. Here that is PmtMtd at 1, because BtchBookg at 2 is optional;
		// NbOfTxs itself is at 3.
		if ("NbOfTxs".equals(localName) && parser.allowChild(1, 3)) {
			return nbOfTxs = new Max15NumericText();
		}


		if ("CtrlSum".equals(localName) && parser.allowChild(4)) {
			return ctrlSum = new DecimalNumber();
		}


		if ("PmtTpInf".equals(localName) && parser.allowChild(5)) {
			return pmtTpInf = new PaymentTypeInformationSDD();
		}


		// Follows the same pattern. CtrlSum at 4 is the nearest required predecessor, since
		// PmtTpInf at 5 is optional, and ReqdColltnDt sits at 6.
		if ("ReqdColltnDt".equals(localName) && parser.allowChild(4, 6)) {
			return reqdColltnDt = new ISODate();
		}


		if ("Cdtr".equals(localName) && parser.allowChild(7)) {
			return cdtr = new PartyIdentificationSEPA5();
		}


		if ("CdtrAcct".equals(localName) && parser.allowChild(8)) {
			return cdtrAcct = new CashAccountSEPA1();
		}


		if ("CdtrAgt".equals(localName) && parser.allowChild(9)) {
			return cdtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA3();
		}


		if ("UltmtCdtr".equals(localName) && parser.allowChild(10)) {
			return ultmtCdtr = new PartyIdentificationSEPA1();
		}


		// CdtrAgt at 9 is the nearest required predecessor because UltmtCdtr at 10 is optional;
		// ChrgBr itself is at 11.
		if ("ChrgBr".equals(localName) && parser.allowChild(9, 11)) {
			return chrgBr = new ChargeBearerTypeSEPACode();
		}


		// Still anchored at CdtrAgt, index 9, because UltmtCdtr and ChrgBr before it are both
		// optional.
		if ("CdtrSchmeId".equals(localName) && parser.allowChild(9, 12)) {
			return cdtrSchmeId = new PartyIdentificationSEPA3();
		}


		// This is the only repeatable child. Each DrctDbtTxInf start tag appends a new instance to
		// the list and returns it to be filled, so entries keep their document order. Only this
		// branch uses allowOrIsChild, with the same anchor 9 and its own index 13.
		if ("DrctDbtTxInf".equals(localName) && parser.allowOrIsChild(9, 13)) {
			DirectDebitTransactionInformationSDD toReturn = new DirectDebitTransactionInformationSDD();
			drctDbtTxInfs.add(toReturn);
			return toReturn;
		}

		return null;
	}
	/**
	 * Passes 13, the index of DrctDbtTxInf, the final child in the sequence.
	 */
	@Override
		protected void endElement(ElementParser parser)
				throws SAXException {
			// Check mandatory elems
			parser.checkLastMandatory(13);
		}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		
		// The print order follows the indexes 0 to 13 used in createChild, so moving these lines
		// changes the order of the children in the output.
		ps.printElement(null, "PmtInfId", pmtInfId);
		ps.printElement(null, "PmtMtd", pmtMtd);
		ps.printElement(null, "BtchBookg", btchBookg);
		ps.printElement(null, "NbOfTxs", nbOfTxs);
		ps.printElement(null, "CtrlSum", ctrlSum);
		ps.printElement(null, "PmtTpInf", pmtTpInf);
		ps.printElement(null, "ReqdColltnDt", reqdColltnDt);
		ps.printElement(null, "Cdtr", cdtr);
		ps.printElement(null, "CdtrAcct", cdtrAcct);
		ps.printElement(null, "CdtrAgt", cdtrAgt);
		ps.printElement(null, "UltmtCdtr", ultmtCdtr);
		ps.printElement(null, "ChrgBr", chrgBr);
		ps.printElement(null, "CdtrSchmeId", cdtrSchmeId);
		ps.printElements(null, "DrctDbtTxInf", drctDbtTxInfs);
	}
}
