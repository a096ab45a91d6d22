package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Information related to an identification.
 */
public class GenericIdentification20 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Unique and unambiguous syntax or coded organisation.
	 */
	private Exact4AlphaNumericText id;
  public Exact4AlphaNumericText getId() { return id; }
	
	/**
	 * Organisation which assigned the syntax or coded organisation.
	 */
	private Max35Text issr;
  public Max35Text getIssr() { return issr; }
	
	/**
	 * Short name of the identification scheme.
	 */
	private Max35Text schmeNm;
  public Max35Text getSchmeNm() { return schmeNm; }
  public void setSchmeNm(Max35Text schmeNm) { this.schmeNm = schmeNm; }
	
	/**
	 * Construct properties.
	 * @param id Unique and unambiguous syntax or coded organisation.
	 * @param issr Organisation which assigned the syntax or coded organisation.
	 */
	public GenericIdentification20(final Exact4AlphaNumericText id, final Max35Text issr) {
	  this.id = id;
	  this.issr = issr;
	}
	
	/**
	 * Construct empty element.
	 */
	public GenericIdentification20() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Positions: Id 0, Issr 1, SchmeNm 2; unlike GenericIdentification1, Issr comes before
			// SchmeNm here.
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return (id = new Exact4AlphaNumericText());
			}
			if ("Issr".equals(localName) && parser.allowChild(1)) {
				return (issr = new Max35Text());
			}
			// SchmeNm passes only its own position because Issr, which precedes it, is itself
			// mandatory.
			if ("SchmeNm".equals(localName) && parser.allowChild(2)) {
				return (schmeNm = new Max35Text());
			}
		}
		return null;
	}

	@Override
  protected void endElement(ElementParser parser) throws SAXException {
		// Both Id and Issr are mandatory, so the last mandatory position is 1 (Issr); this matches
		// the two-argument constructor.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// The order here must stay Id, Issr, SchmeNm to agree with the parse positions.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Issr", issr);
		ps.printElement(null, "SchmeNm", schmeNm);
	}
}
