/*
 * Numbers with '9' as third digit are handed entirely to Check_51; all others try Check_33, then a
 * mod-7 check, then a mod-10 check, stopping at the first VALID. Both local checks weigh positions
 * 8 down to 4 with five weights and take the complement of the remainder as check digit, or 0 when
 * the remainder is 0.
 */
package de.garvovio.account;

public class Check_84 extends AccountCheckAlgorithm {
	private static int[] WEIGHT_B = {2,3,4,5,6};
	private static int[] WEIGHT_C = {2,1,2,1,2};
	
	protected Result check(String number){
		Result res;
		if(number == null || number.length() > 10 || number.length() < 2){
			return Result.INVALID;
		}
		number = addLeadingZeroes(number); 
		if(number.charAt(2) == '9'){
			return new Check_51().check(number); 
		}
		res = new Check_33().check(number);
		if(!res.equals(Result.VALID)){
			res = internalCheck_B(number);
			if(!res.equals(Result.VALID)){
				// The result of this last attempt is returned as is, INVALID included.
				res = internalCheck_C(number);
			}	
		}
		return res;
	}	
	private Result internalCheck_B(String number){
		if(number == null || number.length() > 10 || number.length() < 2){
			return Result.INVALID;
		}
		number = addLeadingZeroes(number); 
		int res = 0;
		for(int i = number.length()-2,j_player = 0;i >= 4;i--,j_player++){
			if(!Character.isDigit(number.charAt(i)))
				return Result.INVALID;
			int number_index = Integer.parseInt(String.valueOf(number.charAt(i)));
			int weight_index = WEIGHT_B[j_player];
			int product = number_index * weight_index;
			res = res + product;
		}
		int check = Integer.parseInt(String.valueOf(number.charAt(9)));
		// A sum of 20 gives rest 6 and needs check digit 1.
		int rest = res % 7;
		if(rest != 0){
			if(check == (7 - rest))
				return Result.VALID;
		}
		if(rest == 0 && check == 0)
			return Result.VALID;
		return Result.INVALID;
	}	
	private Result internalCheck_C(String number){
		if(number == null || number.length() > 10 || number.length() < 2){
			return Result.INVALID;
		}
		number = addLeadingZeroes(number); 
		int res = 0;
		for(int i = number.length()-2,j_player = 0;i >= 4;i--,j_player++){
			if(!Character.isDigit(number.charAt(i)))
				return Result.INVALID;
			int number_index = Integer.parseInt(String.valueOf(number.charAt(i)));
			int weight_index = WEIGHT_C[j_player];
			int product = number_index * weight_index;
			res = res + product;
		}
		int check = Integer.parseInt(String.valueOf(number.charAt(9)));
		// Products are added whole here, with no digit-sum step; a sum of 24 gives rest 4 and
		// needs check digit 6.
		int rest = res % 10;
		if(rest != 0){
			if(check == (10 - rest))
				return Result.VALID;
		}
		if(rest == 0 && check == 0)
			return Result.VALID;
		return Result.INVALID;
	}
}
