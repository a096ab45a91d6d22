/*
 * Tells whether a transfer type, given directly or as a BTF string translated to its order type,
 * is one of four opt-in codes.
 */
package de.garvovio.banking.api;

import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.util.StringUtils;

public class ContainerUtil {

	private final static String[] VOP_OPT_IN = new String[] {
		"VCS","VCX","VIS","VIX"
	};
	
	public static boolean isVopOptIn(String transferType) {
			
		if(BTFTranslator.isBTFString(transferType)) {
			transferType = BTFTranslator.getSendOrderTypeFromBTF(transferType);
		}
		if(transferType == null) return false;

		return StringUtils.isContainedInArray(transferType, VOP_OPT_IN);
	}	
	
}
