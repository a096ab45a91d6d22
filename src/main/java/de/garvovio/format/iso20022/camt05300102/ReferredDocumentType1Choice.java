/*
 * Wraps a document type given either as a DocumentType5Code Cd or as proprietary text Prtry, kept
 * in the nested choice class. ReferredDocumentType2 creates it for its CdOrPrtry tag. The outer
 * createChild creates an empty choice object when matches accepts the tag, and the choice's
 * createChild stores the alternative under its tag name through setElement. Printing delegates to
 * the choice, which writes the chosen tag directly.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentType1Choice extends EbicsElement {
  private static final long serialVersionUID = 1L;

  public static class ReferredDocumentType1Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    protected ReferredDocumentType1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public DocumentType5Code getCd() {
      return get(DocumentType5Code.class, "Cd");
    }

    /**
     * Creates a choice holding Cd; getCd on it returns that element by asking get for the Cd name,
     * typed as DocumentType5Code.
     */
    public static ReferredDocumentType1Choice_C1 fromCd(DocumentType5Code cd) {
      return new ReferredDocumentType1Choice_C1("Cd", cd);
    }

    public Max35Text getPrtry() {
      return get(Max35Text.class, "Prtry");
    }

    public static ReferredDocumentType1Choice_C1 fromPrtry(Max35Text prtry) {
      return new ReferredDocumentType1Choice_C1("Prtry", prtry);
    }

    public ReferredDocumentType1Choice_C1() {
    }

    /**
     * Accepts Cd and Prtry only when the parser takes the namespace as the parent's; any other tag
     * returns false, and the outer createChild then yields null.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
      if (!parser.isParentUri(uri))
        return false;

      if ("Cd".equals(localName)) {
        return true;
      } else if ("Prtry".equals(localName)) {
        return true;
      }
      return false;
    }

    protected boolean isSubSequence() {
      return true;
    }

    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
      if (!parser.isParentUri(uri))
        return null;

      if ("Cd".equals(localName)) {
        // Both alternatives ask for position 0, the single slot they share.
        if (parser.allowChild(0)) {
          return setElement(localName, new DocumentType5Code());
        }
      } else if ("Prtry".equals(localName)) {
        if (parser.allowChild(0)) {
          return setElement(localName, new Max35Text());
        }
      }

      return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
    }
  };

  private ReferredDocumentType1Choice_C1 choice1;

  public ReferredDocumentType1Choice_C1 getChoice1() {
    return this.choice1;
  }

  public ReferredDocumentType1Choice(ReferredDocumentType1Choice_C1 choice1) {
    this.choice1 = choice1;
  }

  public ReferredDocumentType1Choice() {
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (ReferredDocumentType1Choice_C1.matches(parser, uri, localName)) {
      if (parser.allowChild(0)) {
        this.choice1 = new ReferredDocumentType1Choice_C1();
        return this.choice1;
      }
    }

    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps) {
    // choice1 must be non-null here, or the call throws a NullPointerException.
    this.choice1.printValue(ps);
  }
}
