/*
 * Holds an identifier plus a scheme name and an issuer, all Max35Text, filled by the constructor
 * and setters or by the parser through createChild, and written back by printValue in the order
 * Id, SchmeNm, Issr. Id has no setter, so outside parsing it comes only from the constructor.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Information related to an identification.
 */
public class GenericIdentification1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Unique and unambiguous identifier.
	 */
	private Max35Text id;
  public Max35Text getId() { return id; }
	
	/**
	 * Name of the identification scheme.
	 */
	private Max35Text schmeNm;
  public Max35Text getSchmeNm() { return schmeNm; }
  public void setSchmeNm(Max35Text schmeNm) { this.schmeNm = schmeNm; }
	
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
	public GenericIdentification1(final Max35Text id) {
	  this.id = id;
	}
	
	/**
	 * Construct empty element.
	 */
	public GenericIdentification1() {
	}

	/**
	 * Each recognised child is stored in its field before being returned, so the parser fills the
	 * same object the getter later returns; a name not listed here, or one outside the parent
	 * namespace, gives null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return (id = new Max35Text());
			}
			if ("SchmeNm".equals(localName) && parser.allowChild(1)) {
				return (schmeNm = new Max35Text());
			}
			// Issr passes 0 along with its own position 2, the same 0 that endElement hands to
			// checkLastMandatory for the Id child.
			if ("Issr".equals(localName) && parser.allowChild(0, 2)) {
				return (issr = new Max35Text());
			}
		}
		return null;
	}

	@Override
  protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
