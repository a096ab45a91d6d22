/*
 * Holds a pair of amounts, a face amount and an amortised value, for XML parsing and printing. The
 * two fields are filled either by the constructor or by createChild while parsing, and printValue
 * writes them in that same order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Specifies the face amount and the amortised value.
 */
public class OriginalAndCurrentQuantities1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private ImpliedCurrencyAndAmount faceAmt;
	public ImpliedCurrencyAndAmount getFaceAmt() { return faceAmt; }
	private ImpliedCurrencyAndAmount amtsdVal;
	public ImpliedCurrencyAndAmount getAmtsdVal() { return amtsdVal; }
	
	/**
	 * The class has no setters, so code that builds an instance supplies both amounts here.
	 */
	public OriginalAndCurrentQuantities1(ImpliedCurrencyAndAmount faceAmt, ImpliedCurrencyAndAmount amtsdVal) {
		this.faceAmt = faceAmt;
		this.amtsdVal = amtsdVal;
	}
	
	public OriginalAndCurrentQuantities1() { }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// FaceAmt is checked with index 0 and AmtsdVal with index 1, which matches the order
			// in which printValue writes them.
			if ("FaceAmt".equals(localName) && parser.allowChild(0)) return faceAmt = new ImpliedCurrencyAndAmount();
			if ("AmtsdVal".equals(localName) && parser.allowChild(1)) return amtsdVal = new ImpliedCurrencyAndAmount();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 1, the same index createChild uses for AmtsdVal, the last child of this element.
		parser.checkLastMandatory(1);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FaceAmt", faceAmt);
		ps.printElement(null, "AmtsdVal", amtsdVal);
	}
}
