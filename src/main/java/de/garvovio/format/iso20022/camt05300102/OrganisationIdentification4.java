/*
 * Models an organisation identification with an AnyBICIdentifier and any number of
 * GenericOrganisationIdentification1 entries. Parsing stores BICOrBEI in a field and appends a new
 * object to a list for each Othr tag, and printValue writes BICOrBEI followed by every list entry.
 */
package de.garvovio.format.iso20022.camt05300102;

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
   * The list starts empty and is never reassigned, so it is never null. The getter returns the
   * list itself, so with no setter callers add entries to it directly.
   */
  private List<GenericOrganisationIdentification1> othrs = new ArrayList<GenericOrganisationIdentification1>(0);

  public List<GenericOrganisationIdentification1> getOthrs() {
    return othrs;
  }


  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if( parser.isParentUri(uri) ) {
      if ( "BICOrBEI".equals(localName) && parser.allowChild(0) ) { return bICOrBEI = new AnyBICIdentifier(); }
      // Each accepted Othr tag adds a new object to the end of the list, so the entries keep
      // document order.
      if ( "Othr".equals(localName) && parser.allowOrIsChild(-1,1) ) { var tmp = new GenericOrganisationIdentification1(); othrs.add(tmp); return tmp; }
    }
    return null;
  }


  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "BICOrBEI", bICOrBEI);
    ps.printElements(null, "Othr", othrs);
  }
}
