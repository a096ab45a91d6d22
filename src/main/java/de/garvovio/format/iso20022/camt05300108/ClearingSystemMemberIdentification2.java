/*
 * Represents a member identification made of an optional clearing-system choice followed by a
 * required member identifier text. createChild builds the matching field object for each
 * recognised child in the parent's namespace. It passes index 0 for ClrSysId and -1, 1 for MmbId
 * to the parser's allowChild, and endElement hands index 1 to checkLastMandatory. printValue
 * writes ClrSysId before MmbId, the same order the parser accepts them in.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ClearingSystemMemberIdentification2 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  
  // xs:sequence
  private ClearingSystemIdentification2Choice clrSysId; // minOccurs=0
  /**
   * Outside parsing, only the one-argument constructor sets this, since there is no setter.
   */
  private Max35Text mmbId; // required
  

  public ClearingSystemIdentification2Choice getClrSysId()
  {
    return clrSysId;
  }
  
  public void setClrSysId(ClearingSystemIdentification2Choice clrSysId)
  {
    this.clrSysId = clrSysId;
  }
  
  public Max35Text getMmbId()
  {
    return mmbId;
  }
  
  
  public ClearingSystemMemberIdentification2(Max35Text mmbId)
  {
    this.mmbId = mmbId;
  }
  

  
  public ClearingSystemMemberIdentification2()
  {
    super();
  }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      // Each accepted child is stored in its field and also returned, so the object the parser
      // fills is the one the getter later exposes.
      if ("ClrSysId".equals(localName) && parser.allowChild(0))
        return this.clrSysId = new ClearingSystemIdentification2Choice();
      else if ("MmbId".equals(localName) && parser.allowChild(-1, 1))
        return this.mmbId = new Max35Text();
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(1);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "ClrSysId", this.clrSysId);
    ps.printElement(null, "MmbId", this.mmbId);
  }
}
