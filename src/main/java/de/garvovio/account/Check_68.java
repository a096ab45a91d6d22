/*
 * Validates account numbers by one of three rules chosen from the number with leading zeros
 * removed. Ten-digit numbers with 9 at the 4th position are checked over positions 4 to 9 only,
 * and every other ten-digit number is rejected. Nine-digit numbers from 400000000 to 499999999
 * pass without a check. The remaining six- to nine-digit numbers run the modulus-10 check over
 * positions 2 to 9, and if that fails, again with positions 3 and 4 left out.
 */
package de.garvovio.account;

/**
 * 68<br>
 * 
 * Moduli=10<br>
 * Gewichtung=212121212<br>
 * Prüfzif.-Stelle=10<br>
 * 
 * Spezialfall: 10stellige Kto.-Nr. mit 9 an der 4. Stelle: nur 4. bis 9. Stelle berücks.<br>
 *              9stellige Kto.-Nr. 400000000 - 499999999 ohne Prüfung gültig.<br>
 *              Sonst Alternative: 3. und 4. Stelle nicht berücks.<br>
 */
public class Check_68 extends AccountCheckAlgorithm {

    private static int[] WEIGHT = {2, 1, 2, 1, 2, 1, 2, 1, 2};
    
    @Override
    protected Result check(String number) {
        
        if(number == null)
            return Result.INVALID;
        
        if(number.length() > 10)
            return Result.INVALID;
        
        if(number.length() < 2)
            return Result.INVALID;

        number = removeLeadingZeroes(number);

        // Length and position are judged on the stripped number, so a ten-digit input starting
        // with 0 cannot take this branch.
        if(number.length() == 10 && number.charAt(3) == '9')
            return internalCheck(number, 3, false);

        if(number.length() > 9 || number.length() < 6)
            return Result.INVALID;
        
        // parseLong fails here only on a non-numeric string, which is then rejected before any
        // check runs.
        if(number.length() == 9) {
            try {
                long l = Long.parseLong(number);
                if(l>=400000000L && l<=499999999L)
                    return Result.VALID;
            } catch (Exception e) {
                return Result.INVALID;
            }
        }

        Result rInv = internalCheck(number, 1, false);
        if(Result.INVALID.equals(rInv)) {
            return internalCheck(number, 1, true);
        }
        else
            return Result.VALID;

    }

    /**
     * Pads the number, sums indices 8 down to digit with weights 2,1,2,... from the right and
     * digit-summed products, and accepts when the check digit at index 9 brings the sum to a
     * multiple of ten.
     */
    protected Result internalCheck(String number, int digit, boolean variant2) {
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

        while(i>=digit) {

	        	// alternative: skip 3rd and 4th position
	        	if(variant2) {
	        		// Skipped positions still advance y, so the remaining digits keep the weight
	        		// of their place: index 1 still gets weight 1, as it would with all digits
	        		// summed.
	        		if(i==2 || i==3) {
	        			i--;
	        			y++;
	        			continue;
	        		}
	        	}
	        	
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

        return Result.INVALID;

    }

}
