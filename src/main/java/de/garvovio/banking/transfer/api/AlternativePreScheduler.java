/*
 * Extends PreScheduler with a lookup of an alternative order file type for a scheduler and order,
 * and a way to store a new order or file type on it.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.database.vo.Scheduler;

public interface AlternativePreScheduler extends PreScheduler {
    public String getAlternativeOrderFileType(Scheduler sched, String order);
    public void saveNewOrderOrFileType(Scheduler sched, String newOrder, String newFileType);
}
