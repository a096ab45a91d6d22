package de.garvovio.account;

/**
 * Method 18
 * Check digit
 * Top-value 8
 * Modulus 10, weight 3,9,7,1
 *
 */
public class Check_18 extends Check_01 {
    /**
     * Pattern 3,9,7,1 repeated over nine digits.
     */
    private static int[] WEIGHT = { 3, 9, 7, 1, 3, 9, 7, 1, 3 };

    protected int[] getWeight() {
	return WEIGHT;
    }
}
