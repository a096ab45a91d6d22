/*
 * Pairs a type text Tp with a reference text Ref, both Max35Text. createChild fills them at
 * positions 0 and 1, endElement passes 1 to checkLastMandatory, and printValue writes Tp then Ref.
 * Values come only from the two-argument constructor or from parsing.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryReference1 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private Max35Text tp;
	private Max35Text ref;
	
	public Max35Text getTp() {
		return tp;
	}
	
	public Max35Text getRef() {
		return ref;
	}
	
	public ProprietaryReference1(Max35Text tp, Max35Text ref) {
		this.tp = tp;
		this.ref = ref;
	}
	
	public ProprietaryReference1() {
		// DEFAULT constructor
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)){
			if("Tp".equals(localName)&&parser.allowChild(0)){
				return tp = new Max35Text();
			}
			if("Ref".equals(localName)&&parser.allowChild(1)){
				return ref = new Max35Text();
			}
		}
		// Tags from another namespace or with other names give null.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null,"Tp",tp);
		ps.printElement(null,"Ref",ref);
	}

}
