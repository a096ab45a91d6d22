/*
 * Models a choice between a code and a proprietary text, held in one nested choice object. During
 * parsing, the outer element creates that object when a Cd or Prtry tag arrives. The nested object
 * then stores whichever alternative was read under its tag name, and printing is handed to it
 * entirely. When the value is built by hand, the nested object comes from fromCd or fromPrtry and
 * goes into the outer constructor.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ServiceLevel8Choice extends EbicsElement {
  private static final long serialVersionUID=1L;
  /**
   * Holds one alternative together with its element name. getCd and getPrtry read the held element
   * back by asking for the matching name.
   */
  public static class ServiceLevel8Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID=1L;
    protected ServiceLevel8Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }
    public ExternalServiceLevel1Code getCd() {
      return get(ExternalServiceLevel1Code.class, "Cd");
    }
    public static ServiceLevel8Choice_C1 fromCd(ExternalServiceLevel1Code cd) {
      return new ServiceLevel8Choice_C1("Cd", cd);
    }
    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }
    public static ServiceLevel8Choice_C1 fromPrtry(Max35Text prtry) {
      return new ServiceLevel8Choice_C1("Prtry", prtry);
    }
    public ServiceLevel8Choice_C1() {
      super();
    }
    /**
     * Tests only namespace and tag name, without asking the parser whether a child is allowed. The
     * outer element can therefore call it before any instance exists and then apply allowChild
     * itself.
     */
    static boolean matches(final ElementParser parser, final String uri, final String localName) {
      if (parser.isParentUri(uri)) {
        if ("Cd".equals(localName)) return true;
        if ("Prtry".equals(localName)) return true;
      }
      return false;
    }
    @Override
    protected boolean isSubSequence() {
      return true;
    }
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)  throws SAXException {
      if (parser.isParentUri(uri)) {
        // Both alternatives ask for position 0 because they compete for a single slot. setElement
        // keeps the local name, so the matching getter finds the element later.
        if ("Cd".equals(localName)&&parser.allowChild(0)) {
          return setElement(localName, new ExternalServiceLevel1Code());
        }
        if ("Prtry".equals(localName)&&parser.allowChild(0)) {
          return setElement(localName, new Max35Text());
        }
      }
      return null;
    }
    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
}
    private ServiceLevel8Choice_C1 choice1;
  public ServiceLevel8Choice_C1 getChoice1() {
    return choice1;
  }
  public ServiceLevel8Choice(ServiceLevel8Choice_C1 choice1) {
    this.choice1 = choice1;
  }
  public ServiceLevel8Choice() {
    super();
  }
  @Override
  protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)  throws SAXException {
    // Each accepted tag installs a fresh choice object in place of any earlier one. A tag from
    // another namespace or with another name yields null.
    if (ServiceLevel8Choice_C1.matches(parser, uri, localName)&&(parser.allowChild(0))) {
      this.choice1=new ServiceLevel8Choice_C1();
      return this.choice1;
    }
    return null;
  }
  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
  }
  @Override
  protected void printValue(final EbicsPrintStream ps) {
    choice1.printValue(ps);
  }
}
