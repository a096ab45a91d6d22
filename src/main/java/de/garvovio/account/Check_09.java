/*
 * Answers UNKNOWN for every number without examining any of its digits.
 */
package de.garvovio.account;

/**
 * Method 09
 *
 */
public class Check_09 extends AccountCheckAlgorithm {
    protected Result check(String number) {
	return Result.UNKNOWN;
    }
}
