/*
 * Validates accounts by weighting the first six padded digits with 9,10,5,8,4,2 and checking the
 * seventh digit against 11 minus the sum modulo 11; the last three digits are not used.
 */
package de.garvovio.account;

/** AccountcheckAlgorithm 64: german banks */
public class Check_64 extends AccountCheckAlgorithm
{
    private static int WEIGHT[] = new int[] {9,10,5,8,4,2};

    protected Result check(String accountNumber)
    {
        String t = accountNumber;
        if(t==null||t.length()>10||t.length()<2)
        {
            return Result.INVALID;
        }
        t = AccountCheckAlgorithm.addLeadingZeroes(t);
        int dp=0;
        int iW=0;
        for(int i=0;i<=t.length()-5;i++,iW++)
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
        // The check digit is the seventh padded digit.
        int z = Integer.parseInt(String.valueOf(t.charAt(6)));
        int s = dp%11;
        // Remainders 0 and 1 both require check digit 0; a remainder of 5 requires 6.
        if(s!=1&&z==11-s)
        {
            return Result.VALID;
        }
        if(s==0&&z==0)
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
