package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * SCHEMA TYPE: pain.001.001.02 <br/>
 * ISO NAME: ReferredDocumentType1 <br/>
 * ISO DEFINITION: Specifies the reference to the original document.
 * 
 */
public class ReferredDocumentType1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /** Either a {@link DocumentType2Code} ("Cd") or a {@link Max35Text} ("Prtry"). */
  private EbicsElement choice;

  /**
   * SCHEMA TYPE: pain.001.001.02 <br/>
   * ISO NAME: Issr <br/>
   * ISO DEFINITION: Identification of the party issuing the document.
   * Optional.
   * 
   */
  private String issr;

  /**
   * Cd and Prtry both use slot 0, so only one of them is accepted; Issr follows in slot 1.
   */
  public static class Parser extends ElementParser
  {
    ReferredDocumentType1 toReturn = new ReferredDocumentType1();

    public Parser()
    {
      super(0);
    }

    @Override
    protected ElementParser createChild(String uri,
        String localName,
        String qName) throws SAXException
    {
      // Parse the child elements
      if ("urn:sepade:xsd:pain.001.001.02".equals(uri))
      {
        if ("Cd".equals(localName) && allowChild(0)) {
          // CINV only supplies a parser; any DocumentType2Code value is accepted.
          return DocumentType2Code.CINV.createParser();
        }
        if ("Prtry".equals(localName) && allowChild(0)) {
          return new Max35Text.Parser();
        }
        if ("Issr".equals(localName) && allowChild(1)) {
          return new Max35Text.Parser();
        }
      }
      return null;
    }

    @Override
    protected void endChild(EbicsElement element)
    {
      switch (currentChild)
      {
        case 0:
          // Stores whichever alternative was parsed; printValue tells them apart by type.
          toReturn.choice = element;
          break;
        case 1:
          // No break is needed, because this is the last case.
          toReturn.issr = ((Max35Text) element).getValue();
      }
    }

    @Override
    protected EbicsElement endElement() throws SAXException
    {
      // Check for mandatory elements of the object
      checkLastMandatory(0);
      return toReturn;
    }
  }

  private ReferredDocumentType1()
  {}

  public ReferredDocumentType1(DocumentType2Code cd)
  {
    this.choice = cd;
  }

  public ReferredDocumentType1(Max35Text prtry)
  {
    this.choice = prtry;
  }


  @Override
  public void printValue(EbicsPrintStream ps)
  {
    // Anything that is not a DocumentType2Code is printed as Prtry; choice must be non-null.
    if (choice instanceof DocumentType2Code) {
      choice.printOut("Cd", ps);
    }
    else {
      choice.printOut("Prtry", ps);
    }
    if (issr != null) {
      ps.printStringElement("Issr", issr);
    }
  }

}
