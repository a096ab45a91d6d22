/*
 * Validates a ten-digit account number with a modulus-11 check digit at position 10, weighting
 * digits from the right with 2,3,4,5,6,7,2,3,4 and without digit sums.
 */
package de.garvovio.account;

/**
 * 70<br>
 * 
 * Modulname=11<br>
 * Gewichtung=234567234<br>
 * Konto=10stellig<br>
 * Prüfzif.-Stelle=10<br>
 * 
 * Spezialfall: Kto.-Nr. mit 5 oder 69 ab der 4. Stelle: 1., 2. u. 3. Stelle nicht berücks.<br>
 */
public class Check_70 extends AccountCheckAlgorithm {

    private static int[] WEIGHT = {2, 3, 4, 5, 6, 7, 2, 3, 4};
    
    @Override
    protected Result check(String number) {
        
        if(number == null)
            return Result.INVALID;
        
        if(number.length() > 10)
            return Result.INVALID;
        
        if(number.length() < 2)
            return Result.INVALID;
        
        number = addLeadingZeroes(number);
        
        int digit = 0;
        // When the 4th digit is 5 or the 4th and 5th digits are 69, the loop stops at index 3, so
        // positions 1 to 3 are left out and only the weights 2 to 7 are used.
        if(number.charAt(3) == '5' || (number.charAt(3) == '6' && number.charAt(4) == '9'))
            digit = 3; // Spezialfall
        
        // add sum products on weight
        int i = number.length() - 2;
        int res = 0;
        int y = 0;
        
        while(i>=digit) {
            
            if(!Character.isDigit(number.charAt(i)))
                return Result.INVALID;
            
            int digitValue = Integer.parseInt(String.valueOf(number.charAt(i)));
            
            int weight = WEIGHT[y];
            
            int product = digitValue * weight;
            
            res += product;

            y++;
            i--;
            
        }
        
        int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9)));
        
        int result = res%11;
        
        // Remainder r gives check digit 11 - r; for example, a sum of 47 leaves 3 and needs 8.
        // Remainder 0 would give 11 and remainder 1 would give 10, neither a digit, so both are
        // handled below as 0.
        if(result != 1) {
            if (checkDigit == (11-result))
                return Result.VALID;
        }

        if(result == 0) {
            if (checkDigit == (0))
                return Result.VALID;
        }

        // remainder 1 gives check digit 0
        if(result == 1) {
            if (checkDigit == (0))
                return Result.VALID;
        }
        
        return Result.INVALID;

    }

}
