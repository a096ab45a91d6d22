/*
 * Holds a generic identification made of three child elements, Id, Issr and SchmeNm, and converts
 * it between XML and objects. While parsing, createChild builds an empty object for each
 * recognised child name, stores it in its field and returns it to be filled. endElement then
 * checks the required part, and printValue writes the children back in the same fixed order. The
 * constructor takes the two children that endElement treats as required, and SchmeNm is set
 * separately.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Serialize/deserialize routines for pain.001.001.09
 */
public class GenericIdentification30 extends EbicsElement {
  /** id for java.io.Serializable */
  private static final long serialVersionUID = 1L;

  private Exact4AlphaNumericText id;

  public Exact4AlphaNumericText getId() {
    return this.id;
  }

	private Max35Text issr;

	public Max35Text getIssr() {
		return this.issr;
	}

  /** Optional child `Max35Text`. */
  private Max35Text schmeNm;

  /** Gets child `Max35Text`. */
  public Max35Text getSchmeNm() {
    return this.schmeNm;
  }

  /** Sets `schmeNm`. */
  public void setSchmeNm(final Max35Text schmeNm) {
    this.schmeNm = schmeNm;
  }

  public GenericIdentification30(final Exact4AlphaNumericText id, final Max35Text issr) {
    this.id = id;
    this.issr = issr;
  }

  public GenericIdentification30() {

  }

  @Override
  protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      // The index given to allowChild is the child's position in print order: Id is 0, Issr is 1
      // and SchmeNm is 2.
      if ("Id".equals(localName) && parser.allowChild(0)) {
        return this.id = new Exact4AlphaNumericText();
      }
      if ("Issr".equals(localName) && parser.allowChild(1)) {
        return this.issr = new Max35Text();
      }
			if ("SchmeNm".equals(localName) && parser.allowChild(2)) {
				return this.schmeNm = new Max35Text();
			}
		}
    return null;
  }

  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
    // Index 1 is Issr, the last child the constructor requires.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "Id", this.id);
		ps.printElement(null, "Issr", this.issr);
    ps.printElement(null, "SchmeNm", this.schmeNm);
  }

}
