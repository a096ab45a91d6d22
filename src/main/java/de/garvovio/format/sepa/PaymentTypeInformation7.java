package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ISO NAME: PaymentTypeInformation7 <br/>
 * ISO DEFINITION: Set of characteristics shared by all individual transactions included in the message. <br/>
 * Only the SEPA service level is supported, so a single shared instance is used.
 * 
 */
public class PaymentTypeInformation7 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * Only instance, shared by parsing and printing, since the type has no state besides the fixed
   * SEPA level.
   */
  public static final PaymentTypeInformation7 SEPA = new PaymentTypeInformation7();

  /**
   * ISO NAME: SvcLvl <br/>
   * ISO DEFINITION: Identifier used by an institution to specify a pre-agreed service or level of service between the parties, as published in an external service level code list. <br/>
   * Only the value "SEPA" is allowed.
   * 
   */
  public ServiceLevel4 getSvcLvl()
  {
    return ServiceLevel4.SEPA;
  }

  /**
   * Accepts only the SvcLvl child in the given namespace and always yields the shared SEPA
   * instance.
   */
  public static class Parser extends ElementParser
  {
    private final String parentUri;

    public Parser(String parentUri)
    {
      super(0);
      this.parentUri = parentUri;
    }

    @Override
    protected ElementParser createChild(String uri,
        String localName,
        String qName) throws SAXException
    {
      // Parse the child elements
      if (parentUri.equals(uri) && "SvcLvl".equals(localName) && allowChild(0)) {
        // The value read is parsed but discarded, because the result is always SEPA.
        return new ServiceLevel4.Parser(uri);
      }
      return null;
    }

    @Override
    protected void endChild(EbicsElement element)
    {}

    @Override
    protected EbicsElement endElement() throws SAXException
    {
      // Check for mandatory elements of the object
      checkLastMandatory(0);
      return SEPA;
    }
  }

  /**
   * Private so that SEPA stays the only instance.
   */
  private PaymentTypeInformation7()
  {}

  @Override
  public void printValue(EbicsPrintStream ps)
  {
    ServiceLevel4.SEPA.printOut("SvcLvl", ps);
  }

}
