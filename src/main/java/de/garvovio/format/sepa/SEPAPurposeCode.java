/*
 * Holds a fixed list of four-letter purpose codes and a smaller set for urgent payments, each with
 * a variant that leaves out BONU, PENS and SALA; static blocks build these variants once when the
 * class loads. Callers pick a list with a boolean flag, and the getters return the shared arrays
 * themselves, so writing into a returned array changes it for every later caller. Descriptions
 * come from a resource bundle named after this class, loaded on first use per locale and cached in
 * a static map. A null code or a code with no entry yields null.
 */
package de.garvovio.format.sepa;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Purpose of a SEPA credit transfer
 *
 */
public class SEPAPurposeCode {
    /**
     * Keeps one bundle per locale so that ResourceBundle.getBundle runs once per locale; entries
     * are never removed.
     */
    private static final Map<Locale, ResourceBundle> bundles = new HashMap<>();

    /**
     * getPurposeCodes(true) returns this array itself, not a copy.
     */
    private static final String[] PURPOSE_CODES = {
            "ACCT", "ADCS", "ADMG", "ADVA", "AEMP", "AGRT", "AIRB", "ALLW", "ALMY", "AMEX", "ANNI", "ANTS", "AREN",
            "AUCO", "B112", "BBSC", "BCDM", "BCFG", "BECH", "BENE", "BEXP", "BFWD", "BKDF", "BKFE", "BKFM", "BKIP",
            "BKPP", "BLDM", "BNET", "BOCE", "BOND", "BONU", "BR12", "BUSB", "CABD", "CAEQ", "CAFI", "CASH", "CBCR",
            "CBFF", "CBFR", "CBLK", "CBTV", "CCHD", "CCIR", "CCPC", "CCPM", "CCRD", "CCSM", "CDBL", "CDCB", "CDCD",
            "CDCS", "CDDP", "CDEP", "CDOC", "CDQC", "CFDI", "CFEE", "CGDD", "CHAR", "CLPR", "CMDT", "COLL", "COMC",
            "COMM", "COMP", "COMT", "CORT", "COST", "CPEN", "CPKC", "CPYR", "CRDS", "CRPR", "CRSP", "CRTL", "CSDB",
            "CSLP", "CVCF", "DBCR", "DBTC", "DCRD", "DEBT", "DEPD", "DEPT", "DERI", "DICL", "DIVD", "DMEQ", "DNTS",
            "DSMT", "DVPM", "ECPG", "ECPR", "ECPU", "EDUC", "EFTC", "EFTD", "ELEC", "ENRG", "EPAY", "EQPT", "EQTS",
            "EQUS", "ESTX", "ETUP", "EXPT", "EXTD", "FACT", "FAND", "FCOL", "FCPM", "FEES", "FERB", "FIXI", "FLCR",
            "FNET", "FORW", "FREX", "FUTR", "FWBC", "FWCC", "FWLV", "FWSB", "FWSC", "FXNT", "GAFA", "GAHO", "GAMB",
            "GASB", "GDDS", "GDSV", "GFRP", "GIFT", "GOVI", "GOVT", "GSCB", "GSTX", "GVEA", "GVEB", "GVEC", "GVED",
            "GWLT", "HEDG", "HLRP", "HLST", "HLTC", "HLTI", "HREC", "HSPC", "HSTX", "ICCP", "ICRF", "IDCP", "IHRP",
            "INPC", "INPR", "INSC", "INSM", "INSU", "INTC", "INTE", "INTP", "INTX", "INVS", "IPAY", "IPCA", "IPDO",
            "IPEA", "IPEC", "IPEW", "IPPS", "IPRT", "IPU2", "IPUW", "IVPT", "LBIN", "LBRI", "LCOL", "LFEE", "LICF",
            "LIFI", "LIMA", "LMEQ", "LMFI", "LMRK", "LOAN", "LOAR", "LOTT", "LREB", "LREV", "LSFL", "LTCF", "MAFC",
            "MARF", "MARG", "MBSB", "MBSC", "MCDM", "MCFG", "MDCS", "MGCC", "MGSC", "MOMA", "MP2B", "MP2P", "MSVC",
            "MTUP", "NETT", "NITX", "NOWS", "NWCH", "NWCM", "OCCC", "OCDM", "OCFG", "OFEE", "OPBC", "OPCC", "OPSB",
            "OPSC", "OPTN", "OTCD", "OTHR", "OTLC", "PADD", "PAYR", "PCOM", "PDEP", "PEFC", "PENO", "PENS", "PHON",
            "PLDS", "PLRF", "POPE", "PPTI", "PRCP", "PRME", "PTSP", "PTXP", "RAPI", "RCKE", "RCPT", "RDTX", "REBT",
            "REFU", "RELG", "RENT", "REOD", "REPO", "RETL", "RHBS", "RIMB", "RINP", "RLWY", "RMCO", "ROYA", "RPBC",
            "RPCC", "RPNT", "RPSB", "RPSC", "RRBN", "RRCT", "RRTP", "RVPM", "RVPO", "SALA", "SASW", "SAVG", "SBSC",
            "SCIE", "SCIR", "SCRP", "SCVE", "SECU", "SEPI", "SERV", "SHBC", "SHCC", "SHSL", "SLEB", "SLOA", "SLPI",
            "SPLT", "SPSP", "SSBE", "STDY", "SUBS", "SUPP", "SWBC", "SWCC", "SWFP", "SWPP", "SWPT", "SWRS", "SWSB",
            "SWSC", "SWUF", "TAXR", "TAXS", "TBAN", "TBAS", "TBBC", "TBCC", "TBIL", "TCSC", "TELI", "TLRF", "TLRR",
            "TMPG", "TPRI", "TPRP", "TRAD", "TRCP", "TREA", "TRFD", "TRNC", "TRPT", "TRVC", "UBIL", "UNIT", "VATX",
            "VIEW", "WEBI", "WHLD", "WTER"
    };

