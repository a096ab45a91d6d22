/*
 * Restricted institution identification that accepts only a BICFI child, with no Othr alternative.
 * The BICFI is kept in a plain field: createChild fills it during parsing, endElement requires it,
 * and printValue writes it back under BICFI.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification18_SDD_Reversal extends
		EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * BICFI: Business Identifier Code
	 * 
	 */
	private BICFIDec2014Identifier bICFI;

	public BICFIDec2014Identifier getBICFI() {
		return bICFI;
	}

	public FinancialInstitutionIdentification18_SDD_Reversal(
			final BICFIDec2014Identifier bICFI) {
		this.bICFI = bICFI;
	}

	public FinancialInstitutionIdentification18_SDD_Reversal() {
	}

	@Override
	protected EbicsElement createChild( final ElementParser parser,
			final String uri, final String localName, final String name)
			throws SAXException {

		// Namespace, name and the allowChild position must all agree; otherwise createChild
		// returns null for the child.
		if ( parser.isParentUri( uri) && "BICFI".equals( localName)
				&& parser.allowChild( 0)) {
			return bICFI = new BICFIDec2014Identifier();
		}
		return null;
	}

	@Override
	protected void endElement( final ElementParser parser) throws SAXException {
		// Calls checkLastMandatory with index 0, the BICFI position used in createChild, and does
		// not call any superclass end handling.
		parser.checkLastMandatory( 0);
	}

	@Override
	protected void printValue( final EbicsPrintStream ps) {
		ps.printElement( null, "BICFI", bICFI);
	}

}
