/*
 * Validates accounts whose padded form starts with 0, using a doubling checksum over digits 1 to 6
 * and the eighth digit as check digit. check retries a failing number that starts with 00 after
 * shifting it two places left and appending 00. checkFirstPartOnly runs the same test without that
 * retry.
 */
package de.garvovio.account;

/** Check Account algorithm 63 */
public class Check_63 extends AccountCheckAlgorithm
{
    private static int WEIGHT[] = new int[] {2,1,2,1,2,1};
    /** checks the number without retrying it shifted by two digits */
    public Result checkFirstPartOnly(String account)
    {
        String accountNumber = account;
        if(accountNumber==null||accountNumber.length()>10||accountNumber.length()<2)
        {
            return Result.INVALID;
        }
        accountNumber = AccountCheckAlgorithm.addLeadingZeroes(accountNumber);
        if(accountNumber.charAt(0)!='0')
        {
            return Result.INVALID;
        }
        return internalCheck(accountNumber);
    }

    protected Result check(String account)
    {
        String accountNumber = account;
        if(accountNumber==null||accountNumber.length()>10||accountNumber.length()<2)
        {
            return Result.INVALID;
        }
        accountNumber = AccountCheckAlgorithm.addLeadingZeroes(accountNumber);
        if(accountNumber.charAt(0)!='0')
        {
            return Result.INVALID;
        }
        Result result = internalCheck(accountNumber);
        if(!result.equals(Result.VALID)&&accountNumber.startsWith("00"))
        {
            // 0000123456 becomes 0012345600, which moves the original last digit 6 into the check
            // position at index 7.
            accountNumber = accountNumber.substring(2,accountNumber.length()) + "00";
            result = internalCheck(accountNumber);
        }
        return result;
    }

    private Result internalCheck(String accountNumber)
    {
        String t = accountNumber;
        int iW=0;
        int dp=0;
        // Weights 2,1,2,1,2,1 run from index 6 down to index 1; index 0 and the last two digits
        // are never summed.
        for(int i=t.length()-4;i>=1;i--,iW++)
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
        // s is the last decimal digit of the sum; a sum of 23 needs check digit 7.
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
