/*
 * Validates accounts with a doubling checksum over padded digits 0 to 6, weighted 2,1,2,... from
 * the right, with the eighth digit as check digit. When the ninth digit is 9, both trailing digits
 * are also added to the sum.
 */
package de.garvovio.account;

/** AccountcheckAlgorithm 65: german banks */
public class Check_65 extends AccountCheckAlgorithm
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
        int i = t.length()-4;
        int dp=0;
        int iW=0;
        for(;i>=0;i--,iW++)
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
        // The ninth digit adds 9, and the tenth digit is doubled without digit-summing, so a tenth
        // digit of 7 adds 9 + 14 = 23.
        if(t.charAt(8)=='9')
        {
            if(!Character.isDigit(t.charAt(9)))
            {
                return Result.INVALID;
            }
            int c = Integer.parseInt(String.valueOf(t.charAt(9)));
            dp = dp + 9 + c*2;
        }

        // s is the last decimal digit of the sum; the check digit must be 10 - s, or 0 when s is
        // 0.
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
