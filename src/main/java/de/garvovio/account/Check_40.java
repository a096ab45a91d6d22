/*
 * Reuses Check_06 with a full table of nine nonzero weights.
 */
package de.garvovio.account;

public class Check_40 extends Check_06 {

    private static int[] WEIGHT = { 2, 4, 8, 5, 10, 9, 7, 3, 6 };

    protected int[] getWeight() {
        return WEIGHT;
    }

}
