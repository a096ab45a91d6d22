/*
 * Models a clearing system member identification that holds one of two alternatives, Id or Prtry,
 * through the nested choice class. While parsing, the outer createChild uses matches to recognise
 * either alternative name and stores a fresh choice wrapper in choice1; the wrapper's createChild
 * then builds the concrete element and records it with setElement under its local name. Printing
 * delegates to the wrapper, and building one in code goes through fromId or fromPrtry passed to
 * the one-argument constructor.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ClearingSystemMemberIdentification3Choice extends EbicsRootElement {

  private static final long serialVersionUID = 1L;
  

  @Override
  public String name() {
    return "ClearingSystemMemberIdentification3Choice";
  }

  @Override
  protected void addNamespaceDecls(EbicsPrintStream ps) {
    // no namespace declarations for this element
  }

  private ClearingSystemMemberIdentification3Choice_C1 choice1;
  
  public ClearingSystemMemberIdentification3Choice_C1 getChoice1() {
    return choice1;
  }

  public ClearingSystemMemberIdentification3Choice(ClearingSystemMemberIdentification3Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public ClearingSystemMemberIdentification3Choice() {
  }

  /**
   * Slot 0 is claimed by the choice as a whole, whichever of the two alternative names arrives.
   */
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localname,
      String name) throws SAXException {
    if (ClearingSystemMemberIdentification3Choice_C1.matches(parser, uri, localname) && parser.allowChild(0)) {
      return choice1 = new ClearingSystemMemberIdentification3Choice_C1();
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }
  
  /**
   * choice1 must be set, by the constructor or by parsing, or this line throws a
   * NullPointerException.
   */
  @Override
  protected void printValue(EbicsPrintStream ps) {
    choice1.printValue(ps);
  }

  public static class ClearingSystemMemberIdentification3Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    protected ClearingSystemMemberIdentification3Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public ExternalClearingSystemMemberCode getId() {
      return get(ExternalClearingSystemMemberCode.class, "Id");
    }
    
    public static ClearingSystemMemberIdentification3Choice_C1 fromId(ExternalClearingSystemMemberCode id) {
      return new ClearingSystemMemberIdentification3Choice_C1("Id", id);
    }
    
    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }
    
    public static ClearingSystemMemberIdentification3Choice_C1 fromPrtry(Max35Text prtry) {
      return new ClearingSystemMemberIdentification3Choice_C1("Prtry", prtry);
    }
    
    public ClearingSystemMemberIdentification3Choice_C1() {
    }
    
    /**
     * Tests only namespace and local name, not the parser's ordering, so the outer class can
     * recognise the choice before a wrapper exists.
     */
    static boolean matches(ElementParser parser, String uri, String localname) {
      if (parser.isParentUri(uri)) {
        if ("Id".equals(localname)) {
          return true;
        }
        if ("Prtry".equals(localname)) {
          return true;
        }
      }
      return false;
    }
    
    /**
     * Both alternatives use slot 0 because they exclude each other and occupy the same position.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localname,
        String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        if ("Id".equals(localname) && parser.allowChild(0)) {
          return setElement(localname, new ExternalClearingSystemMemberCode());
        }
        if ("Prtry".equals(localname) && parser.allowChild(0)) {
          return setElement(localname, new Max35Text());
        }
      }
      return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }
}
