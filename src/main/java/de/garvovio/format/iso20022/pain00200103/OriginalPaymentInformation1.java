/*
 * Holds one original payment information block: its id text, count, control sum and status, plus
 * repeating reason, per-status count and per-transaction entries. createChild makes an empty value
 * for each recognised child element, then stores or appends it and returns it. printValue writes
 * the fields in the order of the indices passed to the parser checks.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class OriginalPaymentInformation1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text orgnlPmtInfId;

	public Max35Text getOrgnlPmtInfId() {
		return this.orgnlPmtInfId;
	}

	private Max15NumericText orgnlNbOfTxs;

	public Max15NumericText getOrgnlNbOfTxs() {
		return this.orgnlNbOfTxs;
	}

	public void setOrgnlNbOfTxs(final Max15NumericText orgnlNbOfTxs) {
		this.orgnlNbOfTxs = orgnlNbOfTxs;
	}

	private DecimalNumber orgnlCtrlSum;

	public DecimalNumber getOrgnlCtrlSum() {
		return this.orgnlCtrlSum;
	}

	public void setOrgnlCtrlSum(final DecimalNumber orgnlCtrlSum) {
		this.orgnlCtrlSum = orgnlCtrlSum;
	}

	private TransactionGroupStatus3Code pmtInfSts;

	public TransactionGroupStatus3Code getPmtInfSts() {
		return this.pmtInfSts;
	}

	public void setPmtInfSts(final TransactionGroupStatus3Code pmtInfSts) {
		this.pmtInfSts = pmtInfSts;
	}

	/**
	 * Starts empty rather than null; the getter returns this list itself, so entries added through
	 * it are printed.
	 */
	private List<StatusReasonInformation8> stsRsnInfs = new ArrayList<StatusReasonInformation8>(0);

	public List<StatusReasonInformation8> getStsRsnInfs() {
		return this.stsRsnInfs;
	}

	private List<NumberOfTransactionsPerStatus3> nbOfTxsPerStss = new ArrayList<NumberOfTransactionsPerStatus3>(0);

	public List<NumberOfTransactionsPerStatus3> getNbOfTxsPerStss() {
		return this.nbOfTxsPerStss;
	}

	/**
	 * Like the other two lists, it starts empty and is returned live by its getter, so transaction
	 * entries can be added before printing.
	 */
	private List<PaymentTransactionInformation25> txInfAndStss = new ArrayList<PaymentTransactionInformation25>(0);

	public List<PaymentTransactionInformation25> getTxInfAndStss() {
		return this.txInfAndStss;
	}

	/**
	 * The id has no setter, so besides parsing this constructor is the only way to set it.
	 */
	public OriginalPaymentInformation1(final Max35Text orgnlPmtInfId) {
		this.orgnlPmtInfId = orgnlPmtInfId;
	}

	public OriginalPaymentInformation1() {
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("OrgnlPmtInfId".equals(localName)) {
				if (parser.allowChild(0)) {
					return this.orgnlPmtInfId = new Max35Text();
				}
			} else if ("OrgnlNbOfTxs".equals(localName)) {
				// Unlike OriginalGroupInformation20, OrgnlNbOfTxs here uses the single index 1,
				// and OrgnlCtrlSum through TxInfAndSts then pass a leading 0 with positions 2 to
				// 6.
				if (parser.allowChild(1)) {
					return this.orgnlNbOfTxs = new Max15NumericText();
				}
			} else if ("OrgnlCtrlSum".equals(localName)) {
				if (parser.allowChild(0, 2)) {
					return this.orgnlCtrlSum = new DecimalNumber();
				}
			} else if ("PmtInfSts".equals(localName)) {
				if (parser.allowChild(0, 3)) {
					return this.pmtInfSts = new TransactionGroupStatus3Code();
				}
			} else if ("StsRsnInf".equals(localName)) {
				if (parser.allowOrIsChild(0, 4)) {
					final StatusReasonInformation8 ret = new StatusReasonInformation8();
					this.stsRsnInfs.add(ret);
					return ret;
				}
			} else if ("NbOfTxsPerSts".equals(localName)) {
				if (parser.allowOrIsChild(0, 5)) {
					final NumberOfTransactionsPerStatus3 ret = new NumberOfTransactionsPerStatus3();
					this.nbOfTxsPerStss.add(ret);
					return ret;
				}
			} else if ("TxInfAndSts".equals(localName)) {
				// Each TxInfAndSts element appends one entry at the end, keeping document order;
				// any number of them builds up the list.
				if (parser.allowOrIsChild(0, 6)) {
					final PaymentTransactionInformation25 ret = new PaymentTransactionInformation25();
					this.txInfAndStss.add(ret);
					return ret;
				}
			}
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// Passes 0, matching the leading argument in createChild, where the group element class
		// passes 1.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "OrgnlPmtInfId", this.orgnlPmtInfId);
		ps.printElement(null, "OrgnlNbOfTxs", this.orgnlNbOfTxs);
		ps.printElement(null, "OrgnlCtrlSum", this.orgnlCtrlSum);
		ps.printElement(null, "PmtInfSts", this.pmtInfSts);

		ps.printElements(null, "StsRsnInf", this.stsRsnInfs);
		ps.printElements(null, "NbOfTxsPerSts", this.nbOfTxsPerStss);
		// Transaction entries come last, after the reason and count lists, in line with index 6
		// being the highest.
		ps.printElements(null, "TxInfAndSts", this.txInfAndStss);
	}
}
