/*
 * Follows the same cascade as Check_83 but with its own first step: numbers whose third and fourth
 * digits are both '9' get a seven-digit mod-11 check, others try a six-digit mod-11 check, then a
 * five-digit mod-11 check, then the same five digits mod 7. A step runs only when the previous one
 * was not VALID, and check digits 7 to 9 skip the mod-7 step because it cannot produce them.
 */
package de.garvovio.account;

public class Check_85 extends AccountCheckAlgorithm {
	private static int[] WEIGHT = {2,3,4,5,6,7};
	
	protected Result check(String number){
		Result res;
		if(number == null || number.length() > 10 || number.length() < 2){
			return Result.INVALID;
		}
		number = addLeadingZeroes(number); 
		if(number.charAt(2) == '9' && number.charAt(3) == '9')
			return internalCheck3(number); 
		res = internalCheck(number);
		if(!res.equals(Result.VALID)){
			res = internalCheck2(number,11);
			if(!res.equals(Result.VALID)){
				if(number.charAt(9) == '7' || number.charAt(9) == '8' || number.charAt(9) == '9')
					return Result.INVALID;
				return internalCheck2(number,7);
			}	
		}
		return res;
	}	
	protected Result internalCheck(String number){
		if(number == null || number.length() > 10 || number.length() < 2){
			return Result.INVALID;
		}
		number = addLeadingZeroes(number); 
		int res = 0;
		// Positions 8 down to 3 use all six WEIGHT entries; e.g. sum 50 leaves rest 6 and needs
		// check digit 5.
		for(int i = number.length()-2,j_player = 0;i >= 3;i--,j_player++){
			if(!Character.isDigit(number.charAt(i)))
				return Result.INVALID;
			int number_index = Integer.parseInt(String.valueOf(number.charAt(i)));
			int weight_index = WEIGHT[j_player];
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
		return Result.INVALID;
	}	
	/**
	 * Protected and rebuilt on each call, so a subclass can change the five weights used by
	 * internalCheck2.
	 */
	protected int[] getWeight2(){
		return new int[]{2,3,4,5,6};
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
			int weight_index = getWeight2()[j_player];
			int product = number_index * weight_index;
			res = res + product;
		}
		int check = Integer.parseInt(number.substring(number.length()-1));
		int rest = res % teiler;
		// For mod 11 remainders 0 and 1 both need check digit 0; for mod 7 only remainder 0 does.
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
	private int[] getWeight3(){
		return new int[]{2,3,4,5,6,7,8};
	}
	private Result internalCheck3(String number){
		if(number == null || number.length() > 10 || number.length() < 2){
			return Result.INVALID;
		}
		number = addLeadingZeroes(number); 
		int res = 0;
		// Seven positions, 8 down to 2, line up with the seven weights from getWeight3().
		for(int i = number.length()-2,j_player = 0;i >= 2;i--,j_player++){
			if(!Character.isDigit(number.charAt(i)))
				return Result.INVALID;
			int number_index = Integer.parseInt(String.valueOf(number.charAt(i)));
			int weight_index = getWeight3()[j_player];
			int product = number_index * weight_index;
			res = res + product;
		}
		int check = Integer.parseInt(number.substring(number.length()-1));
		// Remainder 1 is never accepted here, unlike internalCheck, which takes 0 for it; a
		// mismatch returns INVALID, not UNKNOWN as in Check_83.
		int rest = res % 11;
		if(rest == 0 && check == 0)
			return Result.VALID;
		if(rest != 1){
			if(check == (11 - rest))
				return Result.VALID;
		}
		return Result.INVALID;
	}	
}
