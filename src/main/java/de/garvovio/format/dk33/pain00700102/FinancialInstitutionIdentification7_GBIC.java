/*
 * Narrower institution identification that knows only a BIC child. createChild builds and stores a
 * BICIdentifier for a "BIC" element in the parent's namespace when allowChild(0) agrees, and
 * printValue writes it back under that tag.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification7_GBIC extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private BICIdentifier bIC;

	public BICIdentifier getBIC() {
		return bIC;
	}
	public void setBIC(BICIdentifier bIC) {
		this.bIC = bIC;
	}


	@Override
	protected EbicsElement createChild (ElementParser parser,	String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("BIC".equals(localName) && parser.allowChild (0)) {
				return bIC = new BICIdentifier ();
			}
		}
		// Othr and any other name, or any other namespace, is not claimed by this type.
		return null;
	}


	@Override
	protected void printValue (EbicsPrintStream ps) {
		ps.printElement (null, "BIC", bIC);
	}
}
