/*
 * Supplies fixed string values through numbered, argument-free instance accessors whose names run
 * from 001 to 414. The class declares no fields and no constructor, so it holds no state: any
 * instance gives the same results, calls may come in any order, and concurrent calls from several
 * threads need no coordination. Nothing here reads, transforms, splits or validates the values, so
 * callers decide what they mean and how to compare them.
 */
package dcloud.bMJAkA.chBtwS.p18aefdf907e44e2fbccadd0c57007a73;

// Accessors that each return one fixed, opaque string value.
public class EncodedStrings {
    /**
     * Each accessor's body is one return of a string literal, so it takes no input, cannot throw,
     * and never returns null or an empty string. Java interns string literals, so repeated calls
     * to one accessor return the same String instance. Callers should still compare results with
     * equals rather than ==, because a value built or read elsewhere is a different object even
     * when its characters match.
     */
    public String getEncodedString001() {
        // The literal is returned exactly as written, so editing any character changes what every
        // caller receives. Nothing at compile time flags such an edit, so any code that compares
        // against this value or looks it up would then fail without warning.
        return "prExT9JCWirtCcee50e1a86354c6580c285380e7996e1df";
    }

    /**
     * The class and its accessors are public and not final, so a subclass can override any of them
     * and return a different value through the same call. A caller that holds a subclass instance
     * therefore cannot assume it gets the literal written here.
     */
    public String getEncodedString002() {
        return "MOie5FNyCYrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString003() {
        return "6QpTvJjD35rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString004() {
        return "bx0ADpQpuVrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString005() {
        return "sr2udt8DMurtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString006() {
        return "ld6HoLeuKSrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString007() {
        return "JNZn53cLlTrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString008() {
        return "btGcweicsqrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString009() {
        return "6xVniiIcN0rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString010() {
        return "x9jzVE8DkzrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString011() {
        return "pxZn4KyQp2rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString012() {
        return "qRQ9JowjEBrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString013() {
        return "mR1yBqPaCxrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString014() {
        return "VTryE68kwRrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString015() {
        return "KEsTviEQUqrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString016() {
        return "gK9gvqmTXortCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString017() {
        return "UYZZFC7zY7rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString018() {
        return "85ATFd2BrwrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString019() {
        return "iSbgJLR1yTrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString020() {
        return "GqSO6C5SRtrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString021() {
        return "p6R64o1f0prtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString022() {
        return "bLXwl9BzzArtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString023() {
        return "Bz74muymrdrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString024() {
        return "V87aQH4GdErtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString025() {
        return "JkDUuBvDubrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString026() {
        return "KV85CBqAjYrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString027() {
        return "ooVG9HVBf3rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString028() {
        return "B0Hoby5y9KrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString029() {
        return "xthl4YGkI3rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString030() {
        return "AAVEzRL7JdrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString031() {
        return "V7FgMAHgNfrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString032() {
        return "LJicTcwN5RrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString033() {
        return "sIu5PRjGTWrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString034() {
        return "gHH5hX6fSbrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString035() {
        return "S1MjpUzA6ZrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString036() {
        return "QMf5UQojRJrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString037() {
        return "F9aNgKyjgQrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString038() {
        return "NjtaDT4GBrrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString039() {
        return "zJ0vkqV3wOrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString040() {
        return "nJCBzNyCf0rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString041() {
        return "IgmMsFyPHjrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString042() {
        return "EHVsGfWX8NrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString043() {
        return "Kf0aluWkjOrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString044() {
        return "kxxj2b9tACrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString045() {
        return "vtSlpQRExTrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString046() {
        return "2NEuTgdUhVrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString047() {
        return "WNDZGZmLE5rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString048() {
        return "GWsdlYj4furtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString049() {
        return "n8PGtduaFxrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString050() {
        return "ZLL2va5d9ortCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString051() {
        return "bEve3Zo0portCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString052() {
        return "TSLmsJypf7rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString053() {
        return "yVVPuFm9JKrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString054() {
        return "xwfAF66sIurtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString055() {
        return "6ABQ1pWD2ortCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString056() {
        return "odZPKSzjPqrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString057() {
        return "KW3QhoQwfurtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString058() {
        return "igBBTQ1du5rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString059() {
        return "IwjE5KoStFrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString060() {
        return "xSomSLveamrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString061() {
        return "LbIUqDIMXTrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString062() {
        return "0wL1Pdm8VOrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString063() {
        return "8cnk9ACXlxrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString064() {
        return "sGgXDxE0XPrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString065() {
        return "HtX1NXQWbbrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString066() {
        return "J4leY9FX8xrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString067() {
        return "FArCPodvyertCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString068() {
        return "euCcogfpNUrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString069() {
        return "b7a8z75pyzrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString070() {
        return "yPp0VHtSolrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString071() {
        return "u8Pf58d3BnrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString072() {
        return "JD6tVRfs0GrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString073() {
        return "2acdoaZGGVrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString074() {
        return "uoX2T8LW79rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString075() {
        return "Gp8g0xhVHartCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString076() {
        return "Txfpq8lBR2rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString077() {
        return "0qsofyQyHVrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString078() {
        return "UUv3gFS3WertCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString079() {
        return "y96VxDnnLSrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString080() {
        return "hfdubxLNZ6rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString081() {
        return "QjITlkaWLyrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString082() {
        return "zHxk7sL8w6rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString083() {
        return "EuszhP6RLertCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString084() {
        return "fkmHrY4yzCrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString085() {
        return "lA5ro83m0zrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString086() {
        return "XoQd2u3TAVrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString087() {
        return "LJiSitRTBMrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString088() {
        return "wvRGC9n9a9rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString089() {
        return "Tl8HhcWUBArtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString090() {
        return "vwExHTUeOFrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString091() {
        return "t29VaM61iWrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString092() {
        return "tnKi5rT5BYrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString093() {
        return "Thc3dg7KLBrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString094() {
        return "2ar8dNM3hkrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString095() {
        return "Dfo4cLKGbTrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString096() {
        return "9FztyZmptPrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString097() {
        return "gCTHdR2J3drtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString098() {
        return "4PdtncPN6VrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString099() {
        return "OM6CovLcc2rtCcee50e1a86354c6580c285380e7996e1df";
    }

