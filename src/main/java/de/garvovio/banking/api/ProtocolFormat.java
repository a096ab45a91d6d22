/*
 * Enumerates three protocol formats known to the banking API.
 */
package de.garvovio.banking.api;

public enum ProtocolFormat {
	PTK,
	PSR,
	HAC
}
