/*
 * Wraps a single Id of type Max34Text. Parsing fills it from an Id child, endElement asks the
 * parser for its mandatory check at index 0, and printing writes it back as Id.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericAccountIdentification1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Id: Identification assigned by an institution.
	 * 
	 */
	private Max34Text id;

	public Max34Text getId() {
		return id;
	}

	public GenericAccountIdentification1( final Max34Text id) {
		this.id = id;
	}

	public GenericAccountIdentification1() {
	}

	@Override
	protected EbicsElement createChild( final ElementParser parser, final String uri,
			final String localName, final String name) throws SAXException {

		// Only an Id in the parent's namespace at position 0 is taken; any other child gets null.
		if ( parser.isParentUri( uri) && "Id".equals( localName)
				&& parser.allowChild( 0)) {
			return id = new Max34Text();
		}
		return null;
	}

	@Override
	protected void endElement( final ElementParser parser) throws SAXException {
		parser.checkLastMandatory( 0);
	}

	@Override
	protected void printValue( final EbicsPrintStream ps) {
		// The Id set through the constructor or by parsing is what appears in the output.
		ps.printElement( null, "Id", id);
	}

}