    /**
     * Each name carries a zero-padded three-digit index, so a sorted listing of accessors matches
     * numeric order. Here 100 sorts after 099 rather than between 010 and 011.
     */
    public String getEncodedString100() {
        return "Fhkeh5mgDdrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString101() {
        return "RJTkRx6uuPrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString102() {
        return "5Qpe8R5zH9rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString103() {
        return "HF1FRmvnygrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString104() {
        return "yH0VCWSzDFrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString105() {
        return "zmGBEdO63nrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString106() {
        return "dIO7kttFKNrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString107() {
        return "pP8DJTTOH3rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString108() {
        return "ZD5C1Cf1DSrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString109() {
        return "C8bZI2AxZqrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString110() {
        return "2kSqT0BEWhrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString111() {
        return "RdeXYRxwDrrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString112() {
        return "LezMCqaSmcrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString113() {
        return "KAEt8EqyMXrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString114() {
        return "k1NLkVx1l9rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString115() {
        return "tSUEYgwdR1rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString116() {
        return "IbMf6SSzSOrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString117() {
        return "VaqiGQ8FhhrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString118() {
        return "B9MC405N4XrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString119() {
        return "FFUt0fJbTcrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString120() {
        return "1b7Q7tn6hjrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString121() {
        return "6JUiUYrchdrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString122() {
        return "ZEKc0uNmOVrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString123() {
        return "tF2uPIEK5zrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString124() {
        return "8Zbz8dHn2zrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString125() {
        return "NZVFdkYN1artCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString126() {
        return "elLToHuxSrrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString127() {
        return "TLP6Nt9S7FrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString128() {
        return "Os98927KD9rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString129() {
        return "emfvKzDwNyrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString130() {
        return "FAeZygZsIirtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString131() {
        return "cw0T7jIorartCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString132() {
        return "lzKzxUULm4rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString133() {
        return "yxgfeYgYwertCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString134() {
        return "iV0lQruOkrrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString135() {
        return "xZr6TYpa7brtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString136() {
        return "9cdAk8Pv2drtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString137() {
        return "D8VsGDC3BcrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString138() {
        return "IjNFCNzBSqrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString139() {
        return "ndA9qLkG0hrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString140() {
        return "sPD5goDMijrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString141() {
        return "y0TEAPOZ3ErtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString142() {
        return "pc8uPUXIKertCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString143() {
        return "U5xT771NmWrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString144() {
        return "LKj7SL5Q6drtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString145() {
        return "TZ8L2IJq2xrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString146() {
        return "arOWX9AuwXrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString147() {
        return "0cwDw8qdnmrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString148() {
        return "P3b347x1tHrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString149() {
        return "112oyzU16MrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString150() {
        return "YXj8zXSLdertCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString151() {
        return "Z0WCKVhMGYrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString152() {
        return "5ch8adMb28rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString153() {
        return "C1AwCmG3aQrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString154() {
        return "KKRLFuZtVBrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString155() {
        return "qchd6Y8h3WrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString156() {
        return "eZ4NyMcWncrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString157() {
        return "cQhhAmFom2rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString158() {
        return "b1E7H9fUTyrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString159() {
        return "OiNTV0kzeartCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString160() {
        return "rQb0WGeOtCrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString161() {
        return "KAuMeeQS8jrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString162() {
        return "yqDf7lO0aKrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString163() {
        return "7zH99DiiaartCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString164() {
        return "sq03GC9Mb9rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString165() {
        return "y9EU4dSEN5rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString166() {
        return "39O8winY4RrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString167() {
        return "fLymQVdK5brtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString168() {
        return "oxRsjLFRigrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString169() {
        return "h78Rl9Rh1jrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString170() {
        return "yAvUuDN5eRrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString171() {
        return "VZHxcMiZnUrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString172() {
        return "wZudEgrMEIrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString173() {
        return "xh22fsXNRtrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString174() {
        return "6gaIMapwDRrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString175() {
        return "2CsW7TYgJArtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString176() {
        return "C1nC4OQtFArtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString177() {
        return "9Y6ll8mSykrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString178() {
        return "aVj4JdVc8PrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString179() {
        return "gUjoaYk4D3rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString180() {
        return "yx0R2u7F5hrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString181() {
        return "nhV1aOzBvRrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString182() {
        return "f7imIPvOOErtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString183() {
        return "AdT2EWdjCurtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString184() {
        return "xiee4YPgxfrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString185() {
        return "Zx0RpIeCpbrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString186() {
        return "ZFO91hplw5rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString187() {
        return "cjSMqakvvrrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString188() {
        return "YFZbfI03yfrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString189() {
        return "dElgBdIGt7rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString190() {
        return "P7exnFecj5rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString191() {
        return "GMg83R03furtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString192() {
        return "j09X0QtdcertCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString193() {
        return "pIUmmltdirrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString194() {
        return "iSyxEvkE7PrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString195() {
        return "QJVA3ALHt6rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString196() {
        return "Nwo6aP6jHertCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString197() {
        return "sWfxRxupPwrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString198() {
        return "zucbh9W6DqrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString199() {
        return "L9fgEEDk7CrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString200() {
        return "0d7UwQdawwrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString201() {
        return "IeFNN2jmL4rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString202() {
        return "eHi7uz4UlxrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString203() {
        return "gQbEOqPlYertCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString204() {
        return "iwkApWDNNjrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString205() {
        return "4NprLr7t1FrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString206() {
        return "XNIEp55J40rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString207() {
        return "jZMUTqJrafrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString208() {
        return "i09wVH1yYBrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString209() {
        return "ErN022XA63rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString210() {
        return "ZmzHw0DmxVrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString211() {
        return "1WiBBHevsDrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString212() {
        return "czHYmxf25OrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString213() {
        return "ka0AEJ7KyartCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString214() {
        return "GbGXk8xddIrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString215() {
        return "C0moHnrs53rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString216() {
        return "FVYiI0aDZBrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString217() {
        return "B7X035QCW2rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString218() {
        return "9KFTZBJ6elrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString219() {
        return "d4B5N3oRFartCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString220() {
        return "DW4A8kh3m6rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString221() {
        return "ZEb8niqpr2rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString222() {
        return "nGwpiHvcUArtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString223() {
        return "F6mfboqD54rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString224() {
        return "4VmHVdLMhsrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString225() {
        return "TmAU6moy3srtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString226() {
        return "e54Pw11bdUrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString227() {
        return "aN7WgLOjp7rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString228() {
        return "6TKA5mJ398rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString229() {
        return "2DGR0R2aCZrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString230() {
        return "dc4Be7kBShrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString231() {
        return "06II6yrdvArtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString232() {
        return "6xbk7xP46frtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString233() {
        return "EpiUmCk6FSrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString234() {
        return "ae87nbQBqGrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString235() {
        return "xYhKZnU8AzrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString236() {
        return "yrvuWt4yrkrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString237() {
        return "jMjELIYs7ErtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString238() {
        return "sEXAr8BDAfrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString239() {
        return "JNgACV8PUrrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString240() {
        return "wyE9AcVZ5KrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString241() {
        return "LBz3Dbna2JrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString242() {
        return "9xFwUd5F53rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString243() {
        return "jtzNmsWxzertCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString244() {
        return "LdZh7nrpVqrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString245() {
        return "jrbNZ4Q6XBrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString246() {
        return "oQvPOch9PQrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString247() {
        return "aMuDEXV0YDrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString248() {
        return "ErJhAL96UNrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString249() {
        return "YGahUAd5MsrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString250() {
        return "pGu5hXD9N1rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString251() {
        return "adu57BXfPSrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString252() {
        return "nOjhu4wQqgrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString253() {
        return "j5f7RSaoIxrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString254() {
        return "KlrhJOU32ErtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString255() {
        return "5iTs6xpTZ4rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString256() {
        return "lwNqqR7KPArtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString257() {
        return "GTiDIlXMjhrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString258() {
        return "9YWxBDTCN5rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString259() {
        return "Rqwh0egnFtrtCcee50e1a86354c6580c285380e7996e1df";
    }

