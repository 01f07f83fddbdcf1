/*
 * Builds four int tables once, when the class is initialized. Each table is sized to the length of
 * the array that keyTable() returns on one nested type of RowKeys. Each slot index is a constant
 * of that type minus an offset, and a fixed number is stored there. Slots that are never written
 * keep Java's default of zero. Each store sits in its own try block, so one constant that cannot
 * be resolved at run time skips only its slot and class initialization still completes.
 */
package com.a.c.d;

// Referenced classes of package com.a.c.d:
//            RowKeys

// Lookup tables mapping the constants of the RowKeys enums to switch case labels.
final class SwitchMapTable
{

    /**
     * Each table's length comes from keyTable(), so a computed index at or past that length would
     * throw ArrayIndexOutOfBoundsException, which the catch blocks do not handle.
     */
    static final int keyIndexA[];
    static final int keyIndexB[];
    static final int keyIndexC[];
    static final int keyBuffer[];

    /**
     * Runs once, on first use of the class. Because the four arrays are final, each is assigned
     * only here, and each is allocated before any store into it.
     */
    static 
    {
        keyBuffer = new int[RowKeys.RowKind.keyTable().length];
        // Catching NoSuchFieldError leaves just this slot at zero instead of failing the whole
        // class.
        try
        {
            keyBuffer[RowKeys.RowKind.SECOND-(0x1685^(int)4050848355692058244L)] = 0x6413^0x6412;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            keyBuffer[RowKeys.RowKind.FIRST-(0x2da1^0x2da0)] = (int)7062389057535374983L^0x7685;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            keyBuffer[RowKeys.RowKind.THIRD-((int)-4007638935994886858L^0x1537)] = 0x2c5e^(int)2793702662124612701L;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            keyBuffer[RowKeys.RowKind.FOURTH-(0x3e1f^0x3e1e)] = 0x6aca^0x6ace;
        }
        catch(NoSuchFieldError e) { }
        // The same pattern for RowSource, with six guarded stores.
        keyIndexC = new int[RowKeys.RowSource.keyTable().length];
        try
        {
            keyIndexC[RowKeys.RowSource.FIRST-(0x4582^0x4583)] = (int)5432846867358551279L^0xcee;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            keyIndexC[RowKeys.RowSource.SECOND-((int)5252870197009735059L^0x5d92)] = 0xa8a^(int)-6439867864768836984L;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            keyIndexC[RowKeys.RowSource.THIRD-(0x4970^(int)-8950597134877439631L)] = 0x311b^(int)-4012730121508081384L;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            keyIndexC[RowKeys.RowSource.FOURTH-(0x26e3^0x26e2)] = 0x69d5^0x69d1;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            keyIndexC[RowKeys.RowSource.FIFTH-(0x76ab^0x76aa)] = 0x29b2^0x29b7;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            keyIndexC[RowKeys.RowSource.SIXTH-(0x3890^(int)-201974702564951919L)] = 0x7b3c^0x7b3a;
        }
        catch(NoSuchFieldError e) { }
        // RowMode gets two entries, and its other slots stay zero.
        keyIndexB = new int[RowKeys.RowMode.keyTable().length];
        try
        {
            keyIndexB[RowKeys.RowMode.FIRST-(0x7423^0x7422)] = 0x508^(int)5268753656085218569L;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            keyIndexB[RowKeys.RowMode.SECOND-(0x2f3^(int)-7407006895380102414L)] = 0x24d3^(int)1508261526442616017L;
        }
        catch(NoSuchFieldError e) { }
        keyIndexA = new int[RowKeys.RowState.keyTable().length];
        try
        {
            // SECOND is stored before FIRST here. The order has no effect because each store is
            // independent.
            keyIndexA[RowKeys.RowState.SECOND-(0x35a9^0x35a8)] = 0x27f4^(int)-3653677933668587531L;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            keyIndexA[RowKeys.RowState.FIRST-((int)2660025279665144898L^0x443)] = 0x4dfe^0x4dfc;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            keyIndexA[RowKeys.RowState.THIRD-(0x6aba^0x6abb)] = 0xbee^(int)-8554341025491973139L;
        }
        catch(NoSuchFieldError e) { }
    }
}
