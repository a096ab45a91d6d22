/*
 * Holds a TrckNb and a TrckVal that are read from XML at positions 0 and 1 and printed in that
 * order. TrckVal is the value the one-argument constructor takes, and it has no setter. When the
 * element closes, endElement checks position 1, which is where TrckVal is created.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for TrackData1 complex type.
 * 
 */
public class TrackData1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private Exact1NumericText trckNb;

	public Exact1NumericText getTrckNb() {
		return trckNb;
	}
	
	public void setTrckNb(Exact1NumericText trckNb) {
		this.trckNb = trckNb;
	}
	private Max140Text trckVal;

	public Max140Text getTrckVal() {
		return trckVal;
	}
	
	public TrackData1(Max140Text trckVal) {
		this.trckVal = trckVal;
	}
	
	public TrackData1() {	
		
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		
		if (parser.isParentUri(uri)) {
				
				if ("TrckNb".equals(localName) && parser.allowChild(0)) {
					trckNb = new Exact1NumericText();
					return trckNb;
				}
				// TrckVal pairs -1 with its position 1, while TrckNb at position 0 passes a single
				// argument.
				if ("TrckVal".equals(localName) && parser.allowChild(-1, 1)) {
					trckVal = new Max140Text();
					return trckVal;
				}
				
		}
		
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
		
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		
		ps.printElement(null, "TrckNb", trckNb);
		ps.printElement(null, "TrckVal", trckVal);
		
	}
	
}
