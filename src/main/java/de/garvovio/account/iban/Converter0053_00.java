/*
 * Maps fixed pairs of bank code and trimmed account to bank code 60050101 with a replacement
 * account, then converts that pair with mod0000_00. Any pair not listed is converted with its own
 * bank code and the trimmed account. Several listed sources share one target, so the mapping
 * cannot be reversed uniquely.
 */
package de.garvovio.account.iban;

 /**
  * Converts an account in the standard German format to an IBAN.
  */
public class Converter0053_00 extends IBANConverter {
    
    @Override
    public String convert(String blz, String kto) {
        // Comparisons below use this trimmed value, and the fallback at the end also receives it
        // rather than the raw kto.
        kto = trimAccount(kto);
        // Each bank code has its own branch. An account missing from that branch skips the other
        // branches and ends at the fallback.
        if ("55050000".equals(blz)) {
            // "35000", "35100" and "3500" all map to 7401555913, so a trimmed "3500" gives the
            // same IBAN as "35000".
            if ("35000".equals(kto)) {
			    return mod0000_00("60050101", "7401555913");
            } else if ("119345106".equals(kto)) {
                return mod0000_00("60050101", "7401555906");
                
            } else if ("908".equals(kto)) {
                return mod0000_00("60050101", "7401507480");
                
            } else if ("901".equals(kto)) {
                return mod0000_00("60050101", "7401507497");
                
            } else if ("910".equals(kto)) {
                return mod0000_00("60050101", "7401507466");
                
            } else if ("35100".equals(kto)) {
                return mod0000_00("60050101", "7401555913");
                
            } else if ("902".equals(kto)) {
                return mod0000_00("60050101", "7401507473");
                
            } else if ("44000".equals(kto)) {
                // "44000" and "55020100" both map to 7401555872.
                return mod0000_00("60050101", "7401555872");
                
            } else if ("110132511".equals(kto)) {
                return mod0000_00("60050101", "7401550530");
                
            } else if ("110024270".equals(kto)) {
                return mod0000_00("60050101", "7401501266");
                
            } else if ("3500".equals(kto)) {
                return mod0000_00("60050101", "7401555913");
                
            } else if ("110050002".equals(kto)) {
                return mod0000_00("60050101", "7401502234");
                
            } else if ("55020100".equals(kto)) {
                return mod0000_00("60050101", "7401555872");
                
            } else if ("110149226".equals(kto)) {
                return mod0000_00("60050101", "7401512248");
                
            }
            
        } else if ("60020030".equals(blz)) {
            // Accounts for 60020030 are all ten-digit values ending in 00.
            if ("1047444300".equals(kto)) {
                return mod0000_00("60050101", "7871538395");
                
            } else if ("1040748400".equals(kto)) {
                // The target 0001366705 is shared with account "2502" under 60050000.
                return mod0000_00("60050101", "0001366705");
                
            } else if ("1000617900".equals(kto)) {
                // The target 0002009906 is shared with account "3080" under 60050000.
                return mod0000_00("60050101", "0002009906");
                
            } else if ("1003340500".equals(kto)) {
                return mod0000_00("60050101", "0002001155");
                
            } else if ("1002999900".equals(kto)) {
                return mod0000_00("60050101", "0002588991");
                
            } else if ("1004184600".equals(kto)) {
                return mod0000_00("60050101", "7871513509");
                
            } else if ("1000919900".equals(kto)) {
                return mod0000_00("60050101", "7871531505");
                
            } else if ("1054290000".equals(kto)) {
                return mod0000_00("60050101", "7871521216");
                
            }
                        
        } else if ("60050000".equals(blz)) {
            // Accounts for 60050000 are short, such as "1523", matched only after trimming.
            if ("1523".equals(kto)) {
                return mod0000_00("60050101", "0001364934");
                
            } else if ("2811".equals(kto)) {
                return mod0000_00("60050101", "0001367450");
                
            } else if ("2502".equals(kto)) {
                return mod0000_00("60050101", "0001366705");
                
            } else if ("250412".equals(kto)) {
                // The target 7402051588 is shared with account "85990" under 66050000.
                return mod0000_00("60050101", "7402051588");
                
            } else if ("3009".equals(kto)) {
                // "3009" and "3002" both map to 0001367924.
                return mod0000_00("60050101", "0001367924");
                
            } else if ("4596".equals(kto)) {
                return mod0000_00("60050101", "0001372809");
                
            } else if ("3080".equals(kto)) {
                return mod0000_00("60050101", "0002009906");
                
            } else if ("1029204".equals(kto)) {
                return mod0000_00("60050101", "0002782254");
                
            } else if ("3002".equals(kto)) {
                return mod0000_00("60050101", "0001367924");
                
            } else if ("123456".equals(kto)) {
                return mod0000_00("60050101", "0001362826");
                
            } else if ("2535".equals(kto)) {
                return mod0000_00("60050101", "0001119897");
                
            } else if ("5500".equals(kto)) {
                return mod0000_00("60050101", "0001375703");
                
            }
                        
        } else if ("66020020".equals(blz)) {
            if ("4002401000".equals(kto)) {
                return mod0000_00("60050101", "7495500967");
                
            } else if ("4000604100".equals(kto)) {
                return mod0000_00("60050101", "0002810030");
                
            } else if ("4002015800".equals(kto)) {
                return mod0000_00("60050101", "7495530102");
                
            } else if ("4003746700".equals(kto)) {
                return mod0000_00("60050101", "7495501485");
                
            }
                        
        } else if ("66050000".equals(blz)) {
            if ("86567".equals(kto)) {
                // The target 0001364934 is shared with account "1523" under 60050000.
                return mod0000_00("60050101", "0001364934");
                
            } else if ("86345".equals(kto)) {
                return mod0000_00("60050101", "7402046641");
                
            } else if ("85304".equals(kto)) {
                return mod0000_00("60050101", "7402045439");
                
            } else if ("85990".equals(kto)) {
                return mod0000_00("60050101", "7402051588");
                
            }
                        
        } else if ("86050000".equals(blz)) {
            // This is the last listed bank code; any other code goes straight to the fallback.
            if ("1016".equals(kto)) {
                return mod0000_00("60050101", "7461500128");
                
            } else if ("3535".equals(kto)) {
                return mod0000_00("60050101", "7461505611");
                
            } else if ("2020".equals(kto)) {
                return mod0000_00("60050101", "7461500018");
                
            } else if ("4394".equals(kto)) {
                return mod0000_00("60050101", "7461505714");
                
            }
        } 
        
  		// Reached for every unlisted pair, e.g. bank code 55050000 with account "999", which
  		// converts unchanged.
  		return mod0000_00(blz, kto);                
    }
}
