/*
 * Holds a creditor reference as a type Tp and a Max35Text Ref: createChild matches Tp with index 0
 * and Ref with -1 and 1, then stores the new child and returns it, and printValue writes Tp then
 * Ref. No endElement override is present, so this class adds no mandatory-child check.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceInformationSEPA extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private CreditorReferenceTypeSEPA tp;

	private Max35Text ref;


	public CreditorReferenceTypeSEPA getTp() {
		return tp;
	}

	public void setTp(CreditorReferenceTypeSEPA tp) {
		this.tp = tp;
	}


	public Max35Text getRef() {
		return ref;
	}

	public void setRef(Max35Text ref) {
		this.ref = ref;
	}
	

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if( parser.isParentUri(uri) ) {
			if( "Tp".equals(localName) && parser.allowChild(0) ) {
				return tp = new CreditorReferenceTypeSEPA();
			}
			if( "Ref".equals(localName) && parser.allowChild(-1,1) ) {
				return ref = new Max35Text();
			}
		}
		return null;
	}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Both children are written in the order createChild accepts them.
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ref", ref);
	}

}
