/*
 * Models an organisation identification made of an optional BIC, an optional LEI and a repeatable
 * list of other identifications. createChild stores the single-valued children in their fields and
 * appends each Othr to the list. printValue writes AnyBIC, LEI, then every list entry in order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class OrganisationIdentification29 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private AnyBICDec2014Identifier anyBIC;

  public AnyBICDec2014Identifier getAnyBIC() {
    return anyBIC;
  }

  public void setAnyBIC(AnyBICDec2014Identifier anyBIC) {
    this.anyBIC = anyBIC;
  }

  private LEIIdentifier lEI;

  public LEIIdentifier getLEI() {
    return lEI;
  }

  public void setLEI(LEIIdentifier lEI) {
    this.lEI = lEI;
  }

  /**
   * Starts empty and grows by one entry per Othr element parsed. getOthrs hands out this same
   * list, so callers add entries by mutating it; there is no setter.
   */
  private List<GenericOrganisationIdentification1> othrs = new ArrayList<GenericOrganisationIdentification1>(0);

  public List<GenericOrganisationIdentification1> getOthrs() {
    return othrs;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("AnyBIC".equals(localName) && parser.allowChild(0)) return anyBIC = new AnyBICDec2014Identifier();
      if ("LEI".equals(localName) && parser.allowChild(-1, 1)) return lEI = new LEIIdentifier();
      // Uses allowOrIsChild instead of allowChild, the variant used here for the repeatable child.
      // Each match creates a fresh element, appends it before returning it, and so keeps document
      // order in the list.
      if ("Othr".equals(localName) && parser.allowOrIsChild(-1, 2)) {
        GenericOrganisationIdentification1 toReturn = new GenericOrganisationIdentification1();
        othrs.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }


  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "AnyBIC", anyBIC);
    ps.printElement(null, "LEI", lEI);
    // printElements walks the list, so an empty list is passed the same way as a filled one.
    ps.printElements(null, "Othr", othrs);
  }

}
