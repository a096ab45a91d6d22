/*
 * Validates accounts under method 52. If the zero-padded account starts with 9, it goes to
 * Check_20. Otherwise an eight-digit account is merged with the bank code, and the sixth digit of
 * the merged string is checked by a weighted modulo-11 equation.
 */
package de.garvovio.account;

/** AccountcheckAlgorithm 52: german banks */
public class Check_52 extends AccountCheckAlgorithm
{
    /**
     * The weights are applied from the rightmost digit leftwards, and twelve weights cover the
     * longest merged string.
     */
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
        if(bank==null||bank.length()!=8||account.length()!=8)
        {
            return Result.INVALID;
        }
        // Bank 12345678 and account 12003456 merge to 5678 + 12 + 3456 = 5678123456, whose sixth
        // digit 2 is the check digit.
        return check(bank.substring(4)+account.substring(0,2)+AccountCheckAlgorithm.removeLeadingZeroes(account.substring(2)));
    }
    
    protected Result check(String accountNumber)
    {
        String t = accountNumber;
        if(t==null||t.length()>12||t.length()<2)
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
        // Stops at the smallest z where (r + z*l) mod 11 equals 10; no weight is a multiple of 11,
        // so z is found within 0..10.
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
