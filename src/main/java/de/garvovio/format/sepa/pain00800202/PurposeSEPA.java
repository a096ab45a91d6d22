/*
 * Gives the underlying reason for a payment as one mandatory coded purpose (Cd), set either by the
 * constructor or by parsing, and writes it back under the Cd tag.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

// Underlying reason for the payment transaction.
public class PurposeSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;
	// Purpose, in a coded form.
	private ExternalPurpose1Code cd; // Mandatory
	
	public ExternalPurpose1Code getCd() { return cd; }
	public PurposeSEPA(ExternalPurpose1Code cd) { this.cd = cd; }

	public PurposeSEPA() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only Cd in the parent's namespace at position 0 is created and kept in cd. Any other tag
		// returns null.
		if (parser.isParentUri(uri))
			if ("Cd".equals(localName) && parser.allowChild(0))
				return (cd = new ExternalPurpose1Code());
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Cd is the only child, so the end check at position 0 covers it.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", cd);
	}
}
