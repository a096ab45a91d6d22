/*
 * Reuses Check_06 with weights 2 to 9 and a trailing zero.
 */
package de.garvovio.account;

public class Check_42 extends Check_06 {

    private static int[] WEIGHT = { 2, 3, 4, 5, 6, 7, 8, 9, 0 };

    protected int[] getWeight() {
        return WEIGHT;
    }

}
