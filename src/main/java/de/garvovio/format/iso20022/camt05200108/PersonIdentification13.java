/*
 * Identifies a person by an optional date and place of birth plus a list of other identifications,
 * filled from parsed child elements and written back in the same order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PersonIdentification13 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private DateAndPlaceOfBirth1 dtAndPlcOfBirth;

  public DateAndPlaceOfBirth1 getDtAndPlcOfBirth() {
    return dtAndPlcOfBirth;
  }
  public void setDtAndPlcOfBirth(DateAndPlaceOfBirth1 v) {
    this.dtAndPlcOfBirth = v;
  }

  /**
   * Starts empty, and each parsed Othr is appended to it. The getter returns this same list, so
   * callers can add entries through it.
   */
  private List<GenericPersonIdentification1> othrs = new ArrayList<GenericPersonIdentification1>(0);
  
  public List<GenericPersonIdentification1> getOthrs() {
    return othrs;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("DtAndPlcOfBirth".equals(localName) && parser.allowChild(0)) {
        return dtAndPlcOfBirth = new DateAndPlaceOfBirth1();
      } else if ("Othr".equals(localName) && parser.allowOrIsChild(-1, 1)) {
        GenericPersonIdentification1 toReturn = new GenericPersonIdentification1();
        othrs.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "DtAndPlcOfBirth", dtAndPlcOfBirth);
    ps.printElements(null, "Othr", othrs);
  }
}
