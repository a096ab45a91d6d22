/*
 * Models an element holding one of two alternatives: a CashClearingSystem3Code under ClrSysId or a
 * Max35Text under Prtry. The outer class keeps a single choice holder. Parsing reaches the holder
 * when the static matches test recognises a child name, and printing delegates entirely to it. The
 * outer element therefore adds no content beyond the chosen alternative.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ClearingSystemIdentification1Choice extends EbicsRootElement {

  private static final long serialVersionUID = 1L;
  
  @Override
  public String name() {
    return "ClearingSystemIdentification1Choice";
  }

  @Override
  protected void addNamespaceDecls(EbicsPrintStream ps) {
    // no namespace declarations for this element
  }

  /**
   * Populated by the constructor or by createChild; printValue uses it without a null check, so an
   * instance made with the no-argument constructor must be parsed or given a choice before
   * printing.
   */
  private ClearingSystemIdentification1Choice_C1 choice1;
  
  public ClearingSystemIdentification1Choice_C1 getChoice1() {
    return choice1;
  }

  public ClearingSystemIdentification1Choice(ClearingSystemIdentification1Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public ClearingSystemIdentification1Choice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localname,
      String name) throws SAXException {
    // A new, empty holder is stored and returned whenever the name matches and index 0 is allowed;
    // names outside the two alternatives return null.
    if (ClearingSystemIdentification1Choice_C1.matches(parser, uri, localname) && parser.allowChild(0)) {
      return choice1 = new ClearingSystemIdentification1Choice_C1();
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 is the only child position this element has, the choice itself.
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Writes the chosen alternative's own element directly, so for ClrSysId the output is a
    // ClrSysId element inside this one.
    choice1.printValue(ps);
  }

  /**
   * Stores one alternative as an element name plus value; the factory methods are the public way
   * to build one, since the two-argument constructor is protected.
   */
  public static class ClearingSystemIdentification1Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    protected ClearingSystemIdentification1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    /**
     * Looks up the stored element under "ClrSysId" as a CashClearingSystem3Code.
     */
    public CashClearingSystem3Code getClrSysId() {
      return get(CashClearingSystem3Code.class, "ClrSysId");
    }
    
    /**
     * Use this or fromPrtry, never both; the resulting holder carries exactly one named
     * alternative.
     */
    public static ClearingSystemIdentification1Choice_C1 fromClrSysId(CashClearingSystem3Code clrSysId) {
      return new ClearingSystemIdentification1Choice_C1("ClrSysId", clrSysId);
    }
    
    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }
    
    public static ClearingSystemIdentification1Choice_C1 fromPrtry(Max35Text prtry) {
      return new ClearingSystemIdentification1Choice_C1("Prtry", prtry);
    }
    
    public ClearingSystemIdentification1Choice_C1() {
    }
    
    /**
     * Answers only for the parent's namespace and the names ClrSysId and Prtry; a new alternative
     * must be added both here and in createChild.
     */
    static boolean matches(ElementParser parser, String uri, String localname) {
      if (parser.isParentUri(uri)) {
        if ("ClrSysId".equals(localname)) {
          return true;
        }
        if ("Prtry".equals(localname)) {
          return true;
        }
      }
      return false;
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localname,
        String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        // setElement records the name and the fresh value object and returns it for the parser to
        // fill; both branches share index 0.
        if ("ClrSysId".equals(localname) && parser.allowChild(0)) {
          return setElement(localname, new CashClearingSystem3Code());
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
