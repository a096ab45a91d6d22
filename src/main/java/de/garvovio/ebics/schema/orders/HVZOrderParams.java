/*
 * Holds an order-type filter in one Object field with two possible shapes: an OrderTListType when
 * the namespace version is 4 or lower, and a growing list of ServiceType filters above that.
 * createChild chooses the shape per child, and getServiceFilters lazily creates the list that
 * parsing appends to. printValue writes OrderTypes or the ServiceFilter elements depending on the
 * shape held, and hashing and equality follow the same shape.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.h005.ServiceType;
import de.garvovio.ebics.schema.types.OrderTListType;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xml.sax.SAXException;

public class HVZOrderParams extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Null until a constructor, getServiceFilters or parsing assigns one of the two shapes.
     */
    private Object orderTypes;

    public HVZOrderParams() {}

    public HVZOrderParams(final OrderTListType orderTypes) {
        this.orderTypes = orderTypes;
    }

    public OrderTListType getOrderTypes() {
        return (OrderTListType) this.orderTypes;
    }

    @SuppressWarnings("unchecked")
    public List<ServiceType> getServiceFilters() {
        // A fresh object takes the list shape on the first call, which is what lets createChild
        // add filters without prior setup.
        if (this.orderTypes == null) {
            this.orderTypes = new ArrayList<ServiceType>();
        }
        return (List<ServiceType>) this.orderTypes;
    }

    @Override
    public void printValue(final EbicsPrintStream ps) {
        // Checked before the list branch, since any other non-null value is the filter list; when
        // the field is null, nothing is written.
        if (this.orderTypes instanceof OrderTListType) {
            ((OrderTListType) this.orderTypes).printOut("OrderTypes", ps);
        } else if (this.orderTypes != null) {
            ps.printElements(null, "ServiceFilter", this.getServiceFilters());
        }
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri,
            final String localName, final String qName) throws SAXException {
        if (!parser.isParentUri(uri)) { return null; }
        final int pv = ProtocolVersion.fromNameSpace(uri).getVersion();
        // Example: pv 3 or 4 allows only a single OrderTypes at position 0, while pv 5 allows
        // ServiceFilter, repeated through allowOrIsChild.
        if (pv <= 4) {
            if (localName.equals("OrderTypes") && parser.allowChild(0)) {
                final OrderTListType toReturn = new OrderTListType();
                this.orderTypes = toReturn;
                return toReturn;
            }
        } else if (localName.equals("ServiceFilter") && parser.allowOrIsChild(0)) {
            final ServiceType toReturn = new ServiceType();
            this.getServiceFilters().add(toReturn);
            return toReturn;
        }
        return null;
    }

    @Override
    public String name() {
        return "HVZOrderParams";
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Yields 0 when empty and otherwise the hash of the shape held, matching equals, which
        // compares the held objects directly.
        result = prime
                * result
                + (this.orderTypes == null ? 0
                        : (this.orderTypes instanceof OrderTListType) ? this
                                .getOrderTypes().hashCode() : this.getServiceFilters()
                                .hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof HVZOrderParams)) { return false; }
        final HVZOrderParams other = (HVZOrderParams) obj;
        return Objects.equals(this.orderTypes, other.orderTypes);
    }

}
