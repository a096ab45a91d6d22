/*
 * Validates accounts by their first padded digits, tested in a fixed order. A 00 prefix is
 * rejected, and prefixes in the always-valid list are accepted outright. First-variant prefixes
 * get a doubling checksum with the last digit as check digit, while second-variant prefixes use
 * the third digit as check digit. Any remaining number passes only through a range test on its
 * digit groups.
 */
package de.garvovio.account;

/** Check Account algorithm 57 */
public class Check_57 extends AccountCheckAlgorithm
{
    /**
     * Weights alternate 1 and 2 from the leftmost digit; in both internal checks, products above 9
     * are reduced to their digit sum.
     */
    private static int WEIGHT[] = new int[] {1,2,1,2,1,2,1,2,1};
    private String[] getAlwaysValid()
    {
        return new String[]{"40","50","91","99","777777","888888","0185125434"};
    }
    private String[] getVar1()
    {
        return new String[]{"51","55","61","64","65","66","70","73","74","75","76","77","78","79","80","81","82","88","94","95"};
    }
    private String[] getVar2()
    {
        return new String[]{"32","33","34","35","36","37","38","39","41","42","43","44","45","46","47","48","49","52","53","54","56","57","58","59","60","62","63","67","68","69","71","72","83","84","85","86","87","89","90","92","93","96","97","98"};
    }

    protected Result check(String accountNumber)
    {
        String t = accountNumber;
        if(t==null||t.length()>10||t.length()<2)
        {
            return Result.INVALID;
        }
        t = AccountCheckAlgorithm.addLeadingZeroes(t);
        if(t.startsWith("00"))
        {
            /* not allowed */
            return Result.INVALID;
        }
        // Always-valid entries are tested first, so 777777 and 888888 are accepted even though
        // their 77 and 88 prefixes would otherwise be checksummed by variant 1.
        String[] av = getAlwaysValid();
        /* first check special values */
        for(int i=0;i<av.length;i++)
        {
            if(t.startsWith(av[i]))
            {
                return Result.VALID;
            }
        }
        av = getVar1();
        for(int i=0;i<av.length;i++)
        {
            if(t.startsWith(av[i]))
            {
                return internalCheck(t);
            }
        }
        av = getVar2();
        for(int i=0;i<av.length;i++)
        {
            if(t.startsWith(av[i]))
            {
                return internalCheck2(t);
            }
        }
        /* all other numbers must have as day and month values between 01 and 31(12) and the serial number must be below 500 */
        try
        {
            // Every two-digit prefix from 32 to 99 appears in one of the three lists, so only
            // prefixes 01 to 31 reach this test.
            int a = Integer.parseInt(AccountCheckAlgorithm.removeLeadingZeroes(t.substring(0,2)));
            int b = Integer.parseInt(AccountCheckAlgorithm.removeLeadingZeroes(t.substring(2,4)));
            int c = Integer.parseInt(AccountCheckAlgorithm.removeLeadingZeroes(t.substring(6,9)));
            // For 1503001239 this gives a = 15, b = 3 and c = 123, so the number is VALID.
            if(a>0&&a<32&&b>0&&b<13&&c<500)
            {
                return Result.VALID;
            }
        }
        catch(Exception e)
        {
            // Any parse failure, such as a non-digit character, gives INVALID instead of an
            // exception.
            return Result.INVALID;
        }
        return Result.INVALID;
    }

    protected Result internalCheck(String accountNumber)
    {
        String t = accountNumber;
        if(t==null||t.length()>10||t.length()<2)
        {
            return Result.INVALID;
        }
        int iWeight = 0;
        int dp=0;
        // Covers the first nine digits with weights 1,2,1,2,...; the guard above keeps the index
        // within the nine-entry table.
        for(int i=0;i<=t.length()-2;i++,iWeight++)
        {
            if(!Character.isDigit(t.charAt(i)))
            {
                return Result.INVALID;
            }
            int digit = Integer.parseInt(String.valueOf(t.charAt(i)));
            int weight = WEIGHT[iWeight];
            int ep = digit*weight;
            if(ep>9)
            {
                int a = Integer.parseInt(String.valueOf(String.valueOf(ep).substring(0,1)));
                int b = Integer.parseInt(String.valueOf(String.valueOf(ep).substring(1)));
                ep = a+b;
            }
            dp = dp + ep;
        }
        // s is the last decimal digit of the sum, that is, the sum modulo 10.
        int s = Integer.parseInt(String.valueOf(String.valueOf(dp).substring(String.valueOf(dp).length()-1)));
        int z = Integer.parseInt(t.substring(t.length()-1));
        // A sum of 37 gives s = 7 and needs check digit 3; a sum ending in 0 needs check digit 0.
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

    protected Result internalCheck2(String accountNumber)
    {
        String t = accountNumber;
        if(t==null||t.length()>10||t.length()<2)
        {
            return Result.INVALID;
        }
        int iWeight = 0;
        int dp=0;
        // The first two digits get weights 1 and 2; the third digit is left out here because it is
        // the check digit.
        for(int i=0;i<=1;i++,iWeight++)
        {
            if(!Character.isDigit(t.charAt(i)))
            {
                return Result.INVALID;
            }
            int digit = Integer.parseInt(String.valueOf(t.charAt(i)));
            int weight = WEIGHT[iWeight];
            int ep = digit*weight;
            if(ep>9)
            {
                int a = Integer.parseInt(String.valueOf(String.valueOf(ep).substring(0,1)));
                int b = Integer.parseInt(String.valueOf(String.valueOf(ep).substring(1)));
                ep = a+b;
            }
            dp = dp + ep;
        }
        // Continues the weight sequence from index 2 over digits 3 to 9, so digit 3 and the last
        // digit both get weight 1.
        for(int i=3;i<=t.length()-1;i++,iWeight++)
        {
            if(!Character.isDigit(t.charAt(i)))
            {
                return Result.INVALID;
            }
            int digit = Integer.parseInt(String.valueOf(t.charAt(i)));
            int weight = WEIGHT[iWeight];
            int ep = digit*weight;
            if(ep>9)
            {
                int a = Integer.parseInt(String.valueOf(String.valueOf(ep).substring(0,1)));
                int b = Integer.parseInt(String.valueOf(String.valueOf(ep).substring(1)));
                ep = a+b;
            }
            dp = dp + ep;
        }
        int s = Integer.parseInt(String.valueOf(String.valueOf(dp).substring(String.valueOf(dp).length()-1)));
        // In this variant the check digit sits in the third position.
        int z = Integer.parseInt(String.valueOf(t.charAt(2)));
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
