/*
 * Wraps the local instrument code in a single mandatory Cd child. The child is created during
 * parsing, checked when the element ends, and printed back by name.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for LocalInstrumentSEPA element.</p>
 *
 * @see EbicsElement
 * 
 * <pre>
 * <?xml version="1.0" encoding="UTF-8"?><xs:schema xmlns:xs="http://www.w3.org/2001/XMLSchema" elementFormDefault="qualified">
 **  <xs:complexType name="LocalInstrumentSEPA">
 **    <xs:sequence>
 **      <xs:element name="Cd" type="LocalInstrumentSEPACode"/>
 **    </xs:sequence>
 **  </xs:complexType></xs:schema></pre>
 */
public class LocalInstrumentSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Null after the no-argument constructor until a Cd child is parsed.
	 */
	private LocalInstrumentSEPACode cd;

	public LocalInstrumentSEPACode getCd() {
		return cd;
	}

	public LocalInstrumentSEPA(LocalInstrumentSEPACode cd) {
		this.cd = cd;
	}

	public LocalInstrumentSEPA() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The inner if belongs to this outer namespace test. Only a Cd element in the parent
		// namespace at position 0 yields a child; everything else returns null.
		if (parser.isParentUri(uri))
			if ("Cd".equals(localName) && parser.allowChild(0))
				return cd = new LocalInstrumentSEPACode();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 0 is the position of Cd, which is both the only child and the last mandatory one.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes Cd as the only child element.
		ps.printElement(null, "Cd", cd);
	}
}
