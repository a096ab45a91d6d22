package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * 
 *        Proprietary identification of the payment mechanism and instructions for the mechanism.
 *      
 */
public class LocalInstrumentSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * 
	 *        External code that identifies a proprietary identification of the payment mechanism.
	 *      
	 */
	private ExternalLocalInstrument1Code cd;

	/**
	 * 
	 *        External code that identifies a proprietary identification of the payment mechanism.
	 *      
	 */
	public ExternalLocalInstrument1Code getCd() {
		return this.cd;
	}

	/**
	 * 
	 *        Proprietary identification of the payment mechanism and instructions for the mechanism.
	 *      
	 * @param cd
	 *        External code that identifies a proprietary identification of the payment mechanism.
	 */
	public LocalInstrumentSEPA(ExternalLocalInstrument1Code cd) {
		this.cd = cd;
	}

	/**
	 *      * Use for parsing an xml file <br/>
	 *      * or for creating a new <code>LocalInstrumentSEPA</code> element.
	 *     
	 */
	public LocalInstrumentSEPA() {
	}

	/**
	 * Only Cd in the parent's namespace is accepted, at slot 0; any other child yields null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
		if (parser.isParentUri(namespaceUri)) {
			if ("Cd".equals(localName) && parser.allowChild(0)) {
				this.cd = new ExternalLocalInstrument1Code();
				return cd;
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// When the element closes, Cd (slot 0) must have been seen, so an empty
		// LocalInstrumentSEPA is refused.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Cd is the only child written out.
		ps.printElement(null, "Cd", this.cd);
	}

}
