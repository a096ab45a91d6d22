/*
 * Reuses Check_06 with weights 2, 4, 8, 5, 10 followed by zeros.
 */
package de.garvovio.account;

public class Check_37 extends Check_06 {

    private static int[] WEIGHT = { 2, 4, 8, 5, 10, 0, 0, 0, 0 };

    protected int[] getWeight() {
        return WEIGHT;
    }

}
