/*
 * Carries a creditor reference: an optional reference type and a Max35Text reference, both
 * settable. createChild builds the child for a Tp or Ref tag in the parent namespace, and
 * printValue writes Tp then Ref. There is no endElement override, so no checkLastMandatory runs
 * when the tag closes.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceInformation2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private CreditorReferenceType2 tp;

	private Max35Text ref;


	public CreditorReferenceType2 getTp() {
		return this.tp;
	}

	public void setTp(CreditorReferenceType2 tp) {
		this.tp = tp;
	}


	public Max35Text getRef() {
		return this.ref;
	}

	public void setRef(Max35Text ref) {
		this.ref = ref;
	}


	public CreditorReferenceInformation2() {
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
	throws SAXException {
		if(!parser.isParentUri(uri))return null;

		if("Tp".equals(localName) && parser.allowChild(0))
			return this.tp=new CreditorReferenceType2();
		// Ref passes -1 and 1 to allowChild, while Tp passes the single argument 0.
		if("Ref".equals(localName) && parser.allowChild(-1,1))
			return this.ref=new Max35Text();
		return null;
	}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null,"Tp",this.tp);
		ps.printElement(null,"Ref",this.ref);
	}
}
