/*
 * Validates an account number with a modulus-10 check digit at position 10, computed from
 * positions 4 to 9 weighted 2,1,2,1,2,1 from the right; positions 1 to 3 are ignored.
 */
package de.garvovio.account;

/**
 * 72<br>
 * 
 * Moduli=10<br>
 * Gewichtung=212121<br>
 * Prüfzif.-Stelle=10<br>
 */

public class Check_72 extends AccountCheckAlgorithm {

    private static int[] WEIGHT = {2, 1, 2, 1, 2, 1};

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
        int i = number.length() - 2;
        int y = 0;

        int res = 0;

        while (i >= 3) {

            if (!Character.isDigit(number.charAt(i)))
                return Result.INVALID;

            int digitValue = Integer.parseInt(String.valueOf(number.charAt(i)));

            int weight = WEIGHT[y];

            int product = digitValue * weight;

            // Two-digit products are replaced by their digit sum; for example, 7 times 2 is 14 and
            // counts as 5.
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

        // Example: with 5 at position 9 and zeros at positions 4 to 8, the product 10 counts as 1,
        // so the check digit must be 9; a sum ending in 0 needs check digit 0.
        if (lastDigit == 0) {
            if (checkDigit == lastDigit) {
                return Result.VALID;
            }
        }

        if (checkDigit == (10 - lastDigit)) {
            return Result.VALID;
        }

        return Result.INVALID;

    }

}
