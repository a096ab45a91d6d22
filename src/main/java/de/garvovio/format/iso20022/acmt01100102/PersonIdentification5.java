/*
 * Models a person's identification as a date-and-place-of-birth element followed by a list of Othr
 * entries. The parser calls createChild for each child tag and fills the object it returns, and
 * printValue writes both back in the same order.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PersonIdentification5 extends EbicsElement {
  private static final long serialVersionUID = 1;
  
  private DateAndPlaceOfBirth dtAndPlcOfBirth;
  public DateAndPlaceOfBirth getDtAndPlcOfBirth() { return dtAndPlcOfBirth; }
  public void setDtAndPlcOfBirth(DateAndPlaceOfBirth arg) { dtAndPlcOfBirth = arg; }
  
  /**
   * Starts empty and is only appended to while parsing; there is no setter, so callers add entries
   * to the list the getter returns, which is this field itself.
   */
  private List<GenericPersonIdentification1> othrs = new ArrayList<GenericPersonIdentification1>(0);
  public List<GenericPersonIdentification1> getOthrs() { return othrs; }
  
  protected EbicsElement createChild(ElementParser parser, String nameSpace, String local, String qName) throws SAXException {
    if(parser.isParentUri(nameSpace)) {
      if("DtAndPlcOfBirth".equals(local) && parser.allowChild(0)) {
        return dtAndPlcOfBirth = new DateAndPlaceOfBirth();
      } else if("Othr".equals(local) && (parser.allowOrIsChild(-1, 1))) {
        GenericPersonIdentification1 toReturn = new GenericPersonIdentification1();
        othrs.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }
  protected void printValue(EbicsPrintStream stream) {
    stream.printElement(null, "DtAndPlcOfBirth", dtAndPlcOfBirth);
    stream.printElements(null, "Othr", othrs);
  }
}
