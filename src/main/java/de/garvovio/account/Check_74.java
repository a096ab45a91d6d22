/*
 * Validates an account number with the modulus-10 check over positions 1 to 9 and the check digit
 * at position 10, weighted 2,1,2,... from the right with digit-summed products. When that fails,
 * numbers that are six digits long without leading zeros get a second rule. Every number still not
 * valid is passed, with leading zeros removed, to Check_04, whose result is returned.
 */
package de.garvovio.account;

/**
 * 74<br>
 * 
 * Moduli=10<br>
 * Gewichtung=212121212<br>
 * Konto=10stellig<br>
 * Prüfzif.-Stelle=10<br>
 */
public class Check_74 extends AccountCheckAlgorithm {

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

        // add sum products on weight
        int i = number.length() - 2;
        int y = 0;

        int res = 0;

        while(i>=0) {

            if(!Character.isDigit(number.charAt(i)))
                return Result.INVALID;
            
            int digitValue = Integer.parseInt(String.valueOf(number.charAt(i)));
            
            int weight = WEIGHT[y];
            
            int product = digitValue * weight;

            if(product>9) {
                int tens = Integer.parseInt(String.valueOf(product).substring(0, 1));
                int ones = Integer.parseInt(String.valueOf(product).substring(1));
                product = tens+ones;
            }

            res += product;

            y++;
            i--;
        }

        String x = String.valueOf(res);

        // last digit of the sum
        int lastDigit = Integer.parseInt(x.substring(x.length()-1));
        int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9)));

        if(lastDigit==0) {
            if(checkDigit==lastDigit)
                return Result.VALID;
        }
        
        if(checkDigit == (10-lastDigit))
            return Result.VALID;

        number = removeLeadingZeroes(number);

        // special case for 6-digit account numbers
        if(number.length() == 6) {

            if(lastDigit > 5) {
                if(checkDigit == (15-lastDigit))
                    return Result.VALID;
            }
            else if(checkDigit == (5-lastDigit))
                return Result.VALID;
        }

        return(new Check_04().check(number));

    }

}
