/*
 * Holds a party's name, postal address, identification, country of residence and contact details,
 * read from XML and written back. The ElementParser calls createChild for each child start tag. It
 * matches the local name in the parent's namespace, asks the parser whether the child fits at its
 * schema position, and stores and returns a new object for the parser to fill. printValue writes
 * the five fields back in the same order.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification43 extends EbicsElement {
  private static final long serialVersionUID = 1;
  
  private Max140Text nm;
  public Max140Text getNm() { return nm; }
  public void setNm(Max140Text arg) { nm = arg; }
  
  private PostalAddress6 pstlAdr;
  public PostalAddress6 getPstlAdr() { return pstlAdr; }
  public void setPstlAdr(PostalAddress6 arg) { pstlAdr = arg; }
  
  private Party11Choice id;
  public Party11Choice getId() { return id; }
  public void setId(Party11Choice arg) { id = arg; }
  
  private CountryCode ctryOfRes;
  public CountryCode getCtryOfRes() { return ctryOfRes; }
  public void setCtryOfRes(CountryCode arg) { ctryOfRes = arg; }
  
  private ContactDetails2 ctctDtls;
  public ContactDetails2 getCtctDtls() { return ctctDtls; }
  public void setCtctDtls(ContactDetails2 arg) { ctctDtls = arg; }
  
  
  /**
   * Each branch passes the child's position (0 to 4) to allowChild, so these numbers must follow
   * the order used in printValue. A tag in another namespace or with an unlisted name returns
   * null.
   */
  protected EbicsElement createChild(ElementParser parser, String nameSpace, String local, String qName) throws SAXException {
    if(parser.isParentUri(nameSpace)) {
      if("Nm".equals(local) && parser.allowChild(0)) {
        return nm = new Max140Text();
      } else if("PstlAdr".equals(local) && parser.allowChild(-1, 1)) {
        return pstlAdr = new PostalAddress6();
      } else if("Id".equals(local) && parser.allowChild(-1, 2)) {
        return id = new Party11Choice();
      } else if("CtryOfRes".equals(local) && parser.allowChild(-1, 3)) {
        return ctryOfRes = new CountryCode();
      } else if("CtctDtls".equals(local) && parser.allowChild(-1, 4)) {
        return ctctDtls = new ContactDetails2();
      }
    }
    return null;
  }
  protected void printValue(EbicsPrintStream stream) {
    stream.printElement(null, "Nm", nm);
    stream.printElement(null, "PstlAdr", pstlAdr);
    stream.printElement(null, "Id", id);
    stream.printElement(null, "CtryOfRes", ctryOfRes);
    stream.printElement(null, "CtctDtls", ctctDtls);
  }
}
