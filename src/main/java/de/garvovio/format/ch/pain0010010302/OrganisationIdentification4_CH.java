/*
 * Works like the list-based organisation identification, but keeps at most one Othr child in a
 * plain field. createChild fills the two fields as their elements arrive, and printValue writes
 * BICOrBEI, then Othr.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentification4_CH extends EbicsElement {

  private static final long serialVersionUID = 1L;
  
  private AnyBICIdentifier bICOrBEI; 

  public AnyBICIdentifier getBICOrBEI() {
    return bICOrBEI;
  }

  public void setBICOrBEI(AnyBICIdentifier bICOrBEI) {
    this.bICOrBEI = bICOrBEI;
  }
  

  private GenericOrganisationIdentification1 othr;

  public GenericOrganisationIdentification1 getOthr() {
    return othr;
  }

  public void setOthr(GenericOrganisationIdentification1 othr) {
    this.othr = othr;
  }
  
    @Override
    protected EbicsElement createChild(ElementParser elementParser, String nameSpaceUri, String localName, String qName)throws SAXException {
        if (elementParser.isParentUri(nameSpaceUri)) {
            if ("BICOrBEI".equals(localName)&&elementParser.allowChild(0))
              return bICOrBEI = new AnyBICIdentifier();
            // Only one Othr is stored: if the parser lets a second through, it replaces the first
            // in this field.
            if ("Othr".equals(localName)&&elementParser.allowChild(-1,1))
              return othr = new GenericOrganisationIdentification1();
            
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null,"BICOrBEI",bICOrBEI);
        // The output order is fixed as BICOrBEI, then Othr, whatever order the setters were called
        // in.
        ps.printElement(null,"Othr",othr);
    }

}
