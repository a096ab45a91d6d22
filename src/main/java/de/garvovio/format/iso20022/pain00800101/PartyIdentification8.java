/*
 * Element describing a party by four optional children: name (Max70Text), postal address,
 * identification (Party2Choice) and country of residence. Each child has a getter and setter.
 * During parsing, createChild creates the matching child empty, stores it in its field and returns
 * it to the parser to fill. printValue writes the children in the order Nm, PstlAdr, Id,
 * CtryOfRes. The class has no endElement override, so it makes no checkLastMandatory call of its
 * own.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification8 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private Max70Text nm;

  public Max70Text getNm() {
    return nm;
  }

  public void setNm(Max70Text nm) {
    this.nm=nm;
  }

  private PostalAddress1 pstlAdr;

  public PostalAddress1 getPstlAdr() {
    return pstlAdr;
  }

  public void setPstlAdr(PostalAddress1 pstlAdr) {
    this.pstlAdr=pstlAdr;
  }

  private Party2Choice id;

  public Party2Choice getId() {
    return id;
  }

  public void setId(Party2Choice id) {
    this.id=id;
  }

  private CountryCode ctryOfRes;

  public CountryCode getCtryOfRes() {
    return ctryOfRes;
  }

  public void setCtryOfRes(CountryCode ctryOfRes) {
    this.ctryOfRes=ctryOfRes;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Nm uses allowChild(0), and the other three use allowChild(-1, n) with n from 1 to 3.
    // Children outside the parent's namespace, unknown names and refused children return null.
    if(parser.isParentUri(uri)) {
      if("Nm".equals(localName)) if(parser.allowChild(0)) return nm=new Max70Text();
      if("PstlAdr".equals(localName)) if(parser.allowChild(-1,1)) return pstlAdr=new PostalAddress1();
      // Id only receives an empty Party2Choice here. Deciding between OrgId and PrvtId happens in
      // Party2Choice's own createChild.
      if("Id".equals(localName)) if(parser.allowChild(-1,2)) return id=new Party2Choice();
      if("CtryOfRes".equals(localName)) if(parser.allowChild(-1,3)) return ctryOfRes=new CountryCode();
    }
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Nm", nm);
    ps.printElement(null, "PstlAdr", pstlAdr);
    ps.printElement(null, "Id", id);
    ps.printElement(null, "CtryOfRes", ctryOfRes);
  }

}
