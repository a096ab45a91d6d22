package de.garvovio.format.swift;

/**
 * Thrown when SWIFT input does not follow the expected layout; the message names the fault and,
 * where known, the line.
 */
public class ParseException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * This is a checked exception, unlike TokenMgrError, so callers must catch or declare it.
     */
    public ParseException(String message) {
        super(message);
    }
}
