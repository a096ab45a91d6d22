/*
 * Validates accounts with a doubling checksum over padded digits 2 to 6, weighted 2,1,2,1,2
 * leftwards, with the eighth digit as check digit; the first two and last two digits are not used.
 */
package de.garvovio.account;

/** AccountcheckAlgorithm 62: german banks */
public class Check_62 extends AccountCheckAlgorithm
{
    private static int WEIGHT[] = new int[] {2,1,2,1,2};

    protected Result check(String accountNumber)
    {
        String t = accountNumber;
        if(t==null||t.length()>10||t.length()<2)
        {
            return Result.INVALID;
        }
        t = AccountCheckAlgorithm.addLeadingZeroes(t);
        int i = t.length()-4;
        int dp=0;
        int iW=0;
        // Two-digit products count as their digit sum, so digit 6 at weight 2 adds 1 + 2 = 3.
        for(;i>=2;i--,iW++)
        {
            if(!Character.isDigit(t.charAt(i)))
            {
                return Result.INVALID;
            }
            int digit = Integer.parseInt(String.valueOf(t.charAt(i)));
            int w = WEIGHT[iW];
            int ep = digit*w;
            if(ep>9)
            {
                int a = Integer.parseInt(String.valueOf(String.valueOf(ep).substring(0,1)));
                int b = Integer.parseInt(String.valueOf(String.valueOf(ep).substring(1)));
                ep = a+b;
            }
            dp = dp + ep;
        }
        // A sum of 22 gives s = 2 and needs check digit 8.
        int s = Integer.parseInt(String.valueOf(String.valueOf(dp).substring(String.valueOf(dp).length()-1)));
        int z = Integer.parseInt(String.valueOf(t.charAt(7)));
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