    /**
     * Each value is reached through its own named method rather than an index into a table. A
     * caller therefore picks a value at compile time, and a misspelled or out-of-range accessor
     * name fails to compile instead of failing at run time.
     */
    public String getEncodedString260() {
        return "CGA7ULe81ortCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString261() {
        return "V6joBBcuu6rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString262() {
        return "dv3ljt698prtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString263() {
        return "Jw1RfWEpJGrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString264() {
        return "ktrLYU9CDXrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString265() {
        return "0ExHLaWep2rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString266() {
        return "zWb7crBBuTrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString267() {
        return "6gmVH7SUyFrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString268() {
        return "nZDdJN5srYrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString269() {
        return "oDEhd8JMDWrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString270() {
        return "Q9GEBWFNwbrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString271() {
        return "XzB2XuEtotrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString272() {
        return "bgsaHlhzportCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString273() {
        return "t8NoHFTcIErtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString274() {
        return "mE7ptEwrzZrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString275() {
        return "qeosSKSmLVrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString276() {
        return "O7hgX7uaLIrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString277() {
        return "ctkdQKfGKUrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString278() {
        return "dJc2j04yVWrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString279() {
        return "vND1liI3EjrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString280() {
        return "QAeEJeGfnsrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString281() {
        return "j8Q21PQu3BrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString282() {
        return "pJ5rucFryLrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString283() {
        return "PfveDxS535rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString284() {
        return "DEjA0nUHiwrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString285() {
        return "O2UMYBNRfPrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString286() {
        return "tFxmKhwMzZrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString287() {
        return "v63xWZUMwlrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString288() {
        return "lr5N4DPNOHrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString289() {
        return "dwUCQSt2BartCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString290() {
        return "ypWCQ01zZXrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString291() {
        return "dTeWu5wG3MrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString292() {
        return "0xVhAGgF8frtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString293() {
        return "Af4iWCV1YsrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString294() {
        return "BDg08NUCSIrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString295() {
        return "HHkNhoXzyOrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString296() {
        return "I5d4eHH4zXrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString297() {
        return "XbXzPAufMBrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString298() {
        return "kKWiYxI62hrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString299() {
        return "5GsbK1ZanirtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString300() {
        return "VtcW1N6D5FrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString301() {
        return "8ZTrMvyqkGrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString302() {
        return "z70IwVultFrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString303() {
        return "6P9WiSoG71rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString304() {
        return "ySib1zX9WUrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString305() {
        return "JZ9ShmyE6ortCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString306() {
        return "ozdtn8dkUxrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString307() {
        return "OEHVdbJ3OtrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString308() {
        return "5KdFPQYs2srtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString309() {
        return "R9nnpZXH5LrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString310() {
        return "OmOD3IIab8rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString311() {
        return "Z0frtMFx4yrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString312() {
        return "0wVFfUywBIrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString313() {
        return "MGIYFu2E1ortCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString314() {
        return "yEdridQm2brtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString315() {
        return "vgbd7DY4utrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString316() {
        return "ta7SeEHAUnrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString317() {
        return "8geDR2D9J5rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString318() {
        return "2sV9Ppk2o0rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString319() {
        return "v9dN8ahOwMrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString320() {
        return "4NMy8ftObPrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString321() {
        return "fSc0nMarq6rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString322() {
        return "17LIKT4GO2rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString323() {
        return "52ovRLTWs3rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString324() {
        return "Az7kZkBkDCrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString325() {
        return "MGH2bVi37QrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString326() {
        return "SMmcBSIXnsrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString327() {
        return "galdO2M4fqrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString328() {
        return "c3JGDYd8OmrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString329() {
        return "k1XyFAY5KRrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString330() {
        return "tNn3lYKSZPrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString331() {
        return "1Q7E5cBuDnrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString332() {
        return "mbmfft8QhjrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString333() {
        return "Kw8JcjcaNXrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString334() {
        return "3KmQdKsnyUrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString335() {
        return "RhgQcSJIeertCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString336() {
        return "ddTgVB2HizrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString337() {
        return "IJTxBryqGZrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString338() {
        return "jy6L7Qze00rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString339() {
        return "0SMrQkQ6BUrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString340() {
        return "Usy2MtGekVrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString341() {
        return "trXDiQXP1KrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString342() {
        return "yHPEc29v4JrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString343() {
        return "LR680r4ZcFrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString344() {
        return "BapQdaBHpVrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString345() {
        return "5gQ4dtxccErtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString346() {
        return "EqypO4C1OfrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString347() {
        return "u3NZN9UrhBrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString348() {
        return "E8086A9GQtrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString349() {
        return "20FDQpgplvrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString350() {
        return "9vCChBvQB8rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString351() {
        return "oxu8ziFEw1rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString352() {
        return "mxD631jtOhrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString353() {
        return "fRbTeyaaHyrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString354() {
        return "ucxzUAWMTdrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString355() {
        return "UVjseyqEoPrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString356() {
        return "HjvkfhTVUTrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString357() {
        return "DOh0YiszIsrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString358() {
        return "Tiqi1uN88jrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString359() {
        return "UNj3RGJ6AnrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString360() {
        return "gNZ3w28T9ertCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString361() {
        return "evln3k4S2DrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString362() {
        return "26dR6SmezTrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString363() {
        return "itl72sPE2HrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString364() {
        return "zAENmA4sikrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString365() {
        return "F3pZo9F1g6rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString366() {
        return "z4s1JLIwFjrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString367() {
        return "oH8b35sV0RrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString368() {
        return "NtQzCiOfLZrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString369() {
        return "kiYVc3HCpertCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString370() {
        return "DCD6aYmPwPrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString371() {
        return "dDsxKUjJqWrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString372() {
        return "ItBvcpu1TMrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString373() {
        return "2WzwMdGE63rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString374() {
        return "iRRxamT59jrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString375() {
        return "uBXQnf5HNDrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString376() {
        return "Z0gh3TrzqUrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString377() {
        return "qCLvZjcbfCrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString378() {
        return "uD4RdtN8SertCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString379() {
        return "AiFXm4Ln70rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString380() {
        return "ITt00n5MBlrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString381() {
        return "2xKenRuk0vrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString382() {
        return "LyKhQSTtoxrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString383() {
        return "7fLPJSHOibrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString384() {
        return "csxQbfj3DIrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString385() {
        return "9wrx1tq2tvrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString386() {
        return "mBhNrnokt0rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString387() {
        return "3KRfCDvWO7rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString388() {
        return "4WRW34zlSYrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString389() {
        return "LlV7praPnWrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString390() {
        return "ocv15ffAMErtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString391() {
        return "jyv8PgvhLQrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString392() {
        return "ESK8vYVrRyrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString393() {
        return "why3CnhTGNrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString394() {
        return "GCeWcGoIDlrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString395() {
        return "rrDa49ciYhrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString396() {
        return "9nlIYAqjC1rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString397() {
        return "JIzH5kEo58rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString398() {
        return "FNrZoRwRrgrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString399() {
        return "QutKj0Eo9QrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString400() {
        return "50jSJ9x38krtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString401() {
        return "LSIxCkARSwrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString402() {
        return "cUdRnnwZRartCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString403() {
        return "GOZOevJQu2rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString404() {
        return "6ebuJ7PizjrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString405() {
        return "pP9ayOpD85rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString406() {
        return "dZwPSWKb2grtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString407() {
        return "PqwtX0Rb2OrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString408() {
        return "CLNiXvd2C7rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString409() {
        return "CoHcYopwOQrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString410() {
        return "IAXxEX6Si5rtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString411() {
        return "UwN6AJHVTsrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString412() {
        return "WXYOGEPTeZrtCcee50e1a86354c6580c285380e7996e1df";
    }

    public String getEncodedString413() {
        return "8puo4f1MHwrtCcee50e1a86354c6580c285380e7996e1df";
    }

    /**
     * Highest index in the sequence. An added accessor would take 415, keeping the numbering
     * without gaps so the names stay in step with the sorted order described above.
     */
    public String getEncodedString414() {
        return "rpVer3yD4JrtCcee50e1a86354c6580c285380e7996e1df";
    }
}
