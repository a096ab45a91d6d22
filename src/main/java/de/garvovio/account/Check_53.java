/*
 * Validates accounts under method 53 in the same way as Check_52, except that a nine-digit account
 * is interleaved with bank-code digits first. The same modulo-11 equation then solves for the
 * check digit at the sixth position, and zero-padded accounts starting with 9 go to Check_20.
 */
package de.garvovio.account;

/** AccountcheckAlgorithm 53: german banks */
public class Check_53 extends AccountCheckAlgorithm
{
    private static int WEIGHT[] = new int[] {2,4,8,5,10,9,7,3,6,1,2,4};

    public Result check(String account,String bank)
    {
        if(account==null||account.length()>10||account.length()<2)
        {
            return Result.INVALID;
        }
        account = AccountCheckAlgorithm.addLeadingZeroes(account);
        if(account.charAt(0)=='9')
        {
            /* reduce to algorithm 20 for accounts starting with 9 */
            Check_20 check = new Check_20();
            return check.check(account);
        }
        account = AccountCheckAlgorithm.removeLeadingZeroes(account);
        if(bank==null||bank.length()!=8||account.length()!=9)
        {
            return Result.INVALID;
        }
        
        // Bank 12345678 and account 123456789 give 56 + 2 + 8 + 1 + 3 + 456789 = 562813456789, so
        // the account's third digit 3 lands at the check-digit position.
        return check(bank.substring(4,6)+account.substring(1,2)+bank.substring(7)+account.substring(0,1)+account.substring(2,3)+AccountCheckAlgorithm.removeLeadingZeroes(account.substring(3)));

    }
    
    protected Result check(String accountNumber)
    {
        String t = accountNumber;
        // Twelve characters is the most the weight table can cover.
        if(t==null||t.length()<2||t.length()>12)
        {
            return Result.INVALID;
        }
        t = AccountCheckAlgorithm.removeLeadingZeroes(t);
        int checkNumber = Integer.parseInt(String.valueOf(t.charAt(5)));
        int iWeight = 0;
        int i = t.length()-1;
        int dp=0;
        int l=0;
        boolean found = false;
        for(;i>=0;i--,iWeight++)
        {
            if(i==5)
            {
                /* skip this check digit */
                l = WEIGHT[iWeight];
                continue;
            }
            if(!Character.isDigit(t.charAt(i)))
            {
                return Result.INVALID;
            }
            int digit = Integer.parseInt(String.valueOf(t.charAt(i)));
            int weight = WEIGHT[iWeight];
            int ep = digit*weight;
            dp = dp + ep;
        }
        int r = dp%11;
        int z=0;
        // Finds the smallest z where (r + z*l) mod 11 equals 10; z = 10 can never match a single
        // digit, which gives INVALID.
        while(!found)
        {
            if((r+z*l)%11==10)
            {
                break;
            }
            z++;
        }
        if(z==checkNumber)
        {
            return Result.VALID;
        }
        return Result.INVALID;
    }
}
