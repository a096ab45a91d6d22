package de.garvovio.account;

/**
 * Method 05
 * Check digit
 * Top-value 8
 * Method 01: alternating modulus 10, weight 7,3,1
 * 
 */
public class Check_05 extends Check_01 {
    /**
     * Pattern 7,3,1 repeated to cover all nine digits before the check digit.
     */
    private static int[] WEIGHT = { 7, 3, 1, 7, 3, 1, 7, 3, 1 };
    protected int[] getWeight() {
	return WEIGHT;
    }
}
