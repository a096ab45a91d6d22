/*
 * Models an element with one BICOrBEI child followed by a list of Othr children. createChild
 * builds each child as its start tag arrives in the parent's namespace and keeps it in the field
 * or appends it to the list. printValue writes them back in the same order, BICOrBEI first and
 * then every Othr entry.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class OrganisationIdentification4 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private AnyBICIdentifier bICOrBEI;

	public AnyBICIdentifier getBICOrBEI() {
		return bICOrBEI;
	}

	public void setBICOrBEI(final AnyBICIdentifier bICOrBEI) {
		this.bICOrBEI = bICOrBEI;
	}
	/**
	 * Starts empty and is handed out as is by getOthrs, so code that builds a message adds entries
	 * to this list directly.
	 */
	private List<de.garvovio.format.iso20022.pain00100103.GenericOrganisationIdentification1> othrs = new ArrayList<de.garvovio.format.iso20022.pain00100103.GenericOrganisationIdentification1>(0);

	public List<de.garvovio.format.iso20022.pain00100103.GenericOrganisationIdentification1> getOthrs() {
		return othrs;
	}

	public OrganisationIdentification4() {
		
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("BICOrBEI".equals(localName) && parser.allowChild(0)) {
				return bICOrBEI = new AnyBICIdentifier();
			}
			// Each Othr tag gets a fresh object appended, so three Othr tags give a list of three
			// in document order.
			if ("Othr".equals(localName) && parser.allowOrIsChild(-1,1)) {
				final de.garvovio.format.iso20022.pain00100103.GenericOrganisationIdentification1 toReturn = new de.garvovio.format.iso20022.pain00100103.GenericOrganisationIdentification1();
				this.othrs.add(toReturn);
				return toReturn;
			}
		}
		// Null is returned for a foreign namespace, an unknown name or a position the parser
		// refuses.
		return null;
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null,"BICOrBEI", bICOrBEI);
		ps.printElements(null,"Othr", othrs);
	}
}
