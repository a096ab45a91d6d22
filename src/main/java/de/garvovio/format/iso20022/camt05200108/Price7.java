/*
 * Pairs a price type with a price value, each a choice object. createChild stores Tp under index 0
 * and Val under index 1. endElement hands index 1 to checkLastMandatory, and printValue writes Tp
 * then Val.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Price7 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private YieldedOrValueType1Choice tp;
	private PriceRateOrAmount3Choice val;
	public YieldedOrValueType1Choice getTp() {return tp;}
	public PriceRateOrAmount3Choice getVal() {return val;}
	/**
	 * Sets both parts directly to build a price in code. The no-argument constructor leaves them
	 * null for the parser to fill.
	 */
	public Price7(YieldedOrValueType1Choice tp, PriceRateOrAmount3Choice val) {
		super();
		this.tp = tp;
		this.val = val;
	}
	public Price7() {
		super();
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Tp".equals(localName) && parser.allowChild(0)) {return this.tp = new YieldedOrValueType1Choice(); }
			if("Val".equals(localName) && parser.allowChild(1)) {return this.val = new PriceRateOrAmount3Choice(); }
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {ps.printElement(null, "Tp", tp); ps.printElement(null, "Val", val); }
}
