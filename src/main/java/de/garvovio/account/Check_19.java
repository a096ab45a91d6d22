package de.garvovio.account;

/**
 * Method 19
 * Check digit
 * Top-value 4
 * Modul 11 (ASCII), weight 2,3,4,5,6,7,8,9,1
 *
 */
public class Check_19 extends Check_06 {
    /**
     * Last weight is 1 for the leftmost digit.
     */
    private static int[] WEIGHT = { 2, 3, 4, 5, 6, 7, 8, 9, 1 };
    protected int[] getWeight() {
	return WEIGHT;
    }
}
