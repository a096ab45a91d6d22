/*
 * Callbacks taking a bank: HAC and PTK entries each arrive in both their format form and their
 * database form, while processingDone receives only the bank.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.HacEntry;
import de.garvovio.banking.database.vo.PtkEntry;
import de.garvovio.format.iso20022.pain00200103.HAC30Entry;
import de.garvovio.format.ptk2.PTKEntry;

public interface ProtocolListener {

	public void newHAC30(BankSettings bank, HAC30Entry hacFormatEntry, HacEntry hacEntry);

	public void newPTK(BankSettings bank, PTKEntry ptkFormatEntry, PtkEntry ptkEntry);

	public void processingDone(BankSettings bank);

}
