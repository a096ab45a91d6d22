/*
 * Validates accounts with a doubling checksum over padded digits 2 to 8. Weights 2,1,2,... run
 * leftwards from the digit before the last, and two-digit products become their digit sum. The
 * last digit must bring the total up to a multiple of 10.
 */
package de.garvovio.account;

/** AccountcheckAlgorithm 60: german banks */
public class Check_60 extends AccountCheckAlgorithm
{
    private static int WEIGHT[] = new int[] {2,1,2,1,2,1,2};

    protected Result check(String accountNumber)
    {
        String t = accountNumber;
        if(t==null||t.length()>10||t.length()<2)
        {
            return Result.INVALID;
        }
        t = AccountCheckAlgorithm.addLeadingZeroes(t);
        int iW=0;
        int i = t.length()-2;
        int dp=0;
        for(;i>=2;i--,iW++)
        {
            if(!Character.isDigit(t.charAt(i)))
            {
                return Result.INVALID;
            }
            int digit = Integer.parseInt(String.valueOf(t.charAt(i)));
            int w = WEIGHT[iW];
            int ep = digit*w;
            // Digit 7 at weight 2 gives 14, which is counted as 1 + 4 = 5.
            if(ep>9)
            {
                int a = Integer.parseInt(String.valueOf(String.valueOf(ep).substring(0,1)));
                int b = Integer.parseInt(String.valueOf(String.valueOf(ep).substring(1)));
                ep = a+b;
            }
            dp = dp + ep;
        }
        int s = Integer.parseInt(String.valueOf(String.valueOf(dp).substring(String.valueOf(dp).length()-1)));
        int z = Integer.parseInt(t.substring(t.length()-1));
        // A sum of 26 gives s = 6 and needs check digit 4; a sum ending in 0 needs 0.
        if(s==0&&z==s)
        {
            return Result.VALID;
        }
        if(z==10-s)
		{
            return Result.VALID;
        }
        return Result.INVALID;
    }
}
