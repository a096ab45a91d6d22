/*
 * Holds a list of restricted services, filling it from Service children while parsing and printing
 * it back as Service elements.
 */
package de.garvovio.ebics.schema.h005;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class HAAResponseOrderDataType extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /**
   * Starts empty with capacity 0; each parsed Service child is appended in document order.
   */
  private List<RestrictedServiceType> services = new ArrayList<RestrictedServiceType>(0);

  public List<RestrictedServiceType> getServices() {
    return services;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException {
    // A child from a different namespace that passes the parser's check is answered with the
    // shared AnyElement.INSTANCE and is not stored.
    if (!parser.isParentUri(uri) && parser.allowOrIsChild(-1, 1)) {
      return AnyElement.INSTANCE;
    } else {
      if (parser.isParentUri(uri) && "Service".equals(localName) && parser.allowOrIsChild(0)) {
        RestrictedServiceType toReturn = new RestrictedServiceType();
        services.add(toReturn);
        return toReturn;
      }
    }
    // Reached for a Service child that fails the check, any other name in the parent namespace, or
    // a foreign child that fails its check.
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElements(null, "Service", services);

  }
}
