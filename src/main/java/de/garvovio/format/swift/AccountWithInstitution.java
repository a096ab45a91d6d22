/*
 * Abstract SwiftElement declaring no members of its own; concrete subclasses supply all behaviour.
 */
package de.garvovio.format.swift;

public abstract class AccountWithInstitution extends SwiftElement {
}
