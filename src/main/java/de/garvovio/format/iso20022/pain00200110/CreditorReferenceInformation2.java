/*
 * Represents a creditor reference made of a type (Tp) and a reference text (Ref): during parsing
 * createChild builds, stores and returns the matching child object for the parser to fill, and
 * printValue writes both back in Tp, Ref order.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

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
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			
			if ("Tp".equals(localName))
				if (parser.allowChild(0)) {
					tp = new CreditorReferenceType2();
					return tp;
				}

				// This test runs independently of the Tp test despite its indentation, because the
				// braceless Tp if governs only the allowChild statement; the slot arguments (0 for
				// Tp, -1 and 1 for Ref) feed the parser's ordering check.
				if ("Ref".equals(localName))
					if (parser.allowChild(-1, 1)) {
						ref = new Max35Text();
						return ref;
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
