/*
 * Models a party with a mandatory name (index 0), an optional postal address (index 1) and an Id
 * element (index 2). Id is accepted but answered with AnyElement.INSTANCE and not stored, so only
 * Nm and PstlAdr are printed.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSCT2 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  
  private Max70Text nm;
  private PostalAddressSCT pstlAdr;
  
  public PartyIdentificationSCT2()
  {
  }
  
  public Max70Text getNm()
  {
    return nm;
  }
  
  public PostalAddressSCT getPstlAdr()
  {
    return pstlAdr;
  }
  
  public void setPstlAdr(PostalAddressSCT pstlAdr)
  {
    this.pstlAdr = pstlAdr;
  }

  public PartyIdentificationSCT2(Max70Text nm)
  {
    this.nm = nm;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    if(parser.isParentUri(uri))
    {
      if("Nm".equals(localName) && parser.allowChild(0))
        return nm = new Max70Text();
      if("PstlAdr".equals(localName) && parser.allowChild(1))
        return pstlAdr = new PostalAddressSCT();
      // The pair (0, 2) lets Id follow Nm directly, skipping the optional PstlAdr.
      if("Id".equals(localName) && parser.allowChild(0, 2))
        return AnyElement.INSTANCE;
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // Nm at index 0 is the last child this type requires.
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "Nm", nm);
    ps.printElement(null, "PstlAdr", pstlAdr);
  }
}
