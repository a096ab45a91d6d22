/*
 * Derives from Check_33 but returns its own weight table from getWeight.
 */
package de.garvovio.account;

public class Check_44 extends Check_33 {

    private static int[] WEIGHT = { 2, 4, 8, 5, 10, 0, 0, 0, 0 };

    protected int[] getWeight() {
        return WEIGHT;
    }

}
