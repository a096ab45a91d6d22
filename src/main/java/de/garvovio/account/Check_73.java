/*
 * Validates an account number by up to three modulus checks tried in turn, returning the first
 * VALID result or else the last result. Numbers with 9 at the 3rd position are handed to Check_51
 * instead. Otherwise internalCheck runs modulus 10 over positions 4 to 9, then modulus 10 over
 * positions 5 to 9, then modulus 7 over positions 5 to 9, each with the check digit at position
 * 10.
 */
package de.garvovio.account;

/**
 * 73<br>
 * 
 * Moduli=10<br>
 * Gewichtung=212121212<br>
 * Prüfzif.-Stelle=10<br>
 * <br>
 * Alternative:<br>
 * Moduli=7<br>
 * Gewichtung=21212<br>
 * Prüfzif.-Stelle=10<br>
 */

public class Check_73 extends AccountCheckAlgorithm {

    private static int[] WEIGHT = {2, 1, 2, 1, 2, 1, 2, 1, 2};

    @Override
    protected Result check(String number) {
        
        if(number == null)
            return Result.INVALID;
        
        if(number.length() > 10)
            return Result.INVALID;

        if(number.length() < 2)
            return Result.INVALID;
        
        number = addLeadingZeroes(number);

        if(number.charAt(2) == '9')
            return new Check_51().check(number);

        Result r = internalCheck(number, 3, 10);
        
        if(!r.equals(Result.VALID)) {
            
            r = internalCheck(number, 4, 10);
            
            if(!r.equals(Result.VALID)) {

                r = internalCheck(number, 4, 7);
            }
        }

        return r;
    }

    /**
     * Sums the digits from index 8 down to index digit with weights 2,1,2,... and digit-summed
     * products. With modulus 10 it compares the check digit at index 9 with ten minus the sum's
     * last digit, while any other modulus value is treated as 7 and uses the whole sum.
     */
    private Result internalCheck(String number, int digit, int modulus) {

        if (number == null)
            return Result.INVALID;

        if (number.length() > 10)
            return Result.INVALID;

        if (number.length() < 2)
            return Result.INVALID;

        number = addLeadingZeroes(number);

        // add sum products on weight
        int i = number.length() - 2;
        int y = 0;

        int res = 0;

        while (i >= digit) {

            if (!Character.isDigit(number.charAt(i)))
                return Result.INVALID;

            int digitValue = Integer.parseInt(String.valueOf(number.charAt(i)));

            int weight = WEIGHT[y];

            int product = digitValue * weight;

            if (product > 9) {
                int tens = Integer.parseInt(String.valueOf(product).substring(0, 1));
                int ones = Integer.parseInt(String.valueOf(product).substring(1));
                product = tens + ones;
            }

            res += product;

            y++;
            i--;
        }

        String x = String.valueOf(res);

        // last digit of the sum
        int lastDigit = Integer.parseInt(x.substring(x.length() - 1));
        int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9)));

        if (modulus == 10) {

            if (lastDigit == 0) {
                if (checkDigit == lastDigit)
                    return Result.VALID;
            }

            if (checkDigit == (10 - lastDigit))
                return Result.VALID;
        }
        else {

            // Example: a sum of 9 leaves remainder 2 and needs check digit 5; remainder 0 needs 0.
            int result = res % 7;

            if (result != 0) {
                if (checkDigit == (7 - result))
                    return Result.VALID;
            }

            if (result == 0) {
                if (checkDigit == 0)
                    return Result.VALID;
            }

        }

        return Result.INVALID;

    }

}
