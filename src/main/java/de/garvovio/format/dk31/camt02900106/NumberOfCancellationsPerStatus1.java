/*
 * Holds one status with its transaction count and optional control sum. createChild stores each
 * child in its field as the element arrives, endElement asks the parser to confirm the required
 * children, and printValue writes the three back in the same order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Per-status cancellation count, with the count and status required and the control sum optional.
 */
public class NumberOfCancellationsPerStatus1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private Max15NumericText dtldNbOfTxs;
	private CancellationIndividualStatus1Code dtldSts;
	private DecimalNumber dtldCtrlSum;
	
	public Max15NumericText getDtldNbOfTxs() { return dtldNbOfTxs; }
	public CancellationIndividualStatus1Code getDtldSts() { return dtldSts; }
	
	public DecimalNumber getDtldCtrlSum() { return dtldCtrlSum; }
	public void setDtldCtrlSum(DecimalNumber dtldCtrlSum) { this.dtldCtrlSum = dtldCtrlSum; }
	
	/**
	 * Sets the two required children, and the control sum stays null until setDtldCtrlSum is
	 * called.
	 */
	public NumberOfCancellationsPerStatus1(Max15NumericText dtldNbOfTxs, CancellationIndividualStatus1Code dtldSts) {
		this.dtldNbOfTxs = dtldNbOfTxs;
		this.dtldSts = dtldSts;
	}	
	/**
	 * Empty instance for parsing, whose fields are filled later by createChild.
	 */
	public NumberOfCancellationsPerStatus1() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// The indexes 0, 1 and 2 passed to allowChild give each child's place in the sequence.
			// An unmatched local name, a foreign namespace or a failed check returns null.
			if ("DtldNbOfTxs".equals(localName) &&  parser.allowChild(0)) return dtldNbOfTxs = new Max15NumericText();
			if ("DtldSts".equals(localName) &&  parser.allowChild(1)) return dtldSts = new CancellationIndividualStatus1Code();
			if ("DtldCtrlSum".equals(localName) &&  parser.allowChild(2)) return dtldCtrlSum = new DecimalNumber();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// A missing count or status fails the parse.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The print order follows the index order used in createChild.
		ps.printElement(null, "DtldNbOfTxs", dtldNbOfTxs);
		ps.printElement(null, "DtldSts", dtldSts);
		ps.printElement(null, "DtldCtrlSum", dtldCtrlSum);		
	}
	
}
