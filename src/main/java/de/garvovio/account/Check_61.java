/*
 * Validates accounts with a doubling checksum whose check digit is the eighth padded digit. Digits
 * 0 to 6 are weighted 2,1,2,... from the right. When the ninth digit is 8, the ninth and tenth
 * digits are also folded into the sum.
 */
package de.garvovio.account;

/** AccountcheckAlgorithm 61: german banks */
public class Check_61 extends AccountCheckAlgorithm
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
        int s=0;
        // The ninth digit contributes 8 as it stands, and the tenth digit is doubled and
        // digit-summed; a tenth digit of 7 adds 8 + 5 = 13.
        if(t.charAt(8)=='8')
        {
            char c = t.charAt(9);
            int digit = Integer.parseInt(String.valueOf(c));
            int ep = digit*2;
            if(ep>9)
            {
                int a = Integer.parseInt(String.valueOf(String.valueOf(ep).substring(0,1)));
                int b = Integer.parseInt(String.valueOf(String.valueOf(ep).substring(1)));
                ep = a+b;
            }
            s = ep+8;
        }
        // Starts at index 6, just left of the check digit at index 7.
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
        dp = dp + s;
        // s is the last decimal digit of the sum; the check digit must equal 10 - s, or 0 when s
        // is 0.
        s = Integer.parseInt(String.valueOf(String.valueOf(dp).substring(String.valueOf(dp).length()-1)));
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
