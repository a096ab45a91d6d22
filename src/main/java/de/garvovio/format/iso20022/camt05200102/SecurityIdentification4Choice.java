/*
 * Identifies a security by one of two children, ISIN or Prtry. The outer element holds a single
 * nested choice object, created in createChild when the static matches test sees either name. The
 * nested object's createChild then records the real child with setElement under that name. The
 * fromISIN and fromPrtry factories build the same state directly in code. Printing is delegated to
 * the nested choice.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SecurityIdentification4Choice extends EbicsElement {

  private static final long serialVersionUID = 1L;
  
  private SecurityIdentification4Choice_C1 choice1;

  public SecurityIdentification4Choice_C1 getChoice1() {
    return choice1;
  }

  /**
   * The selected element and its name are kept by ChoiceElement, and getISIN and getPrtry fetch it
   * by class and name.
   */
  public static class SecurityIdentification4Choice_C1 extends ChoiceElement {

    private static final long serialVersionUID = 1L;

    protected SecurityIdentification4Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public ISINIdentifier getISIN() {
      return get(ISINIdentifier.class, "ISIN");
    }

    /**
     * Builds a choice set to ISIN without parsing. The name "ISIN" is what getISIN later asks for.
     */
    public static SecurityIdentification4Choice_C1 fromISIN(ISINIdentifier isin) {
      return new SecurityIdentification4Choice_C1("ISIN", isin);
    }

    public AlternateSecurityIdentification2 getPrtry() {
      return get(AlternateSecurityIdentification2.class, "Prtry");
    }

    public static SecurityIdentification4Choice_C1 fromPrtry(AlternateSecurityIdentification2 prtry) {
      return new SecurityIdentification4Choice_C1("Prtry", prtry);
    }

    public SecurityIdentification4Choice_C1() {
    }

    /**
     * Checks only namespace and name, without any parser call, so the outer class can decide to
     * open the nested choice before anything is created.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("ISIN".equals(localName)) {
          return true;
        }
        if ("Prtry".equals(localName)) {
          return true;
        }
      }
      return false;
    }

    @Override
    protected boolean isSubSequence() {
      return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        // ISIN and Prtry pass the same index 0 to allowChild, marking them as alternatives for a
        // single slot.
        if ("ISIN".equals(localName) && (parser.allowChild(0))) {
          return setElement(localName, new ISINIdentifier());
        }
        if ("Prtry".equals(localName) && (parser.allowChild(0))) {
          return setElement(localName, new AlternateSecurityIdentification2());
        }
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  }

  /**
   * The constructor argument is kept as-is in choice1. printValue later relies on it being
   * non-null.
   */
  public SecurityIdentification4Choice(SecurityIdentification4Choice_C1 choice) {
    super();
    this.choice1 = choice;
  }

  public SecurityIdentification4Choice() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Hands back an empty nested choice. The ISIN or Prtry object is made by the nested
    // createChild.
    if (SecurityIdentification4Choice_C1.matches(parser, uri, localName) && (parser.allowChild(0))) {
      return this.choice1 = new SecurityIdentification4Choice_C1();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Prints nothing itself. choice1 is dereferenced without a check, so it must be set before
    // printing.
    choice1.printValue(ps);
  }
}
