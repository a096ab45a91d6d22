/*
 * Party element with a Nm text, a postal address and an Id party choice, in that order.
 * createChild builds each child as it is parsed and stores it in its field, and printValue writes
 * the fields back in the same sequence.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA2 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private Max70Text nm;

  private PostalAddressSEPA pstlAdr;

  private PartySEPAChoice id;

  public Max70Text getNm() {
    return nm;
  }

  public void setNm(Max70Text nm) {
    this.nm = nm;
  }

  public PostalAddressSEPA getPstlAdr() {
    return pstlAdr;
  }

  public void setPstlAdr(PostalAddressSEPA pstlAdr) {
    this.pstlAdr = pstlAdr;
  }

  public PartySEPAChoice getId() {
    return id;
  }

  public void setId(PartySEPAChoice id) {
    this.id = id;
  }

  /**
   * The indices passed to allowChild run 0 for Nm, 1 for PstlAdr and 2 for Id, matching
   * printValue; inserting a child means renumbering the later ones. Unrecognised names or foreign
   * namespaces return null.
   */
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Nm".equals(localName) && parser.allowChild(0)) {
        return nm = new Max70Text();
      }
      if ("PstlAdr".equals(localName) && parser.allowChild(-1, 1)) {
        return pstlAdr = new PostalAddressSEPA();
      }
      if ("Id".equals(localName) && parser.allowChild(-1, 2)) {
        return id = new PartySEPAChoice();
      }
    }
    return null;
  }

  /**
   * Output order must stay Nm, PstlAdr, Id to match the parse indices above.
   */
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Nm", nm);
    ps.printElement(null, "PstlAdr", pstlAdr);
    ps.printElement(null, "Id", id);
  }

}
