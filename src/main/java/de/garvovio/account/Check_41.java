/*
 * Runs the inherited check with one of two weight tables, picked per number from the digit at
 * index 3 of the padded string.
 */
package de.garvovio.account;

public class Check_41 extends Check_00 {

    private static int[] WEIGHT = { 2, 1, 2, 1, 2, 1, 2, 1, 2 };
    private static int[] WEIGHT2 = { 2, 1, 2, 1, 2, 1, 0, 0, 0 };
    
    private boolean useWeight = true; 

    protected int[] getWeight() {
        if (useWeight) {
            return WEIGHT;
        } else {
            return WEIGHT2;
        }
    }

    protected Result check(String number) {        
        number = addLeadingZeroes(number);
        // Set before super.check, so getWeight returns WEIGHT2 for a '9' there.
        useWeight = number.charAt(3) != '9';
        return super.check(number);
    }

}
