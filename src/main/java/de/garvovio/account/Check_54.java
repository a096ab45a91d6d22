/*
 * Validates ten-digit accounts beginning with 49. Digits at positions 2 to 8 are weighted
 * 2,3,4,5,6,7,2 from right to left, and the last digit must equal 11 minus the sum modulo 11.
 */
package de.garvovio.account;

/** AccountcheckAlgorithm 54: german banks */
public class Check_54 extends AccountCheckAlgorithm
{
    private static int WEIGHT[] = new int[] {2,3,4,5,6,7,2};
    protected Result check(String accountNumber)
    {
        String t = accountNumber;
        if(t==null||t.length()>10||t.length()<2)
        {
            return Result.INVALID;
        }
        t = AccountCheckAlgorithm.removeLeadingZeroes(t);
        if(t.length()!=10||!t.startsWith("49"))
        {
            return Result.INVALID;
        }
        int i = t.length()-2;
        int dp=0;
        int iWeight=0;
        for(;i>=2;i--)
        {
            if(!Character.isDigit(t.charAt(i)))
            {
                return Result.INVALID;
            }
            int digit = Integer.parseInt(String.valueOf(t.charAt(i)));
            int weight = WEIGHT[iWeight];
            int ep = digit*weight;
            dp = dp + ep;
            iWeight++;
        }
        int checkNumber = Integer.parseInt(t.substring(t.length()-1));
        int r = dp%11;
        // A remainder of 0 would need check digit 11 and a remainder of 1 is excluded, so both
        // give INVALID; a remainder of 4 requires 7.
        if(r!=1&&checkNumber==11-r)
		{
            return Result.VALID;
        }
        return Result.INVALID;
    }
}
