/*
 * Chooses a check-digit rule by the account's third digit: a '9' runs the exclusion checks
 * inherited from Check_51, trying the second only when the first fails, and any other digit defers
 * to Check_32. Two weighted-sum variants share getWeight() and differ only in how the sum yields
 * the check digit.
 */
package de.garvovio.account;

public class Check_81 extends Check_51 {
	protected Result check(String number){
		Result res;
		if(number == null || number.length() > 10 || number.length() < 2){
			return Result.INVALID;
		}
		// Position 9 is read afterwards, so this must run before any indexing.
		number = addLeadingZeroes(number); 
		if(number.charAt(2) == '9'){
			res = checkExclusion1(number);	//s. Check_51
			if(! res.equals(Result.VALID))
				return checkExclusion2(number);
			return res;
		}
		return new Check_32().check(number);
	}
	protected Result internalCheck(String number){
		if(number == null || number.length() > 10 || number.length() < 2){
			return Result.INVALID;
		}
		number = addLeadingZeroes(number);
		int res = 0;
		// Positions 8 down to 4 pair with getWeight() entries 0 to 4; a two-digit product becomes
		// its digit sum, e.g. 14 becomes 1 + 4 = 5.
		for(int i = number.length()-2,j_player = 0;i >= 4;i--,j_player++){
			if(!Character.isDigit(number.charAt(i)))
				return Result.INVALID;
			int number_index = Integer.parseInt(String.valueOf(number.charAt(i)));
			int weight_index = getWeight()[j_player];
			int product = number_index * weight_index;
			if(product > 9){
				int sum1 = Integer.parseInt(String.valueOf(product).substring(0,1));
				int sum2 = Integer.parseInt(String.valueOf(product).substring(1));
				product = sum1 + sum2;
			}
			res = res + product;
		}
		String sResult = String.valueOf(res);
		// A sum of 23 gives c1 = 3 and requires check digit 7; a last digit of 0 requires check
		// digit 0.
		int c1 = Integer.parseInt(sResult.substring(sResult.length()-1));
		int c2 = Integer.parseInt(String.valueOf(number.charAt(9)));
		if((c1 == 0) && (c2 == c1))
			return Result.VALID;
		if(c2 == (10 - c1))
			return Result.VALID;
		return Result.INVALID;
	}
	protected Result internalCheck4(String number){
		if(number == null || number.length() > 10 || number.length() < 2){
			return Result.INVALID;
		}
		number = addLeadingZeroes(number);
		int res = 0;
		for(int i = number.length()-2,j_player = 0;i >= 4;i--,j_player++){
			if(!Character.isDigit(number.charAt(i)))
				return Result.INVALID;
			int number_index = Integer.parseInt(String.valueOf(number.charAt(i)));
			int weight_index = getWeight()[j_player];
			int product = number_index * weight_index;
			if(product > 9){
				int sum1 = Integer.parseInt(String.valueOf(product).substring(0,1));
				int sum2 = Integer.parseInt(String.valueOf(product).substring(1));
				product = sum1 + sum2;
			}
			res = res + product;
		}
		int c2 = Integer.parseInt(String.valueOf(number.charAt(9)));
		// With remainder 0 both 7 and 0 pass as check digit, through the first and second test
		// respectively.
		int rest = res % 7;
		if(c2 == 7 - rest)
			return Result.VALID;
		if(rest == 0 && c2 == 0)
			return Result.VALID;
		return Result.INVALID;
	}
}
