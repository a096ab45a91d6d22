/*
 * Models a contact block whose seven parts are all optional: name prefix, name, phone, mobile,
 * fax, email and other. createChild matches each element name in the parent namespace, creates the
 * typed child, stores it in its field and returns it. printValue emits the same fields in the same
 * order. It overrides no endElement check, so an empty block raises nothing from this class.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ContactDetails2 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  
  // xs:sequence
  private NamePrefix1Code nmPrfx; // minOccurs=0
  private Max140Text nm; // minOccurs=0
  /**
   * Phone, mobile and fax share the PhoneNumber type and are told apart only by their element
   * names.
   */
  private PhoneNumber phneNb; // minOccurs=0
  private PhoneNumber mobNb; // minOccurs=0
  private PhoneNumber faxNb; // minOccurs=0
  private Max2048Text emailAdr; // minOccurs=0
  private Max35Text othr; // minOccurs=0
  

  public NamePrefix1Code getNmPrfx()
  {
    return nmPrfx;
  }
  
  public void setNmPrfx(NamePrefix1Code nmPrfx)
  {
    this.nmPrfx = nmPrfx;
  }
  
  public Max140Text getNm()
  {
    return nm;
  }
  
  public void setNm(Max140Text nm)
  {
    this.nm = nm;
  }
  
  public PhoneNumber getPhneNb()
  {
    return phneNb;
  }
  
  public void setPhneNb(PhoneNumber phneNb)
  {
    this.phneNb = phneNb;
  }
  
  public PhoneNumber getMobNb()
  {
    return mobNb;
  }
  
  public void setMobNb(PhoneNumber mobNb)
  {
    this.mobNb = mobNb;
  }
  
  public PhoneNumber getFaxNb()
  {
    return faxNb;
  }
  
  public void setFaxNb(PhoneNumber faxNb)
  {
    this.faxNb = faxNb;
  }
  
  public Max2048Text getEmailAdr()
  {
    return emailAdr;
  }
  
  public void setEmailAdr(Max2048Text emailAdr)
  {
    this.emailAdr = emailAdr;
  }
  
  public Max35Text getOthr()
  {
    return othr;
  }
  
  public void setOthr(Max35Text othr)
  {
    this.othr = othr;
  }
  
  
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      // The second allowChild argument is each child's index in print order, from NmPrfx at 0 to
      // Othr at 6. The first argument is -1 because none of the children is required. A name that
      // matches nothing, or an element from another namespace, falls through to null.
      if ("NmPrfx".equals(localName) && parser.allowChild(0))
        return this.nmPrfx = new NamePrefix1Code();
      else if ("Nm".equals(localName) && parser.allowChild(-1, 1))
        return this.nm = new Max140Text();
      else if ("PhneNb".equals(localName) && parser.allowChild(-1, 2))
        return this.phneNb = new PhoneNumber();
      else if ("MobNb".equals(localName) && parser.allowChild(-1, 3))
        return this.mobNb = new PhoneNumber();
      else if ("FaxNb".equals(localName) && parser.allowChild(-1, 4))
        return this.faxNb = new PhoneNumber();
      else if ("EmailAdr".equals(localName) && parser.allowChild(-1, 5))
        return this.emailAdr = new Max2048Text();
      else if ("Othr".equals(localName) && parser.allowChild(-1, 6))
        return this.othr = new Max35Text();
    }
    return null;
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    // The order of these calls fixes the output order and must match the indices used in
    // createChild.
    ps.printElement(null, "NmPrfx", this.nmPrfx);
    ps.printElement(null, "Nm", this.nm);
    ps.printElement(null, "PhneNb", this.phneNb);
    ps.printElement(null, "MobNb", this.mobNb);
    ps.printElement(null, "FaxNb", this.faxNb);
    ps.printElement(null, "EmailAdr", this.emailAdr);
    ps.printElement(null, "Othr", this.othr);
  }
}
