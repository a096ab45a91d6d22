/*
 * Adds a post-processing hook that receives both a fetch and a user.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.database.vo.User;

public interface UserProcessing extends Processing {
	void doPostProcessing(Fetch fetch, User user) throws Exception;
}
