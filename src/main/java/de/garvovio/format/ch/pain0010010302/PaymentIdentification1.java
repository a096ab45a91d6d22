/*
 * Holds an instruction identifier and an end-to-end identifier, both of type Max35Text_Swift.
 * instrId has a setter, but endToEndId is supplied only through the one-argument constructor or by
 * parsing. Parsing stores each recognised child, closing the element runs checkLastMandatory(1),
 * and printing writes InstrId before EndToEndId.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentIdentification1 extends EbicsElement  {
	private static final long serialVersionUID = 1L;
	
	private Max35Text_Swift instrId;
	private Max35Text_Swift endToEndId;
	
	public Max35Text_Swift getInstrId() { return instrId; }
	public void setInstrId(Max35Text_Swift instrId) { this.instrId = instrId; }
	
	public Max35Text_Swift getEndToEndId() { return endToEndId; }
	

	/**
	 * Apart from parsing, this is the only way to set endToEndId, because the class has no setter
	 * for it.
	 */
	public PaymentIdentification1(Max35Text_Swift endToEndId) { this.endToEndId = endToEndId; }
	public PaymentIdentification1() {}
	
	
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("InstrId".equals(localName) && parser.allowChild(0)) return instrId = new Max35Text_Swift();
			if ("EndToEndId".equals(localName) && parser.allowChild(-1, 1)) return endToEndId = new Max35Text_Swift();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The argument 1 is the same number that the EndToEndId test in createChild passes last to
		// allowChild.
		parser.checkLastMandatory(1);
	}
	
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "InstrId", instrId);
		ps.printElement(null, "EndToEndId", endToEndId);
	}
}
