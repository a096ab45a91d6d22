/*
 * Validates accounts by weighting padded digits 0 to 8, right to left, with 2,3,4,5,6,7,2,3,4 and
 * comparing the digit at index 9 to 11 minus the sum modulo 11.
 */
package de.garvovio.account;

/** AccountcheckAlgorithm 56: german banks */
public class Check_56 extends AccountCheckAlgorithm
{
    private static int WEIGHT[] = new int[] {2,3,4,5,6,7,2,3,4};
    protected Result check(String accountNumber)
    {
        String t = accountNumber;
        if(t==null||t.length()>10||t.length()<2)
        {
            return Result.INVALID;
        }
        t = AccountCheckAlgorithm.addLeadingZeroes(t);
        // Starts just left of the check digit at index 9.
        int i = t.length()-2;
        int dp=0;
        int iWeight=0;
        for(;i>=0;i--)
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
        int checkNumber = Integer.parseInt(String.valueOf(t.charAt(9)));
        int r = dp%11;
        // Remainders 0 and 1 can never pass; a remainder of 2 requires check digit 9.
        if(r!=1&&checkNumber==11-r)
		{
            return Result.VALID;
        }
        return Result.INVALID;
    }
}
