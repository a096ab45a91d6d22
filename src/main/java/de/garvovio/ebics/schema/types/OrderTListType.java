/*
 * A list element of order types: ListElement manages the list, and newElement supplies an empty
 * OrderType for each entry it parses.
 */
package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.ListElement;
import de.garvovio.ebics.schema.request.OrderType;

import java.util.List;

/**
 * Blank separated list of order types.
 */
public class OrderTListType extends ListElement<OrderType> {

    private static final long serialVersionUID = 1L;

    public OrderTListType() {
    }

    public OrderTListType(List<OrderType> orderTypes) {
        super(orderTypes);
    }

    @Override
    protected OrderType newElement() {
        // A fresh instance per entry, so entries never share state.
        return new OrderType();
    }
}
