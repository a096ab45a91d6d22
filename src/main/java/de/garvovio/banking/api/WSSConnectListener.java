/*
 * Callbacks that each receive a bank and a date, one for each success or failure of connecting or
 * disconnecting.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankSettings;

import java.util.Date;

public interface WSSConnectListener {

    void connected(BankSettings bank, Date date);

    void disconnected(BankSettings bank, Date date);

    void connectFailed(BankSettings bank, Date date);

    void disconnectFailed(BankSettings bank, Date date);

}
