/*
 * Joins the two listener interfaces into one type and adds no methods.
 */
package de.garvovio.format.sepa;

import de.garvovio.format.sepa.pain00100202.Pain00100202Listener;

public interface CCTListener extends Pain00100202Listener,Pain00100102GrpListener {
	
}
