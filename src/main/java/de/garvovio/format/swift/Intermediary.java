package de.garvovio.format.swift;

/**
 * Empty base type.
 */
public abstract class Intermediary extends SwiftElement {

}
