/*
 * Reuses Check_28, replacing only the weight table that getWeight returns.
 */
package de.garvovio.account;

public class Check_34 extends Check_28 {

    private static int[] WEIGHT = { 2, 4, 8, 5, 10, 9, 7 };

    protected int[] getWeight() {
        return WEIGHT;
    }

}
