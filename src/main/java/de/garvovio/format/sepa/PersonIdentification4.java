package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ISO DEFINITION: Unique and unambiguous identification of a person.
 * 
 */
public class PersonIdentification4 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * ISO NAME: OthrId <br/>
   * ISO DEFINITION: Unique identification, as assigned by an institution, using an identification scheme.
   * 
   */
  private RestrictedIdentification2_Ebics23 othrId;

  /**
   * Has the single mandatory child OthrId in the parent's namespace.
   */
  public static class Parser extends ElementParser
  {
    private final PersonIdentification4 toReturn = new PersonIdentification4();
    private final String parentUri;

    public Parser(String uri)
    {
      super(0);
      parentUri = uri;
    }

    @Override
    protected ElementParser createChild(String uri,
        String localName,
        String qName) throws SAXException
    {
      // Parse the child elements
      if (parentUri.equals(uri) && "OthrId".equals(localName) && allowChild(0)) {
        return new RestrictedIdentification2_Ebics23.Parser(uri);
      }
      return null;
    }

    @Override
    protected void endChild(EbicsElement element)
    {
      // No slot switch is needed, because OthrId is the only child createChild accepts.
      toReturn.othrId = (RestrictedIdentification2_Ebics23) element;
    }

    @Override
    protected EbicsElement endElement() throws SAXException
    {
      // Check for mandatory elements of the object
      checkLastMandatory(0);
      return toReturn;
    }
  }

  private PersonIdentification4()
  {}

  public PersonIdentification4(RestrictedIdentification2_Ebics23 othrId)
  {
    this.othrId = othrId;
  }

  public RestrictedIdentification2_Ebics23 getOthrId()
  {
    return othrId;
  }

  @Override
  public void printValue(EbicsPrintStream ps)
  {
    // othrId must be non-null, because this element always prints OthrId.
    othrId.printOut("OthrId", ps);
  }


}