    /**
     * Final but left unassigned here; the static block below must set it exactly once, which Java
     * checks at compile time.
     */
    private static final String[] PURPOSE_CODES_WITHOUT_SALARIES;
    static {
        // Copies into an ArrayList because the list from Arrays.asList has a fixed size and its
        // remove throws UnsupportedOperationException.
        List<String> tmp = new ArrayList<>(Arrays.asList(PURPOSE_CODES));
        // remove(Object) drops only the first equal element and quietly does nothing if the code
        // is absent.
        tmp.remove("BONU");
        tmp.remove("PENS");
        tmp.remove("SALA");
        PURPOSE_CODES_WITHOUT_SALARIES = tmp.toArray(new String[]{});
    }

    private static final String[] URGENT_PAYMENT_PURPOSE_CODES = {"BONU", "CORT", "INTC", "PENS", "SALA"};

    private static final String[] URGENT_PAYMENT_PURPOSE_CODES_WITHOUT_SALARIES;

    static {
        // From the five urgent codes, removing BONU, PENS and SALA leaves only CORT and INTC.
        List<String> tmp = new ArrayList<>(Arrays.asList(URGENT_PAYMENT_PURPOSE_CODES));
        tmp.remove("BONU");
        tmp.remove("PENS");
        tmp.remove("SALA");
        URGENT_PAYMENT_PURPOSE_CODES_WITHOUT_SALARIES = tmp.toArray(new String[]{});
    }

    /**
     * @return Returns the List of defined purpose codes.
     * @param withSalaries Flag, that determines whether "BONU", "SALA" and "PENS" purpose codes should be included.
     */
    public static String[] getPurposeCodes(boolean withSalaries) {
        // Only the flag chooses the array; both arrays are built at class load, so this performs
        // no work per call.
        if (withSalaries) {
            return PURPOSE_CODES;
        } else {
            return PURPOSE_CODES_WITHOUT_SALARIES;
        }
    }

    /**
     * @return Returns the List of urgent purpose codes without salaries.
     * @deprecated Use getUrgentPaymentPurposeCodes (boolean withSalaries).
     */
    @Deprecated
    public static String[] getUrgentPaymentPurposeCodes() {
        // Keeps the old behaviour of this overload, which excludes the salary codes.
        return getUrgentPaymentPurposeCodes(false);
    }

    /**
     * @return Returns the List of urgent purpose codes.
     */
    public static String[] getUrgentPaymentPurposeCodes(boolean withSalaries) {
        if (withSalaries) {
            return URGENT_PAYMENT_PURPOSE_CODES;
        } else {
            return URGENT_PAYMENT_PURPOSE_CODES_WITHOUT_SALARIES;
        }
    }

    /**
     * Method returns a description for a given purpose code
     * in the current locale.
     *
     * @param purposeCode Payment purpose code
     * @return The descriptive text
     */
    public static String getDescription(String purposeCode){
        // Locale.getDefault() is read on each call, so a later change to the JVM default affects
        // later lookups.
        return getDescription(purposeCode, Locale.getDefault());
    }

    /**
     * Method returns a description for a given purpose code
     * in the given locale.
     *
     * @param purposeCode Payment purpose code
     * @param locale Desired locale
     * @return The descriptive text
     */
    public static String getDescription(String purposeCode, Locale locale){
        if (purposeCode != null) {
            try {
                // Both a missing key and a missing bundle throw MissingResourceException inside
                // this try, so either one gives null; trim drops surrounding whitespace from the
                // stored text.
                return getBundle(locale).getString(purposeCode).trim();
            } catch (MissingResourceException e) {
                return null;
            }
        } else return null;
    }

    /**
     * If getBundle throws, nothing is put into the map, so the next call for that locale tries
     * again.
     */
    private static ResourceBundle getBundle(Locale locale) {
        ResourceBundle result = bundles.get(locale);
        if (result == null){
            // The base name equals this class's qualified name, so ResourceBundle looks for a
            // properties file or class of that name and falls back through parent locales.
            result = ResourceBundle.getBundle("de.garvovio.format.sepa.SEPAPurposeCode", locale);
            bundles.put(locale, result);
        }
        return result;
    }
}
