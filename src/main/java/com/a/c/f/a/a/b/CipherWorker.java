/*
 * A display fixture tied to a timed entry: it shows itself when activated and hides again once the
 * stored duration has run out. The constructor takes the entry's body and rotation, and the
 * rotation value becomes the first duration. The update method polls the timer each frame and
 * calls deactivate when time is up. Activate and deactivate each send a notification carrying this
 * instance. The static initializer fills a byte array and then a string table, whose entries are
 * decoded with those bytes as the cipher IV.
 */
package com.a.c.f.a.a.b;

import com.a.c.g.SkeletonCache;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A {@link com.a.c.f.a.a.Skeleton} that plays an animation when activated and deactivates itself once the
 * duration passed to {@link #activate(int)} has elapsed.
 */
public final class CipherWorker extends com.a.c.f.a.a.Fixture {
    
    /**
     * The entry this instance was created for.
     */
    private com.a.c.f.a.b.TimedEntry owner;
    
    /**
     * The time of the last call to {@link #activate(int)}.
     */
    private long lastUpdate;
    
    /**
     * The last value passed to {@link #activate(int)}.
     */
    private int renderCyclePosition;
    
    /**
     * Whether or not this instance is currently active.
     */
    private boolean initialized;
    
    /**
     * Shared by every decryptString call in this class as the IV. It must be filled before
     * initStringTable runs.
     */
    public static byte[] encryptedBytes;
    
    /**
     * Indexed by constant expressions in the constructor, activate and deactivate, so it must be
     * filled before any instance is built.
     */
    public static String[] stringTable;
    
    static {
        // This must run first, because initStringTable reads encryptedBytes and would otherwise
        // pass a null IV.
        initEncryptedBytes();
        initStringTable();
    }
    
    /**
     * Regular class constructor.
     * 
     * @param owner The entry providing the model and the duration.
     */
    public CipherWorker(com.a.c.f.a.b.TimedEntry owner) {
        // The owner's body goes to the superclass before any field here is set, since a super call
        // has to come first.
        super(owner.getBody());
        
        /* Populate info */
        this.owner = owner;
        // Runs while initialized is still false, so activate performs its full setup and sends its
        // notification. The init and setVisible calls below then run after it.
        activate(this.owner.getRotation());
        init(stringTable[0x1f ^ (int) 3278486091954389019L], 0.25F,
                new SkeletonCache.Batch2(0.2F),
                new String[0x48ce ^ (int) -2468052276032288562L]);
        setVisible(((int) -2064755083161083241L ^ 0x6297) != 0);
    }
    
    /**
     * Each call restarts the timer, so a second call while active extends the visible time instead
     * of stacking a second setup.
     */
    public final void activate(int renderCyclePosition) {
        /* Restart the timer */
        this.lastUpdate = System.currentTimeMillis();
        this.renderCyclePosition = renderCyclePosition;
        
        /* If already active, only the timer is refreshed */
        if (this.initialized) {
            return;
        }
        
        // update only checks the timer while this flag is set, and activate's early return depends
        // on it.
        this.initialized = ((int) 6379593839925002477L ^ 0xec) != 0;
        
        init(stringTable[0x1ede ^ (int) -5418655114296549669L], (0x6b14 ^ (int) 1464912713581882133L) != 0, 1.0F);
        setVisible((0x7b23 ^ (int) 2772406199931403042L) != 0);
        // The notification carries this instance together with the owner's current value.
        com.app.ui.fonts.Notifier.send(this, stringTable[0x336f ^ (int) 7618227502892200809L], this.owner.getValue());
    }
    
    /**
     * Ends the active state and hides this instance again.
     */
    public final void deactivate() {
        // Clearing the flag here lets the next activate call repeat the full setup and
        // notification.
        this.initialized = ((int) -8969784553379970540L ^ 0x4214) != 0;
        
        setVisible((0x20fa ^ 0x20fa) != 0);
        com.app.ui.fonts.Notifier.signal(this, stringTable[0x3d92 ^ 0x3d95]);
    }
    
    @Override
    public final void update(float partial) {
        /* If active and the duration has elapsed... */
        if (this.initialized && com.a.c.h.Utils.isTimeUp(this.lastUpdate, this.renderCyclePosition)) {
            // After this call update does nothing until activate is called again, because the flag
            // guard above stays false.
            this.deactivate();
        }
    }
    
    public static void initEncryptedBytes() {
        // The array size and each index and byte value come from constant expressions. Each slot
        // is assigned once.
        encryptedBytes = new byte[(int) 1764221764600076828L ^ 0x1a0c];
        encryptedBytes[(int) -2446865838016279304L ^ 0x4cf4] = (byte) (0x6731
                ^ (int) -2052142349055662256L);
        encryptedBytes[(int) -1129942175442766478L ^ 0x757c] = (byte) (0x7933
                ^ (int) -4008451367713605374L);
        encryptedBytes[0x2c60 ^ 0x2c69] = (byte) ((int) 657024275668011082L ^ 0xfffff784);
        encryptedBytes[(int) 1695209448403897285L ^ 0xbc6] = (byte) ((int) -6357811135894228635L
                ^ 0xffff8e81);
        encryptedBytes[0x3cd8 ^ (int) -2364937455649407790L] = (byte) ((int) -5381828325238894305L
                ^ 0xffffee9f);
        encryptedBytes[0x996 ^ 0x992] = (byte) ((int) 8153855966752814813L ^ 0xffffc92b);
        encryptedBytes[0x22fb ^ 0x22f4] = (byte) (0xffffb93f ^ 0x46c4);
        encryptedBytes[(int) 7181886274754579659L ^ 0xccd] = (byte) ((int) -8953855563356153837L
                ^ 0xffffa7d6);
        encryptedBytes[0x3325 ^ (int) 543726113596125989L] = (byte) ((int) -7388913018500785208L
                ^ 0xffffa46a);
        encryptedBytes[0x78f1 ^ 0x78f9] = (byte) (0x391c ^ 0x3910);
        encryptedBytes[(int) 4192975270262607145L ^ 0xd2b] = (byte) (0x46a1
                ^ (int) -5256298044768369023L);
        encryptedBytes[0x5eee ^ 0x5eef] = (byte) ((int) 6343976530837795109L ^ 0xffff8eea);
        encryptedBytes[0x5cad ^ 0x5ca8] = (byte) ((int) -3064514746867775657L ^ 0xfffff8e5);
        encryptedBytes[(int) -387071583815977962L ^ 0x341b] = (byte) ((int) 108508762435754540L
                ^ 0xffffe5fa);
        encryptedBytes[0x43e ^ 0x435] = (byte) (0xfffff963 ^ (int) -4755584375079303428L);
        encryptedBytes[(int) -7269400670111783887L ^ 0x2436] = (byte) (0x2208 ^ 0x220f);
    }
    
    public static String decryptString(String keyBase64, String algorithm, byte[] encryptedBytes) {
        // An empty key returns at once, without decoding Base64 or touching the cipher.
        if (keyBase64.isEmpty()) return "";
        try {
            byte[] data = Base64.getDecoder().decode(keyBase64);
            // The salt buffer is zero-filled by Java already, and the explicit zero stores below
            // leave it the same. Its real content is copied from the decoded input further down.
            byte[] salt = new byte[0x283e ^ 0x282e];
            salt[0x189d ^ (int) 138085225790970002L] = 0;
            salt[0x2da1 ^ (int) -2902423286707114589L] = 0;
            salt[0x2cf0 ^ (int) 7941777332149169403L] = 0;
            salt[(int) 1935665662076654303L ^ 0x12dc] = 0;
            salt[0x5732 ^ (int) -855721419969898702L] = 0;
            salt[0x560c ^ (int) -3163330223382964726L] = 0;
            salt[0x4880 ^ 0x488d] = 0;
            salt[0x567e ^ (int) -5822546717756598663L] = 0;
            salt[0x67f7 ^ (int) -1196755713196529666L] = 0;
            salt[0x2820 ^ 0x2821] = 0;
            salt[0x2628 ^ (int) -8198440480359307740L] = 0;
            salt[0x78b ^ 0x78f] = 0;
            salt[0x7b15 ^ 0x7b1b] = 0;
            salt[0x31e0 ^ 0x31ea] = 0;
            salt[0x51a ^ (int) 5326694671873738015L] = 0;
            // If the decoded input is shorter than the header length, this size goes negative. The
            // NegativeArraySizeException is then rethrown unchanged by the catch.
            byte[] subArray1 = new byte[data.length - (0x1bc1 ^ 0x1be1)];
            /* Salt and ciphertext are both read from the decoded input */
            System.arraycopy(data, 0x78ee ^ (int) -7787038787279750930L, salt, (int) 4300385538977827945L ^ 0xc69,
                    (int) -1569541836354080648L ^ 0x3068);
            System.arraycopy(data, 0x540f ^ 0x542f, subArray1, 0x5fa9 ^ 0x5fa9,
                    data.length - (0x7874 ^ (int) 3435441647402383444L));
            // The second argument supplies the password characters, and the salt is the one copied
            // from the input. The iteration count and key length are constant expressions.
            PBEKeySpec spec = new PBEKeySpec(algorithm.toCharArray(), salt, 0x25a ^ (int) -568222751626623401L,
                    (int) -5415963307968285462L ^ 0x35ea);
            byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(encoded, "AES");
            Cipher cipher = Cipher.getInstance("");
            // The IV is always the shared static byte array, not anything taken from the input.
            cipher.init(0x58ea ^ (int) -8264600311205701400L, secretKey, new IvParameterSpec(encryptedBytes));
            byte[] bytes = cipher.doFinal(subArray1);
            return new String(bytes, "");
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw only satisfies the compiler. The caller
            // receives the original throwable, checked or not, without wrapping.
            throw sneakyThrow(thrown);
        }
    }
    
    public static void initStringTable() {
        // Every slot below is filled by a separate decryptString call. Any failure in those calls
        // escapes the static initializer, and the class then cannot load.
        stringTable = new String[0x2646 ^ (int) 4809728738562418254L];
        stringTable[0x3406 ^ (int) 1906603383616189443L] = decryptString("",
                "", encryptedBytes);
        stringTable[0x72ca ^ 0x72cb] = decryptString("",
                "", encryptedBytes);
        stringTable[0x4856 ^ 0x4854] = decryptString("",
                "", encryptedBytes);
        stringTable[(int) -5035286243261256087L ^ 0x6e6d] = decryptString("",
                "", encryptedBytes);
        stringTable[(int) -5112627780944656457L ^ 0x7b1] = decryptString("",
                "", encryptedBytes);
        stringTable[0x56d4 ^ 0x56d3] = decryptString("",
                "", encryptedBytes);
        stringTable[0x213b ^ 0x213b] = decryptString("",
                "", encryptedBytes);
        stringTable[0x7aa2 ^ (int) 3444248598101916321L] = decryptString("",
                "", encryptedBytes);
    }
    
    /**
     * Rethrows any throwable, checked or not, without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens. The throwable propagates
        // exactly as it was passed in.
        throw (T) thrown;
    }
    
}
