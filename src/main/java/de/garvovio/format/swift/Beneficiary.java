/*
 * Abstract SwiftElement whose concrete subclasses must supply the account through getAccount.
 */
package de.garvovio.format.swift;

public abstract class Beneficiary extends SwiftElement {

    private static final long serialVersionUID = 1L;

    public abstract String getAccount();

}
