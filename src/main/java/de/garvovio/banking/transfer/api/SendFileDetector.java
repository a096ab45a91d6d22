/*
 * Contract for examining a file to send on behalf of a user, answering with a Result that maps
 * bank settings to a transfer type string; doVopCheck passes a flag for VoP checking.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.User;

import java.io.File;
import java.util.Map;

public interface SendFileDetector {

  public Result detect(File file, User currentUser) throws SendFileAutoDetectException;
  
  public void doVopCheck(boolean checkVop);
  
  public class Result {
    
    /**
     * Kept exactly as handed to the constructor, so the caller and the getter share one map.
     */
    private final Map<BankSettings, String> bankTransferTypeMap;
    
    public Result(Map<BankSettings, String> bankTransferTypeMap) {
      this.bankTransferTypeMap = bankTransferTypeMap;
    }
    
    public Map<BankSettings, String> getBankTransferTypeMap() {
      return bankTransferTypeMap;
    }
  }

}
