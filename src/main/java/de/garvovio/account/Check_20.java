package de.garvovio.account;

/**
 * Method 20
 * Check digit
 * Top-value 8
 * Modul 11, weight 2,3,4,5,6,7,8,9,3
 *
 */
public class Check_20 extends Check_06 {
    /**
     * Leftmost digit uses weight 3.
     */
    private static int[] WEIGHT = { 2, 3, 4, 5, 6, 7, 8, 9, 3 };
    
    protected int[] getWeight() {
	return WEIGHT;
    }
}
