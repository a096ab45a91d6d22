/*
 * Carries one Id text value for a financial institution identification; the parser fills it
 * through createChild and printValue writes it as an Id element.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericFinancialIdentification1_CH extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text id;
	
	/**<p><b>id:</b> Unique and unambiguous identification of a person, for example, a passport.</p> */
	public Max35Text getId(){ return id; }
	
	public GenericFinancialIdentification1_CH(Max35Text id){
		this.id = id;
	}
	public GenericFinancialIdentification1_CH(){ }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The new Max35Text is stored in id before being returned, so the parser fills that same
		// object; an unmatched or disallowed child returns null.
		if (parser.isParentUri(uri) && "Id".equals(localName) && parser.allowChild(0)) 
			return id = new Max35Text();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
	}
}
