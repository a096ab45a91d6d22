/*
 * Outcome of an account check; UNKNOWN stays distinct from VALID and INVALID.
 */
package de.garvovio.account;

public enum Result {
	UNKNOWN,
	VALID,
	INVALID
}
