/*
 * Models an element with an optional BICOrBEI child followed by any number of Othr children.
 * During parsing, createChild builds each child as it is met: the single identifier goes into its
 * field and each Othr is appended to a list. printValue writes the identifier, then every list
 * entry, in that order.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class OrganisationIdentification4 extends EbicsElement {

  private static final long serialVersionUID = 1L;
  
  private AnyBICIdentifier bICOrBEI; 

  public AnyBICIdentifier getBICOrBEI() {
    return bICOrBEI;
  }

  public void setBICOrBEI(AnyBICIdentifier bICOrBEI) {
    this.bICOrBEI = bICOrBEI;
  }
  

  /**
   * getOthrs returns this same list object, not a copy, so callers add entries to it directly
   * before printing.
   */
  private List<GenericOrganisationIdentification1> othrs = new ArrayList<GenericOrganisationIdentification1>(
      0);

  public List<GenericOrganisationIdentification1> getOthrs() {
    return othrs;
  }
  @Override
  protected EbicsElement createChild(ElementParser elementParser, String nameSpaceUri, String localName, String qName)throws SAXException {
      if (elementParser.isParentUri(nameSpaceUri)) {
          if ("BICOrBEI".equals(localName)&&elementParser.allowChild(0))
            return bICOrBEI = new AnyBICIdentifier();
          // Othr uses allowOrIsChild rather than allowChild, and each accepted child is appended,
          // so repeated Othr elements are kept in document order.
          if ("Othr".equals(localName)&&elementParser.allowOrIsChild(-1, 1)) {
              GenericOrganisationIdentification1 toReturn = new GenericOrganisationIdentification1();
              othrs.add(toReturn);
              return toReturn;
          }
            
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null,"BICOrBEI",bICOrBEI);
        // printElements writes one Othr element per list entry, and an empty list yields no Othr
        // output.
        ps.printElements(null,"Othr",othrs);
    }

}
