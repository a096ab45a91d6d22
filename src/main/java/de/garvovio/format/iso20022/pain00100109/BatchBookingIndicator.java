package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.BooleanElement;

/**
 * Holds a plain boolean flag with no extra checks beyond the base class.
 */
public class BatchBookingIndicator extends BooleanElement {

    private static final long serialVersionUID = 1L;


    /**
     * Constructor taking the value.
     *
     * @param value the primitive value
     */
    public BatchBookingIndicator(boolean value) {
        super(value);
    }


    /**
     * Default constructor.
     */
    public BatchBookingIndicator() { }


}
