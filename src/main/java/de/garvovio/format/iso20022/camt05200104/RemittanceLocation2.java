/*
 * Describes where remittance details are sent: an identifier, a method code, an electronic address
 * and a postal name and address. Parsing assigns each recognised tag to its field in slots 0 to 3,
 * and printValue writes the four fields in that same order. This class overrides no endElement, so
 * it adds no mandatory check of its own.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Remittance Location.
 */
public class RemittanceLocation2 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  /**
   * Rmt Id.
   */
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
   * Rmt Lctn Mtd.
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
  /**
   * Rmt Lctn Elctrnc Adr.
   */
  private Max2048Text rmtLctnElctrncAdr;
  public Max2048Text getRmtLctnElctrncAdr()
  {
    return rmtLctnElctrncAdr;
  }
  public void setRmtLctnElctrncAdr(Max2048Text rmtLctnElctrncAdr)
  {
    this.rmtLctnElctrncAdr = rmtLctnElctrncAdr;
  }
  /**
   * Rmt Lctn Pstl Adr.
   */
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
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("RmtId".equals(localName) && parser.allowChild(0))
      {
        return rmtId = new Max35Text();
      }
      else if ("RmtLctnMtd".equals(localName) && parser.allowChild(-1, 1))
      {
        // The method code object checks its own text against its allowed set when its element
        // ends, so an unknown method fails in that object rather than here.
        return rmtLctnMtd = new RemittanceLocationMethod2Code();
      }
      else if ("RmtLctnElctrncAdr".equals(localName) && parser.allowChild(-1, 2))
      {
        // The electronic and postal addresses are separate fields, and nothing in this class stops
        // both from being set.
        return rmtLctnElctrncAdr = new Max2048Text();
      }
      else if ("RmtLctnPstlAdr".equals(localName) && parser.allowChild(-1, 3))
      {
        return rmtLctnPstlAdr = new NameAndAddress10();
      }
    }
    return null;
  }
  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    // Fields are written in slot order. The setters do not check the method code; only parsing
    // does, through RemittanceLocationMethod2Code.endElement.
    ps.printElement(null, "RmtId", rmtId);
    ps.printElement(null, "RmtLctnMtd", rmtLctnMtd);
    ps.printElement(null, "RmtLctnElctrncAdr", rmtLctnElctrncAdr);
    ps.printElement(null, "RmtLctnPstlAdr", rmtLctnPstlAdr);
  }
}
