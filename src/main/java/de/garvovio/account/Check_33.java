/*
 * Reuses Check_06, changing only the weight table returned by getWeight.
 */
package de.garvovio.account;

public class Check_33 extends Check_06 {

    private static int[] WEIGHT = { 2, 3, 4, 5, 6, 0, 0, 0, 0 };

    protected int[] getWeight() {
        return WEIGHT;
    }

}
