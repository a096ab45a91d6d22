/*
 * Holds a creditor reference made of a type block and a reference text: createChild builds each
 * child while the SAX parser reads the tags, and printValue writes them back as Tp then Ref.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceInformationSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;


	private CreditorReferenceTypeSEPA tp;


	public CreditorReferenceTypeSEPA getTp() {
		return this.tp;
	}


	public void setTp(final CreditorReferenceTypeSEPA tp) {
		this.tp = tp;
	}


	private Max35Text ref;


	public Max35Text getRef() {
		return this.ref;
	}


	public void setRef(final Max35Text ref) {
		this.ref = ref;
	}


	@Override
	protected EbicsElement createChild( final ElementParser parser, final String uri, final String localName,
										final String name ) throws SAXException {
		// A matching tag stores the new element in its field and returns the same object, so the
		// parser fills the instance this class keeps. Any other name, or a tag outside the parent
		// namespace, yields null.
		if ( parser.isParentUri(uri) ) {
			// Ref is tested with two indices, -1 and 1, where Tp uses only 0.
			if ( "Tp".equals(localName) && parser.allowChild(0) ) {
				return this.tp = new CreditorReferenceTypeSEPA();
			} else if ( "Ref".equals(localName) && parser.allowChild(-1,1) ) {
				return this.ref = new Max35Text();
			}
		}
		
		return null;
	}


	/**
	 * No endElement override here, so closing this element runs no checkLastMandatory step, unlike
	 * the other composite types.
	 */
	@Override
	protected void printValue( final EbicsPrintStream ps ) {
		ps.printElement(null, "Tp", this.tp);
		ps.printElement(null, "Ref", this.ref);
	}

}
