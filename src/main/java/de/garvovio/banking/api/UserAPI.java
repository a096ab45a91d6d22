/*
 * Resets a user's credentials and security state, and manages the user's two-factor tokens.
 * resetUser makes its database changes in one transaction. For a non-local user it can lock the
 * user at the banks through the supplied callback, resets the bank entries and clears the key
 * directory path. Every reset user then gets login and signature errors cleared, the new
 * encryption key and reset passwords, and tokens are deleted when requested. After the commit the
 * old key directory is renamed to a backup. The token helpers return false on a null user or
 * token.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.database.vo.Yubikey;
import de.garvovio.util.BLLogger;

import io.ebean.Transaction;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Class encapsulating user operation which need to be done by more than one client
 * 
 */
public class UserAPI {

    /**
     * Callback that locks the user at the banks; its returned list becomes resetUser's result.
     */
    public interface LockUserInBanks {
        List<BankSettings> lockUserInBanks(User user);
    }

    public static List<BankSettings> resetUser(User operatingUser, User userToReset, byte[] newEncryptionKey, BLLogger blLogger, BLLogger adminLogger,
            LockUserInBanks lockUser, boolean reset2factor) {
        List<BankSettings> toReturn = Collections.emptyList();
        File keyDirectory = null;
        try (Transaction t = DB.beginTransaction()) {
            if (!userToReset.isLocalUser()) {
                if (userToReset.getKeyDirectory() != null) {
                    keyDirectory = new File(userToReset.getKeyDirectory());
                }
                // try to lock first and then delete the signatures
                if (lockUser != null & BankUser.hasAnySignature(userToReset)) {
                    toReturn = lockUser.lockUserInBanks(userToReset);
                    if (toReturn == null) {
                        toReturn = Collections.emptyList();
                    }
                }
                BankUser.resetAllBanks(userToReset);
                // Users still to be imported keep their security medium; all others fall back to
                // software.
                if (!userToReset.isToBeImported()) {
                    userToReset.setSecurityMedium(User.SecurityMedium.SOFTWARE);
                }
                userToReset.setKeyDirectory(null);
            }
            userToReset.cleanLoginError(false);
            userToReset.cleanSignatureError();
            userToReset.setEncryptionKey(newEncryptionKey);
            userToReset.resetPassword();
            userToReset.setProxyPassword(null);
            userToReset.save();
            
            if (reset2factor) {
                /* If a users keys are destroyed,
                 * we also want to forget the associated 2-factor tokens and start over.
                 */
                deleteAllTwoFactorTokensForUser(userToReset, operatingUser, adminLogger);
            }
            
            // commit DB changes before directory can be renamed
            t.commit();
            new AdminLogger(adminLogger).logUserReset(operatingUser, userToReset);
        }
        // Runs after the commit. The paths DATABASE and DATABASE_MIGRATION_NEEDED are skipped; any
        // other directory is renamed beside itself to BACKUP_ plus the user name, e.g. keys/alice
        // becomes keys/BACKUP_alice, and a failed rename only logs a warning.
        if (keyDirectory != null && !"DATABASE".equals(keyDirectory.getPath()) && !"DATABASE_MIGRATION_NEEDED".equals(keyDirectory.getPath()) &&
                        !keyDirectory.renameTo(new File(keyDirectory.getParent(), "BACKUP_" + userToReset.getName()))) {
            blLogger.logWarning("Failed to create a backup for the key directory of the user " + userToReset.getName());
        }
        return toReturn;
    }
    
    public static boolean deleteAllTwoFactorTokensForUser(User keyUser, User operator, BLLogger adminLogger) {
        if (keyUser == null)
            return false;
        
        // The &= keeps deleting the remaining tokens after one fails; the result is true only if
        // each deletion returned true, and true when there are none.
        boolean success = true;
        for (Yubikey token : Yubikey.findForUser(keyUser).findList()) {
            success &= deleteTwoFactorTokenForUser(token, keyUser, operator, adminLogger);
        }
        
        return success;
    }
    
    public static boolean deleteTwoFactorTokenForUser(int tokenId, User keyUser, User operator, BLLogger adminLogger) {
        if (keyUser == null)
            return false;
        
        else return deleteTwoFactorTokenForUser(Yubikey.findForIdAndUser(tokenId, keyUser), keyUser, operator, adminLogger);
    }
    
    public static boolean deleteTwoFactorTokenForUser(Yubikey token, User keyUser, User operator, BLLogger adminLogger) {
        if (token == null || keyUser == null)
            return false;
        
        token.delete();

        // The token is deleted even when no operator is given; only the admin log entry is
        // skipped.
        if (operator != null) {
            new AdminLogger(adminLogger).logYubikeyDeleted(operator, keyUser, token);
        }
        
        return true;
    }

    public static boolean hasTwoFactorToken(User keyUser) {
        if (keyUser == null)
            return false;
        
        return Yubikey.findForUser(keyUser).findList().size() > 0;
    }
}
