/*
 * Reuses the inherited Check_06 check, supplying its own weight table through getWeight.
 */
package de.garvovio.account;

/** AccountcheckAlgorithm 55: german banks */
public class Check_55 extends Check_06
{
    private static int WEIGHT[] = new int[] {2,3,4,5,6,7,8,7,8};
    protected int[] getWeight()
    {
        return WEIGHT;
    }

}
