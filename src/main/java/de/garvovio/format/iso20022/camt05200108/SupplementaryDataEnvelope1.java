package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Javaklasse für SupplementaryDataEnvelope1 complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SupplementaryDataEnvelope1">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;any/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class SupplementaryDataEnvelope1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Accepts exactly one child of any namespace and keeps no content from it.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if ("##any".equals(uri) && parser.allowChild(0)) {
			// The shared AnyElement discards the subtree, so supplementary data is read past and
			// then lost.
			return AnyElement.INSTANCE;
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException  {
		// At least one arbitrary child is required.
		parser.checkLastMandatory(0);
	}

	/**
	 * Prints nothing, because parsed content is never stored.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
	}

}
