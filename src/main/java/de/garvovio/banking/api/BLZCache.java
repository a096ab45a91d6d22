package de.garvovio.banking.api;

import de.garvovio.account.AccountCheckAlgorithm;
import de.garvovio.account.BankInfo;
import de.garvovio.account.BankInfoCache;
import de.garvovio.account.Result;
import de.garvovio.account.iban.SEPABankConnection;
import de.garvovio.iban.IbanUtil;
import de.garvovio.util.BLLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Static holder of the bank code data used for account checks, IBAN and bank name lookups.
 * initialize must run before any lookup, since those use CACHE and LOGGER without null checks.
 */
public class BLZCache {

    /**
     * The bundled file's name also carries its date, which becomes the baseline. Only workspace
     * files dated after it are considered.
     */
    private static final String currentFile = "/BLZ2_20260907.txt";
    public static Date dateOfUsedBLZFile;
    public static Date dateOfNewestBLZFile;
    public static BankInfoCache CACHE;

    private static BLLogger LOGGER;

    private BLZCache() {
        //Intentionally empty
    }

    /**
     * Initialize the BLZ cache form the given workspace and using the given
     * logger.<br/>
     * After initializing {@link #CACHE} contains the data of the BLZ file.
     * 
     * @param workspace
     *            The folder with the extracted BLZ file
     * @param logger
     *            The logger to use for logging errors.
     */
    public static void initialize(final File workspace, final BLLogger logger) {
        LOGGER = logger;

        File newestFile = null;
        try {
            // The pattern matches the whole resource path, including the leading slash, so that
            // the date can be pulled from currentFile.
            final SimpleDateFormat blz2Sdf = new SimpleDateFormat("'/BLZ2_'yyyyMMdd'.txt'");

            final Date today = new Date();
            try {
                BLZCache.dateOfUsedBLZFile = blz2Sdf.parse(currentFile);
                // If parsing fails, both dates stay null, and the first date comparison in the
                // loop throws. The outer catch then falls back to the bundled file.
                BLZCache.dateOfNewestBLZFile = dateOfUsedBLZFile;
            } catch (ParseException parse) {
                LOGGER.logError("Error parsing BLZ filenames", parse);
            }
            InputStream in = null;

            // Accepts four naming schemes, each carrying an 8-digit date.
            final File[] blzs = workspace.listFiles((dir, fileName) -> fileName.matches("blz[0-9]{8}\\.txt") || fileName.matches("BLZ_[0-9]{8}\\.txt")
                    || fileName.matches("BLZ2_[0-9]{8}\\.txt") || fileName.matches("blz_[0-9]{4}_[0-9]{2}_[0-9]{2}_txt\\.txt"));
            if (blzs != null && blzs.length > 0) {
                final SimpleDateFormat[] sdfs = {new SimpleDateFormat("'blz'yyyyMMdd'.txt'"), new SimpleDateFormat("'BLZ_'yyyyMMdd'.txt'"),
                        new SimpleDateFormat("'BLZ2_'yyyyMMdd'.txt'"), new SimpleDateFormat("'blz_'yyyy_MM_dd'_txt.txt'"),};

                for (final File blz : blzs) {
                    final String name = blz.getName();
                    try {
                        final SimpleDateFormat sdf;
                        // Picks the pattern by name length: for example, "blz20260907.txt" is 15,
                        // "BLZ_..." is 16, "BLZ2_..." is 17, and the underscored form is 21.
                        if (name.length() == 15) {
                            sdf = sdfs[0];
                        } else if (name.length() == 16) {
                            sdf = sdfs[1];
                        } else if (name.length() == 17) {
                            sdf = sdfs[2];
                        } else {
                            sdf = sdfs[3];
                        }
                        final Date fileDate = sdf.parse(name);

                        // Files dated after today are not used, but they still advance
                        // dateOfNewestBLZFile. Files whose date is not later, including the
                        // bundled date, are deleted.
                        if (fileDate.after(BLZCache.dateOfUsedBLZFile)) {
                            // The baseline is raised as the loop goes, so a file is only picked
                            // when it beats every earlier pick. The one used is the latest dated
                            // file not after today.
                            if (!fileDate.after(today)) {
                                BLZCache.dateOfUsedBLZFile = fileDate;
                                newestFile = blz;
                            }
                            if (BLZCache.dateOfNewestBLZFile.before(fileDate)) {
                                BLZCache.dateOfNewestBLZFile = fileDate;
                            }
                        } else {
                            // Clean up older files
                            if (!blz.delete()) {
                                blz.deleteOnExit();
                            }
                        }
                    } catch (final ParseException e) {
                        e.printStackTrace();
                    }
                }

                if (newestFile != null) {
                    in = new FileInputStream(newestFile);
                }
            }

            // Also reached when the workspace has no newer usable file or cannot be listed.
            if (in == null) {
                // No newer file read original file from jar
                in = BLZCache.class.getResourceAsStream(currentFile);
            }

            if (in != null) {
                CACHE = new BankInfoCache(in);
            } else {
                CACHE = new BankInfoCache(new ArrayList<>());
            }
        } catch (final Exception e) {
            LOGGER.logError("Error reading BLZ file", e);

            //Failed to read BLZ file: But maybe the new BLZ file is corrupt as result
            //Therefore use original BLZ file
            useOriginalBLZFile();
            //and rename "corrupted" BLZ file (at least if it was set)
            if (newestFile != null) {
                newestFile.renameTo(new File(newestFile.getAbsolutePath() + "_old"));
            }
        }
    }

