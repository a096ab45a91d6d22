package de.garvovio.account;

/**
 * Method 03
 * Check digit
 * Top-value 7
 * Method 01: Modulus 10 weight 2,1,2
 *
 */
public class Check_03 extends Check_01 {
    /**
     * Nine alternating weights, one for each digit left of the check digit.
     */
    private static int[] WEIGHT = { 2, 1, 2, 1, 2, 1, 2, 1, 2 };
    protected int[] getWeight() {
	return WEIGHT;
    }
}
