/*
 * Carries four children: an identifier (RmtId), a method code (RmtLctnMtd), an electronic address
 * (RmtLctnElctrncAdr) and a postal name and address (RmtLctnPstlAdr). Each has a getter and a
 * setter. createChild fills the field named by the incoming element, and printValue writes the
 * four in declaration order.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceLocation2 extends EbicsElement
{

  private static final long serialVersionUID = 1L;

  private Max35Text rmtId;

  public Max35Text getRmtId()
  {
    return rmtId;
  }

  public void setRmtId(Max35Text rmtId)
  {
    this.rmtId = rmtId;
  }

  /**
   * A value that arrives here by parsing is checked against RemittanceLocationMethod2Code's fixed
   * code set when that element closes. setRmtLctnMtd does no such check.
   */
  private RemittanceLocationMethod2Code rmtLctnMtd;

  public RemittanceLocationMethod2Code getRmtLctnMtd()
  {
    return rmtLctnMtd;
  }

  public void setRmtLctnMtd(RemittanceLocationMethod2Code rmtLctnMtd)
  {
    this.rmtLctnMtd = rmtLctnMtd;
  }

  private Max2048Text rmtLctnElctrncAdr;

  public Max2048Text getRmtLctnElctrncAdr()
  {
    return rmtLctnElctrncAdr;
  }

  public void setRmtLctnElctrncAdr(Max2048Text rmtLctnElctrncAdr)
  {
    this.rmtLctnElctrncAdr = rmtLctnElctrncAdr;
  }

  private NameAndAddress10 rmtLctnPstlAdr;

  public NameAndAddress10 getRmtLctnPstlAdr()
  {
    return rmtLctnPstlAdr;
  }

  public void setRmtLctnPstlAdr(NameAndAddress10 rmtLctnPstlAdr)
  {
    this.rmtLctnPstlAdr = rmtLctnPstlAdr;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String newPrefix) throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      // Only RmtId uses allowChild(0). The other three pass -1 with indexes 1 to 3 matching the
      // print order, and this class has no endElement override.
      if ("RmtId".equals(localName) && parser.allowChild(0))
      {
        return rmtId = new Max35Text();
      }
      if ("RmtLctnMtd".equals(localName) && parser.allowChild(-1, 1))
      {
        return rmtLctnMtd = new RemittanceLocationMethod2Code();
      }
      if ("RmtLctnElctrncAdr".equals(localName) && parser.allowChild(-1, 2))
      {
        return rmtLctnElctrncAdr = new Max2048Text();
      }
      if ("RmtLctnPstlAdr".equals(localName) && parser.allowChild(-1, 3))
      {
        return rmtLctnPstlAdr = new NameAndAddress10();
      }
    }
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "RmtId", rmtId);
    ps.printElement(null, "RmtLctnMtd", rmtLctnMtd);
    ps.printElement(null, "RmtLctnElctrncAdr", rmtLctnElctrncAdr);
    ps.printElement(null, "RmtLctnPstlAdr", rmtLctnPstlAdr);
  }
}
