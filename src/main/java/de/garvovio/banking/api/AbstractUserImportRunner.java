/*
 * Imports selected users, with their licenses, tenant links, bank accounts and key files, from a
 * source Ebean database into the current database. A subclass supplies the tenants being imported
 * into, answers whether an existing user may be overwritten, and receives any failure. Callers
 * must call setSource, and optionally setRemainingUserNumber, before run. run then processes each
 * user inside one transaction: it creates or extends the target user, and checkBanksForUser
 * matches or copies that user's bank settings and bank users. Key files are first copied into an
 * import subdirectory and then moved into the user's key directory.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.ApplicationInfo;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.License;
import de.garvovio.banking.database.vo.RSAPublicKey;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;

import io.ebean.Database;
import io.ebean.Transaction;
import io.ebean.bean.EntityBean;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AbstractUserImportRunner implements Runnable {
    
    /**
     * Marker prepended to each imported user's encryption key; getImportedUserEncKey detects it
     * and strips it off again.
     */
    private static final byte[] BL_IMPORT_BYTES = "blimport".getBytes();
    private static final String IMPORT_SUB_DIRECTORY = "import";
    
    private final File sourceWorkspaceDir;
    private final File targetWorkspaceKeyDir;
    private final List<User> users;
    /**
     * Captured once in the constructor, so later changes to the subclass's tenant list do not
     * affect this runner. It restricts every tenant lookup and bank filter below.
     */
    private final List<String> currentTenantNames;
    
    private Database source;
    /**
     * Maps each source bank user to the bank user newly inserted for it. Overwritten existing bank
     * users are not recorded here.
     */
    private Map<BankUser, BankUser> importedBankUsers;
    
    /**
     * Null means there is no limit on newly created non-local users.
     */
    private Integer remainingUserNumber;
    
    protected AbstractUserImportRunner(File sourceWorkspaceDir, File targetWorkspaceKeyDir, List<User> users) {
        this.sourceWorkspaceDir = sourceWorkspaceDir;
        this.targetWorkspaceKeyDir = targetWorkspaceKeyDir;
        this.users = users;
        
        this.currentTenantNames = new ArrayList<String>();
        // This calls the subclass hook from inside the super constructor.
        for (Tenant t : getImportingUserTenants()) {
            this.currentTenantNames.add(t.getName());
        }
    }
    
    @Override
    public final void run() {
        // The map is reset on each run, so getImportedBankUsers reflects only the latest run and
        // returns null before the first one.
        this.importedBankUsers = new HashMap<BankUser, BankUser>();
        
        // All users share this transaction, and commit is reached only if no step throws. Any
        // Throwable, including a NullPointerException when setSource was never called, goes to
        // handleThrowable.
        try (Transaction t = DB.beginTransaction()) {
            for (User user : this.users) {
                User existingUser = User.getUser(user.getName());
                // When an existing user is declined, that user is skipped entirely, so no banks or
                // files are imported for them.
                if ((existingUser != null) && !askUserOverwrite(user.getName())) {
                    continue;
                }
                
                if (existingUser == null) {
                // Neuer Benutzer --> wird angelegt.
                    
                    if (!user.isLocalUser() && (this.remainingUserNumber != null)) {
                        // The value is checked before the decrement. With a limit of 0, the first
                        // user sees 0 and is imported, and the next sees -1 and is skipped, which
                        // gives limit + 1 imports. Local users never count against the limit.
                        Integer remainingUserNumber = this.remainingUserNumber;
                        this.remainingUserNumber -= 1;
                        if (remainingUserNumber < 0) {
                            continue;
                        }
                    }
                    
                    // copyUser inserts the user into the database named bl with a new id.
                    existingUser = copyUser(user);  // Benutzer wird nun angelegt.
                    
                    // With createDir false, this only assigns a key directory path when the user
                    // has none; nothing is created on disk yet.
                    getTargetKeyDirectory(existingUser, false, this.targetWorkspaceKeyDir);
                    Util.checkKeyDirUnique(existingUser);
                    
                } else {
                // Benutzer existiert bereits --> wird erweitert.
                    // Name wird beim importieren nicht überprüft. 
                    // Verschlüsselungsschlüssel --> Überschreiben
                    byte[] oldEncKey = user.getEncryptionKey();
                    // The source user's key, not the existing target key, is prefixed and stored,
                    // so the target user ends up holding the imported key.
                    byte[] tempEncKey = new byte[BL_IMPORT_BYTES.length + oldEncKey.length];
                    System.arraycopy(BL_IMPORT_BYTES, 0, tempEncKey, 0, BL_IMPORT_BYTES.length);
                    System.arraycopy(oldEncKey, 0, tempEncKey, BL_IMPORT_BYTES.length, oldEncKey.length);
                    existingUser.setEncryptionKey(tempEncKey);
                    // Mandanten --> wenn nicht enthalten, hinzufügen
                    for (Tenant tenant : findCorrespondingTenants(user.getTenants())) {
                        // Tenants are only added here, never removed, so tenants the target user
                        // already had are kept.
                        if (!existingUser.getTenants().contains(tenant)) {
                            existingUser.getTenants().add(tenant);
                        }
                    }
                    // Verwaltungsmandanten --> überschreiben. enthält nur angemeldete Mandanten.
                    if (existingUser.isAdmin()) {
                        // Only admins get managed tenants. The list is replaced by the source's
                        // managed tenants, reduced to those known in the current tenant set.
                        existingUser.setManagedTenants(findCorrespondingTenants(user.getManagedTenants()));
                    }
                }
                
                existingUser.save();
                // Runs after save so that the user is persisted before bank users and key files
                // are attached to it.
                checkBanksForUser(existingUser, user);
            }
            
            // The source's data encryption key entry is copied into the target under a freshly
            // generated property name, so it sits beside the target's own key instead of replacing
            // it.
            ApplicationInfo applicationInfo = this.source.find(ApplicationInfo.class, 
                    ApplicationInfo.PropKey.DATA_ENC_KEY.name());
            applicationInfo.setPropName(ApplicationInfo.getNextImportedEncKeyPropName());
            DB.byName("bl").insert(applicationInfo);
            
            t.commit();
        } catch (Throwable t) {
            handleThrowable(t);
        }
    }
    
    public final void setSource(Database source) {
        this.source = source;
    }
    
    protected final File getWorkspaceDir() {
        return this.sourceWorkspaceDir;
    }
    
    public final Map<BankUser, BankUser> getImportedBankUsers() {
        return this.importedBankUsers;
    }
    
    /**
     * Setzt die Anzahl der Benutzer, die noch importiert werden können.
     * Importiert werden können immer {@code remainingUserNumber + 1} Benutzer.
     */
    public boolean setRemainingUserNumber(int remainingUserNumber) {
        // The limit can only be raised. For example, null to 5 returns true, then 3 returns false
        // and keeps 5, then 7 returns true.
        if ((this.remainingUserNumber == null)
                || (this.remainingUserNumber < remainingUserNumber)) {
            this.remainingUserNumber = remainingUserNumber;
            return true;
        } else {
            return false;
        }
    }
    
    protected abstract List<Tenant> getImportingUserTenants();
    protected abstract boolean askUserOverwrite(String userName);
    protected abstract void handleThrowable(Throwable t);
    
    private User copyUser(User user) {
        // The full source row is reloaded so that every column is copied, not only the fields the
        // caller's User instance had loaded.
        User toBeImported = loadAllFields(User.class, user.getId());
        
        License l = checkLicense(toBeImported.getLicense());
        toBeImported.setLicense(l);
        
        l = checkLicense(toBeImported.getWebLicense());
        toBeImported.setWebLicense(l);
        
        List<Tenant> tenants = findCorrespondingTenants(toBeImported.getTenants());
        toBeImported.setTenants(tenants);
        
        if (toBeImported.isAdmin()) {
            tenants = findCorrespondingTenants(toBeImported.getManagedTenants());
            toBeImported.setManagedTenants(tenants);
        }
        
        // Clearing the id makes the insert below assign a new id in the target instead of reusing
        // the source id.
        toBeImported.setId(null);
        // Benutzerschlüssel wird mit dem Import-Präfix versehen.
        byte[] oldEncKey = toBeImported.getEncryptionKey();
        byte[] tempEncKey = new byte[BL_IMPORT_BYTES.length + oldEncKey.length];
        System.arraycopy(BL_IMPORT_BYTES, 0, tempEncKey, 0, BL_IMPORT_BYTES.length);
        System.arraycopy(oldEncKey, 0, tempEncKey, BL_IMPORT_BYTES.length, oldEncKey.length);
        toBeImported.setEncryptionKey(tempEncKey);
        
        DB.byName("bl").insert(toBeImported);
        return toBeImported;
    }
    
    public static byte[] getImportedUserEncKey(byte[] encKey) {
        // Returns null for null keys, for keys no longer than the marker, and for keys without the
        // marker. For a prefixed key, only the bytes after the marker are returned.
        if ((encKey != null) && (encKey.length > BL_IMPORT_BYTES.length)) {
            byte[] firstBytes = Arrays.copyOfRange(encKey, 0, AbstractUserImportRunner.BL_IMPORT_BYTES.length);
            if (Arrays.equals(BL_IMPORT_BYTES, firstBytes)) {
                return Arrays.copyOfRange(encKey, AbstractUserImportRunner.BL_IMPORT_BYTES.length, encKey.length);
            }
        }
        return null;
    }
    
    private License checkLicense(License license) {
        if (license != null) {
            // When License.findById finds a license with this id, that license is reused.
            // Otherwise the source license row is inserted with its id unchanged.
            License existingLicense = License.findById(license.getId());
            if (existingLicense == null) {
                existingLicense = loadAllFields(License.class, license.getId());
                DB.byName("bl").insert(existingLicense);
            }
            return existingLicense;
        } else {
            return null;
        }
    }
    
    protected List<Tenant> findCorrespondingTenants(List<Tenant> tenants) {
        // The empty-list case skips the query and returns an immutable empty list.
        if (tenants.isEmpty()) {
            return Collections.emptyList();
        } else {
            List<String> importTenantNames = new ArrayList<String>();
            for (Tenant t : tenants) {
                importTenantNames.add(t.getName());
            }
            
            // Both in-clauses must match, so the result is the intersection of the current tenant
            // names and the given tenants' names, loaded as current-database Tenant rows. Names
            // with no target tenant are silently dropped.
            return DB.find(Tenant.class).where()
                    .in("name", this.currentTenantNames)
                    .in("name", importTenantNames)
                    .findList();
        }
    }
    
    protected File getSourceKeyDirectory(User sourceUser) {
        if ((sourceUser != null) && (sourceUser.getKeyDirectory() != null)) {
            File sourceKeyDirectory = new File(sourceUser.getKeyDirectory());
            // Absolute paths are used as is; relative paths are resolved against the source
            // workspace.
            if (sourceKeyDirectory.isAbsolute()) {
                return sourceKeyDirectory;
            } else {
                return new File(this.sourceWorkspaceDir, sourceUser.getKeyDirectory());
            }
        } else {
            return null;
        }
    }
    
    protected File getTargetKeyDirectory(User user, 
            boolean createDir, 
            File applicationKeyDir) throws IOException {
        
        File result = Util.getKeyDirectory(user);
        // A path is stored only when Util.getKeyDirectory yields none, so an existing key
        // directory is never overridden.
        if ((result == null) && (applicationKeyDir != null)) {
            String toSave = applicationKeyDir.getAbsolutePath();
            String workspacePath = this.sourceWorkspaceDir.getAbsolutePath();
            // A path inside the source workspace is stored relative to it. For example, workspace
            // /ws and key dir /ws/keys give ./keys.
            if (toSave.startsWith(workspacePath)) {
                toSave = "." + toSave.substring(workspacePath.length());
            }
            user.setKeyDirectory(toSave);
            result = Util.getKeyDirectory(user);
        }
        // The directory is created only on request. mkdirs failures are not checked, so the result
        // may still not exist.
        if (createDir && (result != null) && !result.isDirectory()) {
            result.mkdirs();
        }
        return result;
    }
    
    private void checkBanksForUser(User existingUser, 
            User user) throws IOException {
        
        // Computed from the source user's tenants, this limits both the bank user and the bank
        // settings lookups to target tenants that correspond to them.
        List<Tenant> existingTenants = findCorrespondingTenants(user.getTenants());
        
        for (BankUser bankUser : this.source.find(BankUser.class).where().eq("user", user).findList()) {
            // Bank users whose bank belongs to a tenant outside the current import set are
            // ignored.
            if (!this.currentTenantNames.contains(bankUser.getBank().getTenant().getName())) {
                continue;
            }
            
            // An existing bank user is identified by its default user together with the bank's
            // url, host id and customer id, within the mapped tenants. The first match wins.
            BankUser existingBankUser = DB.find(BankUser.class).where()
                    .eq("defaultUser", bankUser.getDefaultUser())
                    .eq("bank.url", bankUser.getBank().getUrl())
                    .eq("bank.hostId", bankUser.getBank().getHostId())
                    .eq("bank.customerId", bankUser.getBank().getCustomerId())
                    .in("bank.tenant", existingTenants)
                    .setMaxRows(1).findOne();
            if (existingBankUser != null) {
                // An existing match is overwritten only when the source is READY and the target is
                // in a different state. Otherwise it is left alone, but its files are still copied
                // below.
                if ((bankUser.getState() == BankUser.UserState.READY) 
                        && (bankUser.getState() != existingBankUser.getState())) {
                    existingBankUser = overwriteBankUser(bankUser, existingBankUser);
                }
            } else {
                List<BankSettings> existingBankSettingsList = DB.find(BankSettings.class).where()
                        .eq("url", bankUser.getBank().getUrl())
                        .eq("hostId", bankUser.getBank().getHostId())
                        .eq("customerId", bankUser.getBank().getCustomerId())
                        .in("tenant", existingTenants)
                        .findList();
                
                BankSettings existingBankSettings;
                if (!existingBankSettingsList.isEmpty()) {
                    /* Wenn in der existierenden Datenbank bereits ein Nutzer
                     * für das Bankkonto existiert, das gerade importiert wird,
                     * kann das existierende BankSettingsobjekt genommen werden.
                     */
                    existingBankSettings = null;
                    Iterator<BankSettings> banksIterator = existingBankSettingsList.iterator();
                    while (banksIterator.hasNext()) {
                        // Candidates that already have a bank user for this target user are
                        // dropped. The first remaining candidate with a case-insensitively equal
                        // display name is chosen; failing that, the first remaining candidate is
                        // used, and if none remain a new bank is copied.
                        BankSettings bank = banksIterator.next();
                        if (BankUser.findBankUser(bank, existingUser) != null) {
                            banksIterator.remove();
                            continue;
                        }
                        
                        if (bankUser.getBank().getDisplayName().equalsIgnoreCase(bank.getDisplayName())) {
                            existingBankSettings = bank;
                            break;
                        }
                    }
                    
                    if (existingBankSettings == null) {
                        if (existingBankSettingsList.size() > 0) {
                            existingBankSettings = existingBankSettingsList.get(0);
                        } else {
                            existingBankSettings = copyBank(bankUser.getBank());
                        }
                    }
                } else {
                    existingBankSettings = copyBank(bankUser.getBank());
                }
                existingBankUser = copyBankUser(bankUser, existingBankSettings, existingUser);
                this.importedBankUsers.put(bankUser, existingBankUser);
            }
            
            // Files are staged in the import subdirectory for both overwritten and newly created
            // bank users.
            copyBankFiles(existingBankUser, bankUser);
        }
        
        // This runs once per user after all banks, so the staged files are moved into place
        // together.
        moveFilesFromSubDir(existingUser);
    }
    
    private BankUser overwriteBankUser(BankUser bankUser, BankUser existingBankUser) {
        // The source row takes over the target's bank, user and id, so the update below overwrites
        // the existing row with the source column values.
        BankUser toBeImported = loadAllFields(BankUser.class, bankUser.getId());
        toBeImported.setBank(existingBankUser.getBank());
        toBeImported.setUser(existingBankUser.getUser());
        toBeImported.setId(existingBankUser.getId());
        
        // Beim überschreiben muss der EBean informiert werden, dass
        // dieser sich spezielle Attribute des Elements nicht merken soll.
        EntityBean bean = (EntityBean)toBeImported;
        // Marking the bean as new-for-update makes the following update write the loaded values
        // under the id set above, instead of depending on change tracking from the source load.
        bean._ebean_getIntercept().setNewBeanForUpdate();
        
        DB.update(toBeImported);
        return toBeImported;
    }
    
    private BankSettings copyBank(BankSettings sourceBank) {
        BankSettings toBeImported = loadAllFields(BankSettings.class, sourceBank.getBankId());
        
        // Each present public key is copied under a new key id. Absent keys stay null on the copy.
        RSAPublicKey pubKey = copyRSAPublicKey(sourceBank.getE001Key());
        if (pubKey != null) {
            DB.save(pubKey);
        }
        toBeImported.setE001Key(pubKey);
        
        pubKey = copyRSAPublicKey(sourceBank.getE002Key());
        if (pubKey != null) {
            DB.save(pubKey);
        }
        toBeImported.setE002Key(pubKey);
        
        pubKey = copyRSAPublicKey(sourceBank.getX001Key());
        if (pubKey != null) {
            DB.save(pubKey);
        }
        toBeImported.setX001Key(pubKey);
        
        pubKey = copyRSAPublicKey(sourceBank.getX002Key());
        if (pubKey != null) {
            DB.save(pubKey);
        }
        toBeImported.setX002Key(pubKey);
        
        List<Tenant> tenants = findCorrespondingTenants(Collections.singletonList(sourceBank.getTenant()));
        // A single corresponding tenant is used directly. Otherwise the tenant is looked up by the
        // source tenant's name alone, which may yield null.
        if ((tenants != null) && (tenants.size() == 1)) {
            toBeImported.setTenant(tenants.get(0));
        } else {
            toBeImported.setTenant(DB.find(Tenant.class).where()
                    .eq("name", sourceBank.getTenant().getName()).findOne());
        }
        
        // Clearing the bank id gives the copy a new id. Its key files are renamed to that id later
        // in copyBankFiles.
        toBeImported.setBankId(null);
        DB.byName("bl").insert(toBeImported);
        return toBeImported;
    }
    
    private RSAPublicKey copyRSAPublicKey(RSAPublicKey rsaKey) {
        if (rsaKey == null) {
            return null;
        } else {
            RSAPublicKey toBeImported = loadAllFields(RSAPublicKey.class, rsaKey.getKeyId());
            // A cleared id makes the insert assign a new key id rather than reuse the source one.
            toBeImported.setKeyId(null);
            DB.byName("bl").insert(toBeImported);
            return toBeImported;
        }
    }
    
    private BankUser copyBankUser(BankUser bankUser, 
            BankSettings bank, 
            User user) {
        
        BankUser toBeImported = loadAllFields(BankUser.class, bankUser.getId());
        toBeImported.setBank(bank);
        toBeImported.setUser(user);
        toBeImported.setId(null);
        DB.byName("bl").insert(toBeImported);
        return toBeImported;
    }
    
    private void copyBankFiles(BankUser existingBankUser, BankUser bankUser) 
            throws IOException {
        
        File sourceUserKeyDir = getSourceKeyDirectory(bankUser.getUser());
        if (sourceUserKeyDir == null) {
            return;
        }
        File targetUserKeyDir = getTargetKeyDirectory(existingBankUser.getUser(), true, this.targetWorkspaceKeyDir);
        if (targetUserKeyDir == null) {
            // A user without a resolvable key directory aborts the whole run through
            // handleThrowable.
            throw new RuntimeException("No key directory for user '" + existingBankUser.getUser().getName() + "' defined!");
        }
        // Files are staged in a subdirectory, so renamed copies cannot appear among the top-level
        // files that later prefix scans of the same directory read.
        targetUserKeyDir = new File(targetUserKeyDir, AbstractUserImportRunner.IMPORT_SUB_DIRECTORY);
        
        // Bank files are named by bank id minus one and a dot. For example, source bank id 3 gives
        // prefix "2." and target bank id 8 gives "7.", so "2.abc" is copied as "7.abc".
        String sourceBankFilePrefix = String.valueOf(bankUser.getBank().getBankId() - 1) + ".";
        String targetBankFilePrefix = String.valueOf(existingBankUser.getBank().getBankId() - 1) + ".";
        // listFiles returns null when the directory is missing or unreadable, and that case copies
        // nothing.
        File[] keyDirFiles = sourceUserKeyDir.listFiles();
        if (keyDirFiles != null && keyDirFiles.length > 0) {
            for (File keyDirFile : keyDirFiles) {
                String filename = keyDirFile.getName();
                if (filename.startsWith(sourceBankFilePrefix)) {
                    copyFile(keyDirFile, 
                            new File(targetUserKeyDir, targetBankFilePrefix + filename.substring(sourceBankFilePrefix.length())),
                            false);
                }
            }
        }
    }
    
    /**
     * Für importierte Benutzer werden Schlüsseldateien in einem import 
     * Unterverzeichnis eingefügt. Diese Dateien werden anschließend in das
     * entsprechende Schlüsselverzeichnis verschoben.
     */
    private void moveFilesFromSubDir(User user) throws IOException {
        // A user with no key directory path fails below instead of being skipped.
        if (user == null) {
            return;
        }
        File targetUserKeyDir = getTargetKeyDirectory(user, true, this.targetWorkspaceKeyDir);
        if (targetUserKeyDir == null) {
            throw new RuntimeException("No key directory for user '" + user.getName() + "' defined!");
        }
        
        File subDir = new File(targetUserKeyDir, AbstractUserImportRunner.IMPORT_SUB_DIRECTORY);
        File[] files = subDir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                // Moving with replacement means that staged files overwrite same-named files
                // already in the key directory.
                copyFile(file, new File(targetUserKeyDir, file.getName()), true);
            }
        }
        // The result of delete is not checked; it succeeds only when the directory is empty.
        subDir.delete();
    }
    
    private void copyFile(File sourceFile, File targetFile, boolean move) throws IOException {
        if ((sourceFile != null) && (targetFile != null)) {
            // Missing parent directories are created first, because Files.copy and Files.move do
            // not create them.
            if (!targetFile.getParentFile().isDirectory()) {
                targetFile.getParentFile().mkdirs();
            }
            // Copying a file onto itself is skipped. Otherwise an existing target is replaced.
            if (!sourceFile.getAbsolutePath().equals(targetFile.getAbsolutePath())) {
                StandardCopyOption[] options = new StandardCopyOption[] { 
                        StandardCopyOption.REPLACE_EXISTING
                    };
                if (move) {
                    Files.move(sourceFile.toPath(), targetFile.toPath(), options);
                } else {
                    Files.copy(sourceFile.toPath(), targetFile.toPath(), options);
                }
            }
        }
    }
    
    private <T> T loadAllFields(Class<T> c, Object id) {
        // Always reads from the source database. select("*") fetches every column, and the result
        // is null when no row has this id.
        return this.source.find(c).select("*").where().eq("id", id).findOne();
    }
}
