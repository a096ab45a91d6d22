/*
 * Empty marker interface with no members, so implementing it adds no methods.
 */
package de.garvovio.format.sepa.csv;

public abstract interface FieldI
{	
}
