package de.garvovio.account;

import de.garvovio.account.iban.BICConverter;
import de.garvovio.account.iban.IBANConverter;
import de.garvovio.account.iban.Reverse;
import de.garvovio.account.iban.SEPABankConnection;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * A list of bank information, read from a fixed-width bank code file.
 * 
 */
public class BankInfoCache implements IBANConverter.SimpleCache {

	private final HashMap<String, BankInfo> blzMapping = new HashMap<String, BankInfo>();
	private final HashMap<String, BankInfo> bicMapping = new HashMap<String, BankInfo>();
	private final HashMap<String, String> blzBicMapping = new HashMap<String, String>();
	private final HashMap<String, AccountCheckAlgorithm> checkAlgorithmMap =
		new HashMap<String, AccountCheckAlgorithm>();
	private final HashMap<String, String> ibanRuleMapping = new HashMap<String, String>();

	private List<BankInfo> bankInformation = null;

	public BankInfoCache(List<BankInfo> infos) {
		this.bankInformation = infos;
		for (BankInfo info : infos) {
			addToMappings(info);
		}
		// Installs this cache as the global BLZ lookup only when none is set yet. The stream-based
		// constructors always replace it.
		if (IBANConverter.BLZ_CACHE == null) {
			registerIbanConverter();
		}
	}
	/**
	 * Replaces the static IBANConverter.BLZ_CACHE, so the most recently registered cache serves
	 * every converter process-wide.
	 */
	public void registerIbanConverter() {
		IBANConverter.BLZ_CACHE = new IBANConverter.SimpleCache() {
			@Override
			public BankInfo getBankInfo(String blz) {
				return findByBankCode(blz);
			}
		};
	}

