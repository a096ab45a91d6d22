/*
 * Root-level form of a per-status transaction count. createChild fills the count, status and
 * optional control sum from child elements, endElement checks through the required status, and
 * printValue writes them back in that order without any namespace declarations of its own.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class NumberOfTransactionsPerStatus1 extends EbicsRootElement {
	private static final long serialVersionUID = 1L;
	
	private Max15NumericText dtldNbOfTxs;
	private TransactionIndividualStatus1Code dtldSts;
	private DecimalNumber dtldCtrlSum;
	
	/**
	 * Type name handed to the root-element base class.
	 */
	@Override
	public String name() { return "NumberOfTransactionsPerStatus1"; }

	/**
	 * Left empty, so this element adds no namespace declarations when it is printed.
	 */
	@Override
	protected void addNamespaceDecls(EbicsPrintStream ps) { 
	}

	public Max15NumericText getDtldNbOfTxs() { return dtldNbOfTxs; }
	public TransactionIndividualStatus1Code getDtldSts() { return dtldSts; }
	
	public DecimalNumber getDtldCtrlSum() { return dtldCtrlSum; }
	public void setDtldCtrlSum(DecimalNumber dtldCtrlSum) { this.dtldCtrlSum = dtldCtrlSum; }
	
	/**
	 * Sets the two required children, and the control sum stays null until setDtldCtrlSum is
	 * called.
	 */
	public NumberOfTransactionsPerStatus1(Max15NumericText dtldNbOfTxs, TransactionIndividualStatus1Code dtldSts) {
		this.dtldNbOfTxs = dtldNbOfTxs;
		this.dtldSts = dtldSts;
	}	
	public NumberOfTransactionsPerStatus1() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Positions 0 to 2 set the expected child order. An unknown name or a foreign
			// namespace returns null.
			if ("DtldNbOfTxs".equals(localName) &&  parser.allowChild(0)) return dtldNbOfTxs = new Max15NumericText();
			if ("DtldSts".equals(localName) &&  parser.allowChild(1)) return dtldSts = new TransactionIndividualStatus1Code();
			if ("DtldCtrlSum".equals(localName) &&  parser.allowChild(2)) return dtldCtrlSum = new DecimalNumber();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is DtldSts, so the check stops before the optional DtldCtrlSum at index 2.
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
