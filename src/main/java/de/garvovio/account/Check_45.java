/*
 * Returns UNKNOWN for numbers that match three exclusion patterns, and otherwise delegates to the
 * inherited check with alternating weights 2 and 1.
 */
package de.garvovio.account;

public class Check_45 extends Check_00 {

    private static int[] WEIGHT = { 2, 1, 2, 1, 2, 1, 2, 1, 2 };

    protected int[] getWeight() {
        return WEIGHT;
    }
    
    protected Result check(String number) {
        // Padding comes first, so the index tests below address positions in the padded form.
        number = addLeadingZeroes(number);
        // Sonderregeln      
        if (number.charAt(0) == '0') {
            return Result.UNKNOWN;
        } 
        if (number.charAt(4) == '1') {
            return Result.UNKNOWN;            
        }            
        if (number.charAt(0) == '4' && number.charAt(1) == '8') {
            return Result.UNKNOWN;
        }
        return super.check(number);
    }    

}
