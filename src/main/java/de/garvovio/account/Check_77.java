package de.garvovio.account;

/**
 * 77<br>
 * <br>
 * Moduli=11<br>
 * Gewichtung=12345 über die Stellen 6 bis 10<br>
 * <br>
 * Ist der Rest nicht 0, wird mit der Gewichtung 54345 erneut gerechnet.<br>
 * Ist auch dieser Rest nicht 0, ist das Konto ungültig.<br>
 */
public class Check_77 extends AccountCheckAlgorithm {

    /**
     * Second pass weights, used only when the first sum is not divisible by 11.
     */
    private static int[] WEIGHT2 = {5, 4, 3, 4, 5};
    private static int[] WEIGHT  = {1, 2, 3, 4, 5};

    @Override
    protected Result check(String number) {
        
        if(number == null)
            return Result.INVALID;
        
        if(number.length() > 10)
            return Result.INVALID;
        
        if(number.length() < 2)
            return Result.INVALID;
        
        number = addLeadingZeroes(number);

        // add sum products on weight
        int i = number.length() - 1;
        int res = 0;
        int y  = 0;

        // Sums indices 9 down to 5, including the final digit, and passes only when the total is
        // divisible by 11.
        while(i>=5) {

            if(!Character.isDigit(number.charAt(i)))
                return Result.INVALID;

            int digitValue = Integer.parseInt(String.valueOf(number.charAt(i)));

            int weight = WEIGHT[y];

            int product = digitValue * weight;

            res += product;

            y++;
            i--;
        }

        int result = res%11;

        if(result != 0) {

            i = number.length() - 1;
            res = 0;
            y = 0;

            // The digits were already validated in the first pass, so this loop skips the check.
            while(i>=5) {

                int digitValue = Integer.parseInt(String.valueOf(number.charAt(i)));

                int weight = WEIGHT2[y];

                int product = digitValue * weight;

                res += product;

                y++;
                i--;
            }

            result = res%11;

            if(result != 0)
                return Result.INVALID;
        }

        return Result.VALID;

    }

}
