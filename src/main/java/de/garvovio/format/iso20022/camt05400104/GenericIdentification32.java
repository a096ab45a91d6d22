package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Information related to an identification.
 */
public class GenericIdentification32 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Unique and unambiguous identifier.
	 */
	private Max35Text id;
  public Max35Text getId() { return id; }
	
	/**
	 * Type of identification.
	 */
	private PartyType3Code tp;
  public PartyType3Code getTp() { return tp; }
  public void setTp(PartyType3Code tp) { this.tp = tp; }
	
	/**
	 * Organisation that assigns the identification.
	 */
	private PartyType4Code issr;
  public PartyType4Code getIssr() { return issr; }
  public void setIssr(PartyType4Code issr) { this.issr = issr; }
	
	/**
	 * Short name of the party as it appears on the face of products or at company's location.
	 */
	private Max35Text shrtNm;
  public Max35Text getShrtNm() { return shrtNm; }
  public void setShrtNm(Max35Text shrtNm) { this.shrtNm = shrtNm; }
	
	/**
	 * Construct properties.
	 * @param id Unique and unambiguous identifier.
	 */
	public GenericIdentification32(final Max35Text id) {
	  this.id = id;
	}
	
	/**
	 * Construct empty element.
	 */
	public GenericIdentification32() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return (id = new Max35Text());
			}
			// Positions: Id 0, Tp 1, Issr 2, ShrtNm 3.
			if ("Tp".equals(localName) && parser.allowChild(1)) {
				return (tp = new PartyType3Code());
			}
			// Issr and ShrtNm both pass 0, the index of Id, as well as their own position, so each
			// may follow Id directly when the optional children before it are missing.
			if ("Issr".equals(localName) && parser.allowChild(0, 2)) {
				return (issr = new PartyType4Code());
			}
			if ("ShrtNm".equals(localName) && parser.allowChild(0, 3)) {
				return (shrtNm = new Max35Text());
			}
		}
		return null;
	}

	@Override
  protected void endElement(ElementParser parser) throws SAXException {
		// Id is the only mandatory child here; Tp, Issr and ShrtNm may all be absent.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// The print order must stay Id, Tp, Issr, ShrtNm to match the parse positions.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Issr", issr);
		ps.printElement(null, "ShrtNm", shrtNm);
	}
}
