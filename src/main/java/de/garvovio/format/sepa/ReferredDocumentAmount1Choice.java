package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * SCHEMA TYPE: pain.001.001.02 <br/>
 * ISO NAME: ReferredDocumentAmount1Choice <br/>
 * ISO DEFINITION: Choice of amount of the payment executed by the debtor in the cash settlement. This comprises also the discount applied by the debtor.
 * 
 */
public class ReferredDocumentAmount1Choice extends EbicsElement
{
  /**
   * A choice element: exactly one of five amount elements, whose name is kept in choiceName.
   */
  private static final long serialVersionUID = 1L;

  /** Element name of the chosen amount, e.g. "DuePyblAmt" or "TaxAmt". */
  private String choiceName;

  /**
   * The amount of the chosen element.
   * 
   */
  private CurrencyAndAmount choice;

  public ReferredDocumentAmount1Choice()
  {}

  public ReferredDocumentAmount1Choice(String choiceName, CurrencyAndAmount choice)
  {
    this.choiceName = choiceName;
    this.choice = choice;
  }

  @Override
  public void printValue(EbicsPrintStream ps)
  {
    // The name chosen at parse time is reused as the element name, so both fields must be set
    // together.
    choice.printOut(choiceName, ps);
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
  {
    if ("urn:sepade:xsd:pain.001.001.02".equals(uri))
    {
      // The five allowed alternatives share slot 0, so only one of them may appear.
      if ("DuePyblAmt".equals(localName) ||
          "DscntApldAmt".equals(localName) ||
          "RmtdAmt".equals(localName) ||
          "CdtNoteAmt".equals(localName) ||
          "TaxAmt".equals(localName)) {
        if (parser.allowChild(0))
        {
          // The local name is stored before returning so printValue writes the same element back.
          choiceName = localName;
          choice = new CurrencyAndAmount();
          return choice;
        }
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // Fails when none of the alternatives appeared.
    parser.checkLastMandatory(0);
  }

}
