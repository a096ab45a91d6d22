package de.garvovio.format.swift.mt101;

import de.garvovio.validation.RegularExpressions;

/**
 * Provides static helper methods for MT101 messages.
 *
 */
public class MT101Util {

	/**
	 * Checks if an array of 2 to 4 strings contains a valid structured address.
	 * The first line has to start with <code>1/</code>, line numbers must not decrease
	 * and the first line starting with <code>3/</code> has to contain a country code followed by <code>/</code>.
	 * @param address
	 * @return <code>true</code> if an address was found, otherwise <code>false</code>.<br>
	 */
	public static boolean isValidStructuredAddress(String[] address){
		// Only 2 to 4 lines are accepted; null or any other count is rejected before any line is
		// looked at.
		if(address==null||address.length<2||address.length>4){
			return false;
		}
		boolean hasFoundFirstLine3 = false;
		int lineIndex = -1;
		for(String s:address){
			// The first line must carry index 1, so "2/..." as the first line is rejected;
			// non-decreasing order is then checked for the remaining lines.
			if(lineIndex==-1){
				lineIndex = getLineIndex(s);
				if(lineIndex!=1){
					return false;
				}					
			}
			int newLineIndex = getLineIndex(s);
			if(newLineIndex<lineIndex){
				return false;
			}else{
				lineIndex = newLineIndex;
				if(!hasFoundFirstLine3&&lineIndex==3){
					// Only the first "3/" line is checked: characters 2 to 3 must be a country
					// code, followed by '/' and at least one more character. For example
					// "3/DE/Berlin" passes and "3/DE" fails.
					if(s.length()<6||s.charAt(4)!='/'||!RegularExpressions.COUNTRY_CODE.matches(s.substring(2, 4))){
						return false;
					}
					hasFoundFirstLine3 = true;
				}
			}
		}
		// An address that has no "3/" line is rejected even when its order is valid.
		return hasFoundFirstLine3;
	}
	
	/**
	 * Reads the single digit before '/', so "1/x" gives 1. Null, strings shorter than 3
	 * characters, a missing '/' or a non-digit all give -1, which fails both the first-line check
	 * and the order check.
	 */
	private final static int getLineIndex(String s){
		if(s==null||s.length()<3||s.charAt(1)!='/'){
			return -1;
		}else{
			try{
				return Integer.parseInt(s.substring(0, 1));
			}catch (Exception e) {
				return -1;
			}
		}
	}
}
