/*
 * Element pairing two amounts, FaceAmt and AmtsdVal, both of type ImpliedCurrencyAndAmount; both
 * are supplied by the full constructor and neither has a setter. createChild creates and stores
 * FaceAmt at position 0 and AmtsdVal at position 1 as they are met. endElement passes position 1,
 * the last constructor-set child, to checkLastMandatory, and printValue writes the two in that
 * order.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OriginalAndCurrentQuantities1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private ImpliedCurrencyAndAmount faceAmt;
	private ImpliedCurrencyAndAmount amtsdVal;

	public ImpliedCurrencyAndAmount getFaceAmt() {
		return faceAmt;
	}

	public ImpliedCurrencyAndAmount getAmtsdVal() {
		return amtsdVal;
	}

	public OriginalAndCurrentQuantities1(ImpliedCurrencyAndAmount faceAmt,
			ImpliedCurrencyAndAmount amtsdVal) {
		this.faceAmt = faceAmt;
		this.amtsdVal = amtsdVal;
	}

	public OriginalAndCurrentQuantities1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Names outside the parent's namespace, or not listed here, yield null.
		if (parser.isParentUri(uri)) {
			if ("FaceAmt".equals(localName) && parser.allowChild(0)) {
				return this.faceAmt = new ImpliedCurrencyAndAmount();
			} else if ("AmtsdVal".equals(localName) && parser.allowChild(1)) {
				return this.amtsdVal = new ImpliedCurrencyAndAmount();
			}
		}

		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream output) {
		output.printElement(null, "FaceAmt", faceAmt);
		output.printElement(null, "AmtsdVal", amtsdVal);
	}
}
