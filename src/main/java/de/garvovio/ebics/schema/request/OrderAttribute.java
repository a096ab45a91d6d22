package de.garvovio.ebics.schema.request;

import de.garvovio.ebics.schema.Token;

/**
 * Order attribute of EBICS 2.x: what the request carries (order data, signatures) and how.
 */
public class OrderAttribute extends Token {

    private static final long serialVersionUID = 1L;

    /** Order data and signatures, compressed, encrypted. */
    public static final OrderAttribute OZHNN = new OrderAttribute("OZHNN");

    /** Signatures only (distributed signature), compressed, encrypted. */
    public static final OrderAttribute UZHNN = new OrderAttribute("UZHNN");

    /** Order data without signature, compressed, encrypted. */
    public static final OrderAttribute DZHNN = new OrderAttribute("DZHNN");

    /** Order data, compressed, not encrypted (INI, HIA). */
    public static final OrderAttribute DZNNN = new OrderAttribute("DZNNN");

    /**
     * Empty for parsing. A non-null attribute makes OrderDetails write OrderType rather than
     * AdminOrderType, which is the form up to H004.
     */
    public OrderAttribute() {
    }

    public OrderAttribute(String value) {
        super(value);
    }
}
