/*
 * Holds a group-level header read from or written to XML. It carries a cancellation identifier, an
 * optional RslvdCase, the original message identifiers, creation time, transaction count and
 * control sum, a group status, and two repeatable lists of reasons and per-status counts. The
 * parser calls createChild for each child element, which matches the local name in the parent's
 * namespace and asks the parser to allow it at its position. It then creates the typed child,
 * stores it in the matching field or appends it to a list, and returns it for the parser to fill.
 * endElement runs the mandatory check, and printValue writes everything back in a fixed order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class OriginalGroupHeader5 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private de.garvovio.format.dk31.camt02900106.Max35Text orgnlGrpCxlId;
	public de.garvovio.format.dk31.camt02900106.Max35Text getOrgnlGrpCxlId() {
		return orgnlGrpCxlId;
	}
	public void setOrgnlGrpCxlId(de.garvovio.format.dk31.camt02900106.Max35Text orgnlGrpCxlId) {
		this.orgnlGrpCxlId = orgnlGrpCxlId;
	}
	private de.garvovio.format.dk31.camt02900106.Case3 rslvdCase;
	public de.garvovio.format.dk31.camt02900106.Case3 getRslvdCase() {
		return rslvdCase;
	}
	public void setRslvdCase(de.garvovio.format.dk31.camt02900106.Case3 rslvdCase) {
		this.rslvdCase = rslvdCase;
	}
	/**
	 * No setter: OrgnlMsgId and OrgnlMsgNmId are set only by the two-argument constructor or by
	 * parsing.
	 */
	private de.garvovio.format.dk31.camt02900106.Max35Text orgnlMsgId;
	public de.garvovio.format.dk31.camt02900106.Max35Text getOrgnlMsgId() {
		return orgnlMsgId;
	}
	private de.garvovio.format.dk31.camt02900106.Max35Text orgnlMsgNmId;
	public de.garvovio.format.dk31.camt02900106.Max35Text getOrgnlMsgNmId() {
		return orgnlMsgNmId;
	}
	private de.garvovio.format.dk31.camt02900106.ISODateTime orgnlCreDtTm;
	public de.garvovio.format.dk31.camt02900106.ISODateTime getOrgnlCreDtTm() {
		return orgnlCreDtTm;
	}
	public void setOrgnlCreDtTm(de.garvovio.format.dk31.camt02900106.ISODateTime orgnlCreDtTm) {
		this.orgnlCreDtTm = orgnlCreDtTm;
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
	private de.garvovio.format.dk31.camt02900106.GroupCancellationStatus1Code grpCxlSts;
	public de.garvovio.format.dk31.camt02900106.GroupCancellationStatus1Code getGrpCxlSts() {
		return grpCxlSts;
	}
	public void setGrpCxlSts(de.garvovio.format.dk31.camt02900106.GroupCancellationStatus1Code grpCxlSts) {
		this.grpCxlSts = grpCxlSts;
	}
	/**
	 * Starts empty. The getter returns this list itself, so entries a caller adds are printed, and
	 * parsing appends one entry per CxlStsRsnInf element in document order.
	 */
	private java.util.List<de.garvovio.format.dk31.camt02900106.CancellationStatusReason2> cxlStsRsnInfs =
		new java.util.ArrayList<de.garvovio.format.dk31.camt02900106.CancellationStatusReason2>(0);
	public java.util.List<de.garvovio.format.dk31.camt02900106.CancellationStatusReason2> getCxlStsRsnInfs() {
		return cxlStsRsnInfs;
	}
	private java.util.List<de.garvovio.format.dk31.camt02900106.NumberOfTransactionsPerStatus1> nbOfTxsPerCxlStss =
		new java.util.ArrayList<de.garvovio.format.dk31.camt02900106.NumberOfTransactionsPerStatus1>(0);
	public java.util.List<de.garvovio.format.dk31.camt02900106.NumberOfTransactionsPerStatus1> getNbOfTxsPerCxlStss() {
		return nbOfTxsPerCxlStss;
	}
	/**
	 * Takes the two identifiers that have no setter; every other field starts null and both lists
	 * start empty.
	 */
	public OriginalGroupHeader5(de.garvovio.format.dk31.camt02900106.Max35Text orgnlMsgId,
			de.garvovio.format.dk31.camt02900106.Max35Text orgnlMsgNmId) {
		this.orgnlMsgId = orgnlMsgId;
		this.orgnlMsgNmId = orgnlMsgNmId;
	}
	public OriginalGroupHeader5() {
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
		// Elements from another namespace, or with a name not listed here, fall through to null.
		if (parser.isParentUri(uri)) {
			if ("OrgnlGrpCxlId".equals(localName)) {
				// Each single-value branch assigns a fresh object to its field, so if the parser
				// allows the same name twice, the later object replaces the earlier one.
				if (parser.allowChild(0)) {
					return orgnlGrpCxlId = new de.garvovio.format.dk31.camt02900106.Max35Text();
				}
			}
			if ("RslvdCase".equals(localName)) {
				if (parser.allowChild(-1, 1)) {
					return rslvdCase = new de.garvovio.format.dk31.camt02900106.Case3();
				}
			}
			if ("OrgnlMsgId".equals(localName)) {
				if (parser.allowChild(-1, 2)) {
					return orgnlMsgId = new de.garvovio.format.dk31.camt02900106.Max35Text();
				}
			}
			if ("OrgnlMsgNmId".equals(localName)) {
				if (parser.allowChild(3)) {
					return orgnlMsgNmId = new de.garvovio.format.dk31.camt02900106.Max35Text();
				}
			}
			if ("OrgnlCreDtTm".equals(localName)) {
				if (parser.allowChild(4)) {
					return orgnlCreDtTm = new de.garvovio.format.dk31.camt02900106.ISODateTime();
				}
			}
			if ("OrgnlNbOfTxs".equals(localName)) {
				// The first argument 3 is the position OrgnlMsgNmId is admitted under, and the
				// same value endElement passes to checkLastMandatory. The second argument is this
				// element's own position, counting up from OrgnlGrpCxlId at 0.
				if (parser.allowChild(3, 5)) {
					return orgnlNbOfTxs = new de.garvovio.format.dk31.camt02900106.Max15NumericText();
				}
			}
			if ("OrgnlCtrlSum".equals(localName)) {
				if (parser.allowChild(3, 6)) {
					return orgnlCtrlSum = new de.garvovio.format.dk31.camt02900106.DecimalNumber();
				}
			}
			if ("GrpCxlSts".equals(localName)) {
				if (parser.allowChild(3, 7)) {
					return grpCxlSts = new de.garvovio.format.dk31.camt02900106.GroupCancellationStatus1Code();
				}
			}
			if ("CxlStsRsnInf".equals(localName)) {
				// Repeatable elements use allowOrIsChild rather than allowChild. Each match
				// creates a new entry appended to the list instead of replacing a field.
				if (parser.allowOrIsChild(3, 8)) {
					de.garvovio.format.dk31.camt02900106.CancellationStatusReason2 toReturn = new de.garvovio.format.dk31.camt02900106.CancellationStatusReason2();
					cxlStsRsnInfs.add(toReturn);
					return toReturn;
				}
			}
			if ("NbOfTxsPerCxlSts".equals(localName)) {
				if (parser.allowOrIsChild(3, 9)) {
					de.garvovio.format.dk31.camt02900106.NumberOfTransactionsPerStatus1 toReturn =
						new de.garvovio.format.dk31.camt02900106.NumberOfTransactionsPerStatus1();
					nbOfTxsPerCxlStss.add(toReturn);
					return toReturn;
				}
			}
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
		// 3 is the position of OrgnlMsgNmId, the later of the two identifiers the constructor
		// requires.
		parser.checkLastMandatory(3);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Output order follows positions 0 through 9 from createChild, whatever order the fields
		// were set or parsed in, with both lists written after all single fields.
		ps.printElement(null, "OrgnlGrpCxlId", orgnlGrpCxlId);
		ps.printElement(null, "RslvdCase", rslvdCase);
		ps.printElement(null, "OrgnlMsgId", orgnlMsgId);
		ps.printElement(null, "OrgnlMsgNmId", orgnlMsgNmId);
		ps.printElement(null, "OrgnlCreDtTm", orgnlCreDtTm);
		ps.printElement(null, "OrgnlNbOfTxs", orgnlNbOfTxs);
		ps.printElement(null, "OrgnlCtrlSum", orgnlCtrlSum);
		ps.printElement(null, "GrpCxlSts", grpCxlSts);
		ps.printElements(null, "CxlStsRsnInf", cxlStsRsnInfs);
		ps.printElements(null, "NbOfTxsPerCxlSts", nbOfTxsPerCxlStss);
	}
}
