/*
 * Describes a service by five optional parts: service name, scope, service option, container flag
 * and message name. They are parsed from child elements in that order and printed in the same
 * order. equals and hashCode use all five. matches treats this object as a pattern and the given
 * service as the candidate.
 */
package de.garvovio.ebics.schema.h005;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.util.Objects;

import org.xml.sax.SAXException;

public class ServiceType extends EbicsElement {

  private static final long serialVersionUID = 1L;
  /**
   * Each part is null until a setter or createChild assigns it; the fields are protected and thus
   * visible to subclasses.
   */
  protected ServiceNameStringType       serviceName;
  protected ScopeStringType             scope;
  protected ServiceOptionStringType     serviceOption;
  protected ContainerFlagType           container;
  protected MessageType                 msgName;

  public ServiceNameStringType getServiceName() {
    return serviceName;
  }

  public void setServiceName(ServiceNameStringType serviceName) {
    this.serviceName = serviceName;
  }

  public ScopeStringType getScope() {
    return scope;
  }

  public void setScope(ScopeStringType scope) {
    this.scope = scope;
  }

  public ServiceOptionStringType getServiceOption() {
    return serviceOption;
  }

  public void setServiceOption(ServiceOptionStringType serviceOption) {
    this.serviceOption = serviceOption;
  }

  public ContainerFlagType getContainer() {
    return container;
  }

  public void setContainer(ContainerFlagType container) {
    this.container = container;
  }

  public MessageType getMsgName() {
    return msgName;
  }

  public void setMsgName(MessageType msgName) {
    this.msgName = msgName;
  }

  /**
   * Each accepted child replaces its field with a new, empty object for the parser to fill.
   * Anything outside the parent namespace or with another name yields null.
   */
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    EbicsElement toReturn = null;
    if (parser.isParentUri(uri)) {
      // The positions 0 to 4 passed to allowChild follow the same order printValue writes.
      if ("ServiceName".equals(localName) && parser.allowChild(0)) {
        toReturn = serviceName = new ServiceNameStringType();
      } else
      if ("Scope".equals(localName) && parser.allowChild(-1, 1)) {
        toReturn = scope = new ScopeStringType();
      } else
      if ("ServiceOption".equals(localName) && parser.allowChild(-1, 2)) {
        toReturn = serviceOption = new ServiceOptionStringType();
      } else
      if ("Container".equals(localName) && parser.allowChild(-1, 3)) {
        toReturn = container = new ContainerFlagType();
      } else
      if ("MsgName".equals(localName) && parser.allowChild(-1, 4)) {
        toReturn = msgName = new MessageType();
      }
    }
    return toReturn;

  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Writes the parts in the order createChild numbers them.
    ps.printElement(null, "ServiceName", serviceName);
    ps.printElement(null, "Scope", scope);
    ps.printElement(null, "ServiceOption", serviceOption);
    ps.printElement(null, "Container", container);
    ps.printElement(null, "MsgName", msgName);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ServiceType))
      return false;
    ServiceType o = (ServiceType)obj;
    // All five parts are compared with null-aware equality, so two services with every part null
    // are equal.
    return Objects.equals(serviceName, o.serviceName) &&
        Objects.equals(scope, o.scope) &&
        Objects.equals(serviceOption, o.serviceOption) &&
        Objects.equals(container, o.container) &&
        Objects.equals(msgName, o.msgName);
  }

  @Override
  public int hashCode() {
    // Example with only serviceName set, hashing to 3: 3, then 93, 2883, 89373, 2770563 after the
    // four null parts each multiply by 31.
    int toReturn = serviceName != null ? serviceName.hashCode() : 0; 
    toReturn = 31 * toReturn + ((scope != null) ? scope.hashCode() : 0);
    toReturn = 31 * toReturn + ((serviceOption != null) ? serviceOption.hashCode() : 0);
    toReturn = 31 * toReturn + ((container != null) ? container.hashCode() : 0);
    toReturn = 31 * toReturn + ((msgName != null) ? msgName.hashCode() : 0);
    return toReturn;
  }

  /**
   * Matches if every non-null field of this service equals the corresponding field of the given one;
   * null fields act as wildcards.
   */
  public boolean matches(ServiceType rst) {
    // Not symmetric: a null part of rst is no wildcard, so a set scope here fails against a null
    // scope in rst. rst is only dereferenced for non-null parts.
    return (serviceName == null || serviceName.equals(rst.serviceName)) &&
        (scope == null || scope.equals(rst.scope)) &&
        (serviceOption == null || serviceOption.equals(rst.serviceOption)) &&
        (container == null || container.equals(rst.container)) &&
        (msgName == null || msgName.equals(rst.msgName));
  }

}
