/*
 * Validates accounts in cascading steps: numbers whose third and fourth digits are both '9' get a
 * seven-digit mod-11 check, others try Check_32, then a five-digit mod-11 check, then the same
 * five digits mod 7. Each later step runs only when the earlier one did not return VALID, and the
 * mod-7 step is skipped for check digits 7 to 9.
 */
package de.garvovio.account;

public class Check_83 extends AccountCheckAlgorithm {
	private static int[] WEIGHT = {2,3,4,5,6};
	private static int[] WEIGHT3 = {2,3,4,5,6,7,8};
	
	protected Result check(String number){
		Result res;
		if(number == null || number.length() > 10 || number.length() < 2){
			return Result.INVALID;
		}
		number = addLeadingZeroes(number); 
		if(number.charAt(2) == '9' && number.charAt(3) == '9')
			return internalCheck3(number); 
		res = new Check_32().check(number);
		if(!res.equals(Result.VALID)){
			res = internalCheck2(number,11);
			if(!res.equals(Result.VALID)){
				// A mod-7 check digit is 7 minus a remainder of 1 to 6, or 0, so 7, 8 and 9 can
				// never pass it.
				if(number.charAt(9) == '7' || number.charAt(9) == '8' || number.charAt(9) == '9')
					return Result.INVALID;
				return internalCheck2(number,7);
			}	
		}
		return res;
	}	
	private Result internalCheck2(String number,int teiler){
		if(number == null || number.length() > 10 || number.length() < 2){
			return Result.INVALID;
		}
		number = addLeadingZeroes(number); 
		int res = 0;
		for(int i = number.length()-2,j_player = 0;i >= 4;i--,j_player++){
			if(!Character.isDigit(number.charAt(i)))
				return Result.INVALID;
			int number_index = Integer.parseInt(String.valueOf(number.charAt(i)));
			int weight_index = WEIGHT[j_player];
			int product = number_index * weight_index;
			res = res + product;
		}
		int check = Integer.parseInt(number.substring(number.length()-1));
		// Under mod 11, remainders 0 and 1 both demand check digit 0; otherwise, e.g., sum 30
		// gives rest 8 and check digit 3.
		int rest = res % teiler;
		if(teiler == 11){
			if(rest != 1){
				if(check == (teiler - rest))
					return Result.VALID;
			}	
			if(rest == 0 && check == 0)
				return Result.VALID;
			if(rest == 1 && check == 0)
				return Result.VALID;
		}	
		else{
			if(rest != 0){
				if(check == (teiler - rest))
					return Result.VALID;
			}	
			if(rest == 0 && check == 0)
				return Result.VALID;
		}	
		return Result.INVALID;
	}	
	private Result internalCheck3(String number){
		if(number == null || number.length() > 10 || number.length() < 2){
			return Result.INVALID;
		}
		number = addLeadingZeroes(number); 
		int res = 0;
		// Covers positions 8 down to 2, seven digits, matching the seven entries of WEIGHT3.
		for(int i = number.length()-2,j_player = 0;i >= 2;i--,j_player++){
			if(!Character.isDigit(number.charAt(i)))
				return Result.INVALID;
			int number_index = Integer.parseInt(String.valueOf(number.charAt(i)));
			int weight_index = WEIGHT3[j_player];
			int product = number_index * weight_index;
			res = res + product;
		}
		int check = Integer.parseInt(String.valueOf(number.charAt(9)));
		int rest = res % 11;
		if(rest != 1){
			if(check == (11 - rest))
				return Result.VALID;
		}
		if(rest == 0 && check == 0)
			return Result.VALID;
		if(rest == 1 && check == 0)
			return Result.VALID;
		// A mismatch here yields UNKNOWN rather than INVALID, and check() passes it straight back.
		return Result.UNKNOWN;
	}	
}
