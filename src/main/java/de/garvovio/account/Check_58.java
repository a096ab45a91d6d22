/*
 * Validates accounts by weighting padded digits 4 to 8, right to left, with 2 to 6 and comparing
 * the last digit to 11 minus the sum modulo 11.
 */
package de.garvovio.account;

/** AccountcheckAlgorithm 58: german banks */
public class Check_58 extends AccountCheckAlgorithm
{
    private static int WEIGHT[] = new int[] {2,3,4,5,6};
    protected Result check(String accountNumber)
    {
        String t = accountNumber;
        if(t==null||t.length()>10||t.length()<2)
        {
            return Result.INVALID;
        }
        t = AccountCheckAlgorithm.addLeadingZeroes(t);
        int i = t.length()-2;
        int dp=0;
        int iWeight=0;
        // The first four padded digits take no part in the sum.
        for(;i>=4;i--)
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
        // Remainder 0 is accepted with check digit 0, remainder 1 never passes, and remainder 3
        // requires 8.
        if(r==0&&checkNumber==0)
		{
            return Result.VALID;
        }
        if(r!=1&&checkNumber==11-r)
		{
            return Result.VALID;
        }
        return Result.INVALID;
    }
}
