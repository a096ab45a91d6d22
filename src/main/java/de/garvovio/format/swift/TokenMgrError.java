package de.garvovio.format.swift;

/**
 * Unchecked error for input that cannot be split into lines and tags at all.
 */
public class TokenMgrError extends Error {
    private static final long serialVersionUID = 1L;

    /**
     * This extends Error, so a catch (Exception e) block does not catch it.
     */
    public TokenMgrError(String message) {
        super(message);
    }
}
