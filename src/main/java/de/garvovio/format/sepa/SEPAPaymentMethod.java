/*
 * Lists the payment method codes as enum constants, with no other behaviour.
 */
package de.garvovio.format.sepa;

/**
 * Payment methods.
 *
 */
public enum SEPAPaymentMethod {
	TRF, TRA, CHK, DD;
}
