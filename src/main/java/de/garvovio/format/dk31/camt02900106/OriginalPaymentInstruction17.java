/*
 * Holds one payment-information block read from or written to XML. It carries cancellation and
 * payment identifiers, an optional nested OriginalGroupInformation3, a count, a control sum, a
 * status code, and three repeatable lists for reasons, per-status counts and per-transaction
 * entries. createChild maps each child element name to a field or list, creating the typed object
 * and returning it for the parser to fill; a nested OrgnlGrpInf then receives its own children
 * through its own createChild. endElement runs the mandatory check against position 2, and
 * printValue writes the ten elements in position order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class OriginalPaymentInstruction17 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private de.garvovio.format.dk31.camt02900106.Max35Text orgnlPmtInfCxlId;
	public de.garvovio.format.dk31.camt02900106.Max35Text getOrgnlPmtInfCxlId() {
		return orgnlPmtInfCxlId;
	}
	public void setOrgnlPmtInfCxlId(de.garvovio.format.dk31.camt02900106.Max35Text orgnlPmtInfCxlId) {
		this.orgnlPmtInfCxlId = orgnlPmtInfCxlId;
	}
	private de.garvovio.format.dk31.camt02900106.Case3 rslvdCase;
	public de.garvovio.format.dk31.camt02900106.Case3 getRslvdCase() {
		return rslvdCase;
	}
	public void setRslvdCase(de.garvovio.format.dk31.camt02900106.Case3 rslvdCase) {
		this.rslvdCase = rslvdCase;
	}
	/**
	 * No setter; set only by the one-argument constructor or by parsing.
	 */
	private de.garvovio.format.dk31.camt02900106.Max35Text orgnlPmtInfId;
	public de.garvovio.format.dk31.camt02900106.Max35Text getOrgnlPmtInfId() {
		return orgnlPmtInfId;
	}
	/**
	 * Holds the original message identifiers and creation time in a nested element whose own
	 * children are parsed and printed by OriginalGroupInformation3.
	 */
	private de.garvovio.format.dk31.camt02900106.OriginalGroupInformation3 orgnlGrpInf;
	public de.garvovio.format.dk31.camt02900106.OriginalGroupInformation3 getOrgnlGrpInf() {
		return orgnlGrpInf;
	}
	public void setOrgnlGrpInf(de.garvovio.format.dk31.camt02900106.OriginalGroupInformation3 orgnlGrpInf) {
		this.orgnlGrpInf = orgnlGrpInf;
	}
	private de.garvovio.format.dk31.camt02900106.Max15NumericText orgnlNbOfTxs;
	public de.garvovio.format.dk31.camt02900106.Max15NumericText getOrgnlNbOfTxs() {
		return orgnlNbOfTxs;
	}
	public void setOrgnlNbOfTxs(de.garvovio.format.dk31.camt02900106.Max15NumericText orgnlNbOfTxs) {
		this.orgnlNbOfTxs = orgnlNbOfTxs;
	}
	private de.garvovio.format.dk31.camt02900106.DecimalNumber orgnlCtrlSum;
	public de.garvovio.format.dk31.camt02900106.DecimalNumber getOrgnlCtrlSum() {
		return orgnlCtrlSum;
	}
	public void setOrgnlCtrlSum(de.garvovio.format.dk31.camt02900106.DecimalNumber orgnlCtrlSum) {
		this.orgnlCtrlSum = orgnlCtrlSum;
	}
	private de.garvovio.format.dk31.camt02900106.GroupCancellationStatus1Code pmtInfCxlSts;
	public de.garvovio.format.dk31.camt02900106.GroupCancellationStatus1Code getPmtInfCxlSts() {
		return pmtInfCxlSts;
	}
	public void setPmtInfCxlSts(de.garvovio.format.dk31.camt02900106.GroupCancellationStatus1Code pmtInfCxlSts) {
		this.pmtInfCxlSts = pmtInfCxlSts;
	}
	private java.util.List<de.garvovio.format.dk31.camt02900106.CancellationStatusReason2> cxlStsRsnInfs =
		new java.util.ArrayList<de.garvovio.format.dk31.camt02900106.CancellationStatusReason2>(0);
	public java.util.List<de.garvovio.format.dk31.camt02900106.CancellationStatusReason2> getCxlStsRsnInfs() {
		return cxlStsRsnInfs;
	}
	/**
	 * Entries are NumberOfCancellationsPerStatus1, unlike the NumberOfTransactionsPerStatus1 list
	 * in OriginalGroupHeader5, although the element name NbOfTxsPerCxlSts is the same.
	 */
	private java.util.List<de.garvovio.format.dk31.camt02900106.NumberOfCancellationsPerStatus1> nbOfTxsPerCxlStss =
		new java.util.ArrayList<de.garvovio.format.dk31.camt02900106.NumberOfCancellationsPerStatus1>(0);
	public java.util.List<de.garvovio.format.dk31.camt02900106.NumberOfCancellationsPerStatus1> getNbOfTxsPerCxlStss() {
		return nbOfTxsPerCxlStss;
	}
	/**
	 * The getter returns the list itself; parsing appends one PaymentTransaction66 per TxInfAndSts
	 * element, in document order.
	 */
	private java.util.List<de.garvovio.format.dk31.camt02900106.PaymentTransaction66> txInfAndStss =
		new java.util.ArrayList<de.garvovio.format.dk31.camt02900106.PaymentTransaction66>(0);
	public java.util.List<de.garvovio.format.dk31.camt02900106.PaymentTransaction66> getTxInfAndStss() {
		return txInfAndStss;
	}
	/**
	 * Only OrgnlPmtInfId is required here; every other field starts null and every list starts
	 * empty.
	 */
	public OriginalPaymentInstruction17(de.garvovio.format.dk31.camt02900106.Max35Text orgnlPmtInfId) {
		this.orgnlPmtInfId = orgnlPmtInfId;
	}
	public OriginalPaymentInstruction17() {
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
		if (parser.isParentUri(uri)) {
			if ("OrgnlPmtInfCxlId".equals(localName)) {
				if (parser.allowChild(0)) {
					return orgnlPmtInfCxlId = new de.garvovio.format.dk31.camt02900106.Max35Text();
				}
			}
			if ("RslvdCase".equals(localName)) {
				if (parser.allowChild(-1, 1)) {
					return rslvdCase = new de.garvovio.format.dk31.camt02900106.Case3();
				}
			}
			if ("OrgnlPmtInfId".equals(localName)) {
				// OrgnlPmtInfId sits at position 2 with first argument -1, as do the elements
				// before it. Elements after it pass 2 as the first argument, except OrgnlGrpInf,
				// which uses the single-argument form with its position 3.
				if (parser.allowChild(-1, 2)) {
					return orgnlPmtInfId = new de.garvovio.format.dk31.camt02900106.Max35Text();
				}
			}
			if ("OrgnlGrpInf".equals(localName)) {
				if (parser.allowChild(3)) {
					return orgnlGrpInf = new de.garvovio.format.dk31.camt02900106.OriginalGroupInformation3();
				}
			}
			if ("OrgnlNbOfTxs".equals(localName)) {
				if (parser.allowChild(2, 4)) {
					return orgnlNbOfTxs = new de.garvovio.format.dk31.camt02900106.Max15NumericText();
				}
			}
			if ("OrgnlCtrlSum".equals(localName)) {
				if (parser.allowChild(2, 5)) {
					return orgnlCtrlSum = new de.garvovio.format.dk31.camt02900106.DecimalNumber();
				}
			}
			if ("PmtInfCxlSts".equals(localName)) {
				if (parser.allowChild(2, 6)) {
					return pmtInfCxlSts = new de.garvovio.format.dk31.camt02900106.GroupCancellationStatus1Code();
				}
			}
			if ("CxlStsRsnInf".equals(localName)) {
				if (parser.allowOrIsChild(2, 7)) {
					de.garvovio.format.dk31.camt02900106.CancellationStatusReason2 toReturn =
						new de.garvovio.format.dk31.camt02900106.CancellationStatusReason2();
					cxlStsRsnInfs.add(toReturn);
					return toReturn;
				}
			}
			if ("NbOfTxsPerCxlSts".equals(localName)) {
				if (parser.allowOrIsChild(2, 8)) {
					de.garvovio.format.dk31.camt02900106.NumberOfCancellationsPerStatus1 toReturn =
										new de.garvovio.format.dk31.camt02900106.NumberOfCancellationsPerStatus1();
					nbOfTxsPerCxlStss.add(toReturn);
					return toReturn;
				}
			}
			if ("TxInfAndSts".equals(localName)) {
				// TxInfAndSts takes the last position, 9. Like the other lists, it is admitted
				// through allowOrIsChild, and each match adds a new entry.
				if (parser.allowOrIsChild(2, 9)) {
					de.garvovio.format.dk31.camt02900106.PaymentTransaction66 toReturn =
						new de.garvovio.format.dk31.camt02900106.PaymentTransaction66();
					txInfAndStss.add(toReturn);
					return toReturn;
				}
			}
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
		// 2 is the position of OrgnlPmtInfId, the one value the constructor requires.
		parser.checkLastMandatory(2);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Printing order matches positions 0 to 9 used in createChild, regardless of the order in
		// which values were set or parsed; the three lists come last.
		ps.printElement(null, "OrgnlPmtInfCxlId", orgnlPmtInfCxlId);
		ps.printElement(null, "RslvdCase", rslvdCase);
		ps.printElement(null, "OrgnlPmtInfId", orgnlPmtInfId);
		ps.printElement(null, "OrgnlGrpInf", orgnlGrpInf);
		ps.printElement(null, "OrgnlNbOfTxs", orgnlNbOfTxs);
		ps.printElement(null, "OrgnlCtrlSum", orgnlCtrlSum);
		ps.printElement(null, "PmtInfCxlSts", pmtInfCxlSts);
		ps.printElements(null, "CxlStsRsnInf", cxlStsRsnInfs);
		ps.printElements(null, "NbOfTxsPerCxlSts", nbOfTxsPerCxlStss);
		ps.printElements(null, "TxInfAndSts", txInfAndStss);
	}
}
