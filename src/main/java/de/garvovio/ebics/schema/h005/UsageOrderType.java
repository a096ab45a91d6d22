/*
 * Lists the services an account may be used for, one RestrictedServiceType per Service child in
 * document order, printed back in that order.
 */
package de.garvovio.ebics.schema.h005;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Order type restriction of an account (H005): the services the account may be used for; none
 * means the account is blocked.
 */
public class UsageOrderType extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * getServices returns this list itself; it stays empty when the element has no Service
     * children.
     */
    private final List<RestrictedServiceType> services = new ArrayList<RestrictedServiceType>(0);

    public List<RestrictedServiceType> getServices() {
        return services;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // Only Service in the parent namespace is accepted and other children give null; this
        // class adds no endElement check on how many there are.
        if (parser.isParentUri(uri) && "Service".equals(localName) && parser.allowOrIsChild(0)) {
            RestrictedServiceType toReturn = new RestrictedServiceType();
            services.add(toReturn);
            return toReturn;
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printOut("Service", services);
    }
}
