package de.garvovio.account;

/**
 * Method 07
 * Check digit
 * Top-value 3,5,8
 * Modulus 11, weight 2,3,4,5,6,7,8,9,10
 *
 */
public class Check_07 extends Check_02 {
    /**
     * Weights up to 10 cover all nine digits before the check digit.
     */
    private static int[] WEIGHT = { 2, 3, 4, 5, 6, 7, 8, 9, 10 };
    protected int[] getWeight() {
	return WEIGHT;
    }
}
