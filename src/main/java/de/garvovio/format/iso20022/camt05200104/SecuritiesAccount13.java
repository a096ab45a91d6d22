/*
 * Holds an account identification with a required Id and optional Tp and Nm, filled by the
 * constructors or by the parser through createChild, and written back by printValue in the order
 * Id, Tp, Nm.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 *	Identification of an account owned by the security issuer or its agent. Sometimes referenced as CUA (Customer Unique Account).
 */

public class SecuritiesAccount13 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Id has no setter; only the one-argument constructor or parsing sets it.
	 */
	private Max35Text id;
	private GenericIdentification20 tp;
	private Max70Text nm;

	public Max35Text getId() { 
		return id; 
	}

	public GenericIdentification20 getTp() { 
		return tp; 
	}

	public void setTp(GenericIdentification20 tp) { 
		this.tp = tp; 
	}

	public Max70Text getNm() { 
		return nm; 
	}

	public void setNm(Max70Text nm) { 
		this.nm = nm; 
	}
	
	// Constructor with mandatory fields for convenience
	public SecuritiesAccount13(Max35Text id) {
		this.id = id;
	}

	public SecuritiesAccount13() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser,
			String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Positions follow print order: Id 0, Tp 1, Nm 2. Nm passes (0, 2) because Id at 0 is
			// the nearest earlier required field and Tp is optional.
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return this.id = new Max35Text();
			} else
			if ("Tp".equals(localName) && parser.allowChild(1)) {
				return this.tp = new GenericIdentification20();
			} else
			if ("Nm".equals(localName) && parser.allowChild(0, 2)) {
				return this.nm = new Max70Text();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 0, the position of Id, the only required child.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", this.id);
		ps.printElement(null, "Tp", this.tp);
		ps.printElement(null, "Nm", this.nm);
	}

}
