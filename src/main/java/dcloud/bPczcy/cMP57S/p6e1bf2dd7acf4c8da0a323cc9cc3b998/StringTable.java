/*
 * Supplies a fixed set of 311 string constants through zero-argument instance getters named
 * getValue001 to getValue311. Each getter returns one string literal written in its own body, with
 * no field, parameter or branch in between. The class keeps no state, so calls need no setup and
 * may come in any order and any number of times with identical results. Every literal here ends in
 * one common 37-character tail and differs from the others only in the characters before that
 * tail.
 */
package dcloud.bPczcy.cMP57S.p6e1bf2dd7acf4c8da0a323cc9cc3b998;

/**
 * There are no fields and no declared constructor, so the compiler-supplied no-argument
 * constructor is the only way to make an instance, and every instance answers alike. The getters
 * are not static, so a caller needs an object, as in new StringTable().getValue001(). Neither the
 * class nor its methods are final, so a subclass can override any getter, and code holding a
 * StringTable reference may then receive a different string.
 */
public class StringTable {

	/**
	 * Java interns string literals, so repeated calls to one getter return the same String object
	 * and == between two of its results holds. A string with the same characters built at run time
	 * is a different object and must be compared with equals. The result is never null and never
	 * empty.
	 */
	public String getValue001() {
		// The literal has 47 characters: the 10-character lead 02ULilajWB, then the shared tail
		// starting at index 10. For this value substring(0, 10) gives the lead and substring(10)
		// gives the tail that the other getters repeat.
		return "02ULilajWBrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	/**
	 * The value comes from a method, not a static final constant field, so classes compiled
	 * against this one do not copy it into their own code. Editing this literal changes what those
	 * callers receive once only this class is recompiled.
	 */
	public String getValue002() {
		// Same layout with the lead CBypQkJzVE. getValue001().equals(getValue002()) is false
		// because the first characters differ, even though the last 37 characters of both results
		// match.
		return "CBypQkJzVErtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue003() {
		return "QLhbuFT4turtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue004() {
		return "wimEvKDuwUrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	/**
	 * Natural String order does not follow the method numbers. getValue004 starts with w (code
	 * 119) and getValue005 starts with R (code 82), so sorting the two results puts getValue005's
	 * value first, while getValue001's 02UL sorts before getValue002's CByp because '0' is below
	 * 'C'.
	 */
	public String getValue005() {
		return "RNpFV1D3dyrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue006() {
		return "1P6OPCDU9JrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue007() {
		return "609bMoBcCYrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue008() {
		return "TzabdSSHuyrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue009() {
		return "THaRJHHW4SrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	/**
	 * The lead CBNOL4PykT starts with the same two characters as getValue002's CBypQkJzVE. A check
	 * on only the first two characters therefore cannot tell these two values apart; the third
	 * character, N against y, is the first that differs.
	 */
	public String getValue010() {
		return "CBNOL4PykTrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue011() {
		return "ec0Y1xFoxdrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue012() {
		return "56qHZbVEigrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue013() {
		return "PBukAgEIpCrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue014() {
		return "StGhPck6rprtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue015() {
		return "jtcCfxuti5rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue016() {
		return "JuoOD0JlxgrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue017() {
		return "2SVxZs0mkjrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue018() {
		return "tD5DzSQWRfrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue019() {
		return "0ZfhfxHNzTrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue020() {
		return "GvBywePZdFrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue021() {
		return "iKo65J7gIertCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue022() {
		return "NhvlERVdyOrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue023() {
		return "s3UrgkFyiIrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue024() {
		return "4J8quVVCirrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	/**
	 * No method takes an index. To choose a value by number, a caller must name the matching
	 * getter. Code that needs the nth value has to map n to getValueNNN itself, for example
	 * through a switch or a list of method references kept outside this class.
	 */
	public String getValue025() {
		return "2glLeEf88drtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue026() {
		return "LVWMoWZQRyrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue027() {
		return "yNjDwR9rlZrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue028() {
		return "gWtoWpVlFurtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue029() {
		return "hUrUwZEX4XrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue030() {
		return "60iCE1kxDArtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue031() {
		return "fw5VVR4wR3rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue032() {
		return "YBsbawDoC6rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue033() {
		return "Hcj31xP5nNrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue034() {
		return "15eKfkJfOBrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue035() {
		return "inaG1fIxo3rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue036() {
		return "7B5bT65FRSrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue037() {
		return "mJ68N2dZJjrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue038() {
		return "IeO98BiFQQrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue039() {
		return "jb14aDF8TxrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue040() {
		return "beKQgdz439rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue041() {
		return "b1UlqFHp2brtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue042() {
		return "sfzYjs99AvrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue043() {
		return "sc6IjAKB7wrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue044() {
		return "qrPLi2JYbjrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue045() {
		return "nLGVLuZ7UirtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue046() {
		return "BBtRe59IYfrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue047() {
		return "wrQXOdBREvrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue048() {
		return "cl5DtPuaxYrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue049() {
		return "3nQ8vJmEqMrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	/**
	 * The literal is a constant inside this method, but the call getValue050() is not a constant
	 * expression. Its result cannot serve as a switch case label or an annotation value, and
	 * concatenating it with other text builds a new, uninterned String at run time.
	 */
	public String getValue050() {
		return "4RmGe4WD70rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue051() {
		return "4s40AlNFAFrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue052() {
		return "7lIbnX5TfzrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue053() {
		return "u9IOJKjpnjrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue054() {
		return "f9Xig47B4RrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue055() {
		return "QDteJvuMkJrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue056() {
		return "PJxHP3l6K2rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue057() {
		return "JZbUpYK2CLrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue058() {
		return "4HYTbgUBl7rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue059() {
		return "72MzJP6AJ6rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue060() {
		return "2pBZ5NKFS9rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue061() {
		return "6vOfZlYnLortCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue062() {
		return "VIh0xVcXzbrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue063() {
		return "BfUW6KUpicrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue064() {
		return "830eFBDe9KrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue065() {
		return "F7rApD7nisrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue066() {
		return "LgovKFiACnrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue067() {
		return "14ORsA7YzvrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue068() {
		return "x7xvjoImF4rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue069() {
		return "2HVnHXkqyUrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue070() {
		return "bmJj5EBT8hrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue071() {
		return "i7iFDTRlyGrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue072() {
		return "qvvMJtyHXSrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue073() {
		return "qGvd56hzcSrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue074() {
		return "233MwQ3xqGrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	/**
	 * The shared tail is written out again in every literal rather than held in one constant.
	 * Changing the tail means editing all 311 return statements, and any statement left unchanged
	 * silently keeps the old tail.
	 */
	public String getValue075() {
		return "dqsDuLKXUOrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue076() {
		return "AnxGWQW8PRrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue077() {
		return "RhX6a7l8lnrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue078() {
		return "W9BmmsvLK9rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue079() {
		return "PLbYLCJZ7rrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue080() {
		return "ORW0uedidcrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue081() {
		return "IBrIyj4Q1jrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue082() {
		return "YcwTFWIIAMrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue083() {
		return "96LyiHWzwFrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue084() {
		return "VMuLMfys9YrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue085() {
		return "iG6SGhCAY5rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue086() {
		return "s0viiAlmcIrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue087() {
		return "zZwhwYFkVkrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue088() {
		return "WQIgOVNwmErtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue089() {
		return "5MCHJRK3nDrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue090() {
		return "6JDBLvh9VErtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue091() {
		return "Ad2XBRgwGyrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue092() {
		return "rn2nxTj12hrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue093() {
		return "BMS2ShxunQrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue094() {
		return "3cZBM43rzUrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue095() {
		return "4HrzjjfInertCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue096() {
		return "ytsieTWUyfrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue097() {
		return "ZQAxTy7WMIrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue098() {
		return "Px4AO6t2uartCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue099() {
		return "OqpHkmdLljrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	/**
	 * For getValue100 the lead is s7XXAsRopP and length() is 47. String caches its hashCode after
	 * the first computation, and every call returns the same interned object, so using these
	 * results as HashMap keys repeats no hash work after the first lookup.
	 */
	public String getValue100() {
		return "s7XXAsRopPrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue101() {
		return "YZx6SfjYNCrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue102() {
		return "sYtE9Mmp1crtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue103() {
		return "1MpGpVYc4zrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue104() {
		return "z9L5En6ddErtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue105() {
		return "CETWiKjilirtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue106() {
		return "1hJnSvgZfqrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue107() {
		return "7hDFJk5rksrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue108() {
		return "LGLqykDxlertCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue109() {
		return "fgi6uGnxkrrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue110() {
		return "qhNPMGefCBrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue111() {
		return "uEsNXJtB3TrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue112() {
		return "MmeQFEJiYZrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue113() {
		return "Lanc2ZpO4FrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue114() {
		return "rHFlYdlZCErtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue115() {
		return "De6hXATRvCrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue116() {
		return "kEcCCM0Q1hrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue117() {
		return "zlx8fueS5SrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue118() {
		return "ToH0B4B6SMrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue119() {
		return "5jmISxi2aQrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue120() {
		return "Udi1YdXoY4rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue121() {
		return "H27XqJiZftrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue122() {
		return "8Q5NFTw1TTrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue123() {
		return "yIrXBqXlUrrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue124() {
		return "d3JjcuvbyErtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	/**
	 * Removing the last 37 characters isolates the lead. Here value.substring(0, value.length() -
	 * 37) yields Uoxr7cIWZp, and the same expression works for any getter in this class because
	 * all of them end in the same 37-character tail.
	 */
	public String getValue125() {
		return "Uoxr7cIWZprtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue126() {
		return "HT3Uluew12rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue127() {
		return "J7jSSY9MWTrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue128() {
		return "x9AvdV9arHrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue129() {
		return "2cAsfu3rrWrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue130() {
		return "fwYJgbSMc3rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue131() {
		return "GpRFmk6nPhrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue132() {
		return "4Juwn6dtbLrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue133() {
		return "oOIoMKMALWrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue134() {
		return "k5uqZfReRyrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue135() {
		return "jOJYkMhOKFrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue136() {
		return "aV3BBT7ltArtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue137() {
		return "2zn5HqarWZrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue138() {
		return "qpz1ULVGKvrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue139() {
		return "swiFwN8gBKrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue140() {
		return "qWtGjLMkVbrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue141() {
		return "k7yMYQZlS4rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue142() {
		return "e3xkKihaHDrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue143() {
		return "SA9yo1dLjirtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue144() {
		return "7pdY5OoEqQrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue145() {
		return "Z5nuilgipJrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue146() {
		return "sQrA2Kzl37rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue147() {
		return "xy4cWTwlTGrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue148() {
		return "kT4m1NCiumrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue149() {
		return "hREKVEqg1UrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	/**
	 * The numbers in the names are padded to three digits, so sorting the method names as text
	 * matches numeric order from 001 to 311. Reflection such as getDeclaredMethods returns methods
	 * in no order the JVM specifies, so code that walks these getters by reflection must sort by
	 * name itself.
	 */
	public String getValue150() {
		return "4qjvnNNhfdrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue151() {
		return "lkvdYO1WzcrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue152() {
		return "1oLSw1kFv2rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue153() {
		return "Q2hjmuXikHrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue154() {
		return "6fAKcwC4bSrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue155() {
		return "2NLL5s9tLrrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue156() {
		return "RyyCa8DEq6rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue157() {
		return "zv5NgCSyTprtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue158() {
		return "BQroLV8KITrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue159() {
		return "GKNVonKX9zrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue160() {
		return "pHrJFlh2zdrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue161() {
		return "hQnKlWefOkrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue162() {
		return "iDmQcyz9VkrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue163() {
		return "RjTZgT4zntrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue164() {
		return "odGwAfO8wlrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue165() {
		return "6Em1Vf9LJcrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue166() {
		return "r2woCEniVirtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue167() {
		return "1jityx77FyrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue168() {
		return "DCv4OZ8z07rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue169() {
		return "d0FxA1UTVHrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue170() {
		return "ovJXqV5x5WrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue171() {
		return "6XmWIWVQMSrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue172() {
		return "fpSNr1iqXXrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue173() {
		return "iVDVEeHr4irtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue174() {
		return "IhYzrdBSrmrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	/**
	 * endsWith on the shared tail is true for this result and for every other getter's result, so
	 * a test on the tail alone accepts all of them and identifies none. Only the leading
	 * characters, here JQ4K0Vn7T2, separate one value from another.
	 */
	public String getValue175() {
		return "JQ4K0Vn7T2rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue176() {
		return "R2uw2WIvUhrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue177() {
		return "2iRVYO9sLJrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue178() {
		return "ELK2wBfVLFrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue179() {
		return "TgGVJrHjccrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue180() {
		return "RRqpBd2bBJrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue181() {
		return "CqArm9AhnVrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue182() {
		return "tw3QI1aHTZrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue183() {
		return "GYxXwUcHB5rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue184() {
		return "XaD28hSZTartCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue185() {
		return "GywhYkHUODrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue186() {
		return "tkL2AdWtjbrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue187() {
		return "xTTM8lp9eVrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue188() {
		return "M9rscvoPpJrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue189() {
		return "6YLc4sn4SArtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue190() {
		return "BKN3SdfzGmrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue191() {
		return "if5G1ucOtVrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue192() {
		return "dTf1OG6ZdGrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue193() {
		return "M6KUFIIw3NrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue194() {
		return "9TlxDl9tddrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue195() {
		return "stp8m3y0iNrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue196() {
		return "WlnqW6KFmSrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue197() {
		return "5DZiFC2BcnrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue198() {
		return "8lvCNgbNhtrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue199() {
		return "E6dqQc6XTertCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue200() {
		return "eLOaN3GLkZrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue201() {
		return "SNAPcqBZnJrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue202() {
		return "p78y0WZumNrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue203() {
		return "m2LCIjCSZprtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue204() {
		return "2myPOaNV79rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue205() {
		return "kbJbc6hvLtrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue206() {
		return "5IbXu8IrgsrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue207() {
		return "w3oMkErQqfrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	/**
	 * The lead BQrpc0Wfqe shares its first three characters, BQr, with getValue158's BQroLV8KIT.
	 * Even a three-character startsWith check cannot separate these two values; they first differ
	 * at index 3, p against o.
	 */
	public String getValue208() {
		return "BQrpc0WfqertCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue209() {
		return "ieGhNtV6dartCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue210() {
		return "zyKjVnooAlrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue211() {
		return "UYmlwXScwkrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue212() {
		return "PTic9E1AVtrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue213() {
		return "cCtvkiyFcZrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue214() {
		return "HO1QQ9GGYnrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue215() {
		return "Gw6sd9tSKQrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue216() {
		return "3pGZNOI7tartCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue217() {
		return "oJF0EeDxJurtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue218() {
		return "pOfHnyrfGFrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue219() {
		return "a4NMWdOA4krtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue220() {
		return "VzIsKPDQTRrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue221() {
		return "Sm9H7tNq4TrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue222() {
		return "Yi43lhLmtzrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue223() {
		return "Njt9hDmuhKrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue224() {
		return "iSEhhjhwvsrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	/**
	 * The tail contains lowercase letters, so toUpperCase on this result, KKM7t5s25N plus the
	 * tail, returns a string that is not equal to the original. Any step that normalizes case
	 * changes the value, and equals against the getter then fails.
	 */
	public String getValue225() {
		return "KKM7t5s25NrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue226() {
		return "NFYSndO0UsrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue227() {
		return "98lU8FVSCjrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue228() {
		return "q0mY0n0GplrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue229() {
		return "DJPavILzHBrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue230() {
		return "PHqAwCNdu1rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue231() {
		return "wCCzgjACyirtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue232() {
		return "2ujpMgotMqrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue233() {
		return "WRkc3vhw63rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue234() {
		return "nfz5EYXBVZrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue235() {
		return "BPsXBu6bPsrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue236() {
		return "2Z3t399wsQrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue237() {
		return "xHOuAE9tFurtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue238() {
		return "ubTCr2gU1HrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue239() {
		return "HhV8CxwzYvrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue240() {
		return "FjQkKouA0ZrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue241() {
		return "oQ9LM9N1rlrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue242() {
		return "nyOwiE1fWHrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue243() {
		return "f1dxLaJpDertCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue244() {
		return "PHg3WS9cMxrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue245() {
		return "gVZcYDz3eJrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue246() {
		return "VkzzEtvb1FrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue247() {
		return "3N3NsdLI99rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue248() {
		return "zvBitss1I4rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue249() {
		return "qyithxTsKVrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	/**
	 * Deleting or renaming a getter makes callers fail to compile. Classes already compiled
	 * against the old name fail with NoSuchMethodError at the first call once they run against the
	 * changed class.
	 */
	public String getValue250() {
		return "KN7FI73qSlrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue251() {
		return "UwbbLUwPswrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue252() {
		return "DzOaio6p42rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue253() {
		return "U2eAuILFjgrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue254() {
		return "HWgPnk2zINrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue255() {
		return "PpHRUAHKeqrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue256() {
		return "TvIEi8Nl9lrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue257() {
		return "9QFsKk1HAjrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue258() {
		return "i1WMtBjNijrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue259() {
		return "GpejpMAaqKrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue260() {
		return "dhb78H1cXBrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue261() {
		return "9RXZ3kvnVmrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue262() {
		return "rsjyu7MrrJrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue263() {
		return "5JaBoOPlPhrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue264() {
		return "xIUoMUuuFUrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue265() {
		return "PbN7cLQILirtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue266() {
		return "SOTvB9U76wrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue267() {
		return "CfWZz7DBr3rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue268() {
		return "o0wkmpsKz8rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue269() {
		return "T7b4Jchgt9rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue270() {
		return "35qcfMAGlYrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue271() {
		return "YcffnnmPeIrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue272() {
		return "YwZWZ9hP4SrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue273() {
		return "tCYR9bMHD7rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue274() {
		return "k38DHzD6grrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	/**
	 * String is immutable, so a caller cannot change the returned value. Methods that seem to
	 * alter it, such as replace or concat, return new strings, and later calls to this getter
	 * still yield ZukRmnmfIZJ's original literal, ukRmnmfIZJ plus the tail.
	 */
	public String getValue275() {
		return "ukRmnmfIZJrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue276() {
		return "9KWd5cXhX2rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue277() {
		return "zXIUiOWIMVrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue278() {
		return "Z8qEEtUmvcrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue279() {
		return "rRw2Hc6B8lrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue280() {
		return "2iBpSYjMtqrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue281() {
		return "EfetiIbKcsrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue282() {
		return "1lvaycdm7srtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	/**
	 * The lead 02kIPnbL0O begins with 02, the same two characters that open getValue001's
	 * 02ULilajWB. Short-prefix matching runs into the same clash seen with the CB leads, so
	 * comparisons should use the whole string.
	 */
	public String getValue283() {
		return "02kIPnbL0OrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue284() {
		return "0pycamIWQdrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue285() {
		return "Imz6vfmtXIrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue286() {
		return "E3B6Ch5ewVrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue287() {
		return "pv2FukDhfCrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue288() {
		return "YQoRkmhmnIrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue289() {
		return "bTa6HHzG2FrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue290() {
		return "XtOXxZfEu3rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue291() {
		return "sVQmJ5NihsrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue292() {
		return "yTPLGTvVPhrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue293() {
		return "6Wy6eXCuAmrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue294() {
		return "0t7YLGi3dlrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue295() {
		return "V6ucP1w1x0rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue296() {
		return "nE67yPyvIkrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue297() {
		return "S6JbEnTQmOrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue298() {
		return "EHse3UrNZTrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue299() {
		return "FqRODVZYC2rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	/**
	 * Every character in this literal is an ASCII letter or digit. getBytes with UTF-8 or US-ASCII
	 * therefore yields exactly 47 bytes, one per character, for the value xfyHRHfHK1 plus the
	 * tail.
	 */
	public String getValue300() {
		return "xfyHRHfHK1rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue301() {
		return "vb5dTNhF8NrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue302() {
		return "XzSMr8znrIrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue303() {
		return "eKRhJbToGirtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue304() {
		return "uaahw9qUGyrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue305() {
		return "95LCiE2qaQrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue306() {
		return "g3nGu9EYcmrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue307() {
		return "tDzIvSRMfUrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue308() {
		return "SQz7dc1vpIrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue309() {
		return "FXoYvk5Tj1rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	public String getValue310() {
		return "BvGxD4pVLwrtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

	/**
	 * getValue311 is the highest-numbered getter. Its result, qbspv5NPU8 plus the tail, has
	 * charAt(46) equal to f, the last character of the shared tail, and charAt(47) throws
	 * StringIndexOutOfBoundsException because valid indexes run from 0 to 46.
	 */
	public String getValue311() {
		// The literal is returned as is, with no trimming, padding or encoding step, so the caller
		// receives exactly these 47 characters.
		return "qbspv5NPU8rtCa7c874cba5a449b6ae71bf6dbabd72dfdf"; 
	}

}
