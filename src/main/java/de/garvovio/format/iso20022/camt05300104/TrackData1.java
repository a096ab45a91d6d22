/*
 * Holds one track's number and value. createChild parses them child by child, and printValue
 * writes them back as TrckNb and then TrckVal.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TrackData1 extends de.garvovio.ebics.schema.EbicsElement {

    private static final long serialVersionUID = 1L;

    public Exact1NumericText getTrckNb() {
		return trckNb;
	}
	public void setTrckNb(Exact1NumericText value) {
		this.trckNb = value;
	}
	public Max140Text getTrckVal() {
		return trckVal;
	}
	/**
	 * trckVal has no setter, so code that builds the object by hand must supply it here.
	 */
	public TrackData1(Max140Text trckVal) {
		super();
		this.trckVal = trckVal;
	}
	public TrackData1() {
		super();
	}

    private Exact1NumericText trckNb;
	
    private Max140Text trckVal;
	
	@Override
	protected de.garvovio.ebics.schema.EbicsElement createChild(
			ElementParser parser, String uri, String localName,
			String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("TrckNb".equals(localName) && parser.allowChild(0))
				return trckNb = new Exact1NumericText();
			else if("TrckVal".equals(localName) && parser.allowChild(-1, 1))
				return trckVal = new Max140Text();
			
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 1 is the index that createChild gives TrckVal, so this names TrckVal as the last
		// mandatory child; TrckNb at index 0 comes before it.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "TrckNb", trckNb);
		ps.printElement(null, "TrckVal", trckVal);
	}

}
