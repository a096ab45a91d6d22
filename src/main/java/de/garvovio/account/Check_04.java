package de.garvovio.account;

/**
 * Method 04
 * Check digit
 * Top-value 7
 * Method 02: Modulus 10, weight 2,3,4,5,6,7
 * 
 */
public class Check_04 extends Check_02 {
    /**
     * Weights restart at 2 after 7, giving nine entries for digits.
     */
    private static int[] WEIGHT = { 2, 3, 4, 5, 6, 7, 2, 3, 4 };
    protected int[] getWeight() {
	return WEIGHT;
    }
}
