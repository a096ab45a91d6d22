package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Reference to an event or a document in a proprietary format.
 */
public class ProprietaryReference1 extends EbicsElement
{
	
	/**
	 * Serialization version.
	 */
	private static final long serialVersionUID = 1L;
	
	private Max35Text tp;
	
	/**
	 * Definition of the type of reference.
	 */
	
	public Max35Text getTp() {
		return tp;
	}
	
	private Max35Text ref;
	
	/**
	 * Value of the reference to an event or a document.
	 */
	
	public Max35Text getRef() {
		return ref;
	}
	
	/**
	 * Both fields are required by endElement, but this constructor does not reject nulls.
	 */
	public ProprietaryReference1(Max35Text tp, Max35Text ref) {
		this.tp = tp;
		this.ref = ref;
	}
	
	/**
	 * Constructor with optional elements set to null.
	 */
	public ProprietaryReference1() { }
	
	/**
	 * Override createChild method.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// Index 0 for Tp and 1 for Ref enforce the element order during parsing.
			if ("Tp".equals(localName) && parser.allowChild(0))
			{
				return tp = new Max35Text();
			}
			if ("Ref".equals(localName) && parser.allowChild(1))
			{
				return ref = new Max35Text();
			}
		}
		return null;
	}
	
	/**
	 * Override endElement method.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Ending the element before Ref has been read fails here, because index 1 is the last
		// mandatory child.
		parser.checkLastMandatory(1);
	}
	
	/**
	 * Override printValue.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// Printed in the same order that createChild accepts.
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ref", ref);
	}
}
