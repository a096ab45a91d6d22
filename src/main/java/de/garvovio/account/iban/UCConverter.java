package de.garvovio.account.iban;

import java.util.HashMap;
import java.util.Map;

/**
 * UCC UniCredit Converter (UCC) is used to convert old german account number to the
 * new IBAN format.
 */
public class UCConverter {

    /**
     * Lookup table from a three-character account-number prefix to an eight-digit BLZ string. It
     * is filled once in the static block below and never written again, because getBlz only reads
     * it. Since there are no later writes, the unsynchronized HashMap needs no locking. The JVM's
     * class initialization makes every entry visible to any thread that calls getBlz.
     */
    private static Map<String,String> accountBlzMapping;
    static {
        // The map is created inside the static initializer, so it is complete before the first
        // getBlz call can run.
        accountBlzMapping = new HashMap<String,String>();

        // Keys are compared as exact strings, so each one is exactly three digits with no padding
        // or whitespace. A caller passing "0100", "10" or " 100" gets null, not the "100" entry.
        // Many prefixes share one BLZ value, so the mapping can only be read from prefix to BLZ,
        // never backwards from BLZ to a single prefix.
        accountBlzMapping.put("100", "76020070"); //GEP MUENCHEN
        accountBlzMapping.put("101", "10020890"); //GEP BERLIN
        accountBlzMapping.put("102", "78320076"); //R+S LANDAU
        accountBlzMapping.put("103", "79320075"); // R+S AUGSBURG
        accountBlzMapping.put("104", "76320072"); //R+S PASING
        accountBlzMapping.put("105", "79020076"); //R+S MUENCHEN
        accountBlzMapping.put("106", "79320075"); //R+S KAUFERING
        accountBlzMapping.put("107", "79320075"); //R+S BOBINGEN
        accountBlzMapping.put("108", "77320072"); // R+S GUENZBURG
        accountBlzMapping.put("109", "79320075"); // R+S GERSTHOFEN
        accountBlzMapping.put("110", "76220073"); //SEB MUENCHEN
        accountBlzMapping.put("111", "76020070"); //HVB MUENCHEN
        accountBlzMapping.put("112", "79320075"); //HYPO BANK AUGSBURG
        accountBlzMapping.put("113", "76020070"); //GEP MUENCHEN
        accountBlzMapping.put("114", "76020070"); //GEP MUENCHEN
        accountBlzMapping.put("115", "76520071"); //DAB MUENCHEN
        // Not every number in the range has an entry. For example, "116" sits between "115" and
        // "117" and is absent, so getBlz("116") returns null. Adding an entry here changes which
        // prefixes resolve.
        accountBlzMapping.put("117", "77120073"); // Bank-Verein Neu-Ulm
        accountBlzMapping.put("118", "76020070"); //HVB MUENCHEN
        accountBlzMapping.put("119", "75320075"); //SPARKASSE NIEDERBAYERN
        accountBlzMapping.put("120", "72120078"); //SPARKASSE REGENSBURG
        accountBlzMapping.put("121", "76220073"); // EINS BANK24
        accountBlzMapping.put("122", "76320072"); // R+S MUENCHEN-GIESING
        accountBlzMapping.put("123", "76420080"); // R+S MUENCHEN-HOECHENBRUNN
        accountBlzMapping.put("124", "76320072"); // R+S PASING
        accountBlzMapping.put("125", "79520070"); // R+S LANDSBERG
        accountBlzMapping.put("126", "77320072"); // R+S UELTINGEN
        accountBlzMapping.put("127", "78020070"); // R+S MITTERTEICH
        accountBlzMapping.put("128", "78020070"); // R+S MITTERTEICH
        accountBlzMapping.put("129", "77120073"); // R+S BLAUSTEIN
        accountBlzMapping.put("130", "78020070"); // R+S MITTERTEICH
        accountBlzMapping.put("131", "78020070"); // R+S MITTERTEICH
        accountBlzMapping.put("132", "60020290"); // HYPOVEREINSBANK NUERNBERG
        accountBlzMapping.put("134", "78020070"); // R+S MITTERTEICH
        accountBlzMapping.put("135", "77020070"); // R+S WEHINGEN
        accountBlzMapping.put("136", "79520070"); // R+S LANDSBERG
        accountBlzMapping.put("137", "79320075"); //HYPO BANK AUGSBURG
        accountBlzMapping.put("138", "61120286"); // BRUNEO IMMOBILIEN AG NURENBERG
        accountBlzMapping.put("139", "66020286"); // HYPOVEREINSBANK NUERNBERG
        accountBlzMapping.put("140", "79020076"); // R+S MUENCHEN
        accountBlzMapping.put("142", "64020186"); // HYPOVEREINSBANK NUERNBERG
        accountBlzMapping.put("143", "60020290"); // HYPOVEREINSBANK NUERNBERG
        accountBlzMapping.put("144", "79020076"); // R+S MUENCHEN
        accountBlzMapping.put("145", "66020286"); // HYPOVEREINSBANK NUERNBERG
        accountBlzMapping.put("146", "72120078"); // SPARKASSE REGENSBURG
        accountBlzMapping.put("147", "72223182"); // VERMOEGENSMANAGEMENT BIBERACH
        accountBlzMapping.put("148", "76520071"); // DAB MUENCHEN
        accountBlzMapping.put("149", "79020076"); // R+S MUENCHEN
        accountBlzMapping.put("150", "76020070"); //GEP MUENCHEN
        accountBlzMapping.put("151", "76320072"); //SPARDA SUED MUENCHEN
        accountBlzMapping.put("152", "78320076"); // R+S LANDAU
        accountBlzMapping.put("154", "70020270"); //DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("155", "76520071"); // DAB MUENCHEN
        accountBlzMapping.put("156", "76020070"); // GEP MUENCHEN
        accountBlzMapping.put("157", "10020890"); // GEP BERLIN
        accountBlzMapping.put("158", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("159", "54520194"); // SPARDA-BANK SUEDWEST STUTTGART
        accountBlzMapping.put("160", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("161", "54520194"); // SPARDA-BANK SUEDWEST STUTTGART
        accountBlzMapping.put("162", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("163", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("164", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("166", "71120078"); // SPARKASSE KARLSRUHE
        accountBlzMapping.put("167", "74320073"); // ECE KARLSRUHE
        // A second put with an existing key replaces the earlier value, so the last put for a key
        // decides the result. Here both puts store the same value, so "167" resolves to "74320073"
        // whichever one wins. When editing an entry, change or remove every put for that key,
        // otherwise a later line silently overrides it.
        accountBlzMapping.put("167", "74320073");
        accountBlzMapping.put("168", "70320090"); // ESSL.KREISSPARKASSE
        accountBlzMapping.put("169", "79020076"); // R+S MUENCHEN
        accountBlzMapping.put("170", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("172", "70020270"); // COMDIREKT.DT. HYPOVEREINSBANK
        accountBlzMapping.put("174", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("175", "72120078"); // SPARKASSE REGENSBURG
        accountBlzMapping.put("176", "74020074"); // ING-DIBA FRANKFURT
        accountBlzMapping.put("177", "74320073"); // ECE KARLSRUHE
        accountBlzMapping.put("178", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("181", "77320072"); // R+S UELTINGEN
        accountBlzMapping.put("182", "79520070"); // R+S LANDSBERG
        accountBlzMapping.put("183", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("185", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("186", "79020076"); // R+S MUENCHEN
        accountBlzMapping.put("188", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("189", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("190", "76020070"); // GEP MUENCHEN
        accountBlzMapping.put("191", "77020070"); // R+S WEHINGEN
        accountBlzMapping.put("192", "70025175"); // SPARKASSE RIED B.L.
        accountBlzMapping.put("193", "85020086"); // BAYERISCHE VERMOEGEN
        accountBlzMapping.put("194", "76020070"); // GEP MUENCHEN
        accountBlzMapping.put("196", "72020070"); // HYPO-VEREINSBANK REGENSBURG
        accountBlzMapping.put("198", "76320072"); // SPARDA SUED MUENCHEN
        accountBlzMapping.put("199", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("201", "76020070"); // GEP MUENCHEN
        accountBlzMapping.put("202", "76020070"); // GEP MUENCHEN
        accountBlzMapping.put("203", "76020070"); // GEP MUENCHEN
        accountBlzMapping.put("204", "76020070"); // GEP MUENCHEN
        accountBlzMapping.put("205", "79520070"); // R+S LANDSBERG
        accountBlzMapping.put("206", "79520070"); // R+S LANDSBERG
        accountBlzMapping.put("207", "71120078"); // SPARKASSE KARLSRUHE
        accountBlzMapping.put("208", "73120075"); // GSW E-Shop BAMBERG
        accountBlzMapping.put("209", "18020086"); // HVB KIEL
        accountBlzMapping.put("210", "10020890"); // GEP BERLIN
        accountBlzMapping.put("211", "60020290"); // HYPOVEREINSBANK NUERNBERG
        accountBlzMapping.put("212", "51020186"); // HYPO-VEREINSBANK FRANKFURT
        accountBlzMapping.put("214", "75020073"); // R+S MUENCHBERG
        accountBlzMapping.put("215", "63020086"); // HYPOVEREINSBANK WUERZBURG
        accountBlzMapping.put("216", "75020073"); // R+S MUENCHBERG
        accountBlzMapping.put("217", "79020076"); // R+S MUENCHEN
        accountBlzMapping.put("218", "59020090"); // HYPOVEREINSBANK HERFORD
        accountBlzMapping.put("219", "79520070"); // R+S LANDSBERG
        accountBlzMapping.put("220", "73322380"); // HYPO VEREINSBANK EPPELHEIM
        accountBlzMapping.put("221", "73120075"); // GSW E-Shop BAMBERG
        accountBlzMapping.put("222", "73421478"); // DEUTSCHE HYPOTHEKEN
        accountBlzMapping.put("223", "74320073"); // ECE KARLSRUHE
        accountBlzMapping.put("224", "73322380"); // HYPO VEREINSBANK EPPELHEIM
        accountBlzMapping.put("225", "74020074"); // ING-DIBA FRANKFURT
        accountBlzMapping.put("227", "75020073"); // R+S MUENCHBERG
        accountBlzMapping.put("228", "71120078"); // SPARKASSE KARLSRUHE
        accountBlzMapping.put("229", "80020086"); // MIDUA WUERZBURG
        accountBlzMapping.put("230", "72120078"); // SPARKASSE REGENSBURG
        accountBlzMapping.put("231", "72020070"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("232", "75021174"); // R+S NEUSTADT/COBURG
        accountBlzMapping.put("233", "71020072"); // HYPOVEREINSBANK HEILBRONN
        accountBlzMapping.put("234", "71022182"); // VOLKSBANK HEILBRONN
        accountBlzMapping.put("235", "74320073"); // ECE KARLSRUHE
        accountBlzMapping.put("236", "71022182"); // VOLKSBANK HEILBRONN
        accountBlzMapping.put("237", "76020070"); // GEP MUENCHEN
        accountBlzMapping.put("238", "63020086"); // HYPOVEREINSBANK WUERZBURG
        accountBlzMapping.put("239", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("240", "75320075"); // GSW E-Shop BAMBERG
        accountBlzMapping.put("241", "76220073"); // EINS BANK24
        accountBlzMapping.put("243", "72020070"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("245", "72120078"); // SPARKASSE REGENSBURG
        accountBlzMapping.put("246", "74320073"); // ECE KARLSRUHE
        accountBlzMapping.put("247", "60020290"); // HYPOVEREINSBANK NUERNBERG
        accountBlzMapping.put("248", "85020086"); // BAYERISCHE VERMOEGEN
        accountBlzMapping.put("249", "73321177"); // GSW E-SHOP BAD KISSINGEN
        accountBlzMapping.put("250", "73420071"); // SPARKASSE SCHWEINFURT
        accountBlzMapping.put("251", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("252", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("253", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("254", "10020890"); // GEP BERLIN
        accountBlzMapping.put("255", "50820292"); // DEUTSCHE BANK FRANKFURT
        accountBlzMapping.put("256", "71022182"); // VOLKSBANK HEILBRONN
        accountBlzMapping.put("257", "83020086"); // HYPOVEREINSBANK BAMBERG
        accountBlzMapping.put("258", "79320075"); //HYPO BANK AUGSBURG
        accountBlzMapping.put("259", "71120077"); // SPARKASSE KARLSRUHE
        accountBlzMapping.put("260", "10020890"); // GEP BERLIN
        accountBlzMapping.put("261", "70025175"); // SPARKASSE RIED B.L.
        accountBlzMapping.put("262", "72020070"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("264", "74020074"); // ING-DIBA FRANKFURT
        accountBlzMapping.put("267", "63020086"); // HYPOVEREINSBANK WUERZBURG
        accountBlzMapping.put("268", "70320090"); // ESSL.KREISSPARKASSE
        accountBlzMapping.put("269", "71122183"); // VOLKSBANK BRETTEN-BRE.
        accountBlzMapping.put("270", "82020086"); // MIDUA KARLSTADT
        accountBlzMapping.put("271", "75020073"); // R+S MUENCHBERG
        accountBlzMapping.put("272", "73420071"); // SPARKASSE SCHWEINFURT
        accountBlzMapping.put("274", "63020086"); // HYPOVEREINSBANK WUERZBURG
        accountBlzMapping.put("276", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("277", "74320073"); // ECE KARLSRUHE
        accountBlzMapping.put("278", "71120077"); // SPARKASSE KARLSRUHE
        accountBlzMapping.put("279", "10020890"); // GEP BERLIN
        accountBlzMapping.put("281", "71120078"); // SPARKASSE KARLSRUHE
        accountBlzMapping.put("282", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("283", "72020070"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("284", "79320075"); //HYPO BANK AUGSBURG
        accountBlzMapping.put("286", "54520194"); // SPARDA-BANK SUEDWEST STUTTGART
        accountBlzMapping.put("287", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("288", "75220070"); // SPARKASSE HOF
        accountBlzMapping.put("291", "77320072"); // R+S UELTINGEN
        accountBlzMapping.put("292", "76020070"); // GEP MUENCHEN
        accountBlzMapping.put("293", "72020070"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("294", "54520194"); // SPARDA-BANK SUEDWEST STUTTGART
        accountBlzMapping.put("295", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("296", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("299", "72020070"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("301", "85020086"); // BAYERISCHE VERMOEGEN
        accountBlzMapping.put("302", "54520194"); // SPARDA-BANK SUEDWEST STUTTGART
        accountBlzMapping.put("304", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("308", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("309", "54520194"); // SPARDA-BANK SUEDWEST STUTTGART
        accountBlzMapping.put("310", "72020070"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("312", "74120071"); // Volkswagen Bk. DIREKT
        accountBlzMapping.put("313", "76320072"); // SPARDA SUED MUENCHEN
        accountBlzMapping.put("314", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("315", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("316", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("317", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("318", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("320", "71022182"); // VOLKSBANK HEILBRONN
        accountBlzMapping.put("321", "75220070"); // SPARKASSE HOF
        accountBlzMapping.put("322", "79520070"); // R+S LANDSBERG
        accountBlzMapping.put("324", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("326", "85020086"); // BAYERISCHE VERMOEGEN
        accountBlzMapping.put("327", "72020070"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("328", "72020070"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("329", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("330", "76020070"); // GEP MUENCHEN
        accountBlzMapping.put("331", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("333", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("334", "75020073"); // R+S MUENCHBERG
        accountBlzMapping.put("335", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("337", "80020086"); // MIDUA WUERZBURG
        accountBlzMapping.put("341", "10020890"); // GEP BERLIN
        accountBlzMapping.put("342", "10020890"); // GEP BERLIN
        accountBlzMapping.put("344", "70020270"); // SEB Hypothekenbank g.St-gart AG
        accountBlzMapping.put("345", "77020070"); // R+S WEHINGEN
        accountBlzMapping.put("346", "76020070"); // GEP MUENCHEN
        accountBlzMapping.put("350", "79320075"); //HYPO BANK AUGSBURG
        accountBlzMapping.put("351", "79320075"); //HYPO BANK AUGSBURG
        accountBlzMapping.put("352", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("353", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("354", "72223182"); // VERMOEGENSMANAGEMENT BIBERACH
        accountBlzMapping.put("355", "72020070"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("356", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("358", "54220091"); // KREISSPARKASSE SIGMARINGEN
        accountBlzMapping.put("359", "76220073"); // EINS BANK24
        accountBlzMapping.put("360", "80020087"); // MIDUA KARLSTADT
        accountBlzMapping.put("361", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("362", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("363", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("366", "72220074"); // SPARKASSE BIBERACH
        accountBlzMapping.put("367", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("368", "10020890"); // GEP BERLIN
        accountBlzMapping.put("369", "76520071"); // DAB MUENCHEN
        accountBlzMapping.put("370", "85020086"); // BAYERISCHE VERMOEGEN
        accountBlzMapping.put("371", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("373", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("374", "73120075"); // GSW E-Shop BAMBERG
        accountBlzMapping.put("375", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("379", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("380", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("381", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("382", "79520070"); // R+S LANDSBERG
        accountBlzMapping.put("383", "72020070"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("384", "72020070"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("386", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("387", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("389", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("390", "67020190"); // GENO-BANK MANNHEIM
        accountBlzMapping.put("391", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("392", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("393", "54520194"); // SPARDA-BANK SUEDWEST STUTTGART
        accountBlzMapping.put("394", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("396", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("398", "66020286"); // HYPOVEREINSBANK NUERNBERG
        accountBlzMapping.put("399", "87020088"); // R+S HIRSCHAID
        accountBlzMapping.put("401", "30220190"); // SPARKASSE HANNOVER
        accountBlzMapping.put("402", "36020186"); // SPARKASSE NOERDHORN
        accountBlzMapping.put("403", "38020090"); // SPARKASSE WILHELMSHAVEN
        accountBlzMapping.put("404", "30220190"); // SPARKASSE HANNOVER
        accountBlzMapping.put("405", "68020186"); // SPARKASSE MANNHEIM
        accountBlzMapping.put("406", "48020086"); // SPK PADERB.HOERTER LANDB.
        accountBlzMapping.put("407", "37020090"); // SPARKASSE OSTERODE
        accountBlzMapping.put("408", "68020186"); // SPARKASSE MANNHEIM
        accountBlzMapping.put("409", "10020890"); // GEP BERLIN
        accountBlzMapping.put("410", "66020286"); // HYPOVEREINSBANK NUERNBERG
        accountBlzMapping.put("411", "60420186"); // SPARKASSE NUERNBERG
        accountBlzMapping.put("412", "57020086"); // BAYERISCHE VERMOEGEN
        accountBlzMapping.put("422", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("423", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("424", "76020070"); // GEP MUENCHEN
        accountBlzMapping.put("426", "70025175"); // SPARKASSE RIED B.L.
        accountBlzMapping.put("427", "50320191"); // VOLKSBANK NEU-ULM
        accountBlzMapping.put("428", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("429", "85020086"); // BAYERISCHE VERMOEGEN
        accountBlzMapping.put("432", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("434", "60020290"); // HYPOVEREINSBANK NUERNBERG
        accountBlzMapping.put("435", "76020070"); // GEP MUENCHEN
        accountBlzMapping.put("436", "76020070"); // GEP MUENCHEN
        accountBlzMapping.put("437", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("438", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("439", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("440", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("441", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("442", "85020086"); // BAYERISCHE VERMOEGEN
        accountBlzMapping.put("443", "55020486"); // SPARKASSE SC
        accountBlzMapping.put("444", "50520190"); // SPARKASSE LANGEN-SEL.
        accountBlzMapping.put("446", "80020086"); // MIDUA WUERZBURG
        accountBlzMapping.put("447", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("450", "30220190"); // SPARKASSE HANNOVER
        accountBlzMapping.put("451", "44020090"); // STADTSPARKASSE FRANKFURT
        accountBlzMapping.put("452", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("453", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("456", "10020890"); // GEP BERLIN
        accountBlzMapping.put("457", "87020086"); // R+S HIRSCHAID
        accountBlzMapping.put("458", "54520194"); // SPARDA-BANK SUEDWEST STUTTGART
        accountBlzMapping.put("459", "61120286"); // BRUNEO IMMOBILIEN AG NURENBERG
        accountBlzMapping.put("460", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("461", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("462", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("463", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("465", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("466", "10020890"); // GEP BERLIN
        accountBlzMapping.put("467", "10020890"); // GEP BERLIN
        accountBlzMapping.put("468", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("469", "60320291"); // SPARKASSE FUERTH
        accountBlzMapping.put("470", "65020186"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("471", "84020087"); // MIDUA KARLSTADT
        accountBlzMapping.put("472", "76020070"); // GEP MUENCHEN
        accountBlzMapping.put("473", "74020074"); // ING-DIBA FRANKFURT
        accountBlzMapping.put("476", "78320076"); // R+S LANDAU
        accountBlzMapping.put("477", "78320076"); // R+S LANDAU
        // From here on, several entries have no trailing label. The lookup does not depend on the
        // labels; only the key and value strings matter.
        accountBlzMapping.put("478", "87020088");
        accountBlzMapping.put("480", "70020270");
        accountBlzMapping.put("481", "70020270");
        accountBlzMapping.put("482", "84020087");
        accountBlzMapping.put("484", "70020270");
        accountBlzMapping.put("485", "50320191");
        accountBlzMapping.put("486", "70020270");
        accountBlzMapping.put("488", "67220286");
        accountBlzMapping.put("489", "10020890");
        accountBlzMapping.put("490", "10020890");
        accountBlzMapping.put("491", "16020086");
        accountBlzMapping.put("492", "10020890");
        accountBlzMapping.put("494", "79020076");
        accountBlzMapping.put("495", "87020088");
        accountBlzMapping.put("497", "87020087");
        accountBlzMapping.put("499", "79020076");
        accountBlzMapping.put("502", "10020890");
        accountBlzMapping.put("503", "10020890");
        accountBlzMapping.put("505", "70020270");
        accountBlzMapping.put("506", "10020890");
        accountBlzMapping.put("507", "87020086"); // R+S HIRSCHAID
        accountBlzMapping.put("508", "86020086"); // HYPOVEREINSBANK COBURG
        accountBlzMapping.put("509", "83020087"); // MIDUA BAMBERG
        accountBlzMapping.put("510", "80020086"); // HYPOVEREINSBANK WUERZBURG
        accountBlzMapping.put("511", "83020086"); // HYPOVEREINSBANK BAMBERG
        accountBlzMapping.put("513", "85020086"); // BAYERISCHE VERMOEGEN
        accountBlzMapping.put("515", "17020086"); // HYPOVEREINSBANK KIEL
        accountBlzMapping.put("518", "82020086"); // MIDUA KARLSTADT
        accountBlzMapping.put("519", "83020086"); // HYPOVEREINSBANK BAMBERG
        accountBlzMapping.put("522", "10020890"); // GEP BERLIN
        accountBlzMapping.put("523", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("524", "85020086"); // BAYERISCHE VERMOEGEN
        accountBlzMapping.put("525", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("527", "82020088"); // MIDUA KARLSTADT
        accountBlzMapping.put("528", "10020890"); // GEP BERLIN
        accountBlzMapping.put("530", "10020890"); // GEP BERLIN
        accountBlzMapping.put("531", "10020890"); // GEP BERLIN
        accountBlzMapping.put("533", "50320191"); // VOLKSBANK NEU-ULM
        accountBlzMapping.put("534", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("536", "85020086"); // BAYERISCHE VERMOEGEN
        accountBlzMapping.put("538", "82020086"); // MIDUA KARLSTADT
        accountBlzMapping.put("540", "65020186"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("541", "80020087"); // MIDUA WUERZBURG
        accountBlzMapping.put("545", "18020086"); // HVB KIEL
        accountBlzMapping.put("546", "10020890"); // GEP BERLIN
        accountBlzMapping.put("547", "10020890"); // GEP BERLIN
        accountBlzMapping.put("548", "10020890"); // GEP BERLIN
        accountBlzMapping.put("549", "82020087"); // MIDUA KARLSTADT
        accountBlzMapping.put("555", "79020076"); // R+S MUENCHEN
        accountBlzMapping.put("560", "79320075"); //HYPO BANK AUGSBURG - Hypo Mittelmarktbank
        accountBlzMapping.put("567", "86020086"); // HYPOVEREINSBANK COBURG
        accountBlzMapping.put("572", "10020890"); // GEP BERLIN
        accountBlzMapping.put("580", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("581", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("601", "74320073"); // ECE KARLSRUHE
        accountBlzMapping.put("602", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("603", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("604", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("605", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("606", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("607", "74320073"); // ECE KARLSRUHE
        accountBlzMapping.put("608", "72020070"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("609", "72020070"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("610", "72020070"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("611", "72020070"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("612", "71120077"); // SPARKASSE KARLSRUHE
        accountBlzMapping.put("613", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("614", "72020070"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("615", "70025175"); // SPARKASSE RIED B.L.
        accountBlzMapping.put("616", "73420071"); // SPARKASSE SCHWEINFURT
        accountBlzMapping.put("617", "68020186"); // SPARKASSE MANNHEIM
        accountBlzMapping.put("618", "73120075"); // GSW E-SHOP COBURG
        accountBlzMapping.put("619", "60020290"); // HYPOVEREINSBANK NUERNBERG
        accountBlzMapping.put("620", "71120077"); // SPARKASSE KARLSRUHE
        accountBlzMapping.put("621", "71120077"); // SPARKASSE KARLSRUHE
        accountBlzMapping.put("622", "74320073"); // ECE KARLSRUHE
        accountBlzMapping.put("623", "72020070"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("624", "71020072"); // HYPOVEREINSBANK HEILBRONN
        accountBlzMapping.put("625", "71023173");
        accountBlzMapping.put("626", "71020072"); // HYPOVEREINSBANK HEILBRONN
        accountBlzMapping.put("627", "71021270"); // HEILBRONNER BANK
        accountBlzMapping.put("628", "71120077"); // SPARKASSE KARLSRUHE
        accountBlzMapping.put("629", "73120075"); // GSW E-Shop BAMBERG
        accountBlzMapping.put("630", "71121176"); // VOLKSBANK NECKAR-BAU-TAU
        accountBlzMapping.put("631", "71022182"); // VOLKSBANK HEILBRONN
        accountBlzMapping.put("632", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("633", "74320073"); // ECE KARLSRUHE
        accountBlzMapping.put("634", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("635", "70320090"); // ESSL.KREISSPARKASSE
        accountBlzMapping.put("636", "70320090"); // ESSL.KREISSPARKASSE
        accountBlzMapping.put("637", "72120078"); // SPARKASSE REGENSBURG
        accountBlzMapping.put("638", "72120078"); // SPARKASSE REGENSBURG
        accountBlzMapping.put("640", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("641", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("643", "74320073"); // ECE KARLSRUHE
        accountBlzMapping.put("644", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("645", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("646", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("647", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("648", "72120078"); // SPARKASSE REGENSBURG
        accountBlzMapping.put("649", "72122181"); // VOLKSBANK REGENSBURG
        accountBlzMapping.put("650", "54520194"); // SPARDA-BANK SUEDWEST STUTTGART
        accountBlzMapping.put("652", "71021270"); // HEILBRONNER BANK
        accountBlzMapping.put("653", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("654", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("655", "72120078"); // SPARKASSE REGENSBURG
        accountBlzMapping.put("656", "71120078"); // SPARKASSE KARLSRUHE
        accountBlzMapping.put("657", "71020072"); // HYPOVEREINSBANK HEILBRONN
        accountBlzMapping.put("658", "68020186"); // SPARKASSE MANNHEIM
        accountBlzMapping.put("659", "54520194"); // SPARDA-BANK SUEDWEST STUTTGART
        accountBlzMapping.put("660", "54620093"); // KREISSPARKASSE CALW
        accountBlzMapping.put("661", "74320073"); // ECE KARLSRUHE
        accountBlzMapping.put("662", "73120075"); // GSW E-Shop BAMBERG
        accountBlzMapping.put("663", "70322192"); // ECOCERT MAERKLIN
        accountBlzMapping.put("664", "72120078"); // SPARKASSE REGENSBURG
        accountBlzMapping.put("665", "70321194"); // ECOCERT STUTTGART
        accountBlzMapping.put("666", "73322380"); // HYPO VEREINSBANK EPPELHEIM
        accountBlzMapping.put("667", "60020290"); // HYPOVEREINSBANK NUERNBERG
        accountBlzMapping.put("668", "60020290"); // HYPOVEREINSBANK NUERNBERG
        accountBlzMapping.put("669", "73320073"); // DEUTSCHE APOTHELERANK
        accountBlzMapping.put("670", "75020073"); // R+S MUENCHBERG
        accountBlzMapping.put("671", "74220075"); // ENERGIEVERS. OBERRHEIN
        accountBlzMapping.put("672", "74020074"); // ING-DIBA FRANKFURT
        accountBlzMapping.put("673", "74020074"); // ING-DIBA FRANKFURT
        accountBlzMapping.put("674", "74120071"); // Volkswagen Bk. DIREKT
        accountBlzMapping.put("675", "74020074"); // ING-DIBA FRANKFURT
        accountBlzMapping.put("676", "74020074"); // ING-DIBA FRANKFURT
        accountBlzMapping.put("677", "72020070"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("678", "72020070"); // HYPO VEREINSBANK REGENSBURG
        accountBlzMapping.put("679", "54520194"); // SPARDA-BANK SUEDWEST STUTTGART
        accountBlzMapping.put("680", "71120077"); // SPARKASSE KARLSRUHE
        accountBlzMapping.put("681", "67020190"); // GENO-BANK MANNHEIM
        accountBlzMapping.put("682", "78020070"); // R+S MITTERTEICH
        accountBlzMapping.put("683", "71020072"); // HYPOVEREINSBANK HEILBRONN
        accountBlzMapping.put("684", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("685", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("686", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("687", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("688", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("689", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("690", "76520071"); // DAB MUENCHEN
        accountBlzMapping.put("692", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("693", "73420071"); // SPARKASSE SCHWEINFURT
        accountBlzMapping.put("694", "70021180"); // VOLKSBANK STUTTGART
        accountBlzMapping.put("695", "70320090"); // ESSL.KREISSPARKASSE
        accountBlzMapping.put("696", "74320073"); // ECE KARLSRUHE
        accountBlzMapping.put("697", "54020090"); // KRS.SPK.WIL.BALIN.
        accountBlzMapping.put("698", "73320073"); // DEUTSCHE APOTHELER SCHWEINFURT
        accountBlzMapping.put("710", "30220190"); // SPARKASSE HANNOVER
        accountBlzMapping.put("711", "70020270"); // DAB N-VG ( SEB ) STUTTGART
        accountBlzMapping.put("712", "10020890"); // GEP BERLIN
        accountBlzMapping.put("714", "76020070"); // GEP MUENCHEN
        accountBlzMapping.put("715", "75020073"); // R+S MUENCHBERG
        accountBlzMapping.put("717", "74320073"); // ECE KARLSRUHE
        accountBlzMapping.put("718", "87020086"); // R+S HIRSCHAID
        accountBlzMapping.put("719", "37020090"); // SPARKASSE OSTERODE
        accountBlzMapping.put("720", "30220190"); // SPARKASSE HANNOVER
        accountBlzMapping.put("723", "77320072"); // R+S UELTINGEN
        accountBlzMapping.put("733", "83020087"); // MIDUA BAMBERG
        // This is the highest key in the table. Any prefix above "798", or between "733" and
        // "798", resolves to null.
        accountBlzMapping.put("798", "70020270");
    }

    /**
     * Resolve BLZ
     * @param accNumberPrefix
     * @return BLZ, or null if the prefix is unknown
     */
    public static String getBlz(String accNumberPrefix) {
        // Returns the stored BLZ for an exact key match, or null when the prefix is absent. A null
        // argument also yields null, because HashMap accepts a null key and none is stored.
        // Callers must handle null before building an IBAN from the result. No trimming, padding
        // or length check happens here, so the caller has to cut the prefix to exactly three
        // characters first.
        return accountBlzMapping.get(accNumberPrefix);
    }


}
