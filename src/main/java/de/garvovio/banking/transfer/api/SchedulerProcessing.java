/*
 * Processing that also offers a post-processing step taking a fetch and a scheduler.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.database.vo.Scheduler;

public interface SchedulerProcessing extends Processing {
  
  public void doPostProcessing(Fetch fetch, Scheduler scheduler) throws Exception;
}
