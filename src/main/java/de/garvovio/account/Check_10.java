package de.garvovio.account;

/**
 * Method 10
 * Check digit
 * Top-value 7,5,4,3,1
 * Modul 11, weight 2,3,4,5,6,7,8,9,10
 * 
 */
public class Check_10 extends Check_06 {
    /**
     * Reuses the modulus 11 rules of Check_06 with longer weights.
     */
    private static int[] WEIGHT = { 2, 3, 4, 5, 6, 7, 8, 9, 10 };
    protected int[] getWeight() {
	return WEIGHT;
    }
    
}
