/*
 * Supplies fixed strings through parameterless instance getters, each of which joins three string
 * literals and returns the joined text. The class has no fields and calls no other code, so the
 * getters share no state and can be called in any order, on any instance, with the same results.
 * Each result is the getter's own leading literal, then 32 lowercase hex digits, then df. Because
 * each leading literal ends in C, the joined text contains the class's simple name whole. All
 * three operands are literals, so javac folds them into one constant, and every call to a given
 * getter returns the same interned String.
 */
package dcloud.bxeZQ4.cHO0VS.p33f4ab577b59473f9b059bb6cacdffc6;

/**
 * Declares no constructor, so javac supplies a public no-argument one. The getters are not static,
 * so a caller needs an instance only to reach them, and any instance returns the same values.
 */
public class C0f8fc291a8a548d99b74516ecca35e50 {

	/**
	 * Starts with get, takes no arguments and returns a value, so java.beans.Introspector reports
	 * it as a read-only String property named after the rest of the method name.
	 */
	public String get00a36d02d6ff4dd196497fdad066a1e5(){
		// Traced: B20ypkN6s8rtC has 13 characters, the middle literal has 32 and df has 2, so the
		// result has 47 characters. The C that starts the class name sits at index 12.
		String value = "B20ypkN6s8rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		// The value is a compile-time constant, so two calls return the same reference and ==
		// between them is true, not just equals.
		return value;
	}

