package de.garvovio.ebics.schema.h005;

import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * A BTF service with the mandatory ServiceName and MsgName.
 */
public class RestrictedServiceType extends ServiceType {

    private static final long serialVersionUID = 1L;

    public RestrictedServiceType() {
    }

    /**
     * Sets the two mandatory parts, serviceName and msgName, when building.
     */
    public RestrictedServiceType(ServiceNameStringType serviceName, MessageType msgName) {
        this.serviceName = serviceName;
        this.msgName = msgName;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // MsgName, the last child, is mandatory
        parser.checkLastMandatory(4);
    }
}
