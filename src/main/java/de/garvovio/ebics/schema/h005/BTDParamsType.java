/*
 * Parses and compares BTD parameter elements on top of BTFParamsTyp, assigning its inherited
 * service, dateRange and parameters fields. createChild accepts a Service, then a DateRange, then
 * repeated Parameter children. equals and hashCode compare parameters by name and value only, in
 * list order, together with file name, service, signature flag and date range.
 */
package de.garvovio.ebics.schema.h005;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.orders.DateRange;
import de.garvovio.util.Objects;

import org.xml.sax.SAXException;

public class BTDParamsType extends BTFParamsTyp {

  private static final long serialVersionUID = 1L;

  public BTDParamsType(RestrictedServiceType service) {
    super(service);
  }
  
  /**
   * Leaves the service unset; createChild assigns it when the Service child is parsed.
   */
  @Deprecated
  public BTDParamsType() {  }

  
  /**
   * Writes straight into the inherited service and dateRange fields and appends each new Parameter
   * to the inherited list. Returns null for foreign namespaces or other names.
   */
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    EbicsElement toReturn = null;
    if (parser.isParentUri(uri)) {
      if ("Service".equals(localName) && parser.allowChild(0)) {
        toReturn = service = new RestrictedServiceType();
      } else
      if ("DateRange".equals(localName) && parser.allowChild(1)) {
        toReturn = dateRange = new DateRange();
      } else
      if ("Parameter".equals(localName) && parser.allowOrIsChild(0, 2)) {
        Parameter toReturn2 = new Parameter();
        parameters.add(toReturn2);
        toReturn = toReturn2;
      }

    }
    return toReturn;
  }
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Hands index 0, the Service position, to the parser's end-of-element check.
    parser.checkLastMandatory(0);
  }
  

  /**
   * Example with one parameter whose name hashes to 5 and value to 7: paramHashCode =
   * 31*(31*1+5)+7 = 1123, and paramsHashCode = 31*1+1123 = 1154, which is then folded into the
   * field hash.
   */
  @Override
  public int hashCode() {
    int toReturn = getFileName() != null ? getFileName().hashCode() : 0;
    toReturn = toReturn * 31 + (getService() != null ? getService().hashCode() : 0);
    toReturn = toReturn * 31 + (getSignatureFlag() != null ? getSignatureFlag().hashCode() : 0);
    toReturn = toReturn * 31 + (getDateRange() != null ? getDateRange().hashCode() : 0);

    // Hashes only each parameter's name and value, the same two parts equals compares, so equal
    // objects get equal hashes.
    int paramsHashCode = 1;
    for (Parameter parameter : getParameters()) {
      int paramHashCode = 1;
      paramHashCode = 31 * paramHashCode + (parameter.getName() == null ? 0 : parameter.getName().hashCode());
      paramHashCode = 31 * paramHashCode + (parameter.getValue() == null ? 0 : parameter.getValue().hashCode());
      paramsHashCode = 31 * paramsHashCode + paramHashCode;
    }
    toReturn = toReturn * 31 + paramsHashCode;

    return toReturn;

  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof BTDParamsType))
      return false;
    BTDParamsType other = (BTDParamsType) obj;

    // The size check comes first, so the indexed loop below never reads past the end of other's
    // list.
    if (getParameters().size() != other.getParameters().size())
      return false;

    // Compares position by position, so the same parameters in a different order make the objects
    // unequal.
    for (int i = 0; i < getParameters().size(); i++) {
      Parameter p1 = getParameters().get(i);
      Parameter p2 = other.getParameters().get(i);
      if (!Objects.equals(p1.getName(), p2.getName()) || !Objects.equals(p1.getValue(), p2.getValue())) {
        return false;
      }
    }

    return Objects.equals(getFileName(), other.getFileName()) && Objects.equals(getService(), other.getService())
        && Objects.equals(getSignatureFlag(), other.getSignatureFlag())
        && Objects.equals(getDateRange(), other.getDateRange());
  }

}
