/*
 * Validates an account number with a modulus-10 check over five digits, whose place depends on the
 * length after leading zeros are removed. Six- and seven-digit numbers, nine-digit numbers
 * starting with 9, and other nine-digit numbers each pick a start index for internalCheck. Any
 * other length is INVALID.
 */
package de.garvovio.account;

/**
 * 75<br>
 * 
 * Moduli=10<br>
 * Gewichtung=21212<br>
 * 
 * 6- und 7stellige Kto.-Nr.: 5. bis 9. Stelle, Prüfziffer an Stelle 10<br>
 * 9stellige Kto.-Nr. mit 9 an 1. Stelle: 3. bis 7. Stelle, Prüfziffer an Stelle 8<br>
 * übrige 9stellige Kto.-Nr.: 2. bis 6. Stelle, Prüfziffer an Stelle 7<br>
 */
public class Check_75 extends AccountCheckAlgorithm {

    private static int[] WEIGHT = {2, 1, 2, 1, 2, 1, 2, 1, 2};

    @Override
    protected Result check(String number) {

        if(number == null) {
            return Result.INVALID;
        }

        if(number.length() > 10) {
            return Result.INVALID;
        }
        
        if(number.length() < 2) {
            return Result.INVALID;
        }

        number = removeLeadingZeroes(number);
        
        if(number.length() == 6) {
            return internalCheck(number, 4);
        }
        else if(number.length() == 7) {
            return internalCheck(number, 4);
        }
        else if(number.length() == 9 && number.charAt(0) == '9') {
            return internalCheck(number, 2);
        }
        else if(number.length() == 9) {
            return internalCheck(number, 1);
        }

        return Result.INVALID;

    }

    /**
     * Pads the number, then sums the five digits from index digit up to end with weights 2,1,2,1,2
     * and digit-summed products; the check digit sits right after them at index digit + 5.
     */
    protected Result internalCheck(String number, int digit) {

        // add sum products on weight
        int i = digit;
        int y = 0;

        int res = 0;

        number = addLeadingZeroes(number);
        
        int end = number.length() - 2;
        
        // end starts at 8 and shrinks to 6 for start 2 and to 5 for start 1, so each case covers
        // exactly five digits. Example: the nine-digit 912345678 pads to 0912345678, sums indices
        // 2 to 6 and reads its check digit at index 7.
        if(digit == 2) {
            end = end-2;
        }
        else if(digit == 1) {
            end = end-3;
        }

        while(i<=end) {

            if(!Character.isDigit(number.charAt(i)))
                return Result.INVALID;

            int digitValue = Integer.parseInt(String.valueOf(number.charAt(i)));

            int weight = WEIGHT[y];

            int product = digitValue * weight;

            if(product > 9) {
                int tens = Integer.parseInt(String.valueOf(product).substring(0, 1));
                int ones = Integer.parseInt(String.valueOf(product).substring(1));
                product = tens + ones;
            }

            res += product;

            y++;
            i++;
        }

        String x = String.valueOf(res);

        // last digit of the sum
        int lastDigit = Integer.parseInt(x.substring(x.length() - 1));
        int checkDigit = Integer.parseInt(String.valueOf(number.charAt(digit + 5)));

        if(lastDigit == 0) {
            if(checkDigit == lastDigit)
                return Result.VALID;
        }

        if(checkDigit == (10 - lastDigit))
            return Result.VALID;

        return Result.INVALID;

    }

}
