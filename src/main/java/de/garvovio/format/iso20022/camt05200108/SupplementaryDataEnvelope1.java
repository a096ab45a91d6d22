package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.iso20022.AnyContent;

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
	private AnyContent content;

	/**
	 * Accepts exactly one child of any namespace and keeps it for printing.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.allowChild(0)) {
			return content = new AnyContent(uri, localName);
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException  {
		// At least one arbitrary child is required.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		if (content != null) content.print(ps);
	}

}
