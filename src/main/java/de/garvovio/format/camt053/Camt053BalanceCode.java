/*
 * Lists balance type codes, plus two arrays naming in priority order the codes accepted as opening
 * and as closing balances; the getters return the same shared array on every call.
 */
package de.garvovio.format.camt053;

public enum Camt053BalanceCode {

	 CLBD , PRCD , OPBD , ITBD , CLAV , FWAV , ITAV , OPAV , INFO , XPCD ;
	 
	 // balance codes in order of preference
	 private static final String[] openingBalanceCodes = new String[] {PRCD.name(), OPBD.name(), ITBD.name()};
	 private static final String[] closingBalanceCodes = new String[] {CLBD.name(), ITBD.name()};
	 
	 public static String[] getOpeningBalanceCodes() {
		return openingBalanceCodes;
	 }
	 
	 public static String[] getClosingBalanceCodes() {
		return closingBalanceCodes;
	 }
	 
}
