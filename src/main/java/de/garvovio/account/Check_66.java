/*
 * Validates accounts whose padded form starts with 0 by weighting digits 1 to 8 from the right and
 * checking the last digit modulo 11. A 9 as the second digit gives UNKNOWN instead of a verdict.
 */
package de.garvovio.account;

/** AccountcheckAlgorithm 66: german banks */
public class Check_66 extends AccountCheckAlgorithm
{
    /**
     * Applied right to left from index 8; the two zero weights drop indices 3 and 2 from the sum.
     */
    private static int WEIGHT[] = new int[] {2,3,4,5,6,0,0,7};

    protected Result check(String accountNumber)
    {
        String t = accountNumber;
        if(t==null||t.length()>10||t.length()<2)
        {
            return Result.INVALID;
        }
        t = AccountCheckAlgorithm.addLeadingZeroes(t);
        if(!t.startsWith("0"))
        {
            return Result.INVALID;
        }
        /* don't know how to check numbers starting with 09 */
        if(t.charAt(1)=='9')
        {
            return Result.UNKNOWN;
        }
        int i = t.length()-2;
        int iW=0;
        int dp=0;
        for(;i>=1;i--,iW++)
        {
            if(!Character.isDigit(t.charAt(i)))
            {
                return Result.INVALID;
            }
            int digit = Integer.parseInt(String.valueOf(t.charAt(i)));
            int w = WEIGHT[iW];
            int ep = digit*w;
            dp = dp + ep;
        }
        int s = dp%11;
        int z = Integer.parseInt(String.valueOf(t.charAt(9)));
        // Remainder 0 requires check digit 1, remainder 1 requires 0, and remainder 4 requires 7.
        if(s!=1&&z==11-s)
		{
            return Result.VALID;
        }
        if(s==0&&z==1)
        {
            return Result.VALID;
        }
        if(s==1&&z==0)
		{
            return Result.VALID;
        }
        return Result.INVALID;
    }
}
