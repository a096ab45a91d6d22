package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.BooleanElement;

/**
 * Beschreibt das simple TrueFalseIndicator.
 */
public class TrueFalseIndicator extends BooleanElement {
    /**
     * Only carries the boolean; parsing and printing come from BooleanElement.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Initialisiert den Wert.
     * @param value der Wert
     */
    public TrueFalseIndicator (boolean value) {
        super(value);
    }

    /**
     * Initialisiert den Wert nicht.
     */
    public TrueFalseIndicator() {}
}