	public BankInfoCache(InputStream in) throws IOException {
		try {
			// The bank file is read as ISO-8859-1; another charset would garble non-ASCII bank
			// names.
			InputStreamReader ir = new InputStreamReader(in, "ISO-8859-1");
			try {
				init(new BufferedReader(ir));
			} finally {
				ir.close();
			}
			// Setting in to null after a normal close stops the finally block from closing it a
			// second time. On any exception the finally block closes it and ignores errors.
			in.close();
			in = null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					// ignore
				}
			}
		}
	}

	public BankInfoCache(BufferedReader r) throws IOException {
		init(r);
	}

	private void init(BufferedReader r) throws IOException {
		try {
			String line = null;
			bankInformation = new ArrayList<BankInfo>();
			while ((line = r.readLine()) != null) {
				// Blank lines are skipped, but any other short line makes BankInfo throw, which
				// aborts loading.
				if (line.length() > 0) {
					BankInfo info = new BankInfo(line);
					bankInformation.add(info);
					addToMappings(info);
				}
			}
			r.close();
			r = null;
			// Registration happens only after the whole file loads, so a failed load leaves the
			// previous global cache in place.
			registerIbanConverter();
		} finally {
			// Make sure the stream is always closed ...
			if (r != null) {
				try {
					r.close();
				} catch (Exception e) {
					// ignore
				}
			}
		}
	}

	private void addToMappings(BankInfo info) {
		String blz = info.getBankCode();
		String bic = info.getBicCode();
		String checkDigit = info.getCheckDigit();
		String ibanRule = info.getIBANRule();

		// only use the main (leading) entries
		if (info.isLeading()) {
			if (bic != null && bic.trim().length() > 0) {
				bicMapping.put(bic, info);
				// The BIC is stored trimmed here, while bicMapping keys use the untrimmed,
				// space-padded field, so findByBicCode needs the padded form.
				blzBicMapping.put(blz, bic.trim());
			}
			blzMapping.put(blz, info);

			if (ibanRule != null) {
				ibanRuleMapping.put(blz, ibanRule);
			}
		}

		if (checkDigit != null) {
			// Unknown ids put a null algorithm into the map under that code. Later entries for the
			// same code overwrite earlier ones.
			AccountCheckAlgorithm checkAlgorithm = AccountCheckAlgorithm.get(checkDigit);
			if (checkAlgorithmMap != null) {
				checkAlgorithmMap.put(blz, checkAlgorithm);
			}
		}
	}

	/**
	 * Tries to validate the give account number <code>number</code> to the bank code
	 * <code>bankCode</code>.
	 * 
	 * @param number
	 *            account number to check
	 * @param bankCode
	 *            bank code to check
	 * @return see {@link Result}
	 */
	public Result checkAccount(String number, String bankCode) {
		try {
			if (number == null) {
				return null;
			}
			// Rejects null, empty and non-numeric input early by returning null, which callers
			// must not confuse with Result.INVALID. Signs pass this test, and values over Long
			// range fail it.
			Long.parseLong(number);
		} catch (NumberFormatException e) {
			return null;
		}

		BankInfo info = blzMapping.get(bankCode);
		if (info == null) {
			return null;
		}

		// Creates a new algorithm instance on each call instead of reading checkAlgorithmMap.
		AccountCheckAlgorithm alg = AccountCheckAlgorithm.get(info.getCheckDigit());
		if (alg == null) {
			// unknown format
			return null;
		}

		return alg.check(number, bankCode);
	}

	/**
	 * Return all known informations
	 */
	public List<BankInfo> getAllBankInfos() {
		return bankInformation;
	}

	/**
	 * Give all known bank informations
	 * 
	 * @return all the banks with this bankcode
	 */
	public List<BankInfo> findAllByBankCode(String blz) {
		ArrayList<BankInfo> ret = new ArrayList<BankInfo>();
		for (BankInfo i : bankInformation) {
			// Every BankInfo has a non-null BIC string, so this returns all entries for the code,
			// main and secondary alike.
			if (i.getBicCode() != null && i.getBankCode().equals(blz)) {
				ret.add(i);
			}
		}
		return ret;
	}

	/**
	 * Give the one and only entry for this bankcode
	 * 
	 * @param blz
	 * @return <code>null</code>, if not found
	 */
	public BankInfo findByBankCode(String blz) {
		return blzMapping.get(blz);
	}

	/**
	 * Get bank information by bank code
	 * 
	 * @param blz
	 * @return <code>null</code>, if not found
	 */

    @Override
	public BankInfo getBankInfo(String blz) {
		return findByBankCode(blz);
	}

	/**
	 * Get bank information by BIC
	 * 
	 * @param bic
	 * @return <code>null</code>, if not found
	 */
	public BankInfo findByBicCode(String bic) {
		return bicMapping.get(bic);
	}

	/**
	 * Get IBAN-Number for blz-bankaccount pair. This uses the {@link IBANConverter} for the IBAN
	 * Rule of the bank code.
	 * 
	 * @param blz
	 * @param accNumber
	 * @return <code>null</code>, if no converter is found
	 */
	public String getIban(String blz, String accNumber) {
		if (blz == null || accNumber == null) {
			return null;
		}

		IBANConverter converter = getConverter(blz);
		if (converter == null) {
			return null;
		}

		return converter.convert(blz, accNumber);
	}

	/**
	 * Reverse IBAN by looking up such information in the used IBAN Converter
	 * 
	 * @param iban
	 *            iban number.
	 * @return String array: {blz, accNum} or <code>null</code> if not found.
	 */
	public String[] reverseIBAN(String iban) {
		if (iban == null) {
			return null;
		}
		// Expects the bank code at IBAN positions 4 to 12; an IBAN shorter than 12 characters
		// throws StringIndexOutOfBoundsException.
		BankInfo info = getBankInfo(iban.substring(4, 12));
		if (info == null) {
			return null;
		}

		Class<? extends IBANConverter> c = IBANConverter.getClass(info.getIBANRule());
		if (c == null) {
			return null;
		}
		// Without a Reverse annotation, a two-element array of nulls is returned, not null. The
		// bank code slot is filled only when blz() is set.
		Reverse reverse = c.getAnnotation(Reverse.class);
		String[] toReturn = new String[2];
		if (reverse != null) {
			if (reverse.blz()) {
				toReturn[0] = iban.substring(4, 12);
			}
			// Keeps the account part with its leading zeros, e.g. everything after the 8-digit
			// bank code.
			toReturn[1] = iban.substring(12);
		}
		return toReturn;
	}

	/**
	 * Creates an instance of {@link SEPABankConnection}. This uses an {@link IBANConverter}
	 * implementation and the main BIC entry in the DB
	 * 
	 * @param blz
	 * @param accNumber
	 * @return <code>null</code>, if not found
	 * @see #getIban(String, String)
	 */
	public SEPABankConnection getSEPABankConnection(String blz, String accNumber) {
		return getSEPABankConnection(blz, accNumber, getConverter(blz));
	}

	public SEPABankConnection getSEPABankConnection(String blz, String accNumber, IBANConverter converter ) {		
		if (converter != null) {
			// A BICConverter supplies its own BIC. Other converters use the BIC of the bank code
			// embedded in the produced IBAN, which may differ from blz.
			if (converter instanceof BICConverter) {
				return ((BICConverter)converter).convertAll(blz, accNumber);
			} 
			String iban = converter.convert(blz, accNumber);
			if (iban == null) {
				return null;
			}
			String bic = blzBicMapping.get(iban.subSequence(4, 12));
			if (bic == null) {
				return null;
			}
			return new SEPABankConnection(bic, iban);
		}
		return null;
	}
	
	private IBANConverter getConverter(String blz) {
		// A code without a stored IBAN rule passes null to IBANConverter.get.
		return IBANConverter.get(ibanRuleMapping.get(blz));
	}

	/**
	 * Find all bank information with this check algorithm
	 * 
	 * @param algorithm
	 */
	public List<BankInfo> findByCheckDigit(String algorithm) {
		List<BankInfo> result = new ArrayList<BankInfo>();
		for (BankInfo b : bankInformation) {
			if (b.getCheckDigit().equals(algorithm)) {
				result.add(b);
			}
		}
		return result;
	}

	public static void main(String[] args) {
		// Argument checks use only the count. Commands that read args[3] still need four
		// arguments.
		if (args == null || args.length < 2 || args.length > 4) {
			System.out.println("Usage: BankInfoCache -check <filename> <accountNumber> <bankCode>");
			System.out.println("or:  BankInfoCache -findBankCode <filename> <bankCode>");
			System.out.println("or:  BankInfoCache -findAlgorithm <filename> <algorithm>");
			System.out.println("or:  BankInfoCache -convert <filename> <accountNumber> <bankCode>");
			return;
		}
		try {
			BankInfoCache cache = new BankInfoCache(new FileInputStream(args[1]));
			if (args[0].equals("-convert")) {
				// Sets the global cache explicitly, although the stream constructor has already
				// registered one.
				IBANConverter.BLZ_CACHE = cache;
				SEPABankConnection bc = cache.getSEPABankConnection(args[3], args[2]);
				if (bc == null) {
					System.err.println("IBAN converter has no results.");
				} else {
					System.out.println("IBAN: " + bc.getIban());
					System.out.println("BIC : " + bc.getBic());
				}
			} else
				if (args[0].equals("-check")) {
					System.out.println("Checking test account " + args[2] + " " + args[3] + ": "
						+ cache.checkAccount(args[2], args[3]));
				} else
					if (args[0].equals("-findBankCode")) {
						List<BankInfo> result = cache.findAllByBankCode(args[2]);
						for (BankInfo b : result) {
							System.out.println(b.toString());
						}
					} else
						if (args[0].equals("-findAlgorithm")) {
							List<BankInfo> result = cache.findByCheckDigit(args[2]);
							for (BankInfo b : result) {
								System.out.println(b.toString());
							}
						} else {
							System.err.println("unknown command: " + args[0]);
						}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
