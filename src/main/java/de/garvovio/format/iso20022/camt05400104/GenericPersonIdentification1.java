package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Information that locates and identifies a specific person, as assigned by an institution.
 */
public class GenericPersonIdentification1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Unique and unambiguous identifier for a person.
	 */
	private Max35Text id;
  public Max35Text getId() { return id; }
	
	/**
	 * Name of the identification scheme.
	 */
	private PersonIdentificationSchemeName1Choice schmeNm;
  public PersonIdentificationSchemeName1Choice getSchmeNm() { return schmeNm; }
  public void setSchmeNm(PersonIdentificationSchemeName1Choice schmeNm) { this.schmeNm = schmeNm; }
	
	/**
	 * Party that assigns the identification.
	 */
	private Max35Text issr;
  public Max35Text getIssr() { return issr; }
  public void setIssr(Max35Text issr) { this.issr = issr; }
	
	/**
	 * Construct properties.
	 * @param id Unique and unambiguous identifier for a person.
	 */
	public GenericPersonIdentification1(final Max35Text id) {
	  this.id = id;
	}
	
	/**
	 * Construct empty element.
	 */
	public GenericPersonIdentification1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return (id = new Max35Text());
			}
			// SchmeNm is a nested choice element parsed as its own subtree.
			if ("SchmeNm".equals(localName) && parser.allowChild(1)) {
				return (schmeNm = new PersonIdentificationSchemeName1Choice());
			}
			// Issr may follow Id directly, which is why the index of Id, 0, is passed along with
			// its own position 2.
			if ("Issr".equals(localName) && parser.allowChild(0, 2)) {
				return (issr = new Max35Text());
			}
		}
		return null;
	}

	@Override
  protected void endElement(ElementParser parser) throws SAXException {
		// Id is the only mandatory child; an element without it fails this check.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// Keep this order in line with the positions used when parsing.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
