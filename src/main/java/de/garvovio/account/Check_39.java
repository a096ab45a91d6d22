/*
 * Reuses Check_06 with seven nonzero weights followed by two zeros.
 */
package de.garvovio.account;

public class Check_39 extends Check_06 {

    private static int[] WEIGHT = { 2, 4, 8, 5, 10, 9, 7, 0, 0 };

    protected int[] getWeight() {
        return WEIGHT;
    }

}
