/*
 * Holds an identifier and an issuer, both Max35Text; the parser creates them through createChild
 * and printValue writes them back as Id then Issr, the same order as their child indices 0 and 1.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Information related to an identification.
 */
public class GenericIdentification3 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Unique and unambiguous identifier.
	 */
	private Max35Text id;
  public Max35Text getId() { return id; }
	
	/**
	 * Entity that assigns the identification.
	 */
	private Max35Text issr;
  public Max35Text getIssr() { return issr; }
  public void setIssr(Max35Text issr) { this.issr = issr; }
	
	/**
	 * Construct properties.
	 * @param id Unique and unambiguous identifier.
	 */
	public GenericIdentification3(final Max35Text id) {
	  this.id = id;
	}
	
	/**
	 * Construct empty element.
	 */
	public GenericIdentification3() {
	}

	/**
	 * The new child is assigned to its field before being returned, so parsing leaves id or issr
	 * set on this object; any other name, or another namespace, yields null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return (id = new Max35Text());
			}
			if ("Issr".equals(localName) && parser.allowChild(1)) {
				return (issr = new Max35Text());
			}
		}
		return null;
	}

	@Override
  protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is the position of Id, matching allowChild(0) above.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Issr", issr);
	}
}
