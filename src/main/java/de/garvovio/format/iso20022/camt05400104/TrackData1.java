/*
 * Maps a tracking-data XML element, with an optional single-digit tracking number and a tracking
 * value, onto two fields. Each child is created as its tag arrives, and both are printed in
 * declaration order.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * TrackData1
 */
public class TrackData1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * TrckNb: TrackingNumber, Exact1NumericText
	 * Tracking number within a tracking sequence.
	 */
	private Exact1NumericText trckNb;
	public Exact1NumericText getTrckNb() { return trckNb; }
	public void setTrckNb(Exact1NumericText trckNb) { this.trckNb = trckNb; }
	
	/**
	 * TrckVal: TrackingValue, Max140Text
	 * Information needed to identify the next organisation in a tracking sequence.
	 */
	private Max140Text trckVal;
	/**
	 * TrckVal has no setter, so outside parsing it enters only through the one-argument
	 * constructor.
	 */
	public Max140Text getTrckVal() { return trckVal; }
	
	/**
	 * constructor
	 */
	public TrackData1(Max140Text trckVal) {
		super();
		this.trckVal = trckVal;
	}
	
	/**
	 * constructor
	 */
	public TrackData1() {
		super();
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
		if (parser.isParentUri(namespaceURI)) {
			if ("TrckNb".equals(localName) && parser.allowChild(0))
				return trckNb = new Exact1NumericText();
			// Index 1 is TrckVal's place after TrckNb, and it is the same index endElement hands
			// to checkLastMandatory when the tag closes.
			if ("TrckVal".equals(localName) && parser.allowChild(-1, 1))
				return trckVal = new Max140Text();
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