    /**
     * Check the given BLZ and account number combination with the
     * {@link AccountCheckAlgorithm}.
     * 
     * @param blz
     *            The BLZ.
     * @param accountNumber
     *            The account number.
     * @return Returns the {@link Result}.
     */
    public static Result checkAccountNumber(final String blz, final String accountNumber) {
        // Returns null when the bank code or its check method is unknown. Result.UNKNOWN is
        // returned only when the check itself throws.
        final BankInfo info = CACHE.findByBankCode(blz);
        if (info == null) {
            return null;
        }
        final AccountCheckAlgorithm algorithm = AccountCheckAlgorithm.get(info.getCheckDigit());
        if (algorithm == null) {
            return null;
        }
        try {
            return algorithm.check(accountNumber, blz);
        } catch (final Exception e) {
            LOGGER.logError(e.getMessage(), e);
            return Result.UNKNOWN;
        }
    }

    /**
     * Get the IBAN for the given BLZ and account number.
     * 
     * @param blz
     *            The BLZ.
     * @param accNumber
     *            The account number.
     * @return The IBAN for the given BLZ and account number; can be null.
     */
    public static String getIban(final String blz, final String accNumber) {
        return BLZCache.CACHE.getIban(blz, accNumber);
    }

    /**
     * Get the {@link SEPABankConnection} for the given BLZ and account number.
     * 
     * @param blz
     *            The BLZ.
     * @param accNumber
     *            The account number.
     * @return The SEPA bank connection for the given BLZ and account number;
     *         can be null.
     */
    public static SEPABankConnection getSEPABankConnection(final String blz, final String accNumber) {
        final SEPABankConnection sbc = BLZCache.CACHE.getSEPABankConnection(blz, accNumber);
        if (sbc == null) {
            LOGGER.logInfo("Could not determine IBAN and BIC from BLZ = '" + blz + "' and AccNumber = '" + accNumber + '\'');
        }
        return sbc;
    }

    /**
     * Get the name of the bank with the given BLZ.
     * 
     * @param blz
     *            The BLZ.
     * @return The name of the bank with the given BLZ; can be null.
     */
    public static String getBankName(final String blz) {
        if (blz != null) {
            final BankInfo bankInfo = BLZCache.CACHE.findByBankCode(blz);
            if (bankInfo != null) {
                return bankInfo.getName();
            }
        }
        return null;
    }

    /**
     * Get the name of the bank with the BLZ from the given IBAN.
     * 
     * @param iban
     *            The IBAN.
     * @return The name of the bank with the BLZ from the given IBAN; can be
     *         null.
     */
    public static String getBankNameFromIBAN(final String iban) {
        // In a German IBAN, characters 5 to 12 are the 8-digit bank code, for example
        // "DEkk12345678..." gives "12345678".
        if (IbanUtil.isGermanIban(iban)) {
            return BLZCache.getBankName(iban.substring(4, 12));
        }
        return null;
    }

    /**
     * Reloads the bundled file. An empty cache is the last resort, so CACHE is never left null by
     * initialize.
     */
    private static void useOriginalBLZFile() {
        final InputStream in = BLZCache.class.getResourceAsStream(currentFile);
        if (in != null) {
            try {
                CACHE = new BankInfoCache(in);
            } catch (IOException e) {
                e.printStackTrace();
                CACHE = new BankInfoCache(new ArrayList<>());
            }
        } else {
            CACHE = new BankInfoCache(new ArrayList<>());
        }
    }
}
