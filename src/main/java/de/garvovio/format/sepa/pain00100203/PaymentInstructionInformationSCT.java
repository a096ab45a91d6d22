/*
 * Represents one payment-information block: batch header fields followed by a list of CdtTrfTxInf
 * transactions. The six-argument constructor sets the six fields that have no setter; the other
 * header fields are set afterwards, and transactions are appended to the live list returned by
 * getCdtTrfTxInfs. When parsing, createChild maps each child tag to a slot from 0 to 12, stores a
 * fresh object in the matching field and returns it for the parser to fill, and endElement checks
 * up to slot 12. printValue writes the fields in that same slot order, ending with the
 * transactions.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentInstructionInformationSCT extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private RestrictedIdentificationSEPA1 pmtInfId;
    private PaymentMethodSCTCode pmtMtd;
    private BatchBookingIndicator btchBookg;
    private Max15NumericText nbOfTxs;
    private DecimalNumber ctrlSum;
    private PaymentTypeInformationSCT1 pmtTpInf;
    private ISODate reqdExctnDt;
    private PartyIdentificationSEPA2 dbtr;
    private CashAccountSEPA1 dbtrAcct;
    private BranchAndFinancialInstitutionIdentificationSEPA1 dbtrAgt;
    private PartyIdentificationSEPA1 ultmtDbtr;
    private ChargeBearerTypeSEPACode chrgBr;

    public RestrictedIdentificationSEPA1 getPmtInfId() {
		return pmtInfId;
	}

	public PaymentMethodSCTCode getPmtMtd() {
		return pmtMtd;
	}

	public BatchBookingIndicator getBtchBookg() {
		return btchBookg;
	}

	public void setBtchBookg(BatchBookingIndicator btchBookg) {
		this.btchBookg = btchBookg;
	}

	public Max15NumericText getNbOfTxs() {
		return nbOfTxs;
	}

	public void setNbOfTxs(Max15NumericText nbOfTxs) {
		this.nbOfTxs = nbOfTxs;
	}

	public DecimalNumber getCtrlSum() {
		return ctrlSum;
	}

	public void setCtrlSum(DecimalNumber ctrlSum) {
		this.ctrlSum = ctrlSum;
	}

	public PaymentTypeInformationSCT1 getPmtTpInf() {
		return pmtTpInf;
	}

	public void setPmtTpInf(PaymentTypeInformationSCT1 pmtTpInf) {
		this.pmtTpInf = pmtTpInf;
	}

	public ISODate getReqdExctnDt() {
		return reqdExctnDt;
	}

	public PartyIdentificationSEPA2 getDbtr() {
		return dbtr;
	}

	public CashAccountSEPA1 getDbtrAcct() {
		return dbtrAcct;
	}

	public BranchAndFinancialInstitutionIdentificationSEPA1 getDbtrAgt() {
		return dbtrAgt;
	}

	public PartyIdentificationSEPA1 getUltmtDbtr() {
		return ultmtDbtr;
	}

	public void setUltmtDbtr(PartyIdentificationSEPA1 ultmtDbtr) {
		this.ultmtDbtr = ultmtDbtr;
	}

	public ChargeBearerTypeSEPACode getChrgBr() {
		return chrgBr;
	}

	public void setChrgBr(ChargeBearerTypeSEPACode chrgBr) {
		this.chrgBr = chrgBr;
	}

    /**
     * Starts empty with capacity 1; the getter hands out this same list, so callers append
     * transactions to it directly, and parsing appends each CdtTrfTxInf in arrival order.
     */
    private List<CreditTransferTransactionInformationSCT> cdtTrfTxInfs = new ArrayList<CreditTransferTransactionInformationSCT>(1);
    
    public List<CreditTransferTransactionInformationSCT> getCdtTrfTxInfs() {
        return cdtTrfTxInfs;
    }

    public PaymentInstructionInformationSCT(RestrictedIdentificationSEPA1 pmtInfId, PaymentMethodSCTCode pmtMtd, ISODate reqdExctnDt, PartyIdentificationSEPA2 dbtr, CashAccountSEPA1 dbtrAcct, BranchAndFinancialInstitutionIdentificationSEPA1 dbtrAgt) {
        this.pmtInfId = pmtInfId;
        this.pmtMtd = pmtMtd;
        this.reqdExctnDt = reqdExctnDt;
        this.dbtr = dbtr;
        this.dbtrAcct = dbtrAcct;
        this.dbtrAgt = dbtrAgt;
    }

    public PaymentInstructionInformationSCT() {
    }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("PmtInfId".equals(localName) && parser.allowChild(0)) {
				return pmtInfId = new RestrictedIdentificationSEPA1();
			} else if ("PmtMtd".equals(localName) && parser.allowChild(1)) {
				return pmtMtd = new PaymentMethodSCTCode();
			} else if ("BtchBookg".equals(localName) && parser.allowChild(2)) {
				return btchBookg = new BatchBookingIndicator();
			} else if ("NbOfTxs".equals(localName) && parser.allowChild(1, 3)) {
				return nbOfTxs = new Max15NumericText();
			} else if ("CtrlSum".equals(localName) && parser.allowChild(1, 4)) {
				return ctrlSum = new DecimalNumber();
			} else if ("PmtTpInf".equals(localName) && parser.allowChild(1, 5)) {
				return pmtTpInf = new PaymentTypeInformationSCT1();
			} else if ("ReqdExctnDt".equals(localName) && parser.allowChild(1, 6)) {
				return reqdExctnDt = new ISODate();
			} else if ("Dbtr".equals(localName) && parser.allowChild(7)) {
				return dbtr = new PartyIdentificationSEPA2();
			} else if ("DbtrAcct".equals(localName) && parser.allowChild(8)) {
				return dbtrAcct = new CashAccountSEPA1();
			} else if ("DbtrAgt".equals(localName) && parser.allowChild(9)) {
				return dbtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA1();
			} else if ("UltmtDbtr".equals(localName) && parser.allowChild(10)) {
				return ultmtDbtr = new PartyIdentificationSEPA1();
			} else if ("ChrgBr".equals(localName) && parser.allowChild(9, 11)) {
				return chrgBr = new ChargeBearerTypeSEPACode();
			} else if ("CdtTrfTxInf".equals(localName) && parser.allowOrIsChild(9, 12)) {
				CreditTransferTransactionInformationSCT toReturn = new CreditTransferTransactionInformationSCT();
				cdtTrfTxInfs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 12, the CdtTrfTxInf slot, which is the highest slot createChild uses.
		parser.checkLastMandatory(12);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "PmtInfId", pmtInfId);
		ps.printElement(null, "PmtMtd", pmtMtd);
		ps.printElement(null, "BtchBookg", btchBookg);
		ps.printElement(null, "NbOfTxs", nbOfTxs);
		ps.printElement(null, "CtrlSum", ctrlSum);
		ps.printElement(null, "PmtTpInf", pmtTpInf);
		ps.printElement(null, "ReqdExctnDt", reqdExctnDt);
		ps.printElement(null, "Dbtr", dbtr);
		ps.printElement(null, "DbtrAcct", dbtrAcct);
		ps.printElement(null, "DbtrAgt", dbtrAgt);
		ps.printElement(null, "UltmtDbtr", ultmtDbtr);
		ps.printElement(null, "ChrgBr", chrgBr);
		// The transaction list goes through printElements, the plural form, while every header
		// field above uses printElement.
		ps.printElements(null, "CdtTrfTxInf", cdtTrfTxInfs);
	}
}
