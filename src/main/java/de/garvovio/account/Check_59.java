package de.garvovio.account;

/** Check Account algorithm 59 */
public class Check_59 extends Check_00
{
    private static int WEIGHT[] = new int[] {2,1,2,1,2,1,2,1,2};
    protected int[] getWeight()
    {
        return WEIGHT;
    }

    protected Result check(String accountNumber)
    {
        accountNumber = AccountCheckAlgorithm.addLeadingZeroes(accountNumber);
        // Padded numbers with two leading zeroes are accepted with no checksum. All others use
        // algorithm 00 with this weight table.
        if(accountNumber.startsWith("00"))
        {
            return Result.VALID;
        }
        return super.check(accountNumber);
    }
}
