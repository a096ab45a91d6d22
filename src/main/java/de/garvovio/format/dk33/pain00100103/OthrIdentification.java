package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Wraps the single mandatory Id child, whose value is restricted by OthrIdentificationCode.
 */
public class OthrIdentification extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 *        Old acc ID
	 * 
	 */
	private OthrIdentificationCode id;

	/**
	 *        Old acc ID
	 * 
	 */
	public OthrIdentificationCode getId() {
		return this.id;
	}

	/**
	 *
	 * @param id
	 *              Old acc ID
	 * 
	 */
	public OthrIdentification(OthrIdentificationCode id) {
		this.id = id;
	}

	/**
	 *      * Use for parsing an xml file <br/>
	 *      * or for creating a new <code>OthrIdentification</code> element.
	 * 
	 */
	public OthrIdentification() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
		if (parser.isParentUri(namespaceUri)) {
			// Only Id in the parent's namespace is accepted, at slot 0.
			if ("Id".equals(localName) && parser.allowChild(0)) {
				this.id = new OthrIdentificationCode();
				return id;
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Id is required when the element closes.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", this.id);
	}

}
