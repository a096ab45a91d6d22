/*
 * Holds control totals: a required NbOfTxs count and an optional CtrlSum amount. Parsing fills
 * them by local name, and printing writes them in that order.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ControlData1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Required; it has no setter, so set it through the constructor or by parsing.
	 */
	private Max15NumericText nbOfTxs;
	
	public Max15NumericText getNbOfTxs() {
		return nbOfTxs;
	}


	private DecimalNumber ctrlSum;
	
	public DecimalNumber getCtrlSum() {
		return ctrlSum;
	}

	public void setCtrlSum(DecimalNumber ctrlSum) {
		this.ctrlSum = ctrlSum;
	}

	public ControlData1(Max15NumericText nbOfTxs) {
		this.nbOfTxs = nbOfTxs;
	}
	
	public ControlData1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("NbOfTxs".equals(localName) && parser.allowChild(0)) return (nbOfTxs = new Max15NumericText());
			// CtrlSum is checked at position 1, after NbOfTxs at 0.
			if ("CtrlSum".equals(localName) && parser.allowChild(1)) return (ctrlSum = new DecimalNumber());
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 0 is NbOfTxs, the only child the non-default constructor takes.
		parser.checkLastMandatory(0);	}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "NbOfTxs", nbOfTxs);
ps.printElement(null, "CtrlSum", ctrlSum);

	}

}
