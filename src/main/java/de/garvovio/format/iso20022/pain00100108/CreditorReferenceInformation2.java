/*
 * Holds a creditor reference type and a reference text, both set through setters or parsing.
 * createChild creates Tp or Ref when its tag is accepted, and printValue writes them back in the
 * same order. Unlike the other classes here it overrides no endElement, so no closing check of its
 * own runs.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

//Schema fragment(pain.001.001.08.xsd#CreditorReferenceInformation2)
public class CreditorReferenceInformation2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private CreditorReferenceType2 tp;

	public CreditorReferenceType2 getTp() {
		return tp;
	}

	public void setTp(CreditorReferenceType2 tp) {
		this.tp = tp;
	}
		private Max35Text ref;

	public Max35Text getRef() {
		return ref;
	}

	public void setRef(Max35Text ref) {
		this.ref = ref;
	}
	
	/**
	 * Only a no-argument constructor exists; both children start null.
	 */
	public CreditorReferenceInformation2() {
				
	}

	@Override
	protected EbicsElement createChild(
		ElementParser parser,
		String uri,
		String localName,
		String name
	) throws SAXException {
		if(parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return tp = new CreditorReferenceType2();
			} else
			if ("Ref".equals(localName) && parser.allowChild(-1, 1)) {
				return ref = new Max35Text();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ref", ref);
	}

}
