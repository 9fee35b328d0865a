/*
 * Holds a fixed set of text values, each handed out by its own public no-argument getter that
 * returns one string literal and does nothing else. No getter reads a field, takes an argument or
 * calls another method, so the result never depends on call order, on which instance is used or on
 * any earlier call. The literals share one hard-coded ending after a varying leading part, and
 * that ending includes the class's simple name. Callers create an instance with the implicit
 * no-argument constructor and call whichever getters they need.
 */
package dcloud.b92qOp.c2oNkT.p05b264cdc0a74675a08418eb3886ebe7;

/**
 * Declares no fields and no constructor, so the compiler supplies a public no-argument one and
 * every instance behaves the same. The class is not final and its getters are not final, so a
 * subclass may override any getter and change what callers holding this type receive.
 */
public class Cf013b8f7a627456fbf3811acb144dd00 {
    /**
     * Returns a string literal, so the result is never null and, because Java interns literals,
     * each call hands back the same String instance. Callers should still compare results with
     * equals, since strings built elsewhere at run time are not interned and would fail an
     * identity check.
     */
    public String get405a71664d7a4985a00eccb45cc3b84f() {
        return "OVR3Ab9gVQrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * The shared ending of these literals is typed out in each literal, not computed from
     * getClass(), so renaming or moving the class leaves every returned value unchanged.
     */
    public String getaa534ab5e9974608af58a61f3f00402e() {
        return "PPMsCdFywYrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * Editing one literal changes only its own getter's result, because no getter reads from
     * another.
     */
    public String getbd04e3cc343145018f22e8ebc519187c() {
        return "fh2i00knGqrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * A method that returns a literal is not a constant variable, so calling classes do not copy
     * the value into their own bytecode. Recompiling this class alone is enough for callers to see
     * a changed value.
     */
    public String get335decee394a425aa18c5b74a7b69fff() {
        return "RmU6dbiXIVrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * The literals contain only ASCII letters and digits with no escape sequences, so length()
     * equals the number of characters written between the quotes.
     */
    public String getdacef9cf44544ddf97e7f2974a70462f() {
        return "YbPvFtIykErtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * There is no mutable state here, so calls from several threads have nothing shared to race on
     * and need no locking.
     */
    public String get72c66bc074f448b398696367a4fdb9c3() {
        return "JcnVOYj53zrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get4c34fa8bdc4c4fdf8e23400815d3c6c5() {
        return "uftcrZDr7crtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * Getter names are "get" followed by a hexadecimal token. The compiler rejects two methods
     * with the same name and the same empty parameter list, so a duplicated token fails the build
     * and is never silently overwritten.
     */
    public String get410ce9514f6149bf9d711a774dc77996() {
        return "3VyJTvqTA8rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get0b299a68d26e49a28790bbe4e70d0143() {
        return "pwMwFIGaKortCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String gete04f988bf66d4eb99e9ae85ddea74686() {
        return "pDDCndfI2krtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getdb03c34d6bf4456384c3842881f967e7() {
        return "EQF42yOfHDrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String geteb4841b3951347e0acb54f46265c1b23() {
        return "Zb6QG8DV0WrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * Nothing is cached or set up lazily, so the first call costs the same as every later call and
     * the value is available as soon as an instance exists.
     */
    public String get3a697d5f48bd4d0f96add93802345baa() {
        return "lZJeZnuKJortCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getc36dd7a3dfb64eb2b252aeaf4be20e07() {
        return "Rkm33ZtzGJrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getf7a903773c6b4c5695edf9ea6f3dd900() {
        return "CuZPYUfQEDrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get3f79becd85c04b02a71115a37c6aaf4e() {
        return "nl87NCB3k2rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get3146d025ea6143ce9c393f1d606027a8() {
        return "5eSe7XBdowrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get5a065ecb5c20426cb9e16b47736eeeb5() {
        return "P7zIXcNA6DrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getc258fcf060df451ab22a463c80e9ef31() {
        return "cA44YGKTrXrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get672b16d1630541f585a402cd0c7b9d28() {
        return "PZNG6OYazfrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * Because these are instance methods, callers need an object even though no getter uses one.
     * Any instance yields the same string as any other, unless that instance is a subclass that
     * overrides the getter.
     */
    public String getb6cd52b9abd94c6a9bac922963393e67() {
        return "c9ZVGCygqFrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getf81693043f0a49b68f00b5e94cbf6887() {
        return "9uM1O2w1X8rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String gete22d2b520cd5484e839a4ecd4e0d6256() {
        return "IbcCDy4GpOrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get655a2cb5208640af918a9dfe0251ffdc() {
        return "0X2pQMa6WtrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getf2b06e09836847b78d2cd4a764c32fab() {
        return "cEMJ661JNdrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getf2fe16fce4584f1884f6531d7c40f3f4() {
        return "DM7pCjjJIKrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get24d546bdcfd840209806e494b2dabb81() {
        return "8234AtTI67rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get0678234e0fd64779aeb7e36eb86dbfe1() {
        return "uGB16BtaDcrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getc47b46bbaf5644708af429d7fa1249bf() {
        return "DW2HMdvGSkrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get625fb664b40e4786bcf5bec2f1590257() {
        return "tBHCxO8KDKrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get1e0a5f13db04485cb2e0c460d67bdcfb() {
        return "tBRRiytJodrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String geted88258ada5544d4bed0247ce4ecf050() {
        return "yWgbWnq45urtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * Each literal is stored in the class file's constant pool, and each getter adds entries for
     * its name as well. The class file format caps the constant pool at 65535 entries, so growing
     * this class without bound eventually makes it fail to compile.
     */
    public String getd4228704bb1746a1af817e04683f1abc() {
        return "wNJouf56D0rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get4aa716dbfe0148b4a142e911c55a3b73() {
        return "YzucJZW0kmrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get0c736197c10b43479fbd091c32fe9e45() {
        return "8bhamMxI3QrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get5fd70199e17e43158c8ea245ad4c77cd() {
        return "ZGocyhPeryrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get3ccbe665406a4dc99291b12dfdbf7768() {
        return "o80HKG8JkSrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get139b47db00764aaa95a9ce88960f18ec() {
        return "lXgCoHduJCrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get8cc3e8c1c58649a6a3771d82b278609a() {
        return "yGslY2dqEirtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getfcaa2fa1f30d41f2be82083357a21cdf() {
        return "4XpAM5iQY1rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get59addf5a616c406aa4b978ab8f4229bb() {
        return "kdHKFZTq1srtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get18223346135a4096a6467fe3bd6530e3() {
        return "hKrOwKSlO3rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get5dba7e21ed364616a019fda8e445f0fc() {
        return "jEY70ERdzMrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getd7a20179ed974e6c9f814283c124c039() {
        return "xWC1nc3vYYrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * Every result ends with the same suffix, so code that tells these values apart must look at
     * the leading part. Comparing only the ending would treat all of them as equal.
     */
    public String get8a25cfd46daa45c2a2a85874ca4a5e1b() {
        return "P66pOZLjvPrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get5c230668d3d44edcac35905a17c8e4a5() {
        return "LbDkqDTW8srtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get64898068e3f0490eba0b89eac64fb303() {
        return "NC8lHj5iWfrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get0f945b015ad94a27a78c2636ac64e77d() {
        return "xBZT4LAYRnrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get507f977b366e4922b5896280db258564() {
        return "wB4XMx2lrArtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getd786f7dcf23b498f971345a41e521b21() {
        return "clgmH3YWPvrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getbbdffa92f6404e4b8a28cdda46f05395() {
        return "SWH8aIsX1brtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get774de0d6ffe845b3956667f797a70adf() {
        return "p9NE0aYg6xrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get8323505cbc6a4c5ea12d6110a5725be4() {
        return "HrAEdqqgWWrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get87664411efe046568a764e823c2f5600() {
        return "VR3uaL1FEFrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getba59ab6e7647456bbac669df8ff779cd() {
        return "vAFRly59MQrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get8592e536a70a44eca409940df16bb0b4() {
        return "wgVOxafrC8rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * Each result starts with a differing leading run of letters and digits, and the shared tail
     * comes after it.
     */
    public String gete94012d980b349649d65979872db9b58() {
        return "iXfXZAR5QMrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getec8a382e947a41798b8a8f22b2cdcf51() {
        return "eRLajfC5pCrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get58dcae627feb469b9ec1045cf45313e4() {
        return "1RbJwWnQkBrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String gete3e8aed0b51b4c688313371cc7c3b163() {
        return "HowjDuWIabrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getc3eeed3a1d444d479b57c402fa2db8ca() {
        return "flqWZ51MF2rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get8f0455f64b99440fa0f56d1295b89b87() {
        return "dHcdpErQjcrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get79b4932eb0e8433ab77eb7e1e6b9475d() {
        return "RAPKPpVCQqrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getb7d6d4401910436d9ab5046a16e182be() {
        return "DKiRrGYNqHrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getcf056759e60e42289ca8794cac863784() {
        return "AarU8YitglrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get87b703ed98474adb919fbb12332d8a46() {
        return "0H1wznrGvjrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getf6ee03673fad43f0a49cb46c6b4e4a4d() {
        return "n8x3kPRBeLrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get2682cbe4334b45c8a2a28d64a99b1a9a() {
        return "Cr4T1QznfWrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * Reordering these getters inside the class does not change behavior. Java attaches no meaning
     * to declaration order, and the order returned by reflection calls such as getDeclaredMethods
     * is unspecified.
     */
    public String get9979d3ba57b94afe92329efbb2f76ed1() {
        return "mjmhbmiOwgrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getd022781ef1da4a399d3986ee7d6c7875() {
        return "CQ4nL24NhurtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get4e4a58d22a874402b4fdc6d49f8bf419() {
        return "3YxvS3OI1rrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getc8c048c5a65d4c6fa6ff326c1c16250a() {
        return "EyLZtu19S9rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getdd95812d9be9454095d141b2e489995d() {
        return "8ecUzftkt0rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get9b37e670c53b46f4a4966459bc251808() {
        return "yXJAI8y3p2rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get6d890160ac0c4d1582752f112cf46b9e() {
        return "yVuTO4sEr6rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getf1b41e867c714742a7f279e308fa7dca() {
        return "22WzfkkmOurtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get2e7f1fae44df497da09b59d904ad25f2() {
        return "2dAxXC4xegrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getbc658184e2a74c8e9d86f64392ba9ea4() {
        return "ISuxPWLn4XrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getb9bc0db5f98d4cb489ffebedb235151f() {
        return "ALqcuDOKKjrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get2dec9aabb7214ec1be2878a6a66b1cb8() {
        return "2eAcPYEQfnrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * Callers that look up a getter by name through reflection must match the full token exactly.
     * The names carry no prefix or pattern that lookup code could rely on beyond the leading
     * "get".
     */
    public String get41c0ffd6eda94d2489edd23250149fea() {
        return "hFVztiT59YrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getf9dcdfbe866840b995e5f2afa59b4d51() {
        return "ELL7GfKDjVrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get6c6ee31bc3854a798dd6c61e038911a8() {
        return "5wjIvMJNSyrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get97b68dd04bfe4327833868f17ced9a6c() {
        return "ujvrD0bKxJrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getd832020feefa485aa8ff9da14eaa9972() {
        return "fAeuyulC7brtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get5680cfa3a46d45eda309d859b955f726() {
        return "PQ2azlj4e2rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get5a267b05ab2440d181c5f689f6947be5() {
        return "i6mOSscoQHrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get1a88af16311e427d94bb8f3d8ad016dd() {
        return "9bJynH7huartCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getaaff606da12c43fb8158e4d02da114a3() {
        return "Yl7sKVM2x0rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get0593ff1279674a43aeb5c85dd3044eb1() {
        return "rk9Cy2s9surtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String gete2fe7954ad694980ab3c52ff7b53580f() {
        return "WO3oZWmkp6rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get132bebe438e049baabb5172537653f2c() {
        return "YeHeHCcuZXrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * A subclass override runs in place of the literal-returning body whenever the call goes
     * through an instance of that subclass. The return value then depends on the runtime type, not
     * on the declared type of the reference.
     */
    public String getcedade572bf3465ab2d3278d55f4ddb8() {
        return "7e3N7iKOTvrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get4291b8affe4146b9b5109544710388fb() {
        return "bRIthr23QSrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get51d8718c6ed147c8b79ef9b43758cad6() {
        return "34OOaXsTDqrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get8802651e2a524ea395b3e68fe2676e7f() {
        return "60YQZ8E0VWrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getfa65e9cd8b9a429b8806dd7c618ec24a() {
        return "AEzrV0JoecrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get9d55113ee5e64427a033e5365c98b0d3() {
        return "NIGPguSBCsrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String geta582a39d7db94c0c9f7b47144ac03db5() {
        return "y70pUecMqnrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get4ff5754f964549298027d347a186f5f4() {
        return "FggqeyTebtrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get1df6fa07885a47da9f36f423aba4e37c() {
        return "OAPvIdgJT0rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get3e8f28f1ec0740f4be5f3729a15aebbd() {
        return "HKoCNe1qc8rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getc67f6fedc585494692f7f648cb788c0d() {
        return "JRk7LeCQ4lrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get493684853f4a4b8d8afc4e5dae9194fc() {
        return "UOslL7AzETrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get4f23253a27a8495faeabac3a984b67aa() {
        return "RlT38pJ1cfrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get9f53b1f2db3c4c2f87aac1eb1ba69028() {
        return "fIzY1zCxBurtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * Like the other getters, this one cannot throw under normal execution, because returning a
     * literal involves no lookup, allocation or I/O.
     */
    public String get0918f5ad01394661a013a7054e5ed166() {
        return "863GU2nehurtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get85247c7eff824c1ea255ed2f151bfcc0() {
        return "2TniOA4NWbrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get5f672d6dcaba4f18a815a39258921ea9() {
        return "aPtSeEiOQbrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get2f4c822840934214956a66ee486c2b2b() {
        return "ri9V0ABogArtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get3ef0fc30b08840aeb7fc2acd1c316a6d() {
        return "0Dxa3Uz12lrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get39886483ff1342cbbfe2447748e9843c() {
        return "jaUUqGw2sBrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get490d3668cf534cd2a738dc3843c05a3d() {
        return "ZaPFDlLFIirtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get4f3ed6603ca0435eb8c42a50687f4be8() {
        return "EobpLbqFwrrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getafe47524a72b4f1594b0a903445b1860() {
        return "YdC8ZrOdoHrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get8ea2644b659c47709f5114f8cf96f21a() {
        return "uz9KahmhEnrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getfe9b1ff3755542279cedd3f161f47ce3() {
        return "ARrtoZX9ShrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get50ff9934ece24fae89ab029747eb6f72() {
        return "7Br9a3t0G0rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get9a8d58091fc5479484f97f449efdeda8() {
        return "LHwXN0eZtMrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getea7c4590caa24f7ab5bf09cecb477536() {
        return "CXRszbnOOprtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getd883f197c7044439ba70cd06a3dc4689() {
        return "Kfhf7kDPXlrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get16bcfeab16e74d369dd1d39b3eb85d9a() {
        return "uZSUuZObTdrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String geta66d9f3cd61f4d12ae4b60cbfbfcd1c0() {
        return "eef2KDJyCfrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getae5923bd2fab493d96c96948520772d0() {
        return "1fDJCS0JIdrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get4fcba9c47d504829945f16a36734693d() {
        return "IWcYc7RS7FrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get1dac56c913084df28920c9fc36a5b79c() {
        return "R02InSuAR8rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * The returned String is immutable, so a caller cannot alter what later callers receive
     * through this getter.
     */
    public String get06e5ccec914c4f148fdcccf45d669418() {
        return "rzh1AdGD0brtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getc4750042d7204d188a2f4c8cdd1f5289() {
        return "F5Ik6TrLJYrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get34185ff238b34f9d9509b783fbad6f5e() {
        return "J5nmA93SRJrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get97a0c49bc0364f48b4b3e6c064dc3509() {
        return "Q72xl3BezurtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getf6ff6abb4a6f46778f6b68aaa7c02966() {
        return "8JuM8sFJfVrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getf243cf95716d48d6990686f433545f85() {
        return "fD2jHUpzGwrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get5a39e55bc9594faabab8d2e1c1640eec() {
        return "0hYBY165bcrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getc0ab7b52a3714fefa98dc736a62a8d00() {
        return "MW3lnijeMUrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getc79f1a1ca3ef41f2b845349db24bcd3c() {
        return "MMfSSvnIYCrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String geta24d5fdb73ab43599f902dbe00fad314() {
        return "zbUYxNYlYkrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getec635d8671d54d15aaf34025dbf3e717() {
        return "UMOJAnHoeLrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getbe9ebb29ed56456a8ebe8ab524c72f73() {
        return "0M0x2JDfRirtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get6836fdebfff54e70952a47c6ad4943af() {
        return "iQLp3RuTJdrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getb4675353366a419998dace9dfec93736() {
        return "203rrlyQoertCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getcd325b2d0e774117b0b737e3ac2bbaff() {
        return "h1HjuDmIBTrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getc3e89e4d694943419d4a6dd758fcfb4b() {
        return "210SqiPgOGrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get3c579feb9eb14d2b84c8ea6353f52438() {
        return "xj1SUwvqfOrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get269d4ee1d16a4a608546c53704e82242() {
        return "pIAvFlgcF0rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get7a7dbddfaf83472d9faec9cab4312e77() {
        return "pTlOctg9WMrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get6d4704d4edf94a53896ba940dd3f83ed() {
        return "snAh7IH9a4rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get302f51ab19494b4099784a0934c73c86() {
        return "PSAordzSpzrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String geta29eb7a95f3e4b0e973f77e4264cd3bf() {
        return "Sj7CuSiuVJrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get0487fd8ae73d4075a63b049b3c9c42c5() {
        return "ebjYNEjXesrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * Returning the interned literal means repeated calls allocate no new objects, even in a tight
     * loop.
     */
    public String getde78957982aa45b682226d89303828e1() {
        return "Vuw0Hx7O3XrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getee311c78190647909752e412560115cc() {
        return "dTmrG0aYMHrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getb3212b2b9ddf49c297467c9bff6b8336() {
        return "qNdtKoNba8rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get5f09cce6a4c14451aa84f3701ebb18e2() {
        return "mk20yRgiTMrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getf6470ae712f1453fa503a7e348ca81c6() {
        return "GOauN3JMTCrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get53fdf343e3e74879b9ee0fedec84da24() {
        return "zHCo2RgwUCrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get3537cdd3cae541c0be2219a5d51215c6() {
        return "NcGWUlMv0ArtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String geta40078be01d44cacb3b8de6406b7f94a() {
        return "bMXPbA72L1rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String gete95fed0c16e84955977a328010949cb2() {
        return "0bVTks7UVfrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getd6c28e1157d24310951270eceb365fd7() {
        return "VsNJwBAA8qrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get8c0dd7c39afe403798b279b76e20b5e4() {
        return "T3TZIluA9hrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get1dffcdfc7cfa42498419b766f1cff4fb() {
        return "5GTn34R66krtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get820ec3dc53f34bc18fa8acdff97d73fd() {
        return "6bbAd6WvxOrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get9215084f6bdf4452bd3b396e9bd281e3() {
        return "sPQI26TOL5rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getc0e7a2e5e6ff458495ba9c0b61dfdf6e() {
        return "oJmET6ZW7ortCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get2a892f8c39b74edd89971109e73f8c95() {
        return "sPmPi1RPc7rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get96e4be0ed55b4bf3bf5b3c624e0a3f2f() {
        return "gd1GD2yIeyrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get50e685526aaf40de981788f63145bc52() {
        return "onyX3w8z9KrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get0a498e49960745f0928138ac8a35d757() {
        return "hCWclQ2WN1rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getd6302def3a404e2d931c567461633d49() {
        return "fYwvkn6GjCrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getee19a7a706154ba6bc5b9b0a3c5144fb() {
        return "nX4RG2piXJrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get9e0f063ff4fb4bf0a41f09f0e76ae79a() {
        return "kyUlHJtlAFrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String geta4351f4f12944e2c815b0bf4fba850ef() {
        return "CfCHIbdVnJrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getaba5fb003f7245189e712ae4f516970e() {
        return "bMjceIyBpdrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getb2e216e008c84dd0b264922640da40f9() {
        return "OLkMjSHxxBrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getfc32b03e51614baa94180f240db8a456() {
        return "i6olm3R6bbrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getdc1d24df1aca4d198a1e6efb49a56b69() {
        return "DxyY0Wfw0urtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get4b85cf31dfac43aea5f673f521851575() {
        return "uLAkg3dXGYrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get7bbf08329df54d3985cda9348429d50f() {
        return "AuuQxr9mcUrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getc79746e7c89943d0b0c70cceb5321004() {
        return "b3h1iWcqfprtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getfd9d09c6eb7940e9aac41f002d69b59c() {
        return "wV74iUsHLNrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getf9db3ebefdae4966917c479f4b3cfb0d() {
        return "EndbjBbgAvrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getbaf88bd9244d4bcf85f9f5d847e0becb() {
        return "j48cEymUiFrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String gete4377ecfb3f542b0a7b9fd396c7f28bc() {
        return "3qcNy1PXgWrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * From here to the end of the class, the getters appear in ascending order of their
     * hexadecimal token, while the getters above follow no such order. Keeping a new getter in
     * token order within this block makes a name easy to find; placing it elsewhere compiles and
     * behaves the same.
     */
    public String get023da1c67c2d441a81aa9a4ec438f051() {
        return "pXBxOdtLOqrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get034e7482548b479c81ff0349126a655b() {
        return "Rapr0q04GJrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get058b21e3345d4723804e34eed44a2aea() {
        return "rYrvfxYQp6rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get06202ae6938d4ed6b355674e73303c19() {
        return "2GO8y9rpqwrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get087720c1ff3045fc849f9b20f5352baa() {
        return "bV0P6GNgpUrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get0905a887fc94438f9edca2206b805cf4() {
        return "Y7c3MGnMoortCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get09269ed3b15f4f21bfe2480d9ab8249c() {
        return "Puy7GZQ117rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get09e75513e9d2425ba0e9edc29e86730b() {
        return "MGdveqP1jqrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get1078db471ede4247bc9d8e7320eb1964() {
        return "KIZv4a2zYkrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get13096c39048542a1b1bd105402620930() {
        return "bmAJnkQ9v8rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get1470dfbfff094baa95980da3ccc4363f() {
        return "8ZGqO4LNv6rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get1747c4404e3e4636bfd5fe2c0580cc6c() {
        return "Clj925yZI8rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get19db90e22eb74595bc894f74d9a6ed30() {
        return "lxcl1F2cTJrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get1a4d80a69f4f4378b913b232991c98b9() {
        return "B2ShxNc6DLrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get1bbf1a716492452187a85cc14c4556c8() {
        return "BNI7gkjqwcrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get1c0782c214a242318aca70d2d4d82cf1() {
        return "HN6UpauJEqrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get1f04fe191f5e42de8d77b8e618099e54() {
        return "KSmeB80jgUrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get2143c940d7384e2e80adcb396061bdfd() {
        return "aqdi01mtEmrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get21486dccc37741b3904ed54eaff89838() {
        return "KVa0lmQv3wrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get2359dbc4e3c4445cb6e85bf12ae6cc81() {
        return "h6rU1sNqR2rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get2557e76a21324da9a864e26192302424() {
        return "nHHRoZTbJPrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get2561d05774ae4cea8bbc64a072f681a2() {
        return "Ya1M9LtBalrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * Placing a method in sorted position has no effect on its result or on dispatch. The ordering
     * only helps a reader scan for a name.
     */
    public String get259e3024d0684dce9d1ad64e666d6559() {
        return "IuEIr6tvhortCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get28c2032cafa143219b70b6d7a476c763() {
        return "vx3d00zbdrrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get28e8bbaf16dd44ad9ef768b35230b10a() {
        return "3bWnXsEgQqrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get299428c4c6474c669704ddb88e892ce6() {
        return "rLQboqQdb9rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get29bde8e0ca9142878e1d4baa6423c967() {
        return "P1kODIRrMjrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get2db5e4d0f87d47619182c00562353fd4() {
        return "Nn1N9mFOCxrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get35f098c30fee4049954b2f402d03c539() {
        return "QcDduucQIgrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get370cfb9b886240d9bf08d1d9f000073e() {
        return "jWeB1JkCv7rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get3c27f35f74b74362a6cf7282fb9456ba() {
        return "tbrAYPaKKHrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get3f7c2569cb0b4641b39090c265b877f5() {
        return "Ed6jCrrWECrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get4097ff495d03435e897e1721517e67e8() {
        return "oYiuAQeJHsrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get4201e2ab9cfd40bfbf24ce51fd4f224e() {
        return "CXalp3jH8rrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get43de0171c86147cb90c2762674a13520() {
        return "p0qgzVh8YZrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get44640b95e7a4456dae2d803ed0bba506() {
        return "N5m65P2ChFrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get44869cb065c34deeab942106c6c98bf7() {
        return "Vyc96cZ40vrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get44c3e6680fd14ddcbebfc70cc84584cd() {
        return "nS3xyRdY5brtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get476e9d7fcd224dd6b54f9fd6219cf588() {
        return "D5MEmdzHgNrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get497faef0f42948659b4f196f2080b336() {
        return "R6rsHDgwVPrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get49c5ce8654274c3e8e5b227030820f12() {
        return "4oGGyhiEKyrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get4cf099996b6b4290a1db9f77a657e21d() {
        return "7EW2Mgm76srtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get4e3527d18a9d4d44a7e6dec0fab9cbc6() {
        return "lO3i85PDIartCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get4e5c8fa9c35243d4ac92d84489812157() {
        return "gVghSKvKj7rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get53689ede4b044aaaabb7f22804843a51() {
        return "dWxk9G6yN6rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get55ed42594fd545e29bfbab6b1d23aa41() {
        return "JS364QGxn2rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get580cb714eae44939bf1d40468ce9a6ec() {
        return "xrinOOIwzcrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get588e258372394201ae145a3f60b407a6() {
        return "5H03aQAp7rrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get60e8bd52d6744c2c91dc2e7630e48d8b() {
        return "vJnkN439DCrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get62de1d6741864dd38173dee81a3efc32() {
        return "iXy1QU7UcArtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get64a82272e94a457db7dcb9e92241872f() {
        return "A0oJbiltjErtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get653628d708d74279a83a646a5a2d87ed() {
        return "w4bdVRSYatrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * Each getter here also returns the shared ending, so prefix-based sorting or grouping by
     * callers sees only the leading part as distinct.
     */
    public String get657e7bd393a84b018db715dd3d1f183c() {
        return "odr2nN6DnfrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get67ae38bc1b1942e4b402c1440846b82e() {
        return "eSZzXHwOarrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get690d6c42164843dd8ec66a84e8c692ab() {
        return "6W9qPw3Cs9rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get6965a85b02aa45f7b83fb7f9d0f2a36f() {
        return "isqMoeOxhJrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get69a833c3298248ca88cefb4333484de6() {
        return "7tADEC8EHWrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get6f078809b80f4db2aadcaa72e8afd562() {
        return "bscz5hLRGurtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get71cbf72eab904dff86e49aead70885e7() {
        return "jKU6kpSfDwrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get72b88f6535b543cba8db665a74c090cc() {
        return "8CGB3dg5WIrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get7672ed942e3842aa9df75c6fbb03c5e1() {
        return "4NM7TOVchDrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get7987cb26a22c4274a98383eb717b78b9() {
        return "nkRrF9JQCortCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get79f2a4d764a6461c8d64e5e5ed474a43() {
        return "4RkdPxSxnYrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get7c0890490d6e4b7994473bcfe9f1f908() {
        return "embFxMvc0KrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get7cb5822ab6764c078d7fa49e0fd05d7f() {
        return "dv3AMGuuVNrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get7cba298b5dcd48f297bd929777152b7e() {
        return "bIYlb9xu1wrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get7d0c999a28fb401dac74c464607e29ea() {
        return "RRx4AZMAb7rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get81bea473df754a6082c78849fe717006() {
        return "8c4xOXxrvxrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get82906f946be246ee9d3b49a57026a3d5() {
        return "4gs0eCUYPxrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get82cfa30f8a004a12bb006fd268220ca2() {
        return "Re2MiUQL0artCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get84abc33dc9b544dd8826dff548c8132d() {
        return "6sh25tDD9qrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get86e02a8ac0c24d6aa69478663e656f33() {
        return "k7I05MDI7urtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get903af978ea45447194be625004b12948() {
        return "2ZpQ1suMHortCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get93c2d6ea611b411fa58bcf867a26f396() {
        return "4HJQw7x7QDrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get93c4be49c90944758b490bbd332c9b9b() {
        return "naIBND4ErnrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get93ea6177faec4d368b8ff14542e68975() {
        return "H8Qqcm8XQOrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get9490634662cf4f3e81e745e48128e3a3() {
        return "SKzNej3yMSrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get9695f03faf5e46c29025f0ecbcf74b4b() {
        return "OZEl9VQ4X7rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get973c099d9d2e4d5e967c887fe054b899() {
        return "FfCvtMajOWrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get984c08650d114d029c12030d4c27856a() {
        return "bqMEHrVWp8rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get9907480ed92d4670b6d4391931718ef5() {
        return "NNH59TBDJrrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get99a94ff0263b487a901d90178d1ecc72() {
        return "3i6nRLttNertCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * If two getters were ever given the same literal, nothing in the class would detect it. Any
     * uniqueness rule for the returned values would have to be checked by the code that uses them.
     */
    public String get9afea9b7d1f64daf91f0d3694611581e() {
        return "i2imLCfJLSrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String get9ed7f3e7543e4787a37e3a3594251f69() {
        return "aYbHyiFpsIrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String geta0045b5a5ae04b4db35835925f36a024() {
        return "fSHLYmIAxLrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String geta415c2f9407843608aa96b816caa10eb() {
        return "Vxu7IRRUH0rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String geta53f662232ef43aaa38e5636be1f59e4() {
        return "RUMyUJ3qDcrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String geta568e2b2f88e41e18c1f3cb611189525() {
        return "WJmCfUkNuCrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String geta9c218f5f66e4f3e9cdae5718d8d9dd9() {
        return "rxlnO4elUbrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getaaa046cb76d149849c0e8f366f34996c() {
        return "FVNjuz0wvGrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getab73824444b041aab6f693d6b88f300e() {
        return "TcJpnnHUeLrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getaf4b32d8639a41efaaeeeec2c20ec285() {
        return "LEgPlbMMR6rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getb0054deaa9d442d9a0551fa71baf766c() {
        return "nauR6WVk8WrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getb0177dad0a3b41a9b4aeb0c7eee4405b() {
        return "EI1TVobD12rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getb2edb92bdc0844e3893450c3fd30ecd5() {
        return "T0bkFNLOJTrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getb5a3d694d5e64ce7b70fe845629d4aaf() {
        return "m4iA5tdMhjrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getb5bc24c0d23d41ed842816ff2b3d4658() {
        return "EHz8Aj3kC1rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getb5c09517acaf4774bf832d1f5c96f7b4() {
        return "8zUK5HT2gIrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getb5d0313b8b7841e089cc41976c3c6005() {
        return "U8C6KftmASrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getb7449c5ef2074ac085ba6ea7dcab70ce() {
        return "McJFhVevvkrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getc201d4ea0ede4eabbf1b04e9b059849f() {
        return "vQ8DWOzGwUrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getc2a070ecb3c94a4abd319192f39c54a9() {
        return "nNev1rxKqRrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getc6c359835bae4513bffbe77e708c4307() {
        return "r76PrFZaoKrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * A new getter inserted here should keep the ascending token order of the surrounding block.
     * Breaking the order does not break compilation, but it makes later lookups by eye harder.
     */
    public String getc9561fd0ac7c468abd51a238911cf667() {
        return "TrLtp6VwXDrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getcb9c262f11b74010ab6e831b4973d245() {
        return "VYcYI1U5lUrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getcbf89b9827964affac0caddecfc9a984() {
        return "9460apWBXprtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getcc2eed7d76dc4989b6c7c5dc57574080() {
        return "niNjTAWnF6rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getcc64232b5cae45d78c8639a21969b7ec() {
        return "39l6vdJSVErtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getcca9ec8b46b64096835f5656abdc1ff2() {
        return "WAVpwwkUCQrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getcd4f133744da407bb57e649a9eecd381() {
        return "EitDb39WSArtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getcd603ac4cbd841dcb51e6464e9fea5c3() {
        return "av5TqGAm9TrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getcf7a2c7c0de346d3aad0c8b6e369a181() {
        return "pW4WyW9veKrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getcfe1b53e1dff4911becb5ce3b0e35a84() {
        return "0skifg5PmMrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getd3086258459d4cc097fba50e39c29cbd() {
        return "Vv79iKUU32rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getdc20200f67c24b2c992fc0cd5bcb70fb() {
        return "qfKu04uv9frtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getdf32cb3bd7af43aabc92d5950f8b4fcb() {
        return "k1ePAzPeZkrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String gete6941f2ddef34b7f9b9305c60c061f26() {
        return "DHv98fDS3FrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String gete7a20ad8c89d430fb080a410b09ded08() {
        return "yC0ltG0JRKrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String gete8a727b81da445528ebdfb4c8d045c41() {
        return "JUAQrt0Z81rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String gete90225882a924da4a51739be87db046c() {
        return "utHq79idn5rtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String geteb16c66355274f068b279fcc5fe14015() {
        return "ZC2gNZKdpLrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getebb0391e8b054048ada2b716706a7f12() {
        return "4k7cdRxmnsrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String geteff65c1b855f42b4be8ca52faebe9b83() {
        return "JmWWHenOwurtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String geteff99f64b4484840961e08e319e9d72c() {
        return "ozRm21nurYrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getf06f0b8bfe4241b5b40c75049f388e63() {
        return "95OP98lcSMrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getf276961678d04cafaf7b836e812e7570() {
        return "SyzuaCGRJurtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getf4f2587149d14eab8f98f671fc538735() {
        return "in0WujRIMnrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getf5f2ad61dc7541e097cfd887d3ce6286() {
        return "tgwUWyq6hwrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getf949095760304025a4a533ebe7e4798d() {
        return "Gimw2W6uSartCf013b8f7a627456fbf3811acb144dd00df";
    }
    public String getfad51ff25ffa42d4a693295ac28b58b3() {
        return "Lim6vjgcDmrtCf013b8f7a627456fbf3811acb144dd00df";
    }
    /**
     * The last getter in ascending token order, and like the rest it returns a fixed literal that
     * no code path changes at run time.
     */
    public String getfebbd7c0d76a44d8a8ef35dd0f279401() {
        return "nYoLAzATDhrtCf013b8f7a627456fbf3811acb144dd00df";
    }
}
