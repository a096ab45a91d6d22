/*
 * Holds one ordering party's initiator, bank code and account inside an MT101 ticket. Code in the
 * same package fills the per-currency CurrencyInfo entries through the package-visible map, and
 * outside callers get only a read-only view of it.
 */
package de.garvovio.format.ticket;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public class MT101Subticket implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String origBic;
	private final String origAccount;
	private final String initiator;
	/**
	 * The TreeMap keeps currency codes sorted, so MT101Ticket.append prints each subticket's
	 * currencies in alphabetical order.
	 */
	TreeMap<String, CurrencyInfo> currencies = new TreeMap<>();

	MT101Subticket(String initiator, String origBic, String origAccount) {
		this.initiator = initiator;
		this.origBic = origBic;
		this.origAccount = origAccount;
	}

	public String getInitiator() {
		return initiator;
	}

	public String getOrigBic() {
		return origBic;
	}

	public String getOrigAccount() {
		return origAccount;
	}

	public Map<String, CurrencyInfo> getCurrencyInfos() {
		return Collections.unmodifiableMap(currencies);
	}

}
