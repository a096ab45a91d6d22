package de.garvovio.ebics.schema.request;

import de.garvovio.ebics.schema.Token;

/**
 * Order ID: a letter and three letters or digits.
 */
public class OrderID extends Token {

    private static final long serialVersionUID = 1L;

    /**
     * OrderID is optional in OrderDetails: a null one is left out when printed.
     */
    public OrderID() {
    }

    public OrderID(String value) {
        super(value);
    }
}
