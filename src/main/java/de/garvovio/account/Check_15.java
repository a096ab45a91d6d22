package de.garvovio.account;

/**
 * Method 15
 * Check digit
 * Top-value 9
 * Modul 11, weight 2,3,4,5,0,0,0,0,0
 * 
 */
public class Check_15 extends Check_06 {
    /**
     * Zero weights limit the sum to the four digits before the check digit.
     */
    private static int[] WEIGHT = { 2, 3, 4, 5, 0, 0, 0, 0, 0 };

    protected int[] getWeight() {
	return WEIGHT;
    }
 
}