	public String get00fe270997254b4c9d192180fdd7db96(){
		// With X0sDbOg00urtC in front, substring(12, 45) of the 47-character result equals the
		// class's simple name, and substring(13, 45) equals the middle literal.
		String value = "X0sDbOg00urtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get019f72575b794276b5d1a729fb3affa4(){
		// Only the first ten characters, WH8fHk2wBY, tell this result apart from those of the
		// getters just above and below; characters 10 to 46 are the same in all three.
		String value = "WH8fHk2wBYrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	/**
	 * Takes no input and reads no fields, so there is no null, empty or out-of-range case, and the
	 * call cannot fail.
	 */
	public String get01b3457d5d84424690ae93ba3b369801(){
		// Every character is an ASCII letter or digit, so encoding this 47-character result as
		// UTF-8 gives exactly 47 bytes.
		String value = "BytXseXYDbrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get01ea8146163e4a4992e5d025c4b15895(){
		// A method result is not inlined into callers the way a static final String constant is,
		// so an edit to Nu1mki0WqY here takes effect when only this class is recompiled.
		String value = "Nu1mki0WqYrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		// The local variable only names the constant; returning the concatenation directly would
		// give the identical interned String.
		return value;
	}

	public String get026f9270c6dc41d09c67505199ffdef4(){
		// tX6qznICpD has its own uppercase C at index 7, so indexOf('C') on the result returns 7
		// rather than 12, where the class name begins.
		String value = "tX6qznICpDrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get029444d1711b49fabec1f587df201160(){
		// Bd51aNOFNy plus rtC makes 13 characters, and 13 + 32 + 2 = 47. endsWith("df") holds
		// because df is the last operand.
		String value = "Bd51aNOFNyrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	/**
	 * The result does not depend on the receiver, so two different instances return results that
	 * are equal and, being interned constants, identical.
	 */
	public String get02a5d961309844b3b9b058e7030c4d4c(){
		// Concatenation runs left to right, so the hex digits always fall between OmWgJYisTUrtC
		// and df.
		String value = "OmWgJYisTUrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get02cf11c5e8bd46879bb85d1e9874f755(){
		// The result starts with the digit 8, so Character.isLetter(result.charAt(0)) is false
		// here. For the getter just above, whose result starts with O, it is true.
		String value = "8KXKTbRonurtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get0347e5b8c49645c8b38c1c746f37c965(){
		// Characters 0 to 9 are 6l54NyoyD3 and characters 10 to 12 are r, t and C, where the class
		// name starts.
		String value = "6l54NyoyD3rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get0391a8c62392487ba6f96f3b2485f83a(){
		// Offsets in this result: s8oUiwWlO3rtC takes indices 0 to 12, the hex digits take 13 to
		// 44, and df takes 45 and 46.
		String value = "s8oUiwWlO3rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get0399a3828f4248f687b011a1d316ac62(){
		// Compared with another getter's result, a difference can only occur among the first ten
		// characters, here ALrz5vZ5HO, because the remaining 37 characters are shared.
		String value = "ALrz5vZ5HOrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get046a357bac3142e69831beff7a849653(){
		// compareTo against another getter's result is settled within the first ten characters,
		// RJnySHKvJP here, since characters 10 to 46 are the same for both.
		String value = "RJnySHKvJPrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get059199ad9400464d9a4541252a78e97b(){
		// indexOf("df") on this result is 45, because neither j892WovGNHrtC nor the hex digits
		// contain df.
		String value = "j892WovGNHrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get06c0119194324d6f8a51f77e6152c62a(){
		// The concatenation is done by javac, not at run time, so calling this getter loads an
		// existing constant and builds no new String.
		String value = "UiZcFWLur8rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get06c594e6511c4140aa438f40a48fa39d(){
		// Sorts after the result of the getter two above: both start with j, and at index 1 the 9
		// of j9dFk0fkLm comes after the 8 of j892WovGNH.
		String value = "j9dFk0fkLmrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get07b1bf05726a4bf7b375dafce4cfaca2(){
		// SC3qZdFRtA puts an uppercase C at index 1, so indexOf('C') is 1, while lastIndexOf('C')
		// is 12, the start of the class name.
		String value = "SC3qZdFRtArtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get07bf7bf96a9d4cc58b875e4974e059a2(){
		// Calling toUpperCase on this result also changes the lowercase hex letters, so the
		// upper-cased text no longer contains the class name, which mixes C with lowercase digits
		// and letters.
		String value = "EGd0v6kFdWrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get09183ea249d349358249f39f90242578(){
		// YBkEN86YN0 ends in the digit 0, immediately followed by rtC at indices 10 to 12.
		String value = "YBkEN86YN0rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get0a84bb68bb0a4f379df1c5e3b46e75c4(){
		// Each call hands back the same String object, so after the first hashCode call on
		// Rss3tRkWUf... later calls reuse the String's cached hash.
		String value = "Rss3tRkWUfrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get0ab714e753b34481a4d315bb3b64b122(){
		// Splitting this result on rtC gives exactly two parts: D1l3TsUWLi and a 34-character tail
		// made of the hex digits and df, because rtC occurs only once.
		String value = "D1l3TsUWLirtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get0b1905bc83204a659aaaeaeb05165ab3(){
		// Each getter writes out its own copy of the hex-digit literal, so replacing the middle
		// literal here leaves every other getter's result unchanged.
		String value = "pHnAqlSG9jrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get0d5cf73d813c4dbd9a9350b0827935c7(){
		// For this 47-character result, charAt(45) is d and charAt(46) is f, and fTe0ZthmBB fills
		// indices 0 to 9.
		String value = "fTe0ZthmBBrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get0d6a1bf25e6f4e278bdc380133849d2a(){
		// biVfffSegt has f at indices 3, 4 and 5, so indexOf('f') is 3, well before the first f of
		// the hex digits at index 14.
		String value = "biVfffSegtrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get0d91286b38bf40babcd67fbca16c8bd9(){
		// qPcUYPmCht carries an uppercase C at index 7. Code that locates the class name by the
		// first C would stop there; lastIndexOf('C') still gives 12.
		String value = "qPcUYPmChtrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	/**
	 * Having no parameters, it has nothing to validate, and callers cannot influence what it
	 * returns.
	 */
	public String get0eef2b35ba274db4a3becd979e98ba1a(){
		// The hex region of the result, substring(13, 45), is exactly the 32-character middle
		// literal; Qd8RRvMaMd occupies indices 0 to 9.
		String value = "Qd8RRvMaMdrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get100e3def9602484b86247bdb51b486d4(){
		// startsWith("sPPHq77FDW") is true for this result, and result.length() is 47.
		String value = "sPPHq77FDWrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get104ee3ffe9ab43d3935cb4c860d9b69f(){
		// javac stores the joined text as one constant for this getter, so editing any of the
		// three literals here affects only what this method returns.
		String value = "IAsTZiFJQbrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get1087e5b846444663aeb7dd4c7a8fc301(){
		// After y9PHSu1p7e, indices 10, 11 and 12 hold r, t and C, and the hex digits begin at
		// index 13.
		String value = "y9PHSu1p7ertC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get1113345e8aea40f780d17ae558381e22(){
		// Constant folding means the two + operators in HZIeT3JaNGrtC... cost nothing at run time.
		String value = "HZIeT3JaNGrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get114c9f6a9bd34e13ae8a56b3b1b4a469(){
		// FO9jJ0Ir8e contains a letter O at index 1 and a digit 0 at index 5, so comparisons must
		// not treat them as the same character.
		String value = "FO9jJ0Ir8ertC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	/**
	 * Calling this before or after any other getter gives the same text, because no getter changes
	 * anything.
	 */
	public String get11db3cbcd12545bd8a6f17bcc5cbbe55(){
		// equalsIgnoreCase against another getter's result still fails unless the first ten
		// characters, xSwkUUSR6D here, match when case is ignored, because the rest is identical
		// anyway.
		String value = "xSwkUUSR6DrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get12f02bf1a4f746e580ceaa32c5d7a926(){
		// Of the results starting j892WovGNH, j9dFk0fkLm and j063TUAJpR, this one sorts first,
		// since 0 precedes 8 and 9 at index 1.
		String value = "j063TUAJpRrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get13457d1097e34daaad0e9b132cd73d8d(){
		// UtKBid6a9vrtC and the other literals contain no whitespace, so trim() returns this
		// result unchanged.
		String value = "UtKBid6a9vrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get15fbfd3658ec4678835fa0d281d05698(){
		// The whole 47-character result matches the regular expression
		// [A-Za-z0-9]{10}rtC[0-9a-f]{32}df, with DRMTykZz6v as the first ten characters.
		String value = "DRMTykZz6vrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get161480970afe400798167053262bcf8e(){
		// ROEQXFXkDO is letters only, so the first digit in the result is the 0 at index 13, the
		// first hex digit.
		String value = "ROEQXFXkDOrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get16e84244b2e3463ea676724113604bd6(){
		// toLowerCase changes G5gWiT5ApC and the C at index 12, so the lowered result no longer
		// contains the class name, which begins with an uppercase C.
		String value = "G5gWiT5ApCrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get17ca8f0d168f41b4b462f117459e6a04(){
		// The zeros in a002xD5vdd are plain characters; nothing in this getter parses or converts
		// them.
		String value = "a002xD5vddrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get17fc72aad45e43ec8233b61c6e1e849f(){
		// qOPh06Ph2D contains no C, so indexOf('C') on this result is 12, the first character of
		// the class name.
		String value = "qOPh06Ph2DrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	/**
	 * Compiles to loading one constant and returning it, so the cost of a call is that of a plain
	 * method call.
	 */
	public String get18649eef926147b693ff619ddd5b17b4(){
		// The result contains only ASCII letters and digits, so it needs no escaping in JSON
		// strings or URL path segments.
		String value = "FsYA2NkGyRrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get18db34cbe591408db3ca744ea3c1e796(){
		// IoPgdOtKdc has d at indices 4 and 8, so indexOf('d') is 4, and dc at indices 8 and 9
		// does not match indexOf("df"), which stays 45.
		String value = "IoPgdOtKdcrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get19a6e7344af746f4a57262304a16df87(){
		// Length check: YGZdErdxMh plus rtC is 13, the hex digits add 32 and df adds 2, so the
		// result has 47 characters.
		String value = "YGZdErdxMhrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get1ad821dbaf16412ba36f156aef853232(){
		// qPAyDelG66 ends its distinct part with the digits 6 at indices 8 and 9, immediately
		// before rtC.
		String value = "qPAyDelG66rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get1adeb242fcb4480892f4b8e859bd0af6(){
		// rTVlTwDjYh begins with r, so indexOf('r') is 0, and lastIndexOf('r') is 10, the r of
		// rtC, since the hex digits contain no r.
		String value = "rTVlTwDjYhrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get1b0814a2300f43cd93aec16ad0171529(){
		// If this leading literal were edited to another length, the class name would shift from
		// index 12. Any use of fixed offsets such as 12, 13 or 45 on this result depends on
		// x4wb3sox1M keeping ten characters.
		String value = "x4wb3sox1MrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get1b79bf76e79349c3857c7c3666e429b4(){
		// In vOuEn1xOTh the uppercase O at indices 1 and 7 differs from the digit 0 that starts
		// the hex region at index 13.
		String value = "vOuEn1xOThrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get1cfa26370c7547119596d965758eaf72(){
		// M2mdcaVSxC ends in C at index 9, so this result has uppercase C at indices 9 and 12, and
		// indexOf('C') returns 9.
		String value = "M2mdcaVSxCrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get1cfdd46069334e38bfde44fc27cfcea8(){
		String value = "qzKCkTBozWrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get1e28dd346913494cac5346f09027eced(){
		// From index 10 to the end, this result reads rtC, then the hex digits, then df: 37
		// characters shared with every neighbouring getter; thUtDTgpRn is the only part that
		// varies.
		String value = "thUtDTgpRnrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get1ead8c587dc04eed800cb3d6832f840e(){
		String value = "IgEdw88SGJrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get1ef79283d6a146498d597e9e0c6103d4(){
		// The digits 675 at indices 6 to 8 of HzEPsG675L are text only; no arithmetic uses them.
		String value = "HzEPsG675LrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get1eff190981a2466b9689d24269e9e3e7(){
		String value = "xsgTiTxNdKrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get1f243857afea4233902dede8347caee7(){
		// A concatenation of literals is never null, so String.valueOf or further concatenation
		// with this result never sees null.
		String value = "bTDNOm3DyKrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get1f56f9e8cb274e7a9dc7c842bdadac46(){
		String value = "JMPCzBa0YErtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get1f78e76b99724869a2cabbfdc8e1fb5c(){
		// Uwk0LfgkvE has f at index 5, so indexOf('f') on the result is 5, not 14, where the first
		// f of the hex digits sits.
		String value = "Uwk0LfgkvErtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get1fbebed26fb246c2829a71da4aa60b49(){
		// uLZFCIrxAr has r at indices 6 and 9, so rrtC appears at indices 9 to 12, and its C at
		// index 4 is the first C in the result.
		String value = "uLZFCIrxArrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get1fe985ef755d428d911570dcdbf07844(){
		// Character.isDigit(result.charAt(0)) is true here, because 6idYo9z0jK starts with the
		// digit 6.
		String value = "6idYo9z0jKrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get20ba8c8c28da4ab0ac319e5f51f22d63(){
		// javac folds AQPPUO6pGDrtC, the hex digits and df into a single 47-character constant in
		// the class file.
		String value = "AQPPUO6pGDrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get226b1353f5d6466e96a194adc2590ed1(){
		// 91CEvDc74f puts an uppercase C at index 2 and a lowercase c at index 6, so the result
		// has uppercase C at indices 2 and 12.
		String value = "91CEvDc74frtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get2305f93f3bce4b50b300b4762359ba8b(){
		String value = "t2Y6WdvX7XrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get24cd1e1c8a3b42aead4274ffa01b3c22(){
		// indexOf("vv") is 3 for this result, since VwFvv6IfoZ has v at indices 3 and 4 and the
		// hex digits have no v.
		String value = "VwFvv6IfoZrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get251f24d8083f43e49d2746fae7a75af2(){
		String value = "vCth3GUIU8rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get265a6181281747e58eb2a61af0883811(){
		// rlSEVWWkcI has W at indices 5 and 6; nothing in the getter treats repeated characters
		// specially.
		String value = "rlSEVWWkcIrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get270e43a96f2e4931ba38242f686970e8(){
		String value = "FOFSqDK9YCrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get271c2602d0484b868fcc8ed835509540(){
		// DgRtGW4h45 contains Rt at indices 2 and 3, but split on rtC is case-sensitive, so it
		// still splits only at index 10.
		String value = "DgRtGW4h45rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get273fcffae9ab46ee9ee0209d13a01e1a(){
		String value = "BFQkarjdNurtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get28a05cc7337b4592843d97d207394ea3(){
		String value = "tdR82YGoyOrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get28d13f72acfd4814ab937b66d9da3720(){
		// 9gk99f79wn has the digit 9 at indices 0, 3, 4 and 7, so indexOf('9') is 0, while the hex
		// digits add more 9s from index 28 on.
		String value = "9gk99f79wnrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get2abba549102243549589d6a878d118f2(){
		String value = "Hc52KdIsBzrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get2b29270f5f9949db9157c7698358ea37(){
		// The result begins 4ypgaDzSWl. A caller that uses it as a Java identifier would fail,
		// because identifiers cannot start with a digit.
		String value = "4ypgaDzSWlrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get2b2b7d03530b4effa45e3034a9968ed1(){
		String value = "wPX6TPtK7grtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get2ba05f9693af4ee7bf801a94985c2811(){
		// Returns a different 47-character string from the getter above only through h4zxmLpmys;
		// the shared tail starts at index 10.
		String value = "h4zxmLpmysrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get2bab4ec569334b13a992590ed57af5dd(){
		String value = "S64ydp5uBBrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get2c31462ba4084587a5cbac1fdfedac20(){
		// Y682nApphQ has p at indices 6 and 7, so indexOf("pp") is 6; the hex digits contain no p.
		String value = "Y682nApphQrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get2c3cb635d81b42a7bcf50633869d0ccd(){
		String value = "AtCdRmHjzLrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get2d8aa2e173754afa8a80bb294262f8b6(){
		// sHm24VzAAg has A at indices 7 and 8, so indexOf("AA") is 7 in this result.
		String value = "sHm24VzAAgrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get2e1832e099f74e2599840fb49e93717c(){
		String value = "Gu2vwOIotBrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get2e7c1da56bcc46f797bb32e025a49ca4(){
		// ljYLojaQth has j at indices 1 and 5 and ends with th at indices 8 and 9, directly before
		// rtC.
		String value = "ljYLojaQthrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get2f53bf802c8e4a0a884b8701cd2255cb(){
		String value = "Nbo4MiqjFTrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get2f9468c609a146b495795fa2154eecad(){
		// NOIp1tUhRt has t at indices 5 and 9, and rtC adds one at 11, so lowercase t occurs three
		// times in the result.
		String value = "NOIp1tUhRtrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get2fb1d03fa195460eabe0a333a9cfb740(){
		String value = "dEAGtvB4P5rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get308fed28013443ce969ad8ad29ef6e24(){
		// 69TMjtM3pF starts with two digits, so parsing the first two characters as an integer
		// would give 69; the getter itself does no parsing.
		String value = "69TMjtM3pFrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get30ea615d36aa44a7854aad83b3e595c9(){
		String value = "nuYdtuZGL5rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get30f4694c436f4c61a9836bc221e367fd(){
		// NGrexYj3UM has r at index 2, so indexOf('r') on this result is 2, not 10.
		String value = "NGrexYj3UMrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get31a707f9f2164288a300a1e240ad7b71(){
		String value = "gzKAU3M5n0rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get3292d66214344a6790290793ca54c11d(){
		// tVo3gTJ9yv followed by rtC puts t at indices 0 and 11, and lastIndexOf('t') is 11.
		String value = "tVo3gTJ9yvrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get3331a0d2c8a1404fbb1f4514bf94d757(){
		String value = "NSxTM6jOXKrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get340d5cf6232d43f1b3f8b2db82374bee(){
		// hlXZStRdrj has r at index 8, two places before the r of rtC at index 10, and no C before
		// index 12.
		String value = "hlXZStRdrjrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get34e6b3623a1f4912a394c1f6dc6bb68c(){
		String value = "5yoPGDivWtrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get364dbf1a2b5b407791b65ed4f614f2a6(){
		// With SAY5SJhigN in front, the class name still starts at index 12, since the leading
		// literal has 13 characters.
		String value = "SAY5SJhigNrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get377229f65bc441fe9961e815a8cece27(){
		String value = "8JtnU5H3jZrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get3864a234daad420e900f718e4bb406d4(){
		// gVIGpdxEoh has d at index 5, so indexOf('d') is 5 here, far ahead of the d at index 23
		// among the hex digits and the d at 45.
		String value = "gVIGpdxEohrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get393bb7e6802a470d842caaa2f7fba58b(){
		String value = "6KoKOh0PZCrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get3947f3b0b84348129b6df241c561779f(){
		// AnOWLxIdM0 ends with the digit 0 at index 9, so the result holds 0 at both index 9 and
		// index 13.
		String value = "AnOWLxIdM0rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get3acfab31c0f3420b9f094c164238f36f(){
		String value = "kp0ZKvFB4trtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get3ad42a4f48fb44de97c5086c382dc8e6(){
		// QkLHCylpO7 has an uppercase C at index 4, so indexOf('C') is 4, and the class name's C
		// is at 12.
		String value = "QkLHCylpO7rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get3c71a362e65641e58f38e99f4e676f1c(){
		String value = "H6Ohk2rNhnrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get3e30f8c9aa0c443ba7959a86607d3656(){
		// 3pC14He2sh has C at index 2, so this result holds uppercase C at indices 2 and 12.
		String value = "3pC14He2shrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get3ee259f2563e4e3ebd08d034d14146a3(){
		String value = "8i3fHgruXvrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get3f7c0183c1c5444ca32766ef850d7ef9(){
		// 2DwMkkwWek has k at indices 4, 5 and 9, so indexOf("kk") is 4, and the rest of the
		// result contains no k.
		String value = "2DwMkkwWekrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get4046c28beb5845c6a8811c6fa852e896(){
		String value = "q5I59PZUaSrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get4106ab1497544c13a55d8a23958a4a58(){
		// Upper-casing xjRMvYpWEW would not affect the hex digits, but upper-casing the whole
		// result would, so case changes must be limited to indices 0 to 9.
		String value = "xjRMvYpWEWrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get4107e9bf36b8461e8480bad2fd9d6846(){
		String value = "pDkXCpRfzHrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get41c9334c65de4981a085cdbe26208ffd(){
		// BOoxNcskOK has a lowercase c at index 5 and no uppercase C, so indexOf('C') is 12 and
		// indexOf('c') is 5.
		String value = "BOoxNcskOKrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get426b4d1b36a84f20994c1618acb9d492(){
		String value = "EygLz2EJSjrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get42a49c385d64498f99b6568a9ba88ee5(){
		// L9v0XJpToR puts the digit 0 at index 3, which is the first 0 in the result, ahead of the
		// 0 at index 13.
		String value = "L9v0XJpToRrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get44217249c7ee4e3d9c5be3552fef081d(){
		String value = "fgiBwqADCkrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get444f42a6813c4b328bcf60e0ed386e81(){
		// aJXtYyUpEE ends with E at indices 8 and 9, so EErtC sits at indices 8 to 12.
		String value = "aJXtYyUpEErtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get44f66f3cf5a0474082939fa09eb12e3a(){
		String value = "6C2ZjrHQf1rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get452096da9d79461698249d0318ebe349(){
		// nXZbaHa3jx has a at indices 4 and 6, so indexOf('a') is 4, while lastIndexOf('a') falls
		// in the hex digits at index 42.
		String value = "nXZbaHa3jxrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get45bb47f01b83425e96080c8d77d42ee8(){
		String value = "2fxABsbMNcrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get465f39a7949b4706bee9e9b9d934618c(){
		// YNKGZQ5v9X plus rtC, the 32 hex digits and df makes 47 characters, as for the other
		// getters checked here.
		String value = "YNKGZQ5v9XrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get46921a9f96134acca2f344ce12a66f6f(){
		String value = "bT3xnU5shzrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get48b597458c424bcdbe6965cbacb6a03e(){
		// 4J3iBzq1Bq starts with a digit and has B at indices 4 and 8; nothing depends on these
		// positions inside the getter.
		String value = "4J3iBzq1BqrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get494a8d07527f4b51ae470c9d84d993b1(){
		String value = "PLhNS7lmWVrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get49ca9d6cd52a4c798a2e95d1fd742afe(){
		// ocj495ud89 has c at index 1, so indexOf('c') is 1, not the c at index 17 in the hex
		// digits.
		String value = "ocj495ud89rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get4acbeb7edd494f71860d4e0954f30c8f(){
		String value = "YuoWaNiIazrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get4b331a94dc784feca5ea86d1f55afd0f(){
		// Returns the same object on every call, so a caller may keep the result or call again
		// with no difference in behaviour.
		String value = "wEuK2itLnvrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get4b4b44c726f146b187c7cbdc78fe5d87(){
		String value = "qWQFLguJbArtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get4b6a90ee726a4b55a48885223055e2cd(){
		// UEWnx9pgh7 ends in the digit 7, immediately before rtC at indices 10 to 12.
		String value = "UEWnx9pgh7rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get4b95cf306fed4ae99940f0ab8f7ea758(){
		String value = "EItiAGz84prtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get4c470499adeb44429769eff848c548a8(){
		// u8kkKXhnXY has k at indices 2 and 3 and K at 4; equalsIgnoreCase would treat those three
		// as equal, equals would not.
		String value = "u8kkKXhnXYrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get4c9ee469169a4adaaa944667a47f46f1(){
		String value = "2pcF2ugJu0rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get4d31e42e1dbf4db78230556d52e41bf3(){
		// Xuapn8Zapl contains ap at indices 2 and 7, so indexOf("ap") is 2 and lastIndexOf("ap")
		// is 7, since the hex digits contain no p.
		String value = "Xuapn8ZaplrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get4d369ac976244383921c903fecc4460e(){
		String value = "JTzBxZoyP3rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get4ea74dd2b9b8466aa0613897009a19d1(){
		// E0WFUmo6Cb puts C at index 8, so this result has uppercase C at indices 8 and 12.
		String value = "E0WFUmo6CbrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get4f0866b8acf94ba492d96b507499ab47(){
		String value = "gHbuLbqvcfrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get4f1015f5b6ff414288138ef381ee63e0(){
		// 8aHWZIMMO3 has M at indices 6 and 7, the only repeated pair in the first ten characters.
		String value = "8aHWZIMMO3rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get4f890ca900f54b5daa7170d69be2549d(){
		String value = "78b0FBZbJnrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get4ff6c7efcfd944c6a09f746ae02c953b(){
		// jnvUuC3CXs has C at indices 5 and 7, so with the class name this result holds uppercase
		// C at 5, 7 and 12.
		String value = "jnvUuC3CXsrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get50447a7427ae4a7eb1e4039e425a0f98(){
		String value = "jb7XMge9qnrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get50acb8c0a89a491c9f50967036d3e151(){
		// jawcewAiMk has w at indices 2 and 5 and c at 3, so indexOf('c') is 3.
		String value = "jawcewAiMkrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get50f853dfa81f4324a72c24a98f36bdd2(){
		String value = "Z3S5Z5QTEzrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get5234fef70908434fb8da0ea7a70cf62b(){
		// KSZaBbBx8B has uppercase B at indices 4, 6 and 9, and lowercase b at 5.
		String value = "KSZaBbBx8BrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get52bc4b4a14d94bf08633f9a54bb951d1(){
		String value = "9FNI8VL2ogrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get53e4ad83aa944b30a182e8a6e4873661(){
		// DKlMAGqdal has d at index 7, so indexOf('d') is 7 here.
		String value = "DKlMAGqdalrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get540a9174c7794633b723675a5c8b804b(){
		String value = "byTFC6xIIErtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get5518de8c535948d690fb19d766a77ecc(){
		// yYBBEzi5Gw has B at indices 2 and 3, so indexOf("BB") is 2.
		String value = "yYBBEzi5GwrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get55b5f68bd04b40938b659420de2f1f5e(){
		String value = "Gj6HAIPTPzrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get5601c22f24234a1d9761816f20f7a6cf(){
		// qrIUn4Zmdc has r at index 1 and c at index 9, so crtC appears at indices 9 to 12.
		String value = "qrIUn4ZmdcrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get56059a74d16744dd8d1cfeb3b9d028bf(){
		String value = "I0WjhseZulrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get561946bc1a8e4aa986aa126afe4619d9(){
		// GPqldCI2ZT has C at index 5, so indexOf('C') is 5 and the class name still starts at 12.
		String value = "GPqldCI2ZTrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get576c489cb6ae47e29dcf78727e71f4b0(){
		String value = "SdgdZgnY5brtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get583f118123654ce5a5fa1447edeb2410(){
		// 9eucgFLxEy has e at index 1 and c at index 3, both earlier than the first e and c among
		// the hex digits.
		String value = "9eucgFLxEyrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get5850369bae424f28994c53bad01f23de(){
		String value = "QoJk7it2dIrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get592b7ee96e004e89ba01d56c8b9da9e1(){
		// 8Em9SOimBC ends in C, so CrtC sits at indices 9 to 12 and the result has uppercase C at
		// 9 and 12.
		String value = "8Em9SOimBCrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get597374c4371e422f876ceaeede51732c(){
		String value = "AydQ7Cl8WsrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get5984067e24af4ae692ec38d76e47b357(){
		// The first ten characters, fJRDYS8KPB, are the only part of this 47-character result that
		// differs from the getters beside it.
		String value = "fJRDYS8KPBrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get59a8c8874f79496384a19c3547eb532a(){
		String value = "X6qrAgaHD9rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get59f76c60aec64708a3941f70c3e78fcf(){
		// Jyg7ww3gm1 has w at indices 4 and 5 and g at 2 and 7, and the result contains no other w
		// or g.
		String value = "Jyg7ww3gm1rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get5a3bd518ba37406b80d20ca67b320c2d(){
		String value = "nZTsuhH8aurtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get5a969fba5a484836b65c610c61ff7c3f(){
		// 2E3q6caza8 has a at indices 6 and 8 and c at 5, so indexOf('c') is 5 and indexOf('a') is
		// 6.
		String value = "2E3q6caza8rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get5c0e0bb8949845288af54f743d3a2e5a(){
		String value = "ovFW5mP0XRrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get5cb4d49ee4a94e47a2e19bfb6c813ce5(){
		// sK6K8MAWYj has uppercase K at indices 1 and 3 and no C, so indexOf('C') is 12.
		String value = "sK6K8MAWYjrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get5d95d1653cd54b25b13139b5d04548d3(){
		String value = "cPl8kvnBjsrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get5e6116fa58ab46b2b985341f0abc93e2(){
		// T3lCBtnA9N has C at index 3 and t at 5, so the result holds uppercase C at 3 and 12.
		String value = "T3lCBtnA9NrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get5e9c403236f244a9a443c8fa5c0a897c(){
		String value = "oqymRUhMi7rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get5f0704933d574cf188d7e9862ca587e9(){
		// F7DS6WndNL has d at index 7, the first d in the result; the next is at index 23.
		String value = "F7DS6WndNLrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get5f7d360a3a6547cfa3948cdc2907b1b2(){
		String value = "7Mid9RrJp3rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get5fe43a32089d443ba2060a9564ab5f7d(){
		// WVVKFvVXpu has uppercase V at indices 1, 2 and 6 and lowercase v at 5.
		String value = "WVVKFvVXpurtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get5fecfb4461b54bac91e70e7617d456bd(){
		String value = "G8ZtU6klBBrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get5ffae478a86f40c68f89060bc94a8573(){
		// iQWDnmtfIt has t at indices 6 and 9, so the result reads ...ItrtC at indices 8 to 12.
		String value = "iQWDnmtfItrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get60388f35ad8d494386a291428b519874(){
		String value = "XscM8tDv48rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get60dcdae05c31463c90e93f9752c8c2f1(){
		// v7mh8cp9T6 has c at index 5, so indexOf('c') is 5.
		String value = "v7mh8cp9T6rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get610603fbadbb4048abe0b5e151e951c4(){
		String value = "lhM23NtSMirtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get6269c72c83d04f928e053360e71efff5(){
		// FSxcpohpm0 ends in the digit 0, so 0 appears at index 9 and again at index 13.
		String value = "FSxcpohpm0rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get62b08d3d62214523b908f91d38dacdb4(){
		String value = "sPD9GebuFvrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get6391a38e4515482b80d13864094bc8f0(){
		// yY6CAVHLvh has C at index 3, giving uppercase C at indices 3 and 12 in the result.
		String value = "yY6CAVHLvhrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get647d899ea4b5430eb8022970e05f5a31(){
		String value = "3uA3aSLnyyrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get64d742d9c394418c8e8338e162dbbf40(){
		// YJd9f3RDUI has f at index 4 and d at index 2, both earlier than any f or d from the hex
		// digits.
		String value = "YJd9f3RDUIrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get64dbc36516c24cfdbc2179bc609e8507(){
		String value = "TWV2UkhoWQrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get657e44e27fe645e08fe49065fca2c33f(){
		// wrfwoFRbYT has r at index 1, so indexOf('r') is 1 and lastIndexOf('r') is 10.
		String value = "wrfwoFRbYTrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get65aafcc9a5284f4fbf28c37691ccb756(){
		String value = "Fw00cfEuGWrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get66e96fceab6f40bea2805bce5b69219d(){
		// eYwNsKsq7H has s at indices 4 and 6; the hex digits and df contain no s.
		String value = "eYwNsKsq7HrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get6795d2199f0a41ab8652762b96c2e03d(){
		String value = "aVQ2rI2xwnrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get67f3cb7b5d3c456092b9efa81aacb681(){
		// avPs9JThqD has no C, so the result's first uppercase C is at index 12.
		String value = "avPs9JThqDrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get68eec864ed6246808c0ad14aadb6cf2e(){
		String value = "kuiI7jIIgwrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get69ea5eba4ca04bc5b07c25858101ba06(){
		// HO42wdJqY6 holds a letter O at index 1, not a digit, and its first digit is the 4 at
		// index 2.
		String value = "HO42wdJqY6rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get6aa2208fe56248168df1807f35483a5e(){
		String value = "4bMQhozqVyrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get6b1b679b2aa0492a9ea76862ab46ff00(){
		// SZpqmGckyz has a lowercase c at index 6 and no uppercase C before index 12.
		String value = "SZpqmGckyzrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get6b711e9bfe4b439396e36cb8d376334b(){
		String value = "AMYg6EV4CDrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get6d75fa17e24a4b94ae7bcfc0a0055b49(){
		// gr7hIVX9DU has r at index 1, so the result contains r at 1 and 10.
		String value = "gr7hIVX9DUrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get6e3595be6e224c07a6aadd77edc38b83(){
		String value = "znC4Jrb9RxrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get6e9a91fc3967467aa59f794e13d56c45(){
		// 0m16jILpiQ starts with the digit 0, so charAt(0) and charAt(13) are both 0.
		String value = "0m16jILpiQrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get6eb63eb68c834cf7a8388f19c2430a17(){
		String value = "8tAGrCN7MyrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get70203493bcf14ab7b6a4bf23612eedc3(){
		// Pfid3kWQ85 has f at index 1, so indexOf('f') is 1 here.
		String value = "Pfid3kWQ85rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get73168efa75994b9db8de1f7c4b627054(){
		String value = "Ap74PsHToOrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get73784fbd8a5849faa17324d2bb5503b9(){
		// xEQcVlUGkt has t at index 9, so trtC appears at indices 9 to 12.
		String value = "xEQcVlUGktrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get73b51084b85a412ebfbf629422577090(){
		String value = "c0jPzQUGoCrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get744277719ed648c6b9a5b9b4bb764e5c(){
		// zb0p7UOzo4 has z at indices 0 and 7 and a digit 0 at index 2, next to the letters O and
		// o.
		String value = "zb0p7UOzo4rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get7450b49bbf2940759f1fb98e420ffffa(){
		String value = "qTpI3tAEG4rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get74820c5f30134e8fb6d67f7364253e1f(){
		// 7aaZVgXgqU has a at indices 1 and 2, so indexOf("aa") is 1.
		String value = "7aaZVgXgqUrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get760bf4afe5094c7eac3def4dc4449c46(){
		String value = "SfoG6OPQ0RrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get761107c199b1425d9b7f4ea0f99dd872(){
		// gkFcbz2JNT has a lowercase c at index 3, and the result's only uppercase C is at index
		// 12.
		String value = "gkFcbz2JNTrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get762a30add2aa43729f7586c9e85eef2d(){
		String value = "XveyOFixMErtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get765825fa72d34788ad120f0c84782ba6(){
		// 6y2MxqpPAc ends in c, so lowercase c precedes rtC at index 9 and uppercase C follows at
		// 12.
		String value = "6y2MxqpPAcrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get776a29e7d4404e4f9818bef8f279fd82(){
		String value = "45DGtOb943rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get77d0bf77dad34002b6e65276060c2abd(){
		// KEx0KOHxUv has K at indices 0 and 4 and x at 2 and 7.
		String value = "KEx0KOHxUvrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get7836ca698a894dc0b88af60dcfcc662d(){
		String value = "W6qptChGwArtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get783ba6d04e014f80a8a77b001d0a88e8(){
		// ffY67qCrmU starts with ff and has C at index 6, so startsWith("ff") is true and
		// indexOf('C') is 6.
		String value = "ffY67qCrmUrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get79cc704297854f89b211880b5b1ed0fe(){
		String value = "uwydo4be5UrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get79e11715afec46bd986195680858eed3(){
		// 974nJgYW7i begins with three digits; the getter returns them as text and parses nothing.
		String value = "974nJgYW7irtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get7a1aba5c57b14b0eb064d1f8659e4554(){
		String value = "2Ru5METjr1rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get7ae70635a98f42ef94edf12cf38bc597(){
		// gAUOh4dZNa ends in a, so the result reads artC at indices 9 to 12.
		String value = "gAUOh4dZNartC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get7bb748d9fcd340589af352b37ee33e81(){
		String value = "fzA2fQR4VGrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get7ce3ead01e634b74a37b1c15fdc5f473(){
		// rReKzQ2K1O has lowercase r at index 0 and uppercase R at 1; equals treats them as
		// different, equalsIgnoreCase as equal.
		String value = "rReKzQ2K1OrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get7cf341f19aa9482ea25e99bb022979c2(){
		String value = "KCZXGalMpGrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get7cf4887ba9af4e5d829a716413f0e7ea(){
		// fZS6bc2Bq6 has f at index 0 and c at 5, so the result starts with f and ends with f.
		String value = "fZS6bc2Bq6rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get7d02ef2d01ff46afa80feb36d6c7cbdf(){
		String value = "ukl6ZmvQNvrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get7e658d0879db4407b83b6b7350232827(){
		// 88fgyML3xM starts with the digits 88 and has M at indices 6 and 9.
		String value = "88fgyML3xMrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get7ecaf89152d94b69bfe76c3bc02998d0(){
		String value = "iksFbzIpTertC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get7ef1516eac744292a5d6b5711cee42d0(){
		// K6Hfc4LBVr ends in r, so rrtC appears at indices 9 to 12.
		String value = "K6Hfc4LBVrrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get7fe9948eff33459cbc7bd87cff555439(){
		String value = "wznLinKDWFrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get80af390a8f064a63b6cd70eba8a5c888(){
		// XKX0sI29c5 has X at indices 0 and 2 and the digit 0 at index 3.
		String value = "XKX0sI29c5rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get817b7ffaea354192b317a94e37e2daed(){
		String value = "YySitox5UxrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get81a2515a162845bfbc9580e2670adcc3(){
		// HwtPGCOhSi has C at index 5, giving uppercase C at indices 5 and 12.
		String value = "HwtPGCOhSirtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get82c07c60cfb647f4b972865c492624cf(){
		String value = "hqBKd6nfCartC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get82cc0a59583345e0b0ee2116ddcc6bd9(){
		// T8YqLQCO2s has C at index 6, so indexOf('C') is 6 here.
		String value = "T8YqLQCO2srtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get839edd60484045d2acfe98e1bca209c8(){
		String value = "w0SyukclsurtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get83e6bc7e93db4484aef636b967094a89(){
		// yKXV0YB4Gf ends in f, so f sits at index 9 and again in the hex digits from index 14.
		String value = "yKXV0YB4GfrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get83ee27b4681d4b14b4331c5b57852a98(){
		String value = "VMzUCiqZMurtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get85d126865333496ba11d78619fb612a8(){
		// b2TFQrqKXH has r at index 5, the first r in the result.
		String value = "b2TFQrqKXHrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get865fa54ca6554770954b573294ef2bb3(){
		String value = "H2f1zx5dtIrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get866f1086c16a498796649bca7d1c21bb(){
		// 3Kls0Pt0B2 has the digit 0 at indices 4 and 7, both before the hex digits begin.
		String value = "3Kls0Pt0B2rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get8752a25b1e834d3f883048c33a80d6c9(){
		String value = "gAVAWXP5LArtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get875e6c533dc04cf6aae4bcdd93f755d5(){
		// FgrHYc4VXR has c at index 5 and r at 2, so indexOf('r') is 2.
		String value = "FgrHYc4VXRrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get876e295a722340559a26fcc7d0b87a33(){
		String value = "b2BdBJwOMnrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get87b1ef48eb0a499390a04d56c9d0998c(){
		// m4mhbt7QPD has m at indices 0 and 2 and t at 5.
		String value = "m4mhbt7QPDrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get87c7eadb42a04e1cb5d5ed20e0aadd3c(){
		String value = "MrPeimjCmZrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get88171bbe18ec455babae3727df927d55(){
		// fbyeRVfy0u has f at indices 0 and 6, and y at 2 and 7.
		String value = "fbyeRVfy0urtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get885f05f650f44b46ba7d53e1e3e18b05(){
		String value = "Na4iMgsYdLrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get886807a0d6f4411ebea8fb9372700bd9(){
		// 9iaWZ2W7iT has i at indices 1 and 8 and W at 3 and 6.
		String value = "9iaWZ2W7iTrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get88d056febb5f42d0ba91ce95dc37f1ce(){
		String value = "cj8YCICpkwrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get89310dea44f14ae5979f4ee566de1efb(){
		// PqmGvrdLWb has r at index 5 and d at 6, so indexOf('d') is 6.
		String value = "PqmGvrdLWbrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get8ac38561639b41ea947ee33d0c838234(){
		String value = "FFnYAu4YV4rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get8acdc942809d48efbde62ca6ad6731f0(){
		// gNigDuRcOt ends in t, so trtC sits at indices 9 to 12, with lowercase c at 7.
		String value = "gNigDuRcOtrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get8b126f66156746418495307d806c7c0b(){
		String value = "sjPc20XeARrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get8b425d15f8a847d698303f30d622c127(){
		// k5KsoFdwPF has lowercase k at 0 and uppercase K at 2.
		String value = "k5KsoFdwPFrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get8b88c23ec06440e395e0404a735647a8(){
		String value = "Ut4Qudy0GsrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get8b9472bb4fde4fdcacd28b34d2c47f38(){
		// 5xENnWKN7W has N at indices 3 and 7 and W at 5 and 9.
		String value = "5xENnWKN7WrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get8bca6be34e4e4f3fad857a98ac240e64(){
		String value = "m5TLDi54qGrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get8c0e03e117eb42108e80fd1b39d98377(){
		// ke9bMtOqqB has q at indices 7 and 8, so indexOf("qq") is 7.
		String value = "ke9bMtOqqBrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get8c10259280ca43d7afd9dc12c7f45529(){
		String value = "l4gYXMgwAhrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get8cb691426e164d478c0806c698234fc4(){
		// wxYh5BcFW1 has lowercase c at index 6; indexOf('C') is still 12.
		String value = "wxYh5BcFW1rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get8da2ef6cab5d4926aa9989e55812659a(){
		String value = "NtoVvP8wVUrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get8de1b2548a884882b933e6f444d9a693(){
		// v070hFhws7 has the digit 0 at indices 1 and 3 and h at 4 and 6.
		String value = "v070hFhws7rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get8f4df4362da84bf7b78c180c937aff78(){
		String value = "5JB1y6zl5vrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get8fb4b2b7f62e44989e044f91a3660d71(){
		// VBS2moBVx3 has V at indices 0 and 7 and B at 1 and 6.
		String value = "VBS2moBVx3rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get903f1ce86e1a4a948c6d15c3606a9444(){
		String value = "TZcuNDPYuXrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get9064af65e9dd4f139ea5ea07184101ef(){
		// HbQFhHPPGw has P at indices 6 and 7, so indexOf("PP") is 6.
		String value = "HbQFhHPPGwrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get91370ceefa034ee88b60fc9a9e7bf880(){
		String value = "wyZFXofQIYrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get91679e818c5047c19d11eeed6663a1b6(){
		// 1qtZnIHqRB starts with the digit 1 and has q at indices 1 and 7.
		String value = "1qtZnIHqRBrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get91ca21220a5d45929649bac088d32c7d(){
		String value = "GKcz1YU177rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get920ee1d9926949caab582fa043c5c31d(){
		// Enhilfq1DG has f at index 5, the first f in the result.
		String value = "Enhilfq1DGrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get923b51ba9e244af0b7a4db5c4f9cfda3(){
		String value = "qwo7G6AnEdrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get92e2ebc11c4a440e8d894604e6388617(){
		// OD6xqzGU7G starts with the letter O, not the digit 0, and has G at indices 6 and 9.
		String value = "OD6xqzGU7GrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get930672427140473d8329cdeada7c3aa6(){
		String value = "FCsnDJEzkDrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get936bc77bb0fa4556a1ec6d6259eea257(){
		// 1ifwLZu6c6 has the digit 6 at indices 7 and 9, with c at 8.
		String value = "1ifwLZu6c6rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get93a159f9dd8d403cbc490ad5d7b46920(){
		String value = "O9yuqbNJUcrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get93f2b2e2e59a4f3097f2b1b249a65848(){
		// aIBVOoFpA5 has uppercase O at 4 and lowercase o at 5, and no digit 0.
		String value = "aIBVOoFpA5rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get9597f952ca1e437189140d6f79f88a64(){
		String value = "PXadCMqeRqrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get95d39cc03ce749ffad1114f573b80ce1(){
		// 77vforgRll has l at indices 8 and 9, so llrtC appears at indices 8 to 12.
		String value = "77vforgRllrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get95d6b5ff570c47cfbdeb67fa7c8d2c1c(){
		String value = "gZrvkYaqjYrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get96e3587328464f2ea4b16b5a9269d2ed(){
		// 4DBMKFlu73 ends with the digits 7 and 3 at indices 8 and 9.
		String value = "4DBMKFlu73rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get97ca57be67a34591ae467ab7521714ed(){
		String value = "t4M7RJj4CSrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get9812f6c810614e7484ed258bded4cb97(){
		// HX9fAvRNra has r at indices 8 and 10, and the leading literal ends artC.
		String value = "HX9fAvRNrartC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get9889a6b4fb554c38a1e762fc42d60b48(){
		String value = "Ix5HQH9PEDrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get98cb6ae26c294d439377e39881834b3a(){
		// KU5biJgo3u has no uppercase C, so indexOf('C') on the result is 12.
		String value = "KU5biJgo3urtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get98dc6a771c024c31b66b8380aa03eecf(){
		String value = "lHxrocOeVNrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get990c840e4b754b8c9dc459748647e0e1(){
		// i8uLVfZnuT has u at indices 2 and 8.
		String value = "i8uLVfZnuTrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get99e66ce75fe84ae18ccbca1421c9df07(){
		String value = "lPQYwBPvRNrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get9b9c82a2827f40c89fcdcf4cf4883c30(){
		// KHr018cP1Q has the digit 1 at indices 4 and 8 and the digit 0 at index 3.
		String value = "KHr018cP1QrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get9c05670f0171415e9ccd58f6724a799a(){
		String value = "xezZB6MtKYrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get9c075b2d53cf42109f47c71ceb52bf5b(){
		// TKh3CUAOnh has C at index 4, giving uppercase C at indices 4 and 12.
		String value = "TKh3CUAOnhrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get9d5fe192eac84388b150abbb5027199f(){
		String value = "XaZPoRvjEMrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get9e4c5c807a524200bcb6c22ad0b3aee2(){
		// N4APkNX5aR has N at indices 0 and 5.
		String value = "N4APkNX5aRrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get9e626177bc88422a952e312294544530(){
		String value = "K3eqBPlQwfrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get9ec0d225996444fdb62c58001212df1c(){
		// X4sKNk8imI has k at index 5 and K at index 3, which equalsIgnoreCase would match.
		String value = "X4sKNk8imIrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get9ecf67ea098744adacbb2d4c884a08cc(){
		String value = "7bUTX2jA5zrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get9f1e1afdfbed4a01b4c4469abb435fed(){
		// tLWHHNwbRj has H at indices 3 and 4, so indexOf("HH") is 3.
		String value = "tLWHHNwbRjrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get9f44395338724c958d69851cd8291391(){
		String value = "iWcxGXEqMVrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get9f6a4441611541b5ad05183901833ce4(){
		// 0qnLDKp3OS starts with the digit 0 and has the letter O at index 8.
		String value = "0qnLDKp3OSrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String get9fe0e7fdd8fd402eaba1a35c32664f38(){
		String value = "meedeSXfURrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geta02608c97594440d8ece3fc8539b5a4d(){
		// FYWDtcXb9J has c at index 5 and t at 4.
		String value = "FYWDtcXb9JrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geta05f1c6cf1364b5b8c21d9392ca74abc(){
		String value = "A9HFA0JjzArtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geta0b4811872664b9dbb72d9a162c5e608(){
		// 0tuoprG0qf has the digit 0 at indices 0 and 7 and ends in f.
		String value = "0tuoprG0qfrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geta0b9027fb23746bfbedede6f8d17617c(){
		String value = "NvBecX5UI4rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geta0ff23f9dd9c48e788331d5baf6486c8(){
		// Emma8uNiw2 has m at indices 1 and 2, so indexOf("mm") is 1.
		String value = "Emma8uNiw2rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geta201f109f55441398968c1b34e2b3220(){
		String value = "ieWURcTPBBrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geta29d792e7fc4480dabba590284d5cac2(){
		// oWLcciqrZi has c at indices 3 and 4, so indexOf("cc") is 3 here rather than 37 in the
		// hex digits.
		String value = "oWLcciqrZirtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geta2e4984b009c4700a39f64db2d433139(){
		String value = "A2JXP8eGVBrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geta36e5d4e9dd84654b13f744c6611475d(){
		// 97BNM9e4bJ has the digit 9 at indices 0 and 5.
		String value = "97BNM9e4bJrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geta3a7f4a7f0264dde97ce6fe324760eee(){
		String value = "JVF7IykVmvrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geta3b90190f0524178be1d64352ccac1fb(){
		// CCxLVi87pk starts with C at indices 0 and 1, so the result has uppercase C at 0, 1 and
		// 12, and indexOf('C') is 0.
		String value = "CCxLVi87pkrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geta412da736ad44d6db3eca288dc4e6822(){
		String value = "acMOCaHLIHrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geta43f9cdb19314ea0b3a47636893c906b(){
		// TnITYTCBGL has T at indices 0, 3 and 5 and C at 6.
		String value = "TnITYTCBGLrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geta4503489042f4c3eafbacf87ef4a6e9f(){
		String value = "wiQCiwF3b2rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geta4d2c445489d4cdfb4c78f132019312b(){
		// TaD9f2Gcrf has r at index 8, so r appears at 8 and 10 in the result.
		String value = "TaD9f2GcrfrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geta4d982aaadfa494589b3c66a15d9beb6(){
		String value = "54S6uwnKyWrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geta782bd39ddb240eb978856bbd827ea6e(){
		// GJM6fMyCRK has C at index 7, giving uppercase C at 7 and 12.
		String value = "GJM6fMyCRKrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geta7ea2b5dd37e4d3d89096c6864db9662(){
		String value = "5DYYQZeXq0rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geta8e63d055964443f9b555e9235c7c26e(){
		// KjQWHpc780 ends in the digit 0, so 0 sits at indices 9 and 13.
		String value = "KjQWHpc780rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geta94c065d3ce743008171950f2fec2b08(){
		String value = "CgGP79djHcrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getaa96a71b38a2438c8f2b3b41bbc8f96f(){
		// 02j51Yq9bq starts with the digit 0 and has q at indices 6 and 9.
		String value = "02j51Yq9bqrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getab00a1fa2bc14334800010dac2364274(){
		String value = "4krAI007x6rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getaba6ef3cd5d34ceab428464d600b1608(){
		// vY3K9tAqj2 has t at index 5, the first t in the result.
		String value = "vY3K9tAqj2rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getabe3aa3dd11b4341aa14da86e2fc98cf(){
		String value = "NOIW0Q1pJKrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getac4d2b44669d495badf2d0ed0a51f839(){
		// SEPWs7ghQP has P at indices 2 and 9, so PrtC sits at indices 9 to 12.
		String value = "SEPWs7ghQPrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getac5a24441143442cb545d5ee1eef2406(){
		String value = "BypmG7hS63rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getacef5b726c384a2b9a0f8db5b020bcaa(){
		// 61iHlx1GOq has the digit 1 at indices 1 and 6.
		String value = "61iHlx1GOqrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getae16399787b948bf8f21e0c17f014ed7(){
		String value = "M8ZfBZORNZrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getae75a7ac50f54c819642377d77984041(){
		// tJz9dOKt1Z has t at indices 0 and 7, with the letter O at 5.
		String value = "tJz9dOKt1ZrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getaf13f2fa4abe46eb9d54046e75062a84(){
		String value = "9qdNFsPuKkrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getaf1cbad61a5747dd92b090ac0f70e890(){
		// ZbAYkUHVAG has A at indices 2 and 8.
		String value = "ZbAYkUHVAGrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getaf370e75b2784bda9aa8f6de01a0d5b2(){
		String value = "zSFRCbUVQertC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getafa25580b17e46978a5d040df274806b(){
		// LU8zcffJbn has f at indices 5 and 6, so indexOf("ff") is 5.
		String value = "LU8zcffJbnrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb0bc77051a4c446eb6246fe63320dbac(){
		String value = "233o6RWjqOrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb10af834d402452ba537f7cedc8145e4(){
		// VbTyQwMMOg has M at indices 6 and 7.
		String value = "VbTyQwMMOgrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb128211ad5654917a17daf51bc7caded(){
		String value = "HJghUf5HxYrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb19942331771463791eacfcd955ecf9a(){
		// A0wx1Pp5I9 has the digit 0 at index 1, the first 0 in the result.
		String value = "A0wx1Pp5I9rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb1b4c3e7b68c4740a8b52fc53199e732(){
		String value = "xACQTE3qzertC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb237553e54904dde93a65dca23c42a66(){
		// Oih5aoBdh5 has h at indices 2 and 8 and the digit 5 at 3 and 9.
		String value = "Oih5aoBdh5rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb23c608eab084958be586fb8765c502d(){
		String value = "YDvNqcXle5rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb3f6fd0112794e3aa288d33958ca20e7(){
		// tA59hkkBa2 has k at indices 5 and 6, so indexOf("kk") is 5.
		String value = "tA59hkkBa2rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb46ca8053d5443d2959e848d2244791b(){
		String value = "Q5JTQhGDIvrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb55c51016838483285539e341bc5ad41(){
		// yElPfw8yZ1 has y at indices 0 and 7.
		String value = "yElPfw8yZ1rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb5a0bfb8b9734c089e16827d8917b8ac(){
		String value = "jbP69OcCzArtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb5cda873cc3940b5980ee9a56f9660cb(){
		// pPkaohbFtS has lowercase p at 0 and uppercase P at 1.
		String value = "pPkaohbFtSrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb5f40147f9ec470d8c03aa171c3349ba(){
		String value = "jDnCGenl49rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb60ab9ae617f411cb539cd9c447e9b3e(){
		// vhksH9HPEf ends in f, and h and H appear at indices 1, 4 and 6.
		String value = "vhksH9HPEfrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb62d88ca22d1498f97851334130e3443(){
		String value = "qkjy9bt8z9rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb6a32fcc5bc34580a916ceddcffbd93b(){
		// N6FJ2Bv5z8 has no C, so the class name's C at index 12 is the first C.
		String value = "N6FJ2Bv5z8rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb70e5b6a8e694e76a0b6d0ac2f3e5730(){
		String value = "7fkcQTkEfmrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb85a96d3ebbd48e79f89b656e43454b6(){
		// XldMdSlvfC ends in C, so CrtC sits at indices 9 to 12.
		String value = "XldMdSlvfCrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb88a765101c041a0a81f8341c62cd665(){
		String value = "kWrgkSDQL6rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb8b3a4208ad94fdea0f079e4884fed97(){
		// EE8YAJMiGA starts with EE, so startsWith("EE") is true.
		String value = "EE8YAJMiGArtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb8d5e524919e485897b4ae70175862ce(){
		String value = "kfzjCfhQ4zrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb9d7eb47e4e746b084ffdb368614ccc4(){
		// RS4NObk2PB has the letter O at index 4 and no digit 0.
		String value = "RS4NObk2PBrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getb9ecacc4a50745c29ce8f0b01f220283(){
		String value = "GwUBjHPQWVrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getbc150e3fb81549258769d813c5e6d983(){
		// qvONs7tHdx has d at index 8, so dxrtC sits at indices 8 to 12.
		String value = "qvONs7tHdxrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getbc82253b435c495f91de15263ee7d409(){
		String value = "mG6w6iempJrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getbd4809bb76bb4b3aa23919302ca08d70(){
		// sYa5l9xoKn has a at index 2, so indexOf('a') is 2.
		String value = "sYa5l9xoKnrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getbd5918b41e03458c95c24b55b327faf0(){
		String value = "sfsfgY3myxrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getbdb269b0e0934a06a6c692376792c122(){
		// TQjWWZQh5R has W at indices 3 and 4 and Q at 1 and 6.
		String value = "TQjWWZQh5RrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getbe32ee192a764ad3aa1c0f274a805f72(){
		String value = "6xkUxBkCDwrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getbe3bde719da64598bdd743729244117f(){
		// VnwVIcnjOd ends in d, so d appears at index 9 and again at 23 and 45.
		String value = "VnwVIcnjOdrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getbf021ba90fc64a1e8494dacd7f2e092d(){
		String value = "Z2SNV2JUBLrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getbf28706c39f34566863a8f460e6f2b44(){
		// hC9fH1Jd2Q has C at index 1, so indexOf('C') is 1.
		String value = "hC9fH1Jd2QrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getbf9f2b9b42bb4822945c5bb1c58657fa(){
		String value = "CCUgy6VueLrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getc061339c50824ae3972d08b7b5492d13(){
		// iRelbNZREj has R at indices 1 and 7.
		String value = "iRelbNZREjrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getc10fb37c7f5049c49cd6ac47d4693f51(){
		String value = "R9x4tepVBVrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getc17b2902a1a343adb585f3ec8e9e6c87(){
		// sXqD3qXSW0 ends in the digit 0, so 0 sits at indices 9 and 13.
		String value = "sXqD3qXSW0rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getc1e00026ab5e4c28bd9a22906f62036a(){
		String value = "WUDXC7K4OdrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getc2b1031c76674a439424f37b8ed596e3(){
		// 2cGJfPc2Zz has c at indices 1 and 6 and the digit 2 at 0 and 7.
		String value = "2cGJfPc2ZzrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getc344dbefb578422bbf230feb2a88c5db(){
		String value = "2OlL2qWUJFrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getc36c5e90d3c2426eb469870602de56a9(){
		// 635eWJS1Dc ends in c, so crtC sits at indices 9 to 12.
		String value = "635eWJS1DcrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getc5360cf48aa942c89ded5a308074aa46(){
		String value = "dOQGxy5BYwrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getc61abe9c8b75439b98fca102bcdcb7d3(){
		// is8zIrYxkr has r at indices 5 and 9, so rrtC sits at indices 9 to 12.
		String value = "is8zIrYxkrrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getc632a5a043ef4d3782aaf7f85c5b579d(){
		String value = "YbZlknNMe6rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getc6baad3874d84c89b3f4e73271274bdd(){
		// K6PxaaiJ80 has a at indices 4 and 5, so indexOf("aa") is 4.
		String value = "K6PxaaiJ80rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getc6fa20265fd54662812ee97f172c4c0f(){
		String value = "Aa6MDxFsYhrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getc712350855f84a90ab3305789d471be5(){
		// NiZdySGnAe ends in e, so ertC sits at indices 9 to 12.
		String value = "NiZdySGnAertC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getc75c629f97c345a48883cfbdd2ff5b5e(){
		String value = "64e0tdXfoprtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getc7c4abda913a4377817fd74f53fafb7e(){
		// Wa4tau3ARr ends in r, so rrtC sits at indices 9 to 12.
		String value = "Wa4tau3ARrrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getc7d926f8078d4071832293254bff7aa5(){
		String value = "qTF9uM41AjrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getc85293975e964dd791436b2811c4aec0(){
		// NvRAdsWk7G has d at index 4, the first d in the result.
		String value = "NvRAdsWk7GrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getc898ec4f57ac47d5894be42b582041a2(){
		String value = "aVYgw9I1vBrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getc89a7113a7c84442a7c408f43108ee19(){
		// plw6qD1NkW has no C, so indexOf('C') is 12 here.
		String value = "plw6qD1NkWrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getc95cfd3452db46b38ee5e25f946243da(){
		String value = "1pdo5GIQmdrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getc9a0a5b7f8ca4b0c8d7a31512e358557(){
		// mRJEyiSfR4 has R at indices 1 and 8.
		String value = "mRJEyiSfR4rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getca3b72e165344c9882c791ce84d33275(){
		String value = "yIMVZ7EcikrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getca5d618f8c114fd4b5eabee03ef389e6(){
		// VBE8fe1OW9 has the letter O at index 7 and f at 4.
		String value = "VBE8fe1OW9rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getcb5db0f245b24c41bca8e2e6c264aff9(){
		String value = "QEhIL3oOFertC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getcc5f7ed44e22447f9756ea8540ae1026(){
		// POrV9AWsRC ends in C, so CrtC sits at indices 9 to 12.
		String value = "POrV9AWsRCrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getcdad6f8ed337433c97eca663f119f24e(){
		String value = "eXwmV1rqOnrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getce1ca7ad81804b3f837d68cacbae6431(){
		// AvkQVHdCrh has C at index 7 and r at 8.
		String value = "AvkQVHdCrhrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getd198655a39214286878803d15968ec3b(){
		String value = "rYmUnNcxNErtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getd2782ba6ae504904ad6b8ba93edd4bfb(){
		// yY2l5iZQyv has y at indices 0 and 8.
		String value = "yY2l5iZQyvrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getd2a84da829f140acb8439f5113251ccc(){
		String value = "JutBNsiFBnrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getd4a4fbe9ad98438a9c71b2ec76857b43(){
		// e3gvF0dCk3 has C at index 7 and the digit 3 at 1 and 9.
		String value = "e3gvF0dCk3rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getd4bce35cc5c3433d8583edab4d0ae80b(){
		String value = "FvDTHZrECqrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getd4dad85505294053bdd907c409b9105f(){
		// WWEmPerHro starts with WW and has r at indices 6 and 8.
		String value = "WWEmPerHrortC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getd4e336705469417689c5ff0cd4e3c887(){
		String value = "j1LFSkp9lartC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getd5b52e3f6c9b4c1aa2de766e0bd688ca(){
		// oMGaxEPUe6 ends in the digit 6, immediately before rtC.
		String value = "oMGaxEPUe6rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getd5c6ce5101c14392870618b73d44d844(){
		String value = "sOvaq3pCjPrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getd5d0410abe7347aabcd759b07fd6b3da(){
		// uJOliX9EjC ends in C, so uppercase C appears at indices 9 and 12.
		String value = "uJOliX9EjCrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getd5d619799493450c86cdfb8e38854e65(){
		String value = "0u3txnYsmArtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getd66a5f32e2db49d5bea6c1dee76bc554(){
		// e9Ujs2zNQz has z at indices 6 and 9, so zrtC sits at 9 to 12.
		String value = "e9Ujs2zNQzrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getd7249e2760d24ff4bac9b9d17776a69c(){
		String value = "5wABTvYifcrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getd771a9ec67e543648d88d027c3f499e7(){
		// XUmL3AaZjr ends in r, so rrtC sits at indices 9 to 12.
		String value = "XUmL3AaZjrrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getd773c7b0bb53483594c1a29ba04607c3(){
		String value = "4FuJ6509jWrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getd8343e25912049edace871025da87f48(){
		// GQM1XUgHQN has Q at indices 1 and 8.
		String value = "GQM1XUgHQNrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getd882a17ea8fd4e96a175f79d5347a712(){
		String value = "QPYMXuHwTortC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getd88db897eec04356a6161209fdc87d69(){
		// hVVQBTH2U0 has V at indices 1 and 2 and ends in the digit 0.
		String value = "hVVQBTH2U0rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getd91778f8b8694b238ab34b195f05f70c(){
		String value = "KpO3vczalnrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getda328fbd24934babae2ba129c553a348(){
		// lx0fVO6ziK has the digit 0 at index 2 and the letter O at 5.
		String value = "lx0fVO6ziKrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getdb081deaaa90454f882b281d9a06914f(){
		String value = "cyfXaGoApPrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getdb157742db164cb4be53769de01e4701(){
		// KbYI7x07iJ has the digit 7 at indices 4 and 7.
		String value = "KbYI7x07iJrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getdd1c88bf38094485b593dae91b10ebda(){
		String value = "TA6kFuEKqertC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getdd86b80ed1084d57845cd91001adcd5b(){
		// LpxhJjdKKf has K at indices 7 and 8 and ends in f.
		String value = "LpxhJjdKKfrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getde4f2d05d60845088681a75f677dd174(){
		String value = "jdNeSuIgh9rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String gete0070d09ad2f4c438567b95ad7ab382c(){
		// SHRM3HoSAI has S at indices 0 and 7 and H at 1 and 5.
		String value = "SHRM3HoSAIrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String gete0f0c2b3f38d4890b62ccb894cdc625e(){
		String value = "4OOpa7I1M2rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String gete19d822e480c411e9d16c0a7dea81acc(){
		// 5lyWfIfeqj has f at indices 4 and 6.
		String value = "5lyWfIfeqjrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String gete21fdee5328749e7906ae432f43f2e49(){
		String value = "V2UZgtteocrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String gete238b11a99684e6cb53891bea080e46a(){
		// dkXWtjEJvW starts with d, so indexOf('d') is 0 for this result.
		String value = "dkXWtjEJvWrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String gete2952527819040e9a4eb793c6cd3934a(){
		String value = "1DCHBN3muLrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String gete307c6366fcf41c3930216f8e0fac07e(){
		// RaGSK0LDGQ has G at indices 2 and 8 and the digit 0 at 5.
		String value = "RaGSK0LDGQrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String gete3995e185a5e46d58d9ca5e8d0b2c9cd(){
		String value = "Y2c2ma7kSbrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String gete3bb69865bbf41929f9335cf1c04460f(){
		// 7ON7a3shzT has the digit 7 at indices 0 and 3 and the letter O at 1.
		String value = "7ON7a3shzTrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String gete3fe0986a5024c3ba1530b5dcf14778b(){
		String value = "AM5FUcKYrlrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String gete52b0cd9252e43ccbe219ffb4b2d5f57(){
		// mfmXO3wHhD has m at indices 0 and 2 and f at 1.
		String value = "mfmXO3wHhDrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String gete6a82b5432e04ab0b5db0c76b56fc074(){
		String value = "hquOB5ZKbJrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String gete6c411437efa497aa1a55a99f5a3e64c(){
		// tVdbpmmYvp has m at indices 5 and 6 and p at 4 and 9.
		String value = "tVdbpmmYvprtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String gete6fcc40355934dda81a9cc2024902675(){
		String value = "YmIR73xmMcrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String gete72e475774b443b79251fa8186beeda1(){
		// aQWxQPVJhN has Q at indices 1 and 4.
		String value = "aQWxQPVJhNrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String gete81d712dc4e24b88987db0af579b922b(){
		String value = "u0OhEXJv7RrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String gete822175138b2430abc9c202cbd0ce581(){
		// VZxvZPWn23 ends with the digits 2 and 3 before rtC.
		String value = "VZxvZPWn23rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String gete8341e0b2e23446e995812facbbc9dc9(){
		String value = "nQRYr4JTvvrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String gete84e017237f14eb6890a80849601b57b(){
		// 5cxHzmcZgY has c at indices 1 and 6.
		String value = "5cxHzmcZgYrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String gete9b92bd807374f6bb3d49a552ece0498(){
		String value = "wk9nfbO0STrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geteae6fcb01ffc4454bcd2ae5a91534642(){
		// Jk1AHy2foH has H at indices 4 and 9, so HrtC sits at indices 9 to 12.
		String value = "Jk1AHy2foHrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getec340fc5b4aa4b2eb6c56497e2ff1508(){
		String value = "HC5PMuON7ortC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String geted22bd81ea824617a7111d29c5776943(){
		// 1mlgReyXh8 starts with the digit 1 and ends with the digit 8.
		String value = "1mlgReyXh8rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getef29a49ad7834afbbb985e4cea26ee4a(){
		String value = "vBu5N38eLArtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getef3e4aa80b7e4c3890d93c3814e354dc(){
		// w7FS5WlCwU has C at index 7 and w at 0 and 8.
		String value = "w7FS5WlCwUrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf008ff31ebfa440b8642d27393fd98e9(){
		String value = "BLGiJlLpvurtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf0c1b622b8d640c291d488932d8aad1e(){
		// rjAso1JIpc has r at index 0 and ends in c, so crtC sits at indices 9 to 12.
		String value = "rjAso1JIpcrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf1199d0c69da450fa17f2abf1b4e40c3(){
		String value = "WP0IRJLxpgrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf1da7f1bfd8642ec97786db7632a0a91(){
		// xML3rfCMn8 has C at index 6 and M at 1 and 7.
		String value = "xML3rfCMn8rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf23c92c485f04119b8d5ed43ca1d5dbe(){
		String value = "x1Q25kdogdrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf23ca12f8f2b4d08811c67ba18f7c5d8(){
		// eTuAbUp2Of has the letter O at index 8 and ends in f.
		String value = "eTuAbUp2OfrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf2a57ba3631f4fbfb9114cfdbe6551a4(){
		String value = "RykXjsMraBrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf3a306acf5084f068cc880ed41dcb4f5(){
		// 9TMOn3jcH5 has lowercase c at index 7 and no uppercase C.
		String value = "9TMOn3jcH5rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf48ed2c2070149daa293fd74ed53cefc(){
		String value = "znYn9FAg3KrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf49f40f4cb0c48ee8d5f2c6aa0306ead(){
		// 9z92cqaNNz has N at indices 7 and 8, so indexOf("NN") is 7.
		String value = "9z92cqaNNzrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf50251a2d9ea4be8871119bbdf7bf980(){
		String value = "JMNIduoDuRrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf632a5a6c21e45ffbac5c22491770a0c(){
		// mT5LHsyRwL has L at indices 3 and 9, so LrtC sits at indices 9 to 12.
		String value = "mT5LHsyRwLrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf66351d4b189441db58f594964d646c9(){
		String value = "vgreOId3IMrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf6f98075599240d090ebdac88bddd172(){
		// 2eYCkc0KBf has C at index 3 and the digit 0 at 6.
		String value = "2eYCkc0KBfrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf79fd25a482a49b29478d62d62f34007(){
		String value = "gfybqFfmeBrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf7ae0750c7f943a08950c2b869921664(){
		// z74fPrUHYk has r at index 5, so indexOf('r') is 5.
		String value = "z74fPrUHYkrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf7d20548ddd44e4eb598f2a3165d3bcd(){
		String value = "XB1V9Ss50LrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf82a4e672fa145718916117ee9e6004b(){
		// ozTTCuAqwc has C at index 4 and T at 2 and 3.
		String value = "ozTTCuAqwcrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf82e9927803243b8a2c445083516a7d1(){
		String value = "FT2KnEv13vrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf840075b73f04b77bab13cb88bba3c3d(){
		// xPCG61NP8T has C at index 2, giving uppercase C at 2 and 12.
		String value = "xPCG61NP8TrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf92997532f8044709421feec526dd134(){
		String value = "Czu4eBTOiortC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf939921981cb49beb1c03ea94b7c6044(){
		// DG81Z0i8LD has D at indices 0 and 9 and the digit 8 at 2 and 7.
		String value = "DG81Z0i8LDrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getf95e866e7fb64cb3a9c3115d787fde79(){
		String value = "IHIYpQjQ44rtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getfaa6d7106164436389135aef31c1ac6a(){
		// iPVJvLr8mn has r at index 6, so the result holds r at 6 and 10.
		String value = "iPVJvLr8mnrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getfabdd661eb0b4356bee0c96d988fe6c8(){
		String value = "WcLyy5dm8brtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getfbc6ecb119084f919c1748a22d37e439(){
		// 60AzM74joE starts with the digits 6 and 0, so the result contains 0 at indices 1 and 13.
		String value = "60AzM74joErtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getfbccec364a0c4b41a80f780123c811b4(){
		String value = "KcluxCLc4TrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getfd3e7d33c237448aad48979480a53ca7(){
		// zYyo4S7B2f ends in f, so frtC sits at indices 9 to 12.
		String value = "zYyo4S7B2frtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getfd9f453f4f174827a57ca61613ffad50(){
		String value = "4x2BGuYlUjrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

	public String getfecf191bde20481180d83ec0c6e671b0(){
		// ZDZJyD1NJh has Z at indices 0 and 2 and D at 1 and 5; like the other getters, it returns
		// a 47-character interned constant.
		String value = "ZDZJyD1NJhrtC" + "0f8fc291a8a548d99b74516ecca35e50" + "df";
		return value;
	}

}
